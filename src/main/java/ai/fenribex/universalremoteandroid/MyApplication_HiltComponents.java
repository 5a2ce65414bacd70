/*
 * Declares the tree of Dagger components the application uses, with SingletonC as the root. Each
 * nested builder module is listed in a parent's modules, which makes another component that
 * parent's child and binds the child's Builder to the builder interface Hilt's managers request.
 * The nesting is SingletonC over ServiceC and ActivityRetainedC, ActivityRetainedC over ActivityC
 * and ViewModelC, ActivityC over FragmentC and ViewC, and FragmentC over ViewWithFragmentC.
 * Activities and fragments are injected through the *_GeneratedInjector interfaces that ActivityC
 * and FragmentC implement.
 */
package ai.fenribex.universalremoteandroid;

import ai.fenribex.universalremoteandroid.di.ApplicationModule;
import ai.fenribex.universalremoteandroid.expandedcontrols.ExpandedControlsActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.management.InAppNotificationWorker_HiltModule;
import ai.fenribex.universalremoteandroid.ui.directstore.DirectStoreOneActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreADiscountActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreBDiscountActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreOneTimeActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.MainActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel_HiltModules;
import ai.fenribex.universalremoteandroid.ui.main.apps.AppsFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.apps.AppsViewModel_HiltModules;
import ai.fenribex.universalremoteandroid.ui.main.cast.CastFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryViewModel_HiltModules;
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.album.AlbumFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.albumdetail.AlbumDetailFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.CastWarningFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.DevicesDialogFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.RemoteFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingCodeFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingFailedFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingFirstScreenFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.controller.ControlFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.controller.NativeAdsFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.remote.controller.NumberPadFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.setting.SettingFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.setting.store.StoreActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.main.setting.subscription.ManageSubscriptionsActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.IntroFourFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.IntroHelpUsGrowFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.IntroNotiFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.IntroOneFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.IntroThreeFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.IntroTwoFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardActivity_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardViewModel_HiltModules;
import ai.fenribex.universalremoteandroid.ui.onboarding.direct.OnboardV1DirectStoreFragment_GeneratedInjector;
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity_GeneratedInjector;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the generated Dagger Hilt components.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, so only its nested component
   * and module types are used.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InAppNotificationWorker_HiltModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements MyApplication.HiltWorkerFactoryEntryPoint,
      MyApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceC has no modules of its own, so it sees only what SingletonC provides.
     * ServiceCBuilderModule, installed on SingletonC, binds this Builder to
     * ServiceComponentBuilder, which ServiceComponentManager obtains through the entry point that
     * SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent(
      modules = {
          AppsViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          OnboardViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC is built from SingletonC through ActivityRetainedCBuilderModule and the
    // builder entry point SingletonC implements. In turn it installs the builder modules for
    // ActivityC and ViewModelC, so both see its @ActivityRetainedScoped objects and its
    // SavedStateHandle bindings. Its list carries the KeyModule of the Apps, Gallery, Main and
    // Onboard view models, and ViewModelC's list carries the BindsModule of the same four.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModelComponent.
   */
  @Subcomponent(
      modules = {
          AppsViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OnboardViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelC installs no builder modules, so it has no children. It is created under
    // ActivityRetainedC through ViewModelCBuilderModule, and HiltViewModelFactory reaches the
    // bindings from the four BindsModule entries through the ViewModelFactoriesEntryPoint it
    // implements.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ExpandedControlsActivity_GeneratedInjector,
      DirectStoreOneActivity_GeneratedInjector,
      DirectStoreADiscountActivity_GeneratedInjector,
      DirectStoreBDiscountActivity_GeneratedInjector,
      DirectStoreOneTimeActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector, StoreActivity_GeneratedInjector,
      ManageSubscriptionsActivity_GeneratedInjector, OnboardActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityC is created under ActivityRetainedC and installs the builder modules for FragmentC
    // and ViewC, so fragments and views inside an activity see its bindings. It implements the
    // injectors of eleven activities, from SplashActivity through the store and subscription
    // screens. It also implements the entry points that supply default view model factories and
    // the fragment and view component builders.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AppsFragment_GeneratedInjector,
      CastFragment_GeneratedInjector, AlbumFragment_GeneratedInjector,
      AlbumDetailFragment_GeneratedInjector, CastWarningFragment_GeneratedInjector,
      DevicesDialogFragment_GeneratedInjector, RemoteFragment_GeneratedInjector,
      RequiredPairingCodeFragment_GeneratedInjector,
      RequiredPairingFailedFragment_GeneratedInjector,
      RequiredPairingFirstScreenFragment_GeneratedInjector, ControlFragment_GeneratedInjector,
      NativeAdsFragment_GeneratedInjector, NumberPadFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector, IntroFourFragment_GeneratedInjector,
      IntroHelpUsGrowFragment_GeneratedInjector, IntroNotiFragment_GeneratedInjector,
      IntroOneFragment_GeneratedInjector, IntroThreeFragment_GeneratedInjector,
      IntroTwoFragment_GeneratedInjector, OnboardV1DirectStoreFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentC is created under ActivityC and installs only ViewWithFragmentCBuilderModule. It
     * implements the injectors of twenty-one fragments across the remote, cast, gallery, setting
     * and onboarding screens.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC hangs off ActivityC through ViewCBuilderModule and has no modules, so it exposes only
     * its ancestors' bindings. Its builder is reached through the ViewComponentBuilderEntryPoint
     * that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the optional view with fragment component.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentC hangs off FragmentC rather than ActivityC, so a view created inside a
     * fragment can also use fragment-level bindings. FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint hands out this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, whose subcomponents attribute makes ActivityRetainedC its child.
   * Dropping this module from SingletonC's list would leave no parent declaring ActivityRetainedC,
   * so nothing could supply its Builder.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, which makes ActivityC a child of the retained component rather
   * than of SingletonC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager requests ActivityComponentBuilder through ActivityRetainedC's entry
     * point and receives ActivityC.Builder through this alias.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed on ActivityRetainedC, so each ViewModelC shares the retained component's
   * bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, so ViewC is a child of the activity-level component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityC, so FragmentC sees activity bindings and, above them, the retained and
   * singleton ones.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on SingletonC, so services sit directly under the application component and see no
   * activity or retained bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on FragmentC rather than ActivityC, which is the only thing that separates
   * ViewWithFragmentC from ViewC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
