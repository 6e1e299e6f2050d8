/*
 * Builds and holds the app-wide object graph: the Application given to the Builder, a set of
 * cached singletons (executor, database, download DAO, HTTP client, Retrofit, API service and
 * data-binding component), and a tree of per-activity and per-fragment subcomponents. Control
 * enters through builder(), then setApplication or application, then build(), which runs
 * initialize once; after that, inject(App) hands the App a DispatchingAndroidInjector keyed by
 * activity and fragment class. For a class in that map, the matching Provider's get() returns a
 * new subcomponent factory, whose create rejects null and builds a subcomponent with a new module;
 * the subcomponent's inject then sets that object's members. Fragment view models are built on
 * demand from the outer application, apiService and appExecutor, so initialize must have assigned
 * every outer field before any subcomponent runs.
 */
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
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.common.view.NotConfigLimitActivity;
import com.gh.zqzs.common.view.SingleTaskActivity;
import com.gh.zqzs.common.view.SingleTaskActivity_MembersInjector;
import com.gh.zqzs.dependency.DebuggableModule;
import com.gh.zqzs.dependency.DebuggableModule_ProvideOkHttpClientFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.HistoryVersionListFragmentModule;
import com.gh.zqzs.di.module.HistoryVersionListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.HistoryVersionListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.NewGameListFragmentModule;
import com.gh.zqzs.di.module.NewGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.NewGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment;
import com.gh.zqzs.di.provider.HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.SplashActivity;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListFragment;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListViewModel;
import com.gh.zqzs.view.game.newgame.NewGameListFragment;
import com.gh.zqzs.view.game.newgame.NewGameListViewModel;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment_MembersInjector;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel;

import com.gh.zqzs.common.view.GhostActivity_MembersInjector;
import com.gh.zqzs.common.view.NotConfigLimitActivity_MembersInjector;
import com.gh.zqzs.di.module.AppBugFeedbackFragmentModule;
import com.gh.zqzs.di.module.AppBugFeedbackFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.AppBugFeedbackFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ArticleDetailFragmentModule;
import com.gh.zqzs.di.module.ArticleDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ArticleDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ArticleFragmentModule;
import com.gh.zqzs.di.module.ArticleFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ArticleFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ArticleListFragmentModule;
import com.gh.zqzs.di.module.ArticleListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ArticleListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.BindIdCardFragmentModule;
import com.gh.zqzs.di.module.BindIdCardFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BindIdCardFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ClassifyGameListFragmentModule;
import com.gh.zqzs.di.module.ClassifyGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ClassifyGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.CodeLoginFragmentModule;
import com.gh.zqzs.di.module.CodeLoginFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.CodeLoginFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.CollectedGameListFragmentModule;
import com.gh.zqzs.di.module.CollectedGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.CollectedGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.DailyMissionFragmentModule;
import com.gh.zqzs.di.module.DailyMissionFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.DailyMissionFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.DeadlineMissionFragmentModule;
import com.gh.zqzs.di.module.DeadlineMissionFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.DeadlineMissionFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.EvreVoListFragmentModule;
import com.gh.zqzs.di.module.EvreVoListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.EvreVoListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FansListFragmentModule;
import com.gh.zqzs.di.module.FansListFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.FansListFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.FastLoginFragmentModule;
import com.gh.zqzs.di.module.FastLoginFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.FastLoginFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameListFragmentModule;
import com.gh.zqzs.di.module.GameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.LoginFragmentModule;
import com.gh.zqzs.di.module.LoginFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.LoginFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MainActivityModule;
import com.gh.zqzs.di.module.MainActivityModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.MainActivityModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.MainScoreFragmentModule;
import com.gh.zqzs.di.module.MainScoreFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MainScoreFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MessageFragmentModule;
import com.gh.zqzs.di.module.MessageFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MessageFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ModifyPasswordFirstFragmentModule;
import com.gh.zqzs.di.module.ModifyPasswordFirstFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ModifyPasswordFirstFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ModifyPasswordSecondFragmentModule;
import com.gh.zqzs.di.module.ModifyPasswordSecondFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ModifyPasswordSecondFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.PlayedGameFragmentModule;
import com.gh.zqzs.di.module.PlayedGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.PlayedGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RankGameFragmentModule;
import com.gh.zqzs.di.module.RankGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RankGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RankGameListFragmentModule;
import com.gh.zqzs.di.module.RankGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RankGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RebatePlanListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RechargeListFragmentModule;
import com.gh.zqzs.di.module.RechargeListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RechargeListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RecoverRecordFragmentModule;
import com.gh.zqzs.di.module.RecoverRecordFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RecoverRecordFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ReplyFragmentModule;
import com.gh.zqzs.di.module.ReplyFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ReplyFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ReservedGameFragmentModule;
import com.gh.zqzs.di.module.ReservedGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ReservedGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SearchFragmentModule;
import com.gh.zqzs.di.module.SearchFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SearchFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SearchGameForBravimexFragmentModule;
import com.gh.zqzs.di.module.SearchGameForBravimexFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SearchGameForBravimexFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelectJalsaZaFragmentModule;
import com.gh.zqzs.di.module.SelectJalsaZaFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.SelectJalsaZaFragmentModule_ProviderViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelectedClassifyGameListFragmentModule;
import com.gh.zqzs.di.module.SelectedClassifyGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelectedClassifyGameListFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.SettingFragmentModule;
import com.gh.zqzs.di.module.SettingFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SettingFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ShareFragmentModule;
import com.gh.zqzs.di.module.ShareFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ShareFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SignInFragmentModule;
import com.gh.zqzs.di.module.SignInFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SignInFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SocialPageFragmentModule;
import com.gh.zqzs.di.module.SocialPageFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SocialPageFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.TagGameListFragmentModule;
import com.gh.zqzs.di.module.TagGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.TagGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment;
import com.gh.zqzs.di.provider.ArticleDetailFragmentProvider_ProvideArticleDetailFragment;
import com.gh.zqzs.di.provider.ArticleFragmentProvider_ContributeArticleFragment;
import com.gh.zqzs.di.provider.ArticleListFragmentProvider_ContributeArticleListFragment;
import com.gh.zqzs.di.provider.BindIdCardFragmentProvider_ContributeBindIdCardFragment;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment;
import com.gh.zqzs.di.provider.CodeLoginFragmentProvider_ContributeCodeLoginFragment;
import com.gh.zqzs.di.provider.CollectedGameFragmentProvider_ContributeCollectedGameListFragment;
import com.gh.zqzs.di.provider.DailyMissionFragmentProvider_ContributeDailyMissionFragment;
import com.gh.zqzs.di.provider.DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment;
import com.gh.zqzs.di.provider.EvreVoListFragmentProvider_ContributeEvreVoListFragment;
import com.gh.zqzs.di.provider.FansListFragmentProvider_ProviderFansListFragment;
import com.gh.zqzs.di.provider.FastLoginFragmentProvider_ContributeLoginFragment;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameListFragmentProvider_ContributeGameListFragment;
import com.gh.zqzs.di.provider.LoginFragmentProvider_ContributeLoginFragment;
import com.gh.zqzs.di.provider.MainScoreFragmentProvider_ContributeMainScoreFragment;
import com.gh.zqzs.di.provider.MessageFragmentProvider_ContributeMessageFragment;
import com.gh.zqzs.di.provider.ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment;
import com.gh.zqzs.di.provider.ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment;
import com.gh.zqzs.di.provider.PersonalCenterFragmentProvider_ContributePersonalCenterFragment;
import com.gh.zqzs.di.provider.PlayedGameFragmentProvider_ContributePlayedGameListFragment;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment;
import com.gh.zqzs.di.provider.RankGameListFragmentProvider_ContributeRankGameListFragment;
import com.gh.zqzs.di.provider.RebatePlanListFragmentProvider_ProvideRebatePlanListFragment;
import com.gh.zqzs.di.provider.RechargeListFragmentProvider_ProvideRechargeFragment;
import com.gh.zqzs.di.provider.RecoverRecordFragmentProvider_ProvideRecoverRecordFragment;
import com.gh.zqzs.di.provider.ReplyFragmentProvider_ProvideReplyFragment;
import com.gh.zqzs.di.provider.ReservedGameFragmentProvider_ProvideReservedGameFragment;
import com.gh.zqzs.di.provider.SearchFragmentProvider_ProvideSearchFragment;
import com.gh.zqzs.di.provider.SearchGameForBravimexFragmentProvider_ProvideSearchFragment;
import com.gh.zqzs.di.provider.SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment;
import com.gh.zqzs.di.provider.SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment;
import com.gh.zqzs.di.provider.SettingFragmentProvider_ProvideSettingFragment;
import com.gh.zqzs.di.provider.ShareFragmentProvider_ProvideShareFragment;
import com.gh.zqzs.di.provider.SignInFragmentProvider_ContributeCheckInFragment;
import com.gh.zqzs.di.provider.SocialPageFragmentProvider_ContributePersonalHomePageFragment;
import com.gh.zqzs.di.provider.TagGameListFragmentProvider_ContributeTagGameListFragment;
import com.gh.zqzs.di.provider.VoucherListFragmentProvider_ContributeVoucherListFragment;
import com.gh.zqzs.view.MainActivityViewModel;
import com.gh.zqzs.view.MainActivity_MembersInjector;
import com.gh.zqzs.view.discover.article.ArticleDetailFragment;
import com.gh.zqzs.view.discover.article.ArticleDetailViewModel;
import com.gh.zqzs.view.discover.article.ArticleFragment;
import com.gh.zqzs.view.discover.article.ArticleListFragment;
import com.gh.zqzs.view.discover.article.ArticleListViewModel;
import com.gh.zqzs.view.discover.article.ArticleViewModel;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordFragment;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordViewModel;
import com.gh.zqzs.view.game.classify.ClassifyGameListFragment;
import com.gh.zqzs.view.game.classify.ClassifyGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.classify.ClassifyGameListViewModel;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListViewModel;
import com.gh.zqzs.view.game.classify.TagGameListFragment;
import com.gh.zqzs.view.game.classify.TagGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.classify.TagGameListViewModel;
import com.gh.zqzs.view.game.collected.CollectedGameListFragment;
import com.gh.zqzs.view.game.collected.CollectedGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.collected.CollectedGameViewModel;
import com.gh.zqzs.view.game.evreVo.EvreVoListFragment;
import com.gh.zqzs.view.game.evreVo.EvreVoListViewModel;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexViewModel;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;
import com.gh.zqzs.view.game.gamedetail.RankGameViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyFragment;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyViewModel;
import com.gh.zqzs.view.game.played.PlayedGameListFragment;
import com.gh.zqzs.view.game.played.PlayedGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.played.PlayedGameViewModel;
import com.gh.zqzs.view.game.rank.RankGameFragment;
import com.gh.zqzs.view.game.rank.RankGameListFragment;
import com.gh.zqzs.view.game.rank.RankGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.rank.RankGameListViewModel;
import com.gh.zqzs.view.game.reserved.ReservedGameFragment;
import com.gh.zqzs.view.game.reserved.ReservedGameFragment_MembersInjector;
import com.gh.zqzs.view.game.reserved.ReservedGameViewModel;
import com.gh.zqzs.view.game.topic.GameListFragment;
import com.gh.zqzs.view.game.topic.GameListFragment_MembersInjector;
import com.gh.zqzs.view.game.topic.GameListViewModel;
import com.gh.zqzs.view.me.LoginFragment;
import com.gh.zqzs.view.me.LoginFragment_MembersInjector;
import com.gh.zqzs.view.me.LoginViewModel;
import com.gh.zqzs.view.me.bindidcard.BindIdCardFragment;
import com.gh.zqzs.view.me.bindidcard.BindIdCardViewModel;
import com.gh.zqzs.view.me.codelogin.CodeLoginFragment;
import com.gh.zqzs.view.me.codelogin.CodeLoginFragment_MembersInjector;
import com.gh.zqzs.view.me.codelogin.CodeLoginViewModel;
import com.gh.zqzs.view.me.fastLogin.FastLoginFragment;
import com.gh.zqzs.view.me.fastLogin.FastLoginFragment_MembersInjector;
import com.gh.zqzs.view.me.fastLogin.FastLoginViewModel;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackViewModel;
import com.gh.zqzs.view.me.message.MessageFragment;
import com.gh.zqzs.view.me.message.MessageFragmentViewModel;
import com.gh.zqzs.view.me.message.MessageFragment_MembersInjector;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstFragment;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstViewModel;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondFragment;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondFragment_MembersInjector;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondViewModel;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstFragment_MembersInjector;
import com.gh.zqzs.view.me.personcenter.FansListFragment;
import com.gh.zqzs.view.me.personcenter.FansListViewModel;
import com.gh.zqzs.view.me.personalcenter.PersonalCenterFragment;
import com.gh.zqzs.view.me.personcenter.SocialPageFragment;
import com.gh.zqzs.view.me.personcenter.SocialPageFragment_MembersInjector;
import com.gh.zqzs.view.me.personcenter.SocialPageViewModel;
import com.gh.zqzs.view.me.recharge.RechargeListFragment;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;
import com.gh.zqzs.view.me.setting.SettingFragment;
import com.gh.zqzs.view.me.setting.SettingViewModel;
import com.gh.zqzs.view.me.setting.SettingFragment_MembersInjector;
import com.gh.zqzs.view.me.share.ShareFragment;
import com.gh.zqzs.view.me.share.ShareFragment_MembersInjector;
import com.gh.zqzs.view.me.share.ShareViewModel;
import com.gh.zqzs.view.me.signin.SignInFragment;
import com.gh.zqzs.view.me.signin.SignInViewModel;
import com.gh.zqzs.view.me.signin.SignInFragment_MembersInjector;
import com.gh.zqzs.view.me.voucher.VoucherListFragment;
import com.gh.zqzs.view.rebate.RebatePlanListFragment;
import com.gh.zqzs.view.rebate.RebatePlanListViewModel;
import com.gh.zqzs.view.rebate.RebatePlanListFragment_MembersInjector;
import com.gh.zqzs.view.score.MainScoreFragment;
import com.gh.zqzs.view.score.MainScoreViewModel;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionViewModel;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment_MembersInjector;
import com.gh.zqzs.view.score.everydaymission.DailyMissionFragment;
import com.gh.zqzs.view.score.everydaymission.DailyMissionViewModel;
import com.gh.zqzs.view.score.everydaymission.DailyMissionFragment_MembersInjector;
import com.gh.zqzs.view.score.MainScoreFragment_MembersInjector;
import com.gh.zqzs.view.search.SearchFragment;
import com.gh.zqzs.view.search.SearchViewModel;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaFragment;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaViewModel;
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

