/*
 * Builds a language settings screen: the layout is inflated through data binding, and a container
 * is filled with one radio button per language code, with the button matching the current locale
 * preselected. A tap logs an analytics event, moves the checked state across the shared holder
 * list and applies that code's locale through updateLocale. The back button and title icons are
 * set only when their drawables load, and a banner ad is attached only when ads are enabled.
 */
package pe.velsatro.android.ui.languageconfig;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.zeugmasolutions.localehelper.LocaleHelper;

import ads.AdCallbacks;
import ads.AdsEnabled;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pe.velsatro.android.R;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.viewHolders.RadioButtonHolder;

import bindings.R3ConfLanguageBinding;

import callbacks.ArpuMapCallbacks;

public class LanguageChooserActivity extends BaseActivity implements ArpuMapCallbacks {

    private R3ConfLanguageBinding binding;

    private AdView adView;

    /**
     * Bound to the back button near the end of onCreate, and defers to the superclass back
     * handling.
     */
    private void onBackButtonClicked(View view) {
        super.onBackPressed();
    }

    /**
     * Wraps a code such as "en" in a Locale and passes it to updateLocale, which is inherited from
     * BaseActivity.
     */
    public void setLanguage(String language) {
        updateLocale(new Locale(language));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.r3_conf_language);
        RadioButtonFactory factory = new RadioButtonFactory(this);

        // These two arrays are parallel, since index i pairs a code with its label, so they must
        // keep the same length and order.
        String[] LANGUAGES_CODE = {"es", "en", "uk"};
        String[] LANGUAGES = {"Español / Español", "Inglés / English", "Quechua / Runasimi"};
        binding.languageContainer.removeAllViews();

        Locale currentLocale = LocaleHelper.INSTANCE.getLocale(this);
        int selectedPosition = 0;

        // Counts entries until the current language starts with a code; for "en", "es" fails
        // (position becomes 1), then "en" matches and the loop breaks, leaving 1.
        for (int i = 0; i < LANGUAGES_CODE.length; i++) {
            if (currentLocale.getLanguage().toLowerCase().startsWith(LANGUAGES_CODE[i])) {
                break;
            }
            selectedPosition++;
        }
        // Unknown languages fall back to the last entry
        if (selectedPosition >= LANGUAGES_CODE.length) selectedPosition = LANGUAGES_CODE.length - 1;

        // Every click listener shares this list, so a tap can update the checked state of all
        // buttons; 5 is only the starting capacity.
        List<RadioButtonHolder> radioButtonHolders = new ArrayList<>(5);

        for (int i = 0; i < LANGUAGES_CODE.length; i++) {
            final String languageCode = LANGUAGES_CODE[i];
            final RadioButtonHolder radioButtonHolder = factory.createRadioButton(LANGUAGES[i], i == selectedPosition, null);
            // Runs before this holder is added, so at this point the list holds only the earlier
            // holders.
            UiUtils.initRadioHolder(radioButtonHolders, radioButtonHolder, selectedPosition, i);
            radioButtonHolders.add(radioButtonHolder);
            final int selected = selectedPosition;
            final int position = i;
            radioButtonHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is appended directly to the event name, giving for example
                    // "btn_changeLanguage_toen".
                    AnalyticsLogger.logEvent("btn_changeLanguage_to" + languageCode, analytics);
                    // selected is the position computed when the screen was built, not the
                    // position of a later tap.
                    UiUtils.updateSelection(radioButtonHolders, selected, position);
                    setLanguage(languageCode);
                }
            });
            binding.languageContainer.addView(radioButtonHolder.mView);
        }

        Drawable drawable = UiUtils.loadDrawable(
                getApplicationContext(),
                R.drawable.btn_back_svg_selector,
                2131230857,
                getClass().getName() + ":onCreate(setImgDrawable to btnBack)");
        // loadDrawable can return null, and in that case the button image is left unchanged.
        if (drawable != null) {
            binding.backButton.setImageDrawable(drawable);
        }

        binding.backButton.setOnClickListener((this::onBackButtonClicked));
        /*-------------------------TITULO-------------------------*/
        ImageView ivIcLupaTitle = (ImageView) findViewById(R.id.ivIcLupaTitle);
        Drawable icon = UiUtils.loadDrawable(getApplicationContext(),
                R.drawable.ic_tr_title,
                2131231216,
                getClass().getName() + ":onCreate(setImgDrawable to ivIcLupaTitle)");
        if (icon != null) {
            ivIcLupaTitle.setImageDrawable(icon);
        }
        /*-------------------------ANUNCIO-------------------------*/
        FrameLayout flBannerAdView = findViewById(R.id.flBannerAdView);
        // When ads are disabled, adView stays null.
        if (AdsEnabled.enabled) {
            adView = AdCallbacks.createBanner(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdCallbacks.attachBanner(flBannerAdView, adView);
        }
    }

}
