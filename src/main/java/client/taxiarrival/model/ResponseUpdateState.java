package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Holds only a result id and a result text. Unlike the other responses, it has no status field, so
 * success can only be read from idResultado and resultado.
 */
public class ResponseUpdateState {
    @SerializedName("idResultado")
    private Integer idResultado = null;

    @SerializedName("resultado")
    private String resultado = null;

    /**
     * Convierte el objeto a un string formateado con saltos de linea.
     * @param o objeto que se quiere serializar a string
     * @return el string indentado
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents nested lines by four spaces. A null field prints as "null".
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
        ResponseUpdateState zINTERNALMessageSchemaValues = (ResponseUpdateState) o;
        // Only two fields are compared. Two responses with the same id and text are equal whatever
        // else the JSON held, because extra keys are not stored.
        return  Objects.equals(this.idResultado, zINTERNALMessageSchemaValues.idResultado) &&
                Objects.equals(this.resultado, zINTERNALMessageSchemaValues.resultado);
    }

    /**
     * Id de resultado.
     * @return el id de resultdo
     */
    public Integer getIdResultado() {
        return idResultado;
    }

    /**
     * Resultado.
     * @return el resultado
     */
    public String getResultado() {
        return resultado;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals, which compares idResultado and resultado.
        return Objects.hash(idResultado, resultado);
    }

    /**
     * Id de resultado de la opreción.
     * @param idResultado id de resultado de la operación
     * @return respuesta
     */
    public ResponseUpdateState idResultado(Integer idResultado) {
        this.idResultado = idResultado;
        return this;
    }

    /**
     * Resultado de la operación.
     * @param resultado resultado de la operación
     * @return respuesta
     */
    public ResponseUpdateState resultado(String resultado) {
        this.resultado = resultado;
        return this;
    }

    /**
     * Id de resultado.
     * @param idResultado el id de resultdo
     */
    public void setIdResultado(Integer idResultado) {
        this.idResultado = idResultado;
    }

    /**
     * Resultado.
     * @param resultado el resultado
     */
    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

   @Override
    public String toString()  {
        // Both labels match the field names. Output ends with a closing brace on its own line.
        return "class ResponseUpdateState {\n" +
            "    idResultado: " + toIndentedString(idResultado) + "\n" +
            "    resultado: " + toIndentedString(resultado) + "\n" +

            "}";
    }

}
