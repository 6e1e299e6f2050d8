package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.di.module.ClassifyGameListFragmentModule;
import com.gh.zqzs.di.module.ClassifyGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ClassifyGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.LoginFragmentModule;
import com.gh.zqzs.di.module.LoginFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.LoginFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.NewGameListFragmentModule;
import com.gh.zqzs.di.module.NewGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.NewGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RankGameFragmentModule;
import com.gh.zqzs.di.module.RankGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RankGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RankGameListFragmentModule;
import com.gh.zqzs.di.module.RankGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RankGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RebateFragmentModule;
import com.gh.zqzs.di.module.RebateListFragmentModule;
import com.gh.zqzs.di.module.RebateListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RebateListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent;
import com.gh.zqzs.di.provider.MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent;
import com.gh.zqzs.view.game.classify.ClassifyGameListFragment;
import com.gh.zqzs.view.game.classify.ClassifyGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.classify.ClassifyGameListViewModel;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment_MembersInjector;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;
import com.gh.zqzs.view.game.gamedetail.RankGameViewModel;
import com.gh.zqzs.view.game.newgame.NewGameListFragment;
import com.gh.zqzs.view.game.newgame.NewGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.newgame.NewGameListViewModel;
import com.gh.zqzs.view.game.rank.RankGameFragment;
import com.gh.zqzs.view.game.rank.RankGameFragment_MembersInjector;
import com.gh.zqzs.view.game.rank.RankGameListFragment;
import com.gh.zqzs.view.game.rank.RankGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.rank.RankGameListViewModel;
import com.gh.zqzs.view.me.LoginFragment;
import com.gh.zqzs.view.me.LoginFragment_MembersInjector;
import com.gh.zqzs.view.me.LoginViewModel;
import com.gh.zqzs.view.rebate.RebateFragment;
import com.gh.zqzs.view.rebate.RebateListFragment;
import com.gh.zqzs.view.rebate.RebateListFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebateListViewModel;
import com.gh.zqzs.view.rebate.RebatePlanListFragment;
import com.gh.zqzs.view.rebate.RebatePlanListFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebatePlanListViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The Application instance is read by every fragment subcomponent when building its view model.
   */
  private final Application application;

  private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent.Factory> downloadActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotConfigLimitActivity$NotConfigLimitActivitySubcomponent.Factory> notConfigLimitActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSingleInstanceActivity$SingleTaskActivitySubcomponent.Factory> singleTaskActivitySubcomponentFactoryProvider;

  /**
   * AppExecutor is shared by all fragment scopes and read through get() on each view model build.
   */
  private Provider<AppExecutor> appExecutorProvider;

  /**
   * ApiService is shared by all fragment scopes and read through get() on each view model build.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * The data binding component provider is read only by the GameDetailFragment injector.
   */
  private Provider<CompositeDataBindingComponent> compositeDataBindingComponentProvider;

  /**
   * This is the activity-level scope for the main screen. It holds one factory provider per
   * fragment subcomponent that the screen can host.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity$MainActivitySubcomponent {
    private Provider<MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent.Factory> mainGameFragmentSubcomponentFactoryProvider;

    private Provider<SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent.Factory> selectedGameListFragmentSubcomponentFactoryProvider;

    private Provider<BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory> bankuaiListFragmentSubcomponentFactoryProvider;

    private Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory> rebatePlanListFragmentSubcomponentFactoryProvider;

    private Provider<MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent.Factory> meFragmentSubcomponentFactoryProvider;

    private Provider<MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent.Factory> mainScoreFragmentSubcomponentFactoryProvider;

  }

  private final class GhostActivitySubcomponentFactory implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent create(GhostActivity activity) {
      // The activity is passed to Preconditions.b before the subcomponent is built around it.
      Preconditions.b(activity);
      // Each call returns a new subcomponent, so nothing created inside it outlives that one
      // activity instance.
      return new GhostActivitySubcomponentImpl(activity);
    }

  }

  /**
   * This is the activity-level scope for GhostActivity. The fragment subcomponents nested here
   * reach the component-wide application, ApiService, AppExecutor and data binding providers
   * through DaggerAppComponent.this.
   */
  private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
    private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory> newGameListFragmentSubcomponentFactoryProvider;

    private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory> classifyGameListFragmentSubcomponentFactoryProvider;

    private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactoryProvider;

    private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory> gameDetailFragmentSubcomponentFactoryProvider;

    private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory> rebateFragmentSubcomponentFactoryProvider;

    private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory> findPasswordFirstFragmentSubcomponentFactoryProvider;

    private Provider<FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent.Factory> findPasswordSecondFragmentSubcomponentFactoryProvider;

    /**
     * This builds the subcomponent that injects NewGameListFragment. It creates one per fragment
     * passed in.
     */
    private final class NewGameListFragmentSubcomponentFactory implements NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory {
      @Override
      public NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent create(NewGameListFragment fragment) {
        // The fragment is passed to Preconditions.b before any module is created for it.
        Preconditions.b(fragment);
        // A new NewGameListFragmentModule is created for every subcomponent, so any state a module
        // instance holds is never shared between two fragments.
        return new NewGameListFragmentSubcomponentImpl(new NewGameListFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one NewGameListFragment. It owns its own module and draws shared services from
     * the outer component.
     */
    private final class NewGameListFragmentSubcomponentImpl implements NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent {
      private final NewGameListFragmentModule newGameListFragmentModule;

      /**
       * The fragment argument is accepted but not kept. Only the module is stored, and nothing
       * below reads the fragment itself.
       */
      private NewGameListFragmentSubcomponentImpl(NewGameListFragmentModule newGameListFragmentModuleParam, NewGameListFragment newGameListFragment) {
        this.newGameListFragmentModule = newGameListFragmentModuleParam;
      }

      private NewGameListViewModel provideNewGameListViewModel() {
        // A fresh view model is built on every call, so each inject gets its own instance instead
        // of one cached by this subcomponent. The application, ApiService and AppExecutor come
        // from the enclosing component, and get() is called again on each use.
        return NewGameListFragmentModule_ProvideViewModelFactory.provideViewModel(newGameListFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<NewGameListViewModel> newGameListViewModelViewModelProviderFactory(
          ) {
        // The view model is built first and handed to the factory. The factory therefore wraps
        // exactly one instance, and each call to this method yields a new factory around a new
        // view model.
        return NewGameListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(newGameListFragmentModule, provideNewGameListViewModel());
      }

      /**
       * This sets the view model factory on the given instance and returns that same instance. It
       * does not create a fragment.
       */
      private NewGameListFragment injectNewGameListFragment(NewGameListFragment instance) {
        NewGameListFragment_MembersInjector.injectViewModelFactory(instance, newGameListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(NewGameListFragment fragment) {
        // Delegates to the private injector, which sets the fragment's view model factory.
        injectNewGameListFragment(fragment);
      }

    }

    private final class ClassifyGameListFragmentSubcomponentFactory implements ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory {
      @Override
      public ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent create(ClassifyGameListFragment fragment) {
        Preconditions.b(fragment);
        // Each ClassifyGameListFragment gets its own ClassifyGameListFragmentModule instance.
        return new ClassifyGameListFragmentSubcomponentImpl(new ClassifyGameListFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one ClassifyGameListFragment. It follows the same pattern as the other list
     * fragments, but the module methods are named provideClassifyGameListViewModel and
     * provideClassifyGameListViewModelFactory.
     */
    private final class ClassifyGameListFragmentSubcomponentImpl implements ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent {
      private final ClassifyGameListFragmentModule classifyGameListFragmentModule;

      private ClassifyGameListFragmentSubcomponentImpl(ClassifyGameListFragmentModule classifyGameListFragmentModuleParam, ClassifyGameListFragment classifyGameListFragment) {
        this.classifyGameListFragmentModule = classifyGameListFragmentModuleParam;
      }

      private ClassifyGameListViewModel provideClassifyGameListViewModel() {
        // A new view model is built per call, using the shared application, ApiService and
        // AppExecutor.
        return ClassifyGameListFragmentModule_ProvideViewModelFactory.provideClassifyGameListViewModel(classifyGameListFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<ClassifyGameListViewModel> classifyGameListViewModelViewModelProviderFactory(
          ) {
        // The factory wraps the view model created just before it, so each injection ends up with
        // a separate pair.
        return ClassifyGameListFragmentModule_ProvideViewModelFactoryFactory.provideClassifyGameListViewModelFactory(classifyGameListFragmentModule, provideClassifyGameListViewModel());
      }

      private ClassifyGameListFragment injectClassifyGameListFragment(
          ClassifyGameListFragment instance) {
        // Only the view model factory is injected into this fragment.
        ClassifyGameListFragment_MembersInjector.injectViewModelFactory(instance, classifyGameListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(ClassifyGameListFragment fragment) {
        injectClassifyGameListFragment(fragment);
      }

    }

    private final class RankGameFragmentSubcomponentFactory implements RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory {
      @Override
      public RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent create(RankGameFragment fragment) {
        Preconditions.b(fragment);
        // Each RankGameFragment gets its own RankGameFragmentModule instance.
        return new RankGameFragmentSubcomponentImpl(new RankGameFragmentModule(), fragment);
      }

    }

    private final class RankGameListFragmentSubcomponentFactory implements RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory {
      @Override
      public RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent create(RankGameListFragment fragment) {
        Preconditions.b(fragment);
        // Each RankGameListFragment gets its own RankGameListFragmentModule instance.
        return new RankGameListFragmentSubcomponentImpl(new RankGameListFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one RankGameFragment. It builds a RankGameViewModel from the
     * com.gh.zqzs.view.game.gamedetail package, not from the rank package.
     */
    private final class RankGameFragmentSubcomponentImpl implements RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent {
      private final RankGameFragmentModule rankGameFragmentModule;

      private RankGameFragmentSubcomponentImpl(RankGameFragmentModule rankGameFragmentModuleParam, RankGameFragment rankGameFragment) {
        this.rankGameFragmentModule = rankGameFragmentModuleParam;
      }

      private RankGameViewModel provideRankGameViewModel() {
        // A fresh RankGameViewModel is built per call from the shared services.
        return RankGameFragmentModule_ProvideViewModelFactory.provideViewModel(rankGameFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<RankGameViewModel> rankGameViewModelViewModelProviderFactory(
          ) {
        // The factory wraps the instance from provideRankGameViewModel, so every injection builds
        // a new pair.
        return RankGameFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(rankGameFragmentModule, provideRankGameViewModel());
      }

      private RankGameFragment injectRankGameFragment(RankGameFragment instance) {
        RankGameFragment_MembersInjector.injectViewModelFactory(instance, rankGameViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(RankGameFragment fragment) {
        injectRankGameFragment(fragment);
      }

    }

    /**
     * The scope for one RankGameListFragment. Its view model and factory are built the same way as
     * in the other list fragments.
     */
    private final class RankGameListFragmentSubcomponentImpl implements RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent {
      private final RankGameListFragmentModule rankGameListFragmentModule;

      private RankGameListFragmentSubcomponentImpl(RankGameListFragmentModule rankGameListFragmentModuleParam, RankGameListFragment rankGameListFragment) {
        this.rankGameListFragmentModule = rankGameListFragmentModuleParam;
      }

      private RankGameListViewModel provideRankGameListViewModel() {
        // A fresh view model is built per call from the shared services.
        return RankGameListFragmentModule_ProvideViewModelFactory.provideViewModel(rankGameListFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<RankGameListViewModel> rankGameListViewModelViewModelProviderFactory(
          ) {
        // A new factory is built around the view model created just above.
        return RankGameListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(rankGameListFragmentModule, provideRankGameListViewModel());
      }

      private RankGameListFragment injectRankGameListFragment(RankGameListFragment instance) {
        RankGameListFragment_MembersInjector.injectViewModelFactory(instance, rankGameListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(RankGameListFragment fragment) {
        injectRankGameListFragment(fragment);
      }

    }

    private final class GameDetailFragmentSubcomponentFactory implements GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory {
      @Override
      public GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent create(GameDetailFragment fragment) {
        Preconditions.b(fragment);
        // Each GameDetailFragment gets its own GameDetailFragmentModule instance.
        return new GameDetailFragmentSubcomponentImpl(new GameDetailFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one GameDetailFragment. Unlike the others, it injects both a view model
     * factory and the data binding component.
     */
    private final class GameDetailFragmentSubcomponentImpl implements GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent {
      private final GameDetailFragmentModule gameDetailFragmentModule;

      private GameDetailFragmentSubcomponentImpl(GameDetailFragmentModule gameDetailFragmentModuleParam, GameDetailFragment gameDetailFragment) {
        this.gameDetailFragmentModule = gameDetailFragmentModuleParam;
      }

      private GameDetailViewModel provideGameDetailViewModel() {
        // A fresh GameDetailViewModel is built per call from the shared services.
        return GameDetailFragmentModule_ProvideViewModelFactory.provideGameDetailViewModel(gameDetailFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<GameDetailViewModel> gameDetailViewModelViewModelProviderFactory(
          ) {
        return GameDetailFragmentModule_ProvideViewModelFactoryFactory.provideGameDetailViewModelFactory(gameDetailFragmentModule, provideGameDetailViewModel());
      }

      private GameDetailFragment injectGameDetailFragment(GameDetailFragment instance) {
        // The view model factory is set before the data binding component. Both are assigned
        // during the same inject call.
        GameDetailFragment_MembersInjector.injectViewModelFactory(instance, gameDetailViewModelViewModelProviderFactory());
        // The data binding component comes from the application-level provider, not from this
        // subcomponent. This fragment is the only one here that receives a second injected member,
        // so it must expose both injection points.
        GameDetailFragment_MembersInjector.injectDataBindingComponent(instance, DaggerAppComponent.this.compositeDataBindingComponentProvider.get());
        return instance;
      }

      @Override
      public void inject(GameDetailFragment fragment) {
        injectGameDetailFragment(fragment);
      }

    }

    private final class LoginFragmentSubcomponentFactory implements LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent.Factory {
      @Override
      public LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent create(LoginFragment fragment) {
        Preconditions.b(fragment);
        // Each LoginFragment gets its own LoginFragmentModule instance.
        return new LoginFragmentSubcomponentImpl(new LoginFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one LoginFragment. It injects only the view model factory.
     */
    private final class LoginFragmentSubcomponentImpl implements LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent {
      private final LoginFragmentModule loginFragmentModule;

      private LoginFragmentSubcomponentImpl(LoginFragmentModule loginFragmentModuleParam, LoginFragment loginFragment) {
        this.loginFragmentModule = loginFragmentModuleParam;
      }

      private LoginViewModel provideLoginViewModel() {
        // A fresh LoginViewModel is built per call from the shared services.
        return LoginFragmentModule_ProvideViewModelFactory.provideViewModel(loginFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<LoginViewModel> loginViewModelViewModelProviderFactory(
          ) {
        return LoginFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(loginFragmentModule, provideLoginViewModel());
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectViewModelFactory(instance, loginViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

    }

    private final class RebateFragmentSubcomponentFactory implements RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory {
      @Override
      public RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent create(RebateFragment fragment) {
        Preconditions.b(fragment);
        // Each RebateFragment gets its own RebateFragmentModule instance.
        return new RebateFragmentSubcomponentImpl(new RebateFragmentModule(), fragment);
      }

    }

    private final class RebateListFragmentSubcomponentFactory implements RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent.Factory {
      @Override
      public RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent create(RebateListFragment fragment) {
        Preconditions.b(fragment);
        // Each RebateListFragment gets its own RebateListFragmentModule instance.
        return new RebateListFragmentSubcomponentImpl(new RebateListFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one RebateListFragment. It injects only the view model factory.
     */
    private final class RebateListFragmentSubcomponentImpl implements RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent {
      private final RebateListFragmentModule rebateListFragmentModule;

      private RebateListFragmentSubcomponentImpl(RebateListFragmentModule rebateListFragmentModuleParam, RebateListFragment rebateListFragment) {
        this.rebateListFragmentModule = rebateListFragmentModuleParam;
      }

      private RebateListViewModel provideRebateListViewModel() {
        // A fresh RebateListViewModel is built per call from the shared services.
        return RebateListFragmentModule_ProvideViewModelFactory.provideViewModel(rebateListFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<RebateListViewModel> rebateListViewModelViewModelProviderFactory(
          ) {
        return RebateListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(rebateListFragmentModule, provideRebateListViewModel());
      }

      private RebateListFragment injectRebateListFragment(RebateListFragment instance) {
        RebateListFragment_MembersInjector.injectViewModelFactory(instance, rebateListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(RebateListFragment fragment) {
        injectRebateListFragment(fragment);
      }

    }

    private final class RebatePlanListFragmentSubcomponentFactory implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory {
      @Override
      public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent create(RebatePlanListFragment fragment) {
        Preconditions.b(fragment);
        // Each RebatePlanListFragment gets its own RebatePlanListFragmentModule instance.
        return new RebatePlanListFragmentSubcomponentImpl(new RebatePlanListFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one RebatePlanListFragment. It injects only the view model factory.
     */
    private final class RebatePlanListFragmentSubcomponentImpl implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent {
      private final RebatePlanListFragmentModule rebatePlanListFragmentModule;

      private RebatePlanListFragmentSubcomponentImpl(RebatePlanListFragmentModule rebatePlanListFragmentModuleParam, RebatePlanListFragment rebatePlanListFragment) {
        this.rebatePlanListFragmentModule = rebatePlanListFragmentModuleParam;
      }

      private RebatePlanListViewModel provideRebatePlanListViewModel() {
        // A fresh RebatePlanListViewModel is built per call from the shared services.
        return RebatePlanListFragmentModule_ProvideViewModelFactory.provideViewModel(rebatePlanListFragmentModule, application, DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<RebatePlanListViewModel> rebatePlanListViewModelViewModelProviderFactory(
          ) {
        // A new factory is built around the view model created just above. Calling inject twice on
        // one fragment replaces its factory with a new one.
        return RebatePlanListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(rebatePlanListFragmentModule, provideRebatePlanListViewModel());
      }

      private RebatePlanListFragment injectRebatePlanListFragment(RebatePlanListFragment instance) {
        RebatePlanListFragment_MembersInjector.injectViewModelFactory(instance, rebatePlanListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(RebatePlanListFragment fragment) {
        injectRebatePlanListFragment(fragment);
      }

    }

  }
}
