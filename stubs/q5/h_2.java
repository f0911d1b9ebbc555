// Stand-in for the tutorial-spotlight library's Spotlight (the app names it q5.h_2: v = with(activity), p = overlay colour resource, n = duration in ms, q = targets, m = close on touch outside, o = state listener, s = start). It shows nothing: s() logs each target's text, then calls the listener's a() (started) on the main looper and b() (ended) once every target's time is up, as the library does when its targets are dismissed.
package q5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import s5.c_2;

public class h_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long duration = 1000L;
    private final List<c_2> targets = new ArrayList<>();
    private g_2 listener;

    private h_2() {
    }

    public static h_2 v(Activity activity) {
        return new h_2();
    }

    /**
     * The colour is ignored here; the library paints the overlay with it.
     */
    public h_2 p(int overlayColorRes) {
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

    /**
     * The flag is ignored here, so a touch never ends the spotlight early; the library closes it
     * on a touch outside when this is true.
     */
    public h_2 m(boolean closedOnTouchedOutside) {
        return this;
    }

    public h_2 o(g_2 listener) {
        this.listener = listener;
        return this;
    }

    public void s() {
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
}
