/*
 * Shows sign-in choices and, once a user exists, moves on to the screen named by the NextActivity
 * extra. onCreate wires three buttons and reads the ad setup from remote config. Two of the
 * buttons open the FirebaseUI sign-in flow with different logos, and the third skips sign-in. A
 * finished sign-in comes back through onActivityResult, and onStart catches a user who is already
 * signed in. Both of those paths, like the skip link, call showLoaderAndNavigate and then finish,
 * and the loader dialog is kept in a field so onDestroy can dismiss it.
 */
package pe.velsatro.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Arrays;

import json.GsonProvider;
import logging.Logger;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.report.card.ReportCardActivity;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.ConfigUtil;
import pe.velsatro.android.vo.remoteconfig.login.AdLoginLoaderWhenUserNotLoggedIn;

public class LogInActivity extends AppCompatActivity {

	private Button signInButton;
	private Button logInButton;
	private TextView goToAppView;

	/**
	 * Created anew on each showLoaderAndNavigate call and held here only so onDestroy can dismiss
	 * one that is still showing after finish().
	 */
	private AlertDialog loaderDialog;
	private FirebaseRemoteConfig remoteConfig;
	/**
	 * Never null after onCreate, because parseAdLoginConfig falls back to a default instance;
	 * showLoaderAndNavigate reads its enable flag directly.
	 */
	private AdLoginLoaderWhenUserNotLoggedIn adLoginConfig;

