/*
 * Declares one public static int field per name, each holding a distinct int value, and nothing
 * else: there are no methods, so there is no call order, control path or shared logic beyond the
 * fields themselves. Within each unbroken run of lines, the values climb by exactly one per field
 * in declaration order. Between runs they jump forward, and every value shares the upper 16 bits
 * 0x7f08. Because no field is final, readers fetch the current value at runtime rather than having
 * it copied into their own code, and any code can reassign a field and change what every other
 * reader sees.
 */
package com.dorvinia.cylavik;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but an instance carries no state because every field is static. The static fields
 * get their values when the class is first initialized, in the order the lines appear.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the class: 0x7f08000f is 2131230720 + 15 = 2131230735 in
     * decimal. The field is not final, so it is not a constant expression and cannot be used as a
     * case label in a switch. Code that matches an int against it has to use if/else comparisons
     * instead.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;
    /**
     * Shows the step of one between neighbouring fields: 0x7f08000f above plus 1 gives 0x7f080010
     * here. The lines from 5 through 330 hold 326 fields and span 0x7f08000f to 0x7f080154. That
     * span is 0x145 = 325 steps, so every field in this run is exactly one above the field before
     * it.
     */
    public static int abc_action_bar_item_background_material = 0x7f080010;
    public static int abc_btn_borderless_material = 0x7f080011;
    public static int abc_btn_check_material = 0x7f080012;
    public static int abc_btn_check_material_anim = 0x7f080013;
    /**
     * The numeric suffixes _000 and _015 in these two names do not track the values. The values
     * are 0x7f080014 and 0x7f080015, one apart, so nothing can be derived from the digits in a
     * name.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080014;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080015;
    public static int abc_btn_colored_material = 0x7f080016;
    public static int abc_btn_default_mtrl_shape = 0x7f080017;
    public static int abc_btn_radio_material = 0x7f080018;
    public static int abc_btn_radio_material_anim = 0x7f080019;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08001a;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08001b;
    /**
     * The suffixes 00001 and 00012 differ by 11, yet the values 0x7f08001c and 0x7f08001d differ
     * by only 1. The value comes from position in the list, not from the name.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d;
    public static int abc_cab_background_internal_bg = 0x7f08001e;
    public static int abc_cab_background_top_material = 0x7f08001f;
    /**
     * The hex carry here is ordinary: 0x7f08001f on the line above plus 1 rolls the low digit over
     * to give 0x7f080020.
     */
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080020;
    public static int abc_control_background_material = 0x7f080021;
    public static int abc_dialog_material_background = 0x7f080022;
    public static int abc_edit_text_material = 0x7f080023;
    public static int abc_ic_ab_back_material = 0x7f080024;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080025;
    public static int abc_ic_clear_material = 0x7f080026;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080027;
    public static int abc_ic_go_search_api_material = 0x7f080028;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08002a;
    public static int abc_ic_menu_overflow_material = 0x7f08002b;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08002e;
    public static int abc_ic_search_api_material = 0x7f08002f;
    public static int abc_ic_voice_search_api_material = 0x7f080030;
    public static int abc_item_background_holo_dark = 0x7f080031;
    public static int abc_item_background_holo_light = 0x7f080032;
    public static int abc_list_divider_material = 0x7f080033;
    public static int abc_list_divider_mtrl_alpha = 0x7f080034;
    public static int abc_list_focused_holo = 0x7f080035;
    public static int abc_list_longpressed_holo = 0x7f080036;
    public static int abc_list_pressed_holo_dark = 0x7f080037;
    public static int abc_list_pressed_holo_light = 0x7f080038;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080039;
    public static int abc_list_selector_background_transition_holo_light = 0x7f08003a;
    public static int abc_list_selector_disabled_holo_dark = 0x7f08003b;
    public static int abc_list_selector_disabled_holo_light = 0x7f08003c;
    public static int abc_list_selector_holo_dark = 0x7f08003d;
    public static int abc_list_selector_holo_light = 0x7f08003e;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;
    public static int abc_popup_background_mtrl_mult = 0x7f080040;
    public static int abc_ratingbar_indicator_material = 0x7f080041;
    public static int abc_ratingbar_material = 0x7f080042;
    public static int abc_ratingbar_small_material = 0x7f080043;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;
    /**
     * These two fields carry suffixes _000 and _005 but sit at 0x7f080045 and 0x7f080046. Again
     * the value follows list position only.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080047;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080048;
    public static int abc_seekbar_thumb_material = 0x7f080049;
    public static int abc_seekbar_tick_mark_material = 0x7f08004a;
    public static int abc_seekbar_track_material = 0x7f08004b;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08004c;
    public static int abc_spinner_textfield_background_material = 0x7f08004d;
    public static int abc_star_black_48dp = 0x7f08004e;
    public static int abc_star_half_black_48dp = 0x7f08004f;
    public static int abc_switch_thumb_material = 0x7f080050;
    public static int abc_switch_track_mtrl_alpha = 0x7f080051;
    public static int abc_tab_indicator_material = 0x7f080052;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080053;
    public static int abc_text_cursor_material = 0x7f080054;
    public static int abc_text_select_handle_left_mtrl = 0x7f080055;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080056;
    public static int abc_text_select_handle_right_mtrl = 0x7f080057;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080058;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080059;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
    public static int abc_textfield_search_material = 0x7f08005c;
    public static int abc_vector_test = 0x7f08005d;
    /**
     * The name prefix changes here, but the count does not restart: 0x7f08005d on the line above
     * is followed by 0x7f08005e. A prefix groups names for reading and has no effect on the
     * numbers.
     */
    public static int accompany_bg_buddy = 0x7f08005e;
    public static int accompany_bg_gender_switch_view = 0x7f08005f;
    public static int accompany_bg_heart_beat_match_card = 0x7f080060;
    public static int accompany_bg_heart_beat_match_solid = 0x7f080061;
    public static int accompany_bg_heart_beat_voice = 0x7f080062;
    public static int accompany_bg_heartbeat_avatar_preload = 0x7f080063;
    public static int accompany_bg_heartbeat_match_btn = 0x7f080064;
    public static int accompany_bg_heartbeat_match_fragment = 0x7f080065;
    public static int accompany_bg_heartbeat_match_loading = 0x7f080066;
    public static int accompany_bg_heartbeat_match_success = 0x7f080067;
    public static int accompany_buddy_main_bg_acolyte_item = 0x7f080068;
    public static int accompany_buddy_main_bg_avatar_border = 0x7f080069;
    public static int accompany_buddy_main_bg_avatar_border_default = 0x7f08006a;
    public static int accompany_buddy_main_bg_buddy_invite_btn = 0x7f08006b;
    public static int accompany_buddy_main_bg_buddy_invite_circle = 0x7f08006c;
    public static int accompany_buddy_main_bg_buddy_invite_view = 0x7f08006d;
    public static int accompany_buddy_main_bg_calming_card = 0x7f08006e;
    public static int accompany_buddy_main_bg_calming_level = 0x7f08006f;
    public static int accompany_buddy_main_bg_calming_relation = 0x7f080070;
    public static int accompany_buddy_main_bg_card_default = 0x7f080071;
    public static int accompany_buddy_main_bg_dialog_relation_icon = 0x7f080072;
    public static int accompany_buddy_main_bg_edit_cancel = 0x7f080073;
    public static int accompany_buddy_main_bg_edit_confirm = 0x7f080074;
    public static int accompany_buddy_main_bg_level_default = 0x7f080075;
    public static int accompany_buddy_main_bg_relation_card_default = 0x7f080076;
    public static int accompany_buddy_main_bg_relation_cp_empty_mascot = 0x7f080077;
    public static int accompany_buddy_main_bg_relation_cp_name_dissolutioned = 0x7f080078;
    public static int accompany_buddy_main_bg_relation_cp_operate = 0x7f080079;
    public static int accompany_buddy_main_bg_relation_default = 0x7f08007a;
    public static int accompany_buddy_main_bg_relation_header = 0x7f08007b;
    public static int accompany_buddy_main_bg_relation_mask = 0x7f08007c;
    public static int accompany_buddy_main_bg_relaton_cp_card_dissolutioned = 0x7f08007d;
    public static int accompany_buddy_main_drag_sort_entrance = 0x7f08007e;
    public static int accompany_buddy_main_icon_acolyte = 0x7f08007f;
    public static int accompany_buddy_main_icon_acolyte_arrow = 0x7f080080;
    public static int accompany_buddy_main_icon_buddy_empty = 0x7f080081;
    public static int accompany_buddy_main_icon_buddy_guide = 0x7f080082;
    public static int accompany_buddy_main_icon_buddy_header = 0x7f080083;
    public static int accompany_buddy_main_icon_item_foot = 0x7f080084;
    public static int accompany_buddy_main_icon_relation_cp_empty = 0x7f080085;
    public static int accompany_buddy_main_icon_relation_cp_left = 0x7f080086;
    public static int accompany_buddy_main_icon_relation_cp_portrait_holder = 0x7f080087;
    public static int accompany_buddy_main_icon_relation_cp_right = 0x7f080088;
    public static int accompany_buddy_main_line_relation_cp_empty = 0x7f080089;
    public static int accompany_buddy_main_shape_rect_12dp_solid_f5f5f5 = 0x7f08008a;
    public static int accompany_buddy_main_shape_rect_4dp_solid_ffffff = 0x7f08008b;
    public static int accompany_buddy_main_shape_rect_8dp_solid_ffffff = 0x7f08008c;
    public static int accompany_buddy_main_shape_rect_size_2dp_solid_ff50c8 = 0x7f08008d;
    public static int accompany_buddy_main_vector_rect_4dp_solid_08000000 = 0x7f08008e;
    public static int accompany_buddy_main_vector_rect_4dp_solid_1aff50c8 = 0x7f08008f;
    public static int accompany_elf_main_bg_avatar_circle = 0x7f080090;
    public static int accompany_elf_main_bg_btn_more = 0x7f080091;
    public static int accompany_elf_main_bg_circle = 0x7f080092;
    public static int accompany_elf_main_bg_cursor_edit_text = 0x7f080093;
    public static int accompany_elf_main_bg_dialog_cancel = 0x7f080094;
    public static int accompany_elf_main_bg_dialog_confirm = 0x7f080095;
    public static int accompany_elf_main_bg_dialog_edit = 0x7f080096;
    public static int accompany_elf_main_bg_edit_dialog = 0x7f080097;
    public static int accompany_elf_main_bg_elf_name = 0x7f080098;
    public static int accompany_elf_main_bg_elf_owner = 0x7f080099;
    public static int accompany_elf_main_bg_elf_quote = 0x7f08009a;
    public static int accompany_elf_main_bg_empty_skill = 0x7f08009b;
    public static int accompany_elf_main_bg_evolution_task_item = 0x7f08009c;
    public static int accompany_elf_main_bg_evolution_task_progress = 0x7f08009d;
    public static int accompany_elf_main_bg_evolution_task_status = 0x7f08009e;
    public static int accompany_elf_main_bg_guard_task_item = 0x7f08009f;
    public static int accompany_elf_main_bg_guard_task_progress = 0x7f0800a0;
    public static int accompany_elf_main_bg_guard_task_status = 0x7f0800a1;
    public static int accompany_elf_main_bg_illustrated_book = 0x7f0800a2;
    public static int accompany_elf_main_bg_main = 0x7f0800a3;
    public static int accompany_elf_main_bg_mine_elf = 0x7f0800a4;
    public static int accompany_elf_main_bg_mine_elf_skin_blue = 0x7f0800a5;
    public static int accompany_elf_main_bg_mine_elf_skin_purple = 0x7f0800a6;
    public static int accompany_elf_main_bg_mine_elf_skin_yellow = 0x7f0800a7;
    public static int accompany_elf_main_bg_mine_elf_value = 0x7f0800a8;
    public static int accompany_elf_main_bg_obtain_elf = 0x7f0800a9;
    public static int accompany_elf_main_bg_owner_selector = 0x7f0800aa;
    public static int accompany_elf_main_bg_rank = 0x7f0800ab;
    public static int accompany_elf_main_bg_remain_time = 0x7f0800ac;
    public static int accompany_elf_main_bg_side_tab_normal = 0x7f0800ad;
    public static int accompany_elf_main_bg_side_tab_seleted = 0x7f0800ae;
    public static int accompany_elf_main_bg_skill_left = 0x7f0800af;
    public static int accompany_elf_main_bg_skill_panel = 0x7f0800b0;
    public static int accompany_elf_main_bg_skill_right = 0x7f0800b1;
    public static int accompany_elf_main_bg_skin_blue = 0x7f0800b2;
    public static int accompany_elf_main_bg_skin_dialog = 0x7f0800b3;
    public static int accompany_elf_main_bg_skin_purple = 0x7f0800b4;
    public static int accompany_elf_main_bg_skin_yellow = 0x7f0800b5;
    public static int accompany_elf_main_bg_tab_normal = 0x7f0800b6;
    public static int accompany_elf_main_bg_tab_selected = 0x7f0800b7;
    public static int accompany_elf_main_bg_task_item = 0x7f0800b8;
    public static int accompany_elf_main_icon_buddy = 0x7f0800b9;
    public static int accompany_elf_main_icon_edit_nick_name = 0x7f0800ba;
    public static int accompany_elf_main_icon_elf_normal_bg = 0x7f0800bb;
    public static int accompany_elf_main_icon_elf_owner_more = 0x7f0800bc;
    public static int accompany_elf_main_icon_elf_tiny_selected = 0x7f0800bd;
    public static int accompany_elf_main_icon_empty = 0x7f0800be;
    public static int accompany_elf_main_icon_mine_elf_left = 0x7f0800bf;
    public static int accompany_elf_main_icon_mine_elf_left_arrow = 0x7f0800c0;
    public static int accompany_elf_main_icon_mine_elf_remian_time = 0x7f0800c1;
    public static int accompany_elf_main_icon_mine_elf_right = 0x7f0800c2;
    public static int accompany_elf_main_icon_mine_elf_right_arrow = 0x7f0800c3;
    public static int accompany_elf_main_icon_mine_elf_value = 0x7f0800c4;
    /**
     * In each pair here, the _selected field is one above its plain partner. For example,
     * skin_blue is 0x7f0800c5 and skin_blue_selected is 0x7f0800c6; the purple and yellow pairs
     * follow the same rule.
     */
    public static int accompany_elf_main_icon_skin_blue = 0x7f0800c5;
    public static int accompany_elf_main_icon_skin_blue_selected = 0x7f0800c6;
    public static int accompany_elf_main_icon_skin_purple = 0x7f0800c7;
    public static int accompany_elf_main_icon_skin_purple_selected = 0x7f0800c8;
    public static int accompany_elf_main_icon_skin_yellow = 0x7f0800c9;
    public static int accompany_elf_main_icon_skin_yellow_selected = 0x7f0800ca;
    public static int accompany_elf_main_icon_strategy_view = 0x7f0800cb;
    public static int accompany_elf_main_icon_title_left = 0x7f0800cc;
    public static int accompany_elf_main_icon_title_right = 0x7f0800cd;
    public static int accompany_heartbeat_match_bg_effect_match_success = 0x7f0800ce;
    public static int accompany_heartbeat_match_bg_effect_signal_sent = 0x7f0800cf;
    public static int accompany_heartbeat_match_button_enter_room_play = 0x7f0800d0;
    public static int accompany_heartbeat_match_button_say_hello = 0x7f0800d1;
    public static int accompany_home_heart_beat_match_tab_title = 0x7f0800d2;
    public static int accompany_icon_heartbear_match_card_like = 0x7f0800d3;
    public static int accompany_icon_heartbear_match_card_unlike = 0x7f0800d4;
    public static int accompany_icon_heartbeat_match_empty = 0x7f0800d5;
    public static int accompany_icon_heartbeat_match_female = 0x7f0800d6;
    public static int accompany_icon_heartbeat_match_introduce = 0x7f0800d7;
    public static int accompany_icon_heartbeat_match_like = 0x7f0800d8;
    public static int accompany_icon_heartbeat_match_loading = 0x7f0800d9;
    public static int accompany_icon_heartbeat_match_male = 0x7f0800da;
    public static int accompany_icon_heartbeat_match_unlike = 0x7f0800db;
    public static int accompany_icon_name_pre = 0x7f0800dc;
    public static int accompany_icon_voice_play = 0x7f0800dd;
    public static int accompany_icon_voice_stop = 0x7f0800de;
    public static int accompany_main_tab_bar_blue_line = 0x7f0800df;
    public static int accompany_main_tab_bar_blue_star = 0x7f0800e0;
    public static int accompany_main_tab_bar_pink_line = 0x7f0800e1;
    public static int accompany_main_tab_bar_pink_star = 0x7f0800e2;
    public static int accompany_market_main_bg_card_count = 0x7f0800e3;
    public static int accompany_market_main_bg_circle = 0x7f0800e4;
    public static int accompany_market_main_bg_empty = 0x7f0800e5;
    public static int accompany_market_main_bg_fragment = 0x7f0800e6;
    public static int accompany_market_main_bg_item_avatar = 0x7f0800e7;
    public static int accompany_market_main_bg_receive_count = 0x7f0800e8;
    public static int accompany_market_main_bg_receive_dialog = 0x7f0800e9;
    public static int accompany_market_main_bg_receive_dialog_btn = 0x7f0800ea;
    public static int accompany_market_main_bg_shop_item = 0x7f0800eb;
    public static int accompany_market_main_bg_shop_item_gender_female = 0x7f0800ec;
    public static int accompany_market_main_bg_shop_item_gender_male = 0x7f0800ed;
    public static int accompany_market_main_bg_voice = 0x7f0800ee;
    public static int accompany_market_main_bg_voice_female = 0x7f0800ef;
    public static int accompany_market_main_btn_shop_item = 0x7f0800f0;
    public static int accompany_market_main_dialog_logo_receive = 0x7f0800f1;
    public static int accompany_market_main_ic_arrow = 0x7f0800f2;
    public static int accompany_market_main_ic_header_back_btn = 0x7f0800f3;
    public static int accompany_market_main_ic_market_card = 0x7f0800f4;
    public static int accompany_market_main_ic_receive_card = 0x7f0800f5;
    public static int accompany_market_main_ic_shop_description = 0x7f0800f6;
    public static int accompany_market_main_ic_voice = 0x7f0800f7;
    public static int accompany_market_order_bg_band = 0x7f0800f8;
    public static int accompany_market_order_bg_order = 0x7f0800f9;
    public static int accompany_market_order_bg_skill_select_tag = 0x7f0800fa;
    public static int accompany_market_order_bg_skill_unselect_tag = 0x7f0800fb;
    public static int accompany_market_order_btn_bg_order = 0x7f0800fc;
    public static int accompany_market_order_ic_dialog_price = 0x7f0800fd;
    public static int accompany_market_order_ic_discount = 0x7f0800fe;
    public static int accompany_market_order_ic_order_activity = 0x7f0800ff;
    /**
     * Here the carry crosses two hex digits: 0x7f0800ff on the line above plus 1 gives 0x7f080100.
     */
    public static int accompany_market_order_ic_tag_first = 0x7f080100;
    public static int accompany_market_order_ic_tag_second = 0x7f080101;
    public static int accompany_market_order_ic_tag_third = 0x7f080102;
    public static int accompany_market_order_ic_top_up = 0x7f080103;
    public static int accompany_market_order_ic_verify = 0x7f080104;
    public static int accompany_market_skill_bg_pause = 0x7f080105;
    public static int accompany_market_skill_bg_play = 0x7f080106;
    public static int accompany_market_skill_bg_skill_blue = 0x7f080107;
    /**
     * The _female and _male entries here fall between the colour entries. That is why the colour
     * fields in this list do not sit at a steady distance from their namesakes further down.
     */
    public static int accompany_market_skill_bg_skill_female = 0x7f080108;
    public static int accompany_market_skill_bg_skill_green = 0x7f080109;
    public static int accompany_market_skill_bg_skill_item = 0x7f08010a;
    public static int accompany_market_skill_bg_skill_male = 0x7f08010b;
    public static int accompany_market_skill_bg_skill_pink = 0x7f08010c;
    public static int accompany_market_skill_bg_skill_purple = 0x7f08010d;
    public static int accompany_market_skill_bg_skill_yellow = 0x7f08010e;
    public static int accompany_market_skill_bg_tiny_voice = 0x7f08010f;
    public static int accompany_market_skill_btn_close = 0x7f080110;
    public static int accompany_market_skill_btn_order = 0x7f080111;
    public static int accompany_market_skill_ic_tiny_wave = 0x7f080112;
    public static int ai_bg_agent_introduce = 0x7f080113;
    public static int ai_bg_default_card = 0x7f080114;
    public static int ai_bg_dialog_voice_call_pre = 0x7f080115;
    public static int ai_bg_follow = 0x7f080116;
    public static int ai_bg_fragment_ai = 0x7f080117;
    public static int ai_bg_rect_chat_notify = 0x7f080118;
    public static int ai_bg_voice_call_btn = 0x7f080119;
    public static int ai_bg_voice_call_countdown = 0x7f08011a;
    public static int ai_bg_voice_call_discount = 0x7f08011b;
    public static int ai_bg_voice_call_menu_btn = 0x7f08011c;
    public static int ai_bg_voice_call_more = 0x7f08011d;
    public static int ai_bg_voice_call_notify = 0x7f08011e;
    public static int ai_bg_voice_call_operate_btn = 0x7f08011f;
    public static int ai_bg_voice_call_pre_portrait = 0x7f080120;
    public static int ai_bg_voice_call_remind = 0x7f080121;
    public static int ai_bg_voice_call_report = 0x7f080122;
    public static int ai_bg_voice_calling = 0x7f080123;
    public static int ai_btn_virtual_human_go = 0x7f080124;
    public static int ai_btn_voice_call = 0x7f080125;
    public static int ai_ic_title_a = 0x7f080126;
    public static int ai_ic_title_b = 0x7f080127;
    public static int ai_icon_clock = 0x7f080128;
    public static int ai_icon_close_voice_call_pre = 0x7f080129;
    public static int ai_icon_diamond = 0x7f08012a;
    public static int ai_icon_gold = 0x7f08012b;
    public static int ai_icon_ps = 0x7f08012c;
    public static int ai_icon_voice_call_back = 0x7f08012d;
    public static int ai_icon_voice_call_phone = 0x7f08012e;
    public static int ai_portrait_mask = 0x7f08012f;
    public static int ai_tag_agent = 0x7f080130;
    public static int ai_title_dialog_voice_call_pre = 0x7f080131;
    public static int ai_voice_call_end_title = 0x7f080132;
    public static int ai_voice_call_star = 0x7f080133;
    public static int authentication_bg_circle_red_identity_foucs = 0x7f080134;
    public static int authentication_bg_circle_wihte_identity_foucs = 0x7f080135;
    public static int authentication_bg_minor_button_shape = 0x7f080136;
    /**
     * The _n, _p and _x variants are consecutive, at 0x7f080137, 0x7f080138 and 0x7f080139.
     */
    public static int authentication_btn_general_n = 0x7f080137;
    public static int authentication_btn_general_p = 0x7f080138;
    public static int authentication_btn_general_x = 0x7f080139;
    public static int authentication_btn_normal_selector = 0x7f08013a;
    public static int authentication_dialog2_shape_bg = 0x7f08013b;
    public static int authentication_edit_cursor_red = 0x7f08013c;
    public static int authentication_header_button_back_bg = 0x7f08013d;
    public static int authentication_header_button_blue_bg = 0x7f08013e;
    public static int authentication_header_button_gray_bg = 0x7f08013f;
    public static int authentication_header_button_green_bg = 0x7f080140;
    public static int authentication_ic_identity_correct_back = 0x7f080141;
    public static int authentication_ic_identity_correct_font = 0x7f080142;
    public static int authentication_ic_identity_demoa = 0x7f080143;
    public static int authentication_ic_identity_demob = 0x7f080144;
    public static int authentication_ic_identity_error_back = 0x7f080145;
    public static int authentication_ic_identity_error_font = 0x7f080146;
    public static int authentication_ic_identity_householder_correct = 0x7f080147;
    public static int authentication_ic_identity_householder_error = 0x7f080148;
    public static int authentication_ic_identity_householder_home_page_correct = 0x7f080149;
    public static int authentication_ic_identity_householder_home_page_error = 0x7f08014a;
    public static int authentication_ic_identity_rectangle = 0x7f08014b;
    public static int authentication_ic_launcher_background = 0x7f08014c;
    public static int authentication_ic_launcher_foreground = 0x7f08014d;
    public static int authentication_input_edit_text_background_drawable = 0x7f08014e;
    public static int authentication_input_edit_text_cursor_drawable = 0x7f08014f;
    public static int authentication_lizhi_brownish_grey_btn_corner2dp_selector = 0x7f080150;
    public static int authentication_lizhi_list_item_selector = 0x7f080151;
    public static int authentication_lizhi_red_btn_corner2dp_selector = 0x7f080152;
    public static int authentication_lizhi_red_btn_selector = 0x7f080153;
    /**
     * This is the last field of the first run, at 0x7f080154. No field in this class holds any
     * value strictly between 0x7f080154 and 0x7f080431, the next value below.
     */
    public static int authentication_minor_photo_bg_shape = 0x7f080154;

	/**
	 * This starts a second run at 0x7f080431, which is 0x2dd = 733 above the previous field, so
	 * 732 values lie between them unused by this class. The tab indentation and the missing spaces
	 * around the equals sign here have no effect on the declarations.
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
	 * The hoom_ prefix breaks the alphabetical run of home_ names, but the value 0x7f080490 still
	 * follows 0x7f08048f on the line above. The value comes from position, not from how the name
	 * sorts.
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
	/**
	 * Each game in the hy_small_game fields below gets five consecutive values, in the order
	 * cancel_ready_game, exit_game, join_game, ready_game, start_game. For american_8_ball they
	 * run from 0x7f08049f to 0x7f0804a3, and bump_around repeats the pattern from 0x7f0804a7 to
	 * 0x7f0804ab.
	 */
	public static int hy_small_game_american_8_ball_cancel_ready_game=0x7f08049f;
	public static int hy_small_game_american_8_ball_exit_game=0x7f0804a0;
	public static int hy_small_game_american_8_ball_join_game=0x7f0804a1;
	public static int hy_small_game_american_8_ball_ready_game=0x7f0804a2;
	public static int hy_small_game_american_8_ball_start_game=0x7f0804a3;
	/**
	 * These three bg_ fields take 0x7f0804a4 to 0x7f0804a6, the values between two game groups. So
	 * the first field of one game's group is not always five above the first field of the previous
	 * group.
	 */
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
	/**
	 * The settle_first, settle_second and settle_third fields in this group are not consecutive.
	 * settle_first is 0x7f0804b8, while settle_second and settle_third are 0x7f0804bd and
	 * 0x7f0804be, with four other fields in between. Code cannot reach second or third by adding 1
	 * to first.
	 */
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
	/**
	 * Long names like this are plain identifiers. Their length and any colour-like fragments in
	 * them have no effect on the value, which is 0x7f0804cc, simply one above the line before.
	 */
	public static int hy_view_room_state_avatar_shape_rect_20dp_gradient_fc62ff_fc8eff_stroke_1dp_white_30=0x7f0804cc;
	public static int hy_view_room_state_avatar_shape_rect_20dp_gradient_fc8eff_8248ff_stroke_1dp_white_30=0x7f0804cd;
	public static int hy_view_room_state_avatar_shape_rect_20dp_solid_white_stroke_1dp_2cd75e=0x7f0804ce;
	/**
	 * The plain and _low variants alternate here. For example, ic_call_answer is 0x7f0804cf and
	 * ic_call_answer_low is 0x7f0804d0, and the video and decline pairs follow the same pattern.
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
	/**
	 * The one-word names line and live (0x7f0804eb and 0x7f0804ed) are ordinary fields like the
	 * rest. They are unrelated to the many live_ prefixed fields that follow.
	 */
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
	 * live_bg_chat_item_complex_bottom_bg (0x7f0804f7) and live_bg_chat_item_complex_buttom_bg on
	 * the next line (0x7f0804f8) are two separate fields. Choosing between them selects a
	 * different integer.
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
	/**
	 * Each gender gets a _normal field followed by a _selecting field, one apart: female at
	 * 0x7f080517 and 0x7f080518, male at 0x7f080519 and 0x7f08051a.
	 */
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
	 * live_bg_rect_radius100_8858ff (0x7f080558) and live_bg_rect_radius100__8858ff, with a double
	 * underscore, (0x7f080559) are distinct fields with distinct values. The extra underscore is
	 * part of the name, and referencing the wrong one reads the other integer.
	 */
	public static int live_bg_rect_radius100_8858ff=0x7f080558;
	public static int live_bg_rect_radius100__8858ff=0x7f080559;
	public static int live_bg_rect_radius100_ffffff_to_e7c8ff=0x7f08055a;
	public static int live_bg_rect_radius100_white10=0x7f08055b;
	public static int live_bg_rect_radius10_f5f5f5=0x7f08055c;
	public static int live_bg_rect_radius10_fff2f2f2=0x7f08055d;
	public static int live_bg_rect_radius10_white10=0x7f08055e;
	public static int live_bg_rect_radius12_white10=0x7f08055f;
	public static int live_bg_rect_radius18_f5f8fa=0x7f080560;
	public static int live_bg_rect_radius18_ffffff10=0x7f080561;
	public static int live_bg_rect_radius20_ff51c7=0x7f080562;
	public static int live_bg_rect_radius20_white10_border1_white20=0x7f080563;
	public static int live_bg_rect_radius21_f5f8fa=0x7f080564;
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
	public static int live_bg_view_activity_scene_status_active=0x7f08057c;


