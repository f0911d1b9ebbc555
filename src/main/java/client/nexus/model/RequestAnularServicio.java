/*
 * Holds two nullable values, a Long and a String, that Gson maps to the JSON keys idServicio and
 * nxvCodigo; they are set through setters or chaining methods and compared as a pair by equals and
 * hashCode.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RequestAnularServicio {
  @SerializedName("idServicio")
  private Long idServicio = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  public RequestAnularServicio() {
  }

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
    // Requiring the exact same class means a RequestDriverAndVehicle holding the same two values
    // is still unequal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestAnularServicio requestAnularServicio = (RequestAnularServicio) o;
    return (Objects.equals(this.idServicio, requestAnularServicio.idServicio)
            && Objects.equals(this.nxvCodigo, requestAnularServicio.nxvCodigo));
  }

  /**
   * Cancellation request bean.
   *
   * @return idServicio
   */

  public Long getIdServicio() {
    return idServicio;
  }

  /**
   * Cancellation request bean.
   *
   * @return nxvCodigo
   */

  public String getNxvCodigo() {
    return nxvCodigo;
  }

  @Override
  public int hashCode() {
    return Objects.hash(idServicio, nxvCodigo);
  }

  /**
   * Returns this so calls chain, e.g. new RequestAnularServicio().idServicio(10L).nxvCodigo("c").
   */
  public RequestAnularServicio idServicio(Long idServicio) {
    this.idServicio = idServicio;
    return this;
  }

  public RequestAnularServicio nxvCodigo(String nxvCodigo) {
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
    // Each value passes through toIndentedString, so an unset field prints as "idServicio: null".
    return "class RequestAnularServicio {\n" 
            + "    idServicio: " + toIndentedString(idServicio) + "\n" 
            + "    nxvCodigo: " + toIndentedString(nxvCodigo) + "\n"
            + "}";
  }

}
