/*
 * Carries six nullable values, two Doubles, a Boolean, an Integer and two Strings, that Gson binds
 * to the annotated JSON keys. Each value has a chaining setter, a getter and a plain setter.
 * equals, hashCode and toString read the same six fields in one fixed order, so any added field
 * must go into all three and be annotated. Every field starts null, and the setters can be called
 * in any sequence.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ResponseSolicitarPrecio
 */
public class ResponseSolicitarPrecio {
  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  /**
   * A boxed Boolean has three states. Callers that compare it with true should guard against null,
   * since unboxing a null throws NullPointerException.
   */
  @SerializedName("pagoAdelantado")
  private Boolean pagoAdelantado = null;

  @SerializedName("monto")
  private Double monto = null;

  /**
   * This value is held as text, so no numeric parsing or unit handling happens here, unlike monto,
   * which is a Double.
   */
  @SerializedName("distancia")
  private String distancia = null;

  /**
   * Kept beside monto as a separate value; nothing in this class computes one from the other or
   * checks how they relate.
   */
  @SerializedName("montoSinDescuento")
  private Double montoSinDescuento = null;

  public ResponseSolicitarPrecio idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }


  /**
   * Get idResultado
   * @return idResultado
   **/
  public Integer getIdResultado() {
    return idResultado;
  }

  public void setIdResultado(Integer idResultado) {
    this.idResultado = idResultado;
  }

  public ResponseSolicitarPrecio resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }


  /**
   * Get resultado
   * @return resultado
   **/
  public String getResultado() {
    return resultado;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  public ResponseSolicitarPrecio pagoAdelantado(Boolean pagoAdelantado) {
    this.pagoAdelantado = pagoAdelantado;
    return this;
  }


  /**
   * Get pagoAdelantado
   * @return pagoAdelantado
   **/
  public Boolean getPagoAdelantado() {
    return pagoAdelantado;
  }

  public void setPagoAdelantado(Boolean pagoAdelantado) {
    this.pagoAdelantado = pagoAdelantado;
  }

  /**
   * Returns this for chaining. Passing null clears the amount, which equals and toString then
   * report as null.
   */
  public ResponseSolicitarPrecio monto(Double monto) {
    this.monto = monto;
    return this;
  }


  /**
   * Get monto
   * @return monto
   **/
  public Double getMonto() {
    return monto;
  }

  public void setMonto(Double monto) {
    this.monto = monto;
  }

  public ResponseSolicitarPrecio distancia(String distancia) {
    this.distancia = distancia;
    return this;
  }


  /**
   * Get distancia
   * @return distancia
   **/
  public String getDistancia() {
    return distancia;
  }

  public void setDistancia(String distancia) {
    this.distancia = distancia;
  }

  public ResponseSolicitarPrecio montoSinDescuento(Double montoSinDescuento) {
    this.montoSinDescuento = montoSinDescuento;
    return this;
  }


  /**
   * Get montoSinDescuento
   * @return montoSinDescuento
   **/
  public Double getMontoSinDescuento() {
    return montoSinDescuento;
  }

  public void setMontoSinDescuento(Double montoSinDescuento) {
    this.montoSinDescuento = montoSinDescuento;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseSolicitarPrecio responseSolicitarPrecio = (ResponseSolicitarPrecio) o;
    // Compares field by field with Objects.equals. The Doubles use Double.equals, so NaN matches
    // NaN but 0.0 does not match -0.0.
    return Objects.equals(this.idResultado, responseSolicitarPrecio.idResultado) &&
        Objects.equals(this.resultado, responseSolicitarPrecio.resultado) &&
        Objects.equals(this.pagoAdelantado, responseSolicitarPrecio.pagoAdelantado) &&
        Objects.equals(this.monto, responseSolicitarPrecio.monto) &&
        Objects.equals(this.distancia, responseSolicitarPrecio.distancia) &&
        Objects.equals(this.montoSinDescuento, responseSolicitarPrecio.montoSinDescuento);
  }

  @Override
  public int hashCode() {
    // Objects.hash puts the six fields in an array and folds them as 31*h + fieldHash, starting
    // from 1, so equal objects give equal hashes.
    return Objects.hash(idResultado, resultado, pagoAdelantado, monto, distancia, montoSinDescuento);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseSolicitarPrecio {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    pagoAdelantado: ").append(toIndentedString(pagoAdelantado)).append("\n");
    sb.append("    monto: ").append(toIndentedString(monto)).append("\n");
    sb.append("    distancia: ").append(toIndentedString(distancia)).append("\n");
    sb.append("    montoSinDescuento: ").append(toIndentedString(montoSinDescuento)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts every line break in a nested value's text by four spaces so multi-line values stay
    // aligned inside the braces.
    return o.toString().replace("\n", "\n    ");
  }
}
