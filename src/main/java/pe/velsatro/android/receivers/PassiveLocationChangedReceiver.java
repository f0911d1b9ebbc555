package pe.velsatro.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import store.Store;
import store.StoreManager;

import tasks.SendLocationFilesTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.firebaseBeans.Location;
import pe.velsatro.android.services.ActivityRecognitionService;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.FileWriterUtils;
import pe.velsatro.android.util.LocationFileUtils;
import pe.velsatro.android.util.UiUtils;

public class PassiveLocationChangedReceiver extends BroadcastReceiver {

    protected static String TAG = "PassiveLocation";
    public static String LAST_SENT_KEY = "PREFERENCE_KEY_LAST_TIME_LOCATION_FILES_SENT";
    private Location lastLocation;
    private Context context2;

    private Store context;
    /**
     * 100 KiB per file and 10 MiB in total, which gives maxFileCount = 10485760 / 102400 = 102 (rounded down).
     */
    private long maxFileSize = 1024 * 100;
    private long maxTotalSize = 1024 * 1024 * 10;
    private int maxFileCount = (int)(maxTotalSize  / maxFileSize);
    /**
     * Metres. A fix is kept only if its accuracy is below this value, and fixes without accuracy
     * are dropped.
     */
    private float maxAccuracy = 150;

