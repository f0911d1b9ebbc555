/*
 * A report tied to a route. Its check needs the route and a comment, in that order.
 */
package pe.velsatro.android.vo.firebase.report;

/**
 * A bus that charged more than its fare.
 */
public class DontRespectFare extends BaseReport {

    private String route_id;

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    /**
     * The route and a description of what happened are needed.
     */
    public static String getValidateReporteMsj(DontRespectFare report) {
        // The route is checked first, so a report missing both the route and the comment gets the
        // route message.
        if (isEmpty(report.getRoute_id())) {
            return "Elige la ruta del bus";
        }
        if (isEmpty(report.getComment())) {
            return "Cuéntanos qué pasó con la tarifa";
        }
        return CORRECT_REPORT;
    }
}
