/*
 * Login and onboarding screen that decides where a user goes after signing in. onCreate builds the
 * layout and starts a remote config fetch, whose callback fills a swipeable welcome pager or a
 * single generic screen. If a user is signed in at start, or signs in through the sign-in buttons,
 * the view model loads the account. When that account has a phone number, three database reads
 * run, and the last answer routes the user to TaxiActivity or AskExtraUserDataActivity. Screen
 * tracking reads sliderIndex and sliderTypes and does nothing until the remote config callback has
 * set sliderReady.
 */
package pe.velsatro.android.ui.logInWithExtraData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import toast.ToastUtils;

import pe.velsatro.android.R;
import pe.velsatro.android.api.cloudfunctions.Response;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.taxi.TaxiActivity;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.util.ConfigUtil;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.util.ScreenParamsProvider;
import pe.velsatro.android.vo.Resource;
import pe.velsatro.android.vo.Status;
import pe.velsatro.android.vo.analytics.ScreenParameters;
import pe.velsatro.android.vo.firebase.AccountKit;
import pe.velsatro.android.vo.remoteconfig.login.GenericScreenParams;
import pe.velsatro.android.vo.remoteconfig.login.SliderScreenType;

import repository.ExtraDataRepository;
import json.GsonProvider;
import features.FeatureFlags;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import logging.Logger;
import bindings.LoginMainBinding2;
import callbacks.ArpuMapCallbacks;

public class CheckUsuExtraDataActivity extends BaseActivity implements ArpuMapCallbacks {


