/*
 * Collects a report form's data on top of the app's base screen: onCreate stamps date and time and
 * asks for the last known location, the setup methods keep references to the form views, the pick
 * buttons add photo and video URIs to attachments through onActivityResult, and fillReport reads
 * all of it into a BaseReport. fillReport stores only how many photos and videos were picked, not
 * their URIs. sendReport must follow fillReport, since it writes the report fillReport kept and
 * only hides the progress when there is none.
 */
package base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import pe.velsatro.android.R;
import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.viewHolders.NoButtonsDialogHolder;
import pe.velsatro.android.vo.firebase.report.BaseReport;

/**
 * Base of the report screens. The screen hands its form views to setupItems (or setupBasicItems,
 * or setSpinnerValues), copies the form into its report with fillReport, and after its own check
 * calls sendReport, which writes the report to the Realtime Database under
 * reports/&lt;report class&gt;/&lt;push key&gt; and closes the screen. Subclasses may override
 * prepareReport to add their own values just before the write.
 */
public class BaseActivity extends pe.velsatro.android.ui.BaseActivity {

    public static final String REPORTS_PATH = "reports";

    /**
     * Request codes that tell photo picks from video picks in onActivityResult.
     */
    private static final int RC_PICK_PHOTO = 4101;
    private static final int RC_PICK_VIDEO = 4102;

    /**
     * The last known location when the screen opened; null when it is unknown or not permitted.
     */
    public Location lastLocation;
    /**
     * Number of videos attached to the report.
     */
    public final AtomicInteger videoCounter = new AtomicInteger(0);
    /**
     * The photos and videos attached to the report, in the order they were picked.
     */
    public final List<Uri> attachments = new ArrayList<>();

    /**
     * Only incremented, in onActivityResult, so fillReport can store the photo total next to
     * videoCounter's.
     */
    private int photoCount;
    private BaseReport currentReport;
    /**
     * Formatted once in onCreate, so the report carries the time the screen opened, not the time
     * it was sent.
     */
    private String reportDate;
    private String reportTime;

