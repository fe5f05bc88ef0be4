package com.talrilix.vmatestatusapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.StatusBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joins the tests to the app as it runs here: the backend replacement and the splash's lists. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend replacement once per JVM and points the app at it through vmate.baseUrl. */
    public static String backend() throws Exception {
        // The property doubles as the started flag. Once anything has set it, no server is started
        // and the URL already set is returned.
        if (System.getProperty("vmate.baseUrl") == null) {
            StatusBackend backend = StatusBackend.start(new File("stubs/backend/data"));
            System.setProperty("vmate.baseUrl", backend.baseUrl());
        }
        return System.getProperty("vmate.baseUrl");
    }

    /** Starts the splash screen, as the app does, until every list it requests has arrived. */
    public static void loadLists() throws Exception {
        // The URL must be set before the splash is built, since the splash sends the list
        // requests.
        backend();
        // The lists are static. If statusListSecond already holds entries, no new splash is built,
        // and the wait still checks all three lists.
        if (VMateSplashActivity.statusListSecond.isEmpty()) {
            Robolectric.buildActivity(VMateSplashActivity.class).setup();
        }
        waitFor(() -> !VMateSplashActivity.statusListSecond.isEmpty()
                && !VMateSplashActivity.weddingStatusList.isEmpty()
                && !VMateSplashActivity.kashmiriVideoList.isEmpty());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last idle runs work posted during the final sleep before the check decides.
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Turns the device's network on or off, as the app's connectivity checks see it. */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app's checks see as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
