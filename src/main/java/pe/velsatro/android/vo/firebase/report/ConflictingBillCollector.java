/*
 * A report tied to a route. Its validation needs the route and at least one answer that is not
 * blank among the form's spinner answers.
 */
package pe.velsatro.android.vo.firebase.report;

/**
 * A bus fare collector who behaved badly. The answers hold the form's questions about what he
 * did.
 */
public class ConflictingBillCollector extends BaseReport {

    private String route_id;

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    /**
     * The route and at least one answered question are needed.
     */
    public static String getValidateReporteMsj(ConflictingBillCollector report) {
        // The route is checked first, so a report missing both the route and the answers gets the
        // route message.
        if (isEmpty(report.getRoute_id())) {
            return "Elige la ruta del bus";
        }
        // One non-blank answer is enough: answers ["", "yes"] pass. Null answers, an empty list or
        // a list of only blank entries all give the answer message.
        boolean answered = false;
        if (report.getAnswers() != null) {
            for (String answer : report.getAnswers()) {
                if (!isEmpty(answer)) answered = true;
            }
        }
        if (!answered) {
            return "Responde al menos una pregunta sobre el cobrador";
        }
        return CORRECT_REPORT;
    }
}
