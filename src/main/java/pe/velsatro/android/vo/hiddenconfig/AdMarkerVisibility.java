/*
 * Three modes: the first two override the data and the third follows it.
 */
package pe.velsatro.android.vo.hiddenconfig;

/**
 * Which ad markers the map shows: none, all, or those that the Firebase data enables.
 */
public enum AdMarkerVisibility {
    FORCE_ALL_DISABLED,
    FORCE_ALL_ENABLED,
    USE_FIREBASE_CONFIG
}
