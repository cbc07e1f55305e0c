package com.zaldalia.mod_more;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int actAboutHelpText = 2131296305;
        public static int actAboutHelpText1 = 2131296306;
        public static int actAboutHelpText2 = 2131296307;
        public static int actAboutHelpText3 = 2131296308;
        public static int actAboutHelpTitle1 = 2131296309;
        public static int actAboutHelpTitle2 = 2131296310;
        public static int actAboutHelpTitle3 = 2131296311;
        public static int et_info = 2131296456;
        public static int et_newpwd = 2131296458;
        public static int et_newpwd2 = 2131296459;
        public static int et_oldpwd = 2131296461;
        public static int et_phone = 2131296462;
        public static int ib_back = 2131296505;
        public static int iv_chinese = 2131296521;
        public static int iv_english = 2131296524;
        public static int iv_logo = 2131296525;
        public static int iv_system = 2131296531;
        public static int ll_list = 2131296546;
        public static int main = 2131296550;
        public static int rl_about = 2131296692;
        public static int rl_bio = 2131296693;
        public static int rl_chinese = 2131296695;
        public static int rl_english = 2131296697;
        public static int rl_feedback = 2131296698;
        public static int rl_info = 2131296699;
        public static int rl_introduce = 2131296700;
        public static int rl_language = 2131296701;
        public static int rl_logo = 2131296703;
        public static int rl_modify = 2131296705;
        public static int rl_newpwd = 2131296707;
        public static int rl_newpwd2 = 2131296708;
        public static int rl_oldpwd = 2131296710;
        public static int rl_open = 2131296711;
        public static int rl_phone = 2131296712;
        public static int rl_pin = 2131296713;
        public static int rl_system = 2131296715;
        public static int switchBio = 2131296784;
        public static int switchPin = 2131296785;
        public static int title = 2131296819;
        public static int tv_about = 2131296838;
        public static int tv_bio = 2131296839;
        public static int tv_chinese = 2131296841;
        public static int tv_english = 2131296843;
        public static int tv_feedback = 2131296844;
        public static int tv_info = 2131296845;
        public static int tv_introduce = 2131296848;
        public static int tv_language = 2131296849;
        public static int tv_modify = 2131296851;
        public static int tv_newpwd = 2131296853;
        public static int tv_newpwd2 = 2131296854;
        public static int tv_number = 2131296855;
        public static int tv_ok = 2131296856;
        public static int tv_oldpwd = 2131296857;
        public static int tv_open = 2131296858;
        public static int tv_phone = 2131296859;
        public static int tv_pin = 2131296860;
        public static int tv_privacy = 2131296861;
        public static int tv_system = 2131296864;
        public static int tv_title = 2131296866;
        public static int tv_version = 2131296870;
        public static int view = 2131296878;
        public static int view1 = 2131296879;
        public static int view2 = 2131296880;
        public static int webview = 2131296890;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 2131492892;
        public static int activity_feedback = 2131492893;
        public static int activity_introduce = 2131492894;
        public static int activity_language = 2131492895;
        public static int activity_pin_setting = 2131492899;
        public static int activity_pin_state = 2131492900;
        public static int activity_privacy = 2131492901;
        public static int activity_safe_setting = 2131492902;
        public static int fragment_more = 2131492926;
        public static int title_bar = 2131492996;
        public static int title_bar2 = 2131492997;
    }

    public static final class string {
        private string() {}

        public static int act_about_help_text1 = 2131951643;
        public static int act_about_help_text2 = 2131951644;
        public static int act_about_help_text3 = 2131951645;
        public static int act_about_help_title1 = 2131951646;
        public static int act_about_help_title2 = 2131951647;
        public static int act_about_help_title3 = 2131951648;
        public static int act_clear_success = 2131951650;
        public static int act_introduce_text1 = 2131951654;
        public static int act_introduce_text2 = 2131951655;
        public static int act_introduce_text3 = 2131951656;
        public static int act_introduce_title1 = 2131951657;
        public static int act_introduce_title2 = 2131951658;
        public static int act_introduce_title3 = 2131951659;
        public static int act_modpsw_bio = 2131951666;
        public static int act_modpsw_bio_precondition = 2131951667;
        public static int act_modpsw_change = 2131951668;
        public static int act_modpsw_close = 2131951669;
        public static int act_modpsw_incorrect = 2131951670;
        public static int act_modpsw_info = 2131951671;
        public static int act_modpsw_newinput = 2131951672;
        public static int act_modpsw_old = 2131951673;
        public static int act_modpsw_olderror = 2131951674;
        public static int act_modpsw_oldinput = 2131951675;
        public static int act_modpsw_open = 2131951676;
        public static int act_modpsw_state = 2131951677;
        public static int act_modpsw_state_close = 2131951678;
        public static int act_modpsw_state_open = 2131951679;
        public static int act_modpsw_sureerror = 2131951680;
        public static int act_modpsw_title = 2131951681;
        public static int act_more_about = 2131951682;
        public static int act_more_introduce = 2131951683;
        public static int act_more_language = 2131951684;
        public static int act_more_pin = 2131951685;
        public static int act_more_version = 2131951686;
        public static int act_psw_error = 2131951690;
        public static int act_setpsw_new = 2131951701;
        public static int act_setpsw_success = 2131951702;
        public static int act_setpsw_sure = 2131951703;
        public static int app_cancel = 2131951706;
        public static int app_ok = 2131951708;
        public static int bio_check_subtitle = 2131951713;
        public static int bio_check_title = 2131951714;
        public static int bio_close_by_pin = 2131951715;
        public static int bio_none_enrolled = 2131951716;
        public static int bio_none_record_data = 2131951717;
        public static int feedback_info = 2131951745;
        public static int feedback_info_input = 2131951746;
        public static int feedback_phone = 2131951747;
        public static int feedback_phone_input = 2131951748;
        public static int feedback_submit = 2131951749;
        public static int feedback_submit_fail = 2131951750;
        public static int feedback_submit_ok = 2131951751;
        public static int feedback_title = 2131951752;
        public static int language_chinese = 2131951768;
        public static int language_english = 2131951769;
        public static int language_system = 2131951770;
        public static int pop_input_psw = 2131951901;
        public static int pop_notice = 2131951902;
        public static int pop_title_privacy = 2131951904;
        public static int title_more = 2131951913;
    }
}
