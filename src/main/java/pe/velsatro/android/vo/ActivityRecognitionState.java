/*
 * A plain holder for one activity recognition reading. Its four public fields are set and read
 * directly, with no checks and no defaults beyond Java's zeros.
 */
package pe.velsatro.android.vo;

/**
 * One activity recognition result: when it was handled, the most probable activity type and its
 * confidence, and the confidence of "in a vehicle" (-1 when not listed).
 */
public class ActivityRecognitionState {
    public long time;
    public int lastMostProbableType;
    public int lastMostProbableConfidence;
    public int lastInVehicleConfidence;
}
