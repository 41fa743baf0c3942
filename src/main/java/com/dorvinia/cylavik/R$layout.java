/*
 * Maps 1581 layout names to integer IDs, one public static int field per name, with a private
 * constructor so no code outside the class can create an instance. Values start at 0x7f0d0000 and
 * each field is exactly one above the field before it, ending at 0x7f0d062c, so no two fields
 * share a value and any value in that range leads back to exactly one name. Names are grouped by
 * their first word (abc_, accompany_, base_, home_, live_, social_, user_ and others), and each
 * such group takes one unbroken run of values. There are no methods: callers read the fields
 * directly, and since the fields are static but not final, each read takes the current value from
 * this class at run time.
 */
package com.dorvinia.cylavik;

/** @noinspection all */
public final class R$layout {
  /**
   * Offset 0 of the block. Every later field is one above the one before it, so a field's value
   * minus 0x7f0d0000 equals the number of fields declared above it. For example, abc_tooltip holds
   * 0x7f0d001b, and 0x1b = 27, so exactly 27 fields come before it.
   */
  public static int abc_action_bar_title_item = 0x7f0d0000;

  /**
   * Like every field here, this is static but not final, so Java does not treat it as a constant
   * expression. It cannot be used as a case label in a switch, and callers read it from this class
   * at run time instead of having the number copied into their own code.
   */
  public static int abc_action_bar_up_container = 0x7f0d0001;

  public static int abc_action_menu_item_layout = 0x7f0d0002;

  public static int abc_action_menu_layout = 0x7f0d0003;

  public static int abc_action_mode_bar = 0x7f0d0004;

  public static int abc_action_mode_close_item_material = 0x7f0d0005;

  public static int abc_activity_chooser_view = 0x7f0d0006;

  /**
   * One above abc_activity_chooser_view at 0x06, because the shorter name is the leading part of
   * this one and comes first in this list. The same ordering puts abc_alert_dialog_material at
   * 0x09 ahead of abc_alert_dialog_title_material at 0x0a.
   */
  public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

  public static int abc_alert_dialog_material = 0x7f0d0009;

  public static int abc_alert_dialog_title_material = 0x7f0d000a;

  public static int abc_cascading_menu_item_layout = 0x7f0d000b;

  public static int abc_dialog_title_material = 0x7f0d000c;

  public static int abc_expanded_menu_layout = 0x7f0d000d;

  public static int abc_list_menu_item_checkbox = 0x7f0d000e;

  public static int abc_list_menu_item_icon = 0x7f0d000f;

  public static int abc_list_menu_item_layout = 0x7f0d0010;

  public static int abc_list_menu_item_radio = 0x7f0d0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

  public static int abc_popup_menu_item_layout = 0x7f0d0013;

  public static int abc_screen_content_include = 0x7f0d0014;

  public static int abc_screen_simple = 0x7f0d0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

  public static int abc_screen_toolbar = 0x7f0d0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

  public static int abc_search_view = 0x7f0d0019;

  /**
   * Holds 0x1a = 26. This name differs from select_dialog_item_material at 0x7f0d04ca only by its
   * abc_ prefix and its middle word, but the values are 1200 apart (1226 − 26). Choosing the wrong
   * one selects a different layout with no error raised.
   */
  public static int abc_select_dialog_material = 0x7f0d001a;

  /**
   * Last field of the abc_ run. Since 0x1b = 27, the abc_ names hold offsets 0 through 27, which
   * is 28 values, and the next value, 0x1c, starts the accompany_ names.
   */
  public static int abc_tooltip = 0x7f0d001b;

  /**
   * Opens the accompany_ run at offset 28. That run ends at accompany_view_voice_play, 0x7f0d006d,
   * offset 109, giving 109 − 28 + 1 = 82 fields. The first 25 of them, up to
   * accompany_buddy_main_view_recommend at 0x34, share the accompany_buddy_main_ stem.
   */
  public static int accompany_buddy_main_activity_root = 0x7f0d001c;

  public static int accompany_buddy_main_dialog_relation_edit = 0x7f0d001d;

  public static int accompany_buddy_main_fragment_buddy_page = 0x7f0d001e;

  /**
   * Holds 0x1f = 31. The similarly named accompany_buddy_main_view_acolyte_list holds 0x2f = 47,
   * 16 places later, because fifteen item_ and view_ names fall between them in this list.
   */
  public static int accompany_buddy_main_item_acolyte = 0x7f0d001f;

  public static int accompany_buddy_main_item_buddy_card = 0x7f0d0020;

  public static int accompany_buddy_main_item_buddy_header = 0x7f0d0021;

  public static int accompany_buddy_main_item_buddy_invite_card = 0x7f0d0022;

  public static int accompany_buddy_main_item_buddy_list_invite_card = 0x7f0d0023;

  public static int accompany_buddy_main_item_divider = 0x7f0d0024;

  public static int accompany_buddy_main_item_group_footer = 0x7f0d0025;

  public static int accompany_buddy_main_item_group_header = 0x7f0d0026;

  public static int accompany_buddy_main_item_invite_card = 0x7f0d0027;

  public static int accompany_buddy_main_item_recommend_buddy = 0x7f0d0028;

  /**
   * Spelled acplyte, unlike the acolyte names at 0x1f and 0x2f nearby. A text search for one
   * spelling does not find the other, and any Java reference must use this exact spelling or it
   * will not compile.
   */
  public static int accompany_buddy_main_item_relation_acplyte_container = 0x7f0d0029;

  public static int accompany_buddy_main_item_relation_card = 0x7f0d002a;

  public static int accompany_buddy_main_item_relation_cp_card = 0x7f0d002b;

  public static int accompany_buddy_main_item_relation_cp_container = 0x7f0d002c;

  public static int accompany_buddy_main_item_relation_cp_empty_card = 0x7f0d002d;

  public static int accompany_buddy_main_item_relation_footer = 0x7f0d002e;

  public static int accompany_buddy_main_view_acolyte_list = 0x7f0d002f;

  public static int accompany_buddy_main_view_buddy_cp_container = 0x7f0d0030;

  public static int accompany_buddy_main_view_buddy_cp_empty_item = 0x7f0d0031;

  public static int accompany_buddy_main_view_buddy_cp_item = 0x7f0d0032;

  public static int accompany_buddy_main_view_item_layout = 0x7f0d0033;

  /**
   * Ends the accompany_buddy_main_ stem at 0x34 = 52; 52 − 28 + 1 = 25 fields. The single
   * accompany_dialog_ field at 0x35 separates this stem from the accompany_elf_main_ stem that
   * starts at 0x36.
   */
  public static int accompany_buddy_main_view_recommend = 0x7f0d0034;

  /**
   * The only accompany_dialog_ field, at 0x35 = 53. It sits between the buddy and elf stems, so
   * the accompany_ run does not split cleanly into sub-blocks by second word.
   */
  public static int accompany_dialog_heartbeat_match_guide = 0x7f0d0035;

  /**
   * First of 30 accompany_elf_main_ fields, 0x36 to 0x53 (54 to 83). Adding a name to this stem
   * would, in a rebuilt table, shift every later value by one. Code should therefore refer to the
   * field, not copy its number.
   */
  public static int accompany_elf_main_activity_root = 0x7f0d0036;

  public static int accompany_elf_main_dialog_edit = 0x7f0d0037;

  public static int accompany_elf_main_dialog_skin_tips = 0x7f0d0038;

  public static int accompany_elf_main_fragment_exhibit_elf = 0x7f0d0039;

  public static int accompany_elf_main_fragment_main = 0x7f0d003a;

  public static int accompany_elf_main_fragment_mine_elf = 0x7f0d003b;

  public static int accompany_elf_main_item_elf_skill = 0x7f0d003c;

  public static int accompany_elf_main_item_elf_skin = 0x7f0d003d;

  public static int accompany_elf_main_item_evolution_task = 0x7f0d003e;

  public static int accompany_elf_main_item_guard_task = 0x7f0d003f;

  /**
   * Offset 0x40 = 64, the eleventh elf_main field (64 − 54 + 1). Its tiny counterpart is four
   * places later at 0x44, because item_mine_elf, item_owner and item_owner_view fall between them
   * in this list.
   */
  public static int accompany_elf_main_item_large_semicircle_selector_layout = 0x7f0d0040;

  public static int accompany_elf_main_item_mine_elf = 0x7f0d0041;

  public static int accompany_elf_main_item_owner = 0x7f0d0042;

  public static int accompany_elf_main_item_owner_view = 0x7f0d0043;

  public static int accompany_elf_main_item_tiny_semicircle_selector_layout = 0x7f0d0044;

  public static int accompany_elf_main_view_elf_owner = 0x7f0d0045;

  public static int accompany_elf_main_view_loading = 0x7f0d0046;

  public static int accompany_elf_main_view_mine_elf_skill_layout = 0x7f0d0047;

  /**
   * Holds 0x48 = 72. accompany_elf_main_view_skill_panel, ten places on at 0x52 = 82, has a name
   * that differs only by the missing mine_elf_ part. The two IDs are distinct, so each names a
   * separate layout.
   */
  public static int accompany_elf_main_view_mine_elf_skill_panel = 0x7f0d0048;

  public static int accompany_elf_main_view_mine_elf_skin = 0x7f0d0049;

  public static int accompany_elf_main_view_mine_elf_skin_layout = 0x7f0d004a;

  public static int accompany_elf_main_view_mine_elf_skin_panel = 0x7f0d004b;

  public static int accompany_elf_main_view_mine_elf_task_layout = 0x7f0d004c;

  public static int accompany_elf_main_view_owner_selector = 0x7f0d004d;

  public static int accompany_elf_main_view_owner_selector_panel = 0x7f0d004e;

  public static int accompany_elf_main_view_second_tab_layout = 0x7f0d004f;

  public static int accompany_elf_main_view_semicircle_selector = 0x7f0d0050;

  public static int accompany_elf_main_view_side_bar = 0x7f0d0051;

  public static int accompany_elf_main_view_skill_panel = 0x7f0d0052;

  /**
   * Ends the elf stem at 0x53 = 83: 83 − 54 + 1 = 30 fields, matching the count at the stem's
   * start.
   */
  public static int accompany_elf_main_view_skin_selector = 0x7f0d0053;

  /**
   * Holds 0x54 = 84. accompany_fragment_heartbeat_match follows at 0x55 because this shorter name
   * is the leading part of that one and comes first.
   */
  public static int accompany_fragment = 0x7f0d0054;

  public static int accompany_fragment_heartbeat_match = 0x7f0d0055;

  public static int accompany_heartbeat_match_main_match_success_view_avatar = 0x7f0d0056;

  /**
   * Spelled heatbeat, unlike the heartbeat names at 0x55, 0x56 and 0x58 around it. A search for
   * heartbeat does not reach this field. Because r comes before t, it follows
   * accompany_heartbeat_match_main_match_success_view_avatar here.
   */
  public static int accompany_heatbeat_match_activity_root = 0x7f0d0057;

  public static int accompany_item_heartbeat_match_card = 0x7f0d0058;

  public static int accompany_main_page_tab_layout_item_view = 0x7f0d0059;

  /**
   * Starts 15 accompany_market_ fields, 0x5a to 0x68 (90 to 104). They split into a main stem of 7
   * (0x5a to 0x60), an order stem of 5 (0x61 to 0x65) and a skill stem of 3 (0x66 to 0x68).
   */
  public static int accompany_market_main_activity_root = 0x7f0d005a;

  public static int accompany_market_main_dialog_effect_view = 0x7f0d005b;

  public static int accompany_market_main_dialog_receive_card = 0x7f0d005c;

  public static int accompany_market_main_fragment_market = 0x7f0d005d;

  public static int accompany_market_main_item_market_store = 0x7f0d005e;

  public static int accompany_market_main_item_shop_card = 0x7f0d005f;

  public static int accompany_market_main_view_voice = 0x7f0d0060;

  /**
   * First of the five accompany_market_order_ fields, at 0x61 = 97. The run ends at
   * accompany_market_order_view_skill_select, 0x65 = 101, and the skill stem picks up at 0x66 =
   * 102.
   */
  public static int accompany_market_order_activity_order = 0x7f0d0061;

  public static int accompany_market_order_view_balance = 0x7f0d0062;

  public static int accompany_market_order_view_band_copy = 0x7f0d0063;

  public static int accompany_market_order_view_card_count = 0x7f0d0064;

  public static int accompany_market_order_view_skill_select = 0x7f0d0065;

  public static int accompany_market_skill_view_skill_item = 0x7f0d0066;

  public static int accompany_market_skill_view_skill_page = 0x7f0d0067;

  public static int accompany_market_skill_view_tiny_voice = 0x7f0d0068;

  public static int accompany_view_container_heartbeat_match_success = 0x7f0d0069;

  public static int accompany_view_gender_switch = 0x7f0d006a;

  public static int accompany_view_heartbeat_match_item = 0x7f0d006b;

  public static int accompany_view_heartbeat_match_success = 0x7f0d006c;

  /**
   * Last accompany_ field, at 0x6d = 109. The next value, 110, starts the activity_ run, with no
   * gap between the two groups.
   */
  public static int accompany_view_voice_play = 0x7f0d006d;

  /**
   * activity_ fields run from 0x6e to 0x7f (110 to 127), 18 values. Seven of them share the
   * activity_lzs_ stem, 0x73 to 0x79.
   */
  public static int activity_edit_timbre = 0x7f0d006e;

  public static int activity_endisable_service = 0x7f0d006f;

  public static int activity_image_crop = 0x7f0d0070;

  public static int activity_image_preview = 0x7f0d0071;

  public static int activity_image_selector = 0x7f0d0072;

  /**
   * First of the seven activity_lzs_ fields, 0x73 = 115. Count: 0x79 − 0x73 + 1 = 7, ending at
   * activity_lzs_h5.
   */
  public static int activity_lzs_auth_result = 0x7f0d0073;

  public static int activity_lzs_authorize = 0x7f0d0074;

  public static int activity_lzs_bank_card_info = 0x7f0d0075;

  public static int activity_lzs_company_info = 0x7f0d0076;

  public static int activity_lzs_confirm_remittance = 0x7f0d0077;

  public static int activity_lzs_extra_info = 0x7f0d0078;

  public static int activity_lzs_h5 = 0x7f0d0079;

  /**
   * Holds 0x7a = 122. common_activity_pp_root, at 0x114 = 276, differs only by its common_ prefix,
   * yet the values are 154 apart. Swapping one name for the other picks a different layout.
   */
  public static int activity_pp_root = 0x7f0d007a;

  public static int activity_push_kit_main = 0x7f0d007b;

  public static int activity_shadow = 0x7f0d007c;

  public static int activity_songs_list_item = 0x7f0d007d;

  public static int activity_test_push_app = 0x7f0d007e;

  /**
   * Ends activity_ at 0x7f = 127. The low byte moves to 0x80 with the first ai_ field, and the
   * one-step sequence carries on across that boundary.
   */
  public static int activity_userdiag = 0x7f0d007f;

  /**
   * First of 15 ai_ fields, 0x80 to 0x8e (128 to 142).
   */
  public static int ai_activity_ai_voice_call = 0x7f0d0080;

  public static int ai_dialog_agent_introduce = 0x7f0d0081;

  public static int ai_dialog_ai_voice_call_order_sure = 0x7f0d0082;

  public static int ai_fragment_virtual_human = 0x7f0d0083;

  public static int ai_view_agent_introduce = 0x7f0d0084;

  public static int ai_view_agent_tag = 0x7f0d0085;

  public static int ai_view_agent_tag_item = 0x7f0d0086;

  /**
   * The ai_view_voice_call_ names start here at 0x87 = 135 and continue to 0x8d = 141.
   * ai_view_voice_calling comes after them at 0x8e, because the underscore after call sorts before
   * the letter i.
   */
  public static int ai_view_voice_call_bottom_operate_bar = 0x7f0d0087;

  public static int ai_view_voice_call_countdown = 0x7f0d0088;

  public static int ai_view_voice_call_creating_timeout = 0x7f0d0089;

  public static int ai_view_voice_call_end = 0x7f0d008a;

  public static int ai_view_voice_call_notify_view = 0x7f0d008b;

  public static int ai_view_voice_call_report = 0x7f0d008c;

  public static int ai_view_voice_call_vertical_roll_text_view = 0x7f0d008d;

  public static int ai_view_voice_calling = 0x7f0d008e;

  /**
   * The lone applog_ field, at 0x8f = 143. It is the only value between the ai_ run ending at 142
   * and the authentication_ run starting at 144.
   */
  public static int applog_activity_simulate = 0x7f0d008f;

  /**
   * First of 27 authentication_ fields, 0x90 to 0xaa (144 to 170).
   */
  public static int authentication_activity_auth_entry = 0x7f0d0090;

  public static int authentication_activity_auth_web = 0x7f0d0091;

  public static int authentication_activity_minor_auth = 0x7f0d0092;

  public static int authentication_activity_upload_identity_info = 0x7f0d0093;

  public static int authentication_activity_verify_state_result = 0x7f0d0094;

  public static int authentication_common_dialog = 0x7f0d0095;

  public static int authentication_common_header = 0x7f0d0096;

  public static int authentication_confirm_dialog = 0x7f0d0097;

  public static int authentication_dialog_take_identity_photo_tip = 0x7f0d0098;

  public static int authentication_fragment_alipay_or_manual = 0x7f0d0099;

  public static int authentication_fragment_auth_server_agreement = 0x7f0d009a;

  public static int authentication_fragment_authorized_commit_failed = 0x7f0d009b;

