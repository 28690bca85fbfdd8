/*
 * Composite view showing a user's avatar, display name and role badge, built by inflating a
 * horizontal or vertical layout into itself. setUserInfo passes the avatar URL, name and role from
 * a User. setUserRole first hides every badge view, then shows either the image flag with
 * company/job text (roles 2–4) or a QianheUserInfoView label (roles 5–7). Both text badges sit in
 * ViewStubs that are inflated on first use and kept in fields, and the tip color and size from the
 * XML attributes style them. Static binding adapters expose user, userRole and userAvatar to data
 * binding.
 */
package com.lantarix.news.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.app.lanjing.R;
import com.lantarix.news.model.User;
import com.lantarix.news.util.ImageLoadBuilder;

public class UserInfoView extends androidx.constraintlayout.widget.ConstraintLayout {
    private ImageView avatarView;
    private TextView nameView;
    private TextView tipView;
    @Nullable
    private TextView blueWhaleView;
    @Deprecated
    private String companyAndJob;
    @Nullable
    private QianheUserInfoView userFlagView;
    @Deprecated
    private int userRole;
    @Nullable
    private ImageView roleFlagView;
    @Nullable
    private User user = new User();

    @ColorInt
    private int nameColor = getResources().getColor(R.color.globalTitle);

    /**
     * Stays -1 when no attributes are given; otherwise it holds a size in sp for setTextSize.
     */
    private int nameSize = -1;

    @ColorInt
    private int tipColor = getResources().getColor(R.color.globalTextTips);

    private int tipSize = -1;

