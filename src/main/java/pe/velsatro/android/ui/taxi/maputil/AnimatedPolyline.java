/*
 * Draws a route on the given map as two polylines and animates the upper one. animateRoute first
 * clears any earlier drawing, measures cumulative distances along a copy of the route and adds
 * both lines. It then runs an endlessly repeating linear ValueAnimator from 0 to 1. On each frame,
 * head cuts the route at that fraction of its length and sets the result as the foreground line's
 * points. Width and colours only apply from the next animateRoute, and the animator keeps running
 * until clearAnimation cancels it.
 */
package pe.velsatro.android.ui.taxi.maputil;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.location.Location;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.maps.Map;
import pe.velsatro.android.vo.maps.Polyline;

/**
 * A route drawn twice: the whole route in the background colour, and over it the foreground
 * colour growing from the start to the end of the route, over and over.
 */
public class AnimatedPolyline {
    /**
     * One pass from start to end takes two seconds; the next pass starts again from the first
     * point.
     */
    private static final long DRAW_DURATION_MS = 2000L;

    private float width = 10f;
    private int foregroundColor = Color.BLACK;
    private int backgroundColor = Color.GRAY;
    private Polyline backgroundLine;
    private Polyline foregroundLine;
    private ValueAnimator animator;

    public void setWidth(float width) {
        this.width = width;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Replaces the route drawn before, if any, with this one.
     */
    public void animateRoute(Map map, List<LorroNoLatLng> route) {
        clearAnimation();
        if (route == null || route.size() < 2) {
            return;
        }

        // Copied so later changes to the caller's list don't alter the points the animator reads
        // each frame.
        final List<LorroNoLatLng> points = new ArrayList<>(route);
        // Distance from the start to each point, to grow the line at an even speed.
        final float[] distances = new float[points.size()];
        // One-element array reused for every distanceBetween call, which writes the metres into
        // index 0.
        float[] result = new float[1];
        for (int i = 1; i < points.size(); i++) {
            LorroNoLatLng a = points.get(i - 1);
            LorroNoLatLng b = points.get(i);
            Location.distanceBetween(a.getLat(), a.getLng(), b.getLat(), b.getLng(), result);
            // distances[0] stays 0; for example, legs of 100 m and 200 m give [0, 100, 300].
            distances[i] = distances[i - 1] + result[0];
        }

        backgroundLine = map.addPolyline(points, width, backgroundColor);
        // The foreground starts as the first point alone and grows as the animator runs.
        foregroundLine = map.addPolyline(points.subList(0, 1), width, foregroundColor);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DRAW_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            // Null once clearAnimation has run, so a frame arriving after cancel doesn't touch a
            // removed line.
            if (foregroundLine != null) {
                foregroundLine.setPoints(head(points, distances, (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /**
     * Stops the animation and takes the route off the map.
     */
    public void clearAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (foregroundLine != null) {
            foregroundLine.remove();
            foregroundLine = null;
        }
        if (backgroundLine != null) {
            backgroundLine.remove();
            backgroundLine = null;
        }
    }

    /**
     * The first part of the route, up to the given fraction of its length.
     */
    private static List<LorroNoLatLng> head(List<LorroNoLatLng> points, float[] distances, float fraction) {
        // With distances [0, 100, 300] and fraction 0.5, the target is 150 m.
        float target = distances[distances.length - 1] * fraction;
        List<LorroNoLatLng> head = new ArrayList<>();
        head.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            // Whole points within the target are kept; in the example, the point at 100 m.
            if (distances[i] <= target) {
                head.add(points.get(i));
                continue;
            }
            float segment = distances[i] - distances[i - 1];
            // The first point past the target is cut short: (150 - 100) / 200 gives t = 0.25. A
            // zero-length segment between two equal points takes t = 0 instead of dividing by
            // zero.
            float t = segment == 0 ? 0 : (target - distances[i - 1]) / segment;
            LorroNoLatLng a = points.get(i - 1);
            LorroNoLatLng b = points.get(i);
            // Lat and lng are interpolated straight between the two points, so in the example the
            // head ends a quarter of the way from the 100 m point to the 300 m point.
            head.add(new LorroNoLatLng(a.getLat() + (b.getLat() - a.getLat()) * t,
                    a.getLng() + (b.getLng() - a.getLng()) * t));
            break;
        }
        return head;
    }
}
