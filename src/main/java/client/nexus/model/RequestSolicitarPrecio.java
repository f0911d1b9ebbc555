/*
 * Carries two coordinate pairs, two address strings, tipoServicio and nxvCodigo between Java and
 * JSON through Gson, each field bound to its key by @SerializedName. Its JSON keys are a subset of
 * those used by RequestPedirTaxi, so the same values can be read from one object and set on the
 * other. Values go in through the chained methods or the void set methods and come back unchanged
 * from the get methods. Every field takes part in equals, hashCode and toString.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * No constructor is declared, so every field starts null and stays null until one of its two write
 * methods is called.
 */
public class RequestSolicitarPrecio {
  /**
   * The coordinates are boxed Doubles with no range check; null means not set and is distinct from
   * 0.0.
   */
  @SerializedName("destinoLatitud")
  private Double destinoLatitud = null;

  @SerializedName("destinoLongitud")
  private Double destinoLongitud = null;

  @SerializedName("origenLatitud")
  private Double origenLatitud = null;

  @SerializedName("origenLongitud")
  private Double origenLongitud = null;

  @SerializedName("dirDestino")
  private String dirDestino = null;

  @SerializedName("dirOrigen")
  private String dirOrigen = null;

  /**
   * Integer, so it may be null, and no set of allowed values is enforced here.
   */
  @SerializedName("tipoServicio")
  private Integer tipoServicio = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  /**
   * Returns this for chaining, as in new
   * RequestSolicitarPrecio().origenLatitud(a).origenLongitud(b); because the parameter is Double,
   * an int literal such as 5 will not compile but 5.0 will.
   */
  public RequestSolicitarPrecio destinoLatitud(Double destinoLatitud) {
    this.destinoLatitud = destinoLatitud;
    return this;
  }

  public RequestSolicitarPrecio destinoLongitud(Double destinoLongitud) {
    this.destinoLongitud = destinoLongitud;
    return this;
  }

  public RequestSolicitarPrecio dirDestino(String dirDestino) {
    this.dirDestino = dirDestino;
    return this;
  }

  public RequestSolicitarPrecio dirOrigen(String dirOrigen) {
    this.dirOrigen = dirOrigen;
    return this;
  }

