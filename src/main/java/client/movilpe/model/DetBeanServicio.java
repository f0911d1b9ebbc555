package client.movilpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Holds one servicio record exchanged as JSON through Gson. Every field is a wrapper type that
 * starts at null, so a field never set stays null rather than 0 or false. Plain setters and
 * chaining setters write the same fields, and neither kind checks its argument.
 */
public class DetBeanServicio {

	@SerializedName("kilometraje")
	private Double kilometraje = null;
	@SerializedName("idPromoActivacion")
	private Integer idPromoActivacion = null;
	@SerializedName("soloTarifa")
	private Boolean soloTarifa = null;
	@SerializedName("primerDestino")
	private Boolean primerDestino = null;
	@SerializedName("idToken")
	private String idToken = null;	
	@SerializedName("anticipada")
	private Boolean anticipada = null;
	@SerializedName("obsLiquidacion")
	private String obsLiquidacion = null;
	@SerializedName("revisado")
	private Boolean revisado = null;
	@SerializedName("valeEfectivo")
	private Boolean valeEfectivo = null;
	@SerializedName("campos")
	private String campos = null;
	@SerializedName("centroCostoCodigo")
	private String centroCostoCodigo = null;
	@SerializedName("clienteCargo")
	private String clienteCargo = null;
	@SerializedName("cortesiaCodigo")
	private String cortesiaCodigo = null;
	@SerializedName("cortesiaMonto")
	private Double cortesiaMonto = null;
	/**
	 * Dates are kept as text and never parsed here, so equals and hashCode compare the strings
	 * exactly. The same moment written in two different formats makes two objects unequal.
	 */
	@SerializedName("dtcreacionFecha")
	private String dtcreacionFecha = null;
	@SerializedName("creacionUsuario")
	private String creacionUsuario = null;
	/**
	 * Coordinates are Double, so the exact equality rule described in equals applies to them as
	 * well.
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
	@SerializedName("dirDestinoNumero")
	private String dirDestinoNumero = null;
	@SerializedName("dirOrigen")
	private String dirOrigen = null;
	@SerializedName("dirOrigenNumero")
	private String dirOrigenNumero = null;
	@SerializedName("email")
	private String email = null;
	/**
	 * Boolean flags have three states: true, false, and null when never set or absent from the
	 * JSON. Code that tests one in a condition must check for null first, since unboxing a null
	 * Boolean throws NullPointerException.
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
	@SerializedName("horaInterurbano")
	private Double horaInterurbano = null;
	@SerializedName("horaUrbano")
	private Double horaUrbano = null;
	@SerializedName("modoReserva")
	private Integer modoReserva = null;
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
	 * idConductor and idMovil are String while the other id fields are Integer, so they compare as
	 * text: "7" and "07" differ.
	 */
	@SerializedName("idConductor")
	private String idConductor = null;
	@SerializedName("idEmpresa")
	private Integer idEmpresa = null;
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
	@SerializedName("ruc")
	private String ruc = null;
	@SerializedName("telefono")
	private String telefono = null;
	/**
	 * Amounts are stored as Double exactly as received or set. No field here is derived from the
	 * others, and nothing keeps totalPagar in step with the component totals.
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
	@SerializedName("usuarioDespachador")
	private String usuarioDespachador = null;
	@SerializedName("usuarioOperador")
	private String usuarioOperador = null;
	@SerializedName("zonaDestino")
	private Integer zonaDestino = null;
	@SerializedName("zonaOrigen")
	private Integer zonaOrigen = null;
	@SerializedName("idTipoPago")
	private Integer idTipoPago = null;
	@SerializedName("aireAcondicionado")
	private Boolean aireAcondicionado = null;
	@SerializedName("maleteraAmplia")
	private Boolean maleteraAmplia = null;
	@SerializedName("flagEstado")
	private Integer flagEstado = null;
	@SerializedName("notificarCliente")
	private Boolean notificarCliente = null;
	@SerializedName("notificarConductor")
	private Boolean notificarConductor = null;
	@SerializedName("idDestino")
	private Integer idDestino = null;

	/**
	   *  Get idPromoActivacion
	   *  @return idPromoActivacion
	  **/
	public Integer getIdPromoActivacion() {
		// Returns null until the field is set in code or read from JSON.
		return idPromoActivacion;
	}

	/**
	 * Returns the wrapper and may return null; see the note on the Boolean fields.
	 */
	public Boolean getAireAcondicionado() {
		return aireAcondicionado;
	}

	/**
	 * Any setter, plain or chaining, changes the result of equals and hashCode. An object must not
	 * be changed while it is a key in a HashMap or an element of a HashSet, or lookups will no
	 * longer find it.
	 */
	public void setAireAcondicionado(Boolean aireAcondicionado) {
		this.aireAcondicionado = aireAcondicionado;
	}

	public Boolean getAnticipada() {
		return anticipada;
	}

	public void setAnticipada(Boolean anticipada) {
		this.anticipada = anticipada;
	}

	public Integer getBanco() {
		return banco;
	}

	public void setBanco(Integer banco) {
		this.banco = banco;
	}

	public String getCampos() {
		return campos;
	}

	public void setCampos(String campos) {
		this.campos = campos;
	}

	public String getCentroCostoCodigo() {
		return centroCostoCodigo;
	}

	public void setCentroCostoCodigo(String centroCostoCodigo) {
		this.centroCostoCodigo = centroCostoCodigo;
	}

	public String getClienteCargo() {
		return clienteCargo;
	}

	public void setClienteCargo(String clienteCargo) {
		this.clienteCargo = clienteCargo;
	}

	public String getCortesiaCodigo() {
		return cortesiaCodigo;
	}

	public void setCortesiaCodigo(String cortesiaCodigo) {
		this.cortesiaCodigo = cortesiaCodigo;
	}

	public Double getCortesiaMonto() {
		return cortesiaMonto;
	}

	public void setCortesiaMonto(Double cortesiaMonto) {
		this.cortesiaMonto = cortesiaMonto;
	}

	public String getCreacionUsuario() {
		return creacionUsuario;
	}

	public void setCreacionUsuario(String creacionUsuario) {
		this.creacionUsuario = creacionUsuario;
	}

	public Double getDestinoLatitud() {
		return destinoLatitud;
	}

	public void setDestinoLatitud(Double destinoLatitud) {
		this.destinoLatitud = destinoLatitud;
	}

	public Double getDestinoLongitud() {
		return destinoLongitud;
	}

	public void setDestinoLongitud(Double destinoLongitud) {
		this.destinoLongitud = destinoLongitud;
	}

	public Double getOrigenLatitud() {
		return origenLatitud;
	}

	public void setOrigenLatitud(Double origenLatitud) {
		this.origenLatitud = origenLatitud;
	}

	public Double getOrigenLongitud() {
		return origenLongitud;
	}

	public void setOrigenLongitud(Double origenLongitud) {
		this.origenLongitud = origenLongitud;
	}

