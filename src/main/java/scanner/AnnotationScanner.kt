/*
 * Answers getAnnotated from a fixed list of class names instead of reading the dex. Each name is
 * loaded through the caller's class loader without running its static initializers. Only classes
 * that carry the requested annotation are returned, in list order. Names the loader cannot find or
 * link are dropped without error, so the list may name screens a given build does not contain. The
 * list is the only source of classes, so a new screen is returned here only after its name is
 * added.
 */
package scanner

/**
 * Finds the classes that carry an annotation. The app's screens are listed here by name, one per
 * @Route (by route path; where two screens carry one path, the newer comes first), in place of a
 * scan of the dex files at run time. A listed class the build does not hold is skipped.
 */
object AnnotationScanner {

    /**
     * Each entry is a fully qualified class name; the trailing comment is the route path it serves
     * and is not read by the code. A misspelt name is treated like a missing class and dropped
     * silently, so a typo shows up only as a class absent from the result. Where two classes share
     * a path, as with intent_tag, both are kept and the earlier entry comes first in the result;
     * which one is used is left to the caller.
     */
    private val routeClasses = listOf(
            "com.gh.zqzs.view.me.setting.AboutFragment", // intent_about
            "com.gh.zqzs.view.trade.MainTradeFragment", // intent_account_trade
            "com.gh.zqzs.view.alpha.AlphaFragment", // intent_alpha
            "com.gh.zqzs.view.discover.article.ArticleFragment", // intent_article
            "com.gh.zqzs.view.discover.article.ArticleDetailFragment", // intent_article_detail
            "com.gh.zqzs.view.game.atlas.AtlasListFragment", // intent_atlas_detail
            "com.gh.zqzs.view.game.bankuai.BankuaiListFragment", // intent_bankuai
            "com.gh.zqzs.view.me.bindidcard.BindIdCardFragment", // intent_bind_id_card
            "com.gh.zqzs.view.game.evreVo.EvreVoListFragment", // intent_bravimex_wall
            "com.gh.zqzs.common.view.WebViewFragment", // intent_browser
            "com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment", // intent_bug_feedback
            "com.gh.zqzs.view.game.changeGame.center.ChangeGameCenterFragment", // intent_change_game_center
            "com.gh.zqzs.view.game.changeGame.v8exchange.V8ExchangeFragment", // intent_change_game_center_v8_exchange
            "com.gh.zqzs.view.game.changeGame.exchange.point.rule.ExchangeRuleFragment", // intent_change_game_point_exchange_rule
            "com.gh.zqzs.view.game.changeGame.record.ChangeGameRecordFragment", // intent_change_game_record
            "com.gh.zqzs.view.game.changeGame.record.detail.ChangeGameRecordDetailFragment", // intent_change_game_record_detail
            "com.gh.zqzs.view.game.changeGame.valueList.ChangeGameValueListFragment", // intent_change_game_value_list
            "com.gh.zqzs.view.me.signin.SignInFragment", // intent_check_up
            "com.gh.zqzs.view.game.classify.ClassifyGameListFragment", // intent_classify_game
            "com.gh.zqzs.view.game.gamedetail.comment.CommentDetailFragment", // intent_comment_detail
            "com.gh.zqzs.view.score.everydaymission.DailyMissionFragment", // intent_daily_mission
            "com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment", // intent_deadline_mission
            "com.gh.zqzs.view.me.personalcenter.deleteuser.DeleteUserContainerFragment", // intent_delete_user
            "com.gh.zqzs.view.discover.dorsania.DorsaniaFragment", // intent_dorsania
            "com.gh.zqzs.view.game.gamedetail.dorsania.DorsaniaDetailFragment", // intent_dorsania_detail
            "com.gh.zqzs.view.download.DownloadFragment", // intent_download
            "com.gh.zqzs.view.game.changeGame.exchange.dorsania.ExchangeChangeGameDorsaniaFragment", // intent_exchange_change_game_dorsania
            "com.gh.zqzs.view.game.changeGame.exchange.point.ExchangeChangeGamePointFragment", // intent_exchange_change_game_point
            "com.gh.zqzs.view.me.personcenter.FansListFragment", // intent_fans
            "com.gh.zqzs.view.password.FindPasswordContainerFragment", // intent_find_password
            "com.gh.zqzs.common.view.FullScreenBrowserFragment", // intent_full_screen_browser
            "com.gh.zqzs.common.view.FullScreenWebViewFragment", // intent_full_screen_webview
            "com.gh.zqzs.view.game.classify.selected.SelectedClassifyGameListFragment", // intent_game_classify
            "com.gh.zqzs.view.game.gamedetail.comment.CommentListFragment", // intent_game_comment_list
            "com.gh.zqzs.view.game.gamedetail.GameDetailFragment", // intent_game_detail
            "com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment", // intent_game_gift
            "com.gh.zqzs.view.game.gamedetail.comment.MyCommentListFragment", // intent_game_my_comment_list
            "com.gh.zqzs.view.game.rebate.RebateActivitesListFragment", // intent_game_rebate_activites
            "com.gh.zqzs.view.game.rebate.detail.RebateDetailFragment", // intent_game_rebate_detail
            "com.gh.zqzs.view.rebate.recharge_history.RebateRechargeHistoryFragment", // intent_game_rebate_recharge_history
            "com.gh.zqzs.view.game.vellevan.SpecificGameVellevanTableFragment", // intent_game_server_time
            "com.gh.zqzs.view.game.gamedetail.voucher.GameVoucherListFragment", // intent_game_voucher
            "com.gh.zqzs.view.game.gamedetail.voucher.GameVoucherDetailFragment", // intent_game_voucher_detail
            "com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListFragment", // intent_history_version
            "com.gh.zqzs.view.game.rank.RankGameFragment", // intent_leader_board
            "com.gh.zqzs.view.me.feedback.MainFeedBackFragment", // intent_main_feed_back
            "com.gh.zqzs.view.me.message.MessageFragment", // intent_message
            "com.gh.zqzs.view.login.LoginContainerFragment", // intent_login
            "com.gh.zqzs.view.login.fast.LoginAuthFragment", // intent_login_auth
            "com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstFragment", // intent_modify_password_first
            "com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondFragment", // intent_modify_password_second
            "com.gh.zqzs.view.game.gamedetail.dorsania.MyDorsaniaListFragment", // intent_my_dorsania
            "com.gh.zqzs.view.trade.mytrade.MyTradeFragment", // intent_my_trade
            "com.gh.zqzs.view.me.voucher.MyVoucherFragment", // intent_my_voucher
            "com.gh.zqzs.common.view.NeedLoginWebViewFragment", // intent_need_login_browser
            "com.gh.zqzs.view.me.setting.diagnosis.NetworkDiagnosisFragment", // intent_network_diagnosis
            "com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment", // intent_new_classify
            "com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment", // intent_order_detail
            "com.gh.zqzs.view.me.personalcenter.PersonalCenterFragment", // intent_personal_center
            "com.gh.zqzs.view.me.personcenter.SocialPageFragment", // intent_personal_homepage
            "com.gh.zqzs.view.game.mygame.MyGameFragment", // intent_played_game
            "com.gh.zqzs.view.rebate.RebateApplyFragment", // intent_rebate
            "com.gh.zqzs.view.rebate.apply_detail.RebateApplyDetailFragment", // intent_rebate_apply_detail
            "com.gh.zqzs.view.rebate.RebatePlanListFragment", // intent_rebate_plan
            "com.gh.zqzs.view.me.recharge.RechargeListFragment", // intent_recharge_history
            "com.gh.zqzs.view.discover.recover.record.RecoverRecordFragment", // intent_recover_record
            "com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyFragment", // intent_reply
            "com.gh.zqzs.view.game.gamedetail.comment.score.ScoreFragment", // intent_score
            "com.gh.zqzs.view.score.TalvoTroFragment", // intent_score_mission
            "com.gh.zqzs.view.search.SearchFragment", // intent_search
            "com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment", // intent_search_game_for_bravimex
            "com.gh.zqzs.view.game.gamedetail.voucher.SearchUsableGameFragment", // intent_search_usable_game
            "com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaFragment", // intent_select_mini_account
            "com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment", // intent_selected_classify
            "com.gh.zqzs.view.game.vellevan.VelleVanFragment", // intent_servers
            "com.gh.zqzs.view.game.newgame.NewGameListFragment", // intent_servers_test
            "com.gh.zqzs.view.me.setting.SettingFragment", // intent_setting
            "com.gh.zqzs.view.me.share.ShareFragment", // intent_share
            "com.gh.zqzs.view.game.classify.tag.TagGameListFragment", // intent_tag
            "com.gh.zqzs.view.game.classify.TagGameListFragment", // intent_tag
            "com.gh.zqzs.view.game.topic.TopicContainerFragment", // intent_topic_container
            "com.gh.zqzs.view.game.topic.GameListFragment", // intent_topic_game
            "com.gh.zqzs.view.game.topic.GameFragment", // intent_topic_tab_game
            "com.gh.zqzs.view.voucher.VoucherCenterFragment", // intent_voucher_center
            "com.gh.zqzs.view.me.voucher.VoucherDetailFragment", // intent_voucher_detail
            "com.gh.zqzs.view.me.voucher.use.VoucherUseDetailFragment", // intent_voucher_use_detail
            "com.gh.zqzs.view.welfare.WelfareWebFragment", // intent_welfare_center
    )

