/*
 * Shows the splash screen, can replace the logo with a remotely configured advertisement, and then
 * hands control to the Flutter side. Two conditions must both hold before it moves on. Remote
 * config must have been fetched, and the thread started in onStart must have waited maxWaitMillis
 * or been woken early by a tap or long press. Whichever finishes last calls reportAdView, which
 * logs an analytics event for a shown ad and then calls navigateNext. navigateNext only proceeds
 * while the activity is resumed, and onResume retries it when both conditions were met while the
 * screen was paused.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GestureDetectorCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.FlutterBridge;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.util.ConfigUtil;
import pe.velsatro.android.vo.toflutter.MessageForFlutter;
import pe.velsatro.android.vo.toflutter.Method;

import tracing.TraceFactory;

public class SplashActivity extends AppCompatActivity implements GestureDetector.OnGestureListener {

    private boolean longPressed = false;

    /**
     * The longest the splash waits, in milliseconds, when the user does not touch the screen.
     */
    private static long maxWaitMillis = 600L;

    /**
     * Thread that waits out the splash time; it is also the monitor that touch handlers notify to
     * end the wait early.
     */
    private Thread splashThread;
    private Activity activity = this;

    private GestureDetectorCompat gestureDetector;

    private boolean unusedFlag = false;
    private FirebaseAnalytics analytics;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * True between onResume and onPause; navigateNext does nothing while it is false.
     */
    private boolean resumed = false;

    /**
     * Set by the remote-config callback and the splash thread; reportAdView checks both and
     * continues only when both are true.
     */
    private boolean remoteConfigFetched = false;
    private boolean maxTimeEnded = false;

    private TMApp app;

    static {
        // Lets AppCompat load vector drawables from resources; it runs once when the class is
        // loaded, before any instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set only when an ad is shown; it stays null otherwise, so no ad event is logged.
     */
    private Date adShownTime;
    /**
     * Package-private so that AdClickListener can set it; it chooses the item name of the logged
     * impression.
     */
    boolean adClicked;

    /**
     * Called when the activity is first created.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        Trace onCreateSplash = TraceFactory.startTrace("Splash_oncreate");
        super.onCreate(savedInstanceState);

        FlutterBridge.init(this);
        AppInitializer.init(this);
        BaseActivity.collectAppInstanceInfo(SplashActivity.this);

        setContentView(R.layout.r3_splash);
        app = (TMApp) activity.getApplication();
        analytics = FirebaseAnalytics.getInstance(this);

        ImageView ivImgLogoWithName = (ImageView) findViewById(R.id.ivImgLogoWithName);
        Drawable svgDrawable = UiUtils.loadDrawable(getApplicationContext(), R.drawable.logo_with_name_svg_selector, R.drawable.logo_with_name_svg_off, getClass().getName() + ":onCreate(setImgDrawable to ivImgLogoWithName)");
        if (svgDrawable!=null) ivImgLogoWithName.setImageDrawable(svgDrawable);


        // Starts fetching remote config; onRemoteConfigFetched runs when the fetch finishes.
        remoteConfig =  ConfigUtil.fetchRemoteConfig(this::onRemoteConfigFetched);

        gestureDetector = new GestureDetectorCompat(getApplicationContext(), this);
        TMApp app = (TMApp) this.getApplication();
        onCreateSplash.stop();
    }

    /**
     * Marks remote config as fetched even when the fetch failed, so the splash is never left
     * waiting for it.
     */
    private void onRemoteConfigFetched(boolean success){
            remoteConfigFetched = true;
            Log.i("SplashActivity", "RemoteConfig fetch/activate success?: "+success);
            String advertisingSplashRc = remoteConfig.getString("advertising_splash");
            try {

                // The payload is a JSON array: index 0 is the show flag, indexes 1 to 3 are
                // colors, index 4 is the gradient orientation and index 5 is the image address.
                JSONArray advertisingSplashPayload = new JSONArray(advertisingSplashRc);
                Object showOrNot = advertisingSplashPayload.get(0);
                if(showOrNot.toString().equals("1")){
                    // The logo frame is removed from its parent so the advertisement layout shows
                    // in its place.
                    FrameLayout flLogoSplash = (FrameLayout) findViewById(R.id.flLogoSplash);
                    ((ViewManager) flLogoSplash.getParent()).removeView(flLogoSplash);

                    FrameLayout vContentSplash = (FrameLayout) findViewById(R.id.contentSplash);
                    // Color.parseColor throws IllegalArgumentException on a malformed color, which
                    // the catch below handles.
                    int[] colors = {Color.parseColor(advertisingSplashPayload.get(1).toString()),
                                Color.parseColor(advertisingSplashPayload.get(2).toString()),
                                Color.parseColor(advertisingSplashPayload.get(3).toString())};
                    GradientDrawable splashBackground = new GradientDrawable(  UiUtils.parseGradientOrientation(advertisingSplashPayload.get(4).toString()), colors);
                    splashBackground.setCornerRadius(0f);
                    vContentSplash.setBackgroundDrawable(splashBackground);

                    ImageView imageView = (ImageView) findViewById(R.id.ivAdvertising);
                    imageView.setOnClickListener(new AdClickListener(this));
                    // The display start time; reportAdView later subtracts it to get the viewing
                    // time.
                    adShownTime = new Date();

                    String adUrl = UiUtils.resolveImageUrl(
                            advertisingSplashPayload.get(5).toString(),
                            activity);

                    Glide.with(activity).asBitmap().load(adUrl)
                            .listener(new AdImageLoadListener(this))
                            .into(imageView);
                }
            } catch (JSONException | IllegalArgumentException e) {
                // A malformed payload is only printed, and the splash continues without an ad.
                e.printStackTrace();
            }
            // Runs once the ad (if any) is set up, so its view time is logged.
            reportAdView();
    }

    /**
     * Reached from both the remote-config callback and the splash thread; only the later of the
     * two passes the check below.
     */
    private void reportAdView(){
        boolean ready = maxTimeEnded && remoteConfigFetched ;
        if (!ready) return;
        if(adShownTime!=null){
            // Milliseconds the ad was on screen; for example, shown 1200 ms before this point, the
            // event logs value 1200.0 under ImpressionAndClick if the ad was tapped.
            long timeGivenToAdView = new Date().getTime() - adShownTime.getTime();
            String itemName = !adClicked ? "OnlyImpression" : "ImpressionAndClick";

            Bundle params = new Bundle();
            params.putString("item_category", "SplashAdvertising");
            params.putString("item_name", itemName);
            params.putDouble("value", timeGivenToAdView);
            analytics.logEvent("view_item", params);
        }
        navigateNext();
    }

    private void navigateNext(){
        if(!resumed) return;

        Intent prev = getIntent();
        boolean jumpSplash = prev.getBooleanExtra("FORCE_NO_TEST_MODE", false);
        // Queues a splash navigation message for the Flutter side before launching it, then closes
        // the splash.
        FlutterBridge.pendingMessage = new MessageForFlutter("", Method.SPLASH_NAV_LOGIC);
        FlutterBridge.launch(this);
        finish();
    }

    /**
     * Waking the splash thread ends the wait early; the thread then sets maxTimeEnded as if the
     * time had run out.
     */
    @Override public void onLongPress(MotionEvent arg0) {
        longPressed = true;
        // notify requires holding the same monitor the thread waits on, which is the thread object
        // itself.
        synchronized (splashThread) {
            splashThread.notify();
        }
    }

    @Override protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        resumed = true;
        // Moves on now if the timer and remote config ended while the screen was away.
        if (maxTimeEnded && remoteConfigFetched) navigateNext();
    }

    /**
     * A tap also ends the wait early.
     */
    @Override public boolean onSingleTapUp(MotionEvent arg0) {
        synchronized (splashThread) {
            splashThread.notify();
        }
        return true;
    }

    @Override protected void onStart() {
        Trace onStartSplash = TraceFactory.startTrace("Splash_onstart");
        super.onStart();

        // Starts a new timer only if none is running, so returning to the screen does not start a
        // second one.
        if (splashThread == null || !splashThread.isAlive()) {
            // start the blocking splash thread
            splashThread = new Thread() {

                @Override public void run() {
                    try {
                        synchronized (this) {
                            // Waits until the time runs out or until notify is called from a
                            // touch.
                            wait(maxWaitMillis);
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }finally {
                        // The finally block sets the flag and reports even if the wait is
                        // interrupted.
                        maxTimeEnded = true;
                        Log.i("SplashActivity", "maxTimeEndedOrTouch");
                        reportAdView();
                    }
                }
            };
            splashThread.start();
        }
        onStartSplash.stop();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    /**
     * Touches go to the gesture detector, which calls onSingleTapUp or onLongPress.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override public boolean onDown(MotionEvent arg0) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent arg0,
                           MotionEvent arg1, float arg2, float arg3) {
        return false;
    }

    @Override public void onShowPress(MotionEvent arg0) {
    }

    @Override public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
        return false;
    }

}
