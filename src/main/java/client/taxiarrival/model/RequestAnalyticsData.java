/*
 * Collects four string identifiers and a list of strings named apps under snake_case JSON keys
 * such as device_id_hashed, with getters, void setters and chaining methods. The list can be
 * replaced whole or grown one item at a time, and equals, hashCode and toString cover all five
 * fields.
 */
package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RequestAnalyticsData {
  @SerializedName("device_id_hashed")
  private String deviceIdHashed = null;

  @SerializedName("onesignal_id")
  private String onesignalId = null;

  @SerializedName("user_id")
  private String userId = null;

  @SerializedName("instance_id")
  private String instanceId = null;

  /**
   * Stays null until apps, setApps or addAppsItem sets it, so callers of getApps must handle null.
   */
  @SerializedName("apps")
  private List<String> apps = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  /**
   * Get apps
   * @return apps
  **/
  public List<String> getApps() {
    return apps;
  }
    /**
     * Creates an ArrayList on first use so items can be appended when the list is null; later
     * calls append in call order and keep duplicates, so adding a twice yields [a, a].
     */
    public RequestAnalyticsData addAppsItem(String appsItem) {
    if (this.apps == null) {
      this.apps = new ArrayList<>();
    }
    this.apps.add(appsItem);
    return this;
  }

  /**
   * Stores the caller's list reference rather than a copy, so later changes by the caller show
   * here; if that list is unmodifiable, such as one from List.of, a following addAppsItem throws
   * UnsupportedOperationException.
   */
  public RequestAnalyticsData apps(List<String> apps) {
    this.apps = apps;
    return this;
  }

  public RequestAnalyticsData deviceIdHashed(String deviceIdHashed) {
    this.deviceIdHashed = deviceIdHashed;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestAnalyticsData requestAnalyticsData = (RequestAnalyticsData) o;
    // List.equals is order-sensitive and a null list never equals an empty one, so [a, b] differs
    // from [b, a] and an instance with apps unset differs from one holding an empty list.
    return Objects.equals(this.deviceIdHashed, requestAnalyticsData.deviceIdHashed) &&
        Objects.equals(this.onesignalId, requestAnalyticsData.onesignalId) &&
        Objects.equals(this.userId, requestAnalyticsData.userId) &&
        Objects.equals(this.instanceId, requestAnalyticsData.instanceId) &&
        Objects.equals(this.apps, requestAnalyticsData.apps);
  }

  
  /**
   * Get deviceIdHashed
   * @return deviceIdHashed
  **/
  public String getDeviceIdHashed() {
    return deviceIdHashed;
  }
    /**
   * Get instanceId
   * @return instanceId
  **/
  public String getInstanceId() {
    return instanceId;
  }
    /**
   * Get onesignalId
   * @return onesignalId
  **/
  public String getOnesignalId() {
    return onesignalId;
  }
    /**
   * Get userId
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }
    @Override
  public int hashCode() {
    return Objects.hash(deviceIdHashed, onesignalId, userId, instanceId, apps);
  }

  public RequestAnalyticsData instanceId(String instanceId) {
    this.instanceId = instanceId;
    return this;
  }

  public RequestAnalyticsData onesignalId(String onesignalId) {
    this.onesignalId = onesignalId;
    return this;
  }

  
  /**
   * Set apps
   * @param apps
  **/
  public void setApps(List<String> apps) {
    this.apps = apps;
  }

  /**
   * Set deviceIdHashed
   * @param deviceIdHashed
  **/
  public void setDeviceIdHashed(String deviceIdHashed) {
    this.deviceIdHashed = deviceIdHashed;
  }

  /**
   * Set instanceId
   * @param instanceId
  **/
  public void setInstanceId(String instanceId) {
    this.instanceId = instanceId;
  }

  /**
   * Set onesignalId
   * @param onesignalId
  **/
  public void setOnesignalId(String onesignalId) {
    this.onesignalId = onesignalId;
  }

  /**
   * Set userId
   * @param userId
  **/
  public void setUserId(String userId) {
    this.userId = userId;
  }


  @Override
  public String toString() {
    // The list prints through its own toString, such as [x, y] for an ArrayList, and a null list
    // prints as null.
    return "class RequestAnalyticsData {\n" +
        "    deviceIdHashed: " + toIndentedString(deviceIdHashed) + "\n" +
        "    onesignalId: " + toIndentedString(onesignalId) + "\n" +
        "    userId: " + toIndentedString(userId) + "\n" +
        "    instanceId: " + toIndentedString(instanceId) + "\n" +
        "    apps: " + toIndentedString(apps) + "\n" +
        "}";
  }

  /**
   * Chaining counterpart of setUserId, working like the other chaining methods.
   */
  public RequestAnalyticsData userId(String userId) {
    this.userId = userId;
    return this;
  }
}
