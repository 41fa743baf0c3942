package com.dorvinia.cylavik;

/**
 * Holds one int resource ID per drawable, in the packed Android form 0xPPTTEEEE. PP is the package
 * byte (0x7f for the app's own resources), TT is the resource type byte (0x08 for every entry
 * here), and EEEE is the entry index within that type. The fields are static but not final, so
 * javac cannot inline them as compile-time constants. That means they cannot be used as switch
 * case labels, and callers read the current field value at run time. Nothing should assign to
 * these fields, because every lookup through Resources depends on them matching the IDs in the
 * packaged resource table.
 */
public final
class R$drawable
{

/**
 * Worked example: 0x7f08057d splits into package 0x7f, type 0x08 and entry 0x057d, which is 1405
 * in decimal. Each following field is exactly one greater than the one before it, so entries are
 * numbered in the same alphabetical order as the names. Adding, removing or renaming a drawable
 * that sorts before another one shifts the numbers of everything after it. A raw number stored on
 * disk or sent elsewhere can therefore name a different drawable in another build. Compare against
 * these fields, never against copied literals.
 */
public static int live_bg_view_activity_scene_status_recommend=0x7f08057d;
public static int live_bg_view_activity_scene_title=0x7f08057e;
/**
 * The names run in ascending alphabetical order and the IDs run in ascending order with no gaps. A
 * name inserted here would push every later entry up by one.
 */
public static int live_bg_view_team_war=0x7f08057f;
public static int live_bg_yellow_progressbar=0x7f080580;
public static int live_blur_background=0x7f080581;
public static int live_border_bullet_screen_portrait=0x7f080582;
public static int live_boxgift_commit_text_color=0x7f080583;
public static int live_btn_send_one_click=0x7f080584;
public static int live_btn_sended_one_click=0x7f080585;
public static int live_card_bg_fun_cp_room=0x7f080586;
public static int live_card_wave_black=0x7f080587;
public static int live_chat_bg_bullet_screen_2=0x7f080588;
public static int live_chat_bubble_item_complex=0x7f080589;
public static int live_chat_bubble_item_normal=0x7f08058a;
public static int live_chat_bullet_screen_img=0x7f08058b;
public static int live_chat_bullet_screen_switch_close=0x7f08058c;
public static int live_chat_bullet_screen_switch_open=0x7f08058d;
public static int live_chat_complex_item_top_bg_follow=0x7f08058e;
public static int live_chat_item_follow_player_guide=0x7f08058f;
public static int live_chat_msg_editor_bg=0x7f080590;
public static int live_chat_msg_emoji_panel_bg=0x7f080591;
public static int live_comment_bg_interact_button=0x7f080592;
public static int live_comment_interact_star_white=0x7f080593;
public static int live_comment_welcome_star_red=0x7f080594;
public static int live_comment_welcome_star_white=0x7f080595;
public static int live_cp_room_tiny_spot=0x7f080596;
public static int live_dating_cancel_select_bg=0x7f080597;
public static int live_dating_masking_choiced_female=0x7f080598;
public static int live_dating_masking_choiced_male=0x7f080599;
public static int live_dating_masking_choiceing=0x7f08059a;
public static int live_dating_process_node_line_end=0x7f08059b;
public static int live_dating_process_node_line_not_started=0x7f08059c;
public static int live_dating_process_node_line_processing=0x7f08059d;
public static int live_dating_seat_choice_pre_female=0x7f08059e;
public static int live_dating_seat_choice_pre_male=0x7f08059f;
public static int live_dating_seat_user_selected_female=0x7f0805a0;
public static int live_dating_seat_user_selected_male=0x7f0805a1;
public static int live_dialog_chat_noble_head_img=0x7f0805a2;
public static int live_fg_button_high_light=0x7f0805a3;
public static int live_finish_switch_guide=0x7f0805a4;
public static int live_float_password_bubble_divider=0x7f0805a5;
public static int live_fun_cross_room_pk_bg=0x7f0805a6;
public static int live_fun_do_animation_list=0x7f0805a7;
public static int live_fun_do_gradient_1=0x7f0805a8;
public static int live_fun_do_gradient_2=0x7f0805a9;
public static int live_fun_do_gradient_3=0x7f0805aa;
public static int live_fun_do_gradient_4=0x7f0805ab;
public static int live_fun_play_moment_bg=0x7f0805ac;
public static int live_fun_team_war_bg=0x7f0805ad;
public static int live_funmode_receivegiflayout_shape=0x7f0805ae;
public static int live_gift_first_charge_bg=0x7f0805af;
public static int live_gift_first_charge_btn=0x7f0805b0;
public static int live_gift_first_charge_lighting=0x7f0805b1;
public static int live_gift_interact_card_shape=0x7f0805b2;
public static int live_gift_interact_free_shape=0x7f0805b3;
public static int live_gift_interact_shape=0x7f0805b4;
public static int live_group_chat_entrance=0x7f0805b5;
public static int live_heat_blue=0x7f0805b6;
public static int live_heat_red=0x7f0805b7;
public static int live_ic_activity_scene_invite=0x7f0805b8;
public static int live_ic_activity_scene_logo=0x7f0805b9;
public static int live_ic_close=0x7f0805ba;
public static int live_ic_electricity=0x7f0805bb;
public static int live_ic_empty_follow_list=0x7f0805bc;
public static int live_ic_interact_star=0x7f0805bd;
public static int live_ic_likemoment_heart=0x7f0805be;
public static int live_ic_live_fun_seat_like=0x7f0805bf;
public static int live_ic_live_music_seek_thumb=0x7f0805c0;
public static int live_ic_mic_index=0x7f0805c1;
public static int live_ic_music_club=0x7f0805c2;
public static int live_ic_music_play=0x7f0805c3;
public static int live_ic_play_fun_new=0x7f0805c4;
public static int live_ic_rocket_level_a=0x7f0805c5;
public static int live_ic_rocket_level_s=0x7f0805c6;
public static int live_ic_rocket_level_ss=0x7f0805c7;
public static int live_ic_rocket_level_sss=0x7f0805c8;
public static int live_ic_safetonight=0x7f0805c9;
public static int live_ic_share_link=0x7f0805ca;
public static int live_ic_share_pyq=0x7f0805cb;
public static int live_ic_share_qq=0x7f0805cc;
public static int live_ic_share_qqzone=0x7f0805cd;
public static int live_ic_share_wechat=0x7f0805ce;
public static int live_ic_sing_entrance_arrow=0x7f0805cf;
public static int live_ic_sing_entrance_view=0x7f0805d0;
public static int live_ic_sing_mic_guest=0x7f0805d1;
public static int live_ic_sing_room_seat_empty=0x7f0805d2;
public static int live_ic_song_entrance=0x7f0805d3;
public static int live_ic_vip_entrance_bg=0x7f0805d4;
/**
 * The nine gift icons take nine consecutive IDs, from 0x7f0805d5 to 0x7f0805dd, only because their
 * names sort next to each other. Looking one up as the first ID plus an offset depends on that
 * naming staying intact.
 */
public static int live_ico_live_gift_1=0x7f0805d5;
public static int live_ico_live_gift_2=0x7f0805d6;
public static int live_ico_live_gift_3=0x7f0805d7;
public static int live_ico_live_gift_4=0x7f0805d8;
public static int live_ico_live_gift_5=0x7f0805d9;
public static int live_ico_live_gift_6=0x7f0805da;
public static int live_ico_live_gift_7=0x7f0805db;
public static int live_ico_live_gift_8=0x7f0805dc;
public static int live_ico_live_gift_9=0x7f0805dd;
public static int live_ico_live_hit_btn=0x7f0805de;
public static int live_icon_anchor_level=0x7f0805df;
public static int live_icon_anchor_level_newbie_hint=0x7f0805e0;
public static int live_icon_chat_btn=0x7f0805e1;
public static int live_icon_cp_room_comment=0x7f0805e2;
public static int live_icon_cp_room_free=0x7f0805e3;
public static int live_icon_cp_room_love=0x7f0805e4;
public static int live_icon_cp_room_min_card=0x7f0805e5;
public static int live_icon_dating_contribution=0x7f0805e6;
public static int live_icon_dating_default_avatar=0x7f0805e7;
public static int live_icon_dating_delayed_communicate_title=0x7f0805e8;
public static int live_icon_dating_delayed_selection_title=0x7f0805e9;
public static int live_icon_dating_fun_seat_like=0x7f0805ea;
public static int live_icon_dating_host_operation=0x7f0805eb;
public static int live_icon_dating_mutual_selected=0x7f0805ec;
public static int live_icon_dating_mutual_selection_default_avater=0x7f0805ed;
public static int live_icon_dating_operation_star=0x7f0805ee;
public static int live_icon_dating_operation_title=0x7f0805ef;
public static int live_icon_dating_play_default=0x7f0805f0;
public static int live_icon_dating_process_node_view_left=0x7f0805f1;
public static int live_icon_dating_process_node_view_right=0x7f0805f2;
public static int live_icon_dating_selected=0x7f0805f3;
public static int live_icon_dating_vip_avatar_widget=0x7f0805f4;
public static int live_icon_dating_vip_help=0x7f0805f5;
public static int live_icon_dating_vip_help_throne=0x7f0805f6;
public static int live_icon_dating_vip_title=0x7f0805f7;
public static int live_icon_dialog_clear=0x7f0805f8;
public static int live_icon_double_hit_btn=0x7f0805f9;
public static int live_icon_edit=0x7f0805fa;
public static int live_icon_filling_dialog_random=0x7f0805fb;
public static int live_icon_float_view_grab_crown=0x7f0805fc;
public static int live_icon_float_view_land_mine=0x7f0805fd;
public static int live_icon_fun_call_mode_free=0x7f0805fe;
public static int live_icon_fun_call_mode_normal=0x7f0805ff;
public static int live_icon_fun_cp_empty_seat=0x7f080600;
public static int live_icon_fun_dating_empty_seat=0x7f080601;
public static int live_icon_fun_dating_lock_seat=0x7f080602;
public static int live_icon_fun_empty_guest_seat=0x7f080603;
public static int live_icon_fun_normal_empty_seat=0x7f080604;
public static int live_icon_fun_normal_lock_seat=0x7f080605;
public static int live_icon_gift=0x7f080606;
public static int live_icon_gift_seat_jocky=0x7f080607;
public static int live_icon_gold_coin=0x7f080608;
public static int live_icon_gold_coin_broadside=0x7f080609;
public static int live_icon_home_open_live=0x7f08060a;
public static int live_icon_host=0x7f08060b;
public static int live_icon_img_online_list=0x7f08060c;
public static int live_icon_img_rank_contribute=0x7f08060d;
public static int live_icon_img_rank_popular=0x7f08060e;
public static int live_icon_interact_free=0x7f08060f;
public static int live_icon_interact_guide=0x7f080610;
public static int live_icon_jockey=0x7f080611;
public static int live_icon_land_mine_punishment=0x7f080612;
public static int live_icon_land_mini_gray=0x7f080613;
public static int live_icon_live_star=0x7f080614;
public static int live_icon_lock_seat_guest=0x7f080615;
public static int live_icon_mic_disabled=0x7f080616;
public static int live_icon_mic_guide=0x7f080617;
public static int live_icon_mini_game_clock=0x7f080618;
public static int live_icon_new_user_welfare=0x7f080619;
public static int live_icon_parcel_expire_time=0x7f08061a;
public static int live_icon_rank_first=0x7f08061b;
public static int live_icon_rank_second=0x7f08061c;
public static int live_icon_rank_third=0x7f08061d;
public static int live_icon_recommend=0x7f08061e;
public static int live_icon_reply=0x7f08061f;
public static int live_icon_room_manager=0x7f080620;
public static int live_icon_room_owner=0x7f080621;
public static int live_icon_seat_game_playing=0x7f080622;
public static int live_icon_seat_leaving=0x7f080623;
public static int live_icon_sing_fun_seat_like=0x7f080624;
public static int live_icon_sing_rome_singing=0x7f080625;
public static int live_icon_star_circle_other=0x7f080626;
public static int live_icon_star_circle_user=0x7f080627;
public static int live_icon_tab_gift=0x7f080628;
public static int live_icon_up_mic=0x7f080629;
public static int live_icon_user_card_anchor_level=0x7f08062a;
public static int live_icon_user_card_gift=0x7f08062b;
public static int live_img_cp_room_chat_card=0x7f08062c;
public static int live_invalid_heart=0x7f08062d;
public static int live_invalid_like=0x7f08062e;
public static int live_invite_call_portrait_ripple=0x7f08062f;
public static int live_item_gift=0x7f080630;
public static int live_mask_seat_leaving=0x7f080631;
public static int live_medal_icon_text_default=0x7f080632;
public static int live_multiple_gift_btn_bold_left=0x7f080633;
public static int live_multiple_gift_btn_bold_right=0x7f080634;
public static int live_multiple_gift_divider=0x7f080635;
/**
 * Names that end in selector or color identify a drawable by its name alone. The ID gives no hint
 * of what kind of drawable it is, because every entry shares type byte 0x08.
 */
public static int live_multiple_item_selector=0x7f080636;
public static int live_music_circle_pp=0x7f080637;
public static int live_oval_gradient_linear_c3d1ff_6d96ff=0x7f080638;
/**
 * This selector resource gets the same kind of ID as a plain image. The int alone does not tell
 * the caller whether a state-dependent drawable will be returned.
 */
public static int live_parcel_use_button_text_color_selector=0x7f080639;
public static int live_playing_spectrum_vector_16=0x7f08063a;
public static int live_playing_spectrum_vector_anim_16=0x7f08063b;
public static int live_point_apply_seat=0x7f08063c;
public static int live_rocket_panel_bg=0x7f08063d;
public static int live_room_chat_main_bg_stealth_enter_room=0x7f08063e;
public static int live_room_chat_main_button_welcome_msg_left=0x7f08063f;
public static int live_room_chat_main_button_welcome_msg_right=0x7f080640;
public static int live_room_chat_music_club_bg_btn_join=0x7f080641;
public static int live_room_chat_music_club_bg_message=0x7f080642;
public static int live_room_chat_top_comment_ic_detail=0x7f080643;
public static int live_room_chat_top_comment_ic_top=0x7f080644;
public static int live_room_gift_bg_gift_item_select=0x7f080645;
public static int live_room_gift_bg_send_gift_tip=0x7f080646;
public static int live_room_gift_gift_image_label=0x7f080647;
public static int live_room_gift_gift_image_singing=0x7f080648;
public static int live_room_gift_gift_panel_gift_page_tab_gift_group_red_point=0x7f080649;
public static int live_room_gift_gift_panel_item_sub_title=0x7f08064a;
public static int live_room_gift_gift_panel_shape_bottom_operation=0x7f08064b;
public static int live_room_gift_gift_panel_shape_edge=0x7f08064c;
public static int live_room_gift_gift_panel_shape_parcel_count=0x7f08064d;
public static int live_room_gift_gift_panel_shape_receiver_button=0x7f08064e;
public static int live_room_gift_gift_panel_shape_tab_edge=0x7f08064f;
public static int live_room_gift_icon_gift_default_item=0x7f080650;
public static int live_room_gift_send_gift_decoration_blind_box_result_again=0x7f080651;
public static int live_room_gift_send_gift_decoration_blind_box_result_icon=0x7f080652;
public static int live_room_info_elf_bg_crown=0x7f080653;
public static int live_room_info_elf_bg_crown_bond_line=0x7f080654;
public static int live_room_info_elf_bg_crown_info_mark=0x7f080655;
public static int live_room_info_elf_bg_crown_rule=0x7f080656;
public static int live_room_info_elf_bg_crown_title=0x7f080657;
public static int live_room_info_elf_icon_crown_empty=0x7f080658;
public static int live_room_info_elf_icon_crown_seat_empty=0x7f080659;
/**
 * Hex-like runs inside a name are part of the identifier and are not read from the value. The ID
 * here is only the next entry index, 0x065a.
 */
public static int live_room_info_elf_shape_20dp_solid_145c96c0=0x7f08065a;
public static int live_room_info_elf_shape_50dp_gradient_linear_73bfe0_91dcd3=0x7f08065b;
public static int live_room_info_online_user_bg_btn_open_noble=0x7f08065c;
public static int live_room_info_online_user_bg_loading=0x7f08065d;
public static int live_room_info_online_user_bg_noble_item=0x7f08065e;
public static int live_room_info_online_user_bg_open_noble=0x7f08065f;
public static int live_room_info_online_user_bg_root=0x7f080660;
public static int live_room_info_online_user_ic_empty=0x7f080661;
public static int live_room_info_online_user_ic_noble=0x7f080662;
public static int live_room_info_online_user_ic_noble_empty=0x7f080663;
public static int live_room_info_rank_bg_view_looper=0x7f080664;
public static int live_room_member_admin_icon_super_permission_close=0x7f080665;
public static int live_room_member_admin_icon_super_permission_open=0x7f080666;
public static int live_room_member_admin_solid_0dffffff_radius_12dp=0x7f080667;
public static int live_room_member_user_info_card_bg_bond=0x7f080668;
public static int live_room_member_user_info_card_bg_medal=0x7f080669;
public static int live_room_member_user_info_card_button_make_buddy=0x7f08066a;
public static int live_room_member_user_info_card_button_send_gift=0x7f08066b;
public static int live_room_member_user_info_card_button_send_skill=0x7f08066c;
public static int live_room_member_user_info_card_button_song_entrance=0x7f08066d;
public static int live_room_member_user_info_card_icon_certification_label=0x7f08066e;
public static int live_room_member_user_info_card_icon_gift_wall_noble=0x7f08066f;
public static int live_room_member_user_info_card_icon_more_operation_noble_privilege=0x7f080670;
public static int live_room_member_user_info_card_shape_12dp_solid_26f043ff_stroke_1dp_26dd22e1=0x7f080671;
public static int live_room_member_user_info_card_shape_20dp_solid_66fcccff=0x7f080672;
public static int live_room_member_user_info_card_shape_50dp_gradient_6271ff_9a92ff_stroke_1dp_c8cdff=0x7f080673;
public static int live_room_member_user_info_card_shape_50dp_gradient_9a92ff_6271ff=0x7f080674;
public static int live_room_member_user_info_card_shape_50dp_gradient_fc62ff_ffa6e1=0x7f080675;
public static int live_room_member_user_info_card_shape_50dp_gradient_fc62ff_ffa6e1_stroke_1dp_ffdcf7=0x7f080676;
public static int live_room_member_user_info_card_shape_50dp_gradient_ff64dd_ffaeed=0x7f080677;
public static int live_room_member_user_info_card_shape_6dp_gradient_19ff9f0e_00000000=0x7f080678;
public static int live_room_member_user_info_card_shape_tl_20dp_tr_20dp_solid_f9f9f9=0x7f080679;
public static int live_room_operation_bg_fun_play_new=0x7f08067a;
public static int live_room_operation_bg_grab_crown=0x7f08067b;
public static int live_room_operation_bg_grab_crown_dialog_top=0x7f08067c;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_deuce=0x7f08067d;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_deuce_camp_left=0x7f08067e;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_deuce_camp_right=0x7f08067f;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_lose=0x7f080680;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_lose_camp_left=0x7f080681;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_lose_camp_right=0x7f080682;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_win=0x7f080683;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_win_camp_left=0x7f080684;
public static int live_room_operation_cross_room_pk_bg_pk_result_dialog_win_camp_right=0x7f080685;
public static int live_room_operation_cross_room_pk_bg_seat_countdown=0x7f080686;
public static int live_room_operation_cross_room_pk_bg_seat_item_mvp=0x7f080687;
public static int live_room_operation_cross_room_pk_bg_seat_room_name=0x7f080688;
public static int live_room_operation_cross_room_pk_btn_pk_result_dialog_deuce=0x7f080689;
public static int live_room_operation_cross_room_pk_btn_pk_result_dialog_lose=0x7f08068a;
public static int live_room_operation_cross_room_pk_btn_pk_result_dialog_win=0x7f08068b;
public static int live_room_operation_cross_room_pk_btn_seat_mic_state_close=0x7f08068c;
public static int live_room_operation_cross_room_pk_icon_invite_dialog_shining=0x7f08068d;
public static int live_room_operation_cross_room_pk_icon_invite_dialog_title=0x7f08068e;
public static int live_room_operation_cross_room_pk_icon_pk_result_dialog_deuce_medal=0x7f08068f;
public static int live_room_operation_cross_room_pk_icon_pk_result_dialog_left_mvp=0x7f080690;
public static int live_room_operation_cross_room_pk_icon_pk_result_dialog_lose_medal=0x7f080691;
public static int live_room_operation_cross_room_pk_icon_pk_result_dialog_right_mvp=0x7f080692;
public static int live_room_operation_cross_room_pk_icon_pk_result_dialog_win_medal=0x7f080693;
public static int live_room_operation_cross_room_pk_icon_seat_charm=0x7f080694;
public static int live_room_operation_cross_room_pk_icon_seat_pk_logo=0x7f080695;
public static int live_room_operation_cross_room_pk_icon_seat_pk_result_deuce=0x7f080696;
public static int live_room_operation_cross_room_pk_icon_seat_pk_result_lose=0x7f080697;
public static int live_room_operation_cross_room_pk_icon_seat_pk_result_win=0x7f080698;
public static int live_room_operation_cross_room_pk_icon_seat_progress_bar_indicator=0x7f080699;
public static int live_room_operation_cross_room_pk_icon_seat_rank_label=0x7f08069a;
public static int live_room_operation_cross_room_pk_icon_seat_rank_top1=0x7f08069b;
public static int live_room_operation_cross_room_pk_icon_seat_rank_top2=0x7f08069c;
public static int live_room_operation_cross_room_pk_icon_seat_rank_top3=0x7f08069d;
public static int live_room_operation_cross_room_pk_icon_seat_state_lock=0x7f08069e;
public static int live_room_operation_fun_start_bg_operation_btn=0x7f08069f;
public static int live_room_operation_icon_fun_clear_charm=0x7f0806a0;
public static int live_room_operation_input_field_bg_anonymous=0x7f0806a1;
public static int live_room_operation_input_field_ic_anonymous=0x7f0806a2;
/**
 * Long descriptive names do not affect the ID width. Every value still fits in one int as package,
 * type and entry.
 */
public static int live_room_operation_quick_emotion_shape_rect_solid_white_10_corners_12dp=0x7f0806a3;
public static int live_room_operation_quick_emotion_shape_red_dot=0x7f0806a4;
public static int live_room_operation_sing_bg_order_song=0x7f0806a5;
public static int live_room_operation_sing_bg_song_list=0x7f0806a6;
public static int live_room_operation_sing_ic_price=0x7f0806a7;
public static int live_room_operation_sing_ic_wait_song_empty=0x7f0806a8;
public static int live_room_operation_sing_shape_rect_gradient_9a92ff_6271ff_stroke_1dp_corners_50dp=0x7f0806a9;
public static int live_room_operation_sing_shape_rect_gradient_a792ff_5768ff_stroke_1dp_corners_10dp=0x7f0806aa;
public static int live_room_operation_sing_shape_rect_solid_ff59d3_corners_6dp=0x7f0806ab;
public static int live_room_operation_sing_shape_rect_solid_white_10_corners_48dp=0x7f0806ac;
public static int live_room_operation_sing_shape_rect_solid_white_10_corners_8dp=0x7f0806ad;
public static int live_room_operation_sing_shape_rect_solid_white_15_corners_48dp=0x7f0806ae;
public static int live_room_operation_small_game_bg_game_list=0x7f0806af;
public static int live_room_operation_small_game_bg_switch=0x7f0806b0;
public static int live_room_operation_small_game_icon_close=0x7f0806b1;
public static int live_room_operation_small_game_icon_switch=0x7f0806b2;
public static int live_room_operation_small_game_mall_entrance=0x7f0806b3;
public static int live_room_operation_small_game_shape_red_dot=0x7f0806b4;
public static int live_room_operation_team_war_bg_count_down=0x7f0806b5;
public static int live_room_operation_team_war_bg_left_bottom_camp_name=0x7f0806b6;
public static int live_room_operation_team_war_bg_left_camp=0x7f0806b7;
public static int live_room_operation_team_war_bg_left_top_camp_name=0x7f0806b8;
public static int live_room_operation_team_war_bg_right_bottom_camp_name=0x7f0806b9;
public static int live_room_operation_team_war_bg_right_camp=0x7f0806ba;
/**
 * Last entry: 0x7f0806bb has entry index 0x06bb, which is 1723. Counting from 1405, this class
 * covers 1723 - 1405 + 1 = 319 consecutive drawable IDs. None of them is 0, the value Android
 * treats as no resource. A caller that uses 0 as an unset marker therefore cannot confuse it with
 * any field here.
 */
public static int live_room_operation_team_war_bg_right_top_camp_name=0x7f0806bb;
}
