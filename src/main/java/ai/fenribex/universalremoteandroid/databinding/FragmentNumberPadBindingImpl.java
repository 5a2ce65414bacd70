/*
 * Builds the number pad binding by finding the root and the ten digit views in one mapBindings
 * pass. The static id table places each digit in its array slot, and the constructor hands those
 * slots to the base constructor. Two dirty bits exist: 0x1 for viewModel and 0x2 for a full
 * refresh, and the constructor's invalidateAll sets the second. setVariable accepts only the
 * viewModel id and forwards it to setViewModel; no observed fields are registered.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNumberPadBindingImpl extends FragmentNumberPadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each digit's slot is its value plus one because slot 0 is the root. For example,
        // R.id.num7 maps to 8, and bindings[8] becomes the num7 argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num0, 1);
        sViewsWithIds.put(R.id.num1, 2);
        sViewsWithIds.put(R.id.num2, 3);
        sViewsWithIds.put(R.id.num3, 4);
        sViewsWithIds.put(R.id.num4, 5);
        sViewsWithIds.put(R.id.num5, 6);
        sViewsWithIds.put(R.id.num6, 7);
        sViewsWithIds.put(R.id.num7, 8);
        sViewsWithIds.put(R.id.num8, 9);
        sViewsWithIds.put(R.id.num9, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNumberPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten digits; a new mapped view would need both a table entry and a
        // larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNumberPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[1]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[2]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[3]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[4]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[5]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[6]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[7]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[8]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[9]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept apart from the 0x1 viewModel bit so either can
                // be tested alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than BR.viewModel leaves the binding unchanged and returns false, telling
        // the caller the variable does not belong to this layout.
        if (ai.fenribex.universalremoteandroid.BR.viewModel == variableId) {
            // The cast throws ClassCastException if variable is not a MainViewModel; null passes
            // through.
            setViewModel((ai.fenribex.universalremoteandroid.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fenribex.universalremoteandroid.ui.main.MainViewModel ViewModel) {
        // Only stores the reference that getViewModel returns; no dirty bit is set and no rebind
        // is requested here.
        this.mViewModel = ViewModel;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
