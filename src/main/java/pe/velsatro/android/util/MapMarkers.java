/*
 * Draws on two map providers through parallel methods. The Google variants return Google objects;
 * the Mapbox variants convert every point with toMapboxLatLng and return Mapbox annotations. Arrow
 * and circle shapes are built once as Google LatLng lists by offset, which calls LocationOffsets'
 * great-circle formula, and converted afterwards where needed. Callers keep the returned objects
 * and later hand them to removeMarker, which picks the removal by runtime type. Some Mapbox
 * methods take a context for IconFactory; the others use TMApp.appContext, which must be set by
 * then.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import pe.velsatro.android.TMApp;

/**
 * Markers, arrows, circles and lines drawn straight on a Google or Mapbox map. Headings are in
 * degrees clockwise from north, sizes in metres.
 */
public class MapMarkers {

    /**
     * Length of the arrow marking a transit leg's direction at its start.
     */
    private static final double DIRECTION_ARROW_METERS = 15.0;
    /**
     * Length of the arrow showing a unit's heading.
     */
    private static final double HEADING_ARROW_METERS = 30.0;
    /**
     * Radius of each walk-trace dot.
     */
    private static final double WALK_TRACE_RADIUS_METERS = 2.0;
    /**
     * Used only for leg direction arrows; heading arrows take the caller's colour.
     */
    private static final int DIRECTION_ARROW_COLOR = Color.WHITE;

