package com.dorvinia.cylavik;

/**
 * Generated class that maps drawable resource names to their integer ids.
 */
public final class R$drawable {
	/**
	 * Each id packs three fields as 0xPPTTEEEE: package 0x7f, resource type 0x08 shared by every
	 * entry here, and a 16-bit entry index. For this first entry the index is 0x0431, which is
	 * 1073. The fields are public static int but not final, so Java does not treat them as
	 * constant expressions. They cannot be used as switch case labels, and each reference reads
	 * the field at run time instead of copying the number into the calling class.
	 */
	public static int home_icon_cp_room_avatar_smegma=0x7f080431;
	public static int home_icon_cp_room_quotation_mark=0x7f080432;
	public static int home_icon_cp_room_voice=0x7f080433;
	public static int home_icon_cp_room_voice_play_female=0x7f080434;
	public static int home_icon_cp_room_voice_play_male=0x7f080435;
	public static int home_icon_cp_room_voice_stop_female=0x7f080436;
	public static int home_icon_cp_room_voice_stop_male=0x7f080437;
	public static int home_icon_cp_room_welfare_circle=0x7f080438;
	public static int home_icon_cp_room_welfare_gold=0x7f080439;
	public static int home_icon_cp_room_welfare_title=0x7f08043a;
	public static int home_icon_live_trend_entrance=0x7f08043b;
	public static int home_icon_message_open_live=0x7f08043c;
	public static int home_icon_new_user_welfare_close=0x7f08043d;
	public static int home_live_bg_live_line_card=0x7f08043e;
	public static int home_live_card_wave_white=0x7f08043f;
	/**
	 * Each navigation tab has a _normal and a _selected entry, and the pair always sits on
	 * adjacent ids. Here 0x440 and 0x441 are the accompany pair.
	 */
	public static int home_main_page_navigation_bar_icon_tab_accompany_normal=0x7f080440;
	public static int home_main_page_navigation_bar_icon_tab_accompany_selected=0x7f080441;
	public static int home_main_page_navigation_bar_icon_tab_ai_normal=0x7f080442;
	public static int home_main_page_navigation_bar_icon_tab_ai_selected=0x7f080443;
	public static int home_main_page_navigation_bar_icon_tab_find_normal=0x7f080444;
	public static int home_main_page_navigation_bar_icon_tab_find_selected=0x7f080445;
	public static int home_main_page_navigation_bar_icon_tab_home_normal=0x7f080446;
	public static int home_main_page_navigation_bar_icon_tab_home_selected=0x7f080447;
	public static int home_main_page_navigation_bar_icon_tab_me_normal=0x7f080448;
	public static int home_main_page_navigation_bar_icon_tab_me_selected=0x7f080449;
	public static int home_main_page_navigation_bar_icon_tab_news_normal=0x7f08044a;
	public static int home_main_page_navigation_bar_icon_tab_news_selected=0x7f08044b;
	/**
	 * This square-tab entry keeps its name exactly as written. Any lookup by name, such as
	 * getIdentifier, has to match this spelling character for character.
	 */
	public static int home_main_page_navigation_bar_icon_tab_square_narmal=0x7f08044c;
	public static int home_main_page_navigation_bar_icon_tab_square_selected=0x7f08044d;
	public static int home_message_tab_buddy_title=0x7f08044e;
	public static int home_message_tab_title=0x7f08044f;
	public static int home_navbar_arrow_select=0x7f080450;
	public static int home_room_feed_bg_live_card_personal_avatar=0x7f080451;
	public static int home_room_feed_bg_live_card_status_cross_room_pk=0x7f080452;
	public static int home_room_feed_bg_live_card_status_dating=0x7f080453;
	public static int home_room_feed_bg_live_card_status_grab_crown=0x7f080454;
	public static int home_room_feed_bg_live_card_status_heart_beat_moment=0x7f080455;
	public static int home_room_feed_bg_live_card_status_land_mine=0x7f080456;
	public static int home_room_feed_bg_live_card_status_pk_contest=0x7f080457;
	public static int home_room_feed_bg_live_card_status_singing=0x7f080458;
	public static int home_room_feed_bg_live_card_status_team_war_pk=0x7f080459;
	public static int home_room_feed_bg_live_card_status_vote_pk=0x7f08045a;
	public static int home_room_feed_heart_beat_sound_top_female=0x7f08045b;
	public static int home_room_feed_heart_beat_sound_top_male=0x7f08045c;
	public static int home_room_feed_hot_card_icon_title=0x7f08045d;
	public static int home_room_feed_hot_rank_activity_title_line=0x7f08045e;
	public static int home_room_feed_hot_rank_emptry=0x7f08045f;
	public static int home_room_feed_hot_rank_icon_empty=0x7f080460;
	public static int home_room_feed_hot_rank_icon_more=0x7f080461;
	public static int home_room_feed_hot_rank_loop_card_activity_left=0x7f080462;
	public static int home_room_feed_hot_rank_loop_card_activity_right=0x7f080463;
	public static int home_room_feed_hot_rank_loop_card_ranking_first=0x7f080464;
	public static int home_room_feed_hot_rank_loop_card_ranking_second=0x7f080465;
	public static int home_room_feed_hot_rank_loop_card_ranking_third=0x7f080466;
	public static int home_room_feed_hot_rank_loop_card_title=0x7f080467;
	public static int home_room_feed_ic_card_music_club=0x7f080468;
	public static int home_room_feed_icon_music_club=0x7f080469;
	public static int home_room_feed_live_card_bg_avatar=0x7f08046a;
	public static int home_room_feed_live_card_ic_recommend_musician_avatar=0x7f08046b;
	public static int home_room_main_feed_icon_star=0x7f08046c;
	public static int home_room_main_feed_icon_title=0x7f08046d;
	public static int home_room_main_feed_personal_icon_title=0x7f08046e;
	public static int home_room_main_icon_rank=0x7f08046f;
	public static int home_room_quick_enter_room_default_background=0x7f080470;
	public static int home_room_rank_bg_hot_rank=0x7f080471;
	public static int home_room_rank_bg_hot_rank_avatar=0x7f080472;
	public static int home_room_rank_bg_hot_rank_label=0x7f080473;
	public static int home_room_rank_bg_rank=0x7f080474;
	public static int home_room_rank_ic_default_avatar=0x7f080475;
	public static int home_room_rank_shape_rect_6dp_size_38dp_stroke_4cffffff=0x7f080476;
	public static int home_room_rank_shape_rect_6dp_solid_0de666c4=0x7f080477;
	public static int home_room_tab_bar_blue_line=0x7f080478;
	public static int home_room_tab_bar_blue_star=0x7f080479;
	public static int home_room_tab_bar_icon_boy=0x7f08047a;
	public static int home_room_tab_bar_icon_girl=0x7f08047b;
	public static int home_room_tab_bar_icon_home=0x7f08047c;
	public static int home_room_tab_bar_icon_hot=0x7f08047d;
	public static int home_room_tab_bar_icon_music=0x7f08047e;
	public static int home_room_tab_bar_icon_other=0x7f08047f;
	public static int home_room_tab_bar_indicator_boy=0x7f080480;
	public static int home_room_tab_bar_indicator_girl=0x7f080481;
	public static int home_room_tab_bar_indicator_home=0x7f080482;
	public static int home_room_tab_bar_indicator_music=0x7f080483;
	public static int home_room_tab_bar_indicator_other=0x7f080484;
	public static int home_room_tab_bar_pink_line=0x7f080485;
	public static int home_room_tab_bar_pink_star=0x7f080486;
	public static int home_room_tab_bar_while_line=0x7f080487;
	public static int home_room_tab_bar_while_star=0x7f080488;
	public static int home_shape_net_check_bg=0x7f080489;
	public static int home_shape_rect_16dp_solid_1dp_ffffff_gradient_linear_f2ffffff_b3ffffff=0x7f08048a;
	public static int home_shape_rect_20dp_solid_e1fff0_stroke_1dp_8affffff=0x7f08048b;
	public static int home_shape_rect_20dp_solid_ffdbe8_stroke_1dp_8affffff=0x7f08048c;
	public static int home_shape_rect_42dp_solid_white_3_stroke_1dp_white_20=0x7f08048d;
	public static int home_shape_rect_64dp_gradient_fc62ff_ff97fb=0x7f08048e;
	public static int home_shape_size_width_7dp=0x7f08048f;
	/**
	 * This name sorts after every home_ entry because it differs at the second letter: 'o' (0x6F)
	 * is greater than 'm' (0x6D). That is why it follows home_shape_size_width_7dp instead of
	 * grouping with the home_room_feed names.
	 */
	public static int hoom_room_feed_heart_beat_sound_title=0x7f080490;
	public static int hy_call_bg_call=0x7f080491;
	public static int hy_call_bg_call_lined=0x7f080492;
	public static int hy_call_bg_in_call_content=0x7f080493;
	public static int hy_call_bg_in_call_title=0x7f080494;
	public static int hy_call_bg_notify=0x7f080495;
	public static int hy_call_icon_call_close_microphone=0x7f080496;
	public static int hy_call_icon_call_hang_up=0x7f080497;
	public static int hy_call_icon_call_im=0x7f080498;
	public static int hy_call_icon_call_open_microphone=0x7f080499;
	public static int hy_call_icon_call_out_cancel=0x7f08049a;
	public static int hy_call_icon_follow=0x7f08049b;
	public static int hy_call_icon_followed=0x7f08049c;
	public static int hy_call_icon_notify_accept_order=0x7f08049d;
	public static int hy_call_icon_notify_answer=0x7f08049e;
	public static int hy_small_game_american_8_ball_cancel_ready_game=0x7f08049f;
	public static int hy_small_game_american_8_ball_exit_game=0x7f0804a0;
	public static int hy_small_game_american_8_ball_join_game=0x7f0804a1;
	public static int hy_small_game_american_8_ball_ready_game=0x7f0804a2;
	public static int hy_small_game_american_8_ball_start_game=0x7f0804a3;
	public static int hy_small_game_bg_loading=0x7f0804a4;
	public static int hy_small_game_bg_operate=0x7f0804a5;
	public static int hy_small_game_bg_operate_pop_window=0x7f0804a6;
	public static int hy_small_game_bump_around_cancel_ready_game=0x7f0804a7;
	public static int hy_small_game_bump_around_exit_game=0x7f0804a8;
	public static int hy_small_game_bump_around_join_game=0x7f0804a9;
	public static int hy_small_game_bump_around_ready_game=0x7f0804aa;
	public static int hy_small_game_bump_around_start_game=0x7f0804ab;
	public static int hy_small_game_find_fault_cancel_ready_game=0x7f0804ac;
	public static int hy_small_game_find_fault_exit_game=0x7f0804ad;
	public static int hy_small_game_find_fault_join_game=0x7f0804ae;
	public static int hy_small_game_find_fault_ready_game=0x7f0804af;
	public static int hy_small_game_find_fault_start_game=0x7f0804b0;
	public static int hy_small_game_happy_eliminate_cancel_ready_game=0x7f0804b1;
	public static int hy_small_game_happy_eliminate_exit_game=0x7f0804b2;
	public static int hy_small_game_happy_eliminate_join_game=0x7f0804b3;
	public static int hy_small_game_happy_eliminate_ready_game=0x7f0804b4;
	public static int hy_small_game_happy_eliminate_start_game=0x7f0804b5;
	public static int hy_small_game_icon_bump_around_again_game=0x7f0804b6;
	public static int hy_small_game_icon_bump_around_kill_count=0x7f0804b7;
	public static int hy_small_game_icon_bump_around_settle_first=0x7f0804b8;
	public static int hy_small_game_icon_bump_around_settle_page_end=0x7f0804b9;
	public static int hy_small_game_icon_bump_around_settle_page_fail=0x7f0804ba;
	public static int hy_small_game_icon_bump_around_settle_page_win=0x7f0804bb;
	public static int hy_small_game_icon_bump_around_settle_prize=0x7f0804bc;
	public static int hy_small_game_icon_bump_around_settle_second=0x7f0804bd;
	public static int hy_small_game_icon_bump_around_settle_third=0x7f0804be;
	public static int hy_small_game_icon_normal_kickout=0x7f0804bf;
	public static int hy_small_game_icon_round_kickout=0x7f0804c0;
	public static int hy_small_game_who_is_spy_cancel_ready_game=0x7f0804c1;
	public static int hy_small_game_who_is_spy_exit_game=0x7f0804c2;
	public static int hy_small_game_who_is_spy_join_game=0x7f0804c3;
	public static int hy_small_game_who_is_spy_ready_game=0x7f0804c4;
	public static int hy_small_game_who_is_spy_start_game=0x7f0804c5;
	public static int hy_small_game_you_drawing_i_guess_cancel_ready_game=0x7f0804c6;
	public static int hy_small_game_you_drawing_i_guess_exit_game=0x7f0804c7;
	public static int hy_small_game_you_drawing_i_guess_join_game=0x7f0804c8;
	public static int hy_small_game_you_drawing_i_guess_ready_game=0x7f0804c9;
	public static int hy_small_game_you_drawing_i_guess_start_game=0x7f0804ca;
	public static int hy_view_room_state_avatar_icon_online=0x7f0804cb;
	public static int hy_view_room_state_avatar_shape_rect_20dp_gradient_fc62ff_fc8eff_stroke_1dp_white_30=0x7f0804cc;
	public static int hy_view_room_state_avatar_shape_rect_20dp_gradient_fc8eff_8248ff_stroke_1dp_white_30=0x7f0804cd;
	public static int hy_view_room_state_avatar_shape_rect_20dp_solid_white_stroke_1dp_2cd75e=0x7f0804ce;
	/**
	 * A name that is a prefix of another sorts first. So ic_call_answer (0x4cf) comes before
	 * ic_call_answer_low (0x4d0), and ic_call_answer_video (0x4d1) comes before
	 * ic_call_answer_video_low (0x4d2).
	 */
	public static int ic_call_answer=0x7f0804cf;
	public static int ic_call_answer_low=0x7f0804d0;
	public static int ic_call_answer_video=0x7f0804d1;
	public static int ic_call_answer_video_low=0x7f0804d2;
	public static int ic_call_decline=0x7f0804d3;
	public static int ic_call_decline_low=0x7f0804d4;
	public static int ic_cashier_left_arrow=0x7f0804d5;
	public static int ic_clock_black_24dp=0x7f0804d6;
	public static int ic_folder=0x7f0804d7;
	public static int ic_for_splash_logo=0x7f0804d8;
	public static int ic_keyboard_black_24dp=0x7f0804d9;
	public static int ic_login_clear=0x7f0804da;
	public static int ic_login_logo=0x7f0804db;
	public static int ic_mtrl_checked_circle=0x7f0804dc;
	public static int ic_mtrl_chip_checked_black=0x7f0804dd;
	public static int ic_mtrl_chip_checked_circle=0x7f0804de;
	public static int ic_mtrl_chip_close_circle=0x7f0804df;
	public static int ic_notsdcard=0x7f0804e0;
	public static int ic_picture_delete=0x7f0804e1;
	public static int ic_sdcard=0x7f0804e2;
	public static int ic_splash_logo=0x7f0804e3;
	public static int ic_triangle=0x7f0804e4;
	public static int identity_card_back=0x7f0804e5;
	public static int identity_card_front=0x7f0804e6;
	public static int image_placeholder=0x7f0804e7;
	public static int input_edit_text_background_drawable=0x7f0804e8;
	public static int input_edit_text_cursor_drawable=0x7f0804e9;
	public static int item_divider=0x7f0804ea;
	public static int line=0x7f0804eb;
	public static int list_ic_folder=0x7f0804ec;
	public static int live=0x7f0804ed;
	public static int live_activity_bg=0x7f0804ee;
	public static int live_bg_activity_scene_invite=0x7f0804ef;
	public static int live_bg_activity_scene_stage_view=0x7f0804f0;
	public static int live_bg_btn_activity_scene_invite=0x7f0804f1;
	public static int live_bg_btn_apply_mic=0x7f0804f2;
	public static int live_bg_btn_noble_open=0x7f0804f3;
	public static int live_bg_bubble_remind_on_mic=0x7f0804f4;
	public static int live_bg_buddy_danmu=0x7f0804f5;
	public static int live_bg_chat_icon=0x7f0804f6;
	/**
	 * This entry and the next one differ by a single letter, yet they are separate resources with
	 * separate ids, 0x4f7 and 0x4f8. Swapping one name for the other compiles without error but
	 * shows the other drawable.
	 */
	public static int live_bg_chat_item_complex_bottom_bg=0x7f0804f7;
	public static int live_bg_chat_item_complex_buttom_bg=0x7f0804f8;
	public static int live_bg_chat_item_follow_player_guide=0x7f0804f9;
	public static int live_bg_chat_msg_up_mic=0x7f0804fa;
	public static int live_bg_circle_10bfaf=0x7f0804fb;
	public static int live_bg_circle_14ffffff=0x7f0804fc;
	public static int live_bg_circle_4c000000=0x7f0804fd;
	public static int live_bg_circle_80000000=0x7f0804fe;
	public static int live_bg_circle_8010bfaf=0x7f0804ff;
	public static int live_bg_circle_empty_guest_seat=0x7f080500;
	public static int live_bg_circle_empty_guest_seat_no_outline=0x7f080501;
	public static int live_bg_circle_empty_seat=0x7f080502;
	public static int live_bg_circle_white=0x7f080503;
	public static int live_bg_comment_interact=0x7f080504;
	public static int live_bg_comment_mini_game=0x7f080505;
	public static int live_bg_cp_room_chat_card_send=0x7f080506;
	public static int live_bg_cp_room_chat_card_send_button=0x7f080507;
	public static int live_bg_cp_room_comment=0x7f080508;
	public static int live_bg_cp_room_countdown=0x7f080509;
	public static int live_bg_cp_room_increase_time_item_normal=0x7f08050a;
	public static int live_bg_cp_room_increase_time_item_selected=0x7f08050b;
	public static int live_bg_cp_room_increase_time_item_selector=0x7f08050c;
	public static int live_bg_cp_room_waiting=0x7f08050d;
	public static int live_bg_dating_chat_comment=0x7f08050e;
	public static int live_bg_dating_choice_bottom=0x7f08050f;
	public static int live_bg_dating_count_down=0x7f080510;
	public static int live_bg_dating_delayed_time_normal=0x7f080511;
	public static int live_bg_dating_delayed_time_selected=0x7f080512;
	public static int live_bg_dating_process_node_not_started=0x7f080513;
	public static int live_bg_dating_process_node_processing=0x7f080514;
	public static int live_bg_dating_room_seat_empty=0x7f080515;
	public static int live_bg_dating_seat_empty=0x7f080516;
	public static int live_bg_dating_seat_gender_female_normal=0x7f080517;
	public static int live_bg_dating_seat_gender_female_selecting=0x7f080518;
	public static int live_bg_dating_seat_gender_male_normal=0x7f080519;
	public static int live_bg_dating_seat_gender_male_selecting=0x7f08051a;
	public static int live_bg_dating_seat_select_give_up=0x7f08051b;
	public static int live_bg_dating_seat_stage=0x7f08051c;
	public static int live_bg_dating_vip_chat_comment=0x7f08051d;
	public static int live_bg_dating_vip_help_desc=0x7f08051e;
	public static int live_bg_dialog_button=0x7f08051f;
	public static int live_bg_dialog_chat_noble_open=0x7f080520;
	public static int live_bg_dialog_filling_gift=0x7f080521;
	public static int live_bg_dialog_preview=0x7f080522;
	public static int live_bg_dialog_preview_bg=0x7f080523;
	public static int live_bg_enter_liveroom_notice=0x7f080524;
	public static int live_bg_enter_liveroom_notice_commit=0x7f080525;
	public static int live_bg_enterroom_outline=0x7f080526;
	public static int live_bg_entrance_view=0x7f080527;
	public static int live_bg_exit=0x7f080528;
	public static int live_bg_float_password_bubble=0x7f080529;
	public static int live_bg_float_password_countdown=0x7f08052a;
	public static int live_bg_float_password_portrait=0x7f08052b;
	public static int live_bg_fun_call_list_top=0x7f08052c;
	public static int live_bg_fun_dialog_tab_title=0x7f08052d;
	public static int live_bg_game_seek_bar_style=0x7f08052e;
	public static int live_bg_game_seek_bar_thumb=0x7f08052f;
	public static int live_bg_gift_box_container_progress=0x7f080530;
	public static int live_bg_gift_box_progress=0x7f080531;
	public static int live_bg_gift_charm=0x7f080532;
	public static int live_bg_gift_ground_container=0x7f080533;
	public static int live_bg_gift_top_panl=0x7f080534;
	public static int live_bg_heart_choice_arrow=0x7f080535;
	public static int live_bg_heart_choice_shot=0x7f080536;
	public static int live_bg_hidden_benefit=0x7f080537;
	public static int live_bg_invite_up_mic=0x7f080538;
	public static int live_bg_item_live_follow_user=0x7f080539;
	public static int live_bg_land_mine_top_area=0x7f08053a;
	public static int live_bg_likemoment_share=0x7f08053b;
	public static int live_bg_live_blue_progressbar=0x7f08053c;
	public static int live_bg_live_box_info_pop=0x7f08053d;
	public static int live_bg_live_comment_bubble_normal=0x7f08053e;
	public static int live_bg_live_finish=0x7f08053f;
	public static int live_bg_live_fun_mic=0x7f080540;
	public static int live_bg_live_hit_lizhi=0x7f080541;
	public static int live_bg_live_user_manager_btn=0x7f080542;
	public static int live_bg_livegiftproducts_tab=0x7f080543;
	public static int live_bg_liveparcelproducts_tab=0x7f080544;
	public static int live_bg_lizhi_handle_tab_select=0x7f080545;
	public static int live_bg_lizhi_handle_tab_unselect=0x7f080546;
	public static int live_bg_luck_msg=0x7f080547;
	public static int live_bg_menu_item=0x7f080548;
	public static int live_bg_mini_game_dialog_top=0x7f080549;
	public static int live_bg_more_room=0x7f08054a;
	public static int live_bg_multiple_gift_wrap=0x7f08054b;
	public static int live_bg_new_user_apply_mic=0x7f08054c;
	public static int live_bg_pandora_item_not_open=0x7f08054d;
	public static int live_bg_pandora_item_opening=0x7f08054e;
	public static int live_bg_pandora_item_patronize_moment=0x7f08054f;
	public static int live_bg_pretty_band_icon=0x7f080550;
	public static int live_bg_pretty_band_search=0x7f080551;
	public static int live_bg_pretty_bandid=0x7f080552;
	public static int live_bg_radius_guide_up_mic_button_layer=0x7f080553;
	public static int live_bg_recommed_people=0x7f080554;
	public static int live_bg_rect_bottonrightradius8_875aff=0x7f080555;
	public static int live_bg_rect_chat_notify=0x7f080556;
	public static int live_bg_rect_ff4dc4=0x7f080557;
	/**
	 * These two names differ only by the doubled underscore, and each has its own id. The
	 * single-underscore name sorts first because '8' (0x38) is less than '_' (0x5F). That gives
	 * 0x558 here and 0x559 next.
	 */
	public static int live_bg_rect_radius100_8858ff=0x7f080558;
	public static int live_bg_rect_radius100__8858ff=0x7f080559;
	public static int live_bg_rect_radius100_ffffff_to_e7c8ff=0x7f08055a;
	public static int live_bg_rect_radius100_white10=0x7f08055b;
	/**
	 * The radius10_ names come after all radius100 names. After the common text "radius10", '0'
	 * (0x30) sorts before '_' (0x5F). So the four radius100 entries take 0x558 to 0x55b and
	 * radius10_f5f5f5 starts at 0x55c.
	 */
	public static int live_bg_rect_radius10_f5f5f5=0x7f08055c;
	public static int live_bg_rect_radius10_fff2f2f2=0x7f08055d;
	public static int live_bg_rect_radius10_white10=0x7f08055e;
	public static int live_bg_rect_radius12_white10=0x7f08055f;
	public static int live_bg_rect_radius18_f5f8fa=0x7f080560;
	public static int live_bg_rect_radius18_ffffff10=0x7f080561;
	public static int live_bg_rect_radius20_ff51c7=0x7f080562;
	public static int live_bg_rect_radius20_white10_border1_white20=0x7f080563;
	public static int live_bg_rect_radius21_f5f8fa=0x7f080564;
	/**
	 * The same rule puts radius21_f5f8fa (0x564) ahead of this radius2_ entry (0x565). After
	 * "radius2", '1' (0x31) is less than '_' (0x5F), even though 2 is less than 21 as a number.
	 */
	public static int live_bg_rect_radius2_ff50c8=0x7f080565;
	public static int live_bg_rect_radius50_6a3eff_to_c059ff=0x7f080566;
	public static int live_bg_rect_radius8_ccff51c7=0x7f080567;
	public static int live_bg_rect_radius8_f5f5f5=0x7f080568;
	public static int live_bg_rect_song_progress=0x7f080569;
	public static int live_bg_rect_topradius20_1f1433=0x7f08056a;
	public static int live_bg_red_point_shape=0x7f08056b;
	public static int live_bg_rocket_countdown=0x7f08056c;
	public static int live_bg_room_card_img=0x7f08056d;
	public static int live_bg_room_tool_guide=0x7f08056e;
	public static int live_bg_scroll_bar=0x7f08056f;
	public static int live_bg_seat_sing_status=0x7f080570;
	public static int live_bg_selected_finish=0x7f080571;
	public static int live_bg_sing_room_circle=0x7f080572;
	public static int live_bg_sing_room_default=0x7f080573;
	public static int live_bg_sing_room_seat_empty=0x7f080574;
	public static int live_bg_sing_room_stage=0x7f080575;
	public static int live_bg_studio_close=0x7f080576;
	public static int live_bg_tacitgift_desc=0x7f080577;
	public static int live_bg_time_selector=0x7f080578;
	public static int live_bg_top_info=0x7f080579;
	public static int live_bg_top_info_recommend=0x7f08057a;
	public static int live_bg_user_card_info=0x7f08057b;
	/**
	 * This is the last entry, with index 0x057c, which is 1404. Together with the first index of
	 * 1073, the class holds 1404 - 1073 + 1 = 332 consecutive ids with no gaps.
	 */
	public static int live_bg_view_activity_scene_status_active=0x7f08057c;
}
