/*
 * Runs the phone-number search screen: it shows a map centred on the last cached position,
 * collects country code, phone number and circle choice into the view model, and navigates
 * according to the search outcome. Permission checks in checkPermission lead to updateLocation,
 * which starts a one-shot Play Services last-location read plus LocationManager updates. Every fix
 * goes through locationSave, which caches it under "location" and calls focusLocation to redraw
 * the pin. focusLocation and onMapReady both read that cache key. The circle type string ("1"
 * family, anything else friendship) drives the title texts and travels in every navigation bundle.
 */
package com.lanberex.findnow.view.fragment.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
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
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentSearchBinding
import com.lanberex.findnow.helper.CircleType
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.helper.LandingAction
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.LocationInfo
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.model.response.SearchPhoneErrorResponse
import com.lanberex.findnow.model.response.SearchPhoneResponse
import com.lanberex.findnow.utils.locationPermissionDialog
import com.lanberex.findnow.utils.readContactsPermissionDialog
import com.lanberex.findnow.view.activity.main.MainActivity
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Hilt-injected fragment that is also the map-ready callback; onAttach casts its context to
 * MainActivity, so attaching it to any other activity throws a ClassCastException.
 */
@AndroidEntryPoint
class SearchFragment() : Hilt_SearchFragment(), OnMapReadyCallback {

    /**
     * Assigned only at the end of onCreateView, so nothing may read it before the view is created.
     */
    private lateinit var binding: FragmentSearchBinding
    val vm: SearchViewModel by viewModels()
    /**
     * Set inside updateLocation just before listener, so an initialized listener implies this is
     * initialized too.
     */
    lateinit var locationManager: LocationManager
    lateinit var listener: SearchLocationListener
    /**
     * Holds the Play Services last known fix and is read only right after it is set.
     */
    private var mLocation: Location? = null
    var gMap: GoogleMap? = null
    private var markerOptions: MarkerOptions? = null
    private var marker: Marker? = null
    private var user: ProfileData? = null
    /**
     * Camera fallback used by onMapReady when no location is cached yet.
     */
    var defaultLocation = LatLng(41.056128, 28.994062)
    /**
     * Switched to eulabefore before the first landing is shown.
     */
    var actionType: LandingAction = LandingAction.FriendSearch

    @Inject
    lateinit var aresXDataStore: AresXDataStore

