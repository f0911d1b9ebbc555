/*
 * Holds eighteen BigDecimal values that Gson maps to and from a JSON object whose keys equal the
 * field names, such as AIRPORT_PRICE or PER_KM_PRICE_RUSH_FAR. A field can be filled in three
 * ways: Gson writes the private field during deserialization, a void setXXX method assigns it, or
 * a method named exactly like the field assigns it and returns this so calls chain. Getters drop
 * the underscores, as in getPERMINUTEPRICECALMFAR. No method here computes or checks anything, and
 * equals, hashCode and toString all cover the same eighteen fields.
 */
package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Mutable bean with only the implicit no-argument constructor, which Gson can call so the null
 * initializers run before JSON values are assigned; keys absent from the JSON therefore leave
 * their fields null.
 */
public class PriceParameters {
  /**
   * The serialized name matches the field name character for character, so renaming the Java field
   * alone keeps the JSON key, while editing the annotation string changes the key on the wire.
   */
  @SerializedName("AIRPORT_PRICE")
  private BigDecimal AIRPORT_PRICE = null;

  /**
   * Stored and compared like the price fields; nothing in this class reads it to choose between
   * the CLOSE and FAR values.
   */
  @SerializedName("MIN_FAR_DISTANCE")
  private BigDecimal MIN_FAR_DISTANCE = null;

  /**
   * The MIN_PRICE, BASE_PRICE, PER_KM_PRICE and PER_MINUTE_PRICE families each come in four
   * variants named by pairing CALM or RUSH with CLOSE or FAR; the sixteen are stored independently
   * and no ordering is enforced, so a minimum may be set above a base price without complaint.
   */
  @SerializedName("MIN_PRICE_CALM_CLOSE")
  private BigDecimal MIN_PRICE_CALM_CLOSE = null;

  @SerializedName("MIN_PRICE_RUSH_CLOSE")
  private BigDecimal MIN_PRICE_RUSH_CLOSE = null;

  @SerializedName("MIN_PRICE_CALM_FAR")
  private BigDecimal MIN_PRICE_CALM_FAR = null;

  @SerializedName("MIN_PRICE_RUSH_FAR")
  private BigDecimal MIN_PRICE_RUSH_FAR = null;

  /**
   * A null here is left out of the JSON under Gson's default settings, because Gson skips null
   * fields unless serializeNulls is enabled.
   */
  @SerializedName("BASE_PRICE_CALM_CLOSE")
  private BigDecimal BASE_PRICE_CALM_CLOSE = null;

  @SerializedName("BASE_PRICE_RUSH_CLOSE")
  private BigDecimal BASE_PRICE_RUSH_CLOSE = null;

  @SerializedName("BASE_PRICE_CALM_FAR")
  private BigDecimal BASE_PRICE_CALM_FAR = null;

  @SerializedName("BASE_PRICE_RUSH_FAR")
  private BigDecimal BASE_PRICE_RUSH_FAR = null;

  /**
   * BigDecimal keeps the decimal digits from the JSON exactly, so a value such as 0.1 does not
   * pick up the binary rounding a double would introduce.
   */
  @SerializedName("PER_KM_PRICE_CALM_CLOSE")
  private BigDecimal PER_KM_PRICE_CALM_CLOSE = null;

  @SerializedName("PER_KM_PRICE_RUSH_CLOSE")
  private BigDecimal PER_KM_PRICE_RUSH_CLOSE = null;

  @SerializedName("PER_KM_PRICE_CALM_FAR")
  private BigDecimal PER_KM_PRICE_CALM_FAR = null;

  @SerializedName("PER_KM_PRICE_RUSH_FAR")
  private BigDecimal PER_KM_PRICE_RUSH_FAR = null;

  /**
   * Last field group; any field added after it must also be listed in equals, hashCode and
   * toString, since each of them names the fields by hand.
   */
  @SerializedName("PER_MINUTE_PRICE_CALM_CLOSE")
  private BigDecimal PER_MINUTE_PRICE_CALM_CLOSE = null;

