/*
 * ViewPager adapter that inflates one page per GenericScreenParams when the pager asks for it and
 * removes the page when the pager releases it. Each page's view is also its key: instantiateItem
 * returns the view, isViewFromObject compares by identity, and destroyItem removes that same view.
 * The list is kept as given, not copied, so the page count follows whatever the caller's list
 * holds.
 */
package pe.velsatro.android.ui.logInWithExtraData;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import pe.velsatro.android.R;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.vo.remoteconfig.login.GenericScreenParams;

/**
 * Pages of the welcome slider on the login screen: a title, a body and an image per page, in the
 * order of the list.
 */
class LoginSliderAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<GenericScreenParams> pages;

    LoginSliderAdapter(Activity activity, List<GenericScreenParams> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Read from the list on every call; after the list changes, notifyDataSetChanged must be
        // called on this adapter for the pager to notice.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GenericScreenParams params = pages.get(position);
        // attachToRoot is false because the page is added to the container explicitly below, and
        // the pager can only show it once it is added.
        View page = LayoutInflater.from(activity).inflate(R.layout.login_slider_page, container, false);
        ((TextView) page.findViewById(R.id.tvSliderTitle)).setText(SafeStrings.orEmpty(params.title));
        ((TextView) page.findViewById(R.id.tvSliderBody)).setText(SafeStrings.orEmpty(params.body));
        ImageView image = page.findViewById(R.id.ivSliderImage);
        // A page without an image shows only its texts.
        if (TextUtils.isEmpty(params.imageUrl)) {
            image.setVisibility(View.GONE);
        } else {
            // Glide.with(activity) ties the load to the activity's lifecycle, so the load stops
            // when the activity is destroyed.
            Glide.with(activity).load(UiUtils.resolveImageUrl(params.imageUrl, activity)).into(image);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
