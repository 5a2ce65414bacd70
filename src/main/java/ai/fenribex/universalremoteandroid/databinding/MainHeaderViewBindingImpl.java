/*
 * Puts the main header's data binding into effect. It watches two LiveData values from
 * MainViewModel, the current device and the haptic setting, and pushes their values into the scan
 * and haptic buttons through RemoteControlBinding. A bitmask in mDirtyFlags records what has
 * changed. setViewModel, invalidateAll and the LiveData callbacks set bits and request a rebind.
 * executeBindings then snapshots and clears the mask, re-reads only the affected values, and
 * updates only the affected buttons. Every mask access is synchronized on this, so changes that
 * arrive during a binding pass are kept for the next pass.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.BR;
import ai.fenribex.universalremoteandroid.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainHeaderViewBindingImpl extends MainHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but take no binding expression; premiumBtn goes to slot 3 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premiumBtn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, slots 0 to 3: root, scanDeviceBtn,
        // toggleHapticBtn and premiumBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two LiveData slots, 0 for currentDevice and 1 for
        // currentHaptic, that updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to place these views in the array; premiumBtn was
        // found by id, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.scanDeviceBtn.setTag(null);
        this.toggleHapticBtn.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x8 (flag 3), which overlaps both 0xd and 0xe, so the first pass binds
        // both buttons even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: flag 3 alone already selects both button updates, so
                // any other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; there are no included bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows it was not handled.
        if (1 == variableId) {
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
        synchronized(this) {
            // Flag 2 (0x4) overlaps both masks: 0x4 & 0xd = 4 and 0x4 & 0xe = 4, so a new view
            // model refreshes both buttons and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change listeners that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; it chooses which flag a
        // LiveData change sets.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDevice((androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentHaptic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDevice(androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
        // Only a whole-value change, BR._all, marks the device flag. Other field ids return false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentHaptic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCurrentHaptic, int fieldId) {
        // The same rule as for the device: only BR._all sets flag 1 (0x2) and reports the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the lock, so a change that lands during this pass
            // sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> viewModelCurrentDevice = null;
        com.connectsdk.device.ConnectableDevice viewModelCurrentDeviceGetValue = null;
        ai.fenribex.universalremoteandroid.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCurrentHaptic = null;
        java.lang.Boolean viewModelCurrentHapticGetValue = null;

        // 0xf covers all four flags; with a zero mask the pass changes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0, 2 and 3. A change only to haptic (0x2) gives 0x2 & 0xd = 0 and skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDevice
                        viewModelCurrentDevice = viewModel.getCurrentDevice();
                    }
                    // Registers an observer on the LiveData in slot 0 in place of any earlier one.
                    // When the view model is null, null is registered here, and the device value
                    // stays null.
                    updateLiveDataRegistration(0, viewModelCurrentDevice);


                    if (viewModelCurrentDevice != null) {
                        // read viewModel.currentDevice.getValue()
                        viewModelCurrentDeviceGetValue = viewModelCurrentDevice.getValue();
                    }
            }
            // 0xe is flags 1, 2 and 3. A device-only change (0x1) gives 0x1 & 0xe = 0, so the
            // haptic LiveData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentHaptic
                        viewModelCurrentHaptic = viewModel.getCurrentHaptic();
                    }
                    // Slot 1 tracks the haptic LiveData; a null view model leaves
                    // viewModelCurrentHaptic null and registers null.
                    updateLiveDataRegistration(1, viewModelCurrentHaptic);


                    if (viewModelCurrentHaptic != null) {
                        // read viewModel.currentHaptic.getValue()
                        viewModelCurrentHapticGetValue = viewModelCurrentHaptic.getValue();
                    }
            }
        }
        // The same mask as the read block, so the button is updated only when its value was
        // re-read. The value may be null if the view model or LiveData is absent.
        if ((dirtyFlags & 0xdL) != 0) {

            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setDeviceState(this.scanDeviceBtn, viewModelCurrentDeviceGetValue, R.drawable.ic_connected, R.drawable.ic_not_connected);
        }
        // Uses the same 0xe test as the haptic read block; a null Boolean is passed on as-is to
        // setHapticState with the on and off icons.
        if ((dirtyFlags & 0xeL) != 0) {

            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setHapticState(this.toggleHapticBtn, viewModelCurrentHapticGetValue, R.drawable.ic_haptic_on, R.drawable.ic_haptic_off);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDevice
        flag 1 (0x2L): viewModel.currentHaptic
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
