/*
 * Maps each name to a fixed int through static final constants, with no methods or instance state,
 * so callers read a value as R$layout.name. Values start at 0x7f030000 and rise by one per
 * constant in declaration order, ending at 0x7f03010d, which gives 270 distinct values at offsets
 * 0 to 269 above that base. Names are listed in alphabetical order, so a name's position in the
 * list equals its offset from the base. Each initializer is a constant expression, so the Java
 * compiler copies the value into every class that reads it, and a changed value reaches only
 * callers that are recompiled.
 */
package com.zendavia;

/**
 * Being final, the class cannot be subclassed to shadow or add constants; it declares no
 * constructor, so Java supplies a default one, but no member depends on an instance.
 */
public final class R$layout {
    /**
     * Offset 0 above the base; every later constant equals 0x7f030000 plus its position in this
     * list. The top byte 0x7f keeps the sign bit clear, so every value here is a positive int well
     * below Integer.MAX_VALUE and no arithmetic on these offsets can overflow.
     */
    public static final int activity_capture = 0x7f030000;
    public static final int activity_chat = 0x7f030001;
    public static final int activity_hx_chat_main = 0x7f030002;
    public static final int activity_light = 0x7f030003;
    public static final int activity_list_layout = 0x7f030004;
    public static final int activity_list_layout_item = 0x7f030005;
    /**
     * A separate value from main (0x7f0300d2) and hx_activity_main (0x7f030087); the three names
     * share a word but never a number.
     */
    public static final int activity_main = 0x7f030006;
    public static final int activity_main_list = 0x7f030007;
    public static final int activity_qcode = 0x7f030008;
    public static final int activity_result = 0x7f030009;
    /**
     * 0x0a is 10, so this is the eleventh entry; offsets are written in hex, so 0x10 further down
     * means 16, not 10.
     */
    public static final int activity_voice_call = 0x7f03000a;
    /**
     * Distinct from cunli_add_bank_card (0x7f030016); two names that differ only by prefix still
     * resolve to different values, so a caller must pick the exact name it means.
     */
    public static final int add_bank_card = 0x7f03000b;
    /**
     * Paired by name with hx_chat_neterror_item at 0x7f030095; they are 0x89 apart and not
     * interchangeable.
     */
    public static final int chat_neterror_item = 0x7f03000c;
    public static final int city_picker = 0x7f03000d;
    public static final int commom_back_btn = 0x7f03000e;
    public static final int completed_activity = 0x7f03000f;
    /**
     * First of the cunli_ names, which run without a gap from 0x7f030010 to 0x7f030075, 102
     * consecutive values because 0x75 - 0x10 + 1 = 0x66.
     */
    public static final int cunli_about_cunlinet = 0x7f030010;
    public static final int cunli_account_details = 0x7f030011;
    public static final int cunli_account_overview = 0x7f030012;
    public static final int cunli_account_safe = 0x7f030013;
    public static final int cunli_activity_activity = 0x7f030014;
    public static final int cunli_activity_item = 0x7f030015;
    public static final int cunli_add_bank_card = 0x7f030016;
    public static final int cunli_bank_grid_item = 0x7f030017;
    public static final int cunli_bank_list = 0x7f030018;
    public static final int cunli_bind_email_success = 0x7f030019;
    public static final int cunli_bind_new_phone = 0x7f03001a;
    public static final int cunli_bind_phone = 0x7f03001b;
    public static final int cunli_bindemail_dialog = 0x7f03001c;
    public static final int cunli_calendar_gridview = 0x7f03001d;
    public static final int cunli_calendar_item = 0x7f03001e;
    public static final int cunli_change_bind_phone = 0x7f03001f;
    public static final int cunli_date_pop_layout = 0x7f030020;
    public static final int cunli_dayday_assets = 0x7f030021;
    public static final int cunli_dialog_view = 0x7f030022;
    public static final int cunli_down_pull_item = 0x7f030023;
    public static final int cunli_evl_child_view = 0x7f030024;
    public static final int cunli_evl_group_view = 0x7f030025;
    public static final int cunli_forget_pay = 0x7f030026;
    /**
     * Sorts before cunli_fragment_bottom because "base" < "bottom", so the values follow the
     * spelling of the names, not any grouping by purpose.
     */
    public static final int cunli_fragment_base = 0x7f030027;
    public static final int cunli_fragment_bottom = 0x7f030028;
    public static final int cunli_fragment_general = 0x7f030029;
    public static final int cunli_fragment_home = 0x7f03002a;
    /**
     * Spelled frament, it sorts after every cunli_fragment_ name since "frag" < "fram", which is
     * why it sits at 0x2b right after cunli_fragment_home at 0x2a.
     */
    public static final int cunli_frament_hot = 0x7f03002b;
    public static final int cunli_frament_hot_item = 0x7f03002c;
    public static final int cunli_frament_my = 0x7f03002d;
    public static final int cunli_gesturepassword_create = 0x7f03002e;
    public static final int cunli_gesturepassword_login = 0x7f03002f;
    public static final int cunli_grid_item = 0x7f030030;
    public static final int cunli_gridview_item = 0x7f030031;
    public static final int cunli_guide_activity = 0x7f030032;
    public static final int cunli_hd_webview = 0x7f030033;
    public static final int cunli_hot_item_details = 0x7f030034;
    public static final int cunli_hot_item_more_details = 0x7f030035;
    /**
     * Differs from identityver_activity (0x7f0300c8) by 0x92, i.e. 146 positions apart in the
     * list.
     */
    public static final int cunli_identityver_activity = 0x7f030036;
    public static final int cunli_image_detail_pager = 0x7f030037;
    public static final int cunli_jpush_webview = 0x7f030038;
    public static final int cunli_know_cunli_list = 0x7f030039;
    public static final int cunli_know_list_item = 0x7f03003a;
    public static final int cunli_kq_webview = 0x7f03003b;
    public static final int cunli_main_fragment = 0x7f03003c;
    public static final int cunli_mention_now_activity = 0x7f03003d;
    public static final int cunli_more_details_textview = 0x7f03003e;
    public static final int cunli_my_assets = 0x7f03003f;
    public static final int cunli_my_commission = 0x7f030040;
    public static final int cunli_my_income = 0x7f030041;
    public static final int cunli_my_info = 0x7f030042;
    public static final int cunli_my_item_layout = 0x7f030043;
    public static final int cunli_my_join_record = 0x7f030044;
    public static final int cunli_online_talk = 0x7f030045;
    public static final int cunli_phone_num = 0x7f030046;
    public static final int cunli_question_activity = 0x7f030047;
    public static final int cunli_question_list_item = 0x7f030048;
    public static final int cunli_real_name_activity = 0x7f030049;
    /**
     * Compare with recharge_activity at 0x7f0300df; each name keeps its own value even when the
     * suffix matches.
     */
    public static final int cunli_recharge_activity = 0x7f03004a;
    public static final int cunli_recyclerview_layout = 0x7f03004b;
    public static final int cunli_red_package = 0x7f03004c;
    public static final int cunli_red_package_send_detail = 0x7f03004d;
    public static final int cunli_red_package_send_detail_item = 0x7f03004e;
    public static final int cunli_red_package_used_detail = 0x7f03004f;
    public static final int cunli_red_package_used_detail_item = 0x7f030050;
    public static final int cunli_regist_success = 0x7f030051;
    public static final int cunli_repayment_plan_calendar = 0x7f030052;
    public static final int cunli_repaymentplean_adapter_view = 0x7f030053;
    public static final int cunli_resetpassword_login = 0x7f030054;
    public static final int cunli_search_question_activity = 0x7f030055;
    public static final int cunli_search_question_list_item = 0x7f030056;
    public static final int cunli_select_bank_card_activity = 0x7f030057;
    public static final int cunli_select_bankcard_list_item = 0x7f030058;
    public static final int cunli_send_detail_items = 0x7f030059;
    public static final int cunli_send_details = 0x7f03005a;
    public static final int cunli_set_automatic_bid = 0x7f03005b;
    public static final int cunli_setbindemail = 0x7f03005c;
    public static final int cunli_setting = 0x7f03005d;
    /**
     * The cunli_sq_ names sort inside the cunli_ run, between cunli_setting and cunli_tabbar,
     * rather than next to the plain sq_ names near the end.
     */
    public static final int cunli_sq_access_phone_code = 0x7f03005e;
    public static final int cunli_sq_clause_webview = 0x7f03005f;
    public static final int cunli_sq_my_invest = 0x7f030060;
    public static final int cunli_sq_my_invest_details = 0x7f030061;
    public static final int cunli_sq_play = 0x7f030062;
    public static final int cunli_sq_registered = 0x7f030063;
    public static final int cunli_sq_set_login_password = 0x7f030064;
    public static final int cunli_sq_set_password = 0x7f030065;
    public static final int cunli_sq_set_pay_password = 0x7f030066;
    public static final int cunli_sq_splash = 0x7f030067;
    public static final int cunli_sq_taction_records_items = 0x7f030068;
    /**
     * "tab" < "tac", so this comes one value before cunli_taction_records.
     */
    public static final int cunli_tabbar = 0x7f030069;
    public static final int cunli_taction_records = 0x7f03006a;
    public static final int cunli_tixian_dialog = 0x7f03006b;
    public static final int cunli_tty_details = 0x7f03006c;
    public static final int cunli_tty_play = 0x7f03006d;
    public static final int cunli_tty_sq_play = 0x7f03006e;
    public static final int cunli_ui_base = 0x7f03006f;
    public static final int cunli_use_detail_items = 0x7f030070;
    public static final int cunli_use_details = 0x7f030071;
    public static final int cunli_view_login = 0x7f030072;
    public static final int cunli_view_more = 0x7f030073;
    public static final int cunli_warning_activity = 0x7f030074;
    /**
     * Last cunli_ value, 0x7f030075; the next entry, 0x76, already belongs to a different prefix.
     */
    public static final int cunli_wirte_sms_verify = 0x7f030075;
    public static final int customer_notitfication_layout = 0x7f030076;
    /**
     * Not the same value as hx_fragment_contact_list (0x7f03009f); code reading one name never
     * receives the other's number.
     */
    public static final int fragment_contact_list = 0x7f030077;
    public static final int fragment_conversation_history = 0x7f030078;
    public static final int fragment_conversation_settings = 0x7f030079;
    public static final int fragment_image = 0x7f03007a;
    /**
     * Offset 0x7b, that is 123, matching its position as the 124th constant counted from
     * activity_capture.
     */
    public static final int home = 0x7f03007b;
    /**
     * First of the hx_ names, running from 0x7f03007c to 0x7f0300c7 with no gap: 0xc7 - 0x7c + 1 =
     * 76 values.
     */
    public static final int hx_activity_add_contact = 0x7f03007c;
    public static final int hx_activity_baidumap = 0x7f03007d;
    public static final int hx_activity_black_list = 0x7f03007e;
    public static final int hx_activity_chat = 0x7f03007f;
    public static final int hx_activity_choosevideoactivity = 0x7f030080;
    public static final int hx_activity_diagnose = 0x7f030081;
    public static final int hx_activity_edit = 0x7f030082;
    public static final int hx_activity_group_blacklist = 0x7f030083;
    public static final int hx_activity_group_details = 0x7f030084;
    public static final int hx_activity_group_pick_contacts = 0x7f030085;
    public static final int hx_activity_group_simle_details = 0x7f030086;
    /**
     * Sorts after hx_activity_group_simle_details and before hx_activity_new_friends_msg, so its
     * value 0x87 sits between theirs.
     */
    public static final int hx_activity_main = 0x7f030087;
    public static final int hx_activity_new_friends_msg = 0x7f030088;
    public static final int hx_activity_new_group = 0x7f030089;
    public static final int hx_activity_null = 0x7f03008a;
    public static final int hx_activity_offline_push = 0x7f03008b;
    public static final int hx_activity_pick_contact_no_checkbox = 0x7f03008c;
    public static final int hx_activity_public_groups = 0x7f03008d;
    public static final int hx_activity_public_groups_search = 0x7f03008e;
    public static final int hx_activity_show_big_image = 0x7f03008f;
    public static final int hx_activity_show_file = 0x7f030090;
    public static final int hx_activity_user_profile = 0x7f030091;
    public static final int hx_activity_video_call = 0x7f030092;
    public static final int hx_activity_voice_call = 0x7f030093;
    public static final int hx_alert_dialog = 0x7f030094;
    public static final int hx_chat_neterror_item = 0x7f030095;
    public static final int hx_choose_griditem = 0x7f030096;
    public static final int hx_commom_back_btn = 0x7f030097;
    public static final int hx_context_menu_for_image = 0x7f030098;
    public static final int hx_context_menu_for_location = 0x7f030099;
    public static final int hx_context_menu_for_text = 0x7f03009a;
    public static final int hx_context_menu_for_video = 0x7f03009b;
    public static final int hx_context_menu_for_voice = 0x7f03009c;
    public static final int hx_expression_gridview = 0x7f03009d;
    public static final int hx_fragment_chatroom = 0x7f03009e;
    public static final int hx_fragment_contact_list = 0x7f03009f;
    public static final int hx_fragment_conversation_history = 0x7f0300a0;
    public static final int hx_fragment_conversation_settings = 0x7f0300a1;
    public static final int hx_fragment_emojicon = 0x7f0300a2;
    public static final int hx_fragment_groups = 0x7f0300a3;
    public static final int hx_fragment_robots = 0x7f0300a4;
    public static final int hx_grid = 0x7f0300a5;
    public static final int hx_image_grid_fragment = 0x7f0300a6;
    public static final int hx_listview_footer_view = 0x7f0300a7;
    public static final int hx_logout_actionsheet = 0x7f0300a8;
    public static final int hx_main_botton_tab = 0x7f0300a9;
    public static final int hx_main_init_view = 0x7f0300aa;
    public static final int hx_recorder_activity = 0x7f0300ab;
    public static final int hx_row_add_group = 0x7f0300ac;
    public static final int hx_row_chat_history = 0x7f0300ad;
    public static final int hx_row_contact = 0x7f0300ae;
    /**
     * hx_row_contact is 0xae and the _with_checkbox form is the next value, 0xaf, because a name
     * sorts directly before any longer name that extends it.
     */
    public static final int hx_row_contact_with_checkbox = 0x7f0300af;
    public static final int hx_row_expression = 0x7f0300b0;
    public static final int hx_row_group = 0x7f0300b1;
    public static final int hx_row_invite_msg = 0x7f0300b2;
    public static final int hx_row_received_file = 0x7f0300b3;
    public static final int hx_row_received_location = 0x7f0300b4;
    public static final int hx_row_received_menu = 0x7f0300b5;
    public static final int hx_row_received_message = 0x7f0300b6;
    public static final int hx_row_received_picture = 0x7f0300b7;
    public static final int hx_row_received_video = 0x7f0300b8;
    /**
     * Same rule: hx_row_received_video (0xb8) is followed at once by its _call form (0xb9).
     */
    public static final int hx_row_received_video_call = 0x7f0300b9;
    public static final int hx_row_received_voice = 0x7f0300ba;
    public static final int hx_row_received_voice_call = 0x7f0300bb;
    public static final int hx_row_robots = 0x7f0300bc;
    public static final int hx_row_sent_file = 0x7f0300bd;
    public static final int hx_row_sent_location = 0x7f0300be;
    public static final int hx_row_sent_message = 0x7f0300bf;
    public static final int hx_row_sent_picture = 0x7f0300c0;
    public static final int hx_row_sent_video = 0x7f0300c1;
    public static final int hx_row_sent_video_call = 0x7f0300c2;
    public static final int hx_row_sent_voice = 0x7f0300c3;
    public static final int hx_row_sent_voice_call = 0x7f0300c4;
    public static final int hx_search_bar = 0x7f0300c5;
    public static final int hx_search_bar_with_padding = 0x7f0300c6;
    /**
     * Last hx_ value, 0x7f0300c7.
     */
    public static final int hx_showvideo_activity = 0x7f0300c7;
    public static final int identityver_activity = 0x7f0300c8;
    public static final int image_detail_fragment = 0x7f0300c9;
    public static final int image_item = 0x7f0300ca;
    /**
     * item (0xcb) precedes item_list_app (0xcc) since a prefix sorts before its extension.
     */
    public static final int item = 0x7f0300cb;
    public static final int item_list_app = 0x7f0300cc;
    public static final int kq_webview = 0x7f0300cd;
    public static final int layout_alert_dialog = 0x7f0300ce;
    public static final int layout_alertexit_dialog = 0x7f0300cf;
    public static final int layout_update_dialog = 0x7f0300d0;
    public static final int list_foot_view = 0x7f0300d1;
    /**
     * Offset 0xd2, 210, a separate value from activity_main at 0x06.
     */
    public static final int main = 0x7f0300d2;
    public static final int main_empty_view = 0x7f0300d3;
    public static final int mention_now_activity = 0x7f0300d4;
    public static final int more = 0x7f0300d5;
    /**
     * "my_" sorts before "myl" because the underscore character 0x5F is below lowercase letters,
     * which places these two record names ahead of mylistview.
     */
    public static final int my_join_record_items = 0x7f0300d6;
    public static final int my_record_items = 0x7f0300d7;
    public static final int mylistview = 0x7f0300d8;
    public static final int mylistview_head = 0x7f0300d9;
    public static final int notice = 0x7f0300da;
    public static final int number_picker_with_selector_wheel = 0x7f0300db;
    public static final int progress_dialog = 0x7f0300dc;
    /**
     * The horizontal and vertical headers differ only in their last word and sit one value apart,
     * 0xdd and 0xde.
     */
    public static final int pull_to_refresh_header_horizontal = 0x7f0300dd;
    public static final int pull_to_refresh_header_vertical = 0x7f0300de;
    public static final int recharge_activity = 0x7f0300df;
    public static final int row_add_group = 0x7f0300e0;
    public static final int row_chat_history = 0x7f0300e1;
    public static final int row_contact = 0x7f0300e2;
    public static final int search_bar = 0x7f0300e3;
    public static final int search_bar_with_padding = 0x7f0300e4;
    public static final int select_bank_card_activity = 0x7f0300e5;
    public static final int spline_chart = 0x7f0300e6;
    /**
     * First of the plain sq_ names, 0x7f0300e7 through 0x7f030109, 35 consecutive values.
     */
    public static final int sq_access_phone_code = 0x7f0300e7;
    public static final int sq_automatic_bid_intro = 0x7f0300e8;
    public static final int sq_clause_webview = 0x7f0300e9;
    public static final int sq_details = 0x7f0300ea;
    public static final int sq_feedback = 0x7f0300eb;
    public static final int sq_galry = 0x7f0300ec;
    public static final int sq_gesturepassword_create = 0x7f0300ed;
    /**
     * "invest_" sorts before "investm" because the underscore is below 'm', so sq_invest_stats
     * (0xee) comes before the sq_investment_ names.
     */
    public static final int sq_invest_stats = 0x7f0300ee;
    public static final int sq_investment_assets_item = 0x7f0300ef;
    public static final int sq_investment_assets_moreitem = 0x7f0300f0;
    public static final int sq_land_investment_assets_item = 0x7f0300f1;
    public static final int sq_listview_footer = 0x7f0300f2;
    public static final int sq_login_check_dialog = 0x7f0300f3;
    public static final int sq_login_frament = 0x7f0300f4;
    public static final int sq_main_frament = 0x7f0300f5;
    public static final int sq_main_frament_item = 0x7f0300f6;
    /**
     * The _new and _old forms follow sq_main_frament_item in that order, at 0xf7 and 0xf8.
     */
    public static final int sq_main_frament_new = 0x7f0300f7;
    public static final int sq_main_frament_old = 0x7f0300f8;
    public static final int sq_more_frament = 0x7f0300f9;
    public static final int sq_my_invest = 0x7f0300fa;
    public static final int sq_my_invest_details = 0x7f0300fb;
    public static final int sq_my_invest_items = 0x7f0300fc;
    public static final int sq_new_main = 0x7f0300fd;
    public static final int sq_phone_num = 0x7f0300fe;
    public static final int sq_play = 0x7f0300ff;
    public static final int sq_registered = 0x7f030100;
    public static final int sq_set_automatic_bid = 0x7f030101;
    public static final int sq_set_password = 0x7f030102;
    public static final int sq_splash = 0x7f030103;
    public static final int sq_taction_records = 0x7f030104;
    public static final int sq_taction_records_items = 0x7f030105;
    public static final int sq_test_loading_dialog = 0x7f030106;
    public static final int sq_titlebar = 0x7f030107;
    /**
     * Spelled fragement; its _list form follows at 0x7f030109 and closes the sq_ run.
     */
    public static final int sq_user_fragement = 0x7f030108;
    public static final int sq_user_fragement_list = 0x7f030109;
    public static final int test_pop_layout = 0x7f03010a;
    public static final int view_actionsheet = 0x7f03010b;
    public static final int view_alertdialog = 0x7f03010c;
    /**
     * Highest value in this table, base plus 269 (0x10d). All 270 values are distinct constant
     * expressions, so any of them can appear together as case labels in one switch without a
     * duplicate-label error.
     */
    public static final int wheel_date = 0x7f03010d;
}