  @SerializedName("PER_MINUTE_PRICE_RUSH_CLOSE")
  private BigDecimal PER_MINUTE_PRICE_RUSH_CLOSE = null;

  @SerializedName("PER_MINUTE_PRICE_CALM_FAR")
  private BigDecimal PER_MINUTE_PRICE_CALM_FAR = null;

  @SerializedName("PER_MINUTE_PRICE_RUSH_FAR")
  private BigDecimal PER_MINUTE_PRICE_RUSH_FAR = null;

  /**
   * Renders a nested value for toString: null becomes the text null, and every newline in the
   * value's own text is followed by four extra spaces so a multi-line nested object lines up under
   * its label; BigDecimal text has no newlines, so here it only matters for null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  /**
   * Get AIRPORTPRICE
   * @return AIRPORTPRICE
  **/
  public BigDecimal getAIRPORTPRICE() {
    // Returns the stored reference itself; sharing it is harmless because BigDecimal is immutable,
    // and the result is null until a setter, chaining method or Gson has filled the field.
    return AIRPORT_PRICE;
  }
    /**
     * Chaining form of setAIRPORTPRICE: assigns the value, null included, and returns this, so new
     * PriceParameters().AIRPORT_PRICE(a).MIN_FAR_DISTANCE(b) builds an instance in one expression.
     */
    public PriceParameters AIRPORT_PRICE(BigDecimal AIRPORT_PRICE) {
    this.AIRPORT_PRICE = AIRPORT_PRICE;
    return this;
  }

  /**
   * Get MINFARDISTANCE
   * @return MINFARDISTANCE
  **/
  public BigDecimal getMINFARDISTANCE() {
    return MIN_FAR_DISTANCE;
  }
    /**
     * The parameter has the same name as the field and shadows it, so this.MIN_FAR_DISTANCE is
     * required to reach the field; dropping the this. would assign the parameter to itself and
     * leave the field unchanged.
     */
    public PriceParameters MIN_FAR_DISTANCE(BigDecimal MIN_FAR_DISTANCE) {
    this.MIN_FAR_DISTANCE = MIN_FAR_DISTANCE;
    return this;
  }

  /**
   * Get MINPRICECALMCLOSE
   * @return MINPRICECALMCLOSE
  **/
  public BigDecimal getMINPRICECALMCLOSE() {
    return MIN_PRICE_CALM_CLOSE;
  }
    public PriceParameters MIN_PRICE_CALM_CLOSE(BigDecimal MIN_PRICE_CALM_CLOSE) {
    this.MIN_PRICE_CALM_CLOSE = MIN_PRICE_CALM_CLOSE;
    return this;
  }

  /**
   * Get MINPRICERUSHCLOSE
   * @return MINPRICERUSHCLOSE
  **/
  public BigDecimal getMINPRICERUSHCLOSE() {
    return MIN_PRICE_RUSH_CLOSE;
  }
    public PriceParameters MIN_PRICE_RUSH_CLOSE(BigDecimal MIN_PRICE_RUSH_CLOSE) {
    this.MIN_PRICE_RUSH_CLOSE = MIN_PRICE_RUSH_CLOSE;
    return this;
  }

  /**
   * Get MINPRICECALMFAR
   * @return MINPRICECALMFAR
  **/
  public BigDecimal getMINPRICECALMFAR() {
    return MIN_PRICE_CALM_FAR;
  }
    public PriceParameters MIN_PRICE_CALM_FAR(BigDecimal MIN_PRICE_CALM_FAR) {
    this.MIN_PRICE_CALM_FAR = MIN_PRICE_CALM_FAR;
    return this;
  }

  /**
   * Get MINPRICERUSHFAR
   * @return MINPRICERUSHFAR
  **/
  public BigDecimal getMINPRICERUSHFAR() {
    return MIN_PRICE_RUSH_FAR;
  }
    public PriceParameters MIN_PRICE_RUSH_FAR(BigDecimal MIN_PRICE_RUSH_FAR) {
    this.MIN_PRICE_RUSH_FAR = MIN_PRICE_RUSH_FAR;
    return this;
  }

