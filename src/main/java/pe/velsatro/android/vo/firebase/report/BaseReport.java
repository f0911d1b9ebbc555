/*
 * Holds the fields every report shares; each subclass adds its own fields and a static
 * getValidateReporteMsj built on isEmpty and CORRECT_REPORT. The Realtime Database reads and
 * writes a report through its getter and setter pairs, so a field needs both to be stored and read
 * back. The photo and video counters start at 0 and the timestamp starts as the server
 * placeholder, so a report saved without touching them still carries usable values.
 */
package pe.velsatro.android.vo.firebase.report;

import com.google.firebase.database.ServerValue;

import java.util.List;

/**
 * Fields every report screen fills from its form (see the report base activity's fillReport): who
 * sends it, the comment, the bus plate, when and where it happened, the privacy choices and how
 * many photos and videos were attached. Stored in the Realtime Database through its getters.
 */
public class BaseReport {

    /**
     * What the getValidateReporteMsj checks return for a report that may be sent. Any other value
     * is the message to show.
     */
    public static final String CORRECT_REPORT = "OK";

    private String uid;
    private String comment;
    private String busPlate;
    private String date;
    private String time;
    private boolean anonymous;
    private boolean share;
    /**
     * Boxed, so a report without a location leaves lat and lng null and the database writes no key
     * for them, rather than storing 0, 0.
     */
    private Double lat;
    private Double lng;
    /**
     * Boxed Long starting at 0, so the count is written even when nothing was attached.
     */
    private Long totPhotos = 0L;
    private Long totVideos = 0L;
    private List<String> answers;
    /**
     * Typed Object because before saving it holds the placeholder, which is a map, and after a
     * read it holds the number the server stored.
     */
    private Object timestamp = ServerValue.TIMESTAMP;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getBusPlate() {
        return busPlate;
    }

    public void setBusPlate(String busPlate) {
        this.busPlate = busPlate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The database maps an isX getter to the key x, so these booleans are stored as anonymous and
     * share.
     */
    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Long getTotPhotos() {
        return totPhotos;
    }

    public void setTotPhotos(Long totPhotos) {
        this.totPhotos = totPhotos;
    }

    public Long getTotVideos() {
        return totVideos;
    }

    public void setTotVideos(Long totVideos) {
        this.totVideos = totVideos;
    }

    /**
     * The answer chosen in each of the form's spinners, in spinner order; null for a form without
     * spinners.
     */
    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    /**
     * ServerValue.TIMESTAMP until the database replaces it with the time it stored the report.
     */
    public Object getTimestamp() {
        return timestamp;
    }

    /**
     * Receives whatever the database read back, which for a stored report is the server time in
     * milliseconds rather than the placeholder.
     */
    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Null, empty and whitespace-only strings all count as empty, so "  " fails a required field.
     * The method is package-private, so only the report classes in this package use it.
     */
    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
