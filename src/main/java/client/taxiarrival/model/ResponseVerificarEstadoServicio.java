package client.taxiarrival.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Respuesta de la API del sistema interno al verificar el estado del servicio.
 */
public class ResponseVerificarEstadoServicio {
    /**
     * The status is text. The result below is what says where the ride stands.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * Resultado de a solicitud de servicio. Si es la respuesta esperada, trae un ID de Servicio.
     * Por Ejemplo:
     * SERVICE_REQUESTED_ON_ONE_COMPANY
     * GOING_TO_PICKUP_POINT
     */
    @JsonAdapter(ResultEnum.Adapter.class)
    public enum ResultEnum {
        /**
         * Each constant's string is its own name. The adapter reads and writes that string, so
         * renaming a constant alone does not change the wire format, but editing its string does.
         */
        USER_HAS_NEVER_REQUESTED_A_RIDE_YET("USER_HAS_NEVER_REQUESTED_A_RIDE_YET"),
        SERVICE_REQUESTED_ON_ONE_COMPANY("SERVICE_REQUESTED_ON_ONE_COMPANY"),
        SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE("SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE"),
        GOING_TO_PICKUP_POINT("GOING_TO_PICKUP_POINT"),
        DRIVER_WAITING("DRIVER_WAITING"),
        GOING_TO_DESTINATION("GOING_TO_DESTINATION"),
        ARRIVED_TO_DESTINATION("ARRIVED_TO_DESTINATION"),
        TRIP_IS_FINISHED("TRIP_IS_FINISHED"),
        CANCELLED_FOR_TIMEOUT("CANCELLED_FOR_TIMEOUT"),
        CANCELLED_BY_COMPANY("CANCELLED_BY_COMPANY"),
        CANCELLED_BY_USER("CANCELLED_BY_USER"),
        NO_NEARBY_DRIVERS_FOUND("NO_NEARBY_DRIVERS_FOUND");

        private String value;

        /**
         * Every constant passes a literal, so value is never null.
         */
        ResultEnum(String value) {
            this.value = value;
        }

        /**
         * Dato un código de resultado, lo transforma a un rsultado con código.
         * @param text código de resultado
         * @return resultado gracias al código de resultado.
         */
        public static ResultEnum fromValue(String text) {
            // Linear scan over the constants with an exact, case-sensitive match.
            for (ResultEnum b : ResultEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Unknown or differently cased text yields null instead of an exception. A state added
            // by the server later therefore shows up as result == null.
            return null;
        }

        /**
         * Retorna el valor.
         * @return el valor.
         */
        public String getValue() {
            // This is the string sent and expected on the wire. It is identical to toString.
            return value;
        }

        @Override
        public String toString() {
            // Returns the wire string, so logging or concatenating a constant shows the JSON text.
            return String.valueOf(value);
        }

        /**
         * Adaptador.
         */
        public static class Adapter extends TypeAdapter<ResultEnum> {
            @Override
            public ResultEnum read(final JsonReader jsonReader) throws IOException {
                // The token is read as a string and matched by fromValue. Unmatched text becomes
                // null and the rest of the response keeps parsing.
                String valor = String.valueOf(jsonReader.nextString());
                return ResultEnum.fromValue(valor);
            }
            @Override
            public void write(final JsonWriter jsonWriter, final ResultEnum enumeration) throws IOException {
                // Writes the same string that read() matches, so a written response reads back to
                // the same constant.
                jsonWriter.value(enumeration.getValue());
            }
        }
    }

    /**
     * Can be null either because the key was absent or because the text matched no constant. Null
     * does not tell the two apart.
     */
    @SerializedName("result")
    private ResultEnum result = null;

    /**
     * This and rideRequestedTime are Joda DateTime values, not epoch milliseconds.
     */
    @SerializedName("driverArrivalTime")
    private DateTime driverArrivalTime = null;

    @SerializedName("firstCompanyWhoseDriverAccepted")
    private String firstCompanyWhoseDriverAccepted = null;

