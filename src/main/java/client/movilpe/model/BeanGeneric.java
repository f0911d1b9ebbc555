/*
 * Holds five nullable fields that Gson maps to the JSON keys named in their SerializedName
 * annotations. Values come in through void setters, through chaining setters that return the same
 * instance, or through addListItem. equals, hashCode and toString all walk the same five fields,
 * so a new field has to be added to all three or equal beans may hash or print differently.
 */
package client.movilpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * BeanGeneric
 */

public class BeanGeneric {

  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("resultado")
  private String resultado = null;

  @SerializedName("value")
  private String value = null;

  /**
   * Typed Object, so its equality and printing depend on whatever runtime type is stored; Gson
   * fills such a field with its own map, list, string, number or boolean types.
   */
  @SerializedName("values")
  private Object values = null;

  @SerializedName("list")
  private List<Object> list = null;

  /**
   * Indents the continuation lines of a nested value for toString output.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    // For example "a\nb" becomes "a\n    b", lining the second line up under the field label.
    return obj.toString().replace("\n", "\n    ");
  }
  
  public BeanGeneric addListItem(Object listItem) {
    // A null list becomes a new ArrayList first, so the first call yields a one-element list; a
    // list set earlier through list or setList is appended to in place.
    if (this.list == null) {
      this.list = new ArrayList<Object>();
    }
    this.list.add(listItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    boolean flag = false;
    if (this == o) {
      flag = true;
      return flag;
    }
    if (o == null || getClass() != o.getClass()) {
      return flag;
    }
    
    BeanGeneric obj = (BeanGeneric) o;
    // Objects.equals matches two nulls and compares lists element by element in order, so a null
    // list and an empty list make two beans unequal.
    if (Objects.equals(this.idResultado, obj.idResultado) && Objects.equals(this.resultado, obj.resultado)
        && Objects.equals(this.value, obj.value) && Objects.equals(this.values, obj.values)
        && Objects.equals(this.list, obj.list)) {
      flag = true;
    }    
    return flag;
  }

  public Integer getIdResultado() {
    return idResultado;
  }
  
  public List<Object> getList() {
    return list;
  }

  public String getResultado() {
    return resultado;
  }

  public String getValue() {
    return value;
  }

  public Object getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    return Objects.hash(idResultado, resultado, value, values, list);
  }
  
  public BeanGeneric idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }
  
  public BeanGeneric list(List<Object> list) {
    this.list = list;
    return this;
  }
  
  public BeanGeneric resultado(String resultado) {
    this.resultado = resultado;
    return this;
  }


  public void setIdResultado(Integer idResultado) {
    this.idResultado = idResultado;
  }

  public void setList(List<Object> list) {
    this.list = list;
  }
  
  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setValues(Object values) {
    this.values = values;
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

  public BeanGeneric value(String value) {
    this.value = value;
    return this;
  }

  public BeanGeneric values(Object values) {
    this.values = values;
    return this;
  }
}
