/*
 * Carries idcliente and nxvCodigo as strings in a mutable object bound to same-named JSON keys
 * through Gson's @SerializedName. Both fields start null and stay so until a chainable method or
 * setter assigns them; value equality, hashing and the debug text are all derived from this pair.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RequestVerificarEstadoServicio {
  @SerializedName("idcliente")
  private String idcliente = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  /**
   * Keeps nested multi-line text aligned: a null becomes the word "null", and each newline gains
   * four spaces of indent after it.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Compares getClass() rather than using instanceof, so a subclass instance never equals this
   * one; Objects.equals lets two null fields match.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestVerificarEstadoServicio requestVerificarEstadoServicio = (RequestVerificarEstadoServicio) o;
    return Objects.equals(this.idcliente, requestVerificarEstadoServicio.idcliente) &&
        Objects.equals(this.nxvCodigo, requestVerificarEstadoServicio.nxvCodigo);
  }

  public String getIdcliente() {
    return idcliente;
  }

  public String getNxvCodigo() {
    return nxvCodigo;
  }

  @Override
  public int hashCode() {
    return Objects.hash(idcliente, nxvCodigo);
  }

  public RequestVerificarEstadoServicio idcliente(String idcliente) {
    this.idcliente = idcliente;
    return this;
  }

  public RequestVerificarEstadoServicio nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

  public void setIdcliente(String idcliente) {
    this.idcliente = idcliente;
  }

  public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RequestVerificarEstadoServicio {\n");

    sb.append("    idcliente: ").append(toIndentedString(idcliente)).append("\n");
    sb.append("    nxvCodigo: ").append(toIndentedString(nxvCodigo)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
