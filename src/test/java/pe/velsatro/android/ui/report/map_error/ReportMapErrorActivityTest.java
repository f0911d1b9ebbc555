/*
 * Checks the map-error report, including a real round trip through CustomPlacePicker. The place is
 * required before the comment. Tapping the option tagged "0" starts the picker for a result, and
 * the place chosen there is fed back through the shadow's receiveResult. The written MapError
 * keeps three things apart: the picked place, the comment and the device fix.
 */
package pe.velsatro.android.ui.report.map_error;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pe.velsatro.android.CustomPlacePicker;
import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.vo.firebase.report.MapError;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportMapErrorActivityTest {

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
    }

    @Test
    public void needsAPlaceAndACommentThenSendsThePlaceChosenInThePicker() throws Exception {
        ReportMapErrorActivity screen = ReportScreens.openFromTheHub(R.id.btnReportMapError, ReportMapErrorActivity.class);
        ReportScreens.refused(screen, R.id.submitButton, "Elige el lugar donde está el error");

        // The other place opens the place picker; the place searched and chosen there comes back.
        ((ViewGroup) screen.findViewById(R.id.placeTypeContainer)).findViewWithTag("0").performClick();
        // The picker must be started for a result rather than plainly; otherwise this returns null
        // and the next line fails.
        ShadowActivity.IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CustomPlacePicker.class.getName(), toPicker.intent.getComponent().getClassName());
        // 3333 is the request code the screen uses. receiveResult below sends the picker's result
        // back under it.
        assertEquals(3333, toPicker.requestCode);
        CustomPlacePicker picker = Robolectric.buildActivity(CustomPlacePicker.class, toPicker.intent).setup().get();
        // A query is typed and the first suggestion tapped; that sets the picker's result code and
        // intent, which are read from its shadow.
        TestSupport.type(picker, "kennedy");
        TestSupport.suggestion(picker, 0).performClick();
        // Passing the original intent lets the shadow match the pending request and call the
        // screen's onActivityResult.
        shadowOf(screen).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With the place set, the refusal moves on to the comment.
        ReportScreens.refused(screen, R.id.submitButton, "Cuéntanos cuál es el error del mapa");

        ((TextView) screen.findViewById(R.id.commentInput)).setText("La calle no existe");
        screen.findViewById(R.id.submitButton).performClick();
        TestSupport.idle();

        MapError report = ReportScreens.sent(screen, MapError.class);
        assertEquals("Parque Kennedy", report.getPlace().getFirstLine());
        assertEquals(-12.1211, report.getPlace().getLat(), 1e-9);
        assertEquals(-77.0297, report.getPlace().getLon(), 1e-9);
        // 0 matches the tag "0" of the option tapped above.
        assertEquals(0, report.getMyLocation());
        assertEquals("La calle no existe", report.getComment());
        // The report's own lat is the device fix, kept apart from the place's coordinates.
        assertEquals(ReportScreens.LAT, report.getLat(), 1e-9);
    }
}
