/*
 * A stored arrival estimate, read and written through its getters and setters.
 */
package pe.velsatro.android.vo.firebase.taxi;

/**
 * An arrival estimate as stored on the trip: the time it was issued (ms, server clock) and the
 * seconds it announced from then.
 */
public class ShortEta {
    private long time;
    /**
     * The arrival moment is time + eta × 1000 ms: time 1,000,000 with eta 90 gives 1,090,000.
     */
    private int eta;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }
}
