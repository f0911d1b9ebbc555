/*
 * Plain fields with no behaviour; a default instance has null routes and alarm_activated_time 0,
 * which reads as never activated.
 */
package pe.velsatro.android.entities.arpunavigation;

/**
 * The navigation the Flutter side and the native itinerary map share: the Flutter route and the
 * native screen being shown, and when the alarm was activated (0: never).
 */
public class ArpuNavigation {
    public String flutter_route;
    public String native_activity;
    public long alarm_activated_time;
}
