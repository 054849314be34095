/*
 * Builds and wires the application's object graph: one root component that owns the shared
 * objects, plus nested components for retained activity state, activities, fragments, views, view
 * models and services. Each nested component keeps references to all of its ancestors and reads
 * shared objects through the root's providers, so a fragment, a view model and a service all
 * receive the same data store instance. The root holds one lazily computed, cached provider per
 * shared type, and each is backed by a switching provider whose integer id selects which
 * construction branch runs. Callers start from builder(), must supply the application context
 * module, then obtain child components through the builder methods each parent exposes, always
 * from parent to child.
 */
package com.lanberex.findnow;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.main.di.AppNetworkModule;
import app.main.di.AppNetworkModule_ProvideApiFactory;
import app.main.di.AppNetworkModule_ProvideAuthenticationHeaderInterceptorFactory;
import app.main.di.AppNetworkModule_ProvideErrorFactory;
import app.main.di.AppNetworkModule_ProvideLoggingInterceptorFactory;
import app.main.di.AppNetworkModule_ProvideOkHttpClientFactory;
import app.main.di.AppNetworkModule_ProvideResponseHeaderInterceptorFactory;
import app.main.di.AppNetworkModule_ProvideRetrofitFactory;
import app.main.di.CacheModule;
import app.main.di.CacheModule_ProvideCacheFactory;
import app.main.di.Desk360HelperModule;
import app.main.di.Desk360HelperModule_ProvideDesk360HelperFactory;
import app.main.di.GsonModule;
import app.main.di.GsonModule_ProvideGsonFactory;
import app.main.di.LanguageHelperModule;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.core.PaywallClient;
import com.lanberex.findnow.core.PaywallFactory;
import com.lanberex.findnow.data.network.FindNowApi;
import com.lanberex.findnow.data.repository.FollowRepository;
import com.lanberex.findnow.data.repository.MainRepository;
import com.lanberex.findnow.data.repository.ProfileRepository;
import com.lanberex.findnow.data.repository.SearchRepository;
import com.lanberex.findnow.service.AppMessagingService;
import com.lanberex.findnow.service.AppMessagingService_MembersInjector;
import com.lanberex.findnow.service.TrackerService;
import com.lanberex.findnow.service.TrackerService_MembersInjector;
import com.lanberex.findnow.utils.Desk360Helper;
import com.lanberex.findnow.view.activity.main.MainActivity;
import com.lanberex.findnow.view.activity.main.MainActivityViewModel;
import com.lanberex.findnow.view.activity.main.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.activity.main.MainActivity_MembersInjector;
import com.lanberex.findnow.view.activity.splash.SplashActivity;
import com.lanberex.findnow.view.activity.splash.SplashActivity_MembersInjector;
import com.lanberex.findnow.view.activity.splash.SplashViewModel;
import com.lanberex.findnow.view.activity.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.contacts.ContactsFragment;
import com.lanberex.findnow.view.fragment.contacts.ContactsListFragment;
import com.lanberex.findnow.view.fragment.contacts.ContactsListFragment_MembersInjector;
import com.lanberex.findnow.view.fragment.contacts.ContactsViewModel;
import com.lanberex.findnow.view.fragment.contacts.ContactsViewModel_Factory;
import com.lanberex.findnow.view.fragment.contacts.ContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.contacts.ContactsViewModel_MembersInjector;
import com.lanberex.findnow.view.fragment.follow.FollowFragment;
import com.lanberex.findnow.view.fragment.follow.FollowViewModel;
import com.lanberex.findnow.view.fragment.follow.FollowViewModel_Factory;
import com.lanberex.findnow.view.fragment.follow.FollowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.follow.FollowViewModel_MembersInjector;
import com.lanberex.findnow.view.fragment.intro.IntroFragment;
import com.lanberex.findnow.view.fragment.intro.IntroViewModel;
import com.lanberex.findnow.view.fragment.intro.IntroViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.language.LanguageFragment;
import com.lanberex.findnow.view.fragment.language.LanguageFragment_MembersInjector;
import com.lanberex.findnow.view.fragment.map.MapFragment;
import com.lanberex.findnow.view.fragment.map.MapViewModel;
import com.lanberex.findnow.view.fragment.map.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.profile.CreateProfileFragment;
import com.lanberex.findnow.view.fragment.profile.CreateProfileViewModel;
import com.lanberex.findnow.view.fragment.profile.CreateProfileViewModel_Factory;
import com.lanberex.findnow.view.fragment.profile.CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.profile.CreateProfileViewModel_MembersInjector;
import com.lanberex.findnow.view.fragment.profile.NewProfileFragment;
import com.lanberex.findnow.view.fragment.profile.NewProfileViewModel;
import com.lanberex.findnow.view.fragment.profile.NewProfileViewModel_Factory;
import com.lanberex.findnow.view.fragment.profile.NewProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.profile.NewProfileViewModel_MembersInjector;
import com.lanberex.findnow.view.fragment.profile.ProfileFragment;
import com.lanberex.findnow.view.fragment.profile.ProfileFragment_MembersInjector;
import com.lanberex.findnow.view.fragment.profile.ProfileViewModel;
import com.lanberex.findnow.view.fragment.profile.ProfileViewModel_Factory;
import com.lanberex.findnow.view.fragment.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.profile.ProfileViewModel_MembersInjector;
import com.lanberex.findnow.view.fragment.search.InvitationFragment;
import com.lanberex.findnow.view.fragment.search.InvitationFragment_MembersInjector;
import com.lanberex.findnow.view.fragment.search.InvitationViewModel;
import com.lanberex.findnow.view.fragment.search.InvitationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.search.SearchFragment;
import com.lanberex.findnow.view.fragment.search.SearchFragment_MembersInjector;
import com.lanberex.findnow.view.fragment.search.SearchViewModel;
import com.lanberex.findnow.view.fragment.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.fragment.settings.SettingsFragment;
import com.lanberex.findnow.view.fragment.settings.SettingsFragment_MembersInjector;
import com.lanberex.findnow.view.fragment.settings.SettingsViewModel;
import com.lanberex.findnow.view.fragment.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanberex.findnow.view.rateus.RateUsActivity;
import com.lanberex.findnow.view.rateus.RateUsViewModel;
import com.lanberex.findnow.view.rateus.RateUsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.squareup.moshi.Moshi;
import com.teldetro.aresx.AresXApplication_MembersInjector;
import com.teldetro.aresx.core.helper.AresXRxEventHandler;
import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.FirebaseLogger;
import com.teldetro.aresx.core.helper.LanguageChanger;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;
import com.teldetro.aresx.di.AresXModule;
import com.teldetro.aresx.di.AresXModule_ProvideAresRxEventHandlerFactory;
import com.teldetro.aresx.di.AresXModule_ProvideAresXDataStoreFactory;
import com.teldetro.aresx.di.AresXModule_ProvideAresXLocalizationFactory;
import com.teldetro.aresx.di.AresXModule_ProvideAresXUtilsFactory;
import com.teldetro.aresx.di.AresXModule_ProvideFirebaseAnalyticsFactory;
import com.teldetro.aresx.di.AresXModule_ProvideLanguageChangerFactory;
import com.teldetro.aresx.di.CoroutinesModule;
import com.teldetro.aresx.di.CoroutinesModule_ProvidesIoDispatcherFactory;
import com.teldetro.aresx.di.NetworkModule;
import com.teldetro.aresx.di.NetworkModule_ProvideAuthHeaderInterceptorFactory;
import com.teldetro.aresx.di.NetworkModule_ProvideCommonHeaderInterceptorFactory;
import com.teldetro.aresx.di.NetworkModule_ProvideGsonFactory;
import com.teldetro.aresx.di.NetworkModule_ProvideHttpLoggingInterceptor$aresx_releaseFactory;
import com.teldetro.aresx.di.NetworkModule_ProvideMoshiFactory;
import com.teldetro.aresx.di.NetworkModule_ProvideResponseHeaderInterceptorFactory;
import com.teldetro.aresx.di.NetworkModule_ProvidesNetworkApiServiceFactory;
import com.teldetro.aresx.di.NetworkModule_ProvidesOkHttpClientFactory;
import com.teldetro.aresx.di.NetworkModule_ProvidesRetrofitFactory;
import com.teldetro.aresx.di.RepositoryModule;
import com.teldetro.aresx.di.RepositoryModule_ProvideNetworkRepositoryFactory;
import com.teldetro.aresx.di.SplashManagerModule;
import com.teldetro.aresx.di.SplashManagerModule_ProvideSplashManagerModuleFactory;
import com.teldetro.aresx.di.SplashManagerModule_ProvideSplashManagerParamsFactory;
import com.teldetro.aresx.di.SplashManagerModule_ProvideSplashManagerUseCaseParamsFactory;
import com.teldetro.aresx.network.data.apiservice.NetworkApiService;
import com.teldetro.aresx.network.domain.GetStaticKeysUseCase;
import com.teldetro.aresx.network.domain.InitUseCase;
import com.teldetro.aresx.network.domain.ReferralsUseCase;
import com.teldetro.aresx.network.domain.RegisterUseCase;
import com.teldetro.aresx.network.domain.SetAdLanguageUseCase;
import com.teldetro.aresx.network.domain.SetPaywallLanguageUseCase;
import com.teldetro.aresx.network.domain.StaticKeysUseCase;
import com.teldetro.aresx.network.repository.NetworkRepository;
import com.teldetro.aresx.splash.AresXSplashActivity_MembersInjector;
import com.teldetro.aresx.splash.AresXSplashManager;
import com.teldetro.aresx.splash.AresXSplashViewModel;
import com.teldetro.aresx.splash.AresXSplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.teldetro.aresx.splash.SplashManagerParams;
import com.teldetro.aresx.splash.SplashManagerUseCaseParams;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Cannot be instantiated; the only way in is builder(), and every component object below is a
 * private nested class reached through the root that builder produces.
 */