    /**
     * Factory used once in onCreate to obtain the LoginViewModel; it must be injected before
     * onCreate reaches that call.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    LoginViewModel viewModel;
    /**
     * Only handed to TaxiActivity.startWithTrip when all three extra-data reads come back
     * non-empty.
     */
    @Inject
    ExtraDataRepository tripRepository;
    private FirebaseRemoteConfig remoteConfig;
    private Gson gson;
    private String userName;
    private LoginMainBinding2 binding;
    /**
     * Each of the three reads has its own state: 0 means no answer yet, and the value is reset to
     * 0 at the start of every round in checkUserData.
     */
    private AtomicInteger firstCheckState = new AtomicInteger(0);
    private AtomicInteger secondCheckState = new AtomicInteger(0);
    private AtomicInteger thirdCheckState = new AtomicInteger(0);
    /**
     * sliderTypes and sliderParams are filled together, so pager page i shows sliderParams.get(i)
     * and is tracked under sliderTypes.get(i).
     */
    private List<SliderScreenType> sliderTypes;
    private List<GenericScreenParams> sliderParams;
    /**
     * -1 means no slider page applies, either the generic screen is shown or every slider page was
     * disabled; otherwise it is the selected pager page.
     */
    private int sliderIndex = -1;
    /**
     * Stays false until the remote config callback runs, so trackScreen calls from onResume before
     * that log nothing.
     */
    private AtomicBoolean sliderReady = new AtomicBoolean(false);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_main);
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LoginViewModel.class);
        gson = GsonProvider.get(this);
        userName = ScreenParamsProvider.getUserName(AuthHelper.getCurrentUser());
        // The pager stays hidden unless the remote config later selects the slider layout.
        binding.viewPager.setVisibility(View.GONE);
        // The callback rebuilds the screen once config values are available; the returned instance
        // is read right away by setupLoginButton.
        remoteConfig = ConfigUtil.fetchRemoteConfig(this::onRemoteConfigUpdated);
        // Must come after remoteConfig is assigned, because setupLoginButton passes it to
        // showGenericScreen.
        setupLoginButton();
        AppInitializer.init(this);
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);
        showLoading(false);
        setupClickListeners();
        observeViewModel();
        // A user already signed in skips the sign-in UI; the account result then drives navigation
        // through handlePhoneResource.
        String uuid = AuthHelper.getUserId();
        if (uuid != null) {
            AppInitializer.syncData();
            viewModel.loadAccount(uuid);
        }
    }

    /**
     * The screen is rebuilt whether or not new values were activated, so cached config values are
     * still applied.
     */
    private void onRemoteConfigUpdated(boolean activated) {
        setupSliderScreen();
    }

    private void setupSliderScreen() {
        sliderReady.set(true);
        // Remote config keys differ by sign-in state, e.g. "r5_login_type_con_user_id" for a
        // signed-in user.
        String suffix = AuthHelper.getCurrentUser() == null ? "_sin_user_id" : "_con_user_id";
        binding.loginButton.setText(remoteConfig.getString("r5_login_button_text" + suffix));
        // Any value other than "slider", including a missing key, falls through to the generic
        // screen.
        if (remoteConfig.getString("r5_login_type" + suffix).equals("slider")) {
            binding.viewPager.setVisibility(View.VISIBLE);
            List<SliderScreenType> types = new ArrayList<>(5);
            types.add(SliderScreenType.bienvenida);
            types.add(SliderScreenType.tiemporeal);
            types.add(SliderScreenType.taxis);
            types.add(SliderScreenType.reportes);
            // The fifth page is only offered when the alarm feature flag is on; otherwise at most
            // four candidates exist.
            if (FeatureFlags.isAlarmEnabled())
                types.add(SliderScreenType.alarma);
            sliderTypes = new ArrayList<>(5);
            sliderParams = new ArrayList<>(5);
            for (SliderScreenType type : types) {
                String paramString = ScreenParamsProvider.getSliderParams(type, remoteConfig);
                GenericScreenParams param = null;
                if (paramString != null)
                    try {
                        param = gson.fromJson(paramString, GenericScreenParams.class);
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                // A page is kept only if its JSON parsed and its enable flag is true. For example,
                // with taxis disabled, pages 0 to 3 are bienvenida, tiemporeal, reportes and
                // alarma.
                if (param != null && param.enable) {
                    param.title = SafeStrings.orEmpty(param.title).replace("__user", userName);
                    param.body = SafeStrings.orEmpty(param.body).replace("__user", userName);
                    sliderTypes.add(type);
                    sliderParams.add(param);
                }
            }
            // Starts on page 0 when at least one page survived, so the first screen is tracked
            // before any swipe.
            sliderIndex = sliderTypes.isEmpty() ? -1 : 0;
            trackScreen();
            // At most five pages exist, so a limit of 7 keeps every page alive while swiping.
            binding.viewPager.setOffscreenPageLimit(7);
            binding.viewPager.setAdapter(new LoginSliderAdapter(this, sliderParams));

            // Only page selection changes state: it moves sliderIndex and logs the new screen.
            ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            binding.viewPager.getCurrentItem();
                            break;
                    }
                }

                @Override
                public void onPageSelected(int pos) {
                    sliderIndex = pos;
                    trackScreen();
                }
            };

            binding.viewPager.addOnPageChangeListener(pageListener);
            // Runs after the pager is laid out and triggers the idle branch of the listener once.
            binding.viewPager.post(new Runnable() {
                               @Override
                               public void run() {
                                   pageListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                               }
                           }
            );
        } else {
            // sliderIndex stays -1 here, so the screen is tracked as "s_signUp_begin".
            trackScreen();
            showGenericScreen(remoteConfig);
        }
    }

    /**
     * A missing key or unparsable JSON falls back to an empty GenericScreenParams, so the image
     * preload below still gets an object to read.
     */
    private void showGenericScreen(FirebaseRemoteConfig remoteConfig) {
        String paramString = ScreenParamsProvider.getGenericParams(remoteConfig);
        GenericScreenParams params = null;
        if (paramString != null)
            try {
                params = gson.fromJson(paramString, GenericScreenParams.class);
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        if (params == null)
            params = new GenericScreenParams();
        // "__user" in the title and body is replaced with the signed-in user's name, matching the
        // slider pages.
        params.title = SafeStrings.orEmpty(params.title).replace("__user", userName);
        params.body = SafeStrings.orEmpty(params.body).replace("__user", userName);
        ConfigUtil.preloadImage(params.imageUrl, this);
    }

    /**
     * Both setScreen values come from buildScreenParameters, so the result depends on sliderIndex
     * at the moment of the call.
     */
    private void trackScreen() {
        if (!sliderReady.get())
            return;
        ScreenParameters params = buildScreenParameters();
        setScreen(params.name, params.process, params.sub_process);
    }

    /**
     * The name is built from the current page type. For example, sliderIndex 2 with all pages
     * enabled gives "s_signUp_begin_taxis", and -1 gives "s_signUp_begin".
     */
    private ScreenParameters buildScreenParameters() {
        ScreenParameters params = new ScreenParameters();
        if (sliderIndex == -1) {
            params.name = "s_signUp_begin";
            params.process = "p_signUp";
            params.sub_process = "";
        } else {
            params.name = "s_signUp_begin_" + sliderTypes.get(sliderIndex).name();
            params.process = "p_signUp";
            params.sub_process = "";
        }
        return params;
    }

    private void setupClickListeners() {
        binding.signUpButton.setOnClickListener(this::onSignUpClick);
        binding.loginButton.setOnClickListener(this::onLoginClick);
    }

    /**
     * This text is set before config arrives; setupSliderScreen later overwrites it with the
     * config value.
     */
    private void setupLoginButton() {
        if (AuthHelper.getCurrentUser() != null) {
            binding.loginButton.setText("Iniciar Sesión");
        } else {
            binding.loginButton.setText("Crear Cuenta");
        }
        // Reads whatever config values the instance holds at this point, which may still be
        // defaults before the fetch completes.
        showGenericScreen(remoteConfig);
    }

    /**
     * Starts three independent single-shot reads for the current user; each callback records its
     * answer and then calls navigateAfterChecks.
     */
    private void checkUserData() {
        String uid = AuthHelper.getUserId();
        // A new round of reads: answers of an earlier round must not count.
        firstCheckState.set(0);
        secondCheckState.set(0);
        thirdCheckState.set(0);
        AppInitializer.getFirstExtraDataRef(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String result = dataSnapshot.getValue(String.class);
                // The state is set to 1 before the emptiness test, so an answered read never stays
                // at 0. A null or "" value ends at 1, any other text at 2.
                firstCheckState.set(1);
                if (!TextUtils.isEmpty(result))
                    firstCheckState.set(2);
                navigateAfterChecks();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        AppInitializer.getSecondExtraDataRef(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String result = dataSnapshot.getValue(String.class);
                secondCheckState.set(1);
                if (!TextUtils.isEmpty(result))
                    secondCheckState.set(2);
                navigateAfterChecks();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        AppInitializer.getThirdExtraDataRef(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String result = dataSnapshot.getValue(String.class);
                thirdCheckState.set(1);
                if (!TextUtils.isEmpty(result))
                    thirdCheckState.set(2);
                navigateAfterChecks();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    // Acts only once all three lookups have answered (1 = empty, 2 = present).
    private void navigateAfterChecks() {
        // Every callback reaches this guard, and only the last of the three reads to answer gets
        // past it.
        if (firstCheckState.get() <= 0 || secondCheckState.get() <= 0 || thirdCheckState.get() <= 0)
            return;

        // The flag defaults to true and is only cleared by the login button, so until then a
        // completed check just hides the spinner and stays on this screen.
        if (isFirstTimeAfterUpdate(getApplication())) {
            showLoading(false);
        } else {
            // For example, answers "a", "", "b" give states 2, 1, 2, so the user is sent to
            // AskExtraUserDataActivity. Only 2, 2, 2 opens the taxi screen.
            if (firstCheckState.get() == 2 && secondCheckState.get() == 2 && thirdCheckState.get() == 2) {
                TaxiActivity.startWithTrip(this, tripRepository);
                finish();
            } else {
                Intent intent3 = new Intent(this, AskExtraUserDataActivity.class);
                startActivity(intent3);
                finish();
            }
        }
    }

    /**
     * The phone registration result goes to handleUserResource, and the account result goes to
     * handlePhoneResource.
     */
    private void observeViewModel() {
        viewModel.getPhoneRegistration().observe(this, this::handleUserResource);
        viewModel.getAccount().observe(this, this::handlePhoneResource);
    }

    /**
     * A LOADING status shows the spinner; a SUCCESS or any other status clears the registering
     * flag.
     */
    private void handleUserResource(Resource<Response> resource) {
        if (resource == null)
            return;
        if (resource.status.equals(Status.LOADING)) {
            showLoading(true);
        } else if (resource.status.equals(Status.SUCCESS)) {
            viewModel.setRegistering(false);
            if (resource.data == null) {
                return;
            } else if ("OK".equals(resource.data.status)) {
                viewModel.setRegistered(true);
                AppInitializer.syncData();
                // After a successful registration, UserDataLoader reloads the account 500 ms
                // later, so handlePhoneResource runs again and can start checkUserData.
                new Handler().postDelayed(new UserDataLoader(this), 500);
            } else if ("PHONE_ALREADY_REGISTERED_BY_OTHER_ACCOUNT".equals(resource.data.status)) {
                showLoading(false);
                ToastUtils.show("Este número ya ha sido usado por otra cuenta.", getApplicationContext());
                // A phone number taken by another account signs the user out, and onSessionClosed
                // shows the notice.
                AuthHelper.signOut(this, this::onSessionClosed);
            }
        } else {
            viewModel.setRegistering(false);
            showLoading(false);
        }
    }


    /**
     * A non-empty phone number on the loaded account is what starts the three extra-data checks.
     */
    private void handlePhoneResource(Resource<AccountKit> resource) {
        if (resource == null)
            return;
        if (resource.status.equals(Status.LOADING)) {
            showLoading(true);
        } else if (resource.status.equals(Status.SUCCESS)) {
            AccountKit accountKitData = resource.data;
            if (accountKitData != null && accountKitData.getPhone() != null && !TextUtils.isEmpty(resource.data.getPhone().getNumber())) {
                Logger.log("Phone number found on db");
                checkUserData();
            } else {
                showLoading(false);
                // The notice is skipped while the view model reports a verification in progress or
                // already done.
                if (!viewModel.isVerifying() && !viewModel.isVerified()) {
                    Logger.log("Phone number not found on db");
                    ToastUtils.show("Falta implementar un reemplazo de AccountKit", this);
                }
            }
        } else {
            showLoading(false);
        }
    }

    private RotateAnimation loadingAnimation;

    /**
     * Each show call creates a new rotation of one full turn per second around the image centre,
     * repeating forever. Hide cancels only the latest animation.
     */
    private void showLoading(boolean show) {
        if (show) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            loadingAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnimation.setDuration(1000);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
            loadingAnimation.setFillAfter(false);
            binding.loadingImage.setAnimation(loadingAnimation);
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            if (loadingAnimation != null)
                loadingAnimation.cancel();
        }
    }

    /**
     * An existing Firebase user goes straight to onSignInSuccess; otherwise the sign-in UI result
     * comes back through onActivityResult with RC_SIGN_IN.
     */
    private void startSignIn() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            onSignInSuccess();
        } else {
            // The sign-in UI offers email (with a required name), Google and Facebook, plus the
            // terms-of-service link, theme and logo from resources.
            startActivityForResult(
                    AuthUI.getInstance()
                            .createSignInIntentBuilder()
                            .setIsSmartLockEnabled(true, true)
                            .setAvailableProviders(Arrays.asList(
                                    new AuthUI.IdpConfig.EmailBuilder()
                                            .setRequireName(true)
                                            .build(),
                                    new AuthUI.IdpConfig.GoogleBuilder().build(),
                                    new AuthUI.IdpConfig.FacebookBuilder().build())
                            )
                            .setTosUrl(getApplicationContext().getResources().getString(R.string.terms_of_service_url))
                            .setTheme(R.style.MyTheme)
                            .setLogo(R.drawable.logo)
                            .build(),
                    RC_SIGN_IN);
        }
    }

    /**
     * Request code matched in onActivityResult to recognise the sign-in UI result.
     */
    private static final int RC_SIGN_IN = 101;
    private BaseActivity activity = this;

    private void onSignUpClick(View view) {
        startSignIn();
    }

    private void onLoginClick(View view) {
        // Clearing this flag is what later lets navigateAfterChecks leave this screen; the sign-up
        // button does not clear it.
        setFirstTimeFlag(getApplicationContext(), false);
        logEvent("btn", "btn_begin");
        buildScreenParameters();
        startSignIn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored here.
        if (requestCode == RC_SIGN_IN) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            // On success, app instance data is sent and then the same account-loading path as for
            // an already signed-in user runs.
            if (resultCode == RESULT_OK) {
                sendAppInstanceInfo();
                onSignInSuccess();
                return;
            } else {
                // With no response no message is shown. Error code 10 shows one message; code 20
                // and any other code show a generic message and log an error.
                if (response == null) {
                    return;
                } else if (response.getErrorCode() == 10) {
                    ToastUtils.show("Error de red", getApplicationContext());
                } else if (response.getErrorCode() == 20) {
                    ToastUtils.show("Error desconocido", getApplicationContext());
                    Logger.error("Unknown error received from firebase login");
                } else {
                    ToastUtils.show("Error desconocido", getApplicationContext());
                    Logger.error("Unknown sign-in response");
                }
                return;
            }
        }
    }

    /**
     * Reading the extra with a false default means a missing intent or missing extra both block
     * going back.
     */
    private boolean isBackPressAllowed() {
        Intent intent = getIntent();
        if (intent == null)
            return false;
        return intent.getBooleanExtra("BackPressAllowed", false);
    }

    @Override
    public void onBackPressed() {
        AnalyticsLogger.logBackPressed(FirebaseAnalytics.getInstance(this), "");
        // super.onBackPressed is never called, so back only closes the screen when the caller set
        // "BackPressAllowed" to true.
        if (isBackPressAllowed()) {
            finish();
        }
    }

    private void onSignInSuccess() {
        // Goes on as for a user already signed in when the screen opened.
        String uuid = AuthHelper.getUserId();
        if (uuid != null) {
            AppInitializer.syncData();
            viewModel.loadAccount(uuid);
        }
    }

    /**
     * commit writes synchronously, so the value is stored before navigateAfterChecks reads it
     * later.
     */
    public static void setFirstTimeFlag(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(
                "FirstOnBoarding", Context.MODE_PRIVATE).edit();
        editor.putBoolean("PK_FIRST_TIME_IN_LOGIN_AFTER_UPDATE_FROM_R3", value);
        editor.commit();
    }

    /**
     * A missing key reads as true, so a user who has never pressed the login button counts as
     * first time.
     */
    public static boolean isFirstTimeAfterUpdate(Context context) {
        return context.getApplicationContext().getSharedPreferences(
                "FirstOnBoarding", Context.MODE_PRIVATE).getBoolean(
                "PK_FIRST_TIME_IN_LOGIN_AFTER_UPDATE_FROM_R3", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the current screen again on every resume once the config callback has run.
        trackScreen();
    }

    /**
     * Passed to AuthHelper.signOut when another account already uses the phone number.
     */
    private void onSessionClosed() {
        ToastUtils.show("Sesion cerrada", getApplicationContext());
    }
}