/**
 * Implements AppComponent with non-static inner classes, so each nested subcomponent reads the
 * outer application, apiService and appExecutor through DaggerAppComponent.this instead of holding
 * its own copies. One instance exists per call to Builder.build().
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Provider of the MainActivity subcomponent factory. initialize assigns it once, and the same
     * object is put into the app-level map and into every activity-level map, so an injector built
     * at any level can still resolve MainActivity.
     */
    private Provider<ActivityModule_ContributeMainActivity
            .MainActivitySubcomponent.Factory>
            mainActivitySubcomponentFactoryProvider;

    /**
     * Provider of the GhostActivity factory. The Ghost scope holds the largest fragment map, and
     * the app-level map borrows that map through a temporary Ghost subcomponent.
     */
    private Provider<ActivityModule_ContributeGhostActivity
            .GhostActivitySubcomponent.Factory>
            ghostActivitySubcomponentFactoryProvider;

    /**
     * Provider of the SplashActivity factory, whose subcomponent sets nothing on the activity.
     */
    private Provider<ActivityModule_ContributeSplashActivity
            .SplashActivitySubcomponent.Factory>
            splashActivitySubcomponentFactoryProvider;

    /**
     * Provider of the NotConfigLimitActivity factory. Its subcomponent adds GameDetailFragment and
     * BuyAccountListFragment entries to the six activity keys.
     */
    private Provider<ActivityModule_ContributeNotConfigLimitActivity
            .NotConfigLimitActivitySubcomponent.Factory>
            notConfigLimitActivitySubcomponentFactoryProvider;

    /**
     * The module type is named ContributeSingleInstanceActivity, while the subcomponent and its
     * map key use SingleTaskActivity. Each reference must use its own exact spelling.
     */
    private Provider<ActivityModule_ContributeSingleInstanceActivity
            .SingleTaskActivitySubcomponent.Factory>
            singleTaskActivitySubcomponentFactoryProvider;

    /**
     * Provider of the FullScreenActivity factory, whose subcomponent carries a NewGameListFragment
     * entry.
     */
    private Provider<ActivityModule_ContributeFullScreenActivity
            .FullScreenActivitySubcomponent.Factory>
            fullScreenActivitySubcomponentFactoryProvider;

    /**
     * initialize wraps this in DoubleCheck, so App and every view model that takes an executor
     * share one AppExecutor per component instance.
     */
    private Provider<AppExecutor> appExecutor;

    /**
     * One database per component. In this class the downloadDao factory is its only reader, so the
     * database is first created when the DAO is first requested.
     */
    private Provider<AppDataBase> appDataBase;

    /**
     * One DAO per component, injected into App during inject(App). Its first get() also creates
     * appDataBase.
     */
    private Provider<DownloadDao> downloadDao;

    /**
     * One client per component, built from DebuggableModule. In this class retrofit is its only
     * reader.
     */
    private Provider<OkHttpClient> okHttpClient;

    /**
     * Built from okHttpClient's provider, so the first request for Retrofit also creates the
     * client.
     */
    private Provider<Retrofit> retrofit;

    /**
     * The service handed to the fragment view models. Its first get() runs the chain okHttpClient,
     * then retrofit, then the service itself; later calls return the cached instance.
     */
    private Provider<ApiService> apiService;

    /**
     * Built from AppModule alone and cached like the other scoped fields.
     */
    private Provider<CompositeDataBindingComponent>
            compositeDataBindingComponent;

    /**
     * The Application given to the Builder. It is final, is set in the constructor before
     * initialize runs, and is passed directly, not through a provider, to each view model method.
     */
    private final Application application;

    /**
     * Entry point of the component. Set the Application through setApplication or application,
     * then call build; calling build with no Application throws IllegalStateException from
     * checkBuilderRequirement.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * Creates a new injector over a newly built map on each call. injectApp calls it once per
     * inject(App), so App keeps the injector built at that moment; the second, empty map means
     * lookups use class keys only.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Keys are concrete classes and values are providers of subcomponent factories. The map this
     * returns backs the injector handed to App.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
        // The capacity of 6 matches the six activity entries below; a new activity binding needs
        // both a new put and a larger count here.
        MapBuilder builder = MapBuilder.newMapBuilder(6);
        // Reads the six outer provider fields. The constructor runs initialize before any caller
        // can reach inject(App), so none of these fields is null here.
        builder.put(MainActivity.class, mainActivitySubcomponentFactoryProvider);
        builder.put(GhostActivity.class, ghostActivitySubcomponentFactoryProvider);
        builder.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
        builder.put(NotConfigLimitActivity.class, notConfigLimitActivitySubcomponentFactoryProvider);
        builder.put(SingleTaskActivity.class, singleTaskActivitySubcomponentFactoryProvider);
        builder.put(FullScreenActivity.class, fullScreenActivitySubcomponentFactoryProvider);
        // Route screens are hosted by RouterActivity and ToolbarActivity, which hand out no injector
        // of their own, so their Injectable fragments are injected through the application: it also
        // serves the fragment factories of the Ghost scope.
        builder.putAll(new GhostActivitySubcomponentImpl(null).injectorFactoryMap());
        // The map now holds six activity keys plus the 41 fragment keys of the Ghost scope, 47 in
        // all. putAll set the six activity keys a second time, to the same outer providers. The
        // temporary Ghost subcomponent was built with a null activity, which its initialize does
        // not read.
        return builder.build();
    }

    /**
     * Runs once, from the constructor, and assigns every provider field. The six activity
     * providers come first because they capture nothing; the scoped singletons follow in
     * dependency order.
     */
    private void initialize(
            final DebuggableModule debuggableModuleParam,
            final AppModule appModuleParam,
            final Application applicationParam) {

        // Not cached: each get() returns a new MainActivitySubcomponentFactory, which holds
        // nothing but its link to this component.
        this.mainActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeMainActivity
                        .MainActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeMainActivity
                            .MainActivitySubcomponent.Factory get() {
                        return new MainActivitySubcomponentFactory();
                    }
                };
        // The factory returned here builds a GhostActivitySubcomponentImpl, whose constructor
        // assigns 41 fragment providers, so each GhostActivity injection allocates that whole set.
        this.ghostActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeGhostActivity
                        .GhostActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeGhostActivity
                            .GhostActivitySubcomponent.Factory get() {
                        return new GhostActivitySubcomponentFactory();
                    }
                };
        // The SplashActivity factory still rejects a null activity in create, even though its
        // subcomponent stores nothing.
        this.splashActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeSplashActivity
                        .SplashActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeSplashActivity
                            .SplashActivitySubcomponent.Factory get() {
                        return new SplashActivitySubcomponentFactory();
                    }
                };
        // Each create on this factory builds a NotConfigLimit subcomponent with two fragment
        // providers of its own.
        this.notConfigLimitActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeNotConfigLimitActivity
                        .NotConfigLimitActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeNotConfigLimitActivity
                            .NotConfigLimitActivitySubcomponent.Factory get() {
                        return new NotConfigLimitActivitySubcomponentFactory();
                    }
                };
        // Each create on this factory builds a SingleTask subcomponent with a single fragment
        // provider, for BuyAccountListFragment.
        this.singleTaskActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeSingleInstanceActivity
                        .SingleTaskActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeSingleInstanceActivity
                            .SingleTaskActivitySubcomponent.Factory get() {
                        return new SingleTaskActivitySubcomponentFactory();
                    }
                };
        // Each create on this factory builds a FullScreen subcomponent with a single fragment
        // provider, for NewGameListFragment.
        this.fullScreenActivitySubcomponentFactoryProvider =
                new Provider<ActivityModule_ContributeFullScreenActivity
                        .FullScreenActivitySubcomponent.Factory>() {

                    @Override
                    public ActivityModule_ContributeFullScreenActivity
                            .FullScreenActivitySubcomponent.Factory get() {
                        return new FullScreenActivitySubcomponentFactory();
                    }
                };
        // DoubleCheck memoizes: the first get() calls AppExecutor_Factory, and every later get()
        // returns that same instance. Its double-checked locking means concurrent first calls
        // still produce only one executor.
        this.appExecutor =
                DoubleCheck.provider(AppExecutor_Factory.create());
        // The database factory receives only the AppModule. Nothing is built until the first
        // get().
        this.appDataBase =
                DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory
                        .create(appModuleParam));
        // Receives the appDataBase provider, not an instance, which keeps creation of the database
        // lazy. This assignment must come after appDataBase, or the factory would capture a null
        // provider.
        this.downloadDao =
                DoubleCheck.provider(AppModule_ProvideDownloadDaoFactory.create(
                        appModuleParam, this.appDataBase));
        // The Builder always passes a new DebuggableModule, so the client depends on that module's
        // own code alone.
        this.okHttpClient =
                DoubleCheck.provider(DebuggableModule_ProvideOkHttpClientFactory
                        .create(debuggableModuleParam));
        // Must come after okHttpClient for the same reason downloadDao comes after appDataBase:
        // the factory captures the provider field's value at this moment.
        this.retrofit =
                DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(
                        appModuleParam, this.okHttpClient));
        // Last link of the network chain. For example, the first fragment injection calls
        // apiService.get(), which calls retrofit.get() and okHttpClient.get() in turn; each result
        // is then cached for the component's lifetime.
        this.apiService =
                DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(
                        appModuleParam, this.retrofit));
        // Captures only the AppModule, and is cached on its first get().
        this.compositeDataBindingComponent =
                DoubleCheck.provider(AppModule_ProvideDataBindingComponentFactory
                        .create(appModuleParam));
    }

    /**
     * Sets three members in order: a new dispatching injector, the shared executor, then the DAO.
     * The DAO call is where the database is first created, on whatever thread calls inject.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfObject());
        App_MembersInjector.injectAppExecutor(instance, this.appExecutor.get());
        App_MembersInjector.injectDownloadDao(instance, this.downloadDao.get());
        return instance;
    }

    /**
     * Calling this again on the same App replaces its injector with a newly built one, while the
     * executor and DAO stay the same cached objects as before.
     */
    @Override
    public void inject(App arg0) {
        injectApp(arg0);
    }

    /**
     * Reached only from Builder.build. The application field is stored before initialize runs, so
     * it is already set for anything initialize wires up.
     */
    private DaggerAppComponent(
            DebuggableModule debuggableModuleParam,
            AppModule appModuleParam,
            Application applicationParam) {
        this.application = applicationParam;
        initialize(debuggableModuleParam, appModuleParam, applicationParam);
    }

    /**
     * Scope for one FullScreenActivity. Injecting the activity sets nothing on it, and the class
     * carries its own provider of NewGameListFragment factories.
     */
    private final class FullScreenActivitySubcomponentImpl
            implements ActivityModule_ContributeFullScreenActivity
                    .FullScreenActivitySubcomponent {

        /**
         * Assigned in initialize. It is a plain Provider, so each get() yields a new factory.
         */
        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment
                .NewGameListFragmentSubcomponent.Factory>
                newGameListFragmentSubcomponentFactoryProvider;

        /**
         * Pairs this scope's class-keyed map with an empty string-keyed map, building both anew on
         * each call.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // 7 entries: the six activities from the parent, plus NewGameListFragment.
            MapBuilder builder = MapBuilder.newMapBuilder(7);
            // These values are the outer component's fields, read through DaggerAppComponent.this,
            // so activity lookups from this scope reach the same providers as the app-level map.
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class,
                    DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            builder.put(NewGameListFragment.class, newGameListFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * The activity argument is not read. Here the name NewGameListFragmentSubcomponentFactory
         * resolves to the class nested in this subcomponent, not to the Ghost scope's class of the
         * same name.
         */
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

        /**
         * Returns the activity unchanged; no member is set.
         */
        private FullScreenActivity injectFullScreenActivity(FullScreenActivity instance) {
            return instance;
        }

        @Override
        public void inject(FullScreenActivity arg0) {
            injectFullScreenActivity(arg0);
        }

        /**
         * Keeps no reference to the activity; only initialize runs.
         */
        private FullScreenActivitySubcomponentImpl(FullScreenActivity arg0) {
            initialize(arg0);
        }

        /**
         * Subcomponent for one NewGameListFragment inside the FullScreen scope. It owns the new
         * module passed to its constructor.
         */
        private final class NewGameListFragmentSubcomponentImpl
                implements NewGameListFragmentProvider_ContributeNewGameListFragment
                        .NewGameListFragmentSubcomponent {

            private final NewGameListFragmentModule newGameListFragmentModule;

            /**
             * Builds a new view model on each call from the outer application, apiService.get()
             * and appExecutor.get(). The first such call in the app's life may create the whole
             * network chain.
             */
            private NewGameListViewModel getNewGameListViewModel() {
                return NewGameListFragmentModule_ProvideViewModelFactory.provideViewModel(
                        newGameListFragmentModule,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            /**
             * Wraps the view model built just before it, so each call yields a factory over a
             * different view model.
             */
            private ViewModelProviderFactory<NewGameListViewModel> getViewModelProviderFactory() {
                return NewGameListFragmentModule_ProvideViewModelFactoryFactory
                        .provideViewModelFactory(newGameListFragmentModule, getNewGameListViewModel());
            }

            /**
             * Returns the fragment unchanged; this subcomponent sets no member on it.
             */
            private NewGameListFragment injectNewGameListFragment(NewGameListFragment instance) {
                return instance;
            }

            @Override
            public void inject(NewGameListFragment arg0) {
                injectNewGameListFragment(arg0);
            }

            /**
             * Keeps the module, which the view model methods pass back to the module's static
             * provide methods, and drops the fragment.
             */
            private NewGameListFragmentSubcomponentImpl(
                    NewGameListFragmentModule newGameListFragmentModule, NewGameListFragment arg0) {
                this.newGameListFragmentModule = newGameListFragmentModule;
            }
        }

        /**
         * Creates the NewGameListFragment subcomponent of this scope. Each create builds a new
         * module, so fragments share no module state.
         */
        private final class NewGameListFragmentSubcomponentFactory
                implements NewGameListFragmentProvider_ContributeNewGameListFragment
                        .NewGameListFragmentSubcomponent.Factory {
            @Override
            public NewGameListFragmentProvider_ContributeNewGameListFragment
                    .NewGameListFragmentSubcomponent
                    create(NewGameListFragment arg0) {
                // A null fragment fails here with NullPointerException, before any module is
                // allocated.
                Preconditions.checkNotNull(arg0);
                return new NewGameListFragmentSubcomponentImpl(new NewGameListFragmentModule(), arg0);
            }
        }
    }

    /**
     * Each create gives a new FullScreen subcomponent, so two FullScreenActivity injections share
     * no fragment providers.
     */
    private final class FullScreenActivitySubcomponentFactory
            implements ActivityModule_ContributeFullScreenActivity
                    .FullScreenActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeFullScreenActivity
                .FullScreenActivitySubcomponent
                create(FullScreenActivity arg0) {
            // A null activity fails here with NullPointerException.
            Preconditions.checkNotNull(arg0);
            return new FullScreenActivitySubcomponentImpl(arg0);
        }
    }

    /**
     * Scope for one SingleTaskActivity. Injecting the activity gives it a dispatching injector
     * over seven keys, so a BuyAccountListFragment looked up through that injector is built by
     * this scope.
     */
    private final class SingleTaskActivitySubcomponentImpl
            implements ActivityModule_ContributeSingleInstanceActivity
                    .SingleTaskActivitySubcomponent {

        /**
         * Assigned in initialize, which the constructor calls, so the field is set before inject
         * can run.
         */
        private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                .BuyAccountListFragmentSubcomponent.Factory>
                buyAccountListFragmentSubcomponentFactoryProvider;

        /**
         * Builds a new injector and map on each call. injectSingleInstanceActivity calls it once
         * per activity injection.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // 7 entries: six activities plus the trade fragment. Keep this count in step
            // with the puts below.
            MapBuilder builder = MapBuilder.newMapBuilder(7);
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class,
                    DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            // BuyAccountListFragment maps to this scope's own provider, not to the one held by the
            // Ghost, NotConfigLimit or MainActivity scope.
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * The activity argument is not read. The factory returned here resolves to the
         * BuyAccountListFragmentSubcomponentFactory nested in this class.
         */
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
        }

        /**
         * Hands the activity a newly built dispatching injector. The method name says
         * SingleInstance while the parameter type is SingleTaskActivity.
         */
        private SingleTaskActivity injectSingleInstanceActivity(SingleTaskActivity instance) {
            SingleTaskActivity_MembersInjector.injectDispatchingInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        /**
         * Injecting the same activity twice replaces its injector with a newly built one.
         */
        @Override
        public void inject(SingleTaskActivity arg0) {
            injectSingleInstanceActivity(arg0);
        }

        /**
         * Keeps no reference to the activity.
         */
        private SingleTaskActivitySubcomponentImpl(SingleTaskActivity arg0) {
            initialize(arg0);
        }

        /**
         * Subcomponent for one BuyAccountListFragment injection. It keeps the module and drops the
         * fragment.
         */
        private final class BuyAccountListFragmentSubcomponentImpl
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                        .BuyAccountListFragmentSubcomponent {

            private final BuyAccountListFragmentModule buyAccountListFragmentModule;

            /**
             * Passes the application, the API service and the executor, in that order after the
             * module.
             */
            private BuyAccountListViewModel getBuyAccountListViewModel() {
                return BuyAccountListFragmentModule_ProvideViewModelFactory.provideBuyAccountListViewModel(
                        buyAccountListFragmentModule,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get());
            }

            /**
             * Builds the view model first, then wraps it, so each factory holds its own view
             * model.
             */
            private ViewModelProviderFactory<BuyAccountListViewModel> getViewModelProviderFactory() {
                return BuyAccountListFragmentModule_ProvideViewModelFactoryFactory
                        .provideBuyAccountListViewModelFactory(buyAccountListFragmentModule, getBuyAccountListViewModel());
            }

            /**
             * Sets one member, the view model factory. Building it calls apiService.get() and
             * appExecutor.get() on the thread doing the injection.
             */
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

        /**
         * A new BuyAccountListFragmentModule is created for each fragment.
         */
        private final class BuyAccountListFragmentSubcomponentFactory
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                        .BuyAccountListFragmentSubcomponent.Factory {
            @Override
            public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                    .BuyAccountListFragmentSubcomponent
                    create(BuyAccountListFragment arg0) {
                // A null fragment fails here with NullPointerException.
                Preconditions.checkNotNull(arg0);
                return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), arg0);
            }
        }
    }

    /**
     * Builds a new SingleTask scope for each activity it is given.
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
     * Scope for NotConfigLimitActivity. It binds the game detail and buy account list fragments
     * on top of the activity entries.
     */
    private final class NotConfigLimitActivitySubcomponentImpl
            implements ActivityModule_ContributeNotConfigLimitActivity
                    .NotConfigLimitActivitySubcomponent {

        /**
         * Provider of GameDetailFragment factories in this scope. Its get() returns the
         * GameDetailFragmentSubcomponentFactory nested in this class.
         */
        private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment
                .GameDetailFragmentSubcomponent.Factory>
                gameDetailFragmentSubcomponentFactoryProvider;

        /**
         * This scope's own BuyAccountListFragment provider, separate from the ones in the
         * SingleTask, Ghost and MainActivity scopes.
         */
        private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment
                .BuyAccountListFragmentSubcomponent.Factory>
                buyAccountListFragmentSubcomponentFactoryProvider;

        /**
         * Builds a new injector on each call; injectNotConfigLimitActivity hands it to the
         * activity.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Builds eight keys. A lookup for any other fragment class finds no entry in this map.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // 8 entries: six activities plus two fragments. BuyAccountListFragment is also
            // bound under SingleTaskActivity, and each scope holds its own provider for it.
            MapBuilder builder = MapBuilder.newMapBuilder(8);
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class,
                    DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            builder.put(GameDetailFragment.class, gameDetailFragmentSubcomponentFactoryProvider);
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactoryProvider);
            return builder.build();
        }
    /**
     * Keeps no reference to the activity. Because the constructor calls initialize, both provider
     * fields are set before inject can run.
     */
    private NotConfigLimitActivitySubcomponentImpl(NotConfigLimitActivity instance) {
      initialize(instance);
    }

    /**
     * Runs once from the constructor. Each of the four providers builds a new fragment factory on
     * every get() call, because the factories hold no state of their own.
     */
    private void initialize(final NotConfigLimitActivity instance) {
      // The short type name GameDetailFragmentSubcomponent comes from the nested-type import. The
      // factory returned is the one declared inside this subcomponent.
      this.gameDetailFragmentSubcomponentFactoryProvider = new Provider<GameDetailFragmentSubcomponent.Factory>() {
        @Override
        public GameDetailFragmentSubcomponent.Factory get() {
          return new GameDetailFragmentSubcomponentFactory();
        }
      };
      // BuyAccountListFragmentSubcomponent is likewise reached through its import, and get()
      // returns this scope's factory.
      this.buyAccountListFragmentSubcomponentFactoryProvider = new Provider<BuyAccountListFragmentSubcomponent.Factory>() {
        @Override
        public BuyAccountListFragmentSubcomponent.Factory get() {
          return new BuyAccountListFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Delegates to injectNotConfigLimitActivity, which sets one member.
     */
    @Override
    public void inject(NotConfigLimitActivity instance) {
      injectNotConfigLimitActivity(instance);
    }

    /**
     * Hands the activity a newly built injector over this scope's eight-key map.
     */
    private NotConfigLimitActivity injectNotConfigLimitActivity(NotConfigLimitActivity instance) {
      NotConfigLimitActivity_MembersInjector.injectDispatchingInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Each create builds a new GameDetailFragmentModule, so fragments share no module state.
     */
    private final class GameDetailFragmentSubcomponentFactory implements GameDetailFragmentSubcomponent.Factory {
      @Override
      public GameDetailFragmentSubcomponent create(GameDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new GameDetailFragmentSubcomponentImpl(new GameDetailFragmentModule(), instance);
      }
    }

    /**
     * Holds the module; the fragment passed to the constructor is dropped.
     */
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
       * The unqualified names application, apiService and appExecutor resolve to the outer
       * component's fields, since no enclosing subcomponent declares them.
       */
      private GameDetailViewModel createGameDetailViewModel() {
        return GameDetailFragmentModule_ProvideViewModelFactory.provideGameDetailViewModel(gameDetailFragmentModule, application, apiService.get(), appExecutor.get());
      }

      /**
       * Calls the view model method first, so each factory wraps one view model of its own.
       */
      private ViewModelProviderFactory<GameDetailViewModel> createGameDetailViewModelFactory() {
        return GameDetailFragmentModule_ProvideViewModelFactoryFactory.provideGameDetailViewModelFactory(gameDetailFragmentModule, createGameDetailViewModel());
      }

      /**
       * The fragment holds no injected member, so nothing is set on it.
       */
      private GameDetailFragment injectGameDetailFragment(GameDetailFragment instance) {
        return instance;
      }
    }

    /**
     * Each create builds a new module after rejecting a null fragment.
     */
    private final class BuyAccountListFragmentSubcomponentFactory implements BuyAccountListFragmentSubcomponent.Factory {
      @Override
      public BuyAccountListFragmentSubcomponent create(BuyAccountListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), instance);
      }
    }

    /**
     * Same shape as the SingleTask scope's class of this name. Because it is nested here,
     * references inside this scope resolve to it.
     */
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
       * Passes application, apiService.get() and appExecutor.get(). The two getters may create
       * their cached singletons on first use.
       */
      private BuyAccountListViewModel createBuyAccountListViewModel() {
        return BuyAccountListFragmentModule_ProvideViewModelFactory.provideBuyAccountListViewModel(buyAccountListFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<BuyAccountListViewModel> createBuyAccountListViewModelFactory() {
        return BuyAccountListFragmentModule_ProvideViewModelFactoryFactory.provideBuyAccountListViewModelFactory(buyAccountListFragmentModule, createBuyAccountListViewModel());
      }

      /**
       * Sets the view model factory on the fragment; creating it builds a new view model each time
       * a fragment is injected.
       */
      private BuyAccountListFragment injectBuyAccountListFragment(BuyAccountListFragment instance) {
        BuyAccountListFragment_MembersInjector.injectViewModelFactory(instance, createBuyAccountListViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Outer-level factory: rejects a null activity, then builds a new NotConfigLimit scope for it.
   */
  private final class NotConfigLimitActivitySubcomponentFactory implements ActivityModule_ContributeNotConfigLimitActivity.NotConfigLimitActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeNotConfigLimitActivity.NotConfigLimitActivitySubcomponent create(NotConfigLimitActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotConfigLimitActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Builds a new SplashActivitySubcomponentImpl for each SplashActivity.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent create(SplashActivity instance) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Holds no fields and keeps no reference to the activity, so each SplashActivity injection
   * allocates only this empty object.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity instance) {
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * The activity holds no injected member, so nothing is set on it.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      return instance;
    }
  }

  /**
   * Outer-level factory for Ghost scopes. Each create makes a fresh subcomponent with its own 41
   * fragment providers.
   */
  private final class GhostActivitySubcomponentFactory implements ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent create(GhostActivity activity) {
      // The activity is passed to Preconditions.checkNotNull before the subcomponent is built around it.
      Preconditions.checkNotNull(activity);
      // The new subcomponent's constructor runs initialize, so all of its provider fields are set
      // once this returns.
      return new GhostActivitySubcomponentImpl(activity);
    }

  }

    /**
     * Largest scope: its 41 fragment factory providers plus the six outer activity providers form
     * a 47-key map. That map goes to GhostActivity on injection and, through a temporary instance
     * built with a null activity, into the app-level map.
     */
    private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent {
        /**
         * Each of the 41 Provider fields below is assigned once in initialize and read only by
         * injectorFactoryMap.
         */
        private Provider<ReplyFragmentProvider_ProvideReplyFragment.ReplyFragmentSubcomponent.Factory> replyFragmentSubcomponentFactory;

        private Provider<PersonalCenterFragmentProvider_ContributePersonalCenterFragment.PersonalCenterFragmentSubcomponent.Factory> personalCenterFragmentSubcomponentFactory;

        private Provider<BindIdCardFragmentProvider_ContributeBindIdCardFragment.BindIdCardFragmentSubcomponent.Factory> bindIdCardFragmentSubcomponentFactory;

        private Provider<CollectedGameFragmentProvider_ContributeCollectedGameListFragment.CollectedGameListFragmentSubcomponent.Factory> collectedGameFragmentSubcomponentFactory;

        private Provider<ReservedGameFragmentProvider_ProvideReservedGameFragment.ReservedGameFragmentSubcomponent.Factory> reservedGameFragmentSubcomponentFactory;

        private Provider<SignInFragmentProvider_ContributeCheckInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactory;

        private Provider<AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment.AppBugFeedbackFragmentSubcomponent.Factory> appBugFeedbackFragmentSubcomponentFactory;

        private Provider<DailyMissionFragmentProvider_ContributeDailyMissionFragment.DailyMissionFragmentSubcomponent.Factory> dailyMissionFragmentSubcomponentFactory;

        private Provider<DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment.DeadlineMissionFragmentSubcomponent.Factory> deadlineMissionFragmentSubcomponentFactory;


        private Provider<SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment.SelectJalsaZaFragmentSubcomponent.Factory> selectJalsaZaFragmentSubcomponentFactory;

        private Provider<CodeLoginFragmentProvider_ContributeCodeLoginFragment.CodeLoginFragmentSubcomponent.Factory> codeLoginFragmentSubcomponentFactory;

        private Provider<RecoverRecordFragmentProvider_ProvideRecoverRecordFragment.RecoverRecordFragmentSubcomponent.Factory> recoverRecordFragmentSubcomponentFactory;

        private Provider<MessageFragmentProvider_ContributeMessageFragment.MessageFragmentSubcomponent.Factory> messageFragmentSubcomponentFactory;

        /**
         * In this scope the name NewGameListFragmentSubcomponentFactory resolves to the class
         * nested here, not to the FullScreen scope's class.
         */
        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment.NewGameListFragmentSubcomponent.Factory> newGameListFragmentSubcomponentFactory;

        private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment.ClassifyGameListFragmentSubcomponent.Factory> classifyGameListFragmentSubcomponentFactory;

        private Provider<RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactory;

        private Provider<FansListFragmentProvider_ProviderFansListFragment.FansListFragmentSubcomponent.Factory> fansListFragmentSubcomponentFactory;

        private Provider<ArticleFragmentProvider_ContributeArticleFragment.ArticleFragmentSubcomponent.Factory> articleFragmentSubcomponentFactory;

        private Provider<ArticleListFragmentProvider_ContributeArticleListFragment.ArticleListFragmentSubcomponent.Factory> articleListFragmentSubcomponentFactory;

        private Provider<ArticleDetailFragmentProvider_ProvideArticleDetailFragment.ArticleDetailFragmentSubcomponent.Factory> articleDetailFragmentSubcomponentFactory;

        private Provider<TagGameListFragmentProvider_ContributeTagGameListFragment.TagGameListFragmentSubcomponent.Factory> tagGameListFragmentSubcomponentFactory;

    /**
     * This scope's BuyAccountListFragment provider; the SingleTask, NotConfigLimit and
     * MainActivity scopes each hold their own.
     */
    private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory> buyAccountListFragmentSubcomponentFactory;

    private Provider<FastLoginFragmentProvider_ContributeLoginFragment.FastLoginFragmentSubcomponent.Factory> fastLoginFragmentSubcomponentFactory;

    private Provider<ShareFragmentProvider_ProvideShareFragment.ShareFragmentSubcomponent.Factory> shareFragmentSubcomponentFactory;

    private Provider<RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory> rankGameListFragmentSubcomponentFactory;

    private Provider<ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment.ModifyPasswordFirstFragmentSubcomponent.Factory> modifyPasswordFirstFragmentSubcomponentFactory;

    /**
     * This scope's GameDetailFragment provider; the NotConfigLimit scope holds a separate one for
     * the same key.
     */
    private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent.Factory> gameDetailFragmentSubcomponentFactory;

    private Provider<ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment.ModifyPasswordSecondFragmentSubcomponent.Factory> modifyPasswordSecondFragmentSubcomponentFactory;

    private Provider<LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactory;

    private Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory> rebatePlanListFragmentSubcomponentFactory;

    private Provider<VoucherListFragmentProvider_ContributeVoucherListFragment.VoucherListFragmentSubcomponent.Factory> voucherListFragmentSubcomponentFactory;

    private Provider<SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment.SelectedClassifyGameListFragmentSubcomponent.Factory> selectedClassifyGameListFragmentSubcomponentFactory;

    private Provider<SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactory;

    private Provider<SearchGameForBravimexFragmentProvider_ProvideSearchFragment.SearchGameForBravimexFragmentSubcomponent.Factory> searchGameForBravimexFragmentSubcomponentFactory;

    private Provider<RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent.Factory> rechargeListFragmentSubcomponentFactory;

    private Provider<EvreVoListFragmentProvider_ContributeEvreVoListFragment.EvreVoListFragmentSubcomponent.Factory> evreVoListFragmentSubcomponentFactory;

    private Provider<HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment.HistoryVersionListFragmentSubcomponent.Factory> historyVersionListFragmentSubcomponentFactory;

    private Provider<PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent.Factory> playedGameListFragmentSubcomponentFactory;

    private Provider<GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent.Factory> gameListFragmentSubcomponentFactory;

    private Provider<SocialPageFragmentProvider_ContributePersonalHomePageFragment.SocialPageFragmentSubcomponent.Factory> socialPageFragmentSubcomponentFactory;

    private Provider<SettingFragmentProvider_ProvideSettingFragment.SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentFactory;

        /**
         * Builds a new injector on each call; injectGhostActivity calls it once per activity
         * injection.
         */
        private DispatchingAndroidInjector<Object> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
        }

        // Maps each injectable activity and fragment class to the factory of its subcomponent.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
            // The initial capacity matches the number of puts below: 6 activities plus 41
            // fragments, 47 in all. Adding or removing an entry without changing the number still
            // works, because the capacity is only a sizing hint. Keep it in step to avoid a
            // resize.
            MapBuilder builder = MapBuilder.newMapBuilder(47);
            // These six names resolve to the outer component's fields, because this class declares
            // no fields with those names.
            builder.put(MainActivity.class, mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, ghostActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class, notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, fullScreenActivitySubcomponentFactoryProvider);
            // Fragment keys start here. Each value is one of this class's 41 provider fields, all
            // of which the constructor's call to initialize assigns before this method can run.
            builder.put(NewGameListFragment.class, newGameListFragmentSubcomponentFactory);
            builder.put(ClassifyGameListFragment.class, classifyGameListFragmentSubcomponentFactory);
            builder.put(RankGameFragment.class, rankGameFragmentSubcomponentFactory);
            builder.put(RankGameListFragment.class, rankGameListFragmentSubcomponentFactory);
            builder.put(GameDetailFragment.class, gameDetailFragmentSubcomponentFactory);
            builder.put(LoginFragment.class, loginFragmentSubcomponentFactory);
            builder.put(RebatePlanListFragment.class, rebatePlanListFragmentSubcomponentFactory);
            builder.put(SearchFragment.class, searchFragmentSubcomponentFactory);
            builder.put(RechargeListFragment.class, rechargeListFragmentSubcomponentFactory);
            builder.put(PlayedGameListFragment.class, playedGameListFragmentSubcomponentFactory);
            builder.put(GameListFragment.class, gameListFragmentSubcomponentFactory);
            builder.put(SettingFragment.class, settingFragmentSubcomponentFactory);
            builder.put(ArticleFragment.class, articleFragmentSubcomponentFactory);
            builder.put(ArticleListFragment.class, articleListFragmentSubcomponentFactory);
            builder.put(ArticleDetailFragment.class, articleDetailFragmentSubcomponentFactory);
            builder.put(TagGameListFragment.class, tagGameListFragmentSubcomponentFactory);
            builder.put(ReplyFragment.class, replyFragmentSubcomponentFactory);
            builder.put(PersonalCenterFragment.class, personalCenterFragmentSubcomponentFactory);
            builder.put(BindIdCardFragment.class, bindIdCardFragmentSubcomponentFactory);
            builder.put(CollectedGameListFragment.class, collectedGameFragmentSubcomponentFactory);
            builder.put(ReservedGameFragment.class, reservedGameFragmentSubcomponentFactory);
            builder.put(SignInFragment.class, signInFragmentSubcomponentFactory);
            builder.put(AppBugFeedbackFragment.class, appBugFeedbackFragmentSubcomponentFactory);
            builder.put(DailyMissionFragment.class, dailyMissionFragmentSubcomponentFactory);
            builder.put(DeadlineMissionFragment.class, deadlineMissionFragmentSubcomponentFactory);
            builder.put(SelectJalsaZaFragment.class, selectJalsaZaFragmentSubcomponentFactory);
            builder.put(CodeLoginFragment.class, codeLoginFragmentSubcomponentFactory);
            builder.put(RecoverRecordFragment.class, recoverRecordFragmentSubcomponentFactory);
            builder.put(MessageFragment.class, messageFragmentSubcomponentFactory);
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactory);
            builder.put(FastLoginFragment.class, fastLoginFragmentSubcomponentFactory);
            builder.put(ShareFragment.class, shareFragmentSubcomponentFactory);
            builder.put(ModifyPasswordFirstFragment.class, modifyPasswordFirstFragmentSubcomponentFactory);
            builder.put(ModifyPasswordSecondFragment.class, modifyPasswordSecondFragmentSubcomponentFactory);
            builder.put(VoucherListFragment.class, voucherListFragmentSubcomponentFactory);
            builder.put(SelectedClassifyGameListFragment.class, selectedClassifyGameListFragmentSubcomponentFactory);
            builder.put(SearchGameForBravimexFragment.class, searchGameForBravimexFragmentSubcomponentFactory);
            builder.put(EvreVoListFragment.class, evreVoListFragmentSubcomponentFactory);
            builder.put(HistoryVersionListFragment.class, historyVersionListFragmentSubcomponentFactory);
            builder.put(SocialPageFragment.class, socialPageFragmentSubcomponentFactory);
            builder.put(FansListFragment.class, fansListFragmentSubcomponentFactory);
            // The result holds 47 keys, since no key repeats among the puts.
            return builder.build();
        }

    /**
     * Sets only the dispatching injector, built from a new 47-key map.
     */
    private GhostActivity injectGhostActivity(GhostActivity instance) {
      GhostActivity_MembersInjector.injectDispatchingInjector(instance, dispatchingInjector());
      return instance;
    }

    /**
     * Each repeated call gives the activity a new injector.
     */
    @Override
    public void inject(GhostActivity activity) {
      injectGhostActivity(activity);
    }

    /**
     * The activity goes to initialize, which does not read it; that is why the app-level map can
     * build an instance with null.
     */
    private GhostActivitySubcomponentImpl(GhostActivity ghostActivityArg) {

      initialize(ghostActivityArg);
    }

    // Sets up one provider per fragment subcomponent factory contributed to GhostActivity.
    private void initialize(final GhostActivity ghostActivity) {
      // Every provider below returns a new factory object on each get(). The factories hold
      // nothing but their link to this subcomponent.
      this.newGameListFragmentSubcomponentFactory = new Provider<NewGameListFragmentProvider_ContributeNewGameListFragment.NewGameListFragmentSubcomponent.Factory>() {
        @Override
        public NewGameListFragmentProvider_ContributeNewGameListFragment.NewGameListFragmentSubcomponent.Factory get() {
          return new NewGameListFragmentSubcomponentFactory();
        }
      };
      this.classifyGameListFragmentSubcomponentFactory = new Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment.ClassifyGameListFragmentSubcomponent.Factory>() {
        @Override
        public ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment.ClassifyGameListFragmentSubcomponent.Factory get() {
          return new ClassifyGameListFragmentSubcomponentFactory();
        }
      };
      // RankGameFragmentSubcomponentFactory here is the class nested in this scope; the
      // MainActivity scope has its own class of the same name.
      this.rankGameFragmentSubcomponentFactory = new Provider<RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory>() {
        @Override
        public RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory get() {
          return new RankGameFragmentSubcomponentFactory();
        }
      };
      // RankGameListFragmentSubcomponentFactory likewise resolves to this scope's class, not to
      // the MainActivity scope's class.
      this.rankGameListFragmentSubcomponentFactory = new Provider<RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory>() {
        @Override
        public RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory get() {
          return new RankGameListFragmentSubcomponentFactory();
        }
      };
      // Resolves to this scope's GameDetailFragmentSubcomponentFactory, which is distinct from the
      // NotConfigLimit scope's class.
      this.gameDetailFragmentSubcomponentFactory = new Provider<GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent.Factory>() {
        @Override
        public GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent.Factory get() {
          return new GameDetailFragmentSubcomponentFactory();
        }
      };
      this.loginFragmentSubcomponentFactory = new Provider<LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      // RebatePlanListFragmentSubcomponentFactory resolves to this scope's class; the MainActivity
      // scope declares another class with that name.
      this.rebatePlanListFragmentSubcomponentFactory = new Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory>() {
        @Override
        public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory get() {
          return new RebatePlanListFragmentSubcomponentFactory();
        }
      };
      this.searchFragmentSubcomponentFactory = new Provider<SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory();
        }
      };
      this.rechargeListFragmentSubcomponentFactory = new Provider<RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent.Factory>() {
        @Override
        public RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent.Factory get() {
          return new RechargeListFragmentSubcomponentFactory();
        }
      };
      this.playedGameListFragmentSubcomponentFactory = new Provider<PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent.Factory>() {
        @Override
        public PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent.Factory get() {
          return new PlayedGameListFragmentSubcomponentFactory();
        }
      };
      this.gameListFragmentSubcomponentFactory = new Provider<GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent.Factory>() {
        @Override
        public GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent.Factory get() {
          return new GameListFragmentSubcomponentFactory();
        }
      };
      this.settingFragmentSubcomponentFactory = new Provider<SettingFragmentProvider_ProvideSettingFragment.SettingFragmentSubcomponent.Factory>() {
        @Override
        public SettingFragmentProvider_ProvideSettingFragment.SettingFragmentSubcomponent.Factory get() {
          return new SettingFragmentSubcomponentFactory();
        }
      };
      this.articleFragmentSubcomponentFactory = new Provider<ArticleFragmentProvider_ContributeArticleFragment.ArticleFragmentSubcomponent.Factory>() {
        @Override
        public ArticleFragmentProvider_ContributeArticleFragment.ArticleFragmentSubcomponent.Factory get() {
          return new ArticleFragmentSubcomponentFactory();
        }
      };
      this.articleListFragmentSubcomponentFactory = new Provider<ArticleListFragmentProvider_ContributeArticleListFragment.ArticleListFragmentSubcomponent.Factory>() {
        @Override
        public ArticleListFragmentProvider_ContributeArticleListFragment.ArticleListFragmentSubcomponent.Factory get() {
          return new ArticleListFragmentSubcomponentFactory();
        }
      };
      this.articleDetailFragmentSubcomponentFactory = new Provider<ArticleDetailFragmentProvider_ProvideArticleDetailFragment.ArticleDetailFragmentSubcomponent.Factory>() {
        @Override
        public ArticleDetailFragmentProvider_ProvideArticleDetailFragment.ArticleDetailFragmentSubcomponent.Factory get() {
          return new ArticleDetailFragmentSubcomponentFactory();
        }
      };
      this.tagGameListFragmentSubcomponentFactory = new Provider<TagGameListFragmentProvider_ContributeTagGameListFragment.TagGameListFragmentSubcomponent.Factory>() {
        @Override
        public TagGameListFragmentProvider_ContributeTagGameListFragment.TagGameListFragmentSubcomponent.Factory get() {
          return new TagGameListFragmentSubcomponentFactory();
        }
      };
      this.replyFragmentSubcomponentFactory = new Provider<ReplyFragmentProvider_ProvideReplyFragment.ReplyFragmentSubcomponent.Factory>() {
        @Override
        public ReplyFragmentProvider_ProvideReplyFragment.ReplyFragmentSubcomponent.Factory get() {
          return new ReplyFragmentSubcomponentFactory();
        }
      };
      // The factory returned here builds a subcomponent with no module and no view model method.
      this.personalCenterFragmentSubcomponentFactory = new Provider<PersonalCenterFragmentProvider_ContributePersonalCenterFragment.PersonalCenterFragmentSubcomponent.Factory>() {
        @Override
        public PersonalCenterFragmentProvider_ContributePersonalCenterFragment.PersonalCenterFragmentSubcomponent.Factory get() {
          return new PersonalCenterFragmentSubcomponentFactory();
        }
      };
      this.bindIdCardFragmentSubcomponentFactory = new Provider<BindIdCardFragmentProvider_ContributeBindIdCardFragment.BindIdCardFragmentSubcomponent.Factory>() {
        @Override
        public BindIdCardFragmentProvider_ContributeBindIdCardFragment.BindIdCardFragmentSubcomponent.Factory get() {
          return new BindIdCardFragmentSubcomponentFactory();
        }
      };
      this.collectedGameFragmentSubcomponentFactory = new Provider<CollectedGameFragmentProvider_ContributeCollectedGameListFragment.CollectedGameListFragmentSubcomponent.Factory>() {
        @Override
        public CollectedGameFragmentProvider_ContributeCollectedGameListFragment.CollectedGameListFragmentSubcomponent.Factory get() {
          return new CollectedGameListFragmentSubcomponentFactory();
        }
      };
      this.reservedGameFragmentSubcomponentFactory = new Provider<ReservedGameFragmentProvider_ProvideReservedGameFragment.ReservedGameFragmentSubcomponent.Factory>() {
        @Override
        public ReservedGameFragmentProvider_ProvideReservedGameFragment.ReservedGameFragmentSubcomponent.Factory get() {
          return new ReservedGameFragmentSubcomponentFactory();
        }
      };
      this.signInFragmentSubcomponentFactory = new Provider<SignInFragmentProvider_ContributeCheckInFragment.SignInFragmentSubcomponent.Factory>() {
        @Override
        public SignInFragmentProvider_ContributeCheckInFragment.SignInFragmentSubcomponent.Factory get() {
          return new SignInFragmentSubcomponentFactory();
        }
      };
      this.appBugFeedbackFragmentSubcomponentFactory = new Provider<AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment.AppBugFeedbackFragmentSubcomponent.Factory>() {
        @Override
        public AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment.AppBugFeedbackFragmentSubcomponent.Factory get() {
          return new AppBugFeedbackFragmentSubcomponentFactory();
        }
      };
      this.dailyMissionFragmentSubcomponentFactory = new Provider<DailyMissionFragmentProvider_ContributeDailyMissionFragment.DailyMissionFragmentSubcomponent.Factory>() {
        @Override
        public DailyMissionFragmentProvider_ContributeDailyMissionFragment.DailyMissionFragmentSubcomponent.Factory get() {
          return new DailyMissionFragmentSubcomponentFactory();
        }
      };
      this.deadlineMissionFragmentSubcomponentFactory = new Provider<DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment.DeadlineMissionFragmentSubcomponent.Factory>() {
        @Override
        public DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment.DeadlineMissionFragmentSubcomponent.Factory get() {
          return new DeadlineMissionFragmentSubcomponentFactory();
        }
      };
      this.selectJalsaZaFragmentSubcomponentFactory = new Provider<SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment.SelectJalsaZaFragmentSubcomponent.Factory>() {
        @Override
        public SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment.SelectJalsaZaFragmentSubcomponent.Factory get() {
          return new SelectJalsaZaFragmentSubcomponentFactory();
        }
      };
      this.codeLoginFragmentSubcomponentFactory = new Provider<CodeLoginFragmentProvider_ContributeCodeLoginFragment.CodeLoginFragmentSubcomponent.Factory>() {
        @Override
        public CodeLoginFragmentProvider_ContributeCodeLoginFragment.CodeLoginFragmentSubcomponent.Factory get() {
          return new CodeLoginFragmentSubcomponentFactory();
        }
      };
      this.recoverRecordFragmentSubcomponentFactory = new Provider<RecoverRecordFragmentProvider_ProvideRecoverRecordFragment.RecoverRecordFragmentSubcomponent.Factory>() {
        @Override
        public RecoverRecordFragmentProvider_ProvideRecoverRecordFragment.RecoverRecordFragmentSubcomponent.Factory get() {
          return new RecoverRecordFragmentSubcomponentFactory();
        }
      };
      this.messageFragmentSubcomponentFactory = new Provider<MessageFragmentProvider_ContributeMessageFragment.MessageFragmentSubcomponent.Factory>() {
        @Override
        public MessageFragmentProvider_ContributeMessageFragment.MessageFragmentSubcomponent.Factory get() {
          return new MessageFragmentSubcomponentFactory();
        }
      };
      // Resolves to this scope's own BuyAccountListFragmentSubcomponentFactory, which builds the
      // subcomponent declared in this class.
      this.buyAccountListFragmentSubcomponentFactory = new Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory>() {
        @Override
        public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory get() {
          return new BuyAccountListFragmentSubcomponentFactory();
        }
      };
      this.fastLoginFragmentSubcomponentFactory = new Provider<FastLoginFragmentProvider_ContributeLoginFragment.FastLoginFragmentSubcomponent.Factory>() {
        @Override
        public FastLoginFragmentProvider_ContributeLoginFragment.FastLoginFragmentSubcomponent.Factory get() {
          return new FastLoginFragmentSubcomponentFactory();
        }
      };
      this.shareFragmentSubcomponentFactory = new Provider<ShareFragmentProvider_ProvideShareFragment.ShareFragmentSubcomponent.Factory>() {
        @Override
        public ShareFragmentProvider_ProvideShareFragment.ShareFragmentSubcomponent.Factory get() {
          return new ShareFragmentSubcomponentFactory();
        }
      };
      this.modifyPasswordFirstFragmentSubcomponentFactory = new Provider<ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment.ModifyPasswordFirstFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment.ModifyPasswordFirstFragmentSubcomponent.Factory get() {
          return new ModifyPasswordFirstFragmentSubcomponentFactory();
        }
      };
      this.modifyPasswordSecondFragmentSubcomponentFactory = new Provider<ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment.ModifyPasswordSecondFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment.ModifyPasswordSecondFragmentSubcomponent.Factory get() {
          return new ModifyPasswordSecondFragmentSubcomponentFactory();
        }
      };
      // The factory returned here builds a subcomponent with no module, which sets nothing on the
      // fragment.
      this.voucherListFragmentSubcomponentFactory = new Provider<VoucherListFragmentProvider_ContributeVoucherListFragment.VoucherListFragmentSubcomponent.Factory>() {
        @Override
        public VoucherListFragmentProvider_ContributeVoucherListFragment.VoucherListFragmentSubcomponent.Factory get() {
          return new VoucherListFragmentSubcomponentFactory();
        }
      };
      this.selectedClassifyGameListFragmentSubcomponentFactory = new Provider<SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment.SelectedClassifyGameListFragmentSubcomponent.Factory>() {
        @Override
        public SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment.SelectedClassifyGameListFragmentSubcomponent.Factory get() {
          return new SelectedClassifyGameListFragmentSubcomponentFactory();
        }
      };
      // The bravimex search fragment's module method is named ProvideSearchFragment, like the main
      // search. The two are distinct bindings by type.
      this.searchGameForBravimexFragmentSubcomponentFactory = new Provider<SearchGameForBravimexFragmentProvider_ProvideSearchFragment.SearchGameForBravimexFragmentSubcomponent.Factory>() {
        @Override
        public SearchGameForBravimexFragmentProvider_ProvideSearchFragment.SearchGameForBravimexFragmentSubcomponent.Factory get() {
          return new SearchGameForBravimexFragmentSubcomponentFactory();
        }
      };
      this.evreVoListFragmentSubcomponentFactory = new Provider<EvreVoListFragmentProvider_ContributeEvreVoListFragment.EvreVoListFragmentSubcomponent.Factory>() {
        @Override
        public EvreVoListFragmentProvider_ContributeEvreVoListFragment.EvreVoListFragmentSubcomponent.Factory get() {
          return new EvreVoListFragmentSubcomponentFactory();
        }
      };
      this.historyVersionListFragmentSubcomponentFactory = new Provider<HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment.HistoryVersionListFragmentSubcomponent.Factory>() {
        @Override
        public HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment.HistoryVersionListFragmentSubcomponent.Factory get() {
          return new HistoryVersionListFragmentSubcomponentFactory();
        }
      };
      this.socialPageFragmentSubcomponentFactory = new Provider<SocialPageFragmentProvider_ContributePersonalHomePageFragment.SocialPageFragmentSubcomponent.Factory>() {
        @Override
        public SocialPageFragmentProvider_ContributePersonalHomePageFragment.SocialPageFragmentSubcomponent.Factory get() {
          return new SocialPageFragmentSubcomponentFactory();
        }
      };
      // These module methods use the prefix "Provider" rather than "Provide" or "Contribute", as
      // they stand. References must use the exact spelling.
      // The last factory set up. Every provider field must be assigned before any fragment under
      // this activity is injected, or get() is reached through a null field.
      this.fansListFragmentSubcomponentFactory = new Provider<FansListFragmentProvider_ProviderFansListFragment.FansListFragmentSubcomponent.Factory>() {
        @Override
        public FansListFragmentProvider_ProviderFansListFragment.FansListFragmentSubcomponent.Factory get() {
          return new FansListFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Subcomponent for one FansListFragment. It is the only one in this scope whose view model
     * method passes no executor.
     */
    private final class FansListFragmentSubcomponentImpl
        implements FansListFragmentProvider_ProviderFansListFragment.FansListFragmentSubcomponent {
      private final FansListFragmentModule fansListFragmentModule;

      /**
       * Keeps the module and drops the fragment.
       */
      private FansListFragmentSubcomponentImpl(FansListFragmentModule fansListFragmentModuleArg,
          FansListFragment fansListFragmentArg) {
        this.fansListFragmentModule = fansListFragmentModuleArg;
      }

      /**
       * After the module, passes two dependencies, application and apiService.get(), and no
       * executor.
       */
      private FansListViewModel getFansListViewModel() {
        return FansListFragmentModule_ProviderViewModelFactory.provideFansListViewModel(fansListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get());
      }

      /**
       * Builds the view model, then wraps it, so each factory holds a fresh view model.
       */
      private ViewModelProviderFactory<FansListViewModel> fansListViewModelViewModelProviderFactory(
          ) {
        return FansListFragmentModule_ProviderViewModelFactoryFactory.provideFansListViewModelFactory(fansListFragmentModule, getFansListViewModel());
      }

      /**
       * Returns the fragment unchanged; no member is set.
       */
      private FansListFragment injectFansListFragment(FansListFragment instance) {
        return instance;
      }

      @Override
      public void inject(FansListFragment fragment) {
        injectFansListFragment(fragment);
      }
    }

    /**
     * Each create builds a new FansListFragmentModule; the provider type name keeps the prefix
     * Provider as it stands.
     */
    private final class FansListFragmentSubcomponentFactory
        implements FansListFragmentProvider_ProviderFansListFragment.FansListFragmentSubcomponent.Factory {
      @Override
      public FansListFragmentProvider_ProviderFansListFragment.FansListFragmentSubcomponent create(
          FansListFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new FansListFragmentSubcomponentImpl(new FansListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one SocialPageFragment. Its provider method is named
     * ContributePersonalHomePageFragment, while the fragment type is SocialPageFragment.
     */
    private final class SocialPageFragmentSubcomponentImpl
        implements SocialPageFragmentProvider_ContributePersonalHomePageFragment.SocialPageFragmentSubcomponent {
      private final SocialPageFragmentModule socialPageFragmentModule;

      private SocialPageFragmentSubcomponentImpl(
          SocialPageFragmentModule socialPageFragmentModuleArg,
          SocialPageFragment socialPageFragmentArg) {
        this.socialPageFragmentModule = socialPageFragmentModuleArg;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private SocialPageViewModel getSocialPageViewModel() {
        return SocialPageFragmentModule_ProvideViewModelFactory.provideSocialPageViewModel(socialPageFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Wraps the view model from the line above, one per call.
       */
      private ViewModelProviderFactory<SocialPageViewModel> socialPageViewModelViewModelProviderFactory(
          ) {
        return SocialPageFragmentModule_ProvideViewModelFactoryFactory.provideSocialPageViewModelFactory(socialPageFragmentModule, getSocialPageViewModel());
      }

      /**
       * Sets the view model factory, so each injection builds one new view model.
       */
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
     * Each create builds a new SocialPageFragmentModule for the fragment.
     */
    private final class SocialPageFragmentSubcomponentFactory
        implements SocialPageFragmentProvider_ContributePersonalHomePageFragment.SocialPageFragmentSubcomponent.Factory {
      @Override
      public SocialPageFragmentProvider_ContributePersonalHomePageFragment.SocialPageFragmentSubcomponent create(
          SocialPageFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SocialPageFragmentSubcomponentImpl(new SocialPageFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one HistoryVersionListFragment. It keeps only its module.
     */
    private final class HistoryVersionListFragmentSubcomponentImpl
        implements HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment.HistoryVersionListFragmentSubcomponent {
      private final HistoryVersionListFragmentModule historyVersionListFragmentModule;

      private HistoryVersionListFragmentSubcomponentImpl(
          HistoryVersionListFragmentModule historyVersionListFragmentModuleArg,
          HistoryVersionListFragment historyVersionListFragmentArg) {
        this.historyVersionListFragmentModule = historyVersionListFragmentModuleArg;
      }

      /**
       * Arguments are application, API service, executor, matching the bravimex wall ordering.
       */
      private HistoryVersionListViewModel getHistoryVersionListViewModel() {
        return HistoryVersionListFragmentModule_ProvideViewModelFactory.provideViewModel(historyVersionListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Builds the view model, then wraps it in a factory.
       */
      private ViewModelProviderFactory<HistoryVersionListViewModel> historyVersionListViewModelViewModelProviderFactory(
          ) {
        return HistoryVersionListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(historyVersionListFragmentModule, getHistoryVersionListViewModel());
      }

      /**
       * Sets the view model factory; building it calls the two outer getters on the injecting
       * thread.
       */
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
     * Each create builds a new HistoryVersionListFragmentModule after the null check.
     */
    private final class HistoryVersionListFragmentSubcomponentFactory
        implements HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment.HistoryVersionListFragmentSubcomponent.Factory {
      @Override
      public HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment.HistoryVersionListFragmentSubcomponent create(
          HistoryVersionListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HistoryVersionListFragmentSubcomponentImpl(new HistoryVersionListFragmentModule(), instance);
      }
    }
    /**
     * Graph for EvreVoListFragment; ViewModel gets application, API service and executor.
     */
    private final class EvreVoListFragmentSubcomponentImpl
        implements EvreVoListFragmentProvider_ContributeEvreVoListFragment.EvreVoListFragmentSubcomponent {
      /**
       * The module passed in by the factory; the fragment is not kept.
       */
      private final EvreVoListFragmentModule evreVoListFragmentModule;

      private EvreVoListFragmentSubcomponentImpl(
          EvreVoListFragmentModule evreVoListFragmentModuleArg,
          EvreVoListFragment evreVoListFragmentArg) {
        this.evreVoListFragmentModule = evreVoListFragmentModuleArg;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private EvreVoListViewModel getEvreVoListViewModel() {
        return EvreVoListFragmentModule_ProvideViewModelFactory.provideEvreVoListViewModel(evreVoListFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Builds the view model, then wraps it in a factory.
       */
      private ViewModelProviderFactory<EvreVoListViewModel> evreVoListViewModelViewModelProviderFactory(
          ) {
        return EvreVoListFragmentModule_ProvideViewModelFactoryFactory.provideEvreVoListViewModelFactory(evreVoListFragmentModule, getEvreVoListViewModel());
      }

      /**
       * Returns the fragment unchanged; no member is set.
       */
      private EvreVoListFragment injectEvreVoListFragment(EvreVoListFragment instance) {
        return instance;
      }

      @Override
      public void inject(EvreVoListFragment fragment) {
        injectEvreVoListFragment(fragment);
      }
    }

    /**
     * Each create builds a new EvreVoListFragmentModule for the fragment.
     */
    private final class EvreVoListFragmentSubcomponentFactory
        implements EvreVoListFragmentProvider_ContributeEvreVoListFragment.EvreVoListFragmentSubcomponent.Factory {
      @Override
      public EvreVoListFragmentProvider_ContributeEvreVoListFragment.EvreVoListFragmentSubcomponent create(
          EvreVoListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EvreVoListFragmentSubcomponentImpl(new EvreVoListFragmentModule(), instance);
      }
    }

    /**
     * Graph for SearchGameForBravimexFragment, built the same way as the bravimex wall list.
     */
    private final class SearchGameForBravimexFragmentSubcomponentImpl
        implements SearchGameForBravimexFragmentProvider_ProvideSearchFragment.SearchGameForBravimexFragmentSubcomponent {
      /**
       * The module passed in by the factory; the fragment is not kept.
       */
      private final SearchGameForBravimexFragmentModule searchGameForBravimexFragmentModule;

      private SearchGameForBravimexFragmentSubcomponentImpl(
          SearchGameForBravimexFragmentModule searchGameForBravimexFragmentModuleArg,
          SearchGameForBravimexFragment searchGameForBravimexFragmentArg) {
        this.searchGameForBravimexFragmentModule = searchGameForBravimexFragmentModuleArg;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private SearchGameForBravimexViewModel getSearchGameForBravimexViewModel() {
        return SearchGameForBravimexFragmentModule_ProvideViewModelFactory.provideSearchGameForBravimexViewModel(searchGameForBravimexFragmentModule, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Builds the view model, then wraps it in a factory.
       */
      private ViewModelProviderFactory<SearchGameForBravimexViewModel> searchGameForBravimexViewModelViewModelProviderFactory(
          ) {
        return SearchGameForBravimexFragmentModule_ProvideViewModelFactoryFactory.provideSearchGameForBravimexViewModelFactory(searchGameForBravimexFragmentModule, getSearchGameForBravimexViewModel());
      }

      /**
       * Returns the fragment unchanged; no member is set.
       */
      private SearchGameForBravimexFragment injectSearchGameForBravimexFragment(
          SearchGameForBravimexFragment instance) {
        return instance;
      }

      @Override
      public void inject(SearchGameForBravimexFragment fragment) {
        injectSearchGameForBravimexFragment(fragment);
      }
    }

    /**
     * Each create rejects a null fragment, then builds a new SearchGameForBravimexFragmentModule.
     */
    private final class SearchGameForBravimexFragmentSubcomponentFactory
        implements SearchGameForBravimexFragmentProvider_ProvideSearchFragment.SearchGameForBravimexFragmentSubcomponent.Factory {
      @Override
      public SearchGameForBravimexFragmentProvider_ProvideSearchFragment.SearchGameForBravimexFragmentSubcomponent create(
          SearchGameForBravimexFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SearchGameForBravimexFragmentSubcomponentImpl(new SearchGameForBravimexFragmentModule(), instance);
      }
    }

        private final class VoucherListFragmentSubcomponentFactory
                implements VoucherListFragmentProvider_ContributeVoucherListFragment.VoucherListFragmentSubcomponent.Factory {
            @Override
            public VoucherListFragmentProvider_ContributeVoucherListFragment.VoucherListFragmentSubcomponent create(VoucherListFragment fragment) {
                // A null fragment fails here with a NullPointerException, before the subcomponent
                // is built.
                Preconditions.checkNotNull(fragment);
                // Built from the fragment alone, since this fragment has no module.
                return new VoucherListFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects VoucherListFragment, which makes its own view model.
         */
        private final class VoucherListFragmentSubcomponentImpl
                implements VoucherListFragmentProvider_ContributeVoucherListFragment.VoucherListFragmentSubcomponent {
            /**
             * The fragment holds no injected member, so nothing is set on it.
             */
            private VoucherListFragment injectFragment(VoucherListFragment fragment) {
                return fragment;
            }

            /**
             * Delegates to injectFragment; injection does nothing beyond creating this
             * subcomponent.
             */
            @Override
            public void inject(VoucherListFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * The fragment argument is not kept.
             */
            private VoucherListFragmentSubcomponentImpl(VoucherListFragment fragment) {
            }
        }

        /**
         * Each create builds a new SelectedClassifyGameListFragmentModule for the fragment.
         */
        private final class SelectedClassifyGameListFragmentSubcomponentFactory
                implements SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment.SelectedClassifyGameListFragmentSubcomponent.Factory {
            @Override
            public SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment.SelectedClassifyGameListFragmentSubcomponent create(SelectedClassifyGameListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SelectedClassifyGameListFragmentSubcomponentImpl(new SelectedClassifyGameListFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one SelectedClassifyGameListFragment; its module field is named just
         * module.
         */
        private final class SelectedClassifyGameListFragmentSubcomponentImpl
                implements SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment.SelectedClassifyGameListFragmentSubcomponent {
            private final SelectedClassifyGameListFragmentModule module;

            /**
             * The view model comes from the class with the Provider prefix, while the factory
             * comes from the class with the Provide prefix. Both names must be used exactly as
             * they stand.
             */
            private SelectedClassifyGameListViewModel provideViewModel() {
                return SelectedClassifyGameListFragmentModule_ProviderViewModelFactory.provideSelectedClassifyGameListViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            /**
             * Sets the view model factory; each injection builds one new view model.
             */
            private SelectedClassifyGameListFragment injectFragment(SelectedClassifyGameListFragment fragment) {
                SelectedClassifyGameListFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            /**
             * Builds the view model, then wraps it, one per call.
             */
            private ViewModelProviderFactory<SelectedClassifyGameListViewModel> viewModelFactory() {
                return SelectedClassifyGameListFragmentModule_ProvideViewModelFactoryFactory.provideSelectedClassifyGameListViewModelFactory(this.module, this.provideViewModel());
            }

            @Override
            public void inject(SelectedClassifyGameListFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Keeps the module and drops the fragment.
             */
            private SelectedClassifyGameListFragmentSubcomponentImpl(SelectedClassifyGameListFragmentModule module, SelectedClassifyGameListFragment fragment) {
                this.module = module;
            }
        }

        /**
         * Subcomponent for the second password-change fragment. It keeps only its module.
         */
        private final class ModifyPasswordSecondFragmentSubcomponentImpl
                implements ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment.ModifyPasswordSecondFragmentSubcomponent {
            private final ModifyPasswordSecondFragmentModule module;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private ModifyPasswordSecondViewModel provideViewModel() {
                return ModifyPasswordSecondFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<ModifyPasswordSecondViewModel> viewModelFactory() {
                return ModifyPasswordSecondFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            /**
             * Sets the view model factory on the fragment.
             */
            private ModifyPasswordSecondFragment injectFragment(ModifyPasswordSecondFragment fragment) {
                ModifyPasswordSecondFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(ModifyPasswordSecondFragment fragment) {
                this.injectFragment(fragment);
            }

            private ModifyPasswordSecondFragmentSubcomponentImpl(ModifyPasswordSecondFragmentModule module, ModifyPasswordSecondFragment fragment) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new ModifyPasswordSecondFragmentModule after rejecting a null
         * fragment.
         */
        private final class ModifyPasswordSecondFragmentSubcomponentFactory
                implements ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment.ModifyPasswordSecondFragmentSubcomponent.Factory {
            @Override
            public ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment.ModifyPasswordSecondFragmentSubcomponent create(ModifyPasswordSecondFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ModifyPasswordSecondFragmentSubcomponentImpl(new ModifyPasswordSecondFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for the first password-change fragment, shaped like the second one but with
         * its own module type.
         */
        private final class ModifyPasswordFirstFragmentSubcomponentImpl
                implements ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment.ModifyPasswordFirstFragmentSubcomponent {
            private final ModifyPasswordFirstFragmentModule module;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private ModifyPasswordFirstViewModel provideViewModel() {
                return ModifyPasswordFirstFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<ModifyPasswordFirstViewModel> viewModelFactory() {
                return ModifyPasswordFirstFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private ModifyPasswordFirstFragment injectFragment(ModifyPasswordFirstFragment fragment) {
                ModifyPasswordFirstFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(ModifyPasswordFirstFragment fragment) {
                this.injectFragment(fragment);
            }

            private ModifyPasswordFirstFragmentSubcomponentImpl(ModifyPasswordFirstFragmentModule module, ModifyPasswordFirstFragment fragment) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new ModifyPasswordFirstFragmentModule after rejecting a null
         * fragment.
         */
        private final class ModifyPasswordFirstFragmentSubcomponentFactory
                implements ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment.ModifyPasswordFirstFragmentSubcomponent.Factory {
            @Override
            public ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment.ModifyPasswordFirstFragmentSubcomponent create(ModifyPasswordFirstFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ModifyPasswordFirstFragmentSubcomponentImpl(new ModifyPasswordFirstFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one ShareFragment. It keeps its module and drops the fragment.
         */
        private final class ShareFragmentSubcomponentImpl
                implements ShareFragmentProvider_ProvideShareFragment.ShareFragmentSubcomponent {
            private final ShareFragmentModule module;

            private ShareViewModel provideViewModel() {
                // Like the vellevan table, this passes AppExecutor before ApiService, matching
                // ShareFragmentModule's parameter order rather than the order used by the other
                // fragments.
                return ShareFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.appExecutor.get(), DaggerAppComponent.this.apiService.get());
            }

            /**
             * Wraps the view model built by provideViewModel, one per call.
             */
            private ViewModelProviderFactory<ShareViewModel> viewModelFactory() {
                return ShareFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            /**
             * Sets the view model factory on the fragment.
             */
            private ShareFragment injectFragment(ShareFragment fragment) {
                ShareFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(ShareFragment fragment) {
                this.injectFragment(fragment);
            }

            private ShareFragmentSubcomponentImpl(ShareFragmentModule module, ShareFragment fragment) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new ShareFragmentModule after rejecting a null fragment.
         */
        private final class ShareFragmentSubcomponentFactory
                implements ShareFragmentProvider_ProvideShareFragment.ShareFragmentSubcomponent.Factory {
            @Override
            public ShareFragmentProvider_ProvideShareFragment.ShareFragmentSubcomponent create(ShareFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShareFragmentSubcomponentImpl(new ShareFragmentModule(), fragment);
            }
        }

        /**
         * Each create builds a new FastLoginFragmentModule. The provider type is named
         * ContributeLoginFragment, while the subcomponent is for FastLoginFragment.
         */
        private final class FastLoginFragmentSubcomponentFactory implements FastLoginFragmentProvider_ContributeLoginFragment.FastLoginFragmentSubcomponent.Factory {
            @Override
            public FastLoginFragmentProvider_ContributeLoginFragment.FastLoginFragmentSubcomponent create(FastLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FastLoginFragmentSubcomponentImpl(new FastLoginFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one FastLoginFragment, distinct from the LoginFragment subcomponent
         * declared further down.
         */
        private final class FastLoginFragmentSubcomponentImpl implements FastLoginFragmentProvider_ContributeLoginFragment.FastLoginFragmentSubcomponent {
            private final FastLoginFragmentModule fastLoginFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private FastLoginViewModel createFastLoginViewModel() {
                return FastLoginFragmentModule_ProvideViewModelFactory.provideFastLoginViewModel(fastLoginFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<FastLoginViewModel> createFastLoginViewModelFactory() {
                return FastLoginFragmentModule_ProvideViewModelFactoryFactory.provideFastLoginViewModelFactory(fastLoginFragmentModule, createFastLoginViewModel());
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private FastLoginFragment injectFastLoginFragment(FastLoginFragment fastLoginFragment) {
                FastLoginFragment_MembersInjector.injectViewModelFactory(fastLoginFragment, createFastLoginViewModelFactory());
                return fastLoginFragment;
            }

            @Override
            public void inject(FastLoginFragment fragment) {
                injectFastLoginFragment(fragment);
            }

            /**
             * Keeps the module and drops the fragment.
             */
            private FastLoginFragmentSubcomponentImpl(FastLoginFragmentModule fastLoginFragmentModuleParam, FastLoginFragment fastLoginFragmentParam) {
                this.fastLoginFragmentModule = fastLoginFragmentModuleParam;
            }

        }

        /**
         * This scope's BuyAccountListFragment factory; each create builds a new module.
         */
        private final class BuyAccountListFragmentSubcomponentFactory implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory {
            @Override
            public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent create(BuyAccountListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), fragment);
            }
        }

        /**
         * Same shape as the BuyAccountListFragment subcomponents in the other scopes, but bound
         * through this scope's map.
         */
        private final class BuyAccountListFragmentSubcomponentImpl implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent {
            private final BuyAccountListFragmentModule buyAccountListFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private BuyAccountListViewModel createBuyAccountListViewModel() {
                return BuyAccountListFragmentModule_ProvideViewModelFactory.provideBuyAccountListViewModel(buyAccountListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<BuyAccountListViewModel> createBuyAccountListViewModelFactory() {
                return BuyAccountListFragmentModule_ProvideViewModelFactoryFactory.provideBuyAccountListViewModelFactory(buyAccountListFragmentModule, createBuyAccountListViewModel());
            }

            /**
             * Sets the view model factory on the fragment.
             */
            private BuyAccountListFragment injectBuyAccountListFragment(BuyAccountListFragment buyAccountListFragment) {
                BuyAccountListFragment_MembersInjector.injectViewModelFactory(buyAccountListFragment, createBuyAccountListViewModelFactory());
                return buyAccountListFragment;
            }

            @Override
            public void inject(BuyAccountListFragment fragment) {
                injectBuyAccountListFragment(fragment);
            }

            private BuyAccountListFragmentSubcomponentImpl(BuyAccountListFragmentModule buyAccountListFragmentModuleParam, BuyAccountListFragment buyAccountListFragmentParam) {
                this.buyAccountListFragmentModule = buyAccountListFragmentModuleParam;
            }

        }

        /**
         * Each create builds a new MessageFragmentModule after rejecting a null fragment.
         */
        private final class MessageFragmentSubcomponentFactory implements MessageFragmentProvider_ContributeMessageFragment.MessageFragmentSubcomponent.Factory {
            @Override
            public MessageFragmentProvider_ContributeMessageFragment.MessageFragmentSubcomponent create(MessageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MessageFragmentSubcomponentImpl(new MessageFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one MessageFragment. Its view model type is MessageFragmentViewModel.
         */
        private final class MessageFragmentSubcomponentImpl implements MessageFragmentProvider_ContributeMessageFragment.MessageFragmentSubcomponent {
            private final MessageFragmentModule messageFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private MessageFragmentViewModel createMessageFragmentViewModel() {
                return MessageFragmentModule_ProvideViewModelFactory.provideViewModel(messageFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<MessageFragmentViewModel> createMessageFragmentViewModelFactory() {
                return MessageFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(messageFragmentModule, createMessageFragmentViewModel());
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private MessageFragment injectMessageFragment(MessageFragment messageFragment) {
                MessageFragment_MembersInjector.injectViewModelFactory(messageFragment, createMessageFragmentViewModelFactory());
                return messageFragment;
            }

            @Override
            public void inject(MessageFragment fragment) {
                injectMessageFragment(fragment);
            }

            private MessageFragmentSubcomponentImpl(MessageFragmentModule messageFragmentModuleParam, MessageFragment messageFragmentParam) {
                this.messageFragmentModule = messageFragmentModuleParam;
            }

        }

        /**
         * Each create builds a new RecoverRecordFragmentModule after rejecting a null fragment.
         */
        private final class RecoverRecordFragmentSubcomponentFactory implements RecoverRecordFragmentProvider_ProvideRecoverRecordFragment.RecoverRecordFragmentSubcomponent.Factory {
            @Override
            public RecoverRecordFragmentProvider_ProvideRecoverRecordFragment.RecoverRecordFragmentSubcomponent create(RecoverRecordFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RecoverRecordFragmentSubcomponentImpl(new RecoverRecordFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one RecoverRecordFragment. It keeps only its module.
         */
        private final class RecoverRecordFragmentSubcomponentImpl implements RecoverRecordFragmentProvider_ProvideRecoverRecordFragment.RecoverRecordFragmentSubcomponent {
            private final RecoverRecordFragmentModule recoverRecordFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private RecoverRecordViewModel createRecoverRecordViewModel() {
                return RecoverRecordFragmentModule_ProvideViewModelFactory.provideViewModel(recoverRecordFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<RecoverRecordViewModel> createRecoverRecordViewModelFactory() {
                return RecoverRecordFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(recoverRecordFragmentModule, createRecoverRecordViewModel());
            }

            /**
             * Returns the fragment unchanged; no member is set.
             */
            private RecoverRecordFragment injectRecoverRecordFragment(RecoverRecordFragment recoverRecordFragment) {
                return recoverRecordFragment;
            }

            @Override
            public void inject(RecoverRecordFragment fragment) {
                injectRecoverRecordFragment(fragment);
            }

            private RecoverRecordFragmentSubcomponentImpl(RecoverRecordFragmentModule recoverRecordFragmentModuleParam, RecoverRecordFragment recoverRecordFragmentParam) {
                this.recoverRecordFragmentModule = recoverRecordFragmentModuleParam;
            }

        }

        /**
         * Each create builds a new CodeLoginFragmentModule after rejecting a null fragment.
         */
        private final class CodeLoginFragmentSubcomponentFactory implements CodeLoginFragmentProvider_ContributeCodeLoginFragment.CodeLoginFragmentSubcomponent.Factory {
            @Override
            public CodeLoginFragmentProvider_ContributeCodeLoginFragment.CodeLoginFragmentSubcomponent create(CodeLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CodeLoginFragmentSubcomponentImpl(new CodeLoginFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one CodeLoginFragment. It keeps only its module.
         */
        private final class CodeLoginFragmentSubcomponentImpl implements CodeLoginFragmentProvider_ContributeCodeLoginFragment.CodeLoginFragmentSubcomponent {
            private final CodeLoginFragmentModule codeLoginFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private CodeLoginViewModel createCodeLoginViewModel() {
                return CodeLoginFragmentModule_ProvideViewModelFactory.provideCodeLoginViewModel(codeLoginFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<CodeLoginViewModel> createCodeLoginViewModelFactory() {
                return CodeLoginFragmentModule_ProvideViewModelFactoryFactory.provideCodeLoginViewModelFactory(codeLoginFragmentModule, createCodeLoginViewModel());
            }

            /**
             * Sets the view model factory on the fragment.
             */
            private CodeLoginFragment injectCodeLoginFragment(CodeLoginFragment codeLoginFragment) {
                CodeLoginFragment_MembersInjector.injectViewModelFactory(codeLoginFragment, createCodeLoginViewModelFactory());
                return codeLoginFragment;
            }

            @Override
            public void inject(CodeLoginFragment fragment) {
                injectCodeLoginFragment(fragment);
            }

            private CodeLoginFragmentSubcomponentImpl(CodeLoginFragmentModule codeLoginFragmentModuleParam, CodeLoginFragment codeLoginFragmentParam) {
                this.codeLoginFragmentModule = codeLoginFragmentModuleParam;
            }

        }

        /**
         * A null fragment fails here. Each created subcomponent owns a new
         * SelectJalsaZaFragmentModule.
         */
        private final class SelectJalsaZaFragmentSubcomponentFactory implements
                SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment.SelectJalsaZaFragmentSubcomponent.Factory {
            @Override
            public SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment.SelectJalsaZaFragmentSubcomponent create(SelectJalsaZaFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new SelectJalsaZaFragmentSubcomponentImpl(new SelectJalsaZaFragmentModule(), arg0);
            }
        }

        /**
         * Subcomponent for one SelectJalsaZaFragment. Both of its module factory classes use the
         * prefix Provider.
         */
        private final class SelectJalsaZaFragmentSubcomponentImpl implements
                SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment.SelectJalsaZaFragmentSubcomponent {
            private final SelectJalsaZaFragmentModule selectJalsaZaFragmentModule;

            @Override
            public void inject(SelectJalsaZaFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * Returns the fragment unchanged; no member is set.
             */
            private SelectJalsaZaFragment injectFragment(SelectJalsaZaFragment selectJalsaZaFragment) {
                return selectJalsaZaFragment;
            }

            /**
             * Builds the view model through viewModel(), then wraps it in a factory.
             */
            private ViewModelProviderFactory<SelectJalsaZaViewModel> viewModelFactory() {
                return SelectJalsaZaFragmentModule_ProviderViewModelFactoryFactory.provideSelectJalsaZaViewModelFactory(selectJalsaZaFragmentModule, viewModel());
            }

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private SelectJalsaZaViewModel viewModel() {
                return SelectJalsaZaFragmentModule_ProviderViewModelFactory.provideSelectJalsaZaViewModel(selectJalsaZaFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Keeps the module and drops the fragment.
             */
            private SelectJalsaZaFragmentSubcomponentImpl(SelectJalsaZaFragmentModule selectJalsaZaFragmentModuleParam, SelectJalsaZaFragment selectJalsaZaFragmentParam) {
                selectJalsaZaFragmentModule = selectJalsaZaFragmentModuleParam;

            }
        }

        /**
         * Each create builds a new DeadlineMissionFragmentModule after rejecting a null fragment.
         */
        private final class DeadlineMissionFragmentSubcomponentFactory implements
                DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment.DeadlineMissionFragmentSubcomponent.Factory {
            @Override
            public DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment.DeadlineMissionFragmentSubcomponent create(DeadlineMissionFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new DeadlineMissionFragmentSubcomponentImpl(new DeadlineMissionFragmentModule(), arg0);
            }
        }

        /**
         * Subcomponent for one DeadlineMissionFragment. It keeps only its module.
         */
        private final class DeadlineMissionFragmentSubcomponentImpl implements
                DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment.DeadlineMissionFragmentSubcomponent {
            private final DeadlineMissionFragmentModule deadlineMissionFragmentModule;

            @Override
            public void inject(DeadlineMissionFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private DeadlineMissionFragment injectFragment(DeadlineMissionFragment deadlineMissionFragment) {
                DeadlineMissionFragment_MembersInjector.injectViewModelFactory(deadlineMissionFragment, viewModelFactory());
                return deadlineMissionFragment;
            }

            /**
             * Builds the view model through viewModel(), then wraps it in a factory.
             */
            private ViewModelProviderFactory<DeadlineMissionViewModel> viewModelFactory() {
                return DeadlineMissionFragmentModule_ProviderViewModelFactoryFactory.provideDeadlineMissionViewModelFactory(deadlineMissionFragmentModule, viewModel());
            }

            private DeadlineMissionViewModel viewModel() {
                // Passes appExecutor.get() before apiService.get(), which is the reverse of most
                // view model methods here. Swapping them back would pass the arguments in the
                // wrong positions, or fail to compile if the types differ.
                return DeadlineMissionFragmentModule_ProviderViewModelFactory.provideDeadlineMissionViewModel(deadlineMissionFragmentModule, application, appExecutor.get(), apiService.get());
            }

            private DeadlineMissionFragmentSubcomponentImpl(DeadlineMissionFragmentModule deadlineMissionFragmentModuleParam, DeadlineMissionFragment deadlineMissionFragmentParam) {
                deadlineMissionFragmentModule = deadlineMissionFragmentModuleParam;

            }
        }

        /**
         * Each create builds a new DailyMissionFragmentModule after rejecting a null fragment.
         */
        private final class DailyMissionFragmentSubcomponentFactory implements
                DailyMissionFragmentProvider_ContributeDailyMissionFragment.DailyMissionFragmentSubcomponent.Factory {
            @Override
            public DailyMissionFragmentProvider_ContributeDailyMissionFragment.DailyMissionFragmentSubcomponent create(DailyMissionFragment arg0) {
                Preconditions.checkNotNull(arg0);
                return new DailyMissionFragmentSubcomponentImpl(new DailyMissionFragmentModule(), arg0);
            }
        }

        /**
         * Subcomponent for one DailyMissionFragment. Unlike the deadline mission subcomponent, it
         * uses the Provide prefix in its module factory names.
         */
        private final class DailyMissionFragmentSubcomponentImpl implements
                DailyMissionFragmentProvider_ContributeDailyMissionFragment.DailyMissionFragmentSubcomponent {
            private final DailyMissionFragmentModule dailyMissionFragmentModule;

            @Override
            public void inject(DailyMissionFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * Sets the view model factory on the fragment.
             */
            private DailyMissionFragment injectFragment(DailyMissionFragment dailyMissionFragment) {
                DailyMissionFragment_MembersInjector.injectViewModelFactory(dailyMissionFragment, viewModelFactory());
                return dailyMissionFragment;
            }

            /**
             * Builds the view model through viewModel(), then wraps it in a factory.
             */
            private ViewModelProviderFactory<DailyMissionViewModel> viewModelFactory() {
                return DailyMissionFragmentModule_ProvideViewModelFactoryFactory.provideDailyMissionViewModelFactory(dailyMissionFragmentModule, viewModel());
            }

            /**
             * Passes apiService.get() before appExecutor.get(), the usual order.
             */
            private DailyMissionViewModel viewModel() {
                return DailyMissionFragmentModule_ProvideViewModelFactory.provideDailyMissionViewModel(dailyMissionFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private DailyMissionFragmentSubcomponentImpl(DailyMissionFragmentModule dailyMissionFragmentModuleParam, DailyMissionFragment dailyMissionFragmentParam) {
                dailyMissionFragmentModule = dailyMissionFragmentModuleParam;

            }
        }

        /**
         * Subcomponent for one AppBugFeedbackFragment. It keeps only its module.
         */
        private final class AppBugFeedbackFragmentSubcomponentImpl implements
                AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment.AppBugFeedbackFragmentSubcomponent {
            private final AppBugFeedbackFragmentModule appBugFeedbackFragmentModule;

            @Override
            public void inject(AppBugFeedbackFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * Returns the fragment unchanged; no member is set.
             */
            private AppBugFeedbackFragment injectFragment(AppBugFeedbackFragment appBugFeedbackFragment) {
                return appBugFeedbackFragment;
            }

            /**
             * Builds the view model through viewModel(), then wraps it in a factory.
             */
            private ViewModelProviderFactory<AppBugFeedbackViewModel> viewModelFactory() {
                return AppBugFeedbackFragmentModule_ProvideViewModelFactoryFactory.provideAppBugFeedbackViewModelFactory(appBugFeedbackFragmentModule, viewModel());
            }

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private AppBugFeedbackViewModel viewModel() {
                return AppBugFeedbackFragmentModule_ProvideViewModelFactory.provideAppBugFeedbackViewModel(appBugFeedbackFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private AppBugFeedbackFragmentSubcomponentImpl(AppBugFeedbackFragmentModule appBugFeedbackFragmentModuleParam, AppBugFeedbackFragment appBugFeedbackFragmentParam) {
                appBugFeedbackFragmentModule = appBugFeedbackFragmentModuleParam;

            }
        }

        /**
         * Each create builds a new AppBugFeedbackFragmentModule after rejecting a null fragment.
         */
        private final class AppBugFeedbackFragmentSubcomponentFactory
                implements AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment.AppBugFeedbackFragmentSubcomponent.Factory {

            @Override
            public AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment.AppBugFeedbackFragmentSubcomponent create(AppBugFeedbackFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AppBugFeedbackFragmentSubcomponentImpl(new AppBugFeedbackFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one SignInFragment. The provider type is named
         * ContributeCheckInFragment.
         */
        private final class SignInFragmentSubcomponentImpl
                implements SignInFragmentProvider_ContributeCheckInFragment.SignInFragmentSubcomponent {

            private final SignInFragmentModule module;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private SignInViewModel getSignInViewModel() {
                return SignInFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<SignInViewModel> getFactoryOfSignInViewModel() {
                return SignInFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getSignInViewModel()
                );
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private SignInFragment injectSignInFragment(SignInFragment fragment) {
                SignInFragment_MembersInjector.injectViewModelFactory(fragment, getFactoryOfSignInViewModel());
                return fragment;
            }

            @Override
            public void inject(SignInFragment fragment) {
                injectSignInFragment(fragment);
            }

            private SignInFragmentSubcomponentImpl(
                    SignInFragmentModule module,
                    SignInFragment fragment
            ) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new SignInFragmentModule after rejecting a null fragment.
         */
        private final class SignInFragmentSubcomponentFactory
                implements SignInFragmentProvider_ContributeCheckInFragment.SignInFragmentSubcomponent.Factory {

            @Override
            public SignInFragmentProvider_ContributeCheckInFragment.SignInFragmentSubcomponent create(SignInFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SignInFragmentSubcomponentImpl(new SignInFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one ReservedGameFragment. It keeps only its module.
         */
        private final class ReservedGameFragmentSubcomponentImpl
                implements ReservedGameFragmentProvider_ProvideReservedGameFragment.ReservedGameFragmentSubcomponent {

            private final ReservedGameFragmentModule module;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private ReservedGameViewModel getReservedGameViewModel() {
                return ReservedGameFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<ReservedGameViewModel> getFactoryOfReservedGameViewModel() {
                return ReservedGameFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getReservedGameViewModel()
                );
            }

            /**
             * Sets the view model factory on the fragment.
             */
            private ReservedGameFragment injectReservedGameFragment(ReservedGameFragment fragment) {
                ReservedGameFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfReservedGameViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(ReservedGameFragment fragment) {
                injectReservedGameFragment(fragment);
            }

            private ReservedGameFragmentSubcomponentImpl(
                    ReservedGameFragmentModule module,
                    ReservedGameFragment fragment
            ) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new ReservedGameFragmentModule after rejecting a null fragment.
         */
        private final class ReservedGameFragmentSubcomponentFactory
                implements ReservedGameFragmentProvider_ProvideReservedGameFragment.ReservedGameFragmentSubcomponent.Factory {

            @Override
            public ReservedGameFragmentProvider_ProvideReservedGameFragment.ReservedGameFragmentSubcomponent create(ReservedGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ReservedGameFragmentSubcomponentImpl(new ReservedGameFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one CollectedGameListFragment. Its view model type is
         * CollectedGameViewModel, and its provider type is CollectedGameFragmentProvider.
         */
        private final class CollectedGameListFragmentSubcomponentImpl
                implements CollectedGameFragmentProvider_ContributeCollectedGameListFragment.CollectedGameListFragmentSubcomponent {

            private final CollectedGameListFragmentModule module;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private CollectedGameViewModel getCollectedGameViewModel() {
                return CollectedGameListFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<CollectedGameViewModel> getFactoryOfCollectedGameViewModel() {
                return CollectedGameListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getCollectedGameViewModel()
                );
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private CollectedGameListFragment injectCollectedGameListFragment(CollectedGameListFragment fragment) {
                CollectedGameListFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfCollectedGameViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(CollectedGameListFragment fragment) {
                injectCollectedGameListFragment(fragment);
            }

            private CollectedGameListFragmentSubcomponentImpl(
                    CollectedGameListFragmentModule module,
                    CollectedGameListFragment fragment
            ) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new CollectedGameListFragmentModule after rejecting a null
         * fragment.
         */
        private final class CollectedGameListFragmentSubcomponentFactory
                implements CollectedGameFragmentProvider_ContributeCollectedGameListFragment.CollectedGameListFragmentSubcomponent.Factory {

            @Override
            public CollectedGameFragmentProvider_ContributeCollectedGameListFragment.CollectedGameListFragmentSubcomponent create(CollectedGameListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CollectedGameListFragmentSubcomponentImpl(new CollectedGameListFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one BindIdCardFragment. It keeps only its module.
         */
        private final class BindIdCardFragmentSubcomponentImpl
                implements BindIdCardFragmentProvider_ContributeBindIdCardFragment.BindIdCardFragmentSubcomponent {

            private final BindIdCardFragmentModule module;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private BindIdCardViewModel getBindIdCardViewModel() {
                return BindIdCardFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<BindIdCardViewModel> getFactoryOfBindIdCardViewModel() {
                return BindIdCardFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getBindIdCardViewModel()
                );
            }

            /**
             * The fragment holds no injected member, so nothing is set on it.
             */
            private BindIdCardFragment injectBindIdCardFragment(BindIdCardFragment fragment) {
                return fragment;
            }

            @Override
            public void inject(BindIdCardFragment fragment) {
                injectBindIdCardFragment(fragment);
            }

            private BindIdCardFragmentSubcomponentImpl(
                    BindIdCardFragmentModule module,
                    BindIdCardFragment fragment
            ) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new BindIdCardFragmentModule after rejecting a null fragment.
         */
        private final class BindIdCardFragmentSubcomponentFactory
                implements BindIdCardFragmentProvider_ContributeBindIdCardFragment.BindIdCardFragmentSubcomponent.Factory {

            @Override
            public BindIdCardFragmentProvider_ContributeBindIdCardFragment.BindIdCardFragmentSubcomponent create(BindIdCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BindIdCardFragmentSubcomponentImpl(new BindIdCardFragmentModule(), fragment);
            }
        }

        /**
         * Injects one PersonalCenterFragment, which makes its own view model.
         */
        private final class PersonalCenterFragmentSubcomponentImpl
                implements PersonalCenterFragmentProvider_ContributePersonalCenterFragment.PersonalCenterFragmentSubcomponent {
            private PersonalCenterFragment injectPersonalCenterFragment(PersonalCenterFragment fragment) {
                return fragment;
            }

            @Override
            public void inject(PersonalCenterFragment fragment) {
                injectPersonalCenterFragment(fragment);
            }

            /**
             * Takes only the fragment, and does not keep it; there is no module for this fragment.
             */
            private PersonalCenterFragmentSubcomponentImpl(
                    PersonalCenterFragment fragment
            ) {
            }
        }

        /**
         * Builds the subcomponent from the fragment alone.
         */
        private final class PersonalCenterFragmentSubcomponentFactory
                implements PersonalCenterFragmentProvider_ContributePersonalCenterFragment.PersonalCenterFragmentSubcomponent.Factory {

            @Override
            public PersonalCenterFragmentProvider_ContributePersonalCenterFragment.PersonalCenterFragmentSubcomponent create(PersonalCenterFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // Reached only after the null check, so the constructor never receives null from
                // this factory.
                return new PersonalCenterFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for one ReplyFragment. It keeps only its module.
         */
        private final class ReplyFragmentSubcomponentImpl
                implements ReplyFragmentProvider_ProvideReplyFragment.ReplyFragmentSubcomponent {

            private final ReplyFragmentModule module;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private ReplyViewModel getReplyViewModel() {
                return ReplyFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<ReplyViewModel> getFactoryOfReplyViewModel() {
                return ReplyFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getReplyViewModel()
                );
            }

            /**
             * Sets the view model factory on the fragment.
             */
            private ReplyFragment injectReplyFragment(ReplyFragment fragment) {
                ReplyFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfReplyViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(ReplyFragment fragment) {
                injectReplyFragment(fragment);
            }

            private ReplyFragmentSubcomponentImpl(
                    ReplyFragmentModule module,
                    ReplyFragment fragment
            ) {
                this.module = module;
            }
        }

        /**
         * Each create builds a new ReplyFragmentModule after rejecting a null fragment.
         */
        private final class ReplyFragmentSubcomponentFactory
                implements ReplyFragmentProvider_ProvideReplyFragment.ReplyFragmentSubcomponent.Factory {

            @Override
            public ReplyFragmentProvider_ProvideReplyFragment.ReplyFragmentSubcomponent create(ReplyFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ReplyFragmentSubcomponentImpl(new ReplyFragmentModule(), fragment);
            }
        }

    /**
     * Each create builds a new TagGameListFragmentModule after rejecting a null fragment.
     */
    private final class TagGameListFragmentSubcomponentFactory implements TagGameListFragmentProvider_ContributeTagGameListFragment.TagGameListFragmentSubcomponent.Factory {
      @Override
      public TagGameListFragmentProvider_ContributeTagGameListFragment.TagGameListFragmentSubcomponent create(TagGameListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new TagGameListFragmentSubcomponentImpl(new TagGameListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one TagGameListFragment. The unqualified outer fields resolve to the
     * component's fields.
     */
    private final class TagGameListFragmentSubcomponentImpl implements TagGameListFragmentProvider_ContributeTagGameListFragment.TagGameListFragmentSubcomponent {
      private final TagGameListFragmentModule tagGameListFragmentModule;

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private TagGameListViewModel createTagGameListViewModel() {
        return TagGameListFragmentModule_ProvideViewModelFactory.provideViewModel(tagGameListFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<TagGameListViewModel> createTagGameListViewModelFactory() {
        return TagGameListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(tagGameListFragmentModule, createTagGameListViewModel());
      }

      /**
       * Sets the view model factory on the fragment; each injection builds one new view model.
       */
      private TagGameListFragment injectTagGameListFragment(TagGameListFragment instance) {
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

    /**
     * Each create builds a new ArticleDetailFragmentModule after rejecting a null fragment.
     */
    private final class ArticleDetailFragmentSubcomponentFactory implements ArticleDetailFragmentProvider_ProvideArticleDetailFragment.ArticleDetailFragmentSubcomponent.Factory {
      @Override
      public ArticleDetailFragmentProvider_ProvideArticleDetailFragment.ArticleDetailFragmentSubcomponent create(ArticleDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ArticleDetailFragmentSubcomponentImpl(new ArticleDetailFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one ArticleDetailFragment. It keeps only its module.
     */
    private final class ArticleDetailFragmentSubcomponentImpl implements ArticleDetailFragmentProvider_ProvideArticleDetailFragment.ArticleDetailFragmentSubcomponent {
      private final ArticleDetailFragmentModule articleDetailFragmentModule;

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private ArticleDetailViewModel createArticleDetailViewModel() {
        return ArticleDetailFragmentModule_ProvideViewModelFactory.provideArticleDetailViewModel(articleDetailFragmentModule, application, apiService.get(), appExecutor.get());
      }

      /**
       * Builds the view model, then wraps it in a factory.
       */
      private ViewModelProviderFactory<ArticleDetailViewModel> createArticleDetailViewModelFactory(
          ) {
        return ArticleDetailFragmentModule_ProvideViewModelFactoryFactory.provideArticleDetailViewModelFactory(articleDetailFragmentModule, createArticleDetailViewModel());
      }

      private ArticleDetailFragment injectArticleDetailFragment(ArticleDetailFragment instance) {
        // The fragment holds no injected member, so nothing is set on it.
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

    /**
     * Each create builds a new ArticleListFragmentModule after rejecting a null fragment.
     */
    private final class ArticleListFragmentSubcomponentFactory implements ArticleListFragmentProvider_ContributeArticleListFragment.ArticleListFragmentSubcomponent.Factory {
      @Override
      public ArticleListFragmentProvider_ContributeArticleListFragment.ArticleListFragmentSubcomponent create(ArticleListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ArticleListFragmentSubcomponentImpl(new ArticleListFragmentModule(), instance);
      }
    }

    /**
     * Subcomponent for one ArticleListFragment. It keeps only its module.
     */
    private final class ArticleListFragmentSubcomponentImpl implements ArticleListFragmentProvider_ContributeArticleListFragment.ArticleListFragmentSubcomponent {
      private final ArticleListFragmentModule articleListFragmentModule;

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private ArticleListViewModel createArticleListViewModel() {
        return ArticleListFragmentModule_ProvideViewModelFactory.provideArticleListViewModel(articleListFragmentModule, application, apiService.get(), appExecutor.get());
      }

      private ViewModelProviderFactory<ArticleListViewModel> createArticleListViewModelFactory(
          ) {
        return ArticleListFragmentModule_ProvideViewModelFactoryFactory.provideArticleListViewModelFactory(articleListFragmentModule, createArticleListViewModel());
      }

      private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
        // The fragment makes its own view model, so nothing is set on it.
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
         * Subcomponent for one ArticleFragment. It keeps its module and drops the fragment.
         */
        private final class ArticleFragmentSubcomponentImpl implements ArticleFragmentProvider_ContributeArticleFragment.ArticleFragmentSubcomponent {
            private final ArticleFragmentModule articleFragmentModule;

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private ArticleViewModel createArticleViewModel() {
        return ArticleFragmentModule_ProvideViewModelFactory.provideArticleViewModel(articleFragmentModule, application, apiService.get(), appExecutor.get());
      }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<ArticleViewModel> articleViewModelFactory() {
                return ArticleFragmentModule_ProvideViewModelFactoryFactory
                        .provideArticleViewModelFactory(articleFragmentModule, createArticleViewModel());
            }

            /**
             * The fragment makes its own view model, so nothing is set on it.
             */
            private ArticleFragment injectArticleFragment(ArticleFragment instance) {
                return instance;
            }

            @Override
            public void inject(ArticleFragment articleFragment) {
                injectArticleFragment(articleFragment);
            }

            private ArticleFragmentSubcomponentImpl(
                    ArticleFragmentModule articleFragmentModule, ArticleFragment articleFragment) {
                this.articleFragmentModule = articleFragmentModule;
            }
        }

        /**
         * Each create builds a new ArticleFragmentModule after rejecting a null fragment.
         */
        private final class ArticleFragmentSubcomponentFactory
                implements ArticleFragmentProvider_ContributeArticleFragment.ArticleFragmentSubcomponent.Factory {
            @Override
            public ArticleFragmentProvider_ContributeArticleFragment.ArticleFragmentSubcomponent create(
                    ArticleFragment articleFragment) {
                Preconditions.checkNotNull(articleFragment);
                return new ArticleFragmentSubcomponentImpl(new ArticleFragmentModule(), articleFragment);
            }
        }

        /**
         * Subcomponent for one SettingFragment. It keeps only its module.
         */
        private final class SettingFragmentSubcomponentImpl implements SettingFragmentProvider_ProvideSettingFragment.SettingFragmentSubcomponent {
            private final SettingFragmentModule settingFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private SettingViewModel createSettingViewModel() {
                return SettingFragmentModule_ProvideViewModelFactory
                        .provideSettingViewModel(settingFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<SettingViewModel> settingViewModelFactory() {
                return SettingFragmentModule_ProvideViewModelFactoryFactory
                        .provideSettingViewModelFactory(settingFragmentModule, createSettingViewModel());
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private SettingFragment injectSettingFragment(SettingFragment instance) {
                SettingFragment_MembersInjector.injectViewModelFactory(instance, settingViewModelFactory());
                return instance;
            }

            @Override
            public void inject(SettingFragment settingFragment) {
                injectSettingFragment(settingFragment);
            }

            private SettingFragmentSubcomponentImpl(SettingFragmentModule settingFragmentModule, SettingFragment settingFragment) {
                this.settingFragmentModule = settingFragmentModule;
            }
        }

        /**
         * Each create builds a new SettingFragmentModule after rejecting a null fragment.
         */
        private final class SettingFragmentSubcomponentFactory
                implements SettingFragmentProvider_ProvideSettingFragment.SettingFragmentSubcomponent.Factory {
            @Override
            public SettingFragmentProvider_ProvideSettingFragment.SettingFragmentSubcomponent create(SettingFragment settingFragment) {
                Preconditions.checkNotNull(settingFragment);
                return new SettingFragmentSubcomponentImpl(new SettingFragmentModule(), settingFragment);
            }
        }

        /**
         * Subcomponent for one GameListFragment. It keeps only its module.
         */
        private final class GameListFragmentSubcomponentImpl implements GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent {
            private final GameListFragmentModule gameListFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private GameListViewModel createGameListViewModel() {
                return GameListFragmentModule_ProvideViewModelFactory
                        .provideGameListViewModel(gameListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<GameListViewModel> gameListViewModelFactory() {
                return GameListFragmentModule_ProvideViewModelFactoryFactory
                        .provideGameListViewModelFactory(gameListFragmentModule, createGameListViewModel());
            }

            /**
             * Sets the view model factory on the fragment.
             */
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

        /**
         * Each create builds a new GameListFragmentModule after rejecting a null fragment.
         */
        private final class GameListFragmentSubcomponentFactory
                implements GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent.Factory {
            @Override
            public GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent create(GameListFragment gameListFragment) {
                Preconditions.checkNotNull(gameListFragment);
                return new GameListFragmentSubcomponentImpl(new GameListFragmentModule(), gameListFragment);
            }
        }

        /**
         * Subcomponent for one PlayedGameListFragment. Its module type is
         * PlayedGameFragmentModule, without List in the name.
         */
        private final class PlayedGameListFragmentSubcomponentImpl implements
                PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent {
            private final PlayedGameFragmentModule playedGameFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private PlayedGameViewModel createPlayedGameViewModel() {
                return PlayedGameFragmentModule_ProvideViewModelFactory
                        .providePlayedGameViewModel(playedGameFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<PlayedGameViewModel> playedGameViewModelFactory() {
                return PlayedGameFragmentModule_ProvideViewModelFactoryFactory
                        .providePlayedGameViewModelFactory(playedGameFragmentModule, createPlayedGameViewModel());
            }

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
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

        /**
         * Each create builds a new PlayedGameFragmentModule after rejecting a null fragment.
         */
        private final class PlayedGameListFragmentSubcomponentFactory implements
                PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent.Factory {
            @Override
            public PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent create(PlayedGameListFragment playedGameListFragment) {
                Preconditions.checkNotNull(playedGameListFragment);
                return new PlayedGameListFragmentSubcomponentImpl(new PlayedGameFragmentModule(), playedGameListFragment);
            }
        }

        /**
         * Subcomponent for one RechargeListFragment. Its provider type is named
         * ProvideRechargeFragment.
         */
        private final class RechargeListFragmentSubcomponentImpl implements RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent {
            private final RechargeListFragmentModule rechargeListFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private RechargeListViewModel createRechargeListViewModel() {
                return RechargeListFragmentModule_ProvideViewModelFactory
                        .provideRechargeListViewModel(rechargeListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<RechargeListViewModel> rechargeListViewModelFactory() {
                return RechargeListFragmentModule_ProvideViewModelFactoryFactory
                        .provideRechargeListViewModelFactory(rechargeListFragmentModule, createRechargeListViewModel());
            }

            /**
             * Returns the fragment unchanged; no member is set.
             */
            private RechargeListFragment injectRechargeListFragment(RechargeListFragment instance) {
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

        /**
         * Each create builds a new RechargeListFragmentModule after rejecting a null fragment.
         */
        private final class RechargeListFragmentSubcomponentFactory
                implements RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent.Factory {
            @Override
            public RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent create(RechargeListFragment rechargeListFragment) {
                Preconditions.checkNotNull(rechargeListFragment);
                return new RechargeListFragmentSubcomponentImpl(new RechargeListFragmentModule(), rechargeListFragment);
            }
        }

        /**
         * Subcomponent for one SearchFragment, distinct from the bravimex search subcomponent even
         * though both provider types end in ProvideSearchFragment.
         */
        private final class SearchFragmentSubcomponentImpl implements SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent {
            private final SearchFragmentModule searchFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
             */
            private SearchViewModel createSearchViewModel() {
                return SearchFragmentModule_ProvideViewModelFactory
                        .provideSearchViewModel(searchFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * Builds the view model, then wraps it in a factory.
             */
            private ViewModelProviderFactory<SearchViewModel> searchViewModelFactory() {
                return SearchFragmentModule_ProvideViewModelFactoryFactory
                        .provideSearchViewModelFactory(searchFragmentModule, createSearchViewModel());
            }

            /**
             * Returns the fragment unchanged; no member is set.
             */
            private SearchFragment injectSearchFragment(SearchFragment instance) {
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

        /**
         * Each create builds a new SearchFragmentModule after rejecting a null fragment.
         */
        private final class SearchFragmentSubcomponentFactory implements
                SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent.Factory {
            @Override
            public SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent create(SearchFragment searchFragment) {
                Preconditions.checkNotNull(searchFragment);
                return new SearchFragmentSubcomponentImpl(new SearchFragmentModule(), searchFragment);
            }
        }

    private final class NewGameListFragmentSubcomponentFactory implements NewGameListFragmentProvider_ContributeNewGameListFragment.NewGameListFragmentSubcomponent.Factory {
      @Override
      public NewGameListFragmentProvider_ContributeNewGameListFragment.NewGameListFragmentSubcomponent create(NewGameListFragment fragment) {
        // The fragment is passed to Preconditions.checkNotNull before any module is created for it.
        Preconditions.checkNotNull(fragment);
        return new NewGameListFragmentSubcomponentImpl(new NewGameListFragmentModule(), fragment);
      }

    }

    /**
     * The Ghost scope's NewGameListFragment subcomponent, separate from the FullScreen scope's
     * class of the same name.
     */
    private final class NewGameListFragmentSubcomponentImpl implements NewGameListFragmentProvider_ContributeNewGameListFragment.NewGameListFragmentSubcomponent {
      private final NewGameListFragmentModule newGameListFragmentModule;

      private NewGameListFragmentSubcomponentImpl(NewGameListFragmentModule newGameListFragmentModuleParam, NewGameListFragment newGameListFragment) {
        this.newGameListFragmentModule = newGameListFragmentModuleParam;
      }

      /**
       * Builds a view model from the application and the two cached services, qualified here
       * through DaggerAppComponent.this.
       */
      private NewGameListViewModel provideNewGameListViewModel() {
        return NewGameListFragmentModule_ProvideViewModelFactory.provideViewModel(newGameListFragmentModule, application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Builds the view model, then wraps it in a factory.
       */
      private ViewModelProviderFactory<NewGameListViewModel> newGameListViewModelViewModelProviderFactory(
          ) {
        return NewGameListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(newGameListFragmentModule, provideNewGameListViewModel());
      }

      /**
       * The fragment holds no injected member, so nothing is set on it. It returns that same instance and
       * does not create a fragment.
       */
      private NewGameListFragment injectNewGameListFragment(NewGameListFragment instance) {
        return instance;
      }

      @Override
      public void inject(NewGameListFragment fragment) {
        injectNewGameListFragment(fragment);
      }

    }

    /**
     * Each create builds a new ClassifyGameListFragmentModule. The provider type is spelled
     * Clasiify as it stands, and every reference must match that spelling.
     */
    private final class ClassifyGameListFragmentSubcomponentFactory implements ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment.ClassifyGameListFragmentSubcomponent.Factory {
      @Override
      public ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment.ClassifyGameListFragmentSubcomponent create(ClassifyGameListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ClassifyGameListFragmentSubcomponentImpl(new ClassifyGameListFragmentModule(), fragment);
      }

    }

    /**
     * Subcomponent for one ClassifyGameListFragment. It keeps only its module.
     */
    private final class ClassifyGameListFragmentSubcomponentImpl implements ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment.ClassifyGameListFragmentSubcomponent {
      private final ClassifyGameListFragmentModule classifyGameListFragmentModule;

      private ClassifyGameListFragmentSubcomponentImpl(ClassifyGameListFragmentModule classifyGameListFragmentModuleParam, ClassifyGameListFragment classifyGameListFragment) {
        this.classifyGameListFragmentModule = classifyGameListFragmentModuleParam;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private ClassifyGameListViewModel provideClassifyGameListViewModel() {
        return ClassifyGameListFragmentModule_ProvideViewModelFactory.provideClassifyGameListViewModel(classifyGameListFragmentModule, application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      private ViewModelProviderFactory<ClassifyGameListViewModel> classifyGameListViewModelViewModelProviderFactory(
          ) {
        return ClassifyGameListFragmentModule_ProvideViewModelFactoryFactory.provideClassifyGameListViewModelFactory(classifyGameListFragmentModule, provideClassifyGameListViewModel());
      }

      /**
       * Sets the view model factory on the fragment; each injection builds one new view model.
       */
      private ClassifyGameListFragment injectClassifyGameListFragment(
          ClassifyGameListFragment instance) {
        ClassifyGameListFragment_MembersInjector.injectViewModelFactory(instance, classifyGameListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(ClassifyGameListFragment fragment) {
        injectClassifyGameListFragment(fragment);
      }

    }

    /**
     * The Ghost scope's RankGameFragment factory; each create builds a new module.
     */
    private final class RankGameFragmentSubcomponentFactory implements RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory {
      @Override
      public RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent create(RankGameFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RankGameFragmentSubcomponentImpl(new RankGameFragmentModule(), fragment);
      }

    }

    /**
     * The Ghost scope's RankGameListFragment factory; each create builds a new module.
     */
    private final class RankGameListFragmentSubcomponentFactory implements RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory {
      @Override
      public RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent create(RankGameListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RankGameListFragmentSubcomponentImpl(new RankGameListFragmentModule(), fragment);
      }

    }

    /**
     * Subcomponent for one RankGameFragment in the Ghost scope. Its view model type is
     * RankGameViewModel from the gamedetail package.
     */
    private final class RankGameFragmentSubcomponentImpl implements RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent {
      private final RankGameFragmentModule rankGameFragmentModule;

      private RankGameFragmentSubcomponentImpl(RankGameFragmentModule rankGameFragmentModuleParam, RankGameFragment rankGameFragment) {
        this.rankGameFragmentModule = rankGameFragmentModuleParam;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private RankGameViewModel provideRankGameViewModel() {
        return RankGameFragmentModule_ProvideViewModelFactory.provideRankGameViewModel(rankGameFragmentModule, application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      private ViewModelProviderFactory<RankGameViewModel> rankGameViewModelViewModelProviderFactory(
          ) {
        return RankGameFragmentModule_ProvideViewModelFactoryFactory.provideRankGameViewModelFactory(rankGameFragmentModule, provideRankGameViewModel());
      }

      /**
       * Returns the fragment unchanged; no member is set.
       */
      private RankGameFragment injectRankGameFragment(RankGameFragment instance) {
        return instance;
      }

      @Override
      public void inject(RankGameFragment fragment) {
        injectRankGameFragment(fragment);
      }

    }

    /**
     * Subcomponent for one RankGameListFragment in the Ghost scope. It keeps only its module.
     */
    private final class RankGameListFragmentSubcomponentImpl implements RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent {
      private final RankGameListFragmentModule rankGameListFragmentModule;

      private RankGameListFragmentSubcomponentImpl(RankGameListFragmentModule rankGameListFragmentModuleParam, RankGameListFragment rankGameListFragment) {
        this.rankGameListFragmentModule = rankGameListFragmentModuleParam;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private RankGameListViewModel provideRankGameListViewModel() {
        return RankGameListFragmentModule_ProvideViewModelFactory.provideRankGameListViewModel(rankGameListFragmentModule, application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      private ViewModelProviderFactory<RankGameListViewModel> rankGameListViewModelViewModelProviderFactory(
          ) {
        return RankGameListFragmentModule_ProvideViewModelFactoryFactory.provideRankGameListViewModelFactory(rankGameListFragmentModule, provideRankGameListViewModel());
      }

      /**
       * Sets the view model factory on the fragment.
       */
      private RankGameListFragment injectRankGameListFragment(RankGameListFragment instance) {
        RankGameListFragment_MembersInjector.injectViewModelFactory(instance, rankGameListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(RankGameListFragment fragment) {
        injectRankGameListFragment(fragment);
      }

    }

    /**
     * The Ghost scope's GameDetailFragment factory; each create builds a new module.
     */
    private final class GameDetailFragmentSubcomponentFactory implements GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent.Factory {
      @Override
      public GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent create(GameDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GameDetailFragmentSubcomponentImpl(new GameDetailFragmentModule(), fragment);
      }

    }

    /**
     * The scope for one GameDetailFragment.
     */
    private final class GameDetailFragmentSubcomponentImpl implements GameDetailFragmentProvider_ProvideGameDetailFragment.GameDetailFragmentSubcomponent {
      private final GameDetailFragmentModule gameDetailFragmentModule;

      private GameDetailFragmentSubcomponentImpl(GameDetailFragmentModule gameDetailFragmentModuleParam, GameDetailFragment gameDetailFragment) {
        this.gameDetailFragmentModule = gameDetailFragmentModuleParam;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private GameDetailViewModel provideGameDetailViewModel() {
        return GameDetailFragmentModule_ProvideViewModelFactory.provideGameDetailViewModel(gameDetailFragmentModule, application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Builds the view model, then wraps it in a factory.
       */
      private ViewModelProviderFactory<GameDetailViewModel> gameDetailViewModelViewModelProviderFactory(
          ) {
        return GameDetailFragmentModule_ProvideViewModelFactoryFactory.provideGameDetailViewModelFactory(gameDetailFragmentModule, provideGameDetailViewModel());
      }

      private GameDetailFragment injectGameDetailFragment(GameDetailFragment instance) {
        // The fragment holds no injected member, so nothing is set on it.
        return instance;
      }

      @Override
      public void inject(GameDetailFragment fragment) {
        injectGameDetailFragment(fragment);
      }

    }

    /**
     * Each create builds a new LoginFragmentModule after rejecting a null fragment.
     */
    private final class LoginFragmentSubcomponentFactory implements LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent.Factory {
      @Override
      public LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentSubcomponentImpl(new LoginFragmentModule(), fragment);
      }

    }

    /**
     * Subcomponent for one LoginFragment. It keeps only its module.
     */
    private final class LoginFragmentSubcomponentImpl implements LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent {
      private final LoginFragmentModule loginFragmentModule;

      private LoginFragmentSubcomponentImpl(LoginFragmentModule loginFragmentModuleParam, LoginFragment loginFragment) {
        this.loginFragmentModule = loginFragmentModuleParam;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private LoginViewModel provideLoginViewModel() {
        return LoginFragmentModule_ProvideViewModelFactory.provideViewModel(loginFragmentModule, application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      private ViewModelProviderFactory<LoginViewModel> loginViewModelViewModelProviderFactory(
          ) {
        return LoginFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(loginFragmentModule, provideLoginViewModel());
      }

      /**
       * Sets the view model factory on the fragment; each injection builds one new view model.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectViewModelFactory(instance, loginViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

    }

    /**
     * The Ghost scope's RebatePlanListFragment factory; the MainActivity scope has its own class
     * of this name.
     */
    private final class RebatePlanListFragmentSubcomponentFactory implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory {
      @Override
      public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent create(RebatePlanListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RebatePlanListFragmentSubcomponentImpl(new RebatePlanListFragmentModule(), fragment);
      }

    }

    /**
     * Subcomponent for one RebatePlanListFragment in the Ghost scope. It keeps only its module.
     */
    private final class RebatePlanListFragmentSubcomponentImpl implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent {
      private final RebatePlanListFragmentModule rebatePlanListFragmentModule;

      private RebatePlanListFragmentSubcomponentImpl(RebatePlanListFragmentModule rebatePlanListFragmentModuleParam, RebatePlanListFragment rebatePlanListFragment) {
        this.rebatePlanListFragmentModule = rebatePlanListFragmentModuleParam;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private RebatePlanListViewModel provideRebatePlanListViewModel() {
        return RebatePlanListFragmentModule_ProvideViewModelFactory.provideViewModel(rebatePlanListFragmentModule, application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
      }

      private ViewModelProviderFactory<RebatePlanListViewModel> rebatePlanListViewModelViewModelProviderFactory(
          ) {
        return RebatePlanListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(rebatePlanListFragmentModule, provideRebatePlanListViewModel());
      }

      /**
       * Sets the view model factory on the fragment.
       */
      private RebatePlanListFragment injectRebatePlanListFragment(RebatePlanListFragment instance) {
        RebatePlanListFragment_MembersInjector.injectViewModelFactory(instance, rebatePlanListViewModelViewModelProviderFactory());
        return instance;
      }

      @Override
      public void inject(RebatePlanListFragment fragment) {
        injectRebatePlanListFragment(fragment);
      }

    }
  }

  /**
   * Outer-level factory for MainActivity scopes. It is the only activity factory that builds a
   * module for its subcomponent.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new MainActivityModule goes to each subcomponent, so two MainActivity injections share
      // no module state.
      return new MainActivitySubcomponentImpl(new MainActivityModule(), activity);
    }
  }

    /**
     * Scope for one MainActivity, with five fragment providers. Injecting the activity sets both a
     * dispatching injector and a view model factory.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
        /**
         * The five fragment providers below are assigned once in initialize and read by
         * getInjectorFactoriesMap.
         */
        private Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory> rebatePlanListFragmentSubcomponentFactoryProvider;
        private Provider<MainScoreFragmentProvider_ContributeMainScoreFragment.MainScoreFragmentSubcomponent.Factory> mainScoreFragmentSubcomponentFactoryProvider;
        private Provider<RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactoryProvider;
        private Provider<RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory> rankGameListFragmentSubcomponentFactoryProvider;
        private Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory> buyAccountListFragmentSubcomponentFactoryProvider;
        /**
         * Final, and set in the constructor before initialize; getMainActivityViewModel and
         * getViewModelProviderFactory both read it.
         */
        private final MainActivityModule mainActivityModule;

        /**
         * Builds a new injector over a new map on each call; injectMainActivity calls it once per
         * activity injection.
         */
        private DispatchingAndroidInjector<Object> getAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactoriesMap(), Collections.emptyMap());
        }

        /**
         * Each call builds a fresh activity view model from application, apiService.get() and
         * appExecutor.get().
         */
        private MainActivityViewModel getMainActivityViewModel() {
            return MainActivityModule_ProviderViewModelFactory.provideViewModel(mainActivityModule,
                    DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(),
                    DaggerAppComponent.this.appExecutor.get());
        }

        // Injector factories of the activities and of the fragments hosted by the main activity
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoriesMap() {
            // The capacity of 11 matches the entries below: the 6 activity factories of the outer
            // component plus the 5 fragment factories of this subcomponent. Adding or removing a
            // put should change this number to match.
            MapBuilder builder = MapBuilder.newMapBuilder(11);
            // Activity values are the outer component's fields, read through
            // DaggerAppComponent.this.
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider);
            builder.put(GhostActivity.class, DaggerAppComponent.this.ghostActivitySubcomponentFactoryProvider);
            builder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            builder.put(NotConfigLimitActivity.class, DaggerAppComponent.this.notConfigLimitActivitySubcomponentFactoryProvider);
            builder.put(SingleTaskActivity.class, DaggerAppComponent.this.singleTaskActivitySubcomponentFactoryProvider);
            builder.put(FullScreenActivity.class, DaggerAppComponent.this.fullScreenActivitySubcomponentFactoryProvider);
            // Fragment values are this scope's fields. RankGameFragment and RankGameListFragment
            // here map to classes nested in this scope, not to the Ghost scope's classes.
            builder.put(RebatePlanListFragment.class, rebatePlanListFragmentSubcomponentFactoryProvider);
            builder.put(MainScoreFragment.class, mainScoreFragmentSubcomponentFactoryProvider);
            builder.put(RankGameFragment.class, rankGameFragmentSubcomponentFactoryProvider);
            builder.put(RankGameListFragment.class, rankGameListFragmentSubcomponentFactoryProvider);
            builder.put(BuyAccountListFragment.class, buyAccountListFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * Builds the activity view model, then wraps it in a factory.
         */
        private ViewModelProviderFactory<MainActivityViewModel> getViewModelProviderFactory() {
            return MainActivityModule_ProviderViewModelFactoryFactory.provideViewModelFactory(mainActivityModule,
                    getMainActivityViewModel());
        }

        /**
         * Neither argument is read. Each provider returns a new instance of the factory class
         * nested in this scope.
         */
        private void initialize(MainActivityModule module, MainActivity activity) {
            rebatePlanListFragmentSubcomponentFactoryProvider = new Provider<RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory>() {
                @Override
                public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory get() {
                    return new RebatePlanListFragmentSubcomponentFactory();
                }
            };
            mainScoreFragmentSubcomponentFactoryProvider = new Provider<MainScoreFragmentProvider_ContributeMainScoreFragment.MainScoreFragmentSubcomponent.Factory>() {
                @Override
                public MainScoreFragmentProvider_ContributeMainScoreFragment.MainScoreFragmentSubcomponent.Factory get() {
                    return new MainScoreFragmentSubcomponentFactory();
                }
            };
            rankGameFragmentSubcomponentFactoryProvider = new Provider<RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory>() {
                @Override
                public RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory get() {
                    return new RankGameFragmentSubcomponentFactory();
                }
            };
            rankGameListFragmentSubcomponentFactoryProvider = new Provider<RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory>() {
                @Override
                public RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory get() {
                    return new RankGameListFragmentSubcomponentFactory();
                }
            };
            buyAccountListFragmentSubcomponentFactoryProvider = new Provider<BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory>() {
                @Override
                public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory get() {
                    return new BuyAccountListFragmentSubcomponentFactory();
                }
            };
        }

        /**
         * Sets the dispatching injector first and the view model factory second. Building the
         * second creates a view model, and on first use the network chain, on the injecting
         * thread.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            MainActivity_MembersInjector.injectDispatchingInjector(activity, getAndroidInjector());
            MainActivity_MembersInjector.injectViewModelFactory(activity, getViewModelProviderFactory());
            return activity;
        }

        /**
         * Each repeated call gives the activity a new injector and a new view model factory.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Stores the module before initialize runs, so the field is set before any injection reads
         * it.
         */
        private MainActivitySubcomponentImpl(MainActivityModule mainActivityModule, MainActivity activity) {
            this.mainActivityModule = mainActivityModule;
            initialize(mainActivityModule, activity);
        }

        /**
         * This scope's BuyAccountListFragment subcomponent. It keeps only its module.
         */
        private final class BuyAccountListFragmentSubcomponentImpl
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent {
            private final BuyAccountListFragmentModule buyAccountListFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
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

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private BuyAccountListFragment injectBuyAccountListFragment(BuyAccountListFragment fragment) {
                BuyAccountListFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(BuyAccountListFragment fragment) {
                injectBuyAccountListFragment(fragment);
            }

            private BuyAccountListFragmentSubcomponentImpl(BuyAccountListFragmentModule buyAccountListFragmentModule,
                    BuyAccountListFragment fragment) {
                this.buyAccountListFragmentModule = buyAccountListFragmentModule;
            }
        }

        /**
         * Each create builds a new BuyAccountListFragmentModule after rejecting a null fragment.
         */
        private final class BuyAccountListFragmentSubcomponentFactory
                implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent.Factory {
            @Override
            public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment.BuyAccountListFragmentSubcomponent create(BuyAccountListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), fragment);
            }
        }

        /**
         * This scope's RankGameListFragment subcomponent, separate from the Ghost scope's class.
         */
        private final class RankGameListFragmentSubcomponentImpl
                implements RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent {
            private final RankGameListFragmentModule rankGameListFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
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

            /**
             * Sets the view model factory on the fragment.
             */
            private RankGameListFragment injectRankGameListFragment(RankGameListFragment fragment) {
                RankGameListFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(RankGameListFragment fragment) {
                injectRankGameListFragment(fragment);
            }

            private RankGameListFragmentSubcomponentImpl(RankGameListFragmentModule rankGameListFragmentModule,
                    RankGameListFragment fragment) {
                this.rankGameListFragmentModule = rankGameListFragmentModule;
            }
        }

        /**
         * Each create builds a new RankGameListFragmentModule after rejecting a null fragment.
         */
        private final class RankGameListFragmentSubcomponentFactory
                implements RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent.Factory {
            @Override
            public RankGameListFragmentProvider_ContributeRankGameListFragment.RankGameListFragmentSubcomponent create(RankGameListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RankGameListFragmentSubcomponentImpl(new RankGameListFragmentModule(), fragment);
            }
        }

        /**
         * This scope's RankGameFragment subcomponent, separate from the Ghost scope's class.
         */
        private final class RankGameFragmentSubcomponentImpl
                implements RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent {
            private final RankGameFragmentModule rankGameFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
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

            /**
             * Returns the fragment unchanged; no member is set.
             */
            private RankGameFragment injectRankGameFragment(RankGameFragment fragment) {
                return fragment;
            }

            @Override
            public void inject(RankGameFragment fragment) {
                injectRankGameFragment(fragment);
            }

            private RankGameFragmentSubcomponentImpl(RankGameFragmentModule rankGameFragmentModule,
                    RankGameFragment fragment) {
                this.rankGameFragmentModule = rankGameFragmentModule;
            }
        }

        /**
         * Each create builds a new RankGameFragmentModule after rejecting a null fragment.
         */
        private final class RankGameFragmentSubcomponentFactory
                implements RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent.Factory {
            @Override
            public RankGameFragmentProvider_ProvideRankGameFragment.RankGameFragmentSubcomponent create(RankGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RankGameFragmentSubcomponentImpl(new RankGameFragmentModule(), fragment);
            }
        }

        /**
         * Subcomponent for one MainScoreFragment. No other scope shown binds this fragment.
         */
        private final class MainScoreFragmentSubcomponentImpl
                implements MainScoreFragmentProvider_ContributeMainScoreFragment.MainScoreFragmentSubcomponent {
            private final MainScoreFragmentModule mainScoreFragmentModule;

            /**
             * Each call builds a fresh view model from application, apiService.get() and
             * appExecutor.get().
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

            /**
             * Sets the view model factory on the fragment; each injection builds one new view
             * model.
             */
            private MainScoreFragment injectMainScoreFragment(MainScoreFragment fragment) {
                MainScoreFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelProviderFactory());
                return fragment;
            }

            @Override
            public void inject(MainScoreFragment fragment) {
                injectMainScoreFragment(fragment);
            }

            private MainScoreFragmentSubcomponentImpl(MainScoreFragmentModule mainScoreFragmentModule,
                    MainScoreFragment fragment) {
                this.mainScoreFragmentModule = mainScoreFragmentModule;
            }
        }

        /**
         * Each create builds a new MainScoreFragmentModule after rejecting a null fragment.
         */
        private final class MainScoreFragmentSubcomponentFactory
                implements MainScoreFragmentProvider_ContributeMainScoreFragment.MainScoreFragmentSubcomponent.Factory {
            @Override
            public MainScoreFragmentProvider_ContributeMainScoreFragment.MainScoreFragmentSubcomponent create(MainScoreFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MainScoreFragmentSubcomponentImpl(new MainScoreFragmentModule(), fragment);
            }
        }

    /**
     * This scope's RebatePlanListFragment factory, nested in the MainActivity subcomponent.
     */
    private final class RebatePlanListFragmentSubcomponentFactory
        implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent.Factory {
      @Override
      public RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent create(
          RebatePlanListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RebatePlanListFragmentSubcomponentImpl(
            new RebatePlanListFragmentModule(), fragment);
      }
    }

    /**
     * This scope's RebatePlanListFragment subcomponent. It keeps only its module.
     */
    private final class RebatePlanListFragmentSubcomponentImpl
        implements RebatePlanListFragmentProvider_ProvideRebatePlanListFragment.RebatePlanListFragmentSubcomponent {
      private final RebatePlanListFragmentModule rebatePlanListFragmentModule;

      private RebatePlanListFragmentSubcomponentImpl(
          RebatePlanListFragmentModule rebatePlanListFragmentModule,
          RebatePlanListFragment fragment) {
        this.rebatePlanListFragmentModule = rebatePlanListFragmentModule;
      }

      /**
       * Each call builds a fresh view model from application, apiService.get() and
       * appExecutor.get().
       */
      private RebatePlanListViewModel provideViewModel() {
        return RebatePlanListFragmentModule_ProvideViewModelFactory.provideViewModel(
            rebatePlanListFragmentModule,
            DaggerAppComponent.this.application,
            DaggerAppComponent.this.apiService.get(),
            DaggerAppComponent.this.appExecutor.get());
      }

      /**
       * Builds the view model, then wraps it in a factory.
       */
      private ViewModelProviderFactory<RebatePlanListViewModel> provideViewModelFactory() {
        return RebatePlanListFragmentModule_ProvideViewModelFactoryFactory
            .provideViewModelFactory(rebatePlanListFragmentModule, provideViewModel());
      }

      @Override
      public void inject(RebatePlanListFragment fragment) {
        injectRebatePlanListFragment(fragment);
      }

      /**
       * Sets the view model factory on the fragment.
       */
      private RebatePlanListFragment injectRebatePlanListFragment(RebatePlanListFragment instance) {
        RebatePlanListFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

  }

  /**
   * Collects the Application, then constructs the component with new DebuggableModule and
   * AppModule instances, so callers cannot supply their own modules.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application or setApplication is called; build checks it.
     */
    private Application application;

    /**
     * Each call returns a new, separate component. For example, calling build twice gives two
     * executors, two databases and two API services.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException if no Application was set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The constructor runs initialize, so the returned component has every provider assigned.
      return new DaggerAppComponent(new DebuggableModule(), new AppModule(), application);
    }

    /**
     * The AppComponent.Builder entry point. It routes through application, so the null check
     * applies here too.
     */
    @Override
    public AppComponent.Builder setApplication(Application application) {
      // Delegates, which keeps a single place where the field is checked and set.
      application(application);
      return this;
    }

    /**
     * Returns the concrete builder type so calls can be chained; a second call replaces the stored
     * Application.
     */
    public DaggerAppComponent.Builder application(Application application) {
      // A null Application fails here with NullPointerException and leaves the field unchanged.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }
}
