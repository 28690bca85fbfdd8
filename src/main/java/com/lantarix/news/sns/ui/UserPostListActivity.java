/*
 * Shows one user's post list. It reads the user id from the launching intent and picks the screen
 * title by whether that id belongs to the signed-in user. On first creation it adds a
 * UserPostListFragment with the id in its arguments, and it hands every activity result to the
 * activity-scoped UserPostListViewModel the fragment also uses.
 */
package com.lantarix.news.sns.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.lanjing.R;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.sns.viewmodel.UserPostListViewModel;
import com.lantarix.news.ui.BaseActivity;

public class UserPostListActivity extends BaseActivity {
    public static final String EXTRA_USER_UID = "useruid";
    private UserPostListViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sns_post_list;
    }

    @Override
    public void initData(@NonNull Intent intent, @Nullable Bundle savedState) {

    }

    @Override
    protected void initView(@NonNull Intent intent, @Nullable Bundle savedState) {
        // The fragment also uses the activity's view model, so this is the same UserPostListViewModel
        // instance.
        viewModel = new ViewModelProvider(this).get(UserPostListViewModel.class);
        // A missing extra gives 0, which is compared with the session user id and passed on to the
        // fragment unchanged.
        long userId = intent.getLongExtra(EXTRA_USER_UID, 0);
        if (userId == SessionManager.getInstance().getUserId()) {
            setTitle(R.string.title_my_sns_post_list);
        } else {
            setTitle(R.string.title_girl_sns_post_list);
        }


        // After recreation the FragmentManager restores the fragment itself, so adding one here
        // would create a second copy.
        if (savedState != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_USER_UID, userId);
        Fragment fr = new UserPostListFragment();
        fr.setArguments(bundle);

        // commitNow adds the fragment synchronously, so it is attached before initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_my_sns_post_list, fr).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so each result the activity receives also reaches the shared view
        // model.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
