/*
 * Runs a runtime-permission request over a set of permissions and gives the caller a single
 * boolean result. request checks the current grant state and, if anything is missing, asks through
 * RxPermissions. After a denial, the flow shows a rationale dialog that asks again, shows a dialog
 * that sends the user to the app's system settings, or reports false at once. Which one depends on
 * whether the platform still allows asking and on the callback-on-denied flag. On MIUI a grant
 * also needs the matching app-op to be allowed. The activity is held weakly, and each step stops
 * silently once it is gone or finishing. A stored subscription keeps two system requests from
 * overlapping.
 */
package com.midenia.framework.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.midenia.framework.R;
import com.midenia.framework.callback.Callback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 权限请求辅助类
 */
@UiThread
public class PermissionRequester {

    /**
     * Weak, so a pending request does not keep a closed activity alive.
     */
    @NonNull
    private final WeakReference<Activity> activityRef;

    /**
     * Bound to the activity at construction; RxPermissions needs a FragmentActivity, which is why
     * create takes one.
     */
    @NonNull
    private final RxPermissions rxPermissions;

    /**
     * Shown as the body of both the rationale dialog and the settings dialog.
     */
    private String message;

    /**
     * Insertion-ordered and free of duplicates, so adding a permission twice asks for it once, and
     * requests follow the order of the addPermission calls.
     */
    @NonNull
    private final Set<String> requestedPermissions;

    @Nullable
    private Callback<Boolean> callback;

    /**
     * 权限拒绝时是否回调
     */
    private boolean isCallbackOnDenied;

    private boolean isSilent;

    /**
     * Non-null and not disposed while a system request is in flight; requestPermissions starts no
     * other request until onRequestResult disposes it.
     */
    @Nullable
    private Disposable permissionDisposable;

    private PermissionRequester(@NonNull FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.requestedPermissions = new LinkedHashSet<>();
        this.rxPermissions = new RxPermissions(activity);
    }

    @UiThread
    public static PermissionRequester create(@NonNull FragmentActivity activity) {
        return new PermissionRequester(activity);
    }

    /**
     * 判断权限是否已经获取。
     * 获取所有权限返回true，否则返回false。
     *
     * @param permission 待判断的权限
     */
    private static boolean isPermissionGranted(@NonNull Context context,
            @NonNull String permission) {
        // On MIUI, a grant also needs the matching app-op to be allowed; elsewhere only
        // checkSelfPermission counts.
        boolean isGranted =
                ActivityCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED;

        //判断应用是否开启了权限
        if (CommonUtils.isMiui()) {
            isGranted &= isAppOpsAllowed(context, permission);
        }
        return isGranted;
    }

