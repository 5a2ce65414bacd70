/*
 * Shows a list of plain strings in rows, using a row layout chosen by the caller. Each row's
 * holder looks up a text view and an icon view once, when it is created. Binding a row only sets
 * that row's text.
 */
package ai.fenribex.universalremoteandroid.ui.directstore

import ai.fenribex.universalremoteandroid.R
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

class StringListAdapter(
    private val context: Context,
    private val layoutResource: Int,
    private val isShowIcon: Boolean
) :
    BaseRecycleAdapter<String, StringListAdapter.BenefitViewHolder>(mutableListOf()) {
    /**
     * The layout comes from the constructor, so one adapter class can draw rows with different
     * layouts.
     */
    override fun getLayoutResourceId(): Int = layoutResource

    override fun onCreateViewHolder(view: View): BenefitViewHolder = BenefitViewHolder(view)

    override fun onBindView(holder: BenefitViewHolder, position: Int, item: String) {
        holder.text.text = item
    }

    class BenefitViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val text: AppCompatTextView
        val icon: AppCompatImageView

        init {
            // Because of !!, a layout without R.id.textView or R.id.icon throws a
            // NullPointerException as soon as a holder is created.
            text = view.findViewById<AppCompatTextView>(R.id.textView)!!
            icon = view.findViewById<AppCompatImageView>(R.id.icon)!!
        }
    }
}
