/*
 * Three constants that Resource carries; they have no values beyond their names.
 */
package pe.velsatro.android.vo;

/**
 * The state of a value being loaded.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
