/*
 * Hosts a UserListFragment and sets up the title bar and search bar around it according to a page
 * type taken from the launching intent. start and startWithKeyword pack the page type and an
 * optional keyword into extras. onViewModelBound checks the type, configures the bars, then adds
 * the fragment with the keyword. On browse pages the search bar cannot be typed into; tapping it
 * opens a new instance of this activity in the matching search mode. On search pages, typing
 * updates the view model's keyword and cancel closes the activity.
 */
package com.lantarix.news.workstation.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.UserListBinding;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.view.SearchBar;
import com.lantarix.news.workstation.interview.UserListViewModel;
import com.midenia.framework.util.ToastUtil;
import com.midenia.framework.view.TitleBar;

public class UserListActivity extends TwoWayDataBindingActivity<UserListViewModel,UserListBinding> {

    /**
     * The activity's keyword extra name differs from the fragment's argument name; showFragment
     * carries the value from one to the other.
     */
    private static final String EXTRA_PAGE_TYPE = "pageType";
    private static final String EXTRA_KEYWORD = "keyword";
    /**
     * Read from the intent in onViewModelBound and used later by setupTitleAndSearch and
     * onSearchEditClick, so it must be assigned before either of them runs.
     */
    private int pageType;

    public static void start(Context context, @UserListFragment.PageType int pageType) {
        // Passes a null keyword, which the fragment receives as a null argument.
        startWithKeyword(context, pageType, null);
    }

    public static void startWithKeyword(Context context, @UserListFragment.PageType int pageType, String keyword) {
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(UserListActivity.class)
                .withInt(EXTRA_PAGE_TYPE, pageType)
                .withString(EXTRA_KEYWORD, keyword)
                .start();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_list;
    }

    @Override
    public Class<UserListViewModel> getViewModelClass() {
        return UserListViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull UserListViewModel viewModel, @NonNull UserListBinding binding) {
        // -1 is the default when the extra is missing. In that case the activity shows an error
        // toast and finishes without adding a fragment.
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, -1);
        if (pageType == -1) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            finish();
            return;
        }
        // Search variants hide the title bar and keep the search bar. Author search and friend
        // notice keep the title and hide the search bar. A page type outside these cases skips bar
        // setup but still gets a fragment.
        switch (pageType) {
            case UserListFragment.PAGE_TYPE_CONTACT:
                setupTitleAndSearch(true, true, R.string.title_contact_list);
                break;
            case UserListFragment.PAGE_TYPE_CONTACT_SEARCH:
                setupTitleAndSearch(false, true, R.string.title_contact_list);
                break;
            case UserListFragment.PAGE_TYPE_FRIENDS:
                setupTitleAndSearch(true, true, R.string.title_my_friends);
                // Of all page types, only the friends browse page records a statistics action when
                // it opens.
                UserAction.MY_FRIENDS.commit();
                break;
            case UserListFragment.PAGE_TYPE_FRIENDS_SEARCH:
                setupTitleAndSearch(false, true, R.string.title_my_friends);
                break;
            case UserListFragment.PAGE_TYPE_AUTHOR_SEARCH:
                setupTitleAndSearch(true, false, R.string.title_related_author);
                break;
            case UserListFragment.PAGE_TYPE_FRIEND_NOTICE:
                setupTitleAndSearch(true, false, R.string.title_friends_notice);
                break;
            default:
                break;
        }
        showFragment(pageType, getIntent().getStringExtra(EXTRA_KEYWORD));
    }

    private void setupTitleAndSearch(boolean titleEnabled, boolean searchEnabled, @StringRes int titleRes) {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleEnabled) {
            setTitle(titleRes);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        SearchBar searchBar = (SearchBar) findViewById(R.id.search_bar);
        if (searchEnabled) {
            searchBar.setVisibility(View.VISIBLE);
            // On browse pages the bar acts as a button that launches search mode; on search pages
            // it accepts text.
            switch (pageType) {
                case UserListFragment.PAGE_TYPE_CONTACT:
                case UserListFragment.PAGE_TYPE_FRIENDS:
                    searchBar.disableInput();
                    searchBar.setOnEditTextClickListener(this::onSearchEditClick);
                    break;
                case UserListFragment.PAGE_TYPE_CONTACT_SEARCH:
                case UserListFragment.PAGE_TYPE_FRIENDS_SEARCH:
                case UserListFragment.PAGE_TYPE_AUTHOR_SEARCH:
                    searchBar.setOnCancelButtonClickListener(this::onCancelClick);
                    searchBar.setInputListener(this::onInputChanged);
                    if (pageType == UserListFragment.PAGE_TYPE_CONTACT_SEARCH || pageType == UserListFragment.PAGE_TYPE_FRIENDS_SEARCH) {
                        // Only contact search and friends search request the soft keyboard, after
                        // a 300 ms delay. Author search gets the listeners but no keyboard.
                        new Handler().postDelayed(searchBar::showSoftInput, 300);
                    }
                    break;
                default:
                    break;
            }
        } else {
            searchBar.setVisibility(View.GONE);
        }
    }

    private void onSearchEditClick(View view) {
        if (pageType == UserListFragment.PAGE_TYPE_CONTACT) {
            // Opens the search screen as a separate activity on top of this one. This activity
            // stays on the back stack, and the search one finishes on cancel.
            UserListActivity.start(this, UserListFragment.PAGE_TYPE_CONTACT_SEARCH);
        } else if (pageType == UserListFragment.PAGE_TYPE_FRIENDS) {
            UserListActivity.start(this, UserListFragment.PAGE_TYPE_FRIENDS_SEARCH);
        }
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onInputChanged(boolean isValid, String text) {
        // Every input change is pushed to this activity's view model keyword, and the validity
        // flag is ignored.
        viewModel.keyword.setValue(text);
    }

    private void showFragment(@UserListFragment.PageType int pageType, String keywords) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added, not replaced, so each call places another fragment into the
        // container.
        transaction.add(R.id.fragment_contact_list, UserListFragment.newInstance(pageType,keywords));
        transaction.commit();
    }
}
