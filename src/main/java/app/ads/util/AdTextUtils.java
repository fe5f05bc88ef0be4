package app.ads.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.FB_IntertitialjOSH;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.NewLanguageJosh;
import com.facebook.ads.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.xmlpull.v1.XmlPullParser;

/**
 * Small string, logging and native-ad helpers shared by adapters and ad listeners.
 */
public class AdTextUtils {

    /** Text plus long. */
    public static String joinLong(String text, long number) {
        // Java string concatenation renders a null text as "null" rather than throwing, so the
        // result is never null.
        return text + number;
    }

    /** Text plus URI. */
    public static String joinUri(String text, Uri uri) {
        return text + uri;
    }

    /** Length of text plus offset. */
    public static int sumLength(String text, int offset) {
        // String.valueOf turns a null text into "null", so a null text counts as length 4 instead
        // of throwing; for example sumLength(null, 2) returns 6.
        return String.valueOf(text).length() + offset;
    }

    /** Create remote exception and log cause. */
    public static RemoteException newRemoteException(String message, Throwable cause) {
        // The message and cause are only logged; the returned RemoteException carries neither of
        // them.
        Log.e("AdTextUtils", message, cause);
        return new RemoteException();
    }

    /** Fragment text with prefix and suffix. */
    public static String joinFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is rendered through its toString, and a null fragment appears as "null".
        return prefix + fragment + suffix;
    }

    /** Two strings. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Three strings. */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** Append number and suffix to builder and return string. */
    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        // The caller's builder is mutated in place, so the returned string includes whatever the
        // builder already held.
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /** Append prefix and suffix strings. */
    public static String appendStrings(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    /** Append parser position and text. */
    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String text) {
        // The parser position goes first, so the resulting text reads as a location followed by
        // the message.
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    /** Four-part builder. */
    public static StringBuilder newBuilderWith4(int size, String a, String b, String c, String d) {
        // The size is only the initial capacity; the builder grows past it if the four parts are
        // longer.
        return new StringBuilder(size).append(a).append(b).append(c).append(d);
    }

    /** Prefixed builder. */
    public static StringBuilder newBuilderWith(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /** Prefixed builder with middle value. */
    public static StringBuilder newBuilderWithIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /** Two-part builder. */
    public static StringBuilder newBuilderWith2(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** Read a strong binder interface and recycle the parcel. */
    public static IObjectWrapper readInterface(Parcel in) {
        // The binder is read before the parcel is recycled, because reading from a recycled parcel
        // is not allowed.
        IObjectWrapper service = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        // The parcel is recycled here, so the caller must not use it after this call returns.
        in.recycle();
        return service;
    }

    /** Bind call-to-action and sponsored text; return a clickable-view list holding the title. */
    public static ArrayList setupAdButtons(Button button, int visibility, NativeAd nativeAd,
                                           TextView sponsored, TextView title) {
        // The visibility is applied exactly as passed; callers decide it from hasCallToAction.
        button.setVisibility(visibility);
        button.setText(nativeAd.getAdCallToAction());
        sponsored.setText(nativeAd.getSponsoredTranslation());
        // The list holds only the title; callers that also want the button to be clickable add it
        // themselves.
        ArrayList clickableViews = new ArrayList();
        clickableViews.add(title);
        return clickableViews;
    }

    /** Bind sponsored text and expose title and CTA as clickable views. */
    public static ArrayList collectAdViews(NativeAd nativeAd, TextView sponsored, TextView title, Button button) {
        sponsored.setText(nativeAd.getSponsoredTranslation());
        ArrayList clickableViews = new ArrayList();
        // Both the title and the button go into the list, so the caller must not add the button
        // again.
        clickableViews.add(title);
        clickableViews.add(button);
        return clickableViews;
    }

    /** Call the interstitial helper for the activity and return a new timer. */
    public static Timer newTimer(NewLanguageJosh activity) {
        // The interstitial is requested before the timer is created, and the returned timer has
        // nothing scheduled on it yet.
        FB_IntertitialjOSH.showInterstitial(activity);
        return new Timer();
    }

    /** Put four key/value pairs into the map. */
    public static void putAllCounts(int firstValue, HashMap map, String firstKey, int secondValue,
                                    String secondKey, int thirdValue, String thirdKey, int fourthValue,
                                    String fourthKey) {
        // The int values are autoboxed to Integer in the raw map, and a repeated key keeps only
        // its last value.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /** Warning line containing number. */
    public static void logWarning(String label, int count, String tag) {
        Log.w(tag, label + count);
    }

    /** Warning line containing string. */
    public static void logConcatWarning(String label, String value, String tag) {
        Log.w(tag, label + value);
    }

    /** Debug line ending with boolean value. */
    public static void logDebug(StringBuilder builder, boolean value, String tag) {
        // The builder is changed by the append and stays changed after the log call.
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    /** Bind ad text and return whether it has a clickable call-to-action. */
    public static boolean bindAdText(NativeAd nativeAd, TextView title, TextView body, TextView social) {
        // All three text views are filled before the result is returned, whatever the result turns
        // out to be.
        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        social.setText(nativeAd.getAdSocialContext());
        return nativeAd.hasCallToAction();
    }

    /** Prefix and number. */
    public static String buildString(int size, String prefix, int middle) {
        return new StringBuilder(size).append(prefix).append(middle).toString();
    }

    /** Two parts. */
    public static String buildString2(int size, String first, String second) {
        return new StringBuilder(size).append(first).append(second).toString();
    }

    /** Three parts. */
    public static String buildString3(int size, String first, String second, String third) {
        return new StringBuilder(size).append(first).append(second).append(third).toString();
    }

    /** Append exception label and return message. */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // The label RecyclerView's exceptionLabel() builds is appended last, so the builder's
        // existing text becomes the prefix of the message.
        builder.append(" " + recyclerView.toString() + ", adapter:" + recyclerView.getAdapter()
                + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /** Text plus number. */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }
}