public final class DaggerFindNowApplication_HiltComponents_SingletonC {
  private DaggerFindNowApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh builder on each call. Every build() creates a separate root with its own
   * cached providers, so two roots built this way would hold two unrelated sets of singletons,
   * including two data stores and two error LiveData objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the root needs. Only three are stored: the network module, the repository
   * module and the application context module. The other setters only reject null, because this
   * component reaches those modules' provision methods through static factory calls that take no
   * module instance.
   */
  public static final class Builder {
    /**
     * Passed as the first argument to each NetworkModule factory call in the root switching
     * provider, such as the Moshi, Gson, OkHttp, Retrofit and interceptor cases, so all of them
     * use the same module instance.
     */
    private NetworkModule networkModule;

    /**
     * Read only by case 1 of the root switching provider, where it is handed to the factory that
     * builds the NetworkRepository.
     */
    private RepositoryModule repositoryModule;

    /**
     * Source of the application Context for every provision that needs one, such as the data
     * store, utils, cache, splash manager, helper and the app response header interceptor.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null-checks the argument and returns this builder without keeping it, so passing null throws
     * while passing a module leaves the graph unchanged. The other setters marked deprecated below
     * behave the same way.
     */
    @Deprecated
    public Builder aresXModule(AresXModule aresXModule) {
      Preconditions.checkNotNull(aresXModule);
      return this;
    }

    @Deprecated
    public Builder languageHelperModule(LanguageHelperModule languageHelperModule) {
      Preconditions.checkNotNull(languageHelperModule);
      return this;
    }

    @Deprecated
    public Builder gsonModule(GsonModule gsonModule) {
      Preconditions.checkNotNull(gsonModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Optional: when never called, build() substitutes a module made with the no-argument
     * constructor, so a caller only needs this to provide a specific instance.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional in the same way as networkModule(); build() creates a default RepositoryModule when
     * none was given.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Deprecated
    public Builder desk360HelperModule(Desk360HelperModule desk360HelperModule) {
      Preconditions.checkNotNull(desk360HelperModule);
      return this;
    }

    @Deprecated
    public Builder splashManagerModule(SplashManagerModule splashManagerModule) {
      Preconditions.checkNotNull(splashManagerModule);
      return this;
    }

    /**
     * Not kept: the application's own Retrofit, OkHttp client, interceptors and error LiveData are
     * produced by static AppNetworkModule factory calls in cases 13 and 21 to 26 of the root
     * switching provider.
     */
    @Deprecated
    public Builder appNetworkModule(AppNetworkModule appNetworkModule) {
      Preconditions.checkNotNull(appNetworkModule);
      return this;
    }

    /**
     * The one mandatory module. Calling it more than once keeps only the last non-null value.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    @Deprecated
    public Builder cacheModule(CacheModule cacheModule) {
      Preconditions.checkNotNull(cacheModule);
      return this;
    }

    /**
     * Assembles the root. The two optional modules fall back to default instances, then the root
     * constructor wires every provider without creating any shared object; each shared object is
     * first built on its provider's first get().
     */
    public FindNowApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called, before any
      // module or provider is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Argument order here must match the SingletonCImpl constructor: context module, then
      // network module, then repository module.
      return new SingletonCImpl(applicationContextModule, networkModule, repositoryModule);
    }
  }

