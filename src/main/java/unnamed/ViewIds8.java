/*
 * Maps 717 names to distinct int values held in one class, so other code can use a Java name
 * instead of a bare number. Each field is public, static and non-final, so it gets its value when
 * the class is initialized and can then be read, or reassigned, by any code through the class
 * name. The values rise strictly in declaration order from 2131361792 to 2131362847, with holes
 * between some neighbours. The names are listed in character-code order, capitals before lower
 * case. There are no methods, so the only calls are reads and writes of the fields.
 */
package unnamed;

/**
 * Abstract with no abstract members and no explicit constructor, so it cannot be created with new
 * directly; the body holds only static fields, reached as ViewIds8.NAME. None of the fields is
 * final, so none is a compile-time constant. Other classes therefore read the value at run time
 * instead of copying it in, and the first such read triggers initialization of this class. For the
 * same reason these fields cannot be case labels in a switch, which needs constant expressions, so
 * a dispatch on them has to be an if/else chain.
 */
public abstract class ViewIds8 {
  /**
   * The fourteen capitalised names take the lowest values, 2131361792 to 2131361808, ahead of all
   * lower-case names because capitals sort before lower-case letters by character code. No
   * initializer reads another field, so the textual order of assignment during class
   * initialization does not affect any value.
   */
  public static int ALT = 2131361792;
  public static int BOTTOM_END = 2131361793;
  public static int BOTTOM_START = 2131361794;
  /**
   * The modifier-like names are not evenly spaced: ALT is 2131361792, CTRL 2131361796, FUNCTION
   * 2131361798, META 2131361800, SHIFT 2131361802 and SYM 2131361806. A step from one of them
   * gives another name, not a neighbour of the same kind: ALT + 2 is 2131361794, which is
   * BOTTOM_START. Use each field by name.
   */
  public static int CTRL = 2131361796;
  public static int FUNCTION = 2131361798;
  public static int META = 2131361800;
  public static int NO_DEBUG = 2131361801;
  public static int SHIFT = 2131361802;
  public static int SHOW_ALL = 2131361803;
  public static int SHOW_PATH = 2131361804;
  public static int SHOW_PROGRESS = 2131361805;
  public static int SYM = 2131361806;
  public static int TOP_END = 2131361807;
  public static int TOP_START = 2131361808;
  /**
   * The four values 2131361809 through 2131361812, between TOP_START and accelerate, belong to no
   * field in this class. Code that walks every integer from the lowest value to the highest and
   * expects a name for each one finds none here and has to handle the miss.
   */
  public static int accelerate = 2131361813;
  public static int accessibility_action_clickable_span = 2131361814;
  /**
   * The 32 fields from accessibility_custom_action_0 to _31 hold the unbroken run 2131361815 to
   * 2131361846. They are ordered by the character order of their names, not by the number in the
   * suffix: _0 is 2131361815, _1 is 2131361816, _10 is 2131361817 and _2 is 2131361827. So
   * accessibility_custom_action_0 + n does not give field _n once n passes 1; for n = 2 it yields
   * 2131361817, the value of _10. An index-to-field table must name each field.
   */
  public static int accessibility_custom_action_0 = 2131361815;
  public static int accessibility_custom_action_1 = 2131361816;
  public static int accessibility_custom_action_10 = 2131361817;
  public static int accessibility_custom_action_11 = 2131361818;
  public static int accessibility_custom_action_12 = 2131361819;
  public static int accessibility_custom_action_13 = 2131361820;
  public static int accessibility_custom_action_14 = 2131361821;
  public static int accessibility_custom_action_15 = 2131361822;
  public static int accessibility_custom_action_16 = 2131361823;
  public static int accessibility_custom_action_17 = 2131361824;
  public static int accessibility_custom_action_18 = 2131361825;
  public static int accessibility_custom_action_19 = 2131361826;
  public static int accessibility_custom_action_2 = 2131361827;
  public static int accessibility_custom_action_20 = 2131361828;
  public static int accessibility_custom_action_21 = 2131361829;
  public static int accessibility_custom_action_22 = 2131361830;
  public static int accessibility_custom_action_23 = 2131361831;
  public static int accessibility_custom_action_24 = 2131361832;
  public static int accessibility_custom_action_25 = 2131361833;
  public static int accessibility_custom_action_26 = 2131361834;
  public static int accessibility_custom_action_27 = 2131361835;
  public static int accessibility_custom_action_28 = 2131361836;
  public static int accessibility_custom_action_29 = 2131361837;
  /**
   * Because the run is unbroken, the inclusive test from 2131361815 (_0) to 2131361846 (_9)
   * matches exactly these 32 fields and no others. The test uses the first and last values in
   * declaration order, not the fields with the lowest and highest suffix numbers.
   */
  public static int accessibility_custom_action_3 = 2131361838;
  public static int accessibility_custom_action_30 = 2131361839;
  public static int accessibility_custom_action_31 = 2131361840;
  public static int accessibility_custom_action_4 = 2131361841;
  public static int accessibility_custom_action_5 = 2131361842;
  public static int accessibility_custom_action_6 = 2131361843;
  public static int accessibility_custom_action_7 = 2131361844;
  public static int accessibility_custom_action_8 = 2131361845;
  public static int accessibility_custom_action_9 = 2131361846;
  /**
   * actionDown, actionDownUp and actionUp come before action_bar because capital D and U sort
   * below the underscore by character code. The 22 fields from actionDown at 2131361852 to
   * activity_chooser_view_content at 2131361873 take consecutive values with none skipped. The
   * five values 2131361847 to 2131361851, just before this run, have no field.
   */
  public static int actionDown = 2131361852;
  public static int actionDownUp = 2131361853;
  public static int actionUp = 2131361854;
  public static int action_bar = 2131361855;
  public static int action_bar_activity_content = 2131361856;
  public static int action_bar_container = 2131361857;
  public static int action_bar_root = 2131361858;
  public static int action_bar_spinner = 2131361859;
  public static int action_bar_subtitle = 2131361860;
  public static int action_bar_title = 2131361861;
  public static int action_container = 2131361862;
  public static int action_context_bar = 2131361863;
  public static int action_divider = 2131361864;
  public static int action_image = 2131361865;
  public static int action_menu_divider = 2131361866;
  public static int action_menu_presenter = 2131361867;
  public static int action_mode_bar = 2131361868;
  public static int action_mode_bar_stub = 2131361869;
  public static int action_mode_close_button = 2131361870;
  public static int action_text = 2131361871;
  public static int actions = 2131361872;
  public static int activity_chooser_view_content = 2131361873;
  public static int add = 2131361874;
  /**
   * add is 2131361874 and alertTitle 2131361877, so 2131361875 and 2131361876 match no field. A
   * value recovered from elsewhere that falls in such a hole should be treated as unknown.
   */
  public static int alertTitle = 2131361877;
  public static int aligned = 2131361878;
  public static int all = 2131361879;
  public static int allStates = 2131361880;
  public static int always = 2131361881;
  public static int androidx_window_activity_scope = 2131361882;
  public static int anim_view = 2131361884;
  public static int animateToEnd = 2131361885;
  public static int animateToStart = 2131361886;
  /**
   * antiClockwise (2131361887) and anticlockwise (2131361889) are separate fields with different
   * values, with anticipate between them because lower-case i sorts between capital C and
   * lower-case c. A comparison against one spelling never matches the other, and the same holds
   * for clockwise and counterclockwise further down.
   */
  public static int antiClockwise = 2131361887;
  public static int anticipate = 2131361888;
  public static int anticlockwise = 2131361889;
  public static int arc = 2131361890;
  public static int arrow = 2131361891;
  public static int arrow_view = 2131361892;
  public static int asConfigured = 2131361893;
  public static int async = 2131361894;
  /**
   * The jump from async at 2131361894 to auto at 2131361917 leaves the 22 values 2131361895
   * through 2131361916 without a field. That is the largest hole between neighbouring fields in
   * the list, so any range test that spans it accepts many values that name nothing.
   */
  public static int auto = 2131361917;
  public static int autoComplete = 2131361918;
  public static int autoCompleteToEnd = 2131361919;
  public static int autoCompleteToStart = 2131361920;
  public static int auto_focus = 2131361921;
  public static int back = 2131361927;
  public static int back_img_in = 2131361928;
  /**
   * back_layout and back_layout_landscape take adjacent values, 2131361929 and 2131361930. The
   * longer name comes right after the shorter one because the shorter is its prefix, and the same
   * holds for gallery_Layout and gallery_Layout_landscape.
   */
  public static int back_layout = 2131361929;
  public static int back_layout_landscape = 2131361930;
  public static int background_view = 2131361931;
  public static int barrier = 2131361932;
  public static int baseline = 2131361933;
  public static int beginning = 2131361935;
  public static int bestChoice = 2131361936;
  public static int blocking = 2131361944;
  public static int both_month_week_view = 2131361945;
  public static int bottom = 2131361946;
  public static int bounce = 2131361950;
  public static int btn_color_blue = 2131361955;
  public static int btn_color_delete = 2131361956;
  public static int btn_color_green = 2131361957;
  public static int btn_color_pink = 2131361958;
  public static int btn_copy_to_clipboard = 2131361959;
  public static int btn_left = 2131361960;
  public static int btn_right = 2131361963;
  public static int buttonPanel = 2131361964;
  public static int callMeasure = 2131361966;
  public static int camp = 2131361967;
  public static int cancel_button = 2131361969;
  public static int cancel_view = 2131361970;
  public static int carryVelocity = 2131361975;
  public static int center = 2131361976;
  public static int centerCrop = 2131361977;
  public static int centerInside = 2131361978;
  public static int center_horizontal = 2131361979;
  public static int center_vertical = 2131361980;
  public static int chain = 2131361981;
  /**
   * chain2 is chain + 1 (2131361981 and 2131361982) only because no other name sorts between them.
   * The digit in the name does not count anything, so a name with 3 in that place would not be
   * chain + 2.
   */
  public static int chain2 = 2131361982;
  public static int checkbox = 2131361993;
  public static int checked = 2131361994;
  public static int chronometer = 2131361997;
  public static int circle_center = 2131361998;
  public static int clear_text = 2131361999;
  public static int clip_horizontal = 2131362000;
  public static int clip_vertical = 2131362001;
  public static int clockwise = 2131362002;
  /**
   * closest is 2131362004 and collapseActionView 2131362012, so the seven values 2131362005 to
   * 2131362011 have no field. clockwise at 2131362002 and closest are also not adjacent, because
   * 2131362003 is skipped.
   */
  public static int closest = 2131362004;
  public static int collapseActionView = 2131362012;
  public static int collapse_view = 2131362013;
  public static int color_container = 2131362014;
  public static int compatible = 2131362015;
  public static int compress = 2131362020;
  public static int confirm_button = 2131362021;
  public static int constraint = 2131362022;
  public static int container = 2131362023;
  public static int container_empty = 2131362026;
  public static int container_root = 2131362027;
  public static int content = 2131362028;
  public static int contentPanel = 2131362029;
  public static int content_container = 2131362030;
  public static int contiguous = 2131362033;
  public static int continuousVelocity = 2131362034;
  public static int coordinator = 2131362035;
  public static int copy_container = 2131362036;
  public static int cos = 2131362039;
  public static int count = 2131362040;
  public static int counterclockwise = 2131362041;
  public static int cradle = 2131362042;
  public static int currentState = 2131362048;
  public static int custom = 2131362049;
  public static int customPanel = 2131362050;
  public static int cut = 2131362051;
  public static int date_picker_actions = 2131362053;
  public static int day_picker = 2131362055;
  public static int decal = 2131362059;
  public static int decelerate = 2131362060;
  public static int decelerateAndComplete = 2131362061;
  public static int decor_content_parent = 2131362062;
  public static int default_activity_button = 2131362064;
  public static int default_mode = 2131362065;
  public static int delete_view = 2131362067;
  public static int deltaRelative = 2131362068;
  public static int design_bottom_sheet = 2131362072;
  public static int design_menu_item_action_area = 2131362073;
  public static int design_menu_item_action_area_stub = 2131362074;
  public static int design_menu_item_text = 2131362075;
  public static int design_navigation_view = 2131362076;
  /**
   * The run from dialog_button at 2131362093 up to design_navigation_view's successor is broken:
   * design_navigation_view is 2131362076, so the 16 values 2131362077 to 2131362092 match no
   * field. dialog_button itself is followed by a gap of three before dialog_content at 2131362097.
   */
  public static int dialog_button = 2131362093;
  public static int dialog_content = 2131362097;
  public static int dialog_mask = 2131362098;
  public static int dialog_message = 2131362099;
  public static int dialog_negative_btn = 2131362100;
  public static int dialog_not_alert_again = 2131362101;
  public static int dialog_positive_btn = 2131362102;
  public static int dialog_sure_btn = 2131362103;
  /**
   * dialog_tilte (2131362104) and dialog_title (2131362105) are two distinct fields differing by
   * one. A lookup that uses one will not find a value stored under the other. l sorts before t,
   * which puts dialog_tilte first.
   */
  public static int dialog_tilte = 2131362104;
  public static int dialog_title = 2131362105;
  public static int disableHome = 2131362110;
  public static int disabled = 2131362114;
  public static int disjoint = 2131362115;
  public static int divider_label = 2131362117;
  public static int divider_section = 2131362118;
  /**
   * The eight drag fields hold the consecutive values 2131362121 to 2131362128 in name order:
   * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. No direction follows from another
   * by arithmetic. For example, dragDown + 1 is 2131362124, which is dragEnd, not dragUp.
   */
  public static int dragAnticlockwise = 2131362121;
  public static int dragClockwise = 2131362122;
  public static int dragDown = 2131362123;
  public static int dragEnd = 2131362124;
  public static int dragLeft = 2131362125;
  public static int dragRight = 2131362126;
  public static int dragStart = 2131362127;
  public static int dragUp = 2131362128;
  public static int dropdown_menu = 2131362129;
  public static int easeIn = 2131362130;
  public static int easeInOut = 2131362131;
  public static int easeOut = 2131362132;
  public static int east = 2131362133;
  public static int edge = 2131362134;
  public static int edit_bg_view = 2131362136;
  public static int edit_delete_bar = 2131362137;
  public static int edit_delete_btn = 2131362138;
  public static int edit_delete_select = 2131362139;
  public static int edit_query = 2131362140;
  public static int edit_view = 2131362141;
  public static int elastic = 2131362142;
  public static int embed = 2131362143;
  public static int empty_view = 2131362145;
  public static int end = 2131362148;
  public static int endToStart = 2131362149;
  public static int enterAlways = 2131362150;
  public static int enterAlwaysCollapsed = 2131362151;
  public static int exitUntilCollapsed = 2131362152;
  public static int expand = 2131362153;
  public static int expand_activities_button = 2131362154;
  public static int expandable_cardview_title_custom = 2131362155;
  public static int expanded_menu = 2131362156;
  public static int fade = 2131362157;
  public static int fail_view = 2131362158;
  public static int faq = 2131362159;
  /**
   * fill through filled hold 2131362160 to 2131362166. fillCenter, fillEnd and fillStart come
   * before fill_horizontal and fill_vertical because capitals sort below the underscore, and
   * filled comes last because lower-case e sorts above the underscore.
   */
  public static int fill = 2131362160;
  public static int fillCenter = 2131362161;
  public static int fillEnd = 2131362162;
  public static int fillStart = 2131362163;
  public static int fill_horizontal = 2131362164;
  public static int fill_vertical = 2131362165;
  public static int filled = 2131362166;
  public static int finish = 2131362167;
  public static int first_day_of_month = 2131362168;
  public static int fitCenter = 2131362169;
  public static int fitEnd = 2131362170;
  public static int fitStart = 2131362171;
  public static int fitXY = 2131362173;
  public static int fixed = 2131362174;
  public static int flash_light_layout = 2131362176;
  public static int flash_light_ll = 2131362177;
  public static int flash_light_text = 2131362178;
  public static int flip = 2131362181;
  public static int floating = 2131362182;
  public static int focus_rect = 2131362183;
  public static int forever = 2131362185;
  public static int fragment_container_view_tag = 2131362187;
  public static int frameContent = 2131362188;
  public static int frost = 2131362189;
  public static int fullscreen_header = 2131362191;
  public static int gallery_Layout = 2131362192;
  public static int gallery_Layout_landscape = 2131362193;
  public static int ghost_view = 2131362194;
  public static int ghost_view_holder = 2131362195;
  public static int glide_custom_view_target_tag = 2131362196;
  public static int gone = 2131362197;
  public static int grid = 2131362201;
  public static int group_divider = 2131362202;
  public static int header_title = 2131362207;
  public static int height = 2131362208;
  public static int hint = 2131362212;
  public static int home = 2131362213;
  public static int homeAsUp = 2131362214;
  public static int honorRequest = 2131362215;
  public static int horizontal = 2131362216;
  public static int horizontal_only = 2131362217;
  public static int hour_picker = 2131362218;
  public static int icon = 2131362220;
  public static int icon_group = 2131362221;
  public static int ifRoom = 2131362223;
  public static int ignore = 2131362224;
  public static int ignoreRequest = 2131362225;
  public static int image = 2131362226;
  public static int image_empty = 2131362227;
  /**
   * image_ubbselector_arrow_down (2131362230) sorts before img_btn (2131362231) because a sorts
   * below g. img_btn sorts before img_ubbselector_popup_arrow_above because b sorts below u.
   * immediateStop follows at 2131362233 because m sorts above g.
   */
  public static int image_ubbselector_arrow_down = 2131362230;
  public static int img_btn = 2131362231;
  public static int img_ubbselector_popup_arrow_above = 2131362232;
  public static int immediateStop = 2131362233;
  public static int included = 2131362234;
  public static int indeterminate = 2131362235;
  public static int index = 2131362236;
  public static int indicator = 2131362237;
  public static int info = 2131362238;
  public static int inner = 2131362239;
  public static int invisible = 2131362240;
  public static int inward = 2131362241;
  public static int italic = 2131362243;
  public static int item_touch_helper_previous_elevation = 2131362244;
  public static int ivFlash = 2131362245;
  public static int ivScan = 2131362246;
  public static int jumpToEnd = 2131362247;
  public static int jumpToStart = 2131362248;
  public static int labeled = 2131362250;
  public static int last_select_day = 2131362251;
  public static int last_select_day_ignore_current = 2131362252;
  public static int layout = 2131362257;
  public static int left = 2131362258;
  public static int leftToRight = 2131362259;
  public static int legacy = 2131362261;
  public static int line = 2131362262;
  /**
   * line1 is 2131362263 and line3 2131362264, so they are consecutive although the digits differ
   * by two. line1 + 2 is 2131362265, the value of linear, which shows that numbered names cannot
   * be reached by adding their digit gap.
   */
  public static int line1 = 2131362263;
  public static int line3 = 2131362264;
  public static int linear = 2131362265;
  public static int listMode = 2131362267;
  public static int list_item = 2131362268;
  public static int list_view = 2131362269;
  public static int ll_top = 2131362270;
  public static int ll_week = 2131362271;
  public static int loading = 2131362272;
  public static int loadmore_message = 2131362273;
  public static int loadmore_progress = 2131362274;
  public static int locale = 2131362275;
  public static int ltr = 2131362283;
  /**
   * m3_side_sheet (2131362284) sorts before main (2131362285) because the digit 3 sorts below
   * every letter. ltr at 2131362283 and the hole from 2131362276 to 2131362282 come just before
   * it.
   */
  public static int m3_side_sheet = 2131362284;
  public static int main = 2131362285;
  public static int marquee = 2131362287;
  public static int mask = 2131362288;
  public static int mask_view = 2131362289;
  public static int masked = 2131362290;
  public static int match_constraint = 2131362291;
  public static int match_parent = 2131362292;
  /**
   * The twenty fields from material_clock_display to material_value_index take the unbroken run
   * 2131362293 to 2131362312. An inclusive test between those two values matches these names,
   * including the hour, minute and time-picker entries that share the prefix.
   */
  public static int material_clock_display = 2131362293;
  public static int material_clock_display_and_toggle = 2131362294;
  public static int material_clock_face = 2131362295;
  public static int material_clock_hand = 2131362296;
  public static int material_clock_level = 2131362297;
  public static int material_clock_period_am_button = 2131362298;
  public static int material_clock_period_pm_button = 2131362299;
  public static int material_clock_period_toggle = 2131362300;
  public static int material_hour_text_input = 2131362301;
  public static int material_hour_tv = 2131362302;
  public static int material_label = 2131362303;
  public static int material_minute_text_input = 2131362304;
  public static int material_minute_tv = 2131362305;
  public static int material_textinput_timepicker = 2131362306;
  public static int material_timepicker_cancel_button = 2131362307;
  public static int material_timepicker_container = 2131362308;
  public static int material_timepicker_mode_button = 2131362309;
  public static int material_timepicker_ok_button = 2131362310;
  public static int material_timepicker_view = 2131362311;
  public static int material_value_index = 2131362312;
  public static int matrix = 2131362313;
  public static int message = 2131362315;
  public static int message_view = 2131362316;
  public static int middle = 2131362317;
  public static int mini = 2131362318;
  public static int minute_picker = 2131362319;
  public static int mirror = 2131362320;
  public static int mode_all = 2131362321;
  public static int mode_fix = 2131362322;
  public static int mode_only_current = 2131362323;
  public static int mon = 2131362324;
  public static int month_grid = 2131362326;
  public static int month_navigation_bar = 2131362327;
  public static int month_navigation_fragment_toggle = 2131362328;
  public static int month_navigation_next = 2131362329;
  public static int month_navigation_previous = 2131362330;
  public static int month_picker = 2131362331;
  public static int month_title = 2131362332;
  public static int motion_base = 2131362333;
  /**
   * The 23 fields starting with mtrl_ hold the unbroken run 2131362334 to 2131362356. The
   * calendar, picker and tag entries sit together because they share that prefix and sort between
   * motion_base and multi_mode.
   */
  public static int mtrl_anchor_parent = 2131362334;
  public static int mtrl_calendar_day_selector_frame = 2131362335;
  public static int mtrl_calendar_days_of_week = 2131362336;
  public static int mtrl_calendar_frame = 2131362337;
  public static int mtrl_calendar_main_pane = 2131362338;
  public static int mtrl_calendar_months = 2131362339;
  public static int mtrl_calendar_selection_frame = 2131362340;
  public static int mtrl_calendar_text_input_frame = 2131362341;
  public static int mtrl_calendar_year_selector_frame = 2131362342;
  public static int mtrl_card_checked_layer_id = 2131362343;
  public static int mtrl_child_content_container = 2131362344;
  public static int mtrl_internal_children_alpha_tag = 2131362345;
  public static int mtrl_motion_snapshot_view = 2131362346;
  public static int mtrl_picker_fullscreen = 2131362347;
  public static int mtrl_picker_header = 2131362348;
  public static int mtrl_picker_header_selection_text = 2131362349;
  public static int mtrl_picker_header_title_and_selection = 2131362350;
  public static int mtrl_picker_header_toggle = 2131362351;
  public static int mtrl_picker_text_input_date = 2131362352;
  public static int mtrl_picker_text_input_range_end = 2131362353;
  public static int mtrl_picker_text_input_range_start = 2131362354;
  public static int mtrl_picker_title_text = 2131362355;
  public static int mtrl_view_tag_bottom_padding = 2131362356;
  public static int multi_mode = 2131362357;
  public static int multi_result_select_view = 2131362358;
  public static int multiply = 2131362359;
  public static int name = 2131362360;
  /**
   * The six navigation_bar_item_ fields take 2131362362 to 2131362367. navigation_header_container
   * follows at 2131362368, so a test up to 2131362368 would also accept that field.
   */
  public static int navigation_bar_item_active_indicator_view = 2131362362;
  public static int navigation_bar_item_icon_container = 2131362363;
  public static int navigation_bar_item_icon_view = 2131362364;
  public static int navigation_bar_item_labels_group = 2131362365;
  public static int navigation_bar_item_large_label_view = 2131362366;
  public static int navigation_bar_item_small_label_view = 2131362367;
  public static int navigation_header_container = 2131362368;
  public static int never = 2131362370;
  public static int neverCompleteToEnd = 2131362371;
  public static int neverCompleteToStart = 2131362372;
  public static int noState = 2131362376;
  public static int none = 2131362377;
  public static int normal = 2131362378;
  public static int north = 2131362379;
  /**
   * The notification_ fields end at 2131362382, and off starts at 2131362393. The ten values in
   * between belong to no field.
   */
  public static int notification_background = 2131362380;
  public static int notification_main_column = 2131362381;
  public static int notification_main_column_container = 2131362382;
  public static int off = 2131362393;
  public static int on = 2131362394;
  public static int only_month_view = 2131362399;
  public static int only_week_view = 2131362400;
  public static int outer = 2131362403;
  public static int outline = 2131362404;
  public static int outward = 2131362405;
  public static int overshoot = 2131362406;
  public static int packed = 2131362407;
  public static int paging_no_more_hint = 2131362409;
  public static int paging_progress_bar = 2131362410;
  public static int parallax = 2131362411;
  public static int parent = 2131362412;
  public static int parentPanel = 2131362413;
  public static int parentRelative = 2131362414;
  public static int parent_matrix = 2131362415;
  public static int password_toggle = 2131362421;
  public static int path = 2131362423;
  public static int pathRelative = 2131362424;
  public static int percent = 2131362426;
  public static int performance = 2131362428;
  public static int permission_reason = 2131362432;
  public static int permission_reason_root = 2131362433;
  public static int permission_title = 2131362434;
  public static int pin = 2131362444;
  public static int position = 2131362451;
  public static int postLayout = 2131362453;
  public static int pressed = 2131362454;
  public static int preview = 2131362455;
  public static int preview_view = 2131362456;
  /**
   * profileDivider (2131362461) and profile_divider (2131362466) are different fields, as are
   * profileName (2131362463) and profile_name (2131362467). The camel-case group sorts first
   * because capitals come below the underscore, so matching on one spelling misses the other.
   */
  public static int profileArrow = 2131362459;
  public static int profileDesc = 2131362460;
  public static int profileDivider = 2131362461;
  public static int profileIcon = 2131362462;
  public static int profileName = 2131362463;
  public static int profileRemind = 2131362464;
  public static int profile_content_icon = 2131362465;
  public static int profile_divider = 2131362466;
  public static int profile_name = 2131362467;
  public static int profile_switch = 2131362468;
  public static int progress_bar = 2131362469;
  public static int progress_circular = 2131362470;
  public static int progress_horizontal = 2131362471;
  /**
   * The five ptr_classic_header_rotate_view fields take 2131362472 to 2131362476. The bare name
   * comes first and each suffixed name follows, because the shorter name is a prefix of the longer
   * ones.
   */
  public static int ptr_classic_header_rotate_view = 2131362472;
  public static int ptr_classic_header_rotate_view_header_last_update = 2131362473;
  public static int ptr_classic_header_rotate_view_header_text = 2131362474;
  public static int ptr_classic_header_rotate_view_header_title = 2131362475;
  public static int ptr_classic_header_rotate_view_progressbar = 2131362476;
  public static int pull_refresh_container = 2131362478;
  /**
   * The fourteen qt_analytics_tag_view_ fields take the unbroken run 2131362479 to 2131362492. The
   * sensors_analytics_tag_view_ group below shares many suffixes but not a fixed offset. _id
   * differs by 2131362611 − 2131362484 = 127, while _activity differs by 2131362607 − 2131362479 =
   * 128, because each group has suffixes the other lacks.
   */
  public static int qt_analytics_tag_view_activity = 2131362479;
  public static int qt_analytics_tag_view_ekv_id = 2131362480;
  public static int qt_analytics_tag_view_exp_id_key = 2131362481;
  public static int qt_analytics_tag_view_exp_key = 2131362482;
  public static int qt_analytics_tag_view_fragment_name = 2131362483;
  public static int qt_analytics_tag_view_id = 2131362484;
  public static int qt_analytics_tag_view_ignored = 2131362485;
  public static int qt_analytics_tag_view_onclick_timestamp = 2131362486;
  public static int qt_analytics_tag_view_properties = 2131362487;
  public static int qt_analytics_tag_view_rn_key = 2131362488;
  public static int qt_analytics_tag_view_tree_observer_listeners = 2131362489;
  public static int qt_analytics_tag_view_value = 2131362490;
  public static int qt_analytics_tag_view_webview = 2131362491;
  public static int qt_analytics_tag_view_webview_visual = 2131362492;
  public static int radio = 2131362493;
  public static int range_mode = 2131362494;
  public static int rectangles = 2131362503;
  public static int recycler_view_invalid_item_decoration_listener = 2131362504;
  public static int repeat = 2131362507;
  public static int reverseSawtooth = 2131362511;
  public static int right = 2131362512;
  public static int rightToLeft = 2131362513;
  public static int right_icon = 2131362515;
  public static int right_side = 2131362516;
  public static int ripple = 2131362518;
  public static int rl_layout = 2131362519;
  public static int root_container = 2131362520;
  public static int root_view = 2131362521;
  public static int rounded = 2131362523;
  public static int row_index_key = 2131362524;
  public static int rtl = 2131362525;
  public static int sat = 2131362527;
  public static int save_non_transition_alpha = 2131362528;
  public static int save_overlay_view = 2131362529;
  public static int sawtooth = 2131362530;
  public static int scale = 2131362531;
  public static int scanLayout = 2131362532;
  public static int scan_enter = 2131362537;
  public static int scan_group = 2131362538;
  public static int scan_parent_view = 2131362539;
  public static int scan_tips = 2131362542;
  public static int scan_title = 2131362543;
  public static int scan_title_landscape = 2131362544;
  public static int scan_title_layout = 2131362545;
  /**
   * The twelve scankit_ fields take 2131362546 to 2131362557 and sort after scan_title_layout,
   * because the underscore sorts below k.
   */
  public static int scankit_back_img_in_land = 2131362546;
  public static int scankit_decode = 2131362547;
  public static int scankit_decode_failed = 2131362548;
  public static int scankit_decode_succeeded = 2131362549;
  public static int scankit_img_btn_in_land = 2131362550;
  public static int scankit_launch_product_query = 2131362551;
  public static int scankit_quit = 2131362552;
  public static int scankit_restart_preview = 2131362553;
  public static int scankit_return_scan_result = 2131362554;
  public static int scankit_title_frame = 2131362555;
  public static int scankit_title_scan_land = 2131362556;
  public static int scankit_title_scan_land_level_two = 2131362557;
  public static int screen = 2131362558;
  public static int scroll = 2131362559;
  public static int scrollIndicatorDown = 2131362560;
  public static int scrollIndicatorUp = 2131362561;
  public static int scrollView = 2131362562;
  public static int scrollable = 2131362563;
  /**
   * The 26 fields from search_badge to search_voice_btn hold the unbroken run 2131362564 to
   * 2131362589. The thirteen search_view_ entries within it run from 2131362576 to 2131362588.
   */
  public static int search_badge = 2131362564;
  public static int search_bar = 2131362565;
  public static int search_bar_start_switcher = 2131362566;
  public static int search_bar_text_view = 2131362567;
  public static int search_button = 2131362568;
  public static int search_close_btn = 2131362569;
  public static int search_edit_frame = 2131362570;
  public static int search_go_btn = 2131362571;
  public static int search_icon = 2131362572;
  public static int search_mag_icon = 2131362573;
  public static int search_plate = 2131362574;
  public static int search_src_text = 2131362575;
  public static int search_view_background = 2131362576;
  public static int search_view_clear_button = 2131362577;
  public static int search_view_content_container = 2131362578;
  public static int search_view_divider = 2131362579;
  public static int search_view_dummy_toolbar = 2131362580;
  public static int search_view_edit_text = 2131362581;
  public static int search_view_header_container = 2131362582;
  public static int search_view_root = 2131362583;
  public static int search_view_scrim = 2131362584;
  public static int search_view_search_prefix = 2131362585;
  public static int search_view_status_bar_spacer = 2131362586;
  public static int search_view_toolbar = 2131362587;
  public static int search_view_toolbar_container = 2131362588;
  public static int search_voice_btn = 2131362589;
  public static int selectLayout = 2131362592;
  public static int select_area = 2131362593;
  public static int select_dialog_listview = 2131362594;
  public static int selected = 2131362595;
  public static int selection_type = 2131362598;
  /**
   * The 26 fields from sensors_analytics_debug_mode_cancel to sensorsdata_analytics_loading_image4
   * take the unbroken run 2131362599 to 2131362624. The sensorsdata names follow the
   * sensors_analytics names because the underscore sorts below d.
   */
  public static int sensors_analytics_debug_mode_cancel = 2131362599;
  public static int sensors_analytics_debug_mode_message = 2131362600;
  public static int sensors_analytics_debug_mode_only = 2131362601;
  public static int sensors_analytics_debug_mode_title = 2131362602;
  public static int sensors_analytics_debug_mode_track = 2131362603;
  public static int sensors_analytics_loading = 2131362604;
  public static int sensors_analytics_pairing_code = 2131362605;
  public static int sensors_analytics_rotate_layout = 2131362606;
  /**
   * Thirteen sensors_analytics_tag_view_ fields hold 2131362607 to 2131362619. fragment_name2 is
   * fragment_name + 1 only because no other suffix sorts between them.
   */
  public static int sensors_analytics_tag_view_activity = 2131362607;
  public static int sensors_analytics_tag_view_exposure_key = 2131362608;
  public static int sensors_analytics_tag_view_fragment_name = 2131362609;
  public static int sensors_analytics_tag_view_fragment_name2 = 2131362610;
  public static int sensors_analytics_tag_view_id = 2131362611;
  public static int sensors_analytics_tag_view_ignored = 2131362612;
  public static int sensors_analytics_tag_view_keyboard = 2131362613;
  public static int sensors_analytics_tag_view_onclick_timestamp = 2131362614;
  public static int sensors_analytics_tag_view_properties = 2131362615;
  public static int sensors_analytics_tag_view_rn_key = 2131362616;
  public static int sensors_analytics_tag_view_value = 2131362617;
  public static int sensors_analytics_tag_view_webview = 2131362618;
  public static int sensors_analytics_tag_view_webview_visual = 2131362619;
  public static int sensors_analytics_verification_code_title = 2131362620;
  /**
   * The four loading_image fields do run in step with their digit: image1 is 2131362621 and image4
   * is image1 + 3 = 2131362624. This holds only because nothing sorts between them; it is not a
   * rule of the list.
   */
  public static int sensorsdata_analytics_loading_image1 = 2131362621;
  public static int sensorsdata_analytics_loading_image2 = 2131362622;
  public static int sensorsdata_analytics_loading_image3 = 2131362623;
  public static int sensorsdata_analytics_loading_image4 = 2131362624;
  /**
   * shadowlayout3_tag is 2131362627 and sharedValueSet 2131362641, which leaves the thirteen
   * values 2131362628 to 2131362640 without a field.
   */
  public static int shadowlayout3_tag = 2131362627;
  public static int sharedValueSet = 2131362641;
  public static int sharedValueUnset = 2131362642;
  public static int shortcut = 2131362643;
  public static int showCustom = 2131362644;
  public static int showHome = 2131362645;
  public static int showTitle = 2131362646;
  public static int shrink = 2131362647;
  public static int sin = 2131362648;
  public static int single_mode = 2131362649;
  public static int skipped = 2131362651;
  public static int slide = 2131362654;
  public static int snackbar_action = 2131362655;
  public static int snackbar_text = 2131362656;
  public static int snap = 2131362657;
  public static int solid = 2131362660;
  public static int south = 2131362662;
  public static int spacer = 2131362663;
  public static int special_effects_controller_view_tag = 2131362664;
  public static int spline = 2131362665;
  public static int split_action_bar = 2131362666;
  public static int spread = 2131362667;
  public static int spread_inside = 2131362668;
  public static int spring = 2131362669;
  public static int square = 2131362670;
  public static int src_atop = 2131362671;
  public static int src_in = 2131362672;
  public static int src_over = 2131362673;
  public static int standard = 2131362674;
  public static int start = 2131362675;
  public static int startHorizontal = 2131362676;
  public static int startToEnd = 2131362677;
  public static int startVertical = 2131362678;
  public static int staticLayout = 2131362679;
  public static int staticPostLayout = 2131362680;
  public static int statusbarutil_fake_status_bar_view = 2131362687;
  public static int statusbarutil_translucent_view = 2131362688;
  public static int stop = 2131362689;
  public static int stretch = 2131362690;
  public static int submenuarrow = 2131362692;
  public static int submit_area = 2131362694;
  public static int sun = 2131362695;
  /**
   * surfaceView (2131362698) and surface_view (2131362699) are separate fields one apart. The same
   * split between camel case and underscore appears for viewfinder and viewfinderView further
   * down, which have different values.
   */
  public static int surfaceView = 2131362698;
  public static int surface_view = 2131362699;
  public static int tabMode = 2131362707;
  /**
   * The tag_ fields span 2131362711 to 2131362724, but 2131362715 between
   * tag_accessibility_pane_title and tag_on_apply_window_listener has no field. An inclusive range
   * test over the group therefore accepts one value that names nothing: 13 fields across 14
   * values.
   */
  public static int tag_accessibility_actions = 2131362711;
  public static int tag_accessibility_clickable_spans = 2131362712;
  public static int tag_accessibility_heading = 2131362713;
  public static int tag_accessibility_pane_title = 2131362714;
  public static int tag_on_apply_window_listener = 2131362716;
  public static int tag_on_receive_content_listener = 2131362717;
  public static int tag_on_receive_content_mime_types = 2131362718;
  public static int tag_screen_reader_focusable = 2131362719;
  public static int tag_state_description = 2131362720;
  public static int tag_transition_group = 2131362721;
  public static int tag_unhandled_key_event_manager = 2131362722;
  public static int tag_unhandled_key_listeners = 2131362723;
  public static int tag_window_insets_animation_callback = 2131362724;
  /**
   * text and text2 are consecutive, 2131362725 and 2131362726. textSpacerNoButtons follows at
   * 2131362728, because 2 sorts below capital S and 2131362727 is skipped.
   */
  public static int text = 2131362725;
  public static int text2 = 2131362726;
  public static int textSpacerNoButtons = 2131362728;
  public static int textSpacerNoTitle = 2131362729;
  public static int text_desc = 2131362732;
  public static int text_empty_tip = 2131362733;
  public static int text_empty_tip_only = 2131362734;
  public static int text_input = 2131362735;
  public static int text_input_end_icon = 2131362736;
  public static int text_input_error_icon = 2131362737;
  public static int text_input_start_icon = 2131362738;
  public static int text_label = 2131362739;
  public static int textinput_counter = 2131362743;
  public static int textinput_error = 2131362744;
  public static int textinput_helper_text = 2131362745;
  public static int textinput_placeholder = 2131362746;
  public static int textinput_prefix_text = 2131362747;
  public static int textinput_suffix_text = 2131362748;
  public static int time = 2131362750;
  /**
   * The nineteen title fields, from title to title_view, hold the unbroken run 2131362754 to
   * 2131362772. The twelve title_bar_ entries inside take 2131362756 to 2131362767.
   */
  public static int title = 2131362754;
  public static int titleDividerNoCustom = 2131362755;
  public static int title_bar = 2131362756;
  public static int title_bar_back_btn = 2131362757;
  public static int title_bar_back_img = 2131362758;
  public static int title_bar_divider = 2131362759;
  public static int title_bar_divider_view = 2131362760;
  public static int title_bar_left_text = 2131362761;
  public static int title_bar_right_img = 2131362762;
  public static int title_bar_right_text = 2131362763;
  public static int title_bar_root = 2131362764;
  public static int title_bar_sub_title = 2131362765;
  public static int title_bar_tab_layout = 2131362766;
  public static int title_bar_title = 2131362767;
  public static int title_container = 2131362768;
  public static int title_scan = 2131362769;
  public static int title_scan_level_two = 2131362770;
  public static int title_template = 2131362771;
  public static int title_view = 2131362772;
  public static int top = 2131362776;
  public static int topPanel = 2131362777;
  public static int touch_outside = 2131362779;
  /**
   * The five transition_ fields take 2131362783 to 2131362787. touch_outside sits at 2131362779,
   * so the three values 2131362780 to 2131362782 have no field.
   */
  public static int transition_current_scene = 2131362783;
  public static int transition_layout_save = 2131362784;
  public static int transition_position = 2131362785;
  public static int transition_scene_layoutid_cache = 2131362786;
  public static int transition_transform = 2131362787;
  public static int triangle = 2131362788;
  public static int tv_dialog_msg = 2131362789;
  public static int unchecked = 2131362790;
  public static int uniform = 2131362791;
  public static int unlabeled = 2131362793;
  public static int up = 2131362794;
  public static int useLogo = 2131362800;
  /**
   * The four utv icon fields take 2131362801 to 2131362804 in name order Bottom, Left, Right, Top.
   * They are not in clockwise order, so the position of a side cannot be computed from another.
   */
  public static int utvBottomIconView = 2131362801;
  public static int utvLeftIconView = 2131362802;
  public static int utvRightIconView = 2131362803;
  public static int utvTopIconView = 2131362804;
  public static int vertical = 2131362807;
  public static int vertical_only = 2131362809;
  public static int view_offset_helper = 2131362816;
  public static int view_pager = 2131362817;
  public static int view_progress = 2131362818;
  public static int view_tip = 2131362819;
  public static int view_transition = 2131362820;
  /**
   * The four view_tree_ fields hold 2131362821 to 2131362824 and sort before viewfinder, because
   * the underscore sorts below f.
   */
  public static int view_tree_lifecycle_owner = 2131362821;
  public static int view_tree_on_back_pressed_dispatcher_owner = 2131362822;
  public static int view_tree_saved_state_registry_owner = 2131362823;
  public static int view_tree_view_model_store_owner = 2131362824;
  public static int viewfinder = 2131362825;
  public static int viewfinderView = 2131362826;
  public static int visible = 2131362827;
  public static int visible_removing_fragment_view_tag = 2131362828;
  public static int vp_month = 2131362829;
  public static int vp_week = 2131362830;
  public static int web_view = 2131362832;
  public static int west = 2131362835;
  public static int width = 2131362836;
  public static int withText = 2131362837;
  public static int with_icon = 2131362838;
  public static int withinBounds = 2131362839;
  public static int wrap = 2131362840;
  public static int wrap_content = 2131362841;
  public static int wrap_content_constrained = 2131362842;
  public static int wrapper = 2131362843;
  /**
   * year_picker at 2131362847 is the largest value. Its span from ALT is 2131362847 − 2131361792 =
   * 1055, so 717 fields occupy 717 of the 1056 values in that inclusive range, and 339 values in
   * it have no field. 2131362846, between x_right and year_picker, is one of them. Every value
   * stays 16120800 below Integer.MAX_VALUE, so adding small offsets does not overflow.
   */
  public static int x_left = 2131362844;
  public static int x_right = 2131362845;
  public static int year_picker = 2131362847;
}
