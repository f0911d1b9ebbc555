/*
 * Carries a flat set of values between Java code and JSON through Gson, with each private field
 * bound to a JSON key by @SerializedName. Callers fill an instance either by chaining the methods
 * named after each field, which set it and return the same object, or by calling the void set
 * methods. Both paths write the same field, so whichever write comes last wins. The get methods
 * hand back the stored value unchanged, equals and hashCode compare the whole field set, and
 * toString prints every field on its own line through toIndentedString.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field keeps its
 * null initializer until written; nothing here requires any field to be set before the object is
 * serialized or compared.
 */
public class RequestPedirTaxi {
  /**
   * Boxed Integer rather than int, so a value that was never set stays null and is kept apart from
   * 0; the same holds for every numeric and Boolean field below.
   */
  @SerializedName("tarifaPlana")
  private Integer tarifaPlana = null;

  /**
   * Has three states, null, true and false, so any code reading it must handle null before
   * unboxing.
   */
  @SerializedName("anticipada")
  private Boolean anticipada = null;

  @SerializedName("creacionUsuario")
  private String creacionUsuario = null;

  @SerializedName("nombres")
  private String nombres = null;

  @SerializedName("apellidoPaterno")
  private String apellidoPaterno = null;

  @SerializedName("apellidoMaterno")
  private String apellidoMaterno = null;

  /**
   * No range check is made on any coordinate field: a latitude of 200.0 or NaN is stored exactly
   * as given.
   */
  @SerializedName("destinoLatitud")
  private Double destinoLatitud = null;

  @SerializedName("destinoLongitud")
  private Double destinoLongitud = null;

  @SerializedName("dirDestino")
  private String dirDestino = null;

  @SerializedName("dirDestinoDistrito")
  private String dirDestinoDistrito = null;

  /**
   * Kept as a String, not a number, so whatever text the caller passes is stored without parsing;
   * the same holds for dirOrigenNumero.
   */
  @SerializedName("dirDestinoNumero")
  private String dirDestinoNumero = null;

  @SerializedName("dirOrigen")
  private String dirOrigen = null;

  @SerializedName("dirOrigenDistrito")
  private String dirOrigenDistrito = null;

  @SerializedName("dirOrigenNumero")
  private String dirOrigenNumero = null;

  /**
   * The three dt fields are plain strings, so no date format is parsed or checked in this class;
   * the text that is set is the text Gson writes under the key.
   */
  @SerializedName("dtcreacionFecha")
  private String dtcreacionFecha = null;

  @SerializedName("dtfechaOperacion")
  private String dtfechaOperacion = null;

  @SerializedName("dtfechaServicio")
  private String dtfechaServicio = null;

  /**
   * Long, the only 64-bit field here, while idEmpresa below is an Integer, so the two ids need
   * different literal types when set.
   */
  @SerializedName("idCliente")
  private Long idCliente = null;

  @SerializedName("idEmpresa")
  private Integer idEmpresa = null;

  @SerializedName("kilometraje")
  private Double kilometraje = null;

  @SerializedName("modificoUsuario")
  private String modificoUsuario = null;

  @SerializedName("modoReserva")
  private Integer modoReserva = null;

  @SerializedName("origenLatitud")
  private Double origenLatitud = null;

  @SerializedName("origenLongitud")
  private Double origenLongitud = null;

  @SerializedName("telefono")
  private String telefono = null;

  @SerializedName("tipoServicio")
  private Integer tipoServicio = null;

  /**
   * totalServicio and kilometraje take the caller's Double with no rounding, sign or range check.
   */
  @SerializedName("totalServicio")
  private Double totalServicio = null;

  /**
   * The same JSON key appears in RequestPrecioFinal and RequestSolicitarPrecio, so a value read
   * from one object can be set on the others as is.
   */
  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  /**
   * Sets the field and returns this so calls can chain, as in new
   * RequestPedirTaxi().anticipada(true).telefono(t); passing null puts the field back to its
   * initial unset state.
   */
  public RequestPedirTaxi anticipada(Boolean anticipada) {
    this.anticipada = anticipada;
    return this;
  }

  public RequestPedirTaxi apellidoMaterno(String apellidoMaterno) {
    this.apellidoMaterno = apellidoMaterno;
    return this;
  }

