/*
 * Displays a paged list of users for one of six page types: contacts, friends, their two search
 * variants, author search and friend notices. The page type, read from the arguments, decides
 * which UserListViewModel fetch loadData calls and which empty layout is shown. It also decides
 * whether refresh works, how a row's friend button looks and which screen a row tap opens. Search
 * types do not fetch at start; instead they seed the view model's keyword LiveData and reload each
 * time it changes. Friend-button taps go to the view model, and a friend status returned from a
 * user card screen is applied to the matching row.
 */
package com.lantarix.news.workstation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.lantarix.app.news.BindingVariables;
import com.lantarix.news.model.User;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.CollectionUtils;
import com.lantarix.news.util.DialogHelper;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.view.recyclerview.DrawableDividerItemDecoration;
import com.lantarix.news.workstation.interview.UserListViewModel;
import com.midenia.common.widget.recyclerview.LoadMoreFooter;
import com.midenia.framework.util.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UserListFragment extends TwoWayDataBindingListBaseFragment<User,UserListViewModel> {

    /**
     * Page type codes shared with the launching activity's intent and this fragment's arguments.
     * PageType below limits annotated int parameters to these six values when the code is checked.
     */
    public static final int PAGE_TYPE_CONTACT = 0;
    public static final int PAGE_TYPE_CONTACT_SEARCH = 1;
    public static final int PAGE_TYPE_AUTHOR_SEARCH = 2;
    public static final int PAGE_TYPE_FRIENDS = 3;
    public static final int PAGE_TYPE_FRIENDS_SEARCH = 4;
    public static final int PAGE_TYPE_FRIEND_NOTICE = 5;
    public static final String EXTRA_PAGE_TYPE = "pageType";
    public static final String EXTRA_KEYWORDS = "keywords";
    /**
     * Set directly by newInstance, then overwritten from the arguments in onViewModelBound. The
     * argument value is the one that survives recreation, because a recreated fragment starts with
     * a fresh field.
     */
    private int type;
    /**
     * Contact search and friends search take it from the arguments; author search takes it only
     * from setKeyword. Every keyword change seen by onKeywordChanged overwrites it.
     */
    private String keyword;
    /**
     * Chosen by loadData for the current page type, and holds 0 until loadData first runs.
     */
    private int emptyLayoutId;

    public static UserListFragment newInstance(@PageType int pageType) {
        return newInstance(pageType, null);
    }

    public static UserListFragment newInstance(@PageType int pageType, String keywords) {
        UserListFragment contactListFragment = new UserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PAGE_TYPE, pageType);
        bundle.putString(EXTRA_KEYWORDS, keywords);
        contactListFragment.setArguments(bundle);
        contactListFragment.type = pageType;
        return contactListFragment;
    }

    /**
     * Stores the keyword and, once the view model is bound, pushes it into the keyword LiveData.
     * For search types this triggers a reload through onKeywordChanged.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        applyKeyword();
    }

    public void applyKeyword() {
        if (viewModel != null) {
            viewModel.keyword.setValue(keyword);
        }
    }

    @NonNull
    @Override
    public Class<UserListViewModel> getViewModelClass() {
        return UserListViewModel.class;
    }

    private void addDivider(){
        DrawableDividerItemDecoration dividerItemDecoration = new DrawableDividerItemDecoration(requireActivity(),12);
        addItemDecoration(dividerItemDecoration);
    }


    @Override
    protected void onViewModelBound(@NonNull UserListViewModel viewModel) {
        // The divider is added before the argument checks, so it is present even when the page
        // type is invalid.
        addDivider();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        type = arguments.getInt(EXTRA_PAGE_TYPE, -1);
        // A missing page type only shows a toast. Nothing is observed or loaded, so the list stays
        // empty.
        if (type == -1) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            return;
        }
        // Friends search has no pull-to-refresh. Author search loses it through isRefreshEnabled
        // instead.
        if(type==PAGE_TYPE_FRIENDS_SEARCH){
            disableRefresh();
        }
        // The list and the reload event are observed for the life of the fragment's view.
        viewModel.users.observe(getViewLifecycleOwner(), this::onListLoaded);
        viewModel.reloadEvent.observe(getViewLifecycleOwner(), this::onNoMoreDataChanged);
        switch (type) {
            case PAGE_TYPE_AUTHOR_SEARCH:
            case PAGE_TYPE_CONTACT_SEARCH:
            case PAGE_TYPE_FRIENDS_SEARCH:
                // Author search keeps the keyword set earlier by setKeyword rather than reading
                // the argument.
                if(type==PAGE_TYPE_CONTACT_SEARCH||type==PAGE_TYPE_FRIENDS_SEARCH){
                    keyword = arguments.getString(EXTRA_KEYWORDS);
                }
                viewModel.keyword.setValue(keyword);
                // The keyword is set before it is observed, so the observer receives that value
                // once the view is active, and this performs the first load. Each later change
                // reloads from the first page.
                viewModel.keyword.observe(getViewLifecycleOwner(), this::onKeywordChanged);
                break;
            default:
                // Non-search pages fetch immediately, starting from the first page.
                loadData(true);
                break;
        }
    }

    private void onListLoaded(List<User> users) {
        if (users == null) {
            return;
        }
        // An empty list is passed on as null, and a null emission is ignored.
        setData(users.size()==0?null:users);
    }

    private void onNoMoreDataChanged(Boolean noMore) {
        // Only true changes the footer; false leaves it in whatever state it already had.
        if (noMore) {
            setFooterState(LoadMoreFooter.STATE_FINISHED);
        }
    }

    private void onKeywordChanged(String s) {
        keyword = s;
        loadData(true);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_list;
    }

    @Override
    protected void onBindItem(User user, int position, int viewType, ViewDataBinding dataBinding) {
        super.onBindItem(user, position, viewType, dataBinding);
        // The button is hidden on the user's own row and on every friends, friends search and
        // author search page. So it can appear only on contact, contact search and friend notice
        // pages.
        boolean hideFriendOperation = user.isMe() || type == PAGE_TYPE_FRIENDS || type == PAGE_TYPE_FRIENDS_SEARCH||type==PAGE_TYPE_AUTHOR_SEARCH;
        if (hideFriendOperation) {
            dataBinding.setVariable(BindingVariables.showOperationButton,false);
            return;
        }
        dataBinding.setVariable(BindingVariables.showOperationButton,true);
        TextView operationView = dataBinding.getRoot().findViewById(R.id.btn_contact_operation);
        // Rows are recycled, so each branch resets text, colors, clickability and listener instead
        // of relying on earlier values. Status 0 and status 3 give clickable buttons wired to add
        // and accept; status 1 and status 2 give inert buttons.
        switch (user.getFriendStatus()) {
            case 0:
                operationView.setText(ResourceUtils.getString(R.string.text_contact_relation_unfriend));
                operationView.setTextColor(ResourceUtils.getColor(R.color.white));
                operationView.setBackgroundResource(R.drawable.shape_bg_blue_round_2);
                operationView.setClickable(true);
                operationView.setFocusable(true);
                operationView.setOnClickListener(v -> onAddFriendClick(user, v));
                break;

            case 2:
                operationView.setText(ResourceUtils.getString(R.string.text_contact_relation_friended));
                operationView.setTextColor(ResourceUtils.getColor(R.color.blue));
                operationView.setBackgroundResource(R.drawable.bg_border_blue_white);
                operationView.setClickable(false);
                operationView.setFocusable(false);
                operationView.setOnClickListener(null);
                break;
            case 1:
                operationView.setText(ResourceUtils.getString(R.string.text_contact_relation_waitting_for_peer_verify));
                operationView.setTextColor(ResourceUtils.getColor(R.color.white));
                operationView.setBackgroundResource(R.drawable.shape_bg_gray_round_2);
                operationView.setClickable(false);
                operationView.setFocusable(false);
                operationView.setOnClickListener(null);
                break;


            case 3:
                operationView.setText(ResourceUtils.getString(R.string.text_contact_relation_waitting_for_my_veriy));
                operationView.setTextColor(ResourceUtils.getColor(R.color.white));
                operationView.setBackgroundResource(R.drawable.shape_bg_blue_round_2);
                operationView.setClickable(true);
                operationView.setFocusable(true);
                operationView.setOnClickListener(v -> onAcceptRequestClick(user, v));
                break;

            default:
                operationView.setText(null);
                operationView.setTextColor(ResourceUtils.getColor(R.color.white));
                operationView.setBackgroundResource(R.drawable.shape_bg_gray_round_2);
                // This background color replaces the drawable set on the line before.
                operationView.setBackgroundColor(ResourceUtils.getColor(R.color.globalTextTips));
                operationView.setClickable(false);
                operationView.setFocusable(false);
                operationView.setOnClickListener(null);
                break;
        }
    }

    private void onAddFriendClick(User user, View view) {
        // Statistics are recorded only on contact pages. Friend notice taps call the same view
        // model method without recording.
        viewModel.updateFriend(user);
        if (type == PAGE_TYPE_CONTACT || type == PAGE_TYPE_CONTACT_SEARCH) {
            UserAction.PERSON_ADD_FRIEND.commit();
        }
    }

    private void onAcceptRequestClick(User user, View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only the positive button toggles the friendship; cancel has no listener.
        DialogHelper.getInstance().showDialog(activity, R.string.msg_contact_add_friend_request, R.string.text_accept, R.string.cancel, (dialog, which) -> {
            viewModel.toggleFriend(user);
        }, null);
        // Recorded when the dialog is shown, before the user chooses and regardless of the choice.
        if (type == PAGE_TYPE_CONTACT || type == PAGE_TYPE_CONTACT_SEARCH) {
            UserAction.PERSON_ADD_FRIEND.commit();
        }
    }

    @Override
    protected boolean areItemsTheSame(@NonNull User oldItem, @NonNull User newItem) {
        return oldItem.getId()==newItem.getId();
    }

    @Override
    protected boolean areContentsTheSame(@NonNull User oldItem, @NonNull User newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public void onRefresh() {
        // Author search only dismisses the spinner, without fetching anything.
        if(type==PAGE_TYPE_AUTHOR_SEARCH){
            hideRefreshing();
        }else {
            loadData(true);
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return type!=PAGE_TYPE_AUTHOR_SEARCH;
    }

    @Override
    public void onItemClick(User user, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Contact and friend pages open the user card for a result, while author search opens the
        // column detail page. Each passes a fixed source label.
        switch (type) {
            case UserListFragment.PAGE_TYPE_CONTACT:
            case PAGE_TYPE_CONTACT_SEARCH:
                UserCardActivity.startForResultWithSource(activity, user.getId(), "\u5de5\u4f5c\u7ad9-\u7528\u6237\u901a\u8baf\u5f55");
                break;

            case UserListFragment.PAGE_TYPE_AUTHOR_SEARCH:
                ColumnDetailActivity.startWithSource(activity, user.getId(), "\u641c\u7d22\u4f5c\u8005\u5217\u8868\u9875");
                break;

            case UserListFragment.PAGE_TYPE_FRIENDS:
            case PAGE_TYPE_FRIENDS_SEARCH:
            case PAGE_TYPE_FRIEND_NOTICE:
                UserCardActivity.startForResultWithSource(activity, user.getId(), "\u4e2a\u4eba\u4e2d\u5fc3-\u597d\u53cb\u5217\u8868\u9875");
                break;
        }
    }

    @Override
    public int getEmptyLayoutRes() {
        return emptyLayoutId;
    }

    @Override
    public int getItemViewType(int position, User user) {
        // Every row uses the same view type, matching the single layout returned by
        // getItemLayoutId.
        return 0;
    }

    private void loadData(boolean isReload) {
        // Contact types call reload without the keyword. Both friends types pass the keyword,
        // friend notice fetches without one, and author search passes the keyword to fetchUsers.
        switch (type) {
            case PAGE_TYPE_FRIENDS:
                viewModel.fetchByKeyword(isReload, keyword);
                emptyLayoutId = R.layout.empty_view_fried;
                break;

            case PAGE_TYPE_FRIENDS_SEARCH:
                viewModel.fetchByKeyword(isReload, keyword);
                emptyLayoutId = R.layout.empty_view_common;
                break;

            case PAGE_TYPE_CONTACT_SEARCH:
            case PAGE_TYPE_CONTACT:
                viewModel.reload(isReload, false);
                emptyLayoutId = R.layout.empty_view_common;
                break;

            case PAGE_TYPE_FRIEND_NOTICE:
                viewModel.fetchFirstPage(isReload);
                emptyLayoutId = R.layout.empty_view_fried_notice;
                break;

            case PAGE_TYPE_AUTHOR_SEARCH:
                viewModel.fetchUsers(isReload, keyword);
                emptyLayoutId = R.layout.empty_view_common;
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //同步个人卡片页修改的好友状态
        if (requestCode == 1002 && data != null && data.getBooleanExtra("isFriendStatusChanged", false)) {
            // -1 marks a missing extra; both ids must be present. The matching user's row is
            // redrawn with the new status.
            long userId = data.getLongExtra("userId", -1);
            int friendStatus = data.getIntExtra("friendStatus", -1);
            if (userId != -1 && friendStatus != -1) {
                // Searches the current users list, treating a null list as empty. Only the first
                // user with that id is updated.
                User user = CollectionUtils.findFirst(viewModel.listOrEmpty(viewModel.users), o -> o != null && o.getId() == userId);
                if (user != null) {
                    viewModel.setFriendStatus(user, friendStatus);
                }
            }
        }
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PAGE_TYPE_CONTACT, PAGE_TYPE_CONTACT_SEARCH, PAGE_TYPE_FRIENDS, PAGE_TYPE_FRIENDS_SEARCH, PAGE_TYPE_AUTHOR_SEARCH, PAGE_TYPE_FRIEND_NOTICE})
    public @interface PageType {
    }
}
