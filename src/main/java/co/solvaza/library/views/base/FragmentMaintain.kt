package co.solvaza.library.views.base

import androidx.fragment.app.Fragment

/**
 * Registry entry: the current instance, which may be null, plus the factory used to rebuild it.
 */
class FragmentMaintain(
	var fragment: Fragment?,
	var creator: () -> Fragment,
)

/**
 * The entry's fragment, rebuilt by its creator when there is none yet or it is being removed.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment?> FragmentMaintain?.getFragment(): T? = this?.run {
	if (fragment == null || fragment?.isRemoving == true) fragment = creator()
	fragment as? T
}