  /**
   * Get BASEPRICECALMCLOSE
   * @return BASEPRICECALMCLOSE
  **/
  public BigDecimal getBASEPRICECALMCLOSE() {
    return BASE_PRICE_CALM_CLOSE;
  }
    public PriceParameters BASE_PRICE_CALM_CLOSE(BigDecimal BASE_PRICE_CALM_CLOSE) {
    this.BASE_PRICE_CALM_CLOSE = BASE_PRICE_CALM_CLOSE;
    return this;
  }

  /**
   * Get BASEPRICERUSHCLOSE
   * @return BASEPRICERUSHCLOSE
  **/
  public BigDecimal getBASEPRICERUSHCLOSE() {
    return BASE_PRICE_RUSH_CLOSE;
  }
    public PriceParameters BASE_PRICE_RUSH_CLOSE(BigDecimal BASE_PRICE_RUSH_CLOSE) {
    this.BASE_PRICE_RUSH_CLOSE = BASE_PRICE_RUSH_CLOSE;
    return this;
  }

  /**
   * Get BASEPRICECALMFAR
   * @return BASEPRICECALMFAR
  **/
  public BigDecimal getBASEPRICECALMFAR() {
    return BASE_PRICE_CALM_FAR;
  }
    public PriceParameters BASE_PRICE_CALM_FAR(BigDecimal BASE_PRICE_CALM_FAR) {
    this.BASE_PRICE_CALM_FAR = BASE_PRICE_CALM_FAR;
    return this;
  }

  /**
   * Get BASEPRICERUSHFAR
   * @return BASEPRICERUSHFAR
  **/
  public BigDecimal getBASEPRICERUSHFAR() {
    return BASE_PRICE_RUSH_FAR;
  }
    public PriceParameters BASE_PRICE_RUSH_FAR(BigDecimal BASE_PRICE_RUSH_FAR) {
    this.BASE_PRICE_RUSH_FAR = BASE_PRICE_RUSH_FAR;
    return this;
  }

  /**
   * Get PERKMPRICECALMCLOSE
   * @return PERKMPRICECALMCLOSE
  **/
  public BigDecimal getPERKMPRICECALMCLOSE() {
    return PER_KM_PRICE_CALM_CLOSE;
  }
    public PriceParameters PER_KM_PRICE_CALM_CLOSE(BigDecimal PER_KM_PRICE_CALM_CLOSE) {
    this.PER_KM_PRICE_CALM_CLOSE = PER_KM_PRICE_CALM_CLOSE;
    return this;
  }

  /**
   * Get PERKMPRICERUSHCLOSE
   * @return PERKMPRICERUSHCLOSE
  **/
  public BigDecimal getPERKMPRICERUSHCLOSE() {
    return PER_KM_PRICE_RUSH_CLOSE;
  }
    public PriceParameters PER_KM_PRICE_RUSH_CLOSE(BigDecimal PER_KM_PRICE_RUSH_CLOSE) {
    this.PER_KM_PRICE_RUSH_CLOSE = PER_KM_PRICE_RUSH_CLOSE;
    return this;
  }

  /**
   * Get PERKMPRICECALMFAR
   * @return PERKMPRICECALMFAR
  **/
  public BigDecimal getPERKMPRICECALMFAR() {
    return PER_KM_PRICE_CALM_FAR;
  }
    public PriceParameters PER_KM_PRICE_CALM_FAR(BigDecimal PER_KM_PRICE_CALM_FAR) {
    this.PER_KM_PRICE_CALM_FAR = PER_KM_PRICE_CALM_FAR;
    return this;
  }

