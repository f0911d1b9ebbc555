/*
 * Holds a result code and text together with idTipoPago, the string fields nroVale, nroDni and
 * nroFactura, and the ids idConductor, idServicio and idDestino. Gson binds each field to its
 * annotated JSON key, and every field starts null. No rule here decides which of the number fields
 * apply; the class keeps whatever is set. equals, hashCode and toString treat all nine fields
 * alike.
 */
package pe.lorrono.taxiclient.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BeanVerificarPago {

  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  /**
   * idTipoPago is an Integer, and no check here ties its value to which of nroVale, nroDni or
   * nroFactura is filled.
   */
  @SerializedName("idTipoPago")
  private Integer idTipoPago = null;

  /**
   * Number-like identifiers are Strings, so leading zeros survive and values compare as text:
   * "0123" and "123" are different.
   */
  @SerializedName("nroVale")
  private String nroVale = null;

  /**
   * idConductor is a String while idServicio and idDestino are Integers, and each compares by its
   * own type's equals.
   */
  @SerializedName("idConductor")
  private String idConductor = null;

  @SerializedName("idServicio")
  private Integer idServicio = null;

  @SerializedName("idDestino")
  private Integer idDestino = null;

  @SerializedName("nroDni")
  private String nroDni = null;

  @SerializedName("nroFactura")
  private String nroFactura = null;

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so multi-line values stay aligned under their label.
    // For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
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


  /**
   * Does the same assignment as setIdResultado but returns this, so calls chain, e.g. new
   * BeanVerificarPago().idServicio(7).idDestino(2).
   */
  public BeanVerificarPago idResultado(Integer idResultado) {
    this.idResultado = idResultado;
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


  public BeanVerificarPago resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

   /**
   * Get idTipoPago
   * @return idTipoPago
  **/
  public Integer getIdTipoPago() {
    return idTipoPago;
  }

  public void setIdTipoPago(Integer idTipoPago) {
    this.idTipoPago = idTipoPago;
  }


  public BeanVerificarPago idTipoPago(Integer idTipoPago) {
    this.idTipoPago = idTipoPago;
    return this;
  }

   /**
   * Get nroVale
   * @return nroVale
  **/
  public String getNroVale() {
    return nroVale;
  }

  public void setNroVale(String nroVale) {
    this.nroVale = nroVale;
  }


  public BeanVerificarPago nroVale(String nroVale) {
    this.nroVale = nroVale;
    return this;
  }

   /**
   * Get idConductor
   * @return idConductor
  **/
  public String getIdConductor() {
    return idConductor;
  }

  public void setIdConductor(String idConductor) {
    this.idConductor = idConductor;
  }


  public BeanVerificarPago idConductor(String idConductor) {
    this.idConductor = idConductor;
    return this;
  }

   /**
   * Get idServicio
   * @return idServicio
  **/
  public Integer getIdServicio() {
    return idServicio;
  }

  public void setIdServicio(Integer idServicio) {
    this.idServicio = idServicio;
  }


  public BeanVerificarPago idServicio(Integer idServicio) {
    this.idServicio = idServicio;
    return this;
  }

   /**
   * Get idDestino
   * @return idDestino
  **/
  public Integer getIdDestino() {
    return idDestino;
  }

  public void setIdDestino(Integer idDestino) {
    this.idDestino = idDestino;
  }


  public BeanVerificarPago idDestino(Integer idDestino) {
    this.idDestino = idDestino;
    return this;
  }

   /**
   * Get nroDni
   * @return nroDni
  **/
  public String getNroDni() {
    return nroDni;
  }

  public void setNroDni(String nroDni) {
    this.nroDni = nroDni;
  }


  public BeanVerificarPago nroDni(String nroDni) {
    this.nroDni = nroDni;
    return this;
  }

   /**
   * Get nroFactura
   * @return nroFactura
  **/
  public String getNroFactura() {
    return nroFactura;
  }

  public void setNroFactura(String nroFactura) {
    this.nroFactura = nroFactura;
  }


  public BeanVerificarPago nroFactura(String nroFactura) {
    this.nroFactura = nroFactura;
    return this;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Uses getClass rather than instanceof, so only exact BeanVerificarPago instances can be
    // equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BeanVerificarPago beanVerificarPago = (BeanVerificarPago) obj;
    // Compares fields in declaration order and stops at the first mismatch; null equals only null.
    return  Objects.equals(this.idResultado, beanVerificarPago.idResultado) &&
        Objects.equals(this.resultado, beanVerificarPago.resultado) &&
        Objects.equals(this.idTipoPago, beanVerificarPago.idTipoPago) &&
        Objects.equals(this.nroVale, beanVerificarPago.nroVale) &&
        Objects.equals(this.idConductor, beanVerificarPago.idConductor) &&
        Objects.equals(this.idServicio, beanVerificarPago.idServicio) &&
        Objects.equals(this.idDestino, beanVerificarPago.idDestino) &&
        Objects.equals(this.nroDni, beanVerificarPago.nroDni) &&
        Objects.equals(this.nroFactura, beanVerificarPago.nroFactura);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, keeping equal objects on equal hash codes.
    // Any field added to one must be added to the other.
    return Objects.hash(idResultado, resultado, idTipoPago, nroVale, idConductor, idServicio, idDestino, nroDni, nroFactura);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanVerificarPago {\n");
    
    // A null field prints as the word null, so an unset nroFactura reads "nroFactura: null".
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    idTipoPago: ").append(toIndentedString(idTipoPago)).append("\n");
    sb.append("    nroVale: ").append(toIndentedString(nroVale)).append("\n");
    sb.append("    idConductor: ").append(toIndentedString(idConductor)).append("\n");
    sb.append("    idServicio: ").append(toIndentedString(idServicio)).append("\n");
    sb.append("    idDestino: ").append(toIndentedString(idDestino)).append("\n");
    sb.append("    nroDni: ").append(toIndentedString(nroDni)).append("\n");
    sb.append("    nroFactura: ").append(toIndentedString(nroFactura)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
