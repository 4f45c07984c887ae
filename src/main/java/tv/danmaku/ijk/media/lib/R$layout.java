package tv.danmaku.ijk.media.lib;

/**
 * Layout resource IDs, one public static int per layout name. Each value packs three parts as
 * 0xPPTTEEEE: the package byte 0x7f, the type byte 0x03 shared by every layout here, and a 16-bit
 * entry index. The fields are not final, so javac does not fold them into callers as constants.
 * Every use reads the field at run time, and none of them can serve as a case label in a switch,
 * which needs a constant expression. Code that branches on a layout ID has to compare with if/else
 * instead. An assignment to one of these fields changes the ID seen by every later reader in the
 * same class loader.
 */
public final class R$layout {
  /**
   * Worked example: 0x7f030000 splits into package 0x7f, type 0x03 and entry 0x0000. The next
   * field, 0x7f030001, differs only in the entry half. Indices in this class run without gaps from
   * 0x0000 upward, in the same order as the names, which are sorted.
   */
  public static int abs__action_bar_home = 0x7f030000;
  public static int abs__action_bar_tab = 0x7f030001;
  public static int abs__action_bar_tab_bar_view = 0x7f030002;
  public static int abs__action_bar_title_item = 0x7f030003;
  public static int abs__action_menu_item_layout = 0x7f030004;
  public static int abs__action_menu_layout = 0x7f030005;
  public static int abs__action_mode_bar = 0x7f030006;
  public static int abs__action_mode_close_item = 0x7f030007;
  public static int abs__activity_chooser_view = 0x7f030008;
  public static int abs__activity_chooser_view_list_item = 0x7f030009;
  public static int abs__list_menu_item_checkbox = 0x7f03000a;
  public static int abs__list_menu_item_icon = 0x7f03000b;
  public static int abs__list_menu_item_radio = 0x7f03000c;
  public static int abs__popup_menu_item_layout = 0x7f03000d;
  public static int abs__screen_action_bar = 0x7f03000e;
  public static int abs__screen_action_bar_overlay = 0x7f03000f;
  public static int abs__screen_simple = 0x7f030010;
  public static int abs__screen_simple_overlay_action_mode = 0x7f030011;
  public static int abs__search_dropdown_item_icons_2line = 0x7f030012;
  public static int abs__search_view = 0x7f030013;
  public static int abs__simple_dropdown_hint = 0x7f030014;
  /**
   * This is the first name without the abs__ prefix. Entry 0x0015 is 21, which matches the 21
   * abs__ entries above it at 0x0000 through 0x0014.
   */
  public static int activity_base = 0x7f030015;
  public static int activity_calendar_content = 0x7f030016;
  public static int activity_calendar_main = 0x7f030017;
  public static int activity_diycard = 0x7f030018;
  public static int activity_find_friends = 0x7f030019;
  public static int activity_image_process = 0x7f03001a;
  public static int activity_movie =0x7f03001b;
  public static int activity_scroll_tab_base =0x7f03001c;
  public static int activity_search =0x7f03001d;
  public static int activity_square_discuss =0x7f03001e;
  public static int activity_video =0x7f03001f;
  public static int banner_layout =0x7f030020;
  public static int cropimage =0x7f030021;
  public static int custom_menuitem =0x7f030022;
  public static int dropdown_item =0x7f030023;
  public static int foot_loading =0x7f030024;
  public static int fragment_about =0x7f030025;
  public static int fragment_about_feature =0x7f030026;
  public static int fragment_account_mgr =0x7f030027;
  public static int fragment_action =0x7f030028;
  public static int fragment_action_detail =0x7f030029;
  public static int fragment_actions =0x7f03002a;
  public static int fragment_at =0x7f03002b;
  public static int fragment_browser =0x7f03002c;
  public static int fragment_calculator_main =0x7f03002d;
  public static int fragment_calendars =0x7f03002e;
  public static int fragment_cellphone_login =0x7f03002f;
  public static int fragment_child_result =0x7f030030;
  public static int fragment_detail_profile =0x7f030031;
  public static int fragment_discuss =0x7f030032;
  public static int fragment_edit_profile =0x7f030033;
  public static int fragment_fairy_synthesizer =0x7f030034;
  public static int fragment_fans_list =0x7f030035;
  public static int fragment_fb_hero_list_main =0x7f030036;
  public static int fragment_fb_simulator_db =0x7f030037;
  public static int fragment_fb_simulator_my_talent =0x7f030038;
  public static int fragment_fb_simulator_talent =0x7f030039;
  public static int fragment_feedback =0x7f03003a;
  public static int fragment_find_friends =0x7f03003b;
  public static int fragment_gallery_detail =0x7f03003c;
  public static int fragment_guess_disclaimer =0x7f03003d;
  public static int fragment_guide =0x7f03003e;
  public static int fragment_hero_strategy =0x7f03003f;
  public static int fragment_image_browser =0x7f030040;
  public static int fragment_indexing_list =0x7f030041;
  public static int fragment_info =0x7f030042;
  public static int fragment_infodetail =0x7f030043;
  public static int fragment_input_captcha =0x7f030044;
  public static int fragment_input_phone_number =0x7f030045;
  public static int fragment_invite_friends =0x7f030046;
  public static int fragment_invite_msg =0x7f030047;
  public static int fragment_live_dialog =0x7f030048;
  public static int fragment_login =0x7f030049;
  public static int fragment_menu_feedback =0x7f03004a;
  public static int fragment_menu_report =0x7f03004b;
  public static int fragment_more_app =0x7f03004c;
  public static int fragment_msg_set =0x7f03004d;
  public static int fragment_my_message =0x7f03004e;
  public static int fragment_news_tool =0x7f03004f;
  public static int fragment_nickandpw =0x7f030050;
  public static int fragment_pic_quality =0x7f030051;
  public static int fragment_private_list =0x7f030052;
  public static int fragment_private_session =0x7f030053;
  public static int fragment_push_set =0x7f030054;
  public static int fragment_rune_inquiry =0x7f030055;
  public static int fragment_s_image_browser =0x7f030056;
  public static int fragment_s_infodetail =0x7f030057;
  public static int fragment_s_infolist =0x7f030058;
  public static int fragment_s_infolist_item =0x7f030059;
  public static int fragment_s_search_info =0x7f03005a;
  public static int fragment_scroll_tab_base =0x7f03005b;
  public static int fragment_search =0x7f03005c;
  public static int fragment_search_info =0x7f03005d;
  public static int fragment_second_tag =0x7f03005e;
  public static int fragment_setting_main =0x7f03005f;
  public static int fragment_share =0x7f030060;
  public static int fragment_square =0x7f030061;
  public static int fragment_strategy =0x7f030062;
  public static int fragment_strategy_list =0x7f030063;
  public static int fragment_subscribe =0x7f030064;
  public static int fragment_subscribe_subject_list =0x7f030065;
  public static int fragment_summon_beast =0x7f030066;
  public static int fragment_tip_base =0x7f030067;
  public static int fragment_tool_detail =0x7f030068;
  public static int fragment_tool_video_item =0x7f030069;
  public static int fragment_tools_list =0x7f03006a;
  public static int fragment_toutiao =0x7f03006b;
  public static int fragment_toutiao_wait =0x7f03006c;
  public static int fragment_update =0x7f03006d;
  public static int fragment_update_dialog =0x7f03006e;
  public static int fragment_user_agreement =0x7f03006f;
  public static int fragment_video_detail =0x7f030070;
  public static int fragment_wb_bind =0x7f030071;
  public static int fragment_wb_list =0x7f030072;
  public static int fragment_x2_home =0x7f030073;
  public static int frame_base =0x7f030074;
  public static int guess_activity_guide_main =0x7f030075;
  public static int guess_activity_main =0x7f030076;
  public static int guess_center_content_expand_item =0x7f030077;
  public static int guess_center_content_history_item =0x7f030078;
  public static int guess_center_content_main =0x7f030079;
  public static int guess_center_list_expand_item =0x7f03007a;
  public static int guess_center_list_history_item =0x7f03007b;
  public static int guess_center_list_item =0x7f03007c;
  public static int guess_center_list_page_main =0x7f03007d;
  public static int guess_content_share_image =0x7f03007e;
  public static int guess_fragment_tab_bar =0x7f03007f;
  public static int guess_fragment_tab_bar_item =0x7f030080;
  public static int guess_fragment_tab_guesscenter =0x7f030081;
  public static int guess_fragment_tab_guesscenter_item =0x7f030082;
  public static int guess_fragment_tab_item =0x7f030083;
  public static int guess_fragment_tab_myguess =0x7f030084;
  public static int guess_fragment_tab_myguess_header_info =0x7f030085;
  public static int guess_fragment_tab_myguess_header_tab =0x7f030086;
  public static int guess_fragment_tab_myguess_item =0x7f030087;
  public static int guess_fragment_tab_myguess_tab_item =0x7f030088;
  public static int guess_fragment_tab_rank =0x7f030089;
  public static int guess_fragment_tab_rank_list =0x7f03008a;
  public static int guess_fragment_tab_rank_list_item =0x7f03008b;
  public static int guess_list_head_time_layout =0x7f03008c;
  public static int item_acc_mgr =0x7f03008d;
  public static int item_global_search_info =0x7f03008e;
  public static int item_global_search_tips =0x7f03008f;
  public static int item_image_process =0x7f030090;
  public static int item_invite_friends =0x7f030091;
  public static int item_invite_group =0x7f030092;
  public static int item_more_app =0x7f030093;
  public static int item_setting_category =0x7f030094;
  public static int item_setting_prefer =0x7f030095;
  public static int item_view_detail_comment =0x7f030096;
  public static int item_view_detail_gallery =0x7f030097;
  public static int item_view_detail_image =0x7f030098;
  public static int item_view_detail_praise =0x7f030099;
  public static int item_view_detail_text =0x7f03009a;
  public static int item_view_detail_video =0x7f03009b;
  public static int item_view_fb_my_talent =0x7f03009c;
  public static int item_view_fb_simulator_db_baseinfo =0x7f03009d;
  public static int item_view_fb_simulator_db_skill =0x7f03009e;
  public static int item_view_fb_simulator_talent =0x7f03009f;
  public static int item_view_gallery_detail =0x7f0300a0;
  public static int item_view_gallery_feed =0x7f0300a1;
  public static int item_view_image_browser =0x7f0300a2;
  public static int item_view_info_audio =0x7f0300a3;
  public static int item_view_info_base =0x7f0300a4;
  public static int item_view_info_discuss =0x7f0300a5;
  public static int item_view_info_foot =0x7f0300a6;
  public static int item_view_info_foot_draft =0x7f0300a7;
  public static int item_view_info_game =0x7f0300a8;
  public static int item_view_info_game_stat_layout =0x7f0300a9;
  public static int item_view_info_guessset =0x7f0300aa;
  public static int item_view_info_guessset_item =0x7f0300ab;
  public static int item_view_info_head =0x7f0300ac;
  public static int item_view_info_image_item =0x7f0300ad;
  public static int item_view_info_images =0x7f0300ae;
  public static int item_view_info_live =0x7f0300af;
  public static int item_view_info_official_base =0x7f0300b0;
  public static int item_view_info_official_forward_base =0x7f0300b1;
  public static int item_view_info_pk =0x7f0300b2;
  public static int item_view_info_pk_finish =0x7f0300b3;
  public static int item_view_info_relate_articleitem =0x7f0300b4;
  public static int item_view_info_relate_header =0x7f0300b5;
  public static int item_view_info_simple =0x7f0300b6;
  public static int item_view_info_special =0x7f0300b7;
  public static int item_view_info_special_item =0x7f0300b8;
  public static int item_view_info_special_item1 =0x7f0300b9;
  public static int item_view_info_special_item_forward =0x7f0300ba;
  public static int item_view_info_vote =0x7f0300bb;
  public static int item_view_info_vote_item =0x7f0300bc;
  public static int item_view_info_vote_item1 =0x7f0300bd;
  public static int item_view_tip_base1 =0x7f0300be;
  public static int item_view_tip_base2 =0x7f0300bf;
  public static int layout_blank_dialog =0x7f0300c0;
  public static int layout_dialog =0x7f0300c1;
  public static int layout_toolbox_bg =0x7f0300c2;
  public static int layout_toolbox_expand =0x7f0300c3;
  public static int layout_toolbox_mini =0x7f0300c4;
  public static int layout_tooltips =0x7f0300c5;
  public static int lottery_fragment_main =0x7f0300c6;
  public static int lottery_fragment_prize =0x7f0300c7;
  public static int lottery_fragment_prize_content_item =0x7f0300c8;
  public static int lottery_fragment_prize_item =0x7f0300c9;
  public static int lottery_fragment_result =0x7f0300ca;
  public static int lottery_fragment_result_input_item =0x7f0300cb;
  public static int lottery_fragment_result_input_layout =0x7f0300cc;
  public static int lottery_fragment_result_item =0x7f0300cd;
  public static int lottery_fragment_result_layout =0x7f0300ce;
  public static int lottery_fragment_rule =0x7f0300cf;
  public static int lottery_slot_machine =0x7f0300d0;
  public static int mediacontroller =0x7f0300d1;
  public static int menu_fragmentinfo =0x7f0300d2;
  public static int menu_info_detail =0x7f0300d3;
  public static int number_picker_with_selector_wheel =0x7f0300d4;
  public static int popup_image_preview =0x7f0300d5;
  public static int pull_to_refresh_header =0x7f0300d6;
  public static int pull_to_refresh_header_horizontal =0x7f0300d7;
  public static int pull_to_refresh_header_vertical =0x7f0300d8;
  public static int sherlock_spinner_dropdown_item =0x7f0300d9;
  public static int sherlock_spinner_item =0x7f0300da;
  public static int tab_main_view =0x7f0300db;
  public static int topic_footer =0x7f0300dc;
  public static int topic_header =0x7f0300dd;
  public static int view_accmgr_footer =0x7f0300de;
  public static int view_action_list_item =0x7f0300df;
  public static int view_actionbar_audio_anim =0x7f0300e0;
  public static int view_actionbar_indeterminate_progress =0x7f0300e1;
  public static int view_actiondetail_tips_dialog =0x7f0300e2;
  public static int view_actionremind_push_dialog =0x7f0300e3;
  public static int view_advice_list_item =0x7f0300e4;
  public static int view_audio_play =0x7f0300e5;
  public static int view_baidu_search_header =0x7f0300e6;
  public static int view_calendar_title =0x7f0300e7;
  public static int view_calendar_week_names =0x7f0300e8;
  public static int view_child_result_gallery =0x7f0300e9;
  public static int view_child_result_image =0x7f0300ea;
  public static int view_city_picker =0x7f0300eb;
  public static int view_classify_search_result_title_item =0x7f0300ec;
  public static int view_custom_view_pager =0x7f0300ed;
  public static int view_discuss_edit =0x7f0300ee;
  public static int view_discuss_emote =0x7f0300ef;
  public static int view_discuss_indicator =0x7f0300f0;
  public static int view_dynamic_list_item =0x7f0300f1;
  public static int view_edit_nickname =0x7f0300f2;
  public static int view_expand_subject_item =0x7f0300f3;
  public static int view_fans_list_item =0x7f0300f4;
  public static int view_fb_simulator_db_header =0x7f0300f5;
  public static int view_fb_simulator_db_tab =0x7f0300f6;
  public static int view_fb_simulator_talent_title =0x7f0300f7;
  public static int view_fb_talent_img_item =0x7f0300f8;
  public static int view_fb_talent_pop_win =0x7f0300f9;
  public static int view_find_friend_tab =0x7f0300fa;
  public static int view_follow_button =0x7f0300fb;
  public static int view_fragment_container =0x7f0300fc;
  public static int view_fragment_profile =0x7f0300fd;
  public static int view_gallery_feed =0x7f0300fe;
  public static int view_game_filter_item =0x7f0300ff;
  /**
   * Entry 0x0100 is 256, the first index past one byte. The entry part is 16 bits wide, so the
   * index keeps growing in the low half without touching the 0x03 type byte. The four
   * view_guess_share layouts are separate resources with consecutive IDs, 0x7f030100 to
   * 0x7f030103.
   */
  public static int view_guess_share1 =0x7f030100;
  public static int view_guess_share2 =0x7f030101;
  public static int view_guess_share3 =0x7f030102;
  public static int view_guess_share4 =0x7f030103;
  public static int view_guide_item =0x7f030104;
  public static int view_home_banner =0x7f030105;
  public static int view_horiscroll_container =0x7f030106;
  public static int view_hot_subject_item =0x7f030107;
  public static int view_hot_topic_item =0x7f030108;
  public static int view_hot_topic_list_item =0x7f030109;
  public static int view_info_horiscroll_user =0x7f03010a;
  public static int view_information_comment_tab =0x7f03010b;
  public static int view_invite_friend_tab =0x7f03010c;
  public static int view_item_x2_strategy_grid =0x7f03010d;
  public static int view_item_x2_tool_grid =0x7f03010e;
  public static int view_load_complete =0x7f03010f;
  public static int view_loading =0x7f030110;
  public static int view_loading_expandable_listview =0x7f030111;
  public static int view_loading_listview =0x7f030112;
  public static int view_main_custom_title =0x7f030113;
  public static int view_modify_search_header =0x7f030114;
  public static int view_my_message_tab =0x7f030115;
  public static int view_num_picker =0x7f030116;
  public static int view_order_source_item =0x7f030117;
  public static int view_order_user_item =0x7f030118;
  public static int view_pgrecomm_divider_title =0x7f030119;
  public static int view_private_list_item =0x7f03011a;
  public static int view_private_session_bottom =0x7f03011b;
  public static int view_private_session_item =0x7f03011c;
  public static int view_profile_header_mine =0x7f03011d;
  public static int view_profile_header_others =0x7f03011e;
  public static int view_profile_tab_item =0x7f03011f;
  public static int view_profile_tab_with_subscribe =0x7f030120;
  public static int view_recomm_banner =0x7f030121;
  public static int view_recomm_horiscroll_source =0x7f030122;
  public static int view_search_tab =0x7f030123;
  public static int view_share =0x7f030124;
  public static int view_share_card_diy =0x7f030125;
  public static int view_share_simulator =0x7f030126;
  public static int view_source_detail_banner =0x7f030127;
  public static int view_source_editor_item =0x7f030128;
  public static int view_source_item =0x7f030129;
  public static int view_spinner_item =0x7f03012a;
  public static int view_spinner_vice_item =0x7f03012b;
  public static int view_square_user_avatar =0x7f03012c;
  public static int view_sub_menu_pop_win =0x7f03012d;
  public static int view_subject_head =0x7f03012e;
  public static int view_subscribe_button =0x7f03012f;
  public static int view_summon_beast_menu =0x7f030130;
  public static int view_summon_beast_menu_item =0x7f030131;
  public static int view_title_msg =0x7f030132;
  public static int view_tool_news_tab =0x7f030133;
  public static int view_tool_video_custom_title =0x7f030134;
  public static int view_tool_video_tab =0x7f030135;
  public static int view_tools_item =0x7f030136;
  public static int view_wblist_item =0x7f030137;
  public static int view_x2_home_banner =0x7f030138;
  public static int widget_custom_dialog =0x7f030139;
  public static int x2_card_view =0x7f03013a;
  /**
   * The xone_abs__ layouts are distinct from the abs__ ones at the top. xone_abs__action_bar_home
   * is 0x7f03013b, while abs__action_bar_home is 0x7f030000. Passing one ID where the other is
   * meant inflates a different layout, even though the names share a suffix. These names sort
   * after x2_card_view because the character '2' orders before 'o'.
   */
  public static int xone_abs__action_bar_home =0x7f03013b;
  public static int xone_abs__action_bar_tab =0x7f03013c;
  /**
   * Last entry: 0x013d is 317, so this class holds 318 layouts, indices 0 through 317. Every value
   * here must stay unique within the class, since two fields with one value would resolve to the
   * same layout. Any entry added here keeps the 0x7f03 prefix, and the 16-bit entry half leaves
   * room up to 0xffff.
   */
  public static int xone_abs__action_bar_tab_bar_view =0x7f03013d;

}
