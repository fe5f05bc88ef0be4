/*
 * Static helpers shared across the app. Preference access goes through one static
 * SharedPreferences: openPreferences replaces it, getUserPoint reads through it, and
 * saveStringPref writes to whichever file was opened last. Other helpers cover slide-animated
 * navigation and toolbar setup, a network check, and delayed dismissal of the dialog in the static
 * dialogHolder. Argument and index checks build their messages through formatMessage. Standalone
 * text utilities (a hash over UTF-8 bytes, a word tokenizer and stream copying) share no state
 * with the rest.
 */
package app.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

import app.ads.util.AdTextUtils;
import app.web.browser.BrowserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The type User prefs.
 */
public class UserPrefs {
    /**
     * Read by dismissDialogDelayed, which needs its statusText and dialog to be set before it is
     * called.
     */
    public static DialogHolder dialogHolder;
    /**
     * Null until openPreferences runs, so calling saveStringPref before any openPreferences call
     * throws NullPointerException.
     */
    public static SharedPreferences prefs;

    public static void ensureTrue(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void ensureTrueWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * The range is half-open: index 0..4 passes for start 0, end 5, but index 5 throws.
     */
    public static int checkIndexInRange(int index, int start, int end) {
        if (index >= start && index < end) {
            return index;
        }
        throw new IndexOutOfBoundsException();
    }

    @NonNullDecl
    public static <T> T ensureNotNull(@NonNullDecl T reference, @NullableDecl Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static void ensureState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Save string pref editor.
     *
     * @param key      the key
     * @param userData the user data
     * @return the editor
     */
    public static SharedPreferences.Editor saveStringPref(String key, String userData) {
        // Writes to the file last opened by openPreferences, so a preceding getUserPoint call
        // redirects this write to "UserData"; commit is synchronous and the returned editor has
        // already been committed.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, userData);
        edit.commit();
        return edit;
    }

    /**
     * Identical references, including two nulls, are equal; otherwise a null first argument gives
     * false and a non-null one defers to its own equals.
     */
    public static boolean areEqual(@NullableDecl Object first, @NullableDecl Object second) {
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }

    /**
     * Gets user point.
     *
     * @return the user point
     */
    public static String getUserPoint() {
        // Opening "UserData" also replaces the shared prefs; the point total comes back as the
        // stored string, or "0" when the key is absent.
        return openPreferences("UserData").getString("point", "0");
    }

    /**
     * Start activity with slide.
     *
     * @param activity the activity
     * @param cls      the cls
     */
    public static void startActivityWithSlide(Activity activity, Class cls) {
        activity.startActivity(new Intent(activity, cls));
        // The slide-left pair here is the counterpart to the slide-right pair setupToolbar uses
        // when going back.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Is network connected boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only Wi-Fi and mobile count as connected: no active network gives null and false, and
        // any other connection type also reports false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() &&
                (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                        activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Dismiss dialog delayed.
     */
    public static void dismissDialogDelayed() {
        final DialogHolder uHolder = dialogHolder;
        uHolder.statusText.setText("Done");
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread with one, such as the main thread; "Done" shows for 2700 ms before
        // DismissDialogTask closes the dialog and ignores any failure.
        new Handler().postDelayed(new DismissDialogTask(uHolder), 2700);
    }

    public static SharedPreferences openPreferences(String name) {
        // Every call replaces the static prefs, so later saveStringPref
        // calls write to this file.
        return prefs = videoAppControllerJosh.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Setup toolbar toolbar.
     *
     * @param activity the activity
     * @param title    the title
     * @param isHome   the is home
     * @return the toolbar
     */
    public static Toolbar setupToolbar(final Activity activity, String title, boolean isHome) {
        // The activity's layout must contain the toolbar with tvTitle, llPoint, tvPointToolbar and
        // imgBack, or the lookups below return null and the calls on them fail.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        final LinearLayout llPoint = toolbar.findViewById(R.id.llPoint);
        TextView tvPointToolbar = toolbar.findViewById(R.id.tvPointToolbar);
        ImageView imgBack = toolbar.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });
        tvTitle.setText(title);
        // When isHome is false, llPoint keeps whatever visibility the layout gives it, and the
        // preferences are not read.
        if (isHome) {
            llPoint.setVisibility(View.VISIBLE);
            // getUserPoint switches the shared prefs to "UserData" as a side effect.
            tvPointToolbar.setText(getUserPoint());
        }
        return toolbar;
    }

    /**
     * Copy stream long.
     *
     * @param in       the in
     * @param out      the out
     * @param isFlush  the is flush
     * @return the long
     * @throws IOException the io exception
     */
    @Deprecated
    public static long copyStream(InputStream in, OutputStream out, boolean isFlush) throws IOException {
        // Returns the total bytes copied; each read takes at most 1024 bytes, so 2500 bytes arrive
        // in at least three reads and the method returns 2500.
        long length = 0;
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = in.read(buffer, 0, 1024);
                if (read != -1) {
                    length += read;
                    out.write(buffer, 0, read);
                } else {
                    break;
                }
            }
        } catch (Throwable t) {
            // With isFlush set, both streams are closed on failure as well as on success, close
            // errors are ignored, and the original throwable is rethrown; without it the caller
            // keeps ownership of both streams.
            if (isFlush) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
            throw t;
        }
        if (isFlush) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return length;
    }

    @NonNullDecl
    public static <T> T ensureNotNullWithMessage(@NonNullDecl T reference, @NullableDecl String template, @NullableDecl Object arg) {
        if (reference != null) {
            return reference;
        }
        // The template is filled with the single arg, for example ("%s is required", "name") gives
        // "name is required".
        throw new NullPointerException(formatMessage(template, arg));
    }

    public static String describeIndexError(int index, int size, @NullableDecl String desc) {
        // A negative index is reported first; otherwise the message says the index exceeds size,
        // and a negative size itself throws IllegalArgumentException instead of returning text.
        if (index < 0) {
            return formatMessage("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        throw new IllegalArgumentException(AdTextUtils.buildString(26, "negative size: ", size));
    }

    public static String formatMessage(@NullableDecl String template, @NullableDecl Object... args) {
        // A null template becomes the text "null".
        String text = String.valueOf(template);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String argText;
            // Each argument is turned into a string in place, overwriting the array entry; varargs
            // callers get a fresh array, but a passed array is changed.
            if (arg == null) {
                argText = "null";
            } else {
                try {
                    argText = arg.toString();
                } catch (Exception e) {
                    // When toString throws, a fallback of class name, '@' and identity hash in hex
                    // stands in, a warning is logged with the exception, and the final text is
                    // "<", that fallback, " threw ", the exception's class name and ">".
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder stringBuilder = new StringBuilder(AdTextUtils.sumLength(hexString, name.length() + 1));
                    stringBuilder.append(name);
                    stringBuilder.append('@');
                    stringBuilder.append(hexString);
                    argText = stringBuilder.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String objectText = String.valueOf(argText);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString",
                            objectText.length() != 0 ? "Exception during lenientFormat for ".concat(objectText) : new String("Exception during lenientFormat for "), e);
                    name = e.getClass().getName();
                    argText = AdTextUtils.newBuilderWith4(name.length() + AdTextUtils.sumLength(argText, 9), "<", argText, " threw ", name)
                            .append(">").toString();
                }
            }
            args[i] = argText;
        }
        // Capacity is a guess of 16 characters per argument; the builder still grows if needed.
        StringBuilder result = new StringBuilder((text.length() + (args.length * 16)));
        int position = 0;
        int argIndex = 0;
        for (; argIndex < args.length; argIndex++) {
            // Placeholders are matched left to right; if the template has more %s than arguments,
            // the extra placeholders stay as literal text.
            int indexOf = text.indexOf("%s", position);
            if (indexOf == -1) {
                break;
            }
            result.append(text, position, indexOf);
            result.append(args[argIndex]);
            // Skips past the two-character placeholder, so ("%s (%s) must not be negative",
            // "index", -1) yields "index (-1) must not be negative".
            position = indexOf + 2;
        }
        result.append(text, position, text.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            // For example ("a %s", 1, 2) gives "a 1 [2]", and a template with no placeholder lists
            // every argument in the brackets.
            result.append(" [");
            result.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                result.append(", ");
                result.append(args[i]);
            }
            result.append(']');
        }
        return result.toString();
    }

