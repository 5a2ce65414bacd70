/*
 * Builds a fragment's view from a layout resource id or from a ViewBinding class, then runs
 * setupView inside an exception handler. Child fragments are tracked in a keyed map, each paired
 * with a factory. The map is filled in onViewCreated, refilled from the saved bundle through
 * childFragmentManager, and written back in onSaveInstanceState. The loading dialog is one of
 * these entries, and showLoading and hideLoading rebuild it on demand. The bus id is created
 * lazily, and the fragment is unregistered from RxBus in onDestroy.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.base.R
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.customs.LoadingView

/**
 * Basic fragment that takes care of Viewbinding and Loading dialog
 *
 */
abstract class CommonBaseFragment<T : ViewBinding?>(
    val clazz: Class<T>
) : Fragment(), IView, OnFinishLoadingListener, RxBusListener {

    /**
     * Runs only after setupView returns without throwing, so a listener must be set before
     * onViewCreated to take effect.
     */
    var onFinishLoading: ((() -> Unit))? = null
    /**
     * Set only when getLayoutResourceId returns 0, and cleared in onDestroyView, so it is null
     * outside the view's lifetime.
     */
    var viewbinding: T? = null
    /**
     * Keys double as bundle keys for putFragment and getFragment, so each key must be unique
     * within this fragment.
     */
    var maintainFragmentList: HashMap<String, FragmentMaintain> = hashMapOf()

    fun addMaintainFragment(key: String, fragment: Fragment?, creator: () -> Fragment) {
        // Replaces any existing entry under the same key, dropping its fragment.
        maintainFragmentList[key] = FragmentMaintain(fragment, creator)
    }

    /**
     * Fetched once on the first getViewUUID call and then kept for the life of this instance.
     */
    private val uuid: Int by lazy { RxBus.getNewUUID() }
    override fun getViewUUID(): Int = uuid
    fun isTablet() = resources.getBoolean(R.bool.is_tablet)

    fun removeFragment(key: String) {
        // Keeps the creator, so the next lookup can build a new fragment; an unknown key does
        // nothing.
        maintainFragmentList[key]?.fragment = null
    }

    /**
     * Returns the tracked fragment for [key], creating it when missing, removing or forced.
     */
    inline fun <reified T : Fragment> getMaintainFragment(
        key: String = T::class.java.simpleName,
        createNewIfNotFound: Boolean = true,
        forceCreateNew: Boolean = false
    ): T? {
        // An unregistered key returns null even when createNewIfNotFound is true.
        val currentFragmentTracker = maintainFragmentList[key]
        currentFragmentTracker?.apply {
            if (forceCreateNew || (fragment == null && createNewIfNotFound)) {
                fragment = this.creator.invoke()
            } else if (fragment?.isRemoving == true) {
                fragment = this.creator.invoke()
            }
        }
        // Returns null if the stored fragment is not of type T.
        return currentFragmentTracker?.fragment as? T
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = if (getLayoutResourceId() != 0) {
        // Inflated with a null root, so the container's layout params are not applied.
        View.inflate(context, getLayoutResourceId(), null)
    } else {
        viewbinding = getViewBinding(inflater, clazz)
        viewbinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before initMaintainFragment runs, so a subclass can replace this entry under
        // the same key.
        addMaintainFragment(LoadingView::class.java.simpleName, null) { LoadingView() }
        initMaintainFragment()
        maintainFragmentList.keys.toList().forEach {
            // With no saved state, the empty bundle yields null for each key, so entries start
            // empty and are built by their creators on first use.
            maintainFragmentList[it]?.fragment =
                childFragmentManager.getFragment(savedInstanceState ?: Bundle(), it)
        }
        try {
            setupView(savedInstanceState)
            onFinishLoading?.invoke()
        } catch (e: Exception) {
            // setupView failures are passed to handleExecption, and onFinishLoading is skipped.
            handleExecption(e)
        }
    }

    open fun initMaintainFragment() {
    }

    override fun setOnFinishLoadingListener(listener: () -> Unit) {
        this.onFinishLoading = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are saved, because putFragment requires a fragment attached to this
        // manager.
        maintainFragmentList.keys.toList().filter {
            maintainFragmentList[it] != null && maintainFragmentList[it]?.fragment != null
                    && maintainFragmentList[it]?.fragment?.isAdded == true
        }.forEach {
            childFragmentManager.putFragment(outState, it, maintainFragmentList[it]?.fragment!!)
        }
    }

    /**
     * Show loading dialog
     */
    override fun showLoading(
        loadingInfo: String?,
        onDismissClicked: (() -> Unit)?
    ) {
        // A dialog that is being removed cannot be shown again, so a new one is created.
        maintainFragmentList[LoadingView::class.java.simpleName]?.apply {
            if (fragment != null) {
                if (fragment?.isRemoving == true) {
                    fragment = creator.invoke()
                }
            } else {
                fragment = creator.invoke()
            }
        }
        val loadingView = maintainFragmentList[LoadingView::class.java.simpleName]?.fragment as? LoadingView
        loadingView?.apply {
            // Dismissed first, so a repeated call shows the dialog once with the new text and
            // callback.
            if (loadingView.isAdded) {
                dismiss()
            }
            this.loadingInfo = loadingInfo
            this.onDismissPressed = onDismissClicked
            show(childFragmentManager, this::class.java.simpleName)
        }
    }

    override fun onDestroyView() {
        viewbinding = null
        super.onDestroyView()
    }

    /**
     * Hide loading dialog
     */
    override fun hideLoading() {
        maintainFragmentList[LoadingView::class.java.simpleName]?.apply {
            if (fragment != null) {
                if (fragment?.isRemoving == true) {
                    fragment = creator.invoke()
                }
            } else {
                fragment = creator.invoke()
            }
        }
        val loadingView = maintainFragmentList[LoadingView::class.java.simpleName]?.fragment as? LoadingView
        // A newly created instance has no fragment manager, so nothing is dismissed for it.
        loadingView?.apply { if (fragmentManager != null) dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unRegister(this)
    }

    open fun onBackPress(): Boolean {
        return false
    }
}
