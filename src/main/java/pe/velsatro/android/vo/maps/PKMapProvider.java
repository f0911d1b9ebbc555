/*
 * Stored per device; SupportMapFragment turns AUTO into one of the other two.
 */
package pe.velsatro.android.vo.maps;

/**
 * The map library a screen draws with. AUTO leaves the choice to what the device can run.
 */
public enum PKMapProvider {
    GOOGLE_MAP, MAPBOX, AUTO
}