  public static int authentication_fragment_authorized_success = 0x7f0d009c;

  public static int authentication_fragment_authorized_uploading = 0x7f0d009d;

  public static int authentication_fragment_authorizing = 0x7f0d009e;

  public static int authentication_fragment_input_identity_info = 0x7f0d009f;

  public static int authentication_fragment_make_choice_identity = 0x7f0d00a0;

  public static int authentication_fragment_minor_done_auth_tips = 0x7f0d00a1;

  public static int authentication_fragment_minor_guarder_take_agreed_photo = 0x7f0d00a2;

  public static int authentication_fragment_minor_not_auth_tips = 0x7f0d00a3;

  public static int authentication_fragment_take_identity_photo = 0x7f0d00a4;

  /**
   * Holds 0xa5 = 165. base_popup_array_adapter_item has the same name after its prefix but holds
   * 0xe9 = 233, 68 values further on, so the two are separate layouts.
   */
  public static int authentication_popup_array_adapter_item = 0x7f0d00a5;

  public static int authentication_view_header_nav_tab = 0x7f0d00a6;

  public static int authentication_view_identity_card_select = 0x7f0d00a7;

  public static int authentication_view_interpret_edit_line_item = 0x7f0d00a8;

  public static int authentication_view_surface_camera = 0x7f0d00a9;

  /**
   * Last authentication_ field, at 0xaa = 170: 170 − 144 + 1 = 27.
   */
  public static int authentication_view_take_identity_image = 0x7f0d00aa;

  /**
   * Starts the base_ run, 0xab to 0x10a (171 to 266), 96 fields. Only the live_, home_ and social_
   * runs are larger.
   */
  public static int base_activity_base = 0x7f0d00ab;

  public static int base_activity_image_preview = 0x7f0d00ac;

  public static int base_activity_live_red_packet_webview = 0x7f0d00ad;

  public static int base_activity_webview = 0x7f0d00ae;

  public static int base_banner_view = 0x7f0d00af;

  public static int base_car_dialog = 0x7f0d00b0;

  public static int base_confirm_dialog = 0x7f0d00b1;

  public static int base_countdown_dialog = 0x7f0d00b2;

  /**
   * Holds 0xb3 = 179. The six base_dialog_ names that extend this one take 0xb4 to 0xb9, directly
   * after it, because a name always precedes the longer names that begin with it here.
   */
  public static int base_dialog = 0x7f0d00b3;

  public static int base_dialog_list_footer_view = 0x7f0d00b4;

  public static int base_dialog_loading = 0x7f0d00b5;

  public static int base_dialog_multiple_title = 0x7f0d00b6;

  public static int base_dialog_multiseleter_list_footer_view = 0x7f0d00b7;

  public static int base_dialog_share = 0x7f0d00b8;

  public static int base_dialog_simple_confirm = 0x7f0d00b9;

  public static int base_double_button_dialog_footer = 0x7f0d00ba;

  public static int base_download_progress_dialog = 0x7f0d00bb;

  public static int base_fragment_empty_home = 0x7f0d00bc;

  public static int base_fragment_teenager_mode = 0x7f0d00bd;

  public static int base_fragment_web_view = 0x7f0d00be;

  public static int base_header = 0x7f0d00bf;

  public static int base_home_bottom_item = 0x7f0d00c0;

  /**
   * First of 22 base_inc_settings_btn_ fields, 0xc1 to 0xd6 (193 to 214). That is the largest run
   * in base_ sharing a four-word stem.
   */
  public static int base_inc_settings_btn_button = 0x7f0d00c1;

  public static int base_inc_settings_btn_container = 0x7f0d00c2;

  public static int base_inc_settings_btn_new = 0x7f0d00c3;

  public static int base_inc_settings_btn_num = 0x7f0d00c4;

  /**
   * First of seven base_inc_settings_btn_part_ fields, 0xc5 to 0xcb (197 to 203).
   * base_inc_settings_btn_photo follows at 0xcc, since part comes before photo.
   */
  public static int base_inc_settings_btn_part_arrow = 0x7f0d00c5;

  public static int base_inc_settings_btn_part_button = 0x7f0d00c6;

  public static int base_inc_settings_btn_part_divider = 0x7f0d00c7;

  public static int base_inc_settings_btn_part_new = 0x7f0d00c8;

  public static int base_inc_settings_btn_part_num = 0x7f0d00c9;

  public static int base_inc_settings_btn_part_photo = 0x7f0d00ca;

  public static int base_inc_settings_btn_part_switch = 0x7f0d00cb;

  public static int base_inc_settings_btn_photo = 0x7f0d00cc;

  public static int base_inc_settings_btn_selector = 0x7f0d00cd;

  public static int base_inc_settings_btn_simple = 0x7f0d00ce;

  public static int base_inc_settings_btn_subtext = 0x7f0d00cf;

  public static int base_inc_settings_btn_switch = 0x7f0d00d0;

  public static int base_inc_settings_btn_switch_new = 0x7f0d00d1;

  public static int base_inc_settings_btn_switch_no_padding_horizontal = 0x7f0d00d2;

  public static int base_inc_settings_btn_text = 0x7f0d00d3;

  public static int base_inc_settings_btn_text_no_padding_horizontal = 0x7f0d00d4;

  public static int base_inc_settings_btn_text_plus = 0x7f0d00d5;

  public static int base_inc_settings_btn_text_plus_icon = 0x7f0d00d6;

  /**
   * Holds 0xd7 = 215, the first value after the settings-button run ended at 214.
   */
  public static int base_item_banner = 0x7f0d00d7;

  public static int base_item_emoji = 0x7f0d00d8;

  public static int base_item_live_home_search_result_user = 0x7f0d00d9;

  public static int base_item_view_fall_back = 0x7f0d00da;

  public static int base_layout_default_teenager = 0x7f0d00db;

  public static int base_layout_dialog_close_title = 0x7f0d00dc;

  public static int base_layout_gender_and_age = 0x7f0d00dd;

  public static int base_layout_list_person_emptry = 0x7f0d00de;

  public static int base_layout_screen_shot_preview = 0x7f0d00df;

  /**
   * Holds 0xe0 = 224. base_list_dialog_item follows at 0xe1 = 225, one step later, because this
   * shorter name is its leading part.
   */
  public static int base_list_dialog = 0x7f0d00e0;

  public static int base_list_dialog_item = 0x7f0d00e1;

  public static int base_load_more_footer = 0x7f0d00e2;

  public static int base_match_dialog = 0x7f0d00e3;

  public static int base_multiselect_list_dialog = 0x7f0d00e4;

  public static int base_my_general_item_view = 0x7f0d00e5;

  public static int base_my_nav_tab_layout = 0x7f0d00e6;

  public static int base_pager_navigator_layout = 0x7f0d00e7;

  public static int base_pager_navigator_layout_no_scroll = 0x7f0d00e8;

  public static int base_popup_array_adapter_item = 0x7f0d00e9;

  public static int base_single_button_dialog_footer = 0x7f0d00ea;

  /**
   * This field contains the word spider but falls in the base_ run at 0xeb = 235, far from the
   * spider_ fields that start at 0x549 = 1353. Grouping follows the first word of the name only.
   */
  public static int base_spider_page_tab_layout = 0x7f0d00eb;

  public static int base_tabs_bar_view = 0x7f0d00ec;

  public static int base_tabs_fans_bar_view = 0x7f0d00ed;

  public static int base_tabs_second_bar_view = 0x7f0d00ee;

  public static int base_update_version_dialog_view = 0x7f0d00ef;

  public static int base_view_add_to_playlist_item = 0x7f0d00f0;

  public static int base_view_circle_player = 0x7f0d00f1;

  public static int base_view_date_and_time_pick_list_item = 0x7f0d00f2;

  public static int base_view_date_pick_list_item = 0x7f0d00f3;

  public static int base_view_date_picker = 0x7f0d00f4;

  public static int base_view_default_load = 0x7f0d00f5;

  public static int base_view_emoji_msg_editor = 0x7f0d00f6;

  public static int base_view_emoji_relative_layout = 0x7f0d00f7;

  public static int base_view_emptylayout_empty_wrap = 0x7f0d00f8;

  public static int base_view_global_float = 0x7f0d00f9;

  public static int base_view_header_nav_tab = 0x7f0d00fa;

  public static int base_view_interpret_line_item = 0x7f0d00fb;

  public static int base_view_list_footer_loading = 0x7f0d00fc;

  public static int base_view_list_net_error = 0x7f0d00fd;

  public static int base_view_live_card_item = 0x7f0d00fe;

  public static int base_view_live_popup_container = 0x7f0d00ff;

  /**
   * A worked offset: 0x7f0d0100 − 0x7f0d0000 = 0x100 = 256, so 256 fields are declared above this
   * one.
   */
  public static int base_view_lizhi_refresh_header = 0x7f0d0100;

  public static int base_view_nav_header = 0x7f0d0101;

  public static int base_view_person_list_emptry = 0x7f0d0102;

  public static int base_view_pp_nav_tab_layout = 0x7f0d0103;

  public static int base_view_program_third_ad = 0x7f0d0104;

  public static int base_view_screen_top_message = 0x7f0d0105;

  public static int base_view_share_tabbar = 0x7f0d0106;

  public static int base_view_tab_redpoint_pager_title = 0x7f0d0107;

  public static int base_view_tab_second_pager_title = 0x7f0d0108;

  public static int base_view_user_profile_base_info = 0x7f0d0109;

  /**
   * Last base_ field, at 0x10a = 266: 266 − 171 + 1 = 96.
   */
  public static int base_weak_dialog = 0x7f0d010a;

  /**
   * First of four bd_ocr_ fields, 0x10b to 0x10e (267 to 270).
   */
  public static int bd_ocr_activity_camera = 0x7f0d010b;

  public static int bd_ocr_confirm_result = 0x7f0d010c;

  public static int bd_ocr_crop = 0x7f0d010d;

  public static int bd_ocr_take_picture = 0x7f0d010e;

  /**
   * First of five cashier_ fields, 0x10f to 0x113 (271 to 275).
   */
  public static int cashier_activity_cashier = 0x7f0d010f;

  public static int cashier_alert_dialog = 0x7f0d0110;

  public static int cashier_content_purchase_dialog = 0x7f0d0111;

  public static int cashier_dialog_loading = 0x7f0d0112;

  public static int cashier_fullscreen_cashier = 0x7f0d0113;

  /**
   * Starts 43 common_ fields, 0x114 to 0x13e (276 to 318). Its value is 154 above activity_pp_root
   * at 0x7a, even though the two names differ only by the prefix.
   */
  public static int common_activity_pp_root = 0x7f0d0114;

  public static int common_activity_pp_video_player = 0x7f0d0115;

  public static int common_activity_splash = 0x7f0d0116;

  public static int common_activity_upgrade_dialog = 0x7f0d0117;

  /**
   * Holds 0x118 = 280. lz_fdog_dialog_update, with a similar name, holds 0x42b = 1067, 787 places
   * later, because the first words differ.
   */
  public static int common_app_fdog_update_version_dialog = 0x7f0d0118;

  public static int common_app_market_score_activity_guide_dialog = 0x7f0d0119;

  public static int common_confirm_dialog_content = 0x7f0d011a;

  public static int common_dialog_change_program_name = 0x7f0d011b;

  public static int common_dialog_dragged_video = 0x7f0d011c;

  public static int common_dialog_play_guide_follow = 0x7f0d011d;

  public static int common_dialog_pretty_band_content = 0x7f0d011e;

  public static int common_dialog_upload_progress = 0x7f0d011f;

  /**
   * Holds 0x120 = 288. base_double_button_dialog_footer, at 0xba = 186, shares most of this name
   * but is a separate value 102 places earlier.
   */
  public static int common_double_button_dialog_footer_uneven = 0x7f0d0120;

  public static int common_fragment_base_list = 0x7f0d0121;

  public static int common_fragment_vm_base_list = 0x7f0d0122;

  public static int common_include_viewpager = 0x7f0d0123;

  public static int common_include_viewpager_point = 0x7f0d0124;

  public static int common_item_mic_portrait_head = 0x7f0d0125;

  public static int common_layout_coupon_label = 0x7f0d0126;

  public static int common_layout_password_input_box_item = 0x7f0d0127;

  public static int common_layout_title_bar_center = 0x7f0d0128;

  public static int common_layout_video_pp = 0x7f0d0129;

  public static int common_layout_video_pp_drag = 0x7f0d012a;

  public static int common_lock_room_activity_password_verify = 0x7f0d012b;

  public static int common_permission_top_toast = 0x7f0d012c;

  public static int common_placeholder_view_empty_data = 0x7f0d012d;

  public static int common_user_empty_layout = 0x7f0d012e;

  public static int common_view_balance = 0x7f0d012f;

  public static int common_view_bubble_tips = 0x7f0d0130;

  public static int common_view_container_bubble = 0x7f0d0131;

  public static int common_view_doings_float = 0x7f0d0132;

  public static int common_view_edit_record_view = 0x7f0d0133;

  public static int common_view_empty_item = 0x7f0d0134;

  public static int common_view_empty_tips = 0x7f0d0135;

  public static int common_view_finder_search_history = 0x7f0d0136;

  public static int common_view_header = 0x7f0d0137;

  public static int common_view_message_push_player_up_mic = 0x7f0d0138;

  public static int common_view_mic_seat_state_avatar = 0x7f0d0139;

  public static int common_view_notification_sys_push = 0x7f0d013a;

  public static int common_view_pp_banner = 0x7f0d013b;

  public static int common_view_pp_banner_image = 0x7f0d013c;

  public static int common_view_stub_user_home_page_empty = 0x7f0d013d;

  /**
   * Last common_ field, at 0x13e = 318: 318 − 276 + 1 = 43.
   */
  public static int common_view_viewer_image = 0x7f0d013e;

  /**
   * First of eight component_oauth_ fields, 0x13f to 0x146 (319 to 326). The component_ names
   * follow common_ because comp comes after comm.
   */
  public static int component_oauth_activity_country_select = 0x7f0d013f;

  public static int component_oauth_activity_phone_identity = 0x7f0d0140;

  public static int component_oauth_activity_register_user = 0x7f0d0141;

  public static int component_oauth_activity_user_authorize = 0x7f0d0142;

  public static int component_oauth_activity_web = 0x7f0d0143;

  public static int component_oauth_country_code_list_item = 0x7f0d0144;

  /**
   * Holds 0x145 = 325. base_view_date_and_time_pick_list_item holds 0xf2 = 242, so the same tail
   * name under a different first word is 83 values away.
   */
  public static int component_oauth_view_date_and_time_pick_list_item = 0x7f0d0145;

  public static int component_oauth_view_date_and_time_picker = 0x7f0d0146;

  /**
   * Holds 0x147 = 327. This and default_item_city at 0x148 are the only two values between the
   * component_oauth_ run and the design_ run.
   */
  public static int custom_dialog = 0x7f0d0147;

  /**
   * Holds 0x148 = 328. item_city, the same name without the default_ word, is at 0x216 = 534, 206
   * places later.
   */
  public static int default_item_city = 0x7f0d0148;

  /**
   * First of 15 design_ fields, 0x149 to 0x157 (329 to 343).
   */
  public static int design_bottom_navigation_item = 0x7f0d0149;

  public static int design_bottom_sheet_dialog = 0x7f0d014a;

  public static int design_layout_snackbar = 0x7f0d014b;

  public static int design_layout_snackbar_include = 0x7f0d014c;

  public static int design_layout_tab_icon = 0x7f0d014d;

  public static int design_layout_tab_text = 0x7f0d014e;

  public static int design_menu_item_action_area = 0x7f0d014f;

  public static int design_navigation_item = 0x7f0d0150;

  public static int design_navigation_item_header = 0x7f0d0151;

  public static int design_navigation_item_separator = 0x7f0d0152;

  public static int design_navigation_item_subheader = 0x7f0d0153;

  public static int design_navigation_menu = 0x7f0d0154;

  public static int design_navigation_menu_item = 0x7f0d0155;

  public static int design_text_input_end_icon = 0x7f0d0156;

  public static int design_text_input_start_icon = 0x7f0d0157;

  /**
   * The lone field with this first word, at 0x158 = 344. The other loading-dialog names in the
   * class are base_dialog_loading at 0xb5, cashier_dialog_loading at 0x112 and
   * spider_dialog_base_loading at 0x54d, each a separate value.
   */
  public static int dialog_progress_loading_view = 0x7f0d0158;

  /**
   * First of 17 dtf_ fields, 0x159 to 0x169 (345 to 361).
   */
  public static int dtf_activity_ocr_guide = 0x7f0d0159;

  public static int dtf_activity_ocr_guide_face = 0x7f0d015a;

  public static int dtf_activity_ocr_take_photo = 0x7f0d015b;

  public static int dtf_activity_toyger = 0x7f0d015c;

  public static int dtf_activity_toyger_suitable = 0x7f0d015d;

  public static int dtf_comm_alert_layout = 0x7f0d015e;

  public static int dtf_custom_toast = 0x7f0d015f;

  public static int dtf_fragment_face_loading = 0x7f0d0160;

  public static int dtf_layout_loading = 0x7f0d0161;

  /**
   * First of eight dtf_ocr_section_ fields, 0x162 to 0x169 (354 to 361). They close the dtf_ run.
   */
  public static int dtf_ocr_section_layout_action_bar = 0x7f0d0162;

  public static int dtf_ocr_section_layout_idcard_infos = 0x7f0d0163;

