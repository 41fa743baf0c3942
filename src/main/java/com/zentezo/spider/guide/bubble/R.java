package com.zentezo.spider.guide.bubble;

public final class R {
  private R() {}

  public static final class drawable {
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;

    public static int abc_action_bar_item_background_material = 0x7f080010;

    public static int abc_btn_borderless_material = 0x7f080011;

    public static int abc_btn_check_material = 0x7f080012;

    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080014;

    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080015;

    public static int abc_btn_colored_material = 0x7f080016;

    public static int abc_btn_default_mtrl_shape = 0x7f080017;

    public static int abc_btn_radio_material = 0x7f080018;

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

    public static int abc_switch_thumb_material = 0x7f080050;

    public static int abc_switch_track_mtrl_alpha = 0x7f080051;

    public static int abc_tab_indicator_material = 0x7f080052;

    public static int abc_tab_indicator_mtrl_alpha = 0x7f080053;

    public static int abc_text_cursor_material = 0x7f080054;

    public static int abc_textfield_activated_mtrl_alpha = 0x7f080058;

    public static int abc_textfield_default_mtrl_alpha = 0x7f080059;

    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;

    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;

    public static int abc_textfield_search_material = 0x7f08005c;

    public static int abc_vector_test = 0x7f08005d;

    public static int notification_action_background = 0x7f08082c;

    public static int notification_bg = 0x7f08082d;

    public static int notification_bg_low = 0x7f08082e;

    public static int notification_bg_low_normal = 0x7f08082f;

    public static int notification_bg_low_pressed = 0x7f080830;

    public static int notification_bg_normal = 0x7f080831;

    public static int notification_bg_normal_pressed = 0x7f080832;

    public static int notification_icon_background = 0x7f080833;

    public static int notification_template_icon_bg = 0x7f080835;

    public static int notification_template_icon_low_bg = 0x7f080836;

    public static int notification_tile_bg = 0x7f080837;

    public static int notify_panel_notification_icon_bg = 0x7f08083a;

    public static int tooltip_frame_dark = 0x7f0809ab;

    public static int tooltip_frame_light = 0x7f0809ac;

    private drawable() {}
  }

  public static final class id {
    public static int action_bar = 0x7f0a007b;

    public static int action_bar_activity_content = 0x7f0a007c;

    public static int action_bar_container = 0x7f0a007d;

    public static int action_bar_root = 0x7f0a007e;

    public static int action_bar_spinner = 0x7f0a007f;

    public static int action_bar_subtitle = 0x7f0a0080;

    public static int action_bar_title = 0x7f0a0081;

    public static int action_container = 0x7f0a0082;

    public static int action_context_bar = 0x7f0a0083;

    public static int action_divider = 0x7f0a0084;

    public static int action_image = 0x7f0a0085;

    public static int action_menu_divider = 0x7f0a0086;

    public static int action_menu_presenter = 0x7f0a0087;

    public static int action_mode_bar = 0x7f0a0088;

    public static int action_mode_bar_stub = 0x7f0a0089;

    public static int action_mode_close_button = 0x7f0a008a;

    public static int action_text = 0x7f0a008b;

    public static int actions = 0x7f0a008c;

    public static int activity_chooser_view_content = 0x7f0a0091;

    public static int add = 0x7f0a0096;

    public static int alertTitle = 0x7f0a00b1;

    public static int async = 0x7f0a00c6;

    public static int blocking = 0x7f0a0107;

    public static int bottom = 0x7f0a0109;

    public static int buttonPanel = 0x7f0a013b;

    public static int checkbox = 0x7f0a0170;

    public static int chronometer = 0x7f0a017a;

    public static int content = 0x7f0a0214;

    public static int contentPanel = 0x7f0a0215;

    public static int custom = 0x7f0a0242;

    public static int customPanel = 0x7f0a0243;

    public static int decor_content_parent = 0x7f0a0262;

    public static int default_activity_button = 0x7f0a0264;

    public static int edit_query = 0x7f0a02d2;

    public static int end = 0x7f0a031f;

