package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.di.provider.AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent;
import com.gh.zqzs.di.provider.ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent;
import com.gh.zqzs.di.provider.EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent;
import com.gh.zqzs.di.provider.AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent;
import com.gh.zqzs.di.provider.ArticleDetailFragmentProvider_ProvideArticleDetailFragment$ArticleDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent;
import com.gh.zqzs.di.provider.ArticleListFragmentProvider_ContributeArticleListFragment$ArticleListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.CommentListFragmentProvider_ContributeCommentListFragment$CommentListFragmentSubcomponent;
import com.gh.zqzs.di.provider.DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent;
import com.gh.zqzs.di.provider.DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent;
import com.gh.zqzs.di.provider.FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent;
import com.gh.zqzs.di.provider.FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameInfoFragmentProvider_ProvideGameInfoFragment$GameInfoFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment$GameDorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent;
import com.gh.zqzs.di.provider.VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent;
import com.gh.zqzs.di.provider.DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment$DorsaniaDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent;
import com.gh.zqzs.di.provider.MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment$MyDorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent;
import com.gh.zqzs.di.provider.OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent;
import com.gh.zqzs.di.provider.PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment$RebateApplyDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent;
import com.gh.zqzs.di.provider.ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent;
import com.gh.zqzs.di.provider.ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent;
import com.gh.zqzs.di.provider.ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent;
import com.gh.zqzs.di.provider.SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent;
import com.gh.zqzs.di.provider.SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent;
import com.gh.zqzs.di.provider.SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent;
import com.gh.zqzs.di.provider.ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent;
import com.gh.zqzs.di.provider.SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent;
import com.gh.zqzs.di.provider.SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent;
import com.gh.zqzs.di.provider.SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent;
import com.gh.zqzs.di.provider.TagGameListFragmentProvider_ContributeTagGameListFragment$TagGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component: holds the app-wide bindings and one subcomponent factory provider per
 * contributed activity. Activities and their fragments reach shared objects through this instance,
 * so a new one means new graphs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is a javax.inject Provider, so a dependency is only built when get() is called, not
   * when the component is created.
   */
  private Provider<AppExecutor> provideAppExecutorProvider;

  private Provider<AppDataBase> provideAppDatabaseProvider;

  private Provider<DownloadDao> provideDownloadDaoProvider;

  /**
   * The network providers are separate fields so each can be swapped or scoped on its own. Callers
   * should go through the provider rather than keep a copy, so any scoping behind it still
   * applies.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Data-binding component provider, kept next to the network and storage bindings so binding
   * adapters can be injected from the same graph.
   */
  private Provider<CompositeDataBindingComponent> bindingComponentProvider;

  /**
   * One factory provider per activity subcomponent. Each activity type gets its own factory, which
   * is how a screen receives only the bindings declared for it.
   */
  private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent.Factory> downloadActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotConfigLimitActivity$NotConfigLimitActivitySubcomponent.Factory> notConfigLimitActivitySubcomponentFactoryProvider;

  /**
   * The field is named for a single-task activity while the module method says single instance.
   * Both names belong to the same binding and must be changed together.
   */
  private Provider<ActivityModule_ContributeSingleInstanceActivity$SingleTaskActivitySubcomponent.Factory> singleTaskActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFullScreenActivity$FullScreenActivitySubcomponent.Factory> fullScreenActivitySubcomponentFactoryProvider;

  /**
   * The Application is fixed for the component's lifetime; nothing here reassigns it.
   */
  private final Application application;

  /**
   * Subcomponent for one GhostActivity. Being a non-static inner class, it can read the root
   * component's providers, so fragments under this activity share the root's bindings.
   */
  private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
    /**
     * The fields below cover only fragments contributed to GhostActivity. A fragment with no
     * provider here cannot be injected while hosted by this activity.
     */
    private Provider<ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent.Factory> scoreFragmentSubcomponentFactoryProvider;

    private Provider<CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent.Factory> commentDetailFragmentSubcomponentFactoryProvider;

    private Provider<ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent.Factory> replyFragmentSubcomponentFactoryProvider;

    private Provider<ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent.Factory> reportFragmentSubcomponentFactoryProvider;

    private Provider<PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent.Factory> personalCenterFragmentSubcomponentFactoryProvider;

    private Provider<BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent.Factory> bindIdCardFragmentSubcomponentFactoryProvider;

    private Provider<CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent.Factory> collectedGameListFragmentSubcomponentFactoryProvider;

    private Provider<ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent.Factory> reservedGameFragmentSubcomponentFactoryProvider;

    private Provider<SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

    private Provider<AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent.Factory> appBugFeedbackFragmentSubcomponentFactoryProvider;

    private Provider<VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent.Factory> velleVanListFragmentSubcomponentFactoryProvider;

    private Provider<DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent.Factory> dailyMissionFragmentSubcomponentFactoryProvider;

    private Provider<DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent.Factory> deadlineMissionFragmentSubcomponentFactoryProvider;

    private Provider<DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent.Factory> dorsaniaListFragmentSubcomponentFactoryProvider;

    private Provider<SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent.Factory> selectJalsaZaFragmentSubcomponentFactoryProvider;

    private Provider<SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent.Factory> selloutFragmentSubcomponentFactoryProvider;

    private Provider<BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent.Factory> buyInFragmentSubcomponentFactoryProvider;

    private Provider<GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent.Factory> goodsDetailFragmentSubcomponentFactoryProvider;

    private Provider<CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent.Factory> codeLoginFragmentSubcomponentFactoryProvider;

    private Provider<AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent.Factory> accountRecoverFragmentSubcomponentFactoryProvider;

    private Provider<RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent.Factory> recoverRecordFragmentSubcomponentFactoryProvider;

    private Provider<MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent.Factory> messageListFragmentSubcomponentFactoryProvider;

    private Provider<NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactoryProvider;

    private Provider<MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent.Factory> messageFragmentSubcomponentFactoryProvider;

    private Provider<OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent.Factory> orderDetailFragmentSubcomponentFactoryProvider;

    private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory> buyAccountListFragmentSubcomponentFactoryProvider;

    private Provider<ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent.Factory> shareFragmentSubcomponentFactoryProvider;

    // Sets up one provider per fragment subcomponent factory contributed to GhostActivity.
    private void initialize(final GhostActivity ghostActivity) {
      // Each provider's get() builds a new factory on every call, with no caching. Two lookups
      // give two distinct factory objects, so no state may be kept on a factory and expected
      // across lookups.
      this.newGameListFragmentSubcomponentFactoryProvider = new Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory>() {
        @Override
        public NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory get() {
          // The factory is an inner class, so each subcomponent it creates is tied to this
          // GhostActivity subcomponent and, through it, to the root component.
          return new NewGameListFragmentSubcomponentFactory();
        }
      };
      // The type name spells "Clasiify" as it stands. It must match the provider module's method
      // exactly, so a spelling change on one side alone breaks the binding.
      this.classifyGameListFragmentSubcomponentFactoryProvider = new Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory>() {
        @Override
        public ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory get() {
          return new ClassifyGameListFragmentSubcomponentFactory();
        }
      };
      // Two separate bindings, one for the rank page and one for its list, so the two can be
      // injected independently.
      this.rankGameFragmentSubcomponentFactoryProvider = new Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory>() {
        @Override
        public RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory get() {
          return new RankGameFragmentSubcomponentFactory();
        }
      };
      this.rankGameListFragmentSubcomponentFactoryProvider = new Provider<RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory>() {
        @Override
        public RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory get() {
          return new RankGameListFragmentSubcomponentFactory();
        }
      };
      // A detail fragment and the info fragment further down have separate factories, so their
      // injected graphs never share a subcomponent instance.
      this.gameDetailFragmentSubcomponentFactoryProvider = new Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory>() {
        @Override
        public GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory get() {
          return new GameDetailFragmentSubcomponentFactory();
        }
      };
      // The code, fast and plain login fragments each get their own factory. Adding a login
      // variant needs a new field and a new provider entry here.
      this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      this.rebateListFragmentSubcomponentFactoryProvider = new Provider<RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent.Factory>() {
        @Override
        public RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent.Factory get() {
          return new RebateListFragmentSubcomponentFactory();
        }
      };
      this.rebatePlanListFragmentSubcomponentFactoryProvider = new Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory>() {
        @Override
        public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory get() {
          return new RebatePlanListFragmentSubcomponentFactory();
        }
      };
      this.rebateFragmentSubcomponentFactoryProvider = new Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory>() {
        @Override
        public RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory get() {
          return new RebateFragmentSubcomponentFactory();
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory();
        }
      };
      this.rechargeListFragmentSubcomponentFactoryProvider = new Provider<RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent.Factory>() {
        @Override
        public RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent.Factory get() {
          return new RechargeListFragmentSubcomponentFactory();
        }
      };
      this.playedGameListFragmentSubcomponentFactoryProvider = new Provider<PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent.Factory>() {
        @Override
        public PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent.Factory get() {
          return new PlayedGameListFragmentSubcomponentFactory();
        }
      };
      // A generic game-list binding sits beside the new, tag, classify, played and collected list
      // bindings. Each fragment type maps to exactly one factory, and they do not fall back to one
      // another.
      this.gameListFragmentSubcomponentFactoryProvider = new Provider<GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent.Factory>() {
        @Override
        public GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent.Factory get() {
          return new GameListFragmentSubcomponentFactory();
        }
      };
      // The password flow is split into first and second steps with distinct factories, so each
      // step fragment is injected on its own.
      this.findPasswordFirstFragmentSubcomponentFactoryProvider = new Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory>() {
        @Override
        public FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory get() {
          return new FindPasswordFirstFragmentSubcomponentFactory();
        }
      };
      this.findPasswordSecondFragmentSubcomponentFactoryProvider = new Provider<FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent.Factory>() {
        @Override
        public FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent.Factory get() {
          return new FindPasswordSecondFragmentSubcomponentFactory();
        }
      };
      this.settingFragmentSubcomponentFactoryProvider = new Provider<SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent.Factory>() {
        @Override
        public SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent.Factory get() {
          return new SettingFragmentSubcomponentFactory();
        }
      };
      this.rebateApplyDetailFragmentSubcomponentFactoryProvider = new Provider<RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment$RebateApplyDetailFragmentSubcomponent.Factory>() {
        @Override
        public RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment$RebateApplyDetailFragmentSubcomponent.Factory get() {
          return new RebateApplyDetailFragmentSubcomponentFactory();
        }
      };
      this.articleFragmentSubcomponentFactoryProvider = new Provider<ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent.Factory>() {
        @Override
        public ArticleFragmentProvider_ContributeArticleFragment$ArticleFragmentSubcomponent.Factory get() {
          return new ArticleFragmentSubcomponentFactory();
        }
      };
      this.articleListFragmentSubcomponentFactoryProvider = new Provider<ArticleListFragmentProvider_ContributeArticleListFragment$ArticleListFragmentSubcomponent.Factory>() {
        @Override
        public ArticleListFragmentProvider_ContributeArticleListFragment$ArticleListFragmentSubcomponent.Factory get() {
          return new ArticleListFragmentSubcomponentFactory();
        }
      };
      this.articleDetailFragmentSubcomponentFactoryProvider = new Provider<ArticleDetailFragmentProvider_ProvideArticleDetailFragment$ArticleDetailFragmentSubcomponent.Factory>() {
        @Override
        public ArticleDetailFragmentProvider_ProvideArticleDetailFragment$ArticleDetailFragmentSubcomponent.Factory get() {
          return new ArticleDetailFragmentSubcomponentFactory();
        }
      };
      this.gameInfoFragmentSubcomponentFactoryProvider = new Provider<GameInfoFragmentProvider_ProvideGameInfoFragment$GameInfoFragmentSubcomponent.Factory>() {
        @Override
        public GameInfoFragmentProvider_ProvideGameInfoFragment$GameInfoFragmentSubcomponent.Factory get() {
          return new GameInfoFragmentSubcomponentFactory();
        }
      };
      this.gameDorsaniaListFragmentSubcomponentFactoryProvider = new Provider<GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment$GameDorsaniaListFragmentSubcomponent.Factory>() {
        @Override
        public GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment$GameDorsaniaListFragmentSubcomponent.Factory get() {
          return new GameDorsaniaListFragmentSubcomponentFactory();
        }
      };
      this.dorsaniaDetailFragmentSubcomponentFactoryProvider = new Provider<DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment$DorsaniaDetailFragmentSubcomponent.Factory>() {
        @Override
        public DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment$DorsaniaDetailFragmentSubcomponent.Factory get() {
          return new DorsaniaDetailFragmentSubcomponentFactory();
        }
      };
      // The module method name here reads ContributeDorsaniaListFragment, the same as the general
      // dorsania list. The subcomponent types differ, so the two bindings stay apart; do not merge
      // them by method name.
      this.myDorsaniaListFragmentSubcomponentFactoryProvider = new Provider<MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment$MyDorsaniaListFragmentSubcomponent.Factory>() {
        @Override
        public MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment$MyDorsaniaListFragmentSubcomponent.Factory get() {
          return new MyDorsaniaListFragmentSubcomponentFactory();
        }
      };
      this.tagGameListFragmentSubcomponentFactoryProvider = new Provider<TagGameListFragmentProvider_ContributeTagGameListFragment$TagGameListFragmentSubcomponent.Factory>() {
        @Override
        public TagGameListFragmentProvider_ContributeTagGameListFragment$TagGameListFragmentSubcomponent.Factory get() {
          return new TagGameListFragmentSubcomponentFactory();
        }
      };
      this.commentListFragmentSubcomponentFactoryProvider = new Provider<CommentListFragmentProvider_ContributeCommentListFragment$CommentListFragmentSubcomponent.Factory>() {
        @Override
        public CommentListFragmentProvider_ContributeCommentListFragment$CommentListFragmentSubcomponent.Factory get() {
          return new CommentListFragmentSubcomponentFactory();
        }
      };
      // The score, comment-detail, reply and report fragments are listed here even though a field
      // set also declares them above. Each assignment must target the field of the same type, or
      // get() hands out the wrong factory.
      this.scoreFragmentSubcomponentFactoryProvider = new Provider<ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent.Factory>() {
        @Override
        public ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent.Factory get() {
          return new ScoreFragmentSubcomponentFactory();
        }
      };
      this.commentDetailFragmentSubcomponentFactoryProvider = new Provider<CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent.Factory>() {
        @Override
        public CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent.Factory get() {
          return new CommentDetailFragmentSubcomponentFactory();
        }
      };
      this.replyFragmentSubcomponentFactoryProvider = new Provider<ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent.Factory>() {
        @Override
        public ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent.Factory get() {
          return new ReplyFragmentSubcomponentFactory();
        }
      };
      this.reportFragmentSubcomponentFactoryProvider = new Provider<ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent.Factory>() {
        @Override
        public ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent.Factory get() {
          return new ReportFragmentSubcomponentFactory();
        }
      };
      this.personalCenterFragmentSubcomponentFactoryProvider = new Provider<PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent.Factory>() {
        @Override
        public PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent.Factory get() {
          return new PersonalCenterFragmentSubcomponentFactory();
        }
      };
      this.bindIdCardFragmentSubcomponentFactoryProvider = new Provider<BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent.Factory>() {
        @Override
        public BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent.Factory get() {
          return new BindIdCardFragmentSubcomponentFactory();
        }
      };
      this.collectedGameListFragmentSubcomponentFactoryProvider = new Provider<CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent.Factory>() {
        @Override
        public CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent.Factory get() {
          return new CollectedGameListFragmentSubcomponentFactory();
        }
      };
      this.reservedGameFragmentSubcomponentFactoryProvider = new Provider<ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent.Factory>() {
        @Override
        public ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent.Factory get() {
          return new ReservedGameFragmentSubcomponentFactory();
        }
      };
      this.signInFragmentSubcomponentFactoryProvider = new Provider<SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent.Factory>() {
        @Override
        public SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory();
        }
      };
      this.appBugFeedbackFragmentSubcomponentFactoryProvider = new Provider<AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent.Factory>() {
        @Override
        public AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent.Factory get() {
          return new AppBugFeedbackFragmentSubcomponentFactory();
        }
      };
      this.velleVanListFragmentSubcomponentFactoryProvider = new Provider<VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent.Factory>() {
        @Override
        public VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent.Factory get() {
          return new VelleVanListFragmentSubcomponentFactory();
        }
      };
      this.dailyMissionFragmentSubcomponentFactoryProvider = new Provider<DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent.Factory>() {
        @Override
        public DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent.Factory get() {
          return new DailyMissionFragmentSubcomponentFactory();
        }
      };
      this.deadlineMissionFragmentSubcomponentFactoryProvider = new Provider<DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent.Factory>() {
        @Override
        public DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent.Factory get() {
          return new DeadlineMissionFragmentSubcomponentFactory();
        }
      };
      // The general dorsania list, kept separate from the game dorsania list and the user's own dorsania
      // list bound earlier.
      this.dorsaniaListFragmentSubcomponentFactoryProvider = new Provider<DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent.Factory>() {
        @Override
        public DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent.Factory get() {
          return new DorsaniaListFragmentSubcomponentFactory();
        }
      };
      this.selectJalsaZaFragmentSubcomponentFactoryProvider = new Provider<SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent.Factory>() {
        @Override
        public SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment$SelectJalsaZaFragmentSubcomponent.Factory get() {
          return new SelectJalsaZaFragmentSubcomponentFactory();
        }
      };
      this.selloutFragmentSubcomponentFactoryProvider = new Provider<SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent.Factory>() {
        @Override
        public SelloutFragmentProvider_ProvideSelloutFragment$SelloutFragmentSubcomponent.Factory get() {
          return new SelloutFragmentSubcomponentFactory();
        }
      };
      this.buyInFragmentSubcomponentFactoryProvider = new Provider<BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent.Factory>() {
        @Override
        public BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent.Factory get() {
          return new BuyInFragmentSubcomponentFactory();
        }
      };
      this.goodsDetailFragmentSubcomponentFactoryProvider = new Provider<GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent.Factory>() {
        @Override
        public GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent.Factory get() {
          return new GoodsDetailFragmentSubcomponentFactory();
        }
      };
      this.codeLoginFragmentSubcomponentFactoryProvider = new Provider<CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent.Factory>() {
        @Override
        public CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent.Factory get() {
          return new CodeLoginFragmentSubcomponentFactory();
        }
      };
      // The module method is named ContributeAppBugFeedbackFragment, yet it yields the
      // account-recover subcomponent. The type decides the binding, not the method name, so the
      // name cannot be used to find this entry.
      this.accountRecoverFragmentSubcomponentFactoryProvider = new Provider<AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent.Factory>() {
        @Override
        public AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent.Factory get() {
          return new AccountRecoverFragmentSubcomponentFactory();
        }
      };
      this.recoverRecordFragmentSubcomponentFactoryProvider = new Provider<RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent.Factory>() {
        @Override
        public RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent.Factory get() {
          return new RecoverRecordFragmentSubcomponentFactory();
        }
      };
      this.messageListFragmentSubcomponentFactoryProvider = new Provider<MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent.Factory>() {
        @Override
        public MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent.Factory get() {
          return new MessageListFragmentSubcomponentFactory();
        }
      };
      // The notify list shares the method name ContributeMessageListFragment with the message
      // list. It is told apart only by its subcomponent type.
      this.notifyListFragmentSubcomponentFactoryProvider = new Provider<NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent.Factory>() {
        @Override
        public NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent.Factory get() {
          return new NotifyListFragmentSubcomponentFactory();
        }
      };
      this.messageFragmentSubcomponentFactoryProvider = new Provider<MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent.Factory>() {
        @Override
        public MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent.Factory get() {
          return new MessageFragmentSubcomponentFactory();
        }
      };
      this.orderDetailFragmentSubcomponentFactoryProvider = new Provider<OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent.Factory>() {
        @Override
        public OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent.Factory get() {
          return new OrderDetailFragmentSubcomponentFactory();
        }
      };
      this.buyAccountListFragmentSubcomponentFactoryProvider = new Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory>() {
        @Override
        public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory get() {
          return new BuyAccountListFragmentSubcomponentFactory();
        }
      };
      // Fast login reuses the method name ContributeLoginFragment from plain login. Again, only
      // the subcomponent type separates the two.
      this.fastLoginFragmentSubcomponentFactoryProvider = new Provider<FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent.Factory>() {
        @Override
        public FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent.Factory get() {
          return new FastLoginFragmentSubcomponentFactory();
        }
      };
      // The share fragment's field is declared in the field block above, and this assignment fills
      // it in.
      this.shareFragmentSubcomponentFactoryProvider = new Provider<ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent.Factory>() {
        @Override
        public ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent.Factory get() {
          return new ShareFragmentSubcomponentFactory();
        }
      };
      this.specificGameVellevanTableFragmentSubcomponentFactoryProvider = new Provider<SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent.Factory>() {
        @Override
        public SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent.Factory get() {
          return new SpecificGameVellevanTableFragmentSubcomponentFactory();
        }
      };
      this.modifyPasswordFirstFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent.Factory get() {
          return new ModifyPasswordFirstFragmentSubcomponentFactory();
        }
      };
      this.modifyPasswordSecondFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent.Factory get() {
          return new ModifyPasswordSecondFragmentSubcomponentFactory();
        }
      };
      this.activityAwardRecordListFragmentSubcomponentFactoryProvider = new Provider<ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent.Factory get() {
          return new ActivityAwardRecordListFragmentSubcomponentFactory();
        }
      };
      this.bankuaiListFragmentSubcomponentFactoryProvider = new Provider<BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory>() {
        @Override
        public BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory get() {
          return new BankuaiListFragmentSubcomponentFactory();
        }
      };
      this.voucherListFragmentSubcomponentFactoryProvider = new Provider<VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent.Factory>() {
        @Override
        public VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent.Factory get() {
          return new VoucherListFragmentSubcomponentFactory();
        }
      };
      this.selectedClassifyGameListFragmentSubcomponentFactoryProvider = new Provider<SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent.Factory>() {
        @Override
        public SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent.Factory get() {
          return new SelectedClassifyGameListFragmentSubcomponentFactory();
        }
      };
      // The bravimex search fragment's module method is named ProvideSearchFragment, like the main
      // search. The two are distinct bindings by type.
      this.searchGameForBravimexFragmentSubcomponentFactoryProvider = new Provider<SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent.Factory>() {
        @Override
        public SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent.Factory get() {
          return new SearchGameForBravimexFragmentSubcomponentFactory();
        }
      };
      this.evreVoListFragmentSubcomponentFactoryProvider = new Provider<EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent.Factory>() {
        @Override
        public EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent.Factory get() {
          return new EvreVoListFragmentSubcomponentFactory();
        }
      };
      this.historyVersionListFragmentSubcomponentFactoryProvider = new Provider<HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent.Factory>() {
        @Override
        public HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent.Factory get() {
          return new HistoryVersionListFragmentSubcomponentFactory();
        }
      };
      this.gameIconWallListFragmentSubcomponentFactoryProvider = new Provider<GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent.Factory>() {
        @Override
        public GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent.Factory get() {
          return new GameIconWallListFragmentSubcomponentFactory();
        }
      };
      this.socialPageFragmentSubcomponentFactoryProvider = new Provider<SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent.Factory>() {
        @Override
        public SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent.Factory get() {
          return new SocialPageFragmentSubcomponentFactory();
        }
      };
      // These module methods use the prefix "Provider" rather than "Provide" or "Contribute", as
      // they stand. References must use the exact spelling.
      this.socialCommentListFragmentSubcomponentFactoryProvider = new Provider<SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent.Factory>() {
        @Override
        public SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent.Factory get() {
          return new SocialCommentListFragmentSubcomponentFactory();
        }
      };
      this.socialPlayedGameListFragmentSubcomponentFactoryProvider = new Provider<SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent.Factory>() {
        @Override
        public SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent.Factory get() {
          return new SocialPlayedGameListFragmentSubcomponentFactory();
        }
      };
      // The last factory set up. Every provider field must be assigned before any fragment under
      // this activity is injected, or get() is reached through a null field.
      this.fansListFragmentSubcomponentFactoryProvider = new Provider<FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent.Factory>() {
        @Override
        public FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent.Factory get() {
          return new FansListFragmentSubcomponentFactory();
        }
      };
    }
  }
}