  /**
   * Produces the activity-retained component. Its only stored parent is the root, and a
   * SavedStateHandleHolder must be set before build().
   */
  private static final class ActivityRetainedCBuilder implements FindNowApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder() is called; build() checks it so a retained
     * component cannot be made without one.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public FindNowApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when no holder was set, so callers must call
      // savedStateHandleHolder() first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds one activity component per Activity, chained under the retained component that created
   * this builder, so all activities built from the same retained component share that parent.
   */
  private static final class ActivityCBuilder implements FindNowApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FindNowApplication_HiltComponents.ActivityC build() {
      // Requires activity() to have been called; otherwise build() throws before any component
      // exists.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for fragment components. The resulting component keeps the root, retained and activity
   * components so that fragment injection can read root singletons and delegate view model factory
   * lookups to the activity.
   */
  private static final class FragmentCBuilder implements FindNowApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Requires fragment() to have been called. The fragment itself is passed to the constructor
     * but the fragment component keeps no field for it.
     */
    @Override
    public FindNowApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The only builder with four parent references, because views created inside a fragment sit
   * below the fragment component as well as the activity.
   */
  private static final class ViewWithFragmentCBuilder implements FindNowApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FindNowApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached straight to an activity; unlike the view-with-fragment builder it
   * has no fragment parent.
   */
  private static final class ViewCBuilder implements FindNowApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FindNowApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build(). The activity component
   * creates a new instance of this builder on every request, so no state carries over between view
   * model components.
   */
  private static final class ViewModelCBuilder implements FindNowApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Each of the two requirements is checked separately, so a missing SavedStateHandle is
     * reported before a missing lifecycle.
     */
    @Override
    public FindNowApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services hang directly off the root, so the service component can reach only root singletons
   * and never activity or fragment state.
   */
  private static final class ServiceCBuilder implements FindNowApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FindNowApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Adds no injection methods and no bindings; it only carries the parent references handed over
   * by its builder.
   */
  private static final class ViewWithFragmentCImpl extends FindNowApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Fragment component. Each public inject method forwards to a private helper that first sets the
   * three members shared through BaseFragment_MembersInjector and then any members specific to
   * that fragment class. All values come from root providers, so fragments in different activities
   * still receive the same instances.
   */
  private static final class FragmentCImpl extends FindNowApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference handed to the view-with-fragment builder as the fragment parent of new view
     * components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each public inject method below only forwards; the helper returns the instance, and the
     * forwarding method drops that return value.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectContactsFragment(ContactsFragment contactsFragment) {
      injectContactsFragment2(contactsFragment);
    }

    @Override
    public void injectContactsListFragment(ContactsListFragment contactsListFragment) {
      injectContactsListFragment2(contactsListFragment);
    }

    @Override
    public void injectFollowFragment(FollowFragment followFragment) {
      injectFollowFragment2(followFragment);
    }

    @Override
    public void injectIntroFragment(IntroFragment introFragment) {
      injectIntroFragment2(introFragment);
    }

