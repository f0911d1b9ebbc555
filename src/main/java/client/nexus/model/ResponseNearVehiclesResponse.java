/*
 * Describes one nearby vehicle as a mutable object that Gson binds to same-named JSON keys: a
 * driver id, a position given as Float lon and lat, a Joda DateTime fecActUbicacion and a Float
 * rotation. The chainable methods and the void setters write the same five fields, and equals,
 * hashCode and toString each cover all five.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

public class ResponseNearVehiclesResponse {
  @SerializedName("driverId")
  private String driverId = null;

  /**
   * A float keeps about seven significant digits, so a coordinate such as 123.456789 is stored
   * rounded to roughly 123.45679.
   */
  @SerializedName("lon")
  private Float lon = null;

  @SerializedName("lat")
  private Float lat = null;

  /**
   * A Joda DateTime carries both an instant and a time zone; DateTime.equals compares the
   * millisecond instant and the chronology, so the same moment in two different zones is not
   * equal.
   */
  @SerializedName("fecActUbicacion")
  private DateTime fecActUbicacion = null;

  @SerializedName("rotation")
  private Float rotation = null;


  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public ResponseNearVehiclesResponse driverId(String driverId) {
    this.driverId = driverId;
    return this;
  }

  /**
   * Requires an exact class match, then checks all five fields through Objects.equals; lon, lat
   * and rotation use Float.equals, so 0.0f and -0.0f differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseNearVehiclesResponse responseNearVehiclesResponse = (ResponseNearVehiclesResponse) o;
    return Objects.equals(this.driverId, responseNearVehiclesResponse.driverId) &&
        Objects.equals(this.lon, responseNearVehiclesResponse.lon) &&
        Objects.equals(this.lat, responseNearVehiclesResponse.lat) &&
        Objects.equals(this.fecActUbicacion, responseNearVehiclesResponse.fecActUbicacion) &&
        Objects.equals(this.rotation, responseNearVehiclesResponse.rotation);
  }

  public ResponseNearVehiclesResponse fecActUbicacion(DateTime fecActUbicacion) {
    this.fecActUbicacion = fecActUbicacion;
    return this;
  }

  public String getDriverId() {
    return driverId;
  }

  public DateTime getFecActUbicacion() {
    return fecActUbicacion;
  }

  public Float getLat() {
    return lat;
  }

  public Float getLon() {
    return lon;
  }

  public Float getRotation() {
    return rotation;
  }

  /**
   * Hashes the same five fields that equals compares, so equal objects share a hash; changing a
   * field after storing the object in a hash set loses it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(driverId, lon, lat, fecActUbicacion, rotation);
  }

  public ResponseNearVehiclesResponse lat(Float lat) {
    this.lat = lat;
    return this;
  }

  public ResponseNearVehiclesResponse lon(Float lon) {
    this.lon = lon;
    return this;
  }

  public ResponseNearVehiclesResponse rotation(Float rotation) {
    this.rotation = rotation;
    return this;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public void setFecActUbicacion(DateTime fecActUbicacion) {
    this.fecActUbicacion = fecActUbicacion;
  }

  public void setLat(Float lat) {
    this.lat = lat;
  }

  public void setLon(Float lon) {
    this.lon = lon;
  }

  public void setRotation(Float rotation) {
    this.rotation = rotation;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseNearVehiclesResponse {\n");
    sb.append("    driverId: ").append(toIndentedString(driverId)).append("\n");
    sb.append("    lon: ").append(toIndentedString(lon)).append("\n");
    sb.append("    lat: ").append(toIndentedString(lat)).append("\n");
    sb.append("    fecActUbicacion: ").append(toIndentedString(fecActUbicacion)).append("\n");
    sb.append("    rotation: ").append(toIndentedString(rotation)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