    /**
     * This is a Boolean, so there are three states. Null means the key was absent and is distinct
     * from false. Unboxing it directly throws NullPointerException.
     */
    @SerializedName("isTerminal")
    private Boolean isTerminal = null;

    /**
     * Both ETAs use the Eta type without a shape, unlike ResponseShape, which uses EtaWithShape.
     */
    @SerializedName("driverEtaToPickupPoint")
    private Eta driverEtaToPickupPoint = null;

    @SerializedName("driverEtaToDestination")
    private Eta driverEtaToDestination = null;

    @SerializedName("rideRequestedTime")
    private DateTime rideRequestedTime = null;

    @SerializedName("companyPhoneNumber")
    private String companyPhoneNumber = null;

    /**
     * These ids are Strings, while ResponsePedirTaxi carries idCliente and idservicio as Long.
     * Matching them requires a conversion.
     */
    @SerializedName("nexusIdServicio")
    private String nexusIdServicio = null;

    @SerializedName("nexusIdCliente")
    private String nexusIdCliente = null;

    /**
     * Convierte el objeto a un string formateado con saltos de linea.
     * @param o objeto que se quiere serializar a string
     * @return el string indentado
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as "null", and nested lines are indented by four spaces.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Teléfono de la empresa.
     * @param companyPhoneNumber teléfono de la empresa
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio companyPhoneNumber(String companyPhoneNumber) {
        this.companyPhoneNumber = companyPhoneNumber;
        return this;
    }

    /**
     * Momento en el cual el conductor arriba.
     * @param driverArrivalTime momento en el cual el conductor aarriba
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio driverArrivalTime(DateTime driverArrivalTime) {
        this.driverArrivalTime = driverArrivalTime;
        return this;
    }

    /**
     * ETA del conductor al destino.
     * @param driverEtaToDestination eta del conductor al destino
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio driverEtaToDestination(Eta driverEtaToDestination) {
        this.driverEtaToDestination = driverEtaToDestination;
        return this;
    }

    /**
     * ETA del conductor al punto de recogida.
     * @param driverEtaToPickupPoint eta del conductor al punto de recogida
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio driverEtaToPickupPoint(Eta driverEtaToPickupPoint) {
        this.driverEtaToPickupPoint = driverEtaToPickupPoint;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check, so only another ResponseVerificarEstadoServicio can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseVerificarEstadoServicio zINTERNALMessageSchemaValues = (ResponseVerificarEstadoServicio) o;
        // All eleven fields are compared. A new field must be added here, in hashCode and in
        // toString.
        return Objects.equals(this.status, zINTERNALMessageSchemaValues.status) &&
                Objects.equals(this.result, zINTERNALMessageSchemaValues.result) &&
                Objects.equals(this.driverArrivalTime, zINTERNALMessageSchemaValues.driverArrivalTime) &&
                Objects.equals(this.firstCompanyWhoseDriverAccepted, zINTERNALMessageSchemaValues.firstCompanyWhoseDriverAccepted) &&
                Objects.equals(this.isTerminal, zINTERNALMessageSchemaValues.isTerminal) &&
                Objects.equals(this.driverEtaToPickupPoint, zINTERNALMessageSchemaValues.driverEtaToPickupPoint) &&
                Objects.equals(this.driverEtaToDestination, zINTERNALMessageSchemaValues.driverEtaToDestination) &&
                Objects.equals(this.rideRequestedTime, zINTERNALMessageSchemaValues.rideRequestedTime) &&
                Objects.equals(this.companyPhoneNumber, zINTERNALMessageSchemaValues.companyPhoneNumber) &&
                Objects.equals(this.nexusIdServicio, zINTERNALMessageSchemaValues.nexusIdServicio) &&
                Objects.equals(this.nexusIdCliente, zINTERNALMessageSchemaValues.nexusIdCliente);
    }

    /**
     * Respuesta con el nombre de la primera compañía de la cual el o los conductores acpetaron.
     * @param firstCompanyWhoseDriverAccepted respuesta con el nombre de la primera compañía de la cual el o los conductores acpetaron.
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio firstCompanyWhoseDriverAccepted(String firstCompanyWhoseDriverAccepted) {
        this.firstCompanyWhoseDriverAccepted = firstCompanyWhoseDriverAccepted;
        return this;
    }

    /**
     * Teléfono de la empresa.
     * @return teléfono de la empresa
     */
    public String getCompanyPhoneNumber() {
        return companyPhoneNumber;
    }

