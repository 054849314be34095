/*
 * Shows a friend's location and the current user's as markers on a Google map, with the data read
 * from Firebase Realtime Database. onViewCreated requests the map, and onMapReady styles it and
 * passes the guid argument to viewModel.loginToFirebase. The friendGuId observer registered in
 * onActivityCreated then calls subscribeToUpdates, which listens on userLocations/<guid> and sends
 * each snapshot to setMarker. setMarker keeps one marker per location key and moves the camera.
 * The navigation buttons open an external maps route to viewModel.friendLocation, and onDetach
 * removes the persistent listener.
 */
package com.lanberex.findnow.ui.map

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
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
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.data.model.local.LocationForMap
import com.lanberex.findnow.databinding.FragmentMapBinding
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.inflate
import com.lanberex.findnow.utils.helper.LocalizationConstants
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
  var mapFragment: SupportMapFragment? = null
  /**
   * setMarker overwrites icon and name before it adds each marker, so they always describe the
   * marker being built.
   */
  lateinit var icon: Bitmap
  lateinit var name: String
  private val TAG = javaClass.simpleName
  private lateinit var mMap: GoogleMap
  private val binding: FragmentMapBinding by inflate(R.layout.fragment_map)
  /**
   * Maps LocationForMap.key to its Marker; the values are typed Any and cast back to Marker on
   * every read. Because there is one entry per key, a repeated snapshot moves the existing marker
   * instead of adding a second one.
   */
  private val mMarkers = hashMapOf<String, Any>()
  val viewModel: MapViewModel by viewModel()
  /**
   * Copied from Constants.guID in onActivityCreated; setMarker compares each location key against
   * it to choose the user's own icon and name over the friend's.
   */
  private var currentUserguID: String? = null
  private lateinit var database: DatabaseReference
  /**
   * Assigned only when subscribeToUpdates receives a non-empty guid; unsubscribe needs this same
   * instance to detach it.
   */
  private lateinit var friendLocationListener : ValueEventListener

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return binding.root
  }

  override fun onMapReady(googleMap: GoogleMap?) {
    if (googleMap == null) return
    mMap = googleMap
    mMap.uiSettings.isAllGesturesEnabled = true
    mMap.uiSettings.isMapToolbarEnabled = false
    val mStyleForMap = MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_for_map_json)
    mMap.setMapStyle(mStyleForMap)

    // The login runs only while attached to an activity and only when newInstance was given a
    // guid.
    activity?.let { activity ->
      arguments?.getString(ARGUMENTS_GUID)?.let { guID ->
        viewModel.loginToFirebase(guID)
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observers are bound to the fragment itself, so subscriptions start only after this call.
    observe()
    currentUserguID = Constants.guID
    binding.textTitleMap.setOnClickListener { activity?.onBackPressed() }
    binding.imageButtonNavigate.setOnClickListener {
      // friendLocation is filled by setMarker once a marker titled with the friend's name exists;
      // until then the button only shows the no-location alert.
      if (viewModel.friendLocation != null) {
        // For a friendLocation of 41.0, 29.0 the URL ends in daddr=41.0,29.0, which opens a route
        // to that point in an external maps app.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://maps.google.com/maps?daddr=${viewModel.friendLocation?.latitude},${viewModel.friendLocation?.longitude}")
        )
        startActivity(intent)
      } else {
        showNoLocationAlert()
      }

    }
    // Unlike the navigate button, this one asks for confirmation in a localized dialog before it
    // opens the same route URL.
    binding.imageNavigation.setOnClickListener {
      val builder = activity?.let { activity ->
        AlertDialog.Builder(activity)
      }
      builder?.setMessage(com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.alertMapsRequest))

      builder?.setPositiveButton(
          com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.alertMapsRequestYes)
      ) { _, _ ->
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "http://maps.google.com/maps?daddr=${viewModel.friendLocation?.latitude},${viewModel.friendLocation?.longitude}"
            )
        )
        startActivity(intent)
      }

      builder?.setNegativeButton(
          com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.alertMapsRequestNo)
      ) { _, _ ->
      }
      val alert = builder?.create()
      alert!!.show()
    }
  }

  fun goToGoogleMap(uriTemp: String){
    val uri: String = java.lang.String.format(uriTemp)
    val intent = Intent(
        Intent.ACTION_VIEW, Uri.parse(uri)
    )
    activity?.let { it.startActivity(intent) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // getMapAsync calls onMapReady later, once the map can be used.
    mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
    mapFragment?.onResume()
    mapFragment?.getMapAsync(this)

    arguments?.getString(ARGUMENTS_NAME)?.let { userName ->
      binding.userName = userName
    }
  }

  override fun onResume() {
    super.onResume()
    activity?.let {
      viewModel.sendLogEvent()
    }
  }

  override fun onDetach() {
    // Detaches from the friend guid that is current at detach time.
    unsubscribe(viewModel.friendGuId.value)
    super.onDetach()
  }

  private fun subscribeToUpdates(firendUserGuID: String?) {
    // Returning here leaves friendLocationListener unassigned, which is the case the catch in
    // unsubscribe covers.
    if (firendUserGuID == null || firendUserGuID.isEmpty()) return
    Log.i("test-fw", firendUserGuID)
    database = FirebaseDatabase.getInstance().reference
    firendUserGuID?.let { guID ->
      friendLocationListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
          Log.d("asdasd","sasdsadas")
        }
        override fun onDataChange(dataSnapshot: DataSnapshot) {
          if (dataSnapshot.value == null) {
            showNoLocationAlert()
          } else{
            val friend = viewModel.convertFromDataSnapshotToLocationInfo(dataSnapshot)
            if (friend != null) {
              setMarker(friend)
            }

            viewModel.createLocationValue()?.let {
              setMarker(it)
            }
          }
        }
      }
      database.root.child("userLocations").child(guID).addValueEventListener(friendLocationListener)
    }

    // A one-shot read with the same handling. The first data therefore usually arrives twice,
    // which is harmless because setMarker moves a marker whose key it already holds.
    firendUserGuID?.let { guID ->
      database.root.child("userLocations").child(guID).addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
          Log.i("test-fw", "datachange")
          if (dataSnapshot.value == null) {
            showNoLocationAlert()
          } else{
            val friend = viewModel.convertFromDataSnapshotToLocationInfo(dataSnapshot)
            if (friend != null) {
              setMarker(friend!!)
            }

            viewModel.createLocationValue()?.let {
              setMarker(it)
            }
          }
        }

        override fun onCancelled(error: DatabaseError) {
          Log.i("test-fw", "cancel")

        }
      })
    }
  }

  /**
   * The catch also covers the case where friendLocationListener was never assigned because no
   * subscription happened.
   */
  private fun unsubscribe(firendUserGuID: String?) {
    try {
      if (firendUserGuID != null && !firendUserGuID.isEmpty()) {
        // This path names the same location that subscribeToUpdates reached through
        // root.child("userLocations").child(guid), so the listener it added can be found and
        // removed.
        val guidReference = FirebaseDatabase.getInstance().getReference("userLocations/$firendUserGuID")
        guidReference.removeEventListener(friendLocationListener)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }


  fun observe() {
    viewModel.friendGuId.observe(this, Observer { firendUserGuID ->
      subscribeToUpdates(firendUserGuID)
    })
    // Any emitted value sets the binding flag to true; the value itself is ignored.
    viewModel.locationShowState.observe(this, Observer {
      binding.locationShowState = true
    })
  }

  private fun setMarker(friend: LocationForMap) {
    activity?.let {
      if (!it.isFinishing) {
        // A key other than the current user's gets the friend image, or the default marker
        // resource when no image is cached.
        if (friend.key != currentUserguID){
          com.lanberex.findnow.utils.Constants.friendImageAsBitmap?.let { bitmap ->
            icon = bitmap
          } ?: kotlin.run {
            icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_map_marker_other)
          }
          // The friend's marker title comes from the name argument, and later code matches on this
          // title to find the friend.
          name =  arguments?.getString(ARGUMENTS_NAME) ?: "Not Found"
        } else{
          com.lanberex.findnow.utils.Constants.userImageAsBitmap?.let { bitmap ->
            icon = bitmap
          } ?: kotlin.run {
            icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_map_marker_other)
          }
          // The user's own name is assigned only when the profile name exists; otherwise name
          // keeps whatever value it had before.
          com.lanberex.findnow.utils.Constants.profileDetails?.profileResult?.name?.let { profileName ->
            name = profileName
          }
        }

        try {

          // A key that is already present only gets its position updated, so its icon and title
          // stay as first set.
          if (mMarkers.containsKey(friend.key)) {
            (mMarkers[friend.key] as Marker).position = LatLng(friend.x!!, friend.y!!)
          } else {
            mMarkers[friend.key] =
                mMap.addMarker(
                MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(icon)).title(name).position(LatLng(friend.x, friend.y)))
          }

          // With two or more markers the camera fits the bounds of all of them. The marker titled
          // with the friend's name shows its info window and is saved as friendLocation for the
          // navigation buttons.
          if (mMarkers.size > 1) {
            val builder = LatLngBounds.Builder()
            mMarkers.values.map {
              val marker = it as Marker
              builder.include(marker.position)

              if(marker.title == arguments?.getString(ARGUMENTS_NAME)){
                marker.showInfoWindow()
                viewModel.friendLocation = marker.position
              }

            }
            // newLatLngBounds throws when the padded bounds cannot fit the map view, and the catch
            // below handles that.
            val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), viewModel.paddingForMap)
            mMap.animateCamera(cu)

          } else {
            // With a single marker the camera centres on it at zoom 15. The return inside forEach
            // leaves setMarker after the first marker.
            mMarkers.values.forEach {
              val cameraPosition = CameraPosition.Builder()
                  .target(LatLng((it as Marker).position.latitude, it.position.longitude))
                  .zoom(15f)
                  .build()

              it.showInfoWindow()
              mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
              return
            }

          }
        } catch (e: Exception) {
          // Retry with half the padding when the bounds do not fit the map
          if (viewModel.paddingForMap > 0) {
            // Each failure retries with half the padding, for example 80, then 40, then 20, and
            // stops retrying once the padding is no longer above zero.
            viewModel.paddingForMap = viewModel.paddingForMap / 2
            setMarker(friend)
          }
          e.printStackTrace()
        }
      }
    }
  }

  /**
   * The localized alert's only button backs out of this screen, since there is nothing to show.
   */
  fun showNoLocationAlert(){
    showAlertDialog {
      setMessage(
          com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.alertNoLocationTitle)
      )
      com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.alertNoLocationButton)?.let { buttonTitle ->
        positiveButton(buttonTitle) {
          activity?.onBackPressed()
        }
      }
    }
  }

  override fun onMarkerClick(marker: Marker?): Boolean {
    return true
  }

  companion object {
    /**
     * The guid is read in onMapReady; the name is read in onViewCreated for the title and in
     * setMarker for the friend's marker.
     */
    fun newInstance(guid: String?, name: String?) = MapFragment().apply {
      val bundle = Bundle()
      bundle.putString(ARGUMENTS_GUID, guid)
      bundle.putString(ARGUMENTS_NAME, name)
      arguments = bundle
    }

    val ARGUMENTS_GUID = "ARGUMENTS_GUID"
    val ARGUMENTS_NAME = "ARGUMENTS_NAME"
  }
}
