/*
 * Maps several hundred names to distinct int identifiers, all held as public static fields of one
 * final class and read directly by name. The values rise by one in declaration order, from
 * 0x7f0a072f to 0x7f0a08d8, so 426 fields cover 426 consecutive numbers with no gaps or repeats.
 * Nothing in the class computes or checks anything; the only shared state is the fields
 * themselves, set once when the class is initialized. Because the fields are not final, any caller
 * may overwrite one, and every later reader of that field then sees the new value.
 */
package com.dorvinia.cylavik;

/**
 * Declared final so it cannot be extended; with no explicit constructor the language gives it a
 * public no-argument one, but no instance is needed because every member is static. The first
 * access to any field initializes the class, which runs all the field initializers in the order
 * written.
 */
public final class R$id {


    /**
     * Lowest value in the class. The field is public static but not final, so it is not a constant
     * expression: code elsewhere reads the field at run time instead of copying 0x7f0a072f into
     * itself. For the same reason it cannot be used as a case label in a switch statement, which
     * requires constants; compare with if/else instead.
     */
    public static int ivStaticBg = 0x7f0a072f;
    /**
     * Exactly one above ivStaticBg: 0x7f0a072f + 1 = 0x7f0a0730. The two names differ by only a
     * few letters, so choosing the wrong one gives a valid but different identifier rather than an
     * error.
     */
    public static int ivStatusBg = 0x7f0a0730;

    /**
     * The blank lines around this field do not skip a number: ivStatusBg is 0x7f0a0730 and this
     * one is 0x7f0a0731, so spacing in the source has no effect on the sequence.
     */
    public static int ivSuperPermission = 0x7f0a0731;