  public static int dtf_ocr_section_layout_identity_error = 0x7f0d0164;

  public static int dtf_ocr_section_layout_identity_net_error = 0x7f0d0165;

  public static int dtf_ocr_section_layout_loading = 0x7f0d0166;

  public static int dtf_ocr_section_layout_photo = 0x7f0d0167;

  public static int dtf_ocr_section_layout_stage = 0x7f0d0168;

  public static int dtf_ocr_section_take_photo_require = 0x7f0d0169;

  /**
   * Holds 0x16a = 362. The name has two underscores in a row, and a Java reference must repeat
   * that spelling exactly.
   */
  public static int fastscroll__default_bubble = 0x7f0d016a;

  /**
   * Holds 0x16b = 363. view_withdrawals_list_item, at the other end of the table, holds 0x62b =
   * 1579.
   */
  public static int fragment_withdrawals = 0x7f0d016b;

  /**
   * First of two fsm_mgp_ fields, 0x16c and 0x16d (364 and 365).
   */
  public static int fsm_mgp_game_loading_layout = 0x7f0d016c;

  public static int fsm_mgp_game_running_sud_test_logo = 0x7f0d016d;

  /**
   * First of seven gt_ fields, 0x16e to 0x174 (366 to 372).
   */
  public static int gt_activity_one_login = 0x7f0d016e;

  public static int gt_activity_one_login_scroll = 0x7f0d016f;

  public static int gt_activity_one_login_web = 0x7f0d0170;

  public static int gt_dialog_one_login = 0x7f0d0171;

  public static int gt_dialog_one_login_privacy = 0x7f0d0172;

  public static int gt_one_login_content = 0x7f0d0173;

  public static int gt_one_login_nav = 0x7f0d0174;

  /**
   * Starts the home_ run, 0x175 to 0x200 (373 to 512), 140 fields, the second largest after live_.
   */
  public static int home_activity_dealing_slip = 0x7f0d0175;

  public static int home_activity_debug_setting = 0x7f0d0176;

  public static int home_activity_home_room_match_card_test_activity = 0x7f0d0177;

  public static int home_activity_main = 0x7f0d0178;

  public static int home_activity_net_conn_to_server_fail = 0x7f0d0179;

  public static int home_activity_net_unconnected_help = 0x7f0d017a;

  public static int home_activity_push_setting = 0x7f0d017b;

  public static int home_activity_search_user = 0x7f0d017c;

  public static int home_activity_teenager_config = 0x7f0d017d;

  public static int home_activity_web_test = 0x7f0d017e;

  public static int home_dialog_cp_room_new_user_welfare = 0x7f0d017f;

  public static int home_dialog_match_loading_view = 0x7f0d0180;

  public static int home_follow_activity_follow_list = 0x7f0d0181;

  /**
   * Spelled emptry, so it sits at 0x182 = 386 ahead of home_follow_live_trend_empty_item_view at
   * 0x183. The letter r comes before y, and a search for empty does not match it.
   */
  public static int home_follow_live_trend_emptry_view = 0x7f0d0182;

  public static int home_follow_live_trend_empty_item_view = 0x7f0d0183;

  public static int home_fragment_dealing_slip = 0x7f0d0184;

  public static int home_fragment_follow_player = 0x7f0d0185;

  public static int home_fragment_home_followed = 0x7f0d0186;

  public static int home_fragment_pblive_home_page = 0x7f0d0187;

  public static int home_fragment_pp_home_message = 0x7f0d0188;

  /**
   * First of four home_guess_you_like_ fields, 0x189 to 0x18c (393 to 396). Each longer name
   * follows the shorter name it begins with.
   */
  public static int home_guess_you_like_item = 0x7f0d0189;

  public static int home_guess_you_like_item_layout = 0x7f0d018a;

  public static int home_guess_you_like_layout = 0x7f0d018b;

  public static int home_guess_you_like_layout_item = 0x7f0d018c;

  public static int home_layout_navbar_topview = 0x7f0d018d;

  public static int home_live_mark_banner = 0x7f0d018e;

  public static int home_message_page_tab_layout_item_view = 0x7f0d018f;

  public static int home_official_reco_layout = 0x7f0d0190;

  public static int home_pp_main_bottom_bar_layout = 0x7f0d0191;

  public static int home_ranking_list_layout = 0x7f0d0192;

  /**
   * Opens the home_room_ stem at 0x193 = 403. It runs to 0x1ed = 493, 91 fields, about two thirds
   * of home_. Of these, home_room_feed_ takes 70, through 0x1d8 = 472.
   */
  public static int home_room_feed_activity_resource_card_item_provider = 0x7f0d0193;

  public static int home_room_feed_activity_resource_card_view = 0x7f0d0194;

  public static int home_room_feed_banner_item_provider = 0x7f0d0195;

  public static int home_room_feed_banner_item_view = 0x7f0d0196;

  public static int home_room_feed_contest_rank_item_view = 0x7f0d0197;

  public static int home_room_feed_contest_rank_view = 0x7f0d0198;

  public static int home_room_feed_heartbeat_sound_activity = 0x7f0d0199;

  public static int home_room_feed_heartbeat_sound_card_item_provider = 0x7f0d019a;

  public static int home_room_feed_heartbeat_sound_fragment = 0x7f0d019b;

  public static int home_room_feed_heartbeat_sound_item_provider = 0x7f0d019c;

  public static int home_room_feed_heartbeat_sound_item_view = 0x7f0d019d;

  public static int home_room_feed_horizontal_heart_beat_sound_container = 0x7f0d019e;

  public static int home_room_feed_horizontal_heart_beat_sound_detail_item_provider = 0x7f0d019f;

  public static int home_room_feed_horizontal_heart_beat_sound_detail_item_view = 0x7f0d01a0;

  public static int home_room_feed_horizontal_heart_beat_sound_item_provider = 0x7f0d01a1;

  /**
   * Seven lettered variants, a through g, take consecutive values 0x1a2 to 0x1a8 (418 to 424).
   * Variant g is therefore 6 above variant a, and the letter's place in the alphabet matches its
   * offset from a.
   */
  public static int home_room_feed_horizontal_live_card_interact_status_a_view = 0x7f0d01a2;

  public static int home_room_feed_horizontal_live_card_interact_status_b_view = 0x7f0d01a3;

  public static int home_room_feed_horizontal_live_card_interact_status_c_view = 0x7f0d01a4;

  public static int home_room_feed_horizontal_live_card_interact_status_d_view = 0x7f0d01a5;

  public static int home_room_feed_horizontal_live_card_interact_status_e_view = 0x7f0d01a6;

  public static int home_room_feed_horizontal_live_card_interact_status_f_view = 0x7f0d01a7;

  public static int home_room_feed_horizontal_live_card_interact_status_g_view = 0x7f0d01a8;

  public static int home_room_feed_horizontal_live_card_item_view = 0x7f0d01a9;

  public static int home_room_feed_hot_rank_card_comment_info_view = 0x7f0d01aa;

  public static int home_room_feed_hot_rank_card_cover_item_view = 0x7f0d01ab;

  public static int home_room_feed_hot_rank_card_emptry_view = 0x7f0d01ac;

  public static int home_room_feed_hot_rank_card_gift_info_view = 0x7f0d01ad;

  public static int home_room_feed_hot_rank_card_view = 0x7f0d01ae;

  public static int home_room_feed_hot_rank_loop_framework_card_view = 0x7f0d01af;

  public static int home_room_feed_hot_rank_looper_view = 0x7f0d01b0;

  public static int home_room_feed_item_musician_recommend_card = 0x7f0d01b1;

  public static int home_room_feed_item_view_top_fixed_card = 0x7f0d01b2;

  public static int home_room_feed_item_view_top_fixed_card_group_wrapper = 0x7f0d01b3;

  public static int home_room_feed_layout_short_live_card = 0x7f0d01b4;

  public static int home_room_feed_live_card_horizontal_item_provider = 0x7f0d01b5;

  public static int home_room_feed_live_card_personal_item_provider = 0x7f0d01b6;

  public static int home_room_feed_live_card_recommend_musician_item_provider = 0x7f0d01b7;

  public static int home_room_feed_match_banner_banner_item_provider = 0x7f0d01b8;

  public static int home_room_feed_match_banner_banner_view = 0x7f0d01b9;

  public static int home_room_feed_match_banner_combination_item_provider = 0x7f0d01ba;

  public static int home_room_feed_match_banner_item_provider = 0x7f0d01bb;

  public static int home_room_feed_match_banner_view = 0x7f0d01bc;

  public static int home_room_feed_match_banner_view_combination_banner = 0x7f0d01bd;

  /**
   * First of 12 home_room_feed_match_card_ fields, 0x1be to 0x1c9 (446 to 457).
   */
  public static int home_room_feed_match_card_container_view = 0x7f0d01be;

  public static int home_room_feed_match_card_examine_view = 0x7f0d01bf;

  public static int home_room_feed_match_card_follow_loop_view = 0x7f0d01c0;

  public static int home_room_feed_match_card_follow_portrait_view = 0x7f0d01c1;

  public static int home_room_feed_match_card_group_item_view = 0x7f0d01c2;

  public static int home_room_feed_match_card_new_container_view = 0x7f0d01c3;

  public static int home_room_feed_match_card_new_group_item_provider = 0x7f0d01c4;

  public static int home_room_feed_match_card_new_user_view = 0x7f0d01c5;

  public static int home_room_feed_match_card_old_user_view = 0x7f0d01c6;

  public static int home_room_feed_match_card_page_item_provider = 0x7f0d01c7;

  public static int home_room_feed_match_card_page_view = 0x7f0d01c8;

  public static int home_room_feed_match_card_user_behavior_card_view = 0x7f0d01c9;

  public static int home_room_feed_old_single_match_card_item_provider = 0x7f0d01ca;

  public static int home_room_feed_recommend_item = 0x7f0d01cb;

  public static int home_room_feed_recommend_item_view = 0x7f0d01cc;

  public static int home_room_feed_recommend_layout = 0x7f0d01cd;

  public static int home_room_feed_recommend_view_panel = 0x7f0d01ce;

  public static int home_room_feed_short_live_card_item = 0x7f0d01cf;

  public static int home_room_feed_single_match_card_item_provider = 0x7f0d01d0;

  public static int home_room_feed_single_match_card_item_view = 0x7f0d01d1;

  public static int home_room_feed_single_match_card_view = 0x7f0d01d2;

  public static int home_room_feed_top_fixed_card_page_item_provider = 0x7f0d01d3;

  public static int home_room_feed_view_live_card_status = 0x7f0d01d4;

  public static int home_room_feed_view_personal_card_item = 0x7f0d01d5;

  public static int home_room_feed_view_recommend_card_item = 0x7f0d01d6;

  public static int home_room_feed_view_top_fixed_card_group = 0x7f0d01d7;

  /**
   * Last home_room_feed_ field, at 0x1d8 = 472: 472 − 403 + 1 = 70.
   */
  public static int home_room_feed_view_top_fixed_card_wrap = 0x7f0d01d8;

  public static int home_room_main_feed_card_footer_item = 0x7f0d01d9;

  public static int home_room_main_feed_card_fragment = 0x7f0d01da;

  public static int home_room_main_feed_title_item_view = 0x7f0d01db;

  public static int home_room_main_home_page_background_framework = 0x7f0d01dc;

  public static int home_room_quick_enter_room_view = 0x7f0d01dd;

  public static int home_room_rank_view_carousel_rank = 0x7f0d01de;

  public static int home_room_rank_view_comment = 0x7f0d01df;

  public static int home_room_rank_view_gift_info = 0x7f0d01e0;

  public static int home_room_rank_view_hot_rank = 0x7f0d01e1;

  public static int home_room_rank_view_new_rank = 0x7f0d01e2;

  public static int home_room_rank_view_room_campaign = 0x7f0d01e3;

  /**
   * First of six home_room_rank_view_stub_ fields, 0x1e4 to 0x1e9 (484 to 489). They follow the
   * non-stub rank names, because stub comes after the earlier second words in this list.
   */
  public static int home_room_rank_view_stub_comment = 0x7f0d01e4;

  public static int home_room_rank_view_stub_gift_info = 0x7f0d01e5;

  public static int home_room_rank_view_stub_hot_rank = 0x7f0d01e6;

  public static int home_room_rank_view_stub_mic_seat = 0x7f0d01e7;

  public static int home_room_rank_view_stub_rank = 0x7f0d01e8;

  public static int home_room_rank_view_stub_room_campaign = 0x7f0d01e9;

  /**
   * Holds 0x1ea = 490. home_search_main_fragment, the same name without room_, holds 0x1f0 = 496,
   * six places later.
   */
  public static int home_room_search_main_fragment = 0x7f0d01ea;

  public static int home_room_tab_bar_fragment_tab_sample = 0x7f0d01eb;

  public static int home_room_tab_bar_indicator_item_view = 0x7f0d01ec;

  /**
   * Last home_room_ field, at 0x1ed = 493: 493 − 403 + 1 = 91.
   */
  public static int home_room_tab_bar_tab_item_view = 0x7f0d01ed;

  public static int home_search_item_view_search_result = 0x7f0d01ee;

  public static int home_search_main_default_empty_layout = 0x7f0d01ef;

  public static int home_search_main_fragment = 0x7f0d01f0;

  public static int home_search_main_message_search_user_fragment = 0x7f0d01f1;

  public static int home_search_main_search_empty_layout = 0x7f0d01f2;

  public static int home_search_main_search_history_item_provider = 0x7f0d01f3;

  public static int home_search_main_search_history_view = 0x7f0d01f4;

  public static int home_search_main_search_live_fragment = 0x7f0d01f5;

  public static int home_view_avatar_list = 0x7f0d01f6;

  public static int home_view_cp_room_head = 0x7f0d01f7;

  public static int home_view_dealing_slip_item = 0x7f0d01f8;

  public static int home_view_home_live_trend_entrance = 0x7f0d01f9;

  public static int home_view_home_live_trend_entrance_light = 0x7f0d01fa;

  public static int home_view_home_live_trend_entrance_light_closed = 0x7f0d01fb;

  public static int home_view_home_live_trend_entrance_normal = 0x7f0d01fc;

  public static int home_view_item_normal_follow_player = 0x7f0d01fd;

  public static int home_view_live_home_search_content = 0x7f0d01fe;

  public static int home_view_live_singer_user_info = 0x7f0d01ff;

  /**
   * Last home_ field, at 0x200 = 512: 512 − 373 + 1 = 140. Crossing a multiple of 256 in the low
   * bits changes nothing in the one-step sequence.
   */
  public static int home_view_wallet_header = 0x7f0d0200;

  /**
   * The only value between the home_ run and the hy_ run, 0x201 = 513.
   */
  public static int hwpush_trans_activity = 0x7f0d0201;

  /**
   * First of 16 hy_ fields, 0x202 to 0x211 (514 to 529): 5 hy_call_, 7 hy_small_game_, 1 hy_video_
   * and 3 hy_view_view_.
   */
  public static int hy_call_activity_call_main = 0x7f0d0202;

  public static int hy_call_activity_call_out = 0x7f0d0203;

  public static int hy_call_fragment_in_call = 0x7f0d0204;

  public static int hy_call_view_notify_call_waiting_answer = 0x7f0d0205;

  public static int hy_call_view_notify_order_pending = 0x7f0d0206;

  public static int hy_small_game_base_fragment = 0x7f0d0207;

  public static int hy_small_game_debug_test_operate_list = 0x7f0d0208;

  public static int hy_small_game_view_bump_around_settle_page = 0x7f0d0209;

  public static int hy_small_game_view_custom_operate_panel = 0x7f0d020a;

  public static int hy_small_game_view_item_bump_around_settle = 0x7f0d020b;

  public static int hy_small_game_view_item_panel_bump_around_settle = 0x7f0d020c;

  public static int hy_small_game_view_loading = 0x7f0d020d;

  /**
   * Holds 0x20e = 526. The spelling paly must be kept in references. It sits before the
   * hy_view_view_ names because vid comes before vie.
   */
  public static int hy_video_paly_view = 0x7f0d020e;

  public static int hy_view_view_family_info = 0x7f0d020f;

  public static int hy_view_view_multi_icon = 0x7f0d0210;

  public static int hy_view_view_room_state_avatar = 0x7f0d0211;

  /**
   * First of two ime_ fields, 0x212 and 0x213 (530 and 531).
   */
  public static int ime_base_split_test_activity = 0x7f0d0212;

  public static int ime_secondary_split_test_activity = 0x7f0d0213;

  /**
   * First of eight item_ fields, 0x214 to 0x21b (532 to 539).
   */
  public static int item_album_folder = 0x7f0d0214;

  public static int item_camera = 0x7f0d0215;

  public static int item_city = 0x7f0d0216;

  public static int item_folder = 0x7f0d0217;

  public static int item_lzs_hint = 0x7f0d0218;

  public static int item_picture = 0x7f0d0219;

  public static int item_preview_viewpager = 0x7f0d021a;

  public static int item_user_relation_card2 = 0x7f0d021b;

  /**
   * Holds 0x21c = 540 and forms its own group, because its first word is itemview, not item. The
   * underscore after item sorts before v, so all item_ names come first.
   */
  public static int itemview_lzs_bank_list = 0x7f0d021c;

  /**
   * First of 13 layout_ fields, 0x21d to 0x229 (541 to 553).
   */
  public static int layout_anim_vap_content = 0x7f0d021d;

  public static int layout_notice = 0x7f0d021e;

