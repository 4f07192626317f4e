/*
 * Gives each named widget of the app a fixed int id, held as a static final field of a final class
 * with no methods and no mutable state, read as ViewIds.name. Some fields get their value where
 * they are declared, and the rest are declared blank and get theirs in the static block at the
 * end. The first kind are compile-time constants that the compiler copies into each caller and
 * allows as switch labels. The second kind are read from this class at run time, and the first
 * such read initializes the class and runs that block.
 */
package app.res;

/**
 * 描述：存储app中控件的id管理类
 */

public final class ViewIds
{
    /**
     * Worked case for an inline field: a caller compiled against back_img carries 0x7f080068
     * inside its own class file. Changing the number here reaches that caller only after the
     * caller is recompiled too. Reading back_img alone does not initialize this class.
     */
    public static final int back_img = 0x7f080068;
    /**
     * banner_home gets 0x7f08006d in the static block. Each blank final here must be assigned
     * there exactly once. Leaving its assignment out, or assigning it twice, is a compile error,
     * so adding or removing a blank field means editing both places.
     */
    public static final int banner_home;
    public static final int base_toolbar = 0x7f080070;
    public static final int bg = 0x7f080075;
    /**
     * bgPhone and bg_phone are two different fields, 0x7f080076 and 0x7f080089, so a caller that
     * uses one does not get the other's value. The names run in character-code order, which is why
     * bgPhone, with a capital P, comes before bg_about_me. Here the numbers follow the same order:
     * 0x7f080076, then 0x7f080077 for bg_about_me.
     */
    public static final int bgPhone = 0x7f080076;
    public static final int bg_about_me;
    public static final int bg_answer = 0x7f080078;
    public static final int bg_bank_code = 0x7f080079;
    public static final int bg_bottom = 0x7f08007a;
    public static final int bg_cancellation;
    public static final int bg_card;
    public static final int bg_change_phone;
    public static final int bg_cloud_pay = 0x7f08007e;
    public static final int bg_code = 0x7f08007f;
    public static final int bg_content = 0x7f080080;
    public static final int bg_deduction_time = 0x7f080081;
    public static final int bg_hint = 0x7f080082;
    public static final int bg_id = 0x7f080083;
    public static final int bg_id_code = 0x7f080084;
    public static final int bg_imei = 0x7f080085;
    public static final int bg_mine = 0x7f080086;
    public static final int bg_name = 0x7f080087;
    public static final int bg_person_name = 0x7f080088;
    public static final int bg_phone;
    public static final int bg_ps;
    public static final int bg_question = 0x7f08008b;
    public static final int bg_search = 0x7f08008c;
    public static final int bg_sm = 0x7f08008d;
    public static final int bg_time = 0x7f08008e;
    public static final int bg_top;
    public static final int bg_view = 0x7f080090;
    public static final int bg_xf = 0x7f080091;
    /**
     * btChange, btFront and btNext are blank finals, so they are not constant expressions. case
     * ViewIds.btNext: does not compile, while a case on bt_next, declared further down with
     * 0x7f0800ab, does. The two are also different values, 0x7f08009e against 0x7f0800ab. An
     * if/else comparison works with either kind of field.
     */
    public static final int btChange;
    public static final int btFront;
    public static final int btNext;
    public static final int bt_auth;
    public static final int bt_bg = 0x7f0800a0;
    /**
     * bt_cancel and bt_cancle are separate fields with separate values, 0x7f0800a1 and 0x7f0800a2,
     * both blank and set in the static block. Code that checks one of them does not match the
     * other, so both names must stay as they are.
     */
    public static final int bt_cancel;
    public static final int bt_cancle;
    public static final int bt_change_bank = 0x7f0800a3;
    public static final int bt_dao1 = 0x7f0800a4;
    public static final int bt_dao2 = 0x7f0800a5;
    public static final int bt_detail = 0x7f0800a6;
    public static final int bt_exit;
    public static final int bt_identify = 0x7f0800a8;
    public static final int bt_know = 0x7f0800a9;
    public static final int bt_lever = 0x7f0800aa;
    public static final int bt_next = 0x7f0800ab;
    public static final int bt_ok = 0x7f0800ac;
    public static final int bt_one;
    public static final int bt_other;
    public static final int bt_person;
    public static final int bt_phont;
    public static final int bt_query = 0x7f0800b1;
    public static final int bt_quite;
    public static final int bt_save;
    public static final int bt_take_photo = 0x7f0800b4;
    public static final int bt_to = 0x7f0800b5;
    public static final int bt_to_login = 0x7f0800b6;
    public static final int bt_to_status = 0x7f0800b7;
    public static final int bt_top = 0x7f0800b8;
    public static final int bt_type = 0x7f0800b9;
    public static final int bt_update;
    public static final int cb_ps;
    public static final int cb_rule;
    public static final int circle1 = 0x7f0800da;
    public static final int circle2 = 0x7f0800db;
    public static final int cl_root;
    public static final int content = 0x7f0800eb;
    public static final int controls_wrapper = 0x7f0800f1;
    public static final int day = 0x7f0800fb;
    public static final int empty_view;
    public static final int etPhone;
    public static final int etPsAgain;
    public static final int etPsNew;
    public static final int et_bank_code;
    public static final int et_bank_name = 0x7f080132;
    public static final int et_code;
    public static final int et_id_code;
    public static final int et_id_no;
    public static final int et_name;
    public static final int et_old_phone = 0x7f080137;
    public static final int et_phone;
    public static final int et_phone_new = 0x7f080139;
    public static final int et_phont;
    public static final int et_ps;
    public static final int et_search;
    public static final int fl_all = 0x7f08014f;
    public static final int fl_fail = 0x7f080150;
    public static final int fl_success = 0x7f080151;
    public static final int fl_view;
    public static final int fn_setting = 0x7f08015a;
    public static final int group_bottom = 0x7f08016a;
    /**
     * Both styles sit side by side in value order here. group_bottom is inline at 0x7f08016a,
     * group_cloud_pay and group_deduction_time get 0x7f08016b and 0x7f08016c in the static block,
     * and group_error is inline again at 0x7f08016e. A field's style does not follow from its name
     * or its place in the list, so check its declaration before using it as a constant.
     */
    public static final int group_cloud_pay;
    public static final int group_deduction_time;
    public static final int group_error = 0x7f08016e;
    public static final int group_js_bank = 0x7f08016f;
    public static final int group_js_code = 0x7f080170;
    public static final int group_js_time = 0x7f080171;
    public static final int group_jy_code = 0x7f080172;
    public static final int group_ok = 0x7f08017c;
    public static final int group_one = 0x7f08017d;
    public static final int group_pc = 0x7f08017e;
    public static final int group_real_income = 0x7f08017f;
    public static final int group_sdh = 0x7f080180;
    public static final int group_sim = 0x7f080181;
    public static final int group_two = 0x7f080182;
    public static final int group_yj = 0x7f080183;
    public static final int hint1 = 0x7f08018a;
    public static final int hint2 = 0x7f08018b;
    public static final int hour = 0x7f080191;
    public static final int image = 0x7f080197;
    public static final int image_view_crop = 0x7f080198;
    public static final int image_view_logo = 0x7f080199;
    public static final int image_view_state_aspect_ratio = 0x7f08019a;
    public static final int image_view_state_rotate = 0x7f08019b;
    public static final int indicator;
    public static final int invisible = 0x7f0801a3;
    public static final int iv_1 = 0x7f0801af;
    public static final int iv_2 = 0x7f0801b0;
    public static final int iv_all = 0x7f0801b1;
    public static final int iv_back;
    public static final int iv_back_full = 0x7f0801b3;
    public static final int iv_bank;
    public static final int iv_bank_front = 0x7f0801b5;
    public static final int iv_camera_close = 0x7f0801b6;
    public static final int iv_camera_crop = 0x7f0801b7;
    /**
     * iv_cancel is blank and set to 0x7f0801b8 in the static block, while iv_cancle, one line
     * below, is inline at 0x7f0801b9. The two names differ by two letters, and only iv_cancle can
     * be a switch case label.
     */
    public static final int iv_cancel;
    public static final int iv_cancle = 0x7f0801b9;
    public static final int iv_card;
    public static final int iv_change_ps = 0x7f0801bb;
    public static final int iv_choose = 0x7f0801bc;
    public static final int iv_clear;
    public static final int iv_close = 0x7f0801be;
    public static final int iv_cloud_pay = 0x7f0801bf;
    public static final int iv_default = 0x7f0801c0;
    public static final int iv_des = 0x7f0801c1;
    public static final int iv_dian = 0x7f0801c2;
    public static final int iv_dian_zhi = 0x7f0801c3;
    public static final int iv_fail = 0x7f0801c4;
    public static final int iv_front;
    public static final int iv_go = 0x7f0801c6;
    public static final int iv_go1 = 0x7f0801c7;
    public static final int iv_goods = 0x7f0801c8;
    public static final int iv_head = 0x7f0801c9;
    public static final int iv_icon;
    public static final int iv_kf = 0x7f0801cb;
    public static final int iv_kf_online = 0x7f0801cc;
    public static final int iv_logo;
    public static final int iv_name = 0x7f0801ce;
    public static final int iv_nothing = 0x7f0801cf;
    public static final int iv_ok = 0x7f0801d0;
    public static final int iv_other_side;
    public static final int iv_person;
    public static final int iv_phone = 0x7f0801d3;
    public static final int iv_phone_clear;
    public static final int iv_ps_clear;
    public static final int iv_question = 0x7f0801da;
    public static final int iv_red = 0x7f0801db;
    public static final int iv_scan;
    public static final int iv_search = 0x7f0801dd;
    public static final int iv_select = 0x7f0801de;
    public static final int iv_show;
    public static final int iv_status = 0x7f0801e0;
    public static final int iv_sub_title;
    public static final int iv_success = 0x7f0801e2;
    public static final int iv_top = 0x7f0801e4;
    public static final int iv_transfer = 0x7f0801e5;
    public static final int iv_type = 0x7f0801e6;
    public static final int iv_user_rule = 0x7f0801e7;
    public static final int iv_version = 0x7f0801e8;
    public static final int iv_ys_rule = 0x7f0801e9;
    public static final int kf_online;
    public static final int line = 0x7f0801f7;
    /**
     * line1 to line8 take 0x7f0801f8 to 0x7f0801ff in steps of one, and line_1 continues at
     * 0x7f080200, which is 0x7f0801ff + 1. Any new field needs a number not used by any other
     * field here, or two widgets would share an id.
     */
    public static final int line1 = 0x7f0801f8;
    public static final int line2 = 0x7f0801f9;
    public static final int line3 = 0x7f0801fa;
    public static final int line4 = 0x7f0801fb;
    public static final int line5 = 0x7f0801fc;
    public static final int line6 = 0x7f0801fd;
    public static final int line7 = 0x7f0801fe;
    public static final int line8 = 0x7f0801ff;
    public static final int line_1 = 0x7f080200;
    public static final int line_2 = 0x7f080201;
    public static final int line_3 = 0x7f080202;
    public static final int line_4 = 0x7f080203;
    public static final int line_5 = 0x7f080204;
    public static final int line_one = 0x7f080205;
    public static final int line_select = 0x7f080206;
    public static final int line_top;
    public static final int line_two = 0x7f080208;
    public static final int line_version = 0x7f080209;
    public static final int ll_base;
    public static final int ll_condition = 0x7f08020e;
    public static final int ll_content = 0x7f08020f;
    public static final int ll_root;
    public static final int main_container;
    public static final int main_tab;
    public static final int min = 0x7f080235;
    public static final int month = 0x7f080238;
    public static final int options1 = 0x7f080271;
    public static final int options2 = 0x7f080272;
    public static final int options3 = 0x7f080273;
    public static final int optionspicker = 0x7f080274;
    public static final int person_bir = 0x7f080285;
    public static final int person_info_hint = 0x7f080286;
    public static final int place = 0x7f080288;
    public static final int previewView = 0x7f08028b;
    public static final int progress_bar;
    public static final int qmll_condition = 0x7f0802a1;
    public static final int radio_group;
    public static final int rb_mine;
    public static final int rb_other = 0x7f0802bd;
    /**
     * The rcy fields mix both styles. rcy, rcy_content, rcy_home, rcy_msg, rcy_rec and rcy_type
     * are blank, set to 0x7f0802be, 0x7f0802bf, 0x7f0802c2, 0x7f0802c4, 0x7f0802c7 and 0x7f0802c8.
     * rcy_cta, rcy_goods, rcy_merchant, rcy_pos and rcy_rate are inline. A switch over all of them
     * can list only the inline ones as cases.
     */
    public static final int rcy;
    public static final int rcy_content;
    public static final int rcy_cta = 0x7f0802c0;
    public static final int rcy_goods = 0x7f0802c1;
    public static final int rcy_home;
    public static final int rcy_merchant = 0x7f0802c3;
    public static final int rcy_msg;
    public static final int rcy_pos = 0x7f0802c5;
    public static final int rcy_rate = 0x7f0802c6;
    public static final int rcy_rec;
    public static final int rcy_type;
    public static final int refresh;
    public static final int refresh_home;
    public static final int refresh_mine;
    public static final int refresh_msg;
    public static final int rim;
    public static final int rl_root;
    public static final int rl_update;
    public static final int root = 0x7f0802dd;
    public static final int root_base = 0x7f0802e0;
    public static final int second = 0x7f08030f;
    public static final int switch_record = 0x7f080348;
    public static final int tb_eye;
    public static final int text_tips = 0x7f080368;
    public static final int timepicker = 0x7f080373;
    public static final int tip_one = 0x7f080374;
    public static final int tip_three = 0x7f080375;
    public static final int tip_two = 0x7f080376;
    /**
     * toolabr and toolbar are separate inline ids, 0x7f08037f and 0x7f080380, and toolbar_title
     * follows at 0x7f080381. A caller that names one gets only that number.
     */
    public static final int toolabr = 0x7f08037f;
    public static final int toolbar = 0x7f080380;
    public static final int toolbar_title = 0x7f080381;
    public static final int top_bar = 0x7f080384;
    public static final int tvHint = 0x7f080393;
    public static final int tvLoading;
    public static final int tvPhone;
    public static final int tvPhoneHint = 0x7f080396;
    public static final int tvPsHint = 0x7f080397;
    public static final int tvTitle = 0x7f080398;
    public static final int tv_1 = 0x7f080399;
    public static final int tv_2 = 0x7f08039a;
    public static final int tv_all = 0x7f08039b;
    public static final int tv_all_money = 0x7f08039c;
    public static final int tv_answer;
    public static final int tv_app_name = 0x7f08039e;
    public static final int tv_bank_address = 0x7f0803a0;
    public static final int tv_bank_address_hint = 0x7f0803a1;
    public static final int tv_bank_card = 0x7f0803a2;
    public static final int tv_bank_code_hint = 0x7f0803a3;
    public static final int tv_bank_name = 0x7f0803a4;
    public static final int tv_bank_name_hint = 0x7f0803a5;
    public static final int tv_bank_type = 0x7f0803a6;
    public static final int tv_bank_zhi_name = 0x7f0803a7;
    public static final int tv_bank_zhi_name_hint = 0x7f0803a8;
    public static final int tv_camera = 0x7f0803a9;
    public static final int tv_cancle = 0x7f0803aa;
    public static final int tv_card;
    public static final int tv_card_code = 0x7f0803ac;
    public static final int tv_card_code_hint = 0x7f0803ad;
    public static final int tv_card_un;
    public static final int tv_cent_content;
    public static final int tv_change;
    public static final int tv_cloud_pay = 0x7f0803b1;
    public static final int tv_code;
    public static final int tv_code_hint = 0x7f0803b3;
    public static final int tv_common_functions = 0x7f0803b4;
    public static final int tv_content;
    public static final int tv_content_1 = 0x7f0803b6;
    public static final int tv_content_2 = 0x7f0803b7;
    public static final int tv_count = 0x7f0803b8;
    public static final int tv_counts = 0x7f0803b9;
    public static final int tv_create_time = 0x7f0803ba;
    public static final int tv_create_time_hint = 0x7f0803bb;
    public static final int tv_dao1;
    public static final int tv_dao2 = 0x7f0803bf;
    public static final int tv_db = 0x7f0803c1;
    public static final int tv_db_hint = 0x7f0803c2;
    public static final int tv_deduction_time;
    public static final int tv_deduction_time_hint = 0x7f0803c4;
    public static final int tv_des;
    public static final int tv_discount = 0x7f0803c6;
    public static final int tv_dr = 0x7f0803c7;
    public static final int tv_dr_hint = 0x7f0803c8;
    public static final int tv_e = 0x7f0803ca;
    public static final int tv_e_hint = 0x7f0803cb;
    public static final int tv_empty;
    public static final int tv_end_time = 0x7f0803cd;
    public static final int tv_error = 0x7f0803ce;
    public static final int tv_fail = 0x7f0803cf;
    public static final int tv_finish = 0x7f0803d0;
    public static final int tv_fw = 0x7f0803d2;
    public static final int tv_get_ps;
    public static final int tv_hint;
    public static final int tv_hint1 = 0x7f0803d6;
    public static final int tv_hint2 = 0x7f0803d7;
    public static final int tv_hint3 = 0x7f0803d8;
    public static final int tv_hint4 = 0x7f0803d9;
    public static final int tv_hint5 = 0x7f0803da;
    /**
     * tv_hint_1 is the only one of tv_hint_1 to tv_hint_4 with its value in the declaration. The
     * other three are blank here and get 0x7f0803dc to 0x7f0803de in the static block, one step
     * after tv_hint_1's 0x7f0803db. Only tv_hint_1 can be a case label or be inlined into callers.
     */
    public static final int tv_hint_1 = 0x7f0803db;
    public static final int tv_hint_2;
    public static final int tv_hint_3;
    public static final int tv_hint_4;
    public static final int tv_id;
    public static final int tv_id_code;
    public static final int tv_id_code_hint = 0x7f0803e1;
    public static final int tv_id_hint = 0x7f0803e2;
    public static final int tv_id_no;
    public static final int tv_id_no_hint = 0x7f0803e4;
    public static final int tv_id_time;
    public static final int tv_id_time_hint = 0x7f0803e6;
    public static final int tv_imei_hint = 0x7f0803e7;
    public static final int tv_jjkh = 0x7f0803e8;
    public static final int tv_jjkh_hint = 0x7f0803e9;
    public static final int tv_jjstatus = 0x7f0803ea;
    public static final int tv_jjstatus_hint = 0x7f0803eb;
    public static final int tv_jjtype = 0x7f0803ec;
    public static final int tv_jjtype_hint = 0x7f0803ed;
    public static final int tv_js_bank = 0x7f0803ee;
    public static final int tv_js_bank_hint = 0x7f0803ef;
    public static final int tv_js_code = 0x7f0803f0;
    public static final int tv_js_code_hint = 0x7f0803f1;
    public static final int tv_js_pc = 0x7f0803f2;
    public static final int tv_js_pc_hint = 0x7f0803f3;
    public static final int tv_js_status = 0x7f0803f4;
    public static final int tv_js_status_hint = 0x7f0803f5;
    public static final int tv_js_time = 0x7f0803f6;
    public static final int tv_js_time_hint = 0x7f0803f7;
    public static final int tv_js_type = 0x7f0803f8;
    public static final int tv_js_type_hint = 0x7f0803f9;
    public static final int tv_kf_online = 0x7f0803fa;
    public static final int tv_lever_status = 0x7f0803fb;
    public static final int tv_lever_title = 0x7f0803fc;
    public static final int tv_login;
    public static final int tv_merchant_hint = 0x7f0803ff;
    public static final int tv_money = 0x7f080400;
    public static final int tv_money_hint = 0x7f080401;
    public static final int tv_name;
    public static final int tv_name_hint = 0x7f080403;
    public static final int tv_next;
    public static final int tv_nickname = 0x7f080405;
    public static final int tv_num;
    public static final int tv_ok;
    public static final int tv_old_phone_hint = 0x7f080408;
    public static final int tv_one = 0x7f080409;
    public static final int tv_order_code = 0x7f08040a;
    public static final int tv_order_code_hint = 0x7f08040b;
    public static final int tv_pc = 0x7f08040c;
    public static final int tv_person_hint = 0x7f08040d;
    public static final int tv_person_name;
    public static final int tv_phone;
    public static final int tv_phone_hint = 0x7f080410;
    public static final int tv_phone_new_hint = 0x7f080411;
    public static final int tv_photo = 0x7f080412;
    public static final int tv_ps_hint = 0x7f080413;
    public static final int tv_ps_text_hint = 0x7f080414;
    public static final int tv_query = 0x7f080415;
    public static final int tv_question;
    public static final int tv_real_income = 0x7f080417;
    public static final int tv_real_income_hint = 0x7f080418;
    public static final int tv_recomment = 0x7f080419;
    public static final int tv_register;
    public static final int tv_rule_1 = 0x7f08041b;
    public static final int tv_rule_2 = 0x7f08041c;
    public static final int tv_sdh = 0x7f08041d;
    public static final int tv_sdh_hint = 0x7f08041e;
    public static final int tv_search;
    public static final int tv_select_content = 0x7f080420;
    public static final int tv_send_code;
    public static final int tv_service_phone;
    public static final int tv_service_phone_hint = 0x7f080424;
    public static final int tv_settle_type = 0x7f080425;
    public static final int tv_sim_money = 0x7f080426;
    public static final int tv_sim_money_hint = 0x7f080427;
    public static final int tv_sm = 0x7f080428;
    public static final int tv_star = 0x7f080429;
    public static final int tv_star_hint = 0x7f08042a;
    public static final int tv_start_time = 0x7f08042b;
    public static final int tv_status;
    public static final int tv_status_title = 0x7f08042d;
    public static final int tv_sub_title = 0x7f08042e;
    public static final int tv_submit = 0x7f08042f;
    public static final int tv_success = 0x7f080430;
    public static final int tv_sure;
    public static final int tv_tag = 0x7f080433;
    public static final int tv_three = 0x7f080434;
    public static final int tv_time;
    public static final int tv_time_hint = 0x7f080436;
    public static final int tv_tip1 = 0x7f080437;
    public static final int tv_tip2 = 0x7f080438;
    public static final int tv_tip_hint1 = 0x7f080439;
    public static final int tv_tip_hint2 = 0x7f08043a;
    public static final int tv_title;
    public static final int tv_title_dialog = 0x7f08043c;
    public static final int tv_title_one = 0x7f08043d;
    public static final int tv_to_contact = 0x7f08043e;
    public static final int tv_top;
    public static final int tv_top_content;
    public static final int tv_top_hint = 0x7f080441;
    public static final int tv_top_hint2 = 0x7f080442;
    /**
     * Numbers are not always adjacent for adjacent names. tv_top_hint2 is 0x7f080442 and tv_two is
     * 0x7f080444, and 0x7f080443 is held by no field in this class. A value cannot be worked out
     * from a field's neighbours, so read it from the field itself.
     */
    public static final int tv_two = 0x7f080444;
    public static final int tv_type;
    public static final int tv_update_content;
    public static final int tv_version;
    public static final int tv_version_des;
    public static final int tv_version_main;
    public static final int tv_version_show = 0x7f08044a;
    public static final int tv_xf = 0x7f08044b;
    public static final int tv_xy;
    public static final int tv_yj_money = 0x7f08044d;
    public static final int tv_yj_money_hint = 0x7f08044e;
    public static final int tv_ys;
    public static final int tv_zc = 0x7f080450;
    /**
     * ucrop, ucrop_frame and ucrop_photobox are 0x7f080453, 0x7f080454 and 0x7f080456. 0x7f080455
     * is skipped, another case where names next to each other in the list do not have consecutive
     * numbers.
     */
    public static final int ucrop = 0x7f080453;
    public static final int ucrop_frame = 0x7f080454;
    public static final int ucrop_photobox = 0x7f080456;
    public static final int update_img_hit = 0x7f08045b;
    public static final int viewPsAgain = 0x7f080461;
    public static final int viewPsNew = 0x7f080462;
    public static final int view_1 = 0x7f080463;
    public static final int view_all = 0x7f080464;
    public static final int view_bg;
    public static final int view_bottom = 0x7f080466;
    public static final int view_camera_crop_top = 0x7f080467;
    public static final int view_cancel;
    public static final int view_change_ps;
    public static final int view_code = 0x7f08046a;
    public static final int view_empty = 0x7f08046c;
    public static final int view_front = 0x7f08046d;
    public static final int view_fw;
    public static final int view_id_no = 0x7f08046f;
    public static final int view_id_time = 0x7f080470;
    public static final int view_kf;
    public static final int view_line = 0x7f080472;
    public static final int view_line_2 = 0x7f080473;
    public static final int view_mask = 0x7f080474;
    public static final int view_name;
    public static final int view_other_side = 0x7f080477;
    public static final int view_overlay = 0x7f080478;
    public static final int view_person = 0x7f080479;
    public static final int view_ps;
    public static final int view_rec;
    public static final int view_rule;
    public static final int view_select = 0x7f08047d;
    public static final int view_type = 0x7f080483;
    public static final int view_type_zhi = 0x7f080484;
    public static final int view_user_rule;
    public static final int view_version;
    public static final int view_white_bg = 0x7f080487;
    public static final int view_xy;
    public static final int view_ys_rule;
    public static final int visible = 0x7f08048b;
    public static final int web_progress;
    public static final int webview;
    /**
     * year ends the list with the highest value in the class, 0x7f0804e2. All fields declared with
     * a value, year included, hold it before the static block runs, because the class sets
     * constant variables first when it is initialized. Only the blank fields depend on the block.
     */
    public static final int year = 0x7f0804e2;

