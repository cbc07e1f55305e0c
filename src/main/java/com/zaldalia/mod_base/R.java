package com.zaldalia.mod_base;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int challenge_bg = 2131230850;
        public static int corners_bg = 2131230851;
        public static int et_bg = 2131230857;
        public static int ic_dashboard_black_24dp = 2131230869;
        public static int ic_home_black_24dp = 2131230872;
        public static int ic_launcher_background = 2131230874;
        public static int ic_launcher_foreground = 2131230875;
        public static int ic_notifications_black_24dp = 2131230884;
        public static int list_radio = 2131230886;
        public static int switch_off_thumb = 2131230960;
        public static int switch_off_track = 2131230961;
        public static int switch_on_thumb = 2131230962;
        public static int switch_on_track = 2131230963;
        public static int switch_thumb = 2131230964;
        public static int switch_track = 2131230965;
        public static int tab_bg = 2131230966;
        public static int time_bg = 2131230968;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int arrow_white = 2131689472;
        public static int bg_banjixuanze_h = 2131689473;
        public static int bg_banjixuanze_n = 2131689474;
        public static int btn_zengjia = 2131689475;
        public static int challange = 2131689476;
        public static int circle_normal = 2131689477;
        public static int circle_on = 2131689478;
        public static int code = 2131689479;
        public static int dc_icon = 2131689480;
        public static int line = 2131689486;
        public static int line_select = 2131689487;
        public static int logo_add = 2131689488;
        public static int mode_manual = 2131689489;
        public static int mode_scan = 2131689490;
        public static int name = 2131689491;
        public static int right_arrow = 2131689492;
        public static int sn = 2131689493;
        public static int tab_more = 2131689497;
        public static int tab_more_s = 2131689498;
        public static int tab_token = 2131689499;
        public static int tab_token_s = 2131689500;
        public static int token = 2131689501;
        public static int token_challenge = 2131689502;
        public static int token_challenge_s = 2131689503;
        public static int token_setting = 2131689504;
        public static int token_setting_s = 2131689505;
        public static int token_time = 2131689506;
        public static int token_time_s = 2131689507;
    }
}
