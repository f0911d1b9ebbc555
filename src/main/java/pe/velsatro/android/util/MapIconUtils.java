/*
 * Supplies the keys of the route icon kinds and a Glide RequestListener. The listener only
 * switches an ImageView's visibility on the outcome of a load and leaves drawing to Glide.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Route icons loaded from the route's icon URLs (UiUtils.getRouteIconUrls).
 */
public class MapIconUtils {

    /**
     * The kinds of icon a route has; "mi" is the small map icon.
     */
    public static final String[] iconTypes = {"mi"};

    /**
     * Shows the image view once its icon is there (showOnReady) and hides it when the icon fails
     * to load (hideOnFailure); otherwise Glide's placeholder or error image stays.
     */
    public static RequestListener<Drawable> iconListener(final ImageView imageView, final boolean hideOnFailure,
                                                         Context context, final boolean showOnReady) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (hideOnFailure) {
                    imageView.setVisibility(View.GONE);
                }
                // Returning false lets Glide go on and apply its error drawable to the target;
                // true would skip that.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (showOnReady) {
                    // Needed when the same view was hidden before, for example by an earlier
                    // failure with hideOnFailure, since nothing else makes it visible again.
                    imageView.setVisibility(View.VISIBLE);
                }
                // False lets Glide set the loaded drawable on the target as usual.
                return false;
            }
        };
    }
}
