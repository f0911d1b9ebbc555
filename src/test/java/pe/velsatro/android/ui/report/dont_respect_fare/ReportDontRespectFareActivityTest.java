/*
 * Checks the fare-complaint report. The route is required first and the comment second. The
 * written DontRespectFare must carry the route id from the route search's answer, plus the comment
 * and the plate.
 */
package pe.velsatro.android.ui.report.dont_respect_fare;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.vo.firebase.report.DontRespectFare;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportDontRespectFareActivityTest {

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
    }

    @Test
    public void needsARouteAndACommentThenSendsTheSearchedRoutesId() throws Exception {
        ReportDontRespectFareActivity screen = ReportScreens.openFromTheHub(R.id.btnReportDontRespectFare, ReportDontRespectFareActivity.class);
        ReportScreens.refused(screen, R.id.submitButton, "Elige la ruta del bus");

        // The route search's answer is handed to onActivityResult under request code 3666, without
        // running the search screen. The screen must accept it under that code for the route id to
        // reach the report.
        screen.onActivityResult(3666, Activity.RESULT_OK, ReportScreens.routeSearchResult());
        // The refusal message moves from the route to the comment, which shows the checks run in
        // that order.
        ReportScreens.refused(screen, R.id.submitButton, "Cuéntanos qué pasó con la tarifa");

        ((TextView) screen.findViewById(R.id.commentInput)).setText("Cobran S/ 3 a escolares");
        ((TextView) screen.findViewById(R.id.busPlateInput)).setText("ABC-123");
        screen.findViewById(R.id.submitButton).performClick();
        TestSupport.idle();

        DontRespectFare report = ReportScreens.sent(screen, DontRespectFare.class);
        // The id is the ROUTE_ID extra, "1:120", not the short name "120".
        assertEquals("1:120", report.getRoute_id());
        assertEquals("Cobran S/ 3 a escolares", report.getComment());
        assertEquals("ABC-123", report.getBusPlate());
    }
}
