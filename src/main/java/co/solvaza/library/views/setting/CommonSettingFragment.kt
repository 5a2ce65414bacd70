/*
 * Builds a settings list screen whose rows, divider and row layout come from overridable
 * properties. setupView reads them once, when the view binding exists, attaches a SettingAdapter
 * to the RecyclerView and sends row clicks to onItemSettingClick, which subclasses override to
 * react.
 */
package co.solvaza.library.views.setting

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.base.R
import co.solvaza.library.base.databinding.SettingFragmentBinding
import co.solvaza.library.objects.Setting
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.CommonBaseFragment

open class CommonSettingFragment :
    CommonBaseFragment<SettingFragmentBinding>(SettingFragmentBinding::class.java) {
    /**
     * The getter builds a new empty list on each read, so the screen shows no rows unless a
     * subclass overrides it.
     */
    open val settingsList: ArrayList<Setting>
        get() = arrayListOf()
    open val isNeedDividerItem: Boolean
        get() = true
    open val itemSettingLayoutId: Int
        get() = R.layout.item_setting

    override fun setupView(savedInstanceState: Bundle?) {
        // When viewbinding is null, no divider, adapter or click handler is set up.
        viewbinding?.let { b ->
            if (isNeedDividerItem) {
                b.listSetingView.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                )
            }

            val adapter = SettingAdapter(settingsList, itemSettingLayoutId).apply {
                setRecycleView(b.listSetingView)
            }
            adapter.setOnItemClick { position, item ->
                onItemSettingClick(position, item)
            }
        }
    }

    /**
     * Does nothing by default.
     */
    open fun onItemSettingClick(position: Int, item: Setting) {

    }
}
