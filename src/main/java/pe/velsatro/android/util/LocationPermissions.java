/*
 * hasPermission accepts fine or coarse location. requestPermission runs the action at once when
 * either is granted. A plain Activity only gets the system request, and nothing here handles its
 * answer. A FragmentActivity gets a view-less RequestFragment, found or added by tag, which holds
 * the callbacks and two flags for as long as it lives. The flags make the rationale and the
 * refusal report happen at most once per fragment. The system then delivers the answer to that
 * fragment, which runs the saved action or reports the refusal.
 */
package pe.velsatro.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The location permission: whether it is granted, and running an action once it is (asking the
 * user first when needed). The answer comes back to a small fragment that the request adds to
 * the screen.
 */
public class LocationPermissions {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String FRAGMENT_TAG = "LocationPermissions";
    /**
     * Results with any other code reaching the fragment are ignored.
     */
    private static final int REQUEST_CODE = 7301;

    /** What to run once the permission is granted. */
    public interface RequestAction {
        void run();
    }

    /** Called when the user should be told why the permission is needed. */
    public interface RationaleCallback {
        void onRationale();
    }

    /** Called when the user refused the permission. */
    public interface PermissionCallback {
        void onPermissionResult();
    }

    public static boolean hasPermission(Context context) {
        // Coarse alone counts as granted.
        return ContextCompat.checkSelfPermission(context, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs the action at once when the permission is granted, else after the user grants it. */
    public static void runWithPermission(Activity activity, RequestAction action) {
        // Without a rationale or refusal callback, a refusal is silent and the action simply never
        // runs.
        requestPermission(activity, action, null, null);
    }

    /** Asks for the permission (if not granted yet) with nothing to run afterwards. */
    public static void requestPermission(Activity activity, RequestAction action) {
        requestPermission(activity, action, null, null);
    }

    /**
     * Runs onGranted when the permission is granted; else, the first time the system advises it,
     * lets rationale explain (which asks again), else asks the user. A refusal is reported to
     * onDenied once per screen.
     */
    public static void requestPermission(Activity activity, RequestAction onGranted, RationaleCallback rationale, PermissionCallback onDenied) {
        if (hasPermission(activity)) {
            if (onGranted != null) onGranted.run();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            // The result goes to the activity's own onRequestPermissionsResult, so onGranted and
            // onDenied are never called on this path.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
            return;
        }
        // The fragment is created on first use, so its flags start false for each new screen.
        RequestFragment fragment = RequestFragment.of((FragmentActivity) activity);
        // Only the fine permission is asked about. When the rationale shows, nothing is requested
        // now; the rationale is expected to call requestPermission again, and that call goes
        // straight to the request because rationaleShown is set.
        if (rationale != null && !fragment.rationaleShown
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[0])) {
            fragment.rationaleShown = true;
            rationale.onRationale();
            return;
        }
        fragment.request(onGranted, onDenied);
    }

    /** Receives the user's answer for its screen. */
    public static class RequestFragment extends Fragment {
        /**
         * Package-private so requestPermission can read and set it.
         */
        boolean rationaleShown;
        private boolean deniedReported;
        private RequestAction onGranted;
        private PermissionCallback onDenied;

        static RequestFragment of(FragmentActivity activity) {
            FragmentManager manager = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                // Committed now rather than later so the fragment is attached before request calls
                // requestPermissions on it; the state-loss variant allows this even after the
                // activity saved its state.
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            return fragment;
        }

        void request(RequestAction onGranted, PermissionCallback onDenied) {
            // A second request before the answer overwrites the pending callbacks; only the latest
            // pair ever runs.
            this.onGranted = onGranted;
            this.onDenied = onDenied;
            requestPermissions(PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            boolean granted = false;
            // Granted when any entry is granted, so coarse alone runs the action; an empty array
            // from a cancelled dialog leaves false and counts as a refusal.
            for (int result : grantResults) granted |= result == PackageManager.PERMISSION_GRANTED;
            RequestAction action = onGranted;
            PermissionCallback denied = onDenied;
            // Cleared before running, so a callback that starts a new request keeps the callbacks
            // it just installed.
            onGranted = null;
            onDenied = null;
            if (granted) {
                if (action != null) action.run();
            } else if (denied != null && !deniedReported) {
                // Never reset, so later refusals on the same fragment are not reported.
                deniedReported = true;
                denied.onPermissionResult();
            }
        }
    }
}