    public UserInfoView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public UserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        int avatarSize = -1;
        boolean vertical = false;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lantarix.app.news.R.styleable.UserInfoView);
            vertical = typedArray.getBoolean(com.lantarix.app.news.R.styleable.UserInfoView_vertical, false);
            // -1 means keep the avatar size from the inflated layout.
            avatarSize = typedArray.getDimensionPixelSize(com.lantarix.app.news.R.styleable.UserInfoView_avatarSize, -1);
            nameColor = typedArray.getColor(com.lantarix.app.news.R.styleable.UserInfoView_nameColor, nameColor);
            tipColor = typedArray.getColor(com.lantarix.app.news.R.styleable.UserInfoView_tipColor, tipColor);

            nameSize = typedArray.getDimensionPixelSize(com.lantarix.app.news.R.styleable.UserInfoView_nameSize, 0);
            tipSize = typedArray.getDimensionPixelSize(com.lantarix.app.news.R.styleable.UserInfoView_tipSize,0);
            // Sizes are read in pixels and converted to sp, since setTextSize(float) takes sp. A
            // result of 0 sp, which includes an absent attribute, falls back to 15 for the name
            // and 11 for the tip.
            nameSize = pxToSp(nameSize)>0?pxToSp(nameSize):15;
            tipSize = pxToSp(tipSize)>0?pxToSp(tipSize):11;
            typedArray.recycle();
        }
        // Either layout is expected to hold the name and avatar views used below, which are not
        // null-checked; roleFlagView is null-checked wherever it is used.
        int layout = vertical ? R.layout.view_user_info_veritical : R.layout.view_user_info;
        LayoutInflater.from(context).inflate(layout, this, true);

        roleFlagView = findViewById(R.id.iv_user_role_lantarix_flag);
        nameView =  findViewById(R.id.tv_user_name);
        nameView.setTextColor(nameColor);
        nameView.setTextSize(nameSize);
        avatarView = findViewById(R.id.iv_user_avatar);
        if (avatarSize != -1) {
            ViewGroup.LayoutParams avatarLayoutParams = avatarView.getLayoutParams();
            // A view with no layout params yet gets new ones of the requested square size.
            if (avatarLayoutParams == null) {
                avatarLayoutParams = new ViewGroup.LayoutParams(avatarSize, avatarSize);
            } else {
                avatarLayoutParams.width = avatarSize;
                avatarLayoutParams.height = avatarSize;
            }
            avatarView.setLayoutParams(avatarLayoutParams);
        }
    }

    private int pxToSp(float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest whole sp: 45 px at scaledDensity 3 is 15.0 + 0.5, giving 15 sp.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public void setUserRole(int roleType) {
        setUserRole(roleType, null);
    }

    public void setUserRole(int roleType, String companyAndJob) {
        // Clearing first means that switching from one role to another never leaves the previous
        // badge visible.
        resetRoleViews();
        switch (roleType) {
            case 2:
            case 3:
            case 4: {
                showRoleFlag(roleType, companyAndJob);
                break;
            }
            case 5:
            case 6:
            case 7: {
                showQianheRole(roleType);
                break;
            }
            default: {
                resetRoleViews();
            }
        }
    }

    private void showQianheRole(int roleType) {
        if (userFlagView == null) {
            // A ViewStub can be inflated only once and is replaced in the hierarchy by the
            // inflated view. The result is therefore cached in userFlagView, and the stub is
            // looked up only while that field is null.
            ViewStub blurWhaleViewStub = findViewById(R.id.tv_user_info_qianhe);
            userFlagView = (QianheUserInfoView) blurWhaleViewStub.inflate();
            // The tip color is applied only at this first inflation.
            userFlagView.setTextColor(tipColor);
        }
        userFlagView.setUserRole(roleType);
        userFlagView.setVisibility(VISIBLE);
    }

    private void showRoleFlag(int roleType, String companyAndJob) {
        switch (roleType) {
            // Role 2 shows only the company/job text; roles 3 and 4 add a yellow or blue circle
            // flag when the layout has that image view.
            case 2: {
                showBlueWhale(companyAndJob);
                break;
            }
            case 3: {
                if (roleFlagView != null) {
                    roleFlagView.setImageResource(R.drawable.user_flag_yellow_v_circle);
                    roleFlagView.setVisibility(VISIBLE);
                }
                showBlueWhale(companyAndJob);
                break;
            }
            case 4: {
                if (roleFlagView != null) {
                    roleFlagView.setImageResource(R.drawable.user_flag_blue_v_circle);
                    roleFlagView.setVisibility(VISIBLE);
                }
                showBlueWhale(companyAndJob);
                break;
            }
            default:
                break;
        }
    }

    private void showBlueWhale(String companyOrJobText) {
        if (blueWhaleView == null) {
            ViewStub blurWhaleViewStub = findViewById(R.id.tv_user_info_bluewhale);
            blueWhaleView = (TextView) blurWhaleViewStub.inflate();
            blueWhaleView.setTextColor(tipColor);
        }
        blueWhaleView.setText(companyOrJobText);
        // Size is reapplied on every call, while the color was set once at inflation.
        blueWhaleView.setTextSize(tipSize);
        blueWhaleView.setVisibility(VISIBLE);
    }

    private void resetRoleViews() {
        if (roleFlagView != null) {
            roleFlagView.setImageResource(0);
            roleFlagView.setVisibility(GONE);
        }
        if (blueWhaleView != null) {
            blueWhaleView.setText(null);
            blueWhaleView.setVisibility(GONE);
        }
        if(userFlagView != null){
            // Role -1 makes the label clear its icons and text before it is hidden.
            userFlagView.setUserRole(-1);
            userFlagView.setVisibility(GONE);
        }
    }

    public void setUserInfo(User user) {
        // A null user is replaced with a fresh User so the getters below run on an object.
        if (user == null) {
            user = new User();
        }
        this.user = user;
        setAvatarImageUrl(user.getAvatar());
        nameView.setText(user.getDisplayName());
        setUserRole(user.getUserRole(), user.getCompanyAndJob());
    }

    public void setAvatarImageUrl(String imageUrl) {
        // A null or empty URL shows the default avatar without starting a load.
        if (TextUtils.isEmpty(imageUrl)) {
            avatarView.setImageResource(R.drawable.icon_default_avatar);
        } else {
            ImageLoadBuilder.with(getContext())
                    .setUrl(imageUrl)
                    .setPlaceholder(R.drawable.placeholder_avatar)
                    .setError(R.drawable.placeholder_avatar)
                    .into(avatarView);
        }
    }

    /**
     * Groups the binding adapters that map the user, userRole and userAvatar layout attributes to
     * this view's setters.
     */
    public static class BindingAdapters {
        @BindingAdapter("user")
        public static void bindUser(UserInfoView view, User user) {
            view.setUserInfo(user);
        }

        @BindingAdapter("userRole")
        @Deprecated
        public static void bindUserRole(UserInfoView view, int roleType) {
            view.setUserRole(roleType);
        }

        @BindingAdapter("userAvatar")
        @Deprecated
        public static void bindUserAvatar(UserInfoView view, String imageUrl) {
            view.setAvatarImageUrl(imageUrl);
        }
    }
}
