/*
 * Holds twenty values for a driver, a vehicle, five Boolean flags and a result code with its text
 * in one mutable object that Gson fills from the JSON keys given by each @SerializedName. Every
 * field is a wrapper type that starts at null, so a key missing from the payload stays null rather
 * than becoming false, zero or an empty string. The chainable methods and the void setters write
 * the same fields. equals, hashCode and toString each walk all twenty fields in declaration order.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ResponseDriverAndVehicle {
  @SerializedName("driverFNames")
  private String driverFNames = null;

  @SerializedName("driverLNames")
  private String driverLNames = null;

  /**
   * A Float wrapper, so an absent rating stays null instead of reading as 0.0; callers must check
   * for null before unboxing.
   */
  @SerializedName("driverRating")
  private Float driverRating = null;

  @SerializedName("driverProfilePicUrl")
  private String driverProfilePicUrl = null;

  @SerializedName("driverPhone")
  private String driverPhone = null;

  @SerializedName("vehicleBrand")
  private String vehicleBrand = null;

  @SerializedName("vehicleModel")
  private String vehicleModel = null;

  @SerializedName("vehiclePlate")
  private String vehiclePlate = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  @SerializedName("vehicleId")
  private String vehicleId = null;

  @SerializedName("driverId")
  private String driverId = null;

  /**
   * A Boolean wrapper with three states: null when the key was absent, otherwise true or false.
   * The same holds for airport, phoneCharger, petsTransport and wifi below.
   */
  @SerializedName("airConditioning")
  private Boolean airConditioning = null;

  @SerializedName("airport")
  private Boolean airport = null;

  @SerializedName("phoneCharger")
  private Boolean phoneCharger = null;

  @SerializedName("petsTransport")
  private Boolean petsTransport = null;

  @SerializedName("wifi")
  private Boolean wifi = null;

  @SerializedName("IdServicio")
  private Long idServicio = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  /**
   * idResultado and resultado use the same key names as the result classes earlier in this
   * package, so the same JSON result fields map onto this object too.
   */
  @SerializedName("idResultado")
  private Long idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;


  /**
   * Indents every line after the first by four spaces so a multi-line value stays inside the
   * braces that toString prints; null becomes the text "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Each chainable method assigns one field and returns this, so a full object can be built in one
   * expression such as new ResponseDriverAndVehicle().driverId("d1").wifi(true).airport(false).
   */
  public ResponseDriverAndVehicle airConditioning(Boolean airConditioning) {
    this.airConditioning = airConditioning;
    return this;
  }

  public ResponseDriverAndVehicle airport(Boolean airport) {
    this.airport = airport;
    return this;
  }

  public ResponseDriverAndVehicle driverFNames(String driverFNames) {
    this.driverFNames = driverFNames;
    return this;
  }

  public ResponseDriverAndVehicle driverId(String driverId) {
    this.driverId = driverId;
    return this;
  }

  public ResponseDriverAndVehicle driverLNames(String driverLNames) {
    this.driverLNames = driverLNames;
    return this;
  }

  public ResponseDriverAndVehicle driverPhone(String driverPhone) {
    this.driverPhone = driverPhone;
    return this;
  }

  public ResponseDriverAndVehicle driverProfilePicUrl(String driverProfilePicUrl) {
    this.driverProfilePicUrl = driverProfilePicUrl;
    return this;
  }

  /**
   * Stores the Float as given; no range is enforced, so any value, including null or NaN, is kept.
   */
  public ResponseDriverAndVehicle driverRating(Float driverRating) {
    this.driverRating = driverRating;
    return this;
  }

  /**
   * Only an object of exactly this class can be equal, and all twenty fields must match through
   * Objects.equals. Float fields use Float.equals, which compares bit patterns: NaN equals NaN,
   * but 0.0f and -0.0f differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseDriverAndVehicle responseDriverAndVehicle = (ResponseDriverAndVehicle) o;
    return Objects.equals(this.driverFNames, responseDriverAndVehicle.driverFNames) &&
        Objects.equals(this.driverLNames, responseDriverAndVehicle.driverLNames) &&
        Objects.equals(this.driverRating, responseDriverAndVehicle.driverRating) &&
        Objects.equals(this.driverProfilePicUrl, responseDriverAndVehicle.driverProfilePicUrl) &&
        Objects.equals(this.driverPhone, responseDriverAndVehicle.driverPhone) &&
        Objects.equals(this.vehicleBrand, responseDriverAndVehicle.vehicleBrand) &&

        Objects.equals(this.vehicleModel, responseDriverAndVehicle.vehicleModel) &&
        Objects.equals(this.vehiclePlate, responseDriverAndVehicle.vehiclePlate) &&
        Objects.equals(this.vehicleType, responseDriverAndVehicle.vehicleType) &&
        Objects.equals(this.vehicleId, responseDriverAndVehicle.vehicleId) &&
        Objects.equals(this.driverId, responseDriverAndVehicle.driverId) &&
        Objects.equals(this.airConditioning, responseDriverAndVehicle.airConditioning) &&
        Objects.equals(this.airport, responseDriverAndVehicle.airport) &&
        Objects.equals(this.phoneCharger, responseDriverAndVehicle.phoneCharger) &&
        Objects.equals(this.petsTransport, responseDriverAndVehicle.petsTransport) &&
        Objects.equals(this.wifi, responseDriverAndVehicle.wifi) &&
        Objects.equals(this.idServicio, responseDriverAndVehicle.idServicio) &&
        Objects.equals(this.nxvCodigo, responseDriverAndVehicle.nxvCodigo) &&
        Objects.equals(this.idResultado, responseDriverAndVehicle.idResultado) &&
        Objects.equals(this.resultado, responseDriverAndVehicle.resultado);
  }

  /**
   * Returns the wrapper itself, which may be null; writing if (getAirConditioning()) unboxes it
   * and throws NullPointerException when the key was absent.
   */
  public Boolean getAirConditioning() {
    return airConditioning;
  }

  public Boolean getAirport() {
    return airport;
  }

  public String getDriverFNames() {
    return driverFNames;
  }

  public String getDriverId() {
    return driverId;
  }

  public String getDriverLNames() {
    return driverLNames;
  }

  public String getDriverPhone() {
    return driverPhone;
  }

  public String getDriverProfilePicUrl() {
    return driverProfilePicUrl;
  }

  /**
   * May return null when no rating was set, so unboxing to float needs a null check.
   */
  public Float getDriverRating() {
    return driverRating;
  }

  public Long getIdResultado() {
    return idResultado;
  }

  /**
   * Reads the field that Gson fills from the capitalised IdServicio key.
   */
  public Long getIdServicio() {
    return idServicio;
  }

  public String getNxvCodigo() {
    return nxvCodigo;
  }

  public Boolean getPetsTransport() {
    return petsTransport;
  }

  public Boolean getPhoneCharger() {
    return phoneCharger;
  }

  public String getResultado() {
    return resultado;
  }

  public String getVehicleBrand() {
    return vehicleBrand;
  }

  public String getVehicleId() {
    return vehicleId;
  }

  public String getVehicleModel() {
    return vehicleModel;
  }

  public String getVehiclePlate() {
    return vehiclePlate;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public Boolean getWifi() {
    return wifi;
  }

  /**
   * Hashes the same twenty fields, in the same order, that equals compares, so equal objects hash
   * alike; null fields add 0. Changing any field while the object is in a HashSet or is a HashMap
   * key changes its hash and loses the entry.
   */
  @Override
  public int hashCode() {
    return Objects.hash(driverFNames, driverLNames, driverRating, driverProfilePicUrl, driverPhone, vehicleBrand, vehicleModel, vehiclePlate, vehicleType,
        vehicleId, driverId, airConditioning, airport, phoneCharger, petsTransport, wifi, idServicio, nxvCodigo, idResultado, resultado);
  }

  public ResponseDriverAndVehicle idResultado(Long idResultado) {
    this.idResultado = idResultado;
    return this;
  }

  /**
   * Assigns the Long that is stored under JSON key IdServicio and returns this for chaining.
   */
  public ResponseDriverAndVehicle idServicio(Long idServicio) {
    this.idServicio = idServicio;
    return this;
  }

  public ResponseDriverAndVehicle nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

  public ResponseDriverAndVehicle petsTransport(Boolean petsTransport) {
    this.petsTransport = petsTransport;
    return this;
  }

  public ResponseDriverAndVehicle phoneCharger(Boolean phoneCharger) {
    this.phoneCharger = phoneCharger;
    return this;
  }

  public ResponseDriverAndVehicle resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

  /**
   * The void setters write the same fields as the chainable methods of the same names; the stored
   * value is identical whichever one is used.
   */
  public void setAirConditioning(Boolean airConditioning) {
    this.airConditioning = airConditioning;
  }

  public void setAirport(Boolean airport) {
    this.airport = airport;
  }

  public void setDriverFNames(String driverFNames) {
    this.driverFNames = driverFNames;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public void setDriverLNames(String driverLNames) {
    this.driverLNames = driverLNames;
  }

  public void setDriverPhone(String driverPhone) {
    this.driverPhone = driverPhone;
  }

  public void setDriverProfilePicUrl(String driverProfilePicUrl) {
    this.driverProfilePicUrl = driverProfilePicUrl;
  }

  /**
   * Accepts null, which returns the rating to its unset state.
   */
  public void setDriverRating(Float driverRating) {
    this.driverRating = driverRating;
  }

  public void setIdResultado(Long idResultado) {
    this.idResultado = idResultado;
  }

  /**
   * Setting null here removes the value read from IdServicio; equals then treats this object like
   * one whose idServicio was never set.
   */
  public void setIdServicio(Long idServicio) {
    this.idServicio = idServicio;
  }

  public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }

  /**
   * setPetsTransport and setPhoneCharger take Boolean, so null, true and false are all accepted.
   */
  public void setPetsTransport(Boolean petsTransport) {
    this.petsTransport = petsTransport;
  }

  public void setPhoneCharger(Boolean phoneCharger) {
    this.phoneCharger = phoneCharger;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  public void setVehicleBrand(String vehicleBrand) {
    this.vehicleBrand = vehicleBrand;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  public void setVehicleModel(String vehicleModel) {
    this.vehicleModel = vehicleModel;
  }

  public void setVehiclePlate(String vehiclePlate) {
    this.vehiclePlate = vehiclePlate;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

  public void setWifi(Boolean wifi) {
    this.wifi = wifi;
  }

  /**
   * Prints one line per field in declaration order, each through toIndentedString, so a null field
   * shows as null rather than being skipped.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseDriverAndVehicle {\n");
    sb.append("    driverFNames: ").append(toIndentedString(driverFNames)).append("\n");
    sb.append("    driverLNames: ").append(toIndentedString(driverLNames)).append("\n");
    sb.append("    driverRating: ").append(toIndentedString(driverRating)).append("\n");
    sb.append("    driverProfilePicUrl: ").append(toIndentedString(driverProfilePicUrl)).append("\n");
    sb.append("    driverPhone: ").append(toIndentedString(driverPhone)).append("\n");
    sb.append("    vehicleBrand: ").append(toIndentedString(vehicleBrand)).append("\n");
    sb.append("    vehicleModel: ").append(toIndentedString(vehicleModel)).append("\n");
    sb.append("    vehiclePlate: ").append(toIndentedString(vehiclePlate)).append("\n");
    sb.append("    vehicleType: ").append(toIndentedString(vehicleType)).append("\n");
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    driverId: ").append(toIndentedString(driverId)).append("\n");
    sb.append("    airConditioning: ").append(toIndentedString(airConditioning)).append("\n");
    sb.append("    airport: ").append(toIndentedString(airport)).append("\n");
    sb.append("    phoneCharger: ").append(toIndentedString(phoneCharger)).append("\n");
    sb.append("    petsTransport: ").append(toIndentedString(petsTransport)).append("\n");
    sb.append("    wifi: ").append(toIndentedString(wifi)).append("\n");
    sb.append("    idServicio: ").append(toIndentedString(idServicio)).append("\n");
    sb.append("    nxvCodigo: ").append(toIndentedString(nxvCodigo)).append("\n");
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * The vehicle chainable methods follow the same pattern as the driver ones above: assign the
   * field, then return this.
   */
  public ResponseDriverAndVehicle vehicleBrand(String vehicleBrand) {
    this.vehicleBrand = vehicleBrand;
    return this;
  }

  public ResponseDriverAndVehicle vehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
    return this;
  }

  public ResponseDriverAndVehicle vehicleModel(String vehicleModel) {
    this.vehicleModel = vehicleModel;
    return this;
  }

  public ResponseDriverAndVehicle vehiclePlate(String vehiclePlate) {
    this.vehiclePlate = vehiclePlate;
    return this;
  }

  public ResponseDriverAndVehicle vehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
    return this;
  }

  /**
   * wifi accepts null, which leaves the flag in its unset state, distinct from false.
   */
  public ResponseDriverAndVehicle wifi(Boolean wifi) {
    this.wifi = wifi;
    return this;
  }
}