    private static boolean isAppOpsAllowed(Context context, String permission) {
        // Only camera and microphone are mapped. Every other permission counts as allowed, as do a
        // device below KitKat, a missing service and any reflection failure. This check can
        // therefore only turn a grant into a denial.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        int op;
        switch (permission) {
            case Manifest.permission.CAMERA:
                // AppOpsManager.OP_CAMERA
                op = 26;
                break;
            case Manifest.permission.RECORD_AUDIO:
                // AppOpsManager.OP_RECORD_AUDIO
                op = 27;
                break;
            default:
                return true;
        }
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (manager == null) {
            return true;
        }
        try {
            // checkOp is looked up by reflection and called with the op code, the calling uid and
            // the package name; only MODE_ALLOWED counts as allowed.
            Method method = manager.getClass()
                    .getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int result = (int) method.invoke(manager, op, Binder.getCallingUid(),
                    context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * 设置提示消息
     *
     * @param messageRes 提示消息文案资源
     */
    public PermissionRequester setMessageRes(@StringRes int messageRes) {
        // Resolves the text at once through the application context.
        return setMessage(ResourceUtils.getString(messageRes));
    }

    /**
     * 设置提示消息
     *
     * @param message 提示消息文案
     */
    public PermissionRequester setMessage(@NonNull String message) {
        this.message = message;
        return this;
    }

    /**
     * 添加一个待请求的权限
     *
     * @param permission 待请求的权限
     */
    public PermissionRequester addPermission(@NonNull String permission) {
        this.requestedPermissions.add(permission);
        return this;
    }

    /**
     * 是否静默请求
     */
    public PermissionRequester setSilent(boolean silent) {
        this.isSilent = silent;
        return this;
    }

    /**
     * 拒绝权限之后，是否立即回调，而不是下一步
     */
    public PermissionRequester setCallbackOnDenied(boolean callbackOnDenied) {
        this.isCallbackOnDenied = callbackOnDenied;
        return this;
    }

    /**
     * 设置回调
     *
     * @param callback 回调接口
     */
    public PermissionRequester setCallback(Callback<Boolean> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 开始请求权限
     */
    public void request() {
        startRequest(this.isCallbackOnDenied);

    }

    @SuppressLint("CheckResult")
    private void startRequest(boolean callbackOnDenied) {
        // Stores the flag so that retryRequest, reached later from the result callback, sees the
        // same value.
        this.isCallbackOnDenied = callbackOnDenied;
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        // When everything is already granted, which includes an empty set, the callback gets true
        // at once and no system dialog appears.
        if (areAllGranted(activity, requestedPermissions)) {
            notifyCallback(true);
        } else {
            requestPermissions(requestedPermissions);
        }
    }

    /**
     * 在权限申请失败后重新申请
     */
    private void retryRequest() {
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // Below Android 6.0, or when any missing permission may no longer be asked, the flow skips
        // the rationale. It then reports false at once if callback-on-denied is set, or shows the
        // settings dialog otherwise.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && canRequestAll(activity, requestedPermissions)) {
            showRationaleDialog(requestedPermissions);
        } else {
            if (isCallbackOnDenied) {
                notifyCallback(false);
            } else {
                showSettingsDialog();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermissions(final Collection<String> permissions) {
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // A request still in flight makes this a no-op, so a second request never stacks on top of
        // an open system dialog.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            return;
        }
        // RxPermissions.request emits one Boolean, which is true only when every listed permission
        // was granted.
        permissionDisposable =
                rxPermissions.request(permissions.toArray(new String[0]))
                        .subscribe(granted -> onRequestResult(activity, permissions, granted));
    }

    private void onRequestResult(Activity activity, Collection permissions, Boolean granted)
            throws Exception {
        // Disposes the finished subscription so a later retry can start a new request.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        if (granted) {
            // Re-checks with areAllGranted, so the MIUI app-op check can still turn a system grant
            // into false.
            notifyCallback(areAllGranted(activity, permissions));
        } else {
            retryRequest();
        }
    }

    /**
     * 第一次被拒绝，并没有点击不再提示 -->显示第一次拒绝，重新请求权限 --> 授权通过
     * --> 用户可能在设置里面修改权限设置
     */
    private void showRationaleDialog(final Collection<String> permissions) {
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        AlertDialogHelper.create(activity)
                .setMessage(message)
                .setPositiveButtonRes(R.string.permission_btn_ok)
                .setNegativeButtonRes(R.string.permission_btn_cancel)
                .setPositiveListener(
                        (dialog, which) -> onRationaleConfirm(permissions, dialog, which))
                .setNegativeListener((dialog, which) -> onRationaleCancel(dialog, which))
                .show();
    }

    private void onRationaleConfirm(Collection permissions, DialogInterface dialog, int which) {
        // Goes back to the system request, whose result reenters onRequestResult. The
        // deny-and-rationale loop therefore repeats until the user grants, cancels, or asking is
        // no longer allowed.
        requestPermissions(permissions);
    }

    private void onRationaleCancel(DialogInterface dialog, int which) {
        // Cancelling reports the current grant state rather than a fixed false.
        deliverResult();
    }

    /**
     * 第一次被拒绝，并勾选了不再提示 --> 在设置里面修改权限
     */
    private void showSettingsDialog() {
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        AlertDialogHelper.create(activity)
                .setMessage(message)
                .setPositiveButtonRes(R.string.permission_btn_ok_never)
                .setNegativeButtonRes(R.string.permission_btn_back)
                .setPositiveListener((dialog, which) -> openAppSettings(dialog, which))
                .setNegativeListener((dialog, which) -> onSettingsCancel(dialog, which))
                .show();
    }

    /**
     * 启动应用的设置
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // Opens this app's details page in system settings. The return from settings is not
        // observed here, so the result reported below is false.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        notifyCallback(false);
    }

    private void onSettingsCancel(DialogInterface dialog, int which) {
        deliverResult();
    }

    private void deliverResult() {
        // With no callback there is nothing to report, so the grant check is skipped.
        if (this.callback == null) {
            return;
        }
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        notifyCallback(areAllGranted(activity, requestedPermissions));
    }

    private void notifyCallback(boolean succeed) {
        if (this.callback != null) {
            this.callback.callback(succeed);
        }
    }

    /**
     * 判断是否所有待请求的权限都被允许
     *
     * @param activity     activity
     * @param permissions 待判断权限集合
     */
    private boolean areAllGranted(@NonNull Activity activity,
            @NonNull Collection<String> permissions) {
        // An empty collection returns true.
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否还能继续申请未被允许的权限（未被拒绝）
     *
     * 该方法适用于6.0以上。
     *
     * @param permissions 待判断权限集合
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean canRequestAll(@NonNull Activity activity,
            @NonNull Collection<String> permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                // A missing permission for which the platform shows no rationale marks the whole
                // set as not requestable, even if other permissions could still be asked.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Nullable
    private Activity getActivity() {
        Activity activity = this.activityRef.get();
        // A finishing activity is treated like a collected one, so no dialog or request starts on
        // it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }
}
