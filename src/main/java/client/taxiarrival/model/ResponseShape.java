package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Respuesta según la API del sistema interno a las opraciones de shape.
 */
public class ResponseShape {
    /**
     * Status is kept as text, not as a number. Comparing it to an HTTP code means comparing
     * strings.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * The ETA object carries a shape. Its own equals and toString are used by this class.
     */
    @SerializedName("eta")
    private EtaWithShape eta = null;


    /**
     * Convierte el objeto a un string formateado con saltos de linea.
     * @param o objeto que se quiere serializar a string
     * @return el string indentado
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Nested multi-line output gets four extra spaces per line.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass() rather than instanceof, so subclasses never equal the base type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseShape zINTERNALMessageSchemaValues = (ResponseShape) o;
        return Objects.equals(this.status, zINTERNALMessageSchemaValues.status) &&
                Objects.equals(this.eta, zINTERNALMessageSchemaValues.eta);
    }

    /**
     * Eta.
     * @param eta Eta
     * @return respuesta
     */
    public ResponseShape eta(EtaWithShape eta) {
        this.eta = eta;
        return this;
    }

    /**
     * Eta de la respuesta.
     * @return eta de la respuesta
     */
    public EtaWithShape getEta() {
        return eta;
    }

    /**
     * Estado de respuesta según el código HTTP.
     * @return estado de respuesta
     */
    public String getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares. Both null gives the same hash for every
        // empty response.
        return Objects.hash(status, eta);
    }

    /**
     * Eta de la respuesta.
     * @param eta eta de la respuesta
     */
    public void setEta(EtaWithShape eta) {
        this.eta = eta;
    }

    /**
     * Status de la respuesta.
     * @param status status de la operación
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Estado.
     * @param status estado
     * @return respuesta
     */
    public ResponseShape status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString()  {
        // The eta line is indented by toIndentedString, so its own fields appear one level deeper.
        return "class ResponseShape {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    eta: " + toIndentedString(eta) + "\n" +
                "}";
    }

}