    private ImageView photoPreview;
    private ImageView videoPreview;
    private EditText commentInput;
    private CompoundButton anonymousCheck;
    private CompoundButton shareCheck;
    private View mediaContainer;
    private EditText busPlateInput;
    private View sendProgress;
    private View loadingOverlay;
    /**
     * Null until setSpinnerValues runs; fillReport then leaves the answers unset.
     */
    private List<Spinner> spinners;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Date now = new Date();
        // Both strings come from one Date so date and time agree; a screen opened at 9:05 shows
        // 09:05.
        reportDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now);
        reportTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now);
        loadLastLocation();
    }

    private void loadLastLocation() {
        // Continues when either fine or coarse location is granted; with neither, lastLocation
        // stays null and the report gets no coordinates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // The answer arrives asynchronously, so a report filled right after opening may still
            // lack a location; a null result leaves lastLocation unchanged.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) lastLocation = location;
                    });
        } catch (SecurityException e) {
            lastLocation = null;
        }
    }

    /**
     * Form of the reports with date, time, sharing and upload progress views.
     */
    public void setupItems(View photoButton, View videoButton, ImageView photoPreview,
                           ImageView videoPreview, EditText commentInput, TextView dateLabel,
                           TextView timeLabel, CompoundButton anonymousCheck,
                           CompoundButton shareCheck, View mediaContainer, View videoProgress,
                           EditText busPlateInput, View photoProgress, View sendProgress,
                           View loadingOverlay) {
        setupBasicItems(photoButton, videoButton, photoPreview, videoPreview, commentInput,
                sendProgress, loadingOverlay, anonymousCheck, busPlateInput, mediaContainer);
        this.shareCheck = shareCheck;
        dateLabel.setText(reportDate);
        timeLabel.setText(reportTime);
        // The attachments are kept on the device, so there is no upload to show.
        videoProgress.setVisibility(View.GONE);
        photoProgress.setVisibility(View.GONE);
    }

    /**
     * Form with a comment, the bus plate, the anonymous choice and photo and video attachments.
     */
    public void setupBasicItems(View photoButton, View videoButton, ImageView photoPreview,
                                ImageView videoPreview, EditText commentInput, View sendProgress,
                                View loadingOverlay, CompoundButton anonymousCheck,
                                EditText busPlateInput, View mediaContainer) {
        this.photoPreview = photoPreview;
        this.videoPreview = videoPreview;
        this.commentInput = commentInput;
        this.sendProgress = sendProgress;
        this.loadingOverlay = loadingOverlay;
        this.anonymousCheck = anonymousCheck;
        this.busPlateInput = busPlateInput;
        this.mediaContainer = mediaContainer;
        photoButton.setOnClickListener(v -> pickMedia("image/*", RC_PICK_PHOTO));
        videoButton.setOnClickListener(v -> pickMedia("video/*", RC_PICK_VIDEO));
        // Hides the preview area only while nothing is attached, so running setup again after
        // picks keeps the previews.
        if (attachments.isEmpty()) {
            mediaContainer.setVisibility(View.GONE);
            photoPreview.setVisibility(View.GONE);
            videoPreview.setVisibility(View.GONE);
        }
        showProgress(false);
    }

    /**
     * Question spinners, each offering "choose", "yes" and "no" unless its layout gave it
     * entries. fillReport stores the chosen answers in spinner order.
     */
    public void setSpinnerValues(Spinner... spinners) {
        this.spinners = new ArrayList<>();
        for (Spinner spinner : spinners) {
            // A spinner whose layout gave it entries already has an adapter and keeps it;
            // fillReport still treats its position 0 as no answer.
            if (spinner.getAdapter() == null) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                        R.array.report_spinner_answers, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }
            this.spinners.add(spinner);
        }
    }

    private void pickMedia(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, R.string.report_no_media_picker, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == RC_PICK_PHOTO) {
            attachments.add(data.getData());
            photoCount++;
            // Each photo replaces the previous preview, so only the latest shows while all stay in
            // attachments.
            photoPreview.setImageURI(data.getData());
            photoPreview.setVisibility(View.VISIBLE);
            mediaContainer.setVisibility(View.VISIBLE);
        } else if (requestCode == RC_PICK_VIDEO) {
            attachments.add(data.getData());
            videoCounter.incrementAndGet();
            // Videos show a play icon, not a frame from the picked video.
            videoPreview.setImageResource(android.R.drawable.ic_media_play);
            videoPreview.setVisibility(View.VISIBLE);
            mediaContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the form into the report and keeps it as the report that sendReport sends.
     */
    public void fillReport(BaseReport report) {
        // Kept so sendReport can send it; the form must be read again with fillReport if it
        // changes after this.
        currentReport = report;
        report.setUid(AuthHelper.getUserId());
        report.setComment(textOf(commentInput));
        report.setBusPlate(textOf(busPlateInput));
        report.setDate(reportDate);
        report.setTime(reportTime);
        // Missing checkboxes count as unchecked; shareCheck is only set by setupItems, so basic
        // forms never share.
        report.setAnonymous(anonymousCheck != null && anonymousCheck.isChecked());
        report.setShare(shareCheck != null && shareCheck.isChecked());
        // Without a location the coordinates stay as the report already had them.
        if (lastLocation != null) {
            report.setLat(lastLocation.getLatitude());
            report.setLng(lastLocation.getLongitude());
        }
        report.setTotPhotos((long) photoCount);
        report.setTotVideos((long) videoCounter.get());
        if (spinners != null) {
            List<String> answers = new ArrayList<>();
            for (Spinner spinner : spinners) {
                // Position 0 is the "choose" prompt, stored as no answer.
                Object item = spinner.getSelectedItem();
                // One entry per spinner keeps answer i tied to spinner i: a spinner on "yes" at
                // position 1 stores that text, one still at position 0 stores an empty string.
                answers.add(spinner.getSelectedItemPosition() <= 0 || item == null ? "" : item.toString());
            }
            report.setAnswers(answers);
        }
    }

    private static String textOf(EditText input) {
        // Null inputs give an empty string, and trimming turns whitespace-only text into an empty
        // one.
        return input == null ? "" : input.getText().toString().trim();
    }

    /**
     * Shows or hides the sending progress and the overlay that blocks the form meanwhile.
     */
    public void showProgress(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (sendProgress != null) sendProgress.setVisibility(visibility);
        if (loadingOverlay != null) loadingOverlay.setVisibility(visibility);
    }

    /**
     * The object written for the report; the screens override it to add their own values.
     */
    public Object prepareReport(BaseReport report) {
        // Recounted so a video picked between fillReport and sendReport is still counted; photos
        // are not recounted here.
        report.setTotVideos((long) videoCounter.get());
        return report;
    }

    /**
     * Writes the report last given to fillReport, stamped with the given timestamp, then thanks
     * the user and closes the screen. Without a connection the database keeps the write until the
     * connection is back, and a dialog says so for 2.5 s before the screen closes.
     */
    public void sendReport(Object timestamp) {
        // Without fillReport there is nothing to send, so only the progress is hidden.
        if (currentReport == null) {
            showProgress(false);
            return;
        }
        // Set before prepareReport so overrides already see the timestamp.
        currentReport.setTimestamp(timestamp);
        Object data = prepareReport(currentReport);
        // push makes a new time-ordered key, so each send adds a new entry under the report
        // class's simple name; the write starts now, before the connection check.
        Task<Void> write = FirebaseDatabase.getInstance().getReference(REPORTS_PATH)
                .child(currentReport.getClass().getSimpleName()).push().setValue(data);
        // Offline the screen closes after the dialog without waiting, since the write task would
        // not finish until the connection returns.
        if (!AccessChecker.isInternetAvailable()) {
            NoButtonsDialogHolder holder = new RadioButtonFactory(this).createNoButtonsDialog(false);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(holder.mView).create();
            dialog.show();
            uiHandler.postDelayed(() -> {
                dialog.dismiss();
                finish();
            }, 2500);
            return;
        }
        // Tied to the activity so the listener is dropped if the screen stops first; a failure
        // keeps the screen open with the form filled so the user can send again.
        write.addOnCompleteListener(this, task -> {
            showProgress(false);
            if (task.isSuccessful()) {
                Toast.makeText(getApplicationContext(), R.string.thanks_for_report, Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), R.string.report_send_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
