/*
 * Carries eight nullable fields that Gson maps to the JSON keys in their SerializedName
 * annotations: integer and string identifiers, estado, two Boolean flags, and idMotivoCancelacion
 * with motivoCancelacion. Each field has a getter, a void setter and a chaining setter that
 * returns this. equals, hashCode and toString cover the same eight fields, and keeping the three
 * in step is what makes equal beans hash alike and print alike.
 */
package client.movilpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * BeanServActEstado
 */

public class BeanServActEstado {

    @SerializedName("idServicio")
    private Integer idServicio = null;

    @SerializedName("idDestino")
    private Integer idDestino = null;

    @SerializedName("idConductor")
    private String idConductor = null;

    @SerializedName("estado")
    private Integer estado = null;

    /**
     * The Boolean flags are three-valued: null when unset or absent from the JSON, and equals
     * treats null as different from false.
     */
    @SerializedName("notificarConductor")
    private Boolean notificarConductor = null;

    @SerializedName("notificarCliente")
    private Boolean notificarCliente = null;

    @SerializedName("idMotivoCancelacion")
    private Integer idMotivoCancelacion = null;

    @SerializedName("motivoCancelacion")
    private String motivoCancelacion = null;

    /**
     * Indents the continuation lines of a nested value for toString output.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Only continuation lines shift; the first line stays beside its label. Strings print
        // without quotes, so a null field and the text "null" look the same.
        return obj.toString().replace("\n", "\n    ");
    }
    @Override
    public boolean equals(Object o) {
        boolean b = false;
        if (this == o) {
            b = true;
            return b;
        } else {
            // Using getClass rather than instanceof means an instance of a subclass never equals a
            // BeanServActEstado, even when every field matches.
            if (o == null || getClass() != o.getClass()) {
                return b;
            } 
            BeanServActEstado obj = (BeanServActEstado) o;
            
            // The chain stops at the first differing field and returns false. Objects.equals
            // compares Integer values with equals, not ==, so two boxed 1000s match, although ==
            // on boxed Integers outside -128..127 may compare distinct objects.
            if (!Objects.equals(this.idServicio, obj.idServicio) || !Objects.equals(this.idDestino, obj.idDestino)
                    || !Objects.equals(this.idConductor, obj.idConductor) || !Objects.equals(this.estado, obj.estado)
                    || !Objects.equals(this.notificarConductor, obj.notificarConductor)
                    || !Objects.equals(this.notificarCliente, obj.notificarCliente)
                    || !Objects.equals(this.idMotivoCancelacion, obj.idMotivoCancelacion)
                    || !Objects.equals(this.motivoCancelacion, obj.motivoCancelacion)) {
                return b;
            } else {
                b = true;
                
            }
        }
        return b;
    }

    /**
     * Assigns and returns this, so a chain such as new BeanServActEstado().idServicio(1).estado(2)
     * fills one instance.
     */
    public BeanServActEstado estado(Integer estado) {
        this.estado = estado;
        return this;
    }

    public Integer getEstado() {
        return estado;
    }

    public String getIdConductor() {
        return idConductor;
    }

    public Integer getIdDestino() {
        return idDestino;
    }

    public Integer getIdMotivoCancelacion() {
        return idMotivoCancelacion;
    }

    public Integer getIdServicio() {
        return idServicio;
    }

    public String getMotivoCancelacion() {
        return motivoCancelacion;
    }

    public Boolean getNotificarCliente() {
        return notificarCliente;
    }

    public Boolean getNotificarConductor() {
        return notificarConductor;
    }

    @Override
    public int hashCode() {
        // The fields feed Objects.hash in this order, and a null field contributes 0, so two beans
        // with every field null hash alike and are also equal.
        return Objects.hash(idServicio, idDestino, idConductor, estado, notificarConductor, notificarCliente,
                idMotivoCancelacion, motivoCancelacion);
    }

    public BeanServActEstado idConductor(String idConductor) {
        this.idConductor = idConductor;
        return this;
    }

    public BeanServActEstado idDestino(Integer idDestino) {
        this.idDestino = idDestino;
        return this;
    }

    public BeanServActEstado idMotivoCancelacion(Integer idMotivoCancelacion) {
        this.idMotivoCancelacion = idMotivoCancelacion;
        return this;
    }

    public BeanServActEstado idServicio(Integer idServicio) {
        this.idServicio = idServicio;
        return this;
    }

    public BeanServActEstado motivoCancelacion(String motivoCancelacion) {
        this.motivoCancelacion = motivoCancelacion;
        return this;
    }

    public BeanServActEstado notificarCliente(Boolean notificarCliente) {
        this.notificarCliente = notificarCliente;
        return this;
    }

    public BeanServActEstado notificarConductor(Boolean notificarConductor) {
        this.notificarConductor = notificarConductor;
        return this;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public void setIdDestino(Integer idDestino) {
        this.idDestino = idDestino;
    }

    public void setIdMotivoCancelacion(Integer idMotivoCancelacion) {
        this.idMotivoCancelacion = idMotivoCancelacion;
    }

    public void setIdServicio(Integer idServicio) {
        this.idServicio = idServicio;
    }

    public void setMotivoCancelacion(String motivoCancelacion) {
        this.motivoCancelacion = motivoCancelacion;
    }

    public void setNotificarCliente(Boolean notificarCliente) {
        this.notificarCliente = notificarCliente;
    }

    public void setNotificarConductor(Boolean notificarConductor) {
        this.notificarConductor = notificarConductor;
    }
    @Override
    public String toString() {
        // Prints one labelled line per field in declaration order. For example, a bean with only
        // idServicio set to 5 gives "    idServicio: 5" followed by seven "...: null" lines inside
        // the braces.
        StringBuilder sb = new StringBuilder();
        sb.append("class BeanServActEstado {\n");

        sb.append("    idServicio: ").append(toIndentedString(idServicio)).append("\n");
        sb.append("    idDestino: ").append(toIndentedString(idDestino)).append("\n");
        sb.append("    idConductor: ").append(toIndentedString(idConductor)).append("\n");
        sb.append("    estado: ").append(toIndentedString(estado)).append("\n");
        sb.append("    notificarConductor: ").append(toIndentedString(notificarConductor)).append("\n");
        sb.append("    notificarCliente: ").append(toIndentedString(notificarCliente)).append("\n");
        sb.append("    idMotivoCancelacion: ").append(toIndentedString(idMotivoCancelacion)).append("\n");
        sb.append("    motivoCancelacion: ").append(toIndentedString(motivoCancelacion)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
