/*
 * Hosts the subscription tab and swaps one child fragment into a single container, choosing
 * between a recommendation page and a personal subscription page. Three inputs call the same
 * replace helper: the size of the shared subscription list (through showEmptyTip), the login
 * session, and the action button. Whichever of these fires last decides the visible child. Both
 * children use the activity-scoped view model, so values set here are seen by them too.
 */
package com.lantarix.news.subscription.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.FragmentSubionMainBinding;
import com.lantarix.news.App;
import com.lantarix.news.subscription.viewmodel.SubscriptionViewModel;
import com.midenia.framework.ui.LJTwoWayDataBindingFragment;

public class SubscriptionMainFragment extends LJTwoWayDataBindingFragment<SubscriptionViewModel, FragmentSubionMainBinding> {
    public static SubscriptionMainFragment newInstance() {
        SubscriptionMainFragment fragment = new SubscriptionMainFragment();
        return fragment;
    }

    @NonNull
    @Override
    protected Class<SubscriptionViewModel> getViewModelClass() {
        return SubscriptionViewModel.class;
    }

    public SubscriptionNormalFragment normalFragment;
    public SubscriptionSelfFragment selfFragment;

    @Override
    protected void onViewModelBound(@NonNull SubscriptionViewModel viewModel, @NonNull FragmentSubionMainBinding binding) {
        setTitle("关注");
        // Both child instances are created once per binding and reused on every swap, so each
        // replace re-attaches the same object rather than a new one.
        normalFragment = SubscriptionNormalFragment.newInstance();
        selfFragment = SubscriptionSelfFragment.newInstance();

        viewModel.subscriptions.observe(this, subscriptions -> {
            // A null list counts as empty: null or an empty list gives 0, which sets showEmptyTip
            // to true and so shows the recommendation child.
            int count = (subscriptions == null) ? 0 : subscriptions.size();
            viewModel.showEmptyTip.setValue(count == 0);
            viewModel.setSubscribedCount(count);
        });

        viewModel.showEmptyTip.observe(this, show -> {
            if (show == null) {
                return;
            }

            if (show) {
                showChildFragment(normalFragment);
            } else {
                showChildFragment(selfFragment);
            }
        });

        // Runs alongside the showEmptyTip observer, so a login change can override the child that
        // observer picked, and the reverse.
        App.getUserLiveData().observe(this, session -> {
            if (session.isLoggedIn()) {
                showChildFragment(selfFragment);
            } else {
                showChildFragment(normalFragment);
            }
        });

        binding.actionButton.setOnClickListener(view -> {
            // Forcing showEmptyTip to false triggers its observer, which swaps in the personal
            // page.
            viewModel.showEmptyTip.setValue(false);
        });

    }

    private void showChildFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Replace drops whatever child sits in the container; commit is asynchronous, so the swap
        // takes effect after this call returns.
        transaction.replace(R.id.fragment_subion, fragment, "fragment");
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subion_main;
    }

    @Override
    protected boolean useActivityViewModel() {
        return true;
    }
}
