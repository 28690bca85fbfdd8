// Stand-in for the AndroidX data binding runtime (not served by any registry): binds a ViewStub's layout once inflated.
package androidx.databinding;

import android.view.ViewStub;

public class ViewStubProxy {

    private ViewDataBinding mBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener((stub, inflated) -> {
            mBinding = DataBindingUtil.bind((DataBindingComponent) mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
            mContainingBinding.invalidateAll();
            mContainingBinding.executePendingBindings();
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The inflated layout's binding; null until the stub is inflated or when its layout has none. */
    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