  public RequestPedirTaxi apellidoPaterno(String apellidoPaterno) {
    this.apellidoPaterno = apellidoPaterno;
    return this;
  }

  public RequestPedirTaxi creacionUsuario(String creacionUsuario) {
    this.creacionUsuario = creacionUsuario;
    return this;
  }

  /**
   * Latitude and longitude are set by separate calls, and nothing checks that both halves of a
   * point are present; setting only destinoLatitud leaves destinoLongitud null.
   */
  public RequestPedirTaxi destinoLatitud(Double destinoLatitud) {
    this.destinoLatitud = destinoLatitud;
    return this;
  }

  public RequestPedirTaxi destinoLongitud(Double destinoLongitud) {
    this.destinoLongitud = destinoLongitud;
    return this;
  }

  public RequestPedirTaxi dirDestino(String dirDestino) {
    this.dirDestino = dirDestino;
    return this;
  }

  public RequestPedirTaxi dirDestinoDistrito(String dirDestinoDistrito) {
    this.dirDestinoDistrito = dirDestinoDistrito;
    return this;
  }

  public RequestPedirTaxi dirDestinoNumero(String dirDestinoNumero) {
    this.dirDestinoNumero = dirDestinoNumero;
    return this;
  }

  public RequestPedirTaxi dirOrigen(String dirOrigen) {
    this.dirOrigen = dirOrigen;
    return this;
  }

  public RequestPedirTaxi dirOrigenDistrito(String dirOrigenDistrito) {
    this.dirOrigenDistrito = dirOrigenDistrito;
    return this;
  }

  public RequestPedirTaxi dirOrigenNumero(String dirOrigenNumero) {
    this.dirOrigenNumero = dirOrigenNumero;
    return this;
  }

  /**
   * Stores the text as given: an empty string stays an empty string and is not turned into null,
   * so equals treats "" and null as different.
   */
  public RequestPedirTaxi dtcreacionFecha(String dtcreacionFecha) {
    this.dtcreacionFecha = dtcreacionFecha;
    return this;
  }

  public RequestPedirTaxi dtfechaOperacion(String dtfechaOperacion) {
    this.dtfechaOperacion = dtfechaOperacion;
    return this;
  }

  public RequestPedirTaxi dtfechaServicio(String dtfechaServicio) {
    this.dtfechaServicio = dtfechaServicio;
    return this;
  }

  /**
   * Value equality over every field, so two distinct instances built by the same chain of calls
   * compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (    this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of any subclass is never equal to a
    // plain RequestPedirTaxi, and the relation stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestPedirTaxi requestPedirTaxi = (RequestPedirTaxi)o;
    // Objects.equals makes each comparison null-safe: two nulls match, but null and a value do
    // not. Double fields go through Double.equals, so 0.0 and -0.0 differ while NaN matches NaN. A
    // new field has to be added here, in hashCode and in toString alike.
    return Objects.equals( this.tarifaPlana ,  requestPedirTaxi.tarifaPlana) &&
        Objects.equals( this.anticipada ,  requestPedirTaxi.anticipada) &&
        Objects.equals( this.creacionUsuario ,  requestPedirTaxi.creacionUsuario) &&
        Objects.equals( this.nombres ,  requestPedirTaxi.nombres) &&
        Objects.equals( this.apellidoPaterno ,  requestPedirTaxi.apellidoPaterno) &&
        Objects.equals( this.apellidoMaterno ,  requestPedirTaxi.apellidoMaterno) &&
        Objects.equals( this.destinoLatitud ,  requestPedirTaxi.destinoLatitud) &&
        Objects.equals( this.destinoLongitud ,  requestPedirTaxi.destinoLongitud) &&
        Objects.equals( this.dirDestino ,  requestPedirTaxi.dirDestino) &&
        Objects.equals( this.dirDestinoDistrito ,  requestPedirTaxi.dirDestinoDistrito) &&
        Objects.equals( this.dirDestinoNumero ,  requestPedirTaxi.dirDestinoNumero) &&
        Objects.equals( this.dirOrigen ,  requestPedirTaxi.dirOrigen) &&
        Objects.equals( this.dirOrigenDistrito ,  requestPedirTaxi.dirOrigenDistrito) &&
        Objects.equals( this.dirOrigenNumero ,  requestPedirTaxi.dirOrigenNumero) &&
        Objects.equals( this.dtcreacionFecha ,  requestPedirTaxi.dtcreacionFecha) &&
        Objects.equals( this.dtfechaOperacion ,  requestPedirTaxi.dtfechaOperacion) &&
        Objects.equals( this.dtfechaServicio ,  requestPedirTaxi.dtfechaServicio) &&
        Objects.equals( this.idCliente ,  requestPedirTaxi.idCliente) &&
        Objects.equals( this.idEmpresa ,  requestPedirTaxi.idEmpresa) &&
        Objects.equals( this.kilometraje ,  requestPedirTaxi.kilometraje) &&
        Objects.equals( this.modificoUsuario ,  requestPedirTaxi.modificoUsuario) &&
        Objects.equals( this.modoReserva ,  requestPedirTaxi.modoReserva) &&
        Objects.equals( this.origenLatitud ,  requestPedirTaxi.origenLatitud) &&
        Objects.equals( this.origenLongitud ,  requestPedirTaxi.origenLongitud) &&
        Objects.equals( this.telefono ,  requestPedirTaxi.telefono) &&
        Objects.equals( this.tipoServicio ,  requestPedirTaxi.tipoServicio) &&
        Objects.equals( this.totalServicio ,  requestPedirTaxi.totalServicio) &&
        Objects.equals( this.nxvCodigo ,  requestPedirTaxi.nxvCodigo);
  }

 /**
   * Get anticipada
   * @return anticipada
  **/


