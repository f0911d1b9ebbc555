/*
 * Plain public fields filled one by one, as Map's point of interest listener does.
 */
package pe.velsatro.android.vo;

/**
 * A point of interest tapped on a map: where, its place id and its name.
 */
public class LorroNoPoi {
    public double lat;
    public double lon;
    public String placeId;
    public String name;
}
