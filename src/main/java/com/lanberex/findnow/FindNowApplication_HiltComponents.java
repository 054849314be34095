/*
 * Declares the dependency-injection component tree for the application using Dagger and Hilt
 * annotations. SingletonC is the root. Each builder module lists one subcomponent and binds its
 * Builder to the generic Hilt builder type. That gives the tree SingletonC to ActivityRetainedC
 * and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC,
 * and FragmentC to ViewWithFragmentC. A child sees every binding of its ancestors. A screen,
 * service or view model joins the graph only when its injector interface or view-model module is
 * listed on the component that matches its lifetime.
 */
package com.lanberex.findnow;

import app.main.di.AppNetworkModule;
import app.main.di.CacheModule;
import app.main.di.Desk360HelperModule;
import app.main.di.GsonModule;
import app.main.di.LanguageHelperModule;

import com.lanberex.findnow.service.AppMessagingService_GeneratedInjector;
import com.lanberex.findnow.service.TrackerService_GeneratedInjector;
import com.lanberex.findnow.view.activity.main.MainActivityViewModel_HiltModules;
import com.lanberex.findnow.view.activity.main.MainActivity_GeneratedInjector;
import com.lanberex.findnow.view.activity.splash.SplashActivity_GeneratedInjector;
import com.lanberex.findnow.view.activity.splash.SplashViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.contacts.ContactsFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.contacts.ContactsListFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.contacts.ContactsViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.follow.FollowFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.follow.FollowViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.intro.IntroFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.intro.IntroViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.language.LanguageFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.map.MapFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.map.MapViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.profile.CreateProfileFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.profile.CreateProfileViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.profile.NewProfileFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.profile.NewProfileViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.profile.ProfileFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.profile.ProfileViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.search.InvitationFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.search.InvitationViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.search.SearchFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.search.SearchViewModel_HiltModules;
import com.lanberex.findnow.view.fragment.settings.SettingsFragment_GeneratedInjector;
import com.lanberex.findnow.view.fragment.settings.SettingsViewModel_HiltModules;
import com.lanberex.findnow.view.rateus.RateUsActivity_GeneratedInjector;
import com.lanberex.findnow.view.rateus.RateUsViewModel_HiltModules;
import com.teldetro.aresx.core.provider.PayWallProvider;
import com.teldetro.aresx.di.AresXModule;
import com.teldetro.aresx.di.CoroutinesModule;
import com.teldetro.aresx.di.NetworkModule;
import com.teldetro.aresx.di.RepositoryModule;
import com.teldetro.aresx.di.SplashManagerModule;
import com.teldetro.aresx.splash.AresXSplashViewModel_HiltModules;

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
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class FindNowApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private FindNowApplication_HiltComponents() {
  }

  /**
   * Fragment-lifetime component, built from ActivityC through FragmentCBuilderModule. Each
   * fragment's injector interface must be listed here, because Hilt injects a fragment by casting
   * this component to that interface, and a fragment left out fails that cast at runtime. Its only
   * module wires in the builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          FindNowApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements ContactsFragment_GeneratedInjector,
      ContactsListFragment_GeneratedInjector,
      FollowFragment_GeneratedInjector,
      IntroFragment_GeneratedInjector,
      LanguageFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      CreateProfileFragment_GeneratedInjector,
      NewProfileFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      InvitationFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      BaseFragment_GeneratedInjector,
      GeneratedComponent {
    // Builder that FragmentCBuilderModule exposes as the plain FragmentComponentBuilder, which is
    // the type Hilt's fragment component manager asks for.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-model component, created per view model and a child of ActivityRetainedC. Each
   * BindsModule here supplies the binding that constructs one view model, while its KeyModule
   * partner sits on ActivityRetainedC. A view model needs both halves listed, or the Hilt factory
   * will not create it.
   */
  @Subcomponent(
      modules = {
          AresXSplashViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          CreateProfileViewModel_HiltModules.BindsModule.class,
          FollowViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          InvitationViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          NewProfileViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RateUsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-lifetime component, child of ActivityRetainedC, holding the three activity injectors.
   * It owns the builders for FragmentC and ViewC, so fragments and views hosted in an activity
   * resolve bindings from that activity's graph and everything above it. The two wrapper modules
   * add the activity-level bindings and the default view-model factories that Hilt supplies.
   */
  @Subcomponent(
      modules = {
          FindNowApplication_HiltComponents.FragmentCBuilderModule.class,
          FindNowApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      RateUsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Listing FragmentC under subcomponents makes it a child of whichever component installs this
   * module, here ActivityC.
   */
  @Module(
      subcomponents = FindNowApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets callers request the generic FragmentComponentBuilder instead of the concrete
     * FragmentC.Builder; the same pattern repeats in every builder module below.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * View component with no modules or injectors, so a view built from it sees only activity-level
   * and higher bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed on ActivityC, which makes ViewC a child of the activity rather than of a fragment.
   */
  @Module(
      subcomponents = FindNowApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Component retained across activity recreation, child of SingletonC. It holds each view model's
   * KeyModule, which contributes to the key set that Hilt's factory checks, plus the saved-state
   * and lifecycle wrapper modules. Because it installs the ActivityC and ViewModelC builder
   * modules, the activities and view models of one retained scope share its bindings.
   */
  @Subcomponent(
      modules = {
          AresXSplashViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          CreateProfileViewModel_HiltModules.KeyModule.class,
          FindNowApplication_HiltComponents.ActivityCBuilderModule.class,
          FindNowApplication_HiltComponents.ViewModelCBuilderModule.class,
          FollowViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          InvitationViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          NewProfileViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RateUsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed on ActivityRetainedC, so each ViewModelC sees retained-scope and singleton bindings
   * but nothing from ActivityC or FragmentC.
   */
  @Module(
      subcomponents = FindNowApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC; a new ActivityC is built from it for each activity instance.
   */
  @Module(
      subcomponents = FindNowApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = FindNowApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Service-lifetime component; only TrackerService is injected through it, while the messaging
   * service takes its members from SingletonC instead.
   */
  @Subcomponent
  public abstract static class ServiceC implements TrackerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, so services resolve singleton bindings.
   */
  @Module(
      subcomponents = FindNowApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          AppNetworkModule.class,
          ApplicationContextModule.class,
          AresXModule.class,
          CacheModule.class,
          CoroutinesModule.class,
          Desk360HelperModule.class,
          FindNowApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          FindNowApplication_HiltComponents.ServiceCBuilderModule.class,
          GsonModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LanguageHelperModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          SplashManagerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FindNowApplication_GeneratedInjector,
      AppMessagingService_GeneratedInjector,
      PayWallProvider.PayWallContentProvider,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed on FragmentC, so views created with a fragment also resolve that fragment's
   * bindings.
   */
  @Module(
      subcomponents = FindNowApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * View component tied to a fragment; like ViewC, it declares no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
