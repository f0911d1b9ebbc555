/*
 * Glide listener for the splash advertisement bitmap. Returning false on success lets Glide put
 * the bitmap into the ImageView as usual. Returning true on failure marks the failure as handled,
 * so Glide does not pass it on to the target.
 */
package pe.velsatro.android;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class AdImageLoadListener implements RequestListener<Bitmap> {
    final SplashActivity splashActivity;
    AdImageLoadListener(SplashActivity splashActivity){
        this.splashActivity = splashActivity;
    }
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return true;
    }
}