  /**
   * First of six layout_tab fields, 0x21f to 0x224 (543 to 548). The bare name comes first and
   * each suffixed form follows.
   */
  public static int layout_tab = 0x7f0d021f;

  public static int layout_tab_bottom = 0x7f0d0220;

  public static int layout_tab_left = 0x7f0d0221;

  public static int layout_tab_right = 0x7f0d0222;

  public static int layout_tab_segment = 0x7f0d0223;

  public static int layout_tab_top = 0x7f0d0224;

  public static int layout_test = 0x7f0d0225;

  public static int layout_user_profile_follow = 0x7f0d0226;

  public static int layout_walrus_root_layout = 0x7f0d0227;

  public static int layout_walrus_svga_content = 0x7f0d0228;

  public static int layout_web_pay = 0x7f0d0229;

  /**
   * Starts the live_ run, 0x22a to 0x40b (554 to 1035), 482 fields, about 30 percent of the 1581
   * in the class.
   */
  public static int live_activity_dating_delayed = 0x7f0d022a;

  public static int live_activity_dating_operation = 0x7f0d022b;

  public static int live_activity_dating_vip_help = 0x7f0d022c;

  public static int live_activity_edit_live_info_dialog = 0x7f0d022d;

  public static int live_activity_likemoment_result = 0x7f0d022e;

  public static int live_activity_live = 0x7f0d022f;

  public static int live_activity_manager_user = 0x7f0d0230;

  public static int live_activity_my_live = 0x7f0d0231;

  public static int live_activity_room_manager_permission_desc = 0x7f0d0232;

  public static int live_activity_songs_list_pp_item = 0x7f0d0233;

  public static int live_activity_user_card_anchor_level = 0x7f0d0234;

  public static int live_activity_web_anim = 0x7f0d0235;

  public static int live_chat_item_image = 0x7f0d0236;

  public static int live_chat_main_view_stretch_operate = 0x7f0d0237;

  public static int live_chat_new_message_more = 0x7f0d0238;

  public static int live_child_view_bullet_screen = 0x7f0d0239;

  public static int live_container_live_fun_seat = 0x7f0d023a;

  public static int live_cp_item_view_fun_seat = 0x7f0d023b;

  public static int live_cp_room_fun_mode_seat_view = 0x7f0d023c;

  /**
   * First of 18 live_dating_ fields, 0x23d to 0x24e (573 to 590).
   */
  public static int live_dating_cancel_select_view = 0x7f0d023d;

  public static int live_dating_choice_layout = 0x7f0d023e;

  public static int live_dating_choice_shot_view = 0x7f0d023f;

  public static int live_dating_choice_view = 0x7f0d0240;

  public static int live_dating_head_fun_seat = 0x7f0d0241;

  public static int live_dating_item_view_fun_seat = 0x7f0d0242;

  public static int live_dating_item_view_fun_seat_choice = 0x7f0d0243;

  public static int live_dating_item_view_fun_seat_head = 0x7f0d0244;

  public static int live_dating_item_view_fun_seat_head_choice = 0x7f0d0245;

  public static int live_dating_marquee_text_view = 0x7f0d0246;

  public static int live_dating_process_count_down_view = 0x7f0d0247;

  public static int live_dating_process_node_view = 0x7f0d0248;

  public static int live_dating_process_view = 0x7f0d0249;

  public static int live_dating_room_fun_mode_choice_seat_view = 0x7f0d024a;

  public static int live_dating_room_fun_mode_host_seat_view = 0x7f0d024b;

  public static int live_dating_room_fun_mode_seat_view = 0x7f0d024c;

  public static int live_dating_seat_choice_status = 0x7f0d024d;

  public static int live_dating_seat_stage_view = 0x7f0d024e;

  public static int live_dialog_chat_noble_open = 0x7f0d024f;

  public static int live_dialog_cp_room_illustrate = 0x7f0d0250;

  public static int live_dialog_effect_preview = 0x7f0d0251;

  public static int live_dialog_filling_gift = 0x7f0d0252;

  public static int live_dialog_invite_enter_room = 0x7f0d0253;

  public static int live_dialog_invite_up_mic_dialog = 0x7f0d0254;

  public static int live_dialog_live_boxgift = 0x7f0d0255;

  public static int live_dialog_live_room_theme = 0x7f0d0256;

  public static int live_dialog_mini_game_confirm = 0x7f0d0257;

  public static int live_dialog_new_user_apply_mic = 0x7f0d0258;

  public static int live_dialog_pretty_band_send = 0x7f0d0259;

  public static int live_dialog_red_packet = 0x7f0d025a;

  public static int live_finish_view = 0x7f0d025b;

  /**
   * Spelled fragemnt, which puts it at 0x25c = 604 ahead of the live_fragment_ names starting at
   * 0x25e. The letter e comes before m, and a search for fragment does not reach it or
   * live_fragemnt_fun_mic at 0x25d.
   */
  public static int live_fragemnt_fun_call_list = 0x7f0d025c;

  public static int live_fragemnt_fun_mic = 0x7f0d025d;

  public static int live_fragment_entmode_call_list = 0x7f0d025e;

  public static int live_fragment_follow_userlist = 0x7f0d025f;

  public static int live_fragment_fun_like_moment_list = 0x7f0d0260;

  public static int live_fragment_land_mine_game_operation = 0x7f0d0261;

  public static int live_fragment_land_mine_game_start_setting = 0x7f0d0262;

  public static int live_fragment_land_mine_playing_op = 0x7f0d0263;

  public static int live_fragment_loading = 0x7f0d0264;

  public static int live_fragment_music_pp = 0x7f0d0265;

  public static int live_fragment_pblive_home_second_page = 0x7f0d0266;

  /**
   * Holds 0x267 = 615, one below live_fragment_room_info_edit at 0x268, even though z comes after
   * r. A field's position therefore cannot be worked out from name order alone; only the declared
   * value counts.
   */
  public static int live_fragment_zalnera_edit_liveinfo = 0x7f0d0267;

  public static int live_fragment_room_info_edit = 0x7f0d0268;

  public static int live_fragment_select_song_pp = 0x7f0d0269;

  public static int live_fragment_studio = 0x7f0d026a;

  public static int live_fragment_user_card_anchor_level = 0x7f0d026b;

  public static int live_fun_call_list_title = 0x7f0d026c;

  public static int live_fun_call_mode_item = 0x7f0d026d;

  public static int live_fun_moment_item_provider = 0x7f0d026e;

  public static int live_fun_seat_status_view = 0x7f0d026f;

  public static int live_item_all_gift_user_layout = 0x7f0d0270;

  public static int live_item_call_list_item = 0x7f0d0271;

  public static int live_item_control_divider = 0x7f0d0272;

  public static int live_item_control_more = 0x7f0d0273;

  public static int live_item_control_title = 0x7f0d0274;

  public static int live_item_cp_room_increase_time = 0x7f0d0275;

  public static int live_item_dating_delayed_time = 0x7f0d0276;

  public static int live_item_dating_operation_mutual_selection = 0x7f0d0277;

  public static int live_item_follow_user = 0x7f0d0278;

  public static int live_item_fun_do_moment_list = 0x7f0d0279;

  public static int live_item_fun_like_moment_item = 0x7f0d027a;

  public static int live_item_gift_user = 0x7f0d027b;

  public static int live_item_invite_user_enter_room = 0x7f0d027c;

  public static int live_item_likemoment_result = 0x7f0d027d;

  public static int live_item_multiple_gift = 0x7f0d027e;

  public static int live_item_rocket_panel = 0x7f0d027f;

  public static int live_item_room_label = 0x7f0d0280;

  public static int live_item_team_war_end = 0x7f0d0281;

  public static int live_item_teamwar_play_time_layout = 0x7f0d0282;

  public static int live_layout_blind_box_effect = 0x7f0d0283;

  public static int live_layout_comment_msg_enterview = 0x7f0d0284;

  public static int live_layout_cp_room_increase_time = 0x7f0d0285;

  public static int live_layout_cp_room_launch_line = 0x7f0d0286;

  public static int live_layout_dating_effect = 0x7f0d0287;

  public static int live_layout_dialog_cp_room_chat_card_send = 0x7f0d0288;

  public static int live_layout_enter_room_notice = 0x7f0d0289;

  public static int live_layout_float_comment = 0x7f0d028a;

  public static int live_layout_float_password = 0x7f0d028b;

  public static int live_layout_float_password_bubble = 0x7f0d028c;

  public static int live_layout_follow_player_guide = 0x7f0d028d;

  public static int live_layout_init_loading_view = 0x7f0d028e;

  public static int live_layout_live_loach_content = 0x7f0d028f;

  public static int live_layout_live_multiple_gift = 0x7f0d0290;

  public static int live_layout_music_virtual_personal_container = 0x7f0d0291;

  public static int live_layout_net_err = 0x7f0d0292;

  public static int live_layout_receivegift = 0x7f0d0293;

  public static int live_layout_svga_content = 0x7f0d0294;

  public static int live_layout_svga_gifttips = 0x7f0d0295;

  public static int live_layout_tab_giftgroup = 0x7f0d0296;

  public static int live_layout_user_noble_enter_room_anim_effect = 0x7f0d0297;

  public static int live_my_live_view = 0x7f0d0298;

  public static int live_normal_fun_mode_seat_view = 0x7f0d0299;

  public static int live_normal_item_view_fun_seat = 0x7f0d029a;

  public static int live_pandora_item_view = 0x7f0d029b;

  public static int live_password_input_dialog = 0x7f0d029c;

  public static int live_personal_host_fun_mode_seat_view = 0x7f0d029d;

  public static int live_popup_live_announced = 0x7f0d029e;

  public static int live_popup_topic = 0x7f0d029f;

  public static int live_provider_room_label = 0x7f0d02a0;

  public static int live_rank_list_item_view = 0x7f0d02a1;

  /**
   * Opens the live_room_ stem at 0x2a2 = 674. It runs to 0x3b1 = 945, 272 fields, more than half
   * of live_. The stem breaks down into chat 13, framework 2, gift 36, info 14, member 22,
   * operation 82, pendant 15 and seating 88.
   */
  public static int live_room_chat_main_stealth_enter_room_notice = 0x7f0d02a2;

  public static int live_room_chat_main_stealth_enter_room_notice_view = 0x7f0d02a3;

  public static int live_room_chat_main_view_message_turntable_info = 0x7f0d02a4;

  public static int live_room_chat_main_view_stub_message_music_club_info = 0x7f0d02a5;

  public static int live_room_chat_main_view_stub_message_turntable_info = 0x7f0d02a6;

  public static int live_room_chat_music_club_view_message = 0x7f0d02a7;

  public static int live_room_chat_top_comment_activity_detail = 0x7f0d02a8;

  public static int live_room_chat_top_comment_fragment_detail = 0x7f0d02a9;

  public static int live_room_chat_top_comment_view_stub_image_top_comment = 0x7f0d02aa;

  public static int live_room_chat_top_comment_view_stub_text_top_comment = 0x7f0d02ab;

  public static int live_room_chat_top_comment_view_thumb_image = 0x7f0d02ac;

  public static int live_room_chat_top_comment_view_thumb_root = 0x7f0d02ad;

  public static int live_room_chat_top_comment_view_thumb_text = 0x7f0d02ae;

  public static int live_room_framework_main_view_room_background_effect = 0x7f0d02af;

  public static int live_room_framework_main_view_room_light_effect = 0x7f0d02b0;

  /**
   * First of 36 live_room_gift_ fields, 0x2b1 to 0x2d4 (689 to 724).
   */
  public static int live_room_gift_gift_dialog_gift_to_room_owner_content = 0x7f0d02b1;

  public static int live_room_gift_gift_panel_bottom_operation_box_gift_count_info_layout = 0x7f0d02b2;

  public static int live_room_gift_gift_panel_bottom_operation_interact_button_wrap = 0x7f0d02b3;

  public static int live_room_gift_gift_panel_bottom_operation_multiple_gift_button = 0x7f0d02b4;

  public static int live_room_gift_gift_panel_bottom_operation_view = 0x7f0d02b5;

  public static int live_room_gift_gift_panel_gift_extend_view = 0x7f0d02b6;

  public static int live_room_gift_gift_panel_gift_extend_webview = 0x7f0d02b7;

  public static int live_room_gift_gift_panel_gift_page_decoration_item_provider = 0x7f0d02b8;

  public static int live_room_gift_gift_panel_gift_page_decoration_item_view = 0x7f0d02b9;

  public static int live_room_gift_gift_panel_gift_page_loading_view = 0x7f0d02ba;

  public static int live_room_gift_gift_panel_gift_page_normal_gift_item = 0x7f0d02bb;

  public static int live_room_gift_gift_panel_gift_page_parcel_gift_item = 0x7f0d02bc;

  public static int live_room_gift_gift_panel_gift_page_tab_item_view = 0x7f0d02bd;

  public static int live_room_gift_gift_panel_gift_page_tab_layout_item_provider = 0x7f0d02be;

  public static int live_room_gift_gift_panel_gift_page_view = 0x7f0d02bf;

  public static int live_room_gift_gift_panel_main_panel = 0x7f0d02c0;

  public static int live_room_gift_gift_panel_main_panel_container = 0x7f0d02c1;

  public static int live_room_gift_gift_panel_multiple_receiver_view = 0x7f0d02c2;

  public static int live_room_gift_gift_panel_receiver_view = 0x7f0d02c3;

  public static int live_room_gift_gift_panel_single_receiver_view = 0x7f0d02c4;

  public static int live_room_gift_gift_panel_view_gift_box = 0x7f0d02c5;

  public static int live_room_gift_gift_panel_view_gift_countdown = 0x7f0d02c6;

  public static int live_room_gift_gift_panel_view_gift_item = 0x7f0d02c7;

  public static int live_room_gift_gift_panel_view_gift_lock = 0x7f0d02c8;

  public static int live_room_gift_gift_panel_view_popu_gift_layout = 0x7f0d02c9;

  public static int live_room_gift_giftpanel_giftpage_pager_decoration_gift = 0x7f0d02ca;

  public static int live_room_gift_giftpanel_giftpage_pager_normal_gift = 0x7f0d02cb;

  public static int live_room_gift_giftpanel_giftpage_pager_parcel_gift = 0x7f0d02cc;

  public static int live_room_gift_giftpanel_giftpage_view_pager = 0x7f0d02cd;

  public static int live_room_gift_panel_gift_extend_new_user_welfare_view = 0x7f0d02ce;

  public static int live_room_gift_send_gift_decoration_blind_box_effect_view = 0x7f0d02cf;

  public static int live_room_gift_send_gift_decoration_blind_box_open_effect_view = 0x7f0d02d0;

  public static int live_room_gift_send_gift_decoration_blind_box_result_effect_view = 0x7f0d02d1;

  public static int live_room_gift_small_effect_view_normal_effect_float_screen = 0x7f0d02d2;

  public static int live_room_gift_small_effect_view_normal_rich_text_float_screen = 0x7f0d02d3;

  public static int live_room_gift_small_effect_view_senior_float_screen = 0x7f0d02d4;

  /**
   * First of 14 live_room_info_ fields, 0x2d5 to 0x2e2 (725 to 738).
   */
  public static int live_room_info_elf_activity_elf_crown = 0x7f0d02d5;

  public static int live_room_info_elf_view_elf_crown_has_elf = 0x7f0d02d6;

  public static int live_room_info_elf_view_stub_elf_crown_has_elf = 0x7f0d02d7;

  public static int live_room_info_more_dialog_lock_room_tip = 0x7f0d02d8;

  public static int live_room_info_online_user_activity_root = 0x7f0d02d9;

  public static int live_room_info_online_user_fragment_noble_seat = 0x7f0d02da;

  public static int live_room_info_online_user_fragment_normal_seat = 0x7f0d02db;

  public static int live_room_info_online_user_item_view_noble_seat = 0x7f0d02dc;

  public static int live_room_info_online_user_item_view_normal_seat = 0x7f0d02dd;

  public static int live_room_info_online_user_view_noble_seat = 0x7f0d02de;

  public static int live_room_info_online_user_view_normal_seat = 0x7f0d02df;

  public static int live_room_info_online_user_view_online_status = 0x7f0d02e0;

  public static int live_room_info_rank_view_hot_rank_entrance = 0x7f0d02e1;

  public static int live_room_info_rank_view_looper = 0x7f0d02e2;

  /**
   * First of 22 live_room_member_ fields, 0x2e3 to 0x2f8 (739 to 760).
   */
  public static int live_room_member_admin_fragment_user_list = 0x7f0d02e3;

  public static int live_room_member_admin_view_user_item = 0x7f0d02e4;

  public static int live_room_member_user_info_card_activity_anonymous = 0x7f0d02e5;

  public static int live_room_member_user_info_card_activity_main = 0x7f0d02e6;

  public static int live_room_member_user_info_card_card_group_view_indicator = 0x7f0d02e7;

  public static int live_room_member_user_info_card_item_view_card_group_buddy = 0x7f0d02e8;

  public static int live_room_member_user_info_card_item_view_card_group_buddy_avatar_list = 0x7f0d02e9;

  public static int live_room_member_user_info_card_item_view_card_group_gift_wall = 0x7f0d02ea;

  public static int live_room_member_user_info_card_item_view_card_group_interact_skill = 0x7f0d02eb;

  public static int live_room_member_user_info_card_more_operate_dialog = 0x7f0d02ec;

  public static int live_room_member_user_info_card_more_operation_item_view = 0x7f0d02ed;

  public static int live_room_member_user_info_card_more_operation_view = 0x7f0d02ee;

