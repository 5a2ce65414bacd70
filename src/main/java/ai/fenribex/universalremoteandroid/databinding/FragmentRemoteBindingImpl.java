/*
 * Binds fragment_remote and its included controller_layout as one unit. mapBindings fills six
 * slots and creates the child binding for the include at slot 3; the constructor then registers
 * that child with setContainedBinding. From then on invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on controllers, so the
 * two stay in step. viewModel is accepted through setVariable or setViewModel and only stored.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRemoteBindingImpl extends FragmentRemoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the bindings array size, the same value later given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 0, the root. Its binding goes into slot 3 and is built from
        // R.layout.controller_layout; the three arrays line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"controller_layout"},
            new int[] {3},
            new int[] {R.layout.controller_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.circleIndicator, 2);
        sViewsWithIds.put(R.id.homeBtn, 4);
        sViewsWithIds.put(R.id.remoteViewPager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRemoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (ai.fenribex.universalremoteandroid.customviews.CircleIndicator) bindings[2]
            , (ai.fenribex.universalremoteandroid.databinding.ControllerLayoutBinding) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Making this the child's container sends the child's rebind requests through this binding
        // instead of scheduling them separately.
        setContainedBinding(this.controllers);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resetting the child as well means one call refreshes the whole screen, not only this
        // layout.
        controllers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here even when this binding's own
        // flags are clear.
        if (controllers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (ai.fenribex.universalremoteandroid.BR.viewModel == variableId) {
            setViewModel((ai.fenribex.universalremoteandroid.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fenribex.universalremoteandroid.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included layout's lifecycle-aware bindings tied to the
        // same owner.
        controllers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // reset.
        executeBindingsOn(controllers);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
