/*
 * Checks the bill-collector report. The route is required first, then at least one answered
 * question. The written ConflictingBillCollector must carry the route id and the full answer list.
 */
package pe.velsatro.android.ui.report.troubled_collector;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.vo.firebase.report.ConflictingBillCollector;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportTroubledCollectorActivityTest {

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
    }

    @Test
    public void needsARouteAndAnAnswerThenSendsTheSearchedRoutesIdAndTheAnswers() throws Exception {
        ReportTroubledCollectorActivity screen = ReportScreens.openFromTheHub(R.id.btnReportTroubledCollector, ReportTroubledCollectorActivity.class);
        // This screen submits with sendButton, not submitButton like the other report screens.
        ReportScreens.refused(screen, R.id.sendButton, "Elige la ruta del bus");

        // The route arrives as in the fare test, through onActivityResult with code 3666.
        screen.onActivityResult(3666, Activity.RESULT_OK, ReportScreens.routeSearchResult());
        ReportScreens.refused(screen, R.id.sendButton, "Responde al menos una pregunta sobre el cobrador");

        ((Spinner) screen.findViewById(R.id.spinner2)).setSelection(1);
        screen.findViewById(R.id.sendButton).performClick();
        TestSupport.idle();

        ConflictingBillCollector report = ReportScreens.sent(screen, ConflictingBillCollector.class);
        assertEquals("1:120", report.getRoute_id());
        // All 15 slots are kept. An unanswered question is stored as an empty string, as slot 0
        // shows.
        assertEquals(15, report.getAnswers().size());
        assertEquals("", report.getAnswers().get(0));
        assertEquals("Sí", report.getAnswers().get(1));
    }
}
