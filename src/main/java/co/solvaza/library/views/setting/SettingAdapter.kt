/*
 * Binds Setting items to rows inflated from the layout id the caller passes in. Each holder looks
 * up the icon and name views once, and onBindView fills them for each position.
 */
package co.solvaza.library.views.setting

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.base.R
import co.solvaza.library.objects.Setting
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

class SettingAdapter(
    list: List<Setting>,
    private val layoutId: Int,
) : BaseRecycleAdapter<Setting, SettingAdapter.SettingViewHolder>(list) {

    override fun getLayoutResourceId(): Int = layoutId

    override fun onCreateViewHolder(view: View): SettingViewHolder {
        return SettingViewHolder(view)
    }

    override fun onBindView(holder: SettingViewHolder, position: Int, item: Setting) {
        // The null checks let a custom row layout leave out the icon or the name view, which then
        // just stays unset.
        holder.iconImage?.setImageResource(item.icon)
        holder.nameTextView?.text = item.name
    }

    class SettingViewHolder(view: View) : BaseRecycleViewHolder(view) {
        /**
         * findViewById returns null when the inflated layout has no view with this id.
         */
        val iconImage = view.findViewById<AppCompatImageView>(R.id.iconImage)
        val nameTextView = view.findViewById<AppCompatTextView>(R.id.nameTextView)
    }
}
