/*
 * A report that adds a card number. Its static check returns the first message the user must act
 * on, or CORRECT_REPORT when nothing is missing.
 */
package pe.velsatro.android.vo.firebase.report;

/**
 * A problem with a transport card, such as a charge or a recharge that went wrong.
 */
public class CardReport extends BaseReport {

    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * The card number and a description of the problem are needed.
     */
    public static String getValidateReporteMsj(CardReport report) {
        // The order of the checks decides which message is shown first: a report missing both the
        // card number and the comment gets the card number message.
        if (isEmpty(report.getCardNumber())) {
            return "Ingresa el número de tu tarjeta";
        }
        if (isEmpty(report.getComment())) {
            return "Cuéntanos qué pasó con tu tarjeta";
        }
        return CORRECT_REPORT;
    }
}
