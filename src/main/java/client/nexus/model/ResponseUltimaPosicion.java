/*
 * Carries six nullable values, two Floats, a Joda DateTime, an Integer and two Strings, that Gson
 * binds to the annotated JSON keys. Each value has a chaining setter, a getter and a plain setter.
 * equals, hashCode and toString walk the same six fields in one order, and each must be updated if
 * a field is added.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * ResponseUltimaPosicion
 */
public class ResponseUltimaPosicion {
  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  /**
   * A Float holds about seven significant decimal digits, so a coordinate with more digits is
   * rounded when stored. For example, 12.3456789 is kept as about 12.345679.
   */
  @SerializedName("latitud")
  private Float latitud = null;

  @SerializedName("longitud")
  private Float longitud = null;

  /**
   * The getter returns this same object. Joda DateTime is immutable, so sharing it does not let
   * callers change this field.
   */
  @SerializedName("fechaActUbicacion")
  private DateTime fechaActUbicacion = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  public ResponseUltimaPosicion idResultado(Integer idResultado) {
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

  public ResponseUltimaPosicion resultado(String resultado) {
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

  public ResponseUltimaPosicion latitud(Float latitud) {
    this.latitud = latitud;
    return this;
  }


  /**
   * Get latitud
   * @return latitud
   **/
  public Float getLatitud() {
    return latitud;
  }

  public void setLatitud(Float latitud) {
    this.latitud = latitud;
  }

  public ResponseUltimaPosicion longitud(Float longitud) {
    this.longitud = longitud;
    return this;
  }


  /**
   * Get longitud
   * @return longitud
   **/
  public Float getLongitud() {
    return longitud;
  }

  public void setLongitud(Float longitud) {
    this.longitud = longitud;
  }

  /**
   * Returns this for chaining. The DateTime is stored as given, and its zone is kept as it is.
   */
  public ResponseUltimaPosicion fechaActUbicacion(DateTime fechaActUbicacion) {
    this.fechaActUbicacion = fechaActUbicacion;
    return this;
  }


  /**
   * Get fechaActUbicacion
   * @return fechaActUbicacion
   **/
  public DateTime getFechaActUbicacion() {
    return fechaActUbicacion;
  }

  public void setFechaActUbicacion(DateTime fechaActUbicacion) {
    this.fechaActUbicacion = fechaActUbicacion;
  }

  public ResponseUltimaPosicion nxvCodigo(String nxvCodigo) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseUltimaPosicion responseUltimaPosicion = (ResponseUltimaPosicion) o;
    // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f.
    // DateTime.equals also compares chronology, so the same instant in two zones is not equal.
    return Objects.equals(this.idResultado, responseUltimaPosicion.idResultado) &&
        Objects.equals(this.resultado, responseUltimaPosicion.resultado) &&
        Objects.equals(this.latitud, responseUltimaPosicion.latitud) &&
        Objects.equals(this.longitud, responseUltimaPosicion.longitud) &&
        Objects.equals(this.fechaActUbicacion, responseUltimaPosicion.fechaActUbicacion) &&
        Objects.equals(this.nxvCodigo, responseUltimaPosicion.nxvCodigo);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, which keeps equal objects in the same hash
    // bucket.
    return Objects.hash(idResultado, resultado, latitud, longitud, fechaActUbicacion, nxvCodigo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseUltimaPosicion {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    latitud: ").append(toIndentedString(latitud)).append("\n");
    sb.append("    longitud: ").append(toIndentedString(longitud)).append("\n");
    // DateTime's toString gives ISO-8601 text with no line breaks, so toIndentedString leaves it
    // unchanged.
    sb.append("    fechaActUbicacion: ").append(toIndentedString(fechaActUbicacion)).append("\n");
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
      return "null";
    }
    // Replaces each newline with a newline plus four spaces: "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
