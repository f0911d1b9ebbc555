/*
 * Five constants with no fields; callers branch on which one they get.
 */
package pe.velsatro.android.vo.arrivals;

/**
 * Outcome of the anti-bus-racing check: OK lets real-time buses be shown, the others say why not.
 */
public enum AntiBusRacingValidationResult {
    OK, NO_RECENT_LOCATION, COULDNT_FIND_SHAPE, MOCK_LOCATION, ON_SHAPE_AND_IN_VEHICLE
}
