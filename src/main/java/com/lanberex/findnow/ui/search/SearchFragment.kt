/*
 * Runs a phone-number search screen: the user picks a country code and a family or friendship
 * circle, types a number and submits it, and SearchViewModel checks it and reports back through
 * LiveData. The fragment watches that LiveData to open the invitation or contact-list screens,
 * show errors and the validation state, and enable or hide the query button. A child map fragment
 * shows a marker at the current or default location under an overlay that fades out, and the map
 * is hidden while the keyboard is open. Location and contact permissions go through the host
 * MainActivity's rxPermissions, and each result is recorded with changePermissionStatus. The order
 * is onCreateView (binding), then onViewCreated (map), then onActivityCreated (listeners and
 * observers), then onResume (keyboard listener and refresh).
 */
package com.lanberex.findnow.ui.search

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.hbb20.CountryCodePicker
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.orhanobut.logger.Logger
import com.lanberex.findnow.BuildConfig
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost
import com.lanberex.findnow.databinding.FragmentSearchBinding
import com.lanberex.findnow.extentions.replaceFragment
import com.lanberex.findnow.ui.commonpremium.CommonPremiumActivity
import com.lanberex.findnow.ui.contactlist.ContactListFragment
import com.lanberex.findnow.ui.invitation.SendInvitationFragment
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.main.MainViewModel
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.FirebaseEventSender
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import com.lanberex.findnow.widget.DebouncedOnClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be hosted by MainActivity, because several methods cast activity to it directly. It is also
 * the map's OnMapReadyCallback, so getMapAsync in mapInit leads to onMapReady.
 */
class SearchFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * setViews and observe both use binding, which onCreateView has already set by this point.
     * observe also needs viewLifecycleOwner, which exists only after a view has been returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViews()
        observe()
    }

    /**
     * Assigned only in the first branch of onCreateView. Any use before that branch has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchBinding
    /**
     * Root of the first inflated layout, returned again by onCreateView whenever isLoaded is not
     * false.
     */
    var view1: View? = null
    /**
     * Nullable, and every check here is written as == false. A null value therefore takes the same
     * path as true: the kept view is reused and mapInit does nothing.
     */
    var isLoaded: Boolean? = false

    /**
     * Set in onMapReady along with marker, after the map is cleared, so the map holds only the
     * latest marker.
     */
    var markerOptions: MarkerOptions? = null
    var marker: Marker? = null
    /**
     * Shared with builder by showRateUsAlertDialog. A dialog that is already showing is kept
     * rather than replaced.
     */
    var dialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    /**
     * Set only in onMapReady. zoom reads it, so zoom must not run before the map is ready.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Kept so listenKeyboard can remove the previous listener before adding a new one. Without
     * that, every onResume would stack another listener.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Used as the marker position when Constants.currentLocation is null at map-ready time.
     */
    var location = LatLng(41.056128, 28.994062)

    /**
     * On the first call it inflates the data-binding layout and keeps its root. On later calls it
     * returns that same root, replays the overlay fade and marks the search item in the activity's
     * nav bar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (isLoaded == false) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
            binding.lifecycleOwner = this
            view1 = binding.root
            return binding.root
        } else {
            // The kept view still has the overlay state from before, so the fade runs again and
            // ends with the overlay GONE.
            mapAnimate()
            (activity as MainActivity).updateSelectedNavBar(R.id.navigation_search)
            return view1
        }
    }

    /**
     * Supplied lazily by Koin on first access, which happens in setViews or observe.
     */
    val viewModel: SearchViewModel by viewModel()

    /**
     * mapFragment lives here, so every instance shares it until some instance's onDestroy sets it
     * to null.
     */
    companion object {
        private val TAG = SearchFragment::class.java.simpleName

        // Request code for CommonPremiumActivity. onActivityResult handles results only for this
        // code and passes all others to super.
        const val EXTRA_REQUEST_PREMIUM_ACTIVITY = 453

        // Passed as the second argument of CommonPremiumActivity.newInstance in
        // goToPremiumActivity.
        const val EXTRA_SEARCH_TYPE_NUMBER = 410

        var mapFragment: SupportMapFragment? = null

        fun newInstance(): Fragment = SearchFragment()
    }

    /**
     * Set to true only by the guide button. The contactList observer navigates only while this is
     * true and then clears it, so a list emitted for any other reason does not open the contact
     * screen.
     */
    var clickContactList = false

    /**
     * If the typed number belongs to the current user, the profile tab opens and nothing is sent.
     * Otherwise the number goes to the view model, but only when checkInternet passes. The outcome
     * arrives later through the apiResponse and apiError observers.
     */
    private fun openQueryScreen() {
        if (viewModel.checkPhoneNumberHasCurrentUser(binding.editSearchNumber.text.toString())) {
            (activity as MainActivity).navigate(MainViewModel.MenuItem.PROFILE, true)
        } else {
            if (checkInternet()) {
                viewModel.checkAndConfirmPhoneNumber(binding.editSearchNumber.text.toString())
            }
        }
    }

    /**
     * Wires up every click, selection and country listener. It then fills the circle spinner and,
     * for the followcircle flavor, tints the spinner's popup.
     */
    private fun setViews() {

        // Taps within 1000 ms of the previous one are ignored, so the contact permission request
        // cannot be started twice by a double tap.
        binding.imageButtonGuide.setOnClickListener(
                object : DebouncedOnClickListener(1000) {
                    override fun onDebouncedClick(v: View) {
                        FirebaseEventSender.sendSingle("search_contact_btn", context)
                        clickContactList = true
                        takeContactPermissions()
                    }
                }
        )
        // Hides the keyboard before submitting. The IME Done action also arrives here through
        // performClick, so both paths send the same analytics event.
        binding.queryButton.setOnClickListener {
            FirebaseEventSender.sendSingle("search_search_btn", context)
            hideIme()
            openQueryScreen()
        }

        binding.pickerChooseCountryCode.getTextView_selectedCountry()
        // The custom dialog text is installed only when a localized title exists. The same key
        // supplies both the dialog title and the search hint, and the no-result message always
        // uses the library's default.
        Constants.localizationMap?.get(LocalizationConstants.searchSelectCountryTitlte)?.let {
            binding.pickerChooseCountryCode.setCustomDialogTextProvider(object : CountryCodePicker.CustomDialogTextProvider {
                override fun getCCPDialogTitle(language: CountryCodePicker.Language?, defaultTitle: String?): String? {
                    return Constants.localizationMap?.get(LocalizationConstants.searchSelectCountryTitlte)
                            ?: defaultTitle
                }

                override fun getCCPDialogSearchHintText(language: CountryCodePicker.Language?, defaultSearchHintText: String?): String? {
                    return Constants.localizationMap?.get(LocalizationConstants.searchSelectCountryTitlte)
                            ?: defaultSearchHintText
                }

                override fun getCCPDialogNoResultACK(language: CountryCodePicker.Language?, defaultNoResultAckMessage: String?): String? {
                    return defaultNoResultAckMessage
                }
            })
        }

        // Passes the view model both the selected country's letter code and its numeric dialing
        // code, so both values stay in step with the picker.
        binding.pickerChooseCountryCode.setOnCountryChangeListener {
            viewModel.setCountryCodeForQuery(binding.pickerChooseCountryCode.selectedCountryNameCode)
            viewModel.setCountryCodeAsNumber(binding.pickerChooseCountryCode.selectedCountryCode)
        }

        setSpinnerValues()

        // Position 0 means family and 1 means friendship, and other positions are ignored. The
        // choice is written both to the LiveData (asynchronously, through postValue) and to
        // Constants.circleType, which setSpinnerValues reads later to restore the selection.
        binding.spinnerCircle.setOnItemSelectedListener { _, position, _, _ ->
            when (position) {
                0 -> {
                    FirebaseEventSender.sendSingle("search_family_circle", context)
                    viewModel.circleType.postValue("family")
                    Constants.circleType = "family"
                }
                1 -> {
                    FirebaseEventSender.sendSingle("search_circle_circle", context)
                    viewModel.circleType.postValue("friendship")
                    Constants.circleType = "friendship"
                }
            }
        }

        binding.spinnerCircle.setOnClickListener {
            FirebaseEventSender.sendSingle("search_dd_icon", context)
        }

        // Tapping the location notice starts the location permission flow again.
        binding.linearLocationPermission.setOnClickListener {
            takePermissions()
        }

        // Only this build flavor tints the popup background; other flavors keep the default popup.
        if (BuildConfig.FLAVOR == "followcircle") {
            val color = ResourcesCompat.getColor(resources, R.color.colorLightBlue, null)

            binding.spinnerCircle.run {
                popupWindow.background.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Fills the spinner only while its list view has no children and the localized family label is
     * non-empty. The selection is restored from Constants.circleType, and any other value leaves
     * the default index. TypeCastException and NullPointerException are caught and ignored,
     * leaving the spinner as it was. onResume calls this method again, so labels that were missing
     * at first can still arrive.
     */
    private fun setSpinnerValues() {
        try {
            if (binding.spinnerCircle.listView.childCount < 1) {
                if (Constants.localizationMap?.get(LocalizationConstants.searchFamily)?.isNotEmpty() == true) {
                    binding.spinnerCircle.setItems(Constants.localizationMap?.get(LocalizationConstants.searchFamily)?.toUpperCase(),
                            Constants.localizationMap?.get(LocalizationConstants.searchFriendship)?.toUpperCase())
                    when (Constants.circleType) {
                        "friendship" -> {
                            binding.spinnerCircle.selectedIndex = 1
                            viewModel.circleType.postValue("friendship")
                        }
                        "family" -> {
                            binding.spinnerCircle.selectedIndex = 0
                            viewModel.circleType.postValue("family")
                        }
                    }
                }
            }
        } catch (e: TypeCastException) {
        } catch (e: NullPointerException) {
        }
    }

    /**
     * requestEach emits one result per permission; only the fine-location one is handled, so
     * checkPermission runs at most once. It runs when access is granted or permanently denied (no
     * rationale). A plain denial that still allows a rationale does nothing.
     */
    @SuppressLint("CheckResult")
    private fun takePermissions() {
        (activity as MainActivity).rxPermissions
                .requestEach(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .filter { it.name == Manifest.permission.ACCESS_FINE_LOCATION }
                .subscribe { permission ->
                    if (permission.granted) {
                        checkPermission()
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        checkPermission()
                    }
                }
    }

    /**
     * Below API 23 it returns without recording any status. Otherwise a granted permission records
     * 1, and a missing one records 0 and shows a non-cancelable dialog. The dialog's callback
     * fills the notice text and shows the notice, and its button calls takePermissions again, so
     * the loop repeats until access is granted.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return

        context?.let {
            if (PermissionChecker.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                viewModel.changePermissionStatus("PREF_KEY_PERMISSION_LOCATION", 1)
            } else {
                viewModel.changePermissionStatus("PREF_KEY_PERMISSION_LOCATION", 0)

                showNotCancelableAlertDialog {
                    // The notice views are updated on the UI thread, since the dialog callback is
                    // not assumed to run there.
                    activity?.runOnUiThread {
                        if (Constants.localizationMap?.get(LocalizationConstants.locationDescription) != null) {
                            binding.searchDescriptionText.text = Constants.localizationMap?.get(LocalizationConstants.locationDescription)
                        }
                        if (Constants.localizationMap?.get(LocalizationConstants.locationButton) != null) {
                            binding.buttonActivateLocation.text = Constants.localizationMap?.get(LocalizationConstants.locationButton)?.toUpperCase()
                        }
                        binding.buttonActivateLocation.setOnClickListener {
                            takePermissions()
                        }
                        binding.linearLocationPermission.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Saves the time and count of this prompt before anything else, even when the activity is null
     * or the dialog ends up not shown. The builder is reused and gets a fresh view on each call.
     * isRelatedGift takes priority over is3Days: with both true, the gift texts are used. Every
     * text falls back to a string resource, and the cancel label falls back to a fixed English
     * string.
     */
    @SuppressLint("InflateParams")
    private fun showRateUsAlertDialog(is3Days: Boolean, isRelatedGift: Boolean,
                                      handleClick: () -> Unit = {}) {
        Logger.d(TAG + "showRateUsAlertDialog")
        viewModel.saveLastRateSendedTime()
        viewModel.saveLastRateSendedCount()
        activity?.let { context ->

            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_rate_us, null)
            if (builder == null)
                builder = AlertDialog.Builder(context)
            builder?.setView(view)

            val textViewTitle = view.findViewById<TextView>(R.id.textview_title)
            val textViewDesc = view.findViewById<TextView>(R.id.textview_description)
            val ratingBar = view.findViewById<SimpleRatingBar>(R.id.rating_bar)
            val buttonSend = view.findViewById<Button>(R.id.button_send_rating)
            val buttonCancel = view.findViewById<Button>(R.id.button_cancel)

            if (dialog?.isShowing != true)
                // An open dialog keeps its old content. Only when no dialog is showing is a new
                // one created from the builder with the new view.
                dialog = builder?.create()

            when {
                isRelatedGift -> {
                    textViewTitle.text = Constants.localizationMap?.get(LocalizationConstants.titleGiftAndRating)
                            ?: resources.getString(R.string.rate_us_title)
                    textViewDesc.text = Constants.localizationMap?.get(LocalizationConstants.descriptionGiftAndRating)
                            ?: resources.getString(R.string.rate_us_desc)
                    buttonSend.text = Constants.localizationMap?.get(LocalizationConstants.buttonSendGiftAndRating)
                            ?: resources.getString(R.string.rate_us_button_text)
                }
                is3Days -> {
                    textViewTitle.text = Constants.localizationMap?.get(LocalizationConstants.title3DaysTrialRating)
                            ?: resources.getString(R.string.rate_us_title)
                    textViewDesc.text = Constants.localizationMap?.get(LocalizationConstants.description3DaysTrialRating)
                            ?: resources.getString(R.string.rate_us_desc)
                    buttonSend.text = Constants.localizationMap?.get(LocalizationConstants.buttonSend3DaysTrialRating)
                            ?: resources.getString(R.string.rate_us_button_text)
                }
                else -> {
                    textViewTitle.text = Constants.localizationMap?.get(LocalizationConstants.titleRating)
                            ?: resources.getString(R.string.rate_us_title)
                    textViewDesc.text = Constants.localizationMap?.get(LocalizationConstants.descriptionRating)
                            ?: resources.getString(R.string.rate_us_desc)
                    buttonSend.text = Constants.localizationMap?.get(LocalizationConstants.buttonSendRating)
                            ?: resources.getString(R.string.rate_us_button_text)
                }
            }

            buttonCancel.text = Constants.localizationMap?.get(LocalizationConstants.profileCreateActionCancel) ?: "No, Thanks"

            buttonSend.setOnClickListener {
                // The rating is truncated before the check, so 4.5 becomes 4 and does not open the
                // store. handleClick runs and the dialog closes whatever the rating.
                if (ratingBar.rating.toInt() == 5) {
                    goToRateUs()
                }
                handleClick.invoke()
                dialog?.dismiss()
            }

            buttonCancel.setOnClickListener { dialog?.dismiss() }

            // After the first rating above zero, the bar is locked in indicator mode and the send
            // button is enabled, so the rating cannot be changed afterwards.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                if (rating > 0f) {
                    ratingBar.setIndicator(true)
                    buttonSend.isEnabled = true
                }
            }

            // Shown only if the activity is not finishing and the fragment is still added and
            // visible. Otherwise the dialog is created but never shown.
            if (!context.isFinishing && isAdded && isVisible) {
                if (dialog?.isShowing == false)
                    dialog?.show()
            }

        }//end of let

    }//end of method

    /**
     * Each one-shot LiveData (circleType, apiResponse, contactList, isDeeplinkState) is reset to
     * null after use. Each such observer also ignores null, so a value is acted on once and is not
     * applied again when the view is rebuilt.
     */
    private fun observe() {
        viewModel.circleType.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.circleType = it
                viewModel.circleType.value = null
            }
        })
        // A non-empty invitationUrl leads to the invitation overload with replaceKey. Otherwise
        // the follow overload is used with hasFollowed. Both read fields with !!, so a missing
        // phoneNumber, replaceKey or hasFollowed throws.
        viewModel.apiResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.invitationUrl?.isNotEmpty() == true)
                    goToInvitationFragment(it.phoneNumber!!, true, it.replaceKey!!, it.invitationUrl)
                else
                    goToInvitationFragment(false, it.phoneNumber!!, it.hasFollowed!!, it.followState)

                viewModel.apiResponse.value = null
            }
        })

        viewModel.searchScreenModel.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // notifyChange and executePendingBindings apply the new model to the views at once
                // instead of on the next frame.
                binding.searchScreenModel = it
                binding.notifyChange()
                binding.executePendingBindings()
            }
        })

        // The state is chosen by comparing the text with the localized strings. The invalid-number
        // text and the numeric-error text each show their own warning, hide and disable the query
        // button, and switch the field to its error background. Any other text returns the field
        // to normal.
        viewModel.phoneValidationText.observe(viewLifecycleOwner, Observer {

            if (it == Constants.localizationMap?.get(LocalizationConstants.searchErrorInvalidNumber)) {
                binding.warningPhoneNumberInvalid.visibility = View.VISIBLE
                binding.warningPhoneNumberNotContainZero.visibility = View.GONE
                binding.queryButton.visibility = View.GONE
                binding.queryButton.setBackgroundResource(R.drawable.button_confirm_disable)
                binding.queryButton.isEnabled = false
                binding.queryButton.isClickable = false
                binding.editSearchNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_background_edittext_title_error, null)
                binding.warningPhoneNumberInvalid.text = it
            } else if (it == Constants.localizationMap?.get(LocalizationConstants.searchErrorNumeric)) {
                binding.warningPhoneNumberNotContainZero.visibility = View.VISIBLE
                binding.warningPhoneNumberInvalid.visibility = View.GONE
                binding.queryButton.isEnabled = false
                binding.queryButton.visibility = View.GONE
                binding.queryButton.setBackgroundResource(R.drawable.button_confirm_disable)
                binding.queryButton.isClickable = false
                binding.editSearchNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_background_edittext_title_error, null)
                binding.warningPhoneNumberNotContainZero.text = it
            } else {
                // The two branches set the same views the same way, so any non-error text restores
                // the normal field and a visible, enabled query button.
                if (it == Constants.localizationMap?.get(LocalizationConstants.searchPlaceholderPhoneNumber) && getPref().getString("PREF_KEY_PHONE_NUMBER", "")?.isNotEmpty() == true) {
                    binding.editSearchNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_background_edittext_title_normal, null)
                    binding.warningPhoneNumberNotContainZero.visibility = View.GONE
                    binding.warningPhoneNumberInvalid.visibility = View.GONE
                    binding.queryButton.visibility = View.VISIBLE
                    binding.queryButton.isEnabled = true
                    binding.queryButton.setBackgroundResource(R.drawable.button_bg_shield_blue)
                    binding.queryButton.isClickable = true
                } else {
                    binding.editSearchNumber.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_background_edittext_title_normal, null)
                    binding.warningPhoneNumberNotContainZero.visibility = View.GONE
                    binding.warningPhoneNumberInvalid.visibility = View.GONE
                    binding.queryButton.visibility = View.VISIBLE
                    binding.queryButton.isEnabled = true
                    binding.queryButton.setBackgroundResource(R.drawable.button_bg_shield_blue)
                    binding.queryButton.isClickable = true
                }
            }
        })


        viewModel.contactList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (clickContactList) {
                    clickContactList = false
                    goToContactListFragment(it)
                }
                // Cleared even when no navigation happened, so a list that arrived without a
                // button tap is dropped rather than used later.
                viewModel.contactList.value = null
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it != null)
                binding.isLoading = it
        })

        viewModel.isDeeplinkState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.isDeeplinkState = it
                // default to the friendship circle when coming from a deeplink
                if (it == true)
                    viewModel.circleType.postValue("friendship")
                // Reset after use, so the friendship default is posted only once for each deeplink
                // update.
                viewModel.isDeeplinkState.value = null
            }
        })

        // A title of "INFO" shows a success icon. Any other title is logged and shown with a red
        // alert icon. Both dialogs have one OK button and do nothing when closed.
        viewModel.apiError.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                val title = it.title
                val desc = it.textTranslate

                when (title) {
                    "INFO" -> {
                        showAlertDialog(title, desc, "OK", R.drawable.ic_success_checked, {}, hashMapOf())
                    }
                    else -> {
                        Logger.d(title)
                        showAlertDialog(title, desc, "OK", R.drawable.ic_alert_red, {}, hashMapOf())
                    }
                }

            }
        })

        // Closes any progress dialog still open and shows the throwable's localized message as a
        // short toast.
        viewModel.apiFailure.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                hideProgressDialog()
                Logger.d("TAG", "FAILURE $it")
                context?.let { it1 -> Toast.makeText(it1, it.localizedMessage, Toast.LENGTH_SHORT).show() }
            }
        })


        // Only the Done action is consumed (returns true). Other actions return false and keep
        // their default handling.
        binding.editSearchNumber.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.queryButton.performClick()
                true
            } else {
                false
            }
        }


    }//end of method

    /**
     * Starts the map here because the child map fragment from the layout can be found only once
     * the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapInit()
    }

    /**
     * Clears the shared companion reference so it does not keep a map fragment from a destroyed
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapFragment = null
    }

    /**
     * Runs only while isLoaded is false. The placeholder background stays until the camera-idle
     * listener set in zoom replaces it with a gradient.
     */
    private fun mapInit() {
        if (isLoaded == false) {

            //get map view object
            mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?

            //show the placeholder image as container background until the map is ready
            binding.containerMap.background = ResourcesCompat.getDrawable(resources, R.mipmap.image_background_map_query, null)

            mapFragment?.onResume()
            //call map
            mapFragment?.getMapAsync(this)

            //fade out the overlay above the map
            mapAnimate()

        }
    }

    /**
     * Fades the overlay to alpha 0 over 500 ms and then sets it GONE. When a reused view calls
     * this again, the overlay is already transparent, so the fade changes nothing visible.
     */
    private fun mapAnimate() {
        binding.mapRelative?.animate()?.alpha(0.0f)?.setDuration(500)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.mapRelative?.visibility = View.GONE
            }
        })
    }

    /**
     * Measures how far the fragment's root view is shorter than the window's root. For example,
     * 1920 minus 1200 is 720, which is above 200, so the map is hidden. 1920 minus 1850 is 70, so
     * the map is shown, but only when isDeeplinkState is exactly false; a null value leaves the
     * map as it is. Checks run only while the fragment is added and visible.
     */
    fun listenKeyboard() {

        val act: Activity? = activity
        val rootViewLayout = view
        act?.let {
            if (rootViewLayout != null) {
                val viewTreeObserver = rootViewLayout.viewTreeObserver

                // Removes the listener from the previous call first, so repeated onResume calls
                // keep exactly one listener.
                keyboardLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
                keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    if (isAdded)
                        if (isVisible) {
                            val heightDiff = rootViewLayout.rootView.height - rootViewLayout.height

                            // if more than 200 pixels, its probably a keyboard...
                            if (heightDiff > 200) {
                                act.runOnUiThread {

                                    binding.containerMap.visibility = View.GONE
                                }
                            } else {
                                // keyboard is hidden
                                if (binding.isDeeplinkState == false) {
                                    act.runOnUiThread {

                                        binding.containerMap.visibility = View.VISIBLE

                                    }
                                }
                            }
                        }

                }
                keyboardLayoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
            }
        }


    }

    /**
     * Each time the screen resumes, it re-attaches the keyboard listener, asks the view model to
     * rebuild the screen model, refreshes the location-permission flag in the binding and retries
     * filling the spinner.
     */
    override fun onResume() {
        super.onResume()
        listenKeyboard()
        Logger.d(TAG + "onREsume")
        viewModel.setSearchScreenModel()

        // The result is only read into the binding flag here. changePermissionStatus is updated
        // only in checkPermission.
        val locationStatus = PermissionChecker.checkSelfPermission(activity as MainActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        binding.locationPermission = locationStatus == PermissionChecker.PERMISSION_GRANTED
        setSpinnerValues()
    }


    /**
     * This overload is told apart from the next one only by parameter order. Both show
     * SendInvitationFragment in the same container under the same tag.
     */
    private fun goToInvitationFragment(phoneNumber: String, isInviation: Boolean, replaceKey: String, invitationUrl: String?) {
        replaceFragment(
                activity as AppCompatActivity, R.id.container_fragment,
                SendInvitationFragment.newInstance(
                        phoneNumber, isInviation, replaceKey, invitationUrl
                ),
                "SEND_INVITATION_FARGMENT", true
        )
    }

    /**
     * Used when the response has no invitation URL. It passes the follow state instead of a
     * replace key.
     */
    private fun goToInvitationFragment(isInviation: Boolean, phoneNumber: String, hasFollowed: Boolean, followState: String?) {
        replaceFragment(
                activity as AppCompatActivity, R.id.container_fragment,
                SendInvitationFragment.newInstance(
                        isInviation, phoneNumber, hasFollowed, followState
                ),
                "SEND_INVITATION_FARGMENT", true
        )
    }

    /**
     * The view model turns the list into JSON before it is handed to
     * ContactListFragment.newInstance.
     */
    private fun goToContactListFragment(contactList: List<ContactForPost>) {
        replaceFragment(
                activity as AppCompatActivity, R.id.container_fragment,
                ContactListFragment.newInstance(
                        viewModel.convertFromContactListToJson(contactList)
                ),
                "CONTACT_LIST_FRAGMENT", true
        )
    }

    /**
     * The camera targets a point shifted north of the marker by viewModel.deltaForLocation, at
     * zoom 16. The camera-idle listener swaps the placeholder background for a gradient once the
     * animation settles, but only while the fragment is added. Requires mMap, so it is called from
     * onMapReady.
     */
    fun zoom() {

        val position = CameraPosition.Builder()
                .target(LatLng(location.latitude + viewModel.deltaForLocation, location.longitude))
                .zoom(16f)
                .build()
        mMap.uiSettings.isAllGesturesEnabled = true

        mMap.setOnCameraIdleListener {
            activity?.let {
                if (isAdded)
                    binding.containerMap.background = ContextCompat.getDrawable(it, R.drawable.image_background_gradient_map)
            }
        }
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))

    }

    /**
     * Returns early on a null map. The marker position comes from Constants.currentLocation, read
     * as x for latitude and y for longitude, or stays at the default location.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap == null)
            return


        this.mMap = googleMap
        mMap = googleMap

        Constants.currentLocation?.let {
            location = LatLng(it.x, it.y)
        }

        // Returning false keeps the map's default marker-click behaviour.
        mMap.setOnMarkerClickListener {
            return@setOnMarkerClickListener false
        }
        // The user's bitmap replaces the default icon only when a bitmap exists and a phone number
        // is saved. An IllegalStateException from fromBitmap is printed and the default icon is
        // kept.
        var icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker_other)
        val image = Constants.userImageAsBitmap
        if (image != null)
            if (!PreferenceHelper[getPref(), "PREF_KEY_PHONE_NUMBER", ""].isNullOrEmpty()) {
                try {
                    icon = BitmapDescriptorFactory.fromBitmap(image)

                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        // Clears the map first, so repeated map-ready calls leave a single marker.
        googleMap.clear()
        markerOptions = MarkerOptions().position(location).icon(icon)

        marker = mMap.addMarker(markerOptions)

        val style = MapStyleOptions.loadRawResourceStyle(activity as Context, R.raw.style_for_search_json)
        mMap.setMapStyle(style)

        val mapSettings = mMap.uiSettings

        mapSettings.isMapToolbarEnabled = false
        zoom()

    }

    /**
     * The result comes back to onActivityResult under EXTRA_REQUEST_PREMIUM_ACTIVITY. The slide
     * animation is applied to the host activity right after starting it.
     */
    fun goToPremiumActivity(type: Int) {

        activity?.let {
            startActivityForResult(
                    CommonPremiumActivity.newInstance(it, EXTRA_SEARCH_TYPE_NUMBER, false, type),
                    EXTRA_REQUEST_PREMIUM_ACTIVITY)
            it.overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_down)
        }
    }

    /**
     * RESULT_OK repeats the openQueryScreen decision with null-safe casts and without hiding the
     * keyboard. 112 opens the contact-us screen. 249 shows the rate dialog with gift texts, taking
     * is3Days from isUsedTrial (false when unknown). 250 shows an ad. Any other result code for
     * this request does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == EXTRA_REQUEST_PREMIUM_ACTIVITY) {
            // result codes returned by the premium screen
            when (resultCode) {
                Activity.RESULT_OK -> {
                    (activity as? MainActivity)?.showBannerAd("")

                    if (viewModel.checkPhoneNumberHasCurrentUser(binding.editSearchNumber.text.toString())) {
                        (activity as? MainActivity)?.navigate(MainViewModel.MenuItem.PROFILE, true)
                    } else {
                        if (checkInternet()) {
                            viewModel.checkAndConfirmPhoneNumber(binding.editSearchNumber.text.toString())
                        }
                    }
                }
                112 -> {
                    (activity as? MainActivity)?.contactUsFragment()
                }
                249 -> {
                    showRateUsAlertDialog(Constants.accountInformation?.isUsedTrial
                            ?: false, true) {}
                }
                250 -> {
                    (activity as? MainActivity)?.showAd("", false)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Below API 23 it loads contacts directly. Otherwise a granted permission records 1 and loads
     * the contacts, whose result reaches the contactList observer. A missing permission records 0
     * and shows a dialog whose callback requests the permission again.
     */
    private fun checkContactPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewModel.getAllContactsfromDevice()
            return
        }

        activity?.let { context ->
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED) {
                viewModel.changePermissionStatus("PREF_KEY_PERMISSION_CONTACTS", 1)
                viewModel.getAllContactsfromDevice()
            } else {
                viewModel.changePermissionStatus("PREF_KEY_PERMISSION_CONTACTS", 0)
                showAlertDialog {
                    activity?.runOnUiThread {
                        takeContactPermissions()
                    }
                }

            }


        }


    }

    /**
     * Only READ_CONTACTS is requested, so at most one result arrives. It is handled the same way
     * as in takePermissions: a granted permission or a permanent denial goes to
     * checkContactPermission, and a denial that still allows a rationale does nothing.
     */
    @SuppressLint("CheckResult")
    private fun takeContactPermissions() {
        (activity as MainActivity).rxPermissions
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe { permission ->
                    if (permission.granted) {
                        checkContactPermission()
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        checkContactPermission()
                    }
                }
    }

    /**
     * Opens the store page with the no-history and multiple-task flags. The opened flag is saved
     * only when that first start succeeds. If no activity can handle the intent, a plain view
     * intent for the same address is tried, and a second failure is only printed.
     */
    fun goToRateUs() {

        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.lanberex.findnow")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
            PreferenceHelper.set(getPref(), "PREF_KEY_IS_RATE_US_OPENED_BEFORE", true)

        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.lanberex.findnow")))
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Uses value rather than postValue, so it must be called on the main thread. The
     * isDeeplinkState observer then updates the binding, posts friendship when the state is true,
     * and resets the value to null.
     */
    fun updateDeelinkState(state: Boolean) {
        viewModel.isDeeplinkState.value = state
    }
}
