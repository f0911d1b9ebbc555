/*
 * Tests for CustomPlacePicker as opened from the main screen's destination field. They cover
 * search by name, the hint for short queries, the current location row, the favourites and recent
 * searches lists, and the two forms opened in a WebViewActivity. setUp signs out, removes "users"
 * and "places", selects the GOOGLE geocoder source and starts BackendStandIn with the application.
 * openFromTheMainScreen stores the main screen and the launch intent in fields, so
 * returnToTheMainScreen hands the picker's result back to that same main screen. Results are read
 * as the result code and intent extras set on the picker.
 */
package pe.velsatro.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import pe.velsatro.android.entities.GeocoderSource;
import pe.velsatro.android.entities.RecentSearchLocal;
import pe.velsatro.android.entities.RecentSearchesLocal;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.util.GeocoderLocator;
import pe.velsatro.android.util.RecentSearchStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomPlacePickerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by each openFromTheMainScreen call, so after a second call returnToTheMainScreen
     * targets the newer main screen.
     */
    private MyActivity main;
    private Intent toPicker;

    @Before
    public void setUp() throws Exception {
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference("users").removeValue();
        FirebaseDatabase.getInstance().getReference("places").removeValue();
        GeocoderLocator.setGeocoderSource(GeocoderSource.GOOGLE);
        BackendStandIn.start(app);
    }

    /** The main screen's destination field opens the picker. */
    private CustomPlacePicker openFromTheMainScreen() {
        main = Robolectric.buildActivity(MyActivity.class).setup().get();
        TestSupport.idle();
        main.findViewById(R.id.etDestination).performClick();
        // The field starts the picker for a result, so the intent is taken from the for-result
        // queue and kept to match the result later.
        toPicker = shadowOf(main).getNextStartedActivityForResult().intent;
        CustomPlacePicker picker = Robolectric.buildActivity(CustomPlacePicker.class, toPicker).setup().get();
        TestSupport.idle();
        return picker;
    }

    /** What the picker returned, handed to the main screen as the system does. */
    private void returnToTheMainScreen(CustomPlacePicker picker) {
        // receiveResult pairs the picker's code and intent with the original request, as the main
        // screen's onActivityResult would get them.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.idle();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvAutoCompleteTitle)).getText().toString();
    }

    /** A row of a place list (favourites, recent searches) as its adapter builds it. */
    private static View row(CustomPlacePicker picker, int list, int position) {
        ListView view = picker.findViewById(list);
        ListAdapter adapter = view.getAdapter();
        // The adapter is asked for a new view with none to recycle, so clicks on it reach the
        // listeners the adapter sets.
        return adapter.getView(position, null, view);
    }

    private static List<DataSnapshot> children(String path) {
        List<DataSnapshot> children = new ArrayList<>();
        // Copied into a list so records can be taken by position in the order the snapshot yields
        // them.
        for (DataSnapshot child : TestSupport.read(path).getChildren()) children.add(child);
        return children;
    }

    @Test
    public void aPlaceSearchedByNameBecomesTheDestinationAndARecentSearch() throws Exception {
        FirebaseAuth.getInstance().signIn("uid-ana", "ana@example.com", "Ana Quispe", "password");
        CustomPlacePicker picker = openFromTheMainScreen();
        // Eight letters pass the minimum length, and the first suggestion is the one under test.
        TestSupport.type(picker, "kennedy");
        View first = TestSupport.suggestion(picker, 0);
        assertEquals("Parque Kennedy", title(first));

        first.findViewById(R.id.btnAutoCompleteSearch).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        Place place = (Place) result.getSerializableExtra("place");
        assertEquals("Parque Kennedy", place.getName());
        assertEquals(-12.1211, place.getLat(), 1e-9);
        // The search button gives resultActionType 0, while tapping a suggestion row itself gives
        // 3 in the recent searches test.
        assertEquals(0, result.getIntExtra("resultActionType", -1));
        assertEquals("Google Place", result.getStringExtra("resultType"));
        // Kept on the device and pushed to the database.
        assertEquals("Parque Kennedy", RecentSearchStorage.load().list.get(0).place.getName());
        // The database's recent search keeps the place id, and the place itself is written under
        // places with that id as its key.
        assertEquals("google:lima:venue:parque-kennedy", children("users/uid-ana/recentSearches").get(0).child("googlePlaceId").getValue());
        assertTrue(TestSupport.read("places/google:lima:venue:parque-kennedy").exists());

        returnToTheMainScreen(picker);
        // Once the result is returned, the main screen's destination field shows the place's name.
        assertEquals("Parque Kennedy", ((TextView) main.findViewById(R.id.etDestination)).getText().toString());
    }

    @Test
    public void aTwoLetterSearchOnlyAsksForMoreLetters() throws Exception {
        CustomPlacePicker picker = openFromTheMainScreen();
        // Two letters show the hint, hide the suggestion list and leave its adapter empty.
        TestSupport.type(picker, "ke");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tvMinCharsHint).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.llSuggestions).getVisibility());
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.rvSuggestions)).getAdapter().getItemCount());
    }

    @Test
    public void theCurrentLocationIsNamedAndChoosingItReturnsNoPlace() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fine location permission and a fix let the picker name where the user stands.
        // waitFor polls until the label holds the expected name.
        TestSupport.standAt(TestSupport.fix(-12.1212, -77.0298));
        CustomPlacePicker picker = openFromTheMainScreen();
        TextView label = picker.findViewById(R.id.tvCurrentLocation);
        TestSupport.waitFor(() -> label.getText().toString().equals("Parque Kennedy"));

        picker.findViewById(R.id.currentLocationRow).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Choosing the current location returns OK with no place extra.
        assertNull(shadowOf(picker).getResultIntent().getSerializableExtra("place"));
    }

    @Test
    public void theUsersActiveFavouritesAreListedAndOneIsReturnedWithItsKey() throws Exception {
        FirebaseAuth.getInstance().signIn("uid-ana", "ana@example.com", "Ana Quispe", "password");
        String favorites = "users/uid-ana/favorites/";
        // Of four favourites, only the three whose last argument is "a" are listed. Two show at
        // first and all three after show more.
        FirebaseDatabase.getInstance().getReference(favorites + "home").setValue(new Place("Casa", "Jr. Huancavelica 120", "", -12.0489, -77.0370, "a"));
        FirebaseDatabase.getInstance().getReference(favorites + "old").setValue(new Place("Antiguo trabajo", "", "", -12.09, -77.05, "d"));
        FirebaseDatabase.getInstance().getReference(favorites + "study").setValue(new Place("Universidad", "Av. Universitaria", "", -12.0560, -77.0840, "a"));
        FirebaseDatabase.getInstance().getReference(favorites + "work").setValue(new Place("Trabajo", "Av. Larco 300", "", -12.1230, -77.0290, "a"));
        CustomPlacePicker picker = openFromTheMainScreen();
        ListView list = picker.findViewById(R.id.lvContentFavorites);
        assertEquals(2, list.getAdapter().getCount());

        picker.findViewById(R.id.flShowMoreFavs).performClick();
        assertEquals(3, list.getAdapter().getCount());
        View work = row(picker, R.id.lvContentFavorites, 2);
        assertEquals("Trabajo", title(work));
        work.findViewById(R.id.btnAutoCompleteSearch).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the favourite's database key, "work", along with its type and action.
        assertEquals("work", result.getStringExtra("favoriteKey"));
        assertEquals("Favorito", result.getStringExtra("resultType"));
        assertEquals(0, result.getIntExtra("resultActionType", -1));
    }

    @Test
    public void theRecentSearchesKeepTheThirtyLatestAndOneIsSearchedAgain() throws Exception {
        FirebaseAuth.getInstance().signIn("uid-ana", "ana@example.com", "Ana Quispe", "password");
        RecentSearchesLocal searches = new RecentSearchesLocal();
        searches.list = new ArrayList<>();
        // Thirty recent searches with lastUsed from 1000 to 1029, so "Lugar 0" is the oldest.
        for (int i = 0; i < 30; i++) {
            RecentSearchLocal search = new RecentSearchLocal();
            search.lastUsed = 1000 + i;
            search.place = new Place("Lugar " + i, "", "", -12.0 - i / 1000.0, -77.0, "a");
            searches.list.add(search);
        }
        RecentSearchStorage.save(searches);
        // After a Mapbox map the geocoder is Pelias.
        GeocoderLocator.setGeocoderSource(GeocoderSource.PELIAS);
        CustomPlacePicker picker = openFromTheMainScreen();
        TestSupport.type(picker, "suspiros");
        View bridge = TestSupport.suggestion(picker, 0);
        assertEquals("Puente de los Suspiros", title(bridge));
        // The suggestion row itself is clicked rather than its search button, giving
        // resultActionType 3.
        bridge.performClick();
        assertEquals(3, shadowOf(picker).getResultIntent().getIntExtra("resultActionType", -1));

        List<String> kept = new ArrayList<>();
        for (RecentSearchLocal search : RecentSearchStorage.load().list) kept.add(search.place.getName());
        // The new search makes thirty-one, and the store keeps thirty by dropping the oldest,
        // "Lugar 0".
        assertEquals(30, kept.size());
        assertFalse(kept.contains("Lugar 0"));
        assertTrue(kept.contains("Puente de los Suspiros"));

        // A fresh main screen and picker are opened, and the newest recent search is listed first.
        picker = openFromTheMainScreen();
        View latest = row(picker, R.id.lvContentRecentSearches, 0);
        assertEquals("Puente de los Suspiros", title(latest));
        latest.findViewById(R.id.btnAutoCompleteSearch).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Búsqueda Reciente", result.getStringExtra("resultType"));
        assertEquals(0, result.getIntExtra("resultActionType", -1));
        // A recent search is returned without favoriteKey, unlike a favourite.
        assertFalse(result.hasExtra("favoriteKey"));
        Place place = (Place) result.getSerializableExtra("place");
        List<DataSnapshot> pushed = children("users/uid-ana/recentSearches");
        // Here the newest pushed record, the last one read, stores the returned place's latitude
        // and longitude joined by a comma as its googlePlaceId.
        assertEquals(place.getLat() + "," + place.getLng(), pushed.get(pushed.size() - 1).child("googlePlaceId").getValue());
    }

    @Test
    public void theTwoFormsOpenInTheAppWithTheUsersId() throws Exception {
        FirebaseAuth.getInstance().signIn("uid-ana", "ana@example.com", "Ana Quispe", "password");
        CustomPlacePicker picker = openFromTheMainScreen();
        List<String> opened = new ArrayList<>();
        ViewGroup realtime = picker.findViewById(R.id.realtimeRoutes);
        // The last child of realtimeRoutes opens one form, and btnPlaceNotFound opens the other.
        realtime.getChildAt(realtime.getChildCount() - 1).performClick();
        picker.findViewById(R.id.btnPlaceNotFound).performClick();
        // Drains every started activity, skips those that are not WebViewActivity, and builds each
        // page to read the URL its WebView loaded.
        for (Intent next; (next = shadowOf(picker).getNextStartedActivity()) != null; ) {
            if (!WebViewActivity.class.getName().equals(next.getComponent().getClassName())) continue;
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            opened.add(shadowOf(view).getLastLoadedUrl());
        }
        assertEquals(2, opened.size());
        // Each form URL carries the signed-in user's uid as the value of its token parameter.
        assertTrue(opened.toString(), String.join(" ", opened).contains("?NO_GPS_FORM_TOKEN=uid-ana#"));
        assertTrue(opened.toString(), String.join(" ", opened).contains("?PLACE_NOT_FOUND_FORM_TOKEN=uid-ana#"));
    }
}