    /**
     * ivSupporterFirst, ivSupporterSecond and ivSupporterThird hold 0x7f0a0732, 0x7f0a0733 and
     * 0x7f0a0734. Each value is a separate literal and nothing in the class derives one from
     * another, so code should name the field it wants rather than add 1 to a neighbour.
     */
    public static int ivSupporterFirst = 0x7f0a0732;
    public static int ivSupporterSecond = 0x7f0a0733;
    public static int ivSupporterThird = 0x7f0a0734;
    /**
     * ivTabIcon (0x7f0a0735) and iv_tab_icon further down (0x7f0a07a1) are separate fields 0x6c,
     * or 108, apart; Java compares names exactly, so the camelCase and underscore spellings never
     * share a value.
     */
    public static int ivTabIcon = 0x7f0a0735;
    public static int ivText = 0x7f0a0736;
    public static int ivThirdAccountLogo = 0x7f0a0737;
    public static int ivThirdAvatar = 0x7f0a0738;
    public static int ivThirdRank = 0x7f0a0739;
    public static int ivTips = 0x7f0a073a;
    public static int ivTipsIcon = 0x7f0a073b;
    public static int ivTitle = 0x7f0a073c;
    public static int ivTitleBg = 0x7f0a073d;
    public static int ivTitleVoiceCallEnd = 0x7f0a073e;
    public static int ivTopBackground = 0x7f0a073f;
    public static int ivTopBg = 0x7f0a0740;
    public static int ivTopicCover = 0x7f0a0741;
    public static int ivTopicLabel = 0x7f0a0742;
    public static int ivTrendImage = 0x7f0a0743;
    public static int ivTrendVedioPlay = 0x7f0a0744;
    public static int ivTrendVoiceDurartion = 0x7f0a0745;
    public static int ivTrendVoicePlay = 0x7f0a0746;
    public static int ivTryListenerVoiceIcon = 0x7f0a0747;
    public static int ivUncoverSecrets = 0x7f0a0748;
    public static int ivUseReady = 0x7f0a0749;
    /**
     * Holds 0x7f0a074a. The underscore form iv_user_avatar is 0x7f0a07a9, 95 higher, and
     * iv_user_avater is 0x7f0a07aa, so each of the three spellings must match the one the
     * receiving code expects.
     */
    public static int ivUserAvatar = 0x7f0a074a;
    public static int ivUserCancelReady = 0x7f0a074b;
    public static int ivUserGuideMessage = 0x7f0a074c;
    public static int ivUserHead = 0x7f0a074d;
    public static int ivUserIn = 0x7f0a074e;
    public static int ivUserMore = 0x7f0a074f;
    public static int ivUserNoble = 0x7f0a0750;
    public static int ivUserOut = 0x7f0a0751;
    public static int ivUserPortrait = 0x7f0a0752;
    public static int ivUserPortraitBig = 0x7f0a0753;
    public static int ivUserPortraitLeft = 0x7f0a0754;
    public static int ivUserPortraitRight = 0x7f0a0755;
    public static int ivVideo = 0x7f0a0756;
    /**
     * ivVideoCover, ivVideoCoverHorizontal and ivVideoCoverVertical are three distinct values,
     * 0x7f0a0757 to 0x7f0a0759; a longer name is not a variant of the shorter one as far as the
     * numbers go.
     */
    public static int ivVideoCover = 0x7f0a0757;
    public static int ivVideoCoverHorizontal = 0x7f0a0758;
    public static int ivVideoCoverVertical = 0x7f0a0759;
    public static int ivVipEntryTitle = 0x7f0a075a;
    public static int ivVipHelp = 0x7f0a075b;
    public static int ivVirtualHumanBtnGo = 0x7f0a075c;
    public static int ivVoice = 0x7f0a075d;
    public static int ivVoicePause = 0x7f0a075e;
    public static int ivVoicePlay = 0x7f0a075f;
    public static int ivVoicePlaySecond = 0x7f0a0760;
    public static int ivVoiceSecond = 0x7f0a0761;
    public static int ivVoiceState = 0x7f0a0762;
    public static int ivVoteNotice = 0x7f0a0763;
    public static int ivVs = 0x7f0a0764;
    public static int ivVsLogo = 0x7f0a0765;
    public static int ivWeightFirst = 0x7f0a0766;
    public static int ivWeightSecond = 0x7f0a0767;
    public static int ivWeightThird = 0x7f0a0768;
    public static int ivWelcomeStar = 0x7f0a0769;
    /**
     * From here the names switch to underscore form, but the values simply continue: ivWelcomeStar
     * is 0x7f0a0769 and iv_agree takes the next number, 0x7f0a076a. Each value is tied to its
     * field's place in the list, not to how its name is spelled.
     */
    public static int iv_agree = 0x7f0a076a;
    public static int iv_avatar_frame = 0x7f0a076b;
    public static int iv_avater_view = 0x7f0a076c;
    public static int iv_back = 0x7f0a076d;
    public static int iv_back_button = 0x7f0a076e;
    public static int iv_bg_female = 0x7f0a076f;
    public static int iv_bg_male = 0x7f0a0770;
    public static int iv_close = 0x7f0a0771;
    public static int iv_cover_ca = 0x7f0a0772;
    public static int iv_cover_f5 = 0x7f0a0773;
    public static int iv_custom_icon = 0x7f0a0774;
    public static int iv_editor_emoji_btn = 0x7f0a0775;
    public static int iv_error = 0x7f0a0776;
    public static int iv_facebook = 0x7f0a0777;
    public static int iv_female_default = 0x7f0a0778;
    public static int iv_file_icon = 0x7f0a0779;
    public static int iv_gallery_image = 0x7f0a077a;
    public static int iv_gift = 0x7f0a077b;
    public static int iv_gift_bg = 0x7f0a077c;
    public static int iv_gift_new = 0x7f0a077d;
    public static int iv_gift_wall_img = 0x7f0a077e;
    public static int iv_glory_badge = 0x7f0a077f;
    public static int iv_glory_name = 0x7f0a0780;
    public static int iv_hint = 0x7f0a0781;
    public static int iv_icon = 0x7f0a0782;
    public static int iv_identity_face = 0x7f0a0783;
    public static int iv_identity_signal = 0x7f0a0784;
    public static int iv_im_gift_icon = 0x7f0a0785;
    public static int iv_license = 0x7f0a0786;
    public static int iv_live_manager_avatar = 0x7f0a0787;
    public static int iv_livebox_gift_pic = 0x7f0a0788;
    public static int iv_logo = 0x7f0a0789;
    public static int iv_male_default = 0x7f0a078a;
    public static int iv_more = 0x7f0a078b;
    public static int iv_my_avatar = 0x7f0a078c;
    public static int iv_not_legal_representative = 0x7f0a078d;
    public static int iv_notice_icon = 0x7f0a078e;
    public static int iv_other_avatar = 0x7f0a078f;
    public static int iv_photo = 0x7f0a0790;
    public static int iv_picture = 0x7f0a0791;
    public static int iv_play = 0x7f0a0792;
    public static int iv_point = 0x7f0a0793;
    public static int iv_qq_login = 0x7f0a0794;
    public static int iv_red_point = 0x7f0a0795;
    public static int iv_result = 0x7f0a0796;
    public static int iv_search_live_room_game = 0x7f0a0797;
    public static int iv_search_live_room_id = 0x7f0a0798;
    public static int iv_search_live_room_name = 0x7f0a0799;
    public static int iv_search_live_room_people = 0x7f0a079a;
    public static int iv_search_live_room_pic = 0x7f0a079b;
    public static int iv_search_live_room_pic_layout = 0x7f0a079c;
    public static int iv_search_live_user_avatar = 0x7f0a079d;
    public static int iv_search_live_username = 0x7f0a079e;
    public static int iv_search_live_wave_id = 0x7f0a079f;
    public static int iv_search_live_wave_sign = 0x7f0a07a0;
    public static int iv_tab_icon = 0x7f0a07a1;
    public static int iv_teenager_icon = 0x7f0a07a2;
    public static int iv_thumbnail = 0x7f0a07a3;
    public static int iv_tip = 0x7f0a07a4;
    public static int iv_toyger_audio_icon = 0x7f0a07a5;
    /**
     * iv_trend_image (0x7f0a07a6) is distinct from ivTrendImage (0x7f0a0743), so comparing an
     * incoming identifier against one of them will not match the other.
     */
    public static int iv_trend_image = 0x7f0a07a6;
    public static int iv_trend_text = 0x7f0a07a7;
    public static int iv_unselect = 0x7f0a07a8;
    public static int iv_user_avatar = 0x7f0a07a9;
    public static int iv_user_avater = 0x7f0a07aa;
    public static int iv_user_avater_layout = 0x7f0a07ab;
    /**
     * iv_video is 0x7f0a07ac while ivVideo is 0x7f0a0756; the two are 0x56, or 86, apart.
     */
    public static int iv_video = 0x7f0a07ac;
    public static int iv_voice_record_complete = 0x7f0a07ad;
    public static int iv_voice_record_delete = 0x7f0a07ae;
    public static int iv_wave = 0x7f0a07af;
    public static int iv_wechat_login = 0x7f0a07b0;
    /**
     * First name starting with j, at 0x7f0a07b1, one above iv_wechat_login at 0x7f0a07b0; the
     * sequence runs across the change of initial letter without a break.
     */
    public static int judgeSeatsView = 0x7f0a07b1;
    public static int jumpToEnd = 0x7f0a07b2;
    public static int jumpToStart = 0x7f0a07b3;
    public static int key_target_url = 0x7f0a07b4;
    public static int know = 0x7f0a07b5;
    public static int labelEffectView = 0x7f0a07b6;
    public static int labeled = 0x7f0a07b7;
    public static int lay_agree = 0x7f0a07b8;
    /**
     * Short names such as layout, left, line and linear are ordinary fields with their own
     * numbers, here 0x7f0a07b9; they do not alias or group the layout-prefixed fields that follow.
     */
    public static int layout = 0x7f0a07b9;
    public static int layoutBenefit = 0x7f0a07ba;
    public static int layoutBubble = 0x7f0a07bb;
    public static int layoutCountdown = 0x7f0a07bc;
    public static int layoutElectricity = 0x7f0a07bd;
    public static int layoutEntranceLight = 0x7f0a07be;
    public static int layoutEntranceLightClosed = 0x7f0a07bf;
    public static int layoutEntranceNormal = 0x7f0a07c0;
    public static int layoutHeader = 0x7f0a07c1;
    public static int layoutLiveItemCard = 0x7f0a07c2;
    public static int layoutLoginViewOneLogin = 0x7f0a07c3;
    public static int layoutLoginViewPhoneLogin = 0x7f0a07c4;
    public static int layoutMessageContainer = 0x7f0a07c5;
    /**
     * layoutPrettyBand is 0x7f0a07c6 and layout_pretty_band is 0x7f0a07d9, 19 apart, so the two
     * spellings are not interchangeable.
     */
    public static int layoutPrettyBand = 0x7f0a07c6;
    public static int layoutRocketUser = 0x7f0a07c7;
    /**
     * layoutSearch holds 0x7f0a07c8, while layout_search below holds 0x7f0a07da, 18 higher.
     */
    public static int layoutSearch = 0x7f0a07c8;
    public static int layoutSendState = 0x7f0a07c9;
    public static int layoutTitle = 0x7f0a07ca;
    public static int layoutUserPortrait = 0x7f0a07cb;
    public static int layout_avatar_add = 0x7f0a07cc;
    public static int layout_band_time = 0x7f0a07cd;
    public static int layout_birthday = 0x7f0a07ce;
    public static int layout_connector = 0x7f0a07cf;
    public static int layout_dns = 0x7f0a07d0;
    public static int layout_gift_price = 0x7f0a07d1;
    public static int layout_hosthttp = 0x7f0a07d2;
    public static int layout_hostping = 0x7f0a07d3;
    public static int layout_login = 0x7f0a07d4;
    public static int layout_net = 0x7f0a07d5;
    public static int layout_normal = 0x7f0a07d6;
    public static int layout_normal_login = 0x7f0a07d7;
    public static int layout_number_area = 0x7f0a07d8;
    public static int layout_pretty_band = 0x7f0a07d9;
    public static int layout_search = 0x7f0a07da;
    public static int layout_third_login = 0x7f0a07db;
    public static int layout_traceroute = 0x7f0a07dc;
    public static int layout_verification_code = 0x7f0a07dd;
    public static int lc_item_tb_desc = 0x7f0a07de;
    public static int lc_item_tb_icon = 0x7f0a07df;
    public static int lc_item_tb_rob = 0x7f0a07e0;
    public static int lc_item_tb_title = 0x7f0a07e1;
    public static int lc_treasure_box = 0x7f0a07e2;
    public static int left = 0x7f0a07e3;
    public static int leftCallEntranceView = 0x7f0a07e4;
    public static int leftCampConfigInfoView = 0x7f0a07e5;
    public static int leftToRight = 0x7f0a07e6;
    public static int left_right_bottom = 0x7f0a07e7;
    public static int left_wave = 0x7f0a07e8;
    public static int light_button = 0x7f0a07e9;
    public static int likeEffectView = 0x7f0a07ea;
    public static int likeReplyView = 0x7f0a07eb;
    public static int like_moment_one_loading = 0x7f0a07ec;
    public static int like_moment_one_restart = 0x7f0a07ed;
    public static int like_moment_one_start = 0x7f0a07ee;
    public static int like_moment_one_start_loading = 0x7f0a07ef;
    public static int like_moment_one_tip = 0x7f0a07f0;
    public static int like_moment_one_tip2 = 0x7f0a07f1;
    public static int like_moment_one_title = 0x7f0a07f2;
    public static int like_moment_two_public_clear_charm = 0x7f0a07f3;
    public static int like_moment_two_public_loading = 0x7f0a07f4;
    public static int like_moment_two_public_result = 0x7f0a07f5;
    public static int like_moment_two_public_result_layout = 0x7f0a07f6;
    /**
     * line through line6 take 0x7f0a07f7 to 0x7f0a07fd in turn, so line3 happens to equal
     * 0x7f0a07f7 + 3 = 0x7f0a07fa; that relation exists only because of the literals written, and
     * nothing computes line3 from line.
     */
    public static int line = 0x7f0a07f7;
    public static int line1 = 0x7f0a07f8;
    public static int line2 = 0x7f0a07f9;
    public static int line3 = 0x7f0a07fa;
    public static int line4 = 0x7f0a07fb;
    public static int line5 = 0x7f0a07fc;
    public static int line6 = 0x7f0a07fd;
    public static int lineView = 0x7f0a07fe;
    public static int linear = 0x7f0a07ff;
    public static int link_card_content = 0x7f0a0800;
    public static int link_card_image = 0x7f0a0801;
    public static int link_card_title = 0x7f0a0802;
    public static int link_text = 0x7f0a0803;
    public static int linkage = 0x7f0a0804;
    public static int listMode = 0x7f0a0805;
    /**
     * listView is 0x7f0a0806 and list_view is 0x7f0a0813, 13 apart, with list_base_view and the
     * list_footer fields in between.
     */
    public static int listView = 0x7f0a0806;
    public static int list_base_view = 0x7f0a0807;
    public static int list_footer_bottom_view = 0x7f0a0808;
    public static int list_footer_hint_normal = 0x7f0a0809;
    public static int list_footer_layout = 0x7f0a080a;
    public static int list_footer_loading_layout = 0x7f0a080b;
    public static int list_footer_loading_text = 0x7f0a080c;
    public static int list_footer_loading_view = 0x7f0a080d;
    public static int list_gift_wall = 0x7f0a080e;
    public static int list_gift_wall_empty = 0x7f0a080f;
    public static int list_item = 0x7f0a0810;
    public static int list_result_search_empty = 0x7f0a0811;
    public static int list_result_search_home = 0x7f0a0812;
    public static int list_view = 0x7f0a0813;
    public static int livBoxGiftCountInfo = 0x7f0a0814;
    public static int liveBubbleRemindOnMicView = 0x7f0a0815;
    public static int liveBulletScreenView = 0x7f0a0816;
    public static int liveCPRoomMsg = 0x7f0a0817;
    public static int liveChatBulletScreenSwitch = 0x7f0a0818;
    public static int liveCommentFloatView = 0x7f0a0819;
    public static int liveCpRoomChatCardUseView = 0x7f0a081a;
    public static int liveCpRoomCountdownView = 0x7f0a081b;
    /**
     * miteViaCancelSelect through miteViaVipSeatView sit between liveCpRoomCountdownView and
     * liveExistMaskView and take the next twelve numbers, 0x7f0a081c to 0x7f0a0827. The value
     * follows the field's position in the file even where the name would sort elsewhere
     * alphabetically.
     */
    public static int miteViaCancelSelect = 0x7f0a081c;
    public static int miteViaChoiceShotView = 0x7f0a081d;
    public static int miteViaChoiceView = 0x7f0a081e;
    public static int miteViaCountDown = 0x7f0a081f;
    public static int miteViaDefaultMsg = 0x7f0a0820;
    public static int miteViaEffectView = 0x7f0a0821;
    public static int miteViaHostOperationView = 0x7f0a0822;
    public static int miteViaProcessView = 0x7f0a0823;
    public static int miteViaSeatStage = 0x7f0a0824;
    public static int miteViaShotView = 0x7f0a0825;
    public static int miteViaVipMsg = 0x7f0a0826;
    public static int miteViaVipSeatView = 0x7f0a0827;
    /**
     * Resumes the live-prefixed names at 0x7f0a0828, directly after miteViaVipSeatView at
     * 0x7f0a0827, so there is no gap in the numbering where that block sits.
     */
    public static int liveExistMaskView = 0x7f0a0828;
    public static int liveFollowPlayerView = 0x7f0a0829;
    public static int liveFunCpRoomBgCardView = 0x7f0a082a;
    public static int liveFunSeatLineView = 0x7f0a082b;
    public static int liveGiftBottomOperationView = 0x7f0a082c;
    public static int liveGiftDanMuLayout = 0x7f0a082d;
    public static int liveGiftExtendView = 0x7f0a082e;
    public static int liveGiftGroupTabLayout = 0x7f0a082f;
    public static int liveGiftPageView = 0x7f0a0830;
    public static int liveGiftPageViewPager = 0x7f0a0831;
    public static int liveGiftPanelMultipleReceiverView = 0x7f0a0832;
    public static int liveGiftPanelSingleReceiverView = 0x7f0a0833;
    public static int liveGiftPopLoading = 0x7f0a0834;
    public static int liveGiftReceiverView = 0x7f0a0835;
    public static int liveGiftViewPager = 0x7f0a0836;
    public static int liveGuessYouLikeItemView = 0x7f0a0837;
    public static int liveHeartBeatFloatView = 0x7f0a0838;
    public static int liveHorizontalHeartbeatSoundContainer = 0x7f0a0839;
    public static int liveHorizontalHeartbeatSoundDetailItemView = 0x7f0a083a;
    public static int liveInteractButtonWrap = 0x7f0a083b;
    public static int liveInteractStatusView = 0x7f0a083c;
    public static int liveIvEntrance = 0x7f0a083d;
    public static int liveIvSeatAvatar = 0x7f0a083e;
    public static int liveIvSeatCrownAvatarWidget = 0x7f0a083f;
    public static int liveIvSeatEntMainSofa = 0x7f0a0840;
    public static int liveIvSeatHostIcon = 0x7f0a0841;
    public static int liveIvSeatJockeyIcon = 0x7f0a0842;
    public static int liveIvSeatLikeIcon = 0x7f0a0843;
    public static int liveLlSeatLike = 0x7f0a0844;
    public static int liveLlSeatNickname = 0x7f0a0845;
    public static int liveLvSeatMicDisabled = 0x7f0a0846;
    public static int liveLzTextVipName = 0x7f0a0847;
    public static int liveMicPortrait = 0x7f0a0848;
    public static int liveMusicEmptyView = 0x7f0a0849;
    public static int liveMusicListView = 0x7f0a084a;
    public static int liveMusicPersonalVirtualCharacterContainer = 0x7f0a084b;
    public static int liveNewUserWelfareView = 0x7f0a084c;
    public static int livePasswordBubbleView = 0x7f0a084d;
    public static int livePasswordFloatView = 0x7f0a084e;
    public static int liveQuickEmotionPlayFunView = 0x7f0a084f;
    public static int liveRoomChatMainStealthEnterRoom = 0x7f0a0850;
    public static int liveRoomChatMainStealthEnterRoomNoticeView = 0x7f0a0851;
    public static int liveRoomGiftGiftPageLoading = 0x7f0a0852;
    public static int liveRoomGiftSendGiftDecorationBlindBoxEffectView = 0x7f0a0853;
    public static int liveRoomGroupChatEntrance = 0x7f0a0854;
    public static int liveRoomNormalGiftItemView = 0x7f0a0855;
    public static int liveRoomNotice = 0x7f0a0856;
    public static int liveRoomParcelGiftItemView = 0x7f0a0857;
    public static int liveRoomPendantServiceOrderItemView = 0x7f0a0858;
    public static int liveRoomPendantServiceOrderPanel = 0x7f0a0859;
    public static int liveRoomRankListEntranceView = 0x7f0a085a;
    /**
     * The three liveLanmeBex fields take 0x7f0a085b to 0x7f0a085d, between
     * liveRoomRankListEntranceView at 0x7f0a085a and liveRoomSingHorizontalFunSeatHostItemView at
     * 0x7f0a085e, again placed by position, not by name.
     */
    public static int liveLanmeBexChorusMultipleTopAreaView = 0x7f0a085b;
    public static int liveLanmeBexCountDownToolFloatView = 0x7f0a085c;
    public static int liveLanmeBexVoteContainer = 0x7f0a085d;
    public static int liveRoomSingHorizontalFunSeatHostItemView = 0x7f0a085e;
    public static int liveRoomStateBarView = 0x7f0a085f;
    public static int liveRoomStateBarViewFlow = 0x7f0a0860;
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
     * The three melnoRix fields hold 0x7f0a0874 to 0x7f0a0876; liveSingerInfo then continues at
     * 0x7f0a0877.
     */
    public static int melnoRixEntrance = 0x7f0a0874;
    public static int melnoRixHorizontalVs = 0x7f0a0875;
    public static int melnoRixStage = 0x7f0a0876;
    public static int liveSingerInfo = 0x7f0a0877;
    public static int liveSongEmptyView = 0x7f0a0878;
    public static int liveSongListView = 0x7f0a0879;
    public static int liveSongScan = 0x7f0a087a;
    public static int liveStatusAnimView = 0x7f0a087b;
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
    public static int liveUpMicPortraitLayout = 0x7f0a0887;
    public static int liveUserGenderView = 0x7f0a0888;
    public static int liveUserLevel = 0x7f0a0889;
    public static int liveUserNobleEnterRoomEffectView = 0x7f0a088a;
    /**
     * liveUserNobleEnterRoomEffectView (0x7f0a088a) and this ViewStub-suffixed name (0x7f0a088b)
     * are two separate identifiers one apart, not two names for one value.
     */
    public static int liveUserNobleEnterRoomEffectViewStub = 0x7f0a088b;
    public static int liveViewStubLiveBlindBoxEffect = 0x7f0a088c;
    public static int liveViewStubMiteViaEffect = 0x7f0a088d;
    public static int liveVipEntrance = 0x7f0a088e;
    /**
     * Underscore names starting with live_ come after all the camelCase live names:
     * liveVipEntrance is 0x7f0a088e and this field takes 0x7f0a088f.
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
    /**
     * Highest value in the class, 0x7f0a08d8. 0x7f0a08d8 − 0x7f0a072f = 0x1a9 = 425, so with the
     * lowest value included there are 426 numbers, one per field. The top bit is clear in every
     * value, so all are positive and nonzero, and none equals 0 or -1 if a caller uses those to
     * mean no identifier.
     */
    public static int live_media_card_cover = 0x7f0a08d8;
}
