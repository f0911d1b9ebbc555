/*
 * Holds a loosely typed result that Gson maps to and from JSON keys of the same names: a numeric
 * result code, a result text, one string value, an untyped values object and an untyped list.
 * Every field starts null and stays null until it is set through a plain setter, a chaining setter
 * that returns this, or deserialization. equals and hashCode cover all five fields. toString
 * prints the fields one per line.
 */
package pe.lorrono.taxiclient.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BeanGeneric {

  /**
   * The annotated name is the JSON key, so renaming the Java field alone keeps the same wire name.
   */
  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  @SerializedName("value")
  private String value = null;

  /**
   * Typed Object, so after Gson parsing it holds whatever Gson builds for untyped JSON, such as
   * maps, lists, strings or doubles. Equality then depends on those types' own equals.
   */
  @SerializedName("values")
  private Object values = null;

  @SerializedName("list")
  private List<Object> list = null;

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Pads every line after the first by four spaces so a nested object's multi-line text lines up
    // under its label. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  public BeanGeneric addListItem(Object listItem) {
    // Creates the list on the first add. Otherwise it appends to whatever list is held, including
    // one passed to setList or list.
    if (this.list == null) {
      this.list = new ArrayList<>();
    }
    this.list.add(listItem);
    return this;
  }

   /**
   * Get list
   * @return list
  **/
  public List<Object> getList() {
    return list;
  }

  public void setList(List<Object> list) {
    this.list = list;
  }


  public BeanGeneric list(List<Object> list) {
    this.list = list;
    return this;
  }

   /**
   * Get idResultado
   * @return idResultado
  **/
  public Integer getIdResultado() {
    return idResultado;
  }

  public void setIdResultado(Integer idResultado) {
    this.idResultado = idResultado;
  }


  public BeanGeneric idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }

   /**
   * Get resultado
   * @return resultado
  **/
  public String getResultado() {
    return resultado;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }


  public BeanGeneric resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }

   /**
   * Get value
   * @return value
  **/
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }


  public BeanGeneric value(String value) {
    this.value = value;
    return this;
  }

   /**
   * Get values
   * @return values
  **/
  public Object getValues() {
    return values;
  }

  public void setValues(Object values) {
    this.values = values;
  }


  public BeanGeneric values(Object values) {
    this.values = values;
    return this;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a
    // BeanGeneric.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BeanGeneric beanGeneric = (BeanGeneric) obj;
    return  Objects.equals(this.idResultado, beanGeneric.idResultado) &&
        Objects.equals(this.resultado, beanGeneric.resultado) &&
        Objects.equals(this.value, beanGeneric.value) &&
        Objects.equals(this.values, beanGeneric.values) &&
        Objects.equals(this.list, beanGeneric.list);
  }

  @Override
  public int hashCode() {
    return Objects.hash(idResultado, resultado, value, values, list);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanGeneric {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    sb.append("    resultado: ").append(toIndentedString(resultado)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    values: ").append(toIndentedString(values)).append("\n");
    sb.append("    list: ").append(toIndentedString(list)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
