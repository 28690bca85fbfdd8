/*
 * Wraps a TextView so that text longer than maxLines shows a cut prefix with "..." and an expand
 * label, and the full text with a collapse label once expanded. setText measures the text with a
 * StaticLayout at the view's width, builds both versions, and applyExpanded shows one of them
 * while storing the shared expanded flag. The width is only known after layout, so the first
 * setText is posted to the view and rerun once relayout has read the width.
 */
package com.lantarix.news.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.app.lanjing.R;

/**
 * 可折叠的多行文本框.
 *
 * 当文本行超过[maxLines]时折叠收起多余的文本，并在文字后添加一个【全部】链接(可自定义)，点击【全部】后会展开，
 * 展开后文字后添加一个【收起】链接(可自定义)，点击【收起】后会折叠收起
 *
 * @see #setExpandLabel(String) 注意重置后需要调用[setText]
 */
public class ExpandableTextView {

    private static final int DEFAULT_MAX_LINES = 3;

    private final TextView textView;
    /**
     * -1 until relayout reads the view width; after that every setText reuses this value.
     */
    private int lastWidth = -1;

    private int maxLines;
    @ColorInt
    private int linkColor;
    private boolean expanded = false;

    private CharSequence expandLabel  = "【全部】";
    private CharSequence collapseLabel  = "【收起】";
    private final CharSequence ellipsisText = "...";

    private SpannableStringBuilder expandedText;
    private SpannableStringBuilder collapsedText;

    private View.OnClickListener onClickListener;
    private View.OnClickListener spanClickListener;

    /**
     * Set by a label tap so that onTextClick drops the next view click, which the code treats as
     * part of the same tap; without it one tap could be handled twice.
     */
    private boolean suppressNextClick = false;

    public ExpandableTextView(@NonNull TextView textView) {
        this(textView, DEFAULT_MAX_LINES);
    }

    public ExpandableTextView(TextView textView, int maxLines) {
        this.textView = textView;
        this.maxLines = maxLines;
        // LinkMovementMethod routes taps to the label ClickableSpans, and the transparent
        // highlight hides their press background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setOnClickListener(this::onTextClick);
        linkColor = ResourceUtils.getColor(R.color.blue);
    }

    private void onTextClick(View view) {
        if (suppressNextClick) {// 刚点击过展开/收起链接，忽略随之而来的这次点击
            suppressNextClick = false;
            return;
        }
        if (onClickListener != null) {
            onClickListener.onClick(view); // 不从这切换，交给OnClickListener
        } else {
            toggle();
        }
    }

    public void setExpandLabel(String expandLabel) {
        // Null becomes an empty label; the value is read only when a later setText builds new
        // spans.
        this.expandLabel = expandLabel == null ? "" : expandLabel;
    }

    public void setCollapseLabel(String collapseLabel) {
        this.collapseLabel = collapseLabel == null ? "" : collapseLabel;
    }

    public void setLinkColor(@ColorRes int linkColor) {
        // The label's ForegroundColorSpan keeps the color it was built with, while its
        // ClickableSpan reads this field each time it draws.
        this.linkColor = textView.getResources().getColor(linkColor);
    }

    /**
     * 设置textView内容的点击监听
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        // onTextClick stays the view's listener and forwards taps to this listener. The label span
        // also forwards taps to this listener.
        textView.setOnClickListener(this::onTextClick);
    }

    public void setSpanClickListener(View.OnClickListener spanClickListener) {
        this.spanClickListener = spanClickListener;
    }

    public void setText(CharSequence string) {
        // Keeps the current state, so refreshing the text does not collapse an expanded view.
        setText(string, expanded);
    }

    /**
     * 根据要显示的标题设置折叠/收起
     */
    public void setText(final CharSequence string, boolean expanded) {
        // Empty text is shown as is; expandedText and collapsedText keep their previous values.
        if (TextUtils.isEmpty(string)) {
            textView.setText(string);
            return;
        }
        if (lastWidth == -1) {
            // relayout records the width and calls back into this method with the same text and
            // state.
            textView.post(() -> relayout(string, expanded));
        } else {
            int contentWidth = lastWidth - textView.getPaddingLeft() - textView.getPaddingRight();

            StaticLayout layout = ViewUtils.createStaticLayout(textView, contentWidth, string);
            if (layout.getLineCount() <= maxLines) { // 如果没超过则直接显示
                textView.setText(string);
                // Short text gets no label; both fields share one builder and expanded is left as
                // it was.
                expandedText = collapsedText = new SpannableStringBuilder(string);
            } else { // 处理折叠
                expandedText = new SpannableStringBuilder(string)
                        .append(createToggleSpan(true));
                // Cuts before the start of line index maxLines, the first hidden line, minus one
                // and the label length to leave room for "..." and the label. Example: maxLines 3,
                // that line starting at offset 60, label length 4: end = 60 - 1 - 4 = 55.
                int end = layout.getLineStart(maxLines) - 1 - expandLabel.length();

                if (end < 0) {
                    // Keeps subSequence from getting a negative end when the visible text is
                    // shorter than the label.
                    end = 0;
                }
                collapsedText = new SpannableStringBuilder(string.subSequence(0, end));
                collapsedText.append(ellipsisText)
                        .append(createToggleSpan(false));
                applyExpanded(expanded);
            }
        }
    }

    private void relayout(CharSequence string, boolean expanded) {
        lastWidth = textView.getWidth();
        setText(string, expanded);
    }

    private SpannableString createToggleSpan(boolean expanded) {
        // The expanded text carries the collapse label and the collapsed text the expand label.
        SpannableString string = new SpannableString(expanded ? collapseLabel : expandLabel);
        string.setSpan(new ForegroundColorSpan(linkColor), 0, string.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                // Precedence is spanClickListener, then onClickListener, then toggle; a listener
                // that takes the tap must call toggle itself to change the text.
                suppressNextClick = true;
                // 切换span转移给后来的spanClickListener/onClickListener
                if (spanClickListener != null) {
                    spanClickListener.onClick(view);
                } else if (onClickListener != null) {
                    onClickListener.onClick(view);
                } else {
                    toggle();
                }
            }
        };

        string.setSpan(span, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    public void toggle() {
        applyExpanded(!expanded);
    }

    private void applyExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            textView.setText(expandedText);
        } else {
            textView.setText(collapsedText);
        }
    }
}
