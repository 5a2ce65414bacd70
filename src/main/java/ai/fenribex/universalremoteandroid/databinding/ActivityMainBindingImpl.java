/*
 * Connects a main-screen layout to a MainViewModel: it fills view references and keeps two
 * device-state buttons in line with the model's LiveData. Setting the model or a LiveData change
 * marks bits in mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and
 * clears those bits and refreshes only the affected views. Each time the model is re-read, the
 * LiveData objects are registered again so that their later changes come back through
 * onFieldChange.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel;
import ai.fenribex.universalremoteandroid.utils.RemoteControlBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 through 10 of the bindings array; slots 0 to 2 are left for
        // views found through their binding tags, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.txtSetting, 4);
        sViewsWithIds.put(R.id.scanDeviceBtn, 5);
        sViewsWithIds.put(R.id.txtDeviceName, 6);
        sViewsWithIds.put(R.id.premiumBtn, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.bottomNavigation, 9);
        sViewsWithIds.put(R.id.adsContainer, 10);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the LiveData slots 0 and 1 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[6]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[4]
            );
        // Clears the tags used to locate these views during mapBindings, which leaves the tags
        // free for other use.
        this.btnDevice.setTag(null);
        this.mainRootView.setTag(null);
        this.toggleHapticBtn.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value with 0x8
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 3 is set, yet because 0x8 lies in both masks 0xd and 0xe, the first bind
            // reads both LiveData values and updates both buttons.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view-model variable, the same id sent with notifyPropertyChanged; any other
        // id returns false, so the caller knows the variable was not taken.
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Stored before the bit is set, so the scheduled bind reads the new model; a null model
        // leaves both button states null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks 0xd and 0xe, so a new model makes both LiveData objects
            // be fetched and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for haptic, 1 for
        // device. Other slots are not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentHaptic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDevice((androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentHaptic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCurrentHaptic, int fieldId) {
        // Only fieldId 0 counts as a change. Setting 0x1 makes only the haptic block run, because
        // 0x1 & 0xe is zero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDevice(androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
        if (fieldId == 0) {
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
        // Takes the bits and clears them under the lock, so changes that arrive during this bind
        // set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCurrentHaptic = null;
            com.connectsdk.device.ConnectableDevice viewModelCurrentDeviceGetValue = null;
            java.lang.Boolean viewModelCurrentHapticGetValue = null;
            MainViewModel viewModel = mViewModel;
            androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> viewModelCurrentDevice = null;

        // 0xf covers all four flags.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentHaptic
                            viewModelCurrentHaptic = viewModel.getCurrentHaptic();
                        }
                        // Observes this LiveData in slot 0 so that its later changes call
                        // onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelCurrentHaptic);


                        // A null model or null LiveData leaves the value null, and that null is
                        // still passed on to the binding adapter.
                        if (viewModelCurrentHaptic != null) {
                            // read viewModel.currentHaptic.getValue()
                            viewModelCurrentHapticGetValue = viewModelCurrentHaptic.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentDevice
                            viewModelCurrentDevice = viewModel.getCurrentDevice();
                        }
                        updateLiveDataRegistration(1, viewModelCurrentDevice);


                        if (viewModelCurrentDevice != null) {
                            // read viewModel.currentDevice.getValue()
                            viewModelCurrentDeviceGetValue = viewModelCurrentDevice.getValue();
                        }
                }
        }
        // For example, if only currentDevice changed, dirtyFlags is 0x2: 0x2 & 0xe is nonzero, so
        // btnDevice updates, while 0x2 & 0xd is zero, so the haptic button is left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter gets the current device, possibly null, together with the connected and
            // not-connected drawables to choose from.
            RemoteControlBinding.setDeviceState(this.btnDevice, viewModelCurrentDeviceGetValue, R.drawable.ic_connected, R.drawable.ic_not_connected);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter gets a Boolean that may be null, together with the on and off drawables.
            RemoteControlBinding.setHapticState(this.toggleHapticBtn, viewModelCurrentHapticGetValue, R.drawable.ic_haptic_on, R.drawable.ic_haptic_off);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentHaptic
        flag 1 (0x2L): viewModel.currentDevice
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
