/*
 * Checks the report navigation end to end under Robolectric. A signed-in user taps the main
 * screen's "Reportar" drawer item, and the started intent must target ReportActivity. The hub is
 * then built from that same intent. Each of the hub's six buttons is clicked in turn, and the
 * screen it starts is compared with the screen at the same index.
 */
package pe.velsatro.android.ui.report;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.MyActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.card.ReportCardActivity;
import pe.velsatro.android.ui.report.dont_respect_fare.ReportDontRespectFareActivity;
import pe.velsatro.android.ui.report.line.LineActivity;
import pe.velsatro.android.ui.report.map_error.ReportMapErrorActivity;
import pe.velsatro.android.ui.report.taxi.ReportTaxiActivity;
import pe.velsatro.android.ui.report.troubled_collector.ReportTroubledCollectorActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void theMainScreensReportItemOpensTheHubWhichOffersEveryReportScreen() throws Exception {
        // Signing in before MyActivity is built means the main screen starts with a current user.
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        TestSupport.drawerItem(main, "Reportar").performClick();
        Intent toHub = TestSupport.nextStarted(main);
        assertEquals(ReportActivity.class.getName(), toHub.getComponent().getClassName());
        ReportActivity hub = Robolectric.buildActivity(ReportActivity.class, toHub).setup().get();

        // The two arrays are paired by index: button i must open screens[i]. Reordering one
        // without the other breaks the test.
        int[] buttons = {R.id.btnReportMapError, R.id.btnReportDontRespectFare, R.id.btnReportTroubledCollector,
                R.id.btnReportLine, R.id.btnReportCard, R.id.btnReportTaxi};
        Class<?>[] screens = {ReportMapErrorActivity.class, ReportDontRespectFareActivity.class,
                ReportTroubledCollectorActivity.class, LineActivity.class, ReportCardActivity.class, ReportTaxiActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            // nextStarted is read after every click, so each button's intent is checked on its
            // own, in order.
            assertEquals(screens[i].getName(), TestSupport.nextStarted(hub).getComponent().getClassName());
        }
    }
}
