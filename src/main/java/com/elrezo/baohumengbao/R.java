package com.elrezo.baohumengbao;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gc_black=0x7f060004;
        public static final int gc_gray=0x7f060003;
        public static final int gc_green=0x7f060000;
        public static final int gc_light_green=0x7f060001;
        public static final int gc_white=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int gc_alipay_icon=0x7f020000;
        public static final int gc_and_icon=0x7f020001;
        public static final int gc_anim_title=0x7f020002;
        public static final int gc_animation_and=0x7f020003;
        public static final int gc_animation_cmcc=0x7f020004;
        public static final int gc_animation_game=0x7f020005;
        public static final int gc_arrow_big=0x7f020006;
        public static final int gc_arrow_little=0x7f020007;
        public static final int gc_arrow_text=0x7f020008;
        public static final int gc_bank_icon=0x7f020009;
        public static final int gc_center_about=0x7f02000a;
        public static final int gc_center_edit=0x7f02000b;
        public static final int gc_center_gameshare=0x7f02000c;
        public static final int gc_center_help=0x7f02000d;
        public static final int gc_center_look=0x7f02000e;
        public static final int gc_center_online_service=0x7f02000f;
        public static final int gc_center_recharge=0x7f020010;
        public static final int gc_center_safely=0x7f020011;
        public static final int gc_center_save=0x7f020012;
        public static final int gc_center_transaction_details=0x7f020013;
        public static final int gc_common_problem_search=0x7f020014;
        public static final int gc_compact_close=0x7f020015;
        public static final int gc_compact_logo=0x7f020016;
        public static final int gc_contract_press=0x7f020017;
        public static final int gc_default_icon=0x7f020018;
        public static final int gc_drag_hide=0x7f020019;
        public static final int gc_edit_del=0x7f02001a;
        public static final int gc_exit_share=0x7f02001b;
        public static final int gc_game_service_tel=0x7f02001c;
        public static final int gc_gamehall=0x7f02001d;
        public static final int gc_icon=0x7f02001e;
        public static final int gc_icon_extend=0x7f02001f;
        public static final int gc_icon_rightextend=0x7f020020;
        public static final int gc_icon_shrink=0x7f020021;
        public static final int gc_logo_cmcc=0x7f020022;
        public static final int gc_member_green=0x7f020023;
        public static final int gc_member_yellow=0x7f020024;
        public static final int gc_mo9_icon=0x7f020025;
        public static final int gc_more_game=0x7f020026;
        public static final int gc_notification_icon=0x7f020027;
        public static final int gc_online_service_logo=0x7f020028;
        public static final int gc_padview_cmss_migu_logo=0x7f020029;
        public static final int gc_padview_one_icon=0x7f02002a;
        public static final int gc_padview_pad_ic=0x7f02002b;
        public static final int gc_padview_two_icon=0x7f02002c;
        public static final int gc_pay_checked=0x7f02002d;
        public static final int gc_pay_unchecked=0x7f02002e;
        public static final int gc_payment_icon=0x7f02002f;
        public static final int gc_phonenumber_icon=0x7f020030;
        public static final int gc_piccode=0x7f020031;
        public static final int gc_piccode_refresh=0x7f020032;
        public static final int gc_recharge_sale=0x7f020033;
        public static final int gc_recommend_flow_one=0x7f020034;
        public static final int gc_recommend_flow_third=0x7f020035;
        public static final int gc_recommend_flow_two=0x7f020036;
        public static final int gc_recommend_hall=0x7f020037;
        public static final int gc_share_qq=0x7f020038;
        public static final int gc_share_sina=0x7f020039;
        public static final int gc_share_sms=0x7f02003a;
        public static final int gc_share_weixin_timeline=0x7f02003b;
        public static final int gc_share_weixinfriend=0x7f02003c;
        public static final int gc_sound_off=0x7f02003d;
        public static final int gc_sound_on=0x7f02003e;
        public static final int gc_start_cmcc=0x7f02003f;
        public static final int gc_start_game=0x7f020040;
        public static final int gc_start_login=0x7f020041;
        public static final int gc_start_logo=0x7f020042;
        public static final int gc_startview_bg_land=0x7f020043;
        public static final int gc_startview_bg_port=0x7f020044;
        public static final int gc_step_focused=0x7f020045;
        public static final int gc_step_unfocus=0x7f020046;
        public static final int gc_title_arrow=0x7f020047;
        public static final int gc_title_exit=0x7f020048;
        public static final int gc_title_logo=0x7f020049;
        public static final int gc_toast_tip_horizontal=0x7f02004a;
        public static final int gc_toast_tip_vertical=0x7f02004b;
        public static final int gc_user_center=0x7f02004c;
        public static final int gc_window=0x7f02004d;
        public static final int ic_launcher=0x7f02004e;
        public static final int icon=0x7f02004f;
        public static final int joyfwres_fpp_prize_icon=0x7f020050;
        public static final int joyfwres_prize_btnbg_coins=0x7f020051;
        public static final int joyfwres_prize_btnbg_coins_active=0x7f020052;
        public static final int joyfwres_prize_btnbg_gcbg=0x7f020053;
        public static final int joyfwres_prize_btnbg_gcbg_active=0x7f020054;
        public static final int joyfwres_prize_btnbg_get=0x7f020055;
        public static final int joyfwres_prize_btnbg_get_active=0x7f020056;
        public static final int joyfwres_prize_close_btn=0x7f020057;
        public static final int joyfwres_prize_count_down_bg=0x7f020058;
        public static final int joyfwres_prize_header_cbg=0x7f020059;
        public static final int joyfwres_prize_header_lbg=0x7f02005a;
        public static final int joyfwres_prize_header_rbg=0x7f02005b;
        public static final int joyfwres_prize_icon=0x7f02005c;
        public static final int joyfwres_prize_icon1=0x7f02005d;
        public static final int joyfwres_prize_icon1_active=0x7f02005e;
        public static final int joyfwres_prize_icon2=0x7f02005f;
        public static final int joyfwres_prize_icon2_active=0x7f020060;
        public static final int joyfwres_prize_icon3=0x7f020061;
        public static final int joyfwres_prize_icon3_active=0x7f020062;
        public static final int joyfwres_prize_icon_active=0x7f020063;
        public static final int joyfwres_prize_icon_tip=0x7f020064;
        public static final int joyfwres_prize_more_game=0x7f020065;
        public static final int joyfwres_prize_number_0=0x7f020066;
        public static final int joyfwres_prize_number_0_active=0x7f020067;
        public static final int joyfwres_prize_number_1=0x7f020068;
        public static final int joyfwres_prize_number_1_active=0x7f020069;
        public static final int joyfwres_prize_number_2=0x7f02006a;
        public static final int joyfwres_prize_number_2_active=0x7f02006b;
        public static final int joyfwres_prize_number_3=0x7f02006c;
        public static final int joyfwres_prize_number_3_active=0x7f02006d;
        public static final int joyfwres_prize_number_4=0x7f02006e;
        public static final int joyfwres_prize_number_4_active=0x7f02006f;
        public static final int joyfwres_prize_number_5=0x7f020070;
        public static final int joyfwres_prize_number_5_active=0x7f020071;
        public static final int joyfwres_prize_number_6=0x7f020072;
        public static final int joyfwres_prize_number_6_active=0x7f020073;
        public static final int joyfwres_prize_number_7=0x7f020074;
        public static final int joyfwres_prize_number_7_active=0x7f020075;
        public static final int joyfwres_prize_number_8=0x7f020076;
        public static final int joyfwres_prize_number_8_active=0x7f020077;
        public static final int joyfwres_prize_number_9=0x7f020078;
        public static final int joyfwres_prize_number_9_active=0x7f020079;
        public static final int opening_sound=0x7f02007a;
    }
    public static final class id {
        public static final int closePrize=0x7f0a001c;
        public static final int closebanner=0x7f0a0018;
        public static final int gainCoins=0x7f0a001d;
        public static final int gameexit=0x7f0a0014;
        public static final int gamegift=0x7f0a0015;
        public static final int gamemore=0x7f0a0019;
        public static final int gamepause=0x7f0a0016;
        public static final int gamescore=0x7f0a001a;
        public static final int gamestart=0x7f0a0013;
        public static final int joyfwres_prize_close_btn=0x7f0a0012;
        public static final int joyfwres_prize_content=0x7f0a0005;
        public static final int joyfwres_prize_count_down=0x7f0a000a;
        public static final int joyfwres_prize_dashedline=0x7f0a0010;
        public static final int joyfwres_prize_give_coins_btn=0x7f0a000b;
        public static final int joyfwres_prize_give_coins_btn_active=0x7f0a000d;
        public static final int joyfwres_prize_give_coins_num=0x7f0a000c;
        public static final int joyfwres_prize_give_coins_num_active=0x7f0a000e;
        public static final int joyfwres_prize_header=0x7f0a0006;
        public static final int joyfwres_prize_header_cbg=0x7f0a0009;
        public static final int joyfwres_prize_header_lbg=0x7f0a0007;
        public static final int joyfwres_prize_header_rbg=0x7f0a0008;
        public static final int joyfwres_prize_icon=0x7f0a0003;
        public static final int joyfwres_prize_icon_tip=0x7f0a0004;
        public static final int joyfwres_prize_more_game=0x7f0a0011;
        public static final int joyfwres_prize_more_game_close_btn=0x7f0a0001;
        public static final int joyfwres_prize_more_game_webview=0x7f0a0000;
        public static final int joyfwres_prize_timer=0x7f0a0002;
        public static final int joyfwres_prize_webview=0x7f0a000f;
        public static final int notification_content=0x7f0a001f;
        public static final int notification_img=0x7f0a001e;
        public static final int showPrize=0x7f0a001b;
        public static final int showbanner=0x7f0a0017;
    }
    public static final class layout {
        public static final int joyfwres_prize_more_game_activity=0x7f030000;
        public static final int joyfwres_prize_timer=0x7f030001;
        public static final int joyfwres_prize_timer_activity=0x7f030002;
        public static final int main=0x7f030003;
        public static final int notification_message_pic=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int bgm001=0x7f040000;
        public static final int bgm002=0x7f040001;
        public static final int bgm003=0x7f040002;
        public static final int bgm004=0x7f040003;
        public static final int bgm005=0x7f040004;
        public static final int bgm006=0x7f040005;
        public static final int opening_sound=0x7f040006;
        public static final int se001=0x7f040007;
        public static final int se002=0x7f040008;
        public static final int se003=0x7f040009;
        public static final int se004=0x7f04000a;
        public static final int se005=0x7f04000b;
        public static final int se006=0x7f04000c;
        public static final int se007=0x7f04000d;
        public static final int se008=0x7f04000e;
        public static final int se009=0x7f04000f;
        public static final int se010=0x7f040010;
        public static final int se011=0x7f040011;
        public static final int se012=0x7f040012;
        public static final int se013=0x7f040013;
        public static final int se014=0x7f040014;
        public static final int se015=0x7f040015;
        public static final int se016=0x7f040016;
        public static final int se017=0x7f040017;
        public static final int se018=0x7f040018;
        public static final int se019=0x7f040019;
        public static final int se020=0x7f04001a;
        public static final int se021=0x7f04001b;
        public static final int se022=0x7f04001c;
    }
    public static final class string {
        public static final int app_name=0x7f07000e;
        public static final int g_class_name=0x7f070000;
        public static final int hello=0x7f07000d;
        public static final int joyfwres_notice_content_text=0x7f07000c;
        public static final int joyfwres_notice_delay_time=0x7f070008;
        public static final int joyfwres_notice_give_coins_number=0x7f070009;
        public static final int joyfwres_notice_ticker_text=0x7f07000a;
        public static final int joyfwres_notice_title_text=0x7f07000b;
        public static final int joyfwres_prize_dragable=0x7f070002;
        public static final int joyfwres_prize_each_delay_second=0x7f070007;
        public static final int joyfwres_prize_enable=0x7f070001;
        public static final int joyfwres_prize_give_coins_number=0x7f070004;
        public static final int joyfwres_prize_max_start_second=0x7f070006;
        public static final int joyfwres_prize_min_start_second=0x7f070005;
        public static final int joyfwres_prize_position=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
