/*
 * Carries four nullable values, an Integer, a String, a Long and a Double, that Gson binds to the
 * annotated JSON keys. Each value has a chaining setter, a getter and a plain setter. equals,
 * hashCode and toString all cover the same four fields and must stay in step if one is added.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ResponsePrecioFinal
 */
public class ResponsePrecioFinal {
  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  @SerializedName("idServicio")
  private Long idServicio = null;

  /**
   * This is a boxed Double so a missing key stays null instead of becoming 0.0. Gson leaves the
   * initial null in place when the key is absent.
   */
  @SerializedName("totalServicio")
  private Double totalServicio = null;

  /**
   * Each chaining setter returns this. The plain setters below make the same assignment but return
   * nothing.
   */
  public ResponsePrecioFinal idResultado(Integer idResultado) {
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

  public ResponsePrecioFinal resultado(String resultado) {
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

  public ResponsePrecioFinal idServicio(Long idServicio) {
    this.idServicio = idServicio;
    return this;
  }


  /**
   * Get idServicio
   * @return idServicio
   **/
  public Long getIdServicio() {
    return idServicio;
  }

  public void setIdServicio(Long idServicio) {
    this.idServicio = idServicio;
  }

  public ResponsePrecioFinal totalServicio(Double totalServicio) {
    this.totalServicio = totalServicio;
    return this;
  }


  /**
   * Get totalServicio
   * @return totalServicio
   **/
  public Double getTotalServicio() {
    return totalServicio;
  }

  public void setTotalServicio(Double totalServicio) {
    this.totalServicio = totalServicio;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponsePrecioFinal responsePrecioFinal = (ResponsePrecioFinal) o;
    // Objects.equals treats two nulls as equal. For totalServicio it uses Double.equals, so NaN
    // equals NaN while 0.0 and -0.0 differ.
    return Objects.equals(this.idResultado, responsePrecioFinal.idResultado) &&
        Objects.equals(this.resultado, responsePrecioFinal.resultado) &&
        Objects.equals(this.idServicio, responsePrecioFinal.idServicio) &&
        Objects.equals(this.totalServicio, responsePrecioFinal.totalServicio);
  }

  @Override
  public int hashCode() {
    // With all four fields null the hash is 31^4 = 923521, since each null adds 0 to the running
    // 31*h + x.
    return Objects.hash(idResultado, resultado, idServicio, totalServicio);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponsePrecioFinal {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    idServicio: ").append(toIndentedString(idServicio)).append("\n");
    sb.append("    totalServicio: ").append(toIndentedString(totalServicio)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null rather than throwing, which keeps toString usable on a
    // partly filled object.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
