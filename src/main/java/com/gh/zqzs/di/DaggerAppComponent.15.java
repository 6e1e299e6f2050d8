package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.dependency.DebuggableModule;
import com.gh.zqzs.di.module.BankuaiListFragmentModule;
import com.gh.zqzs.di.module.BankuaiListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BankuaiListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MainActivityModule;
import com.gh.zqzs.di.module.MainGameFragmentModule;
import com.gh.zqzs.di.module.MainGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MainGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MeFragmentModule;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelectedGameListFragmentModule;
import com.gh.zqzs.di.module.SelectedGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SelectedGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent;
import com.gh.zqzs.di.provider.MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.game.MainGameFragment;
import com.gh.zqzs.view.game.MainGameFragment_MembersInjector;
import com.gh.zqzs.view.game.MainGameViewModel;
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment;
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment_MembersInjector;
import com.gh.zqzs.view.game.bankuai.BankuaiListViewModel;
import com.gh.zqzs.view.game.selected.SelectedGameListFragment;
import com.gh.zqzs.view.game.selected.SelectedGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.selected.SelectedGameListViewModel;
import com.gh.zqzs.view.me.MeFragment;
import com.gh.zqzs.view.rebate.RebatePlanListFragment;
import com.gh.zqzs.view.rebate.RebatePlanListFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebatePlanListViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the application-wide component. Activity subcomponent factories, the executor and the
 * API service are held as providers. Nested fragment subcomponents reach them through
 * DaggerAppComponent.this, so they depend on this instance outliving them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory>
      ghostActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;
  private Provider<AppExecutor> appExecutorProvider;
  private Provider<ApiService> apiServiceProvider;
  /**
   * This is the Application passed to the Builder. It is final and checked for null before
   * construction, and it is handed to every fragment view model.
   */
  private final Application application;

  private final class MainActivitySubcomponentFactory
      implements ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivity$MainActivitySubcomponent create(
        MainActivity activity) {
      // A null activity is rejected here, so the subcomponent is only ever built for a real
      // MainActivity.
      Preconditions.checkNotNull(activity);
      // Each activity subcomponent gets its own MainActivityModule instance. Fragment
      // subcomponents created through it share that module's scope only, not another activity's.
      return new MainActivitySubcomponentImpl(new MainActivityModule(), activity);
    }
  }

  /**
   * Activity-level subcomponent for MainActivity. It owns the fragment subcomponent factories for
   * the screens hosted by that activity.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityModule_ContributeMainActivity$MainActivitySubcomponent {
    private Provider<MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent.Factory>
        mainGameFragmentSubcomponentFactoryProvider;
    private Provider<SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent.Factory>
        selectedGameListFragmentSubcomponentFactoryProvider;
    private Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory>
        rebatePlanListFragmentSubcomponentFactoryProvider;
    private Provider<RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory>
        rankGameListFragmentSubcomponentFactoryProvider;
    private final MainActivityModule mainActivityModule;

    private final class MainGameFragmentSubcomponentFactory
        implements MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent.Factory {
      @Override
      public MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent create(
          MainGameFragment fragment) {
        // A null fragment is rejected here, before any module or view model is created.
        Preconditions.checkNotNull(fragment);
        // Each fragment subcomponent receives a new module instance, so no module state is shared
        // between fragments.
        return new MainGameFragmentSubcomponentImpl(new MainGameFragmentModule(), fragment);
      }
    }

    /**
     * Per-fragment subcomponent. It keeps only the module, and it resolves application-level
     * dependencies from the enclosing component on demand.
     */
    private final class MainGameFragmentSubcomponentImpl
        implements MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent {
      private final MainGameFragmentModule mainGameFragmentModule;

      private MainGameFragmentSubcomponentImpl(MainGameFragmentModule mainGameFragmentModule,
          MainGameFragment fragment) {
        this.mainGameFragmentModule = mainGameFragmentModule;
      }

      private MainGameViewModel provideViewModel() {
        // A new view model is built on every call, with the ApiService and AppExecutor taken from
        // the component's providers at that moment. Nothing here caches it, so each inject call
        // yields a fresh instance.
        return MainGameFragmentModule_ProvideViewModelFactory.provideViewModel(
            mainGameFragmentModule,
            DaggerAppComponent.this.application,
            DaggerAppComponent.this.apiServiceProvider.get(),
            DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<MainGameViewModel> provideViewModelFactory() {
        // The view model is created before the factory and passed in by value. The factory
        // therefore wraps one fixed instance per injection instead of building view models lazily.
        return MainGameFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
            mainGameFragmentModule, provideViewModel());
      }

      @Override
      public void inject(MainGameFragment fragment) {
        injectMainGameFragment(fragment);
      }

      private MainGameFragment injectMainGameFragment(MainGameFragment instance) {
        // Injection only sets the view model factory. Any other field the fragment expects must be
        // set elsewhere.
        MainGameFragment_MembersInjector.injectFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

    private final class SelectedGameListFragmentSubcomponentFactory
        implements SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent.Factory {
      @Override
      public SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent create(
          SelectedGameListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectedGameListFragmentSubcomponentImpl(
            new SelectedGameListFragmentModule(), fragment);
      }
    }

    private final class SelectedGameListFragmentSubcomponentImpl
        implements SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent {
      private final SelectedGameListFragmentModule selectedGameListFragmentModule;

      private SelectedGameListFragmentSubcomponentImpl(
          SelectedGameListFragmentModule selectedGameListFragmentModule,
          SelectedGameListFragment fragment) {
        this.selectedGameListFragmentModule = selectedGameListFragmentModule;
      }

      private SelectedGameListViewModel provideViewModel() {
        // Same pattern as the main game view model: this builds a new instance per call from the
        // shared application, API service and executor.
        return SelectedGameListFragmentModule_ProvideViewModelFactory.provideViewModel(
            selectedGameListFragmentModule,
            DaggerAppComponent.this.application,
            DaggerAppComponent.this.apiServiceProvider.get(),
            DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<SelectedGameListViewModel> provideViewModelFactory() {
        // The factory is tied to the single view model created just above it.
        return SelectedGameListFragmentModule_ProvideViewModelFactoryFactory
            .provideViewModelFactory(selectedGameListFragmentModule, provideViewModel());
      }

      @Override
      public void inject(SelectedGameListFragment fragment) {
        injectSelectedGameListFragment(fragment);
      }

      private SelectedGameListFragment injectSelectedGameListFragment(
          SelectedGameListFragment instance) {
        // Only the view model factory field is injected into the fragment.
        SelectedGameListFragment_MembersInjector.injectFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

    private final class RebatePlanListFragmentSubcomponentFactory
        implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory {
      @Override
      public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent create(
          RebatePlanListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RebatePlanListFragmentSubcomponentImpl(
            new RebatePlanListFragmentModule(), fragment);
      }
    }

    private final class RebatePlanListFragmentSubcomponentImpl
        implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent {
      private final RebatePlanListFragmentModule rebatePlanListFragmentModule;

      private RebatePlanListFragmentSubcomponentImpl(
          RebatePlanListFragmentModule rebatePlanListFragmentModule,
          RebatePlanListFragment fragment) {
        this.rebatePlanListFragmentModule = rebatePlanListFragmentModule;
      }

      private RebatePlanListViewModel provideViewModel() {
        // This builds a new rebate plan view model per call from the shared application-level
        // dependencies.
        return RebatePlanListFragmentModule_ProvideViewModelFactory.provideViewModel(
            rebatePlanListFragmentModule,
            DaggerAppComponent.this.application,
            DaggerAppComponent.this.apiServiceProvider.get(),
            DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<RebatePlanListViewModel> provideViewModelFactory() {
        // The factory wraps the one view model instance created for this injection.
        return RebatePlanListFragmentModule_ProvideViewModelFactoryFactory
            .provideViewModelFactory(rebatePlanListFragmentModule, provideViewModel());
      }

      @Override
      public void inject(RebatePlanListFragment fragment) {
        injectRebatePlanListFragment(fragment);
      }

      private RebatePlanListFragment injectRebatePlanListFragment(RebatePlanListFragment instance) {
        // Only the view model factory field is injected into the fragment.
        RebatePlanListFragment_MembersInjector.injectFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

    private final class BankuaiListFragmentSubcomponentFactory
        implements BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory {
      @Override
      public BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent create(
          BankuaiListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BankuaiListFragmentSubcomponentImpl(new BankuaiListFragmentModule(), fragment);
      }
    }

    private final class BankuaiListFragmentSubcomponentImpl
        implements BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent {
      private final BankuaiListFragmentModule bankuaiListFragmentModule;

      private BankuaiListFragmentSubcomponentImpl(BankuaiListFragmentModule bankuaiListFragmentModule,
          BankuaiListFragment fragment) {
        this.bankuaiListFragmentModule = bankuaiListFragmentModule;
      }

      private BankuaiListViewModel provideViewModel() {
        // This builds a new list view model per call from the shared application-level
        // dependencies.
        return BankuaiListFragmentModule_ProvideViewModelFactory.provideViewModel(
            bankuaiListFragmentModule,
            DaggerAppComponent.this.application,
            DaggerAppComponent.this.apiServiceProvider.get(),
            DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<BankuaiListViewModel> provideViewModelFactory() {
        // The factory wraps the one view model instance created for this injection.
        return BankuaiListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
            bankuaiListFragmentModule, provideViewModel());
      }

      @Override
      public void inject(BankuaiListFragment fragment) {
        injectBankuaiListFragment(fragment);
      }

      private BankuaiListFragment injectBankuaiListFragment(BankuaiListFragment instance) {
        // Only the view model factory field is injected into the fragment.
        BankuaiListFragment_MembersInjector.injectFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

    private final class MeFragmentSubcomponentFactory
        implements MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent.Factory {
      @Override
      public MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent create(MeFragment fragment) {
        // A null fragment is rejected before the subcomponent and its MeFragmentModule are
        // created.
        Preconditions.checkNotNull(fragment);
        return new MeFragmentSubcomponentImpl(new MeFragmentModule(), fragment);
      }
    }
  }

  /**
   * Builder for the root component. The Application is its only required input, and build()
   * enforces that.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // This fails fast with an exception when application() or setApplication() was never called.
      // The component constructor can then rely on a non-null Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The DebuggableModule and AppModule instances are created fresh on each build. Each
      // component gets its own module objects, and callers cannot supply them.
      return new DaggerAppComponent(new DebuggableModule(), new AppModule(), application);
    }

    @Override
    public AppComponent.Builder setApplication(Application application) {
      // This delegates to application() so the null check applies on both entry points. It returns
      // this interface-typed builder for chaining.
      application(application);
      return this;
    }

    public DaggerAppComponent.Builder application(Application application) {
      // A null Application is rejected at set time rather than later at build().
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }
}
