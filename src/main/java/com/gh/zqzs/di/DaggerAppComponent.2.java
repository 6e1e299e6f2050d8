package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.FullScreenActivity;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.common.view.NotConfigLimitActivity;
import com.gh.zqzs.common.view.NotConfigLimitActivity_MembersInjector;
import com.gh.zqzs.common.view.SingleTaskActivity;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.CommentListFragmentModule;
import com.gh.zqzs.di.module.CommentListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.CommentListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameInfoFragmentModule;
import com.gh.zqzs.di.module.GameInfoFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameInfoFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameDorsaniaListFragmentModule;
import com.gh.zqzs.di.module.GameDorsaniaListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameDorsaniaListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.InstallFragmentModule;
import com.gh.zqzs.di.module.InstallFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.InstallFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SplashActivityModule;
import com.gh.zqzs.di.module.SplashActivityModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SplashActivityModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CommentListFragmentProvider_ContributeCommentListFragment.CommentListFragmentSubcomponent;
import com.gh.zqzs.di.provider.DownloadFragmentProvider_ProvideDownloadManagerFragment.DownloadManagerFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameInfoFragmentProvider_ProvideGameInfoFragment.GameInfoFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment.GameDorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.InstallFragmentProvider_ProvideInstallManagerFragment.InstallManagerFragmentSubcomponent;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.SplashActivity;
import com.gh.zqzs.view.SplashActivity_MembersInjector;
import com.gh.zqzs.view.SplashViewModel;
import com.gh.zqzs.view.download.DownloadActivity;
import com.gh.zqzs.view.download.DownloadActivity_MembersInjector;
import com.gh.zqzs.view.download.DownloadManagerFragment;
import com.gh.zqzs.view.download.InstallManagerFragment;
import com.gh.zqzs.view.download.InstallManagerFragment_MembersInjector;
import com.gh.zqzs.view.download.InstallViewModel;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment_MembersInjector;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.GameInfoViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListViewModel;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListViewModel;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment_MembersInjector;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The root component. It holds the activity subcomponent factory providers and the app-wide
 * AppExecutor, ApiService and data binding providers, which nested subcomponents read directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent.Factory> downloadActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotConfigLimitActivity.NotConfigLimitActivitySubcomponent.Factory> notConfigLimitActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSingleInstanceActivity.SingleTaskActivitySubcomponent.Factory> singleTaskActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFullScreenActivity.FullScreenActivitySubcomponent.Factory> fullScreenActivitySubcomponentFactoryProvider;

  private Provider<AppExecutor> appExecutorProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<CompositeDataBindingComponent> compositeDataBindingComponentProvider;

  /**
   * Passed as the Application to every view model the nested subcomponents build.
   */
  private final Application application;

  /**
   * Creates one subcomponent per NotConfigLimitActivity instance.
   */
  private final class NotConfigLimitActivitySubcomponentFactory implements ActivityModule_ContributeNotConfigLimitActivity.NotConfigLimitActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeNotConfigLimitActivity.NotConfigLimitActivitySubcomponent create(NotConfigLimitActivity instance) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new NotConfigLimitActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Holds the fragment factory providers for the game info, detail, comment, dorsania and buy account
   * fragments shown inside this activity. Their subcomponents are inner classes, so they can read
   * the outer component's application and shared providers.
   */
  private final class NotConfigLimitActivitySubcomponentImpl implements ActivityModule_ContributeNotConfigLimitActivity.NotConfigLimitActivitySubcomponent {
    private Provider<GameInfoFragmentSubcomponent.Factory> gameInfoFragmentSubcomponentFactoryProvider;

    private Provider<GameDetailFragmentSubcomponent.Factory> gameDetailFragmentSubcomponentFactoryProvider;

    private Provider<CommentListFragmentSubcomponent.Factory> commentListFragmentSubcomponentFactoryProvider;

    private Provider<GameDorsaniaListFragmentSubcomponent.Factory> gameDorsaniaListFragmentSubcomponentFactoryProvider;

    private Provider<BuyAccountListFragmentSubcomponent.Factory> buyAccountListFragmentSubcomponentFactoryProvider;

    private NotConfigLimitActivitySubcomponentImpl(NotConfigLimitActivity instance) {
      initialize(instance);
    }

    /**
     * Runs once from the constructor. Each of the five providers builds a new fragment factory on
     * every get() call, because the factories hold no state of their own.
     */
    private void initialize(final NotConfigLimitActivity instance) {
      this.gameInfoFragmentSubcomponentFactoryProvider = new Provider<GameInfoFragmentSubcomponent.Factory>() {
        @Override
        public GameInfoFragmentSubcomponent.Factory get() {
          return new GameInfoFragmentSubcomponentFactory();
        }
      };
      this.gameDetailFragmentSubcomponentFactoryProvider = new Provider<GameDetailFragmentSubcomponent.Factory>() {
        @Override
        public GameDetailFragmentSubcomponent.Factory get() {
          return new GameDetailFragmentSubcomponentFactory();
        }
      };
      this.commentListFragmentSubcomponentFactoryProvider = new Provider<CommentListFragmentSubcomponent.Factory>() {
        @Override
        public CommentListFragmentSubcomponent.Factory get() {
          return new CommentListFragmentSubcomponentFactory();
        }
      };
      this.gameDorsaniaListFragmentSubcomponentFactoryProvider = new Provider<GameDorsaniaListFragmentSubcomponent.Factory>() {
        @Override
        public GameDorsaniaListFragmentSubcomponent.Factory get() {
          return new GameDorsaniaListFragmentSubcomponentFactory();
        }
      };
      this.buyAccountListFragmentSubcomponentFactoryProvider = new Provider<BuyAccountListFragmentSubcomponent.Factory>() {
        @Override
        public BuyAccountListFragmentSubcomponent.Factory get() {
          return new BuyAccountListFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(NotConfigLimitActivity instance) {
      injectNotConfigLimitActivity(instance);
    }

    /**
     * The activity receives a dispatching injector so that its fragments can be injected through
     * the factories set up in initialize.
     */
    private NotConfigLimitActivity injectNotConfigLimitActivity(NotConfigLimitActivity instance) {
      NotConfigLimitActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      return instance;
    }

    /**
     * A fresh GameInfoFragmentModule is made for each fragment instance, so module state is never
     * shared between fragments.
     */
    private final class GameInfoFragmentSubcomponentFactory implements GameInfoFragmentSubcomponent.Factory {
      @Override
      public GameInfoFragmentSubcomponent create(GameInfoFragment instance) {
        // Rejects a null fragment with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new GameInfoFragmentSubcomponentImpl(new GameInfoFragmentModule(), instance);
      }
    }

    private final class GameInfoFragmentSubcomponentImpl implements GameInfoFragmentSubcomponent {
      private final GameInfoFragmentModule gameInfoFragmentModule;

      /**
       * The fragment is only null-checked by the factory and is not kept here. Only the module is
       * stored.
       */
      private GameInfoFragmentSubcomponentImpl(GameInfoFragmentModule gameInfoFragmentModule, GameInfoFragment instance) {
        this.gameInfoFragmentModule = gameInfoFragmentModule;
      }

      @Override
      public void inject(GameInfoFragment instance) {
        injectGameInfoFragment(instance);
      }

      /**
       * A new view model is built per injection, using the shared ApiService and AppExecutor
       * providers.
       */
      private GameInfoViewModel createGameInfoViewModel() {
        return GameInfoFragmentModule_ProvideViewModelFactory.provideGameInfoViewModel(gameInfoFragmentModule, application, apiServiceProvider.get(), appExecutorProvider.get());
      }

      private ViewModelProviderFactory<GameInfoViewModel> createGameInfoViewModelFactory() {
        return GameInfoFragmentModule_ProvideViewModelFactoryFactory.provideGameInfoViewModelFactory(gameInfoFragmentModule, createGameInfoViewModel());
      }

      /**
       * The view model factory is set before the data binding component. Both come from fresh or
       * shared provider calls and do not depend on each other.
       */
      private GameInfoFragment injectGameInfoFragment(GameInfoFragment instance) {
        GameInfoFragment_MembersInjector.injectViewModelFactory(instance, createGameInfoViewModelFactory());
        GameInfoFragment_MembersInjector.injectDataBindingComponent(instance, compositeDataBindingComponentProvider.get());
        return instance;
      }
    }

    private final class GameDetailFragmentSubcomponentFactory implements GameDetailFragmentSubcomponent.Factory {
      @Override
      public GameDetailFragmentSubcomponent create(GameDetailFragment instance) {
        // Rejects a null fragment with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new GameDetailFragmentSubcomponentImpl(new GameDetailFragmentModule(), instance);
      }
    }

    private final class GameDetailFragmentSubcomponentImpl implements GameDetailFragmentSubcomponent {
      private final GameDetailFragmentModule gameDetailFragmentModule;

      private GameDetailFragmentSubcomponentImpl(GameDetailFragmentModule gameDetailFragmentModule, GameDetailFragment instance) {
        this.gameDetailFragmentModule = gameDetailFragmentModule;
      }

      @Override
      public void inject(GameDetailFragment instance) {
        injectGameDetailFragment(instance);
      }

      /**
       * A new GameDetailViewModel is built per injection, taking the Application, ApiService and
       * AppExecutor.
       */
      private GameDetailViewModel createGameDetailViewModel() {
        return GameDetailFragmentModule_ProvideViewModelFactory.provideGameDetailViewModel(gameDetailFragmentModule, application, apiServiceProvider.get(), appExecutorProvider.get());
      }

      private ViewModelProviderFactory<GameDetailViewModel> createGameDetailViewModelFactory() {
        return GameDetailFragmentModule_ProvideViewModelFactoryFactory.provideGameDetailViewModelFactory(gameDetailFragmentModule, createGameDetailViewModel());
      }

      /**
       * Like GameInfoFragment, this fragment receives both a view model factory and the shared
       * data binding component.
       */
      private GameDetailFragment injectGameDetailFragment(GameDetailFragment instance) {
        GameDetailFragment_MembersInjector.injectViewModelFactory(instance, createGameDetailViewModelFactory());
        GameDetailFragment_MembersInjector.injectDataBindingComponent(instance, compositeDataBindingComponentProvider.get());
        return instance;
      }
    }

    private final class CommentListFragmentSubcomponentFactory implements CommentListFragmentSubcomponent.Factory {
      @Override
      public CommentListFragmentSubcomponent create(CommentListFragment instance) {
        // Rejects a null fragment with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new CommentListFragmentSubcomponentImpl(new CommentListFragmentModule(), instance);
      }
    }

    private final class CommentListFragmentSubcomponentImpl implements CommentListFragmentSubcomponent {
      private final CommentListFragmentModule commentListFragmentModule;

      private CommentListFragmentSubcomponentImpl(CommentListFragmentModule commentListFragmentModule, CommentListFragment instance) {
        this.commentListFragmentModule = commentListFragmentModule;
      }

      @Override
      public void inject(CommentListFragment instance) {
        injectCommentListFragment(instance);
      }

      /**
       * Unlike the other view models, this one receives no AppExecutor, only the Application and
       * ApiService.
       */
      private CommentListViewModel createCommentListViewModel() {
        return CommentListFragmentModule_ProvideViewModelFactory.provideCommentListViewModel(commentListFragmentModule, application, apiServiceProvider.get());
      }

      private ViewModelProviderFactory<CommentListViewModel> createCommentListViewModelFactory() {
        return CommentListFragmentModule_ProvideViewModelFactoryFactory.provideCommentListViewModelFactory(commentListFragmentModule, createCommentListViewModel());
      }

      /**
       * Only the view model factory is injected. This fragment gets no data binding component.
       */
      private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
        CommentListFragment_MembersInjector.injectViewModelFactory(instance, createCommentListViewModelFactory());
        return instance;
      }
    }

    private final class GameDorsaniaListFragmentSubcomponentFactory implements GameDorsaniaListFragmentSubcomponent.Factory {
      @Override
      public GameDorsaniaListFragmentSubcomponent create(GameDorsaniaListFragment instance) {
        // Rejects a null fragment with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new GameDorsaniaListFragmentSubcomponentImpl(new GameDorsaniaListFragmentModule(), instance);
      }
    }

    private final class GameDorsaniaListFragmentSubcomponentImpl implements GameDorsaniaListFragmentSubcomponent {
      private final GameDorsaniaListFragmentModule gameDorsaniaListFragmentModule;

      private GameDorsaniaListFragmentSubcomponentImpl(GameDorsaniaListFragmentModule gameDorsaniaListFragmentModule, GameDorsaniaListFragment instance) {
        this.gameDorsaniaListFragmentModule = gameDorsaniaListFragmentModule;
      }

      @Override
      public void inject(GameDorsaniaListFragment instance) {
        injectGameDorsaniaListFragment(instance);
      }

      /**
       * A new view model is built for each injected GameDorsaniaListFragment.
       */
      private GameDorsaniaListViewModel createGameDorsaniaListViewModel() {
        return GameDorsaniaListFragmentModule_ProvideViewModelFactory.provideGameDorsaniaListViewModel(gameDorsaniaListFragmentModule, application, apiServiceProvider.get(), appExecutorProvider.get());
      }

      private ViewModelProviderFactory<GameDorsaniaListViewModel> createGameDorsaniaListViewModelFactory() {
        return GameDorsaniaListFragmentModule_ProvideViewModelFactoryFactory.provideGameDorsaniaListViewModelFactory(gameDorsaniaListFragmentModule, createGameDorsaniaListViewModel());
      }

      /**
       * Only the view model factory is injected here.
       */
      private GameDorsaniaListFragment injectGameDorsaniaListFragment(GameDorsaniaListFragment instance) {
        GameDorsaniaListFragment_MembersInjector.injectViewModelFactory(instance, createGameDorsaniaListViewModelFactory());
        return instance;
      }
    }

    private final class BuyAccountListFragmentSubcomponentFactory implements BuyAccountListFragmentSubcomponent.Factory {
      @Override
      public BuyAccountListFragmentSubcomponent create(BuyAccountListFragment instance) {
        // Rejects a null fragment with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), instance);
      }
    }

    private final class BuyAccountListFragmentSubcomponentImpl implements BuyAccountListFragmentSubcomponent {
      private final BuyAccountListFragmentModule buyAccountListFragmentModule;

      private BuyAccountListFragmentSubcomponentImpl(BuyAccountListFragmentModule buyAccountListFragmentModule, BuyAccountListFragment instance) {
        this.buyAccountListFragmentModule = buyAccountListFragmentModule;
      }

      @Override
      public void inject(BuyAccountListFragment instance) {
        injectBuyAccountListFragment(instance);
      }

      /**
       * A new BuyAccountListViewModel is built per injection, using the shared ApiService and
       * AppExecutor.
       */
      private BuyAccountListViewModel createBuyAccountListViewModel() {
        return BuyAccountListFragmentModule_ProvideViewModelFactory.provideBuyAccountListViewModel(buyAccountListFragmentModule, application, apiServiceProvider.get(), appExecutorProvider.get());
      }

      private ViewModelProviderFactory<BuyAccountListViewModel> createBuyAccountListViewModelFactory() {
        return BuyAccountListFragmentModule_ProvideViewModelFactoryFactory.provideBuyAccountListViewModelFactory(buyAccountListFragmentModule, createBuyAccountListViewModel());
      }

      /**
       * Only the view model factory is injected here.
       */
      private BuyAccountListFragment injectBuyAccountListFragment(BuyAccountListFragment instance) {
        BuyAccountListFragment_MembersInjector.injectViewModelFactory(instance, createBuyAccountListViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Builds a new SplashActivitySubcomponentImpl, with its own module, for each SplashActivity.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent create(SplashActivity instance) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(new SplashActivityModule(), instance);
    }
  }

  /**
   * Has no fragment providers, so fragments inside SplashActivity are not registered through this
   * subcomponent.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private final SplashActivityModule splashActivityModule;

    private SplashActivitySubcomponentImpl(SplashActivityModule splashActivityModule, SplashActivity instance) {
      this.splashActivityModule = splashActivityModule;
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * Builds a new SplashViewModel per injection from the Application and the shared ApiService
     * and AppExecutor providers.
     */
    private SplashViewModel createSplashViewModel() {
      return SplashActivityModule_ProvideViewModelFactory.provideSplashViewModel(splashActivityModule, application, apiServiceProvider.get(), appExecutorProvider.get());
    }

    private ViewModelProviderFactory<SplashViewModel> createSplashViewModelFactory() {
      return SplashActivityModule_ProvideViewModelFactoryFactory.provideSplashViewModelFactory(splashActivityModule, createSplashViewModel());
    }

    /**
     * The activity gets the view model factory and also a direct ApiService from the same provider
     * the view model uses.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModelFactory(instance, createSplashViewModelFactory());
      SplashActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
      return instance;
    }
  }

  private final class DownloadActivitySubcomponentImpl implements ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent {
    private Provider<DownloadManagerFragmentSubcomponent.Factory> downloadManagerFragmentSubcomponentFactoryProvider;

    private Provider<InstallManagerFragmentSubcomponent.Factory> installManagerFragmentSubcomponentFactoryProvider;

    private DownloadActivitySubcomponentImpl(DownloadActivity instance) {
      initialize(instance);
    }

    /**
     * The returned injector sees the app-wide activity factory providers and this subcomponent's
     * fragment providers. Call it only after initialize has run, or the two fragment entries would
     * be null.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // A new dispatching injector is built on every call, each with a freshly built class map.
      // The second argument is empty, so lookup is by class only and never by class name string.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
    }

    // Injector factories keyed by the activity or fragment class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // The capacity of nine matches the nine put calls below. Activity classes and the two
      // download fragment classes share one map, so a fragment that asks its host DownloadActivity
      // for an injector finds its factory by its own class here. A class with no entry here gets
      // no injector from this map.
      MapBuilder builder = MapBuilder.newMapBuilder(9);
      builder.put(MainActivity.class, mainActivitySubcomponentFactoryProvider);
      builder.put(GhostActivity.class, ghostActivitySubcomponentFactoryProvider);
      builder.put(DownloadActivity.class, downloadActivitySubcomponentFactoryProvider);
      builder.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
      builder.put(NotConfigLimitActivity.class, notConfigLimitActivitySubcomponentFactoryProvider);
      builder.put(SingleTaskActivity.class, singleTaskActivitySubcomponentFactoryProvider);
      builder.put(FullScreenActivity.class, fullScreenActivitySubcomponentFactoryProvider);
      builder.put(DownloadManagerFragment.class, downloadManagerFragmentSubcomponentFactoryProvider);
      builder.put(InstallManagerFragment.class, installManagerFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Runs from the constructor, before inject can be called, so the fragment providers that
     * injectorFactories reads are always set. Each get() returns a new factory object, and nothing
     * is cached between calls.
     */
    private void initialize(final DownloadActivity instance) {
      this.downloadManagerFragmentSubcomponentFactoryProvider = new Provider<DownloadManagerFragmentSubcomponent.Factory>() {
        @Override
        public DownloadManagerFragmentSubcomponent.Factory get() {
          return new DownloadManagerFragmentSubcomponentFactory();
        }
      };
      this.installManagerFragmentSubcomponentFactoryProvider = new Provider<InstallManagerFragmentSubcomponent.Factory>() {
        @Override
        public InstallManagerFragmentSubcomponent.Factory get() {
          return new InstallManagerFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(DownloadActivity instance) {
      injectDownloadActivity(instance);
    }

    /**
     * Gives the activity the injector it hands out to its fragments. Without it,
     * DownloadManagerFragment and InstallManagerFragment could not be injected from inside this
     * activity.
     */
    private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
      DownloadActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      return instance;
    }

    private final class InstallManagerFragmentSubcomponentImpl implements InstallManagerFragmentSubcomponent {
      private final InstallFragmentModule installFragmentModule;

      @Override
      public void inject(InstallManagerFragment instance) {
        injectInstallManagerFragment(instance);
      }

      /**
       * Builds a new InstallViewModel on every injection, taking the Application, ApiService and
       * AppExecutor from the component's providers at that moment.
       */
      private InstallViewModel createInstallViewModel() {
        return InstallFragmentModule_ProvideViewModelFactory.provideInstallViewModel(installFragmentModule, application, apiServiceProvider.get(), appExecutorProvider.get());
      }

      /**
       * The view model is created first and then wrapped, so each factory holds exactly one view
       * model instance.
       */
      private ViewModelProviderFactory<InstallViewModel> createInstallViewModelFactory() {
        return InstallFragmentModule_ProvideViewModelFactoryFactory.provideInstallViewModelFactory(installFragmentModule, createInstallViewModel());
      }

      /**
       * Only the view model factory is set here. This fragment gets no data binding component,
       * unlike GameInfoFragment and GameDetailFragment.
       */
      private InstallManagerFragment injectInstallManagerFragment(InstallManagerFragment instance) {
        InstallManagerFragment_MembersInjector.injectViewModelFactory(instance, createInstallViewModelFactory());
        return instance;
      }
    }
  }
}
