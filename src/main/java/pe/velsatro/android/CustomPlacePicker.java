/*
 * Lets the user pick a place, such as a destination or an origin, and hands it back to the calling
 * activity through setResult and finish. Text of three or more characters waits for an 800 ms
 * pause, then matches routes locally and geocodes addresses on a background task. Shorter text
 * shows favorites from Firebase, recent searches from local storage and a strip of realtime route
 * shortcuts. Taps on favorites, recents and suggestions go through returnSelectedPlace, which
 * either encodes the next action in resultActionType or sets an alarm; route, bike, custom and map
 * choices return their own result codes. onStart connects the location client, whose onConnected
 * fills the current-location label, attaches the favorites listener and reloads recents; onStop
 * detaches the listener and disconnects.
 */
package pe.velsatro.android;

import home.LocationHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import base.BaseActivity2;

import org.quaroria.api.model.Leg;
import org.quaroria.util.RouteDetails;

import pe.velsatro.android.customViews.DisableableScrollListView;
import pe.velsatro.android.customViews.RightButtonAutoCompleteTextView;
import pe.velsatro.android.customViews.TextViewLatoBold;
import pe.velsatro.android.customViews.TextViewLatoLight;
import pe.velsatro.android.entities.GeocoderSource;
import pe.velsatro.android.entities.RecentSearchLocal;
import pe.velsatro.android.entities.RecentSearchesLocal;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.vo.firebase.RecentSearch;
import pe.velsatro.android.model.Route;
import pe.velsatro.android.model.Server;
import pe.velsatro.android.util.AlarmHelper;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.AppUtils;
import pe.velsatro.android.util.ActivityUtils;
import pe.velsatro.android.util.CustomAddress;
import pe.velsatro.android.util.GeocoderLocator;
import pe.velsatro.android.util.MapIconUtils;
import pe.velsatro.android.util.LocationPermissions;
import pe.velsatro.android.util.RecentSearchStorage;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.util.SearchMatcher;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.vo.BtnType;
import pe.velsatro.android.vo.FSPlace;
import pe.lorrono.pelias.Pelias;
import pe.lorrono.pelias.gson.Feature;

import retrofit2.Call;
import retrofit2.Response;

import adapters.FavoritesAdapter2;
import adapters.RecentSearchesAdapter;
import adapters.SuggestionsAdapter;

import ads.AdCallbacks;

import prefs.ConfigPrefs;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import bindings.RetCustomPlacePickerBinding;
import bindings.RetItemBusRtBinding;
import bindings.RetItemBusRtQuestionBinding;

import tasks.GoogleGeocodeTask;

import toast.ToastUtils;

/**
 * Acts as the click listener for all three adapters, so each tap lands in onFavoriteClicked,
 * onRecentSearchClicked or onSuggestionClicked with a position and a BtnType. It is also the
 * connection callback of the location client, which is what fills the current-location label.
 */
