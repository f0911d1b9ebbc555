/*
 * Collects a report about a troubled bill collector, with its route, spinner answers and
 * attachments, and submits it. onCreate inflates the binding first, and then fills the spinners
 * and wires the listeners that need that binding. The route id reaches the shared report field in
 * two ways: from typing in the route field, or from a route picked in another activity and
 * returned to onActivityResult. On submit the form is copied into the report and validated, and
 * only then is the send started.
 */
package pe.velsatro.android.ui.report.troubled_collector;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import toast.ToastUtils;

import pe.velsatro.android.R;
import pe.velsatro.android.util.AppUtils;
import pe.velsatro.android.vo.firebase.report.BaseReport;
import pe.velsatro.android.vo.firebase.report.ConflictingBillCollector;

import logging.Logger;

import bindings.ReportTroubledCollectorBinding;

public class ReportTroubledCollectorActivity extends BaseActivity {

    private ReportTroubledCollectorBinding binding;
    /**
     * Created eagerly so the route text watcher has an object to write to before any submit;
     * prepareReport later replaces it with the report it is handed.
     */
    private ConflictingBillCollector report = new ConflictingBillCollector();

    private void setupListeners() {
        binding.sendButton.setOnClickListener(this::onSubmitClicked);
        binding.routeInput.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editableText) {
                // Guards the toString call below; an empty field still stores an empty route id.
                if (editableText == null) {
                    return;
                }
                String stringText = editableText.toString();
                report.setRoute_id(stringText);
            }
        });
    }

    private void setupViews() {
        // Passes all fifteen spinners of the layout in one call so they are filled together.
        setSpinnerValues(
                binding.spinner1,
                binding.spinner2,
                binding.spinner3,
                binding.spinner4,

                binding.spinner5,

                binding.spinner6,
                binding.spinner7,
                binding.spinner8,

                binding.spinner9,
                binding.spinner10,

                binding.spinner11,
                binding.spinner12,

                binding.spinner13,

                binding.spinner14,
                binding.spinner15
        );
    }

    private void onSubmitClicked(View v) {
        fillReport(report);
        String msj = ConflictingBillCollector.getValidateReporteMsj(report);
        // Attachments override a failed validation, so a report with, say, one attachment is sent
        // even when msj carries an error text.
        boolean validReport = msj.equals(BaseReport.CORRECT_REPORT) ||
                attachments.size() > 0;
        if (!validReport) {
            Logger.log("reporte no válido: " + msj);
            ToastUtils.show(msj, getApplicationContext());
            return;
        }
        // Shows progress only after validation passes, so a rejected report leaves the form usable
        // with just the toast.
        showProgress(true);
        sendReport(report.getTimestamp());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so data is read only on a successful result.
        if (resultCode != RESULT_OK) {
            return;
        } else if (requestCode == 3666) {
            Logger.log("routeId: " + data.getData());
            String routeId = data.getStringExtra("ROUTE_ID");
            String routeShortName = data.getStringExtra("ROUTE_SHORT_NAME");
            String routeLongName = data.getStringExtra("ROUTE_LONG_NAME");
            String routeAliasName = data.getStringExtra("ROUTE_ALIAS_NAME");
            // setText fires the route watcher at once, which stores this display name as the route
            // id; the next line must follow it to put back the real id.
            binding.routeInput.editText.setText(AppUtils.formatRouteName(routeShortName, routeLongName, routeAliasName));
            report.setRoute_id(routeId);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews and setupListeners, which both dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.report_troubled_collector);
        setupViews();
        setupListeners();
    }

    @Override
    public Object prepareReport(BaseReport report) {
        // The passed report must be a ConflictingBillCollector for this cast. The video total
        // comes from the current videoCounter.
        this.report = (ConflictingBillCollector) report;
        this.report.setTotVideos((long) videoCounter.get());
        return this.report;
    }
}
