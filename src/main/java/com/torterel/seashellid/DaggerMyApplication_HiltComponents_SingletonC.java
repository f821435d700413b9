/*
 * Builds the app's object graph and gives each data and network helper a single instance per
 * graph. SingletonCImpl holds the providers, and every lower component (activity-retained,
 * activity, fragment, view model) keeps a reference to that same SingletonCImpl and reads its
 * providers, so MainActivity, BottomBarFragment and the view models share one database,
 * repository, preferences store, ad helper, remote helper and API stack. Building the graph
 * creates no objects. Each singleton is made on the first get() of its provider, and making it
 * first makes its dependencies: the first repository request opens the database. Fragment
 * components also hold their activity component, which supplies the view-model factory.
 */
package com.torterel.seashellid;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.stampid.data.remote.api.ApiService;
import com.torterel.seashellid.data.datastore.UserPreferences;
import com.torterel.seashellid.data.firebase.RemoteHelper;
import com.torterel.seashellid.data.local.database.AppDatabase;
import com.torterel.seashellid.data.remote.api.ApiHelper;
import com.torterel.seashellid.data.repository.AppRepository;
import com.torterel.seashellid.di.DataModule_ProvideAdHelperFactory;
import com.torterel.seashellid.di.DataModule_ProvideAppRepositoryFactory;
import com.torterel.seashellid.di.DataModule_ProvideAppdatabaseFactory;
import com.torterel.seashellid.di.DataModule_ProvideRemoteHelperFactory;
import com.torterel.seashellid.di.DataModule_ProvideUserPreferencesFactory;
import com.torterel.seashellid.di.NetworkModule_ProvideApiHelperFactory;
import com.torterel.seashellid.di.NetworkModule_ProvideApiServiceFactory;
import com.torterel.seashellid.di.NetworkModule_ProvideBaseURLFactory;
import com.torterel.seashellid.di.NetworkModule_ProvideInteriorRetrofitFactory;
import com.torterel.seashellid.ui.article.ArticleViewModel_Factory;
import com.torterel.seashellid.ui.article.ArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torterel.seashellid.ui.bestmatch.BestMatchesFragment;
import com.torterel.seashellid.ui.bestmatch.BestMatchesFragment_GeneratedInjector;
import com.torterel.seashellid.ui.collection.CollectionViewModel_Factory;
import com.torterel.seashellid.ui.collection.CollectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torterel.seashellid.ui.home.BottomBarFragment;
import com.torterel.seashellid.ui.home.BottomBarFragment_GeneratedInjector;
import com.torterel.seashellid.ui.home.BottomBarFragment_MembersInjector;
import com.torterel.seashellid.ui.home.HomeFragment;
import com.torterel.seashellid.ui.home.HomeFragment_GeneratedInjector;
import com.torterel.seashellid.ui.iap.IapFragment;
import com.torterel.seashellid.ui.iap.IapFragment_GeneratedInjector;
import com.torterel.seashellid.ui.iap.PaywallViewModel_Factory;
import com.torterel.seashellid.ui.iap.PaywallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torterel.seashellid.ui.iap2.Iap2Fragment;
import com.torterel.seashellid.ui.iap2.Iap2Fragment_GeneratedInjector;
import com.torterel.seashellid.ui.loading.IdentifyViewModel_Factory;
import com.torterel.seashellid.ui.loading.IdentifyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torterel.seashellid.ui.loading.LoadingFragment;
import com.torterel.seashellid.ui.loading.LoadingFragment_GeneratedInjector;
import com.torterel.seashellid.ui.onboard.OnboardFragment;
import com.torterel.seashellid.ui.onboard.OnboardFragment_GeneratedInjector;
import com.torterel.seashellid.ui.recent.RecentFragment;
import com.torterel.seashellid.ui.recent.RecentFragment_GeneratedInjector;
import com.torterel.seashellid.ui.setting.settingFragment;
import com.torterel.seashellid.ui.setting.settingFragment_GeneratedInjector;
import com.torterel.seashellid.utils.ads.AdHelper;
import com.torterel.seashellid.utils.ads.AdSharedViewModel_Factory;
import com.torterel.seashellid.utils.ads.AdSharedViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Hilt component tree of MyApplication, written by hand in the form Dagger generates (no
 * annotation processor runs here). Singletons come from the DataModule and NetworkModule factories,
 * each wrapped in DoubleCheck; the entry points each level implements are the ones hilt-android's
 * managers and Hilt_* classes look up: the app builds the activity-retained component, that one the
 * activity component, which injects MainActivity and builds fragment components; view models come
 * from their *_Factory classes under the keys of their *_HiltModules.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Hilt_MyApplication calls this. Each call returns a new builder, so each build() gives a
   * separate graph with its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails here with NullPointerException, not later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public GeneratedComponent build() {
      // If applicationContextModule was never set, this throws IllegalStateException naming
      // ApplicationContextModule, because every Context-taking singleton needs it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * The root of the tree. It injects the application and hands Hilt's retained-component manager
   * the builder for the next level down.
   */
  private static final class SingletonCImpl implements GeneratedComponent,
      MyApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * This provider is not wrapped in DoubleCheck. It hands back the context the module was built
     * with, which Hilt_MyApplication sets to the application itself.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppDatabase> provideAppdatabaseProvider;

    private final Provider<AppRepository> provideAppRepositoryProvider;

    private final Provider<UserPreferences> provideUserPreferencesProvider;

    private final Provider<AdHelper> provideAdHelperProvider;

    private final Provider<RemoteHelper> provideRemoteHelperProvider;

    /**
     * The API stack forms a chain: the base URL feeds Retrofit, Retrofit feeds ApiService, and
     * ApiService feeds ApiHelper.
     */
    private final Provider<Retrofit> provideInteriorRetrofitProvider;

    private final Provider<ApiService> provideApiServiceProvider;

    private final Provider<ApiHelper> provideApiHelperProvider;

    /**
     * The assignments follow the dependencies, because a provider can only be passed on once its
     * final field is assigned. For example, the repository line must stay below the database line,
     * or the constructor would not compile.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      // DoubleCheck runs the wrapped factory on the first get() and returns that same object on
      // every later get() from any thread.
      this.provideAppdatabaseProvider = DoubleCheck.provider(DataModule_ProvideAppdatabaseFactory.create(contextProvider));
      this.provideAppRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAppRepositoryFactory.create(provideAppdatabaseProvider));
      this.provideUserPreferencesProvider = DoubleCheck.provider(DataModule_ProvideUserPreferencesFactory.create(contextProvider));
      this.provideAdHelperProvider = DoubleCheck.provider(DataModule_ProvideAdHelperFactory.create(contextProvider));
      // The RemoteHelper factory takes no inputs, so it does not depend on the context.
      this.provideRemoteHelperProvider = DoubleCheck.provider(DataModule_ProvideRemoteHelperFactory.create());
      // The base-URL factory is passed in unwrapped, and only the Retrofit provider caches.
      // Retrofit is therefore built once, with the URL that is read at that moment.
      this.provideInteriorRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideInteriorRetrofitFactory.create(NetworkModule_ProvideBaseURLFactory.create()));
      this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(provideInteriorRetrofitProvider));
      // The first ApiHelper get() builds Retrofit, then ApiService, then ApiHelper. Every later
      // get() returns the cached ApiHelper.
      this.provideApiHelperProvider = DoubleCheck.provider(NetworkModule_ProvideApiHelperFactory.create(provideApiServiceProvider));
    }

    /**
     * MyApplication has no injected members, so this is empty, but
     * Hilt_MyApplication.hiltInternalInject still calls it once.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder, and every builder shares this one graph.
      return new ActivityRetainedCBuilder(this);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // The holder is null-checked and then dropped, because no binding in the retained component
      // reads it.
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build makes a new retained component with its own lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityRetainedCImpl implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonCImpl singletonCImpl;

    /**
     * The DoubleCheck is per instance, so each retained component owns exactly one
     * ActivityRetainedLifecycle, which getActivityRetainedLifecycle returns.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity is only null-checked and is not kept, because ActivityCImpl needs nothing but
      // the singleton graph.
      return new ActivityComponentBuilder() {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public ActivityComponent build() {
          // Activity components receive the singleton graph directly. They never reference this
          // retained component.
          return new ActivityCImpl(singletonCImpl);
        }
      };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
      MainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Each get() returns the shared singleton. Here the repository's first get() also creates
      // AppDatabase, unless something has already done so.
      MainActivity_MembersInjector.injectRemoteHelper(mainActivity, singletonCImpl.provideRemoteHelperProvider.get());
      MainActivity_MembersInjector.injectUserPreferences(mainActivity, singletonCImpl.provideUserPreferencesProvider.get());
      MainActivity_MembersInjector.injectRepo(mainActivity, singletonCImpl.provideAppRepositoryProvider.get());
    }

    /**
     * The five keys name the view models Hilt is allowed to create. They must match the keys in
     * ViewModelCImpl.getHiltViewModelMap, because the factory checks this set before it looks a
     * view model up in that map.
     */
    Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(5)
          .add(ArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(CollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(PaywallViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(IdentifyViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(AdSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a fresh key set and ViewModelCBuilder, and both lead back to the same
      // singleton providers.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // ActivityCImpl.this is the enclosing activity component. The fragment component needs
          // it to delegate view-model creation.
          return new FragmentCImpl(singletonCImpl, ActivityCImpl.this);
        }
      };
    }
  }

  /**
   * One instance covers all nine fragment injectors, and a new instance is made for each fragment
   * component build.
   */
  private static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint, OnboardFragment_GeneratedInjector,
      IapFragment_GeneratedInjector, Iap2Fragment_GeneratedInjector,
      RecentFragment_GeneratedInjector, settingFragment_GeneratedInjector,
      BottomBarFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
      LoadingFragment_GeneratedInjector, BestMatchesFragment_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating here means fragments get the same key set and view-model wiring as their
      // activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectBottomBarFragment(BottomBarFragment bottomBarFragment) {
      // The AdHelper injected here is the same singleton that AdSharedViewModel receives.
      BottomBarFragment_MembersInjector.injectAdHelper(bottomBarFragment, singletonCImpl.provideAdHelperProvider.get());
    }

    // The fragments below have no @Inject fields; Hilt still calls their injectors.
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectOnboardFragment(OnboardFragment onboardFragment) {
    }

    @Override
    public void injectLoadingFragment(LoadingFragment loadingFragment) {
    }

    @Override
    public void injectBestMatchesFragment(BestMatchesFragment bestMatchesFragment) {
    }

    @Override
    public void injectIapFragment(IapFragment iapFragment) {
    }

    @Override
    public void injectIap2Fragment(Iap2Fragment iap2Fragment) {
    }

    @Override
    public void injectRecentFragment(RecentFragment recentFragment) {
    }

    @Override
    public void injectsettingFragment(settingFragment settingfragment) {
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is only null-checked and is not passed on. No view-model factory in
      // ViewModelCImpl takes a SavedStateHandle.
      Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The lifecycle is also only null-checked and then dropped.
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each build gives a new component over the same singleton graph.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each *_Factory is a Provider of its own view-model type, so a raw cast is needed to store it
     * in a Map<String, Provider<ViewModel>>.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      SingletonCImpl s = singletonCImpl;
      // The map is rebuilt on every call, and each factory's get() makes a new view model filled
      // from the singleton providers. For example, IdentifyViewModel gets ApiHelper, AppRepository
      // and UserPreferences, and ArticleViewModel gets nothing.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5)
          .put(ArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) ArticleViewModel_Factory.create())
          .put(CollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) CollectionViewModel_Factory.create(s.provideAppRepositoryProvider))
          .put(PaywallViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) PaywallViewModel_Factory.create(s.provideUserPreferencesProvider))
          .put(IdentifyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) IdentifyViewModel_Factory.create(s.provideApiHelperProvider, s.provideAppRepositoryProvider, s.provideUserPreferencesProvider))
          .put(AdSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) AdSharedViewModel_Factory.create(s.provideAdHelperProvider, s.provideUserPreferencesProvider))
          .build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so this map is empty.
      return Collections.emptyMap();
    }
  }
}
