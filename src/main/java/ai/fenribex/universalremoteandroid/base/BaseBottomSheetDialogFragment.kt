/*
 * Leaves subclasses two duties: naming a layout, and taking the inflated binding to set up views
 * and listeners before the root view is returned.
 */
package ai.fenribex.universalremoteandroid.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet dialog whose view is inflated from [getLayoutResourceId] through data binding and
 * handed to [setDataBindingView].
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract fun getLayoutResourceId(): Int

    abstract fun setDataBindingView(binding: ViewDataBinding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        setDataBindingView(binding)
        return binding.root
    }
}
