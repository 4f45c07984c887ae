package com.actionbarsherlock;

/**
 * Holds the integer IDs of the color resources, one public static int per name. Each value has the
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x0a and a 16-bit entry index. Because every
 * field here shares 0x7f0a, only the low 16 bits tell the entries apart. The fields are not final,
 * so they are not compile-time constants. Callers read the current value at run time and cannot
 * use these fields as switch case labels. Any code that assigns one of them changes what every
 * later lookup by that name resolves to.
 */
public final class R$color {
  /**
   * The entry indices start at 0x0000 here and run without gaps to 0x00e7, so no two names share
   * an ID. An ID only means something to the resource table it was built with. Editing a number
   * here does not change the color stored under it. Looking up a number the table does not contain
   * makes the Android resource lookup throw Resources.NotFoundException.
   */
  public static int abs__background_holo_dark = 0x7f0a0000;
  public static int abs__background_holo_light = 0x7f0a0001;
  public static int abs__bright_foreground_holo_dark = 0x7f0a0002;
  public static int abs__bright_foreground_holo_light = 0x7f0a0003;
  public static int abs__bright_foreground_disabled_holo_dark = 0x7f0a0004;
  public static int abs__bright_foreground_disabled_holo_light = 0x7f0a0005;
  /**
   * The abs__ names stop here and the app's own color names begin. Both groups share the same
   * package and type bytes, so the prefix is the only thing separating them in this class.
   */
  public static int sliding_title_color = 0x7f0a0006;
  public static int sliding_listtitle_color = 0x7f0a0007;
  public static int sliding_listitem_text_color = 0x7f0a0008;
  public static int sliding_listdownload_text_color = 0x7f0a0009;
  public static int sliding_listplay_text_color = 0x7f0a000a;
  public static int sliding_listitem_color = 0x7f0a000b;
  public static int sliding_listitem_color_select = 0x7f0a000c;
  public static int main_bg = 0x7f0a000d;
  public static int tool_text = 0x7f0a000e;
  public static int tooltips_text = 0x7f0a000f;
  public static int left_button_text_color = 0x7f0a0010;
  public static int right_button_text_color = 0x7f0a0011;
  public static int dialog_layer_title_color = 0x7f0a0012;
  public static int progressbar_color = 0x7f0a0013;
  public static int search_bg_color = 0x7f0a0014;
  public static int search_tip_line_color = 0x7f0a0015;
  /**
   * For example, 0x7f0a0016 has entry index 0x16, which is 22. The name says nothing about the
   * color's alpha; the value only identifies the entry.
   */
  public static int transparent = 0x7f0a0016;
  public static int gray = 0x7f0a0017;
  public static int black = 0x7f0a0018;
  public static int red = 0x7f0a0019;
  /**
   * For example, 0x7f0a001a splits into package 0x7f, type 0x0a and entry 0x001a, which is index
   * 26. All IDs here are nonzero, so none collides with 0, which Android resource APIs treat as
   * "no resource".
   */
  public static int white = 0x7f0a001a;
  public static int blue = 0x7f0a001b;
  public static int normal = 0x7f0a001c;
  public static int highlighted = 0x7f0a001d;
  public static int unselected = 0x7f0a001e;
  public static int content_gray = 0x7f0a001f;
  public static int button_gray = 0x7f0a0020;
  public static int gray_blue = 0x7f0a0021;
  public static int time_gray_blue = 0x7f0a0022;
  public static int deep_gray = 0x7f0a0023;
  public static int tip_gray = 0x7f0a0024;
  public static int black_half_trans = 0x7f0a0025;
  public static int app_background = 0x7f0a0026;
  public static int text_primary_grey = 0x7f0a0027;
  public static int edit_text_hint_color = 0x7f0a0028;
  public static int edit_text_hint = 0x7f0a0029;
  public static int source_theme_name = 0x7f0a002a;
  public static int content_text = 0x7f0a002b;
  public static int text_tip = 0x7f0a002c;
  public static int line_divide = 0x7f0a002d;
  public static int line_divide_base = 0x7f0a002e;
  public static int media_default_bg = 0x7f0a002f;
  public static int custommenu_item_bg = 0x7f0a0030;
  public static int toutiao_flash_text_color = 0x7f0a0031;
  public static int info_nav_pres = 0x7f0a0032;
  public static int info_nav = 0x7f0a0033;
  public static int info_image_default = 0x7f0a0034;
  public static int info_content_title = 0x7f0a0035;
  public static int info_content_time = 0x7f0a0036;
  public static int line_color = 0x7f0a0037;
  public static int main_tab_black = 0x7f0a0038;
  public static int audio_play_bg = 0x7f0a0039;
  public static int black_vote = 0x7f0a003a;
  public static int vote_percent = 0x7f0a003b;
  public static int info_vote_percent = 0x7f0a003c;
  public static int info_vote_finish_item = 0x7f0a003d;
  public static int blue_pk = 0x7f0a003e;
  public static int blue_pk_finish = 0x7f0a003f;
  public static int black_shadow = 0x7f0a0040;
  public static int red_pk = 0x7f0a0041;
  public static int red_pk_finish = 0x7f0a0042;
  public static int info_foot_cf = 0x7f0a0043;
  public static int info_zt_more = 0x7f0a0044;
  public static int richtext_link = 0x7f0a0045;
  public static int audio_time = 0x7f0a0046;
  public static int listview_loading_text_color = 0x7f0a0047;
  public static int listview_loading_text2_color = 0x7f0a0048;
  public static int list_label_color = 0x7f0a0049;
  public static int discuss_recorder_color = 0x7f0a004a;
  public static int discuss_emote_color = 0x7f0a004b;
  public static int discuss_recoder_tip_color = 0x7f0a004c;
  public static int private_recv_color = 0x7f0a004d;
  public static int private_send_color = 0x7f0a004e;
  public static int detail_menu_line = 0x7f0a004f;
  public static int detail_praise_line = 0x7f0a0050;
  public static int detail_cfp_bg = 0x7f0a0051;
  public static int popup_image_bg = 0x7f0a0052;
  public static int image_gallery_index = 0x7f0a0053;
  public static int guess_item_title = 0x7f0a0054;
  public static int guess_item_content = 0x7f0a0055;
  public static int title_table_group = 0x7f0a0056;
  public static int pull_msg_text_color = 0x7f0a0057;
  public static int pull_container_text_color = 0x7f0a0058;
  public static int pull_refresh_text_color = 0x7f0a0059;
  public static int pull_refresh_sub_text_color = 0x7f0a005a;
  public static int text_setting_category = 0x7f0a005b;
  public static int table_details = 0x7f0a005c;
  public static int table_title = 0x7f0a005d;
  public static int new_version = 0x7f0a005e;
  public static int source_theme_intro = 0x7f0a005f;
  public static int subject_desc = 0x7f0a0060;
  public static int source_subscribe_count = 0x7f0a0061;
  public static int login_externalblock_bg = 0x7f0a0062;
  public static int login_othertype_text = 0x7f0a0063;
  public static int login_cellphone_forgotPw = 0x7f0a0064;
  public static int login_cellphone_phone_desc = 0x7f0a0065;
  public static int login_cellphone_captcha_edit = 0x7f0a0066;
  public static int login_cellphone_or_shadow = 0x7f0a0067;
  public static int login_cellphone_input_number_tip = 0x7f0a0068;
  public static int login_autocomplete_bg = 0x7f0a0069;
  public static int login_cellphone_divider = 0x7f0a006a;
  public static int login_cellphone_resend = 0x7f0a006b;
  public static int login_autocomplete_text = 0x7f0a006c;
  public static int custom_dialog_bg = 0x7f0a006d;
  public static int item_tool_name = 0x7f0a006e;
  public static int item_tool_detail_name = 0x7f0a006f;
  public static int item_tool_text = 0x7f0a0070;
  public static int invite_text2 = 0x7f0a0071;
  public static int square_topic_item_bg = 0x7f0a0072;
  public static int square_topic_item_divider = 0x7f0a0073;
  public static int bubble_has_msg = 0x7f0a0074;
  public static int bubble_no_msg = 0x7f0a0075;
  public static int bubble_window_bg = 0x7f0a0076;
  public static int profile_tab_name = 0x7f0a0077;
  public static int profile_mine_follow_text = 0x7f0a0078;
  public static int find_friend_modify_bg = 0x7f0a0079;
  public static int find_friend_modify_txtcolor = 0x7f0a007a;
  public static int find_friend_name_txtcolor = 0x7f0a007b;
  public static int invite_friend_text_color = 0x7f0a007c;
  public static int topic_square_text = 0x7f0a007d;
  public static int topic_people_num = 0x7f0a007e;
  public static int topic_text = 0x7f0a007f;
  public static int topic_text_content = 0x7f0a0080;
  public static int topic_text_bottom = 0x7f0a0081;
  public static int topic_text_bottom_bg = 0x7f0a0082;
  public static int edit_profile_constant = 0x7f0a0083;
  public static int profile_detail_item_bg = 0x7f0a0084;
  public static int guess_bet_vs = 0x7f0a0085;
  public static int guess_bet_name_num = 0x7f0a0086;
  public static int guess_share_score = 0x7f0a0087;
  public static int guess_share_detail = 0x7f0a0088;
  public static int guess_link = 0x7f0a0089;
  public static int guess_bet_txt_end = 0x7f0a008a;
  public static int guess_winscore = 0x7f0a008b;
  public static int guess_info_txt = 0x7f0a008c;
  public static int title_words_color = 0x7f0a008d;
  public static int text_words_color = 0x7f0a008e;
  public static int card_number_color = 0x7f0a008f;
  public static int remind_word_color = 0x7f0a0090;
  public static int button_words_color = 0x7f0a0091;
  public static int unlucky_color = 0x7f0a0092;
  public static int copy_oval_color = 0x7f0a0093;
  public static int reernie_buttonwords_color = 0x7f0a0094;
  public static int reernie_buttonwords_shadow_color = 0x7f0a0095;
  public static int reernie_buttonwords_alteration_color = 0x7f0a0096;
  public static int reernie_buttonwords_alteration_unpressable_color = 0x7f0a0097;
  public static int x2_home_banner_indicator = 0x7f0a0098;
  public static int x2_home_banner_indicator_highlight = 0x7f0a0099;
  public static int x2_home_item_text = 0x7f0a009a;
  public static int main_hotline = 0x7f0a009b;
  public static int main_hotline_highlight = 0x7f0a009c;
  public static int main_toolname_default = 0x7f0a009d;
  public static int main_update_default = 0x7f0a009e;
  public static int main_update_loaded = 0x7f0a009f;
  public static int main_bgcolor = 0x7f0a00a0;
  public static int video_type_all = 0x7f0a00a1;
  public static int search_tab_bg_color = 0x7f0a00a2;
  public static int search_tab_bg_highlighted_color = 0x7f0a00a3;
  public static int delete_notice_txtcolor = 0x7f0a00a4;
  public static int news_top_tab_txtcolor = 0x7f0a00a5;
  public static int news_top_tab_txtcolor_selected = 0x7f0a00a6;
  public static int news_title = 0x7f0a00a7;
  public static int video_text = 0x7f0a00a8;
  public static int tool_cal_week = 0x7f0a00a9;
  public static int tool_cal_week_actived = 0x7f0a00aa;
  public static int tool_cal_day = 0x7f0a00ab;
  public static int tool_cal_day_actived = 0x7f0a00ac;
  public static int tool_cal_day_today = 0x7f0a00ad;
  public static int tool_cal_day_today_defocus = 0x7f0a00ae;
  public static int tool_cal_day_out = 0x7f0a00af;
  public static int tool_cal_time = 0x7f0a00b0;
  public static int actionbar_text = 0x7f0a00b1;
  public static int active_action_title = 0x7f0a00b2;
  public static int expired_action_title = 0x7f0a00b3;
  public static int color_dialog_title_driver = 0x7f0a00b4;
  public static int color_light_driver_line = 0x7f0a00b5;
  /**
   * The entry indices follow the order the names appear in, not color families. This name sits at
   * index 0xb6, which is 182, far from the other basic colors near 0x17 to 0x1b.
   */
  public static int green = 0x7f0a00b6;
  public static int btn_txt_nor = 0x7f0a00b7;
  public static int btn_txt_prs = 0x7f0a00b8;
  public static int related_game_text = 0x7f0a00b9;
  public static int related_news_line = 0x7f0a00ba;
  public static int related_news_bg_selected = 0x7f0a00bb;
  public static int related_news_bg = 0x7f0a00bc;
  public static int related_news_title_bg = 0x7f0a00bd;
  public static int related_game_bg = 0x7f0a00be;
  public static int related_game_price = 0x7f0a00bf;
  public static int green_light = 0x7f0a00c0;
  public static int property_bg_color = 0x7f0a00c1;
  public static int property_txt_color = 0x7f0a00c2;
  public static int input_black_color = 0x7f0a00c3;
  public static int conversion_point_color = 0x7f0a00c4;
  public static int tool_quality_highest_color = 0x7f0a00c5;
  public static int tool_quality_high_color = 0x7f0a00c6;
  public static int tool_quality_middle_color = 0x7f0a00c7;
  public static int tool_quality_low_color = 0x7f0a00c8;
  public static int tool_tab_bg_color = 0x7f0a00c9;
  public static int tool_selectbox_notice_txt_color = 0x7f0a00ca;
  public static int normal_btn_txt_disable = 0x7f0a00cb;
  public static int normal_btn_txt_enable = 0x7f0a00cc;
  public static int back_btn_txt_disable = 0x7f0a00cd;
  public static int back_btn_txt_enable = 0x7f0a00ce;
  public static int back_btn_txt_prs = 0x7f0a00cf;
  public static int sub_menu_txt = 0x7f0a00d0;
  public static int sub_menu_txt_selected = 0x7f0a00d1;
  public static int default_circle_indicator_fill_color = 0x7f0a00d2;
  public static int default_circle_indicator_page_color = 0x7f0a00d3;
  public static int default_circle_indicator_stroke_color = 0x7f0a00d4;
  /**
   * From this entry to the end, the names are in alphabetical order, unlike the entries above.
   * Several of these names are variants of earlier ones, such as sub_menu_txt_src beside
   * sub_menu_txt. Each still has its own index and is a separate resource.
   */
  public static int abs__primary_text_disable_only_holo_dark = 0x7f0a00d5;
  public static int abs__primary_text_disable_only_holo_light = 0x7f0a00d6;
  public static int abs__primary_text_holo_dark = 0x7f0a00d7;
  public static int abs__primary_text_holo_light = 0x7f0a00d8;
  public static int back_btn_txt_src = 0x7f0a00d9;
  public static int btn_txt_src = 0x7f0a00da;
  public static int main_tab_text_color_selector = 0x7f0a00db;
  public static int normal_btn_txt_src = 0x7f0a00dc;
  public static int profile_tab_text_color_selector = 0x7f0a00dd;
  public static int rbtn_txt_src = 0x7f0a00de;
  public static int selector_custom_menu = 0x7f0a00df;
  public static int selector_find_friend_text = 0x7f0a00e0;
  public static int selector_game_strategy_tab_text = 0x7f0a00e1;
  public static int selector_tool_news_tab_text = 0x7f0a00e2;
  public static int selector_tool_video_tab_text = 0x7f0a00e3;
  public static int selector_x2_home_news = 0x7f0a00e4;
  public static int sub_menu_txt_src = 0x7f0a00e5;
  public static int vice_select_box_src = 0x7f0a00e6;
  /**
   * This is the last entry, at index 0xe7, which is 231. That gives 232 color IDs in all, from
   * 0x7f0a0000 through 0x7f0a00e7.
   */
  public static int vice_select_box_txt_src = 0x7f0a00e7;
}
