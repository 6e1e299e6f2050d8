package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.di.module.AppBugFeedbackFragmentModule;
import com.gh.zqzs.di.module.AppBugFeedbackFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.AppBugFeedbackFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.BuyInFragmentModule;
import com.gh.zqzs.di.module.BuyInFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BuyInFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.DailyMissionFragmentModule;
import com.gh.zqzs.di.module.DailyMissionFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.DailyMissionFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.DeadlineMissionFragmentModule;
import com.gh.zqzs.di.module.DeadlineMissionFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.DeadlineMissionFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.GoodsDetailFragmentModule;
import com.gh.zqzs.di.module.GoodsDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GoodsDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.VelleVanListFragmentModule;
import com.gh.zqzs.di.module.VelleVanListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.VelleVanListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.DorsaniaListFragmentModule;
import com.gh.zqzs.di.module.DorsaniaListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.DorsaniaListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelectJalsaZaFragmentModule;
import com.gh.zqzs.di.module.SelectJalsaZaFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.SelectJalsaZaFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelloutFragmentModule;
import com.gh.zqzs.di.module.SelloutFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SelloutFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent;
import com.gh.zqzs.di.provider.BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent;
import com.gh.zqzs.di.provider.DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent;
import com.gh.zqzs.di.provider.DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent;
import com.gh.zqzs.view.discover.dorsania.DorsaniaListFragment;
import com.gh.zqzs.view.discover.dorsania.DorsaniaListFragment_MembersInjector;
import com.gh.zqzs.view.discover.dorsania.DorsaniaListViewModel;
import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListFragment;
import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListViewModel;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment_MembersInjector;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackViewModel;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment_MembersInjector;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionViewModel;
import com.gh.zqzs.view.score.everydaymission.DailyMissionFragment;
import com.gh.zqzs.view.score.everydaymission.DailyMissionFragment_MembersInjector;
import com.gh.zqzs.view.score.everydaymission.DailyMissionViewModel;
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailFragment;
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailFragment_MembersInjector;
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailViewModel;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyInFragment;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyInFragment_MembersInjector;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyinViewModel;
import com.gh.zqzs.view.trade.mytrade.sellout.SelloutFragment;
import com.gh.zqzs.view.trade.mytrade.sellout.SelloutFragment_MembersInjector;
import com.gh.zqzs.view.trade.mytrade.sellout.SelloutViewModel;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaFragment;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaFragment_MembersInjector;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root graph for the app. The Application instance and the shared ApiService and AppExecutor
 * providers are held here, and every nested subcomponent reads them through the enclosing instance
 * instead of holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory>
            splashActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory>
            mainActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory>
            ghostActivitySubcomponentFactory;

    /**
     * Read through get() each time a fragment's view model is built, so each injection receives
     * whatever this provider supplies at that moment, not a value captured when the subcomponent
     * was created.
     */
    private Provider<ApiService> apiService;

    private Provider<AppExecutor> appExecutor;

    /**
     * Final and passed as-is to every view model provider below. It is the only Application-scoped
     * object that fragment view models receive directly.
     */
    private final Application application;

    /**
     * Scope for fragments hosted by the ghost activity. Each fragment type gets a factory/impl
     * pair that reaches the root's application, apiService and appExecutor through the enclosing
     * instance chain.
     */
    private final class GhostActivitySubcomponentImpl implements
            ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory>
                newGameListFragmentSubcomponentFactory;

        private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory>
                classifyGameListFragmentSubcomponentFactory;

        private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory>
                rankGameFragmentSubcomponentFactory;

        private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory>
                gameDetailFragmentSubcomponentFactory;

        private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory>
                rebateFragmentSubcomponentFactory;

        private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory>
                findPasswordFirstFragmentSubcomponentFactory;

        /**
         * Creates one subcomponent per fragment instance. A new module object is made on every
         * call, so no module state is shared between two fragments of the same type.
         */
        private final class GoodsDetailFragmentSubcomponentFactory implements
                GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent.Factory {
            @Override
            public GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent create(GoodsDetailFragment arg0) {
                // Rejects a null fragment at creation time with an exception, before any module or
                // subcomponent exists, so a null can never reach inject().
                Preconditions.checkNotNull(arg0);
                // The fragment is handed to the constructor but only the module is stored. The
                // fragment used for injection is the one later passed to inject().
                return new GoodsDetailFragmentSubcomponentImpl(new GoodsDetailFragmentModule(), arg0);
            }
        }

        /**
         * Per-fragment graph. Nothing is cached: each inject() call builds a new view model and a
         * new factory wrapping it.
         */
        private final class GoodsDetailFragmentSubcomponentImpl implements
                GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent {
            /**
             * Set once in the constructor. The view model factory and the view model are both
             * built from this module, which keeps them tied to the same module instance.
             */
            private final GoodsDetailFragmentModule goodsDetailFragmentModule;

            @Override
            public void inject(GoodsDetailFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * Sets only the view model factory on the fragment. It returns the same fragment so it
             * can be chained, and inject() ignores the return value.
             */
            private GoodsDetailFragment injectFragment(GoodsDetailFragment goodsDetailFragment) {
                GoodsDetailFragment_MembersInjector.injectViewModelFactory(goodsDetailFragment, viewModelFactory());
                return goodsDetailFragment;
            }

            /**
             * The view model is built eagerly here and then wrapped. Calling this twice gives two
             * factories around two different view models.
             */
            private ViewModelProviderFactory<GoodsDetailViewModel> viewModelFactory() {
                return GoodsDetailFragmentModule_ProvideViewModelFactoryFactory.provideGoodsDetailViewModelFactory(goodsDetailFragmentModule, viewModel());
            }

            /**
             * The argument order must match the provider method: module, application, apiService,
             * appExecutor. Swapping the last two fails only if the types stop matching, so check
             * it against the module.
             */
            private GoodsDetailViewModel viewModel() {
                return GoodsDetailFragmentModule_ProvideViewModelFactory.provideGoodsDetailViewModel(goodsDetailFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Only the module is kept. The fragment parameter exists to satisfy the factory's
             * create signature.
             */
            private GoodsDetailFragmentSubcomponentImpl(GoodsDetailFragmentModule goodsDetailFragmentModuleParam, GoodsDetailFragment goodsDetailFragmentParam) {
                goodsDetailFragmentModule = goodsDetailFragmentModuleParam;

            }
        }

        /**
         * Same pattern as the goods detail factory. There is a fresh module per create call, and a
         * null fragment is rejected.
         */
        private final class BuyInFragmentSubcomponentFactory implements
                BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent.Factory {
            @Override
            public BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent create(BuyInFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new BuyInFragmentSubcomponentImpl(new BuyInFragmentModule(), arg0);
            }
        }

        /**
         * Each inject() builds a new BuyinViewModel and factory. Note the view model type is
         * spelled BuyinViewModel while the fragment and module use BuyIn.
         */
        private final class BuyInFragmentSubcomponentImpl implements
                BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent {
            private final BuyInFragmentModule buyInFragmentModule;

            @Override
            public void inject(BuyInFragment fragment) {
                injectFragment(fragment);
            }

            private BuyInFragment injectFragment(BuyInFragment buyInFragment) {
                BuyInFragment_MembersInjector.injectViewModelFactory(buyInFragment, viewModelFactory());
                return buyInFragment;
            }

            private ViewModelProviderFactory<BuyinViewModel> viewModelFactory() {
                return BuyInFragmentModule_ProvideViewModelFactoryFactory.provideBuyinViewModelFactory(buyInFragmentModule, viewModel());
            }

            private BuyinViewModel viewModel() {
                // Dependencies are resolved at injection time, in the order module, application,
                // apiService, appExecutor.
                return BuyInFragmentModule_ProvideViewModelFactory.provideBuyinViewModel(buyInFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private BuyInFragmentSubcomponentImpl(BuyInFragmentModule buyInFragmentModuleParam, BuyInFragment buyInFragmentParam) {
                buyInFragmentModule = buyInFragmentModuleParam;

            }
        }

        /**
         * Same pattern as the goods detail factory. There is a fresh SelloutFragmentModule per
         * created subcomponent.
         */
        private final class SelloutFragmentSubcomponentFactory implements
                SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent.Factory {
            @Override
            public SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent create(SelloutFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new SelloutFragmentSubcomponentImpl(new SelloutFragmentModule(), arg0);
            }
        }

        /**
         * Each inject() gives the fragment a newly built SelloutViewModel wrapped in its own
         * factory.
         */
        private final class SelloutFragmentSubcomponentImpl implements
                SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent {
            private final SelloutFragmentModule selloutFragmentModule;

            @Override
            public void inject(SelloutFragment fragment) {
                injectFragment(fragment);
            }

            private SelloutFragment injectFragment(SelloutFragment selloutFragment) {
                SelloutFragment_MembersInjector.injectViewModelFactory(selloutFragment, viewModelFactory());
                return selloutFragment;
            }

            private ViewModelProviderFactory<SelloutViewModel> viewModelFactory() {
                return SelloutFragmentModule_ProvideViewModelFactoryFactory.provideSelloutViewModelFactory(selloutFragmentModule, viewModel());
            }

            private SelloutViewModel viewModel() {
                return SelloutFragmentModule_ProvideViewModelFactory.provideSelloutViewModel(selloutFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private SelloutFragmentSubcomponentImpl(SelloutFragmentModule selloutFragmentModuleParam, SelloutFragment selloutFragmentParam) {
                selloutFragmentModule = selloutFragmentModuleParam;

            }
        }

        /**
         * A null fragment fails here. Each created subcomponent owns a new
         * SelectJalsaZaFragmentModule.
         */
        private final class SelectJalsaZaFragmentSubcomponentFactory implements
                SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent.Factory {
            @Override
            public SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent create(SelectJalsaZaFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new SelectJalsaZaFragmentSubcomponentImpl(new SelectJalsaZaFragmentModule(), arg0);
            }
        }

        private final class SelectJalsaZaFragmentSubcomponentImpl implements
                SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent {
            private final SelectJalsaZaFragmentModule selectJalsaZaFragmentModule;

            @Override
            public void inject(SelectJalsaZaFragment fragment) {
                injectFragment(fragment);
            }

            private SelectJalsaZaFragment injectFragment(SelectJalsaZaFragment selectJalsaZaFragment) {
                SelectJalsaZaFragment_MembersInjector.injectViewModelFactory(selectJalsaZaFragment, viewModelFactory());
                return selectJalsaZaFragment;
            }

            /**
             * The provider classes for this module use the "Provider…" prefix rather than
             * "Provide…", so names must follow that spelling when they are referenced.
             */
            private ViewModelProviderFactory<SelectJalsaZaViewModel> viewModelFactory() {
                return SelectJalsaZaFragmentModule_ProviderViewModelFactoryFactory.provideSelectJalsaZaViewModelFactory(selectJalsaZaFragmentModule, viewModel());
            }

            private SelectJalsaZaViewModel viewModel() {
                // Arguments run module, application, apiService, appExecutor, matching the
                // provider method.
                return SelectJalsaZaFragmentModule_ProviderViewModelFactory.provideSelectJalsaZaViewModel(selectJalsaZaFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private SelectJalsaZaFragmentSubcomponentImpl(SelectJalsaZaFragmentModule selectJalsaZaFragmentModuleParam, SelectJalsaZaFragment selectJalsaZaFragmentParam) {
                selectJalsaZaFragmentModule = selectJalsaZaFragmentModuleParam;

            }
        }

        /**
         * Same pattern, with a fresh DorsaniaListFragmentModule per subcomponent.
         */
        private final class DorsaniaListFragmentSubcomponentFactory implements
                DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent.Factory {
            @Override
            public DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent create(DorsaniaListFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new DorsaniaListFragmentSubcomponentImpl(new DorsaniaListFragmentModule(), arg0);
            }
        }

        private final class DorsaniaListFragmentSubcomponentImpl implements
                DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent {
            private final DorsaniaListFragmentModule dorsaniaListFragmentModule;

            @Override
            public void inject(DorsaniaListFragment fragment) {
                injectFragment(fragment);
            }

            private DorsaniaListFragment injectFragment(DorsaniaListFragment dorsaniaListFragment) {
                DorsaniaListFragment_MembersInjector.injectViewModelFactory(dorsaniaListFragment, viewModelFactory());
                return dorsaniaListFragment;
            }

            private ViewModelProviderFactory<DorsaniaListViewModel> viewModelFactory() {
                // Unlike most modules here, the provider methods are named plainly
                // provideViewModelFactory and provideViewModel, with no screen name.
                return DorsaniaListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(dorsaniaListFragmentModule, viewModel());
            }

            private DorsaniaListViewModel viewModel() {
                // This view model takes only application and apiService. No AppExecutor is
                // requested, so appExecutor.get() is not called for this fragment.
                return DorsaniaListFragmentModule_ProvideViewModelFactory.provideViewModel(dorsaniaListFragmentModule, application, apiService.get());
            }

            private DorsaniaListFragmentSubcomponentImpl(DorsaniaListFragmentModule dorsaniaListFragmentModuleParam, DorsaniaListFragment dorsaniaListFragmentParam) {
                dorsaniaListFragmentModule = dorsaniaListFragmentModuleParam;

            }
        }

        /**
         * Same pattern, with a fresh DeadlineMissionFragmentModule per subcomponent.
         */
        private final class DeadlineMissionFragmentSubcomponentFactory implements
                DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent.Factory {
            @Override
            public DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent create(DeadlineMissionFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new DeadlineMissionFragmentSubcomponentImpl(new DeadlineMissionFragmentModule(), arg0);
            }
        }

        private final class DeadlineMissionFragmentSubcomponentImpl implements
                DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent {
            private final DeadlineMissionFragmentModule deadlineMissionFragmentModule;

            @Override
            public void inject(DeadlineMissionFragment fragment) {
                injectFragment(fragment);
            }

            private DeadlineMissionFragment injectFragment(DeadlineMissionFragment deadlineMissionFragment) {
                DeadlineMissionFragment_MembersInjector.injectViewModelFactory(deadlineMissionFragment, viewModelFactory());
                return deadlineMissionFragment;
            }

            private ViewModelProviderFactory<DeadlineMissionViewModel> viewModelFactory() {
                // The provider classes use the "Provider…" prefix, the same as the mini account
                // module.
                return DeadlineMissionFragmentModule_ProviderViewModelFactoryFactory.provideDeadlineMissionViewModelFactory(deadlineMissionFragmentModule, viewModel());
            }

            private DeadlineMissionViewModel viewModel() {
                // The order differs from the other screens: appExecutor comes before apiService,
                // matching this module's provider signature. Keep it in step with that signature
                // when either one changes.
                return DeadlineMissionFragmentModule_ProviderViewModelFactory.provideDeadlineMissionViewModel(deadlineMissionFragmentModule, application, appExecutor.get(), apiService.get());
            }

            private DeadlineMissionFragmentSubcomponentImpl(DeadlineMissionFragmentModule deadlineMissionFragmentModuleParam, DeadlineMissionFragment deadlineMissionFragmentParam) {
                deadlineMissionFragmentModule = deadlineMissionFragmentModuleParam;

            }
        }

        /**
         * Same pattern, with a fresh DailyMissionFragmentModule per subcomponent.
         */
        private final class DailyMissionFragmentSubcomponentFactory implements
                DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent.Factory {
            @Override
            public DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent create(DailyMissionFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new DailyMissionFragmentSubcomponentImpl(new DailyMissionFragmentModule(), arg0);
            }
        }

        private final class DailyMissionFragmentSubcomponentImpl implements
                DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent {
            private final DailyMissionFragmentModule dailyMissionFragmentModule;

            @Override
            public void inject(DailyMissionFragment fragment) {
                injectFragment(fragment);
            }

            private DailyMissionFragment injectFragment(DailyMissionFragment dailyMissionFragment) {
                DailyMissionFragment_MembersInjector.injectViewModelFactory(dailyMissionFragment, viewModelFactory());
                return dailyMissionFragment;
            }

            private ViewModelProviderFactory<DailyMissionViewModel> viewModelFactory() {
                return DailyMissionFragmentModule_ProvideViewModelFactoryFactory.provideDailyMissionViewModelFactory(dailyMissionFragmentModule, viewModel());
            }

            private DailyMissionViewModel viewModel() {
                // Arguments run module, application, apiService, appExecutor.
                return DailyMissionFragmentModule_ProvideViewModelFactory.provideDailyMissionViewModel(dailyMissionFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private DailyMissionFragmentSubcomponentImpl(DailyMissionFragmentModule dailyMissionFragmentModuleParam, DailyMissionFragment dailyMissionFragmentParam) {
                dailyMissionFragmentModule = dailyMissionFragmentModuleParam;

            }
        }

        /**
         * Same pattern, with a fresh VelleVanListFragmentModule per subcomponent.
         */
        private final class VelleVanListFragmentSubcomponentFactory implements
                VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent.Factory {
            @Override
            public VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent create(VelleVanListFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new VelleVanListFragmentSubcomponentImpl(new VelleVanListFragmentModule(), arg0);
            }
        }

        private final class VelleVanListFragmentSubcomponentImpl implements
                VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent {
            private final VelleVanListFragmentModule velleVanListFragmentModule;

            @Override
            public void inject(VelleVanListFragment fragment) {
                injectFragment(fragment);
            }

            private VelleVanListFragment injectFragment(VelleVanListFragment velleVanListFragment) {
                VelleVanListFragment_MembersInjector.injectViewModelFactory(velleVanListFragment, viewModelFactory());
                return velleVanListFragment;
            }

            private ViewModelProviderFactory<VelleVanListViewModel> viewModelFactory() {
                // As with the dorsania list, the provider names carry no screen name, which is why
                // they are generic here.
                return VelleVanListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(velleVanListFragmentModule, viewModel());
            }

            private VelleVanListViewModel viewModel() {
                // Unlike the dorsania list, this view model also receives appExecutor, after
                // apiService.
                return VelleVanListFragmentModule_ProvideViewModelFactory.provideViewModel(velleVanListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private VelleVanListFragmentSubcomponentImpl(VelleVanListFragmentModule velleVanListFragmentModuleParam, VelleVanListFragment velleVanListFragmentParam) {
                velleVanListFragmentModule = velleVanListFragmentModuleParam;

            }
        }

        /**
         * Per-fragment graph for bug feedback. Like the others, each inject() builds a new view
         * model and factory from the stored module.
         */
        private final class AppBugFeedbackFragmentSubcomponentImpl implements
                AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent {
            private final AppBugFeedbackFragmentModule appBugFeedbackFragmentModule;

            @Override
            public void inject(AppBugFeedbackFragment fragment) {
                injectFragment(fragment);
            }

            private AppBugFeedbackFragment injectFragment(AppBugFeedbackFragment appBugFeedbackFragment) {
                AppBugFeedbackFragment_MembersInjector.injectViewModelFactory(appBugFeedbackFragment, viewModelFactory());
                return appBugFeedbackFragment;
            }

            private ViewModelProviderFactory<AppBugFeedbackViewModel> viewModelFactory() {
                return AppBugFeedbackFragmentModule_ProvideViewModelFactoryFactory.provideAppBugFeedbackViewModelFactory(appBugFeedbackFragmentModule, viewModel());
            }

            private AppBugFeedbackViewModel viewModel() {
                // Arguments run module, application, apiService, appExecutor, each resolved at the
                // moment of injection.
                return AppBugFeedbackFragmentModule_ProvideViewModelFactory.provideAppBugFeedbackViewModel(appBugFeedbackFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private AppBugFeedbackFragmentSubcomponentImpl(AppBugFeedbackFragmentModule appBugFeedbackFragmentModuleParam, AppBugFeedbackFragment appBugFeedbackFragmentParam) {
                appBugFeedbackFragmentModule = appBugFeedbackFragmentModuleParam;

            }
        }
    }
}
