/*
 * Robolectric tests drive the status-video grid, the per-language list and the downloads screen,
 * and check what each shows and which screen a tap starts. TestSupport.loadLists runs the splash
 * screen first so its static lists are filled, and the activities read them. Lists are compared
 * through urls(), which sorts the video URLs, so order does not matter but duplicates still count.
 * holder() scrolls and runs the main looper so a row is bound before its views are read. The
 * offline cases turn the network off, and the @After method turns it back on.
 */
package com.talrilix.vmatestatusapp;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.DownloadedJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.StatusVideoPlayActivityJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateanguageVideoActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMatesssVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.status.model.StatusVideoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusVideosTest {

    /**
     * Offline tests switch the network off; this runs even when an assertion fails partway, so the
     * next test starts online.
     */
    @After
    public void online() {
        TestSupport.setOnline(true);
    }

    /** Job 6: the grid, a category tile, a language button and the downloads icon. */
    @Test
    public void statusVideos() throws Exception {
        // The activity reads the splash's static lists, so they must be filled before it is built.
        TestSupport.loadLists();
        VMatesssVideoActivity a = Robolectric.buildActivity(VMatesssVideoActivity.class).setup().get();
        // The adapter is only set after queued main-looper work runs, so the test polls instead of
        // asserting at once.
        TestSupport.waitFor(() -> a.adapter != null);
        // Sorted URL lists match only if both hold the same videos the same number of times, in
        // any order.
        assertEquals(urls(VMateSplashActivity.statusListSecond), urls(a.videos));
        assertSame(a.adapter, a.recyclerView.getAdapter());

        a.findViewById(R.id.llRomantic).performClick();
        // The category name on the adapter changes only once the romantic list is shown, so it
        // marks the end of the switch.
        TestSupport.waitFor(() -> "Romantic Video Status".equals(a.adapter.categoryName));
        assertEquals(urls(VMateSplashActivity.romanticStatusList), urls(a.videos));
        assertTrue(urls(a.videos).stream().allMatch(u -> u.contains("/Romantic_Status_")));
        // Row 0 must be bound first; holder() scrolls there and idles the looper.
        assertEquals("Romantic Video Status", text(holder(a.recyclerView, 0), R.id.tvCategoryName));

        a.findViewById(R.id.imgPunjabi).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call below still returns it
        // and removes it.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent language = shadowOf(a).getNextStartedActivity();
        assertEquals(VMateanguageVideoActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("Punjabi", language.getStringExtra("language"));
        // The language screen is handed the whole Punjabi list from the splash as a serializable
        // extra.
        assertEquals(VMateSplashActivity.punjabiVideoList, language.getSerializableExtra("list"));

        // The downloads icon starts its screen at once, so no wait is needed before reading the
        // intent.
        a.findViewById(R.id.imgDownloaded).performClick();
        assertEquals(DownloadedJosh.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6 offline: the no-internet panel shows; retry once online brings the list back. */
    @Test
    public void statusVideosOffline() throws Exception {
        TestSupport.loadLists();
        TestSupport.setOnline(false);
        VMatesssVideoActivity a = Robolectric.buildActivity(VMatesssVideoActivity.class).setup().get();
        // Built while offline, the screen shows only the no-internet panel and hides the main
        // layout.
        assertEquals(View.VISIBLE, a.noInternetLayout.getVisibility());
        assertEquals(View.GONE, a.mainLayout.getVisibility());
        TestSupport.setOnline(true);
        // Retry is pressed only after the network is back on; pressed while offline, the main
        // layout would stay hidden.
        a.retryButton.performClick();
        TestSupport.waitFor(() -> a.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.noInternetLayout.getVisibility());
        assertEquals(urls(VMateSplashActivity.statusListSecond), urls(a.videos));
        assertSame(a.adapter, a.recyclerView.getAdapter());
    }

    /** Job 8: the language list shows its videos under its title; a tap opens the player with up to 20. */
    @Test
    public void languageList() throws Exception {
        TestSupport.loadLists();
        // The list is copied into an ArrayList so it can travel as a serializable extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VMateanguageVideoActivity.class)
                .putExtra("list", new ArrayList<>(VMateSplashActivity.tamilVideoList)).putExtra("language", "Tamil");
        VMateanguageVideoActivity a = Robolectric.buildActivity(VMateanguageVideoActivity.class, start).setup().get();
        assertEquals("Tamil", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(urls(VMateSplashActivity.tamilVideoList), urls(a.videos));
        assertSame(a.adapter, a.recyclerView.getAdapter());

        // Row 1 is tapped so the video URL passed on cannot match just because it is the first
        // entry.
        holder(a.recyclerView, 1).itemView.findViewById(R.id.ll_videoimg).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(StatusVideoPlayActivityJosh.class.getName(), play.getComponent().getClassName());
        assertEquals(a.videos.get(1).videoUrl, play.getStringExtra("videourl"));
        List<?> related = (List<?>) play.getSerializableExtra("objclass");
        // The player gets at most 20 related videos; with 12 videos it would get 12.
        assertEquals(Math.min(20, a.videos.size()), related.size());
        assertTrue(related.contains(a.videos.get(1)));
    }

    /** Job 8 offline: retry once online shows the language's videos, each once. */
    @Test
    public void languageListOffline() throws Exception {
        TestSupport.loadLists();
        TestSupport.setOnline(false);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VMateanguageVideoActivity.class)
                .putExtra("list", new ArrayList<>(VMateSplashActivity.tamilVideoList)).putExtra("language", "Tamil");
        VMateanguageVideoActivity a = Robolectric.buildActivity(VMateanguageVideoActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, a.noInternetLayout.getVisibility());
        TestSupport.setOnline(true);
        // Content is checked right away with no waiting, because the list comes from the intent
        // and not from the network.
        a.retryView.performClick();
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        // The sorted comparison would fail if retry had added the videos a second time.
        assertEquals(urls(VMateSplashActivity.tamilVideoList), urls(a.videos));
        assertSame(a.adapter, a.recyclerView.getAdapter());
    }

    /** Job 10: the downloads list shows the files in Downloads/VmateVideoStatus; a tap plays one. */
    @Test
    public void downloads() throws Exception {
        // The downloads screen lists files in this folder under the public Downloads directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus");
        dir.mkdirs();
        File clip = new File(dir, "Sad_Status_3.mp4");
        // Any content will do; only the file's name and path are checked.
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        DownloadedJosh a = Robolectric.buildActivity(DownloadedJosh.class).setup().get();
        assertEquals(Collections.singletonList(clip.getAbsolutePath()), a.videoPaths);
        RecyclerView.ViewHolder row = holder(a.videoList, 0);
        // The shown name comes from the file name: "Sad_Status_3.mp4" loses its extension and its
        // underscores become spaces.
        assertEquals("Sad Status 3", text(row, R.id.videoname));

        row.itemView.findViewById(R.id.ll_videoimg).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(StatusVideoPlayActivityJosh.class.getName(), play.getComponent().getClassName());
        // A downloaded file is played from its absolute path, passed in the same videourl extra as
        // a web video.
        assertEquals(clip.getAbsolutePath(), play.getStringExtra("videourl"));
    }

    /**
     * Sorting removes order from the comparison; duplicates are kept so a repeated video is still
     * caught.
     */
    static List<String> urls(List<StatusVideoItem> items) {
        return items.stream().map(v -> v.videoUrl).sorted().collect(Collectors.toList());
    }

    /**
     * RecyclerView lays out rows only when the looper runs; without the idle, the holder lookup
     * can return null for a row not yet bound.
     */
    static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the text of one view inside a bound row.
     */
    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
