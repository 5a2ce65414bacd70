/*
 * Binds the remote-control screen's buttons to the current device held by the view model. The
 * constructor maps the inflated view tree into numbered slots and queues a first pass. After that,
 * setViewModel and changes to the observed currentDevice LiveData set bits in mDirtyFlags, and
 * executeBindings consumes those bits to re-query the device's capabilities. For each
 * capability-driven button it then calls RemoteControlBinding.setImageFunction with an enabled and
 * a disabled drawable. Flag updates, and the snapshot taken in executeBindings, happen under the
 * instance lock.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentControlBindingImpl extends FragmentControlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an ID but no binding expression get slots after the bound ones, here 13
        // to 16. With the root at slot 0, mapBindings therefore needs 17 slots in total.
        sViewsWithIds.put(R.id.layoutVolume, 13);
        sViewsWithIds.put(R.id.txtVOL, 14);
        sViewsWithIds.put(R.id.layoutChannel, 15);
        sViewsWithIds.put(R.id.txtCH, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-entry array indexed by slot. The
        // private constructor only casts entries by index, so the slot numbers used here and in
        // sViewsWithIds must agree with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observable, the currentDevice LiveData,
        // is tracked, as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[16]
            , (ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        // Clears the tags that marked bound views during mapping, once each view has been taken
        // from its slot.
        this.channelDown.setTag(null);
        this.channelUp.setTag(null);
        this.inputBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuBtn.setTag(null);
        this.muteBtn.setTag(null);
        this.netflixBtn.setTag(null);
        this.pauseBtn.setTag(null);
        this.playBtn.setTag(null);
        this.powerBtn.setTag(null);
        this.volumeDown.setTag(null);
        this.volumeUp.setTag(null);
        this.youtubeBtn.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the buttons get images from the current state even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x4. Assigning instead of OR-ing loses nothing, because
                // executeBindings recomputes every button when any bit in 0x7 is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setViewModel; a value of another
        // type fails that cast with ClassCastException. Any other id returns false, telling the
        // caller the variable does not belong to this layout.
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
        // The field is written before bit 0x2 is set, so the pass that sees the bit also sees the
        // new view model. notifyPropertyChanged(1) then reports the same variable id to listeners
        // of this binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the currentDevice LiveData registered in executeBindings. No
                // other local id can occur, because the local field count is 1.
                return onChangeViewModelCurrentDevice((androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDevice(androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the device as changed, with bit 0x1. Returning true asks the
            // base class to schedule a rebind; any other id is ignored.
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while the
            // views are updating sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.fenribex.universalremoteandroid.ui.main.MainViewModel viewModel = mViewModel;
        boolean viewModelCurrentDeviceHasLauncherControlBooleanPrimitive_0 = false;
        com.connectsdk.device.ConnectableDevice androidxLifecycleLiveDataDataCasted = null;
        androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> viewModelCurrentDevice = null;
        boolean androidxLifecycleLiveDataDataVolumeControl = false;
        boolean androidxLifecycleLiveDataDataMediaControl = false;
        boolean androidxLifecycleLiveDataDataPowerControl = false;
        boolean androidxLifecycleLiveDataDataTextInputControl = false;
        boolean androidxLifecycleLiveDataDataTvControl = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // Without a view model the LiveData stays null. Registering null at slot 0 drops
                // any observer left on a previous view model's LiveData.
                if (viewModel != null) {
                    // read ViewModel.currentDevice
                    viewModelCurrentDevice = viewModel.getCurrentDevice();
                }
                // Re-registering on every pass keeps slot 0 observing whichever LiveData the
                // current view model returns, so later device changes reach
                // onChangeViewModelCurrentDevice.
                updateLiveDataRegistration(0, viewModelCurrentDevice);


                if (viewModelCurrentDevice != null) {
                    // read ViewModel.currentDevice.getValue()
                    androidxLifecycleLiveDataDataCasted = viewModelCurrentDevice.getValue();
                }
                // The device value is null when there is no view model or no LiveData. Each
                // capability check receives it as it is, null included.
                viewModelCurrentDeviceHasLauncherControlBooleanPrimitive_0 = ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasLauncherControl(androidxLifecycleLiveDataDataCasted);
                androidxLifecycleLiveDataDataVolumeControl = ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasVolumeControl(androidxLifecycleLiveDataDataCasted);
                androidxLifecycleLiveDataDataMediaControl = ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasMediaControl(androidxLifecycleLiveDataDataCasted);
                androidxLifecycleLiveDataDataPowerControl = ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasPowerControl(androidxLifecycleLiveDataDataCasted);
                androidxLifecycleLiveDataDataTextInputControl = ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasTextInputControl(androidxLifecycleLiveDataDataCasted);
                androidxLifecycleLiveDataDataTvControl = ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt.hasTvControl(androidxLifecycleLiveDataDataCasted);
        }
        // Each button pairs one capability with an enabled and a disabled drawable. Channel
        // buttons follow TV control; inputBtn follows text input; menuBtn, netflixBtn and
        // youtubeBtn follow launcher control; mute and volume follow volume control; play and
        // pause follow media control; powerBtn follows power control. For example, a device
        // without volume control gets ic_volume_off_disable, ic_decrease_disable and
        // ic_increase_disable on its three volume buttons.
        if ((dirtyFlags & 0x7L) != 0) {

            // The channel buttons reuse the volume buttons' decrease and increase drawables. The
            // two groups differ only in which capability enables them.
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.channelDown, androidxLifecycleLiveDataDataTvControl, R.drawable.ic_decrease, R.drawable.ic_decrease_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.channelUp, androidxLifecycleLiveDataDataTvControl, R.drawable.ic_increase, R.drawable.ic_increase_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.inputBtn, androidxLifecycleLiveDataDataTextInputControl, R.drawable.ic_kayboard_enable, R.drawable.ic_keyboard_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.menuBtn, viewModelCurrentDeviceHasLauncherControlBooleanPrimitive_0, R.drawable.ic_menu, R.drawable.ic_menu_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.muteBtn, androidxLifecycleLiveDataDataVolumeControl, R.drawable.ic_mute_enable, R.drawable.ic_volume_off_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.netflixBtn, viewModelCurrentDeviceHasLauncherControlBooleanPrimitive_0, R.drawable.ic_netflix_enabled, R.drawable.ic_netflix_disabled);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.pauseBtn, androidxLifecycleLiveDataDataMediaControl, R.drawable.ic_pause_enable, R.drawable.ic_pause_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.playBtn, androidxLifecycleLiveDataDataMediaControl, R.drawable.ic_play_enable, R.drawable.ic_play_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.powerBtn, androidxLifecycleLiveDataDataPowerControl, R.drawable.ic_power_enable, R.drawable.ic_power_disabled);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.volumeDown, androidxLifecycleLiveDataDataVolumeControl, R.drawable.ic_decrease, R.drawable.ic_decrease_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.volumeUp, androidxLifecycleLiveDataDataVolumeControl, R.drawable.ic_increase, R.drawable.ic_increase_disable);
            ai.fenribex.universalremoteandroid.utils.RemoteControlBinding.setImageFunction(this.youtubeBtn, viewModelCurrentDeviceHasLauncherControlBooleanPrimitive_0, R.drawable.ic_youtube_enable, R.drawable.ic_youtube_disable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
