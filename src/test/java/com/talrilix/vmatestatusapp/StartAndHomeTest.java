/*
 * Robolectric tests of the app's start: the Application's default preferences, the splash screen's
 * list fetch and storage gate, the home screen's buttons, rate links, exit and no-internet
 * dialogs, and the privacy page. The static click, next and nextClass helpers press a view found
 * by its text and read the next started intent. MenusAndGuideTest uses them too. Tests that go
 * offline rely on the @After method to switch back online.
 */
package com.talrilix.vmatestatusapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateVideoActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateVideoStatusPolicyAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.core.helper.UserPrefs;
import app.status.model.StatusVideoItem;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /**
     * The two storage permissions the splash checks before showing Get Start.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @After
    public void online() {
        TestSupport.setOnline(true);
    }

    /**
     * Clicks the first view whose text matches, then idles the main looper so posted work runs. It
     * fails with IndexOutOfBoundsException when no view matches.
     */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until an intent has been started, then takes it off the queue, so each call sees the
     * next intent only once.
     */
    static Intent next(Activity activity) throws InterruptedException {
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextClass(Activity activity) throws InterruptedException {
        return next(activity).getComponent().getClassName();
    }

    /** The Application seeds each UserData default and keeps a value already there. */
    @Test
    public void applicationSeedsDefaultsOncePerKey() {
        videoAppControllerJosh app = (videoAppControllerJosh) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = UserPrefs.openPreferences("UserData");
        assertEquals("10", prefs.getString("spin", null));
        assertEquals("5", prefs.getString("scratchBySpin", null));
        assertEquals("0", prefs.getString("tempPoint", null));
        assertEquals("YOUR_PLACEMENT_ID", prefs.getString("nativeBannerAd", null));
        // commit writes at once, so the repeated onCreate below sees the changed "spin" and the
        // missing "tempPoint".
        prefs.edit().putString("spin", "3").remove("tempPoint").commit();
        app.onCreate();
        // An existing value is kept ("3" is not reset to "10"), while the removed key is seeded
        // again with "0".
        assertEquals("3", prefs.getString("spin", null));
        assertEquals("0", prefs.getString("tempPoint", null));
    }

    /** The splash fetches the full-screen list; Get Start shows once storage is allowed and opens home. */
    @Test
    public void splashLoadsListAndGetStartOpensHome() throws Exception {
        String base = TestSupport.backend();
        // Clearing the static list first means the size check counts only what this splash
        // fetches.
        VMateSplashActivity.statusListSecond.clear();
        ActivityController<VMateSplashActivity> controller = Robolectric.buildActivity(VMateSplashActivity.class).setup();
        VMateSplashActivity splash = controller.get();
        // The fetch is asynchronous, so the test waits for at least 9 items before checking their
        // URLs.
        TestSupport.waitFor(() -> VMateSplashActivity.statusListSecond.size() >= 9);
        for (StatusVideoItem item : VMateSplashActivity.statusListSecond) {
            assertTrue(item.videoUrl, item.videoUrl.startsWith(base + "media/video/Full_Screen_"));
        }
        assertEquals(View.GONE, splash.startButton.getVisibility());
        // The positive button of the splash's alert dialog is pressed before permissions are
        // granted. Get Start still stays hidden until they are.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Pausing and resuming makes the splash check permissions again and show Get Start.
        controller.pause().resume();
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        splash.startButton.performClick();
        assertEquals(HomeActivitynew_Josh.class.getName(), nextClass(splash));
        assertTrue(splash.isFinishing());
    }

    /** Offline, the splash shows the no-internet dialog and requests no list. */
    @Test
    public void splashOffline() throws Exception {
        TestSupport.loadLists();
        VMateSplashActivity.statusListSecond.clear();
        TestSupport.setOnline(false);
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(VMateSplashActivity.class).setup();
        // Counting the dialogs shown before setup makes this index the splash's own dialog, not
        // one from earlier.
        Dialog dialog = ShadowDialog.getShownDialogs().get(shown);
        assertTrue(dialog.isShowing());
        assertEquals("Please Check Your Internet Connection!", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        // The sleep and idle give any request time to land. The list must still be empty
        // afterwards.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(VMateSplashActivity.statusListSecond.isEmpty());
    }

    /** Denied storage keeps Get Start hidden; allowed before, it shows at once and, tapped offline, warns and stays. */
    @Test
    public void getStartGates() throws Exception {
        TestSupport.backend();
        ActivityController<VMateSplashActivity> denied = Robolectric.buildActivity(VMateSplashActivity.class).setup();
        // The dialog is answered but no permission is granted, so the resumed splash keeps Get
        // Start hidden.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        denied.pause().resume();
        assertEquals(View.GONE, denied.get().startButton.getVisibility());

        // Permissions granted before the second splash is built make Get Start visible right after
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VMateSplashActivity splash = Robolectric.buildActivity(VMateSplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        TestSupport.setOnline(false);
        // Intents queued by setup are cleared, so the null check below covers only the Get Start
        // tap.
        shadowOf(splash).clearNextStartedActivities();
        splash.startButton.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Home's Start opens the video menu and Privacy Policy the privacy page. */
    @Test
    public void homeOpensVideoMenuAndPrivacy() throws Exception {
        HomeActivitynew_Josh home = Robolectric.buildActivity(HomeActivitynew_Josh.class).setup().get();
        // Online, home opens with no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        click(home, "Start");
        assertEquals(VMateVideoActivity.class.getName(), nextClass(home));
        click(home, "Privacy Policy");
        assertEquals(VMateVideoStatusPolicyAct.class.getName(), nextClass(home));
    }

    /** Rate, on home and in the exit dialog, opens the web store page, or the market page when a store app is there. */
    @Test
    public void rateOpensStorePage() throws Exception {
        String id = "details?id=com.talrilix.vmatestatusapp";
        // With checkActivities on, Robolectric's startActivity throws when no activity resolves
        // the intent. Only the URIs registered through handles() can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // At first only the web page resolves, so Rate must fall back to the http link.
        handles("http://play.google.com/store/apps/" + id);
        HomeActivitynew_Josh home = Robolectric.buildActivity(HomeActivitynew_Josh.class).setup().get();
        click(home, "Rate");
        assertEquals("http://play.google.com/store/apps/" + id, next(home).getDataString());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/" + id, next(home).getDataString());
        handles("market://" + id);
        click(home, "Rate");
        assertEquals("market://" + id, next(home).getDataString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("market://" + id, next(home).getDataString());
    }

    /**
     * Registers a resolver for ACTION_VIEW on the URI, so startActivity for it resolves.
     */
    private static void handles(String uri) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), new ResolveInfo());
    }

    /** Back opens the exit dialog; its Cancel closes it and its Exit closes the app. */
    @Test
    public void backOpensExitDialog() {
        HomeActivitynew_Josh home = Robolectric.buildActivity(HomeActivitynew_Josh.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The view with id home acts as the exit dialog's cancel button: it closes the dialog and
        // leaves home running.
        dialog.findViewById(R.id.home).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
        assertFalse(exit.isShowing());
    }

    /** Offline, home's dialog retry only warns while offline and closes once online. */
    @Test
    public void homeOfflineRetry() {
        TestSupport.setOnline(false);
        Robolectric.buildActivity(HomeActivitynew_Josh.class).setup();
        // noInternetDialog is a static field on the activity, so it is read after setup.
        Dialog dialog = HomeActivitynew_Josh.noInternetDialog;
        assertTrue(dialog.isShowing());
        // While still offline, the retry view only shows a toast and the dialog stays up.
        dialog.findViewById(R.id.img_views).performClick();
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        TestSupport.setOnline(true);
        dialog.findViewById(R.id.img_views).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A connectivity broadcast once online closes home's no-internet dialog. */
    @Test
    public void homeDialogClosesOnReconnect() {
        TestSupport.setOnline(false);
        HomeActivitynew_Josh home = Robolectric.buildActivity(HomeActivitynew_Josh.class).setup().get();
        TestSupport.setOnline(true);
        // The receiver is registered by home, and idling the looper delivers the broadcast to it.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertFalse(HomeActivitynew_Josh.noInternetDialog.isShowing());
    }

    /** On a device with no mobile network and Wi-Fi off, a connectivity broadcast leaves home's no-internet dialog up. */
    @Test
    public void homeDialogStaysWithoutMobileNetwork() {
        TestSupport.setOnline(false);
        HomeActivitynew_Josh home = Robolectric.buildActivity(HomeActivitynew_Josh.class).setup().get();
        ShadowConnectivityManager manager = shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no mobile network info and Wi-Fi disconnected, the broadcast finds no network, so
        // the dialog stays.
        manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(HomeActivitynew_Josh.noInternetDialog.isShowing());
    }

    /** The privacy page loads its URL, hides the progress bar once the page finishes, and back opens home. */
    @Test
    public void privacyPage() throws Exception {
        VMateVideoStatusPolicyAct page = Robolectric.buildActivity(VMateVideoStatusPolicyAct.class).setup().get();
        WebView web = page.findViewById(R.id.wv_privacy_policy);
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // The shadow WebView does not load pages, so the test calls onPageFinished on the page's
        // client by hand to reach the step that hides the bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        page.onBackPressed();
        assertEquals(HomeActivitynew_Josh.class.getName(), nextClass(page));
    }
}
