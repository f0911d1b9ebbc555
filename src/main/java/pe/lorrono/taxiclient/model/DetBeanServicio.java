/*
 * Holds one service record as a mutable bean that Gson maps to and from JSON, each field bound to
 * a JSON key by its annotation. Every field is a boxed number, Boolean or String that starts as
 * null, so a key that was absent and a value that was never set look the same. Each field has a
 * getter, a void setter and a same-named fluent method that assigns and returns this for chaining.
 * equals, hashCode and toString each walk every field in the same fixed order, so adding or
 * removing a field means editing all three. Nothing here checks one field against another.
 */
package pe.lorrono.taxiclient.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Info del servicio
 **/

public class DetBeanServicio {

    /**
     * Each annotation repeats its field's own name, so JSON keys match the Java names. The class
     * declares no constructor, so Gson builds instances through the implicit no-argument one and
     * this null initializer survives when the key is missing. Because the type is Double rather
     * than double, a missing distance reads back as null instead of 0.0; a JSON integer such as 12
     * arrives as 12.0.
     */
    @SerializedName("kilometraje")
    private Double kilometraje = null;

    /**
     * Integer fields take whole JSON numbers in int range only; Gson rejects a fractional value
     * such as 2.5, or one past the int limit such as 3000000000, with an exception instead of
     * truncating it.
     */
    @SerializedName("idPromoActivacion")
    private Integer idPromoActivacion = null;

    /**
     * Boolean fields have three states: true, false, and null for not sent or not set. Callers
     * must choose what null means; nothing here defaults it to false.
     */
    @SerializedName("soloTarifa")
    private Boolean soloTarifa = null;

    /**
     * Stored on its own; nothing here ties this flag to multidestino or to any count of
     * destinations.
     */
    @SerializedName("primerDestino")
    private Boolean primerDestino = null;

    /**
     * Strings are kept exactly as received: no trimming, format check or length limit is applied,
     * and an empty string stays distinct from null in equals.
     */
    @SerializedName("idToken")
    private String idToken = null;

    /**
     * Another nullable flag; no code here relates it to dtfechaServicio or any other date field.
     */
    @SerializedName("anticipada")
    private Boolean anticipada = null;

    @SerializedName("obsLiquidacion")
    private String obsLiquidacion = null;

    /**
     * Nullable flag read and written only through its accessors and the three whole-object methods
     * below.
     */
    @SerializedName("revisado")
    private Boolean revisado = null;

    @SerializedName("valeEfectivo")
    private Boolean valeEfectivo = null;

    /**
     * Kept as one opaque String; this class never splits or parses its contents.
     */
    @SerializedName("campos")
    private String campos = null;

    @SerializedName("centroCostoCodigo")
    private String centroCostoCodigo = null;

    @SerializedName("clienteCargo")
    private String clienteCargo = null;

    @SerializedName("cortesiaCodigo")
    private String cortesiaCodigo = null;

    /**
     * A JSON integer amount such as 5 is read into this Double as 5.0, and Double.equals then
     * treats 5.0 and 5.00000001 as different.
     */
    @SerializedName("cortesiaMonto")
    private Double cortesiaMonto = null;

    /**
     * Every date and time here is a String that is never parsed, so ordering and equality are
     * purely textual: the same moment written in two formats compares as unequal, and an invalid
     * date is accepted without error.
     */
    @SerializedName("dtcreacionFecha")
    private String dtcreacionFecha = null;

    @SerializedName("creacionUsuario")
    private String creacionUsuario = null;

    /**
     * Origin and destination are four separate nullable Doubles. No range check is made, and
     * nothing requires a latitude and its longitude to be set together.
     */
    @SerializedName("destinoLatitud")
    private Double destinoLatitud = null;

    @SerializedName("destinoLongitud")
    private Double destinoLongitud = null;

    @SerializedName("origenLatitud")
    private Double origenLatitud = null;

    @SerializedName("origenLongitud")
    private Double origenLongitud = null;

    /**
     * Address text and its street number live in two separate String fields; neither is derived
     * from the coordinates.
     */
    @SerializedName("dirDestino")
    private String dirDestino = null;

    @SerializedName("dirDestinoNumero")
    private String dirDestinoNumero = null;

    @SerializedName("dirOrigen")
    private String dirOrigen = null;

    @SerializedName("dirOrigenNumero")
    private String dirOrigenNumero = null;

    /**
     * Stored as given; no address syntax is checked.
     */
    @SerializedName("email")
    private String email = null;

    /**
     * Plain flag; nothing here requires ruc or razonSocial to be present when it is true.
     */
    @SerializedName("factura")
    private Boolean factura = null;

    @SerializedName("fechaAnulado")
    private String fechaAnulado = null;

    @SerializedName("fechaAnuladoOperador")
    private String fechaAnuladoOperador = null;

    @SerializedName("fechaAsignado")
    private String fechaAsignado = null;

    @SerializedName("fechaContacto")
    private String fechaContacto = null;

    @SerializedName("fechaInicio")
    private String fechaInicio = null;

    @SerializedName("fechaLectura")
    private String fechaLectura = null;

    @SerializedName("fechaLlegada")
    private String fechaLlegada = null;

    @SerializedName("dtfechaServicio")
    private String dtfechaServicio = null;

    @SerializedName("fechaTermino")
    private String fechaTermino = null;

    @SerializedName("dtfechaOperacion")
    private String dtfechaOperacion = null;

    /**
     * Double durations or amounts; with Gson's default settings, serializing NaN or an infinity
     * throws instead of writing invalid JSON, so such values must not be stored before sending.
     */
    @SerializedName("horaInterurbano")
    private Double horaInterurbano = null;

    @SerializedName("horaUrbano")
    private Double horaUrbano = null;

    /**
     * An Integer code whose allowed values are not limited here; any int, negative included, is
     * accepted and kept.
     */
    @SerializedName("modoReserva")
    private Integer modoReserva = null;

    /**
     * Status code stored verbatim; no transition between values is enforced by this class.
     */
    @SerializedName("estado")
    private Integer estado = null;

    @SerializedName("tipoServicio")
    private Integer tipoServicio = null;

    @SerializedName("motivoCancelado")
    private Integer motivoCancelado = null;

    @SerializedName("banco")
    private Integer banco = null;

    @SerializedName("idCliente")
    private Integer idCliente = null;

    /**
     * This id is a String while idCliente, idEmpresa and idServicio are Integers, so an Integer 5
     * and a String "5" never compare equal through equals.
     */
    @SerializedName("idConductor")
    private String idConductor = null;

    @SerializedName("idEmpresa")
    private Integer idEmpresa = null;

    /**
     * Also a String id; keep the type when copying it between objects, since Objects.equals
     * compares class as well as value.
     */
    @SerializedName("idMovil")
    private String idMovil = null;

    @SerializedName("idServicio")
    private Integer idServicio = null;

    @SerializedName("lineaAerea")
    private String lineaAerea = null;

    @SerializedName("dtmodificoFecha")
    private String dtmodificoFecha = null;

    @SerializedName("modificoUsuario")
    private String modificoUsuario = null;

    @SerializedName("multidestino")
    private Boolean multidestino = null;

    /**
     * nroOperacion is an Integer while nroVale is a String; both are stored without validation.
     */
    @SerializedName("nroOperacion")
    private Integer nroOperacion = null;

    @SerializedName("nroVale")
    private String nroVale = null;

    @SerializedName("numeroContacto")
    private String numeroContacto = null;

    @SerializedName("numeroVuelo")
    private String numeroVuelo = null;

    @SerializedName("observacion")
    private String observacion = null;

    @SerializedName("pasajero")
    private String pasajero = null;

    @SerializedName("procedenciaVuelo")
    private String procedenciaVuelo = null;

    @SerializedName("razonSocial")
    private String razonSocial = null;

    @SerializedName("referencia")
    private String referencia = null;

    /**
     * Held as a String, which keeps leading zeros and digit count that an Integer would lose.
     */
    @SerializedName("ruc")
    private String ruc = null;

    /**
     * String for the same reason as ruc: leading zeros and symbols such as a plus sign survive
     * intact.
     */
    @SerializedName("telefono")
    private String telefono = null;

    /**
     * Totals are binary Doubles: 0.1 + 0.2 gives 0.30000000000000004, so exact equality between a
     * sum computed from these fields and a stored total can fail and needs a tolerance.
     */
    @SerializedName("totalAbono")
    private Double totalAbono = null;

    @SerializedName("totalAireAcondicionado")
    private Double totalAireAcondicionado = null;

