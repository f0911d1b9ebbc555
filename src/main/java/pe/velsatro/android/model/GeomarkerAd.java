/*
 * Public fields filled by a mapper. u, v and alpha are boxed, so an absent value reads as null,
 * while enable, dist and mnz read 0 when absent.
 */
package pe.velsatro.android.model;

import java.util.List;

/**
 * An ad shown as a marker on the map (from the Realtime Database): its image and icon, where it
 * is and within what distance of the route it shows, its link buttons ([text, link] pairs),
 * whether it is on (enable != 0), the icon's anchor (u, v) and alpha, and the minimum zoom.
 */
public class GeomarkerAd {
    public String img;
    public String icon;
    public double lat;
    public double lon;
    public double dist;
    public List<List<String>> link;
    public int enable;
    public Float u;
    public Float v;
    public Float alpha;
    public float mnz;
}
