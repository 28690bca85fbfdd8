/*
 * Creates data binding classes for two framework layouts. getDataBinder first checks the layout
 * id, then requires the view's tag to equal that layout's expected tag before building the
 * binding; getLayoutId does the reverse lookup from tag to layout.
 */
package com.midenia.framework;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midenia.framework.databinding.ListBaseBindingImpl;
import com.midenia.framework.databinding.TwoWayDataBindingImpl;

/**
 * Maps the framework module's binding layouts to their binding classes.
 */
public class FrameworkDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Layouts that are not among these two return null rather than failing.
        if (layoutId != R.layout.fragment_list_base && layoutId != R.layout.default_tow_way_data_binding) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A root view of a matching layout with no tag is an error, not a null result.
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_list_base && "layout/fragment_list_base_0".equals(tag)) {
            return new ListBaseBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.default_tow_way_data_binding && "layout/default_tow_way_data_binding_0".equals(tag)) {
            return new TwoWayDataBindingImpl(bindingComponent, view);
        }
        // Reached when the layout matches but the tag belongs to neither layout.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No multi-view bindings are mapped here, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_list_base_0".equals(tag)) {
            return R.layout.fragment_list_base;
        }
        // Unknown tags give 0.
        return "layout/default_tow_way_data_binding_0".equals(tag) ? R.layout.default_tow_way_data_binding : 0;
    }

    // The framework's variables share the app's ids (BindingVariables), whose names the app's mapper gives.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
