package co.solvaza.library.views.base

import androidx.fragment.app.Fragment

/**
 * Registry entry: the current instance, which may be null, plus the factory used to rebuild it.
 */
class FragmentMaintain(
	var fragment: Fragment?,
	var creator: () -> Fragment,
)
