/*
 * Card problem report screen: onCreate inflates the layout, hands the shared media, comment,
 * progress and plate views to the base activity through setupBasicItems, and wires the submit
 * button. On submit, fillReport copies the shared fields into the one CardReport this screen
 * keeps, and the card number is added to it. The report is then validated before sendReport runs.
 */
package pe.velsatro.android.ui.report.card;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import toast.ToastUtils;

import pe.velsatro.android.R;
import pe.velsatro.android.vo.firebase.report.BaseReport;
import pe.velsatro.android.vo.firebase.report.CardReport;

import logging.Logger;

import bindings.ReportCardBinding;

/**
 * Screen for reporting a problem with a transport card: the card number, what happened and,
 * optionally, photos or videos.
 */
public class ReportCardActivity extends BaseActivity {

    private ReportCardBinding binding;
    /**
     * One report object is kept for the screen's life, so a second submit fills and sends the same
     * object again.
     */
    private CardReport report = new CardReport();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.report_card);
        bindViews();
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void bindViews() {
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
    }

    /**
     * As in the other reports, an attachment lets an incomplete form through.
     */
    private void onSubmitClick(View view) {
        fillReport(report);
        // Trimmed so spaces typed before or after the number are not stored with it.
        report.setCardNumber(binding.cardNumberInput.getText().toString().trim());
        String msj = CardReport.getValidateReporteMsj(report);
        // CORRECT_REPORT is the message returned when validation passes; any other message is
        // shown as a toast and nothing is sent.
        if (!msj.equals(BaseReport.CORRECT_REPORT) && attachments.size() == 0) {
            Logger.log("reporte no válido: " + msj);
            ToastUtils.show(msj, getApplicationContext());
        } else {
            showProgress(true);
            // Progress is shown first; the send is keyed by the report's timestamp.
            sendReport(report.getTimestamp());
        }
    }
}
