/*
 * Wraps an integer idResultado and two separate lists of DetBeanServicio, each bound by Gson to
 * its SerializedName key. A list can be replaced wholesale through its chaining or void setter, or
 * grown one element at a time with its add method, which creates the list lazily. equals, hashCode
 * and toString all cover the three fields.
 */
package client.movilpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * BeanServicio
 */

public class BeanServicio {

  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("lstDetBeanServ")
  private List<DetBeanServicio> lstDetBeanServ = null;

  @SerializedName("lstDetBeanServ2")
  private List<DetBeanServicio> lstDetBeanServ2 = null;

  /**
   * Indents the continuation lines of a nested value for toString output.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }
  
  public BeanServicio addLstDetBeanServ2Item(DetBeanServicio lstDetBeanServ2Item) {
    // A null list becomes a new ArrayList on first use. Adding to one list never touches the
    // other, and both start null and stay null until set or added to.
    if (this.lstDetBeanServ2 == null) {
      this.lstDetBeanServ2 = new ArrayList<DetBeanServicio>();
    }
    this.lstDetBeanServ2.add(lstDetBeanServ2Item);
    return this;
  }
  
  public BeanServicio addLstDetBeanServItem(DetBeanServicio lstDetBeanServItem) {
    if (this.lstDetBeanServ == null) {
      this.lstDetBeanServ = new ArrayList<DetBeanServicio>();
    }
    this.lstDetBeanServ.add(lstDetBeanServItem);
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
    BeanServicio obj = (BeanServicio) o;
    // List equality is ordered and element-wise and delegates to DetBeanServicio.equals. The same
    // items in a different order, or an empty list against null, make the beans unequal.
    if (Objects.equals(this.idResultado, obj.idResultado) 
        && Objects.equals(this.lstDetBeanServ, obj.lstDetBeanServ)
        && Objects.equals(this.lstDetBeanServ2, obj.lstDetBeanServ2)) {
      flag = true;
    }
    return flag;
  }

  public Integer getIdResultado() {
    return idResultado;
  }

  public List<DetBeanServicio> getLstDetBeanServ() {
    return lstDetBeanServ;
  }

  public List<DetBeanServicio> getLstDetBeanServ2() {
    return lstDetBeanServ2;
  }

  @Override
  public int hashCode() {
    return Objects.hash(idResultado, lstDetBeanServ, lstDetBeanServ2);
  }
  
  public BeanServicio idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }

  public BeanServicio lstDetBeanServ(List<DetBeanServicio> lstDetBeanServ) {
    this.lstDetBeanServ = lstDetBeanServ;
    return this;
  }

  public BeanServicio lstDetBeanServ2(List<DetBeanServicio> lstDetBeanServ2) {
    this.lstDetBeanServ2 = lstDetBeanServ2;
    return this;
  }

  public void setIdResultado(Integer idResultado) {
    this.idResultado = idResultado;
  }

  public void setLstDetBeanServ(List<DetBeanServicio> lstDetBeanServ) {
    this.lstDetBeanServ = lstDetBeanServ;
  }

  public void setLstDetBeanServ2(List<DetBeanServicio> lstDetBeanServ2) {
    this.lstDetBeanServ2 = lstDetBeanServ2;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanServicio {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    // A list prints through its own toString, and any line breaks inside an element's text are
    // indented four spaces so the nested output sits under its label.
    sb.append("    lstDetBeanServ: ").append(toIndentedString(lstDetBeanServ)).append("\n");
    sb.append("    lstDetBeanServ2: ").append(toIndentedString(lstDetBeanServ2)).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