    @Override
    public void injectLanguageFragment(LanguageFragment languageFragment) {
      injectLanguageFragment2(languageFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public void injectCreateProfileFragment(CreateProfileFragment createProfileFragment) {
      injectCreateProfileFragment2(createProfileFragment);
    }

    @Override
    public void injectNewProfileFragment(NewProfileFragment newProfileFragment) {
      injectNewProfileFragment2(newProfileFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectInvitationFragment(InvitationFragment invitationFragment) {
      injectInvitationFragment2(invitationFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    /**
     * Fragments do not get their own view model key set or factory; they reuse the activity
     * component's, so the same fourteen view model classes resolve in both places.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on every call, bound to this fragment component and its three
     * ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Shared order used by every fragment helper: the cache first, then the AresXDataStore into
     * the member named cacheManager, then localization. Each value comes from a cached root
     * provider, so injecting ten fragments hands out the same three objects ten times.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      return instance;
    }

    private ContactsFragment injectContactsFragment2(ContactsFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      return instance;
    }

    private ContactsListFragment injectContactsListFragment2(ContactsListFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      // ContactsListFragment additionally receives AresXUtils, the same cached instance the
      // network interceptors and cache were built with.
      ContactsListFragment_MembersInjector.injectAresXUtils(instance, singletonCImpl.provideAresXUtilsProvider.get());
      return instance;
    }

    private FollowFragment injectFollowFragment2(FollowFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      return instance;
    }

    private IntroFragment injectIntroFragment2(IntroFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      return instance;
    }

    private LanguageFragment injectLanguageFragment2(LanguageFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      // LanguageFragment is the only fragment given a use case. staticKeysUseCase() is not cached,
      // so every injection builds a new StaticKeysUseCase along with new GetStaticKeysUseCase,
      // SetAdLanguageUseCase and SetPaywallLanguageUseCase objects, while the repository, utils
      // and localization inside them stay shared.
      LanguageFragment_MembersInjector.injectStaticKeysUseCase(instance, singletonCImpl.staticKeysUseCase());
      // Same instance as the one already placed in the base cacheManager member, since both come
      // from the one cached data store provider.
      LanguageFragment_MembersInjector.injectAresXDataStore(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      LanguageFragment_MembersInjector.injectAresXUtils(instance, singletonCImpl.provideAresXUtilsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment2(MapFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      return instance;
    }

    private CreateProfileFragment injectCreateProfileFragment2(CreateProfileFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      return instance;
    }

    private NewProfileFragment injectNewProfileFragment2(NewProfileFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      // The first request for this helper may build the Cache too, because case 12 of the root
      // switching provider reads the cache provider before creating the helper.
      ProfileFragment_MembersInjector.injectDesk360Helper(instance, singletonCImpl.provideDesk360HelperProvider.get());
      return instance;
    }

    private InvitationFragment injectInvitationFragment2(InvitationFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      // InvitationFragment gets AresXUtils after the base members, like ContactsListFragment and
      // SearchFragment.
      InvitationFragment_MembersInjector.injectAresXUtils(instance, singletonCImpl.provideAresXUtilsProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      SearchFragment_MembersInjector.injectAresXUtils(instance, singletonCImpl.provideAresXUtilsProvider.get());
      // As with LanguageFragment, the data store set here is the object already assigned to the
      // base cacheManager member.
      SearchFragment_MembersInjector.injectAresXDataStore(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      BaseFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      BaseFragment_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      // SettingsFragment and ProfileFragment share one helper instance, which is also the one
      // given to MainActivity, SplashActivity and AppMessagingService.
      SettingsFragment_MembersInjector.injectDesk360Helper(instance, singletonCImpl.provideDesk360HelperProvider.get());
      return instance;
    }
  }

  /**
   * Like the view-with-fragment component, this adds nothing but parent references; no view
   * receives members here.
   */
  private static final class ViewCImpl extends FindNowApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Activity component: injects MainActivity and SplashActivity, exposes the view model key set
   * and factory, and hands out fragment, view and view model builders bound to this activity and
   * its retained parent.
   */
  private static final class ActivityCImpl extends FindNowApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Empty body: this component sets no members on RateUsActivity, though its view model class is
     * still listed in the key set below.
     */
    @Override
    public void injectRateUsActivity(RateUsActivity rateUsActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * Pairs the key set with a new ViewModelCBuilder on every call, so each factory obtained here
     * builds its view model components independently.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * These fourteen keys and the map returned by ViewModelCImpl.getHiltViewModelMap() cover the
     * same view model classes; adding a view model means adding it in both places. ImmutableSet.of
     * keeps only one copy if two keys were ever equal.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AresXSplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FollowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InvitationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RateUsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Members are set in a fixed order, each from a cached root provider. The error LiveData is
     * the same instance injected into the contacts, create profile, follow, new profile and
     * profile view models, so a value set through any of them is visible through this member as
     * well.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      MainActivity_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      MainActivity_MembersInjector.injectDesk360Helper(instance, singletonCImpl.provideDesk360HelperProvider.get());
      MainActivity_MembersInjector.injectAresXUtils(instance, singletonCImpl.provideAresXUtilsProvider.get());
      MainActivity_MembersInjector.injectCache(instance, singletonCImpl.provideCacheProvider.get());
      // The first get() here runs case 13, which takes no inputs; every later request returns that
      // object.
      MainActivity_MembersInjector.injectError(instance, singletonCImpl.provideErrorProvider.get());
      return instance;
    }

    /**
     * Superclass members from AresXSplashActivity_MembersInjector are set first, then
     * SplashActivity's own members. The first time the splash manager is requested it builds a
     * chain: case 15 needs Gson from case 16 and params from case 17, and case 17 needs use case
     * params from case 18, which creates register, init and referrals use cases that all read the
     * cached NetworkRepository.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      AresXSplashActivity_MembersInjector.injectAresXUtils(instance, singletonCImpl.provideAresXUtilsProvider.get());
      AresXSplashActivity_MembersInjector.injectEventHandler(instance, singletonCImpl.provideAresRxEventHandlerProvider.get());
      // Because case 15 is cached, every SplashActivity instance during one process receives the
      // same splash manager.
      AresXSplashActivity_MembersInjector.injectAresXSplashManager(instance, singletonCImpl.provideSplashManagerModuleProvider.get());
      SplashActivity_MembersInjector.injectPaywallFactory(instance, singletonCImpl.paywallFactoryProvider.get());
      SplashActivity_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      SplashActivity_MembersInjector.injectAresXDataStore(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      SplashActivity_MembersInjector.injectDesk360Helper(instance, singletonCImpl.provideDesk360HelperProvider.get());
      return instance;
    }
  }

  /**
   * View model component: one provider per view model class, each a SwitchingProvider that is not
   * wrapped in DoubleCheck, so every get() constructs a new view model. Repositories are also made
   * per call, while the API, data store, localization, cache and error LiveData come from the
   * root's cached providers.
   */
  private static final class ViewModelCImpl extends FindNowApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * All fourteen provider fields are assigned in initialize() during construction, so they are
     * set before getHiltViewModelMap() can read them.
     */
    private Provider<AresXSplashViewModel> aresXSplashViewModelProvider;

    private Provider<ContactsViewModel> contactsViewModelProvider;

    private Provider<CreateProfileViewModel> createProfileViewModelProvider;

    private Provider<FollowViewModel> followViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<InvitationViewModel> invitationViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<NewProfileViewModel> newProfileViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RateUsViewModel> rateUsViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    /**
     * The SavedStateHandle and lifecycle arrive here and are passed on to initialize().
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Each call returns a new FollowRepository; only the FindNowApi inside it is shared. For
     * example, building a ContactsViewModel in case 1 creates three repositories that all wrap the
     * same API object.
     */
    private FollowRepository followRepository() {
      return new FollowRepository(singletonCImpl.provideApiProvider.get());
    }

    private ProfileRepository profileRepository() {
      return new ProfileRepository(singletonCImpl.provideApiProvider.get());
    }

    private SearchRepository searchRepository() {
      return new SearchRepository(singletonCImpl.provideApiProvider.get());
    }

    private MainRepository mainRepository() {
      return new MainRepository(singletonCImpl.provideApiProvider.get());
    }

    /**
     * Assigns ids 0 to 13 in the order of the cases in SwitchingProvider.get() and of the map
     * entries. The casts in get() are unchecked, so an id paired with the wrong field would
     * compile and then fail with ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aresXSplashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.contactsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.createProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.followViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.introViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.invitationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.newProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.rateUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    /**
     * Keys are fully qualified class names that match the set from
     * ActivityCImpl.getViewModelKeys(). The raw Provider casts let a provider of a specific view
     * model type sit in a map typed with Provider<ViewModel>. ImmutableMap's builder throws
     * IllegalArgumentException on duplicate keys, so each class may appear only once.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14).put("com.teldetro.aresx.splash.AresXSplashViewModel", ((Provider) aresXSplashViewModelProvider)).put("com.lanberex.findnow.view.fragment.contacts.ContactsViewModel", ((Provider) contactsViewModelProvider)).put("com.lanberex.findnow.view.fragment.profile.CreateProfileViewModel", ((Provider) createProfileViewModelProvider)).put("com.lanberex.findnow.view.fragment.follow.FollowViewModel", ((Provider) followViewModelProvider)).put("com.lanberex.findnow.view.fragment.intro.IntroViewModel", ((Provider) introViewModelProvider)).put("com.lanberex.findnow.view.fragment.search.InvitationViewModel", ((Provider) invitationViewModelProvider)).put("com.lanberex.findnow.view.activity.main.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.lanberex.findnow.view.fragment.map.MapViewModel", ((Provider) mapViewModelProvider)).put("com.lanberex.findnow.view.fragment.profile.NewProfileViewModel", ((Provider) newProfileViewModelProvider)).put("com.lanberex.findnow.view.fragment.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.lanberex.findnow.view.rateus.RateUsViewModel", ((Provider) rateUsViewModelProvider)).put("com.lanberex.findnow.view.fragment.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.lanberex.findnow.view.fragment.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.lanberex.findnow.view.activity.splash.SplashViewModel", ((Provider) splashViewModelProvider)).build();
    }

    /**
     * Always empty: none of these view models is registered in the assisted map.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Dispatches on the id given in initialize(). It keeps the view model component so that its
     * cases can call that component's repository factories and member-injection helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Returns a new object on every call for every id; caching, if any, is left to whatever
       * stores the view model.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.teldetro.aresx.splash.AresXSplashViewModel
          return (T) new AresXSplashViewModel();

          case 1: // com.lanberex.findnow.view.fragment.contacts.ContactsViewModel
          // Constructor arguments are supplied first, then injectContactsViewModel sets the error
          // LiveData, so the instance is only complete once that call returns.
          return (T) viewModelCImpl.injectContactsViewModel(ContactsViewModel_Factory.newInstance(viewModelCImpl.followRepository(), viewModelCImpl.profileRepository(), viewModelCImpl.searchRepository(), singletonCImpl.provideAresXDataStoreProvider.get()));

          case 2: // com.lanberex.findnow.view.fragment.profile.CreateProfileViewModel
          return (T) viewModelCImpl.injectCreateProfileViewModel(CreateProfileViewModel_Factory.newInstance(viewModelCImpl.profileRepository(), singletonCImpl.provideAresXDataStoreProvider.get()));

          case 3: // com.lanberex.findnow.view.fragment.follow.FollowViewModel
          return (T) viewModelCImpl.injectFollowViewModel(FollowViewModel_Factory.newInstance(viewModelCImpl.followRepository(), singletonCImpl.provideAresXDataStoreProvider.get()));

          case 4: // com.lanberex.findnow.view.fragment.intro.IntroViewModel
          // Takes no dependencies, as do the view models in cases 0, 7 and 10.
          return (T) new IntroViewModel();

          case 5: // com.lanberex.findnow.view.fragment.search.InvitationViewModel
          // Constructed directly with no member injection step, unlike cases 1, 2, 3, 8 and 9,
          // which each pass through an inject helper for the error LiveData.
          return (T) new InvitationViewModel(viewModelCImpl.followRepository(), singletonCImpl.provideAresXDataStoreProvider.get());

          case 6: // com.lanberex.findnow.view.activity.main.MainActivityViewModel
          return (T) new MainActivityViewModel(viewModelCImpl.mainRepository());

          case 7: // com.lanberex.findnow.view.fragment.map.MapViewModel
          return (T) new MapViewModel();

          case 8: // com.lanberex.findnow.view.fragment.profile.NewProfileViewModel
          return (T) viewModelCImpl.injectNewProfileViewModel(NewProfileViewModel_Factory.newInstance(viewModelCImpl.profileRepository(), singletonCImpl.provideAresXDataStoreProvider.get(), singletonCImpl.provideAresXLocalizationProvider.get()));

          case 9: // com.lanberex.findnow.view.fragment.profile.ProfileViewModel
          return (T) viewModelCImpl.injectProfileViewModel(ProfileViewModel_Factory.newInstance(viewModelCImpl.profileRepository(), singletonCImpl.provideAresXDataStoreProvider.get()));

          case 10: // com.lanberex.findnow.view.rateus.RateUsViewModel
          return (T) new RateUsViewModel();

          case 11: // com.lanberex.findnow.view.fragment.search.SearchViewModel
          return (T) new SearchViewModel(viewModelCImpl.searchRepository(), singletonCImpl.provideAresXDataStoreProvider.get());

          case 12: // com.lanberex.findnow.view.fragment.settings.SettingsViewModel
          return (T) new SettingsViewModel(singletonCImpl.provideAresXLocalizationProvider.get());

          case 13: // com.lanberex.findnow.view.activity.splash.SplashViewModel
          return (T) new SplashViewModel(singletonCImpl.provideCacheProvider.get());

          // An id outside 0 to 13 fails fast with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Member injection after construction sets only the error LiveData, taken from the root's
     * cached provider, so all five view models that use these helpers share it with MainActivity.
     */
    private ContactsViewModel injectContactsViewModel(ContactsViewModel instance) {
      ContactsViewModel_MembersInjector.injectError(instance, singletonCImpl.provideErrorProvider.get());
      return instance;
    }

    private CreateProfileViewModel injectCreateProfileViewModel(CreateProfileViewModel instance) {
      CreateProfileViewModel_MembersInjector.injectError(instance, singletonCImpl.provideErrorProvider.get());
      return instance;
    }

    private FollowViewModel injectFollowViewModel(FollowViewModel instance) {
      FollowViewModel_MembersInjector.injectError(instance, singletonCImpl.provideErrorProvider.get());
      return instance;
    }

    private NewProfileViewModel injectNewProfileViewModel(NewProfileViewModel instance) {
      NewProfileViewModel_MembersInjector.injectError(instance, singletonCImpl.provideErrorProvider.get());
      return instance;
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      ProfileViewModel_MembersInjector.injectError(instance, singletonCImpl.provideErrorProvider.get());
      return instance;
    }
  }

  /**
   * Service component for TrackerService only; AppMessagingService is injected by the root
   * instead.
   */
  private static final class ServiceCImpl extends FindNowApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Forwards to the private helper and drops its return value, as the other inject methods do.
     */
    @Override
    public void injectTrackerService(TrackerService trackerService) {
      injectTrackerService2(trackerService);
    }

    /**
     * Both members come from cached root providers, so the tracker service reads and writes the
     * same data store that activities and fragments use.
     */
    private TrackerService injectTrackerService2(TrackerService instance) {
      TrackerService_MembersInjector.injectAresXLocalization(instance, singletonCImpl.provideAresXLocalizationProvider.get());
      TrackerService_MembersInjector.injectAresXDataStore(instance, singletonCImpl.provideAresXDataStoreProvider.get());
      return instance;
    }
  }

  /**
   * Root component: owns the three module instances and twenty-eight cached providers with ids 0
   * to 27. It holds two separate network stacks, one built from NetworkModule with Moshi for
   * NetworkApiService, and one built from AppNetworkModule with Gson for FindNowApi, each with its
   * own OkHttp client and interceptors.
   */
  private static final class SingletonCImpl extends FindNowApplication_HiltComponents.SingletonC {
    private final NetworkModule networkModule;

    private final RepositoryModule repositoryModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field below is assigned once in initialize() and wrapped in DoubleCheck, so
     * each holds at most one instance for the life of this root.
     */
    private Provider<PaywallClient> paywallClientProvider;

    private Provider<PaywallFactory> paywallFactoryProvider;

    /**
     * End of the application's API chain, case 21, which needs the Retrofit from case 22, which in
     * turn needs the OkHttp client from case 23 and the Gson from case 27.
     */
    private Provider<FindNowApi> provideApiProvider;

    private Provider<AresXRxEventHandler> provideAresRxEventHandlerProvider;

    /**
     * Most widely shared object in the graph: utils, localization, cache, activities, fragments,
     * view models, services and the application itself all read it.
     */
    private Provider<AresXDataStore> provideAresXDataStoreProvider;

    private Provider<AresXLocalization> provideAresXLocalizationProvider;

    private Provider<AresXUtils> provideAresXUtilsProvider;

    private Provider<Interceptor> provideAuthHeaderInterceptorProvider;

    /**
     * Authentication interceptor for the application's client, case 25; separate from the auth
     * header interceptor of the library client in case 9.
     */
    private Provider<Interceptor> provideAuthenticationHeaderInterceptorProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<Interceptor> provideCommonHeaderInterceptorProvider;

    private Provider<Desk360Helper> provideDesk360HelperProvider;

    /**
     * One MutableLiveData of strings per root, shared by MainActivity and five view models.
     */
    private Provider<MutableLiveData<String>> provideErrorProvider;

    /**
     * Gson from NetworkModule, case 16, read only by the splash manager in case 15.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Gson from GsonModule, case 27, read only by the application Retrofit in case 22; swapping
     * the two would change which Gson configuration parses each API's responses.
     */
    private Provider<Gson> provideGsonProvider2;

    private Provider<Interceptor> provideHttpLoggingInterceptor$aresx_releaseProvider;

    private Provider<LanguageChanger> provideLanguageChangerProvider;

    private Provider<Interceptor> provideLoggingInterceptorProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<NetworkRepository> provideNetworkRepositoryProvider;

    /**
     * Application client, case 23, built with three interceptors. The similarly named
     * providesOkHttpClientProvider is the library client, case 3, built with four.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Library response header interceptor, case 6, built from NetworkModule and utils; the one
     * ending in 2 comes from AppNetworkModule, case 24, and also takes the Context.
     */
    private Provider<Interceptor> provideResponseHeaderInterceptorProvider;

    private Provider<Interceptor> provideResponseHeaderInterceptorProvider2;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AresXSplashManager> provideSplashManagerModuleProvider;

    private Provider<SplashManagerParams> provideSplashManagerParamsProvider;

    private Provider<SplashManagerUseCaseParams> provideSplashManagerUseCaseParamsProvider;

    /**
     * Library client, case 3, used by retrofit() for NetworkApiService.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * All module fields are assigned before initialize() runs; providers read them only later,
     * when get() is first called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam) {
      this.networkModule = networkModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.applicationContextModule = applicationContextModuleParam;

      initialize(applicationContextModuleParam, networkModuleParam, repositoryModuleParam);
    }

    /**
     * Not cached: each call builds a new Retrofit. Its only caller is networkApiService(), which
     * is only reached from case 1, whose result is cached, so one Retrofit of this kind is built
     * per root in practice.
     */
    private Retrofit retrofit() {
      return NetworkModule_ProvidesRetrofitFactory.providesRetrofit(networkModule, provideMoshiProvider.get(), providesOkHttpClientProvider.get());
    }

    /**
     * Called from case 1 alone, so the service it returns ends up inside the single cached
     * NetworkRepository.
     */
    private NetworkApiService networkApiService() {
      return NetworkModule_ProvidesNetworkApiServiceFactory.providesNetworkApiService(networkModule, retrofit());
    }

    /**
     * Use case factories below are not cached; each call returns a new object, while the
     * repository and utils they take are the cached shared instances.
     */
    private GetStaticKeysUseCase getStaticKeysUseCase() {
      return new GetStaticKeysUseCase(provideNetworkRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Takes only the IO dispatcher; it has no repository or utils dependency.
     */
    private SetAdLanguageUseCase setAdLanguageUseCase() {
      return new SetAdLanguageUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private SetPaywallLanguageUseCase setPaywallLanguageUseCase() {
      return new SetPaywallLanguageUseCase(provideAresXUtilsProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Combines three freshly built sub-use-cases with shared utils and localization. Calling it
     * twice yields two StaticKeysUseCase objects and six sub-use-case objects, but still one
     * NetworkRepository, one AresXUtils and one AresXLocalization.
     */
    private StaticKeysUseCase staticKeysUseCase() {
      return new StaticKeysUseCase(getStaticKeysUseCase(), setAdLanguageUseCase(), setPaywallLanguageUseCase(), provideAresXUtilsProvider.get(), provideAresXLocalizationProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * A new FirebaseLogger on every call: case 14 and case 17 each receive their own logger
     * instance.
     */
    private FirebaseLogger firebaseLogger() {
      return new FirebaseLogger(AresXModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics());
    }

    /**
     * Register, init and referrals use cases are requested only from case 18, which is cached, so
     * each of them is built once per root.
     */
    private RegisterUseCase registerUseCase() {
      return new RegisterUseCase(provideNetworkRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private InitUseCase initUseCase() {
      return new InitUseCase(provideNetworkRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private ReferralsUseCase referralsUseCase() {
      return new ReferralsUseCase(provideNetworkRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Each switching provider reads other fields only when its get() runs, so the assignments here
     * need not follow dependency order; for example, the data store (id 8) is set before utils (id
     * 7) even though utils needs it. What matters is that no get() runs before this method
     * finishes, which the constructor ensures. DoubleCheck makes each provider compute once and
     * cache the result.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam, final RepositoryModule repositoryModuleParam) {
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 2));
      this.provideCommonHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 4));
      this.provideHttpLoggingInterceptor$aresx_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 5));
      this.provideAresXDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<AresXDataStore>(singletonCImpl, 8));
      // Utils requested first triggers the data store as well; requested after, it reuses the
      // cached store.
      this.provideAresXUtilsProvider = DoubleCheck.provider(new SwitchingProvider<AresXUtils>(singletonCImpl, 7));
      this.provideResponseHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 6));
      this.provideAuthHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 9));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRepository>(singletonCImpl, 1));
      this.provideAresXLocalizationProvider = DoubleCheck.provider(new SwitchingProvider<AresXLocalization>(singletonCImpl, 10));
      this.provideLanguageChangerProvider = DoubleCheck.provider(new SwitchingProvider<LanguageChanger>(singletonCImpl, 0));
      this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 11));
      this.provideDesk360HelperProvider = DoubleCheck.provider(new SwitchingProvider<Desk360Helper>(singletonCImpl, 12));
      this.provideErrorProvider = DoubleCheck.provider(new SwitchingProvider<MutableLiveData<String>>(singletonCImpl, 13));
      this.provideAresRxEventHandlerProvider = DoubleCheck.provider(new SwitchingProvider<AresXRxEventHandler>(singletonCImpl, 14));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 16));
      this.provideSplashManagerUseCaseParamsProvider = DoubleCheck.provider(new SwitchingProvider<SplashManagerUseCaseParams>(singletonCImpl, 18));
      this.provideSplashManagerParamsProvider = DoubleCheck.provider(new SwitchingProvider<SplashManagerParams>(singletonCImpl, 17));
      // The splash manager is wired after its params providers here, but as noted above, order
      // only matters at get() time.
      this.provideSplashManagerModuleProvider = DoubleCheck.provider(new SwitchingProvider<AresXSplashManager>(singletonCImpl, 15));
      this.paywallClientProvider = DoubleCheck.provider(new SwitchingProvider<PaywallClient>(singletonCImpl, 20));
      this.paywallFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PaywallFactory>(singletonCImpl, 19));
      this.provideResponseHeaderInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 24));
      this.provideAuthenticationHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 25));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 26));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 23));
      this.provideGsonProvider2 = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 27));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 22));
      // Last assignment; once this returns every provider field is non-null and the root is ready
      // to hand out objects.
      this.provideApiProvider = DoubleCheck.provider(new SwitchingProvider<FindNowApi>(singletonCImpl, 21));
    }

    /**
     * Called with the application instance; the helper sets the language changer first and the
     * data store second.
     */
    @Override
    public void injectFindNowApplication(FindNowApplication findNowApplication) {
      injectFindNowApplication2(findNowApplication);
    }

    @Override
    public void injectAppMessagingService(AppMessagingService appMessagingService) {
      injectAppMessagingService2(appMessagingService);
    }

    /**
     * Always returns an empty set: no binding contributes a value to this flag set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Gives code that holds the root component direct access to the cached data store, the same
     * instance everything else receives.
     */
    @Override
    public AresXDataStore aresXDataStore() {
      return provideAresXDataStoreProvider.get();
    }

    /**
     * Requesting the language changer first triggers a long chain: case 0 calls
     * staticKeysUseCase(), whose repository request runs case 1, which builds Retrofit from Moshi
     * (case 2) and the library client (case 3), whose interceptors (cases 4, 5, 6 and 9) need
     * utils (case 7), which needs the data store (case 8); localization (case 10) is built too.
     * The data store set next is then already cached.
     */
    private FindNowApplication injectFindNowApplication2(FindNowApplication instance) {
      AresXApplication_MembersInjector.injectLanguageChanger(instance, provideLanguageChangerProvider.get());
      FindNowApplication_MembersInjector.injectAresXDataStore(instance, provideAresXDataStoreProvider.get());
      return instance;
    }

    /**
     * AppMessagingService is injected at the root, not through a service component; its cache and
     * helper are the same singletons that fragments and activities receive.
     */
    private AppMessagingService injectAppMessagingService2(AppMessagingService instance) {
      AppMessagingService_MembersInjector.injectCache(instance, provideCacheProvider.get());
      AppMessagingService_MembersInjector.injectDesk360Helper(instance, provideDesk360HelperProvider.get());
      return instance;
    }

    /**
     * Root switching provider: one id per field, 0 to 27. Cases read their dependencies through
     * singletonCImpl's cached providers rather than calling each other, which is how the
     * single-instance rule also holds for nested dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.teldetro.aresx.core.helper.LanguageChanger
          // The StaticKeysUseCase built here is created once, because case 0 is cached, and is
          // separate from the ones LanguageFragment receives.
          return (T) AresXModule_ProvideLanguageChangerFactory.provideLanguageChanger(singletonCImpl.staticKeysUseCase(), singletonCImpl.provideAresXUtilsProvider.get());

          case 1: // com.teldetro.aresx.network.repository.NetworkRepository
          // Needs the repository module and a NetworkApiService built on the library Retrofit;
          // this is the point where the library network stack first gets built.
          return (T) RepositoryModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(singletonCImpl.repositoryModule, singletonCImpl.networkApiService());

          case 2: // com.squareup.moshi.Moshi
          return (T) NetworkModule_ProvideMoshiFactory.provideMoshi(singletonCImpl.networkModule);

          case 3: // okhttp3.OkHttpClient
          // The four interceptors are each cached providers, so this client and any other reader
          // of them share the same interceptor objects.
          return (T) NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.networkModule, singletonCImpl.provideCommonHeaderInterceptorProvider.get(), singletonCImpl.provideHttpLoggingInterceptor$aresx_releaseProvider.get(), singletonCImpl.provideResponseHeaderInterceptorProvider.get(), singletonCImpl.provideAuthHeaderInterceptorProvider.get());

          case 4: // okhttp3.Interceptor
          return (T) NetworkModule_ProvideCommonHeaderInterceptorFactory.provideCommonHeaderInterceptor(singletonCImpl.networkModule);

          case 5: // okhttp3.Interceptor
          return (T) NetworkModule_ProvideHttpLoggingInterceptor$aresx_releaseFactory.provideHttpLoggingInterceptor$aresx_release(singletonCImpl.networkModule);

          case 6: // okhttp3.Interceptor
          // Depends on utils, so building the library client forces utils and, through it, the
          // data store to exist first.
          return (T) NetworkModule_ProvideResponseHeaderInterceptorFactory.provideResponseHeaderInterceptor(singletonCImpl.networkModule, singletonCImpl.provideAresXUtilsProvider.get());

          case 7: // com.teldetro.aresx.core.helper.AresXUtils
          // Utils needs the Context and the data store; the data store case needs only the
          // Context, so the chain stops there.
          return (T) AresXModule_ProvideAresXUtilsFactory.provideAresXUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAresXDataStoreProvider.get());

          case 8: // com.teldetro.aresx.core.helper.datamanger.AresXDataStore
          // Root of most dependency chains: it depends only on the application Context.
          return (T) AresXModule_ProvideAresXDataStoreFactory.provideAresXDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // okhttp3.Interceptor
          return (T) NetworkModule_ProvideAuthHeaderInterceptorFactory.provideAuthHeaderInterceptor(singletonCImpl.networkModule, singletonCImpl.provideAresXUtilsProvider.get());

          case 10: // com.teldetro.aresx.core.helper.localization.AresXLocalization
          // Depends on the data store only; many activities, fragments, view models and services
          // read this localization.
          return (T) AresXModule_ProvideAresXLocalizationFactory.provideAresXLocalization(singletonCImpl.provideAresXDataStoreProvider.get());

          case 11: // com.lanberex.findnow.cache.Cache
          // The cache needs the Context, the data store and utils, so its first request may build
          // all three.
          return (T) CacheModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAresXDataStoreProvider.get(), singletonCImpl.provideAresXUtilsProvider.get());

          case 12: // com.lanberex.findnow.utils.Desk360Helper
          // Reads the cached Cache before creating the helper, so the helper and every other
          // reader share one cache.
          return (T) Desk360HelperModule_ProvideDesk360HelperFactory.provideDesk360Helper(singletonCImpl.provideCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // androidx.lifecycle.MutableLiveData<java.lang.String>
          // No inputs; the DoubleCheck wrapper makes this one LiveData per root.
          return (T) AppNetworkModule_ProvideErrorFactory.provideError();

          case 14: // com.teldetro.aresx.core.helper.AresXRxEventHandler
          // Builds its own FirebaseLogger through firebaseLogger(), separate from the one case 17
          // receives.
          return (T) AresXModule_ProvideAresRxEventHandlerFactory.provideAresRxEventHandler(singletonCImpl.firebaseLogger());

          case 15: // com.teldetro.aresx.splash.AresXSplashManager
          // Uses the NetworkModule Gson from case 16, not the GsonModule one from case 27.
          return (T) SplashManagerModule_ProvideSplashManagerModuleFactory.provideSplashManagerModule(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideSplashManagerParamsProvider.get());

          case 16: // com.google.gson.Gson
          return (T) NetworkModule_ProvideGsonFactory.provideGson(singletonCImpl.networkModule);

          case 17: // com.teldetro.aresx.splash.SplashManagerParams
          // Takes the use case params, localization, utils and a fresh logger; since this case is
          // cached, the logger it gets lives as long as the root.
          return (T) SplashManagerModule_ProvideSplashManagerParamsFactory.provideSplashManagerParams(singletonCImpl.provideSplashManagerUseCaseParamsProvider.get(), singletonCImpl.provideAresXLocalizationProvider.get(), singletonCImpl.provideAresXUtilsProvider.get(), singletonCImpl.firebaseLogger());

          case 18: // com.teldetro.aresx.splash.SplashManagerUseCaseParams
          // The three use cases are created here, each with the cached NetworkRepository and the
          // IO dispatcher.
          return (T) SplashManagerModule_ProvideSplashManagerUseCaseParamsFactory.provideSplashManagerUseCaseParams(singletonCImpl.registerUseCase(), singletonCImpl.initUseCase(), singletonCImpl.referralsUseCase());

          case 19: // com.lanberex.findnow.core.PaywallFactory
          // The factory wraps the cached PaywallClient from case 20, so every reader of the
          // factory sees the same client.
          return (T) new PaywallFactory(singletonCImpl.paywallClientProvider.get());

          case 20: // com.lanberex.findnow.core.PaywallClient
          return (T) new PaywallClient();

          case 21: // com.lanberex.findnow.data.network.FindNowApi
          // Reads the cached application Retrofit; the first request here builds cases 22, 23, 24,
          // 25, 26 and 27 in turn.
          return (T) AppNetworkModule_ProvideApiFactory.provideApi(singletonCImpl.provideRetrofitProvider.get());

          case 22: // retrofit2.Retrofit
          // Combines the application client from case 23 with the GsonModule Gson from case 27.
          return (T) AppNetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider2.get());

          case 23: // okhttp3.OkHttpClient
          // Three interceptors, all cached: response header, authentication header and logging,
          // passed in that order.
          return (T) AppNetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideResponseHeaderInterceptorProvider2.get(), singletonCImpl.provideAuthenticationHeaderInterceptorProvider.get(), singletonCImpl.provideLoggingInterceptorProvider.get());

          case 24: // okhttp3.Interceptor
          // Unlike the library response header interceptor, this one also takes the application
          // Context along with utils.
          return (T) AppNetworkModule_ProvideResponseHeaderInterceptorFactory.provideResponseHeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAresXUtilsProvider.get());

          case 25: // okhttp3.Interceptor
          return (T) AppNetworkModule_ProvideAuthenticationHeaderInterceptorFactory.provideAuthenticationHeaderInterceptor(singletonCImpl.provideAresXUtilsProvider.get());

          case 26: // okhttp3.Interceptor
          return (T) AppNetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 27: // com.google.gson.Gson
          // Second Gson in the graph, distinct from case 16 because it comes from a different
          // module.
          return (T) GsonModule_ProvideGsonFactory.provideGson();

          // Any id outside 0 to 27 fails with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component: hands out activity builders and one cached
   * ActivityRetainedLifecycle; activities built from it share this parent.
   */
  private static final class ActivityRetainedCImpl extends FindNowApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck, so each retained component has exactly one lifecycle object no
      // matter how many times it is requested.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Repeated calls return the same lifecycle, computed on the first call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Only id 0 is defined; it obtains the lifecycle through a static factory call with no
       * arguments.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id fails with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
