/*
 * A base activity that sets its layout and slide animations, keeps a keyed registry of fragments
 * that outlives state saving, shows and hides a loading dialog, and runs permission requests with
 * callbacks. onCreate registers the loading fragment and then lets subclasses add their own
 * through initMaintainFragment. It then subscribes to RxBus permission requests under this view's
 * id, restores saved fragments by key and finally calls setupView. onSaveInstanceState writes
 * registry fragments into the bundle under the same keys, and permission callbacks wait in a map
 * keyed by request code until the system result arrives.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.solvaza.library.R
import co.solvaza.library.extension.checkAppPermission
import co.solvaza.library.extension.getSharePref
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.customs.LoadingViewNoBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class CommonBaseActivityNoBinding : AppCompatActivity(), IView, LifecycleOwner, RxBusListener {
    /**
     * Callbacks waiting for a permission result, keyed by request code; onRequestPermissionsResult
     * runs and removes them.
     */
    private val permissionRequestCallBack = hashMapOf<Int, (Boolean) -> Unit>()
    /**
     * Next request code; it starts at 1 and grows with each request, so overlapping requests get
     * distinct codes (first 1, then 2).
     */
    private var permissionRequestCode = 1
    private val baseSharePreference by lazy {
        BaseSharePreference(this)
    }

    /**
     * Registered during construction, before the activity starts; whatever the result, the billing
     * manager reloads its SKU list on return.
     */
    val internalStartActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        BaseApplication.instance.getBillingManager().reloadSkuList()
    }

    open fun initMaintainFragment() {}

    /**
     * Replaces any entry already under the key; the creator is kept so the fragment can be rebuilt
     * when it is missing or being removed.
     */
    fun addMaintainFragment(key: String, fragment: Fragment?, creator: () -> Fragment) {
        maintainFragmentList[key] = FragmentMaintain(fragment, creator)
    }

    override fun getViewUUID(): Int = uuid

    fun isTablet(): Boolean = resources.getBoolean(co.solvaza.library.common.R.bool.is_tablet)

    // Returns the cached fragment for the key, recreating it when forced, missing (if allowed) or being removed.
    inline fun <reified T: Fragment> getMaintainFragment(key: String? = null, createNewIfNotFound: Boolean = true, forceCreateNew: Boolean = false): T? {
        // Without a key the lookup uses T's simple class name, so the entry must have been added
        // under that name; the result is null when no entry exists or the fragment is not a T.
        return maintainFragmentList[key ?: T::class.java.simpleName]?.let {
            if (forceCreateNew || (it.fragment == null && createNewIfNotFound)) {
                it.fragment = it.creator.invoke()
            } else if (it.fragment?.isRemoving == true) {
                it.fragment = it.creator.invoke()
            }
            it.fragment as? T
        }
    }

    /**
     * Keys here also serve as bundle keys when fragments are saved and restored.
     */
    var maintainFragmentList: HashMap<String, FragmentMaintain> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransitionEnter()

        setContentView(getLayoutResourceId())

        // Added before initMaintainFragment, so a subclass that adds the same key replaces this
        // entry.
        addMaintainFragment("LoadingViewNoBinding", null) {
            LoadingViewNoBinding()
        }

        initMaintainFragment()

        with(RxBus) {
            with(this@CommonBaseActivityNoBinding) {
                // The disposable container for this view id is created only once; onDestroy passes
                // the activity to RxBus.unRegister.
                if (tracking[getViewUUID()] == null) {
                    tracking[getViewUUID()] = CompositeDisposable()
                }
                showLog("Rxbus, New event listener: ${getViewUUID()}")
                // Only the resumed activity handles a request, so those further back in the
                // stack do not ask again.
                tracking[getViewUUID()]?.add(publisher.ofType(PermissionRequest::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
                    .subscribe {
                        requestPermission(it.permissionList, it.callback)
                    })
            }
        }

        // Keys are copied to a list before iterating; on a first launch an empty bundle stands in
        // for the saved state.
        maintainFragmentList.keys.toList().forEach { key ->
            maintainFragmentList[key]?.apply {
                fragment = supportFragmentManager.getFragment(savedInstanceState ?: Bundle(), key)
            }
        }

        // Exceptions from setupView go to handleExecption instead of leaving onCreate.
        try {
            setupView(savedInstanceState)
        } catch (e: Exception) {
            e.handleExecption()
        }
    }

    /**
     * If checkAppPermission reports everything granted, the callback runs at once with true;
     * otherwise it runs later from onRequestPermissionsResult.
     */
    fun requestPermission(permissionList: List<String>, callback: (Boolean) -> Unit) {
        if (!checkAppPermission(this, permissionList)) {
            val requestCode = permissionRequestCode++
            ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), requestCode)
            permissionRequestCallBack[requestCode] = callback
        } else {
            callback.invoke(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fragments currently added are saved, since putFragment needs a fragment attached to
        // this manager, which also makes the non-null assertion below hold.
        maintainFragmentList.keys.toList().filter {
            maintainFragmentList[it] != null
        }.filter {
            maintainFragmentList[it]?.fragment?.isAdded == true
        }.forEach {
            supportFragmentManager.putFragment(outState, it, maintainFragmentList[it]?.fragment!!)
        }
    }

    /**
     * Uses the same rebuild rule as getMaintainFragment; a dialog already showing is dismissed
     * first and then shown again with the new text and dismiss callback, tagged with its class
     * name.
     */
    override fun showLoading(loadingInfo: String?, onDismissClicked: (() -> Unit)?) {
        (maintainFragmentList["LoadingViewNoBinding"]?.apply {
            if (this.fragment == null) {
                fragment = creator()
            } else if (fragment?.isRemoving == true) {
                fragment = creator()
            }
        }?.fragment as? LoadingViewNoBinding).let {
            if (it != null) {
                if (it.isAdded) {
                    it.dismiss()
                }
                it.loadingInfo = loadingInfo
                it.onDismissPressed = onDismissClicked
                it.show(supportFragmentManager, it::class.java.simpleName)
            }
        }
    }

    override fun hideLoading() {
        (maintainFragmentList["LoadingViewNoBinding"]?.apply {
            if (this.fragment == null) {
                fragment = creator()
            } else if (fragment?.isRemoving == true) {
                fragment = creator()
            }
        }?.fragment as? LoadingViewNoBinding).let {
            // Only an instance that was handed to a fragment manager can be dismissed.
            if (it?.fragmentManager != null) {
                it?.dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array means the request was cancelled, so it gives false here.
        permissionRequestCallBack[requestCode]?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        // The entry is removed whether or not it existed, so each code's callback fires at most
        // once.
        permissionRequestCallBack.remove(requestCode)
    }

    /**
     * Subclasses return true to get slide up and down animations in place of horizontal slides.
     */
    protected open fun isBottomUpActivity(): Boolean = false

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation applies to this closing transition.
        overridePendingTransitionExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unRegister(this)
    }

    private fun overridePendingTransitionEnter() {
        if (isBottomUpActivity()) {
            overridePendingTransition(
                R.anim.slide_up,
                R.anim.stay
            )
        } else {
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        }
    }

    private fun overridePendingTransitionExit() {
        if (isBottomUpActivity()) {
            overridePendingTransition(
                R.anim.stay,
                R.anim.slide_down
            )
        } else {
            overridePendingTransition(
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )
        }
    }

    /**
     * With no sku it opens the general subscriptions page; otherwise it adds the sku and this
     * app's package as query parameters. Failures to start the intent are printed, not thrown.
     */
    fun openPlaystoreAccount(sku: String?) {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse( if (sku.isNullOrEmpty()) {
                        "https://play.google.com/store/account/subscriptions"
                    } else {
                        "https://play.google.com/store/account/subscriptions?sku=$sku&package=${packageName}"
                    })
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lazy, so the id is taken from RxBus once, on first use in onCreate, and stays fixed for this
     * instance.
     */
    private val uuid by lazy { RxBus.getNewUUID() }

    // Increments and stores the number of launches of this activity class.
    val launchCount by lazy {
        val key = "LAUNCH_COUNT_${javaClass.simpleName}"
        // The key is per activity class. Being lazy, the count moves only on the first read in
        // each instance: a stored 4 gives 5, and 5 is written back.
        val stored: Long? = baseSharePreference.context.getSharePref().getLong(key, 0L)
        ((stored ?: 0L) + 1).also {
            baseSharePreference.storeData(key, it)
        }
    }
}
