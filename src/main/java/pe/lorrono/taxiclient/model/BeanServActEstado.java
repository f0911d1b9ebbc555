/*
 * Holds idServicio, idDestino and idConductor together with a numeric estado, two notification
 * flags, and a cancellation reason given both as an id and as text. Gson binds each field to the
 * JSON key in its annotation. Every field starts null, so an unset value stays distinct from zero
 * or false. Each property has a getter, a void setter and a chaining setter that returns this, so
 * an instance can be built in one expression. equals, hashCode and toString all walk the same
 * eight fields in the same order.
 */
package pe.lorrono.taxiclient.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BeanServActEstado {

  @SerializedName("idServicio")
  private Integer idServicio = null;

  @SerializedName("idDestino")
  private Integer idDestino = null;

  /**
   * idConductor is a String while idServicio and idDestino are Integers, so it compares as text
   * rather than as a number.
   */
  @SerializedName("idConductor")
  private String idConductor = null;

  @SerializedName("estado")
  private Integer estado = null;

  /**
   * A boxed Boolean gives three states: null, true and false. equals treats a null flag as
   * different from false.
   */
  @SerializedName("notificarConductor")
  private Boolean notificarConductor = null;

  @SerializedName("notificarCliente")
  private Boolean notificarCliente = null;

  /**
   * Nothing in this class keeps idMotivoCancelacion and motivoCancelacion consistent, so either
   * may be set without the other.
   */
  @SerializedName("idMotivoCancelacion")
  private Integer idMotivoCancelacion = null;

  @SerializedName("motivoCancelacion")
  private String motivoCancelacion = null;

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts each line after the first four spaces right, so a multi-line value sits under its
    // label. For example, "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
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


  /**
   * Does the same assignment as setIdServicio but returns this, so calls chain, e.g. new
   * BeanServActEstado().idServicio(7).estado(2).
   */
  public BeanServActEstado idServicio(Integer idServicio) {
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


  public BeanServActEstado idDestino(Integer idDestino) {
    this.idDestino = idDestino;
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


  public BeanServActEstado idConductor(String idConductor) {
    this.idConductor = idConductor;
    return this;
  }

   /**
   * Get estado
   * @return estado
  **/
  public Integer getEstado() {
    return estado;
  }

  public void setEstado(Integer estado) {
    this.estado = estado;
  }


  public BeanServActEstado estado(Integer estado) {
    this.estado = estado;
    return this;
  }

   /**
   * Get notificarConductor
   * @return notificarConductor
  **/
  public Boolean getNotificarConductor() {
    return notificarConductor;
  }

  public void setNotificarConductor(Boolean notificarConductor) {
    this.notificarConductor = notificarConductor;
  }


  public BeanServActEstado notificarConductor(Boolean notificarConductor) {
    this.notificarConductor = notificarConductor;
    return this;
  }

   /**
   * Get notificarCliente
   * @return notificarCliente
  **/
  public Boolean getNotificarCliente() {
    return notificarCliente;
  }

  public void setNotificarCliente(Boolean notificarCliente) {
    this.notificarCliente = notificarCliente;
  }


  public BeanServActEstado notificarCliente(Boolean notificarCliente) {
    this.notificarCliente = notificarCliente;
    return this;
  }

   /**
   * Get idMotivoCancelacion
   * @return idMotivoCancelacion
  **/
  public Integer getIdMotivoCancelacion() {
    return idMotivoCancelacion;
  }

  public void setIdMotivoCancelacion(Integer idMotivoCancelacion) {
    this.idMotivoCancelacion = idMotivoCancelacion;
  }


  public BeanServActEstado idMotivoCancelacion(Integer idMotivoCancelacion) {
    this.idMotivoCancelacion = idMotivoCancelacion;
    return this;
  }

   /**
   * Get motivoCancelacion
   * @return motivoCancelacion
  **/
  public String getMotivoCancelacion() {
    return motivoCancelacion;
  }

  public void setMotivoCancelacion(String motivoCancelacion) {
    this.motivoCancelacion = motivoCancelacion;
  }


  public BeanServActEstado motivoCancelacion(String motivoCancelacion) {
    this.motivoCancelacion = motivoCancelacion;
    return this;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a
    // BeanServActEstado even with the same field values.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BeanServActEstado beanServActEstado = (BeanServActEstado) obj;
    // Objects.equals compares boxed values by equals, so two separate Integer objects holding 5
    // match, and null matches only null.
    return  Objects.equals(this.idServicio, beanServActEstado.idServicio) &&
        Objects.equals(this.idDestino, beanServActEstado.idDestino) &&
        Objects.equals(this.idConductor, beanServActEstado.idConductor) &&
        Objects.equals(this.estado, beanServActEstado.estado) &&
        Objects.equals(this.notificarConductor, beanServActEstado.notificarConductor) &&
        Objects.equals(this.notificarCliente, beanServActEstado.notificarCliente) &&
        Objects.equals(this.idMotivoCancelacion, beanServActEstado.idMotivoCancelacion) &&
        Objects.equals(this.motivoCancelacion, beanServActEstado.motivoCancelacion);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps equal instances on equal hash
    // codes. A field added to one of the two must be added to the other.
    return Objects.hash(idServicio, idDestino, idConductor, estado, notificarConductor, notificarCliente, idMotivoCancelacion, motivoCancelacion);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanServActEstado {\n");
    
    // Fields print in declaration order, and a null prints as the word null.
    sb.append("    idServicio: ").append(toIndentedString(idServicio)).append("\n");
    sb.append("    idDestino: ").append(toIndentedString(idDestino)).append("\n");
    sb.append("    idConductor: ").append(toIndentedString(idConductor)).append("\n");
    sb.append("    estado: ").append(toIndentedString(estado)).append("\n");
    sb.append("    notificarConductor: ").append(toIndentedString(notificarConductor)).append("\n");
    sb.append("    notificarCliente: ").append(toIndentedString(notificarCliente)).append("\n");
    sb.append("    idMotivoCancelacion: ").append(toIndentedString(idMotivoCancelacion)).append("\n");
    sb.append("    motivoCancelacion: ").append(toIndentedString(motivoCancelacion)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
