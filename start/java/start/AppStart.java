/*
 * Runs the app's start-up as a Robolectric test and captures each screen it reaches. start()
 * drives the steps in order: it brings up the local StatusBackend and sets its URL before any
 * activity exists, builds the splash activity, and polls with waitForLists() until the static
 * VMateSplashActivity.statusListSecond fills. It then approves the dialog, grants storage, and
 * resumes the splash so a resume-time permission check passes. It taps the button and follows the
 * next started activity by hand. show() renders each activity, and collectTexts() feeds it the
 * visible texts.
 */
package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.StatusBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine. Android creates the manifest's Application and then the launcher
 * activity; here Robolectric is that host. This starts the backend replacement from stubs/, points
 * the app at it (system property vmate.baseUrl), starts VMateSplashActivity, allows storage as a
 * user would, taps Get Start, and leaves a PNG of each screen in target/screens with its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        StatusBackend backend = StatusBackend.start(new File("stubs/backend/data"));
        System.setProperty("vmate.baseUrl", backend.baseUrl());
        try {
            // setup() drives the activity through create, start, postCreate, resume and visible in
            // one call.
            ActivityController<VMateSplashActivity> controller = Robolectric.buildActivity(VMateSplashActivity.class).setup();
            Activity splash = controller.get();
            waitForLists();
            // The permission dialog's OK asks for storage; the user taps Allow.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            // getLatestDialog() is null when no dialog was ever shown, and isShowing() skips one
            // already dismissed.
            if (ask != null && ask.isShowing()) {
                // In PermissionRequester, OK registers a lifecycle watcher before requesting;
                // idling the looper runs the click's posted work.
                ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
            Application app = RuntimeEnvironment.getApplication();
            // Grants must precede the resume below: a watcher that checks on resume would
            // otherwise see a denial and show the warning dialog.
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            // The system's permission dialog has closed: the splash screen comes back to the front.
            controller.pause().resume();
            show("splash", splash);
            splash.findViewById(R.id.btnGetStart).performClick();
            ShadowLooper.idleMainLooper();
            // Robolectric records started intents but launches nothing; this returns the next one,
            // or null when the click started none.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Built from the same intent so its extras reach the new activity.
                show("home", Robolectric.buildActivity(cls, next).setup().get());
            }
        } finally {
            // In finally so the server's port is released even when a step above throws.
            backend.stop();
        }
    }

    private static void waitForLists() throws InterruptedException {
        // At most 50 waits of 100 ms, about 5 seconds; after that it goes on even with an empty
        // list. Sleeping lets background threads finish, and idling runs what they posted to the
        // main thread.
        for (int i = 0; i < 50 && VMateSplashActivity.statusListSecond.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Measuring with EXACTLY forces 720 by 1280 pixels whatever display Robolectric emulates.
        int width = 720, height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory; a later screen with the same name
        // overwrites the file.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + name + " (" + activity.getClass().getSimpleName() + "), " + png + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button count too, so button labels are listed; each text goes on its
        // own line, indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so texts appear in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