    public static int expand_activities_button = 0x7f0a0347;

    public static int expanded_menu = 0x7f0a034a;

    public static int forever = 0x7f0a03e7;

    public static int gone = 0x7f0a041d;

    public static int group_divider = 0x7f0a0424;

    public static int home = 0x7f0a047d;

    public static int icon = 0x7f0a04e8;

    public static int iconArrow = 0x7f0a04e9;

    public static int icon_group = 0x7f0a050b;

    public static int image = 0x7f0a0551;

    public static int info = 0x7f0a0595;

    public static int invisible = 0x7f0a05a8;

    public static int italic = 0x7f0a05af;

    public static int left = 0x7f0a07e3;

    public static int line1 = 0x7f0a07f8;

    public static int line3 = 0x7f0a07fa;

    public static int listMode = 0x7f0a0805;

    public static int list_item = 0x7f0a0810;

    public static int message = 0x7f0a0a5e;

    public static int multiply = 0x7f0a0aa8;

    public static int none = 0x7f0a0ae0;

    public static int normal = 0x7f0a0ae1;

    public static int notification_background = 0x7f0a0ae7;

    public static int notification_main_column = 0x7f0a0ae8;

    public static int notification_main_column_container = 0x7f0a0ae9;

    public static int packed = 0x7f0a0b38;

    public static int parent = 0x7f0a0b3b;

    public static int parentPanel = 0x7f0a0b3c;

    public static int percent = 0x7f0a0b4d;

    public static int progress_circular = 0x7f0a0b80;

    public static int progress_horizontal = 0x7f0a0b81;

    public static int radio = 0x7f0a0b9e;

    public static int right = 0x7f0a0bd1;

    public static int right_icon = 0x7f0a0bd5;

    public static int right_side = 0x7f0a0bd8;

    public static int screen = 0x7f0a0c77;

    public static int scrollIndicatorDown = 0x7f0a0c7e;

    public static int scrollIndicatorUp = 0x7f0a0c7f;

    public static int scrollView = 0x7f0a0c80;

    public static int search_badge = 0x7f0a0c89;

    public static int search_bar = 0x7f0a0c8a;

    public static int search_button = 0x7f0a0c8b;

    public static int search_close_btn = 0x7f0a0c8c;

    public static int search_edit_frame = 0x7f0a0c8d;

    public static int search_go_btn = 0x7f0a0c8e;

    public static int search_mag_icon = 0x7f0a0c95;

    public static int search_plate = 0x7f0a0c97;

    public static int search_src_text = 0x7f0a0c98;

    public static int search_voice_btn = 0x7f0a0c9a;

    public static int select_dialog_listview = 0x7f0a0ca4;

    public static int shortcut = 0x7f0a0cf1;

    public static int spacer = 0x7f0a0d2d;

    public static int split_action_bar = 0x7f0a0d3a;

    public static int spread = 0x7f0a0d3b;

    public static int spread_inside = 0x7f0a0d3c;

    public static int src_atop = 0x7f0a0d41;

    public static int src_in = 0x7f0a0d42;

    public static int src_over = 0x7f0a0d43;

    public static int start = 0x7f0a0d4e;

    public static int submenuarrow = 0x7f0a0d6b;

    public static int submit_area = 0x7f0a0d6c;

    public static int tabMode = 0x7f0a0d8f;

    public static int tag_transition_group = 0x7f0a0dab;

    public static int tag_unhandled_key_event_manager = 0x7f0a0dac;

    public static int tag_unhandled_key_listeners = 0x7f0a0dad;

    public static int text = 0x7f0a0dd9;

    public static int text2 = 0x7f0a0dda;

    public static int textSpacerNoButtons = 0x7f0a0dde;

    public static int textSpacerNoTitle = 0x7f0a0ddf;

    public static int time = 0x7f0a0df4;

    public static int title = 0x7f0a0dfd;

    public static int titleDividerNoCustom = 0x7f0a0e05;

    public static int title_template = 0x7f0a0e1a;

    public static int top = 0x7f0a0e28;

