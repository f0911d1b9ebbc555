/*
 * A report about a wrongly shown place. The chosen place is a nested FSPlace, which the database
 * stores as a child object through its getters.
 */
package pe.velsatro.android.vo.firebase.report;

import pe.velsatro.android.vo.FSPlace;

/**
 * A place that the map shows wrongly. myLocation is 1 when the place is where the user stands and 0
 * when it is another place.
 */
public class MapError extends BaseReport {

    private FSPlace place;
    /**
     * A long rather than a boolean, starting at 0 until set.
     */
    private long myLocation;

    public FSPlace getPlace() {
        return place;
    }

    public void setPlace(FSPlace place) {
        this.place = place;
    }

    public long getMyLocation() {
        return myLocation;
    }

    public void setMyLocation(long myLocation) {
        this.myLocation = myLocation;
    }

    /**
     * A place and a description of the error are needed.
     */
    public static String getValidateReporteMsj(MapError report) {
        // The place is checked first, so a report with neither place nor comment gets the place
        // message.
        if (report.getPlace() == null) {
            return "Elige el lugar donde está el error";
        }
        if (isEmpty(report.getComment())) {
            return "Cuéntanos cuál es el error del mapa";
        }
        return CORRECT_REPORT;
    }
}
