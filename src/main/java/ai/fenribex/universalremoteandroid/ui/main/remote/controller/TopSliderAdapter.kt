/*
 * Feeds a ViewPager2 with three pages by default: the control page, the number pad, and a native
 * ad page for every later position.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TopSliderAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private var size = 3
    override fun getItemCount(): Int {
        return size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ControlFragment()
            1 -> NumberPadFragment()
            else -> {
                NativeAdsFragment()
            }
        }
    }

    /**
     * Changes the count and reloads all pages. For example, setItemCount(2) drops the ad page.
     */
    fun setItemCount(length: Int) {
        this.size = length
        notifyDataSetChanged()
    }
}
