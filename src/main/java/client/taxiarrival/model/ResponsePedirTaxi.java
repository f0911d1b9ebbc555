package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Respuesta a un pedido de buscar conductor.
 */
public class ResponsePedirTaxi {
    @SerializedName("status")
    private String status = null;

    /**
     * This is a Long in milliseconds. The same key in ResponseVerificarEstadoServicio is a Joda
     * DateTime, so values cannot be moved between the two classes without converting.
     */
    @SerializedName("rideRequestedTime")
    private Long rideRequestedTime = null;

    @SerializedName("idResultado")
    private Integer idResultado = null;

    @SerializedName("resultado")
    private String resultado = null;

    /**
     * This is a nested object, not a list. Its fields come from the JSON object under the key
     * "values".
     */
    @SerializedName("values")
    private ResponsePedirTaxiValues values = null;

    @SerializedName("idCliente")
    private Long idCliente = null;

    /**
     * Convierte el objeto a un string formateado con saltos de linea.
     * @param o objeto que se quiere serializar a string
     * @return el string indentado
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text "null", so toString never throws on an empty response.
        if (o == null) {
            return "null";
        }
        // Every line break gets four spaces after it, so a nested object's multi-line toString
        // sits one level deeper. For example, "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // This compares getClass() instead of using instanceof, so a subclass instance never
        // equals a plain ResponsePedirTaxi. That keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponsePedirTaxi zINTERNALMessageSchema = (ResponsePedirTaxi) o;
        // All six fields are compared, including the nested values object through its own equals.
        // This list must match the one in hashCode.
        return Objects.equals(this.status, zINTERNALMessageSchema.status) &&
                Objects.equals(this.rideRequestedTime, zINTERNALMessageSchema.rideRequestedTime) &&
                Objects.equals(this.idResultado, zINTERNALMessageSchema.idResultado) &&
                Objects.equals(this.resultado, zINTERNALMessageSchema.resultado) &&
                Objects.equals(this.values, zINTERNALMessageSchema.values) &&
                Objects.equals(this.idCliente, zINTERNALMessageSchema.idCliente);
    }

    /**
     * Id asignado al cliente.
     * @return id asignado al cliente
     */
    public Long getIdCliente() {
        return idCliente;
    }

    /**
     * Id que indica el resultado de la oepración.
     * @return id que indica el resultado de la operación
     */
    public Integer getIdResultado() {
        return idResultado;
    }

    /**
     * Resultado de la operación.
     * @return resultado de la operacion
     */
    public String getResultado() {
        return resultado;
    }

    /**
     * Tiempo en el que se creó la solicitud de búsqueda de conductora o en el cual se creó.
     * En representación númerica con ms.
     * @return tiempo en el que se creó la solicitud
     */
    public Long getRideRequestedTime() {
        return rideRequestedTime;
    }

    /**
     * Código HTTP.
     * @return código HTTP
     */
    public String getStatus() {
        return status;
    }

    /**
     * Lista de valores.
     * @return lista de valores
     */
    public ResponsePedirTaxiValues getValues() {
        return values;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals. If a field is added to only one of the two, equal
        // objects can hash differently and be lost in a HashMap.
        return Objects.hash(status, rideRequestedTime, idResultado, resultado, values, idCliente);
    }

    /**
     * Id del sistema.
     * @param idCliente id del sistema
     * @return respuesta
     */
    public ResponsePedirTaxi idCliente(Long idCliente) {
        // Each fluent method writes the same field as its setX twin and returns this, so calls can
        // be chained while building a response.
        this.idCliente = idCliente;
        return this;
    }

    /**
     * ID de resultado.
     * @param idResultado id de resultado
     * @return respuesta
     */
    public ResponsePedirTaxi idResultado(Integer idResultado) {
        this.idResultado = idResultado;
        return this;
    }

    /**
     * Identificador de resultado.
     * @param resultado idenficador de resultado
     * @return respuesta
     */
    public ResponsePedirTaxi resultado(String resultado) {
        this.resultado = resultado;
        return this;
    }

    /**
     * Momento en el cual cuando el sistema interno recibió la solicitado del cliente. Es su inicio.
     * @param rideRequestedTime momento en el cual comienza la espera.
     * @return respuesta
     */
    public ResponsePedirTaxi rideRequestedTime(Long rideRequestedTime) {
        this.rideRequestedTime = rideRequestedTime;
        return this;
    }

    /**
     * Id del sistema.
     * @param idCliente id del sistema
     */
    public void setIdCliente(Long idCliente) {
        this.idCliente = idCliente;
    }

    /**
     * Id de resultado ded la opración.
     * @param idResultado id de resultado de la opración
     */
    public void setIdResultado(Integer idResultado) {
        this.idResultado = idResultado;
    }

    /**
     * Resultado de la operación.
     * @param resultado resultado de la operación
     */
    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    /**
     * Tiempo en el que se creó la solicitud del servicio.
     * @param rideRequestedTime tiempo en el que se creó la solicitud del servicio.
     */
    public void setRideRequestedTime(Long rideRequestedTime) {
        this.rideRequestedTime = rideRequestedTime;
    }

    /**
     * Código http de la operación.
     * @param status estado de la operacion según código HTTP
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Valores.
     * @param values valores
     */
    public void setValues(ResponsePedirTaxiValues values) {
        this.values = values;
    }

    /**
     * Estado.
     * @param status estado
     * @return respuesta
     */
    public ResponsePedirTaxi status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        // One field per line, in declaration order. Nested values are indented by
        // toIndentedString.
        return "class ResponsePedirTaxi {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    rideRequestedTime: " + toIndentedString(rideRequestedTime) + "\n" +
                "    idResultado: " + toIndentedString(idResultado) + "\n" +
                "    resultado: " + toIndentedString(resultado) + "\n" +
                "    values: " + toIndentedString(values) + "\n" +
                "    idCliente: " + toIndentedString(idCliente) + "\n" +
                "}";
    }

    /**
     * Lista de valores recibida.
     * @param values valores recibidos
     * @return respuesta
     */
    public ResponsePedirTaxi values(ResponsePedirTaxiValues values) {
        this.values = values;
        return this;
    }

}
