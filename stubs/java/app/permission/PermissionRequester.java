/*
 * Stand-in for the permission library the app was written against (package app.permission), which
 * no registry here serves; written for this app, not the real library. It works through the
 * framework's permission calls.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for runtime permissions and calls the handler once they are all granted. */
public class PermissionRequester {

    private static final int REQUEST_CODE = 6001;

    /** The dialogs' titles. */
    public static class MPermissions {
        public String infoTitle;
        public String warningTitle;
    }

    /**
     * Calls handler.onGranted() at once when every permission is granted. Otherwise a dialog
     * titled infoTitle shows the rationale, and its OK asks for the permissions; when the activity
     * resumes after the request, onGranted() follows if all were allowed, else a dialog titled
     * warningTitle says they were denied.
     */
    public static void check(final Activity activity, final String[] permissions, String rationale,
                             final MPermissions options, final PermissionHandler handler) {
        if (allGranted(activity, permissions)) {
            handler.onGranted();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(options.infoTitle)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The activity does not forward onRequestPermissionsResult, so the answer is
                    // read when the activity comes back to the front.
                    activity.getApplication().registerActivityLifecycleCallbacks(
                            new ResultWatcher(activity, permissions, options, handler));
                    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                })
                .show();
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Reads the request's outcome on the activity's next resume. */
    private static class ResultWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final String[] permissions;
        private final MPermissions options;
        private final PermissionHandler handler;

        ResultWatcher(Activity activity, String[] permissions, MPermissions options, PermissionHandler handler) {
            this.activity = activity;
            this.permissions = permissions;
            this.options = options;
            this.handler = handler;
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed != activity) {
                return;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (allGranted(activity, permissions)) {
                handler.onGranted();
            } else {
                new AlertDialog.Builder(activity)
                        .setTitle(options.warningTitle)
                        .setMessage("The permissions were denied.")
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityPaused(Activity paused) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
