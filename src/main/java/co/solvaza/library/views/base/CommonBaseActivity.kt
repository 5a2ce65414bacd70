/*
 * A base activity that sets its content from a layout resource or, when that id is 0, from a view
 * binding built from `clazz`. It keeps a keyed registry of fragments, including the loading
 * dialog, and saves and restores them across recreation through the FragmentManager. Permission
 * requests come from direct calls or from the RxBus; each gets a numbered request code whose
 * callback receives the combined result. In onCreate, entries are registered first, then restored
 * from saved state, and only then is setupView run. Bus subscriptions are kept under the view UUID
 * and released in onDestroy.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import co.solvaza.library.base.R
import co.solvaza.library.extension.checkAppPermission
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.customs.LoadingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class CommonBaseActivity<T : ViewBinding>(val clazz: Class<T>) :
    AppCompatActivity(),
    IView,
    LifecycleOwner, RxBusListener {

    /**
     * This is assigned only when getLayoutResourceId returns 0 and getViewBinding yields a
     * binding; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewbinding: T
    private val permissionRequestCallBack = hashMapOf<Int, (Boolean) -> Unit>()
    /**
     * The counter starts at 1 and advances only when a request actually goes to the system, so
     * pending requests get distinct codes: two requests use 1 and 2, and the counter ends at 3.
     */
    private var permissionRequestCode: Int = 1
    private val baseSharePreference: BaseSharePreference by lazy {
        BaseSharePreference(
            this
        )
    }
    /**
     * This is registered while the activity is being constructed, which the Activity Result API
     * requires before STARTED. Whatever result comes back from the launched activity, the SKU list
     * is reloaded.
     */
    internal val internalStartActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getBillingManager().reloadSkuList()
        }

    /**
     * The value is computed once per instance and serves as this activity's key in RxBus.tracking.
     */
    private val uuid by lazy {
        RxBus.getNewUUID()
    }

    // Reading the launch count also increments and stores it
    val launchCount by lazy {
        // The key is per concrete subclass, and because of lazy only the first read in an instance
        // counts. A stored 4 gives 5, which is saved.
        val count = baseSharePreference.getData("LAUNCH_COUNT_" + this.javaClass.simpleName, 0L) + 1
        baseSharePreference.storeData("LAUNCH_COUNT_" + this.javaClass.simpleName, count)
        count
    }

    protected open fun isBottomUpActivity(): Boolean {
        return false
    }

    abstract fun getBillingManager(): BillingClientManager

    /**
     * With sku "x" the URL gains "?sku=x&package=" plus this package name; a null or empty sku
     * opens the general subscriptions page. Failures such as no app handling the intent are caught
     * and printed.
     */
    fun openPlaystoreAccount(sku: String?) {
        try {
            var url = "https://play.google.com/store/account/subscriptions"
            if (!sku.isNullOrEmpty()) {
                url += "?sku=$sku&package=$packageName"
            }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is called in onCreate after LoadingView is registered and before the restore loop, so
     * entries added here get their saved fragments back.
     */
    open fun initMaintainFragment() {

    }

    override fun getViewUUID(): Int {
        return uuid
    }

    fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.is_tablet)
    }

    // Get the maintained fragment; it is (re)created when missing and allowed, when forced, or when it is being removed
    inline fun <reified T : Fragment> getMaintainFragment(
        key: String? = null,
        createNewIfNotFound: Boolean = true,
        forceCreateNew: Boolean = false
    ): T? {
        // By default the key is the simple class name of T, so registration must use that same
        // key. An unregistered key, or a stored fragment that is not a T, gives null.
        val fragmentKey = key ?: T::class.java.simpleName
        return maintainFragmentList[fragmentKey]?.let {
            if (forceCreateNew || (it.fragment == null && createNewIfNotFound)) {
                it.fragment = it.creator()
            } else if (it.fragment?.isRemoving == true) {
                it.fragment = it.creator()
            }
            it.fragment as? T
        }
    }

    // Fragments kept by key and saved/restored across recreation
    var maintainFragmentList = hashMapOf<String, FragmentMaintain>()

    /**
     * Registering an existing key replaces the whole entry, dropping the fragment it held.
     */
    fun addMaintainFragment(key: String, fragment: Fragment?, creator: (() -> Fragment)) {
        maintainFragmentList[key] = FragmentMaintain(fragment, creator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransitionEnter()
        if (getLayoutResourceId() != 0)
            setContentView(getLayoutResourceId())
        else {
            getViewBinding(layoutInflater, clazz)?.let {
                viewbinding = it
                setContentView(it.root)
            }
        }

        addMaintainFragment("LoadingView", null) {
            return@addMaintainFragment LoadingView()
        }
        initMaintainFragment()

        // An existing CompositeDisposable for this UUID is reused rather than replaced.
        if (RxBus.tracking[this.getViewUUID()] == null) {
            RxBus.tracking[this.getViewUUID()] = CompositeDisposable()
        }
        showLog("Rxbus, New event listener: ${this.getViewUUID()}")

        // Permission requests published on the bus are handled on the main thread, because
        // requestPermissions and the callbacks touch the activity, and only by the resumed
        // activity, so activities further back in the stack do not ask again.
        RxBus.tracking[this.getViewUUID()]?.add(
            RxBus.publisher.ofType(PermissionRequest::class.java).observeOn(
                AndroidSchedulers.mainThread()
            ).filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }.subscribe {
                requestPermission(it.permissionList, it.callback)
            }
        )

        // Restore maintained fragments saved in onSaveInstanceState
        maintainFragmentList.keys.toList().forEach {
            // Every entry's fragment is overwritten by the saved instance for its key. With no
            // saved state the empty Bundle holds no key, so the value becomes null.
            maintainFragmentList[it]?.fragment = supportFragmentManager.getFragment(savedInstanceState ?: Bundle(), it)
        }

        try {
            // Exceptions from setupView are passed to handleExecption instead of crashing
            // onCreate.
            setupView(savedInstanceState)
        } catch (e: Exception) {
            e.handleExecption()
        }
    }

    fun requestPermission(permissionList: List<String>, callback: ((Boolean) -> Unit)) {
        // If all permissions are already held, the callback runs synchronously with true and no
        // request code is used.
        if (checkAppPermission(this, permissionList).not()) {
            ActivityCompat.requestPermissions(
                this,
                permissionList.toTypedArray(),
                permissionRequestCode
            )
            // The post-increment stores the callback under the code just sent and then advances
            // the counter. The result arrives asynchronously, so storing after the call is in
            // time.
            permissionRequestCallBack[permissionRequestCode++] = callback
        } else {
            callback.invoke(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fragments currently added are saved, since putFragment fails for a fragment not
        // attached to this manager.
        val fragmentSaveKeys = ArrayList<String>()
        maintainFragmentList.keys.toList().forEachIndexed { index, tag ->
            if (maintainFragmentList[tag] != null && maintainFragmentList[tag]?.fragment?.isAdded == true) {
                fragmentSaveKeys.add(tag)
            }
        }
        fragmentSaveKeys.forEachIndexed { index, tag ->
            supportFragmentManager.putFragment(outState, tag, maintainFragmentList[tag]?.fragment!!)
        }
    }

    override fun showLoading(loadingInfo: String?, onDismissClicked: (() -> Unit)?) {

        (maintainFragmentList["LoadingView"]?.let {
            // A fragment being removed, or a missing one, is replaced by a fresh instance from the
            // creator, so show never reuses a dying dialog.
            if (it.fragment != null && it.fragment?.isRemoving == true) {
                it.fragment = it.creator()
            } else if (it.fragment == null) {
                it.fragment = it.creator()
            }
            it.fragment
        } as? LoadingView)?.apply {
            // An already shown dialog is dismissed first so it can be shown again with the new
            // text and dismiss handler.
            if (this.isAdded) {
                dismiss()
            }
            this.loadingInfo = loadingInfo
            this.onDismissPressed = onDismissClicked
            show(supportFragmentManager, this.javaClass.simpleName)
        }
    }

    override fun hideLoading() {
        (maintainFragmentList["LoadingView"]?.let {
            if (it.fragment != null && it.fragment?.isRemoving == true) {
                it.fragment = it.creator()
            } else if (it.fragment == null) {
                it.fragment = it.creator()
            }
            it.fragment
        } as? LoadingView)?.takeIf { it.fragmentManager != null }?.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The callback gets true only if every permission was granted; an empty grantResults, as
        // after a cancelled request, gives false.
        permissionRequestCallBack[requestCode]?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        // The entry is removed so that each callback fires at most once.
        permissionRequestCallBack.remove(requestCode)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so it replaces the default exit animation.
        overridePendingTransitionExit()
    }

    override fun onDestroy() {
        // super.onDestroy runs before the bus subscriptions are released, and any exception from
        // either call is swallowed.
        try {
            super.onDestroy()
            RxBus.unRegister(this)
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    private fun overridePendingTransitionEnter() {
        // A bottom-up screen slides up over a stationary previous screen; otherwise the new screen
        // slides in from the right.
        if (isBottomUpActivity()) {
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun overridePendingTransitionExit() {
        // This mirrors the enter animation: a bottom-up screen slides down, and otherwise the
        // screen leaves to the right.
        if (isBottomUpActivity()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }
}
