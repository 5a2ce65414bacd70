/*
 * Concrete binding for fragment_cast. A static id-to-slot table drives mapBindings, which scans
 * the root once into an eight-slot array, and the private constructor casts each slot to the type
 * the parent field expects. The layout has no variables or observed fields, so invalidateAll only
 * sets a dirty bit that executeBindings clears without updating any view.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCastBindingImpl extends FragmentCastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the seven ids use 1 to 7; for example, R.id.llCasting
        // maps to 1, and bindings[1] is cast to NestedScrollView for llCasting.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCasting, 1);
        sViewsWithIds.put(R.id.llMirroring, 2);
        sViewsWithIds.put(R.id.llCastVideo, 3);
        sViewsWithIds.put(R.id.llCastPhoto, 4);
        sViewsWithIds.put(R.id.nativeAdsContainer, 5);
        sViewsWithIds.put(R.id.llNotConnected, 6);
        sViewsWithIds.put(R.id.btnConnect, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven mapped views; a null sIncludes means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnConnect is
        // bindings[7] and nativeAdsContainer is bindings[5], each cast to its declared type.
        super(bindingComponent, root, 0
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view, after which setRootTag stores this binding on
        // root so binding the same view again reuses it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and returns true without keeping the value; this class holds no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones before the constructor body runs; invalidateAll sets it to 0x1 and
     * executeBindings resets it to 0, always inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
