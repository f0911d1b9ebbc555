/*
 * Collects a long-queue report with an extra transport-type selector. Tapping a transport button
 * stores the button's tag text on the report and highlights that button. It highlights by first
 * resetting every button to its plain look and then restyling the chosen one. On submit the form
 * is copied into the report by fillReport and validated; only a report that passes is sent, and a
 * report that fails shows the message as a toast.
 */
package pe.velsatro.android.ui.report.line;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import toast.ToastUtils;

import pe.velsatro.android.R;
import pe.velsatro.android.vo.firebase.report.BaseReport;
import pe.velsatro.android.vo.firebase.report.LongQueue;

import logging.Logger;

import bindings.LineActivityBinding;

public class LineActivity extends BaseActivity {

  private LineActivityBinding binding;
  /**
   * Holds the transport type written by onClickBtnTransportType; fillReport adds the rest of the
   * form on submit.
   */
  private LongQueue queue = new LongQueue();


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(
        this,
        R.layout.line_activity
    );
    bindViews();
    bindListeners();
  }

  private void bindListeners() {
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
    // Each child of this container is looked up by tag with findViewWithTag, which compares with
    // equals, so a child is found only if its tag equals the TransportType constant itself.
    binding.transportTypeContainer.setVisibility(View.VISIBLE);
  }


  private void onSubmitClick(View view) {
    fillReport(queue);
    String msj = LongQueue.getValidateReporteMsj(queue);
    // Any message other than CORRECT_REPORT blocks sending, whatever attachments exist.
    if (!msj.equals(BaseReport.CORRECT_REPORT)){
      Logger.log("reporte no válido: " + msj);
      ToastUtils.show(msj, getApplicationContext());
    } else {
      showProgress(true);
      sendReport(queue.getTimestamp());
    }
  }


  /**
   * Highlights the button of the given transport type.
   */
  private void showTransportType (Long transportTypeId){
    ViewGroup transportType = null;
    // Resetting first leaves only the chosen button highlighted when the method ends.
    resetTransportTypes();
    // The id is used as an ordinal index: id 2 picks the third declared constant, and an id
    // outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
    LongQueue.TransportType selected = LongQueue.TransportType.values()[transportTypeId.intValue()];
    // Each case finds that type's button and sets a fixed image on child 0. The button's child 0
    // must be an ImageView and child 1 a TextView, or the casts throw.
    switch (selected) {
      case Metro:
        transportType = binding.transportTypeContainer.findViewWithTag(selected);
        ((ImageView) transportType.getChildAt(0)).setImageResource(2131231204);
        break;
      case Metropolitano:
        transportType = binding.transportTypeContainer.findViewWithTag(selected);
        ((ImageView) transportType.getChildAt(0)).setImageResource(2131231229);
        break;
      case CorredorAzul:
        transportType = binding.transportTypeContainer.findViewWithTag(selected);
        ((ImageView) transportType.getChildAt(0)).setImageResource(2131231165);
        break;
      case CorredorMorado:
        transportType = binding.transportTypeContainer.findViewWithTag(selected);
        ((ImageView) transportType.getChildAt(0)).setImageResource(2131231230);
        break;
      case CorredorRojo:
        transportType = binding.transportTypeContainer.findViewWithTag(selected);
        ((ImageView) transportType.getChildAt(0)).setImageResource(2131231245);
        break;
      case CorredorAmarrillo:
        transportType = binding.transportTypeContainer.findViewWithTag(selected);
        ((ImageView) transportType.getChildAt(0)).setImageResource(2131231033);
        break;
    }
    // View.setBackground exists only from API 16; on older devices the background is left as it
    // was and only the label colour changes.
    if (Build.VERSION.SDK_INT >= 16) {
      transportType.setBackground(getResources().getDrawable(R.drawable.r5_rounded_gray3_fill_gray2_5));
    }
    ((TextView) transportType.getChildAt(1)).setTextColor(getResources().getColor(R.color.r5_gray4_4));
  }

  private void resetTransportTypes (){
    // Every type's button gets the white-filled background and gray label, undoing any earlier
    // highlight.
    for (LongQueue.TransportType s : LongQueue.TransportType.values()){
      ViewGroup selectedScale = binding.transportTypeContainer.findViewWithTag( s );
      if (Build.VERSION.SDK_INT >= 16) {
        selectedScale.setBackground(getResources().getDrawable(R.drawable.r5_rounded_gray3_fill_white));
      }
      ((TextView) selectedScale.getChildAt(1)).setTextColor(getResources().getColor(R.color.gray3_5));
    }
    ((ImageView) ((ViewGroup) binding.transportTypeContainer.findViewWithTag(LongQueue.TransportType.Metro)).getChildAt(0)).setImageResource(2131231204);
    ((ImageView) ((ViewGroup) binding.transportTypeContainer.findViewWithTag(LongQueue.TransportType.Metropolitano)).getChildAt(0)).setImageResource(2131231229);
    ((ImageView) ((ViewGroup) binding.transportTypeContainer.findViewWithTag(LongQueue.TransportType.CorredorAzul)).getChildAt(0)).setImageResource(2131231165);
    ((ImageView) ((ViewGroup) binding.transportTypeContainer.findViewWithTag(LongQueue.TransportType.CorredorMorado)).getChildAt(0)).setImageResource(2131231230);
    ((ImageView) ((ViewGroup) binding.transportTypeContainer.findViewWithTag(LongQueue.TransportType.CorredorRojo)).getChildAt(0)).setImageResource(2131231245);
  }


  /**
   * The tag text is used two ways: it is stored as a string on the queue, and it is converted to a
   * numeric id that showTransportType uses as an index into TransportType.values().
   */
  public void onClickBtnTransportType (View view){
    String tag_id = view.getTag().toString();
    Long transType = LongQueue.getTransportTypeIdFromString(tag_id);
    queue.setTransportType(tag_id);
    showTransportType( transType );
    Logger.log("activeScale setted to: " + transType);
  }

}
