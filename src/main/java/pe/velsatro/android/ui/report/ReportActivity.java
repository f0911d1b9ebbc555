/*
 * Shows the report menu layout through data binding and wires each button to its report screen.
 * bindReportButton gives every report button the same behaviour: it logs the press under the given
 * name, then starts the screen with an explicit intent and no extras. The back button only calls
 * onBackPressed.
 */
package pe.velsatro.android.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pe.velsatro.android.R;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.report.card.ReportCardActivity;
import pe.velsatro.android.ui.report.dont_respect_fare.ReportDontRespectFareActivity;
import pe.velsatro.android.ui.report.line.LineActivity;
import pe.velsatro.android.ui.report.map_error.ReportMapErrorActivity;
import pe.velsatro.android.ui.report.taxi.ReportTaxiActivity;
import pe.velsatro.android.ui.report.troubled_collector.ReportTroubledCollectorActivity;

import bindings.R7ReportMainBinding;

/**
 * Report menu opened from the main screen: one button per kind of report. The callers check that
 * a user is signed in before opening it.
 */
public class ReportActivity extends BaseActivity {

    private R7ReportMainBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both inflates the layout and returns the binding, so
        // binding is ready before any button is wired below.
        binding = DataBindingUtil.setContentView(this, R.layout.r7_report_main);

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        bindReportButton(binding.btnReportMapError, ReportMapErrorActivity.class, "btn_report_map_error");
        bindReportButton(binding.btnReportDontRespectFare, ReportDontRespectFareActivity.class, "btn_report_dont_respect_fare");
        bindReportButton(binding.btnReportTroubledCollector, ReportTroubledCollectorActivity.class, "btn_report_troubled_collector");
        bindReportButton(binding.btnReportLine, LineActivity.class, "btn_report_line");
        bindReportButton(binding.btnReportCard, ReportCardActivity.class, "btn_report_card");
        bindReportButton(binding.btnReportTaxi, ReportTaxiActivity.class, "btn_report_taxi");
    }

    /**
     * buttonName is only passed to trackButton; adding a report type needs a button in the layout,
     * its screen class and one call in onCreate.
     */
    private void bindReportButton(View button, Class<?> screen, String buttonName) {
        button.setOnClickListener(v -> {
            trackButton(buttonName);
            startActivity(new Intent(this, screen));
        });
    }
}