	public String getDirDestino() {
		return dirDestino;
	}

	public void setDirDestino(String dirDestino) {
		this.dirDestino = dirDestino;
	}

	public String getDirDestinoNumero() {
		return dirDestinoNumero;
	}

	public void setDirDestinoNumero(String dirDestinoNumero) {
		this.dirDestinoNumero = dirDestinoNumero;
	}

	public String getDirOrigen() {
		return dirOrigen;
	}

	public void setDirOrigen(String dirOrigen) {
		this.dirOrigen = dirOrigen;
	}

	public String getDirOrigenNumero() {
		return dirOrigenNumero;
	}

	public void setDirOrigenNumero(String dirOrigenNumero) {
		this.dirOrigenNumero = dirOrigenNumero;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Boolean getFactura() {
		return factura;
	}

	public void setFactura(Boolean factura) {
		this.factura = factura;
	}

	public String getFechaAnulado() {
		return fechaAnulado;
	}

	public void setFechaAnulado(String fechaAnulado) {
		this.fechaAnulado = fechaAnulado;
	}

	public String getFechaAnuladoOperador() {
		return fechaAnuladoOperador;
	}

	public void setFechaAnuladoOperador(String fechaAnuladoOperador) {
		this.fechaAnuladoOperador = fechaAnuladoOperador;
	}

	public String getFechaAsignado() {
		return fechaAsignado;
	}

	public void setFechaAsignado(String fechaAsignado) {
		this.fechaAsignado = fechaAsignado;
	}

	public String getFechaContacto() {
		return fechaContacto;
	}

	public void setFechaContacto(String fechaContacto) {
		this.fechaContacto = fechaContacto;
	}

	public String getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public String getFechaLectura() {
		return fechaLectura;
	}

	public void setFechaLectura(String fechaLectura) {
		this.fechaLectura = fechaLectura;
	}

	public String getFechaLlegada() {
		return fechaLlegada;
	}

	public void setFechaLlegada(String fechaLlegada) {
		this.fechaLlegada = fechaLlegada;
	}

	public String getDtfechaServicio() {
		return dtfechaServicio;
	}

	public void setDtfechaServicio(String dtfechaServicio) {
		this.dtfechaServicio = dtfechaServicio;
	}

	public String getFechaTermino() {
		return fechaTermino;
	}

	public void setFechaTermino(String fechaTermino) {
		this.fechaTermino = fechaTermino;
	}

	public String getDtfechaOperacion() {
		return dtfechaOperacion;
	}

	public void setDtfechaOperacion(String dtfechaOperacion) {
		this.dtfechaOperacion = dtfechaOperacion;
	}

	public Double getHoraInterurbano() {
		return horaInterurbano;
	}

	public void setHoraInterurbano(Double horaInterurbano) {
		this.horaInterurbano = horaInterurbano;
	}

	public Double getHoraUrbano() {
		return horaUrbano;
	}

	public void setHoraUrbano(Double horaUrbano) {
		this.horaUrbano = horaUrbano;
	}

	public Integer getModoReserva() {
		return modoReserva;
	}

	public void setModoReserva(Integer modoReserva) {
		this.modoReserva = modoReserva;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	public Integer getTipoServicio() {
		return tipoServicio;
	}

	public void setTipoServicio(Integer tipoServicio) {
		this.tipoServicio = tipoServicio;
	}

	public Integer getMotivoCancelado() {
		return motivoCancelado;
	}

	public void setMotivoCancelado(Integer motivoCancelado) {
		this.motivoCancelado = motivoCancelado;
	}

	public Integer getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Integer idCliente) {
		this.idCliente = idCliente;
	}

	public String getIdConductor() {
		return idConductor;
	}

	public void setIdConductor(String idConductor) {
		this.idConductor = idConductor;
	}

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdMovil() {
		return idMovil;
	}

	public void setIdMovil(String idMovil) {
		this.idMovil = idMovil;
	}

	public Integer getIdServicio() {
		return idServicio;
	}

	public void setIdServicio(Integer idServicio) {
		this.idServicio = idServicio;
	}

	public String getLineaAerea() {
		return lineaAerea;
	}

	public void setLineaAerea(String lineaAerea) {
		this.lineaAerea = lineaAerea;
	}

	public String getDtmodificoFecha() {
		return dtmodificoFecha;
	}

	public void setDtmodificoFecha(String dtmodificoFecha) {
		this.dtmodificoFecha = dtmodificoFecha;
	}

	public String getModificoUsuario() {
		return modificoUsuario;
	}

	public void setModificoUsuario(String modificoUsuario) {
		this.modificoUsuario = modificoUsuario;
	}

	public Boolean getMultidestino() {
		return multidestino;
	}

	public void setMultidestino(Boolean multidestino) {
		this.multidestino = multidestino;
	}

	public Integer getNroOperacion() {
		return nroOperacion;
	}

	public void setNroOperacion(Integer nroOperacion) {
		this.nroOperacion = nroOperacion;
	}

	public String getNroVale() {
		return nroVale;
	}

	public void setNroVale(String nroVale) {
		this.nroVale = nroVale;
	}

	public String getNumeroContacto() {
		return numeroContacto;
	}

	public void setNumeroContacto(String numeroContacto) {
		this.numeroContacto = numeroContacto;
	}

	public String getNumeroVuelo() {
		return numeroVuelo;
	}

	public void setNumeroVuelo(String numeroVuelo) {
		this.numeroVuelo = numeroVuelo;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getPasajero() {
		return pasajero;
	}

	public void setPasajero(String pasajero) {
		this.pasajero = pasajero;
	}

	public String getProcedenciaVuelo() {
		return procedenciaVuelo;
	}

	public void setProcedenciaVuelo(String procedenciaVuelo) {
		this.procedenciaVuelo = procedenciaVuelo;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public Double getTotalAbono() {
		return totalAbono;
	}

	public void setTotalAbono(Double totalAbono) {
		this.totalAbono = totalAbono;
	}

	public Double getTotalAireAcondicionado() {
		return totalAireAcondicionado;
	}

	public void setTotalAireAcondicionado(Double totalAireAcondicionado) {
		this.totalAireAcondicionado = totalAireAcondicionado;
	}

	public Double getTotalCarga() {
		return totalCarga;
	}

	public void setTotalCarga(Double totalCarga) {
		this.totalCarga = totalCarga;
	}

	public Double getTotalCredito() {
		return totalCredito;
	}

	public void setTotalCredito(Double totalCredito) {
		this.totalCredito = totalCredito;
	}

	public Double getTotalDesplazamiento() {
		return totalDesplazamiento;
	}

	public void setTotalDesplazamiento(Double totalDesplazamiento) {
		this.totalDesplazamiento = totalDesplazamiento;
	}

	public Double getTotalDesvio() {
		return totalDesvio;
	}

	public void setTotalDesvio(Double totalDesvio) {
		this.totalDesvio = totalDesvio;
	}

	public Double getTotalEfectivo() {
		return totalEfectivo;
	}

	public void setTotalEfectivo(Double totalEfectivo) {
		this.totalEfectivo = totalEfectivo;
	}

	public Double getTotalEspera() {
		return totalEspera;
	}

	public void setTotalEspera(Double totalEspera) {
		this.totalEspera = totalEspera;
	}

	public Double getTotalOtro() {
		return totalOtro;
	}

	public void setTotalOtro(Double totalOtro) {
		this.totalOtro = totalOtro;
	}

	public Double getTotalPagar() {
		return totalPagar;
	}

	public void setTotalPagar(Double totalPagar) {
		this.totalPagar = totalPagar;
	}

	public Double getTotalParqueo() {
		return totalParqueo;
	}

	public void setTotalParqueo(Double totalParqueo) {
		this.totalParqueo = totalParqueo;
	}

	public Double getTotalPeaje() {
		return totalPeaje;
	}

	public void setTotalPeaje(Double totalPeaje) {
		this.totalPeaje = totalPeaje;
	}

	public Double getTotalServicio() {
		return totalServicio;
	}

	public void setTotalServicio(Double totalServicio) {
		this.totalServicio = totalServicio;
	}

	public Double getTotalVale() {
		return totalVale;
	}

	public void setTotalVale(Double totalVale) {
		this.totalVale = totalVale;
	}

	public String getUsuarioDespachador() {
		return usuarioDespachador;
	}

	public void setUsuarioDespachador(String usuarioDespachador) {
		this.usuarioDespachador = usuarioDespachador;
	}

	public String getUsuarioOperador() {
		return usuarioOperador;
	}

	public void setUsuarioOperador(String usuarioOperador) {
		this.usuarioOperador = usuarioOperador;
	}

	public Integer getZonaDestino() {
		return zonaDestino;
	}

	public void setZonaDestino(Integer zonaDestino) {
		this.zonaDestino = zonaDestino;
	}

	public Integer getZonaOrigen() {
		return zonaOrigen;
	}

	public void setZonaOrigen(Integer zonaOrigen) {
		this.zonaOrigen = zonaOrigen;
	}

	public Integer getIdTipoPago() {
		return idTipoPago;
	}

	public void setIdTipoPago(Integer idTipoPago) {
		this.idTipoPago = idTipoPago;
	}

	public Boolean getMaleteraAmplia() {
		return maleteraAmplia;
	}

	public void setMaleteraAmplia(Boolean maleteraAmplia) {
		this.maleteraAmplia = maleteraAmplia;
	}

	public Integer getFlagEstado() {
		return flagEstado;
	}

	public void setFlagEstado(Integer flagEstado) {
		this.flagEstado = flagEstado;
	}

	public Boolean getNotificarCliente() {
		return notificarCliente;
	}

	public void setNotificarCliente(Boolean notificarCliente) {
		this.notificarCliente = notificarCliente;
	}

	public Boolean getNotificarConductor() {
		return notificarConductor;
	}

	public void setNotificarConductor(Boolean notificarConductor) {
		this.notificarConductor = notificarConductor;
	}

	public Integer getIdDestino() {
		return idDestino;
	}

	public void setIdDestino(Integer idDestino) {
		this.idDestino = idDestino;
	}

	/**
	 * Plain setter for idPromoActivacion; its getter sits at the top of the accessor list.
	 */
	public void setIdPromoActivacion(Integer idPromoActivacion) {
		this.idPromoActivacion = idPromoActivacion;
	}

	/**
	   *  Get soloTarifa
	   *  @return soloTarifa
	  **/
	public Boolean getSoloTarifa() {
		return soloTarifa;
	}

	public void setSoloTarifa(Boolean soloTarifa) {
		this.soloTarifa = soloTarifa;
	}

	/**
	   *  Get primerDestino
	   *  @return primerDestino
	  **/
	public Boolean getPrimerDestino() {
		return primerDestino;
	}

	public void setPrimerDestino(Boolean primerDestino) {
		this.primerDestino = primerDestino;
	}

	/**
	   *  Get idToken
	   *  @return idToken
	  **/
	public String getIdToken() {
		return idToken;
	}

	/**
	   * Sets the idToken and return this object for call chaining
	   * 
	   * @param idToken of servicio
	   * @return
	  **/ 
	public DetBeanServicio idToken(String idToken) {
		this.idToken = idToken;
		// Returns this same instance, not a copy, so a chain such as new
		// DetBeanServicio().idToken(t).kilometraje(k) builds and fills a single object.
		return this;
	}

	/**
	 * Same write as idToken(String), but returns nothing; either form may be used.
	 */
	public void setIdToken(String idToken) {
		this.idToken = idToken;
	}


	
	/**
	   * Sets the kilometraje and return this object for call chaining
	   * 
	   * @param kilometraje of servicio
	   * @return
	  **/ 
	public DetBeanServicio kilometraje(Double kilometraje) {
		// Stores the argument as given; null, negative or NaN values are all accepted.
		this.kilometraje = kilometraje;
		return this;
	}

	
	/**
	   *  Get kilometraje
	   *  @return kilometraje
	  **/
	public Double getKilometraje() {
		return kilometraje;
	}

	/**
	 * Same write as kilometraje(Double). Passing null clears the value.
	 */
	public void setKilometraje(Double kilometraje) {
		this.kilometraje = kilometraje;
	}


	
	/**
	   * Sets the idPromoActivacion and return this object for call chaining
	   * 
	   * @param idPromoActivacion of servicio
	   * @return
	  **/ 
	public DetBeanServicio idPromoActivacion(Integer idPromoActivacion) {
		// Same write as setIdPromoActivacion, but returns this so calls can be chained.
		this.idPromoActivacion = idPromoActivacion;
		return this;
	}
	

	/**
	 * Two objects are equal only when all 88 fields match pairwise. Objects.equals treats two
	 * nulls as a match, so two freshly constructed objects with nothing set are equal to each
	 * other.
	 */
	@Override
	public boolean equals(java.lang.Object o) {
		// Shortcut for the same reference. The field-by-field comparison below would reach the
		// same result more slowly.
		if (this == o) {
			return true;
		}
		// Compares the exact runtime classes instead of using instanceof, so an instance of a
		// subclass is never equal to a plain DetBeanServicio, even with identical fields. This
		// keeps equals symmetric whichever side the call is made from.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// The cast cannot fail, because the class check above already proved o has exactly this
		// class.
		DetBeanServicio servicio = (DetBeanServicio) o;
		// Double fields go through Double.equals, which compares bit patterns rather than using
		// ==. So two NaN values count as equal, while 0.0 and -0.0 do not. A total computed as 0.1
		// + 0.2 (0.30000000000000004) also differs from one parsed as 0.3, and that one field
		// makes the whole objects unequal.
		return Objects.equals(this.kilometraje, servicio.kilometraje) &&
				Objects.equals(this.idPromoActivacion, servicio.idPromoActivacion) &&
				Objects.equals(this.soloTarifa, servicio.soloTarifa) &&
				Objects.equals(this.primerDestino, servicio.primerDestino) &&
				Objects.equals(this.idToken, servicio.idToken) &&
				Objects.equals(this.anticipada, servicio.anticipada) &&
				Objects.equals(this.obsLiquidacion, servicio.obsLiquidacion) &&
				Objects.equals(this.revisado, servicio.revisado) &&
				Objects.equals(this.valeEfectivo, servicio.valeEfectivo) &&
				Objects.equals(this.campos, servicio.campos) &&
				Objects.equals(this.centroCostoCodigo, servicio.centroCostoCodigo) &&
				Objects.equals(this.clienteCargo, servicio.clienteCargo) &&
				Objects.equals(this.cortesiaCodigo, servicio.cortesiaCodigo) &&
				Objects.equals(this.cortesiaMonto, servicio.cortesiaMonto) &&
				Objects.equals(this.dtcreacionFecha, servicio.dtcreacionFecha) &&
				Objects.equals(this.creacionUsuario, servicio.creacionUsuario) &&
				Objects.equals(this.destinoLatitud, servicio.destinoLatitud) &&
				Objects.equals(this.destinoLongitud, servicio.destinoLongitud) &&
				Objects.equals(this.origenLatitud, servicio.origenLatitud) &&
				Objects.equals(this.origenLongitud, servicio.origenLongitud) &&
				Objects.equals(this.dirDestino, servicio.dirDestino) &&
				Objects.equals(this.dirDestinoNumero, servicio.dirDestinoNumero) &&
				Objects.equals(this.dirOrigen, servicio.dirOrigen) &&
				Objects.equals(this.dirOrigenNumero, servicio.dirOrigenNumero) &&
				Objects.equals(this.email, servicio.email) &&
				Objects.equals(this.factura, servicio.factura) &&
				Objects.equals(this.fechaAnulado, servicio.fechaAnulado) &&
				Objects.equals(this.fechaAnuladoOperador, servicio.fechaAnuladoOperador) &&
				Objects.equals(this.fechaAsignado, servicio.fechaAsignado) &&
				Objects.equals(this.fechaContacto, servicio.fechaContacto) &&
				Objects.equals(this.fechaInicio, servicio.fechaInicio) &&
				Objects.equals(this.fechaLectura, servicio.fechaLectura) &&
				Objects.equals(this.fechaLlegada, servicio.fechaLlegada) &&
				Objects.equals(this.dtfechaServicio, servicio.dtfechaServicio) &&
				Objects.equals(this.fechaTermino, servicio.fechaTermino) &&
				Objects.equals(this.dtfechaOperacion, servicio.dtfechaOperacion) &&
				Objects.equals(this.horaInterurbano, servicio.horaInterurbano) &&
				Objects.equals(this.horaUrbano, servicio.horaUrbano) &&
				Objects.equals(this.modoReserva, servicio.modoReserva) &&
				Objects.equals(this.estado, servicio.estado) &&
				Objects.equals(this.tipoServicio, servicio.tipoServicio) &&
				Objects.equals(this.motivoCancelado, servicio.motivoCancelado) &&
				Objects.equals(this.banco, servicio.banco) &&
				Objects.equals(this.idCliente, servicio.idCliente) &&
				Objects.equals(this.idConductor, servicio.idConductor) &&
				Objects.equals(this.idEmpresa, servicio.idEmpresa) &&
				Objects.equals(this.idMovil, servicio.idMovil) &&
				Objects.equals(this.idServicio, servicio.idServicio) &&
				Objects.equals(this.lineaAerea, servicio.lineaAerea) &&
				Objects.equals(this.dtmodificoFecha, servicio.dtmodificoFecha) &&
				Objects.equals(this.modificoUsuario, servicio.modificoUsuario) &&
				Objects.equals(this.multidestino, servicio.multidestino) &&
				Objects.equals(this.nroOperacion, servicio.nroOperacion) &&
				Objects.equals(this.nroVale, servicio.nroVale) &&
				Objects.equals(this.numeroContacto, servicio.numeroContacto) &&
				Objects.equals(this.numeroVuelo, servicio.numeroVuelo) &&
				Objects.equals(this.observacion, servicio.observacion) &&
				Objects.equals(this.pasajero, servicio.pasajero) &&
				Objects.equals(this.procedenciaVuelo, servicio.procedenciaVuelo) &&
				Objects.equals(this.razonSocial, servicio.razonSocial) &&
				Objects.equals(this.referencia, servicio.referencia) &&
				Objects.equals(this.ruc, servicio.ruc) &&
				Objects.equals(this.telefono, servicio.telefono) &&
				Objects.equals(this.totalAbono, servicio.totalAbono) &&
				Objects.equals(this.totalAireAcondicionado, servicio.totalAireAcondicionado) &&
				Objects.equals(this.totalCarga, servicio.totalCarga) &&
				Objects.equals(this.totalCredito, servicio.totalCredito) &&
				Objects.equals(this.totalDesplazamiento, servicio.totalDesplazamiento) &&
				Objects.equals(this.totalDesvio, servicio.totalDesvio) &&
				Objects.equals(this.totalEfectivo, servicio.totalEfectivo) &&
				Objects.equals(this.totalEspera, servicio.totalEspera) &&
				Objects.equals(this.totalOtro, servicio.totalOtro) &&
				Objects.equals(this.totalPagar, servicio.totalPagar) &&
				Objects.equals(this.totalParqueo, servicio.totalParqueo) &&
				Objects.equals(this.totalPeaje, servicio.totalPeaje) &&
				Objects.equals(this.totalServicio, servicio.totalServicio) &&
				Objects.equals(this.totalVale, servicio.totalVale) &&
				Objects.equals(this.usuarioDespachador, servicio.usuarioDespachador) &&
				Objects.equals(this.usuarioOperador, servicio.usuarioOperador) &&
				Objects.equals(this.zonaDestino, servicio.zonaDestino) &&
				Objects.equals(this.zonaOrigen, servicio.zonaOrigen) &&
				Objects.equals(this.idTipoPago, servicio.idTipoPago) &&
				Objects.equals(this.aireAcondicionado, servicio.aireAcondicionado) &&
				Objects.equals(this.maleteraAmplia, servicio.maleteraAmplia) &&
				Objects.equals(this.flagEstado, servicio.flagEstado) &&
				Objects.equals(this.notificarCliente, servicio.notificarCliente) &&
				Objects.equals(this.notificarConductor, servicio.notificarConductor) &&
				Objects.equals(this.idDestino, servicio.idDestino);
	}

	@Override
	public int hashCode() {
		// Must cover the same fields as equals, or two equal objects could hash differently and be
		// missed by a HashSet or HashMap. Objects.hash starts from 1 and folds left to right as 31
		// * result + h, taking 0 for a null. For two fields holding Integer 2 and null, that gives
		// 31 * (31 * 1 + 2) + 0 = 1023. Double values hash from their bit pattern, so NaN and -0.0
		// follow the same rule as in equals.
		return Objects.hash(kilometraje, idPromoActivacion, soloTarifa, primerDestino, idToken, anticipada, obsLiquidacion, revisado, valeEfectivo, campos, centroCostoCodigo, clienteCargo, cortesiaCodigo, cortesiaMonto, dtcreacionFecha, creacionUsuario, destinoLatitud, destinoLongitud, origenLatitud, origenLongitud, dirDestino, dirDestinoNumero, dirOrigen, dirOrigenNumero, email, factura, fechaAnulado, fechaAnuladoOperador, fechaAsignado, fechaContacto, fechaInicio, fechaLectura, fechaLlegada, dtfechaServicio, fechaTermino, dtfechaOperacion, horaInterurbano, horaUrbano, modoReserva, estado, tipoServicio, motivoCancelado, banco, idCliente, idConductor, idEmpresa, idMovil, idServicio, lineaAerea, dtmodificoFecha, modificoUsuario, multidestino, nroOperacion, nroVale, numeroContacto, numeroVuelo, observacion, pasajero, procedenciaVuelo, razonSocial, referencia, ruc, telefono, totalAbono, totalAireAcondicionado, totalCarga, totalCredito, totalDesplazamiento, totalDesvio, totalEfectivo, totalEspera, totalOtro, totalPagar, totalParqueo, totalPeaje, totalServicio, totalVale, usuarioDespachador, usuarioOperador, zonaDestino, zonaOrigen, idTipoPago, aireAcondicionado, maleteraAmplia, flagEstado, notificarCliente, notificarConductor, idDestino);
	}
	
	/**
	 * Used only by toString, to place each field value under its label.
	 */
	private String toIndentedString(java.lang.Object o) {
		// A null field prints as the text null instead of throwing. This lets toString work on an
		// object whose fields are mostly still unset.
		if (o == null) {
			return "null";
		}
		// Indents every line after the first by four spaces, so a value whose own toString spans
		// several lines stays nested under its label. Example: "a\nb" becomes "a\n    b". Only
		// "\n" is matched, so a lone "\r" passes through unchanged.
		return o.toString().replace("\n", "\n    ");
	}


	
	/**
	   * Sets the soloTarifa and return this object for call chaining
	   * 
	   * @param soloTarifa of servicio
	   * @return
	  **/ 
	public DetBeanServicio soloTarifa(Boolean soloTarifa) {
		// Chaining form of setSoloTarifa; the stored value is the same whichever form is used.
		this.soloTarifa = soloTarifa;
		return this;
	}
	
	
	/**
	   * Sets the primerDestino and return this object for call chaining
	   * 
	   * @param primerDestino of servicio
	   * @return
	  **/ 
	public DetBeanServicio primerDestino(Boolean primerDestino) {
		this.primerDestino = primerDestino;
		return this;
	}
	
	
	
	/**
	   * Sets the anticipada and return this object for call chaining
	   * 
	   * @param anticipada of servicio
	   * @return
	  **/ 
	public DetBeanServicio anticipada(Boolean anticipada) {
		this.anticipada = anticipada;
		return this;
	}
	
	
	
	
	/**
	   * Sets the obsLiquidacion and return this object for call chaining
	   * 
	   * @param obsLiquidacion of servicio
	   * @return
	  **/ 
	public DetBeanServicio obsLiquidacion(String obsLiquidacion) {
		this.obsLiquidacion = obsLiquidacion;
		return this;
	}
	
	/**
	   * Sets the revisado and return this object for call chaining
	   * 
	   * @param revisado of servicio
	   * @return
	  **/ 
	
	public DetBeanServicio revisado(Boolean revisado) {
		this.revisado = revisado;
		return this;
	}
	
	

	/**
	   * Sets the valeEfectivo and return this object for call chaining
	   * 
	   * @param valeEfectivo of servicio
	   * @return
	  **/ 
	public DetBeanServicio valeEfectivo(Boolean valeEfectivo) {
		this.valeEfectivo = valeEfectivo;
		return this;
	}
	
	
	/**
	   * Sets the campos and return this object for call chaining
	   * 
	   * @param campos of servicio
	   * @return
	  **/ 
	public DetBeanServicio campos(String campos) {
		this.campos = campos;
		return this;
	}
	
	
	
	
	/**
	   * Sets the centroCostoCodigo and return this object for call chaining
	   * 
	   * @param centroCostoCodigo of servicio
	   * @return
	  **/ 
	public DetBeanServicio centroCostoCodigo(String centroCostoCodigo) {
		this.centroCostoCodigo = centroCostoCodigo;
		return this;
	}
	
	
	
	/**
	   * Sets the clienteCargo and return this object for call chaining
	   * 
	   * @param clienteCargo of servicio
	   * @return
	  **/ 
	public DetBeanServicio clienteCargo(String clienteCargo) {
		this.clienteCargo = clienteCargo;
		return this;
	}
	
	
	
	/**
	   * Sets the cortesiaCodigo and return this object for call chaining
	   * 
	   * @param cortesiaCodigo of servicio
	   * @return
	  **/ 
	public DetBeanServicio cortesiaCodigo(String cortesiaCodigo) {
		this.cortesiaCodigo = cortesiaCodigo;
		return this;
	}
	
	
	
	/**
	   * Sets the cortesiaMonto and return this object for call chaining
	   * 
	   * @param cortesiaMonto of servicio
	   * @return
	  **/ 
	public DetBeanServicio cortesiaMonto(Double cortesiaMonto) {
		this.cortesiaMonto = cortesiaMonto;
		return this;
	}
	
	
	/**
	   * Sets the dtcreacionFecha and return this object for call chaining
	   * 
	   * @param dtcreacionFecha of servicio
	   * @return
	  **/ 
	public DetBeanServicio dtcreacionFecha(String dtcreacionFecha) {
		this.dtcreacionFecha = dtcreacionFecha;
		return this;
	}
	
	
	/**
	   * Sets the dtfechaOperacion and return this object for call chaining
	   * 
	   * @param dtfechaOperacion of servicio
	   * @return
	  **/ 
	public DetBeanServicio dtfechaOperacion(String dtfechaOperacion) {
		this.dtfechaOperacion = dtfechaOperacion;
		return this;
	}
	
	
	/**
	   * Sets the dtfechaServicio and return this object for call chaining
	   * 
	   * @param dtfechaServicio of servicio
	   * @return
	  **/ 
	public DetBeanServicio dtfechaServicio(String dtfechaServicio) {
		this.dtfechaServicio = dtfechaServicio;
		return this;
	}
	
	
	/**
	   * Sets the dtmodificoFecha and return this object for call chaining
	   * 
	   * @param dtmodificoFecha of servicio
	   * @return
	  **/ 
	public DetBeanServicio dtmodificoFecha(String dtmodificoFecha) {
		this.dtmodificoFecha = dtmodificoFecha;
		return this;
	}
	
	
	
	/**
	   * Sets the creacionUsuario and return this object for call chaining
	   * 
	   * @param creacionUsuario of servicio
	   * @return
	  **/ 
	public DetBeanServicio creacionUsuario(String creacionUsuario) {
		this.creacionUsuario = creacionUsuario;
		return this;
	}
	
	/**
	   * Sets the destinoLatitud and return this object for call chaining
	   * 
	   * @param destinoLatitud of servicio
	   * @return
	  **/ 
	
	public DetBeanServicio destinoLatitud(Double destinoLatitud) {
		this.destinoLatitud = destinoLatitud;
		return this;
	}
	
	
	/**
	   * Sets the destinoLongitud and return this object for call chaining
	   * 
	   * @param destinoLongitud of servicio
	   * @return
	  **/ 
	public DetBeanServicio destinoLongitud(Double destinoLongitud) {
		this.destinoLongitud = destinoLongitud;
		return this;
	}
	
	
	
	/**
	   * Sets the origenLatitud and return this object for call chaining
	   * 
	   * @param origenLatitud of servicio
	   * @return
	  **/ 
	public DetBeanServicio origenLatitud(Double origenLatitud) {
		this.origenLatitud = origenLatitud;
		return this;
	}
	
	
	
	/**
	   * Sets the origenLongitud and return this object for call chaining
	   * 
	   * @param origenLongitud of servicio
	   * @return
	  **/ 
	public DetBeanServicio origenLongitud(Double origenLongitud) {
		this.origenLongitud = origenLongitud;
		return this;
	}
	
	/**
	   * Sets the dirDestino and return this object for call chaining
	   * 
	   * @param dirDestino of servicio
	   * @return
	  **/ 
	public DetBeanServicio dirDestino(String dirDestino) {
		this.dirDestino = dirDestino;
		return this;
	}
	
	
	
	/**
	   * Sets the dirDestinoNumero and return this object for call chaining
	   * 
	   * @param dirDestinoNumero of servicio
	   * @return
	  **/ 
	public DetBeanServicio dirDestinoNumero(String dirDestinoNumero) {
		this.dirDestinoNumero = dirDestinoNumero;
		return this;
	}
	
	
	
	/**
	   * Sets the dirOrigen and return this object for call chaining
	   * 
	   * @param dirOrigen of servicio
	   * @return
	  **/ 
	public DetBeanServicio dirOrigen(String dirOrigen) {
		this.dirOrigen = dirOrigen;
		return this;
	}
	
	
	
	/**
	   * Sets the dirOrigenNumero and return this object for call chaining
	   * 
	   * @param dirOrigenNumero of servicio
	   * @return
	  **/ 
	public DetBeanServicio dirOrigenNumero(String dirOrigenNumero) {
		this.dirOrigenNumero = dirOrigenNumero;
		return this;
	}
	
	/**
	   * Sets the email and return this object for call chaining
	   * 
	   * @param email of servicio
	   * @return
	  **/ 
	public DetBeanServicio email(String email) {
		this.email = email;
		return this;
	}
	
	
	
	/**
	   * Sets the factura and return this object for call chaining
	   * 
	   * @param factura of servicio
	   * @return
	  **/ 
	public DetBeanServicio factura(Boolean factura) {
		this.factura = factura;
		return this;
	}
	
	
	/**
	   * Sets the fechaAnulado and return this object for call chaining
	   * 
	   * @param fechaAnulado of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaAnulado(String fechaAnulado) {
		this.fechaAnulado = fechaAnulado;
		return this;
	}
	
	
	/**
	   * Sets the fechaAnuladoOperador and return this object for call chaining
	   * 
	   * @param fechaAnuladoOperador of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaAnuladoOperador(String fechaAnuladoOperador) {
		this.fechaAnuladoOperador = fechaAnuladoOperador;
		return this;
	}
	
	
	
	/**
	   * Sets the fechaAsignado and return this object for call chaining
	   * 
	   * @param fechaAsignado of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaAsignado(String fechaAsignado) {
		this.fechaAsignado = fechaAsignado;
		return this;
	}
	
	
	
	/**
	   * Sets the fechaContacto and return this object for call chaining
	   * 
	   * @param fechaContacto of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaContacto(String fechaContacto) {
		this.fechaContacto = fechaContacto;
		return this;
	}
	
	
	/**
	   * Sets the fechaInicio and return this object for call chaining
	   * 
	   * @param fechaInicio of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
		return this;
	}
	
	
	/**
	   * Sets the fechaLectura and return this object for call chaining
	   * 
	   * @param fechaLectura of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaLectura(String fechaLectura) {
		this.fechaLectura = fechaLectura;
		return this;
	}
	
	
	
	/**
	   * Sets the fechaLlegada and return this object for call chaining
	   * 
	   * @param fechaLlegada of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaLlegada(String fechaLlegada) {
		this.fechaLlegada = fechaLlegada;
		return this;
	}
	


	
	/**
	   * Sets the fechaTermino and return this object for call chaining
	   * 
	   * @param fechaTermino of servicio
	   * @return
	  **/ 
	public DetBeanServicio fechaTermino(String fechaTermino) {
		this.fechaTermino = fechaTermino;
		return this;
	}
	
	
	
	/**
	   * Sets the horaInterurbano and return this object for call chaining
	   * 
	   * @param horaInterurbano of servicio
	   * @return
	  **/ 
	public DetBeanServicio horaInterurbano(Double horaInterurbano) {
		this.horaInterurbano = horaInterurbano;
		return this;
	}
	
	
	/**
	   * Sets the horaUrbano and return this object for call chaining
	   * 
	   * @param horaUrbano of servicio
	   * @return
	  **/ 
	public DetBeanServicio horaUrbano(Double horaUrbano) {
		this.horaUrbano = horaUrbano;
		return this;
	}
	

	
	/**
	   * Sets the modoReserva and return this object for call chaining
	   * 
	   * @param modoReserva of servicio
	   * @return
	  **/ 
	public DetBeanServicio modoReserva(Integer modoReserva) {
		this.modoReserva = modoReserva;
		return this;
	}
	
	
	/**
	   * Sets the estado and return this object for call chaining
	   * 
	   * @param estado of servicio
	   * @return
	  **/ 
	public DetBeanServicio estado(Integer estado) {
		this.estado = estado;
		return this;
	}
	
	
	
	/**
	   * Sets the tipoServicio and return this object for call chaining
	   * 
	   * @param tipoServicio of servicio
	   * @return
	  **/ 
	public DetBeanServicio tipoServicio(Integer tipoServicio) {
		this.tipoServicio = tipoServicio;
		return this;
	}
	

	
	
	/**
	   * Sets the motivoCancelado and return this object for call chaining
	   * 
	   * @param motivoCancelado of servicio
	   * @return
	  **/ 
	public DetBeanServicio motivoCancelado(Integer motivoCancelado) {
		this.motivoCancelado = motivoCancelado;
		return this;
	}
	
	

	
	/**
	   * Sets the banco and return this object for call chaining
	   * 
	   * @param banco of servicio
	   * @return
	  **/ 
	public DetBeanServicio banco(Integer banco) {
		this.banco = banco;
		return this;
	}
	
	
	
	/**
	   * Sets the idCliente and return this object for call chaining
	   * 
	   * @param idCliente of servicio
	   * @return
	  **/ 
	public DetBeanServicio idCliente(Integer idCliente) {
		this.idCliente = idCliente;
		return this;
	}
	
	
	
	/**
	   * Sets the idConductor and return this object for call chaining
	   * 
	   * @param idConductor of servicio
	   * @return
	  **/ 
	public DetBeanServicio idConductor(String idConductor) {
		this.idConductor = idConductor;
		return this;
	}
	
	
	
	/**
	   * Sets the idEmpresa and return this object for call chaining
	   * 
	   * @param idEmpresa of servicio
	   * @return
	  **/ 
	public DetBeanServicio idEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
		return this;
	}
	
	
	
	/**
	   * Sets the idMovil and return this object for call chaining
	   * 
	   * @param idMovil of servicio
	   * @return
	  **/ 
	public DetBeanServicio idMovil(String idMovil) {
		this.idMovil = idMovil;
		return this;
	}
	
	
	
	/**
	   * Sets the idServicio and return this object for call chaining
	   * 
	   * @param idServicio of servicio
	   * @return
	  **/ 
	public DetBeanServicio idServicio(Integer idServicio) {
		this.idServicio = idServicio;
		return this;
	}
	
	
	
	/**
	   * Sets the lineaAerea and return this object for call chaining
	   * 
	   * @param lineaAerea of servicio
	   * @return
	  **/ 
	public DetBeanServicio lineaAerea(String lineaAerea) {
		this.lineaAerea = lineaAerea;
		return this;
	}
	
	
	
	/**
	   * Sets the modificoUsuario and return this object for call chaining
	   * 
	   * @param modificoUsuario of servicio
	   * @return
	  **/ 
	public DetBeanServicio modificoUsuario(String modificoUsuario) {
		this.modificoUsuario = modificoUsuario;
		return this;
	}
	
	
	/**
	   * Sets the multidestino and return this object for call chaining
	   * 
	   * @param multidestino of servicio
	   * @return
	  **/ 
	public DetBeanServicio multidestino(Boolean multidestino) {
		this.multidestino = multidestino;
		return this;
	}
	
	
	/**
	   * Sets the nroOperacion and return this object for call chaining
	   * 
	   * @param nroOperacion of servicio
	   * @return
	  **/ 
	public DetBeanServicio nroOperacion(Integer nroOperacion) {
		this.nroOperacion = nroOperacion;
		return this;
	}
	
	
	
	/**
	   * Sets the nroVale and return this object for call chaining
	   * 
	   * @param nroVale of servicio
	   * @return
	  **/ 
	public DetBeanServicio nroVale(String nroVale) {
		this.nroVale = nroVale;
		return this;
	}
	
	
	/**
	   * Sets the numeroContacto and return this object for call chaining
	   * 
	   * @param numeroContacto of servicio
	   * @return
	  **/ 
	public DetBeanServicio numeroContacto(String numeroContacto) {
		this.numeroContacto = numeroContacto;
		return this;
	}
	
	
	
	/**
	   * Sets the numeroVuelo and return this object for call chaining
	   * 
	   * @param numeroVuelo of servicio
	   * @return
	  **/ 
	public DetBeanServicio numeroVuelo(String numeroVuelo) {
		this.numeroVuelo = numeroVuelo;
		return this;
	}
	
	


	
	/**
	   * Sets the observacion and return this object for call chaining
	   * 
	   * @param observacion of servicio
	   * @return
	  **/ 
	public DetBeanServicio observacion(String observacion) {
		this.observacion = observacion;
		return this;
	}
	
	
	/**
	   * Sets the pasajero and return this object for call chaining
	   * 
	   * @param pasajero of servicio
	   * @return
	  **/ 
	public DetBeanServicio pasajero(String pasajero) {
		this.pasajero = pasajero;
		return this;
	}
	
	
	/**
	   * Sets the procedenciaVuelo and return this object for call chaining
	   * 
	   * @param procedenciaVuelo of servicio
	   * @return
	  **/ 
	public DetBeanServicio procedenciaVuelo(String procedenciaVuelo) {
		this.procedenciaVuelo = procedenciaVuelo;
		return this;
	}

	
	/**
	   * Sets the razonSocial and return this object for call chaining
	   * 
	   * @param razonSocial of servicio
	   * @return
	  **/ 
	public DetBeanServicio razonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
		return this;
	}

	
	/**
	   * Sets the referencia and return this object for call chaining
	   * 
	   * @param referencia of servicio
	   * @return
	  **/ 
	public DetBeanServicio referencia(String referencia) {
		this.referencia = referencia;
		return this;
	}
	
	
	/**
	   * Sets the ruc and return this object for call chaining
	   * 
	   * @param ruc of servicio
	   * @return
	  **/ 
	public DetBeanServicio ruc(String ruc) {
		this.ruc = ruc;
		return this;
	}
	
	/**
	   * Sets the telefono and return this object for call chaining
	   * 
	   * @param telefono of servicio
	   * @return
	  **/ 
	public DetBeanServicio telefono(String telefono) {
		this.telefono = telefono;
		return this;
	}
	
	
	
	/**
	   * Sets the totalAbono and return this object for call chaining
	   * 
	   * @param totalAbono of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalAbono(Double totalAbono) {
		this.totalAbono = totalAbono;
		return this;
	}
	
	
	/**
	   * Sets the totalAireAcondicionado and return this object for call chaining
	   * 
	   * @param totalAireAcondicionado of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalAireAcondicionado(Double totalAireAcondicionado) {
		this.totalAireAcondicionado = totalAireAcondicionado;
		return this;
	}
	
	
	/**
	   * Sets the totalCarga and return this object for call chaining
	   * 
	   * @param totalCarga of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalCarga(Double totalCarga) {
		this.totalCarga = totalCarga;
		return this;
	}
	
	
	/**
	   * Sets the totalCredito and return this object for call chaining
	   * 
	   * @param totalCredito of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalCredito(Double totalCredito) {
		this.totalCredito = totalCredito;
		return this;
	}
	
	
	
	/**
	   * Sets the totalDesplazamiento and return this object for call chaining
	   * 
	   * @param totalDesplazamiento of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalDesplazamiento(Double totalDesplazamiento) {
		this.totalDesplazamiento = totalDesplazamiento;
		return this;
	}
	
	
	/**
	   * Sets the totalDesvio and return this object for call chaining
	   * 
	   * @param totalDesvio of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalDesvio(Double totalDesvio) {
		this.totalDesvio = totalDesvio;
		return this;
	}
	
	
	/**
	   * Sets the totalEfectivo and return this object for call chaining
	   * 
	   * @param totalEfectivo of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalEfectivo(Double totalEfectivo) {
		this.totalEfectivo = totalEfectivo;
		return this;
	}
	
	
	
	/**
	   * Sets the totalEspera and return this object for call chaining
	   * 
	   * @param totalEspera of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalEspera(Double totalEspera) {
		this.totalEspera = totalEspera;
		return this;
	}
	
	
	
	/**
	   * Sets the totalOtro and return this object for call chaining
	   * 
	   * @param totalOtro of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalOtro(Double totalOtro) {
		this.totalOtro = totalOtro;
		return this;
	}
	
	
	
	/**
	   * Sets the totalPagar and return this object for call chaining
	   * 
	   * @param totalPagar of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalPagar(Double totalPagar) {
		this.totalPagar = totalPagar;
		return this;
	}
	
	
	
	/**
	   * Sets the totalParqueo and return this object for call chaining
	   * 
	   * @param totalParqueo of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalParqueo(Double totalParqueo) {
		this.totalParqueo = totalParqueo;
		return this;
	}
	
	
	
	/**
	   * Sets the totalPeaje and return this object for call chaining
	   * 
	   * @param totalPeaje of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalPeaje(Double totalPeaje) {
		this.totalPeaje = totalPeaje;
		return this;
	}
	
	
	
	/**
	   * Sets the totalServicio and return this object for call chaining
	   * 
	   * @param totalServicio of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalServicio(Double totalServicio) {
		this.totalServicio = totalServicio;
		return this;
	}
	
	
	
	/**
	   * Sets the totalVale and return this object for call chaining
	   * 
	   * @param totalVale of servicio
	   * @return
	  **/ 
	public DetBeanServicio totalVale(Double totalVale) {
		this.totalVale = totalVale;
		return this;
	}
	
	/**
	   * Sets the usuarioDespachador and return this object for call chaining
	   * 
	   * @param usuarioDespachador of servicio
	   * @return
	  **/ 
	public DetBeanServicio usuarioDespachador(String usuarioDespachador) {
		this.usuarioDespachador = usuarioDespachador;
		return this;
	}
	
	
	
	/**
	   * Sets the usuarioOperador and return this object for call chaining
	   * 
	   * @param usuarioOperador of servicio
	   * @return
	  **/ 
	public DetBeanServicio usuarioOperador(String usuarioOperador) {
		this.usuarioOperador = usuarioOperador;
		return this;
	}
	
	
	/**
	   * Sets the zonaDestino and return this object for call chaining
	   * 
	   * @param zonaDestino of servicio
	   * @return
	  **/ 
	public DetBeanServicio zonaDestino(Integer zonaDestino) {
		this.zonaDestino = zonaDestino;
		return this;
	}
	
	
	/**
	   * Sets the zonaOrigen and return this object for call chaining
	   * 
	   * @param zonaOrigen of servicio
	   * @return
	  **/ 
	public DetBeanServicio zonaOrigen(Integer zonaOrigen) {
		this.zonaOrigen = zonaOrigen;
		return this;
	}
	
	
	/**
	   * Sets the idDestino and return this object for call chaining
	   * 
	   * @param idDestino of servicio
	   * @return
	  **/ 
	public DetBeanServicio idDestino(Integer idDestino) {
		this.idDestino = idDestino;
		return this;
	}
	
	
	
	/**
	   * Sets the idTipoPago and return this object for call chaining
	   * 
	   * @param idTipoPago of servicio
	   * @return
	  **/ 
	public DetBeanServicio idTipoPago(Integer idTipoPago) {
		this.idTipoPago = idTipoPago;
		return this;
	}
	
	
	/**
	   * Sets the aireAcondicionado and return this object for call chaining
	   * 
	   * @param aireAcondicionado of servicio
	   * @return
	  **/ 
	public DetBeanServicio aireAcondicionado(Boolean aireAcondicionado) {
		this.aireAcondicionado = aireAcondicionado;
		return this;
	}
	
	
	/**
	   * Sets the maleteraAmplia and return this object for call chaining
	   * 
	   * @param maleteraAmplia of servicio
	   * @return
	  **/ 
	public DetBeanServicio maleteraAmplia(Boolean maleteraAmplia) {
		this.maleteraAmplia = maleteraAmplia;
		return this;
	}
	
	
	
	/**
	   * Sets the flagEstado and return this object for call chaining
	   * 
	   * @param flagEstado of servicio
	   * @return
	  **/ 
	public DetBeanServicio flagEstado(Integer flagEstado) {
		this.flagEstado = flagEstado;
		return this;
	}
	
	
	/**
	   * Sets the notificarCliente and return this object for call chaining
	   * 
	   * @param notificarCliente of servicio
	   * @return
	  **/ 
	public DetBeanServicio notificarCliente(Boolean notificarCliente) {
		this.notificarCliente = notificarCliente;
		return this;
	}
	
	

	
	/**
	   * Sets the notificarConductor and return this object for call chaining
	   * 
	   * @param notificarConductor of servicio
	   * @return
	  **/ 
	public DetBeanServicio notificarConductor(Boolean notificarConductor) {
		this.notificarConductor = notificarConductor;
		return this;
	}
	
	
	
	/**
	   * Get obsLiquidacion
	   * @return obsLiquidacion
	  **/
	public String getObsLiquidacion() {
		return obsLiquidacion;
	}

	/**
	 * The accessors for obsLiquidacion, revisado, valeEfectivo and dtcreacionFecha sit down here,
	 * apart from the rest, but behave the same way.
	 */
	public void setObsLiquidacion(String obsLiquidacion) {
		this.obsLiquidacion = obsLiquidacion;
	}

	
	/**
	   * Get revisado
	   * @return revisado
	  **/
	public Boolean getRevisado() {
		return revisado;
	}

	public void setRevisado(Boolean revisado) {
		this.revisado = revisado;
	}


	/**
	   * Get valeEfectivo
	   * @return valeEfectivo
	  **/
	public Boolean getValeEfectivo() {
		return valeEfectivo;
	}

	public void setValeEfectivo(Boolean valeEfectivo) {
		this.valeEfectivo = valeEfectivo;
	}


	/**
	   * Get dtcreacionFecha
	   * @return dtcreacionFecha
	  **/
	public String getDtcreacionFecha() {
		return dtcreacionFecha;
	}

	public void setDtcreacionFecha(String dtcreacionFecha) {
		this.dtcreacionFecha = dtcreacionFecha;
	}


	
	/**
	 * Prints every field, one per line. Values such as email, telefono, ruc and pasajero appear in
	 * the output as they are, so anything that logs this object writes them out too.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The header names the class literally, so a subclass would still print DetBeanServicio
		// here.
		sb.append("class DetBeanServicio {\n");
		
		// The lines follow the field order used in equals and hashCode. A new field needs a line
		// here as well as an entry in both of those methods.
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
		// The closing brace has no indent of its own. When an enclosing toString nests this text
		// through the same indenting step, the brace lines up with that enclosing field's label.
		sb.append("}");
		return sb.toString();
	}

}
