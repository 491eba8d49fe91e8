package com.netease.ntunisdk.yh;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int unisdk_common_isTablet=0x7f0b0000;
    }
    public static final class color {
        public static final int unisdk_protocol_color_dark_green=0x7f050006;
        public static final int unisdk_protocol_color_dark_red=0x7f050008;
        public static final int unisdk_protocol_color_light_green=0x7f050005;
        public static final int unisdk_protocol_color_light_red=0x7f050007;
        public static final int unisdk_protocol_color_white=0x7f050004;
    }
    public static final class dimen {
        public static final int unisdk_protocol_view_bottom_height=0x7f070007;
        public static final int unisdk_protocol_view_btn_width=0x7f070008;
        public static final int unisdk_protocol_view_top_height=0x7f070006;
    }
    public static final class drawable {
        public static final int moudle_bg=0x7f020020;
        public static final int unisdk_protocol_green_btn_selector=0x7f020018;
        public static final int unisdk_protocol_left=0x7f020019;
        public static final int unisdk_protocol_left_white=0x7f02001a;
        public static final int unisdk_protocol_line=0x7f02001b;
        public static final int unisdk_protocol_logo=0x7f02001c;
        public static final int unisdk_protocol_red_btn_selector=0x7f02001d;
        public static final int unisdk_protocol_right=0x7f02001e;
        public static final int unisdk_protocol_right_white=0x7f02001f;
        public static final int yhsdk_bottom_corner_no_top_line=0x7f020021;
        public static final int yhsdk_bottom_solid_border_e8e9ed=0x7f020022;
        public static final int yhsdk_bottom_solid_border_fafbfc=0x7f020023;
        public static final int yhsdk_corner_edtx=0x7f020024;
        public static final int yhsdk_corner_not_submit_btn=0x7f020025;
        public static final int yhsdk_corner_recommend=0x7f020026;
        public static final int yhsdk_corner_submit_btn=0x7f020027;
        public static final int yhsdk_corner_vcode=0x7f020028;
        public static final int yhsdk_corner_windows=0x7f020029;
        public static final int yhsdk_drop_list=0x7f02002a;
        public static final int yhsdk_left_border=0x7f02002b;
        public static final int yhsdk_left_corner=0x7f02002c;
        public static final int yhsdk_left_radio_checked=0x7f02002d;
        public static final int yhsdk_left_radio_uncheck=0x7f02002e;
        public static final int yhsdk_middle_radio_checked=0x7f02002f;
        public static final int yhsdk_middle_radio_uncheck=0x7f020030;
        public static final int yhsdk_notifi_logo=0x7f020031;
        public static final int yhsdk_right_radio_checked=0x7f020032;
        public static final int yhsdk_right_radio_uncheck=0x7f020033;
        public static final int yhsdk_top_bottom_solid_border=0x7f020034;
        public static final int yhsdk_top_corner_no_bottom_line=0x7f020035;
    }
    public static final class id {
        public static final int progressBar1=0x7f060027;
        public static final int protocol_agree_tv=0x7f060022;
        public static final int protocol_center_layout=0x7f060023;
        public static final int unisdk_protocol_accept_btn=0x7f060021;
        public static final int unisdk_protocol_accept_ll=0x7f060020;
        public static final int unisdk_protocol_botttom_layout=0x7f06001b;
        public static final int unisdk_protocol_confirm_btn=0x7f06001d;
        public static final int unisdk_protocol_confirm_ll=0x7f06001c;
        public static final int unisdk_protocol_left_btn=0x7f060024;
        public static final int unisdk_protocol_logo_iv=0x7f060018;
        public static final int unisdk_protocol_page_tv=0x7f06001a;
        public static final int unisdk_protocol_reject_btn=0x7f06001f;
        public static final int unisdk_protocol_reject_ll=0x7f06001e;
        public static final int unisdk_protocol_right_btn=0x7f060025;
        public static final int unisdk_protocol_title_tv=0x7f060019;
        public static final int unisdk_protocol_top_layout=0x7f060017;
        public static final int unisdk_protocol_tv=0x7f060026;
    }
    public static final class layout {
        public static final int unisdk_protocol_view=0x7f03000a;
        public static final int unisdk_webview_progressdialog=0x7f03000b;
    }
    public static final class string {
        public static final int unisdk_protocol_accept=0x7f08003f;
        public static final int unisdk_protocol_confirm=0x7f08003e;
        public static final int unisdk_protocol_reject=0x7f080040;
        public static final int unisdk_protocol_title=0x7f08003d;
    }
    public static final class style {
        public static final int unisdk_protocol_dialog=0x7f090007;
        public static final int unisdk_webview_dialog=0x7f090008;
    }
}
