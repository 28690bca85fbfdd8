/*
 * Shows a user-role label as a text view with a left and a right icon, chosen by an integer role.
 * Role 5 gives the blue icons and the reporter text, roles 6 and 7 give the yellow icons and the
 * new-media text, and any other value clears icons, padding and text. The role can come from the
 * userRole XML attribute, from setUserRole, or from data binding through the static adapter.
 */
package com.lantarix.news.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.util.DensityUtils;

public class QianheUserInfoView extends androidx.appcompat.widget.AppCompatTextView {
    private int iconPadding;
    private int userRole;

    public QianheUserInfoView(Context context) {
        super(context);
        initAttributes(context,null);
    }

    public QianheUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public QianheUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QianheUserInfoView);
            // When it is absent, -1 falls to the default case and clears everything.
            userRole = typedArray.getInt(R.styleable.QianheUserInfoView_userRole, -1);
            // Set before setUserRole because applyUserFlag reads it; the single-argument
            // constructor skips this block, which leaves the padding at 0.
            iconPadding = DensityUtils.dip2px(getContext(), 5f);
            setUserRole(userRole);
            typedArray.recycle();
        }

    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
        switch (userRole) {
            case 5:
                applyUserFlag(com.app.lanjing.R.drawable.user_flag_blue_certified, com.app.lanjing.R.drawable.user_flag_blue_v,
                        com.app.lanjing.R.string.user_type_reporter);
                break;
            case 6:
            case 7:
                applyUserFlag(com.app.lanjing.R.drawable.user_flag_yellow_certified, com.app.lanjing.R.drawable.user_flag_yellow_v,
                        com.app.lanjing.R.string.user_type_new_media);
                break;
            default:
                applyUserFlag(0, 0, 0);
                break;
        }
    }

    private void applyUserFlag(@DrawableRes int leftDrawableId, @DrawableRes int rightDrawableId, @StringRes int userTypeStrId){
        // An ID of 0 means no icon on that side.
        Drawable leftDrawable = leftDrawableId != 0 ? getResources().getDrawable(leftDrawableId) : null;
        Drawable rightDrawable = rightDrawableId != 0 ? getResources().getDrawable(rightDrawableId) : null;
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        // setCompoundDrawables uses the drawables' current bounds, which the call above has just
        // set to their intrinsic size, so these two calls must stay in this order.
        setCompoundDrawables(leftDrawable, null, rightDrawable,null);
        // Padding is only needed when there is an icon to separate from the text.
        if(leftDrawableId == 0 && rightDrawableId == 0){
            setCompoundDrawablePadding(0);
        }else {
            setCompoundDrawablePadding(iconPadding);
        }
        if(userTypeStrId == 0){
            setText(null);
        }else {
            setText(getResources().getText(userTypeStrId));
        }
    }


    /**
     * Lets data binding layouts set the userRole attribute on this view.
     */
    @BindingAdapter("userRole")
    public static void setUserRole(QianheUserInfoView userInfoView, int userRole){
        userInfoView.setUserRole(userRole);
    }
}