    /**
     * Momento en el cual el conductor arriba.
     * @return momento en el cual el conductor aarriba
     */
    public DateTime getDriverArrivalTime() {
        return driverArrivalTime;
    }

    /**
     * ETA del conductor al destino.
     * @return eta del conductor al destino
     */
    public Eta getDriverEtaToDestination() {
        return driverEtaToDestination;
    }

    /**
     * ETA del conductor al punto de recogida.
     * @return eta del conductor al punto de recogida
     */
    public Eta getDriverEtaToPickupPoint() {
        return driverEtaToPickupPoint;
    }

    /**
     * Nombre de la primera compañía de la cual el o los conductores acpetaron.
     * @return nombre de la primera compañía de la cual el o los conductores acpetaron.
     */
    public String getFirstCompanyWhoseDriverAccepted() {
        return firstCompanyWhoseDriverAccepted;
    }

    /**
     * Indica si el servicio ha finalizado.
     * @return si el servicio ha finalizado
     */
    public Boolean getIsTerminal() {
        return isTerminal;
    }

    /**
     * Id del cliente según el sistema interno.
     * @return id del cliente según el sistema interno.
     */
    public String getNexusIdCliente() {
        return nexusIdCliente;
    }

    /**
     * Id del servicio.
     * @return id del servicio.
     */
    public String getNexusIdServicio() {
        return nexusIdServicio;
    }

    /**
     * Resultado de a solicitud de servicio. Si es la respuesta esperada, trae un ID de Servicio.
     * Por Ejemplo:
     * SERVICE_REQUESTED_ON_ONE_COMPANY
     * GOING_TO_PICKUP_POINT
     * @return resultado de a solicitud de servicio. Si es la respuesta esperada, trae un ID de Servicio.
     */
    public ResultEnum getResult() {
        return result;
    }

    /**
     * Momento en el que fue realizada la solicitud del viaje.
     * @return momento en el que fue realizada la solicitud del viaje.
     */
    public DateTime getRideRequestedTime() {
        return rideRequestedTime;
    }

    /**
     * Código de respuesta HTTP.
     * @return código de respuesta HTTP.
     */
    public String getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // The same eleven fields as equals. Dropping one from only one side breaks hashed
        // collections.
        return Objects.hash(status, result, driverArrivalTime, firstCompanyWhoseDriverAccepted, isTerminal, driverEtaToPickupPoint, driverEtaToDestination, rideRequestedTime, companyPhoneNumber, nexusIdServicio, nexusIdCliente);
    }

    /**
     * Indica si el servicio ha finalizado.
     * @param isTerminal si el servicio ha finalizado
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio isTerminal(Boolean isTerminal) {
        this.isTerminal = isTerminal;
        return this;
    }

    /**
     * Id del cliente según el sistema interno.
     * @param nexusIdCliente id del cliente según el sistema interno.
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio nexusIdCliente(String nexusIdCliente) {
        this.nexusIdCliente = nexusIdCliente;
        return this;
    }

    /**
     * Id del servicio.
     * @param nexusIdServicio id del servicio.
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio nexusIdServicio(String nexusIdServicio) {
        this.nexusIdServicio = nexusIdServicio;
        return this;
    }

    /**
     * Resultado de a solicitud de servicio. Si es la respuesta esperada, trae un ID de Servicio.
     * @param result resultado de a solicitud de servicio. Si es la respuesta esperada, trae un ID de Servicio.
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio result(ResultEnum result) {
        this.result = result;
        return this;
    }

    /**
     * Momento en el que fue realizada la solicitud del viaje.
     * @param rideRequestedTime momento en el que fue realizada la solicitud del viaje.
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio rideRequestedTime(DateTime rideRequestedTime) {
        this.rideRequestedTime = rideRequestedTime;
        return this;
    }

    /**
     * Teléfono de la empresa.
     * @param companyPhoneNumber teléfono de la empresa
     */
    public void setCompanyPhoneNumber(String companyPhoneNumber) {
        this.companyPhoneNumber = companyPhoneNumber;
    }

