/*
 * Pages over SearchViewModel.tabs: the count, the fragment and the title for a position all come
 * from that one list, so its order sets the tab order. The fragments are built once in the view
 * model, so getItem hands back the same instance for a position every time instead of a new one.
 */
package com.lantarix.news.search.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lantarix.news.search.viewmodel.SearchViewModel;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    private SearchViewModel viewModel;

    public SearchPagerAdapter(@NonNull FragmentManager fm, int behavior, SearchViewModel viewModel) {
        super(fm, behavior);
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return viewModel.tabs.get(i).fragment;
    }

    @Override
    public int getCount() {
        return viewModel.tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return viewModel.tabs.get(position).title;
    }
}
