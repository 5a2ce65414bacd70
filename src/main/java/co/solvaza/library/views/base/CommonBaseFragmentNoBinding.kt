/*
 * Base fragment that inflates the layout from getLayoutResourceId, keeps a keyed registry of child
 * fragments that creators rebuild on demand, and carries an RxBus uuid that it unregisters in
 * onDestroy. In onViewCreated it registers the loading dialog and the subclass entries, then fills
 * them from fragments saved under the same keys. After that setupView runs and the finish-loading
 * callback fires. onSaveInstanceState writes the added fragments back under their keys, and
 * showLoading and hideLoading reuse the registry's loading dialog.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.solvaza.library.common.R
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.customs.LoadingViewNoBinding

abstract class CommonBaseFragmentNoBinding : Fragment(), IView,
	OnFinishLoadingListener, RxBusListener {
	/**
	 * Set through setOnFinishLoadingListener and invoked only after setupView returns without
	 * throwing.
	 */
	var onFinishLoading: (() -> Unit)? = null
	/**
	 * Maps each key to an entry; the same key is used to save and restore that fragment through
	 * childFragmentManager.
	 */
	var maintainFragmentList: HashMap<String, FragmentMaintain> = HashMap()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		return inflater.inflate(getLayoutResourceId(), null)
	}

	fun addMaintainFragment(
		key: String,
		fragment: Fragment?,
		creator: () -> Fragment,
	) {
		maintainFragmentList[key] = FragmentMaintain(fragment, creator)
	}

	open fun onBackPress(): Boolean {
		return false
	}

	/**
	 * Drawn from RxBus on first use and then fixed for the life of this instance.
	 */
	private val uuid: Int by lazy {
		RxBus.getNewUUID()
	}

	override fun getViewUUID(): Int {
		return uuid
	}

	fun isTablet(): Boolean {
		return resources.getBoolean(R.bool.is_tablet)
	}

	/**
	 * Keeps the entry and its creator, so the next getMaintainFragment call builds a fresh
	 * instance.
	 */
	fun removeFragment(key: String) {
		maintainFragmentList[key]?.fragment = null
	}

	open fun initMaintainFragment() {}

	/**
	 * The key defaults to T's simple class name, and a key that was never registered yields null
	 * whatever the flags. A stored fragment that is being removed is replaced. A fragment of
	 * another type casts to null.
	 */
	inline fun <reified T : Fragment> getMaintainFragment(
		key: String? = null,
		createNewIfNotFound: Boolean = true,
		forceCreateNew: Boolean = false,
	): T? {
		val realKey = key ?: T::class.java.simpleName
		return maintainFragmentList[realKey]?.let {
			if (forceCreateNew) {
				it.fragment = it.creator()
			} else {
				if (it.fragment == null) {
					if (createNewIfNotFound) {
						it.fragment = it.creator()
					}
				} else {
					if (it.fragment?.isRemoving == true) {
						it.fragment = it.creator()
					}
				}
			}
			it.fragment
		} as? T
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		addMaintainFragment(
			key = LoadingViewNoBinding::class.java.simpleName,
			fragment = null,
			creator = {
				LoadingViewNoBinding()
			}
		)
		initMaintainFragment()
		// Each registered key is looked up in the saved bundle; with no saved state the empty
		// bundle gives null for every key.
		maintainFragmentList.keys.toList().forEach { key ->
			maintainFragmentList[key]
				?.fragment = childFragmentManager.getFragment(
				savedInstanceState ?: Bundle(),
				key
			)
		}
		// An exception from setupView goes to handleExecption, and the finish callback is then
		// skipped.
		try {
			setupView(savedInstanceState)
			onFinishLoading?.invoke()
		} catch (e: Exception) {
			e.handleExecption()
		}
	}

	override fun setOnFinishLoadingListener(listener: () -> Unit) {
		onFinishLoading = listener
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Only fragments currently added are saved, since putFragment requires the fragment to be
		// in this manager.
		maintainFragmentList.keys.toList()
			.filter { maintainFragmentList[it] != null }
			.filter { maintainFragmentList[it]?.fragment?.isAdded ?: false }
			.forEach {
				childFragmentManager.putFragment(
					outState,
					it,
					maintainFragmentList[it]?.fragment!!
				)
			}
	}

	override fun showLoading(loadingInfo: String?, onDismissClicked: (() -> Unit)?) {
		getMaintainFragment<LoadingViewNoBinding>(
			key = LoadingViewNoBinding::class.java.simpleName
		)?.apply {
			// Dismisses first so show is not called on a dialog that is still added.
			if (isAdded) {
				dismiss()
			}
			this.loadingInfo = loadingInfo
			onDismissPressed = onDismissClicked
			show(childFragmentManager, javaClass.simpleName)
		}
	}

	override fun hideLoading() {
		getMaintainFragment<LoadingViewNoBinding>(
			key = LoadingViewNoBinding::class.java.simpleName
		)?.run {
			if (fragmentManager != null) {
				dismiss()
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		RxBus.unRegister(this)
	}
}
