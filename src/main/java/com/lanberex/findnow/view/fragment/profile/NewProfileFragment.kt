/*
 * Lets the user fill in a new profile (name, surname, mail, a cached phone number and an optional
 * photo) and save it through NewProfileViewModel. A photo comes from the camera or the gallery,
 * both started with request code 1212. Both results go through handleImageRequest, which
 * compresses the image, stores its path in queryImageUrl and posts it to vm.userPhoto. The save
 * button sends the profile with that path, or with null when there is none. LiveData observers
 * then hide the loading indicator and open the profile screen on success.
 */
package com.lanberex.findnow.view.fragment.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentNewProfileBinding
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.SaveProfileRequest
import com.lanberex.findnow.utils.compressImageFile
import com.lanberex.findnow.utils.readWritePermissionDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewProfileFragment : Hilt_NewProfileFragment(){


    /**
     * Set in onCreateView, so the view must exist before any listener or observer touches it.
     */
    lateinit var binding: FragmentNewProfileBinding
    val vm: NewProfileViewModel by viewModels()

    /**
     * Local file path of the chosen photo. A null or empty value means the profile is saved
     * without an image.
     */
    var queryImageUrl: String? = null
    /**
     * Camera output Uri while a capture is pending; afterwards a file Uri of the compressed image.
     */
    private var imageUri: Uri? = null
    /**
     * Absolute path of the camera's target file, set in createImageFile. It is read back when the
     * capture result arrives.
     */
    private var imgPath:String? = null
    private var apiResponse = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: FragmentNewProfileBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_profile,
            container,
            false
        )
        view.lifecycleOwner = this@NewProfileFragment
        this.binding = view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the pending camera paths, because the fragment may be recreated while the
        // camera app is open. Without this, the capture result would have no file to read.
        savedInstanceState?.let { imgPath = it.getString("imgPath"); imageUri = it.getParcelable("imageUri") }

        val newNumber = cacheManager.getSyncData("user_phone", "")
        // A cached phone number is shown read-only. Otherwise the field stays editable.
        if (newNumber.isNotEmpty()) {
            binding.tvNewNumber.setText(newNumber)
            binding.tvNewNumber.setEnabled(false)
        } else {
            binding.tvNewNumber.setEnabled(true)
        }


        Utils.changeStatusBarColor(mainActivity, R.color.white_cccccc)

        binding.staticKeys = cacheManager.getStaticKeysSync()

        binding.ivBack.setOnClickListener {
            mainActivity.onBackPressed()
        }

        binding.btnSaveProfile.setOnClickListener {
            val name = binding.tvNewName.text.toString()
            val surname = binding.tvNewLast.text.toString()
            val mail = binding.tvNewMail.text.toString()
            // Nothing is sent until Utils.canSaveProfile accepts the three fields. The loading
            // indicator shown next is hidden again by navigateToProfile.
            if (Utils.canSaveProfile(mainActivity, aresXLocalization, name, surname, mail)) {
                mainActivity.loading.show()
                val profile = SaveProfileRequest(
                    mail,
                    name,
                    surname,
                    cacheManager.getSyncData("GUID", ""),
                )
                lifecycleScope.launch {
                    val imgString = queryImageUrl
                    // Uri.parse on a plain path such as "/data/img.jpg" gives a Uri whose path is
                    // that same string. getRealPathFromURIPath therefore returns the original
                    // path.
                    if (imgString != null && imgString.isNotEmpty()) {
                        val imgFile = Uri.parse(imgString)
                        vm.saveProfile(profile, getRealPathFromURIPath(imgFile))
                    } else {
                        vm.saveProfile(profile, null)
                    }
                }
            }
        }

        binding.ivPhoto.setOnClickListener {
            editPhoto()
        }
        binding.tvEditPhoto.setOnClickListener {
            editPhoto()
        }

        vm.setListener(glideListener)

        binding.newProfileViewModel = vm
        binding.lifecycleOwner = this

        // These observers are bound to the fragment view's lifecycle.
        vm.photoSaved.observe(viewLifecycleOwner) {
            apiResponse = it
            navigateToProfile(it)
        }

        vm.userSaved.observe(viewLifecycleOwner) {
            navigateToProfile(it)
        }

        vm.deletePhoto.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.hideLoading()
            }
        }
    }


    /**
     * Loading is always hidden; navigation happens only on success.
     */
    private fun navigateToProfile(isSuccess:Boolean){
        mainActivity.hideLoading()
        if (isSuccess){
            mainActivity.navigationController.navigate(R.id.profileFragment)
        }
    }

    private fun editPhoto() {
        // The dialog gets true once userPhoto holds a non-empty value, which lets it offer the
        // delete choice (id 2).
        val dialogPhotoEdit = vm.userPhoto.value.isNullOrEmpty().not()
        Utils.photoDialog(dialogPhotoEdit, mainActivity, aresXLocalization) { id ->
            when (id) {
                0 -> addPhoto(0)
                1 -> addPhoto(1)
                2 -> {
                    vm.deleteProfileImage()
                    queryImageUrl = null
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imgPath", imgPath)
        outState.putParcelable("imageUri", imageUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored and leave the photo fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when {
                requestCode == 1212 -> {
                    handleImageRequest(data)
                }
            }
        }
    }


    fun getRealPathFromURIPath(contentURI: Uri): String {
        // Returns only the Uri's path component. For a file Uri this is the file's path; a content
        // Uri gives a provider path instead.
        return contentURI.path.toString()
    }

    private fun handleImageRequest(data: Intent?) {
        lifecycleScope.launch {
            mainActivity.showLoading()

            // A capture with EXTRA_OUTPUT returns no data Uri, so a missing Uri means a camera
            // result. A gallery pick carries one.
            if (data?.data == null) {
                queryImageUrl = if (imgPath != null) imgPath else ""
                // camera capture: the file is compressed in place, the path is kept
                requireActivity().compressImageFile(queryImageUrl!!, uri = imageUri!!)
            } else {
                // Gallery pick: compressImageFile is given the picked Uri and its path, and the
                // path it returns replaces queryImageUrl.
                imageUri = data?.data
                queryImageUrl = imageUri?.path!!
                queryImageUrl = requireActivity().compressImageFile(queryImageUrl!!, false, imageUri!!)
            }
            // Points imageUri at the final image file. Only a non-empty path is published to
            // userPhoto.
            imageUri = Uri.fromFile(File(queryImageUrl!!))
            if (queryImageUrl!!.isNotEmpty()) {
                vm.userPhoto.postValue(queryImageUrl)
            }
        }
    }

    /**
     * Index 1 starts the gallery picker. Any other index starts the camera. Both use request 1212
     * and are told apart in handleImageRequest.
     */
    private fun getPickImageIntent(index: Int) {

        //gallery
        if (index == 1) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, 1212)
            return
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera is launched only when an app can handle the capture intent and the target
        // file could be created. Otherwise nothing happens.
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {

            }
            if (photoFile != null) {
                // getUriForFile maps the file to a content Uri under this FileProvider authority,
                // so the camera app can write to it.
                val authorities: String = "com.lanberex.findnow.fileProvider"
                val photoURI = FileProvider.getUriForFile(requireContext(), authorities, photoFile)
                // Kept so that the result handler can pass it to compressImageFile.
                imageUri = photoURI
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, 1212)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "img_temp"
        // Uses the app-specific external DCIM folder. createTempFile adds random characters
        // between prefix and suffix, so each call gets a new name.
        val storageDir = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        // Saved here because the camera result carries no path of its own.
        imgPath = image.absolutePath
        // The file is deleted and recreated, leaving an empty file for the camera to fill.
        if (image.exists()) {
            image.delete()
        }
        image.createNewFile()
        return image
    }

    /**
     * The picker is started only after the permission dialog reports a grant. A denial does
     * nothing.
     */
    private fun addPhoto(dialogItem: Int) = requireContext().readWritePermissionDialog(
        aresXLocalization,
        permissionGranted = {
            getPickImageIntent(dialogItem)
        }, permissionDenied = {})
}
