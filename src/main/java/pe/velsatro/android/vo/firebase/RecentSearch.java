/*
 * Records one recent search by place id and time, as a bean with getters, setters and an empty
 * constructor.
 */
package pe.velsatro.android.vo.firebase;

import com.google.firebase.database.ServerValue;

public class RecentSearch {
    private String googlePlaceId;
    /**
     * Typed as Object rather than Long so it can hold the ServerValue.TIMESTAMP placeholder on
     * write.
     */
    private Object timestamp;

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Leaves both fields null.
     */
    public RecentSearch() {
    }

    /**
     * The id goes through its setter. timestamp is always ServerValue.TIMESTAMP, never supplied.
     */
    public RecentSearch(String googlePlaceId) {
        this.setGooglePlaceId(googlePlaceId);
        this.timestamp = ServerValue.TIMESTAMP;
    }
}