  /**
   * Get PERKMPRICERUSHFAR
   * @return PERKMPRICERUSHFAR
  **/
  public BigDecimal getPERKMPRICERUSHFAR() {
    return PER_KM_PRICE_RUSH_FAR;
  }
    public PriceParameters PER_KM_PRICE_RUSH_FAR(BigDecimal PER_KM_PRICE_RUSH_FAR) {
    this.PER_KM_PRICE_RUSH_FAR = PER_KM_PRICE_RUSH_FAR;
    return this;
  }

  /**
   * Get PERMINUTEPRICECALMCLOSE
   * @return PERMINUTEPRICECALMCLOSE
  **/
  public BigDecimal getPERMINUTEPRICECALMCLOSE() {
    return PER_MINUTE_PRICE_CALM_CLOSE;
  }
    public PriceParameters PER_MINUTE_PRICE_CALM_CLOSE(BigDecimal PER_MINUTE_PRICE_CALM_CLOSE) {
    this.PER_MINUTE_PRICE_CALM_CLOSE = PER_MINUTE_PRICE_CALM_CLOSE;
    return this;
  }

  /**
   * Get PERMINUTEPRICERUSHCLOSE
   * @return PERMINUTEPRICERUSHCLOSE
  **/
  public BigDecimal getPERMINUTEPRICERUSHCLOSE() {
    return PER_MINUTE_PRICE_RUSH_CLOSE;
  }
    public PriceParameters PER_MINUTE_PRICE_RUSH_CLOSE(BigDecimal PER_MINUTE_PRICE_RUSH_CLOSE) {
    this.PER_MINUTE_PRICE_RUSH_CLOSE = PER_MINUTE_PRICE_RUSH_CLOSE;
    return this;
  }

  /**
   * Get PERMINUTEPRICECALMFAR
   * @return PERMINUTEPRICECALMFAR
  **/
  public BigDecimal getPERMINUTEPRICECALMFAR() {
    return PER_MINUTE_PRICE_CALM_FAR;
  }
    public PriceParameters PER_MINUTE_PRICE_CALM_FAR(BigDecimal PER_MINUTE_PRICE_CALM_FAR) {
    this.PER_MINUTE_PRICE_CALM_FAR = PER_MINUTE_PRICE_CALM_FAR;
    return this;
  }

  /**
   * Get PERMINUTEPRICERUSHFAR
   * @return PERMINUTEPRICERUSHFAR
  **/
  public BigDecimal getPERMINUTEPRICERUSHFAR() {
    return PER_MINUTE_PRICE_RUSH_FAR;
  }
    /**
     * Every chaining method mutates and returns the same instance rather than a copy, so chaining
     * on an instance that is already shared changes it for every holder of the reference.
     */
    public PriceParameters PER_MINUTE_PRICE_RUSH_FAR(BigDecimal PER_MINUTE_PRICE_RUSH_FAR) {
    this.PER_MINUTE_PRICE_RUSH_FAR = PER_MINUTE_PRICE_RUSH_FAR;
    return this;
  }

