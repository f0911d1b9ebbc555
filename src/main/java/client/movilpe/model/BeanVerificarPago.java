/*
 * Holds nine nullable fields, mostly integer and string identifiers, each bound to the JSON key
 * named in its SerializedName annotation. Fields are written through void setters or through
 * chaining setters that return this, and read through getters; nothing validates or converts them.
 * equals, hashCode and toString all visit the same nine fields, so they stay consistent only while
 * they are kept in step.
 */
package client.movilpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * BeanVerificarPago
 */

public class BeanVerificarPago {
    
  @SerializedName("idResultado")
  private Integer idResultado = null;
    
  @SerializedName("resultado")
  private String resultado = null;
    
  @SerializedName("idTipoPago")
  private Integer idTipoPago = null;
    
  /**
   * nroVale, nroDni and nroFactura are Strings rather than numbers, so any leading zeros in the
   * JSON text are kept and equals compares them character by character.
   */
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
   * Indents the continuation lines of a nested value for toString output.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    // For example, a value whose toString is "x\ny" prints "x", then "    y" on the next line; a
    // null field prints null.
    return obj.toString().replace("\n", "\n    ");
  }
  @Override
  public boolean equals(Object o) {
    boolean flag = false;
    if (this == o) {
      flag = true;
      return flag;
    }
    // Null, or any other class including a subclass, yields false before the cast, so the cast
    // below cannot fail.
    if (o == null || getClass() != o.getClass()) {
      return flag;
    }
    
    BeanVerificarPago obj = (BeanVerificarPago) o;
    // All nine comparisons must succeed, and && stops at the first mismatch. Objects.equals
    // matches two nulls and compares boxed Integers by value, so an idServicio of 500 equals
    // another 500 even when the boxes are different objects.
    if (Objects.equals(this.idResultado, obj.idResultado) && Objects.equals(this.resultado, obj.resultado)
        && Objects.equals(this.idTipoPago, obj.idTipoPago) && Objects.equals(this.nroVale, obj.nroVale)
        && Objects.equals(this.idConductor, obj.idConductor) && Objects.equals(this.idServicio, obj.idServicio)
        && Objects.equals(this.idDestino, obj.idDestino) && Objects.equals(this.nroDni, obj.nroDni)
        && Objects.equals(this.nroFactura, obj.nroFactura)) {
      flag = true;
      
    } else {
      // Any single differing field lands here and yields false.
      return flag;
    }
    return flag;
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
    // Hashes the fields in declaration order, and nulls add 0. Beans that are equal must match
    // field by field, so they always get the same hash.
    return Objects.hash(idResultado, resultado, idTipoPago,
      nroVale, idConductor, idServicio,
      idDestino, nroDni, nroFactura);
  }
  /**
   * For example, new BeanVerificarPago().idServicio(7).idDestino(3) sets both fields on one
   * instance and leaves the other seven null.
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
    // Prints one labelled line per field in declaration order. Strings print without quotes, so an
    // unset field and the text "null" read the same.
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanVerificarPago {\n");
    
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
