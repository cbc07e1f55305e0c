package com.zaldalia.mobiletoken;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int aliceblue = 0x7f06001b;

    public static int antiquewhite = 0x7f06001e;

    public static int aqua = 0x7f06001f;

    public static int aquamarine = 0x7f060020;

    public static int azure = 0x7f060021;

    public static int beige = 0x7f060026;

    public static int bisque = 0x7f060028;

    public static int black = 0x7f060029;

    public static int black_overlay = 0x7f06002a;

    public static int blanchedalmond = 0x7f06002b;

    public static int blue = 0x7f06002c;

    public static int blueviolet = 0x7f06002d;

    public static int brown = 0x7f060034;

    public static int burlywood = 0x7f060035;

    public static int cadetblue = 0x7f060038;

    public static int chartreuse = 0x7f06003f;

    public static int chocolate = 0x7f060040;

    public static int clr_btn_normal = 0x7f060041;

    public static int clr_list_divid = 0x7f060042;

    public static int clr_register_text = 0x7f060043;

    public static int clr_verify_code = 0x7f060044;

    public static int colorAccent = 0x7f060045;

    public static int colorBlueText = 0x7f060046;

    public static int colorClass = 0x7f060047;

    public static int colorDialogBg = 0x7f060048;

    public static int colorMsgText = 0x7f060049;

    public static int colorPopTitle = 0x7f06004a;

    public static int colorPrimary = 0x7f06004b;

    public static int colorPrimaryDark = 0x7f06004c;

    public static int colorSideBarBg = 0x7f06004d;

    public static int colorTitle = 0x7f06004e;

    public static int color_main = 0x7f06004f;

    public static int color_title = 0x7f060050;

    public static int coral = 0x7f060051;

    public static int cornflowerblue = 0x7f060052;

    public static int cornk = 0x7f060053;

    public static int crimson = 0x7f060054;

    public static int cyan = 0x7f060055;

    public static int dark = 0x7f060056;

    public static int dark_background = 0x7f060057;

    public static int dark_color_main = 0x7f060058;

    public static int dark_error = 0x7f060059;

    public static int dark_purple_700 = 0x7f06005a;

    public static int dark_surface = 0x7f06005b;

    public static int darkblue = 0x7f06005c;

    public static int darkcyan = 0x7f06005d;

    public static int darkgoldenrod = 0x7f06005e;

    public static int darkgray = 0x7f06005f;

    public static int darkgreen = 0x7f060060;

    public static int darkgrey = 0x7f060061;

    public static int darkkhaki = 0x7f060062;

    public static int darkmagenta = 0x7f060063;

    public static int darkolivegreen = 0x7f060064;

    public static int darkorange = 0x7f060065;

    public static int darkorchid = 0x7f060066;

    public static int darkred = 0x7f060067;

    public static int darksalmon = 0x7f060068;

    public static int darkseagreen = 0x7f060069;

    public static int darkslateblue = 0x7f06006a;

    public static int darkslategray = 0x7f06006b;

    public static int darkslategrey = 0x7f06006c;

    public static int darkturquoise = 0x7f06006d;

    public static int darkviolet = 0x7f06006e;

    public static int deeppink = 0x7f06006f;

    public static int deepskyblue = 0x7f060070;

    public static int default_main_top_title_bg = 0x7f060071;

    public static int dimgray = 0x7f06009c;

    public static int dimgrey = 0x7f06009d;

    public static int dodgerblue = 0x7f06009e;

    public static int firebrick = 0x7f0600a1;

    public static int floralwhite = 0x7f0600a2;

    public static int forestgreen = 0x7f0600a5;

    public static int fuchsia = 0x7f0600a6;

    public static int gainsboro = 0x7f0600a7;

    public static int ghostwhite = 0x7f0600a8;

    public static int gold = 0x7f0600a9;

    public static int goldenrod = 0x7f0600aa;

    public static int gray = 0x7f0600ab;

    public static int green = 0x7f0600ac;

    public static int greenyellow = 0x7f0600ad;

    public static int grey = 0x7f0600ae;

    public static int homework_publish_normal = 0x7f0600b1;

    public static int homework_publish_selected = 0x7f0600b2;

    public static int honeydew = 0x7f0600b3;

    public static int hotpink = 0x7f0600b4;

    public static int ic_default_bg_color = 0x7f0600b5;

    public static int indianred = 0x7f0600b6;

    public static int indigo = 0x7f0600b7;

    public static int ivory = 0x7f0600b8;

    public static int khaki = 0x7f0600b9;

    public static int lavender = 0x7f0600ba;

    public static int lavenderblush = 0x7f0600bb;

    public static int lawngreen = 0x7f0600bc;

    public static int lemonchiffon = 0x7f0600bd;

    public static int light = 0x7f0600be;

    public static int lightblue = 0x7f0600bf;

    public static int lightcoral = 0x7f0600c0;

    public static int lightcyan = 0x7f0600c1;

    public static int lightgoldenrodyellow = 0x7f0600c2;

    public static int lightgray = 0x7f0600c3;

    public static int lightgreen = 0x7f0600c4;

    public static int lightgrey = 0x7f0600c5;

    public static int lightpink = 0x7f0600c6;

    public static int lightsalmon = 0x7f0600c7;

    public static int lightseagreen = 0x7f0600c8;

    public static int lightskyblue = 0x7f0600c9;

    public static int lightslategray = 0x7f0600ca;

    public static int lightslategrey = 0x7f0600cb;

    public static int lightsteelblue = 0x7f0600cc;

    public static int lightyellow = 0x7f0600cd;

    public static int lime = 0x7f0600ce;

    public static int limegreen = 0x7f0600cf;

    public static int limit_buy_border_bg = 0x7f0600d0;

    public static int line = 0x7f0600d1;

    public static int line_bg = 0x7f0600d2;

    public static int linen = 0x7f0600d3;

    public static int login_button = 0x7f0600d4;

    public static int magenta = 0x7f060333;

    public static int main_theme_color = 0x7f060334;

    public static int maroon = 0x7f060335;

    public static int mediumaquamarine = 0x7f0603da;

    public static int mediumblue = 0x7f0603db;

    public static int mediumorchid = 0x7f0603dc;

    public static int mediumpurple = 0x7f0603dd;

    public static int mediumseagreen = 0x7f0603de;

    public static int mediumslateblue = 0x7f0603df;

    public static int mediumspringgreen = 0x7f0603e0;

    public static int mediumturquoise = 0x7f0603e1;

    public static int mediumvioletred = 0x7f0603e2;

    public static int midnightblue = 0x7f0603e3;

    public static int mintcream = 0x7f0603e4;

    public static int mistyrose = 0x7f0603e5;

    public static int moccasin = 0x7f0603e6;

    public static int navajowhite = 0x7f06041e;

    public static int navy = 0x7f06041f;

    public static int oldlace = 0x7f060422;

    public static int olive = 0x7f060423;

    public static int olivedrab = 0x7f060424;

    public static int orange = 0x7f060425;

    public static int orangered = 0x7f060426;

    public static int orchid = 0x7f060427;

    public static int palegoldenrod = 0x7f060428;

    public static int palegreen = 0x7f060429;

    public static int paleturquoise = 0x7f06042a;

    public static int palevioletred = 0x7f06042b;

    public static int papayawhip = 0x7f06042c;

    public static int peachpuff = 0x7f06042d;

    public static int peru = 0x7f06042e;

    public static int pink = 0x7f06042f;

    public static int plum = 0x7f060430;

    public static int powderblue = 0x7f060431;

    public static int purple = 0x7f06043a;

    public static int purple_200 = 0x7f06043b;

    public static int purple_500 = 0x7f06043c;

    public static int purple_700 = 0x7f06043d;

    public static int red = 0x7f06043e;

    public static int rosybrown = 0x7f060441;

    public static int royalblue = 0x7f060442;

    public static int saddlebrown = 0x7f060443;

    public static int salmon = 0x7f060444;

    public static int sandybrown = 0x7f060445;

    public static int save_later_released_normal = 0x7f060446;

    public static int save_later_released_selected = 0x7f060447;

    public static int seaShell = 0x7f060448;

    public static int seagreen = 0x7f060449;

    public static int search_toolbar_bg = 0x7f06044a;

    public static int sienna = 0x7f06044f;

    public static int silver = 0x7f060450;

    public static int skyblue = 0x7f060451;

    public static int slateblue = 0x7f060452;

    public static int slategray = 0x7f060453;

    public static int slategrey = 0x7f060454;

    public static int snow = 0x7f060455;

    public static int springgreen = 0x7f060456;

    public static int steelblue = 0x7f060457;

    public static int tan = 0x7f06045e;

    public static int teal = 0x7f06045f;

    public static int teal_200 = 0x7f060460;

    public static int teal_700 = 0x7f060461;

    public static int text = 0x7f060462;

    public static int text_blue = 0x7f060463;

    public static int text_color_default = 0x7f060464;

    public static int text_color_default1 = 0x7f060465;

    public static int text_color_default2 = 0x7f060466;

    public static int text_color_default3 = 0x7f060467;

    public static int text_color_default4 = 0x7f060468;

    public static int text_color_dialog_confirm = 0x7f060469;

    public static int text_color_process = 0x7f06046a;

    public static int theme_black_accent = 0x7f06046b;

    public static int theme_black_dark = 0x7f06046c;

    public static int theme_black_primary = 0x7f06046d;

    public static int theme_blown_accent = 0x7f06046e;

    public static int theme_blue_accent = 0x7f06046f;

    public static int theme_blue_dark = 0x7f060470;

    public static int theme_blue_primary = 0x7f060471;

    public static int theme_brown_dark = 0x7f060472;

    public static int theme_brown_primary = 0x7f060473;

    public static int theme_cyan_accent = 0x7f060474;

    public static int theme_cyan_dark = 0x7f060475;

    public static int theme_cyan_primary = 0x7f060476;

    public static int theme_green_accent = 0x7f060477;

    public static int theme_green_dark = 0x7f060478;

    public static int theme_green_primary = 0x7f060479;

    public static int theme_grey_accent = 0x7f06047a;

    public static int theme_grey_dark = 0x7f06047b;

    public static int theme_grey_primary = 0x7f06047c;

    public static int theme_light_blue_accent = 0x7f06047d;

    public static int theme_orange_dark = 0x7f06047e;

    public static int theme_orange_primary = 0x7f06047f;

    public static int theme_pink_accent = 0x7f060480;

    public static int theme_pink_dark = 0x7f060481;

    public static int theme_pink_primary = 0x7f060482;

    public static int theme_purple_accent = 0x7f060483;

    public static int theme_purple_dark = 0x7f060484;

    public static int theme_purple_primary = 0x7f060485;

    public static int theme_red_accent = 0x7f060486;

    public static int theme_red_dark = 0x7f060487;

    public static int theme_red_primary = 0x7f060488;

    public static int theme_teal_accent = 0x7f060489;

    public static int theme_teal_dark = 0x7f06048a;

    public static int theme_teal_primary = 0x7f06048b;

    public static int theme_white_accent = 0x7f06048c;

    public static int theme_white_dark = 0x7f06048d;

    public static int theme_white_primary = 0x7f06048e;

    public static int thistle = 0x7f06048f;

    public static int toast_color = 0x7f060490;

    public static int tomato = 0x7f060491;

    public static int transparent = 0x7f060494;

    public static int turquoise = 0x7f060495;

    public static int user_gap2_bg = 0x7f060496;

    public static int user_gap_bg = 0x7f060497;

    public static int user_top_text_bg = 0x7f060498;

    public static int violet = 0x7f060499;

    public static int wheat = 0x7f06049a;

    public static int white = 0x7f06049b;

    public static int white_alpha_60 = 0x7f06049c;

    public static int white_alpha_87 = 0x7f06049d;

    public static int whitesmoke = 0x7f06049e;

    public static int yellow = 0x7f06049f;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int x18 = 0x7f07040b;

    public static int x24 = 0x7f07040c;

    public static int x48 = 0x7f07040d;
  }

  public static final class id {
    private id() {}

    public static int iv_down = 0x7f09010b;

    public static int iv_up = 0x7f090114;

    public static int main = 0x7f090126;

    public static int nav_host_fragment_activity_main = 0x7f090162;

    public static int nav_view = 0x7f090165;

    public static int navigation_home = 0x7f090177;

    public static int navigation_main = 0x7f090178;

    public static int navigation_more = 0x7f09017a;

    public static int navigation_token = 0x7f09017b;

    public static int navigation_token_challenge = 0x7f09017c;

    public static int navigation_token_setting = 0x7f09017d;

    public static int navigation_token_time = 0x7f09017e;

    public static int tv_info1 = 0x7f09024e;

    public static int tv_info2 = 0x7f09024f;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0c0020;

    public static int activity_welcome = 0x7f0c002a;

    public static int dialog_privacy = 0x7f0c003b;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu_main = 0x7f0e0000;

    public static int bottom_nav_menu_token = 0x7f0e0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f000b;

    public static int ic_launcher_foreground = 0x7f0f000c;

    public static int ic_launcher_round = 0x7f0f000d;

    public static int start_center = 0x7f0f0016;

    public static int start_down = 0x7f0f0017;

    public static int start_up = 0x7f0f0018;
  }

  public static final class navigation {
    private navigation() {}

    public static int navigation_main = 0x7f100000;

    public static int navigation_token = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f13005b;

    public static int pop_cancel = 0x7f130117;

    public static int pop_info_privacy_1 = 0x7f13011b;

    public static int pop_info_privacy_2 = 0x7f13011c;

    public static int pop_ok = 0x7f13011f;

    public static int pop_title_privacy = 0x7f130120;
  }

  public static final class style {
    private style() {}

    public static int Theme_AndroidKotlin = 0x7f14024f;

    public static int et_style = 0x7f1404ce;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;
  }
}
