/*
 * Shows the signed-in user's profile screen (profile data, follow counts and profile photo) and
 * lets the user replace or delete the photo, open follow lists, edit the profile or log out.
 * onActivityCreated restores the pending camera URI, attaches LiveData observers, wires the click
 * listeners and asks the view model for the screen model, and onResume reloads the profile and
 * image each time the screen returns. A photo change runs from a tap, through the runtime
 * permission request and checkPermission's dialog, to launchCamera or choosePhotoFromGallery, then
 * onActivityResult, which resolves a file path and hands it to viewModel.createMultiPart.
 * mCurrentPhotoPath carries the camera target URI from launchCamera to the camera result and is
 * kept across recreation through the saved instance state. Every image shown goes through
 * setProfileImage, whose success or fallback also sets imageButtonRefreshOrAdd, and
 * checkPermission reads that button's visibility to decide whether to offer deletion.
 */
package com.lanberex.findnow.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.logger.Logger
import com.lanberex.findnow.FindNowApplication
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.databinding.FragmentProfileBinding
import com.lanberex.findnow.extentions.getNowAsAString
import com.lanberex.findnow.extentions.replaceFragment
import com.lanberex.findnow.ui.commonpremium.CommonPremiumActivity
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.profile.editprofile.CreateProfileFragment
import com.lanberex.findnow.ui.profile.follow.FollowFragment
import com.lanberex.findnow.ui.splash.SplashActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.inflate
import com.lanberex.findnow.utils.helper.LocalizationConstants
import org.jetbrains.anko.imageBitmap
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class ProfileFragment : BaseFragment() {

    companion object {
        /**
         * List type codes passed to FollowFragment.newInstance; viewModel.lastClickedItem is fed
         * through the same path, so it is expected to hold one of these values.
         */
        const val FOLLOW_REQUESTS = 0
        const val FOLLOWED = 1
        const val FOLLOWERS = 2

        /**
         * Request codes that onActivityResult uses to tell the camera result from the gallery
         * result.
         */
        private const val TAKE_PHOTO_FROM_CAMERA_REQUEST = 101
        private const val TAKE_PHOTO_FROM_GALLERY_REQUEST = 102
        private const val STATE_CURRENT_PHOTO_PATH = "STATE_CURRENT_PHOTO_PATH"

        /**
         * Request code for CommonPremiumActivity; onActivityResult handles RESULT_OK and result
         * code 112 for it.
         */
        const val EXTRA_REQUEST_PREMIUM_ACTIVITY = 235
        /**
         * Sent as the screen type argument when opening CommonPremiumActivity from
         * goToPremiumActivity.
         */
        const val EXTRA_PROFILE_TYPE_NUMBER = 735

        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * Built by the inflate delegate; onCreateView only returns its root, so all view access goes
     * through this binding.
     */
    internal val binding: FragmentProfileBinding by inflate(R.layout.fragment_profile)

    /**
     * Starts as a timestamp string; launchCamera replaces it with the MediaStore URI it inserted,
     * and the camera branch of onActivityResult parses it back with Uri.parse.
     */
    private var mCurrentPhotoPath = getNowAsAString(Date())
    /**
     * The last userProfileResponse object acted on; the identity check in observe stops a
     * redelivered value (for example after observers re-attach to a new view) from navigating a
     * second time.
     */
    private var handledProfileResponse: Any? = null

    val viewModel: ProfileViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the URI saved by onSaveInstanceState so that a camera result arriving after the
        // fragment was recreated still finds the inserted image.
        savedInstanceState?.getString(STATE_CURRENT_PHOTO_PATH)?.let { mCurrentPhotoPath = it }
        // Observers bind to viewLifecycleOwner, so they can only be attached once onCreateView has
        // produced the view.
        observe()
        setViews()
        viewModel.setProfileScreenModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CURRENT_PHOTO_PATH, mCurrentPhotoPath)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // When the fragment is no longer the visible page and viewModel.phone is empty, the host
        // activity is sent back instead of staying on this screen.
        if (!menuVisible) {
            if (viewModel.phone == "") {
                activity?.onBackPressed()
            }
        }
    }

    private fun setViews() {
        binding.textLogout.setOnClickListener {
            logoutAndGoToMainActivity()
        }

        binding.textTitlePerson.setOnClickListener {
            activity?.onBackPressed()
        }

        // The profile image and the add/refresh button start the same permission-then-dialog flow.
        binding.imageProfile.setOnClickListener {
            takeCameraPermissions()
        }

        binding.imageButtonRefreshOrAdd.setOnClickListener {
            takeCameraPermissions()
        }

        binding.textName.setOnClickListener {
            replaceFragment(
                activity as AppCompatActivity, R.id.container_fragment, CreateProfileFragment.newInstance(),
                "CREATE_PROFILE_FRAGMENT", true
            )
        }

        binding.textFollowRequest.setOnClickListener {
            navigateToRelatedType(FOLLOW_REQUESTS)
        }

        binding.textFollowers.setOnClickListener {
            navigateToRelatedType(FOLLOWERS)
        }

        binding.textFollowings.setOnClickListener {
            navigateToRelatedType(FOLLOWED)
        }

        binding.textFollowReqCount.setOnClickListener {
            navigateToRelatedType(FOLLOW_REQUESTS)
        }

        binding.textFollowersCount.setOnClickListener {
            navigateToRelatedType(FOLLOWERS)
        }

        binding.textFollowingsCount.setOnClickListener {
            navigateToRelatedType(FOLLOWED)
        }

        // A manual refresh asks for follows with false; the premium-result path in
        // onActivityResult passes true instead.
        binding.swipeRefrehLayout.setOnRefreshListener {
            binding.swipeRefrehLayout.isRefreshing = true
            viewModel.getFollows(false)
        }
    }

    private fun navigateToRelatedType(relatedListType: Int) {
        openFollowFragment(relatedListType)
    }

    /**
     * requestEach emits one result per requested permission. The filter passes only a granted
     * camera or any permission whose rationale should be shown, and take(1) acts on the first
     * match, so one tap opens at most one dialog; if nothing passes the filter, checkPermission is
     * not called.
     */
    @SuppressLint("CheckResult")
    private fun takeCameraPermissions() {
        (activity as MainActivity).rxPermissions.requestEach(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .filter { (it.granted && it.name == Manifest.permission.CAMERA) || it.shouldShowRequestPermissionRationale }
            .take(1)
            .subscribe { permission ->
                when {
                    permission.granted && permission.name == Manifest.permission.CAMERA -> checkPermission()
                    permission.shouldShowRequestPermissionRationale -> checkPermission()
                }
            }
    }

    /**
     * Re-reads the live grant state of all three permissions, stores each as 1 or 0 through
     * changePermissionStatus, and then picks one dialog. On API 23 and above the branches are: all
     * granted gives the photo action dialog, camera missing gives the camera settings prompt, and
     * camera granted with storage missing gives the media library prompt. Below API 23 permissions
     * are granted at install time, so everything is treated as granted.
     */
    private fun checkPermission() {
        val cameraPermission = activity?.let { PermissionChecker.checkSelfPermission(it, Manifest.permission.CAMERA) }
        val mediaReadPermission = activity?.let {
            PermissionChecker.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val writePermission = activity?.let {
            PermissionChecker.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null activity leaves all three values null, which falls into the
            // camera-not-granted branch.
            when {
                //access all
                cameraPermission != null && cameraPermission == PermissionChecker.PERMISSION_GRANTED && (mediaReadPermission != null &&
                        (mediaReadPermission == PermissionChecker.PERMISSION_GRANTED
                                && writePermission != null && writePermission == PermissionChecker.PERMISSION_GRANTED)) -> {
                    viewModel.changePermissionStatus("PREF_KEY_PERMISSION_CAMERA", 1)
                    viewModel.changePermissionStatus("PREF_KEY_PERMISSION_MEDIA_LIBRARY", 1)
                    showAlertDialog {
                        // Each button is added only when its text exists in
                        // Constants.localizationMap; if the map is null, the dialog has no
                        // buttons.
                        setMessage(Constants.localizationMap?.get(LocalizationConstants.profileCreateButtonEditPhoto))
                        Constants.localizationMap?.get(LocalizationConstants.profileCreateActionUseLibrary)
                            ?.let { positiveButton(it) { choosePhotoFromGallery() } }
                        Constants.localizationMap?.get(LocalizationConstants.profileCreateActionTakePhoto)
                            ?.let { negativeButton(it) { launchCamera() } }
                        // The add button is hidden only after setStatusImage(true), that is, while
                        // a photo is shown, so deletion is offered only when there is something to
                        // delete.
                        if (binding.imageButtonRefreshOrAdd.visibility != View.VISIBLE) {
                            Constants.localizationMap?.get(LocalizationConstants.followerInfoDelete)?.let {
                                neutralButton(it) {
                                    viewModel.deleteProfileImage()
                                }
                            }
                        }
                    }
                }

                //camera not granted
                cameraPermission == null || cameraPermission != PermissionChecker.PERMISSION_GRANTED -> {
                    viewModel.changePermissionStatus("PREF_KEY_PERMISSION_CAMERA", 0)
                    // Camera is missing here, yet the media library flag still reflects the real
                    // storage grants; it is 1 only if both read and write are granted.
                    viewModel.changePermissionStatus(
                        "PREF_KEY_PERMISSION_MEDIA_LIBRARY",
                        if (mediaReadPermission == PermissionChecker.PERMISSION_GRANTED &&
                            writePermission == PermissionChecker.PERMISSION_GRANTED) 1 else 0
                    )
                    showAlertDialog {
                        setTitle(Constants.localizationMap?.get(LocalizationConstants.permissionCameraTitle))
                        setMessage(Constants.localizationMap?.get(LocalizationConstants.permissionCameraDescription))
                        Constants.localizationMap?.get(LocalizationConstants.permissionButtonSettings)
                            ?.let { positiveButton(it) { openSettingsPage() } }
                        Constants.localizationMap?.get(LocalizationConstants.permissionButtonDismiss)
                            ?.let { negativeButton(it) {} }
                    }
                }

                //media library not granted
                else -> {
                    // This branch is reached only with the camera granted, so at least one storage
                    // permission is missing.
                    viewModel.changePermissionStatus("PREF_KEY_PERMISSION_CAMERA", 1)
                    viewModel.changePermissionStatus("PREF_KEY_PERMISSION_MEDIA_LIBRARY", 0)
                    showAlertDialog {
                        setTitle(Constants.localizationMap?.get(LocalizationConstants.permissionMediaLibraryTitle))
                        setMessage(Constants.localizationMap?.get(LocalizationConstants.permissionMediaLibraryDescription))
                        Constants.localizationMap?.get(LocalizationConstants.permissionButtonSettings)
                            ?.let { positiveButton(it) { openSettingsPage() } }
                        Constants.localizationMap?.get(LocalizationConstants.permissionButtonDismiss)
                            ?.let { negativeButton(it) {} }
                    }
                }
            }
        } else {
            viewModel.changePermissionStatus("PREF_KEY_PERMISSION_CAMERA", 1)
            viewModel.changePermissionStatus("PREF_KEY_PERMISSION_MEDIA_LIBRARY", 1)
            showAlertDialog {
                setMessage(Constants.localizationMap?.get(LocalizationConstants.profileCreateButtonEditPhoto))
                Constants.localizationMap?.get(LocalizationConstants.profileCreateActionUseLibrary)
                    ?.let { positiveButton(it) { choosePhotoFromGallery() } }
                Constants.localizationMap?.get(LocalizationConstants.profileCreateActionTakePhoto)
                    ?.let { negativeButton(it) { launchCamera() } }
                if (binding.imageButtonRefreshOrAdd.visibility != View.VISIBLE) {
                    Constants.localizationMap?.get(LocalizationConstants.followerInfoDelete)?.let {
                        neutralButton(it) {
                            viewModel.deleteProfileImage()
                        }
                    }
                }
            }
        }
    }

    private fun openFollowFragment(listType: Int) {
        replaceFragment(
            activity as AppCompatActivity, R.id.container_fragment, FollowFragment.newInstance(listType),
            "FOLLOW_FRAGMENT", true
        )
    }

    /**
     * Clears the session through the view model before launching the splash screen, then finishes
     * the host activity so it is not left beneath it.
     */
    private fun logoutAndGoToMainActivity() {
        activity?.let {
            viewModel.logout()
            startActivity(SplashActivity.newInent(it))
            it.finish()
        }
    }

    fun observe() {
        viewModel.profileScreenModel.observe(viewLifecycleOwner, Observer { pageModel ->
            binding.profileScreenModel = pageModel
        })
        // The profile's own image is loaded only when viewModel.imageUrl is empty; otherwise
        // onResume loads that URL. A null profile or image becomes an empty string.
        viewModel.userProfile.observe(viewLifecycleOwner, Observer {
            binding.userProfile = it
            Logger.d("userProfile")
            if (viewModel.imageUrl.isEmpty())
                setProfileImage(it?.image ?: "")
        })
        viewModel.userProfileResponse.observe(viewLifecycleOwner, Observer {
            // Identity (===) rather than equality, so only a newly emitted object triggers
            // navigation.
            if (it === handledProfileResponse) return@Observer
            handledProfileResponse = it
            navigateToRelatedType(viewModel.lastClickedItem)
        })
        viewModel.updateImageResponse.observe(viewLifecycleOwner, Observer {
            // After an upload the cached Constants.userImageAsBitmap is refreshed, falling back to
            // the map marker drawable when no bitmap is produced; the screen then loads the URL
            // returned in the response, or an empty string if it is missing.
            convertAndSaveProfileImageAsBitmap(true, null) { bitmap ->
                if (bitmap == null) {
                    Constants.userImageAsBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_map_marker_other)
                } else {
                    Constants.userImageAsBitmap = bitmap
                }
            }
            Logger.d("updateImageResponse")
            setProfileImage(it?.result?.string ?: "")
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.isLoading = it
        })
        // After deletion the default image is shown and the add button becomes visible, which also
        // removes the delete option from the next dialog.
        viewModel.isProfileImageDeleted().observe(viewLifecycleOwner, Observer {
            setDefaultImageAccordingToFlavor()
            setStatusImage(false)
        })
        viewModel.userBitmap.observe(viewLifecycleOwner, Observer {
            Logger.d("userBitmap")
            // Loads an empty URL, relying on the load failing so that onLoadFailed shows
            // Constants.tempUserBitmap.
            setProfileImage("")
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example back from CreateProfileFragment or a
        // follow list, so edits made there appear here.
        viewModel.setProfile()
        viewModel.setProfileScreenModel()
        Logger.d("onResume")
        setProfileImage(viewModel.imageUrl)
    }

    /**
     * With a photo, the button is hidden and given the refresh icon; without one, it is shown with
     * the add icon. Its visibility is the state checkPermission reads.
     */
    fun setStatusImage(hasProfileImage: Boolean) {
        activity?.let {
            if (hasProfileImage) {
                binding.imageButtonRefreshOrAdd.apply {
                    visibility = View.GONE
                    setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.ic_autorenew_white_48dp))
                }
            } else {
                binding.imageButtonRefreshOrAdd.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.ic_add_circle_outline_white_48dp))
                }
            }
        }
    }

    internal fun launchCamera() {
        // Inserts an empty MediaStore image entry first, so the camera app has a content URI to
        // write the full-size photo into.
        val values = ContentValues(1)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        var photoUri: Uri?
        try {
            photoUri = activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // mCurrentPhotoPath is updated only when some app can handle the capture intent; a
            // null activity makes the !! throw, which the generic catch absorbs.
            if (cameraIntent.resolveActivity(activity?.packageManager!!) != null) {
                mCurrentPhotoPath = photoUri.toString()
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The grant flags let the camera app write to this app's MediaStore URI.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Constants.onStartPictureEvent is set just before leaving for the external app,
                // both here and in choosePhotoFromGallery.
                Constants.onStartPictureEvent = true
                startActivityForResult(cameraIntent, TAKE_PHOTO_FROM_CAMERA_REQUEST)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun choosePhotoFromGallery() {
        try {
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // The picker is started only while the host activity is not finishing; a null activity
            // also skips it.
            if (activity?.isFinishing == false) {
                Constants.onStartPictureEvent = true
                startActivityForResult(galleryIntent, TAKE_PHOTO_FROM_GALLERY_REQUEST)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAKE_PHOTO_FROM_GALLERY_REQUEST) {
            if (data != null) {
                try {
                    // A result with no URI throws here and is swallowed by the catch, so nothing
                    // is uploaded.
                    val contentURI = data.data!!
                    val imageFilePath = getRealPathFromURIPath(contentURI)
                    // Uploads only when checkInternet passes; otherwise the chosen image is
                    // dropped without retry.
                    if (checkInternet()) {
                        viewModel.createMultiPart(imageFilePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == TAKE_PHOTO_FROM_CAMERA_REQUEST) {
            try {
                val contentResolver = activity?.contentResolver ?: return
                val imageUri = Uri.parse(mCurrentPhotoPath)
                // A cancelled or failed capture deletes the placeholder entry inserted by
                // launchCamera, so no empty image is left in MediaStore.
                if (resultCode != Activity.RESULT_OK) {
                    contentResolver.delete(imageUri, null, null)
                    return
                }

                // Asks only for the DATA column, which the cursor overload of
                // getRealPathFromURIPath reads.
                val cursor = contentResolver.query(imageUri, Array(1) { MediaStore.Images.ImageColumns.DATA }, null, null, null)
                cursor?.let {
                    // That overload closes the cursor itself, so the offline branch must close it
                    // here; either way the cursor is closed.
                    if (checkInternet()) {
                        viewModel.createMultiPart(getRealPathFromURIPath(cursor))
                    } else {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == EXTRA_REQUEST_PREMIUM_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                (activity as MainActivity).showBannerAd("")
                viewModel.getFollows(true)
            } else if (resultCode == 112) {
                if (activity is MainActivity) {
                    (activity as MainActivity).contactUsFragment()
                }

            }
        }
    }

    private fun getRealPathFromURIPath(contentURI: Uri?): String {
        val cursor = activity?.contentResolver?.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI?.path ?: ""
        } else {
            getRealPathFromURIPath(cursor)
        }
    }

    /**
     * Reads the DATA column of the first row and always closes the cursor in finally. An empty
     * cursor or a missing column makes getString throw, and both callers catch that.
     */
    private fun getRealPathFromURIPath(cursor: Cursor): String {
        try {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            return cursor.getString(idx)
        } finally {
            cursor.close()
        }
    }

    internal fun setProfileImage(imageUrl: String) {
        Logger.d("PROFILEFRAGMENT setProfileImage: $imageUrl")
        // Glide decodes into a square bitmap a quarter of the screen width on each side, for
        // example 270 by 270 on a 1080-pixel-wide screen. A successful load shows it and marks the
        // profile as having a photo.
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>(Constants.screenWidth / 4, Constants.screenWidth / 4) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.imageProfile.imageBitmap = resource
                    makeCircle(resource)
                    setStatusImage(true)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure, the cached Constants.tempUserBitmap is shown as if it had
                    // loaded; without it, the default drawable is shown and the add button
                    // appears.
                    Constants.tempUserBitmap?.let {
                        binding.imageProfile.imageBitmap = it
                        makeCircle(it)
                        setStatusImage(true)
                    } ?: let {
                        setDefaultImageAccordingToFlavor()
                        setStatusImage(false)
                    }
                }
            })

    }

    private fun setDefaultImageAccordingToFlavor() {
        binding.imageProfile.setImageResource(R.mipmap.image_login)
    }

    private fun goToPremiumActivity(type: Int) {
        activity?.let {
            // No premium screen is launched while FindNowApplication reports an activity as
            // visible. The result comes back to onActivityResult under
            // EXTRA_REQUEST_PREMIUM_ACTIVITY.
            if (FindNowApplication.isActivityVisible()) return
            startActivityForResult(
                CommonPremiumActivity.newInstance(
                    it, EXTRA_PROFILE_TYPE_NUMBER,
                    false, type
                ), EXTRA_REQUEST_PREMIUM_ACTIVITY
            )
            it.overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_down)
        }
    }

}
