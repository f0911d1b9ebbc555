package pe.velsatro.android.ui.report.map_error;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.vo.FSPlace;
import pe.velsatro.android.vo.firebase.report.MapError;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportMapErrorActivityTest {

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
    }

    @Test
    public void needsAPlaceAndACommentThenSendsThePickedPlace() throws Exception {
        ReportMapErrorActivity screen = ReportScreens.openFromTheHub(R.id.btnReportMapError, ReportMapErrorActivity.class);
        ReportScreens.refused(screen, R.id.submitButton, "Elige el lugar donde está el error");

        ((ViewGroup) screen.findViewById(R.id.placeTypeContainer)).findViewWithTag("0").performClick();
        FSPlace picked = new FSPlace();
        picked.setFirstLine("Av. Arequipa 1200");
        picked.setLat(-12.08);
        picked.setLon(-77.03);
        screen.onActivityResult(3333, Activity.RESULT_OK, new Intent().putExtra("FS_PLACE", picked));
        ReportScreens.refused(screen, R.id.submitButton, "Cuéntanos cuál es el error del mapa");

        ((TextView) screen.findViewById(R.id.commentInput)).setText("La calle no existe");
        screen.findViewById(R.id.submitButton).performClick();
        TestSupport.idle();

        MapError report = ReportScreens.sent(screen, MapError.class);
        assertEquals("Av. Arequipa 1200", report.getPlace().getFirstLine());
        assertEquals(-12.08, report.getPlace().getLat(), 1e-9);
        assertEquals(0, report.getMyLocation());
        assertEquals("La calle no existe", report.getComment());
        assertEquals(ReportScreens.LAT, report.getLat(), 1e-9);
    }
}
