/*
 * Holds the same two nullable values under the same JSON keys as RequestAnularServicio, a Long and
 * a String, filled through setters or chaining methods and compared field by field. Because equals
 * checks the exact class, instances of the two classes never compare equal even with identical
 * values.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RequestDriverAndVehicle {

  @SerializedName("idServicio")
  private Long idServicio = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  public RequestDriverAndVehicle() {
  }

  /**
   * Returns "null" for a missing value, otherwise its text with four spaces inserted after every
   * line break, keeping nested lines indented.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestDriverAndVehicle requestDriverAndVehicle = (RequestDriverAndVehicle) o;
    return (Objects.equals(this.idServicio, requestDriverAndVehicle.idServicio)
            && Objects.equals(this.nxvCodigo, requestDriverAndVehicle.nxvCodigo));
  }

  /**
   * Request for driver and vehicle data.
   *
   * @return idServicio
   */

  public Long getIdServicio() {
    return idServicio;
  }

  /**
   * Request for driver and vehicle data.
   *
   * @return nxvCodigo
   */

  public String getNxvCodigo() {
    return nxvCodigo;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal requests share a hash code.
    return Objects.hash(idServicio, nxvCodigo);
  }

  public RequestDriverAndVehicle idServicio(Long idServicio) {
    this.idServicio = idServicio;
    return this;
  }

  public RequestDriverAndVehicle nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

  public void setIdServicio(Long idServicio) {
    this.idServicio = idServicio;
  }

  public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }

  @Override
  public String toString() {
    return "class RequestDriverAndVehicle {\n" 
            + "    idServicio: " + toIndentedString(idServicio) + "\n" 
            + "    nxvCodigo: " + toIndentedString(nxvCodigo) + "\n"
            + "}";
  }

}
