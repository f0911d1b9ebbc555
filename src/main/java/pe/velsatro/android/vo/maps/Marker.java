/*
 * Wraps one marker of either map library, Google Maps or Mapbox, behind a single type so map code
 * need not branch on the library. The constructor used sets exactly one of the two fields. Every
 * method tests googleMarker first and otherwise works on the Mapbox one, so a null Google field is
 * what selects Mapbox. Positions pass through LorroNoLatLng, which hands each library its own
 * coordinate type. Anchor, rotation, flat and visibility reach Mapbox only through MarkerView; on
 * a plain Mapbox marker those setters do nothing.
 */
package pe.velsatro.android.vo.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerView;

import pe.velsatro.android.vo.LorroNoLatLng;

/**
 * A marker of a Map, on either provider. The analytics tag names the marker in click events;
 * markers without one are not logged.
 */
public class Marker {

    /**
     * Non-null exactly when the marker came from Google Maps; the null test on this field decides
     * the provider in every method.
     */
    private final com.google.android.gms.maps.model.Marker googleMarker;
    private final com.mapbox.mapboxsdk.annotations.Marker mapboxMarker;
    /**
     * Held on this wrapper and not on either library's marker, so a new wrapper made for the same
     * library marker starts with no tag.
     */
    private String analyticsTag;

    Marker(com.google.android.gms.maps.model.Marker googleMarker) {
        this.googleMarker = googleMarker;
        this.mapboxMarker = null;
    }

    Marker(com.mapbox.mapboxsdk.annotations.Marker mapboxMarker) {
        this.googleMarker = null;
        this.mapboxMarker = mapboxMarker;
    }

    /**
     * Returned as Object for package code that casts it back to the provider's own marker type.
     */
    Object getProviderMarker() {
        return googleMarker != null ? googleMarker : mapboxMarker;
    }

    public PKMapProvider getMapProvider() {
        return googleMarker != null ? PKMapProvider.GOOGLE_MAP : PKMapProvider.MAPBOX;
    }

    public String getAnalyticsTag() {
        return analyticsTag;
    }

    public void setAnalyticsTag(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    public LorroNoLatLng getPosition() {
        // Builds a new LorroNoLatLng on each call from the library's own position value.
        return googleMarker != null ? new LorroNoLatLng(googleMarker.getPosition()) : new LorroNoLatLng(mapboxMarker.getPosition());
    }

    public void setPosition(LorroNoLatLng position) {
        if (googleMarker != null) {
            // Each library takes its own coordinate type, so the matching converter of
            // LorroNoLatLng is picked.
            googleMarker.setPosition(position.getgLatLon());
        } else {
            mapboxMarker.setPosition(position.getmBLatLon());
        }
    }

    public String getTitle() {
        return googleMarker != null ? googleMarker.getTitle() : mapboxMarker.getTitle();
    }

    public void setTitle(String title) {
        if (googleMarker != null) {
            googleMarker.setTitle(title);
        } else {
            mapboxMarker.setTitle(title);
        }
    }

    public String getSnippet() {
        return googleMarker != null ? googleMarker.getSnippet() : mapboxMarker.getSnippet();
    }

    /**
     * The drawable (bitmap or vector) becomes the marker's icon.
     */
    public void setIcon(Context context, int drawableRes) {
        // A vector drawable has no pixels of its own, so it is rasterised here into an ARGB_8888
        // bitmap that both libraries accept.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A drawable without an intrinsic size, such as a plain colour, reports -1, and
        // createBitmap throws on a size below 1; the floor keeps it valid, so a 48 by -1 drawable
        // gives a 48 by 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds must be set before draw, or the drawable paints into its default empty bounds and
        // the bitmap stays blank.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        if (googleMarker != null) {
            googleMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        } else {
            // Mapbox icons come from the IconFactory obtained for this context rather than from a
            // static factory.
            mapboxMarker.setIcon(IconFactory.getInstance(context).fromBitmap(bitmap));
        }
    }

    /**
     * u and v are fractions of the icon, 0 to 1 from its left and top edges.
     */
    public void setAnchor(float u, float v) {
        if (googleMarker != null) {
            googleMarker.setAnchor(u, v);
        } else if (mapboxMarker instanceof MarkerView) {
            ((MarkerView) mapboxMarker).setAnchor(u, v);
        }
    }

    public void setRotation(float rotation) {
        if (googleMarker != null) {
            googleMarker.setRotation(rotation);
        } else if (mapboxMarker instanceof MarkerView) {
            ((MarkerView) mapboxMarker).setRotation(rotation);
        }
    }

    /**
     * A flat marker lies on the map and turns with it.
     */
    public void setFlat(boolean flat) {
        if (googleMarker != null) {
            googleMarker.setFlat(flat);
        } else if (mapboxMarker instanceof MarkerView) {
            ((MarkerView) mapboxMarker).setFlat(flat);
        }
    }

    public void setVisible(boolean visible) {
        if (googleMarker != null) {
            googleMarker.setVisible(visible);
        } else if (mapboxMarker instanceof MarkerView) {
            ((MarkerView) mapboxMarker).setVisible(visible);
        }
    }

    /**
     * Opens the marker's info window on the map it belongs to.
     */
    public void showInfoWindow(Map map) {
        if (googleMarker != null) {
            googleMarker.showInfoWindow();
        } else {
            // Mapbox has no call on the marker itself, so the map selects it, which opens its info
            // window. The map passed must be the one holding this marker; for a Google marker map
            // is never read.
            map.getMapboxMap().selectMarker(mapboxMarker);
        }
    }
}
