/*
 * Carries a Float rating, a comments string and a Long rideRequestedTime under JSON keys of the
 * same names, each settable through a void setter or a chaining method, with all three compared in
 * equals and hashCode.
 */
package client.taxiarrival.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RateDriverRequest {
  /**
   * Boxed Float, so the rating can be absent (null) rather than defaulting to 0; nothing here
   * restricts its range.
   */
  @SerializedName("rating")
  private Float rating = null;

  @SerializedName("comments")
  private String comments = null;

  /**
   * Boxed Long holding whatever number the caller or the JSON supplies; the class attaches no unit
   * to it.
   */
  @SerializedName("rideRequestedTime")
  private Long rideRequestedTime = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  /**
   * Get comments
   * @return comments
  **/
  public String getComments() {
    return comments;
  }
    public RateDriverRequest comments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Get rating
   * @return rating
  **/
  public Float getRating() {
    return rating;
  }
    public RateDriverRequest rating(Float rating) {
    this.rating = rating;
    return this;
  }

  /**
   * Get rideRequestedTime
   * @return rideRequestedTime
  **/
  public Long getRideRequestedTime() {
    return rideRequestedTime;
  }
    public RateDriverRequest rideRequestedTime(Long rideRequestedTime) {
    this.rideRequestedTime = rideRequestedTime;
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
    RateDriverRequest rateDriverRequest = (RateDriverRequest) o;
    // Float.equals compares bit patterns, so two NaN ratings count as equal while 0.0f and -0.0f
    // do not, unlike the == operator.
    return Objects.equals(this.rating, rateDriverRequest.rating) &&
        Objects.equals(this.comments, rateDriverRequest.comments) &&
        Objects.equals(this.rideRequestedTime, rateDriverRequest.rideRequestedTime);
  }

  @Override
  public int hashCode() {
    return Objects.hash(rating, comments, rideRequestedTime);
  }

  
  /**
   * Set comments
   * @param comments
  **/
  public void setComments(String comments) {
    this.comments = comments;
  }

  /**
   * Set rating
   * @param rating
  **/
  public void setRating(Float rating) {
    this.rating = rating;
  }

  /**
   * Set rideRequestedTime
   * @param rideRequestedTime
  **/
  public void setRideRequestedTime(Long rideRequestedTime) {
    this.rideRequestedTime = rideRequestedTime;
  }


  @Override
  public String toString() {
    // Prints rating, comments and rideRequestedTime in that order; a comment containing newlines
    // has its later lines indented four spaces.
    return "class RateDriverRequest {\n" +
        "    rating: " + toIndentedString(rating) + "\n" +
        "    comments: " + toIndentedString(comments) + "\n" +
        "    rideRequestedTime: " + toIndentedString(rideRequestedTime) + "\n" +
        "}";
  }
}
