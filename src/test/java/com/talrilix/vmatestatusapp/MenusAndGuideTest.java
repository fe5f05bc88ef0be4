/*
 * Robolectric tests of the menus and guide screens: each button's target activity, the tip each
 * tips button shows, the guide list to reader hand-off, and the offline dialog on the tips and
 * reader screens. Navigation is checked through click, next and nextClass from StartAndHomeTest,
 * which press a view found by its text and read the next started intent. Tests that go offline
 * rely on the @After method to restore the online state for later tests.
 */
package com.talrilix.vmatestatusapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.Joshmodelclass.MainMainActivityoneJosh;
import com.talrilix.vmatestatusapp.Joshmodelclass.VMateContentReadernew;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.MainActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.MainPageActivityjOSH;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.NewLanguageJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.TipsActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSelectActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateStatus_StartActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateVideoActivity;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateVideoStatusPolicyAct;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMatesssVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.content.list.ContentCatalog;
import app.content.list.ContentItem;

import static com.talrilix.vmatestatusapp.StartAndHomeTest.click;
import static com.talrilix.vmatestatusapp.StartAndHomeTest.next;
import static com.talrilix.vmatestatusapp.StartAndHomeTest.nextClass;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenusAndGuideTest {

    /**
     * Restores the online state after tests that switch it off.
     */
    @After
    public void online() {
        TestSupport.setOnline(true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertOfflineDialog(Activity activity) {
        // The dialog is the last one shown, so this must run just after the activity that raised
        // it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button is pressed first because the positive one finishes the activity. The
        // negative button must start the wireless settings and leave the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs work posted by the click before the results are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** The video menu's three buttons open the tips menu, the status videos and the languages screen. */
    @Test
    public void videoMenuButtons() throws Exception {
        VMateVideoActivity menu = Robolectric.buildActivity(VMateVideoActivity.class).setup().get();
        click(menu, "Tips");
        assertEquals(MainActivity.class.getName(), nextClass(menu));
        click(menu, "Status Videos");
        assertEquals(VMatesssVideoActivity.class.getName(), nextClass(menu));
        click(menu, "Languages");
        assertEquals(NewLanguageJosh.class.getName(), nextClass(menu));
    }

    /** Each of the tips menu's eight buttons opens the tips screen with its own tip. */
    @Test
    public void tipsButtonsOpenTheirTips() throws Exception {
        String[] buttons = {"Watch", "Play", "Download", "Share", "Saved Videos", "Languages", "Points", "Internet"};
        // Paired by index with buttons: "Watch" must show R.string.aa, "Internet" R.string.hh, and
        // so on.
        int[] tips = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff, R.string.gg, R.string.hh};
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            // Each tips screen is built from the intent its button started, so the extras carry
            // the tip to show.
            TipsActivity screen = Robolectric.buildActivity(TipsActivity.class, next(menu)).setup().get();
            assertEquals(buttons[i], screen.getString(tips[i]), text(screen, R.id.txt));
        }
        // Online, none of these screens shows a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Offline, the tips screen's dialog offers the wireless settings and closes the screen. */
    @Test
    public void tipsOffline() {
        TestSupport.setOnline(false);
        assertOfflineDialog(Robolectric.buildActivity(TipsActivity.class).setup().get());
    }

    /** The guide page's buttons open the tips menu, the guide list and the privacy page, closing the loading dialog. */
    @Test
    public void guidePageButtons() throws Exception {
        MainPageActivityjOSH page = Robolectric.buildActivity(MainPageActivityjOSH.class).setup().get();
        click(page, "Guide");
        assertEquals(MainActivity.class.getName(), nextClass(page));
        // The static progressDialog must be closed again after each navigation.
        assertFalse(MainPageActivityjOSH.progressDialog.isShowing());
        click(page, "Video Guide");
        assertEquals(MainMainActivityoneJosh.class.getName(), nextClass(page));
        assertFalse(MainPageActivityjOSH.progressDialog.isShowing());
        click(page, "Privacy Policy");
        assertEquals(VMateVideoStatusPolicyAct.class.getName(), nextClass(page));
    }

    /** The guide list opens the reader with the tapped item's title and text. */
    @Test
    public void guideListOpensReader() throws Exception {
        MainMainActivityoneJosh list = Robolectric.buildActivity(MainMainActivityoneJosh.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.id_list);
        // The row at adapter position 3 must show the title of ContentCatalog's item 3, and
        // tapping it must pass that item to the reader.
        ContentItem expected = new ContentCatalog().items.get(3);
        View row = recycler.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(expected.title, ((TextView) row.findViewById(R.id.id_title)).getText().toString());
        row.performClick();
        Intent intent = next(list);
        assertEquals(VMateContentReadernew.class.getName(), intent.getComponent().getClassName());
        VMateContentReadernew reader = Robolectric.buildActivity(VMateContentReadernew.class, intent).setup().get();
        assertEquals(expected.title, text(reader, R.id.id_reader_title));
        assertEquals(expected.body, text(reader, R.id.id_descr));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Offline, the reader's dialog offers the wireless settings and closes the reader. */
    @Test
    public void readerOffline() {
        TestSupport.setOnline(false);
        // The reader gets only "index" 0 here. Being offline, it must show the dialog.
        Intent intent = new Intent().putExtra("index", 0);
        assertOfflineDialog(Robolectric.buildActivity(VMateContentReadernew.class, intent).setup().get());
    }

    /** VMateStatus_StartActivity and VMateSelectActivity open. */
    @Test
    public void startAndSelectScreensOpen() {
        // Only checks that both native ad containers exist in the start screen's layout.
        VMateStatus_StartActivity start = Robolectric.buildActivity(VMateStatus_StartActivity.class).setup().get();
        assertNotNull(start.findViewById(R.id.native_ad_container));
        assertNotNull(start.findViewById(R.id.native_ad_containerbanner));
        VMateSelectActivity select = Robolectric.buildActivity(VMateSelectActivity.class).setup().get();
        assertNotNull(shadowOf(select).getContentView());
    }
}