    @Inject
    lateinit var aresXUtils: AresXUtils

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local shadows the binding field, which is assigned only after the profile check
        // below.
        val binding = DataBindingUtil.inflate<FragmentSearchBinding>(
            inflater, R.layout.fragment_search, container, false
        )
        binding.lifecycleOwner = this
        // A null result means no cached profile, and firebaseSecurity is then skipped entirely.
        user = cacheManager.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))
        if (user != null) {
            firebaseSecurity()
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        // Guarded because listener stays uninitialized when updateLocation never got past its
        // first steps, for example when no location permission was ever granted.
        if (::listener.isInitialized) locationManager.removeUpdates(listener)
        super.onDestroy()
    }


    /**
     * Runs the view model's check only while the cached flag is 0. A true callback stores 1 so
     * later calls skip the request; a false callback calls this method again, so it keeps retrying
     * until the view model reports success.
     */
    fun firebaseSecurity() {
        val status = cacheManager.getSyncData("firebaseSecurity", 0)
        if (status == 0) {
            vm.firebaseSecurity {
                if (it) {
                    cacheManager.putSyncData("firebaseSecurity", 1)
                } else {
                    firebaseSecurity()
                }
            }
        }
    }

    private fun requestNotificationPermission() {
        // Notification permission is a runtime permission only from API 33, so older devices skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    301
                )
            }
        }
    }

    /**
     * Shows the permission banner when neither fine nor coarse location is granted. With either
     * granted, updates start; on Android 10+ background location must also be granted before the
     * banner hides and the tracker service starts. Example: Android 12 with fine granted but
     * background denied starts updates yet keeps the banner and no tracker service.
     */
    fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.llLocationPermission.visibility = View.VISIBLE
        } else {
            // Runs before the background check, so foreground updates start even when the banner
            // stays visible.
            updateLocation()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    binding.llLocationPermission.visibility = View.VISIBLE
                } else {
                    // Notification permission is requested only once background location is
                    // granted.
                    requestNotificationPermission()
                    binding.llLocationPermission.visibility = View.GONE
                    mainActivity.startTrackerService()
                }
            } else {
                binding.llLocationPermission.visibility = View.GONE
                mainActivity.startTrackerService()
            }
        }
    }

    /**
     * Clears the map, then draws a single pin at the cached location, hides the placeholder image
     * after 1500 ms and moves the camera there. Before onMapReady gMap is null, so the map calls
     * do nothing. Any exception, for example from the icon factory, is dropped and leaves the map
     * as it was.
     */
    private fun focusLocation() {
        try {
            val iconPin = BitmapDescriptorFactory.fromResource(R.drawable.ic_other_pin)
            gMap?.clear()
            val location = cacheManager.getSyncDataObject<LatLng?>(
                "location",
                null,
                TypeToken.get(LatLng::class.java))
            // With no cached location the comparison is null != 0.0, which is true, so the block
            // still runs: no marker, no zoom, but the placeholder is hidden. A cached latitude of
            // exactly 0.0 skips everything, including hiding the placeholder.
            if (location?.latitude != 0.0) {
                markerOptions =
                    location?.let {
                        MarkerOptions().position(it).icon(iconPin)
                    }
                if (markerOptions != null) {
                    marker = gMap?.addMarker(markerOptions!!)
                }
                val mapSettings = gMap?.uiSettings
                mapSettings?.setMapToolbarEnabled(false)
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1500)
                    binding.ivMapBackground.visibility = View.GONE
                }
                if (location != null) {
                    zoom(location)
                }
            }
        } catch (_: Exception) {
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the view model with the picker's initial country, since the change listener fires
        // only on later changes.
        vm.selectedCode.value = binding.cpCountryPicker.selectedCountryNameCode
        // Observers are bound to the fragment's lifecycle, not the fragment's view.
        vm.searchResult.observe(this, searchObserver)
        vm.searchPhoneErrorResponse.observe(this, searchErrorObserver)
        // Tab titles come from the cache, falling back to localized defaults.
        val contactTitle = cacheManager.getSyncData(
            "my_contacts_tab_1",
            aresXLocalization.getStaticKeyValue("SCENES_CONTACTS_CIRCLE_LABEL")
        )
        val familyTitle = cacheManager.getSyncData(
            "my_contacts_tab_2",
            aresXLocalization.getStaticKeyValue("SCENES_SEARCH_FAMILY_LABEL")
        )
        (activity as MainActivity).checkInternet()
        // In family-only mode the spinner has one entry, so position 0 maps to "1".
        val contactTitleList =
            if (FindNowConstants.settings?.justFamilyCircle == true) arrayListOf(familyTitle) else arrayListOf(
                contactTitle,
                familyTitle
            )
        binding.spSearchSpinner.setItems(contactTitleList)


        binding.imgContact.setOnClickListener {
            // Without contacts permission the one-time explanation comes first; with it the
            // permission helper is called straight away.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                infoDialog()
            } else {
                requestContactsPermission()
            }
        }

        binding.cpCountryPicker.setOnCountryChangeListener {
            vm.selectedCode.value = binding.cpCountryPicker.selectedCountryNameCode
            vm.countryCodeAsNumber = binding.cpCountryPicker.selectedCountryCodeWithPlus
        }
        // Only afterTextChanged is used; every edit copies the whole text into userPhone.
        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                vm.userPhone.value = text.toString()
            }

        })

        // Chooses by title text, not position: "2" when the chosen title equals contactTitle. If
        // both cached titles are the same string, every position maps to "2".
        binding.spSearchSpinner.setOnItemSelectedListener { view1, position, id, item ->
            vm.circleType.value = if (contactTitleList[position] == contactTitle) "2" else "1"
        }

        // Also fires for the value set by checkJustFamily, so titles update on first display.
        vm.circleType.observe(viewLifecycleOwner) {
            titleAndDescState(it)
        }

        binding.btnFindNumber.setOnClickListener {
            val phoneNumber = vm.userPhone.value!!
            // Searching for the user's own number opens the profile screen instead of starting a
            // search.
            if (vm.checkPhoneNumberHasCurrentUser(phoneNumber)) {
                mainActivity.navigationController.navigate(R.id.action_searchFragment_to_profileFragment)
            } else {
                // A confirmed number shows the loading indicator and starts the search;
                // searchObserver or searchErrorObserver later closes the indicator and navigates.
                Utils.checkAndConfirmPhoneNumber(phoneNumber, aresXLocalization, {
                    mainActivity.loading.show()
                    vm.searchPhoneNumber()
                }, {
                    Utils.errorDialog(
                        mainActivity, aresXLocalization.getStaticKeyValue("SCENES_SEARCH_INVALID_NUMBER")
                    )
                })
            }
        }
        binding.setSearchViewModel(vm)
        binding.lifecycleOwner = this


        // The map is a child fragment; getMapAsync calls onMapReady later, so focusLocation calls
        // from checkPermission may run before gMap is set.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
        binding.setStaticKeys(cacheManager.getStaticKeysSync())
        // The banner click reruns the check through the permission dialog.
        checkPermission()
        binding.llLocationPermission.setOnClickListener {
            checkRunTimePermission()
        }
        // Sets the initial circle type after the spinner and observer exist.
        checkJustFamily()

        Log.d("find", "Show landing ${!FindNowConstants.startShowLanding}")
        // The shared flag is set before launching so a recreated view does not show the landing
        // again; the 100 ms delay defers it past the current view setup.
        if (!FindNowConstants.startShowLanding) {
            FindNowConstants.startShowLanding = true
            actionType = LandingAction.eulabefore
            lifecycleScope.launch {
                delay(100)
                mainActivity.showLanding(actionType)
            }
        }
        // Hides the spinner while the keyboard is open; in family-only mode it is left alone,
        // since checkJustFamily already made it invisible.
        KeyboardVisibilityEvent.setEventListener(mainActivity, viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                        if (FindNowConstants.settings?.justFamilyCircle == true) {

                        } else {
                            if(isOpen){
                                binding.spSearchSpinner.visibility = View.GONE
                            }else{
                                binding.spSearchSpinner.visibility = View.VISIBLE
                            }
                        }
                }

            })

    }

    /**
     * Connects a GoogleApiClient and, once connected, reads the last known fix once and passes it
     * to locationSave. With no activity nothing is built, and a null fix ends the callback without
     * saving.
     */
    private fun gotoCurrentLocationGooglePlayService() {

        var mGoogleApiClient: GoogleApiClient? = null
        mGoogleApiClient = activity?.let {
            GoogleApiClient.Builder(it)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    @SuppressLint("MissingPermission")
                    override fun onConnected(bundle: Bundle?) {
                        if (ActivityCompat.checkSelfPermission(
                                this@SearchFragment.requireContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                this@SearchFragment.requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Permission lost by connection time shows the location dialog again.
                            checkRunTimePermission()
                        } else {
                            // The variable is assigned when build returns, before connect, so it
                            // is set by the time onConnected runs.
                            val client = mGoogleApiClient
                            if (client != null) {
                                mLocation =
                                    LocationServices.FusedLocationApi.getLastLocation(
                                        client
                                    )
                                if (mLocation == null)
                                    return
                                locationSave(LatLng(mLocation!!.latitude, mLocation!!.longitude))
                            }
                        }

                    }

                    override fun onConnectionSuspended(cause: Int) {}
                })
                .build()
        }
        mGoogleApiClient?.connect()
    }

    /**
     * Stores the map, centres it on the cached location or defaultLocation, then applies the raw
     * style; a style failure is only printed.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap
        var location = cacheManager.getSyncDataObject<LatLng?>(
            "location",
            null,
            TypeToken.get(LatLng::class.java))
        if (location != null) {
            zoom(location)
        } else {
            zoom((defaultLocation))
        }

        try {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireActivity(), R.raw.style_for_search_json
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: latitude 41.056128 gives a target of 41.058628 with the same longitude, at zoom 16.
     * Gestures are re-enabled on every call.
     */
    private fun zoom(latLng: LatLng) {
        // Camera target sits slightly north of the given point
        val cameraPosition = CameraPosition.Builder().target(
            LatLng(
                latLng.latitude + 0.0025, latLng.longitude
            )
        ).zoom(16f).build()

        val mapSettings = gMap?.uiSettings
        mapSettings?.setAllGesturesEnabled(true)
        gMap?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
        )
    }

    /**
     * A result object sends the server's invitation link, number and circle type to the invitation
     * screen; without one, the error code and message go to showLandingOnError.
     */
    private val searchErrorObserver = Observer<SearchPhoneErrorResponse> { it ->
        mainActivity.hideLoading()
        val data = it.result
        data?.let {
            val bundle = bundleOf(
                "link" to it.invitationUrl,
                "number" to it.phoneNumber,
                "circleType" to vm.circleType.value
            )
            mainActivity.navigationController.navigate(R.id.invitationFragment, bundle)
        } ?: mainActivity.showLandingOnError(it.errorCode, it.message)
    }

    /**
     * A found number navigates through the action with an empty link, the number, the found userId
     * and the circle type.
     */
    private val searchObserver = Observer<SearchPhoneResponse> {
        mainActivity.loading.dismiss()
        val link = ""
        val bundle = bundleOf(
            "link" to link,
            "number" to it.phoneNumber,
            "userId" to it.userId,
            "circleType" to vm.circleType.value
        )
        mainActivity.navigationController.navigate(
            R.id.action_searchFragment_to_invitationFragment, bundle
        )
    }

    /**
     * Starts the one-shot Play Services read, then swaps in a fresh listener, removing the old one
     * first so repeated permission checks do not stack listeners. It redraws the cached pin and
     * asks each enabled provider for updates at most every 30 s and 300 m, both sharing one
     * listener. Exceptions, such as the failed cast when there is no context, are dropped.
     */
    @SuppressLint("MissingPermission")
    private fun updateLocation() {
        try {
            gotoCurrentLocationGooglePlayService()
            locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (::listener.isInitialized) locationManager.removeUpdates(listener)
            listener = SearchLocationListener()
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            focusLocation()
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    (1000 * 30).toLong(),
                    300f,
                    listener
                )
            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    (1000 * 30).toLong(),
                    300f,
                    listener
                )

            }
        } catch (_: Exception) {
        }
    }

    /**
     * Day.month.year with 24-hour time in the default locale, used as the timestamp of uploaded
     * records.
     */
    private fun getNowAsAString(): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        val currentDateAndTime = Date()

        return sdf.format(currentDateAndTime)
    }


    /**
     * Every fix from either source passes here, so the cache always holds the latest point before
     * the map redraws.
     */
    fun locationSave(location: LatLng) {
        cacheManager.putSyncDataObject("location", location)
        focusLocation()
    }

    /**
     * Reads the GUID once at construction, so the database path stays fixed for the life of each
     * listener.
     */
    inner class SearchLocationListener : LocationListener {

        var userGuID: String = aresXDataStore.getSyncData("GUID", "")
        val path = "userLocations/" + userGuID

        /**
         * Every fix is cached and redrawn first. Only when background location is not granted is
         * the fix also written to the database and stored as the shared current location.
         */
        override fun onLocationChanged(loc: Location) {
            locationSave(
                LatLng(
                    loc.latitude, loc.longitude
                )
            )
            // requireContext throws once the fragment is detached; returning then skips the
            // upload, though the fix was already cached.
            val context = try {
                requireContext()
            } catch (e: Throwable) {
                return
            }
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val database = FirebaseDatabase.getInstance()
                val myRef = database.getReference(path)
                val locationRecord = LocationInfo(
                    getNowAsAString(), loc.latitude, loc.longitude
                )
                FindNowConstants.currentLocation = locationRecord
                // setValue replaces the record at this path, so only the latest fix is kept.
                myRef.setValue(locationRecord)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * The flag is stored before the dialog shows, so closing it without pressing the button still
     * counts as shown, and later taps go straight to the permission request.
     */
    private fun infoDialog() {

        val status = cacheManager.getSyncData("CONTACTS_INFO_SHOWN", 0)
        if (status == 0) {
            cacheManager.putSyncData("CONTACTS_INFO_SHOWN", 1)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(aresXLocalization.getStaticKeyValue("CONTACT_INFO_POPUP_TITLE"))
            builder.setMessage(aresXLocalization.getStaticKeyValue("CONTACT_INFO_POPUP_DESCRIPTION"))
                .setPositiveButton(aresXLocalization.getStaticKeyValue("CONTACT_INFO_POPUP_BUTTON")) { dialog, id ->
                    requestContactsPermission()
                }
            builder.create()
            builder.show()
        } else {
            requestContactsPermission()
        }
    }

    /**
     * On grant, reads the contacts and navigates by the action; if that throws, the same bundle
     * goes directly to the destination id. Denial does nothing.
     */
    private fun requestContactsPermission() {
        requireContext().readContactsPermissionDialog(aresXLocalization, {
            val contactList = Utils.getContacts(mainActivity)
            try {
                mainActivity.navigationController.navigate(
                    R.id.action_searchFragment_to_contactsListFragment,
                    bundleOf(
                        "contactList" to contactList,
                        "countryCode" to vm.selectedCode.value,
                        "circleType" to vm.circleType.value
                    )
                )
            } catch (e: Exception) {
                mainActivity.navigationController.navigate(
                    R.id.contactsListFragment,
                    bundleOf(
                        "contactList" to contactList,
                        "countryCode" to vm.selectedCode.value,
                        "circleType" to vm.circleType.value
                    )
                )
            }

        }, {})
    }


    /**
     * Both dialog outcomes rerun checkPermission, which rereads the actual grants and updates the
     * banner.
     */
    private fun checkRunTimePermission() {
        requireContext().locationPermissionDialog(aresXLocalization, {
            checkPermission()
        }, {
            checkPermission()
        })
    }


    /**
     * Only "1" means family; any other string, "2" included, selects friendship and its texts, and
     * the choice is also written to the shared circle type.
     */
    private fun titleAndDescState(type: String) {
        val isFamily = type == "1"
        if (isFamily) {
            FindNowConstants.circleType = CircleType.FAMILIY
            binding.tvTitle.text = aresXLocalization.getStaticKeyValue("SCENES_SEARCH_FAMILY_TITLE")
            binding.tvSubTitle.text = aresXLocalization.getStaticKeyValue("SCENES_SEARCH_FAMILY_SPOT")
        } else {
            FindNowConstants.circleType = CircleType.FRIENDSHIP
            binding.tvTitle.text = aresXLocalization.getStaticKeyValue("SCENES_SEARCH_FRIENDSHIP_TITLE")
            binding.tvSubTitle.text = aresXLocalization.getStaticKeyValue("SCENES_SEARCH_FRIENDSHIP_SPOT")
        }
    }

    /**
     * Family-only mode forces "1" and makes the spinner INVISIBLE, which keeps its space in the
     * layout; otherwise the screen starts on "2".
     */
    private fun checkJustFamily() {
        if (FindNowConstants.settings?.justFamilyCircle == true) {
            titleAndDescState("1")
            vm.circleType.value = "1"
            binding.spSearchSpinner.visibility = View.INVISIBLE
        } else {
            titleAndDescState("2")
            vm.circleType.value = "2"
        }
    }

}
