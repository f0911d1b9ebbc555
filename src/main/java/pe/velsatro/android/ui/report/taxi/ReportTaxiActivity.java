/*
 * Taxi trip report screen: onCreate gives the shared report views to the base activity, then wires
 * the back, submit and call buttons. Submit copies the form into the kept TaxiReport and validates
 * it. Only after the confirm dialog does it record an analytics tap, show progress and send. Call
 * opens a second dialog; when that is confirmed, it records its own tap and opens the dialer with
 * the emergency number from the string resources.
 */
package pe.velsatro.android.ui.report.taxi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import toast.ToastUtils;

import pe.velsatro.android.R;
import pe.velsatro.android.vo.firebase.report.BaseReport;
import pe.velsatro.android.vo.firebase.report.TaxiReport;

import logging.Logger;

import bindings.ReportTaxiAlertdialogBinding;
import bindings.ReportTaxiAlertdialogCallBinding;
import bindings.ReportTaxiBinding;

/**
 * Screen for reporting a problem with a taxi trip, opened from the taxi screen. The report is
 * sent after the user confirms it; the call button offers to dial the emergency number.
 */
public class ReportTaxiActivity extends BaseActivity {

    private ReportTaxiBinding binding;
    private TaxiReport report = new TaxiReport();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.report_taxi);
        setupBasicItems(
                binding.photoButton,
                binding.videoButton,
                binding.photoPreview,
                binding.videoPreview,
                binding.commentInput,
                binding.sendProgress,
                binding.loadingOverlay,
                binding.anonymousCheck,
                binding.busPlateInput,
                binding.mediaContainer);
        // Back behaves like the system back key.
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.callButton.setOnClickListener(this::onCallClick);
    }

    private void onSubmitClick(View view) {
        fillReport(report);
        String msj = TaxiReport.getValidateReporteMsj(report);
        // An invalid report with no attachment stops here with a toast, before any dialog is
        // built.
        if (!msj.equals(BaseReport.CORRECT_REPORT) && attachments.size() == 0) {
            Logger.log("reporte no válido: " + msj);
            ToastUtils.show(msj, getApplicationContext());
            return;
        }
        // Inflated with no parent and not attached, because the dialog takes the view through
        // setView.
        ReportTaxiAlertdialogBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.report_taxi_alertdialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        // Nothing is sent until confirm is tapped; cancel only closes the dialog, so the filled
        // report waits for the next submit.
        dialogBinding.confirmButton.setOnClickListener(v -> {
            dialog.dismiss();
            // The tap is tracked before progress and sending start, so it is counted whatever the
            // send does.
            trackButton("btn_send_taxi_report");
            showProgress(true);
            sendReport(report.getTimestamp());
        });
        dialog.show();
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
     */
    private void onCallClick(View view) {
        ReportTaxiAlertdialogCallBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.report_taxi_alertdialog_call, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.callButton.setOnClickListener(v -> {
            dialog.dismiss();
            trackButton("btn_call_emergency_taxi_report");
            // Uri.fromParts builds a tel: URI from the number in the resources, encoding it as
            // needed.
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", getString(R.string.report_taxi_emergency_number), null)));
        });
        dialog.show();
    }
}
