/*
 * Robolectric test that the languages screen routes each language button and each category tile to
 * its own list. Language buttons start VMateanguageVideoActivity with a list whose URLs all carry
 * "/<Language>_Video_". Category tiles refill the screen's own grid in place with URLs carrying
 * "/<Category>_Status_".
 */
package com.talrilix.vmatestatusapp;

import android.content.Intent;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.NewLanguageJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateanguageVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.status.model.StatusVideoItem;

import static com.talrilix.vmatestatusapp.StatusVideosTest.urls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {

    /**
     * The name part of each "img" view id, and also the value expected in the started intent's
     * "language" extra.
     */
    private static final String[] LANGUAGES = {"Gujarati", "Hindi", "English", "Punjabi", "Marathi",
            "Tamil", "Telugu", "Bengali", "Kanada", "Kashmiri"};
    /**
     * The name part of each "ll" view id, with spaces removed. "Heart Broken" becomes the id
     * llHeartBroken, and its URL prefix is "/Heart_Broken_Status_".
     */
    private static final String[] CATEGORIES = {"Trending", "Romantic", "Cute", "Emotional", "Sad", "Hindi",
            "Heart Broken", "Funny", "Gujarati", "Wedding"};

    /** Job 7: each language button opens its own list, and each category tile fills the grid with its own. */
    @Test
    @SuppressWarnings("unchecked")
    public void languagesAndCategories() throws Exception {
        TestSupport.loadLists();
        NewLanguageJosh a = Robolectric.buildActivity(NewLanguageJosh.class).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        for (String name : LANGUAGES) {
            a.findViewById(id(a, "img" + name)).performClick();
            // The click may start the activity later, so the check waits until an intent is queued
            // before taking it.
            TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(VMateanguageVideoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(name, next.getStringExtra("language"));
            List<String> list = urls((List<StatusVideoItem>) next.getSerializableExtra("list"));
            String prefix = "/" + name + "_Video_";
            assertFalse(list.isEmpty());
            assertTrue(list.stream().allMatch(u -> u.contains(prefix)));
        }
        for (String name : CATEGORIES) {
            a.findViewById(id(a, "ll" + name.replace(" ", ""))).performClick();
            // The grid refills in place, so the check waits until the adapter reports the tapped
            // category before reading items.
            TestSupport.waitFor(() -> a.adapter.categoryName.startsWith(name));
            String prefix = "/" + name.replace(' ', '_') + "_Status_";
            assertFalse(a.items.isEmpty());
            assertTrue(urls(a.items).stream().allMatch(u -> u.contains(prefix)));
            // The same adapter instance stays on the recycler after each category switch.
            assertEquals(a.adapter, a.recyclerView.getAdapter());
        }
    }

    /**
     * Looks up a view id by its resource name. Resources.getIdentifier returns 0 when no such id
     * exists.
     */
    private static int id(NewLanguageJosh a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
