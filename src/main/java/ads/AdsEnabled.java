/*
 * A single mutable static flag that AdCallbacks reads before every load and show.
 */
package ads;

/**
 * Whether the app shows ads; the Flutter side switches it (channel method "set_show_ads").
 */
public class AdsEnabled {
    public static boolean enabled = true;
}