public static int live_bg_view_activity_scene_status_recommend=0x7f08057d;
public static int live_bg_view_activity_scene_title=0x7f08057e;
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
/**
 * The four numbered gradient fields hold 0x7f0805a7 + n for n = 1 to 4. For example, gradient_3 is
 * 0x7f0805a7 + 3 = 0x7f0805aa. The base 0x7f0805a7 itself belongs to live_fun_do_animation_list on
 * the line above.
 */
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
/**
 * The rocket level fields a, s, ss and sss take four consecutive values, 0x7f0805c5 to 0x7f0805c8,
 * in that order.
 */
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
 * The nine numbered gift fields hold 0x7f0805d4 + n for n = 1 to 9. For example,
 * live_ico_live_gift_5 is 0x7f0805d4 + 5 = 0x7f0805d9. The relation holds only because the nine
 * lines sit next to each other in this order.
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
/**
 * The _free field (0x7f0805fe) comes directly before the _normal field (0x7f0805ff).
 */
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
public static int live_multiple_item_selector=0x7f080636;
public static int live_music_circle_pp=0x7f080637;
public static int live_oval_gradient_linear_c3d1ff_6d96ff=0x7f080638;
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
/**
 * These nine result dialog fields run deuce, lose, win, each followed by its camp_left and
 * camp_right variants, over consecutive values 0x7f08067d to 0x7f080685.
 */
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
/**
 * The rank_top1, rank_top2 and rank_top3 fields are consecutive at 0x7f08069b, 0x7f08069c and
 * 0x7f08069d, one above rank_label on the line before.
 */
