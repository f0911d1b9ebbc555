/*
 * A bean that the Realtime Database fills from the trip's driver and vehicle data through getter
 * and setter pairs whose names match the stored keys. Every field is a reference type, so a key
 * missing from the stored trip leaves null rather than a default. Readers must handle null for
 * each field, the rating included.
 */
package pe.velsatro.android.vo.firebase.taxi;

/**
 * The driver and the vehicle that the accepting company assigned to the trip, as stored on it.
 * Colours are colour strings ("#rrggbb") for the route drawn to the pickup point.
 */
public class DriverAndVehicle {
    /**
     * First names and last names are kept apart; a screen that joins them must allow either one to
     * be null.
     */
    private String driverFNames;
    private String driverLNames;
    private String driverPhone;
    /**
     * Float rather than float, so a missing rating stays null instead of reading as 0.
     */
    private Float driverRating;
    /**
     * A URL as text; nothing here checks it.
     */
    private String driverProfilePicUrl;
    private String vehicleBrand;
    private String vehicleModel;
    private String vehiclePlate;
    /**
     * Two colours kept as text; nothing here checks their format.
     */
    private String vehicleColor;
    private String vehicleColor2;

    public String getDriverFNames() {
        return driverFNames;
    }

    public void setDriverFNames(String driverFNames) {
        this.driverFNames = driverFNames;
    }

    public String getDriverLNames() {
        return driverLNames;
    }

    public void setDriverLNames(String driverLNames) {
        this.driverLNames = driverLNames;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * May return null, and unboxing null into a float throws NullPointerException.
     */
    public Float getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(Float driverRating) {
        this.driverRating = driverRating;
    }

    public String getDriverProfilePicUrl() {
        return driverProfilePicUrl;
    }

    public void setDriverProfilePicUrl(String driverProfilePicUrl) {
        this.driverProfilePicUrl = driverProfilePicUrl;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getVehicleColor2() {
        return vehicleColor2;
    }

    public void setVehicleColor2(String vehicleColor2) {
        this.vehicleColor2 = vehicleColor2;
    }
}
