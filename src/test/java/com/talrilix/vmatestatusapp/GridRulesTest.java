/*
 * Robolectric tests of the grid screens: how endless scrolling grows the list, the view type and
 * span size of the first fifteen positions, which twenty videos a tap passes on to the player, and
 * that every video gets a tile. The four tests share the private helpers below. Each helper drives
 * a RecyclerView through its adapter and layout manager directly, so no real scrolling is
 * involved. Every test first calls TestSupport.loadLists so the static lists on
 * VMateSplashActivity are filled before any screen is built.
 */
package com.talrilix.vmatestatusapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.DownloadedJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.NewLanguageJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.StatusVideoPlayActivityJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateanguageVideoActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMatesssVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.status.model.StatusVideoItem;

import static com.talrilix.vmatestatusapp.StatusVideosTest.holder;
import static com.talrilix.vmatestatusapp.StatusVideosTest.urls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GridRulesTest {

    /** Each scroll to the end adds the screen's list once more, on the status, category and language grids. */
    @Test
    public void endlessScrollAddsTheListOnce() throws Exception {
        // The status and category screens read VMateSplashActivity.statusListSecond, so it must be
        // loaded before they are built.
        TestSupport.loadLists();
        VMatesssVideoActivity status = Robolectric.buildActivity(VMatesssVideoActivity.class).setup().get();
        // The adapter is set some time after setup, so the checks below wait for it rather than
        // reading the grid at once.
        TestSupport.waitFor(() -> status.adapter != null);
        assertAddsOnce(status.recyclerView, status.videos, VMateSplashActivity.statusListSecond);
        NewLanguageJosh categories = Robolectric.buildActivity(NewLanguageJosh.class).setup().get();
        TestSupport.waitFor(() -> categories.adapter != null);
        assertAddsOnce(categories.recyclerView, categories.items, VMateSplashActivity.statusListSecond);
        // The language screen takes its list from the intent built by language(), so the expected
        // source is the list handed in.
        VMateanguageVideoActivity language = language(VMateSplashActivity.hindiVideoList);
        assertAddsOnce(language.recyclerView, language.videos, VMateSplashActivity.hindiVideoList);
    }

    /** Span sizes match the ad rows: header and rows 7, 14 on the status grids, rows 6, 13 elsewhere. */
    @Test
    public void spansAndAdRows() throws Exception {
        TestSupport.loadLists();
        // Each entry is "viewType:spanSize". On the status and category grids, position 0 is a
        // type 3 header and positions 7 and 14 are type 1 ad rows spanning 8, twice a tile's 4.
        String category = "3:8 0:4 0:4 0:4 0:4 0:4 0:4 1:8 0:4 0:4 0:4 0:4 0:4 0:4 1:8 ";
        // Without a header, the ad rows fall at positions 6 and 13, so one ad follows every six
        // tiles.
        String plain = "0:4 0:4 0:4 0:4 0:4 0:4 1:8 0:4 0:4 0:4 0:4 0:4 0:4 1:8 0:4 ";
        VMatesssVideoActivity status = Robolectric.buildActivity(VMatesssVideoActivity.class).setup().get();
        TestSupport.waitFor(() -> status.adapter != null);
        assertEquals(category, rows(status.recyclerView));
        NewLanguageJosh languages = Robolectric.buildActivity(NewLanguageJosh.class).setup().get();
        TestSupport.waitFor(() -> languages.adapter != null);
        assertEquals(category, rows(languages.recyclerView));
        assertEquals(plain, rows(language(VMateSplashActivity.tamilVideoList).recyclerView));
        // DownloadedJosh is checked with no list loaded into it, so only its first fifteen
        // positions' types and spans are compared.
        assertEquals(plain, rows(Robolectric.buildActivity(DownloadedJosh.class).setup().get().videoList));
    }

    /** A tap sends the whole list under 20 videos, else 20 from the tapped one, wrapping past the end. */
    @Test
    public void relatedWindowWrapsAtTheEnd() throws Exception {
        TestSupport.loadLists();
        List<StatusVideoItem> thirty = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            StatusVideoItem v = new StatusVideoItem();
            v.videoUrl = "http://127.0.0.1/Clip_" + i + ".mp4";
            thirty.add(v);
        }
        VMateanguageVideoActivity language = language(thirty);
        assertEquals(30, language.videos.size());
        // On the language grid, one ad row follows every six videos, so video i sits at adapter
        // position i + i / 6. Video 25 is at 25 + 4 = 29, and its window runs 25 to 29 and then
        // wraps to 0 through 14.
        assertEquals(window(language.videos, 25), related(language, language.recyclerView, 25 + 25 / 6, R.id.ll_videoimg));
        VMateanguageVideoActivity shorter = language(thirty.subList(0, 9));
        // With only 9 videos, which is under 20, the tap at position 3 must send the whole list in
        // its original order.
        assertEquals(urlsInOrder(shorter.videos), related(shorter, shorter.recyclerView, 3, R.id.ll_videoimg));

        VMatesssVideoActivity status = Robolectric.buildActivity(VMatesssVideoActivity.class).setup().get();
        TestSupport.waitFor(() -> status.adapter != null);
        // Binding the last position stands for a scroll to the end. Up to three such scrolls are
        // made, until the status list holds at least 20 videos, so a full window exists.
        for (int i = 0; i < 3 && status.videos.size() < 20; i++) {
            holder(status.recyclerView, status.recyclerView.getAdapter().getItemCount() - 1);
        }
        // Tapping 5 from the end makes any 20-item window run past the end, which the check on the
        // next lines relies on.
        int tap = status.videos.size() - 5;
        // The status grid has a header at position 0, so video i sits at adapter position i + 1 +
        // i / 6.
        List<String> sent = related(status, status.recyclerView, tap + 1 + tap / 6, R.id.ll_main_lay);
        // This guards the premise of the test: the window must really wrap, otherwise the test
        // proves nothing about wrapping.
        assertTrue(tap + 20 > status.videos.size());
        assertEquals(window(status.videos, tap), sent);
    }

    /** Every video, a name with no '.' too, gets a tile between the ad rows of each grid. */
    @Test
    public void everyVideoGetsATile() throws Exception {
        TestSupport.loadLists();
        ArrayList<StatusVideoItem> eight = new ArrayList<>();
        // The directory under Downloads that the downloads screen lists; it is created before any
        // file is written to it.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus");
        dir.mkdirs();
        for (int i = 0; i < 8; i++) {
            StatusVideoItem v = new StatusVideoItem();
            // Video 7 has no ".mp4", which checks that a name with no '.' still produces a tile.
            v.videoUrl = "http://127.0.0.1/Clip_" + i + (i < 7 ? ".mp4" : "");
            eight.add(v);
            Files.write(new File(dir, v.videoUrl.substring(17)).toPath(), new byte[]{1});
        }
        VMateanguageVideoActivity language = language(eight);
        assertEquals(names(urls(language.videos)), tiles(language.recyclerView));
        Intent play = new Intent(RuntimeEnvironment.getApplication(), StatusVideoPlayActivityJosh.class)
                .putExtra("objclass", eight).putExtra("justcheck", "categoryalltype").putExtra("categoryname", "Clips")
                .putExtra("videourl", eight.get(0).videoUrl).putExtra("thumburl", eight.get(0).videoUrl);
        assertEquals(names(urls(eight)), tiles(Robolectric.buildActivity(StatusVideoPlayActivityJosh.class, play).setup().get().relatedRecycler));
        DownloadedJosh downloads = Robolectric.buildActivity(DownloadedJosh.class).setup().get();
        assertEquals(names(urls(eight)), tiles(downloads.videoList));
        // Eight videos fill positions 0 to 5 and 7 to 8, and the ad row takes position 6, so the
        // count is 9.
        assertEquals(9, downloads.videoList.getAdapter().getItemCount());
        VMatesssVideoActivity status = Robolectric.buildActivity(VMatesssVideoActivity.class).setup().get();
        TestSupport.waitFor(() -> status.adapter != null);
        assertEquals(names(urls(status.videos)), tiles(status.recyclerView));
    }

    @SuppressWarnings("unchecked")
    private static List<String> tiles(RecyclerView rv) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        List<String> tiles = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getItemViewType(p) == 0) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(rv, 0);
                adapter.bindViewHolder(row, p);
                tiles.add(((TextView) row.itemView.findViewById(R.id.videoname)).getText().toString());
            }
        }
        return tiles.stream().sorted().collect(Collectors.toList());
    }

    /**
     * Gives the tile text expected for each URL: the last path segment without ".mp4" and with '_'
     * turned into spaces. For example, ".../Clip_3.mp4" becomes "Clip 3", and ".../Clip_7" becomes
     * "Clip 7". The result is sorted so it can be compared with tiles().
     */
    private static List<String> names(List<String> urls) {
        return urls.stream().map(u -> u.substring(u.lastIndexOf('/') + 1).replace(".mp4", "").replace('_', ' '))
                .sorted().collect(Collectors.toList());
    }

    /**
     * Starts the language screen with a copy of the videos under "list". The copy is an ArrayList,
     * so a subList can be passed too. The "language" extra is fixed to "Hindi".
     */
    private static VMateanguageVideoActivity language(List<StatusVideoItem> videos) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VMateanguageVideoActivity.class)
                .putExtra("list", new ArrayList<>(videos)).putExtra("language", "Hindi");
        return Robolectric.buildActivity(VMateanguageVideoActivity.class, start).setup().get();
    }

    private static void assertAddsOnce(RecyclerView rv, List<StatusVideoItem> videos, List<StatusVideoItem> source) {
        // Three copies are expected: the list loaded on open, plus one more for each of the two
        // scrolls to the end below.
        List<String> thrice = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            thrice.addAll(urls(source));
        }
        holder(rv, rv.getAdapter().getItemCount() - 1);
        holder(rv, rv.getAdapter().getItemCount() - 1);
        assertEquals(thrice.stream().sorted().collect(Collectors.toList()), urls(videos));
        assertEquals(names(urls(videos)), tiles(rv));
        // After the list has grown, a position in its middle must still bind to a holder.
        assertNotNull(holder(rv, videos.size() / 2));
    }

    /**
     * Builds one "type:span " entry for each of the first fifteen positions. It uses the grid's
     * SpanSizeLookup, so it needs a GridLayoutManager and at least fifteen items.
     */
    private static String rows(RecyclerView rv) {
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        StringBuilder rows = new StringBuilder();
        for (int p = 0; p < 15; p++) {
            rows.append(rv.getAdapter().getItemViewType(p)).append(':')
                    .append(grid.getSpanSizeLookup().getSpanSize(p)).append(' ');
        }
        return rows.toString();
    }

    /**
     * Clicks the given child view of the holder at the adapter position. It then returns the URLs
     * of the "objclass" list from the next started activity, keeping their order.
     */
    private static List<String> related(Activity a, RecyclerView rv, int position, int view) {
        holder(rv, position).itemView.findViewById(view).performClick();
        @SuppressWarnings("unchecked")
        List<StatusVideoItem> sent = (List<StatusVideoItem>) shadowOf(a).getNextStartedActivity().getSerializableExtra("objclass");
        return urlsInOrder(sent);
    }

    /**
     * Takes 20 URLs starting at index from, using modulo the list size so the window wraps to the
     * start. Indices past the end repeat the list when it holds fewer than 20.
     */
    private static List<String> window(List<StatusVideoItem> videos, int from) {
        List<String> window = new ArrayList<>();
        for (int k = 0; k < 20; k++) {
            window.add(videos.get((from + k) % videos.size()).videoUrl);
        }
        return window;
    }

    private static List<String> urlsInOrder(List<StatusVideoItem> videos) {
        return videos.stream().map(v -> v.videoUrl).collect(Collectors.toList());
    }
}
