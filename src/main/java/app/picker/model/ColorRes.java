/*
 * Holds int constants named after colors, in ascending value order. Fields with literal
 * initializers are compile-time constants that Java copies into the code of classes using them, so
 * changing one needs those classes recompiled. The eight default fields are blank finals assigned
 * in the static block, so each use reads the field at run time instead.
 */
package app.picker.model;

public final class ColorRes {
  /**
   * As a constant expression, this value can serve as a switch case label or annotation value; the
   * default fields declared below cannot.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000a;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000b;
  public static final int abc_btn_colored_borderless_text_material = 0x7f06000c;
  public static final int abc_btn_colored_text_material = 0x7f06000d;
  public static final int abc_color_highlight_material = 0x7f06000e;
  public static final int abc_hint_foreground_material_dark = 0x7f06000f;
  public static final int abc_hint_foreground_material_light = 0x7f060010;
  public static final int abc_input_method_navigation_guard = 0x7f060011;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060012;
  public static final int abc_primary_text_disable_only_material_light = 0x7f060013;
  public static final int abc_primary_text_material_dark = 0x7f060014;
  public static final int abc_primary_text_material_light = 0x7f060015;
  public static final int abc_search_url_text = 0x7f060016;
  public static final int abc_search_url_text_normal = 0x7f060017;
  public static final int abc_search_url_text_pressed = 0x7f060018;
  public static final int abc_search_url_text_selected = 0x7f060019;
  public static final int abc_secondary_text_material_dark = 0x7f06001a;
  public static final int abc_secondary_text_material_light = 0x7f06001b;
  public static final int abc_tint_btn_checkable = 0x7f06001c;
  public static final int abc_tint_default = 0x7f06001d;
  public static final int abc_tint_edittext = 0x7f06001e;
  public static final int abc_tint_seek_thumb = 0x7f06001f;
  public static final int abc_tint_spinner = 0x7f060020;
  public static final int abc_tint_switch_track = 0x7f060021;
  public static final int accent_material_dark = 0x7f060022;
  public static final int accent_material_light = 0x7f060023;
  public static final int background_floating_material_dark = 0x7f060025;
  public static final int background_floating_material_light = 0x7f060026;
  public static final int background_material_dark = 0x7f060027;
  public static final int background_material_light = 0x7f060028;
  public static final int blueGray200 = 0x7f06002b;
  public static final int blueGray300 = 0x7f06002c;
  public static final int blueGray400 = 0x7f06002d;
  public static final int bright_foreground_disabled_material_dark = 0x7f06002e;
  public static final int bright_foreground_disabled_material_light = 0x7f06002f;
  public static final int bright_foreground_inverse_material_dark = 0x7f060030;
  public static final int bright_foreground_inverse_material_light = 0x7f060031;
  public static final int bright_foreground_material_dark = 0x7f060032;
  public static final int bright_foreground_material_light = 0x7f060033;
  public static final int button_material_dark = 0x7f060034;
  public static final int button_material_light = 0x7f060035;
  public static final int cardview_dark_background = 0x7f060036;
  public static final int cardview_light_background = 0x7f060037;
  public static final int cardview_shadow_end_color = 0x7f060038;
  public static final int cardview_shadow_start_color = 0x7f060039;
  public static final int colorAccent = 0x7f06003a;
  public static final int colorPrimary = 0x7f06003b;
  public static final int colorPrimaryDark = 0x7f06003c;
  /**
   * Declared without an initializer, so the static block must assign each exactly once; the first
   * read from another class triggers ColorRes's initialization, which runs that block.
   */
  public static final int defaultDayLabelTextColor;
  public static final int defaultDisabledDayLabelTextColor;
  public static final int defaultDividerColor;
  public static final int defaultMonthLabelTextColor;
  public static final int defaultSelectedDayCircleColor;
  public static final int defaultSelectedDayLabelTextColor;
  public static final int defaultTodayLabelTextColor;
  public static final int defaultWeekLabelTextColor;
  /**
   * Literal initializers resume here, so these are again compile-time constants.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060055;
  public static final int design_default_color_primary = 0x7f060056;
  public static final int design_default_color_primary_dark = 0x7f060057;
  public static final int design_error = 0x7f060058;
  public static final int design_fab_shadow_end_color = 0x7f060059;
  public static final int design_fab_shadow_mid_color = 0x7f06005a;
  public static final int design_fab_shadow_start_color = 0x7f06005b;
  public static final int design_fab_stroke_end_inner_color = 0x7f06005c;
  public static final int design_fab_stroke_end_outer_color = 0x7f06005d;
  public static final int design_fab_stroke_top_inner_color = 0x7f06005e;
  public static final int design_fab_stroke_top_outer_color = 0x7f06005f;
  public static final int design_snackbar_background_color = 0x7f060060;
  public static final int design_tint_password_toggle = 0x7f060061;
  public static final int dim_foreground_disabled_material_dark = 0x7f060062;
  public static final int dim_foreground_disabled_material_light = 0x7f060063;
  public static final int dim_foreground_material_dark = 0x7f060064;
  public static final int dim_foreground_material_light = 0x7f060065;
  public static final int error_color_material_dark = 0x7f060067;
  public static final int error_color_material_light = 0x7f060068;
  public static final int foreground_material_dark = 0x7f060069;
  public static final int foreground_material_light = 0x7f06006a;
  public static final int highlighted_text_material_dark = 0x7f060072;
  public static final int highlighted_text_material_light = 0x7f060073;
  public static final int material_blue_grey_800 = 0x7f060074;
  public static final int material_blue_grey_900 = 0x7f060075;
  public static final int material_blue_grey_950 = 0x7f060076;
  public static final int material_deep_teal_200 = 0x7f060077;
  public static final int material_deep_teal_500 = 0x7f060078;
  public static final int material_grey_100 = 0x7f060079;
  public static final int material_grey_300 = 0x7f06007a;
  public static final int material_grey_50 = 0x7f06007b;
  public static final int material_grey_600 = 0x7f06007c;
  public static final int material_grey_800 = 0x7f06007d;
  public static final int material_grey_850 = 0x7f06007e;
  public static final int material_grey_900 = 0x7f06007f;
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060080;
  public static final int mtrl_bottom_nav_item_tint = 0x7f060081;
  public static final int mtrl_btn_bg_color_disabled = 0x7f060082;
  public static final int mtrl_btn_bg_color_selector = 0x7f060083;
  public static final int mtrl_btn_ripple_color = 0x7f060084;
  public static final int mtrl_btn_stroke_color_selector = 0x7f060085;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060086;
  public static final int mtrl_btn_text_color_disabled = 0x7f060087;
  public static final int mtrl_btn_text_color_selector = 0x7f060088;
  public static final int mtrl_btn_transparent_bg_color = 0x7f060089;
  public static final int mtrl_chip_background_color = 0x7f06008a;
  public static final int mtrl_chip_close_icon_tint = 0x7f06008b;
  public static final int mtrl_chip_ripple_color = 0x7f06008c;
  public static final int mtrl_chip_text_color = 0x7f06008d;
  public static final int mtrl_fab_ripple_color = 0x7f06008e;
  public static final int mtrl_scrim_color = 0x7f06008f;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f060090;
  public static final int mtrl_tabs_icon_color_selector = 0x7f060091;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060092;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060093;
  public static final int mtrl_tabs_ripple_color = 0x7f060094;
  public static final int mtrl_text_btn_text_color_selector = 0x7f060095;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060096;
  public static final int mtrl_textinput_disabled_color = 0x7f060097;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060098;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060099;
  public static final int notification_action_color_filter = 0x7f06009a;
  public static final int notification_icon_bg_color = 0x7f06009b;
  public static final int primary_dark_material_dark = 0x7f06009f;
  public static final int primary_dark_material_light = 0x7f0600a0;
  public static final int primary_material_dark = 0x7f0600a1;
  public static final int primary_material_light = 0x7f0600a2;
  public static final int primary_text_default_material_dark = 0x7f0600a3;
  public static final int primary_text_default_material_light = 0x7f0600a4;
  public static final int primary_text_disabled_material_dark = 0x7f0600a5;
  public static final int primary_text_disabled_material_light = 0x7f0600a6;
  public static final int ripple_material_dark = 0x7f0600a8;
  public static final int ripple_material_light = 0x7f0600a9;
  public static final int secondary_text_default_material_dark = 0x7f0600aa;
  public static final int secondary_text_default_material_light = 0x7f0600ab;
  public static final int secondary_text_disabled_material_dark = 0x7f0600ac;
  public static final int secondary_text_disabled_material_light = 0x7f0600ad;
  public static final int switch_thumb_disabled_material_dark = 0x7f0600b2;
  public static final int switch_thumb_disabled_material_light = 0x7f0600b3;
  public static final int switch_thumb_material_dark = 0x7f0600b4;
  public static final int switch_thumb_material_light = 0x7f0600b5;
  public static final int switch_thumb_normal_material_dark = 0x7f0600b6;
  public static final int switch_thumb_normal_material_light = 0x7f0600b7;
  public static final int textColorGreen = 0x7f0600bd;
  public static final int textColorPrimary = 0x7f0600be;
  public static final int textColorRed = 0x7f0600bf;
  public static final int textColorSecondary = 0x7f0600c0;
  public static final int tooltip_background_dark = 0x7f0600c2;
  public static final int tooltip_background_light = 0x7f0600c3;
  public static final int transWhite = 0x7f0600c4;
  public static final int transparent = 0x7f0600c5;
  public static final int white = 0x7f0600c6;

  static {
    // Runs once at class initialization and gives each blank final its only value; dropping an
    // assignment here is a compile error, because a blank final must be definitely assigned.
    defaultDayLabelTextColor = 0x7f06004d;
    defaultDisabledDayLabelTextColor = 0x7f06004e;
    defaultDividerColor = 0x7f06004f;
    defaultMonthLabelTextColor = 0x7f060050;
    defaultSelectedDayCircleColor = 0x7f060051;
    defaultSelectedDayLabelTextColor = 0x7f060052;
    defaultTodayLabelTextColor = 0x7f060053;
    defaultWeekLabelTextColor = 0x7f060054;
  }
}
