/*
 * Holds the integer identifiers of view ids for the image picker package, one public static field
 * per id name, so code can refer to an id by name and pass the number to Android calls such as
 * View.findViewById. There are no methods and no instances, so there is no call order to follow.
 * The fields are static but not final, so the Java compiler does not inline them as constants.
 * Each use therefore reads the field at run time, and any assignment to one changes what every
 * later reader gets.
 */
package com.dorvinia.cylavik.plugin.imagepicker;

/**
 * Declared final and given only a private constructor, so it is used through its static fields,
 * for example R$id.rv, and never as an object or a base class.
 */
public final class R$id {
    /**
     * The six modifier-named ids from ALT to SYM are spread out rather than consecutive. ALT is
     * 2131361792 and CTRL, the next one listed, is 2131361822, thirty higher, so no id here can be
     * worked out from its neighbour and each must be read by name.
     */
    public static int ALT = 2131361792;
    public static int CTRL = 2131361822;
    public static int FUNCTION = 2131361825;
    public static int META = 2131361839;
    public static int SHIFT = 2131361849;
    public static int SYM = 2131361854;
    /**
     * The thirty-two accessibility_custom_action ids run from 2131361882 to 2131361913 in the text
     * order of their names, not the numeric order of their suffixes. _1 is 2131361883 and the next
     * value, 2131361884, belongs to _10, while _2 is 2131361894. Adding an index to
     * accessibility_custom_action_0 picks the wrong field: 0 plus 2 lands on _10. Mapping an index
     * to an id needs an explicit table.
     */
    public static int accessibility_action_clickable_span = 2131361881;
    public static int accessibility_custom_action_0 = 2131361882;
    public static int accessibility_custom_action_1 = 2131361883;
    public static int accessibility_custom_action_10 = 2131361884;
    public static int accessibility_custom_action_11 = 2131361885;
    public static int accessibility_custom_action_12 = 2131361886;
    public static int accessibility_custom_action_13 = 2131361887;
    public static int accessibility_custom_action_14 = 2131361888;
    public static int accessibility_custom_action_15 = 2131361889;
    public static int accessibility_custom_action_16 = 2131361890;
    public static int accessibility_custom_action_17 = 2131361891;
    public static int accessibility_custom_action_18 = 2131361892;
    public static int accessibility_custom_action_19 = 2131361893;
    public static int accessibility_custom_action_2 = 2131361894;
    public static int accessibility_custom_action_20 = 2131361895;
    public static int accessibility_custom_action_21 = 2131361896;
    public static int accessibility_custom_action_22 = 2131361897;
    public static int accessibility_custom_action_23 = 2131361898;
    public static int accessibility_custom_action_24 = 2131361899;
    public static int accessibility_custom_action_25 = 2131361900;
    public static int accessibility_custom_action_26 = 2131361901;
    public static int accessibility_custom_action_27 = 2131361902;
    public static int accessibility_custom_action_28 = 2131361903;
    public static int accessibility_custom_action_29 = 2131361904;
    public static int accessibility_custom_action_3 = 2131361905;
    public static int accessibility_custom_action_30 = 2131361906;
    public static int accessibility_custom_action_31 = 2131361907;
    public static int accessibility_custom_action_4 = 2131361908;
    public static int accessibility_custom_action_5 = 2131361909;
    public static int accessibility_custom_action_6 = 2131361910;
    public static int accessibility_custom_action_7 = 2131361911;
    public static int accessibility_custom_action_8 = 2131361912;
    public static int accessibility_custom_action_9 = 2131361913;
    /**
     * The action_ ids share a prefix, but their values jump where other names sort between them.
     * For example, actions is 2131361932 and the next field, activity_chooser_view_content, is
     * 2131361937.
     */
    public static int action0 = 2131361914;
    public static int action_bar = 2131361915;
    public static int action_bar_activity_content = 2131361916;
    public static int action_bar_container = 2131361917;
    public static int action_bar_root = 2131361918;
    public static int action_bar_spinner = 2131361919;
    public static int action_bar_subtitle = 2131361920;
    public static int action_bar_title = 2131361921;
    public static int action_container = 2131361922;
    public static int action_context_bar = 2131361923;
    public static int action_divider = 2131361924;
    public static int action_image = 2131361925;
    public static int action_menu_divider = 2131361926;
    public static int action_menu_presenter = 2131361927;
    public static int action_mode_bar = 2131361928;
    public static int action_mode_bar_stub = 2131361929;
    public static int action_mode_close_button = 2131361930;
    public static int action_text = 2131361931;
    public static int actions = 2131361932;
    public static int activity_chooser_view_content = 2131361937;
    public static int adapter_item_tag_inside_screen = 2131361940;
    public static int adapter_item_tag_key = 2131361941;
    public static int add = 2131361942;
    public static int album_cover = 2131361966;
    public static int album_list = 2131361967;
    public static int album_name = 2131361968;
    public static int alertTitle = 2131361969;
    public static int all = 2131361971;
    public static int always = 2131361973;
    public static int async = 2131361990;
    public static int auto = 2131361993;
    public static int beginning = 2131362044;
    public static int blocking = 2131362055;
    public static int bottom = 2131362057;
    public static int buttonPanel = 2131362107;
    public static int camera = 2131362112;
    public static int cancel_action = 2131362114;
    public static int cancel_iftv = 2131362116;
    public static int center = 2131362125;
    public static int center_horizontal = 2131362130;
    public static int center_vertical = 2131362131;
    public static int checkbox = 2131362160;
    public static int checked = 2131362161;
    public static int chronometer = 2131362170;
    public static int circle = 2131362171;
    public static int circle_square = 2131362173;
    public static int clip_horizontal = 2131362274;
    public static int clip_vertical = 2131362275;
    public static int collapseActionView = 2131362285;
    public static int container = 2131362319;
    public static int content = 2131362324;
    public static int contentPanel = 2131362325;
    public static int coordinator = 2131362339;
    public static int cropImageView = 2131362360;
    public static int curr_fps_info = 2131362369;
    public static int custom = 2131362370;
    public static int customPanel = 2131362371;
    public static int decor_content_parent = 2131362402;
    public static int default_activity_button = 2131362404;
    public static int delete_text = 2131362406;
    public static int design_bottom_sheet = 2131362408;
    public static int design_menu_item_action_area = 2131362409;
    public static int design_menu_item_action_area_stub = 2131362410;
    public static int design_menu_item_text = 2131362411;
    public static int design_navigation_view = 2131362412;
    public static int dialog_button = 2131362432;
    public static int dialog_message = 2131362441;
    public static int dialog_ok = 2131362444;
    public static int dialog_title = 2131362449;
    public static int disableHome = 2131362454;
    public static int download_tv = 2131362464;
    public static int edit_query = 2131362514;
    public static int end = 2131362591;
    public static int end_padder = 2131362593;
    public static int enterAlways = 2131362597;
    public static int enterAlwaysCollapsed = 2131362598;
    public static int exitUntilCollapsed = 2131362630;
    public static int expand_activities_button = 2131362631;
    public static int expanded_menu = 2131362634;
    public static int fill = 2131362647;
    public static int fill_horizontal = 2131362648;
    public static int fill_vertical = 2131362649;
    public static int filled = 2131362650;
    public static int first_image = 2131362653;
    public static int fit_image = 2131362661;
    public static int fixed = 2131362663;
    public static int fl_select = 2131362760;
    public static int forever = 2131362791;
    public static int fragment_container_view_tag = 2131362797;
    public static int free = 2131362800;
    public static int ghost_view = 2131362838;
    /**
     * glide_custom_view_target_tag, like the other names ending in _tag, is still a plain view id
     * value. View.setTag(int, Object) accepts only resource ids such as these as keys and rejects
     * other integers.
     */
    public static int glide_custom_view_target_tag = 2131362844;
    public static int group_divider = 2131362852;
    public static int home = 2131362941;
    public static int homeAsUp = 2131362942;
    /**
     * ic_back here is 2131363041, a view id, while R$mipmap.ic_back is 2131623967, an image
     * resource. The two share only a name, so passing one where the other is expected resolves to
     * a different resource or to none.
     */
    public static int ic_back = 2131363041;
    public static int ic_origin_image_selector = 2131363045;
    public static int ic_select = 2131363046;
    public static int icon = 2131363048;
    public static int icon_group = 2131363083;
    public static int ifRoom = 2131363107;
    public static int iftv_back = 2131363148;
    public static int iftv_done = 2131363149;
    public static int iftv_rotate = 2131363150;
    public static int image = 2131363153;
    public static int image_num = 2131363158;
    public static int info = 2131363221;
    public static int is_selected = 2131363246;
    public static int italic = 2131363247;
    public static int item_touch_helper_previous_elevation = 2131363283;
    public static int iv_picture = 2131363729;
    public static int labeled = 2131363767;
    public static int left = 2131363811;
    public static int line1 = 2131363832;
    public static int line3 = 2131363834;
    public static int listMode = 2131363845;
    public static int list_item = 2131363856;
    public static int ll_folder = 2131364312;
    public static int ll_origin_image = 2131364327;
    public static int masked = 2131364420;
    public static int media_actions = 2131364444;
    public static int message = 2131364446;
    public static int middle = 2131364453;
    public static int mini = 2131364460;
    public static int mtrl_child_content_container = 2131364500;
    public static int mtrl_internal_children_alpha_tag = 2131364501;
    public static int multiply = 2131364520;
    public static int navigation_header_container = 2131364553;
    public static int never = 2131364561;
    public static int none = 2131364576;
    public static int normal = 2131364577;
    public static int notification_background = 2131364583;
    public static int notification_main_column = 2131364584;
    public static int notification_main_column_container = 2131364585;
    /**
     * not_show appears after the notification_ entries yet holds 2131364580, below
     * notification_background at 2131364583. Fields are read by name, so their order in the file
     * has no effect on any lookup.
     */
    public static int not_show = 2131364580;
    public static int off = 2131364630;
    public static int on = 2131364632;
    public static int outline = 2131364659;
    public static int parallax = 2131364666;
    public static int parentPanel = 2131364668;
    public static int parent_matrix = 2131364670;
    public static int pb = 2131364677;
    public static int pin = 2131364691;
    public static int preview_gif = 2131364719;
    public static int preview_image = 2131364720;
    public static int preview_pager = 2131364722;
    public static int progress_circular = 2131364736;
    public static int progress_horizontal = 2131364737;
    public static int radio = 2131364766;
    /**
     * The four ratio_ ids carry proportions only in their names. ratio_16_9 holds 2131364774, a
     * view id, so any width-to-height value must come from elsewhere and not from arithmetic on
     * these fields.
     */
    public static int ratio_16_9 = 2131364774;
    public static int ratio_3_4 = 2131364775;
    public static int ratio_4_3 = 2131364776;
    public static int ratio_9_16 = 2131364777;
    public static int right = 2131364817;
    public static int right_icon = 2131364821;
    public static int right_side = 2131364824;
    public static int rl_foot = 2131364875;
    public static int rv = 2131364914;
    public static int save_non_transition_alpha = 2131364965;
    public static int screen = 2131364983;
    public static int scroll = 2131364989;
    public static int scrollIndicatorDown = 2131364990;
    public static int scrollIndicatorUp = 2131364991;
    public static int scrollView = 2131364992;
    public static int scrollable = 2131364994;
    public static int search_badge = 2131365001;
    public static int search_bar = 2131365002;
    public static int search_button = 2131365003;
    public static int search_close_btn = 2131365004;
    public static int search_edit_frame = 2131365005;
    public static int search_go_btn = 2131365006;
    public static int search_mag_icon = 2131365013;
    public static int search_plate = 2131365015;
    public static int search_src_text = 2131365016;
    public static int search_voice_btn = 2131365018;
    public static int select_bar_layout = 2131365027;
    public static int select_dialog_listview = 2131365028;
    public static int selected = 2131365029;
    public static int shortcut = 2131365105;
    public static int showCustom = 2131365106;
    public static int showHome = 2131365107;
    public static int showTitle = 2131365108;
    public static int show_always = 2131365109;
    public static int show_on_touch = 2131365110;
    public static int show_progress_layout = 2131365111;
    public static int snackbar_action = 2131365139;
    public static int snackbar_text = 2131365140;
    public static int snap = 2131365141;
    public static int spacer = 2131365165;
    public static int special_effects_controller_view_tag = 2131365166;
    public static int split_action_bar = 2131365178;
    public static int square = 2131365183;
    /**
     * src_atop, src_in and src_over share names with PorterDuff.Mode constants, but they hold
     * plain int ids such as 2131365185. They are not enum values and cannot stand in for a blend
     * mode.
     */
    public static int src_atop = 2131365185;
    public static int src_in = 2131365186;
    public static int src_over = 2131365187;
    public static int start = 2131365198;
    public static int status_bar_latest_event_content = 2131365209;
    public static int stretch = 2131365216;
    public static int submenuarrow = 2131365227;
    public static int submit_area = 2131365228;
    public static int tabMode = 2131365263;
    /**
     * Each tag_ id is a plain integer key, usable with View.setTag(int, Object) and
     * View.getTag(int). getTag(int) must be given the same field value that was set; a different
     * id finds nothing and returns null.
     */
    public static int tag_accessibility_actions = 2131365278;
    public static int tag_accessibility_clickable_spans = 2131365279;
    public static int tag_accessibility_heading = 2131365280;
    public static int tag_accessibility_pane_title = 2131365281;
    public static int tag_on_apply_window_listener = 2131365285;
    public static int tag_on_receive_content_listener = 2131365286;
    public static int tag_on_receive_content_mime_types = 2131365287;
    public static int tag_screen_reader_focusable = 2131365288;
    public static int tag_state_description = 2131365290;
    public static int tag_transition_group = 2131365291;
    public static int tag_unhandled_key_event_manager = 2131365292;
    public static int tag_unhandled_key_listeners = 2131365293;
    public static int tag_window_insets_animation_callback = 2131365295;
    public static int takt_fps = 2131365303;
    public static int text = 2131365337;
    public static int text2 = 2131365338;
    public static int textSpacerNoButtons = 2131365342;
    public static int textSpacerNoTitle = 2131365343;
    public static int text_switch = 2131365354;
    public static int textinput_counter = 2131365356;
    public static int textinput_error = 2131365357;
    public static int textinput_helper_text = 2131365358;
    public static int time = 2131365364;
    public static int title = 2131365373;
    public static int titleDividerNoCustom = 2131365381;
    public static int title_template = 2131365402;
    public static int title_text = 2131365403;
    public static int toolbar = 2131365414;
    public static int top = 2131365416;
    public static int topPanel = 2131365421;
    public static int touch_outside = 2131365426;
    public static int transition_current_scene = 2131365439;
    public static int transition_layout_save = 2131365440;
    public static int transition_position = 2131365441;
    public static int transition_scene_layoutid_cache = 2131365442;
    public static int transition_transform = 2131365443;
    /**
     * The tv_ ids run from tv_delete at 2131366234 to tv_show at 2131366342 with wide numeric gaps
     * between them. The difference between two ids therefore says nothing about how many fields
     * lie between them.
     */
    public static int tv_delete = 2131366234;
    public static int tv_done = 2131366236;
    public static int tv_folder_name = 2131366249;
    public static int tv_origin_image_selector = 2131366310;
    public static int tv_preview = 2131366325;
    public static int tv_select_text = 2131366337;
    public static int tv_select_title = 2131366338;
    public static int tv_show = 2131366342;
    public static int unchecked = 2131366422;
    public static int uniform = 2131366423;
    public static int unlabeled = 2131366424;
    public static int up = 2131366426;
    public static int useLogo = 2131366431;
    public static int view_offset_helper = 2131366711;
    public static int view_tree_lifecycle_owner = 2131366718;
    public static int view_tree_saved_state_registry_owner = 2131366720;
    public static int view_tree_view_model_store_owner = 2131366721;
    public static int visible = 2131366739;
    public static int visible_removing_fragment_view_tag = 2131366740;
    public static int withText = 2131366808;
    /**
     * wrap_content is a view id, 2131366811, and not the layout size constant
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Passing this field as a width or height
     * would not mean wrap content.
     */
    public static int wrap_content = 2131366811;

    /**
     * Private and empty, so instances cannot be made from outside and the class serves only as a
     * holder for the fields above.
     */
    private R$id() {
    }
}
