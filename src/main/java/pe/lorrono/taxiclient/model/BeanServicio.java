/*
 * Groups a result code with two separate lists of DetBeanServicio items, lstDetBeanServ and
 * lstDetBeanServ2, which Gson binds to JSON keys of the same names. Each list can be replaced
 * whole by its setters or grown one item at a time by its add method, which creates the list on
 * first use. equals, hashCode and toString cover the code and both lists.
 */
package pe.lorrono.taxiclient.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BeanServicio {

  @SerializedName("idResultado")
  private Integer idResultado = null;

  @SerializedName("lstDetBeanServ")
  private List<DetBeanServicio> lstDetBeanServ = null;

  @SerializedName("lstDetBeanServ2")
  private List<DetBeanServicio> lstDetBeanServ2 = null;

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Appends only to lstDetBeanServ2; items for lstDetBeanServ go through addLstDetBeanServItem. A
   * null list is replaced by a fresh ArrayList first.
   */
  public BeanServicio addLstDetBeanServ2Item(DetBeanServicio lstDetBeanServ2Item) {
    if (this.lstDetBeanServ2 == null) {
      this.lstDetBeanServ2 = new ArrayList<>();
    }
    this.lstDetBeanServ2.add(lstDetBeanServ2Item);
    return this;
  }

  public BeanServicio addLstDetBeanServItem(DetBeanServicio lstDetBeanServItem) {
    if (this.lstDetBeanServ == null) {
      this.lstDetBeanServ = new ArrayList<>();
    }
    this.lstDetBeanServ.add(lstDetBeanServItem);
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


  public BeanServicio idResultado(Integer idResultado) {
    this.idResultado = idResultado;
    return this;
  }

   /**
   * Get lstDetBeanServ
   * @return lstDetBeanServ
  **/
  public List<DetBeanServicio> getLstDetBeanServ() {
    return lstDetBeanServ;
  }

  public void setLstDetBeanServ(List<DetBeanServicio> lstDetBeanServ) {
    // Stores the caller's list itself, so later changes made through either reference show up in
    // this object, in its equals and in its hashCode.
    this.lstDetBeanServ = lstDetBeanServ;
  }


  public BeanServicio lstDetBeanServ(List<DetBeanServicio> lstDetBeanServ) {
    this.lstDetBeanServ = lstDetBeanServ;
    return this;
  }

   /**
   * Get lstDetBeanServ2
   * @return lstDetBeanServ2
  **/
  public List<DetBeanServicio> getLstDetBeanServ2() {
    return lstDetBeanServ2;
  }

  public void setLstDetBeanServ2(List<DetBeanServicio> lstDetBeanServ2) {
    this.lstDetBeanServ2 = lstDetBeanServ2;
  }


  public BeanServicio lstDetBeanServ2(List<DetBeanServicio> lstDetBeanServ2) {
    this.lstDetBeanServ2 = lstDetBeanServ2;
    return this;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BeanServicio beanServicio = (BeanServicio) obj;
    // List equality is element by element in order. The same items in another order, or split
    // differently between the two lists, do not match.
    return  Objects.equals(this.idResultado, beanServicio.idResultado) &&
        Objects.equals(this.lstDetBeanServ, beanServicio.lstDetBeanServ) &&
        Objects.equals(this.lstDetBeanServ2, beanServicio.lstDetBeanServ2);
  }

  @Override
  public int hashCode() {
    // Both lists feed the hash, so adding items after the object is placed in a hash-based
    // collection changes its hash code, and the collection can no longer find it.
    return Objects.hash(idResultado, lstDetBeanServ, lstDetBeanServ2);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeanServicio {\n");
    
    sb.append("    idResultado: ").append(toIndentedString(idResultado)).append("\n");
    // toIndentedString moves each nested item's extra lines four spaces right so they sit under
    // this label.
    sb.append("    lstDetBeanServ: ").append(toIndentedString(lstDetBeanServ)).append("\n");
    sb.append("    lstDetBeanServ2: ").append(toIndentedString(lstDetBeanServ2)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
