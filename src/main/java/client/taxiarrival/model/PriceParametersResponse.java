/*
 * Wraps a status string and a nested PriceParameters under the JSON keys status and par, with
 * getters, void setters and chaining methods over both fields, and equals, hashCode and toString
 * built from the two.
 */
package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PriceParametersResponse {
  @SerializedName("status")
  private String status = null;

  @SerializedName("par")
  private PriceParameters par = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  /**
   * Get par
   * @return par
  **/
  public PriceParameters getPar() {
    return par;
  }
    public PriceParametersResponse par(PriceParameters par) {
    this.par = par;
    return this;
  }

  /**
   * Get status
   * @return status
  **/
  public String getStatus() {
    return status;
  }
    public PriceParametersResponse status(String status) {
    this.status = status;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PriceParametersResponse priceParametersResponse = (PriceParametersResponse) o;
    // Equality of par delegates to PriceParameters.equals, so a scale difference such as 2.5
    // against 2.50 in any nested price makes two responses unequal.
    return Objects.equals(this.status, priceParametersResponse.status) &&
        Objects.equals(this.par, priceParametersResponse.par);
  }

  @Override
  public int hashCode() {
    return Objects.hash(status, par);
  }

  
  /**
   * Set par
   * @param par
  **/
  public void setPar(PriceParameters par) {
    this.par = par;
  }

  /**
   * Set status
   * @param status
  **/
  public void setStatus(String status) {
    this.status = status;
  }


  @Override
  public String toString() {
    // toIndentedString indents every later line of par's own multi-line output by four more
    // spaces, so its fields nest under the par label.
    return "class PriceParametersResponse {\n" +
        "    status: " + toIndentedString(status) + "\n" +
        "    par: " + toIndentedString(par) + "\n" +
        "}";
  }
}