    public static int topPanel = 0x7f0a0e2d;

    public static int tvContent = 0x7f0a0ec2;

    public static int uniform = 0x7f0a1217;

    public static int up = 0x7f0a121a;

    public static int wrap = 0x7f0a139a;

    public static int wrap_content = 0x7f0a139b;

    private id() {}
  }

  public static final class integer {
    public static int abc_config_activityDefaultDur = 0x7f0b0000;

    public static int abc_config_activityShortDur = 0x7f0b0001;

    public static int cancel_button_image_alpha = 0x7f0b0004;

    public static int config_tooltipAnimTime = 0x7f0b0005;

    public static int status_bar_notification_info_maxnum = 0x7f0b002a;

    private integer() {}
  }

  public static final class layout {
    public static int abc_action_bar_title_item = 0x7f0d0000;

    public static int abc_action_bar_up_container = 0x7f0d0001;

    public static int abc_action_menu_item_layout = 0x7f0d0002;

    public static int abc_action_menu_layout = 0x7f0d0003;

    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;

    public static int abc_activity_chooser_view = 0x7f0d0006;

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

    public static int abc_select_dialog_material = 0x7f0d001a;

    public static int abc_tooltip = 0x7f0d001b;

    public static int notification_action = 0x7f0d04ae;

    public static int notification_action_tombstone = 0x7f0d04af;

    public static int notification_template_custom_big = 0x7f0d04b6;

    public static int notification_template_icon_group = 0x7f0d04b7;

    public static int notification_template_part_chronometer = 0x7f0d04bb;

    public static int notification_template_part_time = 0x7f0d04bc;

    public static int select_dialog_item_material = 0x7f0d04ca;

    public static int select_dialog_multichoice_material = 0x7f0d04cb;

    public static int select_dialog_singlechoice_material = 0x7f0d04cc;

    public static int spider_guide_bubble_view_main = 0x7f0d0563;

    public static int support_simple_spinner_dropdown_item = 0x7f0d05be;

    private layout() {}
  }

  public static final class string {
    public static int abc_action_bar_home_description = 0x7f110003;

    public static int abc_action_bar_up_description = 0x7f110004;

    public static int abc_action_menu_overflow_description = 0x7f110005;

    public static int abc_action_mode_done = 0x7f110006;

    public static int abc_activity_chooser_view_see_all = 0x7f110007;

    public static int abc_activitychooserview_choose_application = 0x7f110008;

    public static int abc_capital_off = 0x7f110009;

    public static int abc_capital_on = 0x7f11000a;

    public static int abc_menu_alt_shortcut_label = 0x7f11000b;

    public static int abc_menu_ctrl_shortcut_label = 0x7f11000c;

    public static int abc_menu_delete_shortcut_label = 0x7f11000d;

    public static int abc_menu_enter_shortcut_label = 0x7f11000e;

    public static int abc_menu_function_shortcut_label = 0x7f11000f;

    public static int abc_menu_meta_shortcut_label = 0x7f110010;

    public static int abc_menu_shift_shortcut_label = 0x7f110011;

    public static int abc_menu_space_shortcut_label = 0x7f110012;

    public static int abc_menu_sym_shortcut_label = 0x7f110013;

    public static int abc_prepend_shortcut_label = 0x7f110014;

    public static int abc_search_hint = 0x7f110015;

    public static int abc_searchview_description_clear = 0x7f110016;

    public static int abc_searchview_description_query = 0x7f110017;

    public static int abc_searchview_description_search = 0x7f110018;

    public static int abc_searchview_description_submit = 0x7f110019;

    public static int abc_searchview_description_voice = 0x7f11001a;

    public static int abc_shareactionprovider_share_with = 0x7f11001b;

    public static int abc_shareactionprovider_share_with_application = 0x7f11001c;

    public static int abc_toolbar_collapse_description = 0x7f11001d;

    public static int app_name = 0x7f11014e;

    public static int search_menu_title = 0x7f111519;

    public static int status_bar_notification_info_overflow = 0x7f11179f;

    private string() {}
  }

}