  /**
   * The getClass check means a subclass instance never equals a base one. Each of the eight fields
   * is then compared with Objects.equals, so null matches only null and a Double 0.0 does not
   * equal -0.0.
   */
  @Override
  public boolean equals(Object o) {
    if (    this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestSolicitarPrecio requestSolicitarPrecio = (RequestSolicitarPrecio)o;
    return Objects.equals( this.destinoLatitud ,  requestSolicitarPrecio.destinoLatitud) &&
        Objects.equals( this.destinoLongitud ,  requestSolicitarPrecio.destinoLongitud) &&
        Objects.equals( this.origenLatitud ,  requestSolicitarPrecio.origenLatitud) &&
        Objects.equals( this.origenLongitud ,  requestSolicitarPrecio.origenLongitud) &&
        Objects.equals( this.dirDestino ,  requestSolicitarPrecio.dirDestino) &&
        Objects.equals( this.dirOrigen ,  requestSolicitarPrecio.dirOrigen) &&
        Objects.equals( this.tipoServicio ,  requestSolicitarPrecio.tipoServicio) &&
        Objects.equals( this.nxvCodigo ,  requestSolicitarPrecio.nxvCodigo);
  }

 /**
   * Get destinoLatitud
   * @return destinoLatitud
  **/


  public Double getDestinoLatitud() {
    // Returns the stored Double, which may be null; unboxing a null result into a double throws
    // NullPointerException.
    return destinoLatitud;
  }

 /**
   * Get destinoLongitud
   * @return destinoLongitud
  **/


  public Double getDestinoLongitud() {
    return destinoLongitud;
  }

 /**
   * Get dirDestino
   * @return dirDestino
  **/


  public String getDirDestino() {
    return dirDestino;
  }

 /**
   * Get dirOrigen
   * @return dirOrigen
  **/


  public String getDirOrigen() {
    return dirOrigen;
  }

 /**
   * Get nxvCodigo
   * @return nxvCodigo
  **/


  public String getNxvCodigo() {
    return nxvCodigo;
  }

 /**
   * Get origenLatitud
   * @return origenLatitud
  **/


  public Double getOrigenLatitud() {
    return origenLatitud;
  }

 /**
   * Get origenLongitud
   * @return origenLongitud
  **/


  public Double getOrigenLongitud() {
    return origenLongitud;
  }

 /**
   * Get tipoServicio
   * @return tipoServicio
  **/


  public Integer getTipoServicio() {
    return tipoServicio;
  }

  /**
   * Uses the same eight fields as equals, in declaration order; changing a field after the object
   * is used as a hash key changes its code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(destinoLatitud, destinoLongitud, origenLatitud, origenLongitud, dirDestino, dirOrigen, tipoServicio, nxvCodigo);
  }

  public RequestSolicitarPrecio nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

  public RequestSolicitarPrecio origenLatitud(Double origenLatitud) {
    this.origenLatitud = origenLatitud;
    return this;
  }

  public RequestSolicitarPrecio origenLongitud(Double origenLongitud) {
    this.origenLongitud = origenLongitud;
    return this;
  }

 /**
   * Set destinoLatitud
   * @param destinoLatitud destinoLatitud
  **/
 public void setDestinoLatitud(Double destinoLatitud) {
    // Void form of destinoLatitud(Double); both write the same field, so mixing the two styles
    // leaves whichever value was written last.
    this.destinoLatitud = destinoLatitud;
  }

 /**
   * Set destinoLongitud
   * @param destinoLongitud destinoLongitud
  **/
 public void setDestinoLongitud(Double destinoLongitud) {
    this.destinoLongitud = destinoLongitud;
  }

 /**
   * Set dirDestino
   * @param dirDestino dirDestino
  **/
 public void setDirDestino(String dirDestino) {
    this.dirDestino = dirDestino;
  }

 /**
   * Set dirOrigen
   * @param dirOrigen dirOrigen
  **/
 public void setDirOrigen(String dirOrigen) {
    this.dirOrigen = dirOrigen;
  }

 /**
   * Set nxvCodigo
   * @param nxvCodigo nxvCodigo
  **/
 public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }

 /**
   * Set origenLatitud
   * @param origenLatitud origenLatitud
  **/
 public void setOrigenLatitud(Double origenLatitud) {
    this.origenLatitud = origenLatitud;
  }

 /**
   * Set origenLongitud
   * @param origenLongitud origenLongitud
  **/
 public void setOrigenLongitud(Double origenLongitud) {
    this.origenLongitud = origenLongitud;
  }

 /**
   * Set tipoServicio
   * @param tipoServicio tipoServicio
  **/
 public void setTipoServicio(Integer tipoServicio) {
    this.tipoServicio = tipoServicio;
  }

  public RequestSolicitarPrecio tipoServicio(Integer tipoServicio) {
    this.tipoServicio = tipoServicio;
    return this;
  }


  /**
   * Prints the fields one per line in declaration order, not in the alphabetical order of the get
   * methods; null fields show as null.
   */
  @Override
  public String toString()  {
    return "class RequestSolicitarPrecio {\n" +
        "    destinoLatitud: " + toIndentedString(destinoLatitud) + "\n" +
        "    destinoLongitud: " + toIndentedString(destinoLongitud) + "\n" +
        "    origenLatitud: " + toIndentedString(origenLatitud) + "\n" +
        "    origenLongitud: " + toIndentedString(origenLongitud) + "\n" +
        "    dirDestino: " + toIndentedString(dirDestino) + "\n" +
        "    dirOrigen: " + toIndentedString(dirOrigen) + "\n" +
        "    tipoServicio: " + toIndentedString(tipoServicio) + "\n" +
        "    nxvCodigo: " + toIndentedString(nxvCodigo) + "\n" +
        "}";
  }

  /**
   * Indents continuation lines, so a value printing as "x\ny" becomes "x\n    y", and null becomes
   * the text null instead of throwing.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
