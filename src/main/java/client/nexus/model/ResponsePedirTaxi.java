/*
 * Holds a result code and text, a nested ResponsePedirTaxiValues object and a Long idCliente in a
 * mutable object that Gson maps to JSON keys of the same names. The nested object is compared,
 * hashed and printed through its own equals, hashCode and toString, so those methods decide what
 * counts as an equal response.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ResponsePedirTaxi {
  /**
   * This result code is an Integer, unlike the Long result codes in the other response classes of
   * this package, so values outside the int range cannot be held here.
   */
  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  @SerializedName("values")
  private ResponsePedirTaxiValues values = null;

  @SerializedName("idCliente")
  private Long idCliente = null;


  /**
   * Keeps a nested toString aligned: if values prints "class X {\n    a: 1\n}", each newline gains
   * four spaces, so its lines sit one level deeper under "values:".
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
    ResponsePedirTaxi responsePedirTaxi = (ResponsePedirTaxi) o;
    return Objects.equals(this.idResultado, responsePedirTaxi.idResultado) &&
        Objects.equals(this.resultado, responsePedirTaxi.resultado) &&
        Objects.equals(this.values, responsePedirTaxi.values) &&
        Objects.equals(this.idCliente, responsePedirTaxi.idCliente);
  }

  public Long getIdCliente() {
    return idCliente;
  }

  public Integer getIdResultado() {
    return idResultado;
  }

  public String getResultado() {
    return resultado;
  }

  public ResponsePedirTaxiValues getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    return Objects.hash(idResultado, resultado, values, idCliente);
  }

  public ResponsePedirTaxi idCliente(Long idCliente) {
    this.idCliente = idCliente;
    return this;
  }

  public ResponsePedirTaxi idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }

  public ResponsePedirTaxi resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

  public void setIdCliente(Long idCliente) {
    this.idCliente = idCliente;
  }

  public void setIdResultado(Integer idResultado) {
    this.idResultado = idResultado;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  public void setValues(ResponsePedirTaxiValues values) {
    this.values = values;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponsePedirTaxi {\n");
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    values: ").append(toIndentedString(values)).append("\n");
    sb.append("    idCliente: ").append(toIndentedString(idCliente)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Stores the given ResponsePedirTaxiValues reference itself, not a copy, so later changes to
   * that object show through this response.
   */
  public ResponsePedirTaxi values(ResponsePedirTaxiValues values) {
    this.values = values;
    return this;
  }
}
