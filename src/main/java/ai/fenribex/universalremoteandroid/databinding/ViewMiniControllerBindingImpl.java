/*
 * Builds the mini controller binding for a layout that declares no binding expressions and no
 * variables. A static table gives each id-bearing view a slot in the array that mapBindings fills
 * from the root view. The private constructor hands those slots to the parent fields. Since
 * nothing is bound, the dirty flags only move between pending after invalidateAll and clear after
 * executeBindings. setVariable and onFieldChange never trigger an update.
 */
package ai.fenribex.universalremoteandroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewMiniControllerBindingImpl extends ViewMiniControllerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the ten ids take slots 1 to 10 and mapBindings is asked for 11 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.viewContainer, 1);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.imgThumnailMedia, 2);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.txtName, 3);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.txtPosition, 4);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.btnPrevious, 5);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.btnPlay, 6);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.btnNext, 7);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.progressBar, 8);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.loadingView, 9);
        sViewsWithIds.put(ai.fenribex.universalremoteandroid.R.id.seekBar, 10);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to 0x1. Reads and writes happen under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewMiniControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all views once through mapBindings, as an argument, because Java requires the
        // delegating this(...) call to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewMiniControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the parent constructor's parameter order, not the table order. For
        // example, btnNext comes first from slot 7, while viewContainer comes last from slot 1.
        // The 0 is the count of observable local fields.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (android.widget.ProgressBar) bindings[10]
                , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView) bindings[3]
                , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on the same view finds it
        // instead of building another.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once before the
        // views are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flag, since 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, any id and value are reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is the only effect;
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Root ConstraintLayout from slot 0, held apart from viewContainer, which fills slot 1.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
}
