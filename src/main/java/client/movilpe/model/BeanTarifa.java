/*
 * Holds ten nullable fields that Gson maps to the JSON keys in their SerializedName annotations:
 * idResultado and resultado, several Double amounts, a Boolean, two strings and a list of
 * BeanPromocionApp. Every field has a getter, a void setter and a chaining setter returning this,
 * and the list can also grow through addLstPromocionesItem, which creates it on first use. equals,
 * hashCode and toString each cover all ten fields in the same order, so a field added to one must
 * be added to the other two.
 */
package client.movilpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * BeanTarifa
 */

public class BeanTarifa {
    
  @SerializedName("idResultado")
  private Integer idResultado = null;
    
  @SerializedName("resultado")
  private String resultado = null;
    
  @SerializedName("abono")
  private Double abono = null;
    
  /**
   * As a Boolean, this may be null as well as true or false, and equals counts null and false as
   * different.
   */
  @SerializedName("pagoAdelantado")
  private Boolean pagoAdelantado = null;
    
  /**
   * Amounts are stored as Double with no rounding or fixed scale, so each holds whatever the JSON
   * number parses to. distancia, by contrast, is kept as a String.
   */
  @SerializedName("monto")
  private Double monto = null;
    
  @SerializedName("distancia")
  private String distancia = null;
    
  @SerializedName("overviewPolyline")
  private String overviewPolyline = null;
    
  @SerializedName("lstPromociones")
  private List<BeanPromocionApp> lstPromociones = null;
    
  @SerializedName("descuento")
  private Double descuento = null;
    
  @SerializedName("montoSinDescuento")
  private Double montoSinDescuento = null;

  /**
   * Indents the continuation lines of a nested value for toString output.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  public BeanTarifa abono(Double abono) {
    this.abono = abono;
    return this;
  }
  
  public BeanTarifa addLstPromocionesItem(BeanPromocionApp lstPromocionesItem) {
    // The first call on a bean with no list creates an ArrayList holding just this item, and later
    // calls append to it. A list supplied through lstPromociones or setLstPromociones is appended
    // to in place.
    if (this.lstPromociones == null) {
      this.lstPromociones = new ArrayList<BeanPromocionApp>();
    }
    this.lstPromociones.add(lstPromocionesItem);
    return this;
  }

  public BeanTarifa descuento(Double descuento) {
    this.descuento = descuento;
    return this;
  }
  
  public BeanTarifa distancia(String distancia) {
    this.distancia = distancia;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    boolean flag = false;
    if (this == o) {
      flag = true;
      return flag;
    }
    if (o == null || getClass() != o.getClass()) {
      return flag;
    }
    BeanTarifa obj = (BeanTarifa) o;
    // Doubles compare through Double.equals, which matches on the exact bit pattern: 0.1 + 0.2
    // differs from 0.3, 0.0 differs from -0.0, and NaN equals NaN. Any one mismatch among the ten
    // fields returns false straight away.
    if (!Objects.equals(this.idResultado, obj.idResultado) 
      || !Objects.equals(this.resultado, obj.resultado)
      || !Objects.equals(this.abono, obj.abono) 
      || !Objects.equals(this.pagoAdelantado, obj.pagoAdelantado)
      || !Objects.equals(this.monto, obj.monto)
      || !Objects.equals(this.distancia, obj.distancia)
      || !Objects.equals(this.overviewPolyline, obj.overviewPolyline)
      || !Objects.equals(this.lstPromociones, obj.lstPromociones)
      || !Objects.equals(this.descuento, obj.descuento)
      || !Objects.equals(this.montoSinDescuento, obj.montoSinDescuento)) {
      return flag;
    } else {
      // Reached only when all ten fields match, where two nulls count as a match.
      flag = true;
    }
    return flag;
  }

  public Double getAbono() {
    return abono;
  }

  public Double getDescuento() {
    return descuento;
  }

  public String getDistancia() {
    return distancia;
  }

  public Integer getIdResultado() {
  return idResultado;
  }

  public List<BeanPromocionApp> getLstPromociones() {
    return lstPromociones;
  }

  public Double getMonto() {
    return monto;
  }

  public Double getMontoSinDescuento() {
    return montoSinDescuento;
  }

  public String getOverviewPolyline() {
    return overviewPolyline;
  }

  public Boolean getPagoAdelantado() {
    return pagoAdelantado;
  }

  public String getResultado() {
    return resultado;
  }

  @Override
  public int hashCode() {
    // The same ten fields feed Objects.hash, so beans that are equal above always hash alike. A
    // Double's hash also comes from its bits, which keeps 0.0 and -0.0 apart in both methods.
    return Objects.hash(idResultado, resultado, abono, 
                        pagoAdelantado, monto, 
                        distancia, overviewPolyline, 
                        lstPromociones, descuento, montoSinDescuento);
  }
  public BeanTarifa idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }

  public BeanTarifa lstPromociones(List<BeanPromocionApp> lstPromociones) {
    this.lstPromociones = lstPromociones;
    return this;
  }

  public BeanTarifa monto(Double monto) {
    this.monto = monto;
    return this;
  }

  public BeanTarifa montoSinDescuento(Double montoSinDescuento) {
    this.montoSinDescuento = montoSinDescuento;
    return this;
  }

  public BeanTarifa overviewPolyline(String overviewPolyline) {
    this.overviewPolyline = overviewPolyline;
    return this;
  }

  public BeanTarifa pagoAdelantado(Boolean pagoAdelantado) {
    this.pagoAdelantado = pagoAdelantado;
    return this;
  }

  public BeanTarifa resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

  public void setAbono(Double abono) {
    this.abono = abono;
  }

  public void setDescuento(Double descuento) {
    this.descuento = descuento;
  }

  public void setDistancia(String distancia) {
    this.distancia = distancia;
  }

  public void setIdResultado(Integer idResultado) {
    this.idResultado = idResultado;
  }

  public void setLstPromociones(List<BeanPromocionApp> lstPromociones) {
    this.lstPromociones = lstPromociones;
  }

  public void setMonto(Double monto) {
    this.monto = monto;
  }

  public void setMontoSinDescuento(Double montoSinDescuento) {
    this.montoSinDescuento = montoSinDescuento;
  }

  public void setOverviewPolyline(String overviewPolyline) {
    this.overviewPolyline = overviewPolyline;
  }

  public void setPagoAdelantado(Boolean pagoAdelantado) {
    this.pagoAdelantado = pagoAdelantado;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  @Override
  public String toString() {
    // For example, a bean with only monto set to 12.5 prints "    monto: 12.5" plus nine labelled
    // null lines between "class BeanTarifa {" and "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanTarifa {\n");
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    abono: ").append(toIndentedString(abono)).append("\n");
    sb.append("    pagoAdelantado: ").append(toIndentedString(pagoAdelantado)).append("\n");
    sb.append("    monto: ").append(toIndentedString(monto)).append("\n");
    sb.append("    distancia: ").append(toIndentedString(distancia)).append("\n");
    sb.append("    overviewPolyline: ").append(toIndentedString(overviewPolyline)).append("\n");
    // The promotions list prints through its own toString, with newlines inside it indented four
    // spaces so multi-line elements stay under the label.
    sb.append("    lstPromociones: ").append(toIndentedString(lstPromociones)).append("\n");
    sb.append("    descuento: ").append(toIndentedString(descuento)).append("\n");
    sb.append("    montoSinDescuento: ").append(toIndentedString(montoSinDescuento)).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
