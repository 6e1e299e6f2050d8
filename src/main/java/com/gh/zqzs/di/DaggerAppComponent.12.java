package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.di.module.ArticleFragmentModule;
import com.gh.zqzs.di.module.ArticleFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FindPasswordFirstFragmentModule;
import com.gh.zqzs.di.module.FindPasswordFirstFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FindPasswordSecondFragmentModule;
import com.gh.zqzs.di.module.FindPasswordSecondFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameListFragmentModule;
import com.gh.zqzs.di.module.GameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.PlayedGameFragmentModule;
import com.gh.zqzs.di.module.PlayedGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.PlayedGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RebateFragmentModule;
import com.gh.zqzs.di.module.RebateFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RebateFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RechargeListFragmentModule;
import com.gh.zqzs.di.module.RechargeListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RechargeListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SearchFragmentModule;
import com.gh.zqzs.di.module.SearchFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SearchFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SettingFragmentModule;
import com.gh.zqzs.di.module.SettingFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SettingFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment$RebateApplyDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent;
import com.gh.zqzs.di.provider.SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent;
import com.gh.zqzs.view.discover.article.ArticleFragment;
import com.gh.zqzs.view.discover.article.ArticleFragment_MembersInjector;
import com.gh.zqzs.view.discover.article.ArticleViewModel;
import com.gh.zqzs.view.game.played.PlayedGameListFragment;
import com.gh.zqzs.view.game.played.PlayedGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.played.PlayedGameViewModel;
import com.gh.zqzs.view.game.topic.GameListFragment;
import com.gh.zqzs.view.game.topic.GameListFragment_MembersInjector;
import com.gh.zqzs.view.game.topic.GameListViewModel;
import com.gh.zqzs.view.me.findpassword.FindPasswordFirstFragment;
import com.gh.zqzs.view.me.findpassword.FindPasswordFirstFragment_MembersInjector;
import com.gh.zqzs.view.me.findpassword.FindPasswordFirstViewModel;
import com.gh.zqzs.view.me.findpassword.FindPasswordSecondFragment;
import com.gh.zqzs.view.me.findpassword.FindPasswordSecondFragment_MembersInjector;
import com.gh.zqzs.view.me.findpassword.FindPasswordSecondViewModel;
import com.gh.zqzs.view.me.recharge.RechargeListFragment;
import com.gh.zqzs.view.me.recharge.RechargeListFragment_MembersInjector;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;
import com.gh.zqzs.view.me.setting.SettingFragment;
import com.gh.zqzs.view.me.setting.SettingFragment_MembersInjector;
import com.gh.zqzs.view.me.setting.SettingViewModel;
import com.gh.zqzs.view.rebate.RebateApplyDetailFragment;
import com.gh.zqzs.view.rebate.RebateApplyDetailFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebateFragment;
import com.gh.zqzs.view.rebate.RebateFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebateViewModel;
import com.gh.zqzs.view.search.SearchFragment;
import com.gh.zqzs.view.search.SearchFragment_MembersInjector;
import com.gh.zqzs.view.search.SearchViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app graph. Activity subcomponent factories and shared providers live
 * here; fragment subcomponents nest inside the activity subcomponents and reach these fields
 * through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Final and fixed for the component's whole life. Every view model built below receives this
     * same Application instance.
     */
    private final Application application;
    /**
     * Read with get() on every view model creation rather than cached in the subcomponents.
     * Whatever scoping the provider applies decides whether fragments share one ApiService.
     */
    private Provider<ApiService> apiService;
    private Provider<AppExecutor> appExecutor;
    /**
     * Only the rebate apply detail screen reads this here. It is fetched once per injection, at
     * injection time.
     */
    private Provider<CompositeDataBindingComponent> compositeDataBindingComponent;
    /**
     * Factories for the activity-level subcomponents. Each factory is looked up through its
     * provider, so a factory is not built until an activity of that type asks for injection.
     */
    private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory>
            mainActivitySubcomponentFactory;
    private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory>
            ghostActivitySubcomponentFactory;
    private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory>
            splashActivitySubcomponentFactory;

    /**
     * Subcomponent for the ghost activity. Every fragment subcomponent nested here is an inner
     * class, so it reads application, apiService, appExecutor and compositeDataBindingComponent
     * straight from the outer DaggerAppComponent.
     */
    private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {

        /**
         * Holds one provider per fragment type that can be injected while this activity is the
         * host. A fragment type with no entry here cannot be injected under this activity.
         */
        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory>
                newGameListFragmentSubcomponentFactoryProvider;

        private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent
                .Factory> classifyGameListFragmentSubcomponentFactoryProvider;

        private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory>
                rankGameFragmentSubcomponentFactoryProvider;

        private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory>
                gameDetailFragmentSubcomponentFactoryProvider;

        private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory>
                rebateFragmentSubcomponentFactoryProvider;

        private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory>
                findPasswordFirstFragmentSubcomponentFactoryProvider;

        private Provider<FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent.Factory>
                findPasswordSecondFragmentSubcomponentFactoryProvider;

        /**
         * Injects ArticleFragment. It keeps only the module, so a new subcomponent is needed for
         * each fragment instance.
         */
        private final class ArticleFragmentSubcomponentImpl implements ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent {
            private final ArticleFragmentModule articleFragmentModule;

            /**
             * Builds a fresh factory around a fresh view model on every call. Two calls give two
             * unrelated view models.
             */
            private ViewModelProviderFactory<ArticleViewModel> articleViewModelFactory() {
                return ArticleFragmentModule_ProvideViewModelFactoryFactory
                        .provideArticleViewModelFactory(articleFragmentModule, getArticleViewModel());
            }

            /**
             * Sets only the view model factory. Any other injectable member of ArticleFragment is
             * left untouched.
             */
            private ArticleFragment injectArticleFragment(ArticleFragment instance) {
                ArticleFragment_MembersInjector
                        .injectViewModelFactory(instance, articleViewModelFactory());
                return instance;
            }

            @Override
            public void inject(ArticleFragment articleFragment) {
                injectArticleFragment(articleFragment);
            }

            /**
             * The fragment argument is taken so the factory signature matches, but it is not
             * stored. Nothing in this subcomponent holds a reference to the fragment.
             */
            private ArticleFragmentSubcomponentImpl(
                    ArticleFragmentModule articleFragmentModule, ArticleFragment articleFragment) {
                this.articleFragmentModule = articleFragmentModule;
            }
        }

        /**
         * Creates a new subcomponent, with its own new module instance, for each fragment passed
         * in.
         */
        private final class ArticleFragmentSubcomponentFactory
                implements ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent.Factory {
            @Override
            public ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent create(
                    ArticleFragment articleFragment) {
                // A null fragment fails here with a NullPointerException before any module or
                // subcomponent is created.
                Preconditions.checkNotNull(articleFragment);
                return new ArticleFragmentSubcomponentImpl(new ArticleFragmentModule(), articleFragment);
            }
        }

        /**
         * Unlike the other fragments, this one gets no view model factory. It only receives the
         * shared data binding component.
         */
        private final class RebateApplyDetailFragmentSubcomponentImpl
                implements RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment$RebateApplyDetailFragmentSubcomponent {

            /**
             * Calls get() on each injection. A provider without a scope would hand each fragment
             * instance its own binding component.
             */
            private RebateApplyDetailFragment injectRebateApplyDetailFragment(RebateApplyDetailFragment instance) {
                RebateApplyDetailFragment_MembersInjector.injectDataBindingComponent(instance, DaggerAppComponent.this.compositeDataBindingComponent.get());
                return instance;
            }

            @Override
            public void inject(RebateApplyDetailFragment instance) {
                injectRebateApplyDetailFragment(instance);
            }

            /**
             * Keeps no state at all. The fragment is checked for null by the factory and then
             * dropped.
             */
            private RebateApplyDetailFragmentSubcomponentImpl(RebateApplyDetailFragment instance) {
            }
        }

        /**
         * Needs no module, so only the fragment is passed through after the null check.
         */
        private final class RebateApplyDetailFragmentSubcomponentFactory
                implements RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment$RebateApplyDetailFragmentSubcomponent.Factory {
            @Override
            public RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment$RebateApplyDetailFragmentSubcomponent create(RebateApplyDetailFragment rebateApplyDetailFragment) {
                Preconditions.checkNotNull(rebateApplyDetailFragment);
                return new RebateApplyDetailFragmentSubcomponentImpl(rebateApplyDetailFragment);
            }
        }

        /**
         * Uses the same pattern as the other screens: a new module, a new view model and a new
         * factory for each injected SettingFragment.
         */
        private final class SettingFragmentSubcomponentImpl implements SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent {
            private final SettingFragmentModule settingFragmentModule;

            /**
             * Order of arguments: module, application, API service, executor. The two providers
             * are read at the moment of each call, so the view model sees the current bindings.
             */
            private SettingViewModel createSettingViewModel() {
                return SettingFragmentModule_ProvideViewModelFactory
                        .provideSettingViewModel(settingFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * The view model is created eagerly, before the factory exists. The factory then wraps
             * that one instance, not a recipe for making more.
             */
            private ViewModelProviderFactory<SettingViewModel> settingViewModelFactory() {
                return SettingFragmentModule_ProvideViewModelFactoryFactory
                        .provideSettingViewModelFactory(settingFragmentModule, createSettingViewModel());
            }

            /**
             * Runs exactly once for each inject call. Injecting the same fragment twice replaces
             * its factory with a new one that holds a new view model.
             */
            private SettingFragment injectSettingFragment(SettingFragment instance) {
                SettingFragment_MembersInjector.injectViewModelFactory(instance, settingViewModelFactory());
                return instance;
            }

            @Override
            public void inject(SettingFragment settingFragment) {
                injectSettingFragment(settingFragment);
            }

            /**
             * The fragment parameter is not used past the null check done in the factory.
             */
            private SettingFragmentSubcomponentImpl(SettingFragmentModule settingFragmentModule, SettingFragment settingFragment) {
                this.settingFragmentModule = settingFragmentModule;
            }
        }

        /**
         * Every create call builds a new SettingFragmentModule. Modules are never shared between
         * two fragment instances.
         */
        private final class SettingFragmentSubcomponentFactory
                implements SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent.Factory {
            @Override
            public SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent create(SettingFragment settingFragment) {
                Preconditions.checkNotNull(settingFragment);
                return new SettingFragmentSubcomponentImpl(new SettingFragmentModule(), settingFragment);
            }
        }

        /**
         * Covers the second password-recovery step. It has no link to the first step's
         * subcomponent, so the two steps never share a view model through injection.
         */
        private final class FindPasswordSecondFragmentSubcomponentImpl implements FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent {
            private final FindPasswordSecondFragmentModule findPasswordSecondFragmentModule;

            /**
             * Gets the same application, service and executor as every other screen under this
             * activity.
             */
            private FindPasswordSecondViewModel createFindPasswordSecondViewModel() {
                return FindPasswordSecondFragmentModule_ProvideViewModelFactory
                        .provideFindPasswordSecondViewModel(findPasswordSecondFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Despite the "game" prefix in its name, this builds the factory for
             * FindPasswordSecondViewModel only.
             */
            private ViewModelProviderFactory<FindPasswordSecondViewModel> gameFindPasswordSecondViewModelFactory() {
                return FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory
                        .provideFindPasswordSecondViewModelFactory(findPasswordSecondFragmentModule, createFindPasswordSecondViewModel());
            }

            private FindPasswordSecondFragment injectFindPasswordSecondFragment(FindPasswordSecondFragment instance) {
                FindPasswordSecondFragment_MembersInjector.injectViewModelFactory(instance, gameFindPasswordSecondViewModelFactory());
                return instance;
            }

            @Override
            public void inject(FindPasswordSecondFragment findPasswordSecondFragment) {
                injectFindPasswordSecondFragment(findPasswordSecondFragment);
            }

            private FindPasswordSecondFragmentSubcomponentImpl(
                    FindPasswordSecondFragmentModule findPasswordSecondFragmentModule,
                    FindPasswordSecondFragment findPasswordSecondFragment) {
                this.findPasswordSecondFragmentModule = findPasswordSecondFragmentModule;
            }
        }

        private final class FindPasswordSecondFragmentSubcomponentFactory
                implements FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent.Factory {
            @Override
            public FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent create(FindPasswordSecondFragment findPasswordSecondFragment) {
                Preconditions.checkNotNull(findPasswordSecondFragment);
                return new FindPasswordSecondFragmentSubcomponentImpl(new FindPasswordSecondFragmentModule(), findPasswordSecondFragment);
            }
        }

        /**
         * Covers the first password-recovery step. Its construction and lifetime match the second
         * step.
         */
        private final class FindPasswordFirstFragmentSubcomponentImpl implements FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent {
            private final FindPasswordFirstFragmentModule findPasswordFirstFragmentModule;

            private FindPasswordFirstViewModel createFindPasswordFirstViewModel() {
                return FindPasswordFirstFragmentModule_ProvideViewModelFactory
                        .provideFindPasswordFirstViewModel(findPasswordFirstFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Again, the "game" prefix in the name does not change what it builds: the factory for
             * FindPasswordFirstViewModel.
             */
            private ViewModelProviderFactory<FindPasswordFirstViewModel> gameFindPasswordFirstViewModelFactory() {
                return FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory
                        .provideFindPasswordFirstViewModelFactory(findPasswordFirstFragmentModule, createFindPasswordFirstViewModel());
            }

            private FindPasswordFirstFragment injectFindPasswordFirstFragment(FindPasswordFirstFragment instance) {
                FindPasswordFirstFragment_MembersInjector.injectViewModelFactory(instance, gameFindPasswordFirstViewModelFactory());
                return instance;
            }

            @Override
            public void inject(FindPasswordFirstFragment findPasswordFirstFragment) {
                injectFindPasswordFirstFragment(findPasswordFirstFragment);
            }

            private FindPasswordFirstFragmentSubcomponentImpl(
                    FindPasswordFirstFragmentModule findPasswordFirstFragmentModule,
                    FindPasswordFirstFragment findPasswordFirstFragment) {
                this.findPasswordFirstFragmentModule = findPasswordFirstFragmentModule;
            }
        }

        private final class FindPasswordFirstFragmentSubcomponentFactory
                implements FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory {
            @Override
            public FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent create(FindPasswordFirstFragment findPasswordFirstFragment) {
                Preconditions.checkNotNull(findPasswordFirstFragment);
                return new FindPasswordFirstFragmentSubcomponentImpl(new FindPasswordFirstFragmentModule(), findPasswordFirstFragment);
            }
        }

        /**
         * Injects the topic game list fragment. Each instance gets its own GameListViewModel,
         * built from a new module.
         */
        private final class GameListFragmentSubcomponentImpl implements GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent {
            private final GameListFragmentModule gameListFragmentModule;

            private GameListViewModel createGameListViewModel() {
                return GameListFragmentModule_ProvideViewModelFactory
                        .provideGameListViewModel(gameListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Builds the view model first, then the factory, in that order. If module creation
             * fails, nothing is handed to the fragment.
             */
            private ViewModelProviderFactory<GameListViewModel> gameListViewModelFactory() {
                return GameListFragmentModule_ProvideViewModelFactoryFactory
                        .provideGameListViewModelFactory(gameListFragmentModule, createGameListViewModel());
            }

            private GameListFragment injectGameListFragment(GameListFragment instance) {
                GameListFragment_MembersInjector.injectViewModelFactory(instance, gameListViewModelFactory());
                return instance;
            }

            @Override
            public void inject(GameListFragment gameListFragment) {
                injectGameListFragment(gameListFragment);
            }

            private GameListFragmentSubcomponentImpl(
                    GameListFragmentModule gameListFragmentModule, GameListFragment gameListFragment) {
                this.gameListFragmentModule = gameListFragmentModule;
            }
        }

        private final class GameListFragmentSubcomponentFactory
                implements GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent.Factory {
            @Override
            public GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent create(GameListFragment gameListFragment) {
                Preconditions.checkNotNull(gameListFragment);
                return new GameListFragmentSubcomponentImpl(new GameListFragmentModule(), gameListFragment);
            }
        }

        /**
         * The module, the provider and the fragment are named with different stems ("PlayedGame"
         * and "PlayedGameList"). Match on the types, not the words.
         */
        private final class PlayedGameListFragmentSubcomponentImpl implements
                PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent {
            private final PlayedGameFragmentModule playedGameFragmentModule;

            private PlayedGameViewModel createPlayedGameViewModel() {
                return PlayedGameFragmentModule_ProvideViewModelFactory
                        .providePlayedGameViewModel(playedGameFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<PlayedGameViewModel> playedGameViewModelFactory() {
                return PlayedGameFragmentModule_ProvideViewModelFactoryFactory
                        .providePlayedGameViewModelFactory(playedGameFragmentModule, createPlayedGameViewModel());
            }

            private PlayedGameListFragment injectPlayedGameListFragment(PlayedGameListFragment instance) {
                PlayedGameListFragment_MembersInjector.injectViewModelFactory(instance, playedGameViewModelFactory());
                return instance;
            }

            @Override
            public void inject(PlayedGameListFragment playedGameListFragment) {
                injectPlayedGameListFragment(playedGameListFragment);
            }

            private PlayedGameListFragmentSubcomponentImpl(
                    PlayedGameFragmentModule playedGameFragmentModule,
                    PlayedGameListFragment playedGameListFragment) {
                this.playedGameFragmentModule = playedGameFragmentModule;
            }
        }

        private final class PlayedGameListFragmentSubcomponentFactory implements
                PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent.Factory {
            @Override
            public PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent create(PlayedGameListFragment playedGameListFragment) {
                Preconditions.checkNotNull(playedGameListFragment);
                return new PlayedGameListFragmentSubcomponentImpl(new PlayedGameFragmentModule(), playedGameListFragment);
            }
        }

        /**
         * Is provided by RechargeListFragmentProvider_ProvideRechargeFragment. The contributor is
         * named for a recharge fragment, but the type it injects is RechargeListFragment.
         */
        private final class RechargeListFragmentSubcomponentImpl implements RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent {
            private final RechargeListFragmentModule rechargeListFragmentModule;

            private RechargeListViewModel createRechargeListViewModel() {
                return RechargeListFragmentModule_ProvideViewModelFactory
                        .provideRechargeListViewModel(rechargeListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<RechargeListViewModel> rechargeListViewModelFactory() {
                return RechargeListFragmentModule_ProvideViewModelFactoryFactory
                        .provideRechargeListViewModelFactory(rechargeListFragmentModule, createRechargeListViewModel());
            }

            private RechargeListFragment injectRechargeListFragment(RechargeListFragment instance) {
                RechargeListFragment_MembersInjector.injectViewModelFactory(instance, rechargeListViewModelFactory());
                return instance;
            }

            @Override
            public void inject(RechargeListFragment rechargeListFragment) {
                injectRechargeListFragment(rechargeListFragment);
            }

            private RechargeListFragmentSubcomponentImpl(
                    RechargeListFragmentModule rechargeListFragmentModule,
                    RechargeListFragment rechargeListFragment) {
                this.rechargeListFragmentModule = rechargeListFragmentModule;
            }
        }

        private final class RechargeListFragmentSubcomponentFactory
                implements RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent.Factory {
            @Override
            public RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent create(RechargeListFragment rechargeListFragment) {
                Preconditions.checkNotNull(rechargeListFragment);
                return new RechargeListFragmentSubcomponentImpl(new RechargeListFragmentModule(), rechargeListFragment);
            }
        }

        /**
         * Every search fragment instance gets a new SearchViewModel, so no search state is carried
         * over through injection.
         */
        private final class SearchFragmentSubcomponentImpl implements SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent {
            private final SearchFragmentModule searchFragmentModule;

            private SearchViewModel createSearchViewModel() {
                return SearchFragmentModule_ProvideViewModelFactory
                        .provideSearchViewModel(searchFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<SearchViewModel> searchViewModelFactory() {
                return SearchFragmentModule_ProvideViewModelFactoryFactory
                        .provideSearchViewModelFactory(searchFragmentModule, createSearchViewModel());
            }

            private SearchFragment injectSearchFragment(SearchFragment instance) {
                SearchFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
                return instance;
            }

            @Override
            public void inject(SearchFragment searchFragment) {
                injectSearchFragment(searchFragment);
            }

            private SearchFragmentSubcomponentImpl(
                    SearchFragmentModule searchFragmentModule, SearchFragment searchFragment) {
                this.searchFragmentModule = searchFragmentModule;
            }
        }

        private final class SearchFragmentSubcomponentFactory implements
                SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent.Factory {
            @Override
            public SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent create(SearchFragment searchFragment) {
                Preconditions.checkNotNull(searchFragment);
                return new SearchFragmentSubcomponentImpl(new SearchFragmentModule(), searchFragment);
            }
        }

        /**
         * Injects RebateFragment. Its construction matches the other view-model screens. The
         * rebate apply detail screen, by contrast, takes no view model.
         */
        private final class RebateFragmentSubcomponentImpl implements RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent {
            private final RebateFragmentModule rebateFragmentModule;

            private RebateViewModel createRebateViewModel() {
                return RebateFragmentModule_ProvideViewModelFactory
                        .provideRebateViewModel(rebateFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Gets a newly created RebateViewModel each time it is called.
             */
            private ViewModelProviderFactory<RebateViewModel> rebateViewModelFactory() {
                return RebateFragmentModule_ProvideViewModelFactoryFactory
                        .provideRebateViewModelFactory(rebateFragmentModule, createRebateViewModel());
            }

            private RebateFragment injectRebateFragment(RebateFragment instance) {
                RebateFragment_MembersInjector.injectViewModelFactory(instance, rebateViewModelFactory());
                return instance;
            }

            @Override
            public void inject(RebateFragment rebateFragment) {
                injectRebateFragment(rebateFragment);
            }

            /**
             * Stores only the module. The fragment reference is dropped once construction
             * finishes.
             */
            private RebateFragmentSubcomponentImpl(
                    RebateFragmentModule rebateFragmentModule, RebateFragment rebateFragment) {
                this.rebateFragmentModule = rebateFragmentModule;
            }
        }
    }
}
