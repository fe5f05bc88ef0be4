package app.web.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Browser lookups through the PackageManager.
 */
public class BrowserUtils {

    /**
     * Package of the activity that web links go to by default, or null when none handles them.
     */
    public static String getBrowserPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // Only activities with the DEFAULT category count, as for implicit starts; with no default
        // browser set, the chooser may match.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo == null ? null : resolveInfo.activityInfo.packageName;
    }
}