    public static int hashString(String text) {
        byte[] bytes;
        try {
            // Hashing UTF-8 bytes makes the result independent of the platform charset; the
            // default charset is used only if UTF-8 is reported unsupported.
            bytes = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        // 32-bit MurmurHash3 with a zero seed
        int length = bytes.length;
        int tail = 0;
        // Rounds the length down to a multiple of 4: five bytes give one full block (bytes 0 to 3)
        // and one tail byte.
        int blockEnd = (length & ~3) + 0;
        int hash = 0;
        for (int i = 0; i < blockEnd; i += 4) {
            // Each block is read little-endian, with byte i lowest; the top byte needs no mask
            // because shifting left by 24 discards its sign bits.
            int block = (bytes[i] & 0xff | (bytes[i + 1] & 0xff) << 8 | (bytes[i + 2] & 0xff) << 16
                    | bytes[i + 3] << 24) * -862048943;
            int mixed = hash ^ (block << 15 | block >>> 17) * 461845907;
            hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
        }
        // The 1 to 3 leftover bytes are combined the same way but folded into the hash only once,
        // with no extra round; three bytes use all three tail branches' bits.
        int remainder = length & 3;
        int tailBlock;
        if (remainder != 1) {
            if (remainder != 2) {
                if (remainder == 3) {
                    tail = (bytes[blockEnd + 2] & 0xff) << 16;
                    tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                    tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                    hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
                }
            } else {
                tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
            }
        } else {
            tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
            hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
        }
        // The byte length is mixed in before the final avalanche shifts and multiplies.
        int finalHash = hash ^ length;
        finalHash = (finalHash ^ finalHash >>> 16) * -2048144789;
        finalHash = (finalHash ^ finalHash >>> 13) * -1028477387;
        return finalHash ^ finalHash >>> 16;
    }

    public static String[] tokenizeText(String text, boolean allowApostrophe) {
        // Null input returns null, while an empty string returns an empty array.
        if (text == null) {
            return null;
        }
        List arrayList = new ArrayList();
        char[] chars = text.toCharArray();
        int length = text.length();
        int position = 0;
        boolean inWord = false;
        int wordStart = 0;
        int charCount;
        for (; position < length; position += charCount) {
            int codePoint = Character.codePointAt(chars, position);
            charCount = Character.charCount(codePoint);
            boolean isCjk;
            if (Character.isLetter(codePoint)) {
                Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                // CJK letters, including half-width katakana, become single-character tokens
                isCjk = block == Character.UnicodeBlock.BOPOMOFO
                        || block == Character.UnicodeBlock.BOPOMOFO_EXTENDED
                        || block == Character.UnicodeBlock.CJK_COMPATIBILITY
                        || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                        || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT
                        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                        || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                        || block == Character.UnicodeBlock.HANGUL_JAMO
                        || block == Character.UnicodeBlock.HANGUL_SYLLABLES
                        || block == Character.UnicodeBlock.HIRAGANA
                        || block == Character.UnicodeBlock.KATAKANA
                        || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                        || (codePoint >= 65382 && codePoint <= 65437 || codePoint >= 65441 && codePoint <= 65500);
            } else {
                isCjk = false;
            }
            // Letters, digits and combining marks extend the current word; any other character
            // ends it and is dropped, and a CJK letter closes the word and becomes its own token.
            if (!isCjk) {
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == Character.NON_SPACING_MARK
                        || Character.getType(codePoint) == Character.COMBINING_SPACING_MARK) {
                    if (!inWord) {
                        wordStart = position;
                    }
                    inWord = true;
                    continue;
                }
                // With allowApostrophe, "don't 日本" gives "don't", "日", "本"; without it the
                // apostrophe splits the word into "don" and "t".
                if (allowApostrophe && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'') {
                    if (!inWord) {
                        wordStart = position;
                    }
                    inWord = true;
                    continue;
                }
                if (!inWord) {
                    continue;
                }
                arrayList.add(new String(chars, wordStart, position - wordStart));
            } else {
                if (inWord) {
                    arrayList.add(new String(chars, wordStart, position - wordStart));
                }
                arrayList.add(new String(chars, position, charCount));
            }
            inWord = false;
        }
        // Closes a word that runs to the end of the text, which the loop alone never emits.
        if (inWord) {
            arrayList.add(new String(chars, wordStart, position - wordStart));
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // For size 5: start -1 reports the start index as negative, end 7 reports it as
            // greater than size (5), and start 3 with end 2 gives "end index (2) must not be less
            // than start index (3)"; start equal to end equal to size passes as an empty range.
            throw new IndexOutOfBoundsException(start < 0 || start > size ? describeIndexError(start, size, "start index") : (end < 0 || end > size) ? describeIndexError(end, size, "end index") : formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static int hashSetContents(Set<?> set) {
        int hash = 0;
        for (Object next : set) {
            // Sums element hash codes with wrapping overflow, counting null as 0; addition makes
            // the result independent of iteration order, and the double complement leaves the
            // value unchanged.
            hash = ~~(hash + (next != null ? next.hashCode() : 0));
        }
        return hash;
    }

    public static boolean isDefaultBrowser(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // A missing package manager means the browser cannot be checked, so the result is false.
        if (packageManager == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        // The result is true only if the resolved handler appears in
        // this list and its package equals the one BrowserUtils reports.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (!(queryIntentActivities == null || resolveActivity == null)) {
            for (int i = 0; i < queryIntentActivities.size(); i++) {
                // Only the first list entry whose activity class name matches decides the result;
                // if none matches, the method falls through to false.
                if (resolveActivity.activityInfo.name.equals(queryIntentActivities.get(i).activityInfo.name)) {
                    return resolveActivity.activityInfo.packageName.equals(BrowserUtils.getBrowserPackageName(context));
                }
            }
        }
        return false;
    }

    public static int validateElementIndex(int index, int size) {
        String format;
        // For size 3, index 3 fails with "index (3) must be less than size (3)", whereas
        // validatePositionIndex accepts 3 because a position may equal size.
        if (index < 0 || index >= size) {
            if (index < 0) {
                format = formatMessage("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException(AdTextUtils.buildString(26, "negative size: ", size));
            } else {
                format = formatMessage("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(format);
        }
        return index;
    }

    public static int validatePositionIndex(int index, int size) {
        // Accepts 0 through size inclusive; a failure message comes from describeIndexError, which
        // also throws IllegalArgumentException for a negative size.
        if (index >= 0 && index <= size) {
            return index;
        }
        throw new IndexOutOfBoundsException(describeIndexError(index, size, "index"));
    }
}