  public static int live_room_member_user_info_card_more_operation_view_item_provider = 0x7f0d02ef;

  public static int live_room_member_user_info_card_view_bottom_operation_bar = 0x7f0d02f0;

  public static int live_room_member_user_info_card_view_card_group = 0x7f0d02f1;

  public static int live_room_member_user_info_card_view_certification_label = 0x7f0d02f2;

  public static int live_room_member_user_info_card_view_more_operation_root_view = 0x7f0d02f3;

  public static int live_room_member_user_info_card_wrapper_item_view_card_group_buddy = 0x7f0d02f4;

  public static int live_room_member_user_info_card_wrapper_item_view_card_group_gift_wall = 0x7f0d02f5;

  public static int live_room_member_user_info_card_wrapper_item_view_card_group_interact_skill = 0x7f0d02f6;

  public static int live_room_member_user_info_more_operate_divider_item_provider = 0x7f0d02f7;

  public static int live_room_member_view_admin_view_top_area = 0x7f0d02f8;

  /**
   * First of 82 live_room_operation_ fields, 0x2f9 to 0x34a (761 to 842).
   */
  public static int live_room_operation_cross_room_pk_dialog_invite = 0x7f0d02f9;

  public static int live_room_operation_cross_room_pk_dialog_pk_result = 0x7f0d02fa;

  public static int live_room_operation_cross_room_pk_fragment_in_pk = 0x7f0d02fb;

  public static int live_room_operation_cross_room_pk_fragment_invite = 0x7f0d02fc;

  public static int live_room_operation_cross_room_pk_fragment_pk_waiting = 0x7f0d02fd;

  public static int live_room_operation_cross_room_pk_item_view = 0x7f0d02fe;

  public static int live_room_operation_cross_room_pk_layout_room_invite = 0x7f0d02ff;

  public static int live_room_operation_cross_room_pk_layout_select_times = 0x7f0d0300;

  public static int live_room_operation_cross_room_pk_room_invite_item_provider = 0x7f0d0301;

  public static int live_room_operation_cross_room_pk_room_invite_item_view = 0x7f0d0302;

  public static int live_room_operation_cross_room_pk_time_select_item_provider = 0x7f0d0303;

  public static int live_room_operation_cross_room_pk_view_event_result_show = 0x7f0d0304;

  public static int live_room_operation_dialog_mini_game_send_gift = 0x7f0d0305;

  public static int live_room_operation_fragment_grab_crown_game_operation = 0x7f0d0306;

  public static int live_room_operation_fragment_team_war_play = 0x7f0d0307;

  public static int live_room_operation_heart_beat_moment_fragment_like_moment_play = 0x7f0d0308;

  public static int live_room_operation_heart_beat_moment_stub_two_layout = 0x7f0d0309;

  public static int live_room_operation_heart_beat_moment_view_stub_one_layout = 0x7f0d030a;

  public static int live_room_operation_heart_beat_moment_view_stub_three_layout = 0x7f0d030b;

  public static int live_room_operation_input_field_view_wait_mic = 0x7f0d030c;

  public static int live_room_operation_main_activity_fun_call_list = 0x7f0d030d;

  public static int live_room_operation_quick_emotion_item_view_main_content = 0x7f0d030e;

  public static int live_room_operation_quick_emotion_item_view_main_divider = 0x7f0d030f;

  public static int live_room_operation_quick_emotion_item_view_play_fun = 0x7f0d0310;

  public static int live_room_operation_quick_emotion_view_main = 0x7f0d0311;

  public static int live_room_operation_quick_emotion_view_play_fun = 0x7f0d0312;

  public static int live_room_operation_quick_emotion_view_stub_play_fun_view = 0x7f0d0313;

  public static int live_room_operation_quick_emotion_wrapper_item_view_main_content = 0x7f0d0314;

  public static int live_room_operation_quick_emotion_wrapper_item_view_play_fun = 0x7f0d0315;

  /**
   * First of 22 live_room_operation_sing_ fields, 0x316 to 0x32b (790 to 811).
   */
  public static int live_room_operation_sing_activity_add_edit_song = 0x7f0d0316;

  public static int live_room_operation_sing_activity_base = 0x7f0d0317;

  public static int live_room_operation_sing_activity_song_list = 0x7f0d0318;

  public static int live_room_operation_sing_fragment_add_edit_song = 0x7f0d0319;

  public static int live_room_operation_sing_fragment_home = 0x7f0d031a;

  public static int live_room_operation_sing_fragment_order_song = 0x7f0d031b;

  public static int live_room_operation_sing_fragment_play_fun = 0x7f0d031c;

  public static int live_room_operation_sing_fragment_second_confrim_order = 0x7f0d031d;

  public static int live_room_operation_sing_fragment_song_list = 0x7f0d031e;

  public static int live_room_operation_sing_item_sing_being = 0x7f0d031f;

  public static int live_room_operation_sing_item_song_info = 0x7f0d0320;

  public static int live_room_operation_sing_item_view_play_fun = 0x7f0d0321;

  public static int live_room_operation_sing_item_wait_song = 0x7f0d0322;

  public static int live_room_operation_sing_item_wait_song_title = 0x7f0d0323;

  public static int live_room_operation_sing_view_edit_song = 0x7f0d0324;

  public static int live_room_operation_sing_view_sing_being = 0x7f0d0325;

  public static int live_room_operation_sing_view_singer_avatar = 0x7f0d0326;

  public static int live_room_operation_sing_view_singer_selector = 0x7f0d0327;

  public static int live_room_operation_sing_view_song_info = 0x7f0d0328;

  public static int live_room_operation_sing_view_wait_song = 0x7f0d0329;

  public static int live_room_operation_sing_view_wait_song_title = 0x7f0d032a;

  public static int live_room_operation_sing_wrapper_item_view_play_fun = 0x7f0d032b;

  public static int live_room_operation_small_game_activity_game_list = 0x7f0d032c;

  public static int live_room_operation_small_game_item_view_game_list = 0x7f0d032d;

  public static int live_room_operation_small_game_item_view_game_list_wrapper = 0x7f0d032e;

  public static int live_room_operation_small_game_view_guide_bubble_wrapper = 0x7f0d032f;

  public static int live_room_operation_small_game_view_mode_switch_bubble_wrapper = 0x7f0d0330;

  public static int live_room_operation_small_game_view_room_tool_guide_bubble = 0x7f0d0331;

  public static int live_room_operation_small_game_view_room_tool_guide_bubble_wrapper = 0x7f0d0332;

  public static int live_room_operation_team_war_view_setting_page_camp_config_info = 0x7f0d0333;

  public static int live_room_operation_teamwar_view_stub_play_one_layout = 0x7f0d0334;

  public static int live_room_operation_teamwar_view_stub_teamwar_play_two_layout = 0x7f0d0335;

  public static int live_room_operation_turntable_activity_operation = 0x7f0d0336;

  public static int live_room_operation_turntable_fragment_operation = 0x7f0d0337;

  public static int live_room_operation_turntable_type_item_provider = 0x7f0d0338;

  public static int live_room_operation_turntable_view = 0x7f0d0339;

  public static int live_room_operation_turntable_view_stub_type_list_view = 0x7f0d033a;

  public static int live_room_operation_turntable_view_type_item = 0x7f0d033b;

  public static int live_room_operation_turntable_wrapper_view_guide_bubble = 0x7f0d033c;

  public static int live_room_operation_view_control_item_guide = 0x7f0d033d;

  public static int live_room_operation_view_mini_game_count_down = 0x7f0d033e;

  public static int live_room_operation_view_mini_game_float = 0x7f0d033f;

  public static int live_room_operation_view_turntable_type_list = 0x7f0d0340;

  public static int live_room_operation_vote_fragment_start = 0x7f0d0341;

  public static int live_room_operation_vote_item_anchor = 0x7f0d0342;

  public static int live_room_operation_vote_view_anchor = 0x7f0d0343;

  public static int live_room_operation_vote_view_count_down = 0x7f0d0344;

  public static int live_room_operation_vote_view_dynamic_layout = 0x7f0d0345;

  public static int live_room_operation_vote_view_edit_text = 0x7f0d0346;

  public static int live_room_operation_vote_view_item_anchor = 0x7f0d0347;

  public static int live_room_operation_vote_view_topic = 0x7f0d0348;

  public static int live_room_operation_vote_view_topic_option = 0x7f0d0349;

  public static int live_room_operation_vote_view_topic_option_layout = 0x7f0d034a;

  /**
   * First of 15 live_room_pendant_ fields, 0x34b to 0x359 (843 to 857).
   */
  public static int live_room_pendant_lucky_bag_detail_dialog_activity = 0x7f0d034b;

  public static int live_room_pendant_lucky_bag_dialog_result = 0x7f0d034c;

  public static int live_room_pendant_lucky_bag_drag_float_view = 0x7f0d034d;

  public static int live_room_pendant_lucky_bag_drag_panel = 0x7f0d034e;

  public static int live_room_pendant_lucky_bag_item_audience = 0x7f0d034f;

  public static int live_room_pendant_lucky_bag_item_view_audience = 0x7f0d0350;

  public static int live_room_pendant_lucky_bag_view_audience = 0x7f0d0351;

  public static int live_room_pendant_lucky_bag_view_result = 0x7f0d0352;

  public static int live_room_pendant_lucky_bag_view_stub_audience = 0x7f0d0353;

  public static int live_room_pendant_lucky_bag_view_stub_prize_result = 0x7f0d0354;

  public static int live_room_pendant_service_order_list_item_layout = 0x7f0d0355;

  public static int live_room_pendant_service_order_list_item_view = 0x7f0d0356;

  public static int live_room_pendant_service_order_panel_layout = 0x7f0d0357;

  public static int live_room_pendant_service_order_view_panel = 0x7f0d0358;

  public static int live_room_pendant_view_quick_send_gift = 0x7f0d0359;

  /**
   * First of 88 live_room_seating_ fields, 0x35a to 0x3b1 (858 to 945), the largest sub-stem of
   * live_room_.
   */
  public static int live_room_seating_bond_view_bond_line = 0x7f0d035a;

  public static int live_room_seating_chorus_bottom_fun_seat_item_provider = 0x7f0d035b;

  public static int live_room_seating_chorus_bottom_fun_seat_item_view = 0x7f0d035c;

  public static int live_room_seating_chorus_bottom_tiny_fun_seat_item_provider = 0x7f0d035d;

  public static int live_room_seating_chorus_bottom_tiny_fun_seat_item_view = 0x7f0d035e;

  public static int live_room_seating_chorus_top_big_fun_seat_item_provider = 0x7f0d035f;

  public static int live_room_seating_chorus_top_big_fun_seat_item_view = 0x7f0d0360;

  public static int live_room_seating_chorus_top_middle_fun_seat_item_provider = 0x7f0d0361;

  public static int live_room_seating_chorus_top_middle_fun_seat_item_view = 0x7f0d0362;

  public static int live_room_seating_chorus_view_lyric = 0x7f0d0363;

  public static int live_room_seating_chorus_view_song_area = 0x7f0d0364;

  public static int live_room_seating_chorus_view_wave = 0x7f0d0365;

  public static int live_room_seating_count_down_tool_float_container_view = 0x7f0d0366;

  public static int live_room_seating_count_down_tool_view_float = 0x7f0d0367;

  public static int live_room_seating_count_down_tool_view_main = 0x7f0d0368;

  public static int live_room_seating_cross_room_pk_item_view_wrapper = 0x7f0d0369;

  public static int live_room_seating_cross_room_pk_view_addition_challenge = 0x7f0d036a;

  public static int live_room_seating_cross_room_pk_view_addition_challenge_wrapper = 0x7f0d036b;

  public static int live_room_seating_cross_room_pk_view_challenge_show = 0x7f0d036c;

  public static int live_room_seating_cross_room_pk_view_group_rank_avatar = 0x7f0d036d;

  public static int live_room_seating_cross_room_pk_view_item_rank_avatar = 0x7f0d036e;

  public static int live_room_seating_cross_room_pk_view_seat_panel_bottom_layer = 0x7f0d036f;

  public static int live_room_seating_cross_room_pk_view_seat_panel_bottom_layer_wrapper = 0x7f0d0370;

  public static int live_room_seating_cross_room_pk_view_seat_panel_top_layer = 0x7f0d0371;

  public static int live_room_seating_cross_room_pk_view_seat_panel_top_layer_wrapper = 0x7f0d0372;

  public static int live_room_seating_fun_seat_singing_round_item_view = 0x7f0d0373;

  public static int live_room_seating_fun_seat_singing_round_seat_item_provider = 0x7f0d0374;

  public static int live_room_seating_main_dialog_user_guide = 0x7f0d0375;

  public static int live_room_seating_main_seat_view = 0x7f0d0376;

  public static int live_room_seating_main_view_play_method_emotion = 0x7f0d0377;

  public static int live_room_seating_music_personal_item_view_seat = 0x7f0d0378;

  public static int live_room_seating_music_personal_item_view_seat_wrapper = 0x7f0d0379;

  public static int live_room_seating_music_personal_lyric_view_wrapper = 0x7f0d037a;

  public static int live_room_seating_music_personal_view_bubble = 0x7f0d037b;

  public static int live_room_seating_music_personal_view_solo_live = 0x7f0d037c;

  public static int live_room_seating_music_personal_view_virtual = 0x7f0d037d;

  public static int live_room_seating_personal_item_view_host_wrapper = 0x7f0d037e;

  public static int live_room_seating_round_singing_container = 0x7f0d037f;

  public static int live_room_seating_round_singing_foreground_area_view = 0x7f0d0380;

  public static int live_room_seating_round_singing_grab_respond_dialog = 0x7f0d0381;

  public static int live_room_seating_round_singing_grab_respond_view = 0x7f0d0382;

  public static int live_room_seating_round_singing_judge_seat_view = 0x7f0d0383;

  public static int live_room_seating_round_singing_panel_view = 0x7f0d0384;

  public static int live_room_seating_round_singing_pre_interaction_view = 0x7f0d0385;

  public static int live_room_seating_round_singing_view_seat_panel_layer = 0x7f0d0386;

  public static int live_room_seating_sing_button_view_choice_song = 0x7f0d0387;

  public static int live_room_seating_sing_horizontal_fun_seat_host_item_view = 0x7f0d0388;

  public static int live_room_seating_sing_horizontal_fun_seat_item_provider = 0x7f0d0389;

  public static int live_room_seating_sing_horizontal_fun_seat_item_view = 0x7f0d038a;

  public static int live_room_seating_sing_vertical_fun_seat_item_provider = 0x7f0d038b;

  public static int live_room_seating_small_game_item_view = 0x7f0d038c;

  public static int live_room_seating_small_game_item_view_wrapper = 0x7f0d038d;

  public static int live_room_seating_small_game_kick_out_view = 0x7f0d038e;

  public static int live_room_seating_small_game_operate_view = 0x7f0d038f;

  public static int live_room_seating_team_war_info_view = 0x7f0d0390;

  public static int live_room_seating_view_charm = 0x7f0d0391;

  public static int live_room_seating_view_mic_bubble = 0x7f0d0392;

  /**
   * First of 30 live_room_seating_vote_ fields, 0x393 to 0x3b0 (915 to 944).
   */
  public static int live_room_seating_vote_dialog_send_gift = 0x7f0d0393;

  public static int live_room_seating_vote_double_panel_layout = 0x7f0d0394;

  public static int live_room_seating_vote_double_panel_view = 0x7f0d0395;

  public static int live_room_seating_vote_double_progress_layout = 0x7f0d0396;

  public static int live_room_seating_vote_double_vote_entrance_view = 0x7f0d0397;

  public static int live_room_seating_vote_float_container = 0x7f0d0398;

  public static int live_room_seating_vote_float_panel_layout = 0x7f0d0399;

  public static int live_room_seating_vote_float_panel_view = 0x7f0d039a;

  public static int live_room_seating_vote_item_mini_topic_option = 0x7f0d039b;

  public static int live_room_seating_vote_mini_double_panel_layout = 0x7f0d039c;

  public static int live_room_seating_vote_mini_double_panel_view = 0x7f0d039d;

  public static int live_room_seating_vote_mini_multiple_panel_layout = 0x7f0d039e;

  public static int live_room_seating_vote_mini_multiple_panel_view = 0x7f0d039f;

  public static int live_room_seating_vote_mini_topic_option_item_layout = 0x7f0d03a0;

  public static int live_room_seating_vote_mini_topic_panel_layout = 0x7f0d03a1;

  public static int live_room_seating_vote_mini_topic_panel_view = 0x7f0d03a2;

  public static int live_room_seating_vote_multiple_panel_layout = 0x7f0d03a3;

  public static int live_room_seating_vote_multiple_panel_view = 0x7f0d03a4;

  public static int live_room_seating_vote_multiple_player_item_layout = 0x7f0d03a5;

  public static int live_room_seating_vote_multiple_player_item_view = 0x7f0d03a6;

  public static int live_room_seating_vote_multiple_player_view = 0x7f0d03a7;

  public static int live_room_seating_vote_panel_layout = 0x7f0d03a8;

  public static int live_room_seating_vote_panel_view = 0x7f0d03a9;

  public static int live_room_seating_vote_supporter_item_view = 0x7f0d03aa;

  public static int live_room_seating_vote_topic_check_box_view = 0x7f0d03ab;

  public static int live_room_seating_vote_topic_option_item = 0x7f0d03ac;

  public static int live_room_seating_vote_topic_option_item_layout = 0x7f0d03ad;

  public static int live_room_seating_vote_topic_option_panel_view = 0x7f0d03ae;

