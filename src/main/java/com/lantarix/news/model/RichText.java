/*
 * Describes one segment of rich text. A segment is either a text run with an optional colour
 * resource, font-family string resource, bold flag and click callback, or an image segment
 * carrying a drawable resource. Every text constructor chains down to the three-argument one,
 * while the image constructor sets its fields directly. Each setter returns the same instance, so
 * a segment can be configured in one expression.
 */
package com.lantarix.news.model;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lantarix.news.callback.Callback;
import com.lantarix.news.util.ResourceUtils;

/**
 * 富文本
 */

public class RichText {

    /**
     * Tells a renderer whether to use the text or the drawable; every constructor except the image
     * one leaves it TEXT.
     */
    public enum TYPE {
        TEXT, IMAGE
    }

    private String text;
    /**
     * -1 stays as the default whenever no colour is passed; getColorInt hands whatever value is
     * stored to ResourceUtils unchanged.
     */
    @ColorRes
    private int color = -1;
    @StringRes
    private int fontFamily = -1;
    private boolean bold;

    private TYPE type = TYPE.TEXT;
    @DrawableRes
    private int imageRes;

    @Nullable
    private Callback<RichText> onClickListener;

    /**
     * null cannot match the int constructor, so this resolves to the String one and text starts
     * null.
     */
    public RichText() {
        this(null);
    }

    /**
     * Text becomes a single space instead of null; color and fontFamily keep their -1 field
     * defaults.
     */
    public RichText(@DrawableRes int imageRes) {
        this.type = TYPE.IMAGE;
        this.text = " ";
        this.imageRes = imageRes;
    }

    public RichText(String text) {
        this(text, -1);
    }

    public RichText(String text, @ColorRes int color) {
        this(text, color, null);
    }

    /**
     * Null text and a null listener are both accepted here.
     */
    public RichText(String text, @ColorRes int color, Callback<RichText> onClickListener) {
        this.text = text;
        this.color = color;
        this.onClickListener = onClickListener;
    }

    @NonNull
    public String getText() {
        // Replaces null with "" and stores it, so the @NonNull contract holds and later calls
        // return the same string.
        if (text == null) {
            text = "";
        }
        return text;
    }

    public RichText setText(String text) {
        this.text = text;
        return this;
    }

    @ColorRes
    public int getColor() {
        return color;
    }

    @ColorInt
    public int getColorInt() {
        // Resolves the resource id on every call; nothing is cached in this object.
        return ResourceUtils.getColor(color);
    }

    public RichText setColor(@ColorRes int color) {
        this.color = color;
        return this;
    }

    public boolean isBold() {
        return bold;
    }

    public RichText setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    @StringRes
    public int getFontFamily() {
        return fontFamily;
    }

    public RichText setFontFamily(@StringRes int fontFamily) {
        this.fontFamily = fontFamily;
        return this;
    }

    @Nullable
    public Callback<RichText> getOnClickListener() {
        return onClickListener;
    }

    public RichText setOnClickListener(Callback<RichText> onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public TYPE getType() {
        return type;
    }

    public RichText setType(TYPE type) {
        this.type = type;
        return this;
    }

    public int getImageRes() {
        return imageRes;
    }

    public RichText setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
        return this;
    }
}
