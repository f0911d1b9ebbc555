/*
 * A report with no fields of its own; only the shared comment is required for it to count as
 * correct.
 */
package pe.velsatro.android.vo.firebase.report;

/**
 * A problem during a taxi trip. The taxi's plate goes in the base report's plate.
 */
public class TaxiReport extends BaseReport {

    /**
     * A description of what happened is needed.
     */
    public static String getValidateReporteMsj(TaxiReport report) {
        if (isEmpty(report.getComment())) {
            return "Cuéntanos qué pasó en tu viaje";
        }
        return CORRECT_REPORT;
    }
}
