/*
 * Binds a controller layout with several root views to a main view model, turning the view model's
 * current-device LiveData into the images of five directional and OK buttons. The constructor maps
 * the views, clears their tags and forces a first pass. setViewModel, onFieldChange and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock, re-reads the device and applies the images. Bit 0 means
 * the device value changed, bit 1 a new view model, and bit 2 a full invalidate.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ControllerLayoutBindingImpl extends ControllerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only touchDragLayout is found by id, into slot 8; slots 0 to 7 come from the views'
        // binding tags, which is why the constructor clears those tags afterwards and why
        // mapBindings is given 9 slots.
        sViewsWithIds.put(R.id.touchDragLayout, 8);
    }

    public ControllerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ControllerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] acts as the main root, and 1 is the number of observed local fields: the single
        // current-device LiveData watched in slot 0.
        super(bindingComponent, root[0], 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            );
        this.arrowDownBtn.setTag(null);
        this.arrowLeftBtn.setTag(null);
        this.arrowOkBtn.setTag(null);
        this.arrowRightBtn.setTag(null);
        this.arrowUpBtn.setTag(null);
        this.controllersLayout.setTag(null);
        this.flTouchAndDrag.setTag(null);
        this.guideController.setTag(null);
        // setRootTag receives the whole array, so every root carries the binding tag, not only
        // root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough because 0x4 alone passes the 0x7 test
                // in executeBindings, which recomputes everything.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the view model; any other id returns false so callers can tell this
        // layout has no such variable.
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
            mDirtyFlags |= 0x2L;
        }
        // Bit 1 records the new view model; the rebind request lets executeBindings register the
        // LiveData of the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDevice((androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDevice(androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole LiveData value, marks bit 0 and returns true
            // to ask for a rebind; any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> viewModelCurrentDevice = null;
        ai.fenribex.universalremoteandroid.ui.main.MainViewModel viewModel = mViewModel;
        boolean viewModelGetCurrentDeviceValueHasKeyControl = false;
        com.connectsdk.device.ConnectableDevice viewModelGetCurrentDeviceValue = null;

        // 0x7 covers all three bits, and each one leads to the same work because the button images
        // depend on both the view model and its current device.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCurrentDevice()
                    viewModelCurrentDevice = viewModel.getCurrentDevice();
                }

                // Runs even when viewModelCurrentDevice is null, so replacing or clearing the view
                // model drops the observer on the old LiveData; slot 0 matches case 0 in
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelCurrentDevice);

                if (viewModelCurrentDevice != null) {
                    // read viewModel.getCurrentDevice().getValue()
                    viewModelGetCurrentDeviceValue = viewModelCurrentDevice.getValue();
                }

                // read ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasKeyControl(viewModel.getCurrentDevice().getValue())
                viewModelGetCurrentDeviceValueHasKeyControl = ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasKeyControl(viewModelGetCurrentDeviceValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Every button gets the same key-control flag with its own pair of normal and disabled
            // drawables.
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.arrowDownBtn, viewModelGetCurrentDeviceValueHasKeyControl, R.drawable.ic_remote_down, R.drawable.ic_remote_down_disabled);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.arrowLeftBtn, viewModelGetCurrentDeviceValueHasKeyControl, R.drawable.ic_remote_left, R.drawable.ic_remote_left_disabled);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.arrowOkBtn, viewModelGetCurrentDeviceValueHasKeyControl, R.drawable.ic_remote_ok, R.drawable.ic_remote_ok_disabled);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.arrowRightBtn, viewModelGetCurrentDeviceValueHasKeyControl, R.drawable.ic_remote_right, R.drawable.ic_remote_right_disabled);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.arrowUpBtn, viewModelGetCurrentDeviceValueHasKeyControl, R.drawable.ic_remote_up, R.drawable.ic_remote_up_disabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDevice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
