/*
 * Robolectric tests of StatusVideoPlayActivityJosh: the URL and title it plays, downloading into
 * Downloads/VmateVideoStatus, sharing to installed apps, the countdown reward, file names with
 * underscores and spaces, a failed download, and which adapter backs the related grid. Each test
 * opens the player through open(), with an intent built from the first video of
 * VMateSplashActivity.statusListSecond, which setUp loads. The downloads test compares the saved
 * file with stubs/backend/data/media/placeholder.mp4, the bytes the test backend serves.
 */
package com.talrilix.vmatestatusapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.StatusVideoPlayActivityJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.helper.UserPrefs;
import app.status.adapter.DownloadedAdapter;
import app.status.adapter.VideoAdapter;
import app.status.adapter.LanguageVideoAdapter;
import app.status.model.StatusVideoItem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The first video of the loaded full-screen list. Its URL ends in Full_Screen_1, which the
     * other tests rewrite.
     */
    private StatusVideoItem item;

    @Before
    public void setUp() throws Exception {
        TestSupport.loadLists();
        item = VMateSplashActivity.statusListSecond.get(0);
    }

    @After
    public void tearDown() {
        TestSupport.setOnline(true);
    }

    /**
     * Builds the player intent. For the "Downloded" category, "objclass" holds a list with just
     * the URL string. Otherwise it holds a copy of the full-screen items. "thumburl" always comes
     * from item.
     */
    private StatusVideoPlayActivityJosh open(String videoUrl, String check, String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusVideoPlayActivityJosh.class)
                .putExtra("objclass", category.equals("Downloded") ? new ArrayList<>(List.of(videoUrl))
                        : new ArrayList<>(VMateSplashActivity.statusListSecond))
                .putExtra("justcheck", check).putExtra("categoryname", category)
                .putExtra("videourl", videoUrl).putExtra("thumburl", item.thumbUrl);
        return Robolectric.buildActivity(StatusVideoPlayActivityJosh.class, intent).setup().get();
    }

    private StatusVideoPlayActivityJosh open() {
        return open(item.videoUrl, "categoryalltype", "Full Screen");
    }

    private static android.widget.VideoView player(StatusVideoPlayActivityJosh activity) {
        // The player adds its VideoView as the first child of the videoView container, and the
        // shadow of that VideoView exposes the played URI.
        return (android.widget.VideoView) activity.videoView.getChildAt(0);
    }

    /**
     * Where the player saves a video: Downloads/VmateVideoStatus/<name>.
     */
    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus/" + name);
    }

    /** Plays the tapped URL under the title taken from its file name. */
    @Test
    public void plays() {
        StatusVideoPlayActivityJosh activity = open();
        assertEquals(item.videoUrl, shadowOf(player(activity)).getVideoURIString());
        // "Full_Screen_1" in the URL becomes the title "Full Screen 1".
        assertEquals("Full Screen 1", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Downloading saves the backend's bytes under Downloads/VmateVideoStatus and shows the share menu. */
    @Test
    public void downloads() throws Exception {
        StatusVideoPlayActivityJosh activity = open();
        // When no saved file exists, the share menu starts hidden.
        assertEquals(View.GONE, activity.menu.getVisibility());
        activity.downloadLayout.performClick();
        // The download runs in the background, so the test waits for the share menu to show before
        // comparing the files.
        TestSupport.waitFor(() -> activity.menu.getVisibility() == View.VISIBLE);
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/media/placeholder.mp4").toPath()),
                Files.readAllBytes(saved("Full_Screen_1.mp4").toPath()));
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
    }

    /** Each share button downloads a missing file first, then shares it to its app only once that is installed. */
    @Test
    public void shares() throws Exception {
        StatusVideoPlayActivityJosh activity = open();
        File file = saved("Full_Screen_1.mp4");
        View[] buttons = {activity.whatsapp, activity.facebook, activity.instagram};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < 3; i++) {
            // Deleting the file before each button makes every pass start from a missing file,
            // which forces the download path.
            file.delete();
            buttons[i].performClick();
            // The first tap only downloads: it shows this toast and starts nothing.
            assertEquals("Video Download to Share Video", ShadowToast.getTextOfLatestToast());
            TestSupport.waitFor(() -> file.length() > 0 && activity.menu.getVisibility() == View.VISIBLE);
            buttons[i].performClick();
            // With the file present but the app not installed, a tap starts nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
            PackageInfo app = new PackageInfo();
            app.packageName = apps[i];
            shadowOf(activity.getPackageManager()).installPackage(app);
            buttons[i].performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND + apps[i] + "video/*", sent.getAction() + sent.getPackage() + sent.getType());
            assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        activity.sharemore.performClick();
        // "Share more" opens a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT. The file from the loop's last pass is still on disk.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + "video/*", sent.getAction() + sent.getType());
        assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The countdown started by the video's preparation adds 10 points when it finishes. */
    @Test
    public void countdownAddsPoints() {
        StatusVideoPlayActivityJosh activity = open();
        int before = Integer.parseInt(UserPrefs.getUserPoint());
        // Calls the prepared listener by hand, since the VideoView shadow does not prepare on its
        // own. This is what starts the countdown.
        shadowOf(player(activity)).getOnPreparedListener().onPrepared(null);
        assertEquals(View.VISIBLE, activity.timerlayout.getVisibility());
        // Moves the looper 31 seconds ahead, which is enough for the countdown to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(String.valueOf(before + 10), UserPrefs.getUserPoint());
        assertEquals(String.valueOf(before + 10), activity.tvPoints.getText().toString());
        assertEquals(View.GONE, activity.timerlayout.getVisibility());
    }

    /** Underscores become spaces in the title, spaces are escaped for playing, and a saved file shows the share menu and is shared. */
    @Test
    public void fileNameRules() throws Exception {
        // Both '_' and ' ' appear in the URL, so the title rule and the escaping rule are checked
        // together.
        String url = item.videoUrl.replace("Full_Screen_1", "My_Song Two");
        File file = saved("My_Song Two.mp4");
        file.getParentFile().mkdirs();
        // A one-byte file already saved before open makes the player show the share menu at once,
        // with no download.
        Files.write(file.toPath(), new byte[]{1});
        StatusVideoPlayActivityJosh activity = open(url, "categoryalltype", "Full Screen");
        assertEquals("My Song Two", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Spaces in the URL are sent to the player as %20.
        assertEquals(url.replace(" ", "%20"), shadowOf(player(activity)).getVideoURIString());
        assertEquals(View.VISIBLE, activity.menu.getVisibility());
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(app);
        activity.whatsapp.performClick();
        assertEquals(Uri.fromFile(file), shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
        activity.sharemore.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A download the backend cannot serve brings back the download button, not the share menu. */
    @Test
    public void failedDownload() throws Exception {
        // The backend has no file by this name, so the download fails.
        StatusVideoPlayActivityJosh activity = open(item.videoUrl.replace("Full_Screen_1", "Missing_Clip"), "categoryalltype", "Full Screen");
        activity.downloadLayout.performClick();
        // Hiding the progress layout marks the end of the attempt, whether it succeeded or failed.
        TestSupport.waitFor(() -> activity.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.downloadLayout.getVisibility());
        assertEquals(View.GONE, activity.menu.getVisibility());
        // A failed download must leave no partial file behind.
        assertFalse(saved("Missing_Clip.mp4").exists());
    }

    /** The related grid's adapter follows the list's kind; offline there is none. */
    @Test
    public void relatedListByKind() {
        assertEquals(VideoAdapter.class, open().relatedRecycler.getAdapter().getClass());
        // With justcheck set to "languagealltype", the related grid uses LanguageVideoAdapter. The
        // default "categoryalltype" uses VideoAdapter.
        assertEquals(LanguageVideoAdapter.class, open(item.videoUrl, "languagealltype", "Hindi").relatedRecycler.getAdapter().getClass());
        assertEquals(DownloadedAdapter.class, open(saved("Full_Screen_1.mp4").getPath(), "Justcheck", "Downloded").relatedRecycler.getAdapter().getClass());
        TestSupport.setOnline(false);
        // Offline, the related grid gets no adapter at all.
        assertNull(open().relatedRecycler.getAdapter());
    }
}
