/*
 * Common ViewHolder supertype that the project's RecyclerView adapters are bounded by.
 */
package co.solvaza.library.views.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecycleViewHolder(view: View) : RecyclerView.ViewHolder(view)
