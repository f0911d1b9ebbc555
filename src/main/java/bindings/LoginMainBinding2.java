/*
 * Holds the login screen's pager, login and sign-up buttons and loading overlay views, all
 * resolved from the root once when the binding is constructed.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.login_main; the views are found by id from the root.
 */
public class LoginMainBinding2 extends ViewDataBinding {

    public final ViewPager viewPager;
    public final TextView loginButton;
    public final View signUpButton;
    public final View loadingLayout;
    public final ImageView loadingImage;

    public LoginMainBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewPager = root.findViewById(R.id.viewPager);
        // loginButton is typed TextView, so the view at R.id.loginButton must be a TextView or a
        // subclass, or this assignment throws ClassCastException.
        loginButton = root.findViewById(R.id.loginButton);
        signUpButton = root.findViewById(R.id.signUpButton);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        loadingImage = root.findViewById(R.id.loadingImage);
    }
}
