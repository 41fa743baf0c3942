/*
 * Holds a flat table of public static int constants, one per view name, with no methods and no
 * instance state. Other code reads a field by name wherever an integer view id is needed and
 * compares it against ids it gets at run time. Values rise strictly from the first field to the
 * last, so no two fields share a value. Every value carries the same high bits 0x7f0a and differs
 * only in the low sixteen bits. The fields are static but not final, so they are ordinary
 * variables read on each access rather than compile-time constants.
 */
package com.dorvinia.cylavik.livebusiness;

/**
 * Only static fields live here, so the default constructor gives an instance that carries nothing;
 * callers read the fields through the class name. Marking the class final stops any subclass from
 * adding or shadowing ids under the same qualified name.
 */
public final class R$id {
   /**
    * Because these fields are not final, none is a constant expression. A switch over view ids
    * cannot use them as case labels, and an annotation element cannot take them as a value, so
    * code that branches on an id has to compare with if/else or a map lookup. An assignment to any
    * field from anywhere would change the id seen by every later reader; nothing in this class
    * writes them after initialization.
    */
   public static int liveLanmeBexVoteContainer = 0x7f0a085d;
   public static int liveRoomSingHorizontalFunSeatHostItemView = 0x7f0a085e;
   /**
    * The values are not contiguous: liveRoomSingHorizontalFunSeatHostItemView is 0x7f0a085e and
    * the next field here is 0x7f0a0861, so 0x7f0a085f and 0x7f0a0860 belong to no field in this
    * class. Never derive one id from another by adding or subtracting, because the neighbour you
    * compute may match no field at all.
    */
   public static int liveRoomToolGuideView = 0x7f0a0861;
   public static int liveRoundSingingJudgeSeatTopLine = 0x7f0a0862;
   public static int liveSceneStageView = 0x7f0a0863;
   public static int liveSeatAnimSvgaView = 0x7f0a0864;
   public static int liveSeatAnimView = 0x7f0a0865;
   public static int liveSeatAvatarBorder = 0x7f0a0866;
   public static int liveSeatAvatarWidget = 0x7f0a0867;
   public static int liveSeatCenterticationHost = 0x7f0a0868;
   public static int liveSeatContainerBottomLine = 0x7f0a0869;
   public static int liveSeatDynamicEmojiView = 0x7f0a086a;
   public static int liveSeatGameDesc = 0x7f0a086b;
   public static int liveSeatItemView = 0x7f0a086c;
   public static int liveSeatLeavingDesc = 0x7f0a086d;
   public static int liveSeatLeavingMask = 0x7f0a086e;
   public static int liveSeatMiniGameCountDownView = 0x7f0a086f;
   public static int liveSeatReceiveGiftLayout = 0x7f0a0870;
   public static int liveSeatSingingDesc = 0x7f0a0871;
   public static int liveSeatSoundWave = 0x7f0a0872;
   public static int liveSeatTranslationEffectView = 0x7f0a0873;
   /**
    * These three fields are the only ones in the class that sit outside ASCII name order, since
    * they fall between liveSeat... and liveSong... by name. Their values still continue the
    * numeric run: liveSeatTranslationEffectView is 0x7f0a0873 and these take 0x0874 to 0x0876. The
    * rising numeric order holds throughout, so any code that assumes ids follow alphabetical names
    * would misplace exactly these entries.
    */
   public static int melnoRixEntrance = 0x7f0a0874;
   public static int melnoRixHorizontalVs = 0x7f0a0875;
   public static int melnoRixStage = 0x7f0a0876;
   /**
    * 0x0877 is skipped between melnoRixStage and liveSongEmptyView, another entry that this class
    * does not expose.
    */
   public static int liveSongEmptyView = 0x7f0a0878;
   public static int liveSongListView = 0x7f0a0879;
   public static int liveSongScan = 0x7f0a087a;
   /**
    * A range test built from two fields is not a membership test. For example, id >= liveSongScan
    * && id <= liveStatusIcon is true for 0x7f0a087a, 0x7f0a087b and 0x7f0a087c, but only the first
    * and last belong to fields here, so such a check also accepts a value no field here holds.
    */
   public static int liveStatusIcon = 0x7f0a087c;
   public static int liveTalkTopicButton = 0x7f0a087d;
   public static int liveThumbBarView = 0x7f0a087e;
   public static int liveTopCommentImageThumbView = 0x7f0a087f;
   public static int liveTopCommentTextThumbView = 0x7f0a0880;
   public static int liveTopCommentThumbView = 0x7f0a0881;
   public static int liveTurntableTypeListView = 0x7f0a0882;
   public static int liveTvLastCount = 0x7f0a0883;
   public static int liveTvSeatIconStatus = 0x7f0a0884;
   public static int liveTvSeatLikeCount = 0x7f0a0885;
   public static int liveTvSeatNickname = 0x7f0a0886;
   /**
    * Another gap: liveTvSeatNickname is 0x7f0a0886 and liveUserGenderView is 0x7f0a0888, so
    * 0x7f0a0887 matches no field. Gaps appear throughout the table, which is why an id count
    * cannot be computed as last minus first plus one.
    */
   public static int liveUserGenderView = 0x7f0a0888;
   public static int liveUserLevel = 0x7f0a0889;
   public static int liveUserNobleEnterRoomEffectView = 0x7f0a088a;
   /**
    * The view and its stub get separate values, 0x7f0a088a and 0x7f0a088b. A lookup with the stub
    * id finds only the stub, and a lookup with the view id finds only the view, so code must pick
    * the one that matches the object it expects.
    */
   public static int liveUserNobleEnterRoomEffectViewStub = 0x7f0a088b;
   public static int liveViewStubLiveBlindBoxEffect = 0x7f0a088c;
   public static int liveViewStubMiteViaEffect = 0x7f0a088d;
   public static int liveVipEntrance = 0x7f0a088e;
   /**
    * Field names sort in ASCII order, in which uppercase letters come before the underscore and
    * the underscore before lowercase letters. Worked through: the V of liveVipEntrance is 0x56,
    * the underscore of live_abstract_parent_layout is 0x5f and a is 0x61, so all the camelCase
    * live names take lower values than the snake_case live_ names that begin here.
    */
   public static int live_abstract_parent_layout = 0x7f0a088f;
   public static int live_bullet_screen_item_layout = 0x7f0a0890;
   public static int live_bullet_screen_item_row = 0x7f0a0891;
   public static int live_call_list_loading = 0x7f0a0892;
   public static int live_chat_avatar_widgetview = 0x7f0a0893;
   public static int live_chat_content = 0x7f0a0894;
   public static int live_chat_item_image_stub = 0x7f0a0895;
   public static int live_chat_list_container = 0x7f0a0896;
   public static int live_chat_toolbar = 0x7f0a0897;
   public static int live_chat_top_layout = 0x7f0a0898;
   public static int live_chat_user_icon = 0x7f0a0899;
   public static int live_chat_user_name = 0x7f0a089a;
   public static int live_checkbox = 0x7f0a089b;
   public static int live_content_layout = 0x7f0a089c;
   public static int live_control_more = 0x7f0a089d;
   public static int live_control_more_img = 0x7f0a089e;
   public static int live_control_more_name = 0x7f0a089f;
   public static int live_danmu_container = 0x7f0a08a0;
   public static int live_danmu_content_tv = 0x7f0a08a1;
   public static int live_danmu_ico_img = 0x7f0a08a2;
   public static int live_danmu_level_layout = 0x7f0a08a3;
   public static int live_danmu_lizhi_num_tv = 0x7f0a08a4;
   public static int live_danmu_lizhi_x = 0x7f0a08a5;
   public static int live_danmu_name_tv = 0x7f0a08a6;
   public static int live_danmu_relation_name = 0x7f0a08a7;
   public static int live_danmu_right_layout = 0x7f0a08a8;
   public static int live_dynamic_emoji = 0x7f0a08a9;
   public static int live_entmode_refresh_recycler_layout = 0x7f0a08aa;
   public static int live_entmode_tablayout = 0x7f0a08ab;
   /**
    * live_fire_work is 0x7f0a08ac, while live_viewstub_fire_work further down is 0x7f0a0903. The
    * same split holds for float_anim, loach_anim, svga_anim and web_anim, each pair having two
    * unrelated values, so a stub id and its target id cannot be converted into one another.
    */
   public static int live_fire_work = 0x7f0a08ac;
   public static int live_float_anim = 0x7f0a08ad;
   public static int live_follow_user_list = 0x7f0a08ae;
   public static int live_fragment_root_layout_wrapper = 0x7f0a08af;
   public static int live_frame_chat_user_icon = 0x7f0a08b0;
   public static int live_fun_avatar_widgetview = 0x7f0a08b1;
   public static int live_fun_do_like_moment_none = 0x7f0a08b2;
   public static int live_fun_do_like_moment_recyclerView = 0x7f0a08b3;
   public static int live_fun_do_like_moment_tip = 0x7f0a08b4;
   public static int live_fun_do_like_moment_tittle = 0x7f0a08b5;
   public static int live_fun_like_moment_layout = 0x7f0a08b6;
   public static int live_fun_like_restart_layout = 0x7f0a08b7;
   public static int live_fun_mask = 0x7f0a08b8;
   public static int live_fun_mic_icon_mic = 0x7f0a08b9;
   public static int live_fun_mic_icon_mic_layout = 0x7f0a08ba;
   public static int live_fun_mic_text = 0x7f0a08bb;
   public static int live_fun_seats_container = 0x7f0a08bc;
   public static int live_h5_container = 0x7f0a08bd;
   public static int live_header_fm_number = 0x7f0a08be;
   public static int live_hit_circle_layout = 0x7f0a08bf;
   public static int live_hit_circle_view = 0x7f0a08c0;
   public static int live_hit_layout = 0x7f0a08c1;
   public static int live_hit_ring_view = 0x7f0a08c2;
   public static int live_hit_view = 0x7f0a08c3;
   public static int live_id_overlay_content = 0x7f0a08c4;
   public static int live_id_overlay_view = 0x7f0a08c5;
   public static int live_imageview = 0x7f0a08c6;
   public static int live_iue_invite_btn = 0x7f0a08c7;
   public static int live_iue_user_band = 0x7f0a08c8;
   public static int live_iue_user_name = 0x7f0a08c9;
   public static int live_iue_user_portrait = 0x7f0a08ca;
   public static int live_like_moment_one_layout = 0x7f0a08cb;
   public static int live_like_moment_two_layout = 0x7f0a08cc;
   public static int live_line_chat_btn = 0x7f0a08cd;
   public static int live_line_icon = 0x7f0a08ce;
   public static int live_line_mylive_mic_btn = 0x7f0a08cf;
   public static int live_line_private_chat_btn = 0x7f0a08d0;
   public static int live_lizhi_img = 0x7f0a08d1;
   public static int live_lizhi_num_tv = 0x7f0a08d2;
   public static int live_lizhi_studio_head = 0x7f0a08d3;
   public static int live_ll = 0x7f0a08d4;
   public static int live_loach_anim = 0x7f0a08d5;
   public static int live_manager_container = 0x7f0a08d6;
   public static int live_media_card_ad_tag = 0x7f0a08d7;
   public static int live_media_card_cover = 0x7f0a08d8;
   public static int live_media_card_jockey_name = 0x7f0a08d9;
   public static int live_media_card_name = 0x7f0a08da;
   public static int live_media_card_playing_tag = 0x7f0a08db;
   public static int live_media_card_status = 0x7f0a08dc;
   public static int live_mico_layout = 0x7f0a08dd;
   public static int live_more_ll = 0x7f0a08de;
   public static int live_more_room_rv = 0x7f0a08df;
   public static int live_net_err_reload = 0x7f0a08e0;
   public static int live_over_lay_close = 0x7f0a08e1;
   public static int live_over_lay_title = 0x7f0a08e2;
   public static int live_parcel_img = 0x7f0a08e3;
   public static int live_player_view = 0x7f0a08e4;
   public static int live_popup_container = 0x7f0a08e5;
   public static int live_popup_content_tv = 0x7f0a08e6;
   public static int live_popup_layout = 0x7f0a08e7;
   public static int live_popup_live_sub = 0x7f0a08e8;
   public static int live_popup_report_icofont = 0x7f0a08e9;
   public static int live_popup_report_layout = 0x7f0a08ea;
   public static int live_popup_report_tv = 0x7f0a08eb;
   public static int live_popup_shadow_layout = 0x7f0a08ec;
   public static int live_popup_time_tv = 0x7f0a08ed;
   public static int live_popup_title_tv = 0x7f0a08ee;
   public static int live_popup_topic_tv = 0x7f0a08ef;
   public static int live_room_gift_effect_gift_vibration_tip = 0x7f0a08f0;
   public static int live_room_gift_git_panel_gift_page_tab_click = 0x7f0a08f1;
   public static int live_room_seating_round_singing_interaction_area_view = 0x7f0a08f2;
   public static int live_share = 0x7f0a08f3;
   public static int live_small_game_container = 0x7f0a08f4;
   public static int live_star_1 = 0x7f0a08f5;
   public static int live_star_2 = 0x7f0a08f6;
   public static int live_star_3 = 0x7f0a08f7;
   public static int live_star_4 = 0x7f0a08f8;
   public static int live_star_5 = 0x7f0a08f9;
   public static int live_star_6 = 0x7f0a08fa;
   public static int live_studio_main_chat_container = 0x7f0a08fb;
   public static int live_svga_anim = 0x7f0a08fc;
   public static int live_tab_index = 0x7f0a08fd;
   public static int live_tab_viewPager = 0x7f0a08fe;
   public static int live_teamwar_play_one_layout = 0x7f0a08ff;
   public static int live_teamwar_play_two_layout = 0x7f0a0900;
   public static int live_top_panel_container = 0x7f0a0901;
   public static int live_viewpager = 0x7f0a0902;
   public static int live_viewstub_fire_work = 0x7f0a0903;
   public static int live_viewstub_float_anim = 0x7f0a0904;
   public static int live_viewstub_init_loading_view = 0x7f0a0905;
   public static int live_viewstub_live_hit_layout = 0x7f0a0906;
   public static int live_viewstub_live_net_err = 0x7f0a0907;
   public static int live_viewstub_live_popup_container = 0x7f0a0908;
   public static int live_viewstub_loach_anim = 0x7f0a0909;
   public static int live_viewstub_svga_anim = 0x7f0a090a;
   public static int live_viewstub_user_relation_anim = 0x7f0a090b;
   public static int live_viewstub_web_anim = 0x7f0a090c;
   public static int live_web_anim = 0x7f0a090d;
   public static int lizhi = 0x7f0a090e;
   public static int lizhi_popu_background = 0x7f0a090f;
   public static int lizhi_popu_balance = 0x7f0a0910;
   public static int lizhi_pupo_head = 0x7f0a0911;
   public static int lizhi_refresh_leaves_img = 0x7f0a0912;
   public static int lizhi_refresh_leaves_left_img = 0x7f0a0913;
   public static int lizhi_refresh_leaves_mid_img = 0x7f0a0914;
   public static int lizhi_refresh_leaves_right_img = 0x7f0a0915;
   public static int lizhi_refresh_lizhi_img = 0x7f0a0916;
   public static int llAddSongBlock = 0x7f0a0917;
   public static int llAddTimeTitle = 0x7f0a0918;
   public static int llAge = 0x7f0a0919;
   /**
    * llAge is 0x7f0a0919 and llBackground is 0x7f0a091e, so four values in between match no field.
    * The ll camelCase run has many such holes; llGiftStatus at 0x7f0a095a and llLabelGroup at
    * 0x7f0a0968 differ by 14, leaving thirteen unused. Positions in this list are therefore no
    * guide to numeric distance.
    */
   public static int llBackground = 0x7f0a091e;
   public static int llBottom = 0x7f0a091f;
   public static int llBottomArea = 0x7f0a0920;
   public static int llBottomContent = 0x7f0a0922;
   public static int llBulletin = 0x7f0a0924;
   public static int llButtonAccept = 0x7f0a0925;
   public static int llCharmContainer = 0x7f0a0928;
   public static int llChatBtnAnonymous = 0x7f0a092a;
   public static int llChatBtnJockey = 0x7f0a092b;
   public static int llCondition = 0x7f0a092f;
   /**
    * llContainer (0x7f0a0930) and ll_container (0x7f0a09d2) differ only in spelling style yet hold
    * unrelated values. The same goes for llContent (0x7f0a0932) against ll_content (0x7f0a09d3),
    * and llEmptyLayout against ll_empty_layout. Using the wrong twin still compiles, and the
    * mistake shows only at run time when the lookup finds nothing or finds the wrong view.
    */
   public static int llContainer = 0x7f0a0930;
   public static int llContent = 0x7f0a0932;
   public static int llContribution = 0x7f0a0937;
   public static int llCountDown = 0x7f0a0938;
   public static int llCountdownGroup = 0x7f0a0939;
   public static int llDatingPlayDefaultTip = 0x7f0a093b;
   public static int llDelete = 0x7f0a093c;
   public static int llDimen = 0x7f0a093d;
   public static int llEdit = 0x7f0a093f;
   public static int llEmpty = 0x7f0a0943;
   public static int llEmptyLayout = 0x7f0a0945;
   public static int llExit = 0x7f0a0947;
   public static int llFamilyInfoAndCertificationLabel = 0x7f0a0949;
   public static int llFirstContent = 0x7f0a094c;
   public static int llFirstUserName = 0x7f0a094d;
   public static int llFollowOperate = 0x7f0a094f;
   public static int llForeGroup = 0x7f0a0950;
   public static int llGenderAge = 0x7f0a0953;
   public static int llGiftBox = 0x7f0a0954;
   public static int llGiftCountdown = 0x7f0a0955;
   public static int llGiftIconList = 0x7f0a0956;
   public static int llGiftNaming = 0x7f0a0957;
   public static int llGiftPanelContainer = 0x7f0a0958;
   public static int llGiftParcel = 0x7f0a0959;
   public static int llGiftStatus = 0x7f0a095a;
   public static int llLabelGroup = 0x7f0a0968;
   public static int llLabelList = 0x7f0a0969;
   public static int llLeftContainer = 0x7f0a096a;
   public static int llLock = 0x7f0a096e;
   public static int llMini = 0x7f0a0973;
   public static int llMiniDanmuContent = 0x7f0a0974;
   public static int llMiniTxtContent = 0x7f0a0975;
   public static int llMoreOperation = 0x7f0a0976;
   public static int llMutualSelectionTitle = 0x7f0a0977;
   public static int llNickname = 0x7f0a097a;
   public static int llNicknameContainer = 0x7f0a097b;
   public static int llNoGrabGroup = 0x7f0a097c;
   public static int llOnlineCount = 0x7f0a097d;
   public static int llPackageRecord = 0x7f0a0980;
   public static int llParcelEntrance = 0x7f0a0983;
   public static int llPlaceHolderButton = 0x7f0a0988;
   public static int llPrettyBand = 0x7f0a0989;
   public static int llPrice = 0x7f0a098a;
   public static int llRank = 0x7f0a098e;
   public static int llRechargeContainer = 0x7f0a098f;
   public static int llRefreshLoading = 0x7f0a0994;
   public static int llReport = 0x7f0a099a;
   public static int llResultDesc = 0x7f0a099b;
   public static int llRichText = 0x7f0a099c;
   public static int llRightButton = 0x7f0a099d;
   public static int llRoomLabel = 0x7f0a099e;
   public static int llRoomState = 0x7f0a099f;
   /**
    * llRoot and llRootView (0x7f0a09a1, 0x7f0a09a2), like llSeatContainer and llSeatsContainer
    * (0x7f0a09a4, 0x7f0a09a5) below, differ by a single character and sit next to each other
    * numerically. Both names compile, so a typo here quietly swaps one id for its neighbour.
    */
   public static int llRoot = 0x7f0a09a1;
   public static int llRootView = 0x7f0a09a2;
   public static int llScore = 0x7f0a09a3;
   public static int llSeatContainer = 0x7f0a09a4;
   public static int llSeatsContainer = 0x7f0a09a5;
   public static int llSecondContent = 0x7f0a09a6;
   public static int llSecondUserName = 0x7f0a09a7;
   public static int llSendAgain = 0x7f0a09a8;
   public static int llSendGift = 0x7f0a09a9;
   public static int llServiceOrderClosePanel = 0x7f0a09aa;
   public static int llSingSongEntrance = 0x7f0a09ac;
   public static int llStatusTextContainer = 0x7f0a09b2;
   public static int llSupporterList = 0x7f0a09b3;
   public static int llTabContainer = 0x7f0a09b5;
   public static int llTipsContainer = 0x7f0a09b8;
   public static int llTopIn = 0x7f0a09bb;
   public static int llTopOut = 0x7f0a09bc;
   public static int llUserAge = 0x7f0a09c0;
   public static int llUserExtendInfo = 0x7f0a09c2;
   public static int llUserInfo = 0x7f0a09c4;
   public static int llViewPaperDot = 0x7f0a09ca;
   public static int llVipDescription = 0x7f0a09cb;
   public static int llVoteFirstRank = 0x7f0a09cd;
   public static int llVoteSecondRank = 0x7f0a09ce;
   public static int llVoteThirdRank = 0x7f0a09cf;
   /**
    * ll_contain, ll_container and ll_content take three consecutive values, 0x7f0a09d1 to
    * 0x7f0a09d3, and none of them equals the camelCase llContainer or llContent. The snake_case
    * run from here to ll_user_age_layout follows the same ASCII ordering rule, so the underscore
    * names begin only after llVoteThirdRank.
    */
   public static int ll_contain = 0x7f0a09d1;
   public static int ll_container = 0x7f0a09d2;
   public static int ll_content = 0x7f0a09d3;
   public static int ll_dialog_content_layout = 0x7f0a09d4;
   public static int ll_empty_layout = 0x7f0a09d6;
   public static int ll_folder = 0x7f0a09d8;
   public static int ll_footer = 0x7f0a09da;
   public static int ll_giftnum = 0x7f0a09dc;
   public static int ll_leftUser = 0x7f0a09de;
   public static int ll_live_fun_dialog_layout = 0x7f0a09df;
   public static int ll_live_home_search_edit_layout = 0x7f0a09e0;
   public static int ll_lizhi_pop_layout = 0x7f0a09e1;
   public static int ll_loading = 0x7f0a09e2;
   public static int ll_main_root = 0x7f0a09e3;
   public static int ll_match_tips = 0x7f0a09e4;
   public static int ll_need_follow = 0x7f0a09e5;
   public static int ll_notice = 0x7f0a09e6;
   public static int ll_origin_image = 0x7f0a09e7;
   public static int ll_player_mask_bottom = 0x7f0a09ea;
   public static int ll_player_mask_top = 0x7f0a09eb;
   public static int ll_popular = 0x7f0a09ec;
   public static int ll_reply = 0x7f0a09ef;
   public static int ll_resultmatch = 0x7f0a09f0;
   public static int ll_rightUser = 0x7f0a09f1;
   public static int ll_search_live_other_userinfo_layout = 0x7f0a09f2;
   public static int ll_time_container = 0x7f0a09f5;
   public static int ll_title = 0x7f0a09f6;
   public static int ll_title_background = 0x7f0a09f7;
   public static int ll_up_mic = 0x7f0a09f8;
   public static int ll_user_age_layout = 0x7f0a09f9;
   public static int llyt_permission_toast_card = 0x7f0a09fa;
   /**
    * loPageTurningNum comes before load_complete because the uppercase P (0x50) sorts below the
    * lowercase a (0x61) in ASCII. Its value 0x7f0a09fc is therefore lower even though the name
    * looks as if it should follow in dictionary order.
    */
   public static int loPageTurningNum = 0x7f0a09fc;
   public static int load_complete = 0x7f0a09fd;
   public static int load_fail_layout = 0x7f0a09fe;
   public static int load_fail_tv = 0x7f0a09ff;
   public static int loading_panel = 0x7f0a0a01;
   public static int loading_pic = 0x7f0a0a02;
   public static int loading_progress = 0x7f0a0a03;
   public static int loading_tip = 0x7f0a0a04;
   public static int loading_tip_result = 0x7f0a0a05;
   public static int loading_title_bar = 0x7f0a0a06;
   public static int loading_view = 0x7f0a0a07;
   public static int locale = 0x7f0a0a08;
   /**
    * locale is 0x7f0a0a08 and low is 0x7f0a0a0e, so five values sit between them unused by any
    * field here. Tables or arrays indexed by the low bits of these ids would have to be sized to
    * the full span and would contain holes.
    */
   public static int low = 0x7f0a0a0e;
   public static int ltr = 0x7f0a0a10;
   public static int luckyBagAudienceView = 0x7f0a0a11;
   public static int luckyBagResultView = 0x7f0a0a12;
   public static int ly_identity_face = 0x7f0a0a13;
   public static int ly_identity_signal = 0x7f0a0a14;
   public static int ly_user_level = 0x7f0a0a15;
   public static int lyricListView = 0x7f0a0a16;
   public static int mIULRecyclerView = 0x7f0a0a17;
   public static int mIULRefreshLayout = 0x7f0a0a18;
   public static int mLAMClose = 0x7f0a0a19;
   public static int mLAMIvPortrait = 0x7f0a0a1a;
   public static int mLAMLlytApply = 0x7f0a0a1b;
   public static int mLAMTvName = 0x7f0a0a1c;
   public static int mLiveIERBar = 0x7f0a0a1d;
   public static int mLiveIERBlack = 0x7f0a0a1e;
   public static int mLiveIERCardLayout = 0x7f0a0a1f;
   public static int mLiveIERSharePart = 0x7f0a0a20;
   public static int mLiveIERViewPager = 0x7f0a0a21;
   public static int mLiveMusicControl = 0x7f0a0a22;
   public static int mLiveShareBar = 0x7f0a0a23;
   public static int mLiveShareCopy = 0x7f0a0a24;
   public static int mLiveShareQQ = 0x7f0a0a25;
   public static int mLiveShareQQZone = 0x7f0a0a26;
   public static int mLiveShareWeChat = 0x7f0a0a27;
   public static int mLiveShareWePyq = 0x7f0a0a28;
   /**
    * mLiveShareWePyq is 0x7f0a0a28 and mPGFClose is 0x7f0a0a2b, a gap of two. Fields that share a
    * name prefix, such as mPGF or mLiveShare, get neighbouring values only because their names
    * sort together; nothing in the number records the grouping, so any grouping by feature has to
    * go by name.
    */
   public static int mPGFClose = 0x7f0a0a2b;
   public static int mPGFGenderAndAge = 0x7f0a0a2c;
   public static int mPGFIvPortrait = 0x7f0a0a2d;
   public static int mPGFTvFollow = 0x7f0a0a2e;
   public static int mPGFTvName = 0x7f0a0a2f;
   public static int mPlayIcon = 0x7f0a0a30;
   public static int mVectorDrawableImageView = 0x7f0a0a31;
   public static int mWalrusAnimView = 0x7f0a0a34;
   public static int mag_indicator_fun_title = 0x7f0a0a35;
   public static int magager_tab = 0x7f0a0a36;
   public static int magager_user_layout = 0x7f0a0a37;
   public static int magager_viewpager = 0x7f0a0a38;
   public static int magicIndicator = 0x7f0a0a39;
   public static int mainSeatView = 0x7f0a0a3a;
   public static int main_content = 0x7f0a0a3c;
   public static int make_choice_and_status_fragment = 0x7f0a0a3e;
   public static int make_choice_photo_fragment = 0x7f0a0a3f;
   public static int manual_add_location_btn = 0x7f0a0a40;
   public static int manual_verify = 0x7f0a0a41;
   public static int marginSpace = 0x7f0a0a42;
   public static int masked = 0x7f0a0a44;
   public static int material_clock_display = 0x7f0a0a49;
   public static int material_clock_face = 0x7f0a0a4a;
   public static int material_clock_hand = 0x7f0a0a4b;
   public static int material_clock_period_am_button = 0x7f0a0a4c;
   public static int material_clock_period_pm_button = 0x7f0a0a4d;
   public static int material_clock_period_toggle = 0x7f0a0a4e;
   public static int material_hour_text_input = 0x7f0a0a4f;
   public static int material_hour_tv = 0x7f0a0a50;
   public static int material_label = 0x7f0a0a51;
   public static int material_minute_text_input = 0x7f0a0a52;
   public static int material_minute_tv = 0x7f0a0a53;
   public static int material_textinput_timepicker = 0x7f0a0a54;
   public static int material_timepicker_cancel_button = 0x7f0a0a55;
   public static int material_timepicker_container = 0x7f0a0a56;
   public static int material_timepicker_edit_text = 0x7f0a0a57;
   public static int material_timepicker_mode_button = 0x7f0a0a58;
   public static int material_timepicker_ok_button = 0x7f0a0a59;
   public static int material_timepicker_view = 0x7f0a0a5a;
   public static int material_value_index = 0x7f0a0a5b;
   public static int media_actions = 0x7f0a0a5c;
   public static int menuItem = 0x7f0a0a5d;
   public static int message = 0x7f0a0a5e;
   public static int messageCode = 0x7f0a0a5f;
   public static int message_box_overlay = 0x7f0a0a61;
   public static int mevMallEntrance = 0x7f0a0a63;
   public static int micSeatStateAvatarView = 0x7f0a0a64;
   public static int middle = 0x7f0a0a65;
   public static int milMedal = 0x7f0a0a66;
   public static int min = 0x7f0a0a68;
   public static int mini = 0x7f0a0a6c;
   public static int mirror = 0x7f0a0a6d;
   public static int mock_icon = 0x7f0a0a6e;
   public static int month = 0x7f0a0a6f;
   public static int month_grid = 0x7f0a0a70;
   public static int month_navigation_bar = 0x7f0a0a71;
   public static int month_navigation_fragment_toggle = 0x7f0a0a72;
   public static int month_navigation_next = 0x7f0a0a73;
   public static int month_navigation_previous = 0x7f0a0a74;
   public static int month_title = 0x7f0a0a75;
   public static int moreOperationRootView = 0x7f0a0a76;
   public static int more_live_empty = 0x7f0a0a77;
   public static int more_live_icon_font = 0x7f0a0a78;
   public static int more_option_item_text = 0x7f0a0a79;
   public static int more_options_popwindow_text_linear = 0x7f0a0a7a;
   public static int more_options_popwindow_text_program_info = 0x7f0a0a7b;
   public static int motion_base = 0x7f0a0a7d;
   public static int mpvMultipleMiniPanel = 0x7f0a0a7e;
   public static int mpvMultiplePanel = 0x7f0a0a7f;
   public static int mpvPlayerView = 0x7f0a0a80;
   public static int msMutualSelection = 0x7f0a0a81;
   /**
    * msMutualSelection is 0x7f0a0a81 and mtrl_anchor_parent is 0x7f0a0a8a, leaving eight values
    * unused. The material_ and mtrl_ fields live in this same table and follow the same rules as
    * the rest: distinct, non-final, positive and rising with the ASCII order of their names.
    */
   public static int mtrl_anchor_parent = 0x7f0a0a8a;
   public static int mtrl_calendar_day_selector_frame = 0x7f0a0a8b;
   public static int mtrl_calendar_days_of_week = 0x7f0a0a8c;
   public static int mtrl_calendar_frame = 0x7f0a0a8d;
   public static int mtrl_calendar_main_pane = 0x7f0a0a8e;
   public static int mtrl_calendar_months = 0x7f0a0a8f;
   public static int mtrl_calendar_selection_frame = 0x7f0a0a90;
   public static int mtrl_calendar_text_input_frame = 0x7f0a0a91;
   public static int mtrl_calendar_year_selector_frame = 0x7f0a0a92;
   public static int mtrl_card_checked_layer_id = 0x7f0a0a93;
   public static int mtrl_child_content_container = 0x7f0a0a94;
   public static int mtrl_internal_children_alpha_tag = 0x7f0a0a95;
   public static int mtrl_motion_snapshot_view = 0x7f0a0a96;
   public static int mtrl_picker_fullscreen = 0x7f0a0a97;
   public static int mtrl_picker_header = 0x7f0a0a98;
   public static int mtrl_picker_header_selection_text = 0x7f0a0a99;
   public static int mtrl_picker_header_title_and_selection = 0x7f0a0a9a;
   public static int mtrl_picker_header_toggle = 0x7f0a0a9b;
   public static int mtrl_picker_text_input_date = 0x7f0a0a9c;
   public static int mtrl_picker_text_input_range_end = 0x7f0a0a9d;
   public static int mtrl_picker_text_input_range_start = 0x7f0a0a9e;
   public static int mtrl_picker_title_text = 0x7f0a0a9f;
   public static int mtrl_view_tag_bottom_padding = 0x7f0a0aa0;
   /**
    * This is the highest value in the class, 0x7f0a0aa2, which is still below Integer.MAX_VALUE of
    * 0x7fffffff, so every value here is a positive int. None equals 0 or -1, which means a field
    * never collides with a zero or minus-one marker that code may use for a view without an id.
    */
   public static int multiIconLayoutGrade = 0x7f0a0aa2;
}