  public static int live_room_seating_vote_topic_panel_layout = 0x7f0d03af;

  public static int live_room_seating_vote_topic_panel_view = 0x7f0d03b0;

  /**
   * Last live_room_ field, at 0x3b1 = 945: 945 − 674 + 1 = 272.
   */
  public static int live_room_seating_wait_mic_view = 0x7f0d03b1;

  /**
   * Holds 0x3b2 = 946, the first live_ value after the live_room_ stem. The word seat comes after
   * room.
   */
  public static int live_seat_style_item = 0x7f0d03b2;

  public static int live_sing_entrance_view = 0x7f0d03b3;

  public static int live_sing_room_fun_mode_seat_view = 0x7f0d03b4;

  public static int live_sing_stage_view = 0x7f0d03b5;

  public static int live_user_relation_comming_anim = 0x7f0d03b6;

  public static int live_view_activity_scene_active = 0x7f0d03b7;

  public static int live_view_activity_scene_invite = 0x7f0d03b8;

  public static int live_view_activity_scene_recommend = 0x7f0d03b9;

  public static int live_view_activity_scene_stage_panel = 0x7f0d03ba;

  public static int live_view_activity_scene_stage_view = 0x7f0d03bb;

  public static int live_view_activity_scene_thumb_bar = 0x7f0d03bc;

  public static int live_view_all_gift_user = 0x7f0d03bd;

  public static int live_view_avatar_widget = 0x7f0d03be;

  public static int live_view_card_fun_cp_room = 0x7f0d03bf;

  public static int live_view_chat_interact_layout = 0x7f0d03c0;

  public static int live_view_chat_room_notice = 0x7f0d03c1;

  public static int live_view_comment_interact = 0x7f0d03c2;

  public static int live_view_comment_mini_game = 0x7f0d03c3;

  public static int live_view_control_more_container = 0x7f0d03c4;

  public static int live_view_control_more_item_v2 = 0x7f0d03c5;

  public static int live_view_control_music_live = 0x7f0d03c6;

  public static int live_view_controller = 0x7f0d03c7;

  public static int live_view_cp_room_chat_card_use = 0x7f0d03c8;

  public static int live_view_cp_room_increase_time = 0x7f0d03c9;

  public static int live_view_cp_room_launch_chat = 0x7f0d03ca;

  public static int live_view_cp_room_message = 0x7f0d03cb;

  public static int live_view_danmu = 0x7f0d03cc;

  public static int live_view_dating_default_message = 0x7f0d03cd;

  public static int live_view_dating_effect = 0x7f0d03ce;

  public static int live_view_dating_host_operation = 0x7f0d03cf;

  public static int live_view_dating_vip_message = 0x7f0d03d0;

  public static int live_view_dating_vip_seat = 0x7f0d03d1;

  public static int live_view_emoji_msg_editor = 0x7f0d03d2;

  public static int live_view_finish = 0x7f0d03d3;

  public static int live_view_fire_work = 0x7f0d03d4;

  public static int live_view_float_anim = 0x7f0d03d5;

  public static int live_view_float_heartbeat = 0x7f0d03d6;

  public static int live_view_follow_empty = 0x7f0d03d7;

  public static int live_view_follow_user_avater = 0x7f0d03d8;

  public static int live_view_fun_call_list_emptry = 0x7f0d03d9;

  public static int live_view_fun_cp_room_countdown = 0x7f0d03da;

  public static int live_view_fun_do_like_moment = 0x7f0d03db;

  public static int live_view_fun_tab_title = 0x7f0d03dc;

  public static int live_view_group_chat_entrance = 0x7f0d03dd;

  public static int live_view_head_line_gift_info = 0x7f0d03de;

  public static int live_view_heartbeat_drag_panel = 0x7f0d03df;

  public static int live_view_high_light_button = 0x7f0d03e0;

  public static int live_view_hit_gift_text = 0x7f0d03e1;

  public static int live_view_hit_layout = 0x7f0d03e2;

  public static int live_view_hit_lizhi = 0x7f0d03e3;

  public static int live_view_hit_lizhi_text = 0x7f0d03e4;

  public static int live_view_interact_gift_dialog = 0x7f0d03e5;

  public static int live_view_interact_item = 0x7f0d03e6;

  public static int live_view_invite_share = 0x7f0d03e7;

  public static int live_view_invite_user_list = 0x7f0d03e8;

  public static int live_view_item_bullet_screen = 0x7f0d03e9;

  public static int live_view_jockey_manager_user_list_item = 0x7f0d03ea;

  public static int live_view_live_abstract_dialog_activity = 0x7f0d03eb;

  public static int live_view_live_box_gift_pop_window = 0x7f0d03ec;

  public static int live_view_live_chat_container = 0x7f0d03ed;

  public static int live_view_live_chat_list_item = 0x7f0d03ee;

  public static int live_view_live_chat_list_item_complex_guide = 0x7f0d03ef;

  public static int live_view_live_chat_list_item_guide_up_mic = 0x7f0d03f0;

  public static int live_view_live_chat_list_item_treasure_box = 0x7f0d03f1;

  public static int live_view_loach_anim = 0x7f0d03f2;

  public static int live_view_manager_user_list_item = 0x7f0d03f3;

  public static int live_view_manager_user_list_new_item = 0x7f0d03f4;

  public static int live_view_music_item = 0x7f0d03f5;

  public static int live_view_over_lay = 0x7f0d03f6;

  public static int live_view_password_drag_panel = 0x7f0d03f7;

  public static int live_view_pop_live_gift_service = 0x7f0d03f8;

  public static int live_view_popup_live_exit = 0x7f0d03f9;

  public static int live_view_recommend_card_item = 0x7f0d03fa;

  public static int live_view_rocket_panel = 0x7f0d03fb;

  public static int live_view_room_online_count = 0x7f0d03fc;

  public static int live_view_room_rank_list = 0x7f0d03fd;

  public static int live_view_slide_normal_view = 0x7f0d03fe;

  public static int live_view_slide_prepare_loading = 0x7f0d03ff;

  public static int live_view_slide_room_guide = 0x7f0d0400;

  public static int live_view_stub_screen_top_message = 0x7f0d0401;

  public static int live_view_studio_rank = 0x7f0d0402;

  public static int live_view_studio_top_bar = 0x7f0d0403;

  public static int live_view_svga_anim = 0x7f0d0404;

  public static int live_view_team_war_end = 0x7f0d0405;

  public static int live_view_time_select_slider = 0x7f0d0406;

  public static int live_view_user_city = 0x7f0d0407;

  public static int live_view_user_item_layout = 0x7f0d0408;

  public static int live_view_user_relation_svga = 0x7f0d0409;

  public static int live_view_web_anim = 0x7f0d040a;

  /**
   * Last live_ field, at 0x40b = 1035: 1035 − 554 + 1 = 482.
   */
  public static int live_vs_bubble_remind_on_mic = 0x7f0d040b;

  /**
   * First of 30 login_ fields, 0x40c to 0x429 (1036 to 1065).
   */
  public static int login_activity_normal_phone_login = 0x7f0d040c;

  public static int login_activity_one_login_bind = 0x7f0d040d;

  public static int login_activity_other_login_dialog = 0x7f0d040e;

  public static int login_dialog_bind_phone = 0x7f0d040f;

  public static int login_dialog_data_picker = 0x7f0d0410;

  public static int login_fragment_home = 0x7f0d0411;

  public static int login_fragment_register_info = 0x7f0d0412;

  public static int login_layout_phone_login = 0x7f0d0413;

  public static int login_layout_verification_code_login = 0x7f0d0414;

  /**
   * First of 13 login_verify_main_ fields, 0x415 to 0x421 (1045 to 1057).
   */
  public static int login_verify_main_activity = 0x7f0d0415;

  public static int login_verify_main_activity_find_account_root = 0x7f0d0416;

  public static int login_verify_main_activity_phone_change_bind_root = 0x7f0d0417;

  public static int login_verify_main_activity_third_account_root = 0x7f0d0418;

  public static int login_verify_main_fragment = 0x7f0d0419;

  public static int login_verify_main_fragment_account_auth = 0x7f0d041a;

  public static int login_verify_main_fragment_account_info = 0x7f0d041b;

  public static int login_verify_main_fragment_bind_success = 0x7f0d041c;

  public static int login_verify_main_fragment_code_verification = 0x7f0d041d;

  public static int login_verify_main_fragment_id_verify_input = 0x7f0d041e;

  public static int login_verify_main_fragment_phone_input = 0x7f0d041f;

  public static int login_verify_main_item_provider = 0x7f0d0420;

  public static int login_verify_main_item_view = 0x7f0d0421;

  public static int login_view_date_pick_list_item = 0x7f0d0422;

  public static int login_view_date_picker = 0x7f0d0423;

  public static int login_view_one_login = 0x7f0d0424;

  public static int login_view_onelogin_bind_head = 0x7f0d0425;

  public static int login_view_onelogin_head = 0x7f0d0426;

  public static int login_view_onelogin_phone = 0x7f0d0427;

  public static int login_view_others_layout = 0x7f0d0428;

  public static int login_view_phone_login = 0x7f0d0429;

  /**
   * First of six lz_ fields, 0x42a to 0x42f (1066 to 1071): two lz_fdog_ and four lz_share_.
   */
  public static int lz_fdog_dialog_download_progress = 0x7f0d042a;

  public static int lz_fdog_dialog_update = 0x7f0d042b;

  public static int lz_share_common_dialog = 0x7f0d042c;

  public static int lz_share_layout_item = 0x7f0d042d;

  public static int lz_share_layout_more_option_item = 0x7f0d042e;

  public static int lz_share_layout_pop = 0x7f0d042f;

  /**
   * First of 14 material_ fields, 0x430 to 0x43d (1072 to 1085).
   */
  public static int material_chip_input_combo = 0x7f0d0430;

  public static int material_clock_display = 0x7f0d0431;

  public static int material_clock_display_divider = 0x7f0d0432;

  public static int material_clock_period_toggle = 0x7f0d0433;

  public static int material_clock_period_toggle_land = 0x7f0d0434;

  public static int material_clockface_textview = 0x7f0d0435;

  public static int material_clockface_view = 0x7f0d0436;

  public static int material_radial_view_group = 0x7f0d0437;

  public static int material_textinput_timepicker = 0x7f0d0438;

  public static int material_time_chip = 0x7f0d0439;

  public static int material_time_input = 0x7f0d043a;

  public static int material_timepicker = 0x7f0d043b;

  public static int material_timepicker_dialog = 0x7f0d043c;

  public static int material_timepicker_textinput_display = 0x7f0d043d;

  /**
   * Starts 83 mine_ fields, 0x43e to 0x490 (1086 to 1168): 11 before the profile stem, 67
   * mine_profile_ and 5 mine_setting_privacy_.
   */
  public static int mine_activity_home_recycler_view_sample = 0x7f0d043e;

  public static int mine_home_recently_visited_room_activity = 0x7f0d043f;

  public static int mine_home_recently_visited_room_item_provider = 0x7f0d0440;

  public static int mine_home_recently_visited_room_item_view = 0x7f0d0441;

  public static int mine_invite_friend_main_activity = 0x7f0d0442;

  public static int mine_invite_friend_main_list_fragment = 0x7f0d0443;

  public static int mine_invite_friend_main_list_item = 0x7f0d0444;

  public static int mine_invite_friend_main_list_item_view = 0x7f0d0445;

  public static int mine_invite_friend_main_user_avatar_view = 0x7f0d0446;

  public static int mine_noble_settings_single_select_item_provider = 0x7f0d0447;

  public static int mine_noble_settings_single_select_item_view = 0x7f0d0448;

  /**
   * Opens the 67 mine_profile_ fields at 0x449 = 1097, through 0x48b = 1163. Like the accompany_
   * name at 0x29, it is spelled acplyte, so a search for acolyte misses both.
   */
  public static int mine_profile_buddy_acplyte_item_provider = 0x7f0d0449;

  public static int mine_profile_buddy_cp_item_provider = 0x7f0d044a;

  public static int mine_profile_buddy_divider_item_provider = 0x7f0d044b;

  public static int mine_profile_buddy_elf_empty_item_provider = 0x7f0d044c;

  public static int mine_profile_buddy_elf_item_provider = 0x7f0d044d;

  public static int mine_profile_buddy_elf_item_view = 0x7f0d044e;

  public static int mine_profile_buddy_elf_main_fragment = 0x7f0d044f;

  public static int mine_profile_buddy_frame_work_fragment = 0x7f0d0450;

  public static int mine_profile_buddy_invite_item_provider = 0x7f0d0451;

  public static int mine_profile_buddy_item_buddy_invite_card = 0x7f0d0452;

  public static int mine_profile_buddy_item_relation_cp_card = 0x7f0d0453;

  public static int mine_profile_buddy_item_relation_cp_empty_card = 0x7f0d0454;

  public static int mine_profile_buddy_main_fragment = 0x7f0d0455;

  public static int mine_profile_buddy_main_item_provider = 0x7f0d0456;

  public static int mine_profile_buddy_main_item_view = 0x7f0d0457;

  public static int mine_profile_buddy_view_acolyte_list = 0x7f0d0458;

  public static int mine_profile_buddy_view_cp_container = 0x7f0d0459;

  public static int mine_profile_collect_dialog_gift_wall_item_detail = 0x7f0d045a;

  public static int mine_profile_collect_fragment_main = 0x7f0d045b;

  public static int mine_profile_collect_gem_activity_detail = 0x7f0d045c;

  public static int mine_profile_collect_gem_detail_item_view = 0x7f0d045d;

  public static int mine_profile_collect_gem_detail_item_view_item_provider = 0x7f0d045e;

  public static int mine_profile_collect_gem_fragment_detail_list = 0x7f0d045f;

  public static int mine_profile_collect_gem_fragment_second_list = 0x7f0d0460;

  public static int mine_profile_collect_gem_item_type_item_provider = 0x7f0d0461;

  public static int mine_profile_collect_gem_type_item_view = 0x7f0d0462;

  public static int mine_profile_collect_gift_wall_empty_item_provider = 0x7f0d0463;

  public static int mine_profile_collect_gift_wall_empty_item_view = 0x7f0d0464;

  public static int mine_profile_collect_gift_wall_entrance_view = 0x7f0d0465;

  public static int mine_profile_collect_gift_wall_info_item_provider = 0x7f0d0466;

  public static int mine_profile_collect_gift_wall_item_provider = 0x7f0d0467;

  public static int mine_profile_collect_gift_wall_item_view = 0x7f0d0468;

  public static int mine_profile_collect_gift_wall_more_item_provider = 0x7f0d0469;

  public static int mine_profile_collect_nav_bar_item_provider = 0x7f0d046a;

  public static int mine_profile_info_main_fragment = 0x7f0d046b;

  public static int mine_profile_info_main_song_item_provider = 0x7f0d046c;

  public static int mine_profile_info_main_song_item_view = 0x7f0d046d;

  public static int mine_profile_info_view_certification_item = 0x7f0d046e;

  public static int mine_profile_main_activity_certification_label_detail = 0x7f0d046f;

  public static int mine_profile_main_activity_loading = 0x7f0d0470;

  public static int mine_profile_main_activity_user_profile = 0x7f0d0471;

  public static int mine_profile_main_banner_image_view = 0x7f0d0472;

  public static int mine_profile_main_fragment_user_detail = 0x7f0d0473;

  public static int mine_profile_main_tab_custom_item_view = 0x7f0d0474;

  public static int mine_profile_main_view_attention_button = 0x7f0d0475;

  public static int mine_profile_main_view_close_relation_carousel = 0x7f0d0476;

  public static int mine_profile_main_view_close_relation_item = 0x7f0d0477;

  public static int mine_profile_main_view_header = 0x7f0d0478;

  public static int mine_profile_main_view_label_item = 0x7f0d0479;

  public static int mine_profile_main_view_live_room_state = 0x7f0d047a;

  public static int mine_profile_main_view_live_state_bar = 0x7f0d047b;

  public static int mine_profile_main_view_user_info_identity = 0x7f0d047c;

  public static int mine_profile_main_view_user_info_state = 0x7f0d047d;

  public static int mine_profile_main_view_user_info_video = 0x7f0d047e;

  public static int mine_profile_main_view_user_info_voice_bar = 0x7f0d047f;

  public static int mine_profile_modify_info_layout_label_show = 0x7f0d0480;

  public static int mine_profile_modify_info_view_label_show = 0x7f0d0481;

  public static int mine_profile_remark_activity_update = 0x7f0d0482;

  public static int mine_profile_remark_view_update = 0x7f0d0483;

  public static int mine_profile_rocket_launch_empty_item_provider = 0x7f0d0484;

  public static int mine_profile_rocket_launch_fragment = 0x7f0d0485;

  public static int mine_profile_rocket_launch_item_provider = 0x7f0d0486;

  public static int mine_profile_rocket_launch_item_view = 0x7f0d0487;

  public static int mine_profile_skill_main_detail_item_view = 0x7f0d0488;

  public static int mine_profile_skill_main_fragment = 0x7f0d0489;

  public static int mine_profile_skill_main_item_provider = 0x7f0d048a;

  public static int mine_profile_skill_main_voice_bar_view = 0x7f0d048b;

  /**
   * First of five mine_setting_privacy_ fields, 0x48c to 0x490 (1164 to 1168). They close the
   * mine_ run.
   */
  public static int mine_setting_privacy_activity = 0x7f0d048c;

  public static int mine_setting_privacy_permission_activity = 0x7f0d048d;

