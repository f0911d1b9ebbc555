package pe.velsatro.android.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, so every field, including the Date values, is part of the serialized form.
 * timeInMillis is public and is set only by setFromJsonObject.
 */
public class Unit implements Serializable {
    private String plaUni;
    private String idVia;
    private double lat;
    private double lon;
    private double distance;
    private Date time;
    private char estUni;
    private Double oLat;
    private Double oLon;
    private double dulUni;
    private int tulUni;
    private Date muuUni;
    private long muuUniInMillis;
    private Double eta;
    public long timeInMillis;
    private Double iLat;
    private Double iLon;
    private Double velUni;

    /**
     * Returns milliseconds. eta is read as seconds and scaled by 1000, then the gap between time
     * and now is added, which is negative once time has passed. Example: eta 120 with time 30 s
     * ahead gives 120000 + 30000 = 150000. getEta() is unboxed, so it must not be null.
     */
    public Long getCurrentEta(){
        Long eta = (long)(getEta() * 1000);
        if(getTime() != null){
            long seconds = getTime().getTime() - System.currentTimeMillis();
            eta += seconds;
        }
        return eta;
    }
    public double getDistance() {
        return distance;
    }

    public double getDulUni() {
        return dulUni;
    }

    public char getEstUni() {
        return estUni;
    }

    public Double getEta() {
        return eta;
    }

    public String getIdVia() {
        return idVia;
    }

    /**
     * Heading from (iLat, iLon) to the current point, in radians within -π..π. 0 means latitude
     * rising with no longitude change, and π/2 means longitude rising only. Degrees are compared
     * unscaled. Returns null unless both iLat and iLon are set, and identical points yield 0.
     */
    @Nullable
    public Double getInstantOrientationAngle(){
        Double angle = null;
        if (iLat != null && iLon != null) {
            angle = Math.atan2(lon - iLon, lat - iLat);
        }
        return angle;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Same heading as getInstantOrientationAngle but measured from (oLat, oLon). Here identical
     * points return null instead of 0.
     */
    @Nullable
    public Double getLongOrientationAngle(){
        Double angle = null;
        if(oLat != null && oLon != null){
            if((lon - oLon) == 0 && (lat - oLat) == 0)
                    return null;
            angle = Math.atan2(lon - oLon, lat - oLat);
        }
        return angle;
    }

    public Date getMuuUni() {
        return muuUni;
    }

    public String getPlaUni() {
        return plaUni;
    }

    public Date getTime() {
        return time;
    }

    public int getTulUni() {
        return tulUni;
    }

    public Double getVelUni() {
        return velUni;
    }
    /**
     * Ratio dulUni / tulUni, e.g. 1500 / 300 = 5.0. Returns null when tulUni is 0, so neither
     * Infinity nor NaN comes back.
     */
    @Nullable
    public Double getVelocidadPromedioUni(){
        Double velPromedio = null;
        if(tulUni != 0)
            velPromedio = dulUni / tulUni;
        return velPromedio;
    }

    public Double getiLat() {
        return iLat;
    }

    public Double getiLon() {
        return iLon;
    }

    public Double getoLat() {
        return oLat;
    }

    public Double getoLon() {
        return oLon;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDulUni(double dulUni) {
        this.dulUni = dulUni;
    }

    public void setEstUni(char estUni) {
        this.estUni = estUni;
    }

    public void setEta(Double eta) {
        this.eta = eta;
    }

    /**
     * Required keys throw JSONException when absent. The exception is only printed, so fields
     * assigned before it keep their values and the rest are skipped. Optional keys must still be
     * present, because get() throws on a missing key; only a JSON null value is skipped.
     */
    public void setFromJsonObject(JSONObject jsonObject){
        try {
            plaUni = jsonObject.getString("plaUni");
            idVia = jsonObject.getString("idVia");
            distance = jsonObject.getDouble("distance");
            lat = jsonObject.getDouble("lat");
            lon = jsonObject.getDouble("lon");
            // An empty estUni string throws StringIndexOutOfBoundsException, which is not caught
            // here.
            estUni = jsonObject.getString("estUni").charAt(0);
            if(jsonObject.get("oLat") != null&& !jsonObject.get("oLat").equals(JSONObject.NULL))
                oLat = jsonObject.getDouble("oLat");
            if(jsonObject.get("oLon") != null&& !jsonObject.get("oLon").equals(JSONObject.NULL))
                oLon = jsonObject.getDouble("oLon");
            dulUni = jsonObject.getDouble("dulUni");
            tulUni = jsonObject.getInt("tulUni");
            String muuUniStr = jsonObject.getString("muuUni");
            // Parsed in the device's default time zone. A ParseException leaves eta, iLat, iLon,
            // velUni and time unset.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            muuUni = format.parse(muuUniStr);
            muuUniInMillis = muuUni.getTime();
            if(jsonObject.get("eta") != null&& !jsonObject.get("eta").equals(JSONObject.NULL))
                eta = jsonObject.getDouble("eta");
            if(jsonObject.get("iLat") != null&& !jsonObject.get("iLat").equals(JSONObject.NULL))
                iLat = jsonObject.getDouble("iLat");
            if(jsonObject.get("iLon") != null&& !jsonObject.get("iLon").equals(JSONObject.NULL))
                iLon= jsonObject.getDouble("iLon");
            if(jsonObject.get("velUni") != null&& !jsonObject.get("velUni").equals(JSONObject.NULL))
                velUni = jsonObject.getDouble("velUni");
            if(jsonObject.get("time") != null&& !jsonObject.get("time").equals(JSONObject.NULL)) {
                // time arrives as seconds and is stored in milliseconds, e.g. "90" becomes 90000.
                // A non-numeric value throws NumberFormatException, which is not caught.
                timeInMillis = Long.parseLong(jsonObject.getString("time")) * 1000;
                setTime(new Date(timeInMillis));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setIdVia(String idVia) {
        this.idVia = idVia;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMuuUni(Date muuUni) {
        this.muuUni = muuUni;
    }

    public void setPlaUni(String plaUni) {
        this.plaUni = plaUni;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setTulUni(int tulUni) {
        this.tulUni = tulUni;
    }

    public void setVelUni(Double velUni) {
        this.velUni = velUni;
    }

    public void setiLat(Double iLat) {
        this.iLat = iLat;
    }

    public void setiLon(Double iLon) {
        this.iLon = iLon;
    }

    public void setoLat(Double oLat) {
        this.oLat = oLat;
    }

    public void setoLon(Double oLon) {
        this.oLon = oLon;
    }
}
