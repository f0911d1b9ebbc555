package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Valores de la respuesta.
 */
public class ResponsePedirTaxiValues {
    /**
     * The key is all lower case, "idservicio", while the enclosing response uses camel case. The
     * string has to match the JSON exactly.
     */
    @SerializedName("idservicio")
    private Long idservicio = null;

    @SerializedName("conductoractual")
    private String conductoractual = null;

    /**
     * The upper-case field name is the JSON key as it arrives. The getter and setter drop the
     * underscores (getCANTIDADCONDUCTORENCONTRADO), but the fluent method keeps them.
     */
    @SerializedName("CANTIDAD_CONDUCTOR_ENCONTRADO")
    private Integer CANTIDAD_CONDUCTOR_ENCONTRADO = null;

    /**
     * Convierte el objeto a un string formateado con saltos de linea.
     * @param o objeto que se quiere serializar a string
     * @return el string indentado
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces, so this block nests under
        // ResponsePedirTaxi's toString.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Cantidad de conductores encontrados.
     * @param CANTIDAD_CONDUCTOR_ENCONTRADO cantidad de conductores encontrados
     * @return valores del a respuesta
     */
    public ResponsePedirTaxiValues CANTIDAD_CONDUCTOR_ENCONTRADO(Integer CANTIDAD_CONDUCTOR_ENCONTRADO) {
        this.CANTIDAD_CONDUCTOR_ENCONTRADO = CANTIDAD_CONDUCTOR_ENCONTRADO;
        return this;
    }

    /**
     * Nombre del conductor actual.
     * @param conductoractual nombre del conductor octual
     * @return valores de la respuesta
     */
    public ResponsePedirTaxiValues conductoractual(String conductoractual) {
        this.conductoractual = conductoractual;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass never compares equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponsePedirTaxiValues zINTERNALMessageSchemaValues = (ResponsePedirTaxiValues) o;
        // All three fields take part, and null equals null. Two empty value objects are therefore
        // equal.
        return Objects.equals(this.idservicio, zINTERNALMessageSchemaValues.idservicio) &&
                Objects.equals(this.conductoractual, zINTERNALMessageSchemaValues.conductoractual) &&
                Objects.equals(this.CANTIDAD_CONDUCTOR_ENCONTRADO, zINTERNALMessageSchemaValues.CANTIDAD_CONDUCTOR_ENCONTRADO);
    }

    /**
     * Cantidad de conductores encontrados.
     * @return cantidad de conductores encontrados
     */
    public Integer getCANTIDADCONDUCTORENCONTRADO() {
        return CANTIDAD_CONDUCTOR_ENCONTRADO;
    }

    /**
     * Nombre del conductor octual.
     * @return nombre del conductor actual
     */
    public String getConductoractual() {
        return conductoractual;
    }

    /**
     * Id de servicio.
     * @return id de servicio
     */
    public Long getIdservicio() {
        return idservicio;
    }

    @Override
    public int hashCode() {
        // Keep this in step with equals. It hashes the same three fields in any order Objects.hash
        // accepts.
        return Objects.hash(idservicio, conductoractual, CANTIDAD_CONDUCTOR_ENCONTRADO);
    }

    /**
     * Identificador del servicio.
     * @param idservicio identificador del servicio
     * @return valores de la respuesta
     */
    public ResponsePedirTaxiValues idservicio(Long idservicio) {
        this.idservicio = idservicio;
        return this;
    }

    /**
     * Cantidad de conductores encontrados.
     * @param CANTIDAD_CONDUCTOR_ENCONTRADO cantidad de conductores encontrados
     */
    public void setCANTIDADCONDUCTORENCONTRADO(Integer CANTIDAD_CONDUCTOR_ENCONTRADO) {
        this.CANTIDAD_CONDUCTOR_ENCONTRADO = CANTIDAD_CONDUCTOR_ENCONTRADO;
    }

    /**
     * Nombre del conductor actual.
     * @param conductoractual nombre del conductor actual
     */
    public void setConductoractual(String conductoractual) {
        this.conductoractual = conductoractual;
    }

    /**
     * Id de servicio.
     * @param idservicio id de servicio
     */
    public void setIdservicio(Long idservicio) {
        this.idservicio = idservicio;
    }


    @Override
    public String toString()  {
        // The labels use the Java field names, which here match the JSON keys.
        return "class ResponsePedirTaxiValues {\n" +
                "    idservicio: " + toIndentedString(idservicio) + "\n" +
                "    conductoractual: " + toIndentedString(conductoractual) + "\n" +
                "    CANTIDAD_CONDUCTOR_ENCONTRADO: " + toIndentedString(CANTIDAD_CONDUCTOR_ENCONTRADO) + "\n" +
                "}";
    }

}
