/*
 * Shows a friend's location on a map, read live from the realtime database, next to the user's own
 * cached location. onCreateView runs load(), which copies the name, guid and profileImage
 * arguments into the binding and view model and starts observing friendLocation. onViewCreated
 * asks the child map fragment for its map, and onMapReady styles it before calling subscribe, so
 * the database listener is attached only after mMap is assigned. Each snapshot goes to the view
 * model, and a friendLocation emission runs setMarker, which redraws the tracked markers and moves
 * the camera. A missing node or a cancelled read shows an error dialog that navigates back.
 */
package com.lanberex.findnow.view.fragment.map

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentMapBinding
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.response.ProfileData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(), OnMapReadyCallback {
    lateinit var binding: FragmentMapBinding

    val vm: MapViewModel by viewModels()
    private lateinit var database: DatabaseReference
    private lateinit var mMap: GoogleMap

    /**
     * Markers drawn by setMarker, keyed by the friend's guid and by "me", so each can be found and
     * removed before it is redrawn.
     */
    private val mMarkers = HashMap<String, Marker?>()
    /**
     * The reference and listener are kept so onDestroyView can detach exactly the listener that
     * subscribe attached.
     */
    private var locationRef: DatabaseReference? = null
    private var locationListener: ValueEventListener? = null
    var mapFragment: SupportMapFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)
        binding.lifecycleOwner = this@MapFragment
        load()
        binding.tvTitle.setOnClickListener {
            activity?.onBackPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator is dismissed either 3 seconds after a location arrives or by
        // noLocationDialog.
        mainActivity.loading.show()
        mapFragment = (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?)
        mapFragment?.onResume()
        mapFragment?.getMapAsync(this)
    }

    override fun onDestroyView() {
        // Detaching the listener stops database callbacks from reaching the binding of a view that
        // no longer exists.
        locationListener?.let { locationRef?.removeEventListener(it) }
        locationListener = null
        super.onDestroyView()
    }

    private fun load() {
        arguments?.let { safeArgs ->
            binding.title = safeArgs.getString("name")
            vm.apply {
                guid.value = safeArgs.getString("guid")
                profileImage.value = safeArgs.getString("profileImage")
            }
        }

        // Every emission starts its own 3-second timer that hides the loading indicator and the
        // background image, so repeated updates dismiss it again.
        vm.friendLocation.observe(viewLifecycleOwner) { lng ->
            GlobalScope.launch(Dispatchers.Main) {
                delay(3000)
                mainActivity.loading.dismiss()
                binding.ivMapBackground.visibility = View.INVISIBLE
            }
            try {
                val bitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_map_marker)
                setMarker(bitmap, lng)
            } catch (e: Exception) {
                val options = MarkerOptions()
                    .position(lng)
                    .title("")
                mMap.addMarker(options)
            }
        }
        binding.ivNavigation.setOnClickListener {
            val uri = Uri.parse("http://maps.google.com/maps?daddr=" + vm.friendLocation.value?.latitude + "," + vm.friendLocation.value?.longitude)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private fun subscribe() {
        // A missing guid becomes an empty string, so the listener is attached to the userLocations
        // node itself.
        val theGuid = vm.guid.value.orEmpty()
        database = FirebaseDatabase.getInstance().reference
        val ref = database.root.child("userLocations").child(theGuid)
        locationRef = ref
        locationListener = ref.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                noLocationDialog()
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // A null value means nothing is stored at userLocations/<guid>, which is treated
                // the same as a cancelled read.
                if (snapshot.value == null) {
                    noLocationDialog()
                } else {
                    vm.convertFromDataSnapshotToLocationInfo(snapshot)
                }
            }
        })
    }

    private fun noLocationDialog() {
        mainActivity.loading.dismiss()
        // Closing the dialog leaves the screen.
        Utils.errorDialog(mainActivity, aresXLocalization.getStaticKeyValue("NO_LOCATION_FOUND")).setOnDismissListener {
            activity?.onBackPressed()
        }
    }

    private fun setMarker(bitmap: Bitmap, locationForMap: LatLng) {
        // A latitude of exactly 0.0 counts as no location: nothing is drawn and the navigation
        // button stays hidden.
        if (locationForMap.latitude != 0.0) {
            try {
                // The old friend marker is removed from both the map and the table first, so
                // repeated updates never leave stacked markers.
                mMarkers.remove(vm.guid.value.orEmpty())?.remove()
                mMarkers[vm.guid.value.orEmpty()] = mMap.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .title(binding.title)
                        .position(locationForMap)
                )

                try {
                    // Failures while reading the cached own location and profile are caught here,
                    // so the friend's marker stays on the map even when the own marker cannot be
                    // drawn.
                    val safeToLatLng = cacheManager.getSyncDataObject<LatLng?>("location", null, TypeToken.get(LatLng::class.java))
                    val userData = cacheManager.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))
                    val bitmapForMe = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_you)
                    mMarkers.remove("me")?.remove()
                    val meMarker = safeToLatLng?.let {
                        mMap.addMarker(
                            MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmapForMe))
                                .title(userData?.profile?.name)
                                .position(it)
                        )
                    }
                    // without a cached own location there is no marker of our own
                    if (meMarker != null) {
                        mMarkers["me"] = meMarker
                    }
                } catch (e: Exception) {
                }
                // With both markers present, the camera fits a bounds box around them, inset by
                // vm.paddingForMap.
                if (mMarkers.size > 1) {
                    val builder = LatLngBounds.Builder()
                    for (marker in mMarkers.values) {
                        builder.include(marker!!.position)
                        marker.showInfoWindow()
                    }
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), vm.paddingForMap))
                } else if (mMarkers.isNotEmpty()) {
                    val marker = mMarkers.values.iterator().next()
                    val position = CameraPosition.Builder()
                        .target(LatLng(marker!!.position.latitude, marker.position.longitude))
                        .zoom(15f)
                        .build()
                    marker.showInfoWindow()
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                    return
                }
            } catch (e: Exception) { // retry with half the padding
                // Each failure halves the padding and calls setMarker again while the padding is
                // positive. If it reaches zero, the error is only printed.
                if (vm.paddingForMap > 0) {
                    vm.paddingForMap /= 2
                    setMarker(bitmap, locationForMap)
                }
                e.printStackTrace()
            }
            // Reached after the two-marker framing, or after a failed attempt has been handled.
            binding.ivNavigation.visibility = View.VISIBLE
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.setAllGesturesEnabled(true)
        mMap.uiSettings.isMapToolbarEnabled = false
        val styleJson: MapStyleOptions = MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.style_for_map_json)
        mMap.setMapStyle(styleJson)
        // Subscribing runs last, once the map is assigned, because the observer in load() draws
        // markers on mMap.
        subscribe()
    }
}
