/*
 * Edit-text shown as a dropdown field. Items of type T each give a key and a display value;
 * populate fills itemTexts in the same order, selects the item matching a given key and installs a
 * SpinnerClickListener for taps. The constructors read XML attributes into key, oldValue,
 * mandatory, holderId and one dependency, and tag the view with a FlagConfig built from the hint.
 * selectedPos indexes items, and -1 means nothing is selected.
 */
package com.valtetro.commonlib;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.DependencyAware;
import app.core.DrawableRes;
import app.core.FlagConfig;
import app.core.KeyProvider;
import app.core.Placeholder;
import app.core.SpinnerClickListener;
import app.core.StyleableRes;
import app.core.TypeMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * This will act as spinner object and can be added in to ui via xml.
 * To use this, place it <dot>.AudSpinner in xml file.
 *
 */

public class AudSpinner<T extends KeyProvider> extends AppCompatEditText implements DependencyAware, TypeMarker<T> {

    /**
     * Taken from the value attribute, or "" when it is absent.
     */
    public String oldValue = "";
    public String key = "";
    public boolean mandatory = false;
    public OnItemSelectedListener<T> itemSelectedListener;
    public List<T> items;
    public String[] itemTexts;
    public int selectedPos = -1;
    public ArrayList<String> dependencies = new ArrayList<>();
    public int holderId = 0;
    /**
     * This initializer runs after the superclass constructor, so the hint is already loaded; each
     * constructor then reads it again.
     */
    public CharSequence title = getHint();

    public AudSpinner(final Context context) {
        super(context);
        this.title = getHint();
    }

    public AudSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.title = getHint();
        // A missing hint becomes "".
        if (this.title == null) {
            this.title = "";
        }

        final TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableRes.ValtetroEditText, 0, 0);
        final String key = attrsArray.getString(StyleableRes.ValtetroEditText_key);
        final String value = attrsArray.getString(StyleableRes.ValtetroEditText_value);
        final String mandatory = attrsArray.getString(StyleableRes.ValtetroEditText_mandatory);
        final String dependent = attrsArray.getString(StyleableRes.ValtetroEditText_dependentOn);

        this.holderId = attrsArray.getResourceId(StyleableRes.ValtetroEditText_holderid, 0);

        // XML supplies at most one dependency.
        if (dependent != null) {
            dependencies.add(dependent);
        }

        if (mandatory != null) {
            // Any value other than "true", ignoring case, leaves mandatory false.
            this.mandatory = mandatory.equalsIgnoreCase("true");
        }
        // Without a key attribute, the key falls back to the hint text.
        this.key = (key != null) ? key : title.toString();
        this.oldValue = (value != null) ? value : "";
        // The FlagConfig gets the hint as both name and key, not the key attribute, and the raw
        // value, which may be null.
        this.setTag(new FlagConfig(holderId, title.toString(), value, title.toString(), mandatory == null ? "false" : mandatory));
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_down, 0);
        attrsArray.recycle();
    }

    /**
     * Unlike the two-argument form, this reads no key or dependency, adds no down arrow, and turns
     * a null value into "" for the FlagConfig.
     */
    public AudSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.title = getHint();
        if (this.title == null) {
            this.title = "";
        }

        final TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableRes.ValtetroEditText, 0, 0);
        final String value = attrsArray.getString(StyleableRes.ValtetroEditText_value);
        final String mandatory = attrsArray.getString(StyleableRes.ValtetroEditText_mandatory);
        this.holderId = attrsArray.getResourceId(StyleableRes.ValtetroEditText_holderid, 0);
        attrsArray.recycle();
        // A missing hint becomes "" and an absent mandatory "false". The key stays "".
        this.mandatory = "true".equalsIgnoreCase(mandatory);
        this.setTag(new FlagConfig(holderId, title.toString(), value != null ? value : "", title.toString(), mandatory == null ? "false" : mandatory));
    }

    /**
     * Reads no attributes, ignores defStyleRes, and leaves title null when there is no hint.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AudSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.title = getHint();
    }

    public ArrayList<String> getDependencyList() {
        return dependencies;
    }

    public int getHolderId() {
        return this.holderId;
    }

    public String getKey() {
        return this.key;
    }

    public boolean getMandatory() {
        return this.mandatory;
    }

    public String getOldValue() {
        return this.oldValue;
    }

    /**
     * Throws when nothing is selected (-1) or when items has not been set by populate.
     */
    public T getSelectedItem() {
        return this.items.get(getmSelectedItemPos());
    }

    public String getSelectedItemKey() {
        return getSelectedItem().getKey();
    }

    public String getSelectedItemValue() {
        return getSelectedItem().getValue();
    }

    public int getmSelectedItemPos() {
        return selectedPos;
    }

    /**
     * Runs on every draw so the field never takes focus, which keeps the keyboard away, and stays
     * clickable so taps reach the click listener.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setFocusable(false);
        setClickable(true);
    }

    public void setAudRequest(Placeholder request) {

    }

    public void setHolderId(int holderId) {
        this.holderId = holderId;
    }

    /**
     * Selects an item only if one has the key "".
     */
    public void setItems(List<T> items) {
        populate(items, "");
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.itemSelectedListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the items and selects the one whose key equals selectedItemKey.
     */
    public void populate(List<T> items, String selectedItemKey) {
        // itemTexts follows the order of items. With duplicate keys, the last match wins. With no
        // match, the text is cleared and nothing is selected.
        this.items = items;
        // The text and the selection are cleared first, so a key with no match leaves the field
        // empty.
        setText("");
        selectedPos = -1;
        this.itemTexts = new String[items.size()];
        int index = 0;
        for (T item : this.items) {
            itemTexts[index++] = item.getValue();
            // With duplicate keys, the last match wins: keys A, B, A with "A" give selectedPos 2.
            if (item.getKey().equals(selectedItemKey)) {
                setText(item.getValue());
                selectedPos = index - 1;
            }
        }
        // A new click listener is installed on each populate.
        setOnClickListener(new SpinnerClickListener(this));
    }

    /**
     * The position passed is an index into items.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, int position);
    }

}
