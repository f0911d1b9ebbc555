/*
 * Carries nine nullable values between Java and JSON, each bound by Gson's @SerializedName to a
 * key of the same spelling, so renaming a field changes nothing on the wire unless the annotation
 * changes too. Gson, the void setters or the chaining methods fill the fields, and getters read
 * them back; equals, hashCode and toString all cover the same nine fields.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BeanVerificarPago {
  /**
   * Every field starts as null, so with Gson's default settings a key missing from the input
   * leaves the field null, and a null field is left out when serializing.
   */
  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  @SerializedName("idTipoPago")
  private Integer idTipoPago = null;

  @SerializedName("nroVale")
  private String nroVale = null;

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
   * Returns "null" for a null value, otherwise the value's text with four spaces after each line
   * break, so a multi-line value stays indented under its label; "a\nb" becomes "a\n    b".
   */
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
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain BeanVerificarPago, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BeanVerificarPago BeanVerificarPago = (BeanVerificarPago) o;
    // Objects.equals counts two nulls as equal and compares Integer and String by value, so the
    // same ids held in distinct Integer objects still match.
    return (Objects.equals(this.idResultado, BeanVerificarPago.idResultado)
        && Objects.equals(this.resultado, BeanVerificarPago.resultado)
        && Objects.equals(this.idTipoPago, BeanVerificarPago.idTipoPago)
        && Objects.equals(this.nroVale, BeanVerificarPago.nroVale)
        && Objects.equals(this.idConductor, BeanVerificarPago.idConductor)
        && Objects.equals(this.idServicio, BeanVerificarPago.idServicio)
        && Objects.equals(this.idDestino, BeanVerificarPago.idDestino)
        && Objects.equals(this.nroDni, BeanVerificarPago.nroDni)
        && Objects.equals(this.nroFactura, BeanVerificarPago.nroFactura));
  }

  public String getIdConductor() {
    return idConductor;
  }

  public Integer getIdDestino() {
    return idDestino;
  }

  public Integer getIdResultado() {
    return idResultado;
  }

  public Integer getIdServicio() {
    return idServicio;
  }

  public Integer getIdTipoPago() {
    return idTipoPago;
  }

  public String getNroDni() {
    return nroDni;
  }

  public String getNroFactura() {
    return nroFactura;
  }

  public String getNroVale() {
    return nroVale;
  }

  public String getResultado() {
    return resultado;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares; a field added to one must go into the other, or
    // equal beans could hash differently.
    return Objects.hash(idResultado, resultado, idTipoPago, nroVale, idConductor, idServicio, idDestino, nroDni,
        nroFactura);
  }

  /**
   * Sets the same field as the matching setter but returns this, so a bean can be built in one
   * expression, e.g. new BeanVerificarPago().idServicio(7).nroDni("x").
   */
  public BeanVerificarPago idConductor(String idConductor) {
    this.idConductor = idConductor;
    return this;
  }

  public BeanVerificarPago idDestino(Integer idDestino) {
    this.idDestino = idDestino;
    return this;
  }

  public BeanVerificarPago idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }

  public BeanVerificarPago idServicio(Integer idServicio) {
    this.idServicio = idServicio;
    return this;
  }

  public BeanVerificarPago idTipoPago(Integer idTipoPago) {
    this.idTipoPago = idTipoPago;
    return this;
  }

  public BeanVerificarPago nroDni(String nroDni) {
    this.nroDni = nroDni;
    return this;
  }

  public BeanVerificarPago nroFactura(String nroFactura) {
    this.nroFactura = nroFactura;
    return this;
  }

  public BeanVerificarPago nroVale(String nroVale) {
    this.nroVale = nroVale;
    return this;
  }

  public BeanVerificarPago resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

  public void setIdConductor(String idConductor) {
    this.idConductor = idConductor;
  }

  public void setIdDestino(Integer idDestino) {
    this.idDestino = idDestino;
  }

  public void setIdResultado(Integer idResultado) {
    this.idResultado = idResultado;
  }

  public void setIdServicio(Integer idServicio) {
    this.idServicio = idServicio;
  }

  public void setIdTipoPago(Integer idTipoPago) {
    this.idTipoPago = idTipoPago;
  }

  public void setNroDni(String nroDni) {
    this.nroDni = nroDni;
  }

  public void setNroFactura(String nroFactura) {
    this.nroFactura = nroFactura;
  }

  public void setNroVale(String nroVale) {
    this.nroVale = nroVale;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  @Override
  public String toString() {
    // Yields one indented "name: value" line per field in declaration order between "class
    // BeanVerificarPago {" and "}", with null fields shown as the word null.
    return "class BeanVerificarPago {\n" + "    idResultado: " + toIndentedString(idResultado) + "\n"
        + "    resultado: " + toIndentedString(resultado) + "\n" + "    idTipoPago: " + toIndentedString(idTipoPago)
        + "\n" + "    nroVale: " + toIndentedString(nroVale) + "\n" + "    idConductor: " + toIndentedString(idConductor)
        + "\n" + "    idServicio: " + toIndentedString(idServicio) + "\n" + "    idDestino: "
        + toIndentedString(idDestino) + "\n" + "    nroDni: " + toIndentedString(nroDni) + "\n" + "    nroFactura: "
        + toIndentedString(nroFactura) + "\n" + "}";
  }

}