  /**
   * Two instances are equal only when all eighteen fields match under Objects.equals, where two
   * nulls count as equal and a null against a value does not.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // PriceParameters, which keeps equals symmetric across the hierarchy.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PriceParameters _par = (PriceParameters) o;
    // BigDecimal.equals compares scale as well as value: if one instance holds 2.5 and another
    // 2.50, as parsed from JSON 2.5 and 2.50, this returns false even though compareTo would
    // report the two amounts equal.
    return Objects.equals(this.AIRPORT_PRICE, _par.AIRPORT_PRICE) &&
        Objects.equals(this.MIN_FAR_DISTANCE, _par.MIN_FAR_DISTANCE) &&
        Objects.equals(this.MIN_PRICE_CALM_CLOSE, _par.MIN_PRICE_CALM_CLOSE) &&
        Objects.equals(this.MIN_PRICE_RUSH_CLOSE, _par.MIN_PRICE_RUSH_CLOSE) &&
        Objects.equals(this.MIN_PRICE_CALM_FAR, _par.MIN_PRICE_CALM_FAR) &&
        Objects.equals(this.MIN_PRICE_RUSH_FAR, _par.MIN_PRICE_RUSH_FAR) &&
        Objects.equals(this.BASE_PRICE_CALM_CLOSE, _par.BASE_PRICE_CALM_CLOSE) &&
        Objects.equals(this.BASE_PRICE_RUSH_CLOSE, _par.BASE_PRICE_RUSH_CLOSE) &&
        Objects.equals(this.BASE_PRICE_CALM_FAR, _par.BASE_PRICE_CALM_FAR) &&
        Objects.equals(this.BASE_PRICE_RUSH_FAR, _par.BASE_PRICE_RUSH_FAR) &&
        Objects.equals(this.PER_KM_PRICE_CALM_CLOSE, _par.PER_KM_PRICE_CALM_CLOSE) &&
        Objects.equals(this.PER_KM_PRICE_RUSH_CLOSE, _par.PER_KM_PRICE_RUSH_CLOSE) &&
        Objects.equals(this.PER_KM_PRICE_CALM_FAR, _par.PER_KM_PRICE_CALM_FAR) &&
        Objects.equals(this.PER_KM_PRICE_RUSH_FAR, _par.PER_KM_PRICE_RUSH_FAR) &&
        Objects.equals(this.PER_MINUTE_PRICE_CALM_CLOSE, _par.PER_MINUTE_PRICE_CALM_CLOSE) &&
        Objects.equals(this.PER_MINUTE_PRICE_RUSH_CLOSE, _par.PER_MINUTE_PRICE_RUSH_CLOSE) &&
        Objects.equals(this.PER_MINUTE_PRICE_CALM_FAR, _par.PER_MINUTE_PRICE_CALM_FAR) &&
        Objects.equals(this.PER_MINUTE_PRICE_RUSH_FAR, _par.PER_MINUTE_PRICE_RUSH_FAR);
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares, so equal instances hash alike;
    // BigDecimal.hashCode is scale-sensitive as well, matching equals, and a null field
    // contributes 0.
    return Objects.hash(AIRPORT_PRICE, MIN_FAR_DISTANCE, MIN_PRICE_CALM_CLOSE, MIN_PRICE_RUSH_CLOSE, MIN_PRICE_CALM_FAR, MIN_PRICE_RUSH_FAR, BASE_PRICE_CALM_CLOSE, BASE_PRICE_RUSH_CLOSE, BASE_PRICE_CALM_FAR, BASE_PRICE_RUSH_FAR, PER_KM_PRICE_CALM_CLOSE, PER_KM_PRICE_RUSH_CLOSE, PER_KM_PRICE_CALM_FAR, PER_KM_PRICE_RUSH_FAR, PER_MINUTE_PRICE_CALM_CLOSE, PER_MINUTE_PRICE_RUSH_CLOSE, PER_MINUTE_PRICE_CALM_FAR, PER_MINUTE_PRICE_RUSH_FAR);
  }

  
  /**
   * Set AIRPORTPRICE
   * @param AIRPORTPRICE
  **/
  public void setAIRPORTPRICE(BigDecimal AIRPORTPRICE) {
    // Assigns the same field as the chaining AIRPORT_PRICE method but returns nothing, for callers
    // that use set-prefixed names; neither form validates, so null or a negative amount is stored
    // as given.
    this.AIRPORT_PRICE = AIRPORTPRICE;
  }

  /**
   * Set MINFARDISTANCE
   * @param MINFARDISTANCE
  **/
  public void setMINFARDISTANCE(BigDecimal MINFARDISTANCE) {
    this.MIN_FAR_DISTANCE = MINFARDISTANCE;
  }

  /**
   * Set MINPRICECALMCLOSE
   * @param MINPRICECALMCLOSE
  **/
  public void setMINPRICECALMCLOSE(BigDecimal MINPRICECALMCLOSE) {
    this.MIN_PRICE_CALM_CLOSE = MINPRICECALMCLOSE;
  }