	/**
	 * Reads the admob_login_screen string and parses it with Gson. An empty string, a null parse
	 * result or a parse exception all leave the default-constructed object in place, with the
	 * exception sent to Crashlytics, so callers never get null.
	 */
	private AdLoginLoaderWhenUserNotLoggedIn parseAdLoginConfig(FirebaseRemoteConfig remoteConfig) {
		//uso de gson:
		String conf = remoteConfig.getString("admob_login_screen");
		AdLoginLoaderWhenUserNotLoggedIn adLoginConfig = new AdLoginLoaderWhenUserNotLoggedIn();
		Gson gson = GsonProvider.get(this);
		if(!TextUtils.isEmpty(conf)) {
			try {
				AdLoginLoaderWhenUserNotLoggedIn conf2 = gson.fromJson(conf, AdLoginLoaderWhenUserNotLoggedIn.class);
				if(conf2!=null) adLoginConfig = conf2;
			}catch (Exception e){
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
		return adLoginConfig;
	}


	/**
	 * Back is honoured only when the launching intent carries BackPressAllowed=true; a missing
	 * intent or extra counts as false.
	 */
	private boolean isBackPressAllowed(){
		Intent intent = getIntent();
		if(intent!=null){
			return intent.getBooleanExtra("BackPressAllowed", false);
		}else return false;
	}


	/**
	 * Shows a non-cancelable loader dialog, then starts the activity named by the NextActivity
	 * extra. Callers call finish() right after, so the dialog stays up until onDestroy dismisses
	 * it; it is dismissed here only when the extra is missing or not recognised. Example:
	 * NextActivity="Favorites" starts FavoritesActivity, while NextActivity="Home" only dismisses
	 * the dialog.
	 */
	private void showLoaderAndNavigate(boolean isCalledFromLoginResult) {
		LayoutInflater layoutInflater = getLayoutInflater();
		View popupInputDialogView = layoutInflater.inflate(R.layout.r3_advertising_loader, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(popupInputDialogView);

		ProgressBar progressBar1 = (ProgressBar) popupInputDialogView.findViewById(R.id.progressBar1);
		progressBar1.setIndeterminate(true);
		ProgressBar progressBar2 = (ProgressBar) popupInputDialogView.findViewById(R.id.progressBar2);
		progressBar2.setIndeterminate(true);

		boolean isAdsEnabled = adLoginConfig.enable;
		// The ad container is cleared only on the skip-login path with ads enabled; after a
		// sign-in result it is left as inflated.
		if(!isCalledFromLoginResult && isAdsEnabled){
			FrameLayout adContainerView = (FrameLayout) popupInputDialogView.findViewById(R.id.flContentImage);
			adContainerView.removeAllViews();

		}

		TextView loader = (TextView) popupInputDialogView.findViewById(R.id.tvLoader);
		loader.setText("");

		loaderDialog = alertDialogBuilder.create();
		loaderDialog.setCancelable(false);
		// A failure to show the dialog is only logged, so the navigation below still happens.
		try {
			loaderDialog.show();
		}catch (Exception e){
			Logger.logException(e);
		}

		String extra_key = "NextActivity";
		Intent intent = getIntent();
		String nextActivity = null;
		if(intent!=null) nextActivity = intent.getStringExtra(extra_key);

		if(nextActivity!=null)
			switch (nextActivity){
				case "NEXT_ACTIVITY_REPORTR7":
					Intent rpt = new Intent(LogInActivity.this, pe.velsatro.android.ui.report.ReportActivity.class);
					startActivity(rpt);
					break;
				case "NEXT_ACTIVITY_REPORT_CARD_R7":
					Intent rptcard = new Intent(LogInActivity.this, ReportCardActivity.class);
					startActivity(rptcard);
					break;
				case  "ReportApp":
					Intent reportAppActivity = new Intent(LogInActivity.this, ReportAppActivity.class);
					startActivity(reportAppActivity);
					break;
				case  "ReportTransport":
					Intent reportTransportActivity = new Intent(LogInActivity.this, ReportTransportActivity.class);
					startActivity(reportTransportActivity);
					break;
				case  "Favorites":
					Intent favoritesActivity = new Intent(LogInActivity.this, FavoritesActivity.class);
					startActivity(favoritesActivity);
					break;
				case  "MyActivity":
					Intent myActivity = new Intent(LogInActivity.this, MyActivity.class);
					startActivity(myActivity);
					break;
				case  "Contribute":
					Intent contributeActivity = new Intent(LogInActivity.this, ContributeActivity.class);
					startActivity(contributeActivity);
					break;
				default:
					loaderDialog.dismiss();
			}
		else loaderDialog.dismiss();
	}

	private void startSignIn(int aLogo){
		// This request code must equal the one checked in onActivityResult, where it is declared
		// again.
		int RC_SIGN_IN = 9001;
		Context appCtx = getApplicationContext();
		startActivityForResult(
				AuthUI.getInstance()
						.createSignInIntentBuilder()
						.setIsSmartLockEnabled(true)
						.setAvailableProviders(Arrays.asList(
								new AuthUI.IdpConfig.EmailBuilder().setRequireName(true).build(),
								new AuthUI.IdpConfig.GoogleBuilder().build(),
								new AuthUI.IdpConfig.FacebookBuilder().build()))
						.setTosUrl(appCtx.getResources().getString(R.string.terms_of_service_url))
						.setTheme(R.style.MyTheme)
						.setLogo(aLogo)
						.build(),
				RC_SIGN_IN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Same value as in startSignIn; other request codes and non-OK results are ignored, which
		// leaves this screen open.
		int RC_SIGN_IN = 9001;
		if (requestCode == RC_SIGN_IN) {
			if (resultCode == RESULT_OK) {
				BaseActivity.collectAppInstanceInfo(LogInActivity.this);
				// onStart runs before this result and has already moved on when it saw the new user.
				if (isFinishing()) return;

				showLoaderAndNavigate(true);
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		AnalyticsLogger.logBackPressed(FirebaseAnalytics.getInstance(this), "");
		// super.onBackPressed is not called, so without permission a back press only logs the
		// event and the screen stays.
		if(isBackPressAllowed()) finish();
	}




	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r3_login_signin);

		signInButton = (Button) findViewById(R.id.btnGoToSignIn);
		logInButton = (Button) findViewById(R.id.btnGoToLogIn);
		goToAppView = (TextView) findViewById(R.id.btnGoToApp);

		signInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two sign-in buttons differ only in the logo value passed to the sign-in
				// flow.
				startSignIn(-1);
			}
		});
		logInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSignIn(R.drawable.balmartui_velsatro_main_logo);
			}
		});

		goToAppView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Skips sign-in; the false flag lets showLoaderAndNavigate clear the ad container.
				showLoaderAndNavigate(false);
				finish();
			}
		});

		// the "go to app" link is only kept when the caller allows skipping the login
		boolean allowGoTo = true;
		Intent intent = getIntent();
		if(intent!=null){
			allowGoTo = intent.getBooleanExtra("AvoidLogin", false);
		}
		if(!allowGoTo) goToAppView.setVisibility(View.GONE);

		TMApp tmApp = (TMApp) getApplication();
		// The ad config must be parsed before any path reaches showLoaderAndNavigate, which reads
		// adLoginConfig.enable.
		remoteConfig = ConfigUtil.getRemoteConfig();
		//load remote config:
		adLoginConfig = parseAdLoginConfig(remoteConfig);
		boolean enable = adLoginConfig.enable;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the loader left up by showLoaderAndNavigate from outliving the
		// finished activity.
		if(loaderDialog!=null && loaderDialog.isShowing()) loaderDialog.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every start, so a user who is already signed in never sees the buttons: the
		// screen navigates and finishes at once.
		if(AppInitializer.getCurrentUser()!=null){
			showLoaderAndNavigate(true);
			finish();
		}

	}
}
