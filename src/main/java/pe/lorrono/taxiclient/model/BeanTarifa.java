/*
 * Describes a priced result: a result code and text, the amounts abono, monto, descuento and
 * montoSinDescuento as Doubles, a pagoAdelantado flag, distancia and overviewPolyline as strings,
 * and a list of BeanPromocionApp entries. Gson binds each field to the JSON key named in its
 * annotation. Nothing here computes or checks one amount from another, so any relation among
 * monto, descuento and montoSinDescuento is whatever the data sets. Every property has a getter, a
 * void setter and a chaining setter. The promotions list can also grow through an add method that
 * creates it on first use.
 */
package pe.lorrono.taxiclient.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BeanTarifa {

  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  /**
   * Amounts are boxed Doubles, so an absent value is null rather than 0.0, and unboxing a null one
   * throws NullPointerException.
   */
  @SerializedName("abono")
  private Double abono = null;

  /**
   * A null pagoAdelantado is distinct from false both here and in equals.
   */
  @SerializedName("pagoAdelantado")
  private Boolean pagoAdelantado = null;

  @SerializedName("monto")
  private Double monto = null;

  /**
   * distancia is kept as a String, so any number inside it is not parsed or checked here.
   */
  @SerializedName("distancia")
  private String distancia = null;

  /**
   * Held as one opaque string; this class neither decodes nor validates it.
   */
  @SerializedName("overviewPolyline")
  private String overviewPolyline = null;

  @SerializedName("lstPromociones")
  private List<BeanPromocionApp> lstPromociones = null;

  @SerializedName("descuento")
  private Double descuento = null;

  @SerializedName("montoSinDescuento")
  private Double montoSinDescuento = null;

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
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


  public BeanTarifa idResultado(Integer idResultado) {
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


  public BeanTarifa resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

   /**
   * Get abono
   * @return abono
  **/
  public Double getAbono() {
    return abono;
  }

  public void setAbono(Double abono) {
    this.abono = abono;
  }


  public BeanTarifa abono(Double abono) {
    this.abono = abono;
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


  public BeanTarifa pagoAdelantado(Boolean pagoAdelantado) {
    this.pagoAdelantado = pagoAdelantado;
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


  /**
   * Does the same assignment as setMonto but returns this, so calls chain, e.g. new
   * BeanTarifa().monto(20.0).descuento(5.0).
   */
  public BeanTarifa monto(Double monto) {
    this.monto = monto;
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


  public BeanTarifa distancia(String distancia) {
    this.distancia = distancia;
    return this;
  }

   /**
   * Get overviewPolyline
   * @return overviewPolyline
  **/
  public String getOverviewPolyline() {
    return overviewPolyline;
  }

  public void setOverviewPolyline(String overviewPolyline) {
    this.overviewPolyline = overviewPolyline;
  }


  public BeanTarifa overviewPolyline(String overviewPolyline) {
    this.overviewPolyline = overviewPolyline;
    return this;
  }

  public BeanTarifa addLstPromocionesItem(BeanPromocionApp lstPromocionesItem) {
    // Creates the promotions list on the first add. Otherwise it appends to whatever list is held,
    // including one passed to setLstPromociones.
    if (this.lstPromociones == null) {
      this.lstPromociones = new ArrayList<>();
    }
    this.lstPromociones.add(lstPromocionesItem);
    return this;
  }

   /**
   * Get lstPromociones
   * @return lstPromociones
  **/
  public List<BeanPromocionApp> getLstPromociones() {
    return lstPromociones;
  }

  public void setLstPromociones(List<BeanPromocionApp> lstPromociones) {
    // Stores the caller's list itself, not a copy made here, so changes through either reference
    // are shared.
    this.lstPromociones = lstPromociones;
  }


  public BeanTarifa lstPromociones(List<BeanPromocionApp> lstPromociones) {
    this.lstPromociones = lstPromociones;
    return this;
  }

   /**
   * Get descuento
   * @return descuento
  **/
  public Double getDescuento() {
    return descuento;
  }

  public void setDescuento(Double descuento) {
    this.descuento = descuento;
  }


  public BeanTarifa descuento(Double descuento) {
    this.descuento = descuento;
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


  public BeanTarifa montoSinDescuento(Double montoSinDescuento) {
    this.montoSinDescuento = montoSinDescuento;
    return this;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BeanTarifa beanTarifa = (BeanTarifa) obj;
    // Doubles compare with Double.equals, so NaN matches NaN while 0.0 and -0.0 differ. A monto of
    // 0.0 against one of -0.0 therefore makes two otherwise equal objects unequal.
    return  Objects.equals(this.idResultado, beanTarifa.idResultado) &&
        Objects.equals(this.resultado, beanTarifa.resultado) &&
        Objects.equals(this.abono, beanTarifa.abono) &&
        Objects.equals(this.pagoAdelantado, beanTarifa.pagoAdelantado) &&
        Objects.equals(this.monto, beanTarifa.monto) &&
        Objects.equals(this.distancia, beanTarifa.distancia) &&
        Objects.equals(this.overviewPolyline, beanTarifa.overviewPolyline) &&
        Objects.equals(this.lstPromociones, beanTarifa.lstPromociones) &&
        Objects.equals(this.descuento, beanTarifa.descuento) &&
        Objects.equals(this.montoSinDescuento, beanTarifa.montoSinDescuento);
  }

  @Override
  public int hashCode() {
    // lstPromociones is part of the hash, so adding promotions after the object is stored in a
    // hash-based collection changes its hash code, and the collection can no longer find it.
    return Objects.hash(idResultado, resultado, abono, pagoAdelantado, monto, distancia, overviewPolyline, lstPromociones, descuento, montoSinDescuento);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanTarifa {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    // Each Double prints through its own toString, so 12.5 shows as 12.5 and 3 as 3.0.
    sb.append("    abono: ").append(toIndentedString(abono)).append("\n");
    sb.append("    pagoAdelantado: ").append(toIndentedString(pagoAdelantado)).append("\n");
    sb.append("    monto: ").append(toIndentedString(monto)).append("\n");
    sb.append("    distancia: ").append(toIndentedString(distancia)).append("\n");
    sb.append("    overviewPolyline: ").append(toIndentedString(overviewPolyline)).append("\n");
    sb.append("    lstPromociones: ").append(toIndentedString(lstPromociones)).append("\n");
    sb.append("    descuento: ").append(toIndentedString(descuento)).append("\n");
    sb.append("    montoSinDescuento: ").append(toIndentedString(montoSinDescuento)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