    @SerializedName("totalCarga")
    private Double totalCarga = null;

    @SerializedName("totalCredito")
    private Double totalCredito = null;

    @SerializedName("totalDesplazamiento")
    private Double totalDesplazamiento = null;

    @SerializedName("totalDesvio")
    private Double totalDesvio = null;

    @SerializedName("totalEfectivo")
    private Double totalEfectivo = null;

    @SerializedName("totalEspera")
    private Double totalEspera = null;

    @SerializedName("totalOtro")
    private Double totalOtro = null;

    /**
     * Set independently like every other total; no method in this class computes it from the other
     * totals.
     */
    @SerializedName("totalPagar")
    private Double totalPagar = null;

    @SerializedName("totalParqueo")
    private Double totalParqueo = null;

    @SerializedName("totalPeaje")
    private Double totalPeaje = null;

    @SerializedName("totalServicio")
    private Double totalServicio = null;

    @SerializedName("totalVale")
    private Double totalVale = null;

    /**
     * User name strings are stored as given; no lookup or check happens here.
     */
    @SerializedName("usuarioDespachador")
    private String usuarioDespachador = null;

    @SerializedName("usuarioOperador")
    private String usuarioOperador = null;

    /**
     * Zone codes for both ends are independent Integers, unrelated by any code here to the
     * coordinates.
     */
    @SerializedName("zonaDestino")
    private Integer zonaDestino = null;

    @SerializedName("zonaOrigen")
    private Integer zonaOrigen = null;

    /**
     * Its accessors are declared getter, setter, fluent, unlike the other fields, but they behave
     * identically.
     */
    @SerializedName("idTipoPago")
    private Integer idTipoPago = null;

    @SerializedName("aireAcondicionado")
    private Boolean aireAcondicionado = null;

    @SerializedName("maleteraAmplia")
    private Boolean maleteraAmplia = null;

    /**
     * A second Integer status kept apart from estado; nothing keeps the two consistent.
     */
    @SerializedName("flagEstado")
    private Integer flagEstado = null;

    /**
     * Nullable notification flags; null is not treated as false anywhere in this class.
     */
    @SerializedName("notificarCliente")
    private Boolean notificarCliente = null;

    @SerializedName("notificarConductor")
    private Boolean notificarConductor = null;

    /**
     * Last field in the shared order; a new field must be appended to equals, hashCode and
     * toString as well, or two objects differing only in it would compare equal and print alike.
     */
    @SerializedName("idDestino")
    private Integer idDestino = null;

    public DetBeanServicio kilometraje(Double kilometraje) {
        // Assigns and returns this same instance, not a copy, so new
        // DetBeanServicio().kilometraje(12.5).estado(1) mutates one object; passing null clears
        // the field.
        this.kilometraje = kilometraje;
        return this;
    }

    /**
     * Get kilometraje
     *
     * @return kilometraje
     **/
    public Double getKilometraje() {
        // Returns null when the key was absent, was JSON null or was never set; assigning the
        // result to a primitive double unboxes it and throws NullPointerException in those cases.
        return kilometraje;
    }

    public void setKilometraje(Double kilometraje) {
        // Same effect as the fluent method but returns void, matching the JavaBeans setter shape.
        this.kilometraje = kilometraje;
    }

    public DetBeanServicio idPromoActivacion(Integer idPromoActivacion) {
        this.idPromoActivacion = idPromoActivacion;
        return this;
    }

    /**
     * Get idPromoActivacion
     *
     * @return idPromoActivacion
     **/
    public Integer getIdPromoActivacion() {
        // Compare Integer results with equals, not ==: boxed values are only guaranteed shared
        // from -128 to 127, so two Integer objects holding 1000 may be different references.
        return idPromoActivacion;
    }

    public void setIdPromoActivacion(Integer idPromoActivacion) {
        this.idPromoActivacion = idPromoActivacion;
    }

    public DetBeanServicio soloTarifa(Boolean soloTarifa) {
        this.soloTarifa = soloTarifa;
        return this;
    }

    /**
     * Get soloTarifa
     *
     * @return soloTarifa
     **/
    public Boolean getSoloTarifa() {
        // Boolean.TRUE.equals(getSoloTarifa()) treats null as false safely, while using the result
        // directly in an if unboxes it and throws on null.
        return soloTarifa;
    }

    public void setSoloTarifa(Boolean soloTarifa) {
        this.soloTarifa = soloTarifa;
    }

    public DetBeanServicio primerDestino(Boolean primerDestino) {
        this.primerDestino = primerDestino;
        return this;
    }

    /**
     * Get primerDestino
     *
     * @return primerDestino
     **/
    public Boolean getPrimerDestino() {
        // Null means the flag was not provided, which is distinct from an explicit false.
        return primerDestino;
    }

    public void setPrimerDestino(Boolean primerDestino) {
        this.primerDestino = primerDestino;
    }

    public DetBeanServicio idToken(String idToken) {
        this.idToken = idToken;
        // Returns this after assigning, so further fluent calls may follow in the same expression.
        return this;
    }

    /**
     * Get idToken
     *
     * @return idToken
     **/
    public String getIdToken() {
        // May return null or an empty string; the two are different values for equals and for
        // toString, which prints null as the word null.
        return idToken;
    }

    public void setIdToken(String idToken) {
        // Replaces the previous value outright; there is no history or merge of old and new
        // tokens.
        this.idToken = idToken;
    }

    public DetBeanServicio anticipada(Boolean anticipada) {
        this.anticipada = anticipada;
        return this;
    }

    /**
     * Get anticipada
     *
     * @return anticipada
     **/
    public Boolean getAnticipada() {
        // Three-state result like the other Boolean getters.
        return anticipada;
    }

    public void setAnticipada(Boolean anticipada) {
        this.anticipada = anticipada;
    }

    public DetBeanServicio obsLiquidacion(String obsLiquidacion) {
        this.obsLiquidacion = obsLiquidacion;
        return this;
    }

    /**
     * Get obsLiquidacion
     *
     * @return obsLiquidacion
     **/
    public String getObsLiquidacion() {
        // Returns the stored reference; Strings are immutable, so callers cannot alter this
        // object's state through it.
        return obsLiquidacion;
    }

    public void setObsLiquidacion(String obsLiquidacion) {
        this.obsLiquidacion = obsLiquidacion;
    }

    public DetBeanServicio revisado(Boolean revisado) {
        this.revisado = revisado;
        return this;
    }

    /**
     * Get revisado
     *
     * @return revisado
     **/
    public Boolean getRevisado() {
        // Null-safe checks are needed before unboxing this flag.
        return revisado;
    }

    public void setRevisado(Boolean revisado) {
        this.revisado = revisado;
    }

    public DetBeanServicio valeEfectivo(Boolean valeEfectivo) {
        this.valeEfectivo = valeEfectivo;
        return this;
    }

    /**
     * Get valeEfectivo
     *
     * @return valeEfectivo
     **/
    public Boolean getValeEfectivo() {
        // Returns the flag as stored, without defaulting null.
        return valeEfectivo;
    }

    public void setValeEfectivo(Boolean valeEfectivo) {
        this.valeEfectivo = valeEfectivo;
    }

    public DetBeanServicio campos(String campos) {
        this.campos = campos;
        return this;
    }

    /**
     * Get campos
     *
     * @return campos
     **/
    public String getCampos() {
        // The text is returned as stored; splitting it, if needed, happens outside this class.
        return campos;
    }

    public void setCampos(String campos) {
        this.campos = campos;
    }

    public DetBeanServicio centroCostoCodigo(String centroCostoCodigo) {
        this.centroCostoCodigo = centroCostoCodigo;
        return this;
    }

    /**
     * Get centroCostoCodigo
     *
     * @return centroCostoCodigo
     **/
    public String getCentroCostoCodigo() {
        // May be null when the JSON omitted the key.
        return centroCostoCodigo;
    }

    public void setCentroCostoCodigo(String centroCostoCodigo) {
        this.centroCostoCodigo = centroCostoCodigo;
    }

    public DetBeanServicio clienteCargo(String clienteCargo) {
        this.clienteCargo = clienteCargo;
        return this;
    }

    /**
     * Get clienteCargo
     *
     * @return clienteCargo
     **/
    public String getClienteCargo() {
        return clienteCargo;
    }

    public void setClienteCargo(String clienteCargo) {
        this.clienteCargo = clienteCargo;
    }

    public DetBeanServicio cortesiaCodigo(String cortesiaCodigo) {
        this.cortesiaCodigo = cortesiaCodigo;
        return this;
    }