    public static com.mapbox.mapboxsdk.geometry.LatLng toMapboxLatLng(LatLng latLng) {
        // latLng must not be null; its fields are read directly.
        return new com.mapbox.mapboxsdk.geometry.LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Removes a marker, shape or line of either provider; null is ignored.
     */
    public static void removeMarker(Object mapObject) {
        // A null fails every instanceof, so nothing happens; an object of any type not listed is
        // ignored silently. Mapbox MarkerView objects are Mapbox markers and take the Mapbox
        // Marker branch.
        if (mapObject instanceof Marker) {
            ((Marker) mapObject).remove();
        } else if (mapObject instanceof Polygon) {
            ((Polygon) mapObject).remove();
        } else if (mapObject instanceof Polyline) {
            ((Polyline) mapObject).remove();
        } else if (mapObject instanceof Circle) {
            ((Circle) mapObject).remove();
        } else if (mapObject instanceof GroundOverlay) {
            ((GroundOverlay) mapObject).remove();
        } else if (mapObject instanceof com.mapbox.mapboxsdk.annotations.Marker) {
            ((com.mapbox.mapboxsdk.annotations.Marker) mapObject).remove();
        } else if (mapObject instanceof com.mapbox.mapboxsdk.annotations.Polygon) {
            ((com.mapbox.mapboxsdk.annotations.Polygon) mapObject).remove();
        } else if (mapObject instanceof com.mapbox.mapboxsdk.annotations.Polyline) {
            ((com.mapbox.mapboxsdk.annotations.Polyline) mapObject).remove();
        }
    }

    // Own location

    public static Marker addLocationMarker(LatLng position, GoogleMap map, int icon) {
        // Anchor 0.5, 0.5 centres the icon on the position instead of the default bottom-centre.
        return map.addMarker(new MarkerOptions().position(position).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    /**
     * rotation is relative to the screen, so the marker stays upright on the map's plane.
     */
    public static Marker addRotatedMarker(LatLng position, GoogleMap map, int icon, float rotation) {
        return map.addMarker(new MarkerOptions().position(position).anchor(0.5f, 0.5f).rotation(rotation)
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    public static Circle addAccuracyCircle(LatLng center, GoogleMap map, int color, float radius) {
        // One colour for fill and stroke, so any see-through effect comes from the colour's alpha;
        // radius is in metres.
        return map.addCircle(new CircleOptions().center(center).radius(radius).fillColor(color)
                .strokeColor(color).strokeWidth(1f));
    }

    public static MarkerView addMapboxLocationMarker(Context context, LatLng position, MapboxMap map, int icon) {
        return map.addMarker(new MarkerViewOptions().position(toMapboxLatLng(position)).anchor(0.5f, 0.5f)
                .icon(IconFactory.getInstance(context).fromResource(icon)));
    }

    public static MarkerView addMapboxRotatedMarker(Context context, LatLng position, MapboxMap map, int icon, float rotation) {
        return map.addMarker(new MarkerViewOptions().position(toMapboxLatLng(position)).anchor(0.5f, 0.5f)
                .rotation(rotation).icon(IconFactory.getInstance(context).fromResource(icon)));
    }

    public static com.mapbox.mapboxsdk.annotations.Polygon addMapboxAccuracyCircle(LatLng center, MapboxMap map, int color, float radius) {
        // Drawn as a 37-point polygon from circlePoints, since no circle object is used on Mapbox.
        return map.addPolygon(new com.mapbox.mapboxsdk.annotations.PolygonOptions()
                .addAll(toMapbox(circlePoints(center, radius))).fillColor(color).strokeColor(color));
    }

    /**
     * A small circle marking a point the user walked past.
     */
    public static Circle addWalkTraceCircle(LatLng center, GoogleMap map, int strokeColor, int fillColor) {
        // Stroke width is in screen pixels, while the radius is a fixed 2 metres on the ground.
        return map.addCircle(new CircleOptions().center(center).radius(WALK_TRACE_RADIUS_METERS)
                .strokeColor(strokeColor).fillColor(fillColor).strokeWidth(2f));
    }

    // Arrows

    /**
     * White arrow at a transit leg's first point, pointing along the leg. large doubles its size;
     * outlineOnly leaves it unfilled.
     */
    public static Polygon addDirectionPolygon(LatLng position, double heading, GoogleMap map, boolean large, boolean outlineOnly) {
        // The arrow is 15 metres long, or 30 when large.
        return addHeadingPolygon(position, heading, map, large, outlineOnly, DIRECTION_ARROW_COLOR, DIRECTION_ARROW_METERS);
    }

    public static com.mapbox.mapboxsdk.annotations.Polygon addMapboxDirectionPolygon(Context context, LatLng position, double heading,
                                                                                      MapboxMap map, boolean large, boolean outlineOnly) {
        return addMapboxHeadingPolygon(position, heading, map, large, outlineOnly, DIRECTION_ARROW_COLOR, DIRECTION_ARROW_METERS);
    }

    /**
     * Arrow in color at a unit's position, pointing where it heads.
     */
    public static Polygon addHeadingPolygon(LatLng position, double heading, GoogleMap map, boolean large, boolean outlineOnly, int color) {
        // The arrow is 30 metres long, or 60 when large.
        return addHeadingPolygon(position, heading, map, large, outlineOnly, color, HEADING_ARROW_METERS);
    }

    public static com.mapbox.mapboxsdk.annotations.Polygon addMapboxHeadingPolygon(LatLng position, double heading, MapboxMap map,
                                                                                    boolean large, boolean outlineOnly, int color) {
        return addMapboxHeadingPolygon(position, heading, map, large, outlineOnly, color, HEADING_ARROW_METERS);
    }

    private static Polygon addHeadingPolygon(LatLng position, double heading, GoogleMap map, boolean large,
                                             boolean outlineOnly, int color, double length) {
        // large doubles the length before the points are computed; outlineOnly only swaps the fill
        // for transparent and keeps the stroke.
        return map.addPolygon(new PolygonOptions().addAll(arrowPoints(position, heading, large ? length * 2 : length))
                .strokeColor(color).strokeWidth(2f).fillColor(outlineOnly ? Color.TRANSPARENT : color));
    }

    private static com.mapbox.mapboxsdk.annotations.Polygon addMapboxHeadingPolygon(LatLng position, double heading, MapboxMap map,
                                                                                     boolean large, boolean outlineOnly, int color, double length) {
        // Same shape as the Google variant, but no stroke width is set.
        return map.addPolygon(new com.mapbox.mapboxsdk.annotations.PolygonOptions()
                .addAll(toMapbox(arrowPoints(position, heading, large ? length * 2 : length)))
                .strokeColor(color).fillColor(outlineOnly ? Color.TRANSPARENT : color));
    }

    /**
     * An arrow head: the tip length metres ahead of position, two barbs behind it and a notch
     * between them.
     */
    private static List<LatLng> arrowPoints(LatLng position, double heading, double length) {
        List<LatLng> points = new ArrayList<>(4);
        // Example with heading 90 (east) and length 15: the tip lies 15 m east of position.
        points.add(offset(position, heading, length));
        // The first barb lies 9 m away at bearing 240, behind the point and to the south.
        points.add(offset(position, heading + 150, length * 0.6));
        // The notch lies 3 m due west; it keeps the head from being a flat triangle.
        points.add(offset(position, heading + 180, length * 0.2));
        // The second barb lies 9 m away at bearing -60, the same as 300; the polygon closes back
        // to the tip by itself.
        points.add(offset(position, heading - 150, length * 0.6));
        return points;
    }

    // Lines and plain markers

    public static Polyline drawGooglePolyline(GoogleMap map, List<LatLng> points, float width, int color) {
        // Width is in screen pixels; the points are used in list order.
        return map.addPolyline(new PolylineOptions().addAll(points).width(width).color(color));
    }

    public static com.mapbox.mapboxsdk.annotations.Polyline drawMapboxPolyline(MapboxMap map, List<LatLng> points, float width, int color) {
        // Each point is converted, so the returned line holds Mapbox copies of the caller's
        // coordinates.
        return map.addPolyline(new com.mapbox.mapboxsdk.annotations.PolylineOptions().addAll(toMapbox(points)).width(width).color(color));
    }

    /**
     * Returns Object so callers can keep either provider's marker in one field and pass it to
     * removeMarker.
     */
    public static Object addGoogleIconMarker(GoogleMap map, LatLng position, float anchorU, float anchorV, int icon) {
        return map.addMarker(new MarkerOptions().position(position).anchor(anchorU, anchorV)
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    public static Object addMapboxIconMarker(MapboxMap map, LatLng position, float anchorU, float anchorV, int icon) {
        // Uses TMApp.appContext, so it works without a caller context but needs that field to be
        // set.
        return map.addMarker(new MarkerViewOptions().position(toMapboxLatLng(position)).anchor(anchorU, anchorV)
                .icon(IconFactory.getInstance(TMApp.appContext).fromResource(icon)));
    }

    /**
     * A marker whose info window shows title and snippet.
     */
    public static Object addGoogleInfoMarker(GoogleMap map, LatLng position, String title, String snippet, int icon) {
        // No anchor is given, so the icon's bottom-centre sits on the position.
        return map.addMarker(new MarkerOptions().position(position).title(title).snippet(snippet)
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    public static Object addMapboxInfoMarker(MapboxMap map, LatLng position, String title, String snippet, int icon) {
        return map.addMarker(new com.mapbox.mapboxsdk.annotations.MarkerOptions().position(toMapboxLatLng(position))
                .title(title).snippet(snippet).icon(IconFactory.getInstance(TMApp.appContext).fromResource(icon)));
    }

    public static void moveMapboxCamera(MapboxMap map, LatLng target, int zoom) {
        // The int zoom is widened to a double, so only whole zoom levels can be asked for.
        map.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(toMapboxLatLng(target), zoom));
    }

    // Geometry

    /**
     * The points (every 10 degrees) of a circle of radius metres around center.
     */
    public static List<LatLng> circlePoints(LatLng center, double radius) {
        // From 0 to 360 inclusive in steps of 10 gives 37 points; the last equals the first, which
        // closes the ring.
        List<LatLng> points = new ArrayList<>(37);
        for (int deg = 0; deg <= 360; deg += 10) {
            points.add(offset(center, deg, radius));
        }
        return points;
    }

    private static LatLng offset(LatLng from, double headingDeg, double meters) {
        // A throwaway Location with an empty provider name, built only to reuse LocationOffsets.
        Location start = new Location("");
        start.setLatitude(from.latitude);
        start.setLongitude(from.longitude);
        // Degrees become radians here, so heading 180 turns into π, which points south.
        Location end = LocationOffsets.offset(start, Math.toRadians(headingDeg), meters);
        return new LatLng(end.getLatitude(), end.getLongitude());
    }

    private static List<com.mapbox.mapboxsdk.geometry.LatLng> toMapbox(List<LatLng> points) {
        List<com.mapbox.mapboxsdk.geometry.LatLng> result = new ArrayList<>(points.size());
        for (LatLng ll : points) {
            result.add(toMapboxLatLng(ll));
        }
        return result;
    }
}
