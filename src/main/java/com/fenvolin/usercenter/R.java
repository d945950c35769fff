package com.fenvolin.usercenter;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f060033;

    public static final int color_list_down=0x7f06004c;

    public static final int purple_200=0x7f06014b;

    public static final int purple_500=0x7f06014c;

    public static final int purple_700=0x7f06014d;

    public static final int teal_200=0x7f06015e;

    public static final int teal_700=0x7f06015f;

    public static final int white=0x7f060195;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_check=0x7f08005d;

    public static final int bg_exit_login=0x7f080061;

    public static final int bg_login=0x7f080069;

    public static final int common_icon_checkbox_checked=0x7f0800a6;

    public static final int common_icon_checkbox_default=0x7f0800a7;

    public static final int common_icon_setting=0x7f0800ab;

    public static final int common_radio_icon_selector=0x7f0800b7;

    public static final int ic_checked=0x7f08013b;

    public static final int ic_launcher_background=0x7f08013e;

    public static final int icon_address=0x7f080148;

    public static final int icon_agreement_selected=0x7f08014f;

    public static final int icon_agreement_unselected=0x7f080150;

    public static final int icon_alipay_login=0x7f080152;

    public static final int icon_arrow_right=0x7f080156;

    public static final int icon_data_border=0x7f080174;

    public static final int icon_edit=0x7f08017b;

    public static final int icon_input_box_verification_code=0x7f08018a;

    public static final int icon_map_positioning=0x7f080193;

    public static final int icon_my_about=0x7f080198;

    public static final int icon_my_card=0x7f080199;

    public static final int icon_my_collection=0x7f08019a;

    public static final int icon_my_hotline=0x7f08019b;

    public static final int icon_my_invoice=0x7f08019c;

    public static final int icon_my_line=0x7f08019d;

    public static final int icon_my_share=0x7f08019f;

    public static final int icon_phone=0x7f0801ac;

    public static final int icon_radio_button_selected=0x7f0801af;

    public static final int icon_radio_button_unselect=0x7f0801b0;

    public static final int icon_ride_record=0x7f0801bf;

    public static final int icon_route_position=0x7f0801c8;

    public static final int icon_user_avatar_login_default=0x7f0801fd;

    public static final int icon_user_avatar_no_login_default=0x7f0801fe;

    public static final int icon_user_avatar_no_login_guide=0x7f0801ff;

    public static final int icon_user_help=0x7f080200;

    public static final int icon_wechat_login=0x7f080202;

    public static final int invoice_bg=0x7f080210;

    public static final int invoice_type_01_bg=0x7f080211;

    public static final int invoice_type_02_bg=0x7f080212;

    public static final int line_plan_icon_poi=0x7f080219;

    public static final int list_item_bg=0x7f08021c;

    public static final int list_item_nor=0x7f08021d;

    public static final int list_item_sel=0x7f08021e;

    public static final int login_agreement_selector=0x7f08021f;

    public static final int login_top_bg=0x7f080220;

    public static final int user_center_top_bg=0x7f0802d8;
  }

  public static final class id {
    private id() {}

    public static final int bt_save=0x7f090081;

    public static final int button=0x7f090093;

    public static final int cl_bottom=0x7f0900b8;

    public static final int constraintLayout=0x7f0900cf;

    public static final int custom_scrollview=0x7f0900e4;

    public static final int detail_address=0x7f090118;

    public static final int et_idcard=0x7f09013b;

    public static final int et_nick_name=0x7f09013c;

    public static final int et_nick_name2=0x7f09013d;

    public static final int et_phone=0x7f09013e;

    public static final int et_search=0x7f090140;

    public static final int et_verify_code=0x7f090143;

    public static final int imageView=0x7f09018f;

    public static final int img_position=0x7f09019a;

    public static final int item_view=0x7f0901a9;

    public static final int iv_avatar=0x7f0901bb;

    public static final int iv_check=0x7f0901c0;

    public static final int iv_data_border=0x7f0901c9;

    public static final int iv_history=0x7f0901d2;

    public static final int iv_nick_name_guide=0x7f0901df;

    public static final int iv_setting=0x7f0901ee;

    public static final int iv_top_bg=0x7f0901f7;

    public static final int linearLayout=0x7f090218;

    public static final int ll_bus_remind=0x7f09022d;

    public static final int ll_change_location=0x7f090232;

    public static final int ll_id_card=0x7f090253;

    public static final int ll_location_state=0x7f09025c;

    public static final int ll_my_about=0x7f090261;

    public static final int ll_my_address=0x7f090262;

    public static final int ll_my_card=0x7f090263;

    public static final int ll_my_collection=0x7f090264;

    public static final int ll_my_hotline=0x7f090265;

    public static final int ll_my_line=0x7f090266;

    public static final int ll_my_make_invoice=0x7f090268;

    public static final int ll_my_share=0x7f090269;

    public static final int ll_nick_name=0x7f09026b;

    public static final int ll_phone=0x7f090270;

    public static final int ll_push_state=0x7f090272;

    public static final int ll_refresh_frquency=0x7f090275;

    public static final int ll_remind_ring=0x7f09027c;

    public static final int ll_ride_record=0x7f09027f;

    public static final int ll_rules_container=0x7f090281;

    public static final int ll_search=0x7f090283;

    public static final int ll_sex=0x7f090286;

    public static final int ll_top_bar=0x7f090291;

    public static final int ll_user_help=0x7f090293;

    public static final int mapView=0x7f0902a1;

    public static final int rb_man=0x7f09033d;

    public static final int rb_secret=0x7f09033f;

    public static final int rb_woman=0x7f090341;

    public static final int rg_sex=0x7f09034f;

    public static final int rv_search_poi=0x7f090377;

    public static final int s_top_placeholder=0x7f09037d;

    public static final int simple_address=0x7f0903ac;

    public static final int tv_action=0x7f090438;

    public static final int tv_bus_remind=0x7f09045c;

    public static final int tv_content_1=0x7f09046b;

    public static final int tv_content_2=0x7f09046c;

    public static final int tv_content_3=0x7f09046d;

    public static final int tv_content_4=0x7f09046e;

    public static final int tv_content_5=0x7f09046f;

    public static final int tv_continue=0x7f090470;

    public static final int tv_id_name=0x7f09049a;

    public static final int tv_id_type=0x7f09049b;

    public static final int tv_location_state=0x7f0904a5;

    public static final int tv_login=0x7f0904a6;

    public static final int tv_login_name=0x7f0904a7;

    public static final int tv_login_protocol=0x7f0904a8;

    public static final int tv_nick_name=0x7f0904b2;

    public static final int tv_phone=0x7f0904bd;

    public static final int tv_push_state=0x7f0904c9;

    public static final int tv_refresh_frquency=0x7f0904d0;

    public static final int tv_remind_ring=0x7f0904da;

    public static final int tv_title=0x7f0904fa;

    public static final int tv_title_1=0x7f0904fb;

    public static final int tv_title_2=0x7f0904fc;

    public static final int tv_title_3=0x7f0904fd;

    public static final int tv_title_4=0x7f0904fe;

    public static final int tv_title_5=0x7f0904ff;

    public static final int tv_unregister=0x7f090507;

    public static final int tv_verify_code=0x7f090509;

    public static final int v_status_bar_palcehoder=0x7f09052b;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_apply_invoice=0x7f0c001d;

    public static final int activity_bind_idcard=0x7f0c0028;

    public static final int activity_change_location=0x7f0c002c;

    public static final int activity_login=0x7f0c0036;

    public static final int activity_search_poi=0x7f0c003f;

    public static final int activity_setting=0x7f0c0040;

    public static final int activity_unregister=0x7f0c0043;

    public static final int activity_user_info=0x7f0c0044;

    public static final int fragment_user_center=0x7f0c009f;

    public static final int mock_search_poi_item=0x7f0c00dc;
  }

  public static final class raw {
    private raw() {}

    public static final int ms=0x7f100000;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f11001f;

    public static final int bind_phone=0x7f11002e;

    public static final int confirm=0x7f110053;

    public static final int get_verification_code=0x7f11016c;

    public static final int input_phone_hint=0x7f110176;

    public static final int input_verification_code_hint=0x7f110177;

    public static final int login=0x7f110189;

    public static final int login_desc=0x7f11018a;

    public static final int login_or_register=0x7f11018b;

    public static final int login_protocol_tips=0x7f11018c;

    public static final int me_continuer=0x7f11019c;

    public static final int me_unregister=0x7f11019d;

    public static final int me_unregister_content_1=0x7f11019e;

    public static final int me_unregister_content_2=0x7f11019f;

    public static final int me_unregister_content_3=0x7f1101a0;

    public static final int me_unregister_content_4=0x7f1101a1;

    public static final int me_unregister_content_5=0x7f1101a2;

    public static final int me_unregister_title_1=0x7f1101a3;

    public static final int me_unregister_title_2=0x7f1101a4;

    public static final int me_unregister_title_3=0x7f1101a5;

    public static final int me_unregister_title_4=0x7f1101a6;

    public static final int me_unregister_title_5=0x7f1101a7;

    public static final int my_about=0x7f1101cb;

    public static final int my_address=0x7f1101cc;

    public static final int my_card=0x7f1101cd;

    public static final int my_collection=0x7f1101ce;

    public static final int my_hotline=0x7f1101cf;

    public static final int my_hotline_tel=0x7f1101d0;

    public static final int my_line=0x7f1101d1;

    public static final int my_share=0x7f1101d2;

    public static final int privacy_protocol=0x7f110202;

    public static final int ride_record=0x7f11026e;

    public static final int use_protocol=0x7f1102a4;

    public static final int user_help=0x7f1102a6;

    public static final int welcome_user_center=0x7f1102a8;
  }

  public static final class style {
    private style() {}

    public static final int CommonRadioButton=0x7f1200f1;

    public static final int Theme_Shaoxing=0x7f120202;

    public static final int list_1line_layout=0x7f12030c;

    public static final int me_MyDialogStyle=0x7f12030d;

    public static final int me_unregister_content=0x7f12030e;

    public static final int me_unregister_title=0x7f12030f;
  }
}
