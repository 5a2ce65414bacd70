/*
 * Abstract RecyclerView holder that adds nothing to the platform view holder.
 */
package ai.fenribex.universalremoteandroid.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecycleViewHolder(view: View) : RecyclerView.ViewHolder(view)