public static int live_room_operation_cross_room_pk_icon_seat_rank_top1=0x7f08069b;
public static int live_room_operation_cross_room_pk_icon_seat_rank_top2=0x7f08069c;
public static int live_room_operation_cross_room_pk_icon_seat_rank_top3=0x7f08069d;
public static int live_room_operation_cross_room_pk_icon_seat_state_lock=0x7f08069e;
public static int live_room_operation_fun_start_bg_operation_btn=0x7f08069f;
public static int live_room_operation_icon_fun_clear_charm=0x7f0806a0;
public static int live_room_operation_input_field_bg_anonymous=0x7f0806a1;
public static int live_room_operation_input_field_ic_anonymous=0x7f0806a2;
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
public static int live_room_operation_team_war_bg_right_top_camp_name=0x7f0806bb;

    public static int mine_profile_buddy_elf_bg_yellow_skin_name = 0x7f0807e3;
    public static int mine_profile_buddy_elf_icon_blue_skin_name_left = 0x7f0807e4;
    public static int mine_profile_buddy_elf_icon_blue_skin_name_right = 0x7f0807e5;
    public static int mine_profile_buddy_elf_icon_empty_bond = 0x7f0807e6;
    public static int mine_profile_buddy_elf_icon_guard_values = 0x7f0807e7;
    public static int mine_profile_buddy_elf_icon_purple_skin_name_left = 0x7f0807e8;
    public static int mine_profile_buddy_elf_icon_purple_skin_name_right = 0x7f0807e9;
    public static int mine_profile_buddy_elf_icon_rank = 0x7f0807ea;
    public static int mine_profile_buddy_elf_icon_strategy = 0x7f0807eb;
    public static int mine_profile_buddy_elf_icon_yellow_skin_name_left = 0x7f0807ec;
    public static int mine_profile_buddy_elf_icon_yellow_skin_name_right = 0x7f0807ed;
    public static int mine_profile_buddy_elf_tab_selected = 0x7f0807ee;
    public static int mine_profile_buddy_elf_tab_unselected = 0x7f0807ef;
    public static int mine_profile_buddy_img_attendant_stars = 0x7f0807f0;
    public static int mine_profile_buddy_tab_selected = 0x7f0807f1;
    public static int mine_profile_buddy_tab_unselected = 0x7f0807f2;
    public static int mine_profile_collect_gem_detail = 0x7f0807f3;
    public static int mine_profile_collect_gem_item_bottom_line = 0x7f0807f4;
    public static int mine_profile_collect_gem_item_detail_top_line = 0x7f0807f5;
    public static int mine_profile_collect_gem_item_top_line = 0x7f0807f6;
    public static int mine_profile_collect_gift_wall_gift_list_empty_holder = 0x7f0807f7;
    public static int mine_profile_main_elf_guard_invite = 0x7f0807f8;
    public static int mine_profile_main_elf_guard_together = 0x7f0807f9;
    public static int mine_profile_main_img_bg_bubble_long_bottom = 0x7f0807fa;
    public static int mine_profile_main_img_family_owner = 0x7f0807fb;
    public static int mine_profile_main_img_female_relation_star = 0x7f0807fc;
    public static int mine_profile_main_img_ic_video_play = 0x7f0807fd;
    public static int mine_profile_main_img_icon_invisible = 0x7f0807fe;
    public static int mine_profile_main_img_male_relation_star = 0x7f0807ff;
    /**
     * Another two-digit carry: 0x7f0807ff on the line above plus 1 gives 0x7f080800.
     */
    public static int mine_profile_main_img_relation_highlight = 0x7f080800;
    public static int mine_profile_main_img_tips_record = 0x7f080801;
    public static int mine_profile_main_img_voice_listen_widget_play_bg = 0x7f080802;
    public static int mine_profile_main_img_voice_listen_widget_stop_bg = 0x7f080803;
    public static int mine_profile_main_shape_atttention = 0x7f080804;
    public static int mine_profile_main_shape_bottom_mask = 0x7f080805;
    public static int mine_profile_main_shape_go_chat = 0x7f080806;
    public static int mine_profile_main_shape_guide_bubble = 0x7f080807;
    public static int mine_profile_main_shape_tab_top = 0x7f080808;
    public static int mine_profile_main_shape_top_mask = 0x7f080809;
    public static int mine_profile_main_shape_user_family = 0x7f08080a;
    public static int mine_profile_main_shape_user_info_video = 0x7f08080b;
    public static int mine_profile_main_shape_user_online_state = 0x7f08080c;
    public static int mine_profile_main_shape_voice_bar = 0x7f08080d;
    public static int mine_profile_main_shape_voice_bar_progress = 0x7f08080e;
    public static int mine_profile_market_main_ic_market_card = 0x7f08080f;
    public static int mine_profile_market_skill_bg_pause = 0x7f080810;
    public static int mine_profile_market_skill_bg_play = 0x7f080811;
    public static int mine_profile_market_skill_bg_skill_blue = 0x7f080812;
    public static int mine_profile_market_skill_bg_skill_green = 0x7f080813;
    public static int mine_profile_market_skill_bg_skill_item = 0x7f080814;
    public static int mine_profile_market_skill_bg_skill_pink = 0x7f080815;
    public static int mine_profile_market_skill_bg_skill_purple = 0x7f080816;
    public static int mine_profile_market_skill_bg_skill_yellow = 0x7f080817;
    public static int mine_profile_market_skill_bg_tiny_voice = 0x7f080818;
    public static int mine_profile_market_skill_btn_close = 0x7f080819;
    public static int mine_profile_market_skill_btn_order = 0x7f08081a;
    public static int mine_profile_market_skill_ic_tiny_wave = 0x7f08081b;
    public static int mine_profile_modify_info_rect_4dp_solid_black_5 = 0x7f08081c;
    public static int mine_profile_remark_bg_edit_text = 0x7f08081d;
    public static int mine_profile_remark_bg_remark_edit = 0x7f08081e;
    public static int mine_profile_remark_shape_rect_size_2dp_solid_ff4dc4 = 0x7f08081f;
    public static int mine_shape_rect_20dp_gradient_fdabff_8248ff = 0x7f080820;
    public static int mtrl_dialog_background = 0x7f080821;
    public static int mtrl_dropdown_arrow = 0x7f080822;
    public static int mtrl_ic_arrow_drop_down = 0x7f080823;
    public static int mtrl_ic_arrow_drop_up = 0x7f080824;
    public static int mtrl_ic_cancel = 0x7f080825;
    public static int mtrl_ic_error = 0x7f080826;
    public static int mtrl_navigation_bar_item_background = 0x7f080827;
    public static int mtrl_popupmenu_background = 0x7f080828;
    public static int mtrl_popupmenu_background_dark = 0x7f080829;
    public static int mtrl_tabs_default_indicator = 0x7f08082a;
    public static int navigation_empty_icon = 0x7f08082b;
    /**
     * The notification_bg variants are consecutive from 0x7f08082d to 0x7f080832. The _pressed and
     * plain forms of each background are therefore one apart, for example
     * notification_bg_low_normal at 0x7f08082f and notification_bg_low_pressed at 0x7f080830.
     */
    public static int notification_action_background = 0x7f08082c;
    public static int notification_bg = 0x7f08082d;
    public static int notification_bg_low = 0x7f08082e;
    public static int notification_bg_low_normal = 0x7f08082f;
    public static int notification_bg_low_pressed = 0x7f080830;
    public static int notification_bg_normal = 0x7f080831;
    public static int notification_bg_normal_pressed = 0x7f080832;
    public static int notification_icon_background = 0x7f080833;
    public static int notification_oversize_large_icon_bg = 0x7f080834;
    public static int notification_template_icon_bg = 0x7f080835;
    public static int notification_template_icon_low_bg = 0x7f080836;
    public static int notification_tile_bg = 0x7f080837;
    public static int notify_lizhi = 0x7f080838;
    public static int notify_lizhi_status = 0x7f080839;
    public static int notify_panel_notification_icon_bg = 0x7f08083a;
    public static int picker_arrow_left = 0x7f08083b;
    public static int picker_arrow_right = 0x7f08083c;
    public static int push_notify_lizhi = 0x7f08083d;
    public static int push_pure_close = 0x7f08083e;
    public static int radio_button = 0x7f08083f;
    public static int recycler_rectangle = 0x7f080840;
    /**
     * The gardator_ names do not sort after recycler_rectangle alphabetically, yet the values
     * still climb by one: 0x7f080840 on the line above, then 0x7f080841 here. Position in the
     * list, not sort order, fixes each value.
     */
    public static int gardator_feedback_mutehinticon = 0x7f080841;
    public static int gardator_grab_closebutton = 0x7f080842;
    public static int gardator_grabrespondbutton_grabbutton = 0x7f080843;
    public static int gardator_grabrespondbutton_grabbutton_blueteam = 0x7f080844;
    public static int gardator_grabrespondbutton_grabbutton_redteam = 0x7f080845;
    public static int gardator_grabrespondbutton_respondbutton = 0x7f080846;
    public static int gardator_grabrespondbutton_respondbutton_blueteam = 0x7f080847;
    public static int gardator_grabrespondbutton_respondbutton_redteam = 0x7f080848;
    public static int gardator_grabresult_grabinfobackground = 0x7f080849;
    public static int gardator_grabresult_infobackground_blueteam = 0x7f08084a;
    public static int gardator_grabresult_infobackground_redteam = 0x7f08084b;
    public static int gardator_grabresult_largebackground_blueteam = 0x7f08084c;
    public static int gardator_grabresult_largebackground_redteam = 0x7f08084d;
    public static int gardator_grabresult_nextgrabtext_blueteam = 0x7f08084e;
    public static int gardator_grabresult_nextgrabtext_redteam = 0x7f08084f;
    public static int gardator_grabresult_nextturn_blueteam = 0x7f080850;
    public static int gardator_grabresult_nextturn_redteam = 0x7f080851;
    public static int gardator_grabresult_nonebackground = 0x7f080852;
    public static int gardator_grabresult_nonesoundtext = 0x7f080853;
    public static int gardator_grabresult_respondbysystemtext = 0x7f080854;
    public static int gardator_grabresult_respondbyusertext = 0x7f080855;
    public static int gardator_grabresult_successtext_blueteam = 0x7f080856;
    public static int gardator_grabresult_successtext_redteam = 0x7f080857;
    public static int gardator_interactionarea_defaultbackground = 0x7f080858;
    public static int gardator_interactionarea_singingbackground = 0x7f080859;
    public static int gardator_joinjudgedialog_background = 0x7f08085a;
    public static int gardator_joinjudgedialog_cancelbackground = 0x7f08085b;
    public static int gardator_joinjudgedialog_coinicon = 0x7f08085c;
    public static int gardator_joinjudgedialog_confirmbackground = 0x7f08085d;
    public static int gardator_joinjudgedialog_gifticon = 0x7f08085e;
    /**
     * The four phaseannounce fields take consecutive values 0x7f08085f to 0x7f080862, with the two
     * _label fields at the two ends and the two _title fields between them.
     */
    public static int gardator_phaseannounce_grabphaselabel = 0x7f08085f;
    public static int gardator_phaseannounce_nograbtitle = 0x7f080860;
    public static int gardator_phaseannounce_openingtitle = 0x7f080861;
    public static int gardator_phaseannounce_respondphaselabel = 0x7f080862;
    public static int gardator_pkresult_contributiontag = 0x7f080863;
    public static int gardator_pkresult_drawbackground = 0x7f080864;
    public static int gardator_pkresult_emptyavatar = 0x7f080865;
    public static int gardator_pkresult_mvptag_blueteam = 0x7f080866;
    public static int gardator_pkresult_mvptag_redteam = 0x7f080867;
    public static int gardator_pkresult_winbackground_blueteam = 0x7f080868;
    public static int gardator_pkresult_winbackground_redteam = 0x7f080869;
    public static int gardator_pkscorebar_divider = 0x7f08086a;
    public static int gardator_pkscorebar_progress_blueteam = 0x7f08086b;
    public static int gardator_pkscorebar_progress_redteam = 0x7f08086c;
    public static int gardator_pkscorebar_progress_stripe = 0x7f08086d;
    public static int gardator_pkscorebar_teamname_blueteam = 0x7f08086e;
    public static int gardator_pkscorebar_teamname_redteam = 0x7f08086f;
    public static int gardator_prepare_background = 0x7f080870;
    public static int gardator_prepare_titlebackground = 0x7f080871;
    public static int gardator_scorer_nojudgeguide = 0x7f080872;
    public static int gardator_scorerseats_actionbackground = 0x7f080873;
    public static int gardator_scorerseats_emptyplus = 0x7f080874;
    public static int gardator_scorerseats_longbackground = 0x7f080875;
    public static int gardator_scorerseats_shortbackground = 0x7f080876;
    public static int gardator_settle_winflag = 0x7f080877;
    public static int gardator_singing_bottombackground = 0x7f080878;
    public static int gardator_songinfo_titlebackground = 0x7f080879;
    /**
     * selector_btn_check at 0x7f08087a follows gardator_songinfo_titlebackground at 0x7f080879
     * with the usual step of one. The names return to alphabetical order from here.
     */
    public static int selector_btn_check = 0x7f08087a;
    public static int selector_btn_next = 0x7f08087b;
    public static int selector_share_cancel = 0x7f08087c;
    public static int shape_0c66625b_circle = 0x7f08087d;
    public static int shape_album_image_uncheck_bg = 0x7f08087e;
    public static int shape_border_1dp_corner_4dp_rect_14000000 = 0x7f08087f;
    public static int shape_corner_4dp_80000000_bg = 0x7f080880;
    public static int shape_corner_4dp_ffffff_bg = 0x7f080881;
    public static int shape_date_picker_bg = 0x7f080882;
    public static int shape_entrypoint_bg = 0x7f080883;
    public static int shape_error_hint = 0x7f080884;
    public static int shape_f5a623_circle_rectangle = 0x7f080885;
    public static int shape_ffc341_circle = 0x7f080886;
    public static int shape_follow_btn_bg = 0x7f080887;
    public static int shape_next_step_selector = 0x7f080888;
    public static int shape_oval_3d7eff_to_99bbff = 0x7f080889;
    public static int shape_oval_ffffff = 0x7f08088a;
    public static int shape_round_bg_3d7eff = 0x7f08088b;
    public static int shape_round_bg_b3000000 = 0x7f08088c;
    public static int shape_round_bg_eae9e9 = 0x7f08088d;
    public static int shape_round_bg_f7f7f7 = 0x7f08088e;
    public static int shape_round_border_3d7eff = 0x7f08088f;
    public static int shape_round_e6eeff = 0x7f080890;
    public static int shape_round_f7f7f7_to_ffffff = 0x7f080891;
    public static int shape_round_ffffff = 0x7f080892;
    public static int shape_selected_image_next_bg = 0x7f080893;
    public static int shape_selected_image_next_press_bg = 0x7f080894;
    public static int shape_solid_1affffff_corners_25dp = 0x7f080895;
    public static int shape_solid_fe5353_corners_2dp = 0x7f080896;
    /**
     * The digits in corners_10_10_0_0 belong to the identifier and play no part in the value,
     * which is 0x7f080897.
     */
    public static int shape_solid_fffcf5_corners_10_10_0_0 = 0x7f080897;
    public static int social_bg_avatar_border = 0x7f080898;
    public static int social_bg_border_group_chat_portrait = 0x7f080899;
    public static int social_bg_bubble_chat_receive_item = 0x7f08089a;
    public static int social_bg_bubble_chat_send_item = 0x7f08089b;
    public static int social_bg_bubble_chat_send_item_small = 0x7f08089c;
    public static int social_bg_chat_conv_on_liveroom_women_state = 0x7f08089d;
    public static int social_bg_chat_mark_info = 0x7f08089e;
    public static int social_bg_chat_out_text = 0x7f08089f;
    public static int social_bg_chat_privacy_chat_head_card = 0x7f0808a0;
    public static int social_bg_chat_receive_item = 0x7f0808a1;
    public static int social_bg_chat_receive_item_ffffff = 0x7f0808a2;
    public static int social_bg_chat_receive_voice_card_item = 0x7f0808a3;
    public static int social_bg_chat_relationship = 0x7f0808a4;
    public static int social_bg_chat_relationship_shadow = 0x7f0808a5;
    public static int social_bg_chat_send_item = 0x7f0808a6;
    public static int social_bg_chat_send_item_ffffff = 0x7f0808a7;
    public static int social_bg_circle_10bfaf = 0x7f0808a8;
    public static int social_bg_circle_35198008 = 0x7f0808a9;
    public static int social_bg_circle_40c4db = 0x7f0808aa;
    public static int social_bg_circle_ffc341 = 0x7f0808ab;
    public static int social_bg_date_play_interact_bottom = 0x7f0808ac;
    public static int social_bg_follow_btn = 0x7f0808ad;
    public static int social_bg_follow_relationship_default = 0x7f0808ae;
    public static int social_bg_group_chat_detail_info_dialog_x = 0x7f0808af;
    public static int social_bg_group_chat_join_button = 0x7f0808b0;
    public static int social_bg_group_chat_portrait = 0x7f0808b1;
    public static int social_bg_group_chat_renewal = 0x7f0808b2;
    public static int social_bg_hist_new_msg2 = 0x7f0808b3;
    public static int social_bg_left_voice_mask = 0x7f0808b4;
    public static int social_bg_list_conversation_empty = 0x7f0808b5;
    public static int social_bg_message_card = 0x7f0808b6;
    public static int social_bg_msg_live_dating_success = 0x7f0808b7;
    public static int social_bg_notify_msg_unfollow = 0x7f0808b8;
    public static int social_bg_official_recommend = 0x7f0808b9;
    public static int social_bg_official_recommend_female = 0x7f0808ba;
    public static int social_bg_official_recommend_left_shade = 0x7f0808bb;
    public static int social_bg_official_recommend_male = 0x7f0808bc;
    public static int social_bg_official_recommend_right_shade = 0x7f0808bd;
    public static int social_bg_offline = 0x7f0808be;
    public static int social_bg_online = 0x7f0808bf;
    public static int social_bg_order_message = 0x7f0808c0;
    public static int social_bg_order_message_btn = 0x7f0808c1;
    public static int social_bg_order_message_user_btn = 0x7f0808c2;
    public static int social_bg_play_interact_gether = 0x7f0808c3;
    public static int social_bg_private_chat_message_cp_contest_team_up = 0x7f0808c4;
    public static int social_bg_rect_chat_consumption = 0x7f0808c5;
    public static int social_bg_rect_chat_conv_on_liveroom_state = 0x7f0808c6;
    public static int social_bg_rect_radius12_black5 = 0x7f0808c7;
    public static int social_bg_rect_radius12_f5f5f5 = 0x7f0808c8;
    public static int social_bg_rect_radius12_ffffff = 0x7f0808c9;
    public static int social_bg_rect_radius17_e8f6fe = 0x7f0808ca;
    public static int social_bg_rect_radius18_3dbeff = 0x7f0808cb;
    public static int social_bg_rect_radius18_f5f8fa = 0x7f0808cc;
    public static int social_bg_rect_radius18_f7f8f9 = 0x7f0808cd;
    public static int social_bg_rect_radius20_8858ff = 0x7f0808ce;
    public static int social_bg_rect_radius2_ff50c8 = 0x7f0808cf;
    public static int social_bg_rect_radius35_875aff = 0x7f0808d0;
    public static int social_bg_rect_radius35_ffffff = 0x7f0808d1;
    public static int social_bg_rect_radius4_edeff0 = 0x7f0808d2;
    public static int social_bg_rect_radius4_ffffff = 0x7f0808d3;
    public static int social_bg_rect_radius58_cfaaff_9f7dff = 0x7f0808d4;
    public static int social_bg_rect_radius5_black = 0x7f0808d5;
    public static int social_bg_rect_radius8_2b58b3 = 0x7f0808d6;
    public static int social_bg_rect_radius8_3dbeff = 0x7f0808d7;
    public static int social_bg_rect_radius8_7080ff = 0x7f0808d8;
    public static int social_bg_rect_radius8_black = 0x7f0808d9;
    public static int social_bg_rect_radius8_fe2c55 = 0x7f0808da;
    public static int social_bg_rect_radius8_white90 = 0x7f0808db;
    /**
     * The spelling redius in this name differs from the radius fields above it. It must be
     * referenced exactly as written, and it holds its own value, 0x7f0808dc.
     */
    public static int social_bg_rect_redius100_aa33ff_5990ff = 0x7f0808dc;
    public static int social_bg_red_dot = 0x7f0808dd;
    public static int social_bg_right_voice_mask = 0x7f0808de;
    public static int social_bg_say_hi_chat_item = 0x7f0808df;
    public static int social_bg_trend_msg_follow = 0x7f0808e0;
    public static int social_bg_trend_msg_follow_v2 = 0x7f0808e1;
    public static int social_bg_unsatisfy_btn = 0x7f0808e2;
    public static int social_btn_answer = 0x7f0808e3;
    public static int social_chat_privacy_chat_bg_buddy_relation = 0x7f0808e4;
    public static int social_chat_privacy_chat_bg_buddy_relation_match = 0x7f0808e5;
    public static int social_chat_privacy_chat_bg_buddy_relation_success = 0x7f0808e6;
    public static int social_chat_privacy_chat_bg_elf_buoy_quote = 0x7f0808e7;
    public static int social_chat_privacy_chat_bg_elf_growth_certificate = 0x7f0808e8;
    public static int social_chat_privacy_chat_bg_elf_growth_certificate_bond_line = 0x7f0808e9;
    public static int social_chat_privacy_chat_bg_elf_growth_certificate_elf_info = 0x7f0808ea;
    public static int social_chat_privacy_chat_bg_elf_msg = 0x7f0808eb;
    public static int social_chat_privacy_chat_bg_elf_msg_content = 0x7f0808ec;
    public static int social_chat_privacy_chat_bg_elf_msg_operation_button = 0x7f0808ed;
    public static int social_chat_privacy_chat_bg_invite_player_bottom = 0x7f0808ee;
    public static int social_chat_privacy_chat_bg_invite_player_top = 0x7f0808ef;
    public static int social_chat_privacy_chat_bg_order_song_msg = 0x7f0808f0;
    public static int social_chat_privacy_chat_bg_rect_radius30_ff57a8_e497ff = 0x7f0808f1;
    public static int social_chat_privacy_chat_bg_rect_radius_8dp_b2fafafa = 0x7f0808f2;
    public static int social_chat_privacy_chat_bg_rect_stroke_1dp_ed92ff = 0x7f0808f3;
    public static int social_chat_privacy_chat_bg_song_menu = 0x7f0808f4;
    public static int social_chat_privacy_chat_bg_view_song_entrance = 0x7f0808f5;
    public static int social_chat_privacy_chat_button_elf_growth_certificate_close = 0x7f0808f6;
    public static int social_chat_privacy_chat_button_elf_growth_certificate_view_picture = 0x7f0808f7;
    public static int social_chat_privacy_chat_ic_musician_recommend_bottom = 0x7f0808f8;
    public static int social_chat_privacy_chat_ic_musician_recommend_desc = 0x7f0808f9;
    public static int social_chat_privacy_chat_ic_musician_recommend_more = 0x7f0808fa;
    public static int social_chat_privacy_chat_ic_musician_recommend_pause = 0x7f0808fb;
    public static int social_chat_privacy_chat_ic_musician_recommend_play = 0x7f0808fc;
    public static int social_chat_privacy_chat_ic_musician_recommend_sub_title = 0x7f0808fd;
    public static int social_chat_privacy_chat_ic_musician_recommend_title = 0x7f0808fe;
    public static int social_chat_privacy_chat_ic_order_song = 0x7f0808ff;
    /**
     * Another two-digit carry: 0x7f0808ff on the line above plus 1 gives 0x7f080900.
     */
    public static int social_chat_privacy_chat_ic_song_entrance_close = 0x7f080900;
    public static int social_chat_privacy_chat_ic_song_menu_close = 0x7f080901;
    public static int social_chat_privacy_chat_ic_song_menu_entrance = 0x7f080902;
    public static int social_chat_privacy_chat_ic_video_play = 0x7f080903;
    public static int social_chat_privacy_chat_ic_voice_pause = 0x7f080904;
    public static int social_chat_privacy_chat_ic_voice_play = 0x7f080905;
    public static int social_chat_privacy_chat_icon_elf_buoy_guard = 0x7f080906;
    public static int social_chat_privacy_chat_icon_elf_empty = 0x7f080907;
    public static int social_chat_privacy_chat_icon_elf_growth_certificate_elf_info_left_flower = 0x7f080908;
    public static int social_chat_privacy_chat_icon_elf_growth_certificate_elf_info_right_flower = 0x7f080909;
    public static int social_chat_privacy_chat_icon_elf_growth_certificate_elf_name_left = 0x7f08090a;
    public static int social_chat_privacy_chat_icon_elf_growth_certificate_elf_name_right = 0x7f08090b;
    public static int social_chat_privacy_chat_icon_elf_growth_certificate_title = 0x7f08090c;
    public static int social_chat_privacy_chat_icon_elf_msg_operation_button_left = 0x7f08090d;
    public static int social_chat_privacy_chat_icon_elf_msg_operation_button_right = 0x7f08090e;
    public static int social_chat_privacy_chat_icon_player_im_invite_ta = 0x7f08090f;
    public static int social_chat_privacy_chat_icon_player_im_invite_uncover_secrets = 0x7f080910;
    public static int social_chat_privacy_chat_icon_relation_ship_intimacy_guide = 0x7f080911;
    public static int social_chat_privacy_chat_progress_bg_elf_buoy_guard = 0x7f080912;
    public static int social_chat_privacy_chat_progress_fg_elf_buoy_guard = 0x7f080913;
    public static int social_chat_private_chat_btn_message_cp_contest_team_up_disable = 0x7f080914;
    public static int social_chat_private_chat_btn_message_cp_contest_team_up_enable = 0x7f080915;
    public static int social_chat_send_decoration_message_bg = 0x7f080916;
    public static int social_conversation_main_bg_conversation_elf_mask = 0x7f080917;
    public static int social_et_cursor_draw_875aff = 0x7f080918;
    public static int social_eval_happy_big_icon = 0x7f080919;
    public static int social_eval_unhappy_big_icon = 0x7f08091a;
    public static int social_fans_notify_icon = 0x7f08091b;
    public static int social_group_chat_conversation_unread_red_point = 0x7f08091c;
    public static int social_group_chat_portrait_frame = 0x7f08091d;
    public static int social_group_chat_ring = 0x7f08091e;
    public static int social_ic_agree_envelope = 0x7f08091f;
    public static int social_ic_agree_envelope_cp = 0x7f080920;
    public static int social_ic_agree_to_form = 0x7f080921;
    public static int social_ic_agree_to_form_cp = 0x7f080922;
    /**
     * This is the largest value in the class: 0x7f080923 is 2131230720 + 2339 = 2131233059 in
     * decimal. That is below Integer.MAX_VALUE (2147483647), so no value here overflows to a
     * negative int. Every value shifted right by 16 bits gives 0x7f08.
     */
    public static int social_ic_boy_four = 0x7f080923;
}
