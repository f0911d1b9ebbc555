/*
 * Checks the taxi report, reached from the taxi screen rather than from the hub. An empty comment
 * is refused. A filled comment is written only after the confirmation dialog's button is pressed.
 */
package pe.velsatro.android.ui.report.taxi;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.ui.taxi.TaxiActivity;
import pe.velsatro.android.vo.firebase.report.TaxiReport;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportTaxiActivityTest {

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
    }

    @Test
    public void theTaxiScreensReportButtonOpensItAndAConfirmedReportIsSent() throws Exception {
        TaxiActivity taxi = Robolectric.buildActivity(TaxiActivity.class).setup().get();
        // Idling runs work TaxiActivity posted during start before the report button is clicked.
        TestSupport.idle();
        taxi.findViewById(R.id.reportButton).performClick();
        Intent next = TestSupport.nextStarted(taxi);
        assertEquals(ReportTaxiActivity.class.getName(), next.getComponent().getClassName());
        // Building from the intent TaxiActivity started carries any extras it added into the
        // report screen.
        ReportTaxiActivity screen = Robolectric.buildActivity(ReportTaxiActivity.class, next).setup().get();
        ReportScreens.refused(screen, R.id.submitButton, "Cuéntanos qué pasó en tu viaje");

        ((TextView) screen.findViewById(R.id.commentInput)).setText("El conductor tomó otra ruta");
        screen.findViewById(R.id.submitButton).performClick();
        // With a comment filled, submitting shows a dialog instead of writing. The latest shown
        // dialog is taken to be that confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        // The write and the finish follow the confirm click, so idling is needed before sent
        // checks them.
        TestSupport.idle();

        TaxiReport report = ReportScreens.sent(screen, TaxiReport.class);
        assertEquals("El conductor tomó otra ruta", report.getComment());
    }
}
