/*
 * Carries four nullable values, a Float, a Long and two Strings, that Gson reads and writes under
 * the JSON keys named in each @SerializedName. Callers fill them through setters or through
 * chaining methods that return this, and equals, hashCode and toString all cover the same four
 * fields.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RequestCalificarConductor {
  /**
   * No range or null check is made on this Float anywhere in the class; negatives, NaN or null are
   * stored exactly as given.
   */
  @SerializedName("estrellas")
  private Float estrellas = null;

  @SerializedName("idServicio")
  private Long idServicio = null;

  @SerializedName("observacion")
  private String observacion = null;

  @SerializedName("nxvCodigo")
  private String nxvCodigo = null;

  /**
   * Null becomes the text "null"; otherwise each line break in the value gains four trailing
   * spaces so nested output lines up under its label.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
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
    RequestCalificarConductor requestCalificarConductor = (RequestCalificarConductor) o;
    // The Float field compares through Float.equals, so two NaN ratings count as equal while 0.0f
    // and -0.0f do not.
    return (Objects.equals(this.estrellas, requestCalificarConductor.estrellas)
        && Objects.equals(this.idServicio, requestCalificarConductor.idServicio)
        && Objects.equals(this.observacion, requestCalificarConductor.observacion)
        && Objects.equals(this.nxvCodigo, requestCalificarConductor.nxvCodigo));
  }

  public RequestCalificarConductor estrellas(Float estrellas) {
    this.estrellas = estrellas;
    return this;
  }

  public Float getEstrellas() {
    return estrellas;
  }

  public Long getIdServicio() {
    return idServicio;
  }

  public String getNxvCodigo() {
    return nxvCodigo;
  }

  public String getObservacion() {
    return observacion;
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so two requests that compare equal always produce the
    // same hash.
    return Objects.hash(estrellas, idServicio, observacion, nxvCodigo);
  }

  public RequestCalificarConductor idServicio(Long idServicio) {
    this.idServicio = idServicio;
    return this;
  }

  public RequestCalificarConductor nxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
    return this;
  }

  public RequestCalificarConductor observacion(String observacion) {
    this.observacion = observacion;
    return this;
  }

  public void setEstrellas(Float estrellas) {
    this.estrellas = estrellas;
  }

  public void setIdServicio(Long idServicio) {
    this.idServicio = idServicio;
  }

  public void setNxvCodigo(String nxvCodigo) {
    this.nxvCodigo = nxvCodigo;
  }

  public void setObservacion(String observacion) {
    this.observacion = observacion;
  }

  @Override
  public String toString() {
    // An unset request prints all four labels with null, e.g. "estrellas: null", one per line
    // inside the class block.
    return "class RequestCalificarConductor {\n" + "    estrellas: " + toIndentedString(estrellas) + "\n"
        + "    idServicio: " + toIndentedString(idServicio) + "\n" + "    observacion: "
        + toIndentedString(observacion) + "\n" + "    nxvCodigo: " + toIndentedString(nxvCodigo) + "\n" + "}";
  }

}
