/*
 * Inflates the layouts in three groups under the app theme. ViewBinding classes go through their
 * static inflate. Data-binding Impl classes are built by dataBound on a view inflated without a
 * parent. The two layouts that hold nav hosts are inflated through a FragmentActivity whose
 * fragment factory swaps the app's own fragments for plain ones, and the test then reads each
 * host's graph and moves a MotionLayout. Any inflation or binding exception fails the single test.
 */
package ai.fenribex.universalremoteandroid.databinding

import ai.fenribex.universalremoteandroid.R
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every layout of the build inflates through its binding class: each view the binding looks up is
 * there under its id with its declared type, and every resource the layout names resolves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsInflateTest {
    /**
     * Wrapping the application context in R.style.AppTheme lets the layouts' theme attribute
     * references resolve from the app theme; every ViewBinding and Impl in the first two groups
     * inflates through this inflater.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** Data-binding layouts: the Impl reads its views through the root tag and binding_N tags. */
    private fun dataBound(layout: Int, li: LayoutInflater = inflater, impl: (View) -> Any): Any =
        impl(li.inflate(layout, null, false))

    /**
     * All layouts run in one test, so the first one that throws stops the rest from being checked.
     */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Each entry is a lambda, so nothing inflates until forEach calls it. The three content
        // layouts are passed a FrameLayout parent, because ViewBinding generates only the
        // inflate(inflater, parent) form for a layout whose root is a merge tag. The
        // co.solvaza.library.base bindings use the same themed inflater, so their resources must
        // also resolve under AppTheme.
        val viewBindings: List<() -> ViewBinding> = listOf(
            { ActivityDsOneTimeBinding.inflate(inflater) },
            { ActivityDirectStoreADiscountBinding.inflate(inflater) },
            { ActivityDirectStoreBDiscountBinding.inflate(inflater) },
            { ContentDsAStoreBinding.inflate(inflater, FrameLayout(inflater.context)) },
            { ContentDsBStoreBinding.inflate(inflater, FrameLayout(inflater.context)) },
            { ControllerLayoutBinding.inflate(inflater) },
            { FragmentAlbumDetailBinding.inflate(inflater) },
            { FragmentControlBinding.inflate(inflater) },
            { FragmentDevicesBinding.inflate(inflater) },
            { FragmentNumberPadBinding.inflate(inflater) },
            { FragmentRemoteBinding.inflate(inflater) },
            { ItemNativeAdsAtTabBinding.inflate(inflater) },
            { ItemNativeAdsBinding.inflate(inflater) },
            { ItemSettingBinding.inflate(inflater) },
            { KeyboardInputViewBinding.inflate(inflater) },
            { MainHeaderViewBinding.inflate(inflater) },
            { ActivityExpandedControlsBinding.inflate(inflater) },
            { ActivitySplashBinding.inflate(inflater) },
            { ActivityStoreBinding.inflate(inflater) },
            { ActivitySubscriptionBinding.inflate(inflater) },
            { ContentDsStoreBinding.inflate(inflater, FrameLayout(inflater.context)) },
            { ContentSettingDsStoreBinding.inflate(inflater) },
            { DevicesSearchViewBinding.inflate(inflater) },
            { DialogAskThirdPartyPermissionBinding.inflate(inflater) },
            { ItemDsBBinding.inflate(inflater) },
            { ItemDsObV1Binding.inflate(inflater) },
            { ItemDsSettingBinding.inflate(inflater) },
            { ItemDsV1Binding.inflate(inflater) },
            { ItemGalleryBinding.inflate(inflater) },
            { ItemSubcriptionBinding.inflate(inflater) },
            { LayoutCastFailedBinding.inflate(inflater) },
            { LayoutPairingCodeBinding.inflate(inflater) },
            { LayoutPairingFailedBinding.inflate(inflater) },
            { LayoutPairingFirstScreenBinding.inflate(inflater) },
            { LayoutTermPolicyBinding.inflate(inflater) },
            { LayoutTimerViewBinding.inflate(inflater) },
            { co.solvaza.library.base.databinding.ItemPurchaseStoreBinding.inflate(inflater) },
            { co.solvaza.library.base.databinding.LoadingViewBinding.inflate(inflater) },
            { co.solvaza.library.base.databinding.SettingFragmentBinding.inflate(inflater) },
            { co.solvaza.library.base.databinding.StoreFragmentBinding.inflate(inflater) },
            { co.solvaza.library.base.databinding.SubcriptionTermsViewBinding.inflate(inflater) },
        )
        // Calling it() inflates the layout now; an exception there already fails the test, and the
        // non-null root is a final check.
        viewBindings.forEach { assertNotNull(it().root) }

        // The first Impl argument is the DataBindingComponent, null here, and the second is the
        // root that dataBound inflated. The constructor looks up its views in that root, so a
        // missing view fails at this point.
        val dataBindings = listOf(
            dataBound(R.layout.activity_direct_store_one) { ActivityDirectStoreOneBindingImpl(null, it) },
            dataBound(R.layout.devices_empty_view) { DevicesEmptyViewBindingImpl(null, it) },
            dataBound(R.layout.fragment_album) { FragmentAlbumBindingImpl(null, it) },
            dataBound(R.layout.fragment_apps) { FragmentAppsBindingImpl(null, it) },
            dataBound(R.layout.fragment_cast) { FragmentCastBindingImpl(null, it) },
            dataBound(R.layout.fragment_cast_detail) { FragmentCastDetailBindingImpl(null, it) },
            dataBound(R.layout.fragment_devices_dialog) { FragmentDevicesDialogBindingImpl(null, it) },
            dataBound(R.layout.fragment_help_us_grow) { FragmentHelpUsGrowBindingImpl(null, it) },
            dataBound(R.layout.fragment_intro_one) { FragmentIntroOneBindingImpl(null, it) },
            dataBound(R.layout.fragment_intro_two) { FragmentIntroTwoBindingImpl(null, it) },
            dataBound(R.layout.fragment_intro_three) { FragmentIntroThreeBindingImpl(null, it) },
            dataBound(R.layout.fragment_intro_four) { FragmentIntroFourBindingImpl(null, it) },
            dataBound(R.layout.fragment_intro_noti) { FragmentIntroNotiBindingImpl(null, it) },
            dataBound(R.layout.fragment_native_ads) { FragmentNativeAdsBindingImpl(null, it) },
            dataBound(R.layout.fragment_onboard_v1_direct_store) { FragmentOnboardV1DirectStoreBindingImpl(null, it) },
            dataBound(R.layout.fragment_setting) { FragmentSettingBindingImpl(null, it) },
            dataBound(R.layout.view_mini_controller) { ViewMiniControllerBindingImpl(null, it) },
        )
        // The Impl hands the views it found by tag or id to the fields of the binding.
        assertNotNull((dataBindings[1] as DevicesEmptyViewBinding).noConnectedDeviceView)

        // Nav hosts are built by a FragmentActivity; the app's destinations (Hilt entry points, which
        // need the app's component) come up as plain fragments, so the graph itself is read here.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // The theme is set before anything inflates through activity.layoutInflater, so the two
        // data-bound layouts below are also inflated under AppTheme.
        activity.setTheme(R.style.AppTheme)
        // The factory has to be in place before the layouts inflate, because the fragments they
        // declare are created through it. Any class under ai.fenribex becomes an empty Fragment,
        // and NavHostFragment and other library classes are built as usual.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("ai.fenribex")) Fragment() else super.instantiate(classLoader, className)
        }
        // Inflating with the activity's own inflater adds the declared fragments to
        // activity.supportFragmentManager. The cast exposes the fields of the binding class.
        val gallery = dataBound(R.layout.activity_gallery, activity.layoutInflater) { ActivityGalleryBindingImpl(null, it) } as ActivityGalleryBinding
        val onBoarding = dataBound(R.layout.activity_on_boarding, activity.layoutInflater) { ActivityOnBoardingBindingImpl(null, it) } as ActivityOnBoardingBinding
        // fragments keeps the order in which they were added, which is gallery first and then
        // onboarding, and the expected list below depends on that order.
        val hosts = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        // Each host must have loaded its graph: the gallery graph starts at albumFragment and the
        // onboarding graph at intro_one.
        assertEquals(listOf(R.id.albumFragment, R.id.intro_one), hosts.map { it.navController.graph.startDestination })
        assertNotNull(gallery.galleryContainer)
        // Nothing is asserted after the transition, so this step fails only if the call throws.
        onBoarding.motionLayout.transitionToState(R.id.Two)
    }
}
