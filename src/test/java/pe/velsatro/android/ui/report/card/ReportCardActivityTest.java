/*
 * Checks that the card report screen refuses a submit that lacks the card number, even when a
 * comment is filled. Once the number is entered, it must write one CardReport carrying both the
 * number and the comment.
 */
package pe.velsatro.android.ui.report.card;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.vo.firebase.report.CardReport;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportCardActivityTest {

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
    }

    @Test
    public void needsTheCardNumberAndACommentThenSendsThem() throws Exception {
        ReportCardActivity screen = ReportScreens.openFromTheHub(R.id.btnReportCard, ReportCardActivity.class);
        ((TextView) screen.findViewById(R.id.commentInput)).setText("No me cargaron el saldo");
        // Only the comment is filled here, so the card-number message shows that field is checked
        // on its own.
        ReportScreens.refused(screen, R.id.submitButton, "Ingresa el número de tu tarjeta");

        ((TextView) screen.findViewById(R.id.cardNumberInput)).setText(" 4000123412341234 ");
        screen.findViewById(R.id.submitButton).performClick();
        TestSupport.idle();

        CardReport report = ReportScreens.sent(screen, CardReport.class);
        assertEquals("4000123412341234", report.getCardNumber());
        assertEquals("No me cargaron el saldo", report.getComment());
    }
}
