/*
 * Checks the receiver that stores passive locations. The tests cover which locations it keeps, the
 * JSON-array row it appends to the internal files, when a file rolls over or rows go to external
 * storage, and when the sending task starts. setUp accepts the privacy policy, holds every
 * AsyncTask run in sendingRuns, and gives the data directory free blocks and external storage a
 * mounted state.
 */
package pe.velsatro.android.receivers;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pe.velsatro.android.TestSupport;
import pe.velsatro.android.util.LocationFileUtils;
import tasks.SendLocationFilesTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassiveLocationChangedReceiverTest {
    /**
     * A fixed epoch-millisecond base, so rows and saved times can be compared exactly.
     */
    private static final long T0 = 1_700_000_000_000L;

    private final Application context = RuntimeEnvironment.getApplication();
    /** The sending runs that were started: held here, so nothing is sent. */
    private final List<Runnable> sendingRuns = new ArrayList<>();

    @Before
    public void setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("acceptPrivacyPolicy", true).commit();
        // With this executor, started tasks are only recorded and never run, so the files stay on
        // disk for the assertions.
        ShadowPausedAsyncTask.overrideExecutor(sendingRuns::add);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static Location fix(double lat, double lng, long time) {
        Location location = new Location(LocationManager.PASSIVE_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // An accuracy of 10, well under the 150 that one test below shows is refused.
        location.setAccuracy(10);
        location.setTime(time);
        return location;
    }

    /** As the system delivers a passive fix to the receiver. */
    private void deliver(Location location) {
        // The intent is addressed to the receiver class and carries the location under
        // KEY_LOCATION_CHANGED.
        context.sendBroadcast(new Intent(context, PassiveLocationChangedReceiver.class)
                .putExtra(LocationManager.KEY_LOCATION_CHANGED, location));
        TestSupport.idle();
    }

    private File[] internalFiles() {
        return LocationFileUtils.getInternalFiles(context);
    }

    private static List<String> rows(File file) throws IOException {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void aKeptFixIsWrittenSavedAndStartsTheSending() throws IOException {
        LocationFileUtils.init(context);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix(-12.06, -77.04, T0));
        TestSupport.idle();

        File[] files = internalFiles();
        assertEquals(1, files.length);
        // The row is a JSON array: accuracy "10", latitude, longitude, provider and T0 as an
        // unquoted number, with empty strings in the other columns.
        assertEquals("[\"10\",\"\",\"\",\"-12.06\",\"-77.04\",\"\",\"passive\"," + T0 + ",\"\",\"\",\"\"]", rows(files[0]).get(0));
        assertEquals(-12.06, LocationFileUtils.getLastSavedLocation(context).getLatitude(), 1e-9);
        assertTrue(SendLocationFilesTask.isRunning(context));
        assertEquals(1, sendingRuns.size());
    }

    @Test
    public void dropsAFixItsRulesRefuse() {
        Location mock = fix(-12.06, -77.04, T0);
        mock.setMock(true);
        Location atLimit = fix(-12.06, -77.04, T0);
        atLimit.setAccuracy(150);
        Location noAccuracy = fix(-12.06, -77.04, T0);
        noAccuracy.removeAccuracy();
        // All three are refused: a mock location, an accuracy of exactly 150 (so the limit itself
        // already fails) and one with no accuracy.
        for (Location location : new Location[]{mock, atLimit, noAccuracy}) deliver(location);

        // A good location is then refused twice more: once with tracking off, and once with
        // tracking on but the privacy policy not accepted.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("location_tracking_enabled", false).commit();
        deliver(fix(-12.06, -77.04, T0));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("location_tracking_enabled", true).putBoolean("acceptPrivacyPolicy", false).commit();
        deliver(fix(-12.06, -77.04, T0));

        assertEquals(0, internalFiles().length);
        assertNull(LocationFileUtils.getLastSavedLocation(context));
    }

    @Test
    public void keepsAFixOnlyWhenItMovedOver40mOr15MinutesPassed() throws IOException {
        // Only the first, third and fifth are kept. The second is about 33 m away, under 40 m. The
        // third is about 55 m from the first; measured from the second it would be about 22 m, so
        // distance counts from the last kept one. The fourth comes 1 ms short of 15 minutes after
        // the third.
        deliver(fix(-12.06, -77.04, T0));
        deliver(fix(-12.0603, -77.04, T0 + 60_000));           // about 33 m, a minute later
        deliver(fix(-12.0605, -77.04, T0 + 120_000));          // about 55 m
        deliver(fix(-12.0605, -77.04, T0 + 120_000 + 15 * 60 * 1000 - 1));
        deliver(fix(-12.0605, -77.04, T0 + 120_000 + 15 * 60 * 1000));

        List<String> rows = rows(internalFiles()[0]);
        assertEquals(3, rows.size());
        assertTrue(rows.get(1).contains("\"-12.0605\"," + "\"-77.04\",\"\",\"passive\"," + (T0 + 120_000)));
        // The saved last location is the fifth, so exactly 15 minutes is enough.
        assertEquals(T0 + 120_000 + 15 * 60 * 1000, (long) LocationFileUtils.getLastSavedLocation(context).getTime());
    }

    @Test
    public void rollsOverPast100KiBAndGoesOutsideAt102Files() throws IOException {
        File folder = new File(context.getFilesDir(), "locationHistory");
        folder.mkdirs();
        File full = new File(folder, "locations_1.txt");
        // Exactly 100 * 1024 = 102400 bytes; the next row is still appended to this file, so
        // rollover starts only above that size.
        setLength(full, 100 * 1024);

        deliver(fix(-12.06, -77.04, T0));                      // exactly 100 KiB: still appended there
        assertEquals(1, internalFiles().length);
        deliver(fix(-12.07, -77.04, T0 + 1000));               // now over: a new file
        File[] files = internalFiles();
        assertEquals(2, files.length);
        assertEquals(1, rows(files[1]).size());

        // 101 files: the newest one full rolls over inside once more; at 102 the rows go outside.
        for (int i = 2; i < 101; i++) setLength(new File(folder, "locations_0" + String.format("%012d", i) + ".txt"), 0);
        // Index 100 is the last of the 101 files; 100 * 1024 + 1 = 102401 bytes is just over the
        // limit, so the next row opens a 102nd file.
        setLength(internalFiles()[100], 100 * 1024 + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        deliver(fix(-12.08, -77.04, T0 + 2000));
        assertEquals(102, internalFiles().length);
        // Once there are 102 files and the newest is full, the next row goes to external storage
        // and no 103rd internal file appears.
        setLength(internalFiles()[101], 100 * 1024 + 1);
        deliver(fix(-12.09, -77.04, T0 + 3000));
        assertEquals(102, internalFiles().length);
        File[] external = LocationFileUtils.getExternalFiles(context);
        assertEquals(1, external.length);
        assertTrue(rows(external[0]).get(0).contains("\"-12.09\""));
    }

    @Test
    public void startsTheSendingOnceTheFileReaches2260Bytes() throws IOException {
        // A last-sent time of now, so the file size alone decides the start here.
        PassiveLocationChangedReceiver.saveLastSentTime(System.currentTimeMillis(), context);
        deliver(fix(-12.06, -77.04, T0));
        File file = internalFiles()[0];
        long row = file.length();
        // setLength takes the new total, not an offset: cutting the file to 2259 - row leaves room
        // for one more row of the same length to reach exactly 2259. For example, a 100-byte row
        // gives 2159, then 2259.
        setLength(file, 2259 - row);
        deliver(fix(-12.07, -77.04, T0 + 1000));               // 2259 bytes: not yet
        assertFalse(SendLocationFilesTask.isRunning(context));

        // One more row takes the file past 2259, so it reaches at least 2260, and exactly one
        // sending run starts.
        deliver(fix(-12.08, -77.04, T0 + 2000));
        assertTrue(SendLocationFilesTask.isRunning(context));
        assertEquals(1, sendingRuns.size());
    }

    private static void setLength(File file, long length) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
    }
}
