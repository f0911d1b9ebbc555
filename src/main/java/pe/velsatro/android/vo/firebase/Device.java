/*
 * Describes one device as a bean: a uid, a few identifier strings, NFC, carrier and CPU facts, and
 * a map of Boolean flags keyed by String. Each value is reached through a getter and setter pair.
 */
package pe.velsatro.android.vo.firebase;

import java.util.Map;

public class Device {
    private String uid;
    /**
     * A Boolean wrapper, so it can be null when the value was never set.
     */
    private Boolean hasNfc;
    private String fcmToken;
    /**
     * The map is stored and returned as the same reference, with no copy, so changes made through
     * it show in this object.
     */
    private Map<String, Boolean> hasApp;
    private String carrier;
    private String cpuAbi;
    private String onesignalId;

    public String getCarrier() {
        return carrier;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public Map<String, Boolean> getHasApp() {
        return hasApp;
    }

    public Boolean getHasNfc() {
        return hasNfc;
    }

    public String getOnesignalId() {
        return onesignalId;
    }

    public String getUid() {
        return uid;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setHasApp(Map<String, Boolean> hasApp) {
        this.hasApp = hasApp;
    }

    public void setHasNfc(Boolean hasNfc) {
        this.hasNfc = hasNfc;
    }

    public void setOnesignalId(String onesignalId) {
        this.onesignalId = onesignalId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves every field null, for mappers that fill it through setters.
     */
    public Device() {
    }

    /**
     * Parameters follow field declaration order.
     */
    public Device(String uid, Boolean hasNfc, String fcmToken, Map<String, Boolean> hasApp, String carrier, String cpuAbi, String onesignalId) {
        this.uid = uid;
        this.hasNfc = hasNfc;
        this.fcmToken = fcmToken;
        this.hasApp = hasApp;
        this.carrier = carrier;
        this.cpuAbi = cpuAbi;
        this.onesignalId = onesignalId;
    }
}
