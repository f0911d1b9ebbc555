/*
 * Checks the long-queue report screen. Submitting with no transport line chosen is refused.
 * Tapping the line tagged CorredorRojo and submitting then writes one LongQueue report.
 */
package pe.velsatro.android.ui.report.line;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.vo.firebase.report.LongQueue;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LineActivityTest {

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
    }

    @Test
    public void needsALineThenSendsTheTappedTransportType() throws Exception {
        LineActivity screen = ReportScreens.openFromTheHub(R.id.btnReportLine, LineActivity.class);
        ReportScreens.refused(screen, R.id.submitButton, "Elige la línea de transporte");

        ((ViewGroup) screen.findViewById(R.id.transportTypeContainer))
                .findViewWithTag(LongQueue.TransportType.CorredorRojo).performClick();
        // The line was found by its tag, which is the LongQueue.TransportType constant itself,
        // inside transportTypeContainer.
        screen.findViewById(R.id.submitButton).performClick();
        TestSupport.idle();

        LongQueue report = ReportScreens.sent(screen, LongQueue.class);
        // The type is stored as the constant's name string.
        assertEquals("CorredorRojo", report.getTransportType());
        // The longitude comes from the device fix set in signedInWithAFix.
        assertEquals(ReportScreens.LNG, report.getLng(), 1e-9);
    }
}
