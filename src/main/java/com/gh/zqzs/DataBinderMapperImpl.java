/*
 * Turns the root view of an inflated layout into its generated binding object for the Android data
 * binding library. A static SparseIntArray is filled once, when the class loads, and maps each
 * R.layout resource id to a dense local id from 1 to 156. getDataBinder looks that local id up and
 * requires a non-null root tag. It then splits the id into blocks of fifty and hands it to one of
 * three private methods, whose switch compares the tag with a fixed "layout/<name>_0" string
 * before calling the binding's constructor. An unregistered resource id yields null, a missing tag
 * a RuntimeException and a wrong tag an IllegalArgumentException, while the View[] overload
 * handles piece_loading_view alone.
 */
package com.gh.zqzs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.AppendTextItemBinding;
import app.binding.ArticleDetailBinding;
import app.binding.ArticleTitleBinding;
import app.binding.BannerArticleBinding;
import app.binding.ChangeGamePointBinding;
import app.binding.ChangeGamePointBinding2;
import app.binding.CommentHeadBinding;
import app.binding.CommentInputBinding;
import app.binding.CommentItemBinding;
import app.binding.CommentItemBinding2;
import app.binding.CommentItemBinding3;
import app.binding.CommentUserBinding;
import app.binding.CommentsContainerBinding;
import app.binding.DiagnosisBinding;
import app.binding.DialogButtonsBinding;
import app.binding.DividerItemBinding;
import app.binding.DownloadItemBinding2;
import app.binding.EmptyPermissionBinding;
import app.binding.FoldablePieceSearchBinding;
import app.binding.FollowButtonBinding;
import app.binding.FragmentCommentBinding;
import app.binding.FragmentFilterListBinding;
import app.binding.FragmentOrderDetailBinding;
import app.binding.FragmentRankBinding;
import app.binding.FragmentVoucherCenterBinding;
import app.binding.GameCardBinding2;
import app.binding.GameCardTagsBinding;
import app.binding.GameDescriptionBinding;
import app.binding.GameDescriptionBinding2;
import app.binding.GameDescriptionItemBinding;
import app.binding.GameDetailBinding2;
import app.binding.GameDetailBinding3;
import app.binding.GameDetailItemBinding;
import app.binding.GameDetailTitleBinding;
import app.binding.GameDownloadItemBinding;
import app.binding.GameFilterBinding;
import app.binding.GameGroupBinding;
import app.binding.GameIconBinding3;
import app.binding.GameIconInfoBinding;
import app.binding.GameIconItemBinding2;
import app.binding.GameIndexItemBinding;
import app.binding.GameInfoBinding;
import app.binding.GameItemBinding;
import app.binding.GameItemBinding2;
import app.binding.GameItemBinding3;
import app.binding.GameItemBinding4;
import app.binding.GameItemBinding6;
import app.binding.GameVellevanListBinding;
import app.binding.GameDorsaniaItemBinding;
import app.binding.GameListBinding;
import app.binding.GameListFragmentBinding;
import app.binding.GameListItemBinding;
import app.binding.GameListMoreBinding;
import app.binding.GameNameBinding;
import app.binding.GameRankBinding;
import app.binding.GameRankItemBinding;
import app.binding.GameRecordBinding;
import app.binding.GameSmallBinding;
import app.binding.GameSummaryBinding;
import app.binding.GameSummaryBinding2;
import app.binding.GameVideoItemBinding;
import app.binding.GameWelfareBinding;
import app.binding.GameWelfareItemBinding;
import app.binding.GiftCalendarBinding;
import app.binding.GoodsDetailBinding;
import app.binding.HomeFragmentBinding;
import app.binding.InviteRewardBinding;
import app.binding.ItemBannerHeaderBinding;
import app.binding.ItemCommentBinding;
import app.binding.ItemDateBinding;
import app.binding.ItemDownloadBinding;
import app.binding.ItemGameDetailBinding2;
import app.binding.ItemGameDetailBinding3;
import app.binding.ItemGameDownloadBinding;
import app.binding.ItemGameInfoBinding;
import app.binding.ItemGameNameBinding;
import app.binding.ItemGameReservedBinding;
import app.binding.ItemGameTagBinding;
import app.binding.ItemGameWelfareBinding;
import app.binding.ItemDorsaniaBinding;
import app.binding.ItemNameBinding;
import app.binding.ItemTextBinding;
import app.binding.ItemVoucherBinding;
import app.binding.DorsaniaDetailBinding;
import app.binding.DorsaniaItemBinding;
import app.binding.DorsaniaPieceBinding;
import app.binding.ListErrorBindingImpl;
import app.binding.ListPageBinding;
import app.binding.LoadingAnimationBinding;
import app.binding.LoadingFooterBinding;
import app.binding.LoginBinding;
import app.binding.LoginFragmentBinding;
import app.binding.LoginFragmentBinding2;
import app.binding.LoginHistoryBinding;
import app.binding.LoginSwitchBinding;
import app.binding.MaskCardBinding;
import app.binding.MeIntegralBinding;
import app.binding.GameDetailTabBinding;
import app.binding.JalsaZaItemBinding;
import app.binding.NameDeleteBinding;
import app.binding.OrderPriceBinding;
import app.binding.PasswordInputBinding;
import app.binding.PasswordLoginBinding;
import app.binding.PaymentItemBinding;
import app.binding.PaymentStatusBinding;
import app.binding.PermissionDialogBinding;
import app.binding.PhoneCodeInputBinding;
import app.binding.PieceGameDetailBinding;
import app.binding.PieceGameIconBinding;
import app.binding.PieceGameIncomeBinding;
import app.binding.PieceGameItemBinding;
import app.binding.PriceTagBinding;
import app.binding.RebateApplyDetailBinding;
import app.binding.RebateListBinding;
import app.binding.ReplyItemBinding;
import app.binding.ResetPasswordBinding;
import app.binding.SearchTitleBinding;
import app.binding.ShapeImageBinding;
import app.binding.ShelfItemBinding;
import app.binding.SimpleItemBinding;
import app.binding.SortTypeBinding;
import app.binding.SubAccountListBinding;
import app.binding.SwipeListBinding;
import app.binding.SwipeListBinding2;
import app.binding.TabPagerAltBinding;
import app.binding.TabPagerBinding;
import app.binding.TabPagerBinding2;
import app.binding.TabViewPagerBinding;
import app.binding.TextItemBinding;
import app.binding.TextOnlyItemBinding;
import app.binding.ToolbarFragmentBinding;
import app.binding.TypeTagsBinding;
import app.binding.UserProfileBinding;
import app.binding.UserProfileBinding2;
import app.binding.VerifyLoginBinding;
import app.binding.VoiceVerifyBinding;
import app.binding.VoucherBinding;
import app.binding.VoucherInfoBinding;
import app.binding.VoucherItemBinding;
import app.binding.VoucherItemBinding2;
import app.binding.VoucherItemBinding3;
import app.binding.VoucherItemBinding5;
import app.binding.VoucherItemBinding7;
import app.binding.VoucherItemBinding8;
import app.binding.VoucherItemBinding9;
import app.binding.VoucherRecordBinding;
import com.gh.zqzs.databinding.FragmentMainScoreBindingImpl;
import com.gh.zqzs.databinding.ItemActivityInfoBindingImpl;
import com.gh.zqzs.databinding.ItemDailyMissionBindingImpl;
import com.gh.zqzs.databinding.ItemDeadlineMissionBindingImpl;
import com.gh.zqzs.databinding.ItemDividerBindingImpl;
import com.gh.zqzs.databinding.ItemRebatePlanBindingImpl;
import com.gh.zqzs.databinding.FragmentReportBindingImpl;
import com.gh.zqzs.databinding.ItemScoreBindingImpl;
import com.gh.zqzs.databinding.ItemMainScoreBindingImpl;
import com.gh.zqzs.databinding.ItemGameHistoryVersionBindingImpl;