public class CustomPlacePicker extends BaseActivity2
                            implements FavoritesAdapter2.FavoriteClickListener,
                                        RecentSearchesAdapter.RecentSearchClickListener,
                                        SuggestionsAdapter.SuggestionClickListener,
                                        FavoritesAdapter2.FavoriteListener,
                                        GoogleApiClient.ConnectionCallbacks {

    /**
     * Inflated by setContentView in onCreate; gives typed access to views that are not looked up
     * with findViewById, such as the headers, progress bar and realtime strip.
     */
    private RetCustomPlacePickerBinding binding;

    /**
     * Result codes sent besides RESULT_OK. RESULT_ROUTE_CODE carries an ID extra and
     * RESULT_CUSTOM_CODE a resultServiceId. RESULT_BIKE_CODE carries only a label.
     * RESULT_MAP_CODE, also sent on back press, carries no extras.
     */
    public static int RESULT_ROUTE_CODE = 2;
    public static int RESULT_CUSTOM_CODE = 3;
    public static int RESULT_BIKE_CODE = 4;
    public static int RESULT_MAP_CODE = 6;

    private FavoritesAdapter2 favoritesAdapter;
    private RecentSearchesAdapter recentSearchesAdapter;
    private SuggestionsAdapter suggestionsAdapter;

    /**
     * Created in onCreate on the main thread; searchAddresses runs on a background thread, so it
     * posts its toasts through this handler.
     */
    private Handler mainHandler;

    private LinearLayout routesContainer;

    private GoogleApiClient googleApiClient;

    private DisableableScrollListView favoritesList;
    private DisableableScrollListView recentSearchesList;
    private RecyclerView suggestionsRecycler;

    /**
     * Counts the active favorites in the latest snapshot and is reset on each onDataChange, so it
     * decides both the header visibility and which favorites overflow.
     */
    private int favoriteCount;

    private FrameLayout showMoreFavoritesButton;
    private FrameLayout showMoreRecentButton;
    /**
     * Active favorites beyond FAVORITES_VISIBLE_LIMIT, kept in snapshot order until the show-more
     * button appends them to the adapter.
     */
    private List<Place> overflowFavorites = new ArrayList<>();

    /**
     * With the value 2, the third and later active favorites go to overflowFavorites instead of
     * the adapter.
     */
    private static int FAVORITES_VISIBLE_LIMIT = 2;

    /**
     * Debounces searching: each text change removes the pending runnable before posting a new one.
     */
    private Handler searchHandler;
    private LinearLayout defaultSection;
    private LinearLayout suggestionsLayout;
    private LinearLayout recentSearchesLayout;
    private LinearLayout favoritesLayout;
    private LinearLayout routesLayout;

    private RightButtonAutoCompleteTextView inputField;

    /**
     * Filled by UiUtils.loadRoutes in onCreate and read by loadRoutes and showRouteMatches. Being
     * copy-on-write, its iterations walk a snapshot and do not throw
     * ConcurrentModificationException if the list changes meanwhile.
     */
    private CopyOnWriteArrayList<Route> routes = new CopyOnWriteArrayList<>();
    /**
     * Schedules the one delayed retry of loadRoutes; onDestroy clears its callbacks.
     */
    private Handler mainHandler2 = new Handler();

    /**
     * Keys of active favorites in snapshot order, visible ones first and then overflow. Show-more
     * appends overflow in the same order, so index i here matches adapter position i, which
     * onFavoriteClicked relies on.
     */
    private ArrayList<String> favoriteKeys;

    /**
     * Kept so onStop can remove the listener; both are null while no listener is attached.
     */
    private Query favoritesQuery;
    private ValueEventListener favoritesListener;

    private Context appContext;

    /**
     * Read from the EXTRA_IS_ORIGIN intent extra, false when absent.
     */
    private boolean isOrigin;

    /**
     * Static, so the throttle holds across instances of this activity. Example: after a toast at 0
     * ms, a call at 1000 ms gives a gap of 1000 < 2500 and shows nothing, while one at 2600 ms
     * shows a toast.
     */
    private static Date lastToastTime;
    private static long TOAST_INTERVAL_MS = 2500;

    /**
     * Handed to invokeCallback from onStart.
     */
    private AtomicBoolean isStarted = new AtomicBoolean(false);

    /**
     * Both the show-more button and the header are hidden first, so they stay hidden when there is
     * no user id or no active favorite. The listener is persistent: onDataChange rebuilds
     * everything on each change until onStop removes it.
     */
    private void loadFavorites()
    {
        showMoreFavoritesButton.setVisibility(View.GONE);
        binding.favoritesHeader.setVisibility(View.GONE);
        String userId = AppInitializer.getUserId();
        if (userId != null) {
            favoritesQuery = AppInitializer.getFavorites(userId);
            favoritesListener = favoritesQuery.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot fbSnapshot) {
                    // The adapter, keys and overflow are emptied before rebuilding, so a repeated
                    // snapshot does not duplicate entries.
                    favoritesAdapter.clear();
                    favoriteKeys.clear();
                    overflowFavorites.clear();
                    favoritesAdapter.notifyDataSetChanged();
                    Iterable<DataSnapshot> snapshots = fbSnapshot.getChildren();
                    Log.d("CustomPlacePicker", "Favorites snapshot gotten");
                    favoriteCount = 0;
                    boolean hasOverflow = false;
                    for (DataSnapshot snapshot :
                            snapshots) {
                        Place favoritePlace = snapshot.getValue(Place.class);
                        Log.d("CustomPlacePicker", "fav: " + favoritePlace.toString() + favoritePlace.getName());
                        // only insert favorites with status "a"
                        if (favoritePlace.getStatus().equals("a")) {
                            Log.d("CustomPlacePicker", "inserted");
                            favoriteCount++;

                            // Example with the limit of 2: active favorites A, B and C put A and B
                            // in the adapter and C in overflow, while favoriteKeys holds the keys
                            // of A, B and C in that order.
                            if (favoriteCount > FAVORITES_VISIBLE_LIMIT) {
                                overflowFavorites.add(favoritePlace);
                                favoriteKeys.add(snapshot.getKey());
                                hasOverflow = true;
                            } else {
                                favoritesAdapter.add(favoritePlace);
                                favoriteKeys.add(snapshot.getKey());
                                favoritesAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The header shows when at least one favorite is active, even if all of them
                    // fit without overflow.
                    if (favoriteCount > 0) {
                        binding.favoritesHeader.setVisibility(View.VISIBLE);
                    }

                    // The click listener is set again on each snapshot. It appends the overflow in
                    // stored order and then hides the button, so adapter positions stay aligned
                    // with favoriteKeys.
                    if (hasOverflow) {
                        showMoreFavoritesButton.setVisibility(View.VISIBLE);
                        showMoreFavoritesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (Place place :
                                        overflowFavorites) {
                                    favoritesAdapter.add(place);
                                    favoritesAdapter.notifyDataSetChanged();
                                }
                                showMoreFavoritesButton.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Single-method callback that invokeCallback runs.
     */
    public interface ActionCallback {
        void onComplete();
    }
    /**
     * Calls onComplete only when a callback is given; with null it does nothing.
     */
    public static void invokeCallback(@Nullable ActionCallback callback, Activity activity, AtomicBoolean isStarted) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Rebuilds the realtime strip from AppInitializer.getRealTimeRoutes. Each id inflates a row
     * and is matched against routes. A row whose id matches no route stays inflated with no label,
     * icon load or click handler. A question row that opens the no-GPS form is always appended
     * last.
     */
    private void loadRoutes()
    {
        List<String> routesRaw = AppInitializer.getRealTimeRoutes();
        binding.realtimeRoutes.removeAllViews();

        for (String uRoute :
                routesRaw) {
            // Stored ids use "__" where Route ids use ":", so an entry "A__B" is compared as "A:B"
            // against route.getId().
            uRoute = uRoute.replace("__", ":");
            RetItemBusRtBinding routeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.ret_item_bus_rt, binding.realtimeRoutes, true);
            ImageView ivMi = routeBinding.ivRouteIcon;

            for (Route route :
                    routes) {
                if (route.getId().equals(uRoute)) {
                    // The icon URL helper and the name formatter both take a Leg, so one is built
                    // from the route's names and description.
                    Leg leg = new Leg();
                    leg.routeShortName = route.getShortName();
                    leg.routeLongName = route.getLongName();
                    leg.routeDesc = route.getRouteDesc();
                    List<String> iconUrl = UiUtils.getRouteIconUrls(leg, MapIconUtils.iconTypes[0]);
                    // When no URL is found, Glide is not called and the row keeps the image from
                    // its layout.
                    if (iconUrl.size() > 0) {
                        com.bumptech.glide.Glide.with(this)
                                .load(iconUrl.get(0))
                                .listener(MapIconUtils.iconListener(ivMi, false, this, true))
                                .placeholder(R.drawable.mi_no_found)
                                .error(R.drawable.img_no_encontrada)
                                .transform(new CenterCrop(), new RoundedCorners(AppUtils.dpToPx(this, 10)))
                                .into(ivMi);
                    }

                    String routeName = AppUtils.formatRouteName(leg.routeShortName, leg.routeLongName, this);
                    String routeAgencie = "";
                    String routeAgencieRef = "";
                    // The label reads name, newline, alias, then agency in parentheses. A missing
                    // alias or agency leaves that part empty, e.g. "Name\n (Agency)" or
                    // "Name\nAlias ()".
                    RouteDetails routeDetails = RouteDetails.getRouteDetailsFromDesc(leg.routeDesc);
                    if (!TextUtils.isEmpty(routeDetails.getAlias())) {
                        routeAgencie = routeDetails.getAlias();
                    }
                    if (route.getAgencyName() != null) {
                        routeAgencieRef = route.getAgencyName();
                    }
                    routeBinding.tvRouteLabel.setText(routeName +"\n"+ routeAgencie +" ("+ routeAgencieRef+")");
                    routeBinding.getRoot().setOnClickListener(v -> onRouteClicked(leg, route, v));
                    // Only the first route with a matching id fills the row.
                    break;
                }
            }
        }
        RetItemBusRtQuestionBinding routeQuestionBinding = DataBindingUtil
                .inflate(LayoutInflater.from(this), R.layout.ret_item_bus_rt_question, binding.realtimeRoutes, true);
        routeQuestionBinding.getRoot().setOnClickListener(v -> openNoGpsForm(v));
    }

    /**
     * Returns null when the client has no fix, or when location permission is missing and the
     * SecurityException is caught.
     */
    private Location getLastKnownLocation()
    {
        Location lastLocation = null;
        try {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }
        catch(SecurityException e) {
            e.printStackTrace();
        }
        return lastLocation;
    }

    /**
     * Runs inside the search AsyncTask's doInBackground, which is why its toasts go through
     * mainHandler. It returns GeocoderLocator's list, which may be null, and it returns null when
     * TMApp has no server. Both branches share the lastToastTime throttle.
     */
    private ArrayList<CustomAddress> searchAddresses(String location)
    {
        final Context finalContext = getApplicationContext();
        Server server = TMApp.getServer();
        if (server != null) {
            ArrayList<CustomAddress> addresses = GeocoderLocator.search(finalContext, server, location.toString());
            // The connectivity toast appears only when the geocoder returned null and no internet
            // is reported; a null result with internet returns quietly.
            if (addresses == null && !AccessChecker.isInternetAvailable()) {
                    Date currentTime = new Date();
                    long diffToLastToast = Long.MAX_VALUE;
                    if (lastToastTime != null) {
                        diffToLastToast = currentTime.getTime() - lastToastTime.getTime();
                    }
                    if (diffToLastToast >= TOAST_INTERVAL_MS) {
                        lastToastTime = currentTime;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // On SDK level 25 the toast is skipped, but the throttle time has
                                // already been updated.
                                if (Build.VERSION.SDK_INT != 25) {
                                    Toast.makeText(finalContext, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
            }
            return addresses;
        } else {
            // With no server, a long restart toast is throttled the same way and the search yields
            // null.
            Date currentTime = new Date();
            long diffToLastToast = Long.MAX_VALUE;
            if (lastToastTime != null) {
                diffToLastToast = currentTime.getTime() - lastToastTime.getTime();
            }
            if (diffToLastToast >= TOAST_INTERVAL_MS) {
                lastToastTime = currentTime;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(finalContext, R.string.please_restart_app, Toast.LENGTH_LONG).show();
                    }
                });
            }
            return null;
        }
    }

    /**
     * Called before each finish that follows a user choice, so the soft keyboard does not stay up
     * over the caller.
     */
    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    /**
     * Returns the route id under RESULT_ROUTE_CODE with RESULT_ROUTE_EXTRA_FROM_REALTIME true; a
     * tap on a typed-search match in showRouteMatches sends the same extras with false.
     */
    private void onRouteClicked(Leg leg, Route route, View v) {
        trackButton("btn_rt_atc_" + leg.routeShortName);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ID", route.getId());
        resultIntent.putExtra("resultType", "Ruta");
        resultIntent.putExtra("RESULT_ROUTE_EXTRA_FROM_REALTIME", true);
        setResult(RESULT_ROUTE_CODE, resultIntent);
        hideKeyboard();
        finish();
    }

    /**
     * Opens the no-GPS web form in WebViewActivity; this activity stays open behind it.
     */
    private void openNoGpsForm(View v) {
        trackButton("btn_la_ruta_q_b_no_gps");
        String url = "http://forms.example/view/?NO_GPS_FORM_TOKEN=__userId#!/forms/NO_GPS_FORM_ID";
        WebViewActivity.open(this, url);
    }

    /**
     * Shows a hint to long-press a point on the map, then returns RESULT_MAP_CODE with no extras
     * so the caller can switch to map picking.
     */
    private void onMapSearchClicked(View v) {
        trackButton("btn_buscar_en_mapa");
        ToastUtils.show("Mantén apretado un punto/lugar en el mapa \uD83D\uDDFA\uFE0F", appContext);
        Intent resultIntent = new Intent();
        setResult(RESULT_MAP_CODE, resultIntent);
        hideKeyboard();
        finish();
    }

    private void openPlaceNotFoundForm(View v) {
        trackButton("btn_no_sale_el_lugar");
        String url = "http://forms.example/view/?PLACE_NOT_FOUND_FORM_TOKEN=__userId#!/forms/PLACE_NOT_FOUND_FORM_ID";
        WebViewActivity.open(this, url);
    }

    /**
     * Runs after connect() in onStart succeeds. With a last location, it reverse-geocodes it off
     * the main thread and writes the result into the label. With no location, the label keeps the
     * My_current_location text set in onCreate.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Location lastLocation = getLastKnownLocation();
        if (lastLocation != null) {
            new AsyncTask<LatLng, Void, Address>() {
                @Override
                protected Address doInBackground(LatLng... params) {
                    try {
                        double lat = params[0].latitude;
                        double lng = params[0].longitude;
                        // When the source is GOOGLE, the platform Geocoder is tried first. Pelias
                        // is used when the source is something else, or as a fallback when Google
                        // returned an empty list or threw. Example: Google returns no address, so
                        // needsFallback is true and Pelias reverse is queried for one result.
                        boolean useGoogle = GeocoderLocator.getSource() == GeocoderSource.GOOGLE;
                        boolean needsFallback = false;

                        if (useGoogle) {
                            try {
                                Geocoder geocoder = new Geocoder(CustomPlacePicker.this);
                                List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
                                if (addressList.size() > 0) {
                                    return addressList.get(0);
                                }
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            needsFallback = true;
                        }

                        if (!useGoogle || needsFallback) {
                            Call<pe.lorrono.pelias.gson.Result> call = new Pelias().getService().getReverse(lat, lng, 1);
                            try {
                                Response<pe.lorrono.pelias.gson.Result> response = call.execute();
                                if (response.isSuccessful()) {
                                    List<Feature> features = response.body().getFeatures();
                                    if (features.size() > 0) {
                                        Feature feature = features.get(0);
                                        Address res = new Address(appContext.getResources().getConfiguration().locale);
                                        res.setAddressLine(0, feature.properties.name);
                                        return res;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // Any other failure ends with null, and onPostExecute then leaves the
                        // label unchanged.
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Address address) {
                    if (address != null) {
                        String street = "";
                        String department = "";
                        if (address.getMaxAddressLineIndex() >= 0) {
                            street = address.getAddressLine(0);
                        }
                        if (address.getMaxAddressLineIndex() >= 1) {
                            department = address.getAddressLine(1);
                            if (!TextUtils.isEmpty(department)) {
                                street += ", " + department;
                            }
                        }
                        binding.tvCurrentLocation.setText(street);
                    }
                }
            }.execute(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }



    /**
     * The order of setup matters. Views and inputField must be assigned before
     * setSearchSectionVisible, which calls into both. routes must be filled before loadRoutes
     * reads them. favoriteKeys must exist before onStart runs loadFavorites.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ret_custom_place_picker);
        isOrigin = getIntent().getBooleanExtra("EXTRA_IS_ORIGIN", false);

        appContext = getApplicationContext();

        TMApp mTMApp = (TMApp) getApplication();

        // Location Services client with this activity as its connection callback; onStart connects
        // it and onStop disconnects it.
        googleApiClient = new GoogleApiClient.Builder(CustomPlacePicker.this)
                .enableAutoManage(CustomPlacePicker.this, null)
                .addConnectionCallbacks(CustomPlacePicker.this)
                .addApi(LocationServices.API).build();

        mainHandler = new Handler();
        searchHandler = new Handler();
        recentSearchesLayout = (LinearLayout) findViewById(R.id.llRecentSearches);
        favoritesLayout = (LinearLayout) findViewById(R.id.llFavorites);
        suggestionsLayout = (LinearLayout) findViewById(R.id.llSuggestions);
        routesLayout = (LinearLayout) findViewById(R.id.llRoutes);
        routesContainer = (LinearLayout) findViewById(R.id.linearRoutes);
        routesLayout.setVisibility(View.GONE);
        showMoreFavoritesButton = (FrameLayout)findViewById(R.id.flShowMoreFavs);
        showMoreRecentButton = (FrameLayout)findViewById(R.id.flShowMoreRc);

        favoritesList = (DisableableScrollListView)findViewById(R.id.lvContentFavorites);
        recentSearchesList = (DisableableScrollListView)findViewById(R.id.lvContentRecentSearches);
        favoritesList.setScrollEnabled(false);
        recentSearchesList.setScrollEnabled(false);
        suggestionsRecycler = (RecyclerView)findViewById(R.id.rvSuggestions);
        suggestionsRecycler.setHasFixedSize(true);
        suggestionsRecycler.setLayoutManager(new LinearLayoutManager(CustomPlacePicker.this));
        // The suggestions adapter gets the current server and this activity as its click listener;
        // taps come back through onSuggestionClicked.
        suggestionsAdapter = new SuggestionsAdapter(CustomPlacePicker.this, R.layout.ret_item_auto_complete, TMApp.getServer(),this);
        suggestionsRecycler.setAdapter(suggestionsAdapter);

        // Fills routes so that loadRoutes further down and the typed-search matching can read
        // them.
        UiUtils.loadRoutes(routes, this);

        inputField = (RightButtonAutoCompleteTextView)findViewById(R.id.etInput);
        // With a threshold of 3 and a drop-down height of 0, the built-in drop-down never shows;
        // suggestions appear in the RecyclerView instead.
        inputField.setThreshold(3);
        inputField.dismissDropDown();
        inputField.setDropDownHeight(0);
        inputField.showButton();

        // initial status
        defaultSection = binding.defaultContent;
        setSearchSectionVisible(true);
        suggestionsLayout.setVisibility(View.GONE);
        binding.tvMinCharsHint.setVisibility(View.GONE);

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-derives what is visible. Empty text shows the recent section. 1 to
                // 2 characters show the default section and the length hint. 3 or more hide the
                // default section and schedule a search. Example: "ab" shows the hint, while "abc"
                // triggers a search 800 ms after the last keystroke.
                final String query = s.toString();

                boolean shouldShowPrevious = TextUtils.isEmpty(query);
                setSearchSectionVisible(shouldShowPrevious);

                if (query.length() >= 3) {
                    defaultSection.setVisibility(View.GONE);
                    suggestionsLayout.setVisibility(View.VISIBLE);

                    // Clearing pending callbacks means only the last text within 800 ms is
                    // searched; typing "abc" then "abcd" within that window runs one search, for
                    // "abcd".
                    searchHandler.removeCallbacksAndMessages(null);
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Route matching runs on the main thread before the address lookup
                            // starts, so matching routes can show while addresses are still
                            // loading.
                            showRouteMatches(query.toLowerCase());
                            new AsyncTask<String, Void, Void>() {
                                // Set in doInBackground and read in onPostExecute on the main
                                // thread. A null result leaves the adapter's previous addresses in
                                // place, but the content is shown again.
                                ArrayList<CustomAddress> results;
                                @Override
                                protected Void doInBackground(String... strings) {
                                    String query = strings[0];
                                    results = searchAddresses(query);
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);
                                    // The spinner is hidden whether or not results arrived.
                                    binding.pbSearching.setVisibility(View.GONE);
                                    binding.suggestionsContent.setVisibility(View.VISIBLE);
                                    if (results != null) {
                                        suggestionsAdapter.setAddresses(results);
                                        suggestionsAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    binding.pbSearching.setVisibility(View.VISIBLE);
                                    binding.suggestionsContent.setVisibility(View.GONE);
                                }
                            }.execute(query);
                        }
                    }, 800);
                } else {
                    //if the input has less than 3 characters then show the default section and hide suggestions and routes
                    defaultSection.setVisibility(View.VISIBLE);
                    suggestionsLayout.setVisibility(View.GONE);
                    // Clears typed-search route rows so they do not reappear when the text grows
                    // back to 3 characters before a new search finishes.
                    routesContainer.removeAllViews();
                    routesLayout.setVisibility(View.GONE);
                }

                if (query.length() >= 1 && query.length() <= 2) {
                    binding.tvMinCharsHint.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMinCharsHint.setVisibility(View.GONE);
                }

                // Short-query options are shown for 0 to 2 characters and hidden from 3 on.
                if (query.length() >= 0 && query.length() <= 2) {
                    binding.shortQueryOptions.setVisibility(View.VISIBLE);
                } else {
                    binding.shortQueryOptions.setVisibility(View.GONE);
                }
            }
        });

        // Favorites and recents use list adapters with this activity as click listener;
        // favoriteKeys is created here, before loadFavorites runs in onStart.
        favoritesAdapter = new FavoritesAdapter2(getApplicationContext(), R.layout.ret_item_auto_complete, this, this);
        favoriteKeys = new ArrayList<>();
        favoritesList.setAdapter(favoritesAdapter);
        recentSearchesAdapter = new RecentSearchesAdapter(getApplicationContext(), R.layout.ret_item_auto_complete, this);
        recentSearchesList.setAdapter(recentSearchesAdapter);

        binding.tvCurrentLocation.setText(R.string.My_current_location);
        // Choosing the current location returns RESULT_OK with an empty intent, unlike place
        // picks, which carry a place extra.
        binding.currentLocationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                hideKeyboard();
                finish();
            }
        });

        loadRoutes();
        // If no routes were loaded at creation, loadRoutes is retried once after 3000 ms; there is
        // no further retry.
        if (routes.size() == 0) {
            mainHandler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRoutes();
                }
            }, 3000
            );
        }

        binding.btnSearchOnMap.setOnClickListener(v -> onMapSearchClicked(v));
        binding.btnPlaceNotFound.setOnClickListener(v -> openPlaceNotFoundForm(v));
    }

    /**
     * Needs a last known location as the alarm's start. With none, it shows a toast and the
     * activity stays open. Otherwise it starts the custom alarm toward the place, shows the alarm
     * interstitial and returns RESULT_OK with resultActionType 1.
     */
    private void finishWithAlarmPlace(Location lastKnownLocation, Place place, String resultType) {
        Location lastLocation = lastKnownLocation;
        if (lastLocation == null) {
            ToastUtils.show("No se encontró ubicación reciente, inténtalo desde el mapa por favor", getApplicationContext());
        } else {
            LatLng desLatLng = new LatLng(place.getLat(), place.getLng());

            Context context = getApplicationContext();
            ConfigPrefs.startCustomAlarm(context, lastLocation, desLatLng, place.getName());
            AdCallbacks.showInterstitial(CustomPlacePicker.this, AdCallbacks.ALARM, null);

            Intent result = new Intent();
            result.putExtra("place", place);
            result.putExtra("resultType", resultType);
            result.putExtra("resultActionType", 1);
            setResult(Activity.RESULT_OK, result);
            hideKeyboard();
            finish();
        }
    }

    /**
     * Pushes the search under a new child key of the user's recent-searches node. It does nothing
     * when the reference is null, and the outcome is only logged.
     */
    private void saveRecentSearch(String locationString) {
        DatabaseReference mFirebaseDatabase = AppInitializer.getRecentSearchesRef();
        RecentSearch recentSearch = new RecentSearch(locationString);

        if (mFirebaseDatabase != null) {
            mFirebaseDatabase.push().setValue(recentSearch, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(@Nullable DatabaseError databaseError, DatabaseReference databaseReference) {
                    if (databaseError != null) {
                        Log.e("RecentSearch", databaseError.toString());
                    } else {
                        Log.i("RecentSearch", "Succesfully written recent search: " + recentSearch.getGooglePlaceId());
                    }
                }
            });
        }
    }

    private void returnSelectedPlace(Place place, BtnType trigger, String resultType, String favoriteKey) {
        // resultActionType tells the caller what to do with the place: 0 for BUSCAR, 3 for WHOLE,
        // and 1 after an alarm is saved in finishWithAlarmPlace.
        if (trigger == BtnType.BUSCAR) {
            Intent data = new Intent();
            data.putExtra("place", place);
            data.putExtra("resultType", resultType);
            data.putExtra("resultActionType", 0);
            data.putExtra("FS_PLACE", new FSPlace(place.getName(), place.getLat(), place.getLng()));
            // As for WHOLE, only favorites carry a key.
            if (favoriteKey != null) {
                data.putExtra("favoriteKey", favoriteKey);
            }
            setResult(RESULT_OK, data);
            hideKeyboard();
            finish();
        } else if (trigger == BtnType.WHOLE) {
            Intent data = new Intent();
            data.putExtra("place", place);
            data.putExtra("resultType", resultType);
            data.putExtra("resultActionType", 3);
            data.putExtra("FS_PLACE", new FSPlace(place.getName(), place.getLat(), place.getLng()));
            if (favoriteKey != null) {
                data.putExtra("favoriteKey", favoriteKey);
            }
            setResult(RESULT_OK, data);
            hideKeyboard();
            finish();
        } else if (trigger == BtnType.ALARMA) {
            if (TMApp.alarmHelperEnabled) {
                AlarmHelper.createAlarm(this, new LatLng(place.getLat(), place.getLng()), place.getName());
            } else if (TMApp.alarmsSupported) {
                // The location is read before the permission request, so the value used is the one
                // known at tap time.
                final Location lastKnownLocation = LocationHolder.tracker.getLastLocation();
                LocationPermissions.runWithPermission(this, () -> finishWithAlarmPlace(lastKnownLocation, place, resultType));
            } else {
                ToastUtils.show(R.string.alarm_not_available_in_your_device, getApplicationContext());
            }
        }
    }

    /**
     * Each text field is sanitized and cut to 99 characters before logging. Any exception is
     * swallowed, so an analytics failure cannot stop the selection that follows.
     */
    private void logSuggestionClicked(CustomAddress address, String googlePlaceId) {
        try {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("id", ActivityUtils.truncate(SafeStrings.sanitize(googlePlaceId), 99));
            analyticsBundle.putString("name", ActivityUtils.truncate(SafeStrings.sanitize(address.getName()), 99));
            analyticsBundle.putString("address", ActivityUtils.truncate(SafeStrings.sanitize(address.getAddressText()), 99));
            analyticsBundle.putFloat("lat", (float)address.getLatitude());
            analyticsBundle.putFloat("lon", (float)address.getLongitude());

            Analytics.logEvent("suggestion_clicked", analyticsBundle);
        } catch(Exception  e) {
        }

    }

    /**
     * Shows at most two matching routes. SearchMatcher returns pairs whose second value is an
     * index into routes. The section is hidden when there are no matches or the first pair's first
     * value is 0, though the rows are still added to the container.
     */
    private void showRouteMatches(String term) {
        if (null == routes) {
            return;
        }
        String lowerCaseTerm = term.toLowerCase();

        routesContainer.removeAllViews();
        ArrayList<Pair<Integer, Integer>> matches = SearchMatcher.match(lowerCaseTerm, routes);
        // Caps the rows: 5 matches give 2 rows, and 1 match gives 1.
        int totalItems = matches.size() > 2 ? 2 : matches.size();

        for (int i = 0; i < totalItems; i++) {
            int position = matches.get(i).second;
            Route route = routes.get(position);
            View item_route = LayoutInflater.from(routesContainer.getContext()).inflate(R.layout.r3_item_route_completed, routesContainer, false);
            TextView tvName = (TextViewLatoBold) item_route.findViewById(R.id.tvAutoCompletedName);
            TextView tvDistance = (TextViewLatoLight) item_route.findViewById(R.id.tvAutoCompletedDistrict);
            ImageView ivBus = item_route.findViewById(R.id.ivBus);
            tvName.setText(route.getAgencyName());
            tvDistance.setText(route.getShortName());
            UiUtils.loadRouteIcon(ivBus, this, null, false, route);

            item_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackButton("btn_atc_route_" + route.getShortName());
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ID", route.getId());
                    resultIntent.putExtra("resultType", "Ruta");
                    resultIntent.putExtra("RESULT_ROUTE_EXTRA_FROM_REALTIME", false);
                    setResult(RESULT_ROUTE_CODE, resultIntent);
                    hideKeyboard();
                    finish();
                }
            });
            routesContainer.addView(item_route);
        }
        routesLayout.setVisibility(matches.isEmpty() || matches.get(0).first == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Toggles only the recent-searches header and list. The input's drawables are removed only
     * when the section is shown, and showButton runs on every call.
     */
    private void setSearchSectionVisible(boolean value) {
        inputField.showButton();
        int visibility = value ? View.VISIBLE : View.GONE;
        if (value) {
            inputField.removeDrawables();
        }
        binding.recentSearchesHeader.setVisibility(visibility);
        recentSearchesLayout.setVisibility(visibility);
    }

    /**
     * The bounds check uses the adapter's current count, so an overflow favorite can be tapped
     * only after show-more added it. Its key comes from favoriteKeys at the same position.
     */
    @Override
    public void onFavoriteClicked(int position, BtnType trigger) {
        trackButton("btn_au_fav_cho_" + trigger.name());
        if (favoritesAdapter.getCount() > position) {
            Place place = favoritesAdapter.getItem(position);
            if (place != null) {
                returnSelectedPlace(place, trigger, "Favorito", favoriteKeys.get(position));
            }
        }
    }

    /**
     * A suggestion ends in one of three ways. A cycleway returns RESULT_BIKE_CODE. An address with
     * a service id returns RESULT_CUSTOM_CODE. Any other address is resolved, recorded and
     * returned as a place.
     */
    @Override
    public void onSuggestionClicked(int position, BtnType trigger) {
        trackButton("btn_sug_chosen_" + trigger.name());
        if (suggestionsAdapter.getItemCount() > position) {
            CustomAddress address = suggestionsAdapter.getAddress(position);
            if (address != null) {
                if (address.isCycleway()) {
                    Intent got = new Intent();
                    got.putExtra("resultLabel", address.getMaxAddressLineIndex() != -1 ? address.getAddressLine(0) : "");
                    got.putExtra("resultType", "Ciclovías");
                    setResult(RESULT_BIKE_CODE, got);
                    hideKeyboard();
                    finish();
                } else if (address.getServiceId() != null) {
                    Intent got = new Intent();
                    got.putExtra("resultServiceId", address.getServiceId());
                    got.putExtra("resultLabel", address.getMaxAddressLineIndex() != -1 ? address.getAddressLine(0) : "");
                    got.putExtra("resultType", "Personalizado");
                    setResult(RESULT_CUSTOM_CODE, got);
                    hideKeyboard();
                    finish();
                } else {

                    String googlePlaceId = "";

                    // A first line containing this phrase, while the server region is Lima, gets
                    // fixed coordinates. That case skips Google details, analytics and
                    // recent-search recording.
                    if ( address.getAddressLine(0).toLowerCase().contains("mistura feria gastronomica") &&
                            TMApp.getServer() != null &&
                            TMApp.getServer().getRegion().equals("Lima")) {

                        address.setLatitude(-12.102587);
                        address.setLongitude(-77.065274);

                    } else {
                        if (address.getGooglePlaceId() != null) {
                            googlePlaceId = address.getGooglePlaceId();
                            // The Google details task is started and then waited on with get() on
                            // the main thread, so the UI blocks until it returns. If it throws,
                            // the original address is kept. The id handed to the task is raw,
                            // while the key used below gets a "google:" prefix, e.g. "abc" becomes
                            // "google:abc".
                            AsyncTask<String, Integer, CustomAddress> mTasks = new GoogleGeocodeTask(getApplicationContext(), address);
                            String placeId = googlePlaceId;
                            googlePlaceId = ("google:" + googlePlaceId);
                            try {
                                address = mTasks.execute(placeId).get();
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        } else if (address.getSourceId() != null) {
                            googlePlaceId = address.getSourceId();
                        }

                        // Log suggestion clicked
                        logSuggestionClicked(address, googlePlaceId);

                        // The same place key is written to the user's recent searches and, as a
                        // server timestamp, under a new child of that place's node.
                        String reference = AppInitializer.getPlaceKey(googlePlaceId);

                        saveRecentSearch(reference);

                        AppInitializer.getPlacesRef()
                                .child(reference)
                                .push()
                                .setValue(ServerValue.TIMESTAMP);


                        // Local recents are deduplicated by latitude and longitude concatenated as
                        // a string. For example, lat -12.1 and lng -77.0 give "-12.1-77.0", so
                        // picking the same coordinates again replaces the older entry with a fresh
                        // lastUsed.
                        RecentSearchesLocal recentSearchesLocal = RecentSearchStorage.load();
                        Map<String, RecentSearchLocal> searches = new HashMap<>(15);
                        for (RecentSearchLocal recentSearchLocal : recentSearchesLocal.list) {
                            searches.put(recentSearchLocal.place.getLat() + "" + recentSearchLocal.place.getLng(), recentSearchLocal);
                        }
                        RecentSearchLocal newSearch = new RecentSearchLocal();
                        newSearch.lastUsed = System.currentTimeMillis();
                        newSearch.place = UiUtils.toPlace(address);
                        searches.put(newSearch.place.getLat() + "" + newSearch.place.getLng(), newSearch);
                        int objectsLimit = 30;
                        // When the map exceeds 30 entries, the single entry with the smallest
                        // lastUsed is removed. One eviction per pick keeps a store of at most 30
                        // at 30.
                        if (searches.size() > objectsLimit) {
                            long minTime = Long.MAX_VALUE;
                            String elementKey = "";
                            for (Map.Entry<String, RecentSearchLocal> item :
                                    searches.entrySet()) {
                                if (minTime > item.getValue().lastUsed) {
                                    minTime = item.getValue().lastUsed;
                                    elementKey = item.getKey();
                                }
                            }
                            searches.remove(elementKey);
                        }
                        // The HashMap does not keep order, so the saved list is unordered; onStart
                        // sorts it by lastUsed before display.
                        recentSearchesLocal.list.clear();
                        recentSearchesLocal.list.addAll(searches.values());
                        RecentSearchStorage.save(recentSearchesLocal);

                    }
                    // A zero in either coordinate shows the latLonNotFound toast and drops that
                    // row from the suggestions.
                    if (address.getLongitude() == 0 || address.getLatitude() == 0) {
                        Toast.makeText(this, R.string.latLonNotFound, Toast.LENGTH_LONG).show();
                        suggestionsAdapter.notifyItemRemoved(position);
                        suggestionsAdapter.addresses.remove(position);
                    }
                    // A place is returned only when both coordinates are present and not both
                    // zero. It is built with status "a" and type "Google Place", and carries no
                    // favorite key.
                    if (address.hasLatitude() && address.hasLongitude() && (address.getLatitude() != 0 || address.getLongitude() != 0)) {
                        String suggestionAddressTitle = address.getMaxAddressLineIndex() != -1 ? address.getAddressLine(0) : "";
                        String addressSubtitle = address.getSubtitle(false);

                        if (addressSubtitle == null) {
                            addressSubtitle = "";
                        }
                        Double lat = address.getLatitude();
                        Double lng = address.getLongitude();

                        returnSelectedPlace(new Place(suggestionAddressTitle, addressSubtitle, "", lat, lng, "a"), trigger, "Google Place", null);
                    }
                }
            }
        }
    }

    /**
     * Records the pick remotely as a "lat,lng" string, e.g. "-12.1,-77.0", then returns the stored
     * place with type "Búsqueda Reciente".
     */
    @Override
    public void onRecentSearchClicked(int position, BtnType trigger) {
        trackButton("btn_rec_sea_" + trigger.name());
        if (recentSearchesAdapter.getCount() > position) {
            Place place = recentSearchesAdapter.getItem(position);
            if (place != null) {
                saveRecentSearch(place.getLat() + "," + place.getLng());
                returnSelectedPlace(place, trigger, "Búsqueda Reciente", null);
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Forwards a RESULT_OK result for request code 398 as this activity's own result, with the
     * same place, type, favorite key and action type extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 398 && resultCode == Activity.RESULT_OK) {
            Intent result = new Intent();
            Place place = (Place)data.getSerializableExtra("place");
            int resultActionType = data.getIntExtra("resultActionType", 0);
            String resultType = data.getStringExtra("resultType");
            String favoriteKey = data.getStringExtra("favoriteKey");
            // A resultActionType of 2 keeps this activity open; any other value is passed on and
            // finishes it.
            if (resultActionType != 2) {
                result.putExtra("place", place);
                result.putExtra("resultType", resultType);
                result.putExtra("favoriteKey", favoriteKey);
                result.putExtra("resultActionType", resultActionType);
                setResult(Activity.RESULT_OK, result);
                hideKeyboard();
                finish();
            }
        }
    }

    /**
     * The client is connected before super.onStart so onConnected can refresh the label. Favorites
     * are then attached again, since onStop removed them, and recents are rebuilt from local
     * storage, newest first.
     */
    @Override
    protected void onStart() {
        googleApiClient.connect();
        super.onStart();

        invokeCallback(null, this, isStarted);

        AppInitializer.registerActivity(this);

        loadFavorites();

        recentSearchesAdapter.clear();
        recentSearchesAdapter.notifyDataSetChanged();
        RecentSearchesLocal recentSearchesLocal = RecentSearchStorage.load();
        // Sorts by lastUsed descending: values 100, 300 and 200 are shown as 300, 200, 100.
        Collections.sort(recentSearchesLocal.list, new Comparator<RecentSearchLocal>() {
            @Override
            public int compare(RecentSearchLocal o1, RecentSearchLocal o2) {
                if (o1.lastUsed < o2.lastUsed) {
                    return 1;
                } else if (o1.lastUsed > o2.lastUsed) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        for (RecentSearchLocal recentSearchLocal :
                recentSearchesLocal.list) {
            recentSearchesAdapter.add(recentSearchLocal.place);
            recentSearchesAdapter.notifyDataSetChanged();
        }

        // The alarm ad is preloaded only when alarm ads are enabled; the place-picker ad is always
        // preloaded.
        if (TMApp.alarmAdsEnabled)  {
            AdCallbacks.preload(CustomPlacePicker.this, AdCallbacks.ALARM);
        }
        AdCallbacks.preload(CustomPlacePicker.this, AdCallbacks.PLACE_PICKER);

    }
    /**
     * Back returns RESULT_MAP_CODE, the same code as the map-search button.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        setResult(RESULT_MAP_CODE, data);
        hideKeyboard();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending route retry so it cannot run after the activity is destroyed.
        mainHandler2.removeCallbacksAndMessages(null);
    }

    /**
     * On each pause, Firebase disk persistence is switched off for the database AppInitializer
     * returns, when there is one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        FirebaseDatabase fbPresence = AppInitializer.getDatabase();
        if (fbPresence != null) {
            fbPresence.setPersistenceEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The listener is removed before the fields are cleared. Because onStart attaches a new one
     * each time, this keeps snapshot callbacks from piling up across stop and start cycles.
     */
    @Override
    protected void onStop() {
        if (favoritesQuery != null && favoritesListener != null) {
            favoritesQuery.removeEventListener(favoritesListener);
        }
        favoritesQuery = null;
        favoritesListener = null;
        googleApiClient.disconnect();
        super.onStop();
    }
}
