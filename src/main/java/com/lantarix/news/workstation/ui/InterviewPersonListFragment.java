/*
 * Shows a paged, pull-to-refresh list of Person records for one of three categories, with a name
 * line and a company and job line per row. The category arrives in the creation arguments or the
 * saved state and selects which list the activity-scoped PersonListViewModel feeds back. Refresh
 * and load-more both call loadPersons, with a flag that says whether to start over. Three LiveData
 * observers deliver new data, end the refresh spinner and set the footer state. Tapping a row
 * opens the detail screen, which is editable only for the MY category.
 */
package com.lantarix.news.workstation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.app.lanjing.R;
import com.lantarix.news.model.Person;
import com.lantarix.news.ui.ListBaseFragment;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.workstation.interview.PersonListViewModel;
import com.midenia.common.widget.recyclerview.LoadMoreFooter;
import com.midenia.framework.ui.LJListBaseFragment;

import java.util.Objects;

public class InterviewPersonListFragment extends ListBaseFragment<Person> {
    public static final String TYPE_KEY = "type";
    public static final String ARG_LOAD_ON_CREATED = "getataOnCreated";
    /**
     * Each constant carries the int that is written to and read back from the bundle under
     * TYPE_KEY. The stored form is these numbers, not ordinals, so saved state depends on them
     * staying the same.
     */
    public enum TYPE {

        HOT(1), ALL(0), MY(2);

        private int value;

        TYPE(int i) {
            this.value = i;
        }

        /**
         * Scans the constants for a matching stored int and returns null when none matches, for
         * example for 7.
         */
        public static TYPE setValue(int vlaue) {
            for (TYPE t : TYPE.values()) {
                if(t.getValue()==vlaue){
                    return t;
                }
            }
            return null;
        }
        public int getValue() {
            return value;
        }
    }
    private PersonListViewModel viewModel;
    /**
     * Stays ALL until observeViewModel replaces it. ALL is also the fallback when the bundle has
     * no TYPE_KEY.
     */
    private TYPE type=TYPE.ALL;
    public static InterviewPersonListFragment newInstance(TYPE type) {
        return newInstance(type, true);
    }

    /**
     * Passing false for loadNow skips the first fetch, so nothing loads until a refresh or
     * load-more. The one-argument overload passes true.
     */
    public static InterviewPersonListFragment newInstance(TYPE type, boolean loadNow) {
        InterviewPersonListFragment fragment = new InterviewPersonListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type.getValue());
        bundle.putBoolean(ARG_LOAD_ON_CREATED, loadNow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModel(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the type is saved, not the load flag.
        outState.putInt(TYPE_KEY, type.getValue());
    }

    private void observeViewModel(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The view model is scoped to the host activity, so every fragment of this class in that
        // activity shares one PersonListViewModel instance. Each fragment reads its own list
        // through getListFor(type).
        viewModel = ViewModelProviders.of(activity).get(PersonListViewModel.class);
        // Saved state takes priority over the arguments. After recreation the bundle from
        // onSaveInstanceState is read; otherwise the creation arguments are used.
        if(savedInstanceState==null){
            savedInstanceState=getArguments();
        }
        int defaultTypeValue=type.getValue();
        int typeIntValue=savedInstanceState!=null?savedInstanceState.getInt(TYPE_KEY,defaultTypeValue):defaultTypeValue;
        type = TYPE.setValue(typeIntValue);
        // A loadSuccess emission only ends the refresh spinner, whatever its value.
        viewModel.loadSuccess.observe(getViewLifecycleOwner(), this::onReloadRequested);
        viewModel.getListFor(type).observe(getViewLifecycleOwner(),this::setData);
        // The flag is true when there is no bundle or the key is absent. For example,
        // newInstance(HOT, false) gives false on first creation, but a restored bundle lacks the
        // key, so the list loads again.
        boolean loadOnCreated=savedInstanceState==null||savedInstanceState.getBoolean(ARG_LOAD_ON_CREATED,true);
        if (loadOnCreated){
            viewModel.loadPersons(true,type);
        }
        // The reload event's Boolean picks the footer: true shows it as finished, false returns it
        // to endless loading.
        viewModel.reloadEvent.observe(getViewLifecycleOwner(), this::onNoMoreDataChanged);
    }

    private void onReloadRequested(Boolean event) {
        hideRefreshing();
    }

    private void onNoMoreDataChanged(Boolean noMore) {
        setFooterState(noMore ? LoadMoreFooter.STATE_FINISHED : LoadMoreFooter.STATE_ENDLESS);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public LJListBaseFragment.BaseViewHolder<Person> createViewHolder(ViewGroup parent, int viewType) {
        return new LJListBaseFragment.BaseViewHolder<Person>(getContext(),parent, viewType, R.layout.item_acquisition_main) {
            private TextView nameView;
            private TextView companyView;

            @Override
            public void onItemViewCreated(@NonNull View itemView) {
                nameView = (TextView) itemView.findViewById(R.id.tv_acquisition_name);
                companyView = (TextView) itemView.findViewById(R.id.tv_acquisition_company);
            }

            @Override
            public void bind(Person t, int position, LJListBaseFragment.OnItemClickListener<Person> onItemClickListener) {
                super.bind(t, position, onItemClickListener);
                nameView.setText(t.getName());
                // Company and job are joined with one space only when both are non-empty. Company
                // C with job J gives "C J", job J alone gives "J", and both empty gives an empty
                // line.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(t.getCompany())) {
                    stringBuilder.append(t.getCompany());
                }
                if (!TextUtils.isEmpty(t.getJob())) {
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append(" ");
                    }
                    stringBuilder.append(t.getJob());
                }
                companyView.setText(stringBuilder.toString());
            }
        };
    }

    @Override
    public void onItemClick(Person person, int position) {
        IntentUtils.IntentBuilder.newBuilder(getActivity())
                .target(AcquisitionPersonDetailActivity.class)
                .withString("uid", person.getId())
                .withBoolean(AcquisitionPersonDetailActivity.EXTRA_EDITABLE, type == TYPE.MY)
                .start();
    }

    @Override
    public void onRefresh() {
        viewModel.loadPersons(true,type);
    }

    @Override
    public void onLoadMore() {
        viewModel.loadPersons(false,type);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Person oldItem, @NonNull Person newItem) {
        // Rows are matched by numeric id. Whether a matched row is redrawn is then decided by
        // Person.equals in areContentsTheSame.
        return oldItem.getIdLong() == newItem.getIdLong();
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Person oldItem, @NonNull Person newItem) {
        return Objects.equals(oldItem,newItem);
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_common;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

}
