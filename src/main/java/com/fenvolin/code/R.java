package com.fenvolin.code;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int WheelArrayDefault = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130969806;
        public static final int wheel_curtain = 2130969807;
        public static final int wheel_curtain_color = 2130969808;
        public static final int wheel_curved = 2130969809;
        public static final int wheel_cyclic = 2130969810;
        public static final int wheel_data = 2130969811;
        public static final int wheel_indicator = 2130969812;
        public static final int wheel_indicator_color = 2130969813;
        public static final int wheel_indicator_size = 2130969814;
        public static final int wheel_item_align = 2130969815;
        public static final int wheel_item_space = 2130969816;
        public static final int wheel_item_text_color = 2130969817;
        public static final int wheel_item_text_size = 2130969818;
        public static final int wheel_item_top_bottom_margin = 2130969819;
        public static final int wheel_maximum_width_text = 2130969820;
        public static final int wheel_maximum_width_text_position = 2130969821;
        public static final int wheel_same_width = 2130969822;
        public static final int wheel_selected_item_position = 2130969823;
        public static final int wheel_selected_item_text_color = 2130969824;
        public static final int wheel_visible_item_count = 2130969825;

        private attr() {
        }
    }

    public static final class color {
        public static final int recharge_amount_color_selector = 2131099983;

        private color() {
        }
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemSpace = 2131165185;
        public static final int WheelItemTextSize = 2131165186;
        public static final int WheelMargins = 2131165187;
        public static final int small_navigator_height = 2131165704;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int balance_icon = 2131230808;
        public static final int bg_card_detail = 2131230812;
        public static final int bg_no_login = 2131230829;
        public static final int bg_qrcode_title = 2131230831;
        public static final int bg_radius24_recharge = 2131230832;
        public static final int bg_recharge = 2131230833;
        public static final int bg_round_border_radius_6_green = 2131230838;
        public static final int bg_take_bus_card_recharge = 2131230845;
        public static final int bg_theme_gray_translucent_gradient = 2131230846;
        public static final int bg_theme_translucent_gradient = 2131230847;
        public static final int bg_tips_radius16 = 2131230849;
        public static final int bg_tips_radius4 = 2131230850;
        public static final int calender_icon = 2131230876;
        public static final int code_loading = 2131230877;
        public static final int code_tab_bus_icon_selector = 2131230878;
        public static final int code_tab_custom_icon_selector = 2131230879;
        public static final int code_tab_indicator = 2131230880;
        public static final int common_positive_btn_bg_selector = 2131230898;
        public static final int common_positive_stroke_big_btn_bg_selector = 2131230901;
        public static final int common_positive_stroke_btn_bg_selector = 2131230902;
        public static final int common_top_radius12_white_bg = 2131230921;
        public static final int common_top_radius24_white_bg = 2131230924;
        public static final int default_diagram = 2131231020;
        public static final int ic_record_empty = 2131231043;
        public static final int ic_take_bus_refresh = 2131231044;
        public static final int icon_account_balance = 2131231045;
        public static final int icon_account_balance_data = 2131231046;
        public static final int icon_activity_next = 2131231047;
        public static final int icon_alipay = 2131231057;
        public static final int icon_apply_withdraw = 2131231059;
        public static final int icon_arrow_right = 2131231062;
        public static final int icon_balance_details = 2131231065;
        public static final int icon_balance_top_bg = 2131231066;
        public static final int icon_card_bg = 2131231071;
        public static final int icon_card_details = 2131231072;
        public static final int icon_card_logo = 2131231073;
        public static final int icon_card_recharge = 2131231074;
        public static final int icon_card_recode = 2131231075;
        public static final int icon_card_refund = 2131231076;
        public static final int icon_code_bg = 2131231079;
        public static final int icon_code_bottom_bg = 2131231080;
        public static final int icon_code_card_guide = 2131231081;
        public static final int icon_code_exception = 2131231082;
        public static final int icon_code_refresh = 2131231083;
        public static final int icon_code_refresh_success = 2131231084;
        public static final int icon_detail_recharge = 2131231093;
        public static final int icon_detail_record = 2131231094;
        public static final int icon_detail_withdraw = 2131231095;
        public static final int icon_empty_record = 2131231102;
        public static final int icon_nav_more = 2131231136;
        public static final int icon_pay_channel_choose = 2131231144;
        public static final int icon_pay_channel_default = 2131231145;
        public static final int icon_payment = 2131231146;
        public static final int icon_payment_default = 2131231147;
        public static final int icon_qrcode_logo = 2131231150;
        public static final int icon_recharge = 2131231156;
        public static final int icon_refund_hint = 2131231158;
        public static final int icon_refund_withdraw = 2131231159;
        public static final int icon_ride_activity = 2131231164;
        public static final int icon_ride_logo = 2131231165;
        public static final int icon_ride_order = 2131231166;
        public static final int icon_self_card = 2131231188;
        public static final int icon_tab_bus_selected = 2131231207;
        public static final int icon_tab_bus_unselect = 2131231208;
        public static final int icon_tab_custom_selected = 2131231209;
        public static final int icon_tab_custom_unselect = 2131231210;
        public static final int icon_take_bus_exception = 2131231221;
        public static final int icon_take_bus_records = 2131231222;
        public static final int icon_wexin = 2131231235;
        public static final int icon_white_close = 2131231236;
        public static final int icon_white_ok = 2131231237;
        public static final int list_item_bg = 2131231260;
        public static final int list_item_nor = 2131231261;
        public static final int list_item_sel = 2131231262;
        public static final int payment_radius12_bg = 2131231301;
        public static final int recharge_amount_selector = 2131231368;
        public static final int recharge_channel_selector = 2131231369;
        public static final int recharge_success = 2131231370;
        public static final int recharge_top_bg = 2131231371;
        public static final int rechargege_icon = 2131231372;
        public static final int rechargege_icon_cancel = 2131231373;
        public static final int rechargege_icon_fail = 2131231374;
        public static final int rechargege_icon_ing = 2131231375;
        public static final int rechargege_icon_pass = 2131231376;
        public static final int rechargege_icon_success = 2131231377;
        public static final int rechargege_icon_under_refund = 2131231378;
        public static final int ride_activity_bg = 2131231379;
        public static final int ride_code_header_bg = 2131231380;
        public static final int shape_back_radus24 = 2131231392;
        public static final int shape_employee_radus6 = 2131231393;
        public static final int slide_bottom_bg = 2131231416;
        public static final int withdraw_appraisal = 2131231453;
        public static final int withdraw_icon = 2131231454;

        private drawable() {
        }
    }

    public static final class id {
        public static final int balance_record = 2131296359;
        public static final int balance_value = 2131296360;
        public static final int balance_withdraw = 2131296361;
        public static final int banner = 2131296362;
        public static final int bt_recharge = 2131296383;
        public static final int bt_refund = 2131296384;
        public static final int cacel = 2131296405;
        public static final int car_num = 2131296412;
        public static final int center = 2131296417;
        public static final int cl_recharge_amount = 2131296447;
        public static final int confirm = 2131296460;
        public static final int container = 2131296464;
        public static final int content = 2131296465;
        public static final int crate_date = 2131296479;
        public static final int divider = 2131296547;
        public static final int fr_top_bar = 2131296615;
        public static final int imageView = 2131296655;
        public static final int image_right_arrow = 2131296659;
        public static final int iv_balance_state = 2131296701;
        public static final int iv_code = 2131296709;
        public static final int iv_code_refresh = 2131296710;
        public static final int iv_exception = 2131296717;
        public static final int iv_icon = 2131296724;
        public static final int iv_logo = 2131296731;
        public static final int iv_right_arrow = 2131296747;
        public static final int iv_tab_bus = 2131296752;
        public static final int iv_tab_custom_bus = 2131296753;
        public static final int iv_top_bg = 2131296759;
        public static final int left = 2131296776;
        public static final int line_num = 2131296786;
        public static final int ll_account = 2131296796;
        public static final int ll_account_balance = 2131296797;
        public static final int ll_account_balance_data = 2131296798;
        public static final int ll_all_channels = 2131296805;
        public static final int ll_amount = 2131296806;
        public static final int ll_apply_time = 2131296807;
        public static final int ll_audit_time = 2131296809;
        public static final int ll_bus = 2131296811;
        public static final int ll_card = 2131296816;
        public static final int ll_card_balance = 2131296817;
        public static final int ll_channel = 2131296819;
        public static final int ll_code_container = 2131296820;
        public static final int ll_code_refresh = 2131296821;
        public static final int ll_code_view = 2131296822;
        public static final int ll_complete = 2131296827;
        public static final int ll_container = 2131296828;
        public static final int ll_content = 2131296829;
        public static final int ll_current_card = 2131296833;
        public static final int ll_custom = 2131296836;
        public static final int ll_exception_view = 2131296841;
        public static final int ll_guide_view = 2131296846;
        public static final int ll_layout = 2131296853;
        public static final int ll_real_refund = 2131296883;
        public static final int ll_refund = 2131296886;
        public static final int ll_refund_content = 2131296887;
        public static final int ll_refund_failure_desc = 2131296888;
        public static final int ll_refund_state_content = 2131296889;
        public static final int ll_ride_activity = 2131296893;
        public static final int ll_ride_order = 2131296894;
        public static final int ll_state = 2131296903;
        public static final int ll_time = 2131296910;
        public static final int ll_title = 2131296911;
        public static final int ll_user_info = 2131296916;
        public static final int mg_indicators = 2131296961;
        public static final int pay_mode = 2131297045;
        public static final int pay_mode_left_image = 2131297046;
        public static final int pay_result = 2131297047;
        public static final int pay_stat_tx = 2131297048;
        public static final int pay_value = 2131297049;
        public static final int re_pay = 2131297092;
        public static final int recharge = 2131297093;
        public static final int recharge_value = 2131297094;
        public static final int refresh_layout = 2131297100;
        public static final int right = 2131297104;
        public static final int rl_discount = 2131297112;
        public static final int rl_refund_account = 2131297115;
        public static final int rl_refund_channel = 2131297116;
        public static final int rv_balance = 2131297128;
        public static final int rv_balance_record = 2131297129;
        public static final int rv_pay_again_way = 2131297138;
        public static final int scroll_view = 2131297160;
        public static final int statsubar_placeholder = 2131297238;
        public static final int sure = 2131297247;
        public static final int takebus_date = 2131297270;
        public static final int textView = 2131297282;
        public static final int textView2 = 2131297283;
        public static final int title = 2131297304;
        public static final int trans_no = 2131297318;
        public static final int trans_time = 2131297319;
        public static final int trans_type = 2131297320;
        public static final int tv_action = 2131297336;
        public static final int tv_amount = 2131297346;
        public static final int tv_amount_name = 2131297347;
        public static final int tv_apply_time_name = 2131297348;
        public static final int tv_apply_time_value = 2131297349;
        public static final int tv_audit_time_name = 2131297357;
        public static final int tv_audit_time_value = 2131297358;
        public static final int tv_back = 2131297359;
        public static final int tv_balance_10 = 2131297360;
        public static final int tv_balance_100 = 2131297361;
        public static final int tv_balance_20 = 2131297362;
        public static final int tv_balance_200 = 2131297363;
        public static final int tv_balance_30 = 2131297364;
        public static final int tv_balance_50 = 2131297365;
        public static final int tv_balance_des = 2131297366;
        public static final int tv_balance_state = 2131297367;
        public static final int tv_card_balance = 2131297375;
        public static final int tv_card_balance_title = 2131297376;
        public static final int tv_card_no = 2131297377;
        public static final int tv_channel = 2131297378;
        public static final int tv_channel_name = 2131297379;
        public static final int tv_code_refresh = 2131297381;
        public static final int tv_current_title = 2131297399;
        public static final int tv_discount = 2131297409;
        public static final int tv_employee = 2131297413;
        public static final int tv_exception_detail = 2131297417;
        public static final int tv_exception_title = 2131297418;
        public static final int tv_guide = 2131297429;
        public static final int tv_header = 2131297430;
        public static final int tv_money = 2131297452;
        public static final int tv_order = 2131297462;
        public static final int tv_order_name = 2131297463;
        public static final int tv_order_no_lb = 2131297464;
        public static final int tv_order_price_name = 2131297465;
        public static final int tv_order_price_value = 2131297466;
        public static final int tv_price = 2131297477;
        public static final int tv_proprietor_name = 2131297480;
        public static final int tv_real_refund_name = 2131297483;
        public static final int tv_real_refund_value = 2131297484;
        public static final int tv_recharge_title = 2131297485;
        public static final int tv_recharge_value = 2131297486;
        public static final int tv_refund_account = 2131297489;
        public static final int tv_refund_amount = 2131297490;
        public static final int tv_refund_channel = 2131297491;
        public static final int tv_refund_name = 2131297492;
        public static final int tv_refund_tip = 2131297493;
        public static final int tv_refund_value = 2131297494;
        public static final int tv_refund_withdraw = 2131297495;
        public static final int tv_ride_activity = 2131297501;
        public static final int tv_tab_bus = 2131297521;
        public static final int tv_tab_custom_bus = 2131297522;
        public static final int tv_time = 2131297525;
        public static final int tv_time_value = 2131297528;
        public static final int tv_tips = 2131297529;
        public static final int tv_title = 2131297530;
        public static final int tv_value = 2131297544;
        public static final int tv_withdraw = 2131297548;
        public static final int v_bottom_bg = 2131297564;
        public static final int v_status_bar_palcehoder = 2131297579;
        public static final int value = 2131297582;
        public static final int vp_pages = 2131297602;
        public static final int wheel_picker = 2131297610;
        public static final int wheel_picker2 = 2131297611;
        public static final int withdraw_text = 2131297614;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_balance_audit = 2131492894;
        public static final int activity_balance_detail = 2131492895;
        public static final int activity_balance_detail_new = 2131492896;
        public static final int activity_balance_list = 2131492897;
        public static final int activity_balance_recharge = 2131492898;
        public static final int activity_balance_recharge_result = 2131492899;
        public static final int activity_balance_record = 2131492900;
        public static final int activity_balance_record_detail = 2131492901;
        public static final int activity_balance_refund = 2131492902;
        public static final int activity_balance_refund_result = 2131492903;
        public static final int activity_card_detail = 2131492907;
        public static final int dialog_pay_again = 2131493002;
        public static final int fragment_code = 2131493006;
        public static final int fragment_code_main = 2131493007;
        public static final int fragment_custom_bus = 2131493008;
        public static final int item_balance_list = 2131493035;
        public static final int item_balance_record = 2131493036;
        public static final int item_code_main_view = 2131493038;
        public static final int item_recharge_channel = 2131493049;
        public static final int item_take_bus = 2131493054;
        public static final int layout_balance_bottom = 2131493056;
        public static final int slide_up_calendar_ym_picker = 2131493177;

        private layout() {
        }
    }

    public static final class string {
        public static final int account_balance = 2131820571;
        public static final int account_freeze_up = 2131820572;
        public static final int balance_card_name = 2131820579;
        public static final int balance_insufficient_please_recharge = 2131820580;
        public static final int balance_insufficient_recharge_to_gen_code = 2131820581;
        public static final int balance_low = 2131820582;
        public static final int balance_low_tips = 2131820583;
        public static final int balance_recharge = 2131820584;
        public static final int balance_record = 2131820585;
        public static final int balance_refund = 2131820586;
        public static final int balance_unit = 2131820587;
        public static final int bus = 2131820598;
        public static final int bus_code_payment_first_tip = 2131820599;
        public static final int bus_code_payment_msg = 2131820600;
        public static final int bus_code_payment_tip = 2131820601;
        public static final int bus_code_title = 2131820602;
        public static final int car_number = 2131820608;
        public static final int card_detail_card_no = 2131820609;
        public static final int card_detail_title_msg = 2131820610;
        public static final int card_detail_title_tips = 2131820611;
        public static final int card_name = 2131820612;
        public static final int check_create_time = 2131820617;
        public static final int check_number = 2131820618;
        public static final int check_type = 2131820619;
        public static final int check_type_bus = 2131820620;
        public static final int click_refresh_code = 2131820623;
        public static final int code_guide = 2131820624;
        public static final int code_recharge = 2131820625;
        public static final int company = 2131820626;
        public static final int contact_us = 2131820629;
        public static final int custom = 2131820630;
        public static final int has_no_login_please_login = 2131820909;
        public static final int has_no_pay_order_please_pay_first = 2131820910;
        public static final int immediate_recharge = 2131820914;
        public static final int inside_card_delay_pay = 2131820920;
        public static final int line_number = 2131820924;
        public static final int network_error = 2131821011;
        public static final int network_error_tips = 2131821012;
        public static final int network_weak = 2131821013;
        public static final int no_network = 2131821015;
        public static final int pay_exception_seven = 2131821024;
        public static final int pay_exception_six = 2131821025;
        public static final int please_check_network = 2131821036;
        public static final int please_click_btn_to_check_progress = 2131821037;
        public static final int please_click_btn_to_login = 2131821038;
        public static final int please_click_btn_to_pay = 2131821039;
        public static final int please_click_to_check = 2131821040;
        public static final int please_click_to_login = 2131821041;
        public static final int please_contact_us_to_solve = 2131821042;
        public static final int qrcode_un_known_err_msg = 2131821143;
        public static final int qrcode_un_known_err_tips = 2131821144;
        public static final int re_recharge = 2131821145;
        public static final int recharge_amount_hint = 2131821146;
        public static final int recharge_card_balance = 2131821147;
        public static final int recharge_confirm = 2131821148;
        public static final int recharge_pay_way_hint = 2131821149;
        public static final int recharge_remind = 2131821150;
        public static final int refresh_again = 2131821152;
        public static final int refresh_code_success = 2131821153;
        public static final int refund_account_msg = 2131821154;
        public static final int refund_amount = 2131821155;
        public static final int refund_amount_tip = 2131821156;
        public static final int refund_channel_msg = 2131821157;
        public static final int refund_confirm = 2131821158;
        public static final int refund_hint_content = 2131821159;
        public static final int refund_unit = 2131821160;
        public static final int refund_withdraw = 2131821161;
        public static final int refund_withdraw_msg = 2131821162;
        public static final int refund_withdraw_tip = 2131821163;
        public static final int retry = 2131821164;
        public static final int ride_order = 2131821165;
        public static final int self_card_delay_pay = 2131821190;
        public static final int self_card_storage = 2131821191;
        public static final int takebus_time = 2131821205;
        public static final int tqr_balance_withdraw_msg = 2131821208;
        public static final int tqr_check_progress = 2131821209;
        public static final int with_draw_explain = 2131821225;

        private string() {
        }
    }

    public static final class style {
        public static final int PositiveButton = 2131886373;
        public static final int slideDialog = 2131886866;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] WheelPicker = new int[]{2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825};
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        public static final int WheelPicker_wheel_curved = 3;
        public static final int WheelPicker_wheel_cyclic = 4;
        public static final int WheelPicker_wheel_data = 5;
        public static final int WheelPicker_wheel_indicator = 6;
        public static final int WheelPicker_wheel_indicator_color = 7;
        public static final int WheelPicker_wheel_indicator_size = 8;
        public static final int WheelPicker_wheel_item_align = 9;
        public static final int WheelPicker_wheel_item_space = 10;
        public static final int WheelPicker_wheel_item_text_color = 11;
        public static final int WheelPicker_wheel_item_text_size = 12;
        public static final int WheelPicker_wheel_item_top_bottom_margin = 13;
        public static final int WheelPicker_wheel_maximum_width_text = 14;
        public static final int WheelPicker_wheel_maximum_width_text_position = 15;
        public static final int WheelPicker_wheel_same_width = 16;
        public static final int WheelPicker_wheel_selected_item_position = 17;
        public static final int WheelPicker_wheel_selected_item_text_color = 18;
        public static final int WheelPicker_wheel_visible_item_count = 19;

        private styleable() {
        }
    }
}
