package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.di.module.ArticleDetailFragmentModule;
import com.gh.zqzs.di.module.ArticleDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ArticleDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ArticleFragmentModule;
import com.gh.zqzs.di.module.ArticleFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ArticleListFragmentModule;
import com.gh.zqzs.di.module.ArticleListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ArticleListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.CommentListFragmentModule;
import com.gh.zqzs.di.module.CommentListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.CommentListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameInfoFragmentModule;
import com.gh.zqzs.di.module.GameInfoFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameInfoFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameDorsaniaListFragmentModule;
import com.gh.zqzs.di.module.GameDorsaniaListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameDorsaniaListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.DorsaniaDetailFragmentModule;
import com.gh.zqzs.di.module.DorsaniaDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.DorsaniaDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MyDorsaniaListFragmentModule;
import com.gh.zqzs.di.module.MyDorsaniaListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MyDorsaniaListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ScoreFragmentModule;
import com.gh.zqzs.di.module.TagGameListFragmentModule;
import com.gh.zqzs.di.module.TagGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.TagGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.ArticleDetailFragmentProvider_ProvideArticleDetailFragment$ArticleDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent;
import com.gh.zqzs.di.provider.ArticleListFragmentProvider_ContributeArticleListFragment$ArticleListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CommentListFragmentProvider_ContributeCommentListFragment$CommentListFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameInfoFragmentProvider_ProvideGameInfoFragment$GameInfoFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment$GameDorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment$DorsaniaDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment$MyDorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent;
import com.gh.zqzs.di.provider.TagGameListFragmentProvider_ContributeTagGameListFragment$TagGameListFragmentSubcomponent;
import com.gh.zqzs.view.discover.article.ArticleDetailFragment;
import com.gh.zqzs.view.discover.article.ArticleDetailFragment_MembersInjector;
import com.gh.zqzs.view.discover.article.ArticleDetailViewModel;
import com.gh.zqzs.view.discover.article.ArticleListFragment;
import com.gh.zqzs.view.discover.article.ArticleListFragment_MembersInjector;
import com.gh.zqzs.view.discover.article.ArticleListViewModel;
import com.gh.zqzs.view.discover.article.ArticleViewModel;
import com.gh.zqzs.view.game.classify.TagGameListFragment;
import com.gh.zqzs.view.game.classify.TagGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.classify.TagGameListViewModel;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.GameInfoViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListViewModel;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailViewModel;
import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires every activity and fragment graph from one Application, ApiService and AppExecutor. Each
 * fragment subcomponent reads these fields straight from the enclosing instance, so they must be
 * set before any subcomponent factory runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  private Provider<ApiService> apiService;

  private Provider<AppExecutor> appExecutor;

  private Provider<CompositeDataBindingComponent> compositeDataBindingComponent;

  private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactory;

  private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactory;

  private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactory;

  // Holds the fragment subcomponents contributed to the ghost activity.
  private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
    private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory> newGameListFragmentSubcomponentFactory;

    private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory> classifyGameListFragmentSubcomponentFactory;

    private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactory;

    private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory> gameDetailFragmentSubcomponentFactory;

    private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory> rebateFragmentSubcomponentFactory;

    private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory> findPasswordFirstFragmentSubcomponentFactory;

    private Provider<FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent.Factory> findPasswordSecondFragmentSubcomponentFactory;

    /**
     * Creates the score fragment subcomponent with a fresh ScoreFragmentModule. The Impl class it
     * instantiates is not defined among these inner classes.
     */
    private final class ScoreFragmentSubcomponentFactory implements ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent.Factory {
      @Override
      public ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent create(ScoreFragment instance) {
        // Rejects a null fragment before the subcomponent is built, so a bad create call fails at
        // once rather than later inside inject.
        Preconditions.b(instance);
        // The module is created fresh here with no arguments, so no state carries over between
        // fragment instances. The fragment argument is passed to the constructor but is not kept.
        return new ScoreFragmentSubcomponentImpl(new ScoreFragmentModule(), instance);
      }
    }

    /**
     * Factory for comment list subcomponents. It makes one new subcomponent per call, so fragments
     * never share one.
     */
    private final class CommentListFragmentSubcomponentFactory implements CommentListFragmentProvider_ContributeCommentListFragment$CommentListFragmentSubcomponent.Factory {
      @Override
      public CommentListFragmentProvider_ContributeCommentListFragment$CommentListFragmentSubcomponent create(CommentListFragment instance) {
        Preconditions.b(instance);
        return new CommentListFragmentSubcomponentImpl(new CommentListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one CommentListFragment. Its view model is built only from the application
     * and ApiService, with no AppExecutor.
     */
    private final class CommentListFragmentSubcomponentImpl implements CommentListFragmentProvider_ContributeCommentListFragment$CommentListFragmentSubcomponent {
      private final CommentListFragmentModule commentListFragmentModule;

      private CommentListViewModel createCommentListViewModel() {
        // The view model is built fresh on every call, with no caching. Each injection into a
        // fragment therefore gets its own CommentListViewModel, not one shared between fragments.
        return CommentListFragmentModule_ProvideViewModelFactory.provideCommentListViewModel(commentListFragmentModule, application, apiService.get());
      }

      private ViewModelProviderFactory<CommentListViewModel> createCommentListViewModelFactory(
          ) {
        // This wraps the newly created view model, so the factory hands out that one instance.
        // Calling this method twice yields two factories holding two separate view models.
        return CommentListFragmentModule_ProvideViewModelFactoryFactory.provideCommentListViewModelFactory(commentListFragmentModule, createCommentListViewModel());
      }

      private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
        // The view model is built here, during injection, not when the fragment first asks for it.
        // apiService.get() therefore runs at inject time and must already return a usable service.
        CommentListFragment_MembersInjector.injectViewModelFactory(instance, createCommentListViewModelFactory());
        return instance;
      }

      @Override
      public void inject(CommentListFragment commentListFragment) {
        injectCommentListFragment(commentListFragment);
      }

      /**
       * Only the module is stored. The fragment parameter is accepted to match the factory but is
       * dropped, so this subcomponent never refers to the fragment it was made for.
       */
      private CommentListFragmentSubcomponentImpl(
          CommentListFragmentModule commentListFragmentModuleParam,
          CommentListFragment commentListFragmentParam) {
        this.commentListFragmentModule = commentListFragmentModuleParam;
      }
    }

    private final class TagGameListFragmentSubcomponentFactory implements TagGameListFragmentProvider_ContributeTagGameListFragment$TagGameListFragmentSubcomponent.Factory {
      @Override
      public TagGameListFragmentProvider_ContributeTagGameListFragment$TagGameListFragmentSubcomponent create(TagGameListFragment instance) {
        Preconditions.b(instance);
        return new TagGameListFragmentSubcomponentImpl(new TagGameListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one TagGameListFragment. It holds only its module, and all shared
     * dependencies come from the outer component.
     */
    private final class TagGameListFragmentSubcomponentImpl implements TagGameListFragmentProvider_ContributeTagGameListFragment$TagGameListFragmentSubcomponent {
      private final TagGameListFragmentModule tagGameListFragmentModule;

      private TagGameListViewModel createTagGameListViewModel() {
        // Unlike the comment list view model, this one also takes the shared AppExecutor. Both
        // providers are read on each call, so the values may differ if their bindings are not
        // scoped.
        return TagGameListFragmentModule_ProvideViewModelFactory.provideViewModel(tagGameListFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<TagGameListViewModel> createTagGameListViewModelFactory() {
        return TagGameListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(tagGameListFragmentModule, createTagGameListViewModel());
      }

      private TagGameListFragment injectTagGameListFragment(TagGameListFragment instance) {
        // The only member set is the view model factory. Adding a field to
        // TagGameListFragment_MembersInjector needs a matching call here, or that field stays
        // unset.
        TagGameListFragment_MembersInjector.injectViewModelFactory(instance, createTagGameListViewModelFactory());
        return instance;
      }

      @Override
      public void inject(TagGameListFragment tagGameListFragment) {
        injectTagGameListFragment(tagGameListFragment);
      }

      private TagGameListFragmentSubcomponentImpl(
          TagGameListFragmentModule tagGameListFragmentModuleParam,
          TagGameListFragment tagGameListFragmentParam) {
        this.tagGameListFragmentModule = tagGameListFragmentModuleParam;
      }
    }

    private final class MyDorsaniaListFragmentSubcomponentFactory implements MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment$MyDorsaniaListFragmentSubcomponent.Factory {
      @Override
      public MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment$MyDorsaniaListFragmentSubcomponent create(MyDorsaniaListFragment instance) {
        Preconditions.b(instance);
        return new MyDorsaniaListFragmentSubcomponentImpl(new MyDorsaniaListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one MyDorsaniaListFragment. It has the same structure as the tag game list
     * subcomponent.
     */
    private final class MyDorsaniaListFragmentSubcomponentImpl implements MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment$MyDorsaniaListFragmentSubcomponent {
      private final MyDorsaniaListFragmentModule myDorsaniaListFragmentModule;

      private MyDorsaniaListViewModel createMyDorsaniaListViewModel() {
        // Same shape as the tag game list: application, ApiService and AppExecutor, with a new
        // view model made per call.
        return MyDorsaniaListFragmentModule_ProvideViewModelFactory.provideViewModel(myDorsaniaListFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<MyDorsaniaListViewModel> createMyDorsaniaListViewModelFactory() {
        return MyDorsaniaListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(myDorsaniaListFragmentModule, createMyDorsaniaListViewModel());
      }

      private MyDorsaniaListFragment injectMyDorsaniaListFragment(MyDorsaniaListFragment instance) {
        MyDorsaniaListFragment_MembersInjector.injectViewModelFactory(instance, createMyDorsaniaListViewModelFactory());
        return instance;
      }

      @Override
      public void inject(MyDorsaniaListFragment myDorsaniaListFragment) {
        injectMyDorsaniaListFragment(myDorsaniaListFragment);
      }

      private MyDorsaniaListFragmentSubcomponentImpl(
          MyDorsaniaListFragmentModule myDorsaniaListFragmentModuleParam,
          MyDorsaniaListFragment myDorsaniaListFragmentParam) {
        this.myDorsaniaListFragmentModule = myDorsaniaListFragmentModuleParam;
      }
    }

    private final class DorsaniaDetailFragmentSubcomponentFactory implements DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment$DorsaniaDetailFragmentSubcomponent.Factory {
      @Override
      public DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment$DorsaniaDetailFragmentSubcomponent create(DorsaniaDetailFragment instance) {
        Preconditions.b(instance);
        return new DorsaniaDetailFragmentSubcomponentImpl(new DorsaniaDetailFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one DorsaniaDetailFragment. It injects both a view model factory and the data
     * binding component.
     */
    private final class DorsaniaDetailFragmentSubcomponentImpl implements DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment$DorsaniaDetailFragmentSubcomponent {
      private final DorsaniaDetailFragmentModule dorsaniaDetailFragmentModule;

      private DorsaniaDetailViewModel createDorsaniaDetailViewModel() {
        // Takes the same three dependencies as the other dorsania screens.
        return DorsaniaDetailFragmentModule_ProvideViewModelFactory.provideViewModel(dorsaniaDetailFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<DorsaniaDetailViewModel> createDorsaniaDetailViewModelFactory(
          ) {
        return DorsaniaDetailFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(dorsaniaDetailFragmentModule, createDorsaniaDetailViewModel());
      }

      private DorsaniaDetailFragment injectDorsaniaDetailFragment(DorsaniaDetailFragment instance) {
        DorsaniaDetailFragment_MembersInjector.injectViewModelFactory(instance, createDorsaniaDetailViewModelFactory());
        // DorsaniaDetailFragment takes the shared data binding component as well as its view model
        // factory. Both fields are set before inject returns, so the fragment can bind as soon as
        // it creates its view.
        DorsaniaDetailFragment_MembersInjector.injectDataBindingComponent(instance, compositeDataBindingComponent.get());
        return instance;
      }

      @Override
      public void inject(DorsaniaDetailFragment dorsaniaDetailFragment) {
        injectDorsaniaDetailFragment(dorsaniaDetailFragment);
      }

      private DorsaniaDetailFragmentSubcomponentImpl(
          DorsaniaDetailFragmentModule dorsaniaDetailFragmentModuleParam,
          DorsaniaDetailFragment dorsaniaDetailFragmentParam) {
        this.dorsaniaDetailFragmentModule = dorsaniaDetailFragmentModuleParam;
      }
    }

    private final class GameDorsaniaListFragmentSubcomponentFactory implements GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment$GameDorsaniaListFragmentSubcomponent.Factory {
      @Override
      public GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment$GameDorsaniaListFragmentSubcomponent create(GameDorsaniaListFragment instance) {
        Preconditions.b(instance);
        return new GameDorsaniaListFragmentSubcomponentImpl(new GameDorsaniaListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one GameDorsaniaListFragment. It injects only the view model factory.
     */
    private final class GameDorsaniaListFragmentSubcomponentImpl implements GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment$GameDorsaniaListFragmentSubcomponent {
      private final GameDorsaniaListFragmentModule gameDorsaniaListFragmentModule;

      private GameDorsaniaListViewModel createGameDorsaniaListViewModel() {
        // Each GameDorsaniaListFragment injection builds its own view model from the shared service
        // and executor.
        return GameDorsaniaListFragmentModule_ProvideViewModelFactory.provideGameDorsaniaListViewModel(gameDorsaniaListFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<GameDorsaniaListViewModel> createGameDorsaniaListViewModelFactory(
          ) {
        return GameDorsaniaListFragmentModule_ProvideViewModelFactoryFactory.provideGameDorsaniaListViewModelFactory(gameDorsaniaListFragmentModule, createGameDorsaniaListViewModel());
      }

      private GameDorsaniaListFragment injectGameDorsaniaListFragment(GameDorsaniaListFragment instance) {
        GameDorsaniaListFragment_MembersInjector.injectViewModelFactory(instance, createGameDorsaniaListViewModelFactory());
        return instance;
      }

      @Override
      public void inject(GameDorsaniaListFragment gameDorsaniaListFragment) {
        injectGameDorsaniaListFragment(gameDorsaniaListFragment);
      }

      private GameDorsaniaListFragmentSubcomponentImpl(
          GameDorsaniaListFragmentModule gameDorsaniaListFragmentModuleParam,
          GameDorsaniaListFragment gameDorsaniaListFragmentParam) {
        this.gameDorsaniaListFragmentModule = gameDorsaniaListFragmentModuleParam;
      }
    }

    private final class GameInfoFragmentSubcomponentFactory implements GameInfoFragmentProvider_ProvideGameInfoFragment$GameInfoFragmentSubcomponent.Factory {
      @Override
      public GameInfoFragmentProvider_ProvideGameInfoFragment$GameInfoFragmentSubcomponent create(GameInfoFragment instance) {
        Preconditions.b(instance);
        return new GameInfoFragmentSubcomponentImpl(new GameInfoFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one GameInfoFragment. It injects both a view model factory and the data
     * binding component.
     */
    private final class GameInfoFragmentSubcomponentImpl implements GameInfoFragmentProvider_ProvideGameInfoFragment$GameInfoFragmentSubcomponent {
      private final GameInfoFragmentModule gameInfoFragmentModule;

      private GameInfoViewModel createGameInfoViewModel() {
        // Built with the same application, service and executor as the other game info screens.
        return GameInfoFragmentModule_ProvideViewModelFactory.provideGameInfoViewModel(gameInfoFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<GameInfoViewModel> createGameInfoViewModelFactory() {
        return GameInfoFragmentModule_ProvideViewModelFactoryFactory.provideGameInfoViewModelFactory(gameInfoFragmentModule, createGameInfoViewModel());
      }

      private GameInfoFragment injectGameInfoFragment(GameInfoFragment instance) {
        GameInfoFragment_MembersInjector.injectViewModelFactory(instance, createGameInfoViewModelFactory());
        // Like the dorsania detail screen, this fragment also needs compositeDataBindingComponent. A
        // fragment whose MembersInjector gains a data binding field needs a matching line in its
        // own inject method.
        GameInfoFragment_MembersInjector.injectDataBindingComponent(instance, compositeDataBindingComponent.get());
        return instance;
      }

      @Override
      public void inject(GameInfoFragment gameInfoFragment) {
        injectGameInfoFragment(gameInfoFragment);
      }

      private GameInfoFragmentSubcomponentImpl(
          GameInfoFragmentModule gameInfoFragmentModuleParam,
          GameInfoFragment gameInfoFragmentParam) {
        this.gameInfoFragmentModule = gameInfoFragmentModuleParam;
      }
    }

    private final class ArticleDetailFragmentSubcomponentFactory implements ArticleDetailFragmentProvider_ProvideArticleDetailFragment$ArticleDetailFragmentSubcomponent.Factory {
      @Override
      public ArticleDetailFragmentProvider_ProvideArticleDetailFragment$ArticleDetailFragmentSubcomponent create(ArticleDetailFragment instance) {
        Preconditions.b(instance);
        return new ArticleDetailFragmentSubcomponentImpl(new ArticleDetailFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one ArticleDetailFragment. It injects only the view model factory.
     */
    private final class ArticleDetailFragmentSubcomponentImpl implements ArticleDetailFragmentProvider_ProvideArticleDetailFragment$ArticleDetailFragmentSubcomponent {
      private final ArticleDetailFragmentModule articleDetailFragmentModule;

      private ArticleDetailViewModel createArticleDetailViewModel() {
        // Takes both the service and the executor, unlike the comment list, which takes no
        // executor.
        return ArticleDetailFragmentModule_ProvideViewModelFactory.provideArticleDetailViewModel(articleDetailFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<ArticleDetailViewModel> createArticleDetailViewModelFactory(
          ) {
        return ArticleDetailFragmentModule_ProvideViewModelFactoryFactory.provideArticleDetailViewModelFactory(articleDetailFragmentModule, createArticleDetailViewModel());
      }

      private ArticleDetailFragment injectArticleDetailFragment(ArticleDetailFragment instance) {
        // Only the view model factory is injected. This fragment gets no data binding component,
        // unlike the dorsania detail and game info screens.
        ArticleDetailFragment_MembersInjector.injectViewModelFactory(instance, createArticleDetailViewModelFactory());
        return instance;
      }

      @Override
      public void inject(ArticleDetailFragment articleDetailFragment) {
        injectArticleDetailFragment(articleDetailFragment);
      }

      private ArticleDetailFragmentSubcomponentImpl(
          ArticleDetailFragmentModule articleDetailFragmentModuleParam,
          ArticleDetailFragment articleDetailFragmentParam) {
        this.articleDetailFragmentModule = articleDetailFragmentModuleParam;
      }
    }

    private final class ArticleListFragmentSubcomponentFactory implements ArticleListFragmentProvider_ContributeArticleListFragment$ArticleListFragmentSubcomponent.Factory {
      @Override
      public ArticleListFragmentProvider_ContributeArticleListFragment$ArticleListFragmentSubcomponent create(ArticleListFragment instance) {
        Preconditions.b(instance);
        return new ArticleListFragmentSubcomponentImpl(new ArticleListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one ArticleListFragment. It injects only the view model factory.
     */
    private final class ArticleListFragmentSubcomponentImpl implements ArticleListFragmentProvider_ContributeArticleListFragment$ArticleListFragmentSubcomponent {
      private final ArticleListFragmentModule articleListFragmentModule;

      private ArticleListViewModel createArticleListViewModel() {
        // A new ArticleListViewModel is created per injection, as in the other list screens.
        return ArticleListFragmentModule_ProvideViewModelFactory.provideArticleListViewModel(articleListFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<ArticleListViewModel> createArticleListViewModelFactory(
          ) {
        return ArticleListFragmentModule_ProvideViewModelFactoryFactory.provideArticleListViewModelFactory(articleListFragmentModule, createArticleListViewModel());
      }

      private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
        // Only the view model factory is set on the fragment.
        ArticleListFragment_MembersInjector.injectViewModelFactory(instance, createArticleListViewModelFactory());
        return instance;
      }

      @Override
      public void inject(ArticleListFragment articleListFragment) {
        injectArticleListFragment(articleListFragment);
      }

      private ArticleListFragmentSubcomponentImpl(
          ArticleListFragmentModule articleListFragmentModuleParam,
          ArticleListFragment articleListFragmentParam) {
        this.articleListFragmentModule = articleListFragmentModuleParam;
      }
    }

    /**
     * This class only defines a view model creation method. There is no factory class, inject
     * method or constructor here to set articleFragmentModule.
     */
    private final class ArticleFragmentSubcomponentImpl implements ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent {
      private final ArticleFragmentModule articleFragmentModule;

      private ArticleViewModel createArticleViewModel() {
        // Uses the same dependency set as the article list and detail view models.
        return ArticleFragmentModule_ProvideViewModelFactory.provideArticleViewModel(articleFragmentModule, application, apiService.get(), appExecutor.get());
      }
    }
  }
}
