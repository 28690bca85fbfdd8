/*
 * Runs the personal center screen: it shows the current user's header and counters, routes taps to
 * other screens and offers a share sheet for the app. onCreate creates PersonCenterViewModel and
 * subscribes to the session, the loaded user and the loading flag. onCreateView then inflates the
 * binding and hands it that view model, so the view model has to exist first. onViewReady, which
 * is also wired to pull-to-refresh, asks the view model to load the user from SessionManager; the
 * observers then update the avatar and stop the refresh spinner. Taps need a loaded user and
 * branch on login state: signed-in users reach the profile, follow, wealth, collection, feedback,
 * message, settings and column pages, while signed-out users go to settings, feedback or login.
 */
package com.lantarix.news.my.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.lantarix.app.news.binding.PersonCenterBinding;
import com.lantarix.news.App;
import com.lantarix.news.model.User;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.viewmodel.PersonCenterViewModel;
import com.lantarix.news.share.WebPageSettingsFragment;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.ui.BaseFragment;
import com.lantarix.news.util.IntentUtils;

public class PersonCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; the observers registered in onCreate (bindViewModel, updateRefreshing,
     * updateAvatar) all read it.
     */
    private PersonCenterBinding binding;
    private PersonCenterViewModel viewModel;

    public static BaseFragment newInstance() {
        return new PersonCenterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getUserLiveData().observe(this, this::bindViewModel);
        // Created here, before onCreateView, because the binding receives this view model there.
        viewModel = ViewModelProviders.of(this).get(PersonCenterViewModel.class);
        viewModel.userLiveData.observe(this, this::updateAvatar);
        viewModel.loadingEvent.observe(this, this::updateRefreshing);
    }

    private void bindViewModel(SessionManager sessionManager) {
        // Pull-to-refresh is enabled only while the session reports a logged-in user.
        binding.refreshLayout.setEnabled(sessionManager.isLoggedIn());
    }

    private void updateRefreshing(Boolean loading) {
        // Any value other than TRUE, including null, stops the spinner; a TRUE value leaves the
        // refresh layout as it is.
        if (loading != Boolean.TRUE) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_center, container, false);
        // With a lifecycle owner, the LiveData expressions bound in the layout can update the
        // views.
        binding.setLifecycleOwner(this);
        bindClickListeners();
        binding.setViewModel(viewModel);

        // The header starts with an empty avatar string; updateAvatar replaces it once a logged-in
        // user loads.
        binding.headerView.hideStatus("");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        // Only a BaseActivity host has its title bar hidden, and this runs on every resume; other
        // hosts are left unchanged.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setTitleBarVisible(false);
        }
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        if(viewModel != null) {
            // Loads from the SessionManager singleton; calling this again, as pull-to-refresh
            // does, reloads the user.
            viewModel.loadUser(SessionManager.getInstance());
        }
    }

    private void bindClickListeners() {
        // Pull-to-refresh reuses onViewReady, so a refresh is simply another user load.
        binding.refreshLayout.setOnRefreshListener(this::onViewReady);

        binding.nameText.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.levelText.setOnClickListener(this);
        binding.fansCountText.setOnClickListener(this);
        binding.postCountText.setOnClickListener(this);
        binding.headerView.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        binding.nicknameText.setOnClickListener(this);
        binding.followCountText.setOnClickListener(this);
        binding.likeCountText.setOnClickListener(this);
        binding.genderText.setOnClickListener(this);
        binding.idText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Taps are ignored until the view model holds a user, whatever the login state.
        User user = viewModel.userLiveData.getValue();
        if (user == null) {
            return;
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            switch (v.getId()) {
                case R.id.userNameLayout:
                case R.id.img_header:
                    // Users whose session user reports isBlueWhaleUser edit their profile in
                    // EditUserInfoBlueWhaleActivity; all others use EditUserInfoActivity.
                    if (SessionManager.getInstance().getUser().isBlueWhaleUser()) {
                        IntentUtils.IntentBuilder.newBuilder(requireActivity())
                                .target(EditUserInfoBlueWhaleActivity.class)
                                .start();
                    } else {
                        EditUserInfoActivity.start(getActivity());
                    }
                    break;
                case R.id.tv_friend:
                case R.id.tv_my_attention:
                    IntentUtils.IntentBuilder.newBuilder(requireActivity())
                            .target(MyAttentionActivity.class)
                            .start();
                    break;
                case R.id.img_header_btn:
                    UserRegisterLoginActivity.start(getActivity());
                    break;
                case R.id.tv_whale:
                    // 金币 (鲸币) 入口: 金币明细
                    IntentUtils.startActivityOfClass(getActivity(), WealthDetailActivity.class);
                    break;
                case R.id.tv_my_collection:
                    // Only this case checks for a null activity before building the intent.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        IntentUtils.IntentBuilder.newBuilder(activity)
                                .target(MyCollectedNewsListActivity.class)
                                .start();
                    }
                    break;
                case R.id.tv_re_to_friend:
                    onShareClicked();
                    break;
                case R.id.tv_feedback:
                    IntentUtils.startActivityOfClass(getActivity(), FeedBackActivity.class);
                    break;
                case R.id.tv_message_center:
                    IntentUtils.startActivityOfClass(getActivity(), MessageCenterActivity.class);
                    break;
                case R.id.login_tv6:
                    // 设置
                    SettingActivity.start(getActivity(), true);
                    break;
                case R.id.tv_circle:
                    //专栏
                    ColumnDetailActivity.startWithSource(requireActivity(),  SessionManager.getInstance().getUserId(), "首页-我的");
                    break;
                default:
                    break;
            }
        } else {
            // When signed out, the settings id opens settings with isLogin false, feedback stays
            // reachable, and every other view leads to login.
            if(v.getId() == R.id.login_tv6) {
                SettingActivity.start(requireActivity(), false);
            } else if(v.getId() == R.id.tv_feedback) {
                IntentUtils.startActivityOfClass(requireActivity(), FeedBackActivity.class);
            } else {
                UserRegisterLoginActivity.start(requireActivity());
            }
        }
    }

    private void onShareClicked() {
        showShareDialog();
    }

    private void showShareDialog() {
        // The share payload is fixed: the URL, title and description are literals, not read from
        // config or from the user.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setUrl("https://m.finance-news.example/oia");
        shareInfo.setTitle("海豚资讯，财经信息服务平台");
        shareInfo.setContent("原创财经新闻报道、独家财经事件解读、知名财经大V专栏");
        WebPageSettingsFragment fragment = WebPageSettingsFragment.newInstance(
                new WebPageSettingsFragment.PageSettings()
                        .setShareInfo(shareInfo)
                        .setHideBar(true)
                        .setCollected(false),
                PersonCenterFragment::onShareAction
        );

        // commitNow adds the dialog fragment synchronously under the tag shareDialog, so it is
        // attached before this method returns.
        getChildFragmentManager()
                .beginTransaction()
                .add(fragment, "shareDialog")
                .commitNow();
    }


    /**
     * Gives the same false result for every action the settings fragment reports.
     */
    private static boolean onShareAction(WebPageSettingsFragment.WebPageSettingAction action) {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void updateAvatar(User user) {
        if (user == null) {
            return;
        }
        // Avatar updates are ignored for signed-out sessions, which keeps the empty header set in
        // onCreateView.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        // An audit status of 2 takes showNormalHideText; any other value takes hideStatus, both
        // with the user's avatar.
        if (user.getAuditStatus() == 2) {
            binding.headerView.showNormalHideText(user.getAvatar());
        } else {
            binding.headerView.hideStatus(user.getAvatar());
        }
    }
}
