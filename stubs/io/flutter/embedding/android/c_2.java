// Stand-in for Flutter's FlutterActivity (the app names it io.flutter.embedding.android.c_2). The
// Flutter UI can't be drawn here: the screen stays empty, and the host steps that the app overrides
// run where a host runs them: h = getCachedEngineId, k = provideFlutterEngine, l = getInitialRoute,
// u = shouldHandleDeeplinking, x = configureFlutterEngine, n = cleanUpFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class c_2 extends Activity {
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    public static final String EXTRA_INITIAL_ROUTE = "route";

    private FlutterEngine flutterEngine;
    private boolean engineOwned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = h();
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + cachedEngineId + "'");
            }
        } else {
            flutterEngine = k(this);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(this);
                engineOwned = true;
            }
        }
        // The values returned by l() and u() are dropped here; Flutter's host sends the initial
        // route to the engine's navigation channel and acts on the deep-linking flag.
        l();
        u();
        setContentView(new FrameLayout(this));
        x(flutterEngine);
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            n(flutterEngine);
            if (engineOwned) flutterEngine.g();
            flutterEngine = null;
        }
        super.onDestroy();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String h() {
        return getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
    }

    public FlutterEngine k(Context context) {
        return null;
    }

    public String l() {
        return getIntent().hasExtra(EXTRA_INITIAL_ROUTE) ? getIntent().getStringExtra(EXTRA_INITIAL_ROUTE) : null;
    }

    public boolean u() {
        return false;
    }

    public void x(FlutterEngine flutterEngine) {
    }

    public void n(FlutterEngine flutterEngine) {
    }
}
