/*
 * Tests the static UserPrefs helpers: message formatting, index checks and their messages, string
 * and set hashing, word tokenizing, the network check, the shared-preference point store and the
 * toolbar setup. Most cases call the helpers directly with literal values. The network cases set
 * the active network through Robolectric's ConnectivityManager shadow, and the @After method turns
 * the network back on for later tests. The preference and toolbar cases depend on which preference
 * file was opened last.
 */
package com.talrilix.vmatestatusapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.DownloadedJosh;

import org.junit.After;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.*;

import static app.core.helper.UserPrefs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {

    @After
    public void online() {
        TestSupport.setOnline(true);
    }

    /**
     * Runs the call, requires an IndexOutOfBoundsException and returns its message so the text can
     * be compared.
     */
    private static String iob(ThrowingRunnable call) {
        return assertThrows(IndexOutOfBoundsException.class, call).getMessage();
    }

    /** %s takes the next argument; leftovers go in brackets; a throwing toString is named. */
    @Test
    public void formatRule() {
        // Each %s takes the next argument; the arguments left over, 2 and null, are listed in
        // brackets.
        assertEquals("a 1 b [2, null]", formatMessage("a %s b", 1, 2, null));
        // With too few arguments, the second %s stays as literal text.
        assertEquals("x and %s", formatMessage("%s and %s", "x"));
        assertEquals("null", formatMessage(null));
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        Object[] args = {bad};
        // formatMessage writes the replacement text for the failing argument back into the array,
        // which the substring check below depends on.
        String text = formatMessage("v=%s", args);
        assertEquals("v=<" + bad.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(bad))
                + " threw java.lang.IllegalStateException>", text);
        assertEquals(text.substring(2), args[0]);
        // The formatted message becomes the message of the NullPointerException thrown for a null
        // value.
        assertEquals("id 4 missing", assertThrows(NullPointerException.class,
                () -> ensureNotNullWithMessage(null, "id %s missing", 4)).getMessage());
    }

    /** Range, element and position index checks and their messages. */
    @Test
    public void indexRules() {
        // The range is half-open: 0 through 4 pass for start 0 and end 5, while 5 and -1 throw.
        assertEquals(0, checkIndexInRange(0, 0, 5));
        assertEquals(4, checkIndexInRange(4, 0, 5));
        assertThrows(IndexOutOfBoundsException.class, () -> checkIndexInRange(5, 0, 5));
        assertThrows(IndexOutOfBoundsException.class, () -> checkIndexInRange(-1, 0, 5));
        assertEquals("index (7) must not be greater than size (5)", describeIndexError(7, 5, "index"));
        // A negative index is reported before the size is looked at, so a negative size is not
        // rejected here.
        assertEquals("index (-1) must not be negative", describeIndexError(-1, -3, "index"));
        // With a valid index and a negative size, the size itself is rejected with an
        // IllegalArgumentException.
        assertEquals("negative size: -3", assertThrows(IllegalArgumentException.class,
                () -> describeIndexError(2, -3, "index")).getMessage());
        assertEquals(4, validateElementIndex(4, 5));
        assertEquals("index (5) must be less than size (5)", iob(() -> validateElementIndex(5, 5)));
        assertEquals("index (-1) must not be negative", iob(() -> validateElementIndex(-1, -2)));
        assertThrows(IllegalArgumentException.class, () -> validateElementIndex(1, -2));
        // A position index may equal the size, unlike an element index, so 5 of 5 passes.
        assertEquals(5, validatePositionIndex(5, 5));
        assertEquals("index (6) must not be greater than size (5)", iob(() -> validatePositionIndex(6, 5)));
        checkPositionIndexes(0, 5, 5);
        // An empty range where start equals end is allowed.
        checkPositionIndexes(2, 2, 5);
        assertEquals("end index (2) must not be less than start index (3)", iob(() -> checkPositionIndexes(3, 2, 5)));
        assertEquals("start index (-1) must not be negative", iob(() -> checkPositionIndexes(-1, 2, 5)));
        // Start is checked first: 6 is over size 5, so its message wins even though end 7 is also
        // over.
        assertEquals("start index (6) must not be greater than size (5)", iob(() -> checkPositionIndexes(6, 7, 5)));
        assertEquals("end index (6) must not be greater than size (5)", iob(() -> checkPositionIndexes(1, 6, 5)));
    }

    /** hashString is MurmurHash3_x86_32 of the UTF-8 bytes; hashSetContents sums element hashes. */
    @Test
    public void hashes() {
        // Expected values are the helper's known outputs, including a two-character non-ASCII
        // input.
        assertEquals(0, hashString(""));
        assertEquals(0x3c2569b2, hashString("a"));
        assertEquals(0x9bbfd75f, hashString("ab"));
        assertEquals(0xb3dd93fa, hashString("abc"));
        assertEquals(0x248bfa47, hashString("hello"));
        assertEquals(0xc4d9f942, hashString("\u65e5\u672c"));
        Set<Object> set = new HashSet<>(Arrays.asList(Integer.MAX_VALUE, 1, null));
        // Integer hash codes are their own values, so MAX_VALUE + 1 wraps around to MIN_VALUE, and
        // the total matches only if null adds 0.
        assertEquals(Integer.MIN_VALUE, hashSetContents(set));
        assertEquals(0, hashSetContents(Collections.emptySet()));
    }

    /** Words are letter/digit runs, CJK letters stand alone, apostrophes join only when allowed. */
    @Test
    public void tokenizer() {
        // With apostrophes allowed, "don't" stays one word; each of the two CJK characters becomes
        // its own token.
        assertArrayEquals(new String[]{"don't", "\u65e5", "\u672c"}, tokenizeText("don't \u65e5\u672c", true));
        assertArrayEquals(new String[]{"don", "t", "\u65e5", "\u672c"}, tokenizeText("don't \u65e5\u672c", false));
        // The halfwidth character breaks the letter-and-digit run, so "ab12" and "x" end up on
        // either side of it.
        assertArrayEquals(new String[]{"ab12", "\uff71", "x"}, tokenizeText("ab12\uff71x", false));
        // Leading dashes, commas and trailing spaces are dropped, and the surrogate pair stays
        // inside the word.
        assertArrayEquals(new String[]{"a", "b\ud835\udc00"}, tokenizeText("-- a, b\ud835\udc00  ", false));
        assertEquals(0, tokenizeText("", true).length);
        // Empty input gives an empty array, but null input gives null.
        assertNull(tokenizeText(null, true));
    }

    /**
     * Sets the active network to the given type and state, then asks the helper whether the device
     * counts as connected.
     */
    private static boolean connected(int type, NetworkInfo.State state) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, state));
        return isNetworkConnected(context);
    }

    /** Only a connected Wi-Fi or mobile network counts. */
    @Test
    public void networkCheck() {
        assertTrue(connected(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        assertTrue(connected(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
        // A Bluetooth network reports connected but is not counted.
        assertFalse(connected(ConnectivityManager.TYPE_BLUETOOTH, NetworkInfo.State.CONNECTED));
        assertFalse(connected(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING));
        // With no active network at all, the check returns false.
        TestSupport.setOnline(false);
        assertFalse(isNetworkConnected(RuntimeEnvironment.getApplication()));
    }

    /** saveStringPref writes to the file opened last; getUserPoint reads UserData, "0" if unset. */
    @Test
    public void preferences() {
        // Removes any point stored earlier so the default is what is read.
        openPreferences("UserData").edit().remove("point").commit();
        assertEquals("0", getUserPoint());
        saveStringPref("point", "15");
        openPreferences("Other");
        saveStringPref("point", "7");
        // Other was opened last, so the "7" went there and UserData keeps "15".
        assertEquals("15", getUserPoint());
        assertEquals("7", videoAppControllerJosh.appContext.getSharedPreferences("Other", 0).getString("point", null));
        // This write reaches UserData although Other was the last file opened above, so the
        // getUserPoint call just before leaves UserData as the current file.
        saveStringPref("point", "20");
        assertEquals("20", getUserPoint());
    }

    /** The toolbar shows the title, the point when home, and back finishes the screen. */
    @Test
    public void toolbar() {
        DownloadedJosh activity = Robolectric.buildActivity(DownloadedJosh.class).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("Downloaded Videos", title.getText().toString());
        // The point must be saved into UserData, the file the toolbar's point is read from.
        openPreferences("UserData");
        saveStringPref("point", "30");
        setupToolbar(activity, "Home", true);
        assertEquals("Home", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPoint).getVisibility());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tvPointToolbar)).getText().toString());
        // The back button calls finish on the activity it was set up for.
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
