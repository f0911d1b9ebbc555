/*
 * Turns a taxi company constant into its logo and display name, and formats prices kept as integer
 * cents into text for display.
 */
package pe.velsatro.android.vo;

import java.util.Locale;

import pe.velsatro.android.R;

/**
 * The taxi options as shown to the user: each company's logo and name, and prices in soles.
 */
public class DrawableTaxiOption {

    public static DrawableTaxiCompany getDrawableTaxiCompany(TaxiCompany taxiCompany) {
        switch (taxiCompany) {
            case QAY:
                return new DrawableTaxiCompany(R.drawable.taxi_logo_qay, "Qay");
            case MOVILPE:
                return new DrawableTaxiCompany(R.drawable.taxi_logo_movilpe, "MovilPe");
            // Every constant other than the first two lands here, so a new constant shows this
            // logo until it gets its own case. A null company throws NullPointerException from the
            // switch.
            default:
                return new DrawableTaxiCompany(R.drawable.taxi_logo_nexus, "Nexus");
        }
    }

    /**
     * 1250 cents gives "S/. 12.50".
     */
    public static String getFormattedPriceText(int priceInCents) {
        // Dividing by 100d gives a double, so the cents are kept, and %.2f rounds to two places: 5
        // cents gives "S/. 0.05". Locale.US keeps the decimal separator a dot on every device.
        return String.format(Locale.US, "S/. %.2f", priceInCents / 100d);
    }
}
