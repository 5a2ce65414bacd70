/*
 * updateList replaces the whole list and redraws every row, with no item animations. Click
 * listeners are set at bind time and look up the row's position only when tapped.
 */
package co.solvaza.library.views.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over listItem: each row is inflated from getLayoutResourceId(), wrapped by
 * onCreateViewHolder(view) and bound by onBindView. With handleOnItemClick a tap on a row calls
 * onItemClick with its position and item; subclasses that handle taps themselves turn it off.
 */
abstract class BaseRecycleAdapter<T, VH : RecyclerView.ViewHolder>(list: List<T>) :
    RecyclerView.Adapter<VH>() {

    var listItem: MutableList<T> = list.toMutableList()
        protected set

    var onItemClick: ((Int, T) -> Unit)? = null

    open var handleOnItemClick: Boolean = true

    /** Read by rows that show a disabled state, e.g. when buying is not possible. */
    var isDisabled: Boolean = false

    /**
     * Set only by setRecycleView; it stays null when the adapter is assigned to a list directly,
     * as with recyclerView.adapter = adapter.
     */
    protected var recyclerView: RecyclerView? = null

    abstract fun getLayoutResourceId(): Int

    abstract fun onCreateViewHolder(view: View): VH

    abstract fun onBindView(holder: VH, position: Int, item: T)

    /**
     * attachToRoot is false, so the row gets the parent's layout params without being added;
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutResourceId(), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindView(holder, position, listItem[position])
        // With handling off, no listener is set here, which leaves taps to the subclass's
        // onBindView.
        if (handleOnItemClick) {
            holder.itemView.setOnClickListener {
                // Read at tap time because rows move after binding; during a change NO_POSITION
                // (-1) makes getOrNull return null, so the tap is ignored.
                val index = holder.absoluteAdapterPosition
                listItem.getOrNull(index)?.let { onItemClick?.invoke(index, it) }
            }
        }
    }

    override fun getItemCount(): Int = listItem.size

    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (Int, T) -> Unit) {
        onItemClick = listener
    }

    @JvmName("setHandleOnItemClickEnabled")
    fun setHandleOnItemClick(handle: Boolean) {
        handleOnItemClick = handle
    }

    /** Shows this adapter in the given list. */
    fun setRecycleView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.adapter = this
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun updateList(list: List<T>) {
        listItem = list.toMutableList()
        notifyDataSetChanged()
    }
}