  /**
   * Set MINPRICERUSHCLOSE
   * @param MINPRICERUSHCLOSE
  **/
  public void setMINPRICERUSHCLOSE(BigDecimal MINPRICERUSHCLOSE) {
    this.MIN_PRICE_RUSH_CLOSE = MINPRICERUSHCLOSE;
  }

  /**
   * Set MINPRICECALMFAR
   * @param MINPRICECALMFAR
  **/
  public void setMINPRICECALMFAR(BigDecimal MINPRICECALMFAR) {
    this.MIN_PRICE_CALM_FAR = MINPRICECALMFAR;
  }

  /**
   * Set MINPRICERUSHFAR
   * @param MINPRICERUSHFAR
  **/
  public void setMINPRICERUSHFAR(BigDecimal MINPRICERUSHFAR) {
    this.MIN_PRICE_RUSH_FAR = MINPRICERUSHFAR;
  }

  /**
   * Set BASEPRICECALMCLOSE
   * @param BASEPRICECALMCLOSE
  **/
  public void setBASEPRICECALMCLOSE(BigDecimal BASEPRICECALMCLOSE) {
    this.BASE_PRICE_CALM_CLOSE = BASEPRICECALMCLOSE;
  }

  /**
   * Set BASEPRICERUSHCLOSE
   * @param BASEPRICERUSHCLOSE
  **/
  public void setBASEPRICERUSHCLOSE(BigDecimal BASEPRICERUSHCLOSE) {
    this.BASE_PRICE_RUSH_CLOSE = BASEPRICERUSHCLOSE;
  }

  /**
   * Set BASEPRICECALMFAR
   * @param BASEPRICECALMFAR
  **/
  public void setBASEPRICECALMFAR(BigDecimal BASEPRICECALMFAR) {
    this.BASE_PRICE_CALM_FAR = BASEPRICECALMFAR;
  }

  /**
   * Set BASEPRICERUSHFAR
   * @param BASEPRICERUSHFAR
  **/
  public void setBASEPRICERUSHFAR(BigDecimal BASEPRICERUSHFAR) {
    this.BASE_PRICE_RUSH_FAR = BASEPRICERUSHFAR;
  }

  /**
   * Set PERKMPRICECALMCLOSE
   * @param PERKMPRICECALMCLOSE
  **/
  public void setPERKMPRICECALMCLOSE(BigDecimal PERKMPRICECALMCLOSE) {
    this.PER_KM_PRICE_CALM_CLOSE = PERKMPRICECALMCLOSE;
  }

  /**
   * Set PERKMPRICERUSHCLOSE
   * @param PERKMPRICERUSHCLOSE
  **/
  public void setPERKMPRICERUSHCLOSE(BigDecimal PERKMPRICERUSHCLOSE) {
    this.PER_KM_PRICE_RUSH_CLOSE = PERKMPRICERUSHCLOSE;
  }

  /**
   * Set PERKMPRICECALMFAR
   * @param PERKMPRICECALMFAR
  **/
  public void setPERKMPRICECALMFAR(BigDecimal PERKMPRICECALMFAR) {
    this.PER_KM_PRICE_CALM_FAR = PERKMPRICECALMFAR;
  }

  /**
   * Set PERKMPRICERUSHFAR
   * @param PERKMPRICERUSHFAR
  **/
  public void setPERKMPRICERUSHFAR(BigDecimal PERKMPRICERUSHFAR) {
    this.PER_KM_PRICE_RUSH_FAR = PERKMPRICERUSHFAR;
  }

  /**
   * Set PERMINUTEPRICECALMCLOSE
   * @param PERMINUTEPRICECALMCLOSE
  **/
  public void setPERMINUTEPRICECALMCLOSE(BigDecimal PERMINUTEPRICECALMCLOSE) {
    this.PER_MINUTE_PRICE_CALM_CLOSE = PERMINUTEPRICECALMCLOSE;
  }

  /**
   * Set PERMINUTEPRICERUSHCLOSE
   * @param PERMINUTEPRICERUSHCLOSE
  **/
  public void setPERMINUTEPRICERUSHCLOSE(BigDecimal PERMINUTEPRICERUSHCLOSE) {
    this.PER_MINUTE_PRICE_RUSH_CLOSE = PERMINUTEPRICERUSHCLOSE;
  }

