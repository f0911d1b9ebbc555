/*
 * Feeds activity-recognition results to ActivityRecognitionService, run directly through
 * Robolectric, and checks what it keeps. It stores a CSV of the most probable type, its confidence
 * and the IN_VEHICLE confidence. It also keeps the time of the last result where IN_VEHICLE was
 * most probable, and the state that ActivityStateRepository exposes.
 */
package pe.velsatro.android.services;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import injection.AppComponent;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.vo.ActivityRecognitionState;
import repository.ActivityStateRepository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityRecognitionServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static Intent result(long time, DetectedActivity... activities) {
        return new Intent().putExtra(ActivityRecognitionResult.EXTRA_ACTIVITY_RESULT,
                new ActivityRecognitionResult(Arrays.asList(activities), time));
    }

    private void deliver(Intent intent) {
        // handleIntent() runs onHandleIntent on the test thread, so the result is handled before
        // idle().
        Robolectric.buildIntentService(ActivityRecognitionService.class, intent).create().handleIntent();
        TestSupport.idle();
    }

    @Test
    public void aResultIsStoredAndUpdatesTheRecognitionState() {
        deliver(result(1_000L, new DetectedActivity(DetectedActivity.IN_VEHICLE, 80), new DetectedActivity(DetectedActivity.STILL, 20)));
        // IN_VEHICLE's type constant is 0, with confidence 80, and the in-vehicle confidence is
        // again 80.
        assertEquals("0,80,80", ActivityRecognitionService.getRecognitionCsvData(context));
        assertEquals(1_000L, ActivityRecognitionService.getLastInVehicleTime(context));

        // In a vehicle but not the most probable: the in-vehicle time stays.
        deliver(result(2_000L, new DetectedActivity(DetectedActivity.IN_VEHICLE, 30), new DetectedActivity(DetectedActivity.WALKING, 70)));
        // WALKING is 7 with 70, and IN_VEHICLE's 30 is still reported as the third value.
        assertEquals("7,70,30", ActivityRecognitionService.getRecognitionCsvData(context));
        assertEquals(1_000L, ActivityRecognitionService.getLastInVehicleTime(context));

        deliver(result(3_000L, new DetectedActivity(DetectedActivity.ON_FOOT, 90)));
        // With no IN_VEHICLE entry the third value is -1; ON_FOOT is 2.
        assertEquals("2,90,-1", ActivityRecognitionService.getRecognitionCsvData(context));

        // The same last result shows in the repository's recognition state, with -1 kept for the
        // missing in-vehicle confidence.
        ActivityStateRepository repository = (ActivityStateRepository) AppComponent.get().provide(ActivityStateRepository.class);
        ActivityRecognitionState state = repository.getRecognitionState().getValue();
        assertEquals(DetectedActivity.ON_FOOT, state.lastMostProbableType);
        assertEquals(-1, state.lastInVehicleConfidence);
    }
}
