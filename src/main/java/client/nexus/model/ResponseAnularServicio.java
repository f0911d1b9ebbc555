/*
 * Holds a Long idResultado and a String resultado that Gson reads from or writes to JSON under
 * those key names. The object is mutable: the chainable methods and the void setters write the
 * same fields, and equals and hashCode agree because both use exactly these two.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ResponseAnularServicio  {
  @SerializedName("idResultado")
  private Long idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;


  /**
   * Indents each line after the first by four spaces; null prints as "null".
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
    ResponseAnularServicio responseAnularServicio = (ResponseAnularServicio) o;
    return Objects.equals(this.idResultado, responseAnularServicio.idResultado) &&
        Objects.equals(this.resultado, responseAnularServicio.resultado);
  }

  public Long getIdResultado() {
    return idResultado;
  }

  public String getResultado() {
    return resultado;
  }

  /**
   * A null field adds 0 to the hash; changing a field after the object is stored in a hash-based
   * set changes its hash, and lookups for it then fail.
   */
  @Override
  public int hashCode() {
    return Objects.hash(idResultado, resultado);
  }

  public ResponseAnularServicio idResultado(Long idResultado) {
    this.idResultado = idResultado;
    return this;
  }

  public ResponseAnularServicio resultado(String resultado) {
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
    sb.append("class ResponseAnularServicio {\n");

    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
