/*
 * Collects a fare-not-respected report. The base activity is handed the shared media and form
 * views, and the route text field is kept in step with the report's route id. A route picked in
 * the route search comes back through onActivityResult. On submit, fillReport copies the form into
 * the report, the report is validated, and sendReport starts sending; prepareReport then adopts
 * the report object it is given and records the video count.
 */
package pe.velsatro.android.ui.report.dont_respect_fare;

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
import pe.velsatro.android.vo.firebase.report.DontRespectFare;

import logging.Logger;

import bindings.ReportDontRespectFareBinding;

public class ReportDontRespectFareActivity extends BaseActivity {

  /**
   * Last route id returned by the route search; it is written only in onActivityResult.
   */
  private String routeId;
  private ReportDontRespectFareBinding binding;
  /**
   * Created up front so the text watcher and the route result can write into it before submit;
   * prepareReport later replaces it with the object the base activity passes.
   */
  private DontRespectFare report = new DontRespectFare();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(
        this,
        R.layout.report_dont_respect_fare
    );
    bindViews();
    bindListeners();
  }

  private void bindListeners() {
    binding.submitButton.setOnClickListener(this::onSubmitClick);

    // Every edit of the route text overwrites the report's route id with the raw text, so typed
    // text becomes the id unless a route result sets it again afterwards.
    binding.routeField.routeInput.addTextChangedListener( new TextWatcher() {
      public void afterTextChanged(Editable s) {
          if (null == s) return;
          String routeId = s.toString();
          report.setRoute_id(routeId);
      }
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      public void onTextChanged(CharSequence s, int start, int before, int count) { }
    });
  }

  private void bindViews() {
    setupItems(
        binding.photoButton,
        binding.videoButton,
        binding.photoPreview,
        binding.videoPreview,
        binding.commentInput,
        binding.dateLabel,
        binding.timeLabel,
        binding.anonymousCheck,
        binding.shareCheck,
        binding.mediaContainer,
        binding.videoProgress,
        binding.busPlateInput,
        binding.photoProgress,
        binding.sendProgress,
        binding.loadingOverlay);
  }

  private void onSubmitClick(View view) {
    fillReport(report);
    String msj = DontRespectFare.getValidateReporteMsj(report);
    // A report is rejected only when validation fails and no attachment is held; with one or more
    // attachments it is sent even if the message differs from CORRECT_REPORT.
    if (!msj.equals(BaseReport.CORRECT_REPORT) && attachments.size() == 0){
      Logger.log("reporte no válido: " + msj);
      ToastUtils.show(msj, getApplicationContext());
    } else {
      showProgress(true);
      sendReport(report.getTimestamp());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Route chosen in the route search
    if (resultCode == RESULT_OK && requestCode == 3666) {
      Logger.log("routeId: " + data.getData());
      routeId = data.getStringExtra("ROUTE_ID");
      String sn = data.getStringExtra("ROUTE_SHORT_NAME");
      String ln = data.getStringExtra("ROUTE_LONG_NAME");
      String an = data.getStringExtra("ROUTE_ALIAS_NAME");
      // setText fires the text watcher, which sets route_id to this display label; the next line
      // must stay after it so the real route id is what remains.
      binding.routeField.routeInput.setText(
          AppUtils.formatRouteName(sn, ln, getApplicationContext(), false) + " - " + an
      );
      report.setRoute_id(routeId);
    }
  }

  @Override
  public Object prepareReport(BaseReport report) {
    // The cast throws for any report that is not a DontRespectFare; replacing the field makes
    // later reads use the object the base activity passed.
    this.report = (DontRespectFare) report;
    this.report.setTotVideos( (long) videoCounter.get() );
    return this.report;
  }

}