    /**
     * JvmStatic lets Java callers call AnnotationScanner.getAnnotated directly. If the loader sees
     * none of these classes, the result is empty rather than an error. isAnnotationPresent sees
     * only annotations retained at run time, so an annotation with shorter retention matches
     * nothing.
     */
    @JvmStatic
    fun getAnnotated(annotation: Class<out Annotation>, loader: ClassLoader): Iterable<Class<*>> {
        // mapNotNull keeps the list order and drops each null, whether the class is missing,
        // cannot be linked or is not annotated. A new list is built on every call. Example: if a
        // build lacks AlphaFragment and every other listed class carries the annotation, the
        // result holds every class but that one, in the same order.
        return routeClasses.mapNotNull { name ->
            try {
                // With initialize set to false the class is loaded without being initialized, so
                // scanning runs no screen code. takeIf returns null for a class without the
                // annotation.
                Class.forName(name, false, loader).takeIf { it.isAnnotationPresent(annotation) }
            } catch (e: ClassNotFoundException) {
                // The loader has no class of that name, as for a screen left out of this build.
                null
            } catch (e: LinkageError) {
                // The class exists but cannot be linked, for example because a class it refers to
                // is absent (NoClassDefFoundError is a LinkageError). That screen is skipped
                // rather than stopping the scan.
                null
            }
        }
    }
}
