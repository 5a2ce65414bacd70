/*
 * Provides a base dialog that, by default, fills the screen with a translucent no-title theme and
 * inflates its layout from getLayoutResourceId before running setupView. It also keeps a keyed
 * registry of child fragments that can be rebuilt on demand. Subclasses register entries in
 * initMaintainFragment, and onCreate then restores each entry by key from the saved state.
 * onSaveInstanceState writes back only the entries that are currently added. The loading overlay
 * is registered under its class's simple name and reused by showLoading and hideLoading.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.customs.LoadingViewNoBinding

abstract class CommonBaseDialogFragmentNoBinding : DialogFragment(), IView, RxBusListener {
    private val fullScreen = true
    var onFinishLoading: (() -> Unit)? = null
    /**
     * Maps a key to a FragmentMaintain holding the current instance and the creator used to
     * rebuild it.
     */
    var maintainFragmentList = hashMapOf<String, FragmentMaintain>()

    /**
     * The id is requested from RxBus lazily, on the first getViewUUID call, and the same value is
     * returned afterwards.
     */
    private val uuid: Int by lazy { RxBus.getNewUUID() }

    open fun isFullScreen(): Boolean {
        return fullScreen
    }

    open fun initMaintainFragment() {
    }

    fun addMaintainFragment(key: String, fragment: Fragment?, creator: () -> Fragment) {
        maintainFragmentList[key] = FragmentMaintain(fragment, creator)
    }

    override fun getViewUUID(): Int {
        return uuid
    }

    fun isTablet(): Boolean {
        return convert<CommonBaseActivityNoBinding>(requireActivity()).isTablet()
    }

    // Returns the kept fragment, recreating it when forced, missing or being removed.
    inline fun <reified T : Fragment> getMaintainFragment(
        key: String? = null,
        createNewIfNotFound: Boolean = true,
        forceCreateNew: Boolean = false
    ): T? {
        // The default key is the class's simple name, the same scheme used to register the loading
        // view.
        val fragmentKey = key ?: T::class.java.simpleName
        val item = maintainFragmentList[fragmentKey]

        if (forceCreateNew) {
            item?.fragment = item?.creator?.invoke()
        } else if (createNewIfNotFound && item != null && item.fragment == null) {
            item.fragment = item.creator?.invoke()
        } else if (item?.fragment?.isRemoving == true) {
            item.fragment = item.creator?.invoke()
        }
        return item?.fragment as? T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            // The theme must be set in onCreate, before the dialog is built, to take effect.
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        }
        addMaintainFragment(LoadingViewNoBinding::class.java.simpleName, null) {
            LoadingViewNoBinding()
        }
        initMaintainFragment()

        // Keys are copied to a list before iterating. A null bundle becomes an empty one, so on a
        // fresh start getFragment returns null and every entry's fragment is reset to null,
        // including any instance passed to addMaintainFragment.
        maintainFragmentList.keys.toList().forEach { key ->
            val value = maintainFragmentList[key]
            value?.fragment = childFragmentManager.getFragment(savedInstanceState ?: Bundle(), key)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so the container's layout params are not
        // applied to its root.
        return View.inflate(context, getLayoutResourceId(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setupView(savedInstanceState)
            // onFinishLoading runs only if setupView returns normally; any exception is routed to
            // handleExecption instead.
            onFinishLoading?.invoke()
        } catch (ex: Exception) {
            ex.handleExecption()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are saved, because putFragment needs a fragment attached to this
        // manager.
        maintainFragmentList.keys.toList().filter {
            maintainFragmentList[it] != null && maintainFragmentList[it]?.fragment?.isAdded == true
        }.forEach { key ->
            maintainFragmentList[key]?.fragment?.let { fragment ->
                childFragmentManager.putFragment(outState, key, fragment)
            }
        }
    }

    override fun showLoading(loadingInfo: String?, onDismissClicked: (() -> Unit)?) {
        val loadingView =
            maintainFragmentList[LoadingViewNoBinding::class.java.simpleName]?.let {
                if (it.fragment == null) {
                    it.fragment = it.creator?.invoke()
                } else if (it.fragment?.isRemoving == true) {
                    it.fragment = it.creator?.invoke()
                }
                it.fragment as? LoadingViewNoBinding
            }

        loadingView?.let {
            // An overlay that is already shown is dismissed first, so show can run again with the
            // new text and callback.
            if (it.isAdded) {
                it.dismiss()
            }
            it.loadingInfo = loadingInfo
            it.onDismissPressed = onDismissClicked
            it.show(childFragmentManager, it::class.java.simpleName)
        }
    }

    override fun hideLoading() {
        val loadingView =
            maintainFragmentList[LoadingViewNoBinding::class.java.simpleName]?.let {
                if (it.fragment == null) {
                    it.fragment = it.creator?.invoke()
                } else if (it.fragment?.isRemoving == true) {
                    it.fragment = it.creator?.invoke()
                }
                it?.fragment as? LoadingViewNoBinding
            }

        // A newly created overlay that was never shown has no fragmentManager, so dismiss is
        // skipped for it.
        loadingView?.takeIf { it.fragmentManager != null }?.dismiss()
    }
}
