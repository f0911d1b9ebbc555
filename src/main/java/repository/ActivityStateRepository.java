/*
 * Holds one observable recognition state that the recognition service updates and screens observe.
 */
package repository;

import androidx.lifecycle.LiveData;

import pe.velsatro.android.vo.ActivityRecognitionState;

/**
 * The user's latest recognized activity (walking, in a vehicle ...), as the recognition service
 * reports it.
 */
public class ActivityStateRepository {

    /** The latest recognition, observable; update() may be called from any thread. */
    public static class RecognitionState extends LiveData<ActivityRecognitionState> {
        public void update(ActivityRecognitionState state) {
            // postValue hands the value to the main thread. When several updates arrive before it
            // runs, observers see only the last one.
            postValue(state);
        }
    }

    private final RecognitionState recognitionState = new RecognitionState();

    public RecognitionState getRecognitionState() {
        return recognitionState;
    }
}
