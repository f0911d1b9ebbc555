// Stand-in for the tutorial-spotlight library's Spotlight (the app names it q5.h_2: v = with(activity), p = overlay colour resource, n = duration in ms, q = targets, m = close on touch outside, o = state listener, s = start). It shows nothing: s() logs each target's text, then calls the listener's a() (started) on the main looper and b() (ended) once every target's time is up, as the library does when its targets are dismissed. A run reads back getTargets() and h_2.getLastStarted().
package q5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import s5.c_2;

public class h_2 {
    private static h_2 lastStarted;

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int overlayColorRes;
    private long duration = 1000L;
    private final List<c_2> targets = new ArrayList<>();
    private boolean closedOnTouchedOutside;
    private g_2 listener;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 v(Activity activity) {
        return new h_2(activity);
    }

    public h_2 p(int overlayColorRes) {
        this.overlayColorRes = overlayColorRes;
        return this;
    }

    public h_2 n(long duration) {
        this.duration = duration;
        return this;
    }

    public h_2 q(List<? extends c_2> targets) {
        this.targets.clear();
        this.targets.addAll(targets);
        return this;
    }

    public h_2 m(boolean closedOnTouchedOutside) {
        this.closedOnTouchedOutside = closedOnTouchedOutside;
        return this;
    }

    public h_2 o(g_2 listener) {
        this.listener = listener;
        return this;
    }

    public void s() {
        lastStarted = this;
        for (c_2 target : targets) {
            Log.i("Spotlight", "target: " + target.getTitle() + " / " + target.getDescription());
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
        mainHandler.postDelayed(() -> {
            if (listener != null) {
                listener.b();
            }
        }, duration * Math.max(1, targets.size()));
    }

    public Activity getActivity() {
        return activity;
    }

    public int getOverlayColorRes() {
        return overlayColorRes;
    }

    public long getDuration() {
        return duration;
    }

    public List<c_2> getTargets() {
        return Collections.unmodifiableList(targets);
    }

    public boolean isClosedOnTouchedOutside() {
        return closedOnTouchedOutside;
    }

    /** The spotlight started last in this process, or null. */
    public static h_2 getLastStarted() {
        return lastStarted;
    }
}
