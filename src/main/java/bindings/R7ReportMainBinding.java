package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r7_report_main; the views are found by id from the root.
 */
public class R7ReportMainBinding extends ViewDataBinding {

    /**
     * Resolves the report menu's back button and its six report-type buttons from the root during
     * construction; as plain View fields they accept any widget class at these ids without a cast
     * failing.
     */
    public final View btnBack;
    public final View btnReportMapError;
    public final View btnReportDontRespectFare;
    public final View btnReportTroubledCollector;
    public final View btnReportLine;
    public final View btnReportCard;
    public final View btnReportTaxi;

    public R7ReportMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A missing id leaves its field null, so a caller setting a listener on it would throw
        // NullPointerException.
        btnBack = root.findViewById(R.id.btnBack);
        btnReportMapError = root.findViewById(R.id.btnReportMapError);
        btnReportDontRespectFare = root.findViewById(R.id.btnReportDontRespectFare);
        btnReportTroubledCollector = root.findViewById(R.id.btnReportTroubledCollector);
        btnReportLine = root.findViewById(R.id.btnReportLine);
        btnReportCard = root.findViewById(R.id.btnReportCard);
        btnReportTaxi = root.findViewById(R.id.btnReportTaxi);
    }
}
