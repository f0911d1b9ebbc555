/*
 * Plain enum with no data; GOOGLE and PELIAS name the two geocoders.
 */
package pe.velsatro.android.entities;

/**
 * The service that turns searched texts into places.
 */
public enum GeocoderSource {
    GOOGLE,
    PELIAS
}
