/*
 * Wraps each API reply as code, message and typed data, with three checks on the code.
 */
package com.lantarix.news.model.response;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.constant.ApiEndpoints;

/**
 * 接口统一返回: {"code": 0, "msg": "...", "data": ...}, code 为 0 表示成功
 */
public class HttpResponse<T> {

    public static final String MSG_DEFAULT = "网络异常，请稍后重试";
    public static final int CODE_SUCCESS = 0;

    private int code;
    @SerializedName("msg")
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isDataValid() {
        // A success code with null data still fails this check, so callers that read data need it
        // rather than isSuccess.
        return isSuccess() && data != null;
    }

    /**
     * 20800 和 20707 虽非成功, 仍交给调用方的 onSuccess 处理 (如金币已达上限)
     */
    public boolean isFailed() {
        // Example: code 0 gives false, the two ErrorCodes constants give false as well, and any
        // other code gives true.
        return !isSuccess() && code != ApiEndpoints.ErrorCodes.ERROR_CODE_20800
                && code != ApiEndpoints.ErrorCodes.ERROR_CODE_20707;
    }
}