  public static int mine_setting_privacy_third_account_activity = 0x7f0d048e;

  public static int mine_setting_privacy_third_account_item_provider = 0x7f0d048f;

  public static int mine_setting_privacy_third_account_item_view = 0x7f0d0490;

  /**
   * First of 29 mtrl_ fields, 0x491 to 0x4ad (1169 to 1197).
   */
  public static int mtrl_alert_dialog = 0x7f0d0491;

  public static int mtrl_alert_dialog_actions = 0x7f0d0492;

  public static int mtrl_alert_dialog_title = 0x7f0d0493;

  public static int mtrl_alert_select_dialog_item = 0x7f0d0494;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0495;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0496;

  /**
   * First of ten mtrl_calendar_ fields, 0x497 to 0x4a0 (1175 to 1184).
   */
  public static int mtrl_calendar_day = 0x7f0d0497;

  public static int mtrl_calendar_day_of_week = 0x7f0d0498;

  public static int mtrl_calendar_days_of_week = 0x7f0d0499;

  public static int mtrl_calendar_horizontal = 0x7f0d049a;

  public static int mtrl_calendar_month = 0x7f0d049b;

  public static int mtrl_calendar_month_labeled = 0x7f0d049c;

  public static int mtrl_calendar_month_navigation = 0x7f0d049d;

  public static int mtrl_calendar_months = 0x7f0d049e;

  public static int mtrl_calendar_vertical = 0x7f0d049f;

  public static int mtrl_calendar_year = 0x7f0d04a0;

  public static int mtrl_layout_snackbar = 0x7f0d04a1;

  public static int mtrl_layout_snackbar_include = 0x7f0d04a2;

  public static int mtrl_navigation_rail_item = 0x7f0d04a3;

  /**
   * First of ten mtrl_picker_ fields, 0x4a4 to 0x4ad (1188 to 1197). They close the mtrl_ run.
   */
  public static int mtrl_picker_actions = 0x7f0d04a4;

  public static int mtrl_picker_dialog = 0x7f0d04a5;

  public static int mtrl_picker_fullscreen = 0x7f0d04a6;

  public static int mtrl_picker_header_dialog = 0x7f0d04a7;

  public static int mtrl_picker_header_fullscreen = 0x7f0d04a8;

  public static int mtrl_picker_header_selection_text = 0x7f0d04a9;

  public static int mtrl_picker_header_title_text = 0x7f0d04aa;

  public static int mtrl_picker_header_toggle = 0x7f0d04ab;

  public static int mtrl_picker_text_input_date = 0x7f0d04ac;

  public static int mtrl_picker_text_input_date_range = 0x7f0d04ad;

  /**
   * First of 15 notification_ fields, 0x4ae to 0x4bc (1198 to 1212).
   */
  public static int notification_action = 0x7f0d04ae;

  public static int notification_action_tombstone = 0x7f0d04af;

  public static int notification_media_action = 0x7f0d04b0;

  public static int notification_media_cancel_action = 0x7f0d04b1;

  /**
   * First of 11 notification_template_ fields, 0x4b2 to 0x4bc (1202 to 1212).
   */
  public static int notification_template_big_media = 0x7f0d04b2;

  public static int notification_template_big_media_custom = 0x7f0d04b3;

  public static int notification_template_big_media_narrow = 0x7f0d04b4;

  public static int notification_template_big_media_narrow_custom = 0x7f0d04b5;

  public static int notification_template_custom_big = 0x7f0d04b6;

  public static int notification_template_icon_group = 0x7f0d04b7;

  public static int notification_template_lines_media = 0x7f0d04b8;

  public static int notification_template_media = 0x7f0d04b9;

  public static int notification_template_media_custom = 0x7f0d04ba;

  public static int notification_template_part_chronometer = 0x7f0d04bb;

  public static int notification_template_part_time = 0x7f0d04bc;

  /**
   * Holds 0x4bd = 1213. spider_permission_dialog_permission_request_intent, at 0x564 = 1380, is a
   * different value despite the shared words.
   */
  public static int permission_dialog = 0x7f0d04bd;

  /**
   * Spelled poppupwindow, so it sits at 0x4be = 1214 ahead of the three popupwindow_ fields at
   * 0x4bf to 0x4c1, because the second p comes before u. A search for popupwindow misses it.
   */
  public static int poppupwindow_citypicker = 0x7f0d04be;

  public static int popupwindow_bank_list = 0x7f0d04bf;

  public static int popupwindow_photo_selector = 0x7f0d04c0;

  public static int popupwindow_progress = 0x7f0d04c1;

  /**
   * First of eight push_ fields, 0x4c2 to 0x4c9 (1218 to 1225).
   */
  public static int push_big_noti_layout = 0x7f0d04c2;

  public static int push_expandable_big_image_notification = 0x7f0d04c3;

  public static int push_expandable_big_text_notification = 0x7f0d04c4;

  /**
   * First of five push_pure_pic_notification_ fields, 0x4c5 to 0x4c9 (1221 to 1225). The f9_275
   * name comes right after f9, because f9 is its leading part.
   */
  public static int push_pure_pic_notification_f6 = 0x7f0d04c5;

  public static int push_pure_pic_notification_f7 = 0x7f0d04c6;

  public static int push_pure_pic_notification_f8 = 0x7f0d04c7;

  public static int push_pure_pic_notification_f9 = 0x7f0d04c8;

  public static int push_pure_pic_notification_f9_275 = 0x7f0d04c9;

  /**
   * First of three select_dialog_ fields, 0x4ca to 0x4cc (1226 to 1228).
   */
  public static int select_dialog_item_material = 0x7f0d04ca;

  public static int select_dialog_multichoice_material = 0x7f0d04cb;

  public static int select_dialog_singlechoice_material = 0x7f0d04cc;

  public static int sensors_analytics_debug_mode_dialog_content = 0x7f0d04cd;

  public static int sensors_analytics_dialog_loading = 0x7f0d04ce;

  public static int sensors_analytics_verification_code = 0x7f0d04cf;

  /**
   * Starts 121 social_ fields, 0x4d0 to 0x548 (1232 to 1352), the third largest group.
   */
  public static int social_activity_cheat_user_visitor_list = 0x7f0d04d0;

  public static int social_activity_conversations = 0x7f0d04d1;

  public static int social_activity_live_room_conversations = 0x7f0d04d2;

  public static int social_activity_private_chat_new = 0x7f0d04d3;

  public static int social_activity_quickreply = 0x7f0d04d4;

  public static int social_activity_social_group_chat_info_setting = 0x7f0d04d5;

  public static int social_activity_stranger_conversation_list = 0x7f0d04d6;

  public static int social_adapter_custom_item = 0x7f0d04d7;

  public static int social_chat_item_view_quick_say_hello = 0x7f0d04d8;

  /**
   * First of 24 social_chat_privacy_chat_ fields, 0x4d9 to 0x4f0 (1241 to 1264).
   */
  public static int social_chat_privacy_chat_activity_elf_growth_certificate = 0x7f0d04d9;

  public static int social_chat_privacy_chat_activity_song_menu = 0x7f0d04da;

  public static int social_chat_privacy_chat_dialog_player_dispatch = 0x7f0d04db;

  public static int social_chat_privacy_chat_fragment_song_menu = 0x7f0d04dc;

  public static int social_chat_privacy_chat_item_photo_list = 0x7f0d04dd;

  public static int social_chat_privacy_chat_item_song = 0x7f0d04de;

  public static int social_chat_privacy_chat_item_song_cover = 0x7f0d04df;

  public static int social_chat_privacy_chat_item_song_menu_title = 0x7f0d04e0;

  public static int social_chat_privacy_chat_item_view_cp_contest_team_up_msg = 0x7f0d04e1;

  public static int social_chat_privacy_chat_item_view_elf_msg = 0x7f0d04e2;

  public static int social_chat_privacy_chat_item_view_musician_recommend = 0x7f0d04e3;

  public static int social_chat_privacy_chat_item_view_vip_birthday_greeting_card_msg = 0x7f0d04e4;

  public static int social_chat_privacy_chat_provider_song_cover = 0x7f0d04e5;

  public static int social_chat_privacy_chat_provider_song_empty = 0x7f0d04e6;

  public static int social_chat_privacy_chat_provider_song_item = 0x7f0d04e7;

  public static int social_chat_privacy_chat_provider_song_title = 0x7f0d04e8;

  public static int social_chat_privacy_chat_view_background = 0x7f0d04e9;

  public static int social_chat_privacy_chat_view_buddy_relation = 0x7f0d04ea;

  public static int social_chat_privacy_chat_view_elf_quote = 0x7f0d04eb;

  public static int social_chat_privacy_chat_view_musician_recommend_root = 0x7f0d04ec;

  public static int social_chat_privacy_chat_view_order_song = 0x7f0d04ed;

  public static int social_chat_privacy_chat_view_song_menu_entrance = 0x7f0d04ee;

  public static int social_chat_privacy_chat_view_video_msg = 0x7f0d04ef;

  public static int social_chat_privacy_chat_view_voice_msg = 0x7f0d04f0;

  public static int social_chat_rcv_item_quick_say_hello = 0x7f0d04f1;

  public static int social_chat_room_title_bar_layout = 0x7f0d04f2;

  public static int social_chat_send_decoration_message_item_view = 0x7f0d04f3;

  public static int social_chat_title_simple_view = 0x7f0d04f4;

  public static int social_chat_trend_fan_list_item_provider = 0x7f0d04f5;

  public static int social_chat_user_card_layout = 0x7f0d04f6;

  public static int social_chat_view_send_status = 0x7f0d04f7;

  public static int social_conversation_list_fragment = 0x7f0d04f8;

  public static int social_conversation_list_fragment_stranger = 0x7f0d04f9;

  public static int social_conversation_list_item_normal_panel = 0x7f0d04fa;

  public static int social_dialog_group_chat_detail_info = 0x7f0d04fb;

  public static int social_dialog_group_chat_info_setting = 0x7f0d04fc;

  public static int social_dialog_liveroom_phrase = 0x7f0d04fd;

  public static int social_fragment_chat_room = 0x7f0d04fe;

  public static int social_fragment_chat_trend_fan_list = 0x7f0d04ff;

  public static int social_fragment_conversations = 0x7f0d0500;

  public static int social_fragment_follow_user_doing = 0x7f0d0501;

  public static int social_fragment_group_chat_info_setting_second = 0x7f0d0502;

  public static int social_fragment_visitor_list = 0x7f0d0503;

  public static int social_group_chat_activity = 0x7f0d0504;

  public static int social_item_liveroom_custom_phrase = 0x7f0d0505;

  public static int social_item_provider_official_recommend = 0x7f0d0506;

  public static int social_item_view_chat_consumption_card = 0x7f0d0507;

  public static int social_item_view_group_member = 0x7f0d0508;

  public static int social_item_view_official_recommend = 0x7f0d0509;

  public static int social_live_trend_horizontal_view = 0x7f0d050a;

  public static int social_message_chat_base_item_view = 0x7f0d050b;

  public static int social_message_chat_dynamic_image_item_view = 0x7f0d050c;

  public static int social_message_chat_image_item_view = 0x7f0d050d;

  public static int social_message_chat_recall_item_view = 0x7f0d050e;

  public static int social_message_chat_system_notification_item_view = 0x7f0d050f;

  public static int social_message_chat_text_item_view = 0x7f0d0510;

  public static int social_message_chat_unknown_item_view = 0x7f0d0511;

  /**
   * Spelled messge, so a search for message misses it. It comes after all the social_message_
   * names because a comes before g.
   */
  public static int social_messge_view_conversation_header = 0x7f0d0512;

  /**
   * First of 54 social_view_ fields, 0x513 to 0x548 (1299 to 1352). They close the social_ run.
   */
  public static int social_view_accompany_order_message = 0x7f0d0513;

  public static int social_view_acompany_call_message = 0x7f0d0514;

  public static int social_view_active_home_tab = 0x7f0d0515;

  public static int social_view_active_message_empty_layout = 0x7f0d0516;

  public static int social_view_chat_card_media_layout = 0x7f0d0517;

  public static int social_view_chat_editor_more_option = 0x7f0d0518;

  public static int social_view_chat_gift_im_item = 0x7f0d0519;

  public static int social_view_chat_live_dating_success_msg = 0x7f0d051a;

  public static int social_view_chat_mark_info = 0x7f0d051b;

  public static int social_view_chat_msg_editor = 0x7f0d051c;

  public static int social_view_chat_msg_editor_for_stub = 0x7f0d051d;

  public static int social_view_chat_player_order_appraise_item = 0x7f0d051e;

  public static int social_view_chat_player_say_hi_item = 0x7f0d051f;

  public static int social_view_chat_privacy_chat_musician_card = 0x7f0d0520;

  public static int social_view_chat_top_push_msg_layout = 0x7f0d0521;

  public static int social_view_chat_top_tip_msg_layout = 0x7f0d0522;

  public static int social_view_chat_trend_fans_list_item = 0x7f0d0523;

  public static int social_view_chat_trend_msg_view = 0x7f0d0524;

  public static int social_view_chat_user_relation_operation = 0x7f0d0525;

  public static int social_view_chat_visitor_list_item = 0x7f0d0526;

  public static int social_view_chat_voice_call_state_msg = 0x7f0d0527;

  public static int social_view_conversation_header_item = 0x7f0d0528;

  public static int social_view_conversation_list_item = 0x7f0d0529;

  public static int social_view_conversation_slide_item = 0x7f0d052a;

  public static int social_view_date_play_interact_item_layout = 0x7f0d052b;

  public static int social_view_date_play_interact_msg_layout = 0x7f0d052c;

  public static int social_view_date_play_interact_point_layout = 0x7f0d052d;

  public static int social_view_dynamic_image = 0x7f0d052e;

  public static int social_view_group_chat_join_button = 0x7f0d052f;

  public static int social_view_group_chat_portrait = 0x7f0d0530;

  public static int social_view_group_member = 0x7f0d0531;

  public static int social_view_group_privilege = 0x7f0d0532;

  public static int social_view_im_voice = 0x7f0d0533;

  public static int social_view_item_live_trend = 0x7f0d0534;

  public static int social_view_live_trend_item = 0x7f0d0535;

  public static int social_view_message_chat_user_info = 0x7f0d0536;

  /**
   * The _0 and _2 variants take consecutive values 0x537 = 1335 and 0x538 = 1336. No _1 name
   * exists in this class, so the digit in the name is not an offset.
   */
  public static int social_view_message_link_card_0 = 0x7f0d0537;

  public static int social_view_message_link_card_2 = 0x7f0d0538;

  public static int social_view_message_list_item = 0x7f0d0539;

  public static int social_view_official_recommend = 0x7f0d053a;

  public static int social_view_one_vs_matched_chat = 0x7f0d053b;

  public static int social_view_open_live_item = 0x7f0d053c;

  public static int social_view_private_quick_reply = 0x7f0d053d;

  public static int social_view_rong_yun_message_list_loading = 0x7f0d053e;

  public static int social_view_room_interact_guest_layout = 0x7f0d053f;

  public static int social_view_room_interact_msg_layout = 0x7f0d0540;

  public static int social_view_social_msg_home_header = 0x7f0d0541;

  public static int social_view_trend_comment_message_item = 0x7f0d0542;

  public static int social_view_trend_fan_message_item = 0x7f0d0543;

  public static int social_view_trend_like_message_item = 0x7f0d0544;

  public static int social_view_user_doing_thing_item = 0x7f0d0545;

  public static int social_view_user_intimacy_relationship = 0x7f0d0546;

  public static int social_view_user_intimacy_relationship_cp = 0x7f0d0547;

  public static int social_view_voice_record_layout = 0x7f0d0548;

  /**
   * First of 39 spider_ fields, 0x549 to 0x56f (1353 to 1391). Its first 26, through 0x562 = 1378,
   * share the spider_dialog_ stem.
   */
  public static int spider_dialog_action_sheet_dialog_content = 0x7f0d0549;

  public static int spider_dialog_alert_dialog_content = 0x7f0d054a;

  public static int spider_dialog_alert_dialog_title = 0x7f0d054b;

  public static int spider_dialog_alert_footer = 0x7f0d054c;

  public static int spider_dialog_base_loading = 0x7f0d054d;

  public static int spider_dialog_bottom_base_foot_view = 0x7f0d054e;

  public static int spider_dialog_bottom_base_head_view = 0x7f0d054f;

  public static int spider_dialog_bottom_list_single_line_view = 0x7f0d0550;

  public static int spider_dialog_confirm_dialog_content = 0x7f0d0551;

  public static int spider_dialog_confirm_dialog_footer = 0x7f0d0552;

  public static int spider_dialog_confirm_dialog_title = 0x7f0d0553;

  public static int spider_dialog_content_edit_text = 0x7f0d0554;

  public static int spider_dialog_date_picker_dialog_content = 0x7f0d0555;

  public static int spider_dialog_date_picker_dialog_footer = 0x7f0d0556;

  public static int spider_dialog_date_picker_dialog_title = 0x7f0d0557;

  public static int spider_dialog_date_picker_list_item = 0x7f0d0558;

  public static int spider_dialog_dialog_base_layout = 0x7f0d0559;

  public static int spider_dialog_dialog_simple_title = 0x7f0d055a;

  public static int spider_dialog_gradient_horizontal_confirm_dialog_footer = 0x7f0d055b;

  public static int spider_dialog_gradient_vertical_confirm_dialog_footer = 0x7f0d055c;

  public static int spider_dialog_multi_alert_dialog_content = 0x7f0d055d;

