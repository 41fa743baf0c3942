package com.dorvinia.cylavik;

/**
 * Integer handles for the app's drawable resources. Each value is a lookup key passed to APIs such
 * as Context.getDrawable or ImageView.setImageResource, not the image itself. The fields are not
 * final, so Java cannot use them as switch case labels or other compile-time constants. Every
 * reader loads the current value at run time, and assigning one of them would redirect every later
 * lookup in the process.
 */
public final class R$drawable {
    /**
     * Resource ids pack three fields into one int. For 0x7f08000f, the top byte 0x7f is the
     * application package, the next byte 0x08 is the resource type shared by every field in this
     * class, and the low 16 bits 0x000f give entry 15 of that type. Code that needs a drawable
     * should pass the field, never a literal copy of the number.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;
    public static int abc_action_bar_item_background_material = 0x7f080010;
    public static int abc_btn_borderless_material = 0x7f080011;
    public static int abc_btn_check_material = 0x7f080012;
    public static int abc_btn_check_material_anim = 0x7f080013;
    /**
     * Names ending in frame numbers such as _000 and _015 are separate drawables with their own
     * ids. A lookup that builds such a name from a counter must match these exact suffixes,
     * including the zero padding.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080014;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080015;
    public static int abc_btn_colored_material = 0x7f080016;
    public static int abc_btn_default_mtrl_shape = 0x7f080017;
    public static int abc_btn_radio_material = 0x7f080018;
    public static int abc_btn_radio_material_anim = 0x7f080019;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08001a;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08001b;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d;
    public static int abc_cab_background_internal_bg = 0x7f08001e;
    public static int abc_cab_background_top_material = 0x7f08001f;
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
     * Values rise by one per field in alphabetical order of name. abc_vector_test is 0x7f08005d
     * and accompany_bg_buddy, the next name, is 0x7f08005e. Adding or removing a drawable whose
     * name sorts earlier shifts every later value. Never store these numbers in preferences,
     * databases or network payloads, or compare them across builds. Store the name and resolve it
     * again instead.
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
    /**
     * The colour and size text inside a name is part of the name only. The id depends on the
     * name's sort position, not on the drawable's contents, so editing the shape keeps this value
     * while renaming it moves it.
     */
    public static int accompany_buddy_main_shape_rect_12dp_solid_f5f5f5 = 0x7f08008a;
    public static int accompany_buddy_main_shape_rect_4dp_solid_ffffff = 0x7f08008b;
    public static int accompany_buddy_main_shape_rect_8dp_solid_ffffff = 0x7f08008c;
    public static int accompany_buddy_main_shape_rect_size_2dp_solid_ff50c8 = 0x7f08008d;
    /**
     * Names may hold hex-like text such as 08000000. It is plain characters of the name and has no
     * relation to the int assigned.
     */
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
    /**
     * Field names must be used exactly as spelled here, including seleted. Resources.getIdentifier
     * with any other spelling finds nothing and returns 0. Passing 0 on to a drawable-loading call
     * then fails instead of showing a fallback.
     */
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
    /**
     * heartbear and heartbeat prefixes sort apart, so related drawables are not guaranteed to sit
     * next to each other. Code must not pick drawables by stepping from one id to the next or by
     * testing a numeric range.
     */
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
    public static int accompany_market_order_ic_tag_first = 0x7f080100;
    public static int accompany_market_order_ic_tag_second = 0x7f080101;
    public static int accompany_market_order_ic_tag_third = 0x7f080102;
    public static int accompany_market_order_ic_top_up = 0x7f080103;
    public static int accompany_market_order_ic_verify = 0x7f080104;
    public static int accompany_market_skill_bg_pause = 0x7f080105;
    public static int accompany_market_skill_bg_play = 0x7f080106;
    public static int accompany_market_skill_bg_skill_blue = 0x7f080107;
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
    /**
     * Each name prefix happens to occupy one unbroken run of values, with ai_ running from
     * 0x7f080113 to 0x7f080133. That holds only because the names sort together, and nothing here
     * enforces it. Membership in a group should be decided by name, not by value bounds.
     */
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
    /**
     * ai_ic_title_a and ai_ic_title_b differ only in their last letter and get adjacent values,
     * 0x7f080126 and 0x7f080127. Swapping them at a call site compiles and runs without any error.
     */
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
     * The _n, _p and _x variants are independent drawables with ids 0x7f080137 to 0x7f080139. A
     * selector that combines them is a separate entry, authentication_btn_normal_selector, and a
     * view must be given the selector's id to change between them.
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
     * The last entry here has index 0x0154, which is 340. The 16-bit entry field allows up to
     * 0xffff, so growth within this type cannot overflow into the type byte. Each value stays a
     * positive int because the top byte is below 0x80.
     */
    public static int authentication_minor_photo_bg_shape = 0x7f080154;
}