  /**
   * Set PERMINUTEPRICECALMFAR
   * @param PERMINUTEPRICECALMFAR
  **/
  public void setPERMINUTEPRICECALMFAR(BigDecimal PERMINUTEPRICECALMFAR) {
    this.PER_MINUTE_PRICE_CALM_FAR = PERMINUTEPRICECALMFAR;
  }

  /**
   * Set PERMINUTEPRICERUSHFAR
   * @param PERMINUTEPRICERUSHFAR
  **/
  public void setPERMINUTEPRICERUSHFAR(BigDecimal PERMINUTEPRICERUSHFAR) {
    // The getter, setter and chaining names for each field differ only in underscores and prefix,
    // so renaming a field means renaming all three, and the serialized name too if the JSON key is
    // meant to change.
    this.PER_MINUTE_PRICE_RUSH_FAR = PERMINUTEPRICERUSHFAR;
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one four-space-indented line per field in declaration order,
    // between a header line and a closing brace; BigDecimal.toString can use exponent form, so a
    // value parsed from 1E+3 prints as 1E+3 rather than 1000.
    return "class PriceParameters {\n" +
        "    AIRPORT_PRICE: " + toIndentedString(AIRPORT_PRICE) + "\n" +
        "    MIN_FAR_DISTANCE: " + toIndentedString(MIN_FAR_DISTANCE) + "\n" +
        "    MIN_PRICE_CALM_CLOSE: " + toIndentedString(MIN_PRICE_CALM_CLOSE) + "\n" +
        "    MIN_PRICE_RUSH_CLOSE: " + toIndentedString(MIN_PRICE_RUSH_CLOSE) + "\n" +
        "    MIN_PRICE_CALM_FAR: " + toIndentedString(MIN_PRICE_CALM_FAR) + "\n" +
        "    MIN_PRICE_RUSH_FAR: " + toIndentedString(MIN_PRICE_RUSH_FAR) + "\n" +
        "    BASE_PRICE_CALM_CLOSE: " + toIndentedString(BASE_PRICE_CALM_CLOSE) + "\n" +
        "    BASE_PRICE_RUSH_CLOSE: " + toIndentedString(BASE_PRICE_RUSH_CLOSE) + "\n" +
        "    BASE_PRICE_CALM_FAR: " + toIndentedString(BASE_PRICE_CALM_FAR) + "\n" +
        "    BASE_PRICE_RUSH_FAR: " + toIndentedString(BASE_PRICE_RUSH_FAR) + "\n" +
        "    PER_KM_PRICE_CALM_CLOSE: " + toIndentedString(PER_KM_PRICE_CALM_CLOSE) + "\n" +
        "    PER_KM_PRICE_RUSH_CLOSE: " + toIndentedString(PER_KM_PRICE_RUSH_CLOSE) + "\n" +
        "    PER_KM_PRICE_CALM_FAR: " + toIndentedString(PER_KM_PRICE_CALM_FAR) + "\n" +
        "    PER_KM_PRICE_RUSH_FAR: " + toIndentedString(PER_KM_PRICE_RUSH_FAR) + "\n" +
        "    PER_MINUTE_PRICE_CALM_CLOSE: " + toIndentedString(PER_MINUTE_PRICE_CALM_CLOSE) + "\n" +
        "    PER_MINUTE_PRICE_RUSH_CLOSE: " + toIndentedString(PER_MINUTE_PRICE_RUSH_CLOSE) + "\n" +
        "    PER_MINUTE_PRICE_CALM_FAR: " + toIndentedString(PER_MINUTE_PRICE_CALM_FAR) + "\n" +
        "    PER_MINUTE_PRICE_RUSH_FAR: " + toIndentedString(PER_MINUTE_PRICE_RUSH_FAR) + "\n" +
        "}";
  }
}
