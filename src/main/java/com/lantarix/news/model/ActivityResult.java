/*
 * Carries the requestCode, resultCode and optional Intent of one activity result in final public
 * fields, so the values can be handed on unchanged.
 */
package com.lantarix.news.model;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * onActivityResult 的参数, 由 ViewModel 转发给界面
 */
public class ActivityResult {

    public final int requestCode;
    public final int resultCode;
    @Nullable
    public final Intent data;

    public ActivityResult() {
        this(0, 0, null);
    }

    public ActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
