/*
 * Shows the screen for an active place alarm: a map with the alarm place's marker and radius
 * circle, the user's live position, and back and my-location buttons. onCreate binds the layout,
 * reads the Place from the intent, optionally attaches a banner ad, builds the map, then starts
 * location tracking. Location fixes are stored in currentLocation and redraw the my-location
 * markers kept in markers. The screen finishes with RESULT_MAP_CODE either when back is pressed,
 * which clears the custom alarm, or when the observed alarm place becomes null.
 */
package pe.velsatro.android.ui.retencion

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import ads.AdCallbacks
import ads.AdsEnabled
import m9.MapUtils
import toast.ToastUtils
import prefs.CustomAlarmPrefs
import prefs.ConfigPrefs
import pe.velsatro.android.CustomPlacePicker
import pe.velsatro.android.R
import pe.velsatro.android.firebaseBeans.Place
import pe.velsatro.android.ui.BaseActivity
import pe.velsatro.android.util.LocationListenerWithLifecycle
import pe.velsatro.android.util.LocationPermissions
import pe.velsatro.android.vo.LorroNoLatLng
import pe.velsatro.android.vo.maps.Marker
import pe.velsatro.android.vo.maps.SupportMapFragment
import bindings.RetAlarmaActivadaActivityBinding

class AlarmaActivadaActivity : BaseActivity() {

    private lateinit var binding: RetAlarmaActivadaActivityBinding
    private lateinit var mapFragment: SupportMapFragment
    private val mapFragmentTag = "mapFragmentTag"

    private lateinit var place: Place
    private var isOrigin: Boolean = false
    /**
     * Holds the pair returned by MapUtils.updateMyLocationMarker; each update passes the previous
     * pair back in and stores the new one.
     */
    private var markers: Pair<Marker?, Marker?> = Pair(null, null)

    private var adView: AdView? = null

    /**
     * Stays null until the first location result arrives; the my-location button checks for that.
     */
    private var currentLocation: Location? = null
    private lateinit var locationListener: LocationListenerWithLifecycle

    private val screenTag = "VerTDestAct"

    private fun initLocationTracking() {
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // A result with no last location is ignored, so the previous position and markers
                // are kept.
                val location = locationResult.lastLocation ?: return
                currentLocation = location
                mapFragment.getMapAsync { map ->
                    markers = MapUtils.updateMyLocationMarker(
                        com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude),
                        map,
                        markers.first,
                        markers.second,
                        this@AlarmaActivadaActivity,
                        "marker_my_location"
                    )
                }
            }
        }

        // Assigned before the permission block, which uses it to request real-time updates.
        locationListener = LocationListenerWithLifecycle(this, lifecycle)

        LocationPermissions.runWithPermission(this) {
            try {
                locationListener.updateStatus(
                    LocationListenerWithLifecycle.LocationStatus.REAL_TIME,
                    locationCallback
                )

            } catch (e: SecurityException) {
                // A SecurityException from updateStatus is caught, so the screen stays open
                // without live tracking and only shows a toast.
                ToastUtils.show("No hay permisos de ubicación", applicationContext)
            }
        }

        // Close the screen once the alarm place is cleared
        ConfigPrefs
            .getInstance()
            .getAlarmPlace()
            .observe(this) { place ->
                if (place == null) {
                    val intent = Intent()
                    // Uses the same result code as onBackPressed, so the caller gets the same
                    // result from both exits.
                    setResult(CustomPlacePicker.RESULT_MAP_CODE, intent)
                    finish()
                }
            }
    }

    private fun setupMap() {
        // Attaches mapFragment inside mapContainer under mapFragmentTag, before any getMapAsync
        // call in this class asks it for the map.
        pe.velsatro.android.vo.maps.Map.createMapFragment(
            this,
            binding.mapContainer.id,
            mapFragment,
            mapFragmentTag
        )

        val context = applicationContext
        mapFragment.getMapAsync { map ->
            map.uiSettings.setRotateGesturesEnabled(true)
            map.uiSettings.setZoomControlsEnabled(false)
            map.uiSettings.setMapToolbarEnabled(false)

            // The marker, the circle and the camera all use this one position built from the
            // place.
            val placePos = LorroNoLatLng(
                place.lat.toDouble(),
                place.lng.toDouble()
            )

            map.addMarker(placePos, "aaa_alarm").setIcon(this, R.drawable.ic_destination_alarm_on)

            // The radius is read from ConfigPrefs when the map is ready, so the circle shows the
            // current setting rather than a value stored with the place.
            map.drawCircle(
                placePos,
                context.resources.getColor(R.color.r3CustomPointAlarmCircleColor),
                ConfigPrefs.getAlarmRadius(context)
            )

            // Centers on the alarm place at zoom 14.5; the my-location button later moves to the
            // user at a closer zoom of 16.
            map.moveCamera(
                placePos,
                14.5f
            )
        }
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener { view ->
            logEvent("btn", "btn_back")
            onBackPressed()
        }

        binding.btnMyLocation
            .setOnClickListener { view ->
                logEvent("btn", "btn_m_loc_alarm")
                mapFragment.getMapAsync { map ->
                    val location = currentLocation
                    // Before the first fix, pressing the button only shows a toast and the camera
                    // stays where it is.
                    if (location == null) {
                        ToastUtils.show("No hay ubicación aún", this)
                        return@getMapAsync
                    }

                    map.animateCamera(
                        LorroNoLatLng(location.latitude, location.longitude),
                        16f
                    )
                }
            }
    }

    override fun onBackPressed() {
        // Going back turns the alarm off rather than only leaving the screen; the toast tells the
        // user so.
        CustomAlarmPrefs.clearCustomAlarm(applicationContext)
        ToastUtils.show("Al retroceder, acabas de desactivar la alarma 🚨", applicationContext)
        val intent = Intent()
        setResult(CustomPlacePicker.RESULT_MAP_CODE, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ret_alarma_activada_activity)

        mapFragment = SupportMapFragment(this)

        // Needs a Place under EXTRA_PLACE; if the extra is missing, the cast fails and onCreate
        // throws.
        place = intent.getSerializableExtra("EXTRA_PLACE") as Place
        isOrigin = intent.getBooleanExtra("EXTRA_IS_ORIGIN", false)

        // The null check keeps a second banner from being created and attached to adContainer.
        if (adView == null && AdsEnabled.enabled) {
            adView = AdCallbacks.createBanner(
                this,
                "ca-app-pub-0000000000000000/0000000000"
            )
            AdCallbacks.attachBanner(binding.adContainer, adView)
        }

        // The map is set up before tracking starts, so location callbacks find the fragment
        // already attached.
        setupMap()
        initLocationTracking()
        setupHook()
        setupClickListeners()

    }

    private fun setupHook() {
    }
}
