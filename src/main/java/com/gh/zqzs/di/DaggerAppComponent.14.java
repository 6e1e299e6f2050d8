package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.FullScreenActivity;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.common.view.NotConfigLimitActivity;
import com.gh.zqzs.common.view.SingleTaskActivity;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MainActivityModule;
import com.gh.zqzs.di.module.MainActivityModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.MainActivityModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.MainScoreFragmentModule;
import com.gh.zqzs.di.module.MainScoreFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MainScoreFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MeFragmentModule;
import com.gh.zqzs.di.module.MeFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MeFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RankGameFragmentModule;
import com.gh.zqzs.di.module.RankGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RankGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RankGameListFragmentModule;
import com.gh.zqzs.di.module.RankGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RankGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.BrileVexFragmentModule;
import com.gh.zqzs.di.module.BrileVexFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BrileVexFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent;
import com.gh.zqzs.di.provider.MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent;
import com.gh.zqzs.di.provider.MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BrileVexFragmentProvider_ContributeBrileVexFragment$BrileVexFragmentSubcomponent;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.MainActivityViewModel;
import com.gh.zqzs.view.MainActivity_MembersInjector;
import com.gh.zqzs.view.SplashActivity;
import com.gh.zqzs.view.download.DownloadActivity;
import com.gh.zqzs.view.game.MainGameFragment;
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment;
import com.gh.zqzs.view.game.gamedetail.RankGameViewModel;
import com.gh.zqzs.view.game.rank.RankGameFragment;
import com.gh.zqzs.view.game.rank.RankGameFragment_MembersInjector;
import com.gh.zqzs.view.game.rank.RankGameListFragment;
import com.gh.zqzs.view.game.rank.RankGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.rank.RankGameListViewModel;
import com.gh.zqzs.view.game.selected.SelectedGameListFragment;
import com.gh.zqzs.view.me.MeFragment;
import com.gh.zqzs.view.me.MeFragmentViewModel;
import com.gh.zqzs.view.me.MeFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebatePlanListFragment;
import com.gh.zqzs.view.score.MainScoreFragment;
import com.gh.zqzs.view.score.MainScoreFragment_MembersInjector;
import com.gh.zqzs.view.score.MainScoreViewModel;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment_MembersInjector;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel;
import com.gh.zqzs.view.trade.brilevex.BrileVexFragment;
import com.gh.zqzs.view.trade.brilevex.BrileVexFragment_MembersInjector;
import com.gh.zqzs.view.trade.brilevex.BrileVexViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent.Factory> downloadActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeNotConfigLimitActivity$NotConfigLimitActivitySubcomponent.Factory> notConfigLimitActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeSingleInstanceActivity$SingleTaskActivitySubcomponent.Factory> singleTaskActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeFullScreenActivity$FullScreenActivitySubcomponent.Factory> fullScreenActivitySubcomponentFactoryProvider;
    private Provider<AppExecutor> appExecutor;
    private Provider<AppDataBase> appDataBase;
    private Provider<DownloadDao> downloadDao;
    private Provider<ApiService> apiService;
    private final Application application;

    private final class MainActivitySubcomponentImpl
            implements ActivityModule_ContributeMainActivity$MainActivitySubcomponent {
        private Provider<MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent.Factory> mainGameFragmentSubcomponentFactoryProvider;
        private Provider<SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent.Factory> selectedGameListFragmentSubcomponentFactoryProvider;
        private Provider<BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory> bankuaiListFragmentSubcomponentFactoryProvider;
        private Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory> rebatePlanListFragmentSubcomponentFactoryProvider;
        private Provider<MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent.Factory> meFragmentSubcomponentFactoryProvider;
        private Provider<MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent.Factory> mainScoreFragmentSubcomponentFactoryProvider;
        private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactoryProvider;
        private Provider<RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory> rankGameListFragmentSubcomponentFactoryProvider;
        private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory> buyAccountListFragmentSubcomponentFactoryProvider;
        private Provider<BrileVexFragmentProvider_ContributeBrileVexFragment$BrileVexFragmentSubcomponent.Factory> brileVexFragmentSubcomponentFactoryProvider;
        private final MainActivityModule mainActivityModule;

        private DispatchingAndroidInjector<Object> getAndroidInjector() {
            // A new dispatcher and a new map are built on every call, so each injected
            // MainActivity gets its own instance. The second argument, the string-keyed map, is
            // always empty, so lookups go only by class.
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactoriesMap(), Collections.emptyMap());
        }

        /**
         * The module is called again on each use, and nothing here caches the result. The shared
         * ApiService and AppExecutor are fetched from the outer providers at call time.
         */
        private MainActivityViewModel getMainActivityViewModel() {
            return MainActivityModule_ProviderViewModelFactory.provideViewModel(mainActivityModule,
                    DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(),
                    DaggerAppComponent.this.appExecutor.get());
        }

        // Injector factories of the activities and of the fragments hosted by the main activity
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoriesMap() {
            // The capacity of 17 matches the entries below: the 7 activity factories of the outer
            // component plus the 10 fragment factories of this subcomponent. Adding or removing a
            // put should change this number to match.
            MapBuilder builder = MapBuilder.newMapBuilder(17);
            // The activity entries reuse the outer component's providers, so the MainActivity
            // dispatcher can also serve activity classes, not just its own fragments.
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(DownloadActivity.class, DaggerAppComponent.this.downloadActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class, DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            // The fragment providers are set in initialize(), which the constructor runs first, so
            // none of these values is null when the map is built.
            builder.put(MainGameFragment.class, mainGameFragmentSubcomponentFactoryProvider);
            builder.put(SelectedGameListFragment.class, selectedGameListFragmentSubcomponentFactoryProvider);
            builder.put(BankuaiListFragment.class, bankuaiListFragmentSubcomponentFactoryProvider);
            builder.put(RebatePlanListFragment.class, rebatePlanListFragmentSubcomponentFactoryProvider);
            builder.put(MeFragment.class, meFragmentSubcomponentFactoryProvider);
            builder.put(MainScoreFragment.class, mainScoreFragmentSubcomponentFactoryProvider);
            builder.put(RankGameFragment.class, rankGameFragmentSubcomponentFactoryProvider);
            builder.put(RankGameListFragment.class, rankGameListFragmentSubcomponentFactoryProvider);
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactoryProvider);
            builder.put(BrileVexFragment.class, brileVexFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * The view model is built eagerly when the factory is built, which happens once per
         * injection in injectMainActivity, not lazily when the activity first asks for it.
         */
        private ViewModelProviderFactory<MainActivityViewModel> getViewModelProviderFactory() {
            return MainActivityModule_ProviderViewModelFactoryFactory.provideViewModelFactory(mainActivityModule,
                    getMainActivityViewModel());
        }

        /**
         * Each provider below returns a new subcomponent factory on every get(); no factory
         * instance is kept between lookups. The activity argument is not read here.
         */
        private void initialize(MainActivityModule module, MainActivity activity) {
            mainGameFragmentSubcomponentFactoryProvider = new Provider<MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent.Factory>() {
                @Override
                public MainGameFragmentProvider_ProvideMainGameFragment$MainGameFragmentSubcomponent.Factory get() {
                    return new MainGameFragmentSubcomponentFactory();
                }
            };
            selectedGameListFragmentSubcomponentFactoryProvider = new Provider<SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent.Factory>() {
                @Override
                public SelectedListFragmentProvider_ProvideMainGameListFragment$SelectedGameListFragmentSubcomponent.Factory get() {
                    return new SelectedGameListFragmentSubcomponentFactory();
                }
            };
            bankuaiListFragmentSubcomponentFactoryProvider = new Provider<BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory>() {
                @Override
                public BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory get() {
                    return new BankuaiListFragmentSubcomponentFactory();
                }
            };
            rebatePlanListFragmentSubcomponentFactoryProvider = new Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory>() {
                @Override
                public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory get() {
                    return new RebatePlanListFragmentSubcomponentFactory();
                }
            };
            meFragmentSubcomponentFactoryProvider = new Provider<MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent.Factory>() {
                @Override
                public MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent.Factory get() {
                    return new MeFragmentSubcomponentFactory();
                }
            };
            mainScoreFragmentSubcomponentFactoryProvider = new Provider<MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent.Factory>() {
                @Override
                public MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent.Factory get() {
                    return new MainScoreFragmentSubcomponentFactory();
                }
            };
            rankGameFragmentSubcomponentFactoryProvider = new Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory>() {
                @Override
                public RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory get() {
                    return new RankGameFragmentSubcomponentFactory();
                }
            };
            rankGameListFragmentSubcomponentFactoryProvider = new Provider<RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory>() {
                @Override
                public RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory get() {
                    return new RankGameListFragmentSubcomponentFactory();
                }
            };
            buyAccountListFragmentSubcomponentFactoryProvider = new Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory>() {
                @Override
                public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory get() {
                    return new BuyAccountListFragmentSubcomponentFactory();
                }
            };
            brileVexFragmentSubcomponentFactoryProvider = new Provider<BrileVexFragmentProvider_ContributeBrileVexFragment$BrileVexFragmentSubcomponent.Factory>() {
                @Override
                public BrileVexFragmentProvider_ContributeBrileVexFragment$BrileVexFragmentSubcomponent.Factory get() {
                    return new BrileVexFragmentSubcomponentFactory();
                }
            };
        }

        private MainActivity injectMainActivity(MainActivity activity) {
            // Both members are assigned before inject() returns, so the activity can rely on them
            // from that point on. Each call builds a fresh dispatcher and a fresh view model
            // factory.
            MainActivity_MembersInjector.injectDispatchingAndroidInjector(activity, getAndroidInjector());
            MainActivity_MembersInjector.injectViewModelFactory(activity, getViewModelProviderFactory());
            return activity;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * The module must be stored before initialize() runs. After construction every fragment
         * provider field is non-null.
         */
        private MainActivitySubcomponentImpl(MainActivityModule mainActivityModule, MainActivity activity) {
            this.mainActivityModule = mainActivityModule;
            initialize(mainActivityModule, activity);
        }

        /**
         * Child of the MainActivity subcomponent. It reaches the application-wide Application,
         * ApiService and AppExecutor through the enclosing DaggerAppComponent.
         */
        private final class BrileVexFragmentSubcomponentImpl
                implements BrileVexFragmentProvider_ContributeBrileVexFragment$BrileVexFragmentSubcomponent {
            private final BrileVexFragmentModule brileVexFragmentModule;

            /**
             * The module is called once per injection. apiService and appExecutor are read from
             * the outer providers at that moment.
             */
            private BrileVexViewModel getBrileVexViewModel() {
                return BrileVexFragmentModule_ProvideViewModelFactory.provideBrileVexViewModel(brileVexFragmentModule,
                        DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<BrileVexViewModel> getViewModelProviderFactory() {
                return BrileVexFragmentModule_ProvideViewModelFactoryFactory.provideBrileVexViewModelFactory(
                        brileVexFragmentModule, getBrileVexViewModel());
            }

            /**
             * Only the view model factory is injected into this fragment; it receives no
             * dispatcher of its own.
             */
            private BrileVexFragment injectBrileVexFragment(BrileVexFragment fragment) {
                BrileVexFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(BrileVexFragment fragment) {
                injectBrileVexFragment(fragment);
            }

            /**
             * The fragment argument is not stored; only the module is kept.
             */
            private BrileVexFragmentSubcomponentImpl(BrileVexFragmentModule brileVexFragmentModule,
                    BrileVexFragment fragment) {
                this.brileVexFragmentModule = brileVexFragmentModule;
            }
        }

        private final class BrileVexFragmentSubcomponentFactory
                implements BrileVexFragmentProvider_ContributeBrileVexFragment$BrileVexFragmentSubcomponent.Factory {
            @Override
            public BrileVexFragmentProvider_ContributeBrileVexFragment$BrileVexFragmentSubcomponent create(BrileVexFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any module or
                // subcomponent is created.
                Preconditions.checkNotNull(fragment);
                // A fresh module instance is created for every fragment injected, so no module
                // state is shared between fragments.
                return new BrileVexFragmentSubcomponentImpl(new BrileVexFragmentModule(), fragment);
            }
        }

        /**
         * Same structure as the sell-account subcomponent: one module, shared outer dependencies,
         * and only the view model factory is injected.
         */
        private final class BuyAccountListFragmentSubcomponentImpl
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent {
            private final BuyAccountListFragmentModule buyAccountListFragmentModule;

            /**
             * The module is called again each time this runs. Nothing here reuses an earlier view
             * model.
             */
            private BuyAccountListViewModel getBuyAccountListViewModel() {
                return BuyAccountListFragmentModule_ProvideViewModelFactory.provideBuyAccountListViewModel(
                        buyAccountListFragmentModule, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<BuyAccountListViewModel> getViewModelProviderFactory() {
                return BuyAccountListFragmentModule_ProvideViewModelFactoryFactory.provideBuyAccountListViewModelFactory(
                        buyAccountListFragmentModule, getBuyAccountListViewModel());
            }

            private BuyAccountListFragment injectBuyAccountListFragment(BuyAccountListFragment fragment) {
                BuyAccountListFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(BuyAccountListFragment fragment) {
                injectBuyAccountListFragment(fragment);
            }

            /**
             * The fragment argument is accepted but not kept.
             */
            private BuyAccountListFragmentSubcomponentImpl(BuyAccountListFragmentModule buyAccountListFragmentModule,
                    BuyAccountListFragment fragment) {
                this.buyAccountListFragmentModule = buyAccountListFragmentModule;
            }
        }

        private final class BuyAccountListFragmentSubcomponentFactory
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory {
            @Override
            public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent create(BuyAccountListFragment fragment) {
                // A null fragment is rejected here with a NullPointerException.
                Preconditions.checkNotNull(fragment);
                return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), fragment);
            }
        }

        /**
         * Builds RankGameListViewModel from the application, ApiService and AppExecutor of the
         * enclosing component.
         */
        private final class RankGameListFragmentSubcomponentImpl
                implements RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent {
            private final RankGameListFragmentModule rankGameListFragmentModule;

            /**
             * A new module call on every injection; no caching happens in this class.
             */
            private RankGameListViewModel getRankGameListViewModel() {
                return RankGameListFragmentModule_ProvideViewModelFactory.provideRankGameListViewModel(
                        rankGameListFragmentModule, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<RankGameListViewModel> getViewModelProviderFactory() {
                return RankGameListFragmentModule_ProvideViewModelFactoryFactory.provideRankGameListViewModelFactory(
                        rankGameListFragmentModule, getRankGameListViewModel());
            }

            private RankGameListFragment injectRankGameListFragment(RankGameListFragment fragment) {
                RankGameListFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(RankGameListFragment fragment) {
                injectRankGameListFragment(fragment);
            }

            /**
             * The fragment argument is accepted but not kept.
             */
            private RankGameListFragmentSubcomponentImpl(RankGameListFragmentModule rankGameListFragmentModule,
                    RankGameListFragment fragment) {
                this.rankGameListFragmentModule = rankGameListFragmentModule;
            }
        }

        private final class RankGameListFragmentSubcomponentFactory
                implements RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory {
            @Override
            public RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent create(RankGameListFragment fragment) {
                // A null fragment is rejected here, and each non-null fragment gets a new module
                // and subcomponent.
                Preconditions.checkNotNull(fragment);
                return new RankGameListFragmentSubcomponentImpl(new RankGameListFragmentModule(), fragment);
            }
        }

        /**
         * The view model type comes from the gamedetail package while the fragment is in the rank
         * package. The binding goes only through RankGameFragmentModule.
         */
        private final class RankGameFragmentSubcomponentImpl
                implements RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent {
            private final RankGameFragmentModule rankGameFragmentModule;

            /**
             * Called once for each injection, through getViewModelProviderFactory.
             */
            private RankGameViewModel getRankGameViewModel() {
                return RankGameFragmentModule_ProvideViewModelFactory.provideRankGameViewModel(rankGameFragmentModule,
                        DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<RankGameViewModel> getViewModelProviderFactory() {
                return RankGameFragmentModule_ProvideViewModelFactoryFactory.provideRankGameViewModelFactory(
                        rankGameFragmentModule, getRankGameViewModel());
            }

            private RankGameFragment injectRankGameFragment(RankGameFragment fragment) {
                RankGameFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(RankGameFragment fragment) {
                injectRankGameFragment(fragment);
            }

            /**
             * The fragment argument is accepted but not kept.
             */
            private RankGameFragmentSubcomponentImpl(RankGameFragmentModule rankGameFragmentModule,
                    RankGameFragment fragment) {
                this.rankGameFragmentModule = rankGameFragmentModule;
            }
        }

        private final class RankGameFragmentSubcomponentFactory
                implements RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory {
            @Override
            public RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent create(RankGameFragment fragment) {
                // A null fragment is rejected here with a NullPointerException.
                Preconditions.checkNotNull(fragment);
                return new RankGameFragmentSubcomponentImpl(new RankGameFragmentModule(), fragment);
            }
        }

        /**
         * Builds MainScoreViewModel from the shared application-level dependencies. Its module
         * methods are named provideViewModel and provideViewModelFactory, unlike the trade
         * modules.
         */
        private final class MainScoreFragmentSubcomponentImpl
                implements MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent {
            private final MainScoreFragmentModule mainScoreFragmentModule;

            /**
             * The module is called again on every injection.
             */
            private MainScoreViewModel getMainScoreViewModel() {
                return MainScoreFragmentModule_ProvideViewModelFactory.provideViewModel(mainScoreFragmentModule,
                        DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<MainScoreViewModel> getViewModelProviderFactory() {
                return MainScoreFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        mainScoreFragmentModule, getMainScoreViewModel());
            }

            private MainScoreFragment injectMainScoreFragment(MainScoreFragment fragment) {
                MainScoreFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(MainScoreFragment fragment) {
                injectMainScoreFragment(fragment);
            }

            /**
             * The fragment argument is accepted but not kept.
             */
            private MainScoreFragmentSubcomponentImpl(MainScoreFragmentModule mainScoreFragmentModule,
                    MainScoreFragment fragment) {
                this.mainScoreFragmentModule = mainScoreFragmentModule;
            }
        }

        private final class MainScoreFragmentSubcomponentFactory
                implements MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent.Factory {
            @Override
            public MainScoreFragmentProvider_ContributeMainScoreFragment$MainScoreFragmentSubcomponent create(MainScoreFragment fragment) {
                // A null fragment is rejected here, and each non-null fragment gets a fresh
                // MainScoreFragmentModule.
                Preconditions.checkNotNull(fragment);
                return new MainScoreFragmentSubcomponentImpl(new MainScoreFragmentModule(), fragment);
            }
        }

        /**
         * Builds MeFragmentViewModel from the shared application-level dependencies. Only the view
         * model factory is injected into MeFragment.
         */
        private final class MeFragmentSubcomponentImpl
                implements MeFragmentProvider_ContributeMeFragment$MeFragmentSubcomponent {
            private final MeFragmentModule meFragmentModule;

            /**
             * The module is called once per injection through getViewModelProviderFactory.
             */
            private MeFragmentViewModel getMeFragmentViewModel() {
                return MeFragmentModule_ProvideViewModelFactory.provideViewModel(meFragmentModule,
                        DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<MeFragmentViewModel> getViewModelProviderFactory() {
                return MeFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(meFragmentModule,
                        getMeFragmentViewModel());
            }

            private MeFragment injectMeFragment(MeFragment fragment) {
                MeFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(MeFragment fragment) {
                injectMeFragment(fragment);
            }

            /**
             * The fragment argument is accepted but not kept.
             */
            private MeFragmentSubcomponentImpl(MeFragmentModule meFragmentModule, MeFragment fragment) {
                this.meFragmentModule = meFragmentModule;
            }
        }
    }
}
