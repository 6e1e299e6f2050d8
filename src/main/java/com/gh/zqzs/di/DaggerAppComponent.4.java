package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.FullScreenActivity;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.common.view.NotConfigLimitActivity;
import com.gh.zqzs.common.view.SingleTaskActivity;
import com.gh.zqzs.di.provider.AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment;
import com.gh.zqzs.di.provider.AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment;
import com.gh.zqzs.di.provider.ArticleDetailFragmentProvider_ProvideArticleDetailFragment;
import com.gh.zqzs.di.provider.ArticleFragmentProvider_ContributeArticleFragment;
import com.gh.zqzs.di.provider.ArticleListFragmentProvider_ContributeArticleListFragment;
import com.gh.zqzs.di.provider.BindIdCardFragmentProvider_ContributeBindIdCardFragment;
import com.gh.zqzs.di.provider.BuyInFragmentProvider_ContributeBuyInFragment;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment;
import com.gh.zqzs.di.provider.CodeLoginFragmentProvider_ContributeCodeLoginFragment;
import com.gh.zqzs.di.provider.CollectedGameFragmentProvider_ContributeCollectedGameListFragment;
import com.gh.zqzs.di.provider.CommentDetailFragmentProvider_ContributeCommentDetailFragment;
import com.gh.zqzs.di.provider.CommentListFragmentProvider_ContributeCommentListFragment;
import com.gh.zqzs.di.provider.DailyMissionFragmentProvider_ContributeDailyMissionFragment;
import com.gh.zqzs.di.provider.DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment;
import com.gh.zqzs.di.provider.FansListFragmentProvider_ProviderFansListFragment;
import com.gh.zqzs.di.provider.GameInfoFragmentProvider_ProvideGameInfoFragment;
import com.gh.zqzs.di.provider.GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment;
import com.gh.zqzs.di.provider.GoodsDetailFragmentProvider_ContributeGoodsDetailFragment;
import com.gh.zqzs.di.provider.VelleVanListFragmentProvider_ContributeVelleVanListFragment;
import com.gh.zqzs.di.provider.DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment;
import com.gh.zqzs.di.provider.DorsaniaListFragmentProvider_ContributeDorsaniaListFragment;
import com.gh.zqzs.di.provider.MessageFragmentProvider_ContributeMessageFragment;
import com.gh.zqzs.di.provider.MessageListFragmentProvider_ContributeMessageListFragment;
import com.gh.zqzs.di.provider.MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment;
import com.gh.zqzs.di.provider.NotifyListFragmentProvider_ContributeMessageListFragment;
import com.gh.zqzs.di.provider.PersonalCenterFragmentProvider_ContributePersonalCenterFragment;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment;
import com.gh.zqzs.di.provider.RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment;
import com.gh.zqzs.di.provider.RecoverRecordFragmentProvider_ProvideRecoverRecordFragment;
import com.gh.zqzs.di.provider.ReplyFragmentProvider_ProvideReplyFragment;
import com.gh.zqzs.di.provider.ReportFragmentProvider_ProvideReportFragment;
import com.gh.zqzs.di.provider.ReservedGameFragmentProvider_ProvideReservedGameFragment;
import com.gh.zqzs.di.provider.ScoreFragmentProvider_ProvideScoreFragment;
import com.gh.zqzs.di.provider.SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment;
import com.gh.zqzs.di.provider.SelloutFragmentProvider_ProvideSelloutFragment;
import com.gh.zqzs.di.provider.SignInFragmentProvider_ContributeCheckInFragment;
import com.gh.zqzs.di.provider.TagGameListFragmentProvider_ContributeTagGameListFragment;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.SplashActivity;
import com.gh.zqzs.view.discover.activity.ActivityAwardRecordListFragment;
import com.gh.zqzs.view.discover.article.ArticleDetailFragment;
import com.gh.zqzs.view.discover.article.ArticleFragment;
import com.gh.zqzs.view.discover.article.ArticleListFragment;
import com.gh.zqzs.view.discover.dorsania.DorsaniaListFragment;
import com.gh.zqzs.view.discover.recover.AccountRecoverFragment;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordFragment;
import com.gh.zqzs.view.download.DownloadActivity;
import com.gh.zqzs.view.game.evreVo.EvreVoListFragment;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment;
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment;
import com.gh.zqzs.view.game.classify.ClassifyGameListFragment;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment;
import com.gh.zqzs.view.game.classify.TagGameListFragment;
import com.gh.zqzs.view.game.collected.CollectedGameListFragment;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyFragment;
import com.gh.zqzs.view.game.gameinfo.comment.report.ReportFragment;
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreFragment;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListFragment;
import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListFragment;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListFragment;
import com.gh.zqzs.view.game.newgame.NewGameListFragment;
import com.gh.zqzs.view.game.played.PlayedGameListFragment;
import com.gh.zqzs.view.game.rank.RankGameFragment;
import com.gh.zqzs.view.game.rank.RankGameListFragment;
import com.gh.zqzs.view.game.reserved.ReservedGameFragment;
import com.gh.zqzs.view.game.topic.GameIconWallListFragment;
import com.gh.zqzs.view.game.topic.GameListFragment;
import com.gh.zqzs.view.me.LoginFragment;
import com.gh.zqzs.view.me.bindidcard.BindIdCardFragment;
import com.gh.zqzs.view.me.codelogin.CodeLoginFragment;
import com.gh.zqzs.view.me.fastLogin.FastLoginFragment;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment;
import com.gh.zqzs.view.me.findpassword.FindPasswordFirstFragment;
import com.gh.zqzs.view.me.findpassword.FindPasswordSecondFragment;
import com.gh.zqzs.view.me.message.MessageFragment;
import com.gh.zqzs.view.me.message.msg.MessageListFragment;
import com.gh.zqzs.view.me.message.notice.NotifyListFragment;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstFragment;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondFragment;
import com.gh.zqzs.view.me.personcenter.FansListFragment;
import com.gh.zqzs.view.me.personcenter.PersonalCenterFragment;
import com.gh.zqzs.view.me.personcenter.SocialCommentListFragment;
import com.gh.zqzs.view.me.personcenter.SocialPageFragment;
import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListFragment;
import com.gh.zqzs.view.me.recharge.RechargeListFragment;
import com.gh.zqzs.view.me.setting.SettingFragment;
import com.gh.zqzs.view.me.share.ShareFragment;
import com.gh.zqzs.view.me.signin.SignInFragment;
import com.gh.zqzs.view.me.voucher.VoucherListFragment;
import com.gh.zqzs.view.rebate.RebateApplyDetailFragment;
import com.gh.zqzs.view.rebate.RebateFragment;
import com.gh.zqzs.view.rebate.RebateListFragment;
import com.gh.zqzs.view.rebate.RebatePlanListFragment;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment;
import com.gh.zqzs.view.score.everydaymission.DailyMissionFragment;
import com.gh.zqzs.view.search.SearchFragment;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailFragment;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyInFragment;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;
import com.gh.zqzs.view.trade.mytrade.sellout.SelloutFragment;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root Dagger component. It holds one provider per app-wide dependency and one subcomponent
 * factory per activity, and hands them out through the Android injectors built from these fields.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Application application;

    /**
     * Activity subcomponent factories are held as providers, not instances. A factory is created
     * only when an activity of that class is injected.
     */
    private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent.Factory> downloadActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeNotConfigLimitActivity.NotConfigLimitActivitySubcomponent.Factory> notConfigLimitActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeSingleInstanceActivity.SingleTaskActivitySubcomponent.Factory> singleTaskActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeFullScreenActivity.FullScreenActivitySubcomponent.Factory> fullScreenActivitySubcomponentFactory;

    private Provider<AppExecutor> appExecutor;

    private Provider<AppDataBase> appDataBase;

    private Provider<DownloadDao> downloadDao;

    private Provider<OkHttpClient> okHttpClient;

    private Provider<Retrofit> retrofit;

    private Provider<ApiService> apiService;

    private Provider<CompositeDataBindingComponent> compositeDataBindingComponent;

    /**
     * Subcomponent for GhostActivity. Its fragment factories are reachable only through the
     * injector this class builds, so a fragment attached to a GhostActivity is injected from this
     * map. Fragments not listed in the map below cannot be injected there.
     */
    private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent {
        /**
         * Each fragment factory here produces a per-fragment subcomponent. Its provider is
         * resolved on lookup, so unused fragments never create one.
         */
        private Provider<ReplyFragmentProvider_ProvideReplyFragment.ReplyFragmentSubcomponent.Factory> replyFragmentSubcomponentFactory;

        private Provider<CommentDetailFragmentProvider_ContributeCommentDetailFragment.CommentDetailFragmentSubcomponent.Factory> commentDetailFragmentSubcomponentFactory;

        private Provider<ScoreFragmentProvider_ProvideScoreFragment.ScoreFragmentSubcomponent.Factory> scoreFragmentSubcomponentFactory;

        private Provider<ReportFragmentProvider_ProvideReportFragment.ReportFragmentSubcomponent.Factory> reportFragmentSubcomponentFactory;

        private Provider<PersonalCenterFragmentProvider_ContributePersonalCenterFragment.PersonalCenterFragmentSubcomponent.Factory> personalCenterFragmentSubcomponentFactory;

        private Provider<BindIdCardFragmentProvider_ContributeBindIdCardFragment.BindIdCardFragmentSubcomponent.Factory> bindIdCardFragmentSubcomponentFactory;

        private Provider<CollectedGameFragmentProvider_ContributeCollectedGameListFragment.CollectedGameListFragmentSubcomponent.Factory> collectedGameFragmentSubcomponentFactory;

        private Provider<ReservedGameFragmentProvider_ProvideReservedGameFragment.ReservedGameFragmentSubcomponent.Factory> reservedGameFragmentSubcomponentFactory;

        private Provider<SignInFragmentProvider_ContributeCheckInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactory;

        private Provider<AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment.AppBugFeedbackFragmentSubcomponent.Factory> appBugFeedbackFragmentSubcomponentFactory;

        private Provider<VelleVanListFragmentProvider_ContributeVelleVanListFragment.VelleVanListFragmentSubcomponent.Factory> velleVanListFragmentSubcomponentFactory;

        private Provider<DailyMissionFragmentProvider_ContributeDailyMissionFragment.DailyMissionFragmentSubcomponent.Factory> dailyMissionFragmentSubcomponentFactory;

        private Provider<DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment.DeadlineMissionFragmentSubcomponent.Factory> deadlineMissionFragmentSubcomponentFactory;

        private Provider<DorsaniaListFragmentProvider_ContributeDorsaniaListFragment.DorsaniaListFragmentSubcomponent.Factory> dorsaniaListFragmentSubcomponentFactory;


        private Provider<SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment.SelectJalsaZaFragmentSubcomponent.Factory> selectJalsaZaFragmentSubcomponentFactory;

        private Provider<SelloutFragmentProvider_ProvideSelloutFragment.SelloutFragmentSubcomponent.Factory> selloutFragmentSubcomponentFactory;

        private Provider<BuyInFragmentProvider_ContributeBuyInFragment.BuyInFragmentSubcomponent.Factory> buyInFragmentSubcomponentFactory;

        private Provider<GoodsDetailFragmentProvider_ContributeGoodsDetailFragment.GoodsDetailFragmentSubcomponent.Factory> goodsDetailFragmentSubcomponentFactory;

        private Provider<CodeLoginFragmentProvider_ContributeCodeLoginFragment.CodeLoginFragmentSubcomponent.Factory> codeLoginFragmentSubcomponentFactory;

        private Provider<AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment.AccountRecoverFragmentSubcomponent.Factory> accountRecoverFragmentSubcomponentFactory;

        private Provider<RecoverRecordFragmentProvider_ProvideRecoverRecordFragment.RecoverRecordFragmentSubcomponent.Factory> recoverRecordFragmentSubcomponentFactory;

        private Provider<MessageListFragmentProvider_ContributeMessageListFragment.MessageListFragmentSubcomponent.Factory> messageListFragmentSubcomponentFactory;

        private Provider<NotifyListFragmentProvider_ContributeMessageListFragment.NotifyListFragmentSubcomponent.Factory> notifyListFragmentSubcomponentFactory;

        private Provider<MessageFragmentProvider_ContributeMessageFragment.MessageFragmentSubcomponent.Factory> messageFragmentSubcomponentFactory;

        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment.NewGameListFragmentSubcomponent.Factory> newGameListFragmentSubcomponentFactory;

        private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment.ClassifyGameListFragmentSubcomponent.Factory> classifyGameListFragmentSubcomponentFactory;

        private Provider<RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactory;

        private Provider<RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment.RebateApplyDetailFragmentSubcomponent.Factory> rebateApplyDetailFragmentSubcomponentFactory;

        private Provider<FansListFragmentProvider_ProviderFansListFragment.FansListFragmentSubcomponent.Factory> fansListFragmentSubcomponentFactory;

        private Provider<ArticleFragmentProvider_ContributeArticleFragment.ArticleFragmentSubcomponent.Factory> articleFragmentSubcomponentFactory;

        private Provider<ArticleListFragmentProvider_ContributeArticleListFragment.ArticleListFragmentSubcomponent.Factory> articleListFragmentSubcomponentFactory;

        private Provider<ArticleDetailFragmentProvider_ProvideArticleDetailFragment.ArticleDetailFragmentSubcomponent.Factory> articleDetailFragmentSubcomponentFactory;

        private Provider<GameInfoFragmentProvider_ProvideGameInfoFragment.GameInfoFragmentSubcomponent.Factory> gameInfoFragmentSubcomponentFactory;

        private Provider<GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment.GameDorsaniaListFragmentSubcomponent.Factory> gameDorsaniaListFragmentSubcomponentFactory;

        private Provider<DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment.DorsaniaDetailFragmentSubcomponent.Factory> dorsaniaDetailFragmentSubcomponentFactory;

        private Provider<MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment.MyDorsaniaListFragmentSubcomponent.Factory> myDorsaniaListFragmentSubcomponentFactory;

        private Provider<TagGameListFragmentProvider_ContributeTagGameListFragment.TagGameListFragmentSubcomponent.Factory> tagGameListFragmentSubcomponentFactory;

        private Provider<CommentListFragmentProvider_ContributeCommentListFragment.CommentListFragmentSubcomponent.Factory> commentListFragmentSubcomponentFactory;

        /**
         * Builds a new dispatching injector on every call, with a fresh map each time. The
         * class-keyed map carries all bindings, and the string-keyed map is always empty, so
         * lookup by class-name string never matches. Dagger's DispatchingAndroidInjector looks up
         * the exact runtime class of the instance. A subclass of a listed fragment is not found
         * unless it has its own entry, and inject on an unlisted class throws
         * IllegalArgumentException.
         */
        private DispatchingAndroidInjector<Object> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
        }

        // Maps each injectable activity and fragment class to the factory of its subcomponent.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
            // The initial capacity matches the number of puts below: 7 activities plus 69
            // fragments, 76 in all. Adding or removing an entry without changing the number still
            // works, because the capacity is only a sizing hint. Keep it in step to avoid a
            // resize.
            MapBuilder builder = MapBuilder.newMapBuilder(76);
            // The activity factories of the outer component are included alongside this
            // subcomponent's own fragment factories, so one injector serves both kinds of target.
            builder.put(MainActivity.class, mainActivitySubcomponentFactory);
            builder.put(GhostActivity.class, ghostActivitySubcomponentFactory);
            builder.put(DownloadActivity.class, downloadActivitySubcomponentFactory);
            builder.put(SplashActivity.class, splashActivitySubcomponentFactory);
            builder.put(NotConfigLimitActivity.class, notConfigLimitActivitySubcomponentFactory);
            builder.put(SingleTaskActivity.class, singleTaskActivitySubcomponentFactory);
            builder.put(FullScreenActivity.class, fullScreenActivitySubcomponentFactory);
            // Each class key must appear once. A second put for the same class would replace the
            // first factory, leaving the earlier binding unreachable.
            builder.put(NewGameListFragment.class, newGameListFragmentSubcomponentFactory);
            builder.put(ClassifyGameListFragment.class, classifyGameListFragmentSubcomponentFactory);
            builder.put(RankGameFragment.class, rankGameFragmentSubcomponentFactory);
            builder.put(RankGameListFragment.class, rankGameListFragmentSubcomponentFactory);
            builder.put(GameDetailFragment.class, gameDetailFragmentSubcomponentFactory);
            builder.put(LoginFragment.class, loginFragmentSubcomponentFactory);
            builder.put(RebateListFragment.class, rebateListFragmentSubcomponentFactory);
            builder.put(RebatePlanListFragment.class, rebatePlanListFragmentSubcomponentFactory);
            builder.put(RebateFragment.class, rebateFragmentSubcomponentFactory);
            builder.put(SearchFragment.class, searchFragmentSubcomponentFactory);
            builder.put(RechargeListFragment.class, rechargeListFragmentSubcomponentFactory);
            builder.put(PlayedGameListFragment.class, playedGameListFragmentSubcomponentFactory);
            builder.put(GameListFragment.class, gameListFragmentSubcomponentFactory);
            builder.put(FindPasswordFirstFragment.class, findPasswordFirstFragmentSubcomponentFactory);
            builder.put(FindPasswordSecondFragment.class, findPasswordSecondFragmentSubcomponentFactory);
            builder.put(SettingFragment.class, settingFragmentSubcomponentFactory);
            builder.put(RebateApplyDetailFragment.class, rebateApplyDetailFragmentSubcomponentFactory);
            builder.put(ArticleFragment.class, articleFragmentSubcomponentFactory);
            builder.put(ArticleListFragment.class, articleListFragmentSubcomponentFactory);
            builder.put(ArticleDetailFragment.class, articleDetailFragmentSubcomponentFactory);
            builder.put(GameInfoFragment.class, gameInfoFragmentSubcomponentFactory);
            builder.put(GameDorsaniaListFragment.class, gameDorsaniaListFragmentSubcomponentFactory);
            builder.put(DorsaniaDetailFragment.class, dorsaniaDetailFragmentSubcomponentFactory);
            builder.put(MyDorsaniaListFragment.class, myDorsaniaListFragmentSubcomponentFactory);
            builder.put(TagGameListFragment.class, tagGameListFragmentSubcomponentFactory);
            builder.put(CommentListFragment.class, commentListFragmentSubcomponentFactory);
            builder.put(ScoreFragment.class, scoreFragmentSubcomponentFactory);
            builder.put(CommentDetailFragment.class, commentDetailFragmentSubcomponentFactory);
            builder.put(ReplyFragment.class, replyFragmentSubcomponentFactory);
            builder.put(ReportFragment.class, reportFragmentSubcomponentFactory);
            builder.put(PersonalCenterFragment.class, personalCenterFragmentSubcomponentFactory);
            builder.put(BindIdCardFragment.class, bindIdCardFragmentSubcomponentFactory);
            // The key is CollectedGameListFragment while the field is named collectedGameFragment.
            // Both refer to the same binding, so match new entries by their type, not by field
            // name.
            builder.put(CollectedGameListFragment.class, collectedGameFragmentSubcomponentFactory);
            builder.put(ReservedGameFragment.class, reservedGameFragmentSubcomponentFactory);
            builder.put(SignInFragment.class, signInFragmentSubcomponentFactory);
            builder.put(AppBugFeedbackFragment.class, appBugFeedbackFragmentSubcomponentFactory);
            builder.put(VelleVanListFragment.class, velleVanListFragmentSubcomponentFactory);
            builder.put(DailyMissionFragment.class, dailyMissionFragmentSubcomponentFactory);
            builder.put(DeadlineMissionFragment.class, deadlineMissionFragmentSubcomponentFactory);
            builder.put(DorsaniaListFragment.class, dorsaniaListFragmentSubcomponentFactory);
            builder.put(SelectJalsaZaFragment.class, selectJalsaZaFragmentSubcomponentFactory);
            builder.put(SelloutFragment.class, selloutFragmentSubcomponentFactory);
            builder.put(BuyInFragment.class, buyInFragmentSubcomponentFactory);
            builder.put(GoodsDetailFragment.class, goodsDetailFragmentSubcomponentFactory);
            builder.put(CodeLoginFragment.class, codeLoginFragmentSubcomponentFactory);
            // AccountRecoverFragment is bound through a provider whose generated name mentions
            // AppBugFeedbackFragment. The subcomponent type, AccountRecoverFragmentSubcomponent,
            // decides what is injected, not that name.
            builder.put(AccountRecoverFragment.class, accountRecoverFragmentSubcomponentFactory);
            builder.put(RecoverRecordFragment.class, recoverRecordFragmentSubcomponentFactory);
            builder.put(MessageListFragment.class, messageListFragmentSubcomponentFactory);
            // NotifyListFragment is bound through a provider whose generated name mentions
            // MessageListFragment. Its subcomponent is still NotifyListFragmentSubcomponent, kept
            // separate from the message list entry above.
            builder.put(NotifyListFragment.class, notifyListFragmentSubcomponentFactory);
            builder.put(MessageFragment.class, messageFragmentSubcomponentFactory);
            builder.put(OrderDetailFragment.class, orderDetailFragmentSubcomponentFactory);
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactory);
            builder.put(FastLoginFragment.class, fastLoginFragmentSubcomponentFactory);
            builder.put(ShareFragment.class, shareFragmentSubcomponentFactory);
            builder.put(SpecificGameVellevanTableFragment.class, specificGameVellevanTableFragmentSubcomponentFactory);
            builder.put(ModifyPasswordFirstFragment.class, modifyPasswordFirstFragmentSubcomponentFactory);
            builder.put(ModifyPasswordSecondFragment.class, modifyPasswordSecondFragmentSubcomponentFactory);
            builder.put(ActivityAwardRecordListFragment.class, activityAwardRecordListFragmentSubcomponentFactory);
            builder.put(BankuaiListFragment.class, bankuaiListFragmentSubcomponentFactory);
            builder.put(VoucherListFragment.class, voucherListFragmentSubcomponentFactory);
            builder.put(SelectedClassifyGameListFragment.class, selectedClassifyGameListFragmentSubcomponentFactory);
            builder.put(SearchGameForBravimexFragment.class, searchGameForBravimexFragmentSubcomponentFactory);
            builder.put(EvreVoListFragment.class, evreVoListFragmentSubcomponentFactory);
            builder.put(HistoryVersionListFragment.class, historyVersionListFragmentSubcomponentFactory);
            builder.put(GameIconWallListFragment.class, gameIconWallListFragmentSubcomponentFactory);
            builder.put(SocialPageFragment.class, socialPageFragmentSubcomponentFactory);
            builder.put(SocialCommentListFragment.class, socialCommentListFragmentSubcomponentFactory);
            builder.put(SocialPlayedGameListFragment.class, socialPlayedGameListFragmentSubcomponentFactory);
            builder.put(FansListFragment.class, fansListFragmentSubcomponentFactory);
            // The result is the map handed to the dispatching injector. Entries are fixed once
            // built, so a new injectable class needs a put here and a matching field.
            return builder.build();
        }
    }
}