    @Override
    public void onReceive(Context context, Intent intent) {
        context2 = context;

        android.location.Location locationData = null;

        if (intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED) ) {
            locationData = (android.location.Location) intent.getExtras().get(LocationManager.KEY_LOCATION_CHANGED);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TMApp.appContext);
        // A fix is kept only when the user is signed in or has accepted the privacy policy,
        // tracking is enabled, and accuracy is under 150 m. The mock-provider check runs only on
        // API 18 and above, where isFromMockProvider exists.
        if(locationData != null && (AppInitializer.getCurrentUserData() != null || preferences.getBoolean("acceptPrivacyPolicy", false) ) &&
                LocationFileUtils.isLocationTrackingEnabled(context) &&
                    (Build.VERSION.SDK_INT >= 18? !locationData.isFromMockProvider() : true) &&
                locationData.hasAccuracy() && locationData.getAccuracy()  < maxAccuracy) {

            Log.d(TAG, locationData.toString());
            lastLocation = AppInitializer.toLocationBean(locationData);

            String recognitionDataCsv = ActivityRecognitionService.getRecognitionCsvData(context2);
            lastLocation.setRecogCsv(recognitionDataCsv);
            Log.d(TAG, "recognitionDataCsv: " + recognitionDataCsv);


            String id = "";
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(id))
                    id = "";
            }
            catch (Exception ex){
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            lastLocation.setAndroidId(id);
            String routeId = UiUtils.getSharedRouteId(context);
            if(!TextUtils.isEmpty(routeId)) {
                lastLocation.setRouteId(routeId);
            }
            Location lastSavedLocation = LocationFileUtils.getLastSavedLocation(context);
            this.context = StoreManager.getInstance().getStore();
            // The first fix is always stored. After that, a fix is stored and sent only if it
            // moved more than 40 m or came at least 15 min (900000 ms) after the last saved one.
            if(lastSavedLocation == null) {
                LocationFileUtils.saveLastLocation(lastLocation, context);
                sendPendingLocations();
            }
            else{
                float distance[] = new float[1];
                android.location.Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(),
                        lastSavedLocation.getLatitude(), lastSavedLocation.getLongitude(), distance);
                double displacement = distance[0];
                // Negative when an older fix arrives later, and then only displacement can trigger
                // a save.
                long time = lastLocation.getTime() - lastSavedLocation.getTime();
                if(displacement > 40 || time >= 15 * 60 * 1000) {
                    LocationFileUtils.saveLastLocation(lastLocation, context);
                    sendPendingLocations();
                }
            }
        }
    }

    /**
     * Appends one record and returns the resulting file length. Returns null when API is below 19
     * or no external file can be created. If the write fails, the current length is still
     * returned.
     */
    private Long saveLocationToFile(String locationJsonArray){
        Log.d(TAG,"Try to save Location Data on locations File, data: " + locationJsonArray);
        String fileName = LocationFileUtils.getLastLocationFileName(context2);
        int fileCount = LocationFileUtils.getInternalFileCount(context2);
        String path = context2.getFilesDir().toString() + "/locationHistory";
        if(fileCount == 0) {
            Log.d(TAG,"there is no files yet, creating first locations file");
            fileName = LocationFileUtils.createLocationFile(path, context2);
        }
        File file = new File(path, fileName);
        Log.d(TAG, "appendNewLocationToLastLocationHistoryFile: path: " + path + ", " + fileName);
        // Rolls over once the file exceeds 100 KiB. A new internal file is created only while
        // there are fewer than 100 internal files and more than 10 MiB of internal memory is
        // available. Otherwise the record goes to external storage.
        if(file.length() > maxFileSize){
            if(fileCount < maxFileCount && this.isInternalStorageFull()) {
                Log.d(TAG,"ya se derramó el vaso. Creando nuevo location file en memoria interna; total de archivos: " + LocationFileUtils.getInternalFileCount(context2));
                fileName = LocationFileUtils.createLocationFile(path, context2);
                file = new File(path, fileName);
            }
            else{
                Log.d(TAG,"ya se derramó el vaso. Creando nuevo location file en memoria externa; total de archivos: " + LocationFileUtils.getExternalFileCount(context2));
                // DIRECTORY_DOCUMENTS exists only from KitKat on.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                    return null;
                path = context2.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/locationHistory";
                fileName = LocationFileUtils.createExternalLocationFile(path, context2);
                if(fileName == null) {
                    return null;
                }
                file = new File(path, fileName);
            }
        }
        try {
            FileWriterUtils.writeToFile(Boolean.TRUE, file, locationJsonArray, null, null);
            Log.d(TAG, "Location Data saved successfully on a file");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.length();
    }

    /**
     * Every slot is always added, using "" for nulls, so each field keeps a fixed position.
     * Locale.US forces '.' as the decimal separator. Coordinates keep 7 decimals and the other
     * numbers keep 2, with trailing zeros dropped: 12.0464312345 becomes "12.0464312" and 5.0
     * becomes "5".
     */
    private JsonArray buildLocationArray(){
        JsonArray locationArray = new JsonArray();

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("#.#######", otherSymbols);
        DecimalFormat df2 = new DecimalFormat("#.##", otherSymbols);
        if(lastLocation.getAccuracy() == null)
            locationArray.add("");
        else
            locationArray.add(df2.format(lastLocation.getAccuracy()));
        if(lastLocation.getAltitude() == null)
            locationArray.add("");
        else
            locationArray.add(df2.format(lastLocation.getAltitude()));
        if(lastLocation.getBearing() == null)
            locationArray.add("");
        else
            locationArray.add(df2.format(lastLocation.getBearing()));
        if(lastLocation.getLatitude() == null)
            locationArray.add("");
        else
            locationArray.add(df.format(lastLocation.getLatitude()));
        if(lastLocation.getLongitude() == null)
            locationArray.add("");
        else
            locationArray.add(df.format(lastLocation.getLongitude()));
        if(lastLocation.getSpeed() == null)
            locationArray.add("");
        else
            locationArray.add(df2.format(lastLocation.getSpeed()));
        if(lastLocation.getProvider() == null)
            locationArray.add("");
        else
            locationArray.add(lastLocation.getProvider());
        if(lastLocation.getTime() == null)
            locationArray.add("");
        else
            locationArray.add(lastLocation.getTime());
        if(lastLocation.getAndroidId() == null)
            locationArray.add("");
        else
            locationArray.add(lastLocation.getAndroidId());
        if(lastLocation.getRouteId() == null)
            locationArray.add("");
        else
            locationArray.add(lastLocation.getRouteId());

        if(lastLocation.getRecogCsv() == null)
            locationArray.add("");
        else
            locationArray.add(lastLocation.getRecogCsv());


        return locationArray;
    }

    public static Long getLastSentTime(Context context){
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("sendLocationTask", context.MODE_PRIVATE);
        // Returns 0 when nothing was saved, so the 24-hour rule fires on the first check.
        return sp.getLong(LAST_SENT_KEY,0);
    }
    private boolean isInternalStorageFull(){
        return UiUtils.getAvailableInternalMemorySize() > maxTotalSize;
    }

    public static void saveLastSentTime(Long time, Context context){
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("sendLocationTask", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(LAST_SENT_KEY, time);
        // commit() writes synchronously before returning.
        editor.commit();
    }

    private SendLocationFilesTask sendTask;
    private void sendLocationData(String token, Long fileLength){
        int fileCount = LocationFileUtils.getInternalFileCount(context2) + LocationFileUtils.getExternalFileCount(context2);
        long currentTime = System.currentTimeMillis();
        long lastSendTime = getLastSentTime(context2);
        // Sending starts if there is more than one file in total, or the last write left the file
        // at 2260 bytes or more, or 86400000 ms (24 h) have passed since the last send. sendTask
        // is never cleared, so each receiver instance starts at most one task.
        if((fileCount > 1  || (fileLength != null && fileLength >= 2260.0) || currentTime > (lastSendTime + (1000*60*60*24))) && sendTask == null){
            if(!SendLocationFilesTask.isRunning(context2)){
                // Saved before the task runs, so the time advances even if sending fails.
                saveLastSentTime(currentTime,context2);
                sendTask = new SendLocationFilesTask(context2, token);
                sendTask.execute();
            }
        }
    }

    private void sendPendingLocations(){
        FirebaseUser firebaseUser = AppInitializer.getCurrentUser();
        JsonArray json = buildLocationArray();
        // The record is written to a file before any network check, so it is kept while offline or
        // when the token request fails.
        Long fileLength = saveLocationToFile(new Gson().toJson(json));
        if(AccessChecker.isInternetAvailable()) {
            if (firebaseUser == null) {
                // Without a signed-in user, sending proceeds with an empty token.
                sendLocationData("", fileLength);
            } else {
                firebaseUser.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    @Override
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Session Token gotten successfully");
                            String sessionToken = task.getResult().getToken();
                            sendLocationData(sessionToken, fileLength);
                        } else {
                            Log.d(TAG, "Fail to Get Session Token");
                        }
                    }
                });
            }
        }
        else { //No ay internet intentaremos cancelar para luego intentar enviar
            if (SendLocationFilesTask.isRunning(context2)) {
                // Only a task started by this instance can be cancelled.
                if(sendTask != null){
                    sendTask.cancel(true);
                }
            }
            Log.d(TAG,"No internet to send Location Data");
        }
    }
}
