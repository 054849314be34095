/*
 * Backs the profile screen: it fills the name, surname, mail, photo and title LiveData from the
 * stored "user" ProfileData when constructed, then saves profile fields, uploads a photo or
 * deletes the avatar through ProfileRepository. saveProfile suspends on the repository, then
 * either posts userSaved or hands a non-empty image path to createMultiPart, which builds a
 * multipart body for updateProfileImage's Retrofit callback that posts photoSaved. Each successful
 * server response overwrites the "user" entry in the data store, so later reads see the newest
 * profile. ApiException failures go to the field-injected error LiveData.
 */
package com.lanberex.findnow.view.fragment.profile

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.request.RequestListener
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.SaveProfileRequest
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.model.response.SaveProfileResponse
import com.lanberex.findnow.utils.BitmapUtils
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val aresXDataStore: AresXDataStore,
    private val aresXLocalization: AresXLocalization
) : ViewModel() {
    /**
     * Field injection runs after the constructor, so error is not yet set while init runs;
     * renderProfile does not touch it.
     */
    @Inject
    lateinit var error: MutableLiveData<String>
    internal lateinit var listener: RequestListener<Drawable>
    val photoSaved: MutableLiveData<Boolean> = MutableLiveData()
    var userSaved: MutableLiveData<Boolean> = MutableLiveData()
    var titleText: MutableLiveData<String> = MutableLiveData()

    /**
     * Read synchronously during construction, with "" when nothing is stored; declared above
     * userPhone so that userPhone starts with this value.
     */
    private val phone = aresXDataStore.getSyncDataObject<String>(
        "user_phone",
        "",
        TypeToken.get(String::class.java)
    ).toString()

    var userPhoto: MutableLiveData<String> = MutableLiveData()
    val userPhone: MutableLiveData<String> = MutableLiveData(phone)
    val userName: MutableLiveData<String> = MutableLiveData("")
    val userSurname: MutableLiveData<String> = MutableLiveData("")
    val userMail: MutableLiveData<String> = MutableLiveData("")
    var deletePhoto: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Kotlin runs initializers and init blocks in textual order, so this block must stay below the
     * LiveData fields; placed above them, renderProfile would find them still null.
     */
    init {
        renderProfile()
    }

    fun setListener(listener: RequestListener<Drawable>) {
        this.listener = listener
    }

    /**
     * Name fields use setValue, which LiveData allows only on the main thread, while photo and
     * title use postValue. With no stored user, the fields stay "" and the create title is shown;
     * with a stored profile, the edit title is shown.
     */
    private fun renderProfile() {
        val profileObj = aresXDataStore.getSyncDataObject<ProfileData?>(
            "user",
            null,
            TypeToken.get(ProfileData::class.java)
        )
        // Both a missing profile and a null avatar give "", which deleteProfileImage also treats
        // as no photo.
        val image = profileObj?.profile?.avatar ?: ""
        userPhoto.postValue(image)
        profileObj?.profile?.let { profile ->
            userName.value = profile.name
            userSurname.value = profile.surname
            userMail.value = profile.email
            titleText.postValue(aresXLocalization.getStaticKeyValue("SCENES_EDIT_PROFILE_TITLE"))
        } ?: run {
            titleText.postValue(aresXLocalization.getStaticKeyValue("SCENES_CREATE_A_PROFILE_TITLE"))
        }
    }

    private fun updateProfileImage(uploadImageFile: MultipartBody.Part, description: RequestBody) {
        viewModelScope.launch {
            try {
                // enqueue returns at once, so the catch below covers only errors thrown while
                // building the call. A non-successful response posts false to photoSaved.
                profileRepository.findNowApi.profilePhotoUpload(uploadImageFile, description)
                    .enqueue(object : Callback<SaveProfileResponse> {
                        override fun onResponse(
                            call: Call<SaveProfileResponse>,
                            response: Response<SaveProfileResponse>
                        ) {
                            if (response.isSuccessful) {

                                val body = response.body()

                                body?.let {
                                    // A null body leaves the stored user untouched, but photoSaved
                                    // is still posted true.
                                    aresXDataStore.putSyncDataObject("user", it.data)
                                }
                                photoSaved.postValue(true)
                            } else {
                                photoSaved.postValue(false)
                            }
                        }

                        override fun onFailure(call: Call<SaveProfileResponse>, t: Throwable) {
                            photoSaved.postValue(false)
                        }
                    })
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun saveProfile(saveProfileRequest: SaveProfileRequest, image: String?) {
        viewModelScope.launch {
            try {
                val response = profileRepository.saveProfile(saveProfileRequest)
                // For a null or "" image, userSaved signals completion. For a path, userSaved is
                // not posted, and the screen must wait for photoSaved instead.
                image?.takeIf { it.isNotEmpty() }?.let {
                    createMultiPart(it)
                } ?: run {
                    userSaved.postValue(true)
                }
                aresXDataStore.putSyncDataObject("user", response.data)
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    /**
     * The image goes through BitmapUtils.saveBitmapToFile before upload, and the file it returns
     * supplies the part's file name. The part is named "profileImage", with a plain-text
     * description of the same word.
     */
    fun createMultiPart(filePath: String) {
        val imageFile = BitmapUtils.saveBitmapToFile(File(filePath), filePath)
        val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        val uploadImageFile = MultipartBody.Part.createFormData(
            "profileImage",
            imageFile.name,
            requestFile
        )
        val description = "profileImage".toRequestBody("text/plain".toMediaTypeOrNull())
        return updateProfileImage(uploadImageFile, description)
    }

    /**
     * Unlike the other calls, this one catches any Exception, not only ApiException.
     */
    fun deleteProfileImage() {
        viewModelScope.launch {
            val profileObj = aresXDataStore.getSyncDataObject<ProfileData?>(
                "user",
                null,
                TypeToken.get(ProfileData::class.java)
            )
            try {
                val profilePhoto = profileObj?.profile?.avatar

                // If the stored avatar is null or "", no request is sent, yet the photo is still
                // cleared locally and deletePhoto is posted true.
                if (!profilePhoto.isNullOrEmpty()) {
                    val response = profileRepository.deleteImage()
                    aresXDataStore.putSyncDataObject("user", response.data)
                }
                userPhoto.postValue("")
                deletePhoto.postValue(true)
            } catch (e: Exception) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }
}
