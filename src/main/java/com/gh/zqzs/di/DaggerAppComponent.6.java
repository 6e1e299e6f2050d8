package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.common.view.GhostActivity_MembersInjector;
import com.gh.zqzs.di.module.EvreVoListFragmentModule;
import com.gh.zqzs.di.module.EvreVoListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.EvreVoListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FansListFragmentModule;
import com.gh.zqzs.di.module.FansListFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.FansListFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameIconWallListFragmentModule;
import com.gh.zqzs.di.module.GameIconWallListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameIconWallListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.HistoryVersionListFragmentModule;
import com.gh.zqzs.di.module.HistoryVersionListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.HistoryVersionListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SearchGameForBravimexFragmentModule;
import com.gh.zqzs.di.module.SearchGameForBravimexFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SearchGameForBravimexFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SocialCommentListFragmentModule;
import com.gh.zqzs.di.module.SocialCommentListFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.SocialCommentListFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.SocialPageFragmentModule;
import com.gh.zqzs.di.module.SocialPageFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SocialPageFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SocialPlayedGameListFragmentModule;
import com.gh.zqzs.di.module.SocialPlayedGameListFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.SocialPlayedGameListFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.provider.EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent;
import com.gh.zqzs.di.provider.HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent;
import com.gh.zqzs.di.provider.LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent;
import com.gh.zqzs.di.provider.SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent;
import com.gh.zqzs.di.provider.SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent;
import com.gh.zqzs.view.game.evreVo.EvreVoListFragment;
import com.gh.zqzs.view.game.evreVo.EvreVoListFragment_MembersInjector;
import com.gh.zqzs.view.game.evreVo.EvreVoListViewModel;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment_MembersInjector;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexViewModel;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListFragment;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListViewModel;
import com.gh.zqzs.view.game.topic.GameIconWallListFragment;
import com.gh.zqzs.view.game.topic.GameIconWallListFragment_MembersInjector;
import com.gh.zqzs.view.game.topic.GameIconWallListViewModel;
import com.gh.zqzs.view.me.personcenter.FansListFragment;
import com.gh.zqzs.view.me.personcenter.FansListFragment_MembersInjector;
import com.gh.zqzs.view.me.personcenter.FansListViewModel;
import com.gh.zqzs.view.me.personcenter.SocialCommentListFragment;
import com.gh.zqzs.view.me.personcenter.SocialCommentListFragment_MembersInjector;
import com.gh.zqzs.view.me.personcenter.SocialCommentListViewModel;
import com.gh.zqzs.view.me.personcenter.SocialPageFragment;
import com.gh.zqzs.view.me.personcenter.SocialPageFragment_MembersInjector;
import com.gh.zqzs.view.me.personcenter.SocialPageViewModel;
import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListFragment;
import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListFragment_MembersInjector;
import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root graph: activity subcomponent factories, shared executor and API service providers, and the
 * Application instance that every fragment ViewModel below receives.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a Provider, so the factory is resolved each time a MainActivity is injected rather
   * than held as one object.
   */
  private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactory;

  private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory>
      ghostActivitySubcomponentFactory;

  private Provider<ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent.Factory>
      downloadActivitySubcomponentFactory;

  private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactory;

  private Provider<ActivityModule_ContributeNotConfigLimitActivity$NotConfigLimitActivitySubcomponent.Factory>
      notConfigLimitActivitySubcomponentFactory;

  /**
   * Read with get() at each ViewModel build, so every fragment injection asks the provider again
   * instead of caching a value here.
   */
  private Provider<AppExecutor> appExecutor;

  private Provider<ApiService> apiService;

  /**
   * Final and non-provider: the same Application object is handed to every ViewModel built by the
   * nested subcomponents.
   */
  private final Application application;

  /**
   * Child graph for GhostActivity; it holds the fragment subcomponent factories that fragments
   * hosted by this activity are injected through.
   */
  private final class GhostActivitySubcomponentImpl
      implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
    /**
     * Fragment factories scoped to this activity subcomponent, set up once from the constructor
     * through initializeGhostActivityFactories.
     */
    private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory>
        newGameListFragmentSubcomponentFactory;

    private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory>
        classifyGameListFragmentSubcomponentFactory;

    private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory>
        rankGameFragmentSubcomponentFactory;

    private Provider<RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory>
        rankGameListFragmentSubcomponentFactory;

    private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory>
        gameDetailFragmentSubcomponentFactory;

    private Provider<LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent.Factory>
        loginFragmentSubcomponentFactory;

    private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory>
        rebateFragmentSubcomponentFactory;

    private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory>
        findPasswordFirstFragmentSubcomponentFactory;

    /**
     * Only the Android injector is set on the activity; fragment injection later goes through that
     * injector, so it must be in place before any hosted fragment is attached.
     */
    private GhostActivity injectGhostActivity(GhostActivity instance) {
      GhostActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @Override
    public void inject(GhostActivity activity) {
      injectGhostActivity(activity);
    }

    /**
     * The activity argument is only passed on to factory setup and is not stored in a field.
     */
    private GhostActivitySubcomponentImpl(GhostActivity ghostActivityArg) {

      initializeGhostActivityFactories(ghostActivityArg);
    }

    /**
     * One instance per FansListFragment injection; each gets its own new module from the factory
     * below, so nothing module-held is shared between fragments.
     */
    private final class FansListFragmentSubcomponentImpl
        implements FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent {
      private final FansListFragmentModule fansListFragmentModule;

      /**
       * The fragment argument is accepted but not kept; only the module is retained.
       */
      private FansListFragmentSubcomponentImpl(FansListFragmentModule fansListFragmentModuleArg,
          FansListFragment fansListFragmentArg) {
        this.fansListFragmentModule = fansListFragmentModuleArg;
      }

      /**
       * Builds a new ViewModel on every call. This one takes only the Application and the API
       * service, with no executor, unlike most siblings.
       */
      private FansListViewModel getFansListViewModel() {
        return FansListFragmentModule_ProviderViewModelFactory.provideFansListViewModel(fansListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get());
      }

      /**
       * Wraps the single ViewModel built just before it; a second call would wrap a different
       * ViewModel instance.
       */
      private ViewModelProviderFactory<FansListViewModel> fansListViewModelViewModelProviderFactory(
          ) {
        return FansListFragmentModule_ProviderViewModelFactoryFactory.provideFansListViewModelFactory(fansListFragmentModule, getFansListViewModel());
      }

      /**
       * Returns the same instance so the call can be chained; the factory is created fresh for
       * each injection.
       */
      private FansListFragment injectFansListFragment(FansListFragment instance) {
        FansListFragment_MembersInjector.injectViewModelFactory(instance, fansListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(FansListFragment fragment) {
        injectFansListFragment(fragment);
      }
    }

    /**
     * A new module is created per create() call, so each fragment gets an independent module.
     */
    private final class FansListFragmentSubcomponentFactory
        implements FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent.Factory {
      @Override
      public FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent create(
          FansListFragment instance) {
        // Runs on the fragment before any subcomponent is built, so the subcomponent is never
        // created if this call throws.
        Preconditions.b(instance);
        return new FansListFragmentSubcomponentImpl(new FansListFragmentModule(), instance);
      }
    }

    /**
     * Same shape as the fans list graph, but its ViewModel also needs the shared executor.
     */
    private final class SocialPlayedGameListFragmentSubcomponentImpl
        implements SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent {
      private final SocialPlayedGameListFragmentModule socialPlayedGameListFragmentModule;

      private SocialPlayedGameListFragmentSubcomponentImpl(
          SocialPlayedGameListFragmentModule socialPlayedGameListFragmentModuleArg,
          SocialPlayedGameListFragment socialPlayedGameListFragmentArg) {
        this.socialPlayedGameListFragmentModule = socialPlayedGameListFragmentModuleArg;
      }

      /**
       * Argument order is application, executor, API service; it must match the module method, and
       * this order differs from the social page and icon wall ViewModels, which take the API
       * service before the executor.
       */
      private SocialPlayedGameListViewModel getSocialPlayedGameListViewModel() {
        return SocialPlayedGameListFragmentModule_ProviderViewModelFactory.provideSocialPlayedGameListViewModel(socialPlayedGameListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.appExecutor.get(), DaggerAppComponent.this.apiService.get());
      }

      /**
       * Each call constructs a fresh ViewModel through the getter before wrapping it.
       */
      private ViewModelProviderFactory<SocialPlayedGameListViewModel> socialPlayedGameListViewModelViewModelProviderFactory(
          ) {
        return SocialPlayedGameListFragmentModule_ProviderViewModelFactoryFactory.provideViewModelFactory(socialPlayedGameListFragmentModule, getSocialPlayedGameListViewModel());
      }

      /**
       * Sets the factory field on the fragment; the fragment obtains its ViewModel through that
       * factory afterwards.
       */
      private SocialPlayedGameListFragment injectSocialPlayedGameListFragment(
          SocialPlayedGameListFragment instance) {
        SocialPlayedGameListFragment_MembersInjector.injectViewModelFactory(instance, socialPlayedGameListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(SocialPlayedGameListFragment fragment) {
        injectSocialPlayedGameListFragment(fragment);
      }
    }

    /**
     * Fresh module per injected fragment, as in the other factories here.
     */
    private final class SocialPlayedGameListFragmentSubcomponentFactory
        implements SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent.Factory {
      @Override
      public SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent create(
          SocialPlayedGameListFragment instance) {
        Preconditions.b(instance);
        return new SocialPlayedGameListFragmentSubcomponentImpl(new SocialPlayedGameListFragmentModule(), instance);
      }
    }

    /**
     * Graph for SocialCommentListFragment; its ViewModel receives application, executor and API
     * service in that order.
     */
    private final class SocialCommentListFragmentSubcomponentImpl
        implements SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent {
      private final SocialCommentListFragmentModule socialCommentListFragmentModule;

      private SocialCommentListFragmentSubcomponentImpl(
          SocialCommentListFragmentModule socialCommentListFragmentModuleArg,
          SocialCommentListFragment socialCommentListFragmentArg) {
        this.socialCommentListFragmentModule = socialCommentListFragmentModuleArg;
      }

      /**
       * New ViewModel each call, built from the shared executor and the API service provider's
       * current value.
       */
      private SocialCommentListViewModel getSocialCommentListViewModel() {
        return SocialCommentListFragmentModule_ProviderViewModelFactory.provideSocialCommentListViewModel(socialCommentListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.appExecutor.get(), DaggerAppComponent.this.apiService.get());
      }

      /**
       * The factory holds the ViewModel built during this call only.
       */
      private ViewModelProviderFactory<SocialCommentListViewModel> socialCommentListViewModelViewModelProviderFactory(
          ) {
        return SocialCommentListFragmentModule_ProviderViewModelFactoryFactory.provideSocialCommentListViewModelFactory(socialCommentListFragmentModule, getSocialCommentListViewModel());
      }

      private SocialCommentListFragment injectSocialCommentListFragment(
          SocialCommentListFragment instance) {
        SocialCommentListFragment_MembersInjector.injectViewModelFactory(instance, socialCommentListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(SocialCommentListFragment fragment) {
        injectSocialCommentListFragment(fragment);
      }
    }

    /**
     * Creates the module anew each time, so module state does not leak across comment list
     * fragments.
     */
    private final class SocialCommentListFragmentSubcomponentFactory
        implements SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent.Factory {
      @Override
      public SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent create(
          SocialCommentListFragment instance) {
        Preconditions.b(instance);
        return new SocialCommentListFragmentSubcomponentImpl(new SocialCommentListFragmentModule(), instance);
      }
    }

    /**
     * Graph for SocialPageFragment; unlike the comment and played game lists, its ViewModel takes
     * the API service before the executor.
     */
    private final class SocialPageFragmentSubcomponentImpl
        implements SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent {
      private final SocialPageFragmentModule socialPageFragmentModule;

      private SocialPageFragmentSubcomponentImpl(
          SocialPageFragmentModule socialPageFragmentModuleArg,
          SocialPageFragment socialPageFragmentArg) {
        this.socialPageFragmentModule = socialPageFragmentModuleArg;
      }

      /**
       * Order application, API service, executor must stay aligned with the module provider
       * method.
       */
      private SocialPageViewModel getSocialPageViewModel() {
        return SocialPageFragmentModule_ProvideViewModelFactory.provideSocialPageViewModel(socialPageFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Wraps a newly built ViewModel each time it is called.
       */
      private ViewModelProviderFactory<SocialPageViewModel> socialPageViewModelViewModelProviderFactory(
          ) {
        return SocialPageFragmentModule_ProvideViewModelFactoryFactory.provideSocialPageViewModelFactory(socialPageFragmentModule, getSocialPageViewModel());
      }

      private SocialPageFragment injectSocialPageFragment(SocialPageFragment instance) {
        SocialPageFragment_MembersInjector.injectViewModelFactory(instance, socialPageViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(SocialPageFragment fragment) {
        injectSocialPageFragment(fragment);
      }
    }

    /**
     * One subcomponent and one module per SocialPageFragment injection.
     */
    private final class SocialPageFragmentSubcomponentFactory
        implements SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent.Factory {
      @Override
      public SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent create(
          SocialPageFragment instance) {
        Preconditions.b(instance);
        return new SocialPageFragmentSubcomponentImpl(new SocialPageFragmentModule(), instance);
      }
    }

    /**
     * Graph for GameIconWallListFragment; ViewModel arguments are application, API service,
     * executor.
     */
    private final class GameIconWallListFragmentSubcomponentImpl
        implements GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent {
      private final GameIconWallListFragmentModule gameIconWallListFragmentModule;

      private GameIconWallListFragmentSubcomponentImpl(
          GameIconWallListFragmentModule gameIconWallListFragmentModuleArg,
          GameIconWallListFragment gameIconWallListFragmentArg) {
        this.gameIconWallListFragmentModule = gameIconWallListFragmentModuleArg;
      }

      /**
       * Builds a distinct ViewModel per call; nothing here caches it.
       */
      private GameIconWallListViewModel getGameIconWallListViewModel() {
        return GameIconWallListFragmentModule_ProvideViewModelFactory.provideGameIconWallListViewModel(gameIconWallListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Wraps the ViewModel from the getter; repeated injection of the same fragment yields a new
       * factory and ViewModel.
       */
      private ViewModelProviderFactory<GameIconWallListViewModel> gameIconWallListViewModelViewModelProviderFactory(
          ) {
        return GameIconWallListFragmentModule_ProvideViewModelFactoryFactory.provideGameIconWallListViewModelFactory(gameIconWallListFragmentModule, getGameIconWallListViewModel());
      }

      private GameIconWallListFragment injectGameIconWallListFragment(
          GameIconWallListFragment instance) {
        GameIconWallListFragment_MembersInjector.injectViewModelFactory(instance, gameIconWallListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(GameIconWallListFragment fragment) {
        injectGameIconWallListFragment(fragment);
      }
    }

    /**
     * New module per create() call.
     */
    private final class GameIconWallListFragmentSubcomponentFactory
        implements GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent.Factory {
      @Override
      public GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent create(
          GameIconWallListFragment instance) {
        Preconditions.b(instance);
        return new GameIconWallListFragmentSubcomponentImpl(new GameIconWallListFragmentModule(), instance);
      }
    }

    /**
     * Graph for HistoryVersionListFragment, using the module's provideViewModel and
     * provideViewModelFactory methods.
     */
    private final class HistoryVersionListFragmentSubcomponentImpl
        implements HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent {
      private final HistoryVersionListFragmentModule historyVersionListFragmentModule;

      private HistoryVersionListFragmentSubcomponentImpl(
          HistoryVersionListFragmentModule historyVersionListFragmentModuleArg,
          HistoryVersionListFragment historyVersionListFragmentArg) {
        this.historyVersionListFragmentModule = historyVersionListFragmentModuleArg;
      }

      /**
       * Arguments are application, API service, executor, matching the icon wall and bravimex wall
       * ordering.
       */
      private HistoryVersionListViewModel getHistoryVersionListViewModel() {
        return HistoryVersionListFragmentModule_ProvideViewModelFactory.provideViewModel(historyVersionListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Wraps the ViewModel just built in this call.
       */
      private ViewModelProviderFactory<HistoryVersionListViewModel> historyVersionListViewModelViewModelProviderFactory(
          ) {
        return HistoryVersionListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(historyVersionListFragmentModule, getHistoryVersionListViewModel());
      }

      private HistoryVersionListFragment injectHistoryVersionListFragment(
          HistoryVersionListFragment instance) {
        HistoryVersionListFragment_MembersInjector.injectViewModelFactory(instance, historyVersionListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(HistoryVersionListFragment fragment) {
        injectHistoryVersionListFragment(fragment);
      }
    }

    /**
     * The fragment passes through the check before the new module and subcomponent are built.
     */
    private final class HistoryVersionListFragmentSubcomponentFactory
        implements HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent.Factory {
      @Override
      public HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent create(
          HistoryVersionListFragment instance) {
        Preconditions.b(instance);
        return new HistoryVersionListFragmentSubcomponentImpl(new HistoryVersionListFragmentModule(), instance);
      }
    }

    /**
     * Graph for EvreVoListFragment; ViewModel gets application, API service and executor.
     */
    private final class EvreVoListFragmentSubcomponentImpl
        implements EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent {
      private final EvreVoListFragmentModule evreVoListFragmentModule;

      private EvreVoListFragmentSubcomponentImpl(
          EvreVoListFragmentModule evreVoListFragmentModuleArg,
          EvreVoListFragment evreVoListFragmentArg) {
        this.evreVoListFragmentModule = evreVoListFragmentModuleArg;
      }

      /**
       * A new ViewModel per call, reading both providers at that moment.
       */
      private EvreVoListViewModel getEvreVoListViewModel() {
        return EvreVoListFragmentModule_ProvideViewModelFactory.provideEvreVoListViewModel(evreVoListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Factory wraps that single ViewModel instance.
       */
      private ViewModelProviderFactory<EvreVoListViewModel> evreVoListViewModelViewModelProviderFactory(
          ) {
        return EvreVoListFragmentModule_ProvideViewModelFactoryFactory.provideEvreVoListViewModelFactory(evreVoListFragmentModule, getEvreVoListViewModel());
      }

      private EvreVoListFragment injectEvreVoListFragment(EvreVoListFragment instance) {
        EvreVoListFragment_MembersInjector.injectViewModelFactory(instance, evreVoListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(EvreVoListFragment fragment) {
        injectEvreVoListFragment(fragment);
      }
    }

    /**
     * Each create() pairs a new module with the fragment being injected.
     */
    private final class EvreVoListFragmentSubcomponentFactory
        implements EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent.Factory {
      @Override
      public EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent create(
          EvreVoListFragment instance) {
        Preconditions.b(instance);
        return new EvreVoListFragmentSubcomponentImpl(new EvreVoListFragmentModule(), instance);
      }
    }

    /**
     * Graph for SearchGameForBravimexFragment, built the same way as the bravimex wall list.
     */
    private final class SearchGameForBravimexFragmentSubcomponentImpl
        implements SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent {
      private final SearchGameForBravimexFragmentModule searchGameForBravimexFragmentModule;

      private SearchGameForBravimexFragmentSubcomponentImpl(
          SearchGameForBravimexFragmentModule searchGameForBravimexFragmentModuleArg,
          SearchGameForBravimexFragment searchGameForBravimexFragmentArg) {
        this.searchGameForBravimexFragmentModule = searchGameForBravimexFragmentModuleArg;
      }

      /**
       * Argument order application, API service, executor must match the module method.
       */
      private SearchGameForBravimexViewModel getSearchGameForBravimexViewModel() {
        return SearchGameForBravimexFragmentModule_ProvideViewModelFactory.provideSearchGameForBravimexViewModel(searchGameForBravimexFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Calls the getter, so each factory holds its own ViewModel.
       */
      private ViewModelProviderFactory<SearchGameForBravimexViewModel> searchGameForBravimexViewModelViewModelProviderFactory(
          ) {
        return SearchGameForBravimexFragmentModule_ProvideViewModelFactoryFactory.provideSearchGameForBravimexViewModelFactory(searchGameForBravimexFragmentModule, getSearchGameForBravimexViewModel());
      }

      /**
       * Injects only the ViewModel factory; the fragment is returned for chaining.
       */
      private SearchGameForBravimexFragment injectSearchGameForBravimexFragment(
          SearchGameForBravimexFragment instance) {
        SearchGameForBravimexFragment_MembersInjector.injectViewModelFactory(instance, searchGameForBravimexViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(SearchGameForBravimexFragment fragment) {
        injectSearchGameForBravimexFragment(fragment);
      }
    }

    /**
     * Fresh module per injected search fragment.
     */
    private final class SearchGameForBravimexFragmentSubcomponentFactory
        implements SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent.Factory {
      @Override
      public SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent create(
          SearchGameForBravimexFragment instance) {
        Preconditions.b(instance);
        return new SearchGameForBravimexFragmentSubcomponentImpl(new SearchGameForBravimexFragmentModule(), instance);
      }
    }

  }

}