    static {
        // Runs once, when the class is first initialized, for example on the first read of a blank
        // field such as banner_home. A read of an inline field such as bt_ok does not trigger it.
        // Each line only stores a literal, and none reads another field, so the order of lines
        // here does not change any result. Keeping them in the same order as the declarations
        // makes it easy to match each field to its assignment.
        banner_home = 0x7f08006d;
        bg_about_me = 0x7f080077;
        bg_cancellation = 0x7f08007b;
        bg_card = 0x7f08007c;
        bg_change_phone = 0x7f08007d;
        bg_phone = 0x7f080089;
        bg_ps = 0x7f08008a;
        bg_top = 0x7f08008f;
        btChange = 0x7f08009c;
        btFront = 0x7f08009d;
        btNext = 0x7f08009e;
        bt_auth = 0x7f08009f;
        bt_cancel = 0x7f0800a1;
        bt_cancle = 0x7f0800a2;
        bt_exit = 0x7f0800a7;
        bt_one = 0x7f0800ad;
        bt_other = 0x7f0800ae;
        bt_person = 0x7f0800af;
        bt_phont = 0x7f0800b0;
        bt_quite = 0x7f0800b2;
        bt_save = 0x7f0800b3;
        bt_update = 0x7f0800ba;
        cb_ps = 0x7f0800c7;
        cb_rule = 0x7f0800c8;
        cl_root = 0x7f0800dd;
        empty_view = 0x7f080125;
        etPhone = 0x7f08012e;
        etPsAgain = 0x7f08012f;
        etPsNew = 0x7f080130;
        et_bank_code = 0x7f080131;
        et_code = 0x7f080133;
        et_id_code = 0x7f080134;
        et_id_no = 0x7f080135;
        et_name = 0x7f080136;
        et_phone = 0x7f080138;
        et_phont = 0x7f08013a;
        et_ps = 0x7f08013b;
        et_search = 0x7f08013c;
        fl_view = 0x7f080152;
        group_cloud_pay = 0x7f08016b;
        group_deduction_time = 0x7f08016c;
        indicator = 0x7f0801a1;
        iv_back = 0x7f0801b2;
        iv_bank = 0x7f0801b4;
        iv_cancel = 0x7f0801b8;
        iv_card = 0x7f0801ba;
        iv_clear = 0x7f0801bd;
        iv_front = 0x7f0801c5;
        iv_icon = 0x7f0801ca;
        iv_logo = 0x7f0801cd;
        iv_other_side = 0x7f0801d1;
        iv_person = 0x7f0801d2;
        iv_phone_clear = 0x7f0801d4;
        iv_ps_clear = 0x7f0801d9;
        iv_scan = 0x7f0801dc;
        iv_show = 0x7f0801df;
        iv_sub_title = 0x7f0801e1;
        kf_online = 0x7f0801ec;
        line_top = 0x7f080207;
        ll_base = 0x7f08020d;
        ll_root = 0x7f080211;
        main_container = 0x7f080216;
        main_tab = 0x7f080217;
        // progress_bar gets 0x7f08028e here, which lies between the inline previewView
        // (0x7f08028b) and qmll_condition (0x7f0802a1). Whether a field is blank does not follow
        // from its value range either.
        progress_bar = 0x7f08028e;
        radio_group = 0x7f0802ba;
        rb_mine = 0x7f0802bc;
        rcy = 0x7f0802be;
        rcy_content = 0x7f0802bf;
        rcy_home = 0x7f0802c2;
        rcy_msg = 0x7f0802c4;
        rcy_rec = 0x7f0802c7;
        rcy_type = 0x7f0802c8;
        refresh = 0x7f0802cd;
        refresh_home = 0x7f0802ce;
        refresh_mine = 0x7f0802cf;
        refresh_msg = 0x7f0802d0;
        rim = 0x7f0802d9;
        rl_root = 0x7f0802da;
        rl_update = 0x7f0802dc;
        tb_eye = 0x7f080358;
        tvLoading = 0x7f080394;
        tvPhone = 0x7f080395;
        tv_answer = 0x7f08039d;
        tv_card = 0x7f0803ab;
        tv_card_un = 0x7f0803ae;
        tv_cent_content = 0x7f0803af;
        tv_change = 0x7f0803b0;
        tv_code = 0x7f0803b2;
        tv_content = 0x7f0803b5;
        tv_dao1 = 0x7f0803be;
        tv_deduction_time = 0x7f0803c3;
        tv_des = 0x7f0803c5;
        tv_empty = 0x7f0803cc;
        tv_get_ps = 0x7f0803d3;
        tv_hint = 0x7f0803d5;
        // tv_hint_2 to tv_hint_4 are assigned in order, 0x7f0803dc, 0x7f0803dd and 0x7f0803de, and
        // tv_id follows at 0x7f0803df. A caller reads these from the class at run time, so a new
        // number here reaches callers without recompiling them, unlike the inline fields.
        tv_hint_2 = 0x7f0803dc;
        tv_hint_3 = 0x7f0803dd;
        tv_hint_4 = 0x7f0803de;
        tv_id = 0x7f0803df;
        tv_id_code = 0x7f0803e0;
        tv_id_no = 0x7f0803e3;
        tv_id_time = 0x7f0803e5;
        tv_login = 0x7f0803fd;
        tv_name = 0x7f080402;
        tv_next = 0x7f080404;
        tv_num = 0x7f080406;
        tv_ok = 0x7f080407;
        tv_person_name = 0x7f08040e;
        tv_phone = 0x7f08040f;
        tv_question = 0x7f080416;
        tv_register = 0x7f08041a;
        tv_search = 0x7f08041f;
        tv_send_code = 0x7f080422;
        tv_service_phone = 0x7f080423;
        tv_status = 0x7f08042c;
        tv_sure = 0x7f080431;
        tv_time = 0x7f080435;
        tv_title = 0x7f08043b;
        tv_top = 0x7f08043f;
        tv_top_content = 0x7f080440;
        tv_type = 0x7f080445;
        tv_update_content = 0x7f080446;
        tv_version = 0x7f080447;
        tv_version_des = 0x7f080448;
        tv_version_main = 0x7f080449;
        tv_xy = 0x7f08044c;
        tv_ys = 0x7f08044f;
        // view_bg to view_ys_rule are the blank view fields, each assigned once from here down.
        // The inline view fields, such as view_1 and view_select, are not listed here, and adding
        // any of them to this block would fail to compile.
        view_bg = 0x7f080465;
        view_cancel = 0x7f080468;
        view_change_ps = 0x7f080469;
        view_fw = 0x7f08046e;
        view_kf = 0x7f080471;
        view_name = 0x7f080475;
        view_ps = 0x7f08047a;
        view_rec = 0x7f08047b;
        view_rule = 0x7f08047c;
        view_user_rule = 0x7f080485;
        view_version = 0x7f080486;
        view_xy = 0x7f080488;
        view_ys_rule = 0x7f080489;
        web_progress = 0x7f0804d3;
        // webview is the last assignment in the block, at 0x7f0804d4, right after web_progress at
        // 0x7f0804d3. The largest id in the class, 0x7f0804e2, belongs to the inline field year,
        // so the last entry here is not the highest number.
        webview = 0x7f0804d4;
    }
}
