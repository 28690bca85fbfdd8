/*
 * Shows a circular avatar with an optional status label and an optional half-disc review overlay,
 * switching between a reviewing state and a normal state. The constructor inflates the layout into
 * this view and looks up the avatar, the overlay and the label. Each show method then sets the
 * label's visibility and color, the view's enabled flag and the overlay's visibility, and loads
 * the avatar through loadAvatar. Only showReviewing and showNormal apply the stored border width,
 * so setBorderWidth has to be called before them to take effect.
 */
package com.lantarix.news.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.lanjing.R;
import com.lantarix.news.util.ImageLoadBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeaderView extends ConstraintLayout {


    private Context mContext;
    private CircleImageView headerImage;
    private MyShaderLayout shaderLayout;
    private TextView mTextView;
    /**
     * Avatar border width handed to CircleImageView; it stays 1 until setBorderWidth changes it.
     */
    private int borderWidth = 1;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot is true, so the inflated children become children of this layout, which
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.include_header_view_layout, this, true);
        headerImage = findViewById(R.id.avatar);
        shaderLayout = findViewById(R.id.layout_shader);
        mTextView = findViewById(R.id.tv);
    }

    public CircleImageView getHeaderImage() {
        return headerImage;
    }

    private void loadAvatar(String avatarPath) {
        // A null or empty path skips the loader and shows the default avatar at once. Otherwise
        // the same default drawable serves as the placeholder while loading and as the fallback on
        // error.
        if (TextUtils.isEmpty(avatarPath)) {
            headerImage.setImageResource(R.drawable.icon_default_avatar);
        } else {
            ImageLoadBuilder.with(mContext).setUrl(avatarPath)
                    .setPlaceholder(R.drawable.icon_default_avatar)
                    .setError(R.drawable.icon_default_avatar).into(getHeaderImage());
        }
    }

    public void showReviewing(String url) {
        headerImage.setBorderWidth(getBorderWidth());
        mTextView.setVisibility(VISIBLE);
        // A disabled view does not perform clicks, so the avatar stops reacting while the review
        // overlay is shown.
        setEnabled(false);
        mTextView.setTextColor(getResources().getColor(R.color.text_gray_c));
        shaderLayout.setVisibility(VISIBLE);
        loadAvatar(url);
    }

    private int getBorderWidth() {
        return borderWidth;
    }

    /**
     * setBorderWidth() 设置头像边框大小
     *
     * @param borderWidth 边框大小
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void showNormal(String url) {
        headerImage.setBorderWidth(getBorderWidth());
        mTextView.setVisibility(VISIBLE);
        setEnabled(true);
        mTextView.setTextColor(getResources().getColor(R.color.globalTitle));
        shaderLayout.setVisibility(GONE);
        loadAvatar(url);
    }

    public void showReviewingHideText(String url) {
        mTextView.setVisibility(GONE);
        setEnabled(false);
        mTextView.setTextColor(getResources().getColor(R.color.text_gray_c));
        shaderLayout.setVisibility(VISIBLE);
        loadAvatar(url);
    }

    public void showNormalHideText(String url) {
        mTextView.setVisibility(GONE);
        setEnabled(true);
        mTextView.setTextColor(getResources().getColor(R.color.globalTitle));
        shaderLayout.setVisibility(GONE);
        loadAvatar(url);
    }

    /**
     * Hides the label and the overlay but leaves the enabled flag and border width as earlier
     * calls set them.
     */
    public void hideStatus(String url) {
        mTextView.setVisibility(GONE);
        shaderLayout.setVisibility(GONE);
        loadAvatar(url);
    }
}
