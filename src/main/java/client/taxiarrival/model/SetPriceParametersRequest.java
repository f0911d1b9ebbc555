package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Configuración de parámetros para el cálculo del precio.
 */
public class SetPriceParametersRequest {
    /**
     * The mode is free text. No value is checked here, so whatever is set is sent as is.
     */
    @SerializedName("mode")
    private String mode = null;

    /**
     * The JSON key is the short "par", not the Java type name.
     */
    @SerializedName("par")
    private PriceParameters par = null;

    /**
     * Convierte el objeto a un string formateado con saltos de linea.
     * @param o objeto que se quiere serializar a string
     * @return el string indentado
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents the nested PriceParameters output by four spaces per line.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares both mode and par. par is compared through PriceParameters' own equals.
        SetPriceParametersRequest updateServicioEstadoBody = (SetPriceParametersRequest) o;
        return Objects.equals(this.mode, updateServicioEstadoBody.mode) &&
                Objects.equals(this.par, updateServicioEstadoBody.par);
    }

    /**
     * Modo.
     * @return modo
     */
    public String getMode() {
        return mode;
    }

    /**
     * Parámetros del precio.
     * @return parámetros del precio
     */
    public PriceParameters getPar() {
        return par;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals. Keep the two in step.
        return Objects.hash(mode, par);
    }

    /**
     * Modo.
     * @param mode mode
     * @return respuesta
     */
    public SetPriceParametersRequest mode(String mode) {
        // The fluent form returns this, so a request can be built in one chain, such as
        // mode(...).par(...).
        this.mode = mode;
        return this;
    }

    /**
     * Parámetros del precio.
     * @param par parámetros del precio.
     * @return respuesta
     */
    public SetPriceParametersRequest par(PriceParameters par) {
        this.par = par;
        return this;
    }

    /**
     * Modo.
     * @param mode modo
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Parámetros del precio.
     * @param par parámetros del precio.
     */
    public void setPar(PriceParameters par) {
        this.par = par;
    }

    @Override
    public String toString()  {
        // Two labelled lines. par is indented as a nested block.
        return "class SetPriceParametersRequest {\n" +
                "    mode: " + toIndentedString(mode) + "\n" +
                "    par: " + toIndentedString(par) + "\n" +
                "}";
    }

}