  public static int spider_dialog_picker_view_options = 0x7f0d055e;

  public static int spider_dialog_picker_view_time = 0x7f0d055f;

  public static int spider_dialog_simple_confirm_dialog_content = 0x7f0d0560;

  public static int spider_dialog_simple_confirm_dialog_footer = 0x7f0d0561;

  public static int spider_dialog_view_date_picker = 0x7f0d0562;

  public static int spider_guide_bubble_view_main = 0x7f0d0563;

  public static int spider_permission_dialog_permission_request_intent = 0x7f0d0564;

  public static int spider_preview_image_item_provider = 0x7f0d0565;

  public static int spider_preview_image_view = 0x7f0d0566;

  public static int spider_toast_inner_view = 0x7f0d0567;

  /**
   * First of eight spider_ui_ fields, 0x568 to 0x56f (1384 to 1391). They close the spider_ run.
   */
  public static int spider_ui_common_state_view = 0x7f0d0568;

  public static int spider_ui_custom_state_view = 0x7f0d0569;

  public static int spider_ui_custom_view_pager2 = 0x7f0d056a;

  public static int spider_ui_dynamic_emoji = 0x7f0d056b;

  public static int spider_ui_dynamic_emoji_item = 0x7f0d056c;

  public static int spider_ui_dynamic_emoji_pager = 0x7f0d056d;

  public static int spider_ui_dynamic_emoji_tab_view = 0x7f0d056e;

  public static int spider_ui_dynamic_emoji_view = 0x7f0d056f;

  /**
   * Starts 75 square_trend_ fields, 0x570 to 0x5ba (1392 to 1466). The first 16, through 0x57f =
   * 1407, share square_trend_detail_.
   */
  public static int square_trend_detail_activity = 0x7f0d0570;

  public static int square_trend_detail_comment_child_item_provider = 0x7f0d0571;

  public static int square_trend_detail_comment_child_item_view = 0x7f0d0572;

  public static int square_trend_detail_comment_empty_item_provider = 0x7f0d0573;

  public static int square_trend_detail_comment_footer_item_provider = 0x7f0d0574;

  public static int square_trend_detail_comment_item_provider = 0x7f0d0575;

  public static int square_trend_detail_comment_item_view = 0x7f0d0576;

  public static int square_trend_detail_comment_line_item_provider = 0x7f0d0577;

  public static int square_trend_detail_image_simple_preview_activity = 0x7f0d0578;

  public static int square_trend_detail_preview_activity = 0x7f0d0579;

  public static int square_trend_detail_preview_image_fragment = 0x7f0d057a;

  public static int square_trend_detail_preview_video_fragment = 0x7f0d057b;

  public static int square_trend_detail_video_preview = 0x7f0d057c;

  public static int square_trend_detail_view_comment = 0x7f0d057d;

  public static int square_trend_detail_view_comment_image = 0x7f0d057e;

  public static int square_trend_detail_view_send_comment = 0x7f0d057f;

  /**
   * First of 31 square_trend_feed_ fields, 0x580 to 0x59e (1408 to 1438).
   */
  public static int square_trend_feed_banner_card_detail_item_view = 0x7f0d0580;

  public static int square_trend_feed_banner_card_item_view = 0x7f0d0581;

  public static int square_trend_feed_banner_detail_item_provider = 0x7f0d0582;

  public static int square_trend_feed_base_card_item_view = 0x7f0d0583;

  public static int square_trend_feed_base_trend_item_provider = 0x7f0d0584;

  public static int square_trend_feed_card_footer_item = 0x7f0d0585;

  public static int square_trend_feed_head_card_item_provider = 0x7f0d0586;

  public static int square_trend_feed_header_card_item_view = 0x7f0d0587;

  public static int square_trend_feed_image_card_item_view = 0x7f0d0588;

  public static int square_trend_feed_image_trend_item_provider = 0x7f0d0589;

  public static int square_trend_feed_like_reply_view = 0x7f0d058a;

  public static int square_trend_feed_like_view = 0x7f0d058b;

  public static int square_trend_feed_nice_grid_dynamic_effect = 0x7f0d058c;

  public static int square_trend_feed_nice_grid_item_view = 0x7f0d058d;

  public static int square_trend_feed_nice_grid_static_image = 0x7f0d058e;

  public static int square_trend_feed_nice_grid_view = 0x7f0d058f;

  public static int square_trend_feed_nice_grid_view_item_provider = 0x7f0d0590;

  public static int square_trend_feed_normal_trend_item_provider = 0x7f0d0591;

  public static int square_trend_feed_square_empty_item_provider = 0x7f0d0592;

  public static int square_trend_feed_topic_card_item_view = 0x7f0d0593;

  public static int square_trend_feed_topic_detail_card_item_view = 0x7f0d0594;

  public static int square_trend_feed_topic_detail_item_item_provider = 0x7f0d0595;

  public static int square_trend_feed_topic_empty_item_provider = 0x7f0d0596;

  public static int square_trend_feed_trend_content_expand_view = 0x7f0d0597;

  public static int square_trend_feed_user_info_empty_item_provider = 0x7f0d0598;

  public static int square_trend_feed_video_card_child_item_view = 0x7f0d0599;

  public static int square_trend_feed_video_card_item_view = 0x7f0d059a;

  public static int square_trend_feed_video_trend_item_provider = 0x7f0d059b;

  public static int square_trend_feed_voice_card_child_item_view = 0x7f0d059c;

  public static int square_trend_feed_voice_card_item_view = 0x7f0d059d;

  public static int square_trend_feed_voice_trend_item_provider = 0x7f0d059e;

  /**
   * First of four square_trend_main_ fields, 0x59f to 0x5a2 (1439 to 1442).
   */
  public static int square_trend_main_feed_fragment = 0x7f0d059f;

  public static int square_trend_main_feed_music_club_activity = 0x7f0d05a0;

  public static int square_trend_main_fragment = 0x7f0d05a1;

  public static int square_trend_main_photo_view_activity = 0x7f0d05a2;

  public static int square_trend_message_activity_main = 0x7f0d05a3;

  public static int square_trend_message_fragment_main = 0x7f0d05a4;

  public static int square_trend_message_item_view_message_list = 0x7f0d05a5;

  public static int square_trend_message_tab_item = 0x7f0d05a6;

  public static int square_trend_message_view_simple_detail = 0x7f0d05a7;

  public static int square_trend_message_wrapper_item_view_message_list = 0x7f0d05a8;

  public static int square_trend_publish_activity_main = 0x7f0d05a9;

  public static int square_trend_publish_item_view_mention = 0x7f0d05aa;

  public static int square_trend_publish_item_view_select_image_display = 0x7f0d05ab;

  public static int square_trend_publish_item_view_topic_choose = 0x7f0d05ac;

  public static int square_trend_publish_view_mention = 0x7f0d05ad;

  public static int square_trend_publish_view_select_image_display = 0x7f0d05ae;

  public static int square_trend_publish_view_select_media_display = 0x7f0d05af;

  public static int square_trend_publish_view_select_video_display = 0x7f0d05b0;

  public static int square_trend_publish_view_topic_choose = 0x7f0d05b1;

  public static int square_trend_publish_wrapper_item_view_mention = 0x7f0d05b2;

  public static int square_trend_publish_wrapper_item_view_select_image_display = 0x7f0d05b3;

  public static int square_trend_publish_wrapper_item_view_topic_choose = 0x7f0d05b4;

  public static int square_trend_tab_bar_indicator_view = 0x7f0d05b5;

  public static int square_trend_tab_bar_item_view = 0x7f0d05b6;

  public static int square_trend_topic_activity_feed = 0x7f0d05b7;

  public static int square_trend_topic_activity_topic_list = 0x7f0d05b8;

  public static int square_trend_topic_item_view_topic_list = 0x7f0d05b9;

  public static int square_trend_topic_wrapper_item_view_topic_list = 0x7f0d05ba;

  /**
   * First of two srl_ fields, 0x5bb and 0x5bc (1467 and 1468).
   */
  public static int srl_classics_footer = 0x7f0d05bb;

  public static int srl_classics_header = 0x7f0d05bc;

  /**
   * The only name in the class without an underscore, at 0x5bd = 1469.
   */
  public static int stage = 0x7f0d05bd;

  public static int support_simple_spinner_dropdown_item = 0x7f0d05be;

  /**
   * First of ten test_ fields, 0x5bf to 0x5c8 (1471 to 1480). Four of them, from test_toolbar at
   * 0x5c5 = 1477, share the test_toolbar stem.
   */
  public static int test_action_chip = 0x7f0d05bf;

  public static int test_chip_zero_corner_radius = 0x7f0d05c0;

  public static int test_design_checkbox = 0x7f0d05c1;

  public static int test_design_radiobutton = 0x7f0d05c2;

  public static int test_navigation_bar_item_layout = 0x7f0d05c3;

  public static int test_reflow_chipgroup = 0x7f0d05c4;

  public static int test_toolbar = 0x7f0d05c5;

  public static int test_toolbar_custom_background = 0x7f0d05c6;

  public static int test_toolbar_elevation = 0x7f0d05c7;

  public static int test_toolbar_surface = 0x7f0d05c8;

  /**
   * First of five text_view_ fields, 0x5c9 to 0x5cd (1481 to 1485). text comes after test, so this
   * group follows the test_ names.
   */
  public static int text_view_with_line_height_from_appearance = 0x7f0d05c9;

  public static int text_view_with_line_height_from_layout = 0x7f0d05ca;

  public static int text_view_with_line_height_from_style = 0x7f0d05cb;

  public static int text_view_with_theme_line_height = 0x7f0d05cc;

  /**
   * Holds 0x5cd = 1485, after text_view_with_theme_line_height at 0x5cc, because the underscore
   * after with sorts before the letter o.
   */
  public static int text_view_without_line_height = 0x7f0d05cd;

  /**
   * Starts 81 user_ fields, 0x5ce to 0x61e (1486 to 1566). The first 23, through 0x5e4 = 1508,
   * share user_activity_.
   */
  public static int user_activity_about = 0x7f0d05ce;

  public static int user_activity_account_security_list = 0x7f0d05cf;

  public static int user_activity_birthday = 0x7f0d05d0;

  public static int user_activity_clear_cache = 0x7f0d05d1;

  public static int user_activity_edit_content = 0x7f0d05d2;

  public static int user_activity_edit_persona_timbre = 0x7f0d05d3;

  public static int user_activity_edit_profile = 0x7f0d05d4;

  public static int user_activity_fans_page = 0x7f0d05d5;

  public static int user_activity_funslist = 0x7f0d05d6;

  public static int user_activity_live_vip_user_list = 0x7f0d05d7;

  public static int user_activity_location = 0x7f0d05d8;

  public static int user_activity_message_notice_setting = 0x7f0d05d9;

  public static int user_activity_net_checker = 0x7f0d05da;

  public static int user_activity_noble_exclusive_settings = 0x7f0d05db;

  public static int user_activity_privacy_dialog = 0x7f0d05dc;

  public static int user_activity_prompt_diagnosis = 0x7f0d05dd;

  public static int user_activity_qr_code = 0x7f0d05de;

  public static int user_activity_senior_setting = 0x7f0d05df;

  public static int user_activity_settings = 0x7f0d05e0;

  public static int user_activity_user_fans_follow_search = 0x7f0d05e1;

  public static int user_activity_user_gift_wall_layout = 0x7f0d05e2;

  public static int user_activity_user_vip_privilege_switch = 0x7f0d05e3;

  public static int user_activity_voice_line = 0x7f0d05e4;

  /**
   * First of two user_app_ fields, 0x5e5 and 0x5e6 (1509 and 1510). They sit between
   * user_activity_ and user_dialog_ because ap comes after ac.
   */
  public static int user_app_activity_my_black_list = 0x7f0d05e5;

  public static int user_app_item_my_black = 0x7f0d05e6;

  public static int user_dialog_edit_voice_record_view = 0x7f0d05e7;

  public static int user_dialog_profile_edit_voice_line_view = 0x7f0d05e8;

  public static int user_dialog_relation_edit = 0x7f0d05e9;

  public static int user_dialog_sign_pre_check = 0x7f0d05ea;

  public static int user_dialog_skill_order_coupon_view = 0x7f0d05eb;

  public static int user_dialog_try_listener_voice_view = 0x7f0d05ec;

  public static int user_fragment_fans = 0x7f0d05ed;

  public static int user_fragment_fans_home_follows = 0x7f0d05ee;

  public static int user_fragment_fans_page = 0x7f0d05ef;

  public static int user_fragment_mine_page = 0x7f0d05f0;

  public static int user_fragment_user_galler_edit = 0x7f0d05f1;

  /**
   * First of 18 user_item_ fields, 0x5f2 to 0x603 (1522 to 1539).
   */
  public static int user_item_account_security = 0x7f0d05f2;

  public static int user_item_acolyte = 0x7f0d05f3;

  public static int user_item_config_info_edit_view = 0x7f0d05f4;

  public static int user_item_eva_tag_view = 0x7f0d05f5;

  public static int user_item_gift_wall_view = 0x7f0d05f6;

  public static int user_item_live_vip_user_list = 0x7f0d05f7;

  public static int user_item_noble_exclusive = 0x7f0d05f8;

  public static int user_item_noble_exclusive_footer = 0x7f0d05f9;

  public static int user_item_noble_exclusive_group = 0x7f0d05fa;

  public static int user_item_user_plus_home_giftwall = 0x7f0d05fb;

  public static int user_item_view_mine_page_anchor_task = 0x7f0d05fc;

  public static int user_item_view_mine_page_bottom_first_menu = 0x7f0d05fd;

  public static int user_item_view_mine_page_bottom_second_menu_grid_style = 0x7f0d05fe;

  public static int user_item_view_mine_page_bottom_second_menu_horizontal_style = 0x7f0d05ff;

  public static int user_item_view_mine_page_head = 0x7f0d0600;

  public static int user_item_view_mine_page_noble_entrance = 0x7f0d0601;

  public static int user_item_view_mine_page_top_area_first_menu = 0x7f0d0602;

  public static int user_item_view_mine_page_top_area_second_menu = 0x7f0d0603;

  public static int user_location_list_item = 0x7f0d0604;

  public static int user_tab_item_fans = 0x7f0d0605;

  /**
   * First of 25 user_view_ fields, 0x606 to 0x61e (1542 to 1566).
   */
  public static int user_view_buddy_cp_empty_item = 0x7f0d0606;

  public static int user_view_buddy_cp_item = 0x7f0d0607;

  public static int user_view_dialog_user_skill_item_layout = 0x7f0d0608;

  public static int user_view_edit_content_avatar_layout = 0x7f0d0609;

  public static int user_view_edit_content_voice_content = 0x7f0d060a;

  public static int user_view_edit_content_voice_layout = 0x7f0d060b;

  public static int user_view_fans_item = 0x7f0d060c;

  public static int user_view_fans_search_bar_item = 0x7f0d060d;

  public static int user_view_gallery_grid_item = 0x7f0d060e;

  public static int user_view_glory_panel_item = 0x7f0d060f;

  public static int user_view_home_fans_item = 0x7f0d0610;

  public static int user_view_info_change_more_item = 0x7f0d0611;

  public static int user_view_item_layout = 0x7f0d0612;

  public static int user_view_list_home_title = 0x7f0d0613;

  public static int user_view_list_small_title = 0x7f0d0614;

  public static int user_view_live_room_user_fans_item = 0x7f0d0615;

  public static int user_view_live_vip_user_open_card = 0x7f0d0616;

  public static int user_view_mine_page_bottom_first_menu = 0x7f0d0617;

  public static int user_view_mine_page_bottom_second_menu_horizontal_style = 0x7f0d0618;

  public static int user_view_mine_page_head_info = 0x7f0d0619;

  public static int user_view_mine_page_top_area_first_menu = 0x7f0d061a;

  public static int user_view_persona_timbre_item = 0x7f0d061b;

  public static int user_view_skill_edit_item = 0x7f0d061c;

  public static int user_view_user_fans_search_sum_item = 0x7f0d061d;

  public static int user_view_wheel_item = 0x7f0d061e;

  /**
   * Starts 13 view_ fields, 0x61f to 0x62b (1567 to 1579). The first six, through 0x624 = 1572,
   * share view_dolphin_round_.
   */
  public static int view_dolphin_round_countdown = 0x7f0d061f;

  public static int view_dolphin_round_info = 0x7f0d0620;

  public static int view_dolphin_round_phase_announce = 0x7f0d0621;

  public static int view_dolphin_round_scorer_seats = 0x7f0d0622;

  public static int view_dolphin_round_song_info = 0x7f0d0623;

  public static int view_dolphin_round_team = 0x7f0d0624;

  public static int view_lizhi_income_item = 0x7f0d0625;

  public static int view_profile_img_list_item = 0x7f0d0626;

  public static int view_record_bgmusic_sort_list_header_item = 0x7f0d0627;

  public static int view_record_bgmusic_sort_list_item = 0x7f0d0628;

  public static int view_song_file_item = 0x7f0d0629;

  public static int view_stub_notice = 0x7f0d062a;

  public static int view_withdrawals_list_item = 0x7f0d062b;

  /**
   * Last field, at 0x62c = 1580. Offsets 0 through 1580 give 1581 fields, and every value from
   * 0x7f0d0000 to this one is used exactly once.
   */
  public static int window_folder = 0x7f0d062c;

  /**
   * Private and empty, so code outside this class cannot create an instance with new. All use goes
   * through the static fields, which need no instance.
   */
  private R$layout() {}
}
