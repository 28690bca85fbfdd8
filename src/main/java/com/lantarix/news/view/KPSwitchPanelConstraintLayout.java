package com.lantarix.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dreamtobe.kpswitch.a.b;
import cn.dreamtobe.kpswitch.c;
import cn.dreamtobe.kpswitch.d;

/**
 * Most interface methods forward to panelHelper.
 */
public class KPSwitchPanelConstraintLayout extends ConstraintLayout implements c, d {
    private b panelHelper;

    public KPSwitchPanelConstraintLayout(Context context) {
        super(context);
        init(null);
    }

    public KPSwitchPanelConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KPSwitchPanelConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // setVisibility and onMeasure dereference panelHelper, so every constructor must set it.
        panelHelper = new b(this, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        // When panelHelper's d returns true for the visibility, the change is dropped.
        if (panelHelper.d(visibility)) {
            return;
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs panelHelper returns: index 0 for width, index 1 for height.
        int[] finalWidthAndHeight = panelHelper.a(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(finalWidthAndHeight[0], finalWidthAndHeight[1]);
    }

    @Override
    public boolean n() {
        return panelHelper.n();
    }

    @Override
    public boolean isVisible() {
        return panelHelper.isVisible();
    }

    @Override
    public void ai() {
        // bypasses the visibility filter in setVisibility
        super.setVisibility(View.VISIBLE);
    }

    @Override
    public void aj() {
        panelHelper.aj();
    }

    @Override
    public void setIgnoreRecommendHeight(boolean value2) {
        panelHelper.setIgnoreRecommendHeight(value2);
    }

    @Override
    public void m(int height) {
        panelHelper.n(height);
    }

    @Override
    public void onKeyboardShowing(boolean is) {
        panelHelper.k(is);
    }
}
