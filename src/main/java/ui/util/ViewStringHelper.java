/*
 * Static string-building helpers, mostly thin concatenations, plus a linear transform and a
 * shortcut for inflating layouts.
 */
package ui.util;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public class ViewStringHelper {
    /**
     * Returns (value - offset) * factor + base. For example (5 - 1) * 2 + 3 = 11.
     */
    public static float lerpValue(float value, float offset, float factor, float base) {
        return ((value - offset) * factor) + base;
    }

    public static String concatWithCapacity(int capacity, String prefix, String first, String suffix) {
        // capacity only sizes the buffer in advance; a longer result still grows it and is not
        // truncated.
        var builder = new StringBuilder(capacity);
        builder.append(prefix);
        builder.append(first);
        builder.append(suffix);
        return builder.toString();
    }

    public static int length(String s, int modifier) {
        // String.valueOf turns null into "null", so a null s yields 4 + modifier.
        return String.valueOf(s).length() + modifier;
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // parent supplies only the context; root and attachToRoot decide where the view is
        // attached.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static String genericNameSB(Class clazz, StringBuilder sb, String middlePart, String endPart) {
        // Appends to the caller's builder, so sb is changed and its earlier contents stay in the
        // result. The simple name appears twice.
        sb.append(clazz.getSimpleName());
        sb.append(middlePart);
        sb.append(clazz.getSimpleName());
        sb.append(endPart);
        return sb.toString();
    }

    public static String concatLong(String str, long value) {
        return str + value;
    }

    public static String concatUri(String basePath, Uri path) {
        return basePath + path;
    }

    public static String concatFragment(String baseFolder, Fragment mRootFragment, String folderNameSecondPart) {
        // The fragment is inserted through its toString(), and a null argument appears as "null".
        return baseFolder + mRootFragment + folderNameSecondPart;
    }

    public static String concatString(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendSB(StringBuilder stringBuilder, String string, String middle) {
        // Modifies the caller's builder; the returned string includes whatever the builder held
        // before.
        stringBuilder.append(string);
        stringBuilder.append(middle);
        return stringBuilder.toString();
    }

    public static String genericSB(XmlPullParser xmlPullParser, StringBuilder tag, String msg) {
        // The parser's position description is appended first, then msg, after any text already in
        // tag.
        tag.append(xmlPullParser.getPositionDescription());
        tag.append(msg);
        return tag.toString();
    }

    public static StringBuilder newSB(String prefix) {
        // Returns the builder itself, not a string, so callers can keep appending.
        return new StringBuilder().append(prefix);
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static StringBuilder newBuilderConcat(String prefix, String text) {
        return new StringBuilder().append(prefix).append(text);
    }
}
