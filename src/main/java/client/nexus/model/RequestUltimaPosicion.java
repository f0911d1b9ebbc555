/*
 * Carries two strings, idconductor and nxvCodigo, in a mutable object whose fields Gson maps to
 * JSON keys of the same names. Callers fill it with the chainable methods, which assign and return
 * the same instance, or with the void setters; equals, hashCode and toString read just these two
 * fields.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RequestUltimaPosicion {
  @SerializedName("idconductor")
  private String idconductor = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;


  /**
   * Gives "null" for a null value; otherwise returns the value's text with each later line pushed
   * in four spaces, so "a\nb" becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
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
    RequestUltimaPosicion requestUltimaPosicion = (RequestUltimaPosicion) o;
    return Objects.equals(this.idconductor, requestUltimaPosicion.idconductor) &&
        Objects.equals(this.nxvCodigo, requestUltimaPosicion.nxvCodigo);
  }

  public String getIdconductor() {
    return idconductor;
  }

  public String getNxvCodigo() {
    return nxvCodigo;
  }

  @Override
  public int hashCode() {
    return Objects.hash(idconductor, nxvCodigo);
  }

  /**
   * Returns this so calls chain, as in new
   * RequestUltimaPosicion().idconductor("7").nxvCodigo("X").
   */
  public RequestUltimaPosicion idconductor(String idconductor) {
    this.idconductor = idconductor;
    return this;
  }

  public RequestUltimaPosicion nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

  public void setIdconductor(String idconductor) {
    this.idconductor = idconductor;
  }

  public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RequestUltimaPosicion {\n");

    sb.append("    idconductor: ").append(toIndentedString(idconductor)).append("\n");
    sb.append("    nxvCodigo: ").append(toIndentedString(nxvCodigo)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
