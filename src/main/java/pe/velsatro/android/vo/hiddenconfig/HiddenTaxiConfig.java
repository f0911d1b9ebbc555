/*
 * One switch, off by default, since a boolean field starts false.
 */
package pe.velsatro.android.vo.hiddenconfig;

/**
 * Taxi settings of the hidden configuration screen.
 */
public class HiddenTaxiConfig {
    public boolean enableTaxi;
}