  public Boolean getAnticipada() {
    // Returns the stored Boolean, which may be null; writing if (r.getAnticipada()) unboxes it and
    // throws NullPointerException when the field was never set.
    return anticipada;
  }

 /**
   * Get apellidoMaterno
   * @return apellidoMaterno
  **/


  public String getApellidoMaterno() {
    return apellidoMaterno;
  }

 /**
   * Get apellidoPaterno
   * @return apellidoPaterno
  **/


  public String getApellidoPaterno() {
    return apellidoPaterno;
  }

 /**
   * Get creacionUsuario
   * @return creacionUsuario
  **/


  public String getCreacionUsuario() {
    return creacionUsuario;
  }

 /**
   * Get destinoLatitud
   * @return destinoLatitud
  **/


  public Double getDestinoLatitud() {
    // Returns the Double as stored; assigning a null result to a primitive double throws
    // NullPointerException, as it does for every boxed getter in this class.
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
   * Get dirDestinoDistrito
   * @return dirDestinoDistrito
  **/


  public String getDirDestinoDistrito() {
    return dirDestinoDistrito;
  }

 /**
   * Get dirDestinoNumero
   * @return dirDestinoNumero
  **/


  public String getDirDestinoNumero() {
    return dirDestinoNumero;
  }

 /**
   * Get dirOrigen
   * @return dirOrigen
  **/


  public String getDirOrigen() {
    return dirOrigen;
  }

 /**
   * Get dirOrigenDistrito
   * @return dirOrigenDistrito
  **/


  public String getDirOrigenDistrito() {
    return dirOrigenDistrito;
  }

 /**
   * Get dirOrigenNumero
   * @return dirOrigenNumero
  **/


  public String getDirOrigenNumero() {
    return dirOrigenNumero;
  }

 /**
   * Get dtcreacionFecha
   * @return dtcreacionFecha
  **/


  public String getDtcreacionFecha() {
    // Returns the exact text that was set, so any date format rule has to be applied by the
    // callers.
    return dtcreacionFecha;
  }

 /**
   * Get dtfechaOperacion
   * @return dtfechaOperacion
  **/


  public String getDtfechaOperacion() {
    return dtfechaOperacion;
  }

 /**
   * Get dtfechaServicio
   * @return dtfechaServicio
  **/


  public String getDtfechaServicio() {
    return dtfechaServicio;
  }

 /**
   * Get idCliente
   * @return idCliente
  **/


  public Long getIdCliente() {
    // Returns the Long as stored; comparing two results with == tests object identity, which
    // happens to hold for cached small values such as 100 but fails for 1000, so compare with
    // equals.
    return idCliente;
  }

 /**
   * Get idEmpresa
   * @return idEmpresa
  **/


  public Integer getIdEmpresa() {
    return idEmpresa;
  }

 /**
   * Get kilometraje
   * @return kilometraje
  **/


  public Double getKilometraje() {
    return kilometraje;
  }

 /**
   * Get modificoUsuario
   * @return modificoUsuario
  **/


  public String getModificoUsuario() {
    return modificoUsuario;
  }

 /**
   * Get modoReserva
   * @return modoReserva
  **/


  public Integer getModoReserva() {
    return modoReserva;
  }

 /**
   * Get nombres
   * @return nombres
  **/


  public String getNombres() {
    return nombres;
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
   * Get tarifaPlana
   * @return tarifaPlana
  **/


  public Integer getTarifaPlana() {
    return tarifaPlana;
  }

 /**
   * Get telefono
   * @return telefono
  **/


  public String getTelefono() {
    return telefono;
  }

 /**
   * Get tipoServicio
   * @return tipoServicio
  **/


  public Integer getTipoServicio() {
    return tipoServicio;
  }

 /**
   * Get totalServicio
   * @return totalServicio
  **/


  public Double getTotalServicio() {
    return totalServicio;
  }

  /**
   * Hashes exactly the fields that equals compares, so equal objects get equal codes. Every field
   * is mutable, so changing one after the object goes into a HashSet or becomes a HashMap key
   * changes its code, and the entry can no longer be found.
   */
  @Override
  public int hashCode() {
    // Objects.hash folds the values in this order as result = 31 * result + hash(value), starting
    // from 1, with null adding 0, so reordering the arguments changes the codes produced.
    return Objects.hash(tarifaPlana, anticipada, creacionUsuario, nombres, apellidoPaterno, apellidoMaterno, destinoLatitud, destinoLongitud, dirDestino, dirDestinoDistrito, dirDestinoNumero, dirOrigen, dirOrigenDistrito, dirOrigenNumero, dtcreacionFecha, dtfechaOperacion, dtfechaServicio, idCliente, idEmpresa, kilometraje, modificoUsuario, modoReserva, origenLatitud, origenLongitud, telefono, tipoServicio, totalServicio, nxvCodigo);
  }

  /**
   * Takes a Long, so idCliente(7) does not compile while idCliente(7L) does, because Java will not
   * box an int into a Long.
   */
  public RequestPedirTaxi idCliente(Long idCliente) {
    this.idCliente = idCliente;
    return this;
  }

  /**
   * Integer parameter, unlike idCliente, so idEmpresa(3) compiles and idEmpresa(3L) does not.
   */
  public RequestPedirTaxi idEmpresa(Integer idEmpresa) {
    this.idEmpresa = idEmpresa;
    return this;
  }

  /**
   * Double parameter: kilometraje(12) does not compile because an int cannot box to Double, so
   * pass 12.0 or 12d.
   */
  public RequestPedirTaxi kilometraje(Double kilometraje) {
    this.kilometraje = kilometraje;
    return this;
  }

  public RequestPedirTaxi modificoUsuario(String modificoUsuario) {
    this.modificoUsuario = modificoUsuario;
    return this;
  }

  public RequestPedirTaxi modoReserva(Integer modoReserva) {
    this.modoReserva = modoReserva;
    return this;
  }

  public RequestPedirTaxi nombres(String nombres) {
    this.nombres = nombres;
    return this;
  }

  public RequestPedirTaxi nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

  /**
   * Like the destino pair, origenLatitud and origenLongitud are set by independent calls, and
   * setting one leaves the other untouched.
   */
  public RequestPedirTaxi origenLatitud(Double origenLatitud) {
    this.origenLatitud = origenLatitud;
    return this;
  }

  public RequestPedirTaxi origenLongitud(Double origenLongitud) {
    this.origenLongitud = origenLongitud;
    return this;
  }

 /**
   * Set anticipada
   * @param anticipada anticipada
  **/
 public void setAnticipada(Boolean anticipada) {
    // Void counterpart of anticipada(Boolean): it writes the same field with the same effect but
    // cannot be chained; this is the get/set naming that bean-style tools look for.
    this.anticipada = anticipada;
  }

 /**
   * Set apellidoMaterno
   * @param apellidoMaterno apellidoMaterno
  **/
 public void setApellidoMaterno(String apellidoMaterno) {
    this.apellidoMaterno = apellidoMaterno;
  }

 /**
   * Set apellidoPaterno
   * @param apellidoPaterno apellidoPaterno
  **/
 public void setApellidoPaterno(String apellidoPaterno) {
    this.apellidoPaterno = apellidoPaterno;
  }

 /**
   * Set creacionUsuario
   * @param creacionUsuario creacionUsuario
  **/
 public void setCreacionUsuario(String creacionUsuario) {
    this.creacionUsuario = creacionUsuario;
  }

 /**
   * Set destinoLatitud
   * @param destinoLatitud destinoLatitud
  **/
 public void setDestinoLatitud(Double destinoLatitud) {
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
   * Set dirDestinoDistrito
   * @param dirDestinoDistrito dirDestinoDistrito
  **/
 public void setDirDestinoDistrito(String dirDestinoDistrito) {
    this.dirDestinoDistrito = dirDestinoDistrito;
  }

 /**
   * Set dirDestinoNumero
   * @param dirDestinoNumero dirDestinoNumero
  **/
 public void setDirDestinoNumero(String dirDestinoNumero) {
    this.dirDestinoNumero = dirDestinoNumero;
  }

 /**
   * Set dirOrigen
   * @param dirOrigen dirOrigen
  **/
 public void setDirOrigen(String dirOrigen) {
    this.dirOrigen = dirOrigen;
  }

 /**
   * Set dirOrigenDistrito
   * @param dirOrigenDistrito dirOrigenDistrito
  **/
 public void setDirOrigenDistrito(String dirOrigenDistrito) {
    this.dirOrigenDistrito = dirOrigenDistrito;
  }

 /**
   * Set dirOrigenNumero
   * @param dirOrigenNumero dirOrigenNumero
  **/
 public void setDirOrigenNumero(String dirOrigenNumero) {
    this.dirOrigenNumero = dirOrigenNumero;
  }

 /**
   * Set dtcreacionFecha
   * @param dtcreacionFecha dtcreacionFecha
  **/
 public void setDtcreacionFecha(String dtcreacionFecha) {
    this.dtcreacionFecha = dtcreacionFecha;
  }

 /**
   * Set dtfechaOperacion
   * @param dtfechaOperacion dtfechaOperacion
  **/
 public void setDtfechaOperacion(String dtfechaOperacion) {
    this.dtfechaOperacion = dtfechaOperacion;
  }

 /**
   * Set dtfechaServicio
   * @param dtfechaServicio dtfechaServicio
  **/
 public void setDtfechaServicio(String dtfechaServicio) {
    this.dtfechaServicio = dtfechaServicio;
  }

 /**
   * Set idCliente
   * @param idCliente idCliente
  **/
 public void setIdCliente(Long idCliente) {
    // The same Long rule as idCliente(Long) applies: an int argument needs the L suffix or an
    // explicit conversion.
    this.idCliente = idCliente;
  }

 /**
   * Set idEmpresa
   * @param idEmpresa idEmpresa
  **/
 public void setIdEmpresa(Integer idEmpresa) {
    this.idEmpresa = idEmpresa;
  }

 /**
   * Set kilometraje
   * @param kilometraje kilometraje
  **/
 public void setKilometraje(Double kilometraje) {
    this.kilometraje = kilometraje;
  }

 /**
   * Set modificoUsuario
   * @param modificoUsuario modificoUsuario
  **/
 public void setModificoUsuario(String modificoUsuario) {
    this.modificoUsuario = modificoUsuario;
  }

 /**
   * Set modoReserva
   * @param modoReserva modoReserva
  **/
 public void setModoReserva(Integer modoReserva) {
    this.modoReserva = modoReserva;
  }

 /**
   * Set nombres
   * @param nombres nombres
  **/
 public void setNombres(String nombres) {
    this.nombres = nombres;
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
   * Set tarifaPlana
   * @param tarifaPlana tarifaPlana
  **/
 public void setTarifaPlana(Integer tarifaPlana) {
    // Accepts null, which restores the unset state; no range of values is enforced.
    this.tarifaPlana = tarifaPlana;
  }

 /**
   * Set telefono
   * @param telefono telefono
  **/
 public void setTelefono(String telefono) {
    this.telefono = telefono;
  }

 /**
   * Set tipoServicio
   * @param tipoServicio tipoServicio
  **/
 public void setTipoServicio(Integer tipoServicio) {
    this.tipoServicio = tipoServicio;
  }

 /**
   * Set totalServicio
   * @param totalServicio totalServicio
  **/
 public void setTotalServicio(Double totalServicio) {
    this.totalServicio = totalServicio;
  }

  public RequestPedirTaxi tarifaPlana(Integer tarifaPlana) {
    this.tarifaPlana = tarifaPlana;
    return this;
  }

  public RequestPedirTaxi telefono(String telefono) {
    this.telefono = telefono;
    return this;
  }

  public RequestPedirTaxi tipoServicio(Integer tipoServicio) {
    this.tipoServicio = tipoServicio;
    return this;
  }


  /**
   * Builds a multi-line text with one "name: value" line per field, in declaration order. A fresh
   * instance prints null for every field, giving lines such as "    tarifaPlana: null".
   */
  @Override
  public String toString()  {
    return "class RequestPedirTaxi {\n" +
        "    tarifaPlana: " + toIndentedString(tarifaPlana) + "\n" +
        "    anticipada: " + toIndentedString(anticipada) + "\n" +
        "    creacionUsuario: " + toIndentedString(creacionUsuario) + "\n" +
        "    nombres: " + toIndentedString(nombres) + "\n" +
        "    apellidoPaterno: " + toIndentedString(apellidoPaterno) + "\n" +
        "    apellidoMaterno: " + toIndentedString(apellidoMaterno) + "\n" +
        "    destinoLatitud: " + toIndentedString(destinoLatitud) + "\n" +
        "    destinoLongitud: " + toIndentedString(destinoLongitud) + "\n" +
        "    dirDestino: " + toIndentedString(dirDestino) + "\n" +
        "    dirDestinoDistrito: " + toIndentedString(dirDestinoDistrito) + "\n" +
        "    dirDestinoNumero: " + toIndentedString(dirDestinoNumero) + "\n" +
        "    dirOrigen: " + toIndentedString(dirOrigen) + "\n" +
        "    dirOrigenDistrito: " + toIndentedString(dirOrigenDistrito) + "\n" +
        "    dirOrigenNumero: " + toIndentedString(dirOrigenNumero) + "\n" +
        "    dtcreacionFecha: " + toIndentedString(dtcreacionFecha) + "\n" +
        "    dtfechaOperacion: " + toIndentedString(dtfechaOperacion) + "\n" +
        "    dtfechaServicio: " + toIndentedString(dtfechaServicio) + "\n" +
        "    idCliente: " + toIndentedString(idCliente) + "\n" +
        "    idEmpresa: " + toIndentedString(idEmpresa) + "\n" +
        "    kilometraje: " + toIndentedString(kilometraje) + "\n" +
        "    modificoUsuario: " + toIndentedString(modificoUsuario) + "\n" +
        "    modoReserva: " + toIndentedString(modoReserva) + "\n" +
        "    origenLatitud: " + toIndentedString(origenLatitud) + "\n" +
        "    origenLongitud: " + toIndentedString(origenLongitud) + "\n" +
        "    telefono: " + toIndentedString(telefono) + "\n" +
        "    tipoServicio: " + toIndentedString(tipoServicio) + "\n" +
        "    totalServicio: " + toIndentedString(totalServicio) + "\n" +
        "    nxvCodigo: " + toIndentedString(nxvCodigo) + "\n" +
        "}";
  }

  /**
   * Double parameter like kilometraje, so a whole amount of 25 has to be written
   * totalServicio(25.0).
   */
  public RequestPedirTaxi totalServicio(Double totalServicio) {
    this.totalServicio = totalServicio;
    return this;
  }

  /**
   * Turns one field value into text for toString. When the value's own toString spans several
   * lines, each line break gets four spaces after it, so the extra lines stay indented under the
   * field label.
   */
  private String toIndentedString(Object o) {
    // Checked first because calling toString on null would throw; a null field prints as the word
    // null.
    if (o == null) {
      return "null";
    }
    // Example: a value printing as "a\nb" becomes "a\n    b", while single-line values such as
    // numbers come back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