    /**
     * Get cortesiaCodigo
     *
     * @return cortesiaCodigo
     **/
    public String getCortesiaCodigo() {
        // Returned verbatim; no normalisation of case or whitespace.
        return cortesiaCodigo;
    }

    public void setCortesiaCodigo(String cortesiaCodigo) {
        this.cortesiaCodigo = cortesiaCodigo;
    }

    public DetBeanServicio cortesiaMonto(Double cortesiaMonto) {
        this.cortesiaMonto = cortesiaMonto;
        return this;
    }

    /**
     * Get cortesiaMonto
     *
     * @return cortesiaMonto
     **/
    public Double getCortesiaMonto() {
        // Null when absent; use a null check before arithmetic, since unboxing null in an
        // expression like getCortesiaMonto() + 1 throws NullPointerException.
        return cortesiaMonto;
    }

    public void setCortesiaMonto(Double cortesiaMonto) {
        this.cortesiaMonto = cortesiaMonto;
    }

    public DetBeanServicio dtcreacionFecha(String dtcreacionFecha) {
        this.dtcreacionFecha = dtcreacionFecha;
        return this;
    }

    /**
     * Get dtcreacionFecha
     *
     * @return dtcreacionFecha
     **/
    public String getDtcreacionFecha() {
        // Returns the raw text; callers that need a date value must parse it and handle a parse
        // failure themselves.
        return dtcreacionFecha;
    }

    public void setDtcreacionFecha(String dtcreacionFecha) {
        this.dtcreacionFecha = dtcreacionFecha;
    }

    public DetBeanServicio creacionUsuario(String creacionUsuario) {
        this.creacionUsuario = creacionUsuario;
        return this;
    }

    /**
     * Get creacionUsuario
     *
     * @return creacionUsuario
     **/
    public String getCreacionUsuario() {
        // Returned as given.
        return creacionUsuario;
    }

    public void setCreacionUsuario(String creacionUsuario) {
        this.creacionUsuario = creacionUsuario;
    }

    public DetBeanServicio destinoLatitud(Double destinoLatitud) {
        this.destinoLatitud = destinoLatitud;
        return this;
    }

    /**
     * Get destinoLatitud
     *
     * @return destinoLatitud
     **/
    public Double getDestinoLatitud() {
        // Null if no destination coordinate was set; a value of 0.0 is a real stored number, not a
        // missing one.
        return destinoLatitud;
    }

    public void setDestinoLatitud(Double destinoLatitud) {
        this.destinoLatitud = destinoLatitud;
    }

    public DetBeanServicio destinoLongitud(Double destinoLongitud) {
        this.destinoLongitud = destinoLongitud;
        return this;
    }

    /**
     * Get destinoLongitud
     *
     * @return destinoLongitud
     **/
    public Double getDestinoLongitud() {
        // Pairs with getDestinoLatitud, but either may be null without the other.
        return destinoLongitud;
    }

    public void setDestinoLongitud(Double destinoLongitud) {
        this.destinoLongitud = destinoLongitud;
    }

    public DetBeanServicio origenLatitud(Double origenLatitud) {
        this.origenLatitud = origenLatitud;
        return this;
    }

    /**
     * Get origenLatitud
     *
     * @return origenLatitud
     **/
    public Double getOrigenLatitud() {
        // Origin latitude, nullable and unchecked for range.
        return origenLatitud;
    }

    public void setOrigenLatitud(Double origenLatitud) {
        this.origenLatitud = origenLatitud;
    }

    public DetBeanServicio origenLongitud(Double origenLongitud) {
        this.origenLongitud = origenLongitud;
        return this;
    }

    /**
     * Get origenLongitud
     *
     * @return origenLongitud
     **/
    public Double getOrigenLongitud() {
        // Origin longitude, nullable and unchecked for range.
        return origenLongitud;
    }

    public void setOrigenLongitud(Double origenLongitud) {
        this.origenLongitud = origenLongitud;
    }

    public DetBeanServicio dirDestino(String dirDestino) {
        this.dirDestino = dirDestino;
        return this;
    }

    /**
     * Get dirDestino
     *
     * @return dirDestino
     **/
    public String getDirDestino() {
        // Free text address returned unchanged.
        return dirDestino;
    }

    public void setDirDestino(String dirDestino) {
        this.dirDestino = dirDestino;
    }

    public DetBeanServicio dirDestinoNumero(String dirDestinoNumero) {
        this.dirDestinoNumero = dirDestinoNumero;
        return this;
    }

    /**
     * Get dirDestinoNumero
     *
     * @return dirDestinoNumero
     **/
    public String getDirDestinoNumero() {
        // String so that values such as a number with a letter suffix are kept whole.
        return dirDestinoNumero;
    }

    public void setDirDestinoNumero(String dirDestinoNumero) {
        this.dirDestinoNumero = dirDestinoNumero;
    }

    public DetBeanServicio dirOrigen(String dirOrigen) {
        this.dirOrigen = dirOrigen;
        return this;
    }

    /**
     * Get dirOrigen
     *
     * @return dirOrigen
     **/
    public String getDirOrigen() {
        // Returned unchanged.
        return dirOrigen;
    }

    public void setDirOrigen(String dirOrigen) {
        this.dirOrigen = dirOrigen;
    }

    public DetBeanServicio dirOrigenNumero(String dirOrigenNumero) {
        this.dirOrigenNumero = dirOrigenNumero;
        return this;
    }

    /**
     * Get dirOrigenNumero
     *
     * @return dirOrigenNumero
     **/
    public String getDirOrigenNumero() {
        // Kept apart from dirOrigen and never joined to it here.
        return dirOrigenNumero;
    }

    public void setDirOrigenNumero(String dirOrigenNumero) {
        this.dirOrigenNumero = dirOrigenNumero;
    }

    public DetBeanServicio email(String email) {
        this.email = email;
        return this;
    }

    /**
     * Get email
     *
     * @return email
     **/
    public String getEmail() {
        // No format validation; any string, including empty, may come back.
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public DetBeanServicio factura(Boolean factura) {
        this.factura = factura;
        return this;
    }

    /**
     * Get factura
     *
     * @return factura
     **/
    public Boolean getFactura() {
        // Three-state flag; null is neither true nor false.
        return factura;
    }

    public void setFactura(Boolean factura) {
        this.factura = factura;
    }

    public DetBeanServicio fechaAnulado(String fechaAnulado) {
        this.fechaAnulado = fechaAnulado;
        return this;
    }

    /**
     * Get fechaAnulado
     *
     * @return fechaAnulado
     **/
    public String getFechaAnulado() {
        // Raw date text, possibly null.
        return fechaAnulado;
    }

    public void setFechaAnulado(String fechaAnulado) {
        this.fechaAnulado = fechaAnulado;
    }

    public DetBeanServicio fechaAnuladoOperador(String fechaAnuladoOperador) {
        this.fechaAnuladoOperador = fechaAnuladoOperador;
        return this;
    }

    /**
     * Get fechaAnuladoOperador
     *
     * @return fechaAnuladoOperador
     **/
    public String getFechaAnuladoOperador() {
        return fechaAnuladoOperador;
    }

    public void setFechaAnuladoOperador(String fechaAnuladoOperador) {
        this.fechaAnuladoOperador = fechaAnuladoOperador;
    }

    public DetBeanServicio fechaAsignado(String fechaAsignado) {
        this.fechaAsignado = fechaAsignado;
        return this;
    }

    /**
     * Get fechaAsignado
     *
     * @return fechaAsignado
     **/
    public String getFechaAsignado() {
        // Raw date text; its order relative to other date fields is not checked.
        return fechaAsignado;
    }

    public void setFechaAsignado(String fechaAsignado) {
        this.fechaAsignado = fechaAsignado;
    }

    public DetBeanServicio fechaContacto(String fechaContacto) {
        this.fechaContacto = fechaContacto;
        return this;
    }

    /**
     * Get fechaContacto
     *
     * @return fechaContacto
     **/
    public String getFechaContacto() {
        return fechaContacto;
    }

    public void setFechaContacto(String fechaContacto) {
        this.fechaContacto = fechaContacto;
    }

    public DetBeanServicio fechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
        return this;
    }

