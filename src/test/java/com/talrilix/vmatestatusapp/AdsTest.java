/*
 * Robolectric tests that open every screen showing ads with one shared Intent, either with a
 * served test ad or with none. They check that native ads fill each container and each grid's ad
 * row, that screens stay usable when no ad fills, and that the interstitial holds back quick
 * repeated taps. setUp loads the lists and saves isInForeground; tearDown stops ad serving and
 * restores that flag, so no test passes state to the next. open builds and resumes an activity,
 * while count and texts walk the view tree to find matching views.
 */
package com.talrilix.vmatestatusapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.talrilix.vmatestatusapp.Joshmodelclass.MainMainActivityoneJosh;
import com.talrilix.vmatestatusapp.Joshmodelclass.VMateContentReadernew;
import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Predicate;

import app.status.model.StatusVideoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Finding this headline exactly once in a container shows that one ad was laid out there,
     * neither missing nor duplicated.
     */
    private static final String HEADLINE = "Served Headline";
    /** Each screen that loads native ads, and whether it has buttons besides its ads. */
    private static final Object[][] SCREENS = {
            {HomeActivitynew_Josh.class, true}, {VMateVideoActivity.class, true}, {MainActivity.class, true},
            {MainPageActivityjOSH.class, true}, {VMateStatus_StartActivity.class, false}, {DownloadedJosh.class, true},
            {NewLanguageJosh.class, true}, {VMatesssVideoActivity.class, true}, {VMateanguageVideoActivity.class, true},
            {MainMainActivityoneJosh.class, true}, {VMateContentReadernew.class, false}};
    /**
     * A screen may lack either container; the tests then skip that id through their null check.
     */
    private static final int[] CONTAINERS = {R.id.native_ad_container, R.id.native_ad_containerbanner};

    /**
     * Holds isInForeground as read after loadLists, so that tearDown can restore it after
     * noFillLeavesScreensUsable sets it false.
     */
    private boolean listsLoaded;

    @Before
    public void setUp() throws Exception {
        TestSupport.loadLists();
        listsLoaded = videoAppControllerJosh.isInForeground;
    }

    @After
    public void tearDown() {
        AudienceNetworkAds.stopServing();
        videoAppControllerJosh.isInForeground = listsLoaded;
    }

    private static void serve() {
        // The headline and "Served body" are the texts the tests later look for; tearDown's
        // stopServing ends the serving.
        AudienceNetworkAds.serveTestAd(HEADLINE, "Served body", "Served social", "Install", "Sponsored");
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Object screen) {
        // The list is copied into an ArrayList, which is Serializable as putExtra needs. It must
        // not be empty, because element 0 supplies the videourl and thumburl extras.
        ArrayList<StatusVideoItem> list = new ArrayList<>(VMateSplashActivity.statusListSecond);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen)
                .putExtra("language", "Hindi").putExtra("list", list).putExtra("objclass", list)
                .putExtra("justcheck", "categoryalltype").putExtra("categoryname", "Trending")
                .putExtra("videourl", list.get(0).videoUrl).putExtra("thumburl", list.get(0).thumbUrl)
                .putExtra("index", 0).putExtra("title", "Tip").putExtra("title2", "Guide");
        // setup() takes the activity through create, start and resume; idleMainLooper then runs
        // the work that was posted, such as ad callbacks, before any views are checked.
        Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Depth-first walk: the view counts 1 if it matches, plus the matches in every child of a
     * ViewGroup. For example, a LinearLayout that does not match, holding two matching TextViews,
     * returns 2.
     */
    private static int count(View view, Predicate<View> match) {
        int found = match.test(view) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), match);
        }
        return found;
    }

    private static int texts(View view, String text) {
        // contentEquals compares the CharSequence contents, so styled text with the same
        // characters also matches.
        return count(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** A served ad is laid out in each native-ad container of every screen and of the home exit dialog. */
    @Test
    public void servedAdFillsEachContainer() {
        serve();
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen[0]);
            for (int id : CONTAINERS) {
                View container = activity.findViewById(id);
                // A screen without this container passes; a screen with it must show the headline
                // exactly once.
                assertTrue(screen[0] + " " + id, container == null || texts(container, HEADLINE) == 1);
            }
        }
        Activity home = open(HomeActivitynew_Josh.class);
        // Back on home opens an exit dialog, and its own native_ad_container must hold the served
        // ad, checked by both the headline and the body.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_container);
        assertEquals(1, texts(dialog, HEADLINE));
        assertEquals(1, texts(dialog, "Served body"));
    }

    /** The ad row of each grid (position 7 in the category grid, 6 in the language and related grids) gets the served ad. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void gridAdRowsFill() {
        serve();
        // Each row names a screen, its RecyclerView id and the adapter position of the ad row; the
        // h1000dp height gives room for those rows to be laid out.
        Object[][] grids = {{VMatesssVideoActivity.class, R.id.recyclarView, 7},
                {VMateanguageVideoActivity.class, R.id.recyclarView, 6},
                {StatusVideoPlayActivityJosh.class, R.id.recyclarViewrelatedvideo, 6}};
        for (Object[] grid : grids) {
            RecyclerView list = open(grid[0]).findViewById((Integer) grid[1]);
            int row = (Integer) grid[2];
            list.scrollToPosition(row);
            // Idling one second of main-looper time lets the scroll and the ad callback finish.
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
            // would fail the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(grid[0].toString(), 1, texts(list.findViewHolderForAdapterPosition(row).itemView, HEADLINE));
        }
    }

    /** With no fill every screen opens with empty ad containers, its buttons shown and its grid bound past the interstitial. */
    @Test
    public void noFillLeavesScreensUsable() {
        // Nothing is served in this test, and isInForeground is set false; tearDown puts it back.
        videoAppControllerJosh.isInForeground = false;
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen[0]);
            assertFalse(activity.isFinishing());
            for (int id : CONTAINERS) {
                View container = activity.findViewById(id);
                assertTrue(screen[0] + " " + id, container == null || ((ViewGroup) container).getChildCount() == 0);
            }
            View root = activity.getWindow().getDecorView();
            // screen[1] says whether a visible view with a click listener is expected: true for
            // screens with buttons, false for the two screens that only show ads.
            assertEquals(screen[0].toString(), screen[1], count(root, v -> v.hasOnClickListeners() && v.isShown()) > 0);
            RecyclerView grid = activity.findViewById(R.id.recyclarView);
            // Screens without recyclarView pass; a screen that has one must already have its
            // adapter set.
            assertTrue(screen[0].toString(), grid == null || grid.getAdapter() != null);
        }
    }

    /** A served interstitial reports its dismissal, so home's Start goes on once the shown ad closes. */
    @Test
    public void servedInterstitialLetsStartGoOn() throws Exception {
        serve();
        Activity home = open(HomeActivitynew_Josh.class);
        // A second tap shows that the first tap's ad reported its dismissal, so Start still leads
        // on to VMateVideoActivity.
        for (int tap = 0; tap < 2; tap++) {
            StartAndHomeTest.click(home, "Start");
            assertEquals(VMateVideoActivity.class.getName(), StartAndHomeTest.nextClass(home));
        }
    }

    /** A second quick tap while the first tap's interstitial shows opens nothing; the first opens its screen once, after the ad. */
    @Test
    public void quickSecondTapWaitsForShownAd() throws Exception {
        serve();
        // Each row gives the screen, the first tap's text, the quick second tap's text and the
        // class the first tap must open.
        Object[][] taps = {{HomeActivitynew_Josh.class, "Start", "Start", VMateVideoActivity.class},
                {VMateVideoActivity.class, "Tips", "Status Videos", MainActivity.class},
                {VMateVideoActivity.class, "Status Videos", "Languages", VMatesssVideoActivity.class},
                {VMateVideoActivity.class, "Languages", "Tips", NewLanguageJosh.class},
                {MainPageActivityjOSH.class, "Guide", "Video Guide", MainActivity.class},
                {MainPageActivityjOSH.class, "Video Guide", "Guide", MainMainActivityoneJosh.class}};
        for (Object[] tap : taps) {
            Activity screen = open(tap[0]);
            StartAndHomeTest.click(screen, (String) tap[1]);
            StartAndHomeTest.next(screen);
            // Taps tap[1] and then tap[2] back to back with no looper idling between them, so the
            // second tap lands while the first tap's ad is showing.
            for (int i = 1; i <= 2; i++) {
                ArrayList<View> found = new ArrayList<>();
                screen.getWindow().getDecorView().findViewsWithText(found, (String) tap[i], View.FIND_VIEWS_WITH_TEXT);
                found.get(0).performClick();
            }
            ShadowLooper.idleMainLooper();
            assertEquals(((Class<?>) tap[3]).getName(), StartAndHomeTest.nextClass(screen));
            // Waiting and idling again, then finding no further started activity, shows that the
            // second tap opened nothing and the first opened its screen only once.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            assertNull(tap[0] + " " + tap[2], shadowOf(screen).getNextStartedActivity());
        }
    }
}
