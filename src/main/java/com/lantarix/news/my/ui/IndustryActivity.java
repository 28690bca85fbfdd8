/*
 * Lets the user tick any number of industries and returns the ticked ones to the caller.
 * startForResult sends the current selection under INDUSTRIES_KEY, onViewModelBound turns it into
 * selectedIds, and a RecyclerView built in code lists vm.industries with a checkbox per row. Taps
 * flip ids in selectedIds, and Save returns getSelectedIndustries under the same key, so getResult
 * reads both the request and the reply.
 */
package com.lantarix.news.my.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.IndustryActivityBinding;
import com.lantarix.app.news.binding.IndustryListItemBinding;
import com.lantarix.news.model.user.UserIndustry;
import com.lantarix.news.my.viewmodel.IndustryViewModel;
import com.lantarix.news.ui.TwoWayDataBindingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择报道条线 (可多选), 保存后把选中的条线交回
 */
public class IndustryActivity extends TwoWayDataBindingActivity<IndustryViewModel, IndustryActivityBinding> {
    public static final String INDUSTRIES_KEY = "industries";

    public static void startForResult(Activity activity, List<UserIndustry> selected, int requestCode) {
        Intent intent = new Intent(activity, IndustryActivity.class);
        // Copying into an ArrayList gives a Serializable value for putExtra; selected must not be
        // null, since the copy constructor reads it.
        intent.putExtra(INDUSTRIES_KEY, new ArrayList<>(selected));
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<UserIndustry> getResult(Intent data) {
        // Returns null when the extra is absent; the cast is unchecked because extras lose their
        // generic type.
        return (ArrayList<UserIndustry>) data.getSerializableExtra(INDUSTRIES_KEY);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_industry;
    }

    @Override
    public Class<IndustryViewModel> getViewModelClass() {
        return IndustryViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull IndustryViewModel vm, @NonNull IndustryActivityBinding binding) {
        setTitle("报道条线");
        // Relies on being started through startForResult, since the incoming list is iterated with
        // no null check.
        for (UserIndustry item : getResult(getIntent())) {
            vm.selectedIds.add(item.getId());
        }
        // The list is built in code and added to fill the binding's fragment container.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        Adapter adapter = new Adapter(vm);
        list.setAdapter(adapter);
        binding.fragment.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Any change to the industry list redraws every row; the observer is set before loading
        // starts.
        vm.industries.observe(this, items -> adapter.notifyDataSetChanged());
        vm.loadIndustries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            setResult(RESULT_OK, new Intent().putExtra(INDUSTRIES_KEY, viewModel.getSelectedIndustries()));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final IndustryListItemBinding item;

        Holder(IndustryListItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    private static class Adapter extends RecyclerView.Adapter<Holder> {
        private final IndustryViewModel vm;

        Adapter(IndustryViewModel vm) {
            this.vm = vm;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(IndustryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Reads from the same list that getItemCount sizes, so position stays in range.
            UserIndustry industry = vm.listOrEmpty(vm.industries).get(position);
            holder.item.setIndustry(industry);
            holder.item.executePendingBindings();
            // 选中的条线打勾, 点击切换
            boolean selected = vm.selectedIds.contains(industry.getId());
            holder.item.image.setImageResource(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            holder.itemView.setOnClickListener(v -> {
                // remove returns false when the id was not ticked, and then it is added, so one
                // tap flips the state: with id 7 unticked, remove gives false and 7 is added; on
                // the next tap remove succeeds.
                if (!vm.selectedIds.remove(industry.getId())) {
                    vm.selectedIds.add(industry.getId());
                }
                // The listener was made at bind time, so it asks the holder for its current
                // position before redrawing the row.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return vm.listOrEmpty(vm.industries).size();
        }
    }
}
