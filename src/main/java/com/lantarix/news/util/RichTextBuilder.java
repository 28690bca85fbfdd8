/*
 * Turns RichText items into one spanned string for a TextView: text items get color, click, bold
 * and font spans, image items an EmoticonSpan. Setters only store values, so build must come last.
 * It sets the text directly, or when expandable hands it to a new ExpandableTextView with the
 * stored line count, labels and listeners. Items keep the order in which addText received them.
 */
package com.lantarix.news.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.App;
import com.lantarix.news.model.RichText;
import com.lantarix.news.view.emoticons.EmoticonSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于构建富文本
 */
public class RichTextBuilder {

    @Nullable
    private TextView textView;

    /**
     * Filled by addText in call order; null items are skipped there.
     */
    @NonNull
    private final List<RichText> richTexts;

    private boolean expandable;
    /**
     * 0, the default, or less makes build use ExpandableTextView's default line count.
     */
    private int maxLines;

    @Nullable
    private String expandLabel;

    @Nullable
    private String collapseLabel;

    @Nullable
    private View.OnClickListener clickListener;

    @Nullable
    private View.OnClickListener secondaryClickListener;


    private RichTextBuilder(@Nullable TextView textView) {
        this.textView = textView;
        richTexts = new ArrayList<>();
    }

    /**
     * 创建实例
     */
    public static RichTextBuilder create(TextView textView) {
        return new RichTextBuilder(textView);
    }

    /**
     * 添加富文本
     */
    public RichTextBuilder addText(RichText richText) {
        if (richText != null) {
            richTexts.add(richText);
        }
        return this;
    }

    /**
     * 设置是否为可折叠的多行文本
     */
    public RichTextBuilder setExpandable(boolean expandable) {
        this.expandable = expandable;
        return this;
    }

    /**
     * 如果[expandable]为[true]，设置折叠的最大行数
     */
    public RichTextBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * 如果[expandable]为[true]，设置展开按钮文字
     */
    public RichTextBuilder setExpandLabel(String expandLabel) {
        this.expandLabel = expandLabel;
        return this;
    }

    /**
     * 如果[expandable]为[true]，设置收起按钮文字
     */
    public RichTextBuilder setCollapseLabel(String collapseLabel) {
        this.collapseLabel = collapseLabel;
        return this;
    }

    /**
     * 设置多行文本的[点击事件]
     */
    public RichTextBuilder setClickListener(View.OnClickListener click) {
        clickListener = click;
        return this;
    }

    /**
     * [expandable]为[true]时有效
     * 用于设置[展开/收起]按钮的点击事件
     */
    public RichTextBuilder setSecondaryClickListener(@Nullable View.OnClickListener listener) {
        secondaryClickListener = listener;
        return this;
    }


    /**
     * 构建富文本
     */
    public void build() {
        // Without a TextView build does nothing.
        if (textView == null) {
            return;
        }
        // 必须为SpannableString设置，否则无法捕捉到点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the press highlight drawn behind clickable spans.
        textView.setHighlightColor(Color.TRANSPARENT);

        SpannableStringBuilder value = buildText(richTexts);
        if (expandable) {
            // A new helper is made on every build; its constructor installs its own click listener
            // on the view, replacing the earlier one.
            ExpandableTextView textViewHelper = maxLines > 0 ?
                    new ExpandableTextView(textView, maxLines) :
                    new ExpandableTextView(textView);
            if (expandLabel != null) {
                textViewHelper.setExpandLabel(expandLabel);
            }
            if (collapseLabel != null) {
                textViewHelper.setCollapseLabel(collapseLabel);
            }
            if (clickListener != null) {
                textViewHelper.setOnClickListener(clickListener);
            }
            if (secondaryClickListener != null) {
                textViewHelper.setSpanClickListener(secondaryClickListener);
            }
            // A new helper has no width yet, so the text is set from a posted task once the view
            // has been laid out.
            textViewHelper.setText(value);
        } else {
            textView.setText(value);
        }
    }

    private SpannableStringBuilder buildText(List<RichText> richTexts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (richTexts == null) {
            return builder;
        }
        for (RichText text : richTexts) {
            // convertItem returns null for types other than TEXT and IMAGE.
            CharSequence textSpan = convertItem(text);
            builder.append(textSpan);
        }
        return builder;
    }

    private CharSequence convertItem(RichText text) {
        CharSequence span = null;

        switch (text.getType()) {
            case TEXT:
                span = buildTextSpan(text);
                break;
            case IMAGE:
                span = buildImageSpan(text);
                break;
            default:
                break;
        }
        return span;
    }

    private CharSequence buildTextSpan(RichText richText) {
        int length = richText.getText().length();
        SpannableString span = new SpannableString(richText.getText());

        // 前景色
        if (richText.getColor() != -1) {
            // A getColor of -1 means no color span; the span itself uses getColorInt.
            span.setSpan(new ForegroundColorSpan(richText.getColorInt()), 0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 点击事件
        if (richText.getOnClickListener() != null) {
            // Repaints in getColorInt without underline and passes the item to its callback; the
            // movement method set in build routes taps here.
            span.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(richText.getColorInt());
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View textView) {
                    richText.getOnClickListener().callback(richText);
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (richText.isBold()) {
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int fontFamily = richText.getFontFamily();
        // fontFamily is a string resource id whose text names the family for TypefaceSpan; 0 or
        // less means none, and it is skipped when no context is available.
        if (fontFamily > 0) {
            Context context;
            if (textView != null && (context = textView.getContext()) != null) {
                span.setSpan(new TypefaceSpan(context.getString(fontFamily)), 0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    private CharSequence buildImageSpan(RichText text) {
        SpannableString spannableString = new SpannableString(text.getText());
        // The span covers the item's whole text and is built with the application context.
        EmoticonSpan imageSpan = new EmoticonSpan(App.getContext(), text.getImageRes(), 1);
        spannableString.setSpan(imageSpan, 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
