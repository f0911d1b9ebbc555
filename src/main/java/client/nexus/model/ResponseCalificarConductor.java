/*
 * Holds a Long idResultado and a String resultado bound to JSON keys of those names via Gson.
 * Setters and chainable methods overwrite the fields in place, and equals, hashCode and toString
 * each cover the same two fields.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ResponseCalificarConductor {
  @SerializedName("idResultado")
  private Long idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Equality needs the exact same runtime class and matching fields; a Long idResultado compares
   * by value, so two separately created results holding 5L are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseCalificarConductor responseCalificarConductor = (ResponseCalificarConductor) o;
    return Objects.equals(this.idResultado, responseCalificarConductor.idResultado) &&
        Objects.equals(this.resultado, responseCalificarConductor.resultado);
  }

  public Long getIdResultado() {
    return idResultado;
  }

  public String getResultado() {
    return resultado;
  }

  @Override
  public int hashCode() {
    return Objects.hash(idResultado, resultado);
  }

  /**
   * Returns this so a result can be built in one expression, e.g. new
   * ResponseCalificarConductor().idResultado(1L).resultado("ok").
   */
  public ResponseCalificarConductor idResultado(Long idResultado) {
    this.idResultado = idResultado;
    return this;
  }

  public ResponseCalificarConductor resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

  public void setIdResultado(Long idResultado) {
    this.idResultado = idResultado;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseCalificarConductor {\n");

    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
