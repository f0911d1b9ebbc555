/*
 * The constant names are what the channel sends, so renaming one changes the call the Flutter side
 * receives.
 */
package pe.velsatro.android.vo.toflutter;

/**
 * The methods the app invokes on the Flutter side; the name is the channel method's name.
 */
public enum Method {
    SPLASH_NAV_LOGIC,
    NAV_WITH_GIVEN_ROUTE,
    NAV_TO_ROUTE_MAIN_TEST,
    NAV_TO_PT_ALARM_ACTIVATION
}
