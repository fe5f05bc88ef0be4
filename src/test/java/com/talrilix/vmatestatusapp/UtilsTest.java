/*
 * Tests the AdTextUtils string builders, EndlessScrollListener's paging and how VideoListCallback
 * turns a JSON reply into StatusVideoItem entries. JUnit builds a new instance for each test, so
 * the fields record the splash's list size and the isInForeground flag before the test runs.
 * restore() then removes the entries the test appended and resets the flag. The callback cases
 * build Retrofit responses by hand, so no network is used.
 */
package com.talrilix.vmatestatusapp;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.*;

import app.core.helper.EndlessScrollListener;
import app.nativead.ui.VideoListCallback;
import app.status.model.StatusVideoItem;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static app.ads.util.AdTextUtils.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Two complete entries; an entry missing thumburl stops the parse, as badEntry shows.
     */
    private static final String GOOD = "{'id':1,'videourl':'v1','thumburl':'t1','videosize':'2MB'}";
    private static final String GOOD2 = "{'id':2,'videourl':'v2','thumburl':'t2','videosize':'1MB'}";
    /**
     * Read when the instance is built, before any test body runs, so it holds the value to put
     * back.
     */
    private final boolean foreground = videoAppControllerJosh.isInForeground;
    private final int listed = VMateSplashActivity.statusListSecond.size();

    @After
    public void restore() {
        videoAppControllerJosh.isInForeground = foreground;
        // Clears only the tail added during the test and keeps the splash's own entries.
        VMateSplashActivity.statusListSecond.subList(listed, VMateSplashActivity.statusListSecond.size()).clear();
    }

    /** The builders join their parts in order, nulls as "null", appending to a given builder. */
    @Test
    public void stringBuilders() {
        assertEquals("n=5", joinLong("n=", 5L));
        assertEquals("u:http://a/b", joinUri("u:", Uri.parse("http://a/b")));
        // A null part counts as the four characters of "null", plus 2, giving 6.
        assertEquals(6, sumLength(null, 2));
        assertEquals("[null]", joinFragment("[", null, "]"));
        assertEquals("ab", concat("a", "b"));
        assertEquals("abc", concat3("a", "b", "c"));
        assertEquals("p7", concatInt("p", 7));
        StringBuilder builder = new StringBuilder("x");
        // These helpers append to the builder passed in and change it, so the second call
        // continues from "x7y".
        assertEquals("x7y", appendIntAndString(builder, 7, "y"));
        assertEquals("x7yab", appendStrings(builder, "a", "b"));
        assertEquals("abcd", newBuilderWith4(1, "a", "b", "c", "d").toString());
        assertEquals("p", newBuilderWith("p").toString());
        assertEquals("p3s", newBuilderWithIntAndString("p", 3, "s").toString());
        assertEquals("ab", newBuilderWith2("a", "b").toString());
        assertEquals("size: -3", buildString(1, "size: ", -3));
        assertEquals("ab", buildString2(1, "a", "b"));
        assertEquals("abc", buildString3(1, "a", "b", "c"));
    }

    /** The label is RecyclerView's own exceptionLabel() after the builder's text. */
    @Test
    public void exceptionLabel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // exceptionLabel is private in RecyclerView, so reflection calls it to get the exact text
        // expected for this instance.
        Method label = RecyclerView.class.getDeclaredMethod("exceptionLabel");
        label.setAccessible(true);
        assertEquals("Oops" + label.invoke(recyclerView),
                appendExceptionLabel(recyclerView, new StringBuilder("Oops")));
    }

    /** onLoadMore asks once for the next page near the end, again only after the list grows by 2+. */
    @Test
    public void pagingRule() {
        Context context = RuntimeEnvironment.getApplication();
        // Holds item count, first visible position and child count; the array lets the anonymous
        // overrides see each change.
        final int[] state = {20, 0, 5};
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public int getItemCount() {
                return state[0];
            }

            @Override
            public int findFirstVisibleItemPosition() {
                return state[1];
            }
        };
        RecyclerView view = new RecyclerView(context) {
            @Override
            public int getChildCount() {
                return state[2];
            }
        };
        List<Integer> pages = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int nextPageNumber) {
                pages.add(nextPageNumber);
            }
        };
        // First visible 0 with 5 children is far from the end of 20 items, so nothing is
        // requested.
        listener.onScrolled(view, 0, 10);
        state[1] = 14;
        // From position 14, the 5 visible rows reach position 18 of 20, near enough to ask for
        // page 2.
        listener.onScrolled(view, 0, 10);
        assertEquals(Arrays.asList(2), pages);
        // Same state again, and no repeat request is made while that page is still pending.
        listener.onScrolled(view, 0, 10);
        state[0] = 21;
        state[1] = 15;
        // The list grew by only 1, to 21, so the pending load is not yet counted as done and
        // nothing is requested.
        listener.onScrolled(view, 0, 10);
        assertEquals(Arrays.asList(2), pages);
        state[0] = 40;
        // At 40 items the page has arrived, but position 15 with 5 rows is far from the end.
        listener.onScrolled(view, 0, 10);
        assertEquals(Arrays.asList(2), pages);
        state[1] = 34;
        // Scrolled near the end of 40 items, the listener asks for page 3.
        listener.onScrolled(view, 0, 10);
        assertEquals(Arrays.asList(2, 3), pages);
    }

    /**
     * Wraps the entries in the data array the callback parses.
     */
    private static Response<ResponseBody> reply(String entries) {
        return Response.success(ResponseBody.create(MediaType.parse("application/json"), "{'data':[" + entries + "]}"));
    }

    /** A reply fills the given list; without one, statusListSecond, and sets isInForeground. */
    @Test
    public void goodReply() {
        videoAppControllerJosh.isInForeground = false;
        ArrayList<StatusVideoItem> target = new ArrayList<>();
        // With its own target list, the callback fills that list and leaves isInForeground false.
        new VideoListCallback(null, target).onResponse(null, reply(GOOD + "," + GOOD2));
        assertEquals(2, target.size());
        assertEquals("v2", target.get(1).videoUrl);
        assertEquals("t2", target.get(1).thumbUrl);
        assertFalse(videoAppControllerJosh.isInForeground);
        int before = VMateSplashActivity.statusListSecond.size();
        // The one-argument form appends to the splash's statusListSecond and sets isInForeground.
        new VideoListCallback(null).onResponse(null, reply(GOOD));
        assertEquals(before + 1, VMateSplashActivity.statusListSecond.size());
        assertEquals("v1", VMateSplashActivity.statusListSecond.get(before).videoUrl);
        assertTrue(videoAppControllerJosh.isInForeground);
    }

    /** An entry lacking a field ends the parse; earlier entries stay; isInForeground stays unset. */
    @Test
    public void badEntry() {
        videoAppControllerJosh.isInForeground = false;
        int before = VMateSplashActivity.statusListSecond.size();
        // The third entry has no thumburl or videosize; parsing stops there, so only the first
        // entry is kept and GOOD2 is never added.
        new VideoListCallback(null).onResponse(null, reply(GOOD + ",{'id':3,'videourl':'x'}," + GOOD2));
        assertEquals(before + 1, VMateSplashActivity.statusListSecond.size());
        assertEquals("t1", VMateSplashActivity.statusListSecond.get(before).thumbUrl);
        assertFalse(videoAppControllerJosh.isInForeground);
    }

    /** An error status, which has no body, leaves the list and isInForeground as they were. */
    @Test
    public void errorStatus() {
        videoAppControllerJosh.isInForeground = false;
        int before = VMateSplashActivity.statusListSecond.size();
        // An error response has no body to parse, so nothing is added and the flag stays false.
        new VideoListCallback(null).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(before, VMateSplashActivity.statusListSecond.size());
        assertFalse(videoAppControllerJosh.isInForeground);
    }
}
