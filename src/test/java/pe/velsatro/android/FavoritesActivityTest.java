/*
 * Checks the favorites flow end to end for a signed-in user. Places are saved through
 * AppInitializer, the main screen opens the favorites screen from its drawer, and only the entries
 * saved with status "a" are listed there. Choosing one starts MyActivity again and finishes the
 * favorites screen. Handing that intent back to the still-running main activity must move its map
 * camera to the chosen place. Sign-in comes before saving, and saving comes before any screen is
 * built, so the data is already there when the screens start.
 */
package pe.velsatro.android;

import android.content.Intent;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pe.velsatro.android.util.AppInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Test
    public void theUsersActiveFavoritesAreListedAndChoosingOneZoomsTheMainMapToIt() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // Signing in matters here: with nobody signed in, the drawer's Favoritos item opens the
        // login screen instead, as MyActivityTest checks.
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        // Saved as the place picker saves them; "d" is one the user took off the list.
        AppInitializer.saveFavorite("Casa", "Av. José Larco 101", "", -12.1211, -77.0297, "a", null);
        AppInitializer.saveFavorite("Trabajo viejo", "", "", -12.05, -77.03, "d", null);
        AppInitializer.saveFavorite("Larcomar", "Malecón de la Reserva 610", "", -12.1318, -77.0307, "a", null);
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity main = controller.get();
        TestSupport.drawerItem(main, "Favoritos").performClick();
        // The favorites screen is built from the intent MyActivity actually started, so it gets
        // whatever extras that screen passes.
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, TestSupport.nextStarted(main)).setup().get();
        TestSupport.idle();

        ListView list = favorites.findViewById(R.id.lvFavorites);
        // Of the three saves, the one marked "d" is left out, which leaves two rows with
        // "Larcomar" at position 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Larcomar", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        Intent back = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(favorites.isFinishing());

        // The intent goes to the existing controller, so the same MyActivity instance receives it
        // as a new intent and its map is the one read below.
        controller.newIntent(back);
        TestSupport.idle();
        // camera returns {latitude, zoom} of the last camera move, so the map must end at the
        // chosen favorite's latitude at zoom 17.
        assertEquals(-12.1318, MyActivityTest.camera(main)[0], 1e-9);
        assertEquals(17, MyActivityTest.camera(main)[1], 0);
    }
}