    /**
     * Momento en el cual el conductor arriba.
     * @param driverArrivalTime momento en el cual el conductor aarriba
     */
    public void setDriverArrivalTime(DateTime driverArrivalTime) {
        this.driverArrivalTime = driverArrivalTime;
    }

    /**
     * ETA del conductor al destino.
     * @param driverEtaToDestination eta del conductor al destino
     */
    public void setDriverEtaToDestination(Eta driverEtaToDestination) {
        this.driverEtaToDestination = driverEtaToDestination;
    }

    /**
     * ETA del conductor al punto de recogida.
     * @param driverEtaToPickupPoint eta del conductor al punto de recogida
     */
    public void setDriverEtaToPickupPoint(Eta driverEtaToPickupPoint) {
        this.driverEtaToPickupPoint = driverEtaToPickupPoint;
    }

    /**
     * Nombre de la primera compañía de la cual el o los conductores acpetaron.
     * @param firstCompanyWhoseDriverAccepted nombre de la primera compañía de la cual el o los conductores acpetaron.
     */
    public void setFirstCompanyWhoseDriverAccepted(String firstCompanyWhoseDriverAccepted) {
        this.firstCompanyWhoseDriverAccepted = firstCompanyWhoseDriverAccepted;
    }

    /**
     * Indica si el servicio ha finalizado.
     * @param isTerminal si el servicio ha finalizado
     */
    public void setIsTerminal(Boolean isTerminal) {
        this.isTerminal = isTerminal;
    }

    /**
     * Id del cliente según el sistema interno.
     * @param nexusIdCliente id del cliente según el sistema interno.
     */
    public void setNexusIdCliente(String nexusIdCliente) {
        this.nexusIdCliente = nexusIdCliente;
    }

    /**
     * Id del servicio.
     * @param nexusIdServicio id del servicio.
     */
    public void setNexusIdServicio(String nexusIdServicio) {
        this.nexusIdServicio = nexusIdServicio;
    }

    /**
     * Resultado de a solicitud de servicio. Si es la respuesta esperada, trae un ID de Servicio.
     * @param result resultado de a solicitud de servicio. Si es la respuesta esperada, trae un ID de Servicio.
     */
    public void setResult(ResultEnum result) {
        this.result = result;
    }

    /**
     * Momento en el que fue realizada la solicitud del viaje.
     * @param rideRequestedTime momento en el que fue realizada la solicitud del viaje.
     */
    public void setRideRequestedTime(DateTime rideRequestedTime) {
        this.rideRequestedTime = rideRequestedTime;
    }

    /**
     * Código de respuesta HTTP.
     * @param status código de respuesta HTTP.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Status de la respuesta.
     * @param status status de la respuesta.
     * @return respuesta
     */
    public ResponseVerificarEstadoServicio status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString()  {
        // Fields appear in declaration order. Enum values print as their wire strings.
        return "class ResponseVerificarEstadoServicio {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    result: " + toIndentedString(result) + "\n" +
                "    driverArrivalTime: " + toIndentedString(driverArrivalTime) + "\n" +
                "    firstCompanyWhoseDriverAccepted: " + toIndentedString(firstCompanyWhoseDriverAccepted) + "\n" +
                "    isTerminal: " + toIndentedString(isTerminal) + "\n" +
                "    driverEtaToPickupPoint: " + toIndentedString(driverEtaToPickupPoint) + "\n" +
                "    driverEtaToDestination: " + toIndentedString(driverEtaToDestination) + "\n" +
                "    rideRequestedTime: " + toIndentedString(rideRequestedTime) + "\n" +
                "    companyPhoneNumber: " + toIndentedString(companyPhoneNumber) + "\n" +
                "    nexusIdServicio: " + toIndentedString(nexusIdServicio) + "\n" +
                "    nexusIdCliente: " + toIndentedString(nexusIdCliente) + "\n" +
                "}";
    }

}
