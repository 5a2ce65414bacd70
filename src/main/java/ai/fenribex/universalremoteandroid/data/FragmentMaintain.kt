/*
 * Pairs a fragment that may be null with a factory lambda; both are reassignable.
 */
package ai.fenribex.universalremoteandroid.data

import androidx.fragment.app.Fragment

class FragmentMaintain(var fragment: Fragment?, var creator: () -> Fragment)
