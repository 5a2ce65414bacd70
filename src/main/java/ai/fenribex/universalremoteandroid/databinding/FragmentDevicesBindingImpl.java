/*
 * Binds the device-list layout, whose only data-bound part is the included devices_empty_view.
 * Invalidation, pending-work checks, the lifecycle owner and execution are all passed through to
 * that child binding. The layout has no variables or expressions of its own, so its dirty flags
 * only record that the child, or the whole layout, needs a pass.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDevicesBindingImpl extends FragmentDevicesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses six slots: the root at 0, the devices_empty_view include placed inside the root at
        // slot 2, and ID'd views at 1, 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"devices_empty_view"},
            new int[] {2},
            new int[] {R.layout.devices_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchingDevicesView, 1);
        sViewsWithIds.put(R.id.searchAnimationView, 3);
        sViewsWithIds.put(R.id.btnRefresh, 4);
        sViewsWithIds.put(R.id.deviceRootView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // searchingDevicesView is bound only when slot 1 was filled, so it stays null if the
        // inflated layout lacks that view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (ai.fenribex.universalremoteandroid.databinding.DevicesEmptyViewBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , bindings[1] != null ? ai.fenribex.universalremoteandroid.databinding.DevicesSearchViewBinding.bind((android.view.View) bindings[1]) : null
            );
        // Links the included binding to this one, so the base class can route the child's rebind
        // requests through this parent.
        setContainedBinding(this.emptyDevicesView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full pass also refreshes the included view.
        emptyDevicesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (emptyDevicesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so any LiveData in the included layout is observed with the same
        // lifecycle.
        emptyDevicesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyDevicesView((ai.fenribex.universalremoteandroid.databinding.DevicesEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDevicesView(ai.fenribex.universalremoteandroid.databinding.DevicesEmptyViewBinding EmptyDevicesView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the included binding as changed; any other field id is
                        // ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the child runs, so a change made during the child's pass
        // sets new bits. executeBindingsOn runs the child's pending bindings as part of this pass.
        executeBindingsOn(emptyDevicesView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing anything, since this layout declares no
        // variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyDevicesView
        flag 1 (0x2L): null
      flag mapping end*/
}
