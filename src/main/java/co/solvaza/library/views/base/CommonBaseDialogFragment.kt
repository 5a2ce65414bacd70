/*
 * Provides a dialog base that inflates its content from a layout id or a ViewBinding class and
 * keeps a key-to-fragment registry of lazily created child fragments, which it also uses to show
 * and hide a loading dialog. Entries are registered in onCreate, LoadingView first and then those
 * from initMaintainFragment, and are then matched to child fragments restored from the saved
 * bundle. onSaveInstanceState writes back only the added instances, under the same keys. After the
 * view exists, setupView runs and then onFinishLoading, and any exception goes to handleExecption.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.customs.LoadingView

abstract class CommonBaseDialogFragment<T : ViewBinding>(val viewBindingClass: Class<T>) :
    DialogFragment(), IView, RxBusListener {
    /**
     * Requested from RxBus once, on first access, then reused for this instance.
     */
    private val uuid: Int by lazy {
        RxBus.getNewUUID()
    }

    override fun getViewUUID(): Int = uuid

    var onFinishLoading: (() -> Unit)? = null

    open val isFullScreen: Boolean = true
    var viewbinding: T? = null

    /**
     * Each key is also the tag used to save and restore its fragment, so keys must stay stable
     * across recreation.
     */
    var maintainFragmentList: HashMap<String, FragmentMaintain> = hashMapOf()


    fun addMaintainFragment(
        key: String,
        fragment: Fragment?,
        creator: () -> Fragment
    ) {
        // Registering an existing key again replaces its entry and drops any instance it held.
        maintainFragmentList[key] = FragmentMaintain(
            fragment,
            creator,
        )

    }

    fun isTablet(): Boolean {
        val activity = requireActivity().convert<CommonBaseActivity<*>>()
        return activity.isTablet()
    }

    inline fun <reified T : Fragment> getMaintainFragment(
        key: String? = null,
        createNewIfNotFound: Boolean = true,
        forceCreateNew: Boolean = false
    ): T? {
        var fragment: T? = null
        // Without a key, the simple class name is used, so getMaintainFragment<LoadingView>()
        // finds the "LoadingView" entry.
        val keyMaintain = key ?: T::class.java.simpleName
        maintainFragmentList[keyMaintain]?.let {
            // forceCreateNew always rebuilds. With an empty slot and createNewIfNotFound false,
            // null is returned. An instance that is being removed is rebuilt either way. An
            // unregistered key returns null.
            if (forceCreateNew || (it.fragment == null && createNewIfNotFound)) {
                it.fragment = it.creator.invoke()
            } else if (it.fragment?.isRemoving == true) {
                it.fragment = it.creator.invoke()
            }
            fragment = it.fragment as? T?
        }

        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
        }
        addMaintainFragment(
            "LoadingView", null
        ) {
            LoadingView()
        }
        // Subclass entries must be registered here, before the restore loop, or they are never
        // restored.
        initMaintainFragment()

        // Restore the maintained fragments saved in onSaveInstanceState
        maintainFragmentList.keys.toList().forEach {
            // On a fresh create the empty bundle holds no keys, so each entry's fragment becomes
            // null, even one passed to addMaintainFragment.
            maintainFragmentList[it]?.fragment = childFragmentManager.getFragment(savedInstanceState ?: Bundle(), it)
        }

    }

    open fun initMaintainFragment() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A nonzero layout id wins, and viewbinding then stays null.
        if (getLayoutResourceId() != 0) {
            return View.inflate(context, getLayoutResourceId(), null)
        }
        viewbinding = getViewBinding(inflater, viewBindingClass)
        return viewbinding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setupView(savedInstanceState)
            if (onFinishLoading != null) {
                onFinishLoading?.invoke()
            }
        } catch (e: Exception) {
            handleExecption(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, viewbinding reads as null.
        viewbinding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        maintainFragmentList.keys.toList()
            .mapNotNull {
                val item = maintainFragmentList[it]

                // Only attached fragments can be put into the bundle, so the others are skipped.
                if (item != null && item.fragment?.isAdded == true) {
                    it
                } else {
                    null
                }
            }
            .forEach {
                childFragmentManager.putFragment(
                    outState, it,
                    maintainFragmentList[it]?.fragment!!
                )
            }
    }

    override fun showLoading(loadingInfo: String?, onDismissClicked: (() -> Unit)?) {
        val loadingView = getMaintainFragment<LoadingView>("LoadingView")
        loadingView?.apply {
            // An instance that is already showing is dismissed first, then given the new text and
            // callback and shown again.
            if (this.isAdded) {
                dismiss()
            }

            this.loadingInfo = loadingInfo
            onDismissPressed = onDismissClicked
        }
        loadingView?.show(childFragmentManager, loadingView.javaClass.simpleName)
    }

    override fun hideLoading() {
        var fragment: Fragment? = null
        val keyMaintain = LoadingView::class.java.simpleName
        maintainFragmentList[keyMaintain]?.let {
            // This builds an instance even just to hide it. A fresh one has no fragment manager,
            // so nothing is dismissed.
            if (it.fragment == null) {
                it.fragment = it.creator.invoke()
            } else if (it.fragment?.isRemoving == true) {
                it.fragment = it.creator.invoke()
            }
            fragment = it.fragment as? LoadingView
        }
        (fragment as? LoadingView)?.let { loadingView ->
            if (loadingView.fragmentManager != null) {
                loadingView.dismiss()
            }
        }
    }
}
