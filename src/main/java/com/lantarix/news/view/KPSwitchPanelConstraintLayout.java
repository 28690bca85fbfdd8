package com.lantarix.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dreamtobe.kpswitch.IPanelConflictLayout;
import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.handler.KPSwitchPanelLayoutHandler;

/**
 * ConstraintLayout form of a keyboard-switch panel: every panel interface call goes to a
 * KPSwitchPanelLayoutHandler created in each constructor. The handler may veto visibility changes
 * and rewrites the measure specs, and the height passed to refreshHeight becomes its recommended
 * panel height. handleShow makes the panel visible through the superclass, skipping the handler's
 * filter, while handleHide is left to the handler. Keyboard state reported through
 * onKeyboardShowing is stored in the handler and read back by isKeyboardShowing.
 */
public class KPSwitchPanelConstraintLayout extends ConstraintLayout implements IPanelConflictLayout, IPanelHeightTarget {
    private KPSwitchPanelLayoutHandler panelHelper;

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
        panelHelper = new KPSwitchPanelLayoutHandler(this, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        // When panelHelper's filterSetVisibility returns true for the visibility, the change is dropped.
        if (panelHelper.filterSetVisibility(visibility)) {
            return;
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The handler returns a two-element array holding the width and height specs to measure
        // with.
        int[] finalWidthAndHeight = panelHelper.processOnMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(finalWidthAndHeight[0], finalWidthAndHeight[1]);
    }

    @Override
    public boolean isKeyboardShowing() {
        return panelHelper.isKeyboardShowing();
    }

    @Override
    public boolean isVisible() {
        return panelHelper.isVisible();
    }

    @Override
    public void handleShow() {
        // bypasses the visibility filter in setVisibility
        super.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleHide() {
        // Hiding is left to the handler, unlike handleShow.
        panelHelper.handleHide();
    }

    @Override
    public void setIgnoreRecommendHeight(boolean value2) {
        panelHelper.setIgnoreRecommendHeight(value2);
    }

    @Override
    public void refreshHeight(int height) {
        // The given height is stored by the handler as the recommended panel height.
        panelHelper.resetToRecommendPanelHeight(height);
    }

    @Override
    public void onKeyboardShowing(boolean is) {
        panelHelper.setIsKeyboardShowing(is);
    }
}
