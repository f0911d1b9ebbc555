/*
 * Receives activity-recognition results delivered as intents and records what the device is most
 * likely doing. For each result it takes the most probable activity, its confidence and the
 * in-vehicle confidence, pushes them into the repository's recognition state, and saves a compact
 * CSV to the "activityRecognition" preferences. The static getters and savers share that
 * preferences file and its key names, so other code can read the last CSV and the last in-vehicle
 * time without the service running. onCreate injects the repository, which onHandleIntent needs.
 */
package pe.velsatro.android.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import repository.ActivityStateRepository;

import java.util.List;

import javax.inject.Inject;

import pe.velsatro.android.vo.ActivityRecognitionState;

import injection.DaggerInjector;

public class ActivityRecognitionService extends IntentService {

    /**
     * Last "type,confidence,inVehicleConfidence" string built by onHandleIntent; it is static, so
     * every instance in the process shares it, and each new result overwrites it.
     */
    private static String lastRecognitionCsv = "";

    @Inject
    ActivityStateRepository activityStateRepository;

    public ActivityRecognitionService() {
        super("ActivityRecognitionService");
    }

    /**
     * The key "lasRecognitionCsvData" must match the spelling used in saveRecognitionCsvData;
     * returns an empty string when nothing has been saved yet.
     */
    public static String getRecognitionCsvData(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
                "activityRecognition", Context.MODE_PRIVATE);
        return sharedPref.getString("lasRecognitionCsvData", "");
    }

    /**
     * Returns 0 when no in-vehicle time has ever been stored.
     */
    public static long getLastInVehicleTime(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
                "activityRecognition", Context.MODE_PRIVATE);
        return sharedPref.getLong("lastInVehicleTime", 0);
    }

    /**
     * Returns the confidence of the first IN_VEHICLE entry in the list, or -1 when the list has
     * none, so -1 can be told apart from a real confidence of 0.
     */
    private int getInVehicleConfidence(List<DetectedActivity> activities) {
        for (DetectedActivity da : activities) {
            if (da.getType() == DetectedActivity.IN_VEHICLE) {
                return da.getConfidence();
            }
        }
        return -1;
    }

    /**
     * commit() writes synchronously and blocks until storage is done; onHandleIntent runs on the
     * IntentService worker thread, so it does not block the main thread there.
     */
    public static void saveRecognitionCsvData(String csvData, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
                "activityRecognition", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("lasRecognitionCsvData", csvData);
        //noinspection ApplySharedPref
        editor.commit();
    }

    public static void saveLastInVehicleTime(long time, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
                "activityRecognition", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("lastInVehicleTime", time);
        //noinspection ApplySharedPref
        editor.commit();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the repository field is set before any intent is
        // handled.
        DaggerInjector.inject(this);
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents that carry no recognition result are ignored.
        if (!ActivityRecognitionResult.hasResult(intent)) {
            return;
        }
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);

        String currentTimestamp = "" + System.currentTimeMillis();
        int lastMostProbableType = result.getMostProbableActivity().getType();
        int lastMostProbableConfidence = result.getMostProbableActivity().getConfidence();
        // Example: if the probable list holds ON_FOOT at 70 and no IN_VEHICLE entry, this is -1.
        int lastInVehicleConfidence = getInVehicleConfidence(result.getProbableActivities());

        ActivityRecognitionState state = new ActivityRecognitionState();
        state.time = System.currentTimeMillis();
        state.lastMostProbableType = lastMostProbableType;
        state.lastMostProbableConfidence = lastMostProbableConfidence;
        state.lastInVehicleConfidence = lastInVehicleConfidence;
        // The in-vehicle time is updated only when in-vehicle is the top activity, and it uses the
        // result's own detection time, whereas state.time uses the current clock.
        if (lastMostProbableType == DetectedActivity.IN_VEHICLE) {
            saveLastInVehicleTime(result.getTime(), getApplicationContext());
            Log.d("ActivityRecognition", "saved last time IN_VEHICLE: " + result.getTime());
        }
        activityStateRepository.getRecognitionState().update(state);

        // Example: ON_FOOT most probable at 70 with no vehicle entry gives "<ON_FOOT code>,70,-1".
        lastRecognitionCsv = lastMostProbableType + "," + lastMostProbableConfidence + "," +
                lastInVehicleConfidence;
        saveRecognitionCsvData(lastRecognitionCsv, getApplicationContext());

        String recognitionDataCsv = currentTimestamp + ";" +
                getActivityName(lastMostProbableType) + ";" + lastMostProbableConfidence;


        Log.d("ActivityRecognition", "onHandleIntent: lastMostProbableType: " +
                getActivityName(lastMostProbableType));
        Log.d("ActivityRecognition", "onHandleIntent: lastMostProbableConfidence: " +
                lastMostProbableConfidence);
        Log.d("ActivityRecognition", "onHandleIntent: recognitionDataCsv: " +
                lastRecognitionCsv);

        // Logs every probable activity, with its confidence, for debugging.
        for (DetectedActivity da : result.getProbableActivities()) {
            Log.d("ActivityRecognition", "onHandleIntent: " + getActivityName(da.getType())
                    + ", Prob: " + da.getConfidence());
            recognitionDataCsv += ";" + getActivityName(da.getType())
                    + ";" + da.getConfidence();
        }

    }

    /**
     * Maps a detection type to a display label; any type outside these cases falls back to
     * "Unknown", the same label as UNKNOWN.
     */
    protected String getActivityName(int type) {
        switch (type) {
            case DetectedActivity.IN_VEHICLE:
                return "In Vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "On Bicycle";
            case DetectedActivity.ON_FOOT:
                return "On Foot";
            case DetectedActivity.STILL:
                return "Still";
            case DetectedActivity.UNKNOWN:
                return "Unknown";
            case DetectedActivity.TILTING:
                return "Tilting";
            case DetectedActivity.WALKING:
                return "Walking";
            case DetectedActivity.RUNNING:
                return "Running";
        }
        return "Unknown";
    }
}
