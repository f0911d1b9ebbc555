/*
 * Collects a map-error report whose place is either the device's last location or one chosen in a
 * place picker. Tapping a place-type button stores the 0 or 1 flag on the report and highlights
 * the button. A "1" tap builds a place from lastLocation; a "0" tap opens the picker, whose result
 * arrives in onActivityResult. Submit copies the form in through fillReport, validates, and sends
 * only a report that passes.
 */
package pe.velsatro.android.ui.report.map_error;

import android.content.Intent;
import android.graphics.Color;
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

import pe.velsatro.android.CustomPlacePicker;
import pe.velsatro.android.R;
import pe.velsatro.android.vo.FSPlace;
import pe.velsatro.android.vo.firebase.report.BaseReport;
import pe.velsatro.android.vo.firebase.report.MapError;

import logging.Logger;

import bindings.ReportMapErrorBinding;

public class ReportMapErrorActivity extends BaseActivity {

  /**
   * Receives the location flag and place from button taps and picker results; fillReport fills the
   * rest on submit, and prepareReport replaces it with the object the base activity passes.
   */
  private MapError mapError = new MapError();
  private ReportMapErrorBinding binding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(
        this,
        R.layout.report_map_error
    );
    bindViews();
    bindListeners();
  }

  private void bindListeners() {
    binding.submitButton.setOnClickListener(this::onSubmitClick);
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
        binding.loadingOverlay
    );
  }


  private void onSubmitClick(View view) {
    fillReport(mapError);
    String msj = MapError.getValidateReporteMsj(mapError);
    // Any message other than CORRECT_REPORT blocks sending, whatever attachments exist.
    if (!msj.equals(BaseReport.CORRECT_REPORT)){
      Logger.log("reporte no válido: " + msj);
      ToastUtils.show(msj, getApplicationContext());
    } else {
      showProgress(true);
      sendReport(mapError.getTimestamp());
    }
  }

  /**
   * Highlights the "my location" button ("1") or the "other place" button.
   */
  private void showPlaceType (String myLocation){
    ViewGroup placeType = null;
    resetPlaceTypes();
    // Any value other than "1", including an unexpected tag, highlights the "0" button.
    if (myLocation.equals("1")) {
      placeType = binding.placeTypeContainer.findViewWithTag("1");
      ((ImageView) placeType.getChildAt(0)).setImageResource(R.drawable.miubicacion);
    } else {
      placeType = binding.placeTypeContainer.findViewWithTag("0");
      ((ImageView) placeType.getChildAt(0)).setImageResource(R.drawable.otrolugar);
    }
    // setBackground exists only from API 16; below that only the image and label colour change.
    if (Build.VERSION.SDK_INT >= 16) {
      placeType.setBackground(getResources().getDrawable(
          R.drawable.r5_rounded14_fill_pink3));
    }
    ((TextView) placeType.getChildAt(1)).setTextColor(Color.WHITE);
  }

  /**
   * Both buttons go back to the white background, gray label and a fixed image, so showPlaceType
   * can then highlight just one.
   */
  private void resetPlaceTypes (){
    ViewGroup selectedBtn1 = binding.placeTypeContainer.findViewWithTag( "1" );
    if (Build.VERSION.SDK_INT >= 16) {
      selectedBtn1.setBackground( getResources().getDrawable(R.drawable.r5_rounded_gray3_fill_white) );
    }
    ((ImageView) selectedBtn1.getChildAt(0)).setImageResource(2131231144);
    ((TextView) selectedBtn1.getChildAt(1)).setTextColor(getResources().getColor(R.color.gray3_5));

    ViewGroup selectedBtn0 = binding.placeTypeContainer.findViewWithTag( "0" );
    if (Build.VERSION.SDK_INT >= 16) {
      selectedBtn0.setBackground(getResources().getDrawable(R.drawable.r5_rounded_gray3_fill_white));
    }
    ((ImageView) selectedBtn0.getChildAt(0)).setImageResource(2131231143);
    ((TextView) selectedBtn0.getChildAt(1)).setTextColor(getResources().getColor(R.color.gray3_5));
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Place returned by the place picker
    if (resultCode == RESULT_OK && requestCode == 3333) {
      FSPlace place = data.getParcelableExtra("FS_PLACE");
      mapError.setPlace(place);
    }
  }

  public void onClickPlaceType (View v){
    String tag_id = v.getTag().toString();
    // Long.parseLong throws NumberFormatException for a tag that is not a whole number, so the
    // buttons' tags must be numeric text such as "0" or "1".
    mapError.setMyLocation(Long.parseLong(tag_id));
    showPlaceType(tag_id);
    Logger.log("myLocation setted to: " + tag_id);
    // Choosing "1" replaces the place with one labelled "MyLocation". Choosing "0" opens the place
    // picker, whose place comes back as request 3333; until then the place set before stays.
    if (tag_id.equals("1")){
      FSPlace place = new FSPlace();
      place.setFirstLine("MyLocation");
      // Without a known lastLocation the place keeps only its label, with no latitude or
      // longitude.
      if (lastLocation != null) {
        place.setLat(lastLocation.getLatitude());
        place.setLon(lastLocation.getLongitude());
      }
      mapError.setPlace(place);
    } else {
      // The request code must match the 3333 checked in onActivityResult, or the picked place is
      // never stored.
      startActivityForResult(new Intent(this, CustomPlacePicker.class), 3333);
    }

  }


  @Override
  public Object prepareReport(BaseReport report) {
    // The cast throws for any report that is not a MapError; the video count comes from the base
    // activity's videoCounter when the report is prepared.
    this.mapError = (MapError) report;
    this.mapError.setTotVideos( (long) videoCounter.get() );
    return this.mapError;
  }
}
