/*
 * Carries two values, idServicio and nxvCodigo, between Java and JSON through Gson, each bound to
 * its key by @SerializedName. They are set by the chained methods or the void set methods, read
 * back by the get methods, and compared, hashed and printed as a pair.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RequestPrecioFinal {
  @SerializedName("idServicio")
  private Long idServicio = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;


  @Override
  public boolean equals(Object o) {
    if (    this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestPrecioFinal requestPrecioFinal = (RequestPrecioFinal)o;
    // Both fields must match under Objects.equals, where two nulls count as a match; idServicio is
    // compared by Long value, not by object identity.
    return Objects.equals( this.idServicio ,  requestPrecioFinal.idServicio) &&
        Objects.equals( this.nxvCodigo ,  requestPrecioFinal.nxvCodigo);
  }

 /**
   * Get idServicio
   * @return idServicio
  **/


  public Long getIdServicio() {
    return idServicio;
  }

 /**
   * Get nxvCodigo
   * @return nxvCodigo
  **/


  public String getNxvCodigo() {
    return nxvCodigo;
  }

  @Override
  public int hashCode() {
    // Example: with both fields null, Objects.hash gives 31 * (31 * 1 + 0) + 0 = 961, so every
    // fresh instance has that same code.
    return Objects.hash(idServicio, nxvCodigo);
  }

  public RequestPrecioFinal idServicio(Long idServicio) {
    this.idServicio = idServicio;
    return this;
  }

  public RequestPrecioFinal nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

 /**
   * Set idServicio
   * @param idServicio idServicio
  **/
 public void setIdServicio(Long idServicio) {
    this.idServicio = idServicio;
  }

 /**
   * Set nxvCodigo
   * @param nxvCodigo nxvCodigo
  **/
 public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }


  @Override
  public String toString()  {
    return "class RequestPrecioFinal {\n" +
        "    idServicio: " + toIndentedString(idServicio) + "\n" +
        "    nxvCodigo: " + toIndentedString(nxvCodigo) + "\n" +
        "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
