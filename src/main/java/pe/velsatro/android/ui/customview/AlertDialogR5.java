/*
 * Builds and shows a custom alert dialog from a data-bound layout, in one of two styles that each
 * have their own container and buttons. The constructors only store the icon, texts and style;
 * show() inflates the binding, fills it and displays the dialog. The private getters choose views
 * by style and return null until show() has created the binding, so the click-listener setters do
 * nothing before show(). setMessage, setTopPadding and styleSecondaryButton use the binding
 * directly, so they need show() to have run.
 */
package pe.velsatro.android.ui.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;

import pe.velsatro.android.R;
import pe.velsatro.android.util.ActivityUtils;
import pe.velsatro.android.util.AppUtils;

import logging.Logger;

import bindings.AlertDialogBinding2;

public class AlertDialogR5 {

	@DrawableRes private int iconRes;
	private String title;
	private String message;
	private String buttonText;
	private String secondaryButtonText;
    private Activity activity;
    public AlertDialogBinding2 binding;
    private final Style style;

    public enum Style {
        DEFAULT,
        JeanPi
    }

    /**
     * In JeanPi style the button view is also its own label, so the view getter and the text
     * getter return the same object.
     */
    private View getPrimaryButtonView() {
        if (binding == null )
            return null;
        if (style == Style.DEFAULT)
            return binding.primaryButton;
        else
            return binding.jeanPiPrimaryButton;
    }

    private TextView getPrimaryTextView() {
        if (binding == null )
            return null;
        if (style == Style.DEFAULT)
            return binding.primaryButtonLabel;
        else
            return binding.jeanPiPrimaryButton;
    }

    private View getSecondaryButtonView() {
        if (binding == null )
            return null;
        if (style == Style.DEFAULT)
            return binding.secondaryButton;
        else
            return binding.jeanPiSecondaryButton;
    }

    private TextView getSecondaryTextView() {
        if (binding == null )
            return null;
        if (style == Style.DEFAULT)
            return binding.secondaryButtonLabel;
        else
            return binding.jeanPiSecondaryButton;
    }

    public AlertDialog show(){

		// When the activity is not alive, nothing is built and null is returned; callers must
		// handle null.
		if (!ActivityUtils.isActivityAlive(activity)) {
			return null;
		}
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    
	    LayoutInflater inflater = LayoutInflater.from(activity);

	    binding = DataBindingUtil.inflate(inflater, R.layout.alert_dialog, null, false);

        // Both containers are hidden first, so only the one matching the style ends up visible.
        binding.defaultContainer.setVisibility(View.GONE);
        binding.jeanPiContainer.setVisibility(View.GONE);
        if (style == Style.DEFAULT)
            binding.defaultContainer.setVisibility(View.VISIBLE);
        else
            binding.jeanPiContainer.setVisibility(View.VISIBLE);

		binding.iconImage.setImageResource(iconRes);

	    // A title of only whitespace, for example "  ", is treated as empty and hidden.
	    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim())) {
	    	binding.titleText.setVisibility(View.GONE);
	    } else  {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(title);
        }

	    setMessage(message);

        // buttonText goes on the secondary button and secondaryButtonText on the primary one; with
        // the five-argument constructor, secondaryButtonText is null, so only the secondary button
        // stays visible.
        TextView tv = getSecondaryTextView();
        if (tv == null)
            return null;
        tv.setText(buttonText);

        tv = getPrimaryTextView();
        if (tv == null)
            return null;

        tv.setText(secondaryButtonText);
        // Only null hides the primary button; an empty string keeps it visible with a blank label.
        if (secondaryButtonText == null)
            hidePrimaryButton();

	    // The root view and the window decor (below) are made transparent so only the layout's own
	    // drawn background shows.
	    binding.getRoot().setBackgroundColor(Color.TRANSPARENT);

	    builder.setView(binding.getRoot());
	    AlertDialog alertDialog = builder.create();
        // Exceptions from show() are logged rather than thrown; the dialog is still returned
        // afterwards.
        try {
            alertDialog.show();
        } catch (Exception e) {

            Logger.logException(e);
        }
	    if (alertDialog.getWindow() != null)
	    	alertDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
	    return alertDialog;
	}

    public void hidePrimaryButton() {
        View v0 = getPrimaryButtonView();
        if (v0 == null)
            return;
        v0.setVisibility(View.GONE);
    }
	
	public void setMessage(String message){
		
		this.message = message;
		
		if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
	    	binding.messageText.setVisibility(View.GONE);
	    } else {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText(message);
        }		
	}

	/**
	 * Must run after show(). When the primary button is hidden, the secondary button is given
	 * full-width FlexboxLayout params. The SDK check guards setBackground, which needs JELLY_BEAN
	 * or later.
	 */
	@SuppressLint("NewApi")
	public void styleSecondaryButton() {

        View v0 = getSecondaryButtonView();
        if (v0 == null)
            return;

        TextView tv = getSecondaryTextView();
        if (tv == null)
            return;

		if (getPrimaryButtonView().getVisibility() == View.GONE) {
		    FlexboxLayout.LayoutParams lpn = new FlexboxLayout.LayoutParams(
		    		FlexboxLayout.LayoutParams.MATCH_PARENT,
		    		FlexboxLayout.LayoutParams.WRAP_CONTENT);
            v0.setLayoutParams(lpn);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			v0.setBackground(activity.getResources().getDrawable(R.drawable.btn_red_gradient));
			tv.setTextColor(Color.WHITE);
		}

		// The divider is hidden whether or not the primary button is shown.
		binding.buttonDivider.setVisibility(View.GONE);
	}

	public AlertDialogR5(Activity activity, @DrawableRes int iconRes, String title, String message, String buttonText) {
		this(activity, iconRes, title, message, buttonText, null, Style.DEFAULT);
	}

	public AlertDialogR5(Activity activity, @DrawableRes int iconRes, String title, String message, String buttonText, String secondaryButtonText) {
		this(activity, iconRes, title, message, buttonText, secondaryButtonText, Style.DEFAULT);
	}

	public AlertDialogR5(Activity activity, @DrawableRes int iconRes, String title, String message, String buttonText, String secondaryButtonText, Style style) {
		this.activity = activity;
		this.iconRes = iconRes;
		this.title = title;
		this.message = message;
		this.buttonText = buttonText;
		this.secondaryButtonText = secondaryButtonText;
        this.style = style;
	}

    /**
     * The argument is converted from dp to pixels, and only the DEFAULT style container receives
     * the padding.
     */
    public void setTopPadding(int topPixels) {

        binding.defaultContainer.setPadding(0, AppUtils.dpToPx(activity, topPixels), 0, 0);
    }

    public void setPrimaryClickListener(View.OnClickListener onClickListener) {

        View v0 = getPrimaryButtonView();
        if (v0 == null)
            return;
        v0.setOnClickListener(onClickListener);
    }

    public void setSecondaryClickListener(View.OnClickListener onClickListener) {

        if (binding == null)
            return;

        View v0 = getSecondaryButtonView();
        if (v0 == null)
            return;
        v0.setOnClickListener(onClickListener);
    }
}
