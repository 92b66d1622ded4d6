package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int alpha = 2130968623;

    public static final int font = 2130969049;

    public static final int fontProviderAuthority = 2130969051;

    public static final int fontProviderCerts = 2130969052;

    public static final int fontProviderFetchStrategy = 2130969054;

    public static final int fontProviderFetchTimeout = 2130969055;

    public static final int fontProviderPackage = 2130969056;

    public static final int fontProviderQuery = 2130969057;

    public static final int fontStyle = 2130969059;

    public static final int fontVariationSettings = 2130969060;

    public static final int fontWeight = 2130969061;

    public static final int ttcIndex = 2130969805;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 2131099883;

    public static final int notification_icon_bg_color = 2131099884;

    public static final int ripple_material_light = 2131100258;

    public static final int secondary_text_default_material_light = 2131100260;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131165278;

    public static final int compat_button_inset_vertical_material = 2131165279;

    public static final int compat_button_padding_horizontal_material = 2131165280;

    public static final int compat_button_padding_vertical_material = 2131165281;

    public static final int compat_control_corner_material = 2131165282;

    public static final int compat_notification_large_icon_max_height = 2131165283;

    public static final int compat_notification_large_icon_max_width = 2131165284;

    public static final int notification_action_icon_size = 2131165597;

    public static final int notification_action_text_size = 2131165598;

    public static final int notification_big_circle_margin = 2131165599;

    public static final int notification_content_margin_start = 2131165600;

    public static final int notification_large_icon_height = 2131165601;

    public static final int notification_large_icon_width = 2131165602;

    public static final int notification_main_column_padding_top = 2131165603;

    public static final int notification_media_narrow_margin = 2131165604;

    public static final int notification_right_icon_size = 2131165605;

    public static final int notification_right_side_padding_top = 2131165606;

    public static final int notification_small_icon_background_padding = 2131165607;

    public static final int notification_small_icon_size_as_large = 2131165608;

    public static final int notification_subtext_size = 2131165609;

    public static final int notification_top_pad = 2131165610;

    public static final int notification_top_pad_large_text = 2131165611;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 2131231810;

    public static final int notification_bg = 2131231811;

    public static final int notification_bg_low = 2131231812;

    public static final int notification_bg_low_normal = 2131231813;

    public static final int notification_bg_low_pressed = 2131231814;

    public static final int notification_bg_normal = 2131231815;

    public static final int notification_bg_normal_pressed = 2131231816;

    public static final int notification_icon_background = 2131231817;

    public static final int notification_template_icon_bg = 2131231819;

    public static final int notification_template_icon_low_bg = 2131231820;

    public static final int notification_tile_bg = 2131231821;

    public static final int notify_panel_notification_icon_bg = 2131231822;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 2131361867;

    public static final int action_divider = 2131361871;

    public static final int action_image = 2131361874;

    public static final int action_text = 2131361894;

    public static final int actions = 2131361897;

    public static final int async = 2131361947;

    public static final int blocking = 2131361998;

    public static final int chronometer = 2131362204;

    public static final int forever = 2131362539;

    public static final int icon = 2131362618;

    public static final int icon_group = 2131362619;

    public static final int info = 2131362639;

    public static final int italic = 2131362647;

    public static final int line1 = 2131362663;

    public static final int line3 = 2131362664;

    public static final int normal = 2131362971;

    public static final int notification_background = 2131362974;

    public static final int notification_main_column = 2131362981;

    public static final int notification_main_column_container = 2131362982;

    public static final int right_icon = 2131363282;

    public static final int right_side = 2131363283;

    public static final int tag_transition_group = 2131363587;

    public static final int tag_unhandled_key_event_manager = 2131363588;

    public static final int tag_unhandled_key_listeners = 2131363589;

    public static final int text = 2131363596;

    public static final int text2 = 2131363597;

    public static final int time = 2131363620;

    public static final int title = 2131363623;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 2131427363;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 2131558727;

    public static final int notification_action_tombstone = 2131558728;

    public static final int notification_template_custom_big = 2131558735;

    public static final int notification_template_icon_group = 2131558736;

    public static final int notification_template_part_chronometer = 2131558740;

    public static final int notification_template_part_time = 2131558741;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 2131952469;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 2132017524;

    public static final int TextAppearance_Compat_Notification_Info = 2132017525;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017527;

    public static final int TextAppearance_Compat_Notification_Time = 2132017530;

    public static final int TextAppearance_Compat_Notification_Title = 2132017532;

    public static final int Widget_Compat_NotificationActionContainer = 2132017768;

    public static final int Widget_Compat_NotificationActionText = 2132017769;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968623, 2130969162 };

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_lStar = 4;

    public static final int[] FontFamily = { 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058 };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969049, 2130969059, 2130969060, 2130969061, 2130969805 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_type = 2;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int[] GradientColorItem = { 16843173, 16844052 };

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;
  }
}
