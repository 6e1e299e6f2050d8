package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.di.module.DownloadFragmentModule;
import com.gh.zqzs.di.module.DownloadFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.DownloadFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.InstallFragmentModule;
import com.gh.zqzs.di.provider.AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent;
import com.gh.zqzs.di.provider.ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent;
import com.gh.zqzs.di.provider.EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent;
import com.gh.zqzs.di.provider.AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent;
import com.gh.zqzs.di.provider.BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BuyInFragmentProvider_ContributeBuyInFragment$BuyInFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.DailyMissionFragmentProvider_ContributeDailyMissionFragment$DailyMissionFragmentSubcomponent;
import com.gh.zqzs.di.provider.DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment$DeadlineMissionFragmentSubcomponent;
import com.gh.zqzs.di.provider.DownloadFragmentProvider_ProvideDownloadManagerFragment$DownloadManagerFragmentSubcomponent;
import com.gh.zqzs.di.provider.FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.GoodsDetailFragmentProvider_ContributeGoodsDetailFragment$GoodsDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent;
import com.gh.zqzs.di.provider.InstallFragmentProvider_ProvideInstallManagerFragment$InstallManagerFragmentSubcomponent;
import com.gh.zqzs.di.provider.VelleVanListFragmentProvider_ContributeVelleVanListFragment$VelleVanListFragmentSubcomponent;
import com.gh.zqzs.di.provider.DorsaniaListFragmentProvider_ContributeDorsaniaListFragment$DorsaniaListFragmentSubcomponent;
import com.gh.zqzs.di.provider.LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent;
import com.gh.zqzs.di.provider.MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent;
import com.gh.zqzs.di.provider.OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent;
import com.gh.zqzs.di.provider.PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent;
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
import com.gh.zqzs.di.provider.VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent;
import com.gh.zqzs.view.download.DownloadActivity;
import com.gh.zqzs.view.download.DownloadManagerFragment;
import com.gh.zqzs.view.download.DownloadManagerFragment_MembersInjector;
import com.gh.zqzs.view.download.DownloadViewModel;
import com.gh.zqzs.view.download.InstallManagerFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. It keeps the Application and a provider for each shared service: database,
 * network, executor and the activity subcomponent factories. Inner subcomponents read these
 * providers when they build objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Final and passed straight into the download view model, so every such view model shares this
   * one application reference.
   */
  private final Application application;

  private Provider<DownloadDao> provideDownloadDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Read at view model build time through get. Whether that gives one shared instance or a new one
   * depends on how the provider is set, not on the caller.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<CompositeDataBindingComponent> compositeDataBindingComponentProvider;

  private Provider<AppDataBase> appDataBaseProvider;

  /**
   * Read by the download view model on each build. It is not cached by the subcomponent.
   */
  private Provider<AppExecutor> appExecutorProvider;

  private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotConfigLimitActivity$NotConfigLimitActivitySubcomponent.Factory> notConfigLimitActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFullScreenActivity$FullScreenActivitySubcomponent.Factory> fullScreenActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSingleInstanceActivity$SingleTaskActivitySubcomponent.Factory> singleTaskActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent.Factory> downloadActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactoryProvider;

  /**
   * Builds the DownloadActivity subcomponent. The instance is passed through Preconditions.b and
   * then handed to the new subcomponent, one per activity instance.
   */
  private final class DownloadActivitySubcomponentFactory implements ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent create(
        DownloadActivity instance) {
      // Runs before construction so the subcomponent is only made after this call returns.
      Preconditions.b(instance);
      return new DownloadActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent scoped to one DownloadActivity. It owns the factory providers for the two
   * fragments hosted by that activity: download manager and install manager.
   */
  private final class DownloadActivitySubcomponentImpl implements ActivityModule_ContributeDownloadActivity$DownloadActivitySubcomponent {
    private Provider<DownloadFragmentProvider_ProvideDownloadManagerFragment$DownloadManagerFragmentSubcomponent.Factory> downloadManagerFragmentSubcomponentFactoryProvider;

    private Provider<InstallFragmentProvider_ProvideInstallManagerFragment$InstallManagerFragmentSubcomponent.Factory> installManagerFragmentSubcomponentFactoryProvider;

    /**
     * Factory that builds a download manager fragment subcomponent for one fragment instance. The
     * instance is passed through Preconditions.b before use.
     */
    private final class DownloadManagerFragmentSubcomponentFactory implements DownloadFragmentProvider_ProvideDownloadManagerFragment$DownloadManagerFragmentSubcomponent.Factory {
      @Override
      public DownloadFragmentProvider_ProvideDownloadManagerFragment$DownloadManagerFragmentSubcomponent create(
          DownloadManagerFragment instance) {
        Preconditions.b(instance);
        // A new DownloadFragmentModule is made for each fragment subcomponent, so any state a
        // module holds is never shared between fragments.
        return new DownloadManagerFragmentSubcomponentImpl(new DownloadFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one DownloadManagerFragment. It holds the module used to build that
     * fragment's view model and view model factory.
     */
    private final class DownloadManagerFragmentSubcomponentImpl implements DownloadFragmentProvider_ProvideDownloadManagerFragment$DownloadManagerFragmentSubcomponent {
      private final DownloadFragmentModule downloadFragmentModule;

      private DownloadManagerFragmentSubcomponentImpl(DownloadFragmentModule downloadFragmentModule,
          DownloadManagerFragment fragment) {
        // The fragment argument is accepted but not stored. Only the module is kept, so this
        // subcomponent holds no reference to the fragment it was created for.
        this.downloadFragmentModule = downloadFragmentModule;

      }

      /**
       * Reaches the application and shared providers through DaggerAppComponent.this. This works
       * because these inner classes are non-static and tied to one component instance.
       */
      private DownloadViewModel getDownloadViewModel() {
        // A fresh DownloadViewModel is built on every call, pulling the api service and executor
        // from the outer component's providers at call time. Those providers must be assigned
        // before any fragment is injected, or the get calls here will fail.
        return DownloadFragmentModule_ProvideViewModelFactory.provideViewModel(downloadFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.provideApiServiceProvider.get(), DaggerAppComponent.this.appExecutorProvider.get());
      }

      private ViewModelProviderFactory<DownloadViewModel> getViewModelProviderFactoryOfDownloadViewModel(
          ) {
        // The factory wraps the single view model passed in, so each call yields a new factory
        // bound to a new view model. Calling this twice for one fragment gives two unrelated view
        // models.
        return DownloadFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(downloadFragmentModule, getDownloadViewModel());
      }

      @Override
      public void inject(DownloadManagerFragment fragment) {
        // Delegates to the private injector so the member writes live in one place.
        injectDownloadManagerFragment(fragment);
      }

      /**
       * Returns the same instance it was given, after its fields are set, so callers may chain on
       * it.
       */
      private DownloadManagerFragment injectDownloadManagerFragment(DownloadManagerFragment instance) {
        // Only the view model factory field is written. Anything else the fragment needs must come
        // from its own setup, not from this injector.
        DownloadManagerFragment_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactoryOfDownloadViewModel());
        return instance;
      }
    }

    /**
     * Factory for the install manager fragment subcomponent. The instance is passed through
     * Preconditions.b before a new subcomponent and module are made.
     */
    private final class InstallManagerFragmentSubcomponentFactory implements InstallFragmentProvider_ProvideInstallManagerFragment$InstallManagerFragmentSubcomponent.Factory {
      @Override
      public InstallFragmentProvider_ProvideInstallManagerFragment$InstallManagerFragmentSubcomponent create(
          InstallManagerFragment instance) {
        Preconditions.b(instance);
        // As with the download side, each install fragment subcomponent gets its own
        // InstallFragmentModule instance.
        return new InstallManagerFragmentSubcomponentImpl(new InstallFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one InstallManagerFragment, holding only its own InstallFragmentModule.
     */
    private final class InstallManagerFragmentSubcomponentImpl implements InstallFragmentProvider_ProvideInstallManagerFragment$InstallManagerFragmentSubcomponent {
      private final InstallFragmentModule installFragmentModule;

      private InstallManagerFragmentSubcomponentImpl(InstallFragmentModule installFragmentModule,
          InstallManagerFragment fragment) {
        // Only the module is kept here, and the fragment argument is dropped, so the subcomponent
        // does not retain the fragment.
        this.installFragmentModule = installFragmentModule;

      }
    }
  }

  /**
   * Subcomponent for GhostActivity. It holds one factory provider per fragment type that activity
   * can host, and each field is typed to that fragment's subcomponent factory.
   */
  private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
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

    private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory> newGameListFragmentSubcomponentFactoryProvider;

    private Provider<FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent.Factory> fastLoginFragmentSubcomponentFactoryProvider;

    private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory> classifyGameListFragmentSubcomponentFactoryProvider;

    private Provider<ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent.Factory> shareFragmentSubcomponentFactoryProvider;

    private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactoryProvider;

    private Provider<SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent.Factory> specificGameVellevanTableFragmentSubcomponentFactoryProvider;

    private Provider<RankGameListFragmentProvider_ContributeRankGameListFragment$RankGameListFragmentSubcomponent.Factory> rankGameListFragmentSubcomponentFactoryProvider;

    private Provider<ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent.Factory> modifyPasswordFirstFragmentSubcomponentFactoryProvider;

    private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory> gameDetailFragmentSubcomponentFactoryProvider;

    private Provider<ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent.Factory> modifyPasswordSecondFragmentSubcomponentFactoryProvider;

    private Provider<LoginFragmentProvider_ContributeLoginFragment$LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent.Factory> activityAwardRecordListFragmentSubcomponentFactoryProvider;

    private Provider<RebateListFragmentProvider_ProvideRebateListFragment$RebateListFragmentSubcomponent.Factory> rebateListFragmentSubcomponentFactoryProvider;

    private Provider<BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory> bankuaiListFragmentSubcomponentFactoryProvider;

    private Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment$RebatePlanListFragmentSubcomponent.Factory> rebatePlanListFragmentSubcomponentFactoryProvider;

    private Provider<VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent.Factory> voucherListFragmentSubcomponentFactoryProvider;

    private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory> rebateFragmentSubcomponentFactoryProvider;

    private Provider<SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent.Factory> selectedClassifyGameListFragmentSubcomponentFactoryProvider;

    private Provider<SearchFragmentProvider_ProvideSearchFragment$SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent.Factory> searchGameForBravimexFragmentSubcomponentFactoryProvider;

    private Provider<RechargeListFragmentProvider_ProvideRechargeFragment$RechargeListFragmentSubcomponent.Factory> rechargeListFragmentSubcomponentFactoryProvider;

    private Provider<EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent.Factory> evreVoListFragmentSubcomponentFactoryProvider;

    private Provider<PlayedGameFragmentProvider_ContributePlayedGameListFragment$PlayedGameListFragmentSubcomponent.Factory> playedGameListFragmentSubcomponentFactoryProvider;

    private Provider<HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment$HistoryVersionListFragmentSubcomponent.Factory> historyVersionListFragmentSubcomponentFactoryProvider;

    private Provider<GameListFragmentProvider_ContributeGameListFragment$GameListFragmentSubcomponent.Factory> gameListFragmentSubcomponentFactoryProvider;

    private Provider<GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent.Factory> gameIconWallListFragmentSubcomponentFactoryProvider;

    private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory> findPasswordFirstFragmentSubcomponentFactoryProvider;

    private Provider<SocialPageFragmentProvider_ContributePersonalHomePageFragment$SocialPageFragmentSubcomponent.Factory> socialPageFragmentSubcomponentFactoryProvider;

    private Provider<FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment$FindPasswordSecondFragmentSubcomponent.Factory> findPasswordSecondFragmentSubcomponentFactoryProvider;

    private Provider<SocialCommentListFragmentProvider_ProviderSocialCommentListFragment$SocialCommentListFragmentSubcomponent.Factory> socialCommentListFragmentSubcomponentFactoryProvider;

    private Provider<SettingFragmentProvider_ProvideSettingFragment$SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentFactoryProvider;

    private Provider<SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment$SocialPlayedGameListFragmentSubcomponent.Factory> socialPlayedGameListFragmentSubcomponentFactoryProvider;
  }

}