/**
 * Maps layout resource ids to binding objects for the layouts of this module. Each layout gets a
 * dense local id from 1 to 156. That id picks a handler group, and within the group a case checks
 * the root view's tag before building the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
     * getDataBinder can read 0 as "not one of these layouts". Each value must stay unique, must be
     * put in the static block and must have one case in the group method that (id - 1) / 50
     * selects. For ACTIVITYTOOLBAR, (1 - 1) / 50 = 0, which picks bindLayoutsOneToFifty.
     */
    private static final int LAYOUT_ACTIVITYTOOLBAR = 1;
    private static final int LAYOUT_COMMENTHEADITEM = 2;
    private static final int LAYOUT_DIALOGPERMISSIONLIST = 3;
    private static final int LAYOUT_DIALOGSHOWSORTTYPE = 4;
    private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 5;
    private static final int LAYOUT_FRAGMENTCATEGORYGAME = 6;
    private static final int LAYOUT_FRAGMENTCHANGEGAMECENTER = 7;
    /**
     * The wording of this constant differs from the layout it is paired with in the static block
     * (fragment_change_game_exchange_dorsania). Only the number matters. These are compile-time
     * constants, so their names never reach run time, and lookup goes purely through the R.layout
     * key and the case label.
     */
    private static final int LAYOUT_FRAGMENTCHANGEGAMEEXCHANGELIBAO = 8;
    private static final int LAYOUT_FRAGMENTCHANGEGAMERECORDDETAIL = 9;
    private static final int LAYOUT_FRAGMENTCHANGEGAMEV8EXCHANGE = 10;
    private static final int LAYOUT_FRAGMENTCOMMENTLIST = 11;
    private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPFOUR = 12;
    private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPONE = 13;
    private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPTHREE = 14;
    private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPTWO = 15;
    private static final int LAYOUT_FRAGMENTGAMETAB = 16;
    private static final int LAYOUT_FRAGMENTGAMEVOUCHERDETAIL = 17;
    private static final int LAYOUT_FRAGMENTGOODSDETAIL = 18;
    private static final int LAYOUT_FRAGMENTHOMEPAGE = 19;
    private static final int LAYOUT_FRAGMENTINSTALLMANAGER = 20;
    /**
     * Local ids 21 and 22 are paired with fragment_dorsania and fragment_dorsania_center, whatever
     * the constant names say. Renaming a constant changes nothing at run time, but changing its
     * number must be matched in the put, the case label and, when a block boundary is crossed, the
     * method that holds the case.
     */
    private static final int LAYOUT_FRAGMENTLIBAO = 21;
    private static final int LAYOUT_FRAGMENTLIBAOCENTER = 22;
    private static final int LAYOUT_FRAGMENTLOGINCODE = 23;
    private static final int LAYOUT_FRAGMENTLOGINCODECONFIRM = 24;
    private static final int LAYOUT_FRAGMENTLOGINHISTORY = 25;
    private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 26;
    private static final int LAYOUT_FRAGMENTMESSAGE = 27;
    private static final int LAYOUT_FRAGMENTMODIFYPASSWORDFIRST = 28;
    private static final int LAYOUT_FRAGMENTMODIFYPASSWORDSECOND = 29;
    private static final int LAYOUT_FRAGMENTMYCOMMENTLIST = 30;
    private static final int LAYOUT_FRAGMENTMYVOUCHER = 31;
    private static final int LAYOUT_FRAGMENTNETWORKDIAGNOSIS = 32;
    private static final int LAYOUT_FRAGMENTNEWGAME = 33;
    private static final int LAYOUT_FRAGMENTORDERDETAIL = 34;
    private static final int LAYOUT_FRAGMENTPERSONALHOMEPAGE = 35;
    private static final int LAYOUT_FRAGMENTRANK = 36;
    private static final int LAYOUT_FRAGMENTREBATEAPPLYDETAIL = 37;
    private static final int LAYOUT_FRAGMENTREBATELIST = 38;
    private static final int LAYOUT_FRAGMENTSHARE = 39;
    /**
     * Id 40 goes with fragment_specific_game_vellevan, and the tag literal in its case uses that
     * layout name, not the constant's wording.
     */
    private static final int LAYOUT_FRAGMENTSPECIFICGAMEKAIFU = 40;
    private static final int LAYOUT_FRAGMENTTAGGAME = 41;
    private static final int LAYOUT_FRAGMENTUNUSEDVOUCHER = 42;
    private static final int LAYOUT_FRAGMENTVOUCHERCENTER = 43;
    private static final int LAYOUT_FRAGMENTVOUCHERDETAIL = 44;
    private static final int LAYOUT_ITEMACCOUNTRECOVERTIPSGAME = 45;
    private static final int LAYOUT_ITEMACCOUNTRECYCLERECORD = 46;
    private static final int LAYOUT_ITEMACCOUNTSCREENSHOT = 47;
    private static final int LAYOUT_ITEMACTIVITYAWARDRECORD = 48;
    /**
     * Id 49 is paired with item_bravimex_wall_for_home_page. It is still in the first block, since
     * (49 - 1) / 50 = 0.
     */
    private static final int LAYOUT_ITEMAMWAYWALLFORHOMEPAGE = 49;
    /**
     * Id 50 is the last id of the first block: (50 - 1) / 50 = 0. Subtracting 1 before dividing
     * keeps each multiple of fifty in the block that ends with it, not the next one.
     */
    private static final int LAYOUT_ITEMARTICLE = 50;
    /**
     * Id 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
     * bindLayoutsFiftyOneToHundred.
     */
    private static final int LAYOUT_ITEMARTICLEFORGAMEDETAIL = 51;
    private static final int LAYOUT_ITEMARTICLEIMAGEANDTEXT = 52;
    private static final int LAYOUT_ITEMATLAS = 53;
    private static final int LAYOUT_ITEMBANKUAIBIGIMAGEGAME = 54;
    private static final int LAYOUT_ITEMBANKUAIGAME = 55;
    private static final int LAYOUT_ITEMBANKUAIGAMEWITHVIDEO = 56;
    private static final int LAYOUT_ITEMBANKUAIRANKING = 57;
    private static final int LAYOUT_ITEMBANKUAITOPIC = 58;
    private static final int LAYOUT_ITEMBANNER = 59;
    private static final int LAYOUT_ITEMBANNERATLAS = 60;
    private static final int LAYOUT_ITEMBIGIMAGEANDGAME = 61;
    private static final int LAYOUT_ITEMBIGPICTURETOPIC = 62;
    private static final int LAYOUT_ITEMBUYACCOUNT = 63;
    private static final int LAYOUT_ITEMCHANGEGAMECENTERWELFARE = 64;
    private static final int LAYOUT_ITEMCHANGEGAMEINCOME = 65;
    private static final int LAYOUT_ITEMCHANGEGAMEOUTLAY = 66;
    private static final int LAYOUT_ITEMCHANGEGAMERECORD = 67;
    private static final int LAYOUT_ITEMCHANGEGAMEV8EXCHANGE = 68;
    private static final int LAYOUT_ITEMCLASSIFY = 69;
    private static final int LAYOUT_ITEMCOLUMNFUNCTIONTAG = 70;
    private static final int LAYOUT_ITEMCOMMENT = 71;
    private static final int LAYOUT_ITEMCOMMENTDETAIL = 72;
    private static final int LAYOUT_ITEMCOMMENTDETAILHEADER = 73;
    private static final int LAYOUT_ITEMCOMMONGAME = 74;
    private static final int LAYOUT_ITEMCUSTOMTIMEAXIS = 75;
    private static final int LAYOUT_ITEMDATE = 76;
    private static final int LAYOUT_ITEMDIVIDER = 77;
    private static final int LAYOUT_ITEMDOWNLOAD = 78;
    private static final int LAYOUT_ITEMEXCHANGECHANGEGAMEPOINT = 79;
    private static final int LAYOUT_ITEMFANS = 80;
    private static final int LAYOUT_ITEMFOOTER = 81;
    /**
     * Ids 82, 85 and 88 are paired with item_for_bravimex_wall, item_game_for_bravimex and
     * item_game_dorsania. The case labels use these constants, and the tag literals use the layout
     * names.
     */
    private static final int LAYOUT_ITEMFORAMWAYWALL = 82;
    private static final int LAYOUT_ITEMGAME = 83;
    private static final int LAYOUT_ITEMGAMEDETAILCOMMENTSCONTENT = 84;
    private static final int LAYOUT_ITEMGAMEFORAMWAY = 85;
    private static final int LAYOUT_ITEMGAMEFORSEARCH = 86;
    private static final int LAYOUT_ITEMGAMEFORSOCIAL = 87;
    private static final int LAYOUT_ITEMGAMELIBAO = 88;
    private static final int LAYOUT_ITEMGAMELIST = 89;
    private static final int LAYOUT_ITEMGAMEMINI = 90;
    private static final int LAYOUT_ITEMGAMENAME = 91;
    private static final int LAYOUT_ITEMGAMESEARCHRESULT = 92;
    private static final int LAYOUT_ITEMGAMESIMPLE = 93;
    private static final int LAYOUT_ITEMGAMESMALL = 94;
    private static final int LAYOUT_ITEMGAMEVOUCHER = 95;
    private static final int LAYOUT_ITEMGAMEVOUCHERREPEATUSE = 96;
    private static final int LAYOUT_ITEMGRIDGAME = 97;
    private static final int LAYOUT_ITEMHORIZONTALGAMEICON = 98;
    private static final int LAYOUT_ITEMICONWALLFORTOPICDETAIL = 99;
    /**
     * Id 100 closes the second block: (100 - 1) / 50 = 1.
     */
    private static final int LAYOUT_ITEMINSTALL = 100;
    /**
     * Id 101 gives (101 - 1) / 50 = 2, the first id routed to bindLayoutsAboveHundred. It is
     * paired with item_vellevan, and 102 with item_dorsania.
     */
    private static final int LAYOUT_ITEMKAIFU = 101;
    private static final int LAYOUT_ITEMLIBAO = 102;
    private static final int LAYOUT_ITEMMESSAGE = 103;
    private static final int LAYOUT_ITEMMINIACCOUNTINFORECYCLE = 104;
    private static final int LAYOUT_ITEMMINIACCOUNTINFOSELL = 105;
    private static final int LAYOUT_ITEMMYLIBAO = 106;
    private static final int LAYOUT_ITEMMYTRADEBUYIN = 107;
    private static final int LAYOUT_ITEMMYTRADESELLCOUNT = 108;
    private static final int LAYOUT_ITEMMYVOUCHERREPEATUSE = 109;
    private static final int LAYOUT_ITEMNEWGAME = 110;
    private static final int LAYOUT_ITEMNOGAME = 111;
    private static final int LAYOUT_ITEMNOTIFICATION = 112;
    private static final int LAYOUT_ITEMPERMISSIONINFO = 113;
    private static final int LAYOUT_ITEMPERSONALHOMEPAGECOMMENT = 114;
    private static final int LAYOUT_ITEMRANKGAME = 115;
    private static final int LAYOUT_ITEMRANKING = 116;
    private static final int LAYOUT_ITEMRANKINGGAME = 117;
    private static final int LAYOUT_ITEMRECHARGE = 118;
    private static final int LAYOUT_ITEMRECOMMENDFORRV = 119;
    private static final int LAYOUT_ITEMSEARCHGAMELITEORHISTORY = 120;
    private static final int LAYOUT_ITEMSEARCHHOTGAME = 121;
    private static final int LAYOUT_ITEMSELECTEDCLASSIFYIMAGE = 122;
    private static final int LAYOUT_ITEMSELECTEDTAG = 123;
    private static final int LAYOUT_ITEMSPECIFICGAMEKAIFUINFO = 124;
    private static final int LAYOUT_ITEMTAGNAME = 125;
    private static final int LAYOUT_ITEMTAGTITLE = 126;
    private static final int LAYOUT_ITEMTIMEAXISGAME = 127;
    private static final int LAYOUT_ITEMTIMELIBAO = 128;
    private static final int LAYOUT_ITEMTOPIMAGE = 129;
    private static final int LAYOUT_ITEMTOPIMAGEFORVERTICALTOPIC = 130;
    private static final int LAYOUT_ITEMTOPIC = 131;
    private static final int LAYOUT_ITEMTOPICNEW = 132;
    private static final int LAYOUT_ITEMVOUCERFORVOUCHERCENTER = 133;
    private static final int LAYOUT_ITEMVOUCHER = 134;
    private static final int LAYOUT_ITEMVOUCHERCENTER = 135;
    private static final int LAYOUT_ITEMVOUCHERFORDIALOG = 136;
    private static final int LAYOUT_ITEMVOUCHERUSEDETAILHEADER = 137;
    /**
     * Ids 138 to 147 cover the login_history_expand_item layout and the piece_ layouts. Id 143
     * (piece_loading_view) is the only id the View[] overload of getDataBinder handles.
     */
    private static final int LAYOUT_LOGINHISTORYEXPANDITEM = 138;
    private static final int LAYOUT_PIECEDIVIDER = 139;
    private static final int LAYOUT_PIECEGAMEICON = 140;
    private static final int LAYOUT_PIECELIST = 141;
    private static final int LAYOUT_PIECELISTERROR = 142;
    private static final int LAYOUT_PIECELOADINGVIEW = 143;
    private static final int LAYOUT_PIECELOGINHISTORYACCOUNTCONTENT = 144;
    private static final int LAYOUT_PIECEMYMINIACCOUNTHEADLINE = 145;
    private static final int LAYOUT_PIECESEARCHGAME = 146;
    private static final int LAYOUT_PIECESWITCHLOGIN = 147;
    /**
     * Ids 148 to 156 come after the piece_ entries instead of following the alphabetical run
     * above. Their cases build classes imported from com.gh.zqzs.databinding rather than
     * app.binding.
     */
    private static final int LAYOUT_FRAGMENTMAINSCORE = 148;
    private static final int LAYOUT_ITEMMAINSCORE = 149;
    /**
     * Id 150 gives (150 - 1) / 50 = 2, the last id of the third block.
     */
    private static final int LAYOUT_ITEMACTIVITYINFO = 150;
    /**
     * Id 151 gives (151 - 1) / 50 = 3. getDataBinder sends block 3 to the same method as block 2,
     * so no fourth group method exists.
     */
    private static final int LAYOUT_ITEMDAILYMISSION = 151;
    private static final int LAYOUT_ITEMDEADLINEMISSION = 152;
    private static final int LAYOUT_ITEMREBATEPLAN = 153;
    private static final int LAYOUT_FRAGMENTREPORT = 154;
    private static final int LAYOUT_ITEMSCORE = 155;
    /**
     * Id 156 is the highest local id: (156 - 1) / 50 = 3, still inside the case 3 label of
     * getDataBinder.
     */
    private static final int LAYOUT_ITEMGAMEHISTORYVERSION = 156;
    /**
     * TOTAL_LAYOUTS is read only as the initial capacity of layoutIds, and it equals both the
     * highest local id and the number of puts. Capacity is only a sizing hint, so adding a layout
     * without raising it still works, because the array grows as needed.
     */
    private static final int TOTAL_LAYOUTS = 156;

    /**
     * Key is the R.layout resource id, value the local id. It is filled only by the static block
     * and read by both getDataBinder overloads. No code in this class changes or removes entries
     * afterwards.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(TOTAL_LAYOUTS);

    static {
        // Keys come from com.beieryouxi.zqyxh.R, not from this class's package. If two puts ever
        // used the same key, the later one would replace the earlier value, as SparseIntArray.put
        // does, and the first layout would lose its mapping.
        layoutIds.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
        layoutIds.put(R.layout.comment_head_item, LAYOUT_COMMENTHEADITEM);
        layoutIds.put(R.layout.dialog_permission_list, LAYOUT_DIALOGPERMISSIONLIST);
        layoutIds.put(R.layout.dialog_show_sort_type, LAYOUT_DIALOGSHOWSORTTYPE);
        layoutIds.put(R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
        layoutIds.put(R.layout.fragment_category_game, LAYOUT_FRAGMENTCATEGORYGAME);
        layoutIds.put(R.layout.fragment_change_game_center, LAYOUT_FRAGMENTCHANGEGAMECENTER);
        // Local id 8 goes with fragment_change_game_exchange_dorsania. The case for 8 compares
        // against the tag layout/fragment_change_game_exchange_dorsania_0, so this layout name and
        // that literal have to agree, while the constant's name does not.
        layoutIds.put(R.layout.fragment_change_game_exchange_dorsania, LAYOUT_FRAGMENTCHANGEGAMEEXCHANGELIBAO);
        layoutIds.put(R.layout.fragment_change_game_record_detail, LAYOUT_FRAGMENTCHANGEGAMERECORDDETAIL);
        layoutIds.put(R.layout.fragment_change_game_v8_exchange, LAYOUT_FRAGMENTCHANGEGAMEV8EXCHANGE);
        layoutIds.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
        layoutIds.put(R.layout.fragment_find_password_step_four, LAYOUT_FRAGMENTFINDPASSWORDSTEPFOUR);
        layoutIds.put(R.layout.fragment_find_password_step_one, LAYOUT_FRAGMENTFINDPASSWORDSTEPONE);
        layoutIds.put(R.layout.fragment_find_password_step_three, LAYOUT_FRAGMENTFINDPASSWORDSTEPTHREE);
        layoutIds.put(R.layout.fragment_find_password_step_two, LAYOUT_FRAGMENTFINDPASSWORDSTEPTWO);
        layoutIds.put(R.layout.fragment_game_tab, LAYOUT_FRAGMENTGAMETAB);
        layoutIds.put(R.layout.fragment_game_voucher_detail, LAYOUT_FRAGMENTGAMEVOUCHERDETAIL);
        layoutIds.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
        layoutIds.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
        layoutIds.put(R.layout.fragment_install_manager, LAYOUT_FRAGMENTINSTALLMANAGER);
        layoutIds.put(R.layout.fragment_dorsania, LAYOUT_FRAGMENTLIBAO);
        layoutIds.put(R.layout.fragment_dorsania_center, LAYOUT_FRAGMENTLIBAOCENTER);
        layoutIds.put(R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
        layoutIds.put(R.layout.fragment_login_code_confirm, LAYOUT_FRAGMENTLOGINCODECONFIRM);
        layoutIds.put(R.layout.fragment_login_history, LAYOUT_FRAGMENTLOGINHISTORY);
        layoutIds.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
        layoutIds.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
        layoutIds.put(R.layout.fragment_modify_password_first, LAYOUT_FRAGMENTMODIFYPASSWORDFIRST);
        layoutIds.put(R.layout.fragment_modify_password_second, LAYOUT_FRAGMENTMODIFYPASSWORDSECOND);
        layoutIds.put(R.layout.fragment_my_comment_list, LAYOUT_FRAGMENTMYCOMMENTLIST);
        layoutIds.put(R.layout.fragment_my_voucher, LAYOUT_FRAGMENTMYVOUCHER);
        layoutIds.put(R.layout.fragment_network_diagnosis, LAYOUT_FRAGMENTNETWORKDIAGNOSIS);
        layoutIds.put(R.layout.fragment_new_game, LAYOUT_FRAGMENTNEWGAME);
        layoutIds.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
        layoutIds.put(R.layout.fragment_personal_homepage, LAYOUT_FRAGMENTPERSONALHOMEPAGE);
        layoutIds.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
        layoutIds.put(R.layout.fragment_rebate_apply_detail, LAYOUT_FRAGMENTREBATEAPPLYDETAIL);
        layoutIds.put(R.layout.fragment_rebate_list, LAYOUT_FRAGMENTREBATELIST);
        layoutIds.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
        layoutIds.put(R.layout.fragment_specific_game_vellevan, LAYOUT_FRAGMENTSPECIFICGAMEKAIFU);
        layoutIds.put(R.layout.fragment_tag_game, LAYOUT_FRAGMENTTAGGAME);
        layoutIds.put(R.layout.fragment_unused_voucher, LAYOUT_FRAGMENTUNUSEDVOUCHER);
        layoutIds.put(R.layout.fragment_voucher_center, LAYOUT_FRAGMENTVOUCHERCENTER);
        layoutIds.put(R.layout.fragment_voucher_detail, LAYOUT_FRAGMENTVOUCHERDETAIL);
        // From id 45 on, the item_ layouts follow. Put order has no effect on lookup, because
        // SparseIntArray keeps its keys sorted and searches them itself.
        layoutIds.put(R.layout.item_account_recover_tips_game, LAYOUT_ITEMACCOUNTRECOVERTIPSGAME);
        layoutIds.put(R.layout.item_account_recycle_record, LAYOUT_ITEMACCOUNTRECYCLERECORD);
        layoutIds.put(R.layout.item_account_screenshot, LAYOUT_ITEMACCOUNTSCREENSHOT);
        layoutIds.put(R.layout.item_activity_award_record, LAYOUT_ITEMACTIVITYAWARDRECORD);
        layoutIds.put(R.layout.item_bravimex_wall_for_home_page, LAYOUT_ITEMAMWAYWALLFORHOMEPAGE);
        layoutIds.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
        layoutIds.put(R.layout.item_article_for_game_detail, LAYOUT_ITEMARTICLEFORGAMEDETAIL);
        layoutIds.put(R.layout.item_article_image_and_text, LAYOUT_ITEMARTICLEIMAGEANDTEXT);
        layoutIds.put(R.layout.item_atlas, LAYOUT_ITEMATLAS);
        layoutIds.put(R.layout.item_bankuai_big_image_game, LAYOUT_ITEMBANKUAIBIGIMAGEGAME);
        layoutIds.put(R.layout.item_bankuai_game, LAYOUT_ITEMBANKUAIGAME);
        layoutIds.put(R.layout.item_bankuai_game_with_video, LAYOUT_ITEMBANKUAIGAMEWITHVIDEO);
        layoutIds.put(R.layout.item_bankuai_ranking, LAYOUT_ITEMBANKUAIRANKING);
        layoutIds.put(R.layout.item_bankuai_topic, LAYOUT_ITEMBANKUAITOPIC);
        layoutIds.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
        layoutIds.put(R.layout.item_banner_atlas, LAYOUT_ITEMBANNERATLAS);
        layoutIds.put(R.layout.item_big_image_and_game, LAYOUT_ITEMBIGIMAGEANDGAME);
        layoutIds.put(R.layout.item_big_picture_topic, LAYOUT_ITEMBIGPICTURETOPIC);
        layoutIds.put(R.layout.item_buy_account, LAYOUT_ITEMBUYACCOUNT);
        layoutIds.put(R.layout.item_change_game_center_welfare, LAYOUT_ITEMCHANGEGAMECENTERWELFARE);
        layoutIds.put(R.layout.item_change_game_income, LAYOUT_ITEMCHANGEGAMEINCOME);
        layoutIds.put(R.layout.item_change_game_outlay, LAYOUT_ITEMCHANGEGAMEOUTLAY);
        layoutIds.put(R.layout.item_change_game_record, LAYOUT_ITEMCHANGEGAMERECORD);
        layoutIds.put(R.layout.item_change_game_v8_exchange, LAYOUT_ITEMCHANGEGAMEV8EXCHANGE);
        layoutIds.put(R.layout.item_classify, LAYOUT_ITEMCLASSIFY);
        layoutIds.put(R.layout.item_column_function_tag, LAYOUT_ITEMCOLUMNFUNCTIONTAG);
        layoutIds.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        layoutIds.put(R.layout.item_comment_detail, LAYOUT_ITEMCOMMENTDETAIL);
        layoutIds.put(R.layout.item_comment_detail_header, LAYOUT_ITEMCOMMENTDETAILHEADER);
        layoutIds.put(R.layout.item_common_game, LAYOUT_ITEMCOMMONGAME);
        layoutIds.put(R.layout.item_custom_time_axis, LAYOUT_ITEMCUSTOMTIMEAXIS);
        layoutIds.put(R.layout.item_date, LAYOUT_ITEMDATE);
        layoutIds.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
        layoutIds.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
        layoutIds.put(R.layout.item_exchange_change_game_point, LAYOUT_ITEMEXCHANGECHANGEGAMEPOINT);
        layoutIds.put(R.layout.item_fans, LAYOUT_ITEMFANS);
        layoutIds.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
        layoutIds.put(R.layout.item_for_bravimex_wall, LAYOUT_ITEMFORAMWAYWALL);
        layoutIds.put(R.layout.item_game, LAYOUT_ITEMGAME);
        layoutIds.put(R.layout.item_game_detail_comments_content, LAYOUT_ITEMGAMEDETAILCOMMENTSCONTENT);
        layoutIds.put(R.layout.item_game_for_bravimex, LAYOUT_ITEMGAMEFORAMWAY);
        layoutIds.put(R.layout.item_game_for_search, LAYOUT_ITEMGAMEFORSEARCH);
        layoutIds.put(R.layout.item_game_for_social, LAYOUT_ITEMGAMEFORSOCIAL);
        layoutIds.put(R.layout.item_game_dorsania, LAYOUT_ITEMGAMELIBAO);
        layoutIds.put(R.layout.item_game_list, LAYOUT_ITEMGAMELIST);
        layoutIds.put(R.layout.item_game_mini, LAYOUT_ITEMGAMEMINI);
        layoutIds.put(R.layout.item_game_name, LAYOUT_ITEMGAMENAME);
        layoutIds.put(R.layout.item_game_search_result, LAYOUT_ITEMGAMESEARCHRESULT);
        layoutIds.put(R.layout.item_game_simple, LAYOUT_ITEMGAMESIMPLE);
        layoutIds.put(R.layout.item_game_small, LAYOUT_ITEMGAMESMALL);
        layoutIds.put(R.layout.item_game_voucher, LAYOUT_ITEMGAMEVOUCHER);
        layoutIds.put(R.layout.item_game_voucher_repeat_use, LAYOUT_ITEMGAMEVOUCHERREPEATUSE);
        layoutIds.put(R.layout.item_grid_game, LAYOUT_ITEMGRIDGAME);
        layoutIds.put(R.layout.item_horizontal_game_icon, LAYOUT_ITEMHORIZONTALGAMEICON);
        layoutIds.put(R.layout.item_icon_wall_for_topic_detail, LAYOUT_ITEMICONWALLFORTOPICDETAIL);
        layoutIds.put(R.layout.item_install, LAYOUT_ITEMINSTALL);
        // item_vellevan and item_dorsania take local ids 101 and 102, the first two cases of
        // bindLayoutsAboveHundred.
        layoutIds.put(R.layout.item_vellevan, LAYOUT_ITEMKAIFU);
        layoutIds.put(R.layout.item_dorsania, LAYOUT_ITEMLIBAO);
        layoutIds.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
        layoutIds.put(R.layout.item_mini_account_info_recycle, LAYOUT_ITEMMINIACCOUNTINFORECYCLE);
        layoutIds.put(R.layout.item_mini_account_info_sell, LAYOUT_ITEMMINIACCOUNTINFOSELL);
        layoutIds.put(R.layout.item_my_dorsania, LAYOUT_ITEMMYLIBAO);
        layoutIds.put(R.layout.item_mytrade_buy_in, LAYOUT_ITEMMYTRADEBUYIN);
        layoutIds.put(R.layout.item_mytrade_sell_count, LAYOUT_ITEMMYTRADESELLCOUNT);
        layoutIds.put(R.layout.item_myvoucher_repeat_use, LAYOUT_ITEMMYVOUCHERREPEATUSE);
        layoutIds.put(R.layout.item_new_game, LAYOUT_ITEMNEWGAME);
        layoutIds.put(R.layout.item_no_game, LAYOUT_ITEMNOGAME);
        layoutIds.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        layoutIds.put(R.layout.item_permission_info, LAYOUT_ITEMPERMISSIONINFO);
        layoutIds.put(R.layout.item_personal_homepage_comment, LAYOUT_ITEMPERSONALHOMEPAGECOMMENT);
        layoutIds.put(R.layout.item_rank_game, LAYOUT_ITEMRANKGAME);
        layoutIds.put(R.layout.item_ranking, LAYOUT_ITEMRANKING);
        layoutIds.put(R.layout.item_ranking_game, LAYOUT_ITEMRANKINGGAME);
        layoutIds.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
        layoutIds.put(R.layout.item_recommend_for_rv, LAYOUT_ITEMRECOMMENDFORRV);
        layoutIds.put(R.layout.item_search_game_lite_or_history, LAYOUT_ITEMSEARCHGAMELITEORHISTORY);
        layoutIds.put(R.layout.item_search_hot_game, LAYOUT_ITEMSEARCHHOTGAME);
        layoutIds.put(R.layout.item_selected_classify_image, LAYOUT_ITEMSELECTEDCLASSIFYIMAGE);
        layoutIds.put(R.layout.item_selected_tag, LAYOUT_ITEMSELECTEDTAG);
        layoutIds.put(R.layout.item_specific_game_vellevan_info, LAYOUT_ITEMSPECIFICGAMEKAIFUINFO);
        layoutIds.put(R.layout.item_tag_name, LAYOUT_ITEMTAGNAME);
        layoutIds.put(R.layout.item_tag_title, LAYOUT_ITEMTAGTITLE);
        layoutIds.put(R.layout.item_time_axis_game, LAYOUT_ITEMTIMEAXISGAME);
        layoutIds.put(R.layout.item_time_dorsania, LAYOUT_ITEMTIMELIBAO);
        layoutIds.put(R.layout.item_top_image, LAYOUT_ITEMTOPIMAGE);
        layoutIds.put(R.layout.item_top_image_for_vertical_topic, LAYOUT_ITEMTOPIMAGEFORVERTICALTOPIC);
        layoutIds.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
        layoutIds.put(R.layout.item_topic_new, LAYOUT_ITEMTOPICNEW);
        layoutIds.put(R.layout.item_voucer_for_voucher_center, LAYOUT_ITEMVOUCERFORVOUCHERCENTER);
        layoutIds.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
        layoutIds.put(R.layout.item_voucher_center, LAYOUT_ITEMVOUCHERCENTER);
        layoutIds.put(R.layout.item_voucher_for_dialog, LAYOUT_ITEMVOUCHERFORDIALOG);
        layoutIds.put(R.layout.item_voucher_use_detail_header, LAYOUT_ITEMVOUCHERUSEDETAILHEADER);
        // login_history_expand_item and the nine piece_ layouts take ids 138 to 147 in the order
        // written.
        layoutIds.put(R.layout.login_history_expand_item, LAYOUT_LOGINHISTORYEXPANDITEM);
        layoutIds.put(R.layout.piece_divider, LAYOUT_PIECEDIVIDER);
        layoutIds.put(R.layout.piece_game_icon, LAYOUT_PIECEGAMEICON);
        layoutIds.put(R.layout.piece_list, LAYOUT_PIECELIST);
        layoutIds.put(R.layout.piece_list_error, LAYOUT_PIECELISTERROR);
        layoutIds.put(R.layout.piece_loading_view, LAYOUT_PIECELOADINGVIEW);
        layoutIds.put(R.layout.piece_login_history_account_content, LAYOUT_PIECELOGINHISTORYACCOUNTCONTENT);
        layoutIds.put(R.layout.piece_my_mini_account_headline, LAYOUT_PIECEMYMINIACCOUNTHEADLINE);
        layoutIds.put(R.layout.piece_search_game, LAYOUT_PIECESEARCHGAME);
        layoutIds.put(R.layout.piece_switch_login, LAYOUT_PIECESWITCHLOGIN);
        // The last nine puts, ids 148 to 156, break the alphabetical order of the entries above.
        // This is harmless for lookup, because the map is keyed by resource id, not by position.
        layoutIds.put(R.layout.fragment_main_score, LAYOUT_FRAGMENTMAINSCORE);
        layoutIds.put(R.layout.item_main_score, LAYOUT_ITEMMAINSCORE);
        layoutIds.put(R.layout.item_activity_info, LAYOUT_ITEMACTIVITYINFO);
        layoutIds.put(R.layout.item_daily_mission, LAYOUT_ITEMDAILYMISSION);
        layoutIds.put(R.layout.item_deadline_mission, LAYOUT_ITEMDEADLINEMISSION);
        layoutIds.put(R.layout.item_rebate_plan, LAYOUT_ITEMREBATEPLAN);
        layoutIds.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
        layoutIds.put(R.layout.item_score, LAYOUT_ITEMSCORE);
        // After this put the map holds 156 entries, matching TOTAL_LAYOUTS, provided every
        // R.layout key is distinct.
        layoutIds.put(R.layout.item_game_history_version, LAYOUT_ITEMGAMEHISTORYVERSION);
    }

    /**
     * Each call returns a new list sized for one entry and holding one newly built mapper from
     * androidx.databinding.library.baseAdapters. getDataBinder in this class returns null for
     * layouts it does not register, which lets the caller fall back to other mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id missing from the map, such as one from another module, gives 0, the
        // SparseIntArray default. That skips the tag checks entirely and ends in return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root tag is read only after the id is known to be registered, so a view from an
            // unknown layout never throws here, even with no tag.
            final Object tag = view.getTag();
            if (tag == null) {
                // A null tag is rejected with a plain RuntimeException before any grouping. A
                // non-null but mismatching tag is reported later, by the group method, with an
                // IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of fifty per method
            switch ((localizedLayoutId - 1) / 50) {
                // Worked example: id 37 gives (37 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, and id
                // 51 gives 50 / 50 = 1. Ids 1 to 50 land here.
                case 0:
                    return bindLayoutsOneToFifty(bindingComponent, view, localizedLayoutId, tag);
                // Ids 51 to 100 give 1 and go to the second method.
                case 1:
                    return bindLayoutsFiftyOneToHundred(bindingComponent, view, localizedLayoutId, tag);
                // Ids 101 to 150 give 2 and ids 151 to 156 give 3. The two labels share one
                // method, which holds every case above 100. A future id of 201 would give 4, match
                // no label and end in return null.
                case 2:
                case 3:
                    return bindLayoutsAboveHundred(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached for unregistered resource ids and for any block number without a label. Null
        // here means "not handled by this mapper" rather than an error.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case accepts only its exact tag string and otherwise throws,
     * so a view whose tag names a different layout is never given a binding built for another view
     * tree.
     */
    private final ViewDataBinding bindLayoutsOneToFifty(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The labels are the same constants used in the static block. An id placed in the wrong
        // group method would match no case here and fall through to return null instead of
        // throwing.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYTOOLBAR: {
                // Calling equals on the literal keeps the test sound for any tag type: a
                // non-String tag never matches and leads to the throw below. A null tag cannot
                // reach this point, because getDataBinder rejects it first.
                if ("layout/activity_toolbar_0".equals(tag)) {
                    // The constructor receives the caller's component and root view unchanged.
                    // What it then does with them lies inside the binding class, not in this
                    // mapper.
                    return new ToolbarFragmentBinding(bindingComponent, view);
                }
                // The message embeds the tag through string concatenation, which calls the tag's
                // toString, so whatever object was set as the tag is shown.
                throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMENTHEADITEM: {
                if ("layout/comment_head_item_0".equals(tag)) {
                    return new CommentHeadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_head_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPERMISSIONLIST: {
                if ("layout/dialog_permission_list_0".equals(tag)) {
                    return new PermissionDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission_list is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSHOWSORTTYPE: {
                if ("layout/dialog_show_sort_type_0".equals(tag)) {
                    return new TypeTagsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_show_sort_type is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTARTICLEDETAIL: {
                if ("layout/fragment_article_detail_0".equals(tag)) {
                    return new ArticleDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCATEGORYGAME: {
                if ("layout/fragment_category_game_0".equals(tag)) {
                    return new GameFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_category_game is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEGAMECENTER: {
                if ("layout/fragment_change_game_center_0".equals(tag)) {
                    // Id 7 builds ChangeGamePointBinding2 and id 8 below builds
                    // ChangeGamePointBinding. Each case names its class on its own, and nothing
                    // checks the class against the layout apart from this line.
                    return new ChangeGamePointBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_game_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEGAMEEXCHANGELIBAO: {
                if ("layout/fragment_change_game_exchange_dorsania_0".equals(tag)) {
                    return new ChangeGamePointBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_game_exchange_dorsania is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEGAMERECORDDETAIL: {
                if ("layout/fragment_change_game_record_detail_0".equals(tag)) {
                    return new GameListFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_game_record_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEGAMEV8EXCHANGE: {
                if ("layout/fragment_change_game_v8_exchange_0".equals(tag)) {
                    // fragment_change_game_v8_exchange maps to ListPageBinding. To rename the
                    // layout, the put, this tag literal and the message text must change together.
                    return new ListPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_game_v8_exchange is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMMENTLIST: {
                if ("layout/fragment_comment_list_0".equals(tag)) {
                    return new FragmentCommentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINDPASSWORDSTEPFOUR: {
                if ("layout/fragment_find_password_step_four_0".equals(tag)) {
                    // The four find_password step layouts, ids 12 to 15, map to four different
                    // binding classes. Their order here follows the constants' numbers, not the
                    // step order in the layout names.
                    return new PasswordInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_password_step_four is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINDPASSWORDSTEPONE: {
                if ("layout/fragment_find_password_step_one_0".equals(tag)) {
                    return new CommentInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_password_step_one is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINDPASSWORDSTEPTHREE: {
                if ("layout/fragment_find_password_step_three_0".equals(tag)) {
                    return new PasswordLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_password_step_three is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINDPASSWORDSTEPTWO: {
                if ("layout/fragment_find_password_step_two_0".equals(tag)) {
                    return new VoiceVerifyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_password_step_two is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMETAB: {
                if ("layout/fragment_game_tab_0".equals(tag)) {
                    return new TabViewPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_tab is invalid. Received: " + tag);
            }
            // Full trace for id 17: R.layout.fragment_game_voucher_detail maps to 17, and (17 - 1)
            // / 50 = 0 picks this method. A tag of layout/fragment_game_voucher_detail_0 then
            // yields a VoucherItemBinding2, and any other tag throws.
            case  LAYOUT_FRAGMENTGAMEVOUCHERDETAIL: {
                if ("layout/fragment_game_voucher_detail_0".equals(tag)) {
                    return new VoucherItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_voucher_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGOODSDETAIL: {
                if ("layout/fragment_goods_detail_0".equals(tag)) {
                    return new GoodsDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOMEPAGE: {
                if ("layout/fragment_home_page_0".equals(tag)) {
                    return new HomeFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINSTALLMANAGER: {
                if ("layout/fragment_install_manager_0".equals(tag)) {
                    return new EmptyPermissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_install_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLIBAO: {
                if ("layout/fragment_dorsania_0".equals(tag)) {
                    // Id 21 checks for layout/fragment_dorsania_0, following the layout name. The
                    // constant LAYOUT_FRAGMENTLIBAO only selects this case.
                    return new DorsaniaDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dorsania is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLIBAOCENTER: {
                if ("layout/fragment_dorsania_center_0".equals(tag)) {
                    return new TabPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dorsania_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINCODE: {
                if ("layout/fragment_login_code_0".equals(tag)) {
                    return new LoginFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINCODECONFIRM: {
                if ("layout/fragment_login_code_confirm_0".equals(tag)) {
                    return new VerifyLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_code_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINHISTORY: {
                if ("layout/fragment_login_history_0".equals(tag)) {
                    return new LoginFragmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_history is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINPASSWORD: {
                if ("layout/fragment_login_password_0".equals(tag)) {
                    return new LoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMESSAGE: {
                if ("layout/fragment_message_0".equals(tag)) {
                    return new GameDetailTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMODIFYPASSWORDFIRST: {
                if ("layout/fragment_modify_password_first_0".equals(tag)) {
                    return new PhoneCodeInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_password_first is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMODIFYPASSWORDSECOND: {
                if ("layout/fragment_modify_password_second_0".equals(tag)) {
                    return new ResetPasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_password_second is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYCOMMENTLIST: {
                if ("layout/fragment_my_comment_list_0".equals(tag)) {
                    return new SwipeListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_comment_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYVOUCHER: {
                if ("layout/fragment_my_voucher_0".equals(tag)) {
                    return new TabPagerAltBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_voucher is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNETWORKDIAGNOSIS: {
                if ("layout/fragment_network_diagnosis_0".equals(tag)) {
                    return new DiagnosisBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network_diagnosis is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNEWGAME: {
                if ("layout/fragment_new_game_0".equals(tag)) {
                    return new GiftCalendarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_game is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTORDERDETAIL: {
                if ("layout/fragment_order_detail_0".equals(tag)) {
                    return new FragmentOrderDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERSONALHOMEPAGE: {
                if ("layout/fragment_personal_homepage_0".equals(tag)) {
                    return new UserProfileBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_homepage is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRANK: {
                if ("layout/fragment_rank_0".equals(tag)) {
                    return new FragmentRankBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREBATEAPPLYDETAIL: {
                if ("layout/fragment_rebate_apply_detail_0".equals(tag)) {
                    return new RebateApplyDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rebate_apply_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREBATELIST: {
                if ("layout/fragment_rebate_list_0".equals(tag)) {
                    return new RebateListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rebate_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHARE: {
                if ("layout/fragment_share_0".equals(tag)) {
                    return new InviteRewardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSPECIFICGAMEKAIFU: {
                if ("layout/fragment_specific_game_vellevan_0".equals(tag)) {
                    // Id 40 checks for layout/fragment_specific_game_vellevan_0 and builds
                    // GameVellevanListBinding.
                    return new GameVellevanListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_specific_game_vellevan is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTAGGAME: {
                if ("layout/fragment_tag_game_0".equals(tag)) {
                    return new FragmentFilterListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tag_game is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUNUSEDVOUCHER: {
                if ("layout/fragment_unused_voucher_0".equals(tag)) {
                    return new TabPagerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unused_voucher is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVOUCHERCENTER: {
                if ("layout/fragment_voucher_center_0".equals(tag)) {
                    return new FragmentVoucherCenterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voucher_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVOUCHERDETAIL: {
                if ("layout/fragment_voucher_detail_0".equals(tag)) {
                    return new VoucherItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voucher_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMACCOUNTRECOVERTIPSGAME: {
                if ("layout/item_account_recover_tips_game_0".equals(tag)) {
                    return new GameInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_account_recover_tips_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMACCOUNTRECYCLERECORD: {
                if ("layout/item_account_recycle_record_0".equals(tag)) {
                    return new GameRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_account_recycle_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMACCOUNTSCREENSHOT: {
                if ("layout/item_account_screenshot_0".equals(tag)) {
                    return new GameItemBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_account_screenshot is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMACTIVITYAWARDRECORD: {
                if ("layout/item_activity_award_record_0".equals(tag)) {
                    return new MeIntegralBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_award_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAMWAYWALLFORHOMEPAGE: {
                if ("layout/item_bravimex_wall_for_home_page_0".equals(tag)) {
                    // Id 49 expects the tag layout/item_bravimex_wall_for_home_page_0.
                    return new GameDescriptionBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bravimex_wall_for_home_page is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMARTICLE: {
                if ("layout/item_article_0".equals(tag)) {
                    // Id 50 is the last value for which (id - 1) / 50 is 0, so ITEMARTICLE is the
                    // final case in this method.
                    return new ItemNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
            }
        }
        // Each of the ids 1 to 50 currently has a case above. This line is reached only if an id
        // in that range loses its case, or if one is added without a case.
        return null;
    }

    /**
     * Handles local ids 51 to 100 with the same rule: the exact tag builds the binding, and any
     * other tag throws IllegalArgumentException.
     */
    private final ViewDataBinding bindLayoutsFiftyOneToHundred(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 51 is the first id routed here: (51 - 1) / 50 = 1.
            case  LAYOUT_ITEMARTICLEFORGAMEDETAIL: {
                if ("layout/item_article_for_game_detail_0".equals(tag)) {
                    return new ArticleTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_article_for_game_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMARTICLEIMAGEANDTEXT: {
                if ("layout/item_article_image_and_text_0".equals(tag)) {
                    return new BannerArticleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_article_image_and_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMATLAS: {
                if ("layout/item_atlas_0".equals(tag)) {
                    return new DialogButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_atlas is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBANKUAIBIGIMAGEGAME: {
                if ("layout/item_bankuai_big_image_game_0".equals(tag)) {
                    // item_bankuai_big_image_game (id 54) builds GameItemBinding2. The class names
                    // in this switch follow no pattern tied to the layout names, so each pairing
                    // has to be read from its own case.
                    return new GameItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bankuai_big_image_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBANKUAIGAME: {
                if ("layout/item_bankuai_game_0".equals(tag)) {
                    return new GameDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bankuai_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBANKUAIGAMEWITHVIDEO: {
                if ("layout/item_bankuai_game_with_video_0".equals(tag)) {
                    return new GameVideoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bankuai_game_with_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBANKUAIRANKING: {
                if ("layout/item_bankuai_ranking_0".equals(tag)) {
                    return new GameListMoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bankuai_ranking is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBANKUAITOPIC: {
                if ("layout/item_bankuai_topic_0".equals(tag)) {
                    return new ItemGameTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bankuai_topic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBANNER: {
                if ("layout/item_banner_0".equals(tag)) {
                    return new MaskCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBANNERATLAS: {
                if ("layout/item_banner_atlas_0".equals(tag)) {
                    return new PaymentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_banner_atlas is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBIGIMAGEANDGAME: {
                if ("layout/item_big_image_and_game_0".equals(tag)) {
                    return new GameSmallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_big_image_and_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBIGPICTURETOPIC: {
                if ("layout/item_big_picture_topic_0".equals(tag)) {
                    return new ItemGameDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_big_picture_topic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBUYACCOUNT: {
                if ("layout/item_buy_account_0".equals(tag)) {
                    return new GameWelfareItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_buy_account is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHANGEGAMECENTERWELFARE: {
                if ("layout/item_change_game_center_welfare_0".equals(tag)) {
                    return new GameDetailBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_change_game_center_welfare is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHANGEGAMEINCOME: {
                if ("layout/item_change_game_income_0".equals(tag)) {
                    return new PieceGameIncomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_change_game_income is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHANGEGAMEOUTLAY: {
                if ("layout/item_change_game_outlay_0".equals(tag)) {
                    return new PieceGameDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_change_game_outlay is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHANGEGAMERECORD: {
                if ("layout/item_change_game_record_0".equals(tag)) {
                    return new GameItemBinding6(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_change_game_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHANGEGAMEV8EXCHANGE: {
                if ("layout/item_change_game_v8_exchange_0".equals(tag)) {
                    return new ItemGameDetailBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_change_game_v8_exchange is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCLASSIFY: {
                if ("layout/item_classify_0".equals(tag)) {
                    return new ItemTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_classify is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOLUMNFUNCTIONTAG: {
                if ("layout/item_column_function_tag_0".equals(tag)) {
                    return new TextOnlyItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_column_function_tag is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOMMENT: {
                if ("layout/item_comment_0".equals(tag)) {
                    return new CommentItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOMMENTDETAIL: {
                if ("layout/item_comment_detail_0".equals(tag)) {
                    return new CommentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOMMENTDETAILHEADER: {
                if ("layout/item_comment_detail_header_0".equals(tag)) {
                    return new ItemCommentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_detail_header is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOMMONGAME: {
                if ("layout/item_common_game_0".equals(tag)) {
                    return new GameCardTagsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_common_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCUSTOMTIMEAXIS: {
                if ("layout/item_custom_time_axis_0".equals(tag)) {
                    return new GameSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_custom_time_axis is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDATE: {
                if ("layout/item_date_0".equals(tag)) {
                    return new ItemDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDIVIDER: {
                if ("layout/item_divider_0".equals(tag)) {
                    // ItemDividerBindingImpl is imported from com.gh.zqzs.databinding, unlike the
                    // app.binding classes around it. The import list decides which package each
                    // binding comes from.
                    return new ItemDividerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDOWNLOAD: {
                if ("layout/item_download_0".equals(tag)) {
                    return new DownloadItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMEXCHANGECHANGEGAMEPOINT: {
                if ("layout/item_exchange_change_game_point_0".equals(tag)) {
                    return new SubAccountListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_exchange_change_game_point is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFANS: {
                if ("layout/item_fans_0".equals(tag)) {
                    return new FollowButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFOOTER: {
                if ("layout/item_footer_0".equals(tag)) {
                    return new LoadingFooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFORAMWAYWALL: {
                if ("layout/item_for_bravimex_wall_0".equals(tag)) {
                    // Id 82 expects layout/item_for_bravimex_wall_0, the layout name put in the
                    // static block, and builds ItemGameInfoBinding.
                    return new ItemGameInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_for_bravimex_wall is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAME: {
                if ("layout/item_game_0".equals(tag)) {
                    return new GameListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEDETAILCOMMENTSCONTENT: {
                if ("layout/item_game_detail_comments_content_0".equals(tag)) {
                    return new CommentUserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_detail_comments_content is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEFORAMWAY: {
                if ("layout/item_game_for_bravimex_0".equals(tag)) {
                    return new ItemGameReservedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_for_bravimex is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEFORSEARCH: {
                if ("layout/item_game_for_search_0".equals(tag)) {
                    return new FoldablePieceSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_for_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEFORSOCIAL: {
                if ("layout/item_game_for_social_0".equals(tag)) {
                    return new ItemDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_for_social is invalid. Received: " + tag);
            }
            // Full trace for id 88: R.layout.item_game_dorsania maps to 88, and (88 - 1) / 50 = 1
            // picks this method. The tag layout/item_game_dorsania_0 builds
            // GameDorsaniaItemBinding. A tag such as layout/item_game_0 would throw, with that tag
            // in the message.
            case  LAYOUT_ITEMGAMELIBAO: {
                if ("layout/item_game_dorsania_0".equals(tag)) {
                    return new GameDorsaniaItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_dorsania is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMELIST: {
                if ("layout/item_game_list_0".equals(tag)) {
                    return new GameDescriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEMINI: {
                if ("layout/item_game_mini_0".equals(tag)) {
                    return new GameItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_mini is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMENAME: {
                if ("layout/item_game_name_0".equals(tag)) {
                    return new GameNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_name is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMESEARCHRESULT: {
                if ("layout/item_game_search_result_0".equals(tag)) {
                    return new ItemGameNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_search_result is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMESIMPLE: {
                if ("layout/item_game_simple_0".equals(tag)) {
                    return new ItemGameWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_simple is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMESMALL: {
                if ("layout/item_game_small_0".equals(tag)) {
                    return new GameCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_small is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEVOUCHER: {
                if ("layout/item_game_voucher_0".equals(tag)) {
                    return new VoucherBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_voucher is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEVOUCHERREPEATUSE: {
                if ("layout/item_game_voucher_repeat_use_0".equals(tag)) {
                    return new VoucherItemBinding8(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_voucher_repeat_use is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGRIDGAME: {
                if ("layout/item_grid_game_0".equals(tag)) {
                    return new GameIconItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_grid_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHORIZONTALGAMEICON: {
                if ("layout/item_horizontal_game_icon_0".equals(tag)) {
                    return new GameIconBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_horizontal_game_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMICONWALLFORTOPICDETAIL: {
                if ("layout/item_icon_wall_for_topic_detail_0".equals(tag)) {
                    return new GameGroupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_icon_wall_for_topic_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINSTALL: {
                if ("layout/item_install_0".equals(tag)) {
                    // Id 100 gives 99 / 50 = 1, so ITEMINSTALL is the last case here. Id 101
                    // already goes to bindLayoutsAboveHundred.
                    return new GameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_install is invalid. Received: " + tag);
            }
        }
        // Each of the ids 51 to 100 has a case above. This return runs only if an id in that range
        // is added or moved without its case.
        return null;
    }

    /**
     * Handles local ids 101 through 152, under the same tag rule. getDataBinder sends both the
     * third and the fourth group of fifty here.
     */
    private final ViewDataBinding bindLayoutsAboveHundred(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The cases here run up to 156, the highest local id. Ids 151 to 156 arrive through the
        // case 3 label in getDataBinder, and ids 101 to 150 through case 2.
        switch(localizedLayoutId) {
            // Id 101 is the first id routed here: (101 - 1) / 50 = 2.
            case  LAYOUT_ITEMKAIFU: {
                if ("layout/item_vellevan_0".equals(tag)) {
                    return new GameDownloadItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vellevan is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLIBAO: {
                if ("layout/item_dorsania_0".equals(tag)) {
                    // Id 102 expects layout/item_dorsania_0 and builds DorsaniaItemBinding.
                    return new DorsaniaItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dorsania is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMESSAGE: {
                if ("layout/item_message_0".equals(tag)) {
                    return new CommentItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMINIACCOUNTINFORECYCLE: {
                if ("layout/item_mini_account_info_recycle_0".equals(tag)) {
                    return new PaymentStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mini_account_info_recycle is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMINIACCOUNTINFOSELL: {
                if ("layout/item_mini_account_info_sell_0".equals(tag)) {
                    return new OrderPriceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mini_account_info_sell is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYLIBAO: {
                if ("layout/item_my_dorsania_0".equals(tag)) {
                    return new GameWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_dorsania is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYTRADEBUYIN: {
                if ("layout/item_mytrade_buy_in_0".equals(tag)) {
                    return new ItemBannerHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mytrade_buy_in is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYTRADESELLCOUNT: {
                if ("layout/item_mytrade_sell_count_0".equals(tag)) {
                    return new ShelfItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mytrade_sell_count is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYVOUCHERREPEATUSE: {
                if ("layout/item_myvoucher_repeat_use_0".equals(tag)) {
                    return new VoucherItemBinding9(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_myvoucher_repeat_use is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNEWGAME: {
                if ("layout/item_new_game_0".equals(tag)) {
                    return new GameDescriptionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_new_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOGAME: {
                if ("layout/item_no_game_0".equals(tag)) {
                    return new TextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_no_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOTIFICATION: {
                if ("layout/item_notification_0".equals(tag)) {
                    return new GameDetailTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERMISSIONINFO: {
                if ("layout/item_permission_info_0".equals(tag)) {
                    return new DividerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_permission_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERSONALHOMEPAGECOMMENT: {
                if ("layout/item_personal_homepage_comment_0".equals(tag)) {
                    return new ReplyItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_personal_homepage_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRANKGAME: {
                if ("layout/item_rank_game_0".equals(tag)) {
                    return new GameRankItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRANKING: {
                if ("layout/item_ranking_0".equals(tag)) {
                    return new GameListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ranking is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRANKINGGAME: {
                if ("layout/item_ranking_game_0".equals(tag)) {
                    return new GameRankBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ranking_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECHARGE: {
                if ("layout/item_recharge_0".equals(tag)) {
                    return new PieceGameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECOMMENDFORRV: {
                if ("layout/item_recommend_for_rv_0".equals(tag)) {
                    return new PriceTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommend_for_rv is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHGAMELITEORHISTORY: {
                if ("layout/item_search_game_lite_or_history_0".equals(tag)) {
                    return new SearchTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_game_lite_or_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHHOTGAME: {
                if ("layout/item_search_hot_game_0".equals(tag)) {
                    return new GameIndexItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_hot_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSELECTEDCLASSIFYIMAGE: {
                if ("layout/item_selected_classify_image_0".equals(tag)) {
                    return new ShapeImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_selected_classify_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSELECTEDTAG: {
                if ("layout/item_selected_tag_0".equals(tag)) {
                    return new NameDeleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_selected_tag is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSPECIFICGAMEKAIFUINFO: {
                if ("layout/item_specific_game_vellevan_info_0".equals(tag)) {
                    // Id 124 expects layout/item_specific_game_vellevan_info_0 and builds
                    // VoucherInfoBinding.
                    return new VoucherInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_specific_game_vellevan_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAGNAME: {
                if ("layout/item_tag_name_0".equals(tag)) {
                    return new VoucherRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tag_name is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAGTITLE: {
                if ("layout/item_tag_title_0".equals(tag)) {
                    return new DorsaniaPieceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tag_title is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTIMEAXISGAME: {
                if ("layout/item_time_axis_game_0".equals(tag)) {
                    return new GameIconInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_time_axis_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTIMELIBAO: {
                if ("layout/item_time_dorsania_0".equals(tag)) {
                    // Id 128 expects layout/item_time_dorsania_0 and builds ItemDorsaniaBinding.
                    return new ItemDorsaniaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_time_dorsania is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTOPIMAGE: {
                if ("layout/item_top_image_0".equals(tag)) {
                    return new GameDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_top_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTOPIMAGEFORVERTICALTOPIC: {
                if ("layout/item_top_image_for_vertical_topic_0".equals(tag)) {
                    return new AppendTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_top_image_for_vertical_topic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTOPIC: {
                if ("layout/item_topic_0".equals(tag)) {
                    return new CommentsContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTOPICNEW: {
                if ("layout/item_topic_new_0".equals(tag)) {
                    return new SortTypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_topic_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOUCERFORVOUCHERCENTER: {
                if ("layout/item_voucer_for_voucher_center_0".equals(tag)) {
                    return new VoucherItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_voucer_for_voucher_center is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOUCHER: {
                if ("layout/item_voucher_0".equals(tag)) {
                    return new VoucherItemBinding5(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOUCHERCENTER: {
                if ("layout/item_voucher_center_0".equals(tag)) {
                    return new ItemGameDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_voucher_center is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOUCHERFORDIALOG: {
                if ("layout/item_voucher_for_dialog_0".equals(tag)) {
                    return new VoucherItemBinding7(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_voucher_for_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOUCHERUSEDETAILHEADER: {
                if ("layout/item_voucher_use_detail_header_0".equals(tag)) {
                    return new ItemVoucherBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_voucher_use_detail_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LOGINHISTORYEXPANDITEM: {
                if ("layout/login_history_expand_item_0".equals(tag)) {
                    return new LoginHistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_history_expand_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECEDIVIDER: {
                if ("layout/piece_divider_0".equals(tag)) {
                    return new SimpleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_divider is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECEGAMEICON: {
                if ("layout/piece_game_icon_0".equals(tag)) {
                    return new PieceGameIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_game_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECELIST: {
                if ("layout/piece_list_0".equals(tag)) {
                    return new SwipeListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_list is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECELISTERROR: {
                if ("layout/piece_list_error_0".equals(tag)) {
                    // Id 142 builds ListErrorBindingImpl from app.binding. As in every case, only
                    // the tag check decides whether the constructor runs.
                    return new ListErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_list_error is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECELOADINGVIEW: {
                if ("layout/piece_loading_view_0".equals(tag)) {
                    // Id 143 gives (143 - 1) / 50 = 2. This is the one case that wraps the root
                    // view in a one-element array, because LoadingAnimationBinding is built from a
                    // View[] on both paths. The array overload below passes its caller's array
                    // through as given.
                    return new LoadingAnimationBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for piece_loading_view is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECELOGINHISTORYACCOUNTCONTENT: {
                if ("layout/piece_login_history_account_content_0".equals(tag)) {
                    return new UserProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_login_history_account_content is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECEMYMINIACCOUNTHEADLINE: {
                if ("layout/piece_my_mini_account_headline_0".equals(tag)) {
                    return new JalsaZaItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_my_mini_account_headline is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECESEARCHGAME: {
                if ("layout/piece_search_game_0".equals(tag)) {
                    return new GameSummaryBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_search_game is invalid. Received: " + tag);
            }
            case  LAYOUT_PIECESWITCHLOGIN: {
                if ("layout/piece_switch_login_0".equals(tag)) {
                    return new LoginSwitchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for piece_switch_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAINSCORE: {
                if ("layout/fragment_main_score_0".equals(tag)) {
                    // Ids 148 to 156 build classes imported from com.gh.zqzs.databinding. Their
                    // tag literals still follow the same layout/<name>_0 pattern as the rest.
                    return new FragmentMainScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_score is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAINSCORE: {
                if ("layout/item_main_score_0".equals(tag)) {
                    return new ItemMainScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_main_score is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMACTIVITYINFO: {
                if ("layout/item_activity_info_0".equals(tag)) {
                    return new ItemActivityInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDAILYMISSION: {
                if ("layout/item_daily_mission_0".equals(tag)) {
                    // Id 151 is the first to arrive through the case 3 label of getDataBinder:
                    // (151 - 1) / 50 = 3.
                    return new ItemDailyMissionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_mission is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEADLINEMISSION: {
                if ("layout/item_deadline_mission_0".equals(tag)) {
                    return new ItemDeadlineMissionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_deadline_mission is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMREBATEPLAN: {
                if ("layout/item_rebate_plan_0".equals(tag)) {
                    return new ItemRebatePlanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_rebate_plan is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREPORT: {
                if ("layout/fragment_report_0".equals(tag)) {
                    return new FragmentReportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSCORE: {
                if ("layout/item_score_0".equals(tag)) {
                    return new ItemScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_score is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMEHISTORYVERSION: {
                if ("layout/item_game_history_version_0".equals(tag)) {
                    // Id 156 is the highest: (156 - 1) / 50 = 3. A new id of 157 would still land
                    // here, but one of 201 or more would not reach this method.
                    return new ItemGameHistoryVersionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_history_version is invalid. Received: " + tag);
            }
        }
        // Only reached when the local id falls in 101 to 200 but has no case here.
        return null;
    }

    /**
     * Overload for a layout whose content is passed as several root views. It reads the tag of
     * views[0] only and handles piece_loading_view alone. Every other registered layout, although
     * present in layoutIds, yields null from this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before the map is consulted, and this also keeps
        // views[0] below from being read past the end.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the resource id is not registered.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first element's tag is checked. Tags on later elements are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // As in the single-view path, a missing tag raises RuntimeException and a
                // mismatching one raises IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // No block split is needed, since only id 143 is handled. Any other registered id
            // matches no case and falls through to return null.
            switch(localizedLayoutId) {
                case  LAYOUT_PIECELOADINGVIEW: {
                    if ("layout/piece_loading_view_0".equals(tag)) {
                        // The whole array goes to the binding, so its length and order are
                        // whatever the caller supplied.
                        return new LoadingAnimationBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for piece_loading_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unregistered ids and for registered ids other than piece_loading_view. Null
        // or empty input has already returned above.
        return null;
    }
}
