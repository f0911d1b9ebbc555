/*
 * Carries seven nullable values, two Longs, an Integer and four Strings, that Gson binds to the
 * annotated JSON keys. Each value has a chaining setter, a getter and a plain setter. equals,
 * hashCode and toString use the same seven fields in one order, so all three must change together
 * when a field is added. Nothing is shared between instances, and the setters can be called in any
 * order.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ResponseVerificarEstadoServicio
 */
public class ResponseVerificarEstadoServicio {
  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  /**
   * The JSON key differs from the Java name. Renaming this field leaves the JSON mapping intact
   * only while the annotation keeps that key.
   */
  @SerializedName("I009_Estado")
  private Long i009Estado = null;

  /**
   * Held as text rather than a number, so leading zeros or non-digit characters survive as
   * received.
   */
  @SerializedName("idCliente")
  private String idCliente = null;

  @SerializedName("idServicio")
  private Long idServicio = null;

  /**
   * Kept as raw text; nothing here parses it, so its format is whatever the JSON supplied.
   */
  @SerializedName("fechaContacto")
  private String fechaContacto = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  public ResponseVerificarEstadoServicio idResultado(Integer idResultado) {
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

  public ResponseVerificarEstadoServicio resultado(String resultado) {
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

  /**
   * Returns this so it chains with the other setters. The accessor names follow i009Estado, not
   * the JSON key.
   */
  public ResponseVerificarEstadoServicio i009Estado(Long i009Estado) {
    this.i009Estado = i009Estado;
    return this;
  }


  /**
   * Get i009Estado
   * @return i009Estado
   **/
  public Long getI009Estado() {
    return i009Estado;
  }

  public void setI009Estado(Long i009Estado) {
    this.i009Estado = i009Estado;
  }

  public ResponseVerificarEstadoServicio idCliente(String idCliente) {
    this.idCliente = idCliente;
    return this;
  }


  /**
   * Get idCliente
   * @return idCliente
   **/
  public String getIdCliente() {
    return idCliente;
  }

  public void setIdCliente(String idCliente) {
    this.idCliente = idCliente;
  }

  public ResponseVerificarEstadoServicio idServicio(Long idServicio) {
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

  public ResponseVerificarEstadoServicio fechaContacto(String fechaContacto) {
    this.fechaContacto = fechaContacto;
    return this;
  }


  /**
   * Get fechaContacto
   * @return fechaContacto
   **/
  public String getFechaContacto() {
    return fechaContacto;
  }

  public void setFechaContacto(String fechaContacto) {
    this.fechaContacto = fechaContacto;
  }

  public ResponseVerificarEstadoServicio nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }


  /**
   * Get nxvCodigo
   * @return nxvCodigo
   **/
  public String getNxvCodigo() {
    return nxvCodigo;
  }

  public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null, or an object of any other runtime class including a subclass, is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseVerificarEstadoServicio responseVerificarEstadoServicio = (ResponseVerificarEstadoServicio) o;
    // Long fields compare by value through Objects.equals, so two separately boxed 1000L values
    // match even where == on them would not.
    return Objects.equals(this.idResultado, responseVerificarEstadoServicio.idResultado) &&
        Objects.equals(this.resultado, responseVerificarEstadoServicio.resultado) &&
        Objects.equals(this.i009Estado, responseVerificarEstadoServicio.i009Estado) &&
        Objects.equals(this.idCliente, responseVerificarEstadoServicio.idCliente) &&
        Objects.equals(this.idServicio, responseVerificarEstadoServicio.idServicio) &&
        Objects.equals(this.fechaContacto, responseVerificarEstadoServicio.fechaContacto) &&
        Objects.equals(this.nxvCodigo, responseVerificarEstadoServicio.nxvCodigo);
  }

  @Override
  public int hashCode() {
    // Folds the seven fields as 31*h + fieldHash from a start of 1. Changing the field list here
    // without the same change in equals breaks HashMap and HashSet lookups.
    return Objects.hash(idResultado, resultado, i009Estado, idCliente, idServicio, fechaContacto, nxvCodigo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseVerificarEstadoServicio {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    i009Estado: ").append(toIndentedString(i009Estado)).append("\n");
    sb.append("    idCliente: ").append(toIndentedString(idCliente)).append("\n");
    sb.append("    idServicio: ").append(toIndentedString(idServicio)).append("\n");
    sb.append("    fechaContacto: ").append(toIndentedString(fechaContacto)).append("\n");
    sb.append("    nxvCodigo: ").append(toIndentedString(nxvCodigo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      // Prints null fields as the word null, so toString never throws on an empty instance.
      return "null";
    }
    // Indents each line after the first by four spaces, to match the field lines built in
    // toString.
    return o.toString().replace("\n", "\n    ");
  }
}
