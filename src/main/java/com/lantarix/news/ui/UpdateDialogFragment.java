/*
 * Asks the server for a newer app version and shows a dialog that cannot be cancelled when one is
 * reported. checkVersion passes the response data to showUpdateDialog. That method skips an
 * invalid activity, null version info or a dialog already added under TAG, and otherwise hands the
 * info to a new fragment as a Parcelable argument. onCreateDialog reads it back and binds it to
 * the layout. Tapping versionText calls rateApp, tapping icon dismisses, and the back key's
 * release is consumed.
 */
package com.lantarix.news.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.CheckVersionDialogBinding;
import com.lantarix.news.bean.AppVersionInfo;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.IntentUtils;

public class UpdateDialogFragment extends DialogFragment {
    public static final String TAG = "UpdateDialogFragment";

    private static final String KEY_VERSION_INFO = "versionInfo";

    @Nullable
    private AppVersionInfo versionInfo;

    /**
     * 向服务器查询新版本; 有比本机新的版本时服务器答出版本信息, 弹出更新提示, 否则 data 为空
     */
    public static void checkVersion(FragmentActivity activity) {
        // A failed request is ignored and no dialog appears.
        new AdServiceImpl().checkAppVersion(new ResponseCallback<AppVersionInfo>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<AppVersionInfo> response) {
                // Null data means there is no newer version, and showUpdateDialog then returns
                // without showing anything.
                showUpdateDialog(activity, response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public static void showUpdateDialog(FragmentActivity activity, AppVersionInfo versionInfo) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        if (versionInfo == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // An existing fragment under TAG means a dialog is already added, so a second one is not
        // stacked on it.
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        UpdateDialogFragment fragment = new UpdateDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_VERSION_INFO, versionInfo);
        fragment.setArguments(args);
        ft.add(fragment, TAG);
        // Allowing state loss lets this run from the network callback even after the activity
        // saved its state, in which case the transaction can be lost.
        ft.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments versionInfo stays null, and the layout is bound to null.
        if (args != null) {
            versionInfo = args.getParcelable(KEY_VERSION_INFO);
        }
        CheckVersionDialogBinding binding = DataBindingUtil.inflate(
                requireActivity().getLayoutInflater(),
                R.layout.fragment_dialog_check_version,
                null,
                false);
        binding.setVersionInfo(versionInfo);
        binding.versionText.setOnClickListener(this::onUpdateClicked);
        binding.icon.setOnClickListener(this::onLaterClicked);
        // Neither a touch outside nor a cancel closes it; only the icon tap dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setView(binding.getRoot())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setOnKeyListener(UpdateDialogFragment::isBackKey);
        return dialog;
    }

    private void onUpdateClicked(View view) {
        // Calls IntentUtils.rateApp without dismissing, so the dialog stays up.
        IntentUtils.rateApp(getContext());
    }

    private void onLaterClicked(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Returns true for the back key's release, which consumes that event; all other key events
     * pass through unhandled.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }
}
