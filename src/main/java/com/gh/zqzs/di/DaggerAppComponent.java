package com.gh.zqzs.di;

import android.app.Application;

import com.gh.zqzs.App;
import com.gh.zqzs.App_MembersInjector;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.AppExecutor_Factory;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.FullScreenActivity;
import com.gh.zqzs.common.view.FullScreenActivity_MembersInjector;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.common.view.NotConfigLimitActivity;
import com.gh.zqzs.common.view.SingleTaskActivity;
import com.gh.zqzs.common.view.SingleTaskActivity_MembersInjector;
import com.gh.zqzs.dependency.DebuggableModule;
import com.gh.zqzs.dependency.DebuggableModule_ProvideOkHttpClientFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.NewGameListFragmentModule;
import com.gh.zqzs.di.module.NewGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.NewGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.BrileVexFragmentModule;
import com.gh.zqzs.di.module.BrileVexFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BrileVexFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment;
import com.gh.zqzs.di.provider.CommentListFragmentProvider_ContributeCommentListFragment;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment;
import com.gh.zqzs.di.provider.GameInfoFragmentProvider_ProvideGameInfoFragment;
import com.gh.zqzs.di.provider.GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment;
import com.gh.zqzs.di.provider.BrileVexFragmentProvider_ContributeBrileVexFragment;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.SplashActivity;
import com.gh.zqzs.view.download.DownloadActivity;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment;
import com.gh.zqzs.view.game.newgame.NewGameListFragment;
import com.gh.zqzs.view.game.newgame.NewGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.newgame.NewGameListViewModel;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment_MembersInjector;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel;
import com.gh.zqzs.view.trade.brilevex.BrileVexFragment;
import com.gh.zqzs.view.trade.brilevex.BrileVexFragment_MembersInjector;
import com.gh.zqzs.view.trade.brilevex.BrileVexViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {

    private Provider<ActivityModule_ContributeMainActivity
            .MainActivitySubcomponent.Factory>
            mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeGhostActivity
            .GhostActivitySubcomponent.Factory>
            ghostActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDownloadActivity
            .DownloadActivitySubcomponent.Factory>
            downloadActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeSplashActivity
            .SplashActivitySubcomponent.Factory>
            splashActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeNotConfigLimitActivity
            .NotConfigLimitActivitySubcomponent.Factory>
            notConfigLimitActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeSingleInstanceActivity
            .SingleTaskActivitySubcomponent.Factory>
            singleTaskActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFullScreenActivity
            .FullScreenActivitySubcomponent.Factory>
            fullScreenActivitySubcomponentFactoryProvider;

    private Provider<AppExecutor> appExecutor;

    private Provider<AppDataBase> appDataBase;

    private Provider<DownloadDao> downloadDao;

    private Provider<OkHttpClient> okHttpClient;

    private Provider<Retrofit> retrofit;

    private Provider<ApiService> apiService;

    private Provider<CompositeDataBindingComponent>
            compositeDataBindingComponent;

    private final Application application;

    /**
     * This is the only way to obtain the component, because the constructor is private; the
     * builder must supply the application and modules.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * A new injector is built on every call, with the activity map and an empty second map, so
     * each injection of App receives its own dispatcher over the same shared factory providers.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.a(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * The map keys are concrete classes, so a subclass of one of these activities has no entry of
     * its own unless it is put here explicitly.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
        // The capacity of 7 matches the seven activity entries below; a new activity binding needs
        // both a new put and a larger count here.
        MapBuilder builder = MapBuilder.newMapBuilder(7);
        builder.put(MainActivity.class, mainActivitySubcomponentFactoryProvider);
        builder.put(GhostActivity.class, ghostActivitySubcomponentFactoryProvider);
        builder.put(DownloadActivity.class, downloadActivitySubcomponentFactoryProvider);
        builder.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
        builder.put(NotConfigLimitActivity.class, notConfigLimitActivitySubcomponentFactoryProvider);
        builder.put(SingleTaskActivity.class, singleTaskActivitySubcomponentFactoryProvider);
        builder.put(FullScreenActivity.class, fullScreenActivitySubcomponentFactoryProvider);
        return builder.build();
    }

    /**
     * The activity factory providers are only assigned and never called here, so their order among
     * themselves does not matter. The singletons must follow the order shown, because each one
     * captures the provider it depends on at the moment it is assigned.
     */
    private void initialize(
            final DebuggableModule debuggableModuleParam,
            final AppModule appModuleParam,
            final Application applicationParam) {

        // Every get returns a new factory and none of them is cached, so each activity instance
        // gets a new subcomponent. Only the DoubleCheck singletons below are shared.
        this.mainActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeMainActivity
                        .MainActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeMainActivity
                            .MainActivitySubcomponent.Factory get() {
                        return new MainActivitySubcomponentFactory();
                    }
                };
        this.ghostActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeGhostActivity
                        .GhostActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeGhostActivity
                            .GhostActivitySubcomponent.Factory get() {
                        return new GhostActivitySubcomponentFactory();
                    }
                };
        this.downloadActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeDownloadActivity
                        .DownloadActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeDownloadActivity
                            .DownloadActivitySubcomponent.Factory get() {
                        return new DownloadActivitySubcomponentFactory();
                    }
                };
        this.splashActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeSplashActivity
                        .SplashActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeSplashActivity
                            .SplashActivitySubcomponent.Factory get() {
                        return new SplashActivitySubcomponentFactory();
                    }
                };
        this.notConfigLimitActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeNotConfigLimitActivity
                        .NotConfigLimitActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeNotConfigLimitActivity
                            .NotConfigLimitActivitySubcomponent.Factory get() {
                        return new NotConfigLimitActivitySubcomponentFactory();
                    }
                };
        this.singleTaskActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeSingleInstanceActivity
                        .SingleTaskActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeSingleInstanceActivity
                            .SingleTaskActivitySubcomponent.Factory get() {
                        return new SingleTaskActivitySubcomponentFactory();
                    }
                };
        this.fullScreenActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeFullScreenActivity
                        .FullScreenActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeFullScreenActivity
                            .FullScreenActivitySubcomponent.Factory get() {
                        return new FullScreenActivitySubcomponentFactory();
                    }
                };
        // Each DoubleCheck wrapper caches the first value it produces, so the executor, database,
        // DAO, HTTP client, Retrofit, API service and data binding component are each created at
        // most once per DaggerAppComponent and shared by every activity and fragment injected
        // through it.
        this.appExecutor =
                DoubleCheck.provider(AppExecutor_Factory.create());
        this.appDataBase =
                DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory
                        .create(appModuleParam));
        // The download DAO provider is given the database provider rather than a database, so the
        // database is not opened until the DAO is first requested, and every DAO request goes to
        // the one cached database.
        this.downloadDao =
                DoubleCheck.provider(AppModule_ProvideDownloadDaoFactory.create(
                        appModuleParam, this.appDataBase));
        // The HTTP client comes from DebuggableModule, not AppModule, so that module's choice of
        // client is the one every Retrofit call made through this component uses.
        this.okHttpClient =
                DoubleCheck.provider(DebuggableModule_ProvideOkHttpClientFactory
                        .create(debuggableModuleParam));
        // Retrofit takes the client provider, not a client, so building Retrofit is what first
        // creates the OkHttpClient, and both stay cached afterwards.
        this.retrofit =
                DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(
                        appModuleParam, this.okHttpClient));
        // The API service is built lazily from the cached Retrofit, so the first screen that needs
        // it pays for creating the client, Retrofit and the service together.
        this.apiService =
                DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(
                        appModuleParam, this.retrofit));
        // The data binding component is cached here but not read anywhere in this file.
        this.compositeDataBindingComponent =
                DoubleCheck.provider(AppModule_ProvideDataBindingComponentFactory
                        .create(appModuleParam));
    }

    /**
     * The dispatcher is injected before the executor and DAO. Asking for the DAO here opens the
     * database on first use, because DoubleCheck defers creation until get.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfObject());
        App_MembersInjector.injectAppExecutor(instance, this.appExecutor.get());
        App_MembersInjector.injectDownloadDao(instance, this.downloadDao.get());
        return instance;
    }

    @Override
    public void inject(App arg0) {
        injectApp(arg0);
    }

    private DaggerAppComponent(
            DebuggableModule debuggableModuleParam,
            AppModule appModuleParam,
            Application applicationParam) {
        // The application is stored before initialize runs; the fragment view models read it
        // directly from this field rather than through a provider.
        this.application = applicationParam;
        // Every provider field is assigned only here, so no injection may run before the
        // constructor returns; the subcomponents read these fields when they are used, not when
        // they are built.
        initialize(debuggableModuleParam, appModuleParam, applicationParam);
    }

    /**
     * Scope for one FullScreenActivity instance. Besides the activity bindings it adds a binding
     * for NewGameListFragment, so that fragment can only be injected when it is hosted in this
     * activity.
     */
    private final class FullScreenActivitySubcomponentImpl
            implements ActivityModule_ContributeFullScreenActivity
                    .FullScreenActivitySubcomponent {

        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment
                .NewGameListFragmentSubcomponent.Factory>
                newGameListFragmentSubcomponentFactoryProvider;

        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.a(
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // 8 entries: the seven activities from the parent, plus NewGameListFragment.
            MapBuilder builder = MapBuilder.newMapBuilder(8);
            // The activity providers are the parent's own fields, so activity factories resolved
            // from inside this scope are the same ones the application uses.
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(DownloadActivity.class, DaggerAppComponent.this.downloadActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class,
                    DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            builder.put(NewGameListFragment.class, newGameListFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        private void initialize(FullScreenActivity arg0) {
            this.newGameListFragmentSubcomponentFactoryProvider =
                    new Provider<NewGameListFragmentProvider_ContributeNewGameListFragment
                            .NewGameListFragmentSubcomponent.Factory>() {

                        @Override
                        public NewGameListFragmentProvider_ContributeNewGameListFragment
                                .NewGameListFragmentSubcomponent.Factory get() {
                            return new NewGameListFragmentSubcomponentFactory();
                        }
                    };
        }

        private FullScreenActivity injectFullScreenActivity(FullScreenActivity instance) {
            FullScreenActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        @Override
        public void inject(FullScreenActivity arg0) {
            injectFullScreenActivity(arg0);
        }

        /**
         * The activity argument is only passed through; nothing in this scope keeps a reference to
         * it.
         */
        private FullScreenActivitySubcomponentImpl(FullScreenActivity arg0) {
            initialize(arg0);
        }

        private final class NewGameListFragmentSubcomponentImpl
                implements NewGameListFragmentProvider_ContributeNewGameListFragment
                        .NewGameListFragmentSubcomponent {

            private final NewGameListFragmentModule newGameListFragmentModule;

            /**
             * A new view model is made each time this is called. Because
             * getViewModelProviderFactory calls it, every injection of the fragment gets a fresh
             * view model built around the shared API service and executor.
             */
            private NewGameListViewModel getNewGameListViewModel() {
                return NewGameListFragmentModule_ProvideViewModelFactory.provideViewModel(
                        newGameListFragmentModule,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<NewGameListViewModel> getViewModelProviderFactory() {
                return NewGameListFragmentModule_ProvideViewModelFactoryFactory
                        .provideViewModelFactory(newGameListFragmentModule, getNewGameListViewModel());
            }

            private NewGameListFragment injectNewGameListFragment(NewGameListFragment instance) {
                NewGameListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactory());
                return instance;
            }

            @Override
            public void inject(NewGameListFragment arg0) {
                injectNewGameListFragment(arg0);
            }

            /**
             * The fragment argument is not stored; the subcomponent holds only its module.
             */
            private NewGameListFragmentSubcomponentImpl(
                    NewGameListFragmentModule newGameListFragmentModule, NewGameListFragment arg0) {
                this.newGameListFragmentModule = newGameListFragmentModule;
            }
        }

        private final class NewGameListFragmentSubcomponentFactory
                implements NewGameListFragmentProvider_ContributeNewGameListFragment
                        .NewGameListFragmentSubcomponent.Factory {
            @Override
            public NewGameListFragmentProvider_ContributeNewGameListFragment
                    .NewGameListFragmentSubcomponent
                    create(NewGameListFragment arg0) {
                // A null fragment fails here, before a module or subcomponent is created.
                Preconditions.checkNotNull(arg0);
                // Each fragment gets a new, stateless module instance, so modules are never shared
                // between fragment injections.
                return new NewGameListFragmentSubcomponentImpl(new NewGameListFragmentModule(), arg0);
            }
        }
    }

    private final class FullScreenActivitySubcomponentFactory
            implements ActivityModule_ContributeFullScreenActivity
                    .FullScreenActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeFullScreenActivity
                .FullScreenActivitySubcomponent
                create(FullScreenActivity arg0) {
            // Rejecting a null activity here keeps a subcomponent from being built for no
            // activity.
            Preconditions.checkNotNull(arg0);
            return new FullScreenActivitySubcomponentImpl(arg0);
        }
    }

    /**
     * Scope for one SingleTaskActivity instance. It adds the buy and sell account fragments, so
     * those two can be injected only when one of them is hosted in this activity.
     */
    private final class SingleTaskActivitySubcomponentImpl
            implements ActivityModule_ContributeSingleInstanceActivity
                    .SingleTaskActivitySubcomponent {

        private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                .BuyAccountListFragmentSubcomponent.Factory>
                buyAccountListFragmentSubcomponentFactoryProvider;

        private Provider<BrileVexFragmentProvider_ContributeBrileVexFragment
                .BrileVexFragmentSubcomponent.Factory>
                brileVexFragmentSubcomponentFactoryProvider;

        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.a(
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // 9 entries: seven activities plus the two trade fragments. Keep this count in step
            // with the puts below.
            MapBuilder builder = MapBuilder.newMapBuilder(9);
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(DownloadActivity.class, DaggerAppComponent.this.downloadActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class,
                    DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactoryProvider);
            builder.put(BrileVexFragment.class, brileVexFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        private void initialize(SingleTaskActivity arg0) {
            this.buyAccountListFragmentSubcomponentFactoryProvider =
                    new Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                            .BuyAccountListFragmentSubcomponent.Factory>() {

                        @Override
                        public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                                .BuyAccountListFragmentSubcomponent.Factory get() {
                            return new BuyAccountListFragmentSubcomponentFactory();
                        }
                    };
            this.brileVexFragmentSubcomponentFactoryProvider =
                    new Provider<BrileVexFragmentProvider_ContributeBrileVexFragment
                            .BrileVexFragmentSubcomponent.Factory>() {

                        @Override
                        public BrileVexFragmentProvider_ContributeBrileVexFragment
                                .BrileVexFragmentSubcomponent.Factory get() {
                            return new BrileVexFragmentSubcomponentFactory();
                        }
                    };
        }

        /**
         * The method name says SingleInstance while the type is SingleTaskActivity. Both names
         * refer to the one binding declared in ActivityModule_ContributeSingleInstanceActivity.
         */
        private SingleTaskActivity injectSingleInstanceActivity(SingleTaskActivity instance) {
            SingleTaskActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        @Override
        public void inject(SingleTaskActivity arg0) {
            injectSingleInstanceActivity(arg0);
        }

        private SingleTaskActivitySubcomponentImpl(SingleTaskActivity arg0) {
            initialize(arg0);
        }

        private final class BrileVexFragmentSubcomponentImpl
                implements BrileVexFragmentProvider_ContributeBrileVexFragment
                        .BrileVexFragmentSubcomponent {

            private final BrileVexFragmentModule brileVexFragmentModule;

            /**
             * Like the other fragment scopes, this passes the application field and the shared
             * singletons to the module, and a new view model results on every call.
             */
            private BrileVexViewModel getBrileVexViewModel() {
                return BrileVexFragmentModule_ProvideViewModelFactory.provideViewModel(
                        brileVexFragmentModule,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<BrileVexViewModel> getViewModelProviderFactory() {
                return BrileVexFragmentModule_ProvideViewModelFactoryFactory
                        .provideViewModelFactory(brileVexFragmentModule, getBrileVexViewModel());
            }

            private BrileVexFragment injectBrileVexFragment(BrileVexFragment instance) {
                BrileVexFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactory());
                return instance;
            }

            @Override
            public void inject(BrileVexFragment arg0) {
                injectBrileVexFragment(arg0);
            }

            private BrileVexFragmentSubcomponentImpl(
                    BrileVexFragmentModule brileVexFragmentModule, BrileVexFragment arg0) {
                this.brileVexFragmentModule = brileVexFragmentModule;
            }
        }

        private final class BrileVexFragmentSubcomponentFactory
                implements BrileVexFragmentProvider_ContributeBrileVexFragment
                        .BrileVexFragmentSubcomponent.Factory {
            @Override
            public BrileVexFragmentProvider_ContributeBrileVexFragment
                    .BrileVexFragmentSubcomponent
                    create(BrileVexFragment arg0) {
                // A null fragment is refused before the module is constructed.
                Preconditions.checkNotNull(arg0);
                return new BrileVexFragmentSubcomponentImpl(new BrileVexFragmentModule(), arg0);
            }
        }

        private final class BuyAccountListFragmentSubcomponentImpl
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                        .BuyAccountListFragmentSubcomponent {

            private final BuyAccountListFragmentModule buyAccountListFragmentModule;

            /**
             * The view model depends on the application-wide API service and executor, so it
             * shares their lifetime assumptions. Nothing here releases them.
             */
            private BuyAccountListViewModel getBuyAccountListViewModel() {
                return BuyAccountListFragmentModule_ProvideViewModelFactory.provideViewModel(
                        buyAccountListFragmentModule,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<BuyAccountListViewModel> getViewModelProviderFactory() {
                return BuyAccountListFragmentModule_ProvideViewModelFactoryFactory
                        .provideViewModelFactory(buyAccountListFragmentModule, getBuyAccountListViewModel());
            }

            private BuyAccountListFragment injectBuyAccountListFragment(
                    BuyAccountListFragment instance) {
                BuyAccountListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactory());
                return instance;
            }

            @Override
            public void inject(BuyAccountListFragment arg0) {
                injectBuyAccountListFragment(arg0);
            }

            private BuyAccountListFragmentSubcomponentImpl(
                    BuyAccountListFragmentModule buyAccountListFragmentModule,
                    BuyAccountListFragment arg0) {
                this.buyAccountListFragmentModule = buyAccountListFragmentModule;
            }
        }

        private final class BuyAccountListFragmentSubcomponentFactory
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                        .BuyAccountListFragmentSubcomponent.Factory {
            @Override
            public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                    .BuyAccountListFragmentSubcomponent
                    create(BuyAccountListFragment arg0) {
                // A null fragment fails fast; otherwise the fragment gets a new module of its own.
                Preconditions.checkNotNull(arg0);
                return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), arg0);
            }
        }
    }

    /**
     * Creating this factory costs little, and every create call builds a new activity scope with
     * new fragment factory providers.
     */
    private final class SingleTaskActivitySubcomponentFactory
            implements ActivityModule_ContributeSingleInstanceActivity
                    .SingleTaskActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeSingleInstanceActivity
                .SingleTaskActivitySubcomponent
                create(SingleTaskActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new SingleTaskActivitySubcomponentImpl(arg0);
        }
    }

    /**
     * Scope for NotConfigLimitActivity. It binds the game info, game detail, comment list, gift
     * list and buy account list fragments on top of the activity entries.
     */
    private final class NotConfigLimitActivitySubcomponentImpl
            implements ActivityModule_ContributeNotConfigLimitActivity
                    .NotConfigLimitActivitySubcomponent {

        private Provider<GameInfoFragmentProvider_ProvideGameInfoFragment
                .GameInfoFragmentSubcomponent.Factory>
                gameInfoFragmentSubcomponentFactoryProvider;

        private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment
                .GameDetailFragmentSubcomponent.Factory>
                gameDetailFragmentSubcomponentFactoryProvider;

        private Provider<CommentListFragmentProvider_ContributeCommentListFragment
                .CommentListFragmentSubcomponent.Factory>
                commentListFragmentSubcomponentFactoryProvider;

        private Provider<GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment
                .GameDorsaniaListFragmentSubcomponent.Factory>
                gameDorsaniaListFragmentSubcomponentFactoryProvider;

        private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                .BuyAccountListFragmentSubcomponent.Factory>
                buyAccountListFragmentSubcomponentFactoryProvider;

        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.a(
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // 12 entries: seven activities plus five fragments. BuyAccountListFragment is also
            // bound under SingleTaskActivity, and each scope holds its own provider for it.
            MapBuilder builder = MapBuilder.newMapBuilder(12);
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(DownloadActivity.class, DaggerAppComponent.this.downloadActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class,
                    DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            builder.put(GameInfoFragment.class, gameInfoFragmentSubcomponentFactoryProvider);
            builder.put(GameDetailFragment.class, gameDetailFragmentSubcomponentFactoryProvider);
            builder.put(CommentListFragment.class, commentListFragmentSubcomponentFactoryProvider);
            builder.put(GameDorsaniaListFragment.class, gameDorsaniaListFragmentSubcomponentFactoryProvider);
            // Here the buy account fragment key points to this scope's own provider field, not the
            // one in SingleTaskActivitySubcomponentImpl.
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactoryProvider);
            return builder.build();
        }
    }
}
