/*
 * Holds three nullable values that Gson binds to the JSON keys named in the annotations. Each
 * value has a chaining setter, a getter and a plain setter. equals, hashCode and toString read the
 * same three fields in the same order, so a new field must be added to all three as well as given
 * an annotation.
 */
package client.nexus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ResponsePedirTaxiValues
 */
public class ResponsePedirTaxiValues {
  @SerializedName("idservicio")
  private Long idservicio = null;

  @SerializedName("conductoractual")
  private String conductoractual = null;

  /**
   * Gson matches this field by its annotated key, not by the getter or setter names, so the uneven
   * accessor names below do not affect JSON mapping.
   */
  @SerializedName("CANTIDAD_CONDUCTOR_ENCONTRADO")
  private Integer CANTIDAD_CONDUCTOR_ENCONTRADO = null;

  /**
   * Returns this so calls can be chained, for example new
   * ResponsePedirTaxiValues().idservicio(5L).conductoractual(x).
   */
  public ResponsePedirTaxiValues idservicio(Long idservicio) {
    this.idservicio = idservicio;
    return this;
  }


  /**
   * Get idservicio
   * @return idservicio
   **/
  public Long getIdservicio() {
    return idservicio;
  }

  public void setIdservicio(Long idservicio) {
    this.idservicio = idservicio;
  }

  public ResponsePedirTaxiValues conductoractual(String conductoractual) {
    this.conductoractual = conductoractual;
    return this;
  }


  /**
   * Get conductoractual
   * @return conductoractual
   **/
  public String getConductoractual() {
    return conductoractual;
  }

  public void setConductoractual(String conductoractual) {
    this.conductoractual = conductoractual;
  }

  public ResponsePedirTaxiValues CANTIDAD_CONDUCTOR_ENCONTRADO(Integer cANTIDAD_CONDUCTOR_ENCONTRADO) {
    this.CANTIDAD_CONDUCTOR_ENCONTRADO = cANTIDAD_CONDUCTOR_ENCONTRADO;
    return this;
  }


  /**
   * Get CANTIDAD_CONDUCTOR_ENCONTRADO
   * @return CANTIDAD_CONDUCTOR_ENCONTRADO
   **/
  public Integer getCANTIDADCONDUCTORENCONTRADO() {
    return CANTIDAD_CONDUCTOR_ENCONTRADO;
  }

  public void setCANTIDADCONDUCTORENCONTRADO(Integer CANTIDAD_CONDUCTOR_ENCONTRADO) {
    this.CANTIDAD_CONDUCTOR_ENCONTRADO = CANTIDAD_CONDUCTOR_ENCONTRADO;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means an instance of a subclass is never equal to this
    // one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponsePedirTaxiValues responsePedirTaxiValues = (ResponsePedirTaxiValues) o;
    return Objects.equals(this.idservicio, responsePedirTaxiValues.idservicio) &&
        Objects.equals(this.conductoractual, responsePedirTaxiValues.conductoractual) &&
        Objects.equals(this.CANTIDAD_CONDUCTOR_ENCONTRADO, responsePedirTaxiValues.CANTIDAD_CONDUCTOR_ENCONTRADO);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares. With all three fields null, the running value
    // goes 31, then 961, then 29791.
    return Objects.hash(idservicio, conductoractual, CANTIDAD_CONDUCTOR_ENCONTRADO);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponsePedirTaxiValues {\n");
    
    sb.append("    idservicio: ").append(toIndentedString(idservicio)).append("\n");
    sb.append("    conductoractual: ").append(toIndentedString(conductoractual)).append("\n");
    sb.append("    CANTIDAD_CONDUCTOR_ENCONTRADO: ").append(toIndentedString(CANTIDAD_CONDUCTOR_ENCONTRADO)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested multi-line values so they line up under the four-space field labels: "a\nb"
    // becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
