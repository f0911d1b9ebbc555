/*
 * Four public string fields, all null until set. Nothing here fills or checks them.
 */
package pe.velsatro.android.vo.analytics;

/**
 * What identifies this app install in the "app_instance_info" event.
 */
public class AppInstanceInfo {
    public String device_id_hashed;
    public String onesignal_id;
    public String phone_number;
    public String instance_id;
}