    /**
     * Get fechaInicio
     *
     * @return fechaInicio
     **/
    public String getFechaInicio() {
        // Raw date text; an unparsable value comes back unchanged.
        return fechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public DetBeanServicio fechaLectura(String fechaLectura) {
        this.fechaLectura = fechaLectura;
        return this;
    }

    /**
     * Get fechaLectura
     *
     * @return fechaLectura
     **/
    public String getFechaLectura() {
        return fechaLectura;
    }

    public void setFechaLectura(String fechaLectura) {
        this.fechaLectura = fechaLectura;
    }

    public DetBeanServicio fechaLlegada(String fechaLlegada) {
        this.fechaLlegada = fechaLlegada;
        return this;
    }

    /**
     * Get fechaLlegada
     *
     * @return fechaLlegada
     **/
    public String getFechaLlegada() {
        // Raw date text, possibly null.
        return fechaLlegada;
    }

    public void setFechaLlegada(String fechaLlegada) {
        this.fechaLlegada = fechaLlegada;
    }

    public DetBeanServicio dtfechaServicio(String dtfechaServicio) {
        this.dtfechaServicio = dtfechaServicio;
        return this;
    }

    /**
     * Get dtfechaServicio
     *
     * @return dtfechaServicio
     **/
    public String getDtfechaServicio() {
        return dtfechaServicio;
    }

    public void setDtfechaServicio(String dtfechaServicio) {
        this.dtfechaServicio = dtfechaServicio;
    }

    public DetBeanServicio fechaTermino(String fechaTermino) {
        this.fechaTermino = fechaTermino;
        return this;
    }

    /**
     * Get fechaTermino
     *
     * @return fechaTermino
     **/
    public String getFechaTermino() {
        // Raw date text; nothing here checks that it is not earlier than fechaInicio.
        return fechaTermino;
    }

    public void setFechaTermino(String fechaTermino) {
        this.fechaTermino = fechaTermino;
    }

    public DetBeanServicio dtfechaOperacion(String dtfechaOperacion) {
        this.dtfechaOperacion = dtfechaOperacion;
        return this;
    }

    /**
     * Get dtfechaOperacion
     *
     * @return dtfechaOperacion
     **/
    public String getDtfechaOperacion() {
        return dtfechaOperacion;
    }

    public void setDtfechaOperacion(String dtfechaOperacion) {
        this.dtfechaOperacion = dtfechaOperacion;
    }

    public DetBeanServicio horaInterurbano(Double horaInterurbano) {
        this.horaInterurbano = horaInterurbano;
        return this;
    }

    /**
     * Get horaInterurbano
     *
     * @return horaInterurbano
     **/
    public Double getHoraInterurbano() {
        // Nullable Double; avoid unboxing without a null check.
        return horaInterurbano;
    }

    public void setHoraInterurbano(Double horaInterurbano) {
        this.horaInterurbano = horaInterurbano;
    }

    public DetBeanServicio horaUrbano(Double horaUrbano) {
        this.horaUrbano = horaUrbano;
        return this;
    }

    /**
     * Get horaUrbano
     *
     * @return horaUrbano
     **/
    public Double getHoraUrbano() {
        // Nullable Double returned as stored.
        return horaUrbano;
    }

    public void setHoraUrbano(Double horaUrbano) {
        this.horaUrbano = horaUrbano;
    }

    public DetBeanServicio modoReserva(Integer modoReserva) {
        this.modoReserva = modoReserva;
        return this;
    }

    /**
     * Get modoReserva
     *
     * @return modoReserva
     **/
    public Integer getModoReserva() {
        // Integer code returned as stored, possibly null.
        return modoReserva;
    }

    public void setModoReserva(Integer modoReserva) {
        this.modoReserva = modoReserva;
    }

    public DetBeanServicio estado(Integer estado) {
        this.estado = estado;
        return this;
    }

    /**
     * Get estado
     *
     * @return estado
     **/
    public Integer getEstado() {
        // Status code returned as stored; compare with equals rather than ==.
        return estado;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    public DetBeanServicio tipoServicio(Integer tipoServicio) {
        this.tipoServicio = tipoServicio;
        return this;
    }

    /**
     * Get tipoServicio
     *
     * @return tipoServicio
     **/
    public Integer getTipoServicio() {
        // Type code returned as stored.
        return tipoServicio;
    }

    public void setTipoServicio(Integer tipoServicio) {
        this.tipoServicio = tipoServicio;
    }

    public DetBeanServicio motivoCancelado(Integer motivoCancelado) {
        this.motivoCancelado = motivoCancelado;
        return this;
    }

    /**
     * Get motivoCancelado
     *
     * @return motivoCancelado
     **/
    public Integer getMotivoCancelado() {
        // Null when no value was supplied.
        return motivoCancelado;
    }

    public void setMotivoCancelado(Integer motivoCancelado) {
        this.motivoCancelado = motivoCancelado;
    }

    public DetBeanServicio banco(Integer banco) {
        this.banco = banco;
        return this;
    }

    /**
     * Get banco
     *
     * @return banco
     **/
    public Integer getBanco() {
        // Integer code returned as stored.
        return banco;
    }

    public void setBanco(Integer banco) {
        this.banco = banco;
    }

    public DetBeanServicio idCliente(Integer idCliente) {
        this.idCliente = idCliente;
        return this;
    }

    /**
     * Get idCliente
     *
     * @return idCliente
     **/
    public Integer getIdCliente() {
        // Integer id; unboxing into int throws when it is null.
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public DetBeanServicio idConductor(String idConductor) {
        this.idConductor = idConductor;
        return this;
    }

    /**
     * Get idConductor
     *
     * @return idConductor
     **/
    public String getIdConductor() {
        // String id; compare with a String, not an Integer, or equals is false.
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public DetBeanServicio idEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
        return this;
    }

    /**
     * Get idEmpresa
     *
     * @return idEmpresa
     **/
    public Integer getIdEmpresa() {
        // Integer id, possibly null.
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public DetBeanServicio idMovil(String idMovil) {
        this.idMovil = idMovil;
        return this;
    }

    /**
     * Get idMovil
     *
     * @return idMovil
     **/
    public String getIdMovil() {
        // String id, possibly null or empty.
        return idMovil;
    }

    public void setIdMovil(String idMovil) {
        this.idMovil = idMovil;
    }

    public DetBeanServicio idServicio(Integer idServicio) {
        this.idServicio = idServicio;
        return this;
    }

    /**
     * Get idServicio
     *
     * @return idServicio
     **/
    public Integer getIdServicio() {
        // Integer id; two beans with the same id but any other differing field are still unequal
        // under equals.
        return idServicio;
    }

    public void setIdServicio(Integer idServicio) {
        this.idServicio = idServicio;
    }

    public DetBeanServicio lineaAerea(String lineaAerea) {
        this.lineaAerea = lineaAerea;
        return this;
    }

    /**
     * Get lineaAerea
     *
     * @return lineaAerea
     **/
    public String getLineaAerea() {
        // Returned as given.
        return lineaAerea;
    }

    public void setLineaAerea(String lineaAerea) {
        this.lineaAerea = lineaAerea;
    }

    public DetBeanServicio dtmodificoFecha(String dtmodificoFecha) {
        this.dtmodificoFecha = dtmodificoFecha;
        return this;
    }

    /**
     * Get dtmodificoFecha
     *
     * @return dtmodificoFecha
     **/
    public String getDtmodificoFecha() {
        // Raw text, not parsed.
        return dtmodificoFecha;
    }

    public void setDtmodificoFecha(String dtmodificoFecha) {
        this.dtmodificoFecha = dtmodificoFecha;
    }

    public DetBeanServicio modificoUsuario(String modificoUsuario) {
        this.modificoUsuario = modificoUsuario;
        return this;
    }

    /**
     * Get modificoUsuario
     *
     * @return modificoUsuario
     **/
    public String getModificoUsuario() {
        return modificoUsuario;
    }

    public void setModificoUsuario(String modificoUsuario) {
        this.modificoUsuario = modificoUsuario;
    }

    public DetBeanServicio multidestino(Boolean multidestino) {
        this.multidestino = multidestino;
        return this;
    }

    /**
     * Get multidestino
     *
     * @return multidestino
     **/
    public Boolean getMultidestino() {
        // Nullable flag; nothing here checks it against primerDestino or idDestino.
        return multidestino;
    }

    public void setMultidestino(Boolean multidestino) {
        this.multidestino = multidestino;
    }

    public DetBeanServicio nroOperacion(Integer nroOperacion) {
        this.nroOperacion = nroOperacion;
        return this;
    }

    /**
     * Get nroOperacion
     *
     * @return nroOperacion
     **/
    public Integer getNroOperacion() {
        // Integer, so values beyond int range cannot be held or parsed into it.
        return nroOperacion;
    }

    public void setNroOperacion(Integer nroOperacion) {
        this.nroOperacion = nroOperacion;
    }

    public DetBeanServicio nroVale(String nroVale) {
        this.nroVale = nroVale;
        return this;
    }

    /**
     * Get nroVale
     *
     * @return nroVale
     **/
    public String getNroVale() {
        // String, so leading zeros are preserved.
        return nroVale;
    }

    public void setNroVale(String nroVale) {
        this.nroVale = nroVale;
    }

    public DetBeanServicio numeroContacto(String numeroContacto) {
        this.numeroContacto = numeroContacto;
        return this;
    }

    /**
     * Get numeroContacto
     *
     * @return numeroContacto
     **/
    public String getNumeroContacto() {
        // String, so digits and symbols are kept exactly.
        return numeroContacto;
    }

    public void setNumeroContacto(String numeroContacto) {
        this.numeroContacto = numeroContacto;
    }

    public DetBeanServicio numeroVuelo(String numeroVuelo) {
        this.numeroVuelo = numeroVuelo;
        return this;
    }

    /**
     * Get numeroVuelo
     *
     * @return numeroVuelo
     **/
    public String getNumeroVuelo() {
        // Returned as given.
        return numeroVuelo;
    }

    public void setNumeroVuelo(String numeroVuelo) {
        this.numeroVuelo = numeroVuelo;
    }

    public DetBeanServicio observacion(String observacion) {
        this.observacion = observacion;
        return this;
    }

    /**
     * Get observacion
     *
     * @return observacion
     **/
    public String getObservacion() {
        // Free text returned unchanged; embedded newlines are indented by toString.
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public DetBeanServicio pasajero(String pasajero) {
        this.pasajero = pasajero;
        return this;
    }

    /**
     * Get pasajero
     *
     * @return pasajero
     **/
    public String getPasajero() {
        // Returned as given.
        return pasajero;
    }

    public void setPasajero(String pasajero) {
        this.pasajero = pasajero;
    }

    public DetBeanServicio procedenciaVuelo(String procedenciaVuelo) {
        this.procedenciaVuelo = procedenciaVuelo;
        return this;
    }

    /**
     * Get procedenciaVuelo
     *
     * @return procedenciaVuelo
     **/
    public String getProcedenciaVuelo() {
        return procedenciaVuelo;
    }

    public void setProcedenciaVuelo(String procedenciaVuelo) {
        this.procedenciaVuelo = procedenciaVuelo;
    }

    public DetBeanServicio razonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
        return this;
    }

    /**
     * Get razonSocial
     *
     * @return razonSocial
     **/
    public String getRazonSocial() {
        // Returned as given.
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public DetBeanServicio referencia(String referencia) {
        this.referencia = referencia;
        return this;
    }

    /**
     * Get referencia
     *
     * @return referencia
     **/
    public String getReferencia() {
        // Free text, possibly multi-line.
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public DetBeanServicio ruc(String ruc) {
        this.ruc = ruc;
        return this;
    }

    /**
     * Get ruc
     *
     * @return ruc
     **/
    public String getRuc() {
        // Returned as a String with any leading zeros intact.
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public DetBeanServicio telefono(String telefono) {
        this.telefono = telefono;
        return this;
    }

    /**
     * Get telefono
     *
     * @return telefono
     **/
    public String getTelefono() {
        // Returned exactly as stored.
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public DetBeanServicio totalAbono(Double totalAbono) {
        this.totalAbono = totalAbono;
        return this;
    }

    /**
     * Get totalAbono
     *
     * @return totalAbono
     **/
    public Double getTotalAbono() {
        // Nullable amount; treat null as missing rather than zero unless the caller decides
        // otherwise.
        return totalAbono;
    }

    public void setTotalAbono(Double totalAbono) {
        this.totalAbono = totalAbono;
    }

    public DetBeanServicio totalAireAcondicionado(Double totalAireAcondicionado) {
        this.totalAireAcondicionado = totalAireAcondicionado;
        return this;
    }

    /**
     * Get totalAireAcondicionado
     *
     * @return totalAireAcondicionado
     **/
    public Double getTotalAireAcondicionado() {
        return totalAireAcondicionado;
    }

    public void setTotalAireAcondicionado(Double totalAireAcondicionado) {
        this.totalAireAcondicionado = totalAireAcondicionado;
    }

    public DetBeanServicio totalCarga(Double totalCarga) {
        this.totalCarga = totalCarga;
        return this;
    }

    /**
     * Get totalCarga
     *
     * @return totalCarga
     **/
    public Double getTotalCarga() {
        // Nullable amount returned as stored.
        return totalCarga;
    }

    public void setTotalCarga(Double totalCarga) {
        this.totalCarga = totalCarga;
    }

    public DetBeanServicio totalCredito(Double totalCredito) {
        this.totalCredito = totalCredito;
        return this;
    }

    /**
     * Get totalCredito
     *
     * @return totalCredito
     **/
    public Double getTotalCredito() {
        return totalCredito;
    }

    public void setTotalCredito(Double totalCredito) {
        this.totalCredito = totalCredito;
    }

    public DetBeanServicio totalDesplazamiento(Double totalDesplazamiento) {
        this.totalDesplazamiento = totalDesplazamiento;
        return this;
    }

    /**
     * Get totalDesplazamiento
     *
     * @return totalDesplazamiento
     **/
    public Double getTotalDesplazamiento() {
        // Nullable amount returned as stored.
        return totalDesplazamiento;
    }

    public void setTotalDesplazamiento(Double totalDesplazamiento) {
        this.totalDesplazamiento = totalDesplazamiento;
    }

    public DetBeanServicio totalDesvio(Double totalDesvio) {
        this.totalDesvio = totalDesvio;
        return this;
    }

    /**
     * Get totalDesvio
     *
     * @return totalDesvio
     **/
    public Double getTotalDesvio() {
        return totalDesvio;
    }

    public void setTotalDesvio(Double totalDesvio) {
        this.totalDesvio = totalDesvio;
    }

    public DetBeanServicio totalEfectivo(Double totalEfectivo) {
        this.totalEfectivo = totalEfectivo;
        return this;
    }

    /**
     * Get totalEfectivo
     *
     * @return totalEfectivo
     **/
    public Double getTotalEfectivo() {
        // Nullable amount returned as stored.
        return totalEfectivo;
    }

    public void setTotalEfectivo(Double totalEfectivo) {
        this.totalEfectivo = totalEfectivo;
    }

    public DetBeanServicio totalEspera(Double totalEspera) {
        this.totalEspera = totalEspera;
        return this;
    }

    /**
     * Get totalEspera
     *
     * @return totalEspera
     **/
    public Double getTotalEspera() {
        return totalEspera;
    }

    public void setTotalEspera(Double totalEspera) {
        this.totalEspera = totalEspera;
    }

    public DetBeanServicio totalOtro(Double totalOtro) {
        this.totalOtro = totalOtro;
        return this;
    }

    /**
     * Get totalOtro
     *
     * @return totalOtro
     **/
    public Double getTotalOtro() {
        // Nullable amount returned as stored.
        return totalOtro;
    }

    public void setTotalOtro(Double totalOtro) {
        this.totalOtro = totalOtro;
    }

    public DetBeanServicio totalPagar(Double totalPagar) {
        this.totalPagar = totalPagar;
        return this;
    }

    /**
     * Get totalPagar
     *
     * @return totalPagar
     **/
    public Double getTotalPagar() {
        // Returned as stored; no recomputation from the component totals happens on read.
        return totalPagar;
    }

    public void setTotalPagar(Double totalPagar) {
        this.totalPagar = totalPagar;
    }

    public DetBeanServicio totalParqueo(Double totalParqueo) {
        this.totalParqueo = totalParqueo;
        return this;
    }

    /**
     * Get totalParqueo
     *
     * @return totalParqueo
     **/
    public Double getTotalParqueo() {
        return totalParqueo;
    }

    public void setTotalParqueo(Double totalParqueo) {
        this.totalParqueo = totalParqueo;
    }

    public DetBeanServicio totalPeaje(Double totalPeaje) {
        this.totalPeaje = totalPeaje;
        return this;
    }

    /**
     * Get totalPeaje
     *
     * @return totalPeaje
     **/
    public Double getTotalPeaje() {
        // Nullable amount returned as stored.
        return totalPeaje;
    }

    public void setTotalPeaje(Double totalPeaje) {
        this.totalPeaje = totalPeaje;
    }

    public DetBeanServicio totalServicio(Double totalServicio) {
        this.totalServicio = totalServicio;
        return this;
    }

    /**
     * Get totalServicio
     *
     * @return totalServicio
     **/
    public Double getTotalServicio() {
        // Nullable amount returned as stored.
        return totalServicio;
    }

    public void setTotalServicio(Double totalServicio) {
        this.totalServicio = totalServicio;
    }

    public DetBeanServicio totalVale(Double totalVale) {
        this.totalVale = totalVale;
        return this;
    }

    /**
     * Get totalVale
     *
     * @return totalVale
     **/
    public Double getTotalVale() {
        // Nullable amount returned as stored.
        return totalVale;
    }

    public void setTotalVale(Double totalVale) {
        this.totalVale = totalVale;
    }

    public DetBeanServicio usuarioDespachador(String usuarioDespachador) {
        this.usuarioDespachador = usuarioDespachador;
        return this;
    }

    /**
     * Get usuarioDespachador
     *
     * @return usuarioDespachador
     **/
    public String getUsuarioDespachador() {
        // Returned as given.
        return usuarioDespachador;
    }

    public void setUsuarioDespachador(String usuarioDespachador) {
        this.usuarioDespachador = usuarioDespachador;
    }

    public DetBeanServicio usuarioOperador(String usuarioOperador) {
        this.usuarioOperador = usuarioOperador;
        return this;
    }

    /**
     * Get usuarioOperador
     *
     * @return usuarioOperador
     **/
    public String getUsuarioOperador() {
        // Returned as given.
        return usuarioOperador;
    }

    public void setUsuarioOperador(String usuarioOperador) {
        this.usuarioOperador = usuarioOperador;
    }

    public DetBeanServicio zonaDestino(Integer zonaDestino) {
        this.zonaDestino = zonaDestino;
        return this;
    }

    /**
     * Get zonaDestino
     *
     * @return zonaDestino
     **/
    public Integer getZonaDestino() {
        // Integer code, possibly null.
        return zonaDestino;
    }

    public void setZonaDestino(Integer zonaDestino) {
        this.zonaDestino = zonaDestino;
    }

    public DetBeanServicio zonaOrigen(Integer zonaOrigen) {
        this.zonaOrigen = zonaOrigen;
        return this;
    }

    /**
     * Get zonaOrigen
     *
     * @return zonaOrigen
     **/
    public Integer getZonaOrigen() {
        // Integer code, possibly null.
        return zonaOrigen;
    }

    public void setZonaOrigen(Integer zonaOrigen) {
        this.zonaOrigen = zonaOrigen;
    }

    public Integer getIdTipoPago() {
        // Same contract as the other Integer getters: null when unset, so unbox only after a
        // check.
        return idTipoPago;
    }

    public void setIdTipoPago(Integer idTipoPago) {
        this.idTipoPago = idTipoPago;
    }

    public DetBeanServicio idTipoPago(Integer idTipoPago) {
        // Fluent form declared after its getter and setter; it still returns this for chaining.
        this.idTipoPago = idTipoPago;
        return this;
    }

    public DetBeanServicio aireAcondicionado(Boolean aireAcondicionado) {
        this.aireAcondicionado = aireAcondicionado;
        return this;
    }

    /**
     * Get aireAcondicionado
     *
     * @return aireAcondicionado
     **/
    public Boolean getAireAcondicionado() {
        // Flag kept separate from totalAireAcondicionado; setting one does not change the other.
        return aireAcondicionado;
    }

    public void setAireAcondicionado(Boolean aireAcondicionado) {
        this.aireAcondicionado = aireAcondicionado;
    }

    public DetBeanServicio maleteraAmplia(Boolean maleteraAmplia) {
        this.maleteraAmplia = maleteraAmplia;
        return this;
    }

    /**
     * Get maleteraAmplia
     *
     * @return maleteraAmplia
     **/
    public Boolean getMaleteraAmplia() {
        // Three-state flag returned as stored.
        return maleteraAmplia;
    }

    public void setMaleteraAmplia(Boolean maleteraAmplia) {
        this.maleteraAmplia = maleteraAmplia;
    }

    public DetBeanServicio flagEstado(Integer flagEstado) {
        this.flagEstado = flagEstado;
        return this;
    }

    /**
     * Get flagEstado
     *
     * @return flagEstado
     **/
    public Integer getFlagEstado() {
        // Integer code returned as stored.
        return flagEstado;
    }

    public void setFlagEstado(Integer flagEstado) {
        this.flagEstado = flagEstado;
    }

    public DetBeanServicio notificarCliente(Boolean notificarCliente) {
        this.notificarCliente = notificarCliente;
        return this;
    }

    /**
     * Get notificarCliente
     *
     * @return notificarCliente
     **/
    public Boolean getNotificarCliente() {
        // Nullable flag; null is not treated as false here.
        return notificarCliente;
    }

    public void setNotificarCliente(Boolean notificarCliente) {
        this.notificarCliente = notificarCliente;
    }

    public DetBeanServicio notificarConductor(Boolean notificarConductor) {
        this.notificarConductor = notificarConductor;
        return this;
    }

    /**
     * Get notificarConductor
     *
     * @return notificarConductor
     **/
    public Boolean getNotificarConductor() {
        // Nullable flag; null is not treated as false here.
        return notificarConductor;
    }

    public void setNotificarConductor(Boolean notificarConductor) {
        this.notificarConductor = notificarConductor;
    }

    public DetBeanServicio idDestino(Integer idDestino) {
        this.idDestino = idDestino;
        return this;
    }

    /**
     * Get idDestino
     *
     * @return idDestino
     **/
    public Integer getIdDestino() {
        // Integer id, possibly null.
        return idDestino;
    }

    public void setIdDestino(Integer idDestino) {
        this.idDestino = idDestino;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // Identity short-cut: the same reference is equal without walking every field.
        if (this == o) {
            return true;
        }
        // getClass comparison rather than instanceof makes an instance of any subclass unequal to
        // a plain DetBeanServicio, which keeps equals symmetric; a null argument yields false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail because the classes were just checked to match.
        DetBeanServicio detBeanServicio = (DetBeanServicio) o;
        // Each field goes through Objects.equals, so two nulls match but null and a value do not,
        // and && stops at the first mismatch. Double.equals compares bit patterns: NaN equals NaN,
        // but 0.0 and -0.0 differ, as do 12.0 and 12.0000001. Strings compare case-sensitively, so
        // "ABC" and "abc" differ. Every field takes part, so objects differing only in a timestamp
        // string are unequal.
        return Objects.equals(this.kilometraje, detBeanServicio.kilometraje) &&
                Objects.equals(this.idPromoActivacion, detBeanServicio.idPromoActivacion) &&
                Objects.equals(this.soloTarifa, detBeanServicio.soloTarifa) &&
                Objects.equals(this.primerDestino, detBeanServicio.primerDestino) &&
                Objects.equals(this.idToken, detBeanServicio.idToken) &&
                Objects.equals(this.anticipada, detBeanServicio.anticipada) &&
                Objects.equals(this.obsLiquidacion, detBeanServicio.obsLiquidacion) &&
                Objects.equals(this.revisado, detBeanServicio.revisado) &&
                Objects.equals(this.valeEfectivo, detBeanServicio.valeEfectivo) &&
                Objects.equals(this.campos, detBeanServicio.campos) &&
                Objects.equals(this.centroCostoCodigo, detBeanServicio.centroCostoCodigo) &&
                Objects.equals(this.clienteCargo, detBeanServicio.clienteCargo) &&
                Objects.equals(this.cortesiaCodigo, detBeanServicio.cortesiaCodigo) &&
                Objects.equals(this.cortesiaMonto, detBeanServicio.cortesiaMonto) &&
                Objects.equals(this.dtcreacionFecha, detBeanServicio.dtcreacionFecha) &&
                Objects.equals(this.creacionUsuario, detBeanServicio.creacionUsuario) &&
                Objects.equals(this.destinoLatitud, detBeanServicio.destinoLatitud) &&
                Objects.equals(this.destinoLongitud, detBeanServicio.destinoLongitud) &&
                Objects.equals(this.origenLatitud, detBeanServicio.origenLatitud) &&
                Objects.equals(this.origenLongitud, detBeanServicio.origenLongitud) &&
                Objects.equals(this.dirDestino, detBeanServicio.dirDestino) &&
                Objects.equals(this.dirDestinoNumero, detBeanServicio.dirDestinoNumero) &&
                Objects.equals(this.dirOrigen, detBeanServicio.dirOrigen) &&
                Objects.equals(this.dirOrigenNumero, detBeanServicio.dirOrigenNumero) &&
                Objects.equals(this.email, detBeanServicio.email) &&
                Objects.equals(this.factura, detBeanServicio.factura) &&
                Objects.equals(this.fechaAnulado, detBeanServicio.fechaAnulado) &&
                Objects.equals(this.fechaAnuladoOperador, detBeanServicio.fechaAnuladoOperador) &&
                Objects.equals(this.fechaAsignado, detBeanServicio.fechaAsignado) &&
                Objects.equals(this.fechaContacto, detBeanServicio.fechaContacto) &&
                Objects.equals(this.fechaInicio, detBeanServicio.fechaInicio) &&
                Objects.equals(this.fechaLectura, detBeanServicio.fechaLectura) &&
                Objects.equals(this.fechaLlegada, detBeanServicio.fechaLlegada) &&
                Objects.equals(this.dtfechaServicio, detBeanServicio.dtfechaServicio) &&
                Objects.equals(this.fechaTermino, detBeanServicio.fechaTermino) &&
                Objects.equals(this.dtfechaOperacion, detBeanServicio.dtfechaOperacion) &&
                Objects.equals(this.horaInterurbano, detBeanServicio.horaInterurbano) &&
                Objects.equals(this.horaUrbano, detBeanServicio.horaUrbano) &&
                Objects.equals(this.modoReserva, detBeanServicio.modoReserva) &&
                Objects.equals(this.estado, detBeanServicio.estado) &&
                Objects.equals(this.tipoServicio, detBeanServicio.tipoServicio) &&
                Objects.equals(this.motivoCancelado, detBeanServicio.motivoCancelado) &&
                Objects.equals(this.banco, detBeanServicio.banco) &&
                Objects.equals(this.idCliente, detBeanServicio.idCliente) &&
                Objects.equals(this.idConductor, detBeanServicio.idConductor) &&
                Objects.equals(this.idEmpresa, detBeanServicio.idEmpresa) &&
                Objects.equals(this.idMovil, detBeanServicio.idMovil) &&
                Objects.equals(this.idServicio, detBeanServicio.idServicio) &&
                Objects.equals(this.lineaAerea, detBeanServicio.lineaAerea) &&
                Objects.equals(this.dtmodificoFecha, detBeanServicio.dtmodificoFecha) &&
                Objects.equals(this.modificoUsuario, detBeanServicio.modificoUsuario) &&
                Objects.equals(this.multidestino, detBeanServicio.multidestino) &&
                Objects.equals(this.nroOperacion, detBeanServicio.nroOperacion) &&
                Objects.equals(this.nroVale, detBeanServicio.nroVale) &&
                Objects.equals(this.numeroContacto, detBeanServicio.numeroContacto) &&
                Objects.equals(this.numeroVuelo, detBeanServicio.numeroVuelo) &&
                Objects.equals(this.observacion, detBeanServicio.observacion) &&
                Objects.equals(this.pasajero, detBeanServicio.pasajero) &&
                Objects.equals(this.procedenciaVuelo, detBeanServicio.procedenciaVuelo) &&
                Objects.equals(this.razonSocial, detBeanServicio.razonSocial) &&
                Objects.equals(this.referencia, detBeanServicio.referencia) &&
                Objects.equals(this.ruc, detBeanServicio.ruc) &&
                Objects.equals(this.telefono, detBeanServicio.telefono) &&
                Objects.equals(this.totalAbono, detBeanServicio.totalAbono) &&
                Objects.equals(this.totalAireAcondicionado, detBeanServicio.totalAireAcondicionado) &&
                Objects.equals(this.totalCarga, detBeanServicio.totalCarga) &&
                Objects.equals(this.totalCredito, detBeanServicio.totalCredito) &&
                Objects.equals(this.totalDesplazamiento, detBeanServicio.totalDesplazamiento) &&
                Objects.equals(this.totalDesvio, detBeanServicio.totalDesvio) &&
                Objects.equals(this.totalEfectivo, detBeanServicio.totalEfectivo) &&
                Objects.equals(this.totalEspera, detBeanServicio.totalEspera) &&
                Objects.equals(this.totalOtro, detBeanServicio.totalOtro) &&
                Objects.equals(this.totalPagar, detBeanServicio.totalPagar) &&
                Objects.equals(this.totalParqueo, detBeanServicio.totalParqueo) &&
                Objects.equals(this.totalPeaje, detBeanServicio.totalPeaje) &&
                Objects.equals(this.totalServicio, detBeanServicio.totalServicio) &&
                Objects.equals(this.totalVale, detBeanServicio.totalVale) &&
                Objects.equals(this.usuarioDespachador, detBeanServicio.usuarioDespachador) &&
                Objects.equals(this.usuarioOperador, detBeanServicio.usuarioOperador) &&
                Objects.equals(this.zonaDestino, detBeanServicio.zonaDestino) &&
                Objects.equals(this.zonaOrigen, detBeanServicio.zonaOrigen) &&
                Objects.equals(this.idTipoPago, detBeanServicio.idTipoPago) &&
                Objects.equals(this.aireAcondicionado, detBeanServicio.aireAcondicionado) &&
                Objects.equals(this.maleteraAmplia, detBeanServicio.maleteraAmplia) &&
                Objects.equals(this.flagEstado, detBeanServicio.flagEstado) &&
                Objects.equals(this.notificarCliente, detBeanServicio.notificarCliente) &&
                Objects.equals(this.notificarConductor, detBeanServicio.notificarConductor) &&
                Objects.equals(this.idDestino, detBeanServicio.idDestino);
    }

    @Override
    public int hashCode() {
        // Lists the same fields as equals, so equal objects always hash alike. Objects.hash starts
        // at 1 and folds each value as 31 * result + hash, with null adding 0; for two fields
        // hashing to 5 and 7 that gives 31 * (31 * 1 + 5) + 7 = 1123, and overflow simply wraps.
        // Because setters mutate, changing a field of an object already held as a HashMap key or
        // HashSet element changes its hash and that entry can no longer be found.
        return Objects.hash(kilometraje, idPromoActivacion, soloTarifa, primerDestino, idToken, anticipada, obsLiquidacion, revisado, valeEfectivo, campos, centroCostoCodigo, clienteCargo, cortesiaCodigo, cortesiaMonto, dtcreacionFecha, creacionUsuario, destinoLatitud, destinoLongitud, origenLatitud, origenLongitud, dirDestino, dirDestinoNumero, dirOrigen, dirOrigenNumero, email, factura, fechaAnulado, fechaAnuladoOperador, fechaAsignado, fechaContacto, fechaInicio, fechaLectura, fechaLlegada, dtfechaServicio, fechaTermino, dtfechaOperacion, horaInterurbano, horaUrbano, modoReserva, estado, tipoServicio, motivoCancelado, banco, idCliente, idConductor, idEmpresa, idMovil, idServicio, lineaAerea, dtmodificoFecha, modificoUsuario, multidestino, nroOperacion, nroVale, numeroContacto, numeroVuelo, observacion, pasajero, procedenciaVuelo, razonSocial, referencia, ruc, telefono, totalAbono, totalAireAcondicionado, totalCarga, totalCredito, totalDesplazamiento, totalDesvio, totalEfectivo, totalEspera, totalOtro, totalPagar, totalParqueo, totalPeaje, totalServicio, totalVale, usuarioDespachador, usuarioOperador, zonaDestino, zonaOrigen, idTipoPago, aireAcondicionado, maleteraAmplia, flagEstado, notificarCliente, notificarConductor, idDestino);
    }

    @Override
    public String toString() {

        // One builder collects the whole text so no intermediate strings are made per field.
        StringBuilder sb = new StringBuilder();
        // The header line names the class; field lines follow in the same order as equals.
        sb.append("class DetBeanServicio {\n");

        // Each field line is four spaces, the name, a colon and the value from toIndentedString,
        // then a newline; kilometraje set to 12.5 prints as "    kilometraje: 12.5", and an unset
        // one prints "    kilometraje: null".
        sb.append("    kilometraje: ").append(toIndentedString(kilometraje)).append("\n");
        sb.append("    idPromoActivacion: ").append(toIndentedString(idPromoActivacion)).append("\n");
        sb.append("    soloTarifa: ").append(toIndentedString(soloTarifa)).append("\n");
        sb.append("    primerDestino: ").append(toIndentedString(primerDestino)).append("\n");
        sb.append("    idToken: ").append(toIndentedString(idToken)).append("\n");
        sb.append("    anticipada: ").append(toIndentedString(anticipada)).append("\n");
        sb.append("    obsLiquidacion: ").append(toIndentedString(obsLiquidacion)).append("\n");
        sb.append("    revisado: ").append(toIndentedString(revisado)).append("\n");
        sb.append("    valeEfectivo: ").append(toIndentedString(valeEfectivo)).append("\n");
        sb.append("    campos: ").append(toIndentedString(campos)).append("\n");
        sb.append("    centroCostoCodigo: ").append(toIndentedString(centroCostoCodigo)).append("\n");
        sb.append("    clienteCargo: ").append(toIndentedString(clienteCargo)).append("\n");
        sb.append("    cortesiaCodigo: ").append(toIndentedString(cortesiaCodigo)).append("\n");
        sb.append("    cortesiaMonto: ").append(toIndentedString(cortesiaMonto)).append("\n");
        sb.append("    dtcreacionFecha: ").append(toIndentedString(dtcreacionFecha)).append("\n");
        sb.append("    creacionUsuario: ").append(toIndentedString(creacionUsuario)).append("\n");
        sb.append("    destinoLatitud: ").append(toIndentedString(destinoLatitud)).append("\n");
        sb.append("    destinoLongitud: ").append(toIndentedString(destinoLongitud)).append("\n");
        sb.append("    origenLatitud: ").append(toIndentedString(origenLatitud)).append("\n");
        sb.append("    origenLongitud: ").append(toIndentedString(origenLongitud)).append("\n");
        sb.append("    dirDestino: ").append(toIndentedString(dirDestino)).append("\n");
        sb.append("    dirDestinoNumero: ").append(toIndentedString(dirDestinoNumero)).append("\n");
        sb.append("    dirOrigen: ").append(toIndentedString(dirOrigen)).append("\n");
        sb.append("    dirOrigenNumero: ").append(toIndentedString(dirOrigenNumero)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    factura: ").append(toIndentedString(factura)).append("\n");
        sb.append("    fechaAnulado: ").append(toIndentedString(fechaAnulado)).append("\n");
        sb.append("    fechaAnuladoOperador: ").append(toIndentedString(fechaAnuladoOperador)).append("\n");
        sb.append("    fechaAsignado: ").append(toIndentedString(fechaAsignado)).append("\n");
        sb.append("    fechaContacto: ").append(toIndentedString(fechaContacto)).append("\n");
        sb.append("    fechaInicio: ").append(toIndentedString(fechaInicio)).append("\n");
        sb.append("    fechaLectura: ").append(toIndentedString(fechaLectura)).append("\n");
        sb.append("    fechaLlegada: ").append(toIndentedString(fechaLlegada)).append("\n");
        sb.append("    dtfechaServicio: ").append(toIndentedString(dtfechaServicio)).append("\n");
        sb.append("    fechaTermino: ").append(toIndentedString(fechaTermino)).append("\n");
        sb.append("    dtfechaOperacion: ").append(toIndentedString(dtfechaOperacion)).append("\n");
        // Doubles print through Double.toString, so ten million appears as 1.0E7 and 0.1 + 0.2 as
        // 0.30000000000000004.
        sb.append("    horaInterurbano: ").append(toIndentedString(horaInterurbano)).append("\n");
        sb.append("    horaUrbano: ").append(toIndentedString(horaUrbano)).append("\n");
        sb.append("    modoReserva: ").append(toIndentedString(modoReserva)).append("\n");
        sb.append("    estado: ").append(toIndentedString(estado)).append("\n");
        sb.append("    tipoServicio: ").append(toIndentedString(tipoServicio)).append("\n");
        sb.append("    motivoCancelado: ").append(toIndentedString(motivoCancelado)).append("\n");
        sb.append("    banco: ").append(toIndentedString(banco)).append("\n");
        sb.append("    idCliente: ").append(toIndentedString(idCliente)).append("\n");
        sb.append("    idConductor: ").append(toIndentedString(idConductor)).append("\n");
        sb.append("    idEmpresa: ").append(toIndentedString(idEmpresa)).append("\n");
        sb.append("    idMovil: ").append(toIndentedString(idMovil)).append("\n");
        sb.append("    idServicio: ").append(toIndentedString(idServicio)).append("\n");
        sb.append("    lineaAerea: ").append(toIndentedString(lineaAerea)).append("\n");
        sb.append("    dtmodificoFecha: ").append(toIndentedString(dtmodificoFecha)).append("\n");
        sb.append("    modificoUsuario: ").append(toIndentedString(modificoUsuario)).append("\n");
        sb.append("    multidestino: ").append(toIndentedString(multidestino)).append("\n");
        sb.append("    nroOperacion: ").append(toIndentedString(nroOperacion)).append("\n");
        sb.append("    nroVale: ").append(toIndentedString(nroVale)).append("\n");
        sb.append("    numeroContacto: ").append(toIndentedString(numeroContacto)).append("\n");
        sb.append("    numeroVuelo: ").append(toIndentedString(numeroVuelo)).append("\n");
        // A multi-line observacion value keeps its later lines indented under this entry because
        // toIndentedString pads each embedded newline.
        sb.append("    observacion: ").append(toIndentedString(observacion)).append("\n");
        sb.append("    pasajero: ").append(toIndentedString(pasajero)).append("\n");
        sb.append("    procedenciaVuelo: ").append(toIndentedString(procedenciaVuelo)).append("\n");
        sb.append("    razonSocial: ").append(toIndentedString(razonSocial)).append("\n");
        sb.append("    referencia: ").append(toIndentedString(referencia)).append("\n");
        sb.append("    ruc: ").append(toIndentedString(ruc)).append("\n");
        sb.append("    telefono: ").append(toIndentedString(telefono)).append("\n");
        sb.append("    totalAbono: ").append(toIndentedString(totalAbono)).append("\n");
        sb.append("    totalAireAcondicionado: ").append(toIndentedString(totalAireAcondicionado)).append("\n");
        sb.append("    totalCarga: ").append(toIndentedString(totalCarga)).append("\n");
        sb.append("    totalCredito: ").append(toIndentedString(totalCredito)).append("\n");
        sb.append("    totalDesplazamiento: ").append(toIndentedString(totalDesplazamiento)).append("\n");
        sb.append("    totalDesvio: ").append(toIndentedString(totalDesvio)).append("\n");
        sb.append("    totalEfectivo: ").append(toIndentedString(totalEfectivo)).append("\n");
        sb.append("    totalEspera: ").append(toIndentedString(totalEspera)).append("\n");
        sb.append("    totalOtro: ").append(toIndentedString(totalOtro)).append("\n");
        sb.append("    totalPagar: ").append(toIndentedString(totalPagar)).append("\n");
        sb.append("    totalParqueo: ").append(toIndentedString(totalParqueo)).append("\n");
        sb.append("    totalPeaje: ").append(toIndentedString(totalPeaje)).append("\n");
        sb.append("    totalServicio: ").append(toIndentedString(totalServicio)).append("\n");
        sb.append("    totalVale: ").append(toIndentedString(totalVale)).append("\n");
        sb.append("    usuarioDespachador: ").append(toIndentedString(usuarioDespachador)).append("\n");
        sb.append("    usuarioOperador: ").append(toIndentedString(usuarioOperador)).append("\n");
        sb.append("    zonaDestino: ").append(toIndentedString(zonaDestino)).append("\n");
        sb.append("    zonaOrigen: ").append(toIndentedString(zonaOrigen)).append("\n");
        sb.append("    idTipoPago: ").append(toIndentedString(idTipoPago)).append("\n");
        sb.append("    aireAcondicionado: ").append(toIndentedString(aireAcondicionado)).append("\n");
        sb.append("    maleteraAmplia: ").append(toIndentedString(maleteraAmplia)).append("\n");
        sb.append("    flagEstado: ").append(toIndentedString(flagEstado)).append("\n");
        sb.append("    notificarCliente: ").append(toIndentedString(notificarCliente)).append("\n");
        sb.append("    notificarConductor: ").append(toIndentedString(notificarConductor)).append("\n");
        sb.append("    idDestino: ").append(toIndentedString(idDestino)).append("\n");
        // The closing brace gets no trailing newline, so callers that append the text control what
        // follows.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null is rendered as the literal word null, and returning early keeps the next line from
        // dereferencing null.
        if (o == null) {
            return "null";
        }
        // Every newline becomes a newline plus four spaces, so later lines of a multi-line value
        // line up under the field: "a\nb" becomes "a\n    b". The first line gets no extra indent
        // because toString has already written "    name: " before it; carriage returns are left
        // as they are.
        return o.toString().replace("\n", "\n    ");
    }

}
