package tv.danmaku.ijk.media.lib;

/**
 * Each value is an Android resource identifier laid out as 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x02 for every drawable here, and the entry index in the low 16 bits. For example,
 * 0x7f02032a is package 0x7f, type 0x02, entry 0x032a (810). The table holds 1008 fields covering
 * every value from 0x7f020000 to 0x7f0203ef exactly once, with no gaps and no repeats. Any added
 * entry must keep the package and type bytes and use an unused index. The fields are static but
 * not final, so Java does not inline them as compile-time constants. Every reader fetches the
 * current value at run time, and none of them can appear as a switch case label. An assignment to
 * one of them changes what all later readers see.
 */
public final class R$drawable{
	/**
	 * The first entry takes entry index 0, so its value is the type base 0x7f020000. Index 0 is a
	 * real drawable here, not a placeholder.
	 */
	public static int abs__ab_bottom_solid_dark_holo             = 0x7f020000;
	public static int abs__ab_bottom_solid_inverse_holo          = 0x7f020001;
	public static int abs__ab_bottom_solid_light_holo            = 0x7f020002;
	public static int abs__ab_bottom_transparent_dark_holo       = 0x7f020003;
	public static int abs__ab_bottom_transparent_light_holo      = 0x7f020004;
	public static int abs__ab_share_pack_holo_dark               = 0x7f020005;
	public static int abs__ab_share_pack_holo_light              = 0x7f020006;
	public static int abs__ab_solid_dark_holo                    = 0x7f020007;
	public static int abs__ab_solid_light_holo                   = 0x7f020008;
	public static int abs__ab_solid_shadow_holo                  = 0x7f020009;
	public static int abs__ab_stacked_solid_dark_holo            = 0x7f02000a;
	public static int abs__ab_stacked_solid_light_holo           = 0x7f02000b;
	public static int abs__ab_stacked_transparent_dark_holo      = 0x7f02000c;
	public static int abs__ab_stacked_transparent_light_holo     = 0x7f02000d;
	public static int abs__ab_transparent_dark_holo              = 0x7f02000e;
	public static int abs__ab_transparent_light_holo             = 0x7f02000f;
	public static int abs__activated_background_holo_dark        = 0x7f020010;
	public static int abs__activated_background_holo_light       = 0x7f020011;
	public static int abs__btn_cab_done_default_holo_dark        = 0x7f020012;
	public static int abs__btn_cab_done_default_holo_light       = 0x7f020013;
	public static int abs__btn_cab_done_focused_holo_dark        = 0x7f020014;
	public static int abs__btn_cab_done_focused_holo_light       = 0x7f020015;
	public static int abs__btn_cab_done_holo_dark                = 0x7f020016;
	public static int abs__btn_cab_done_holo_light               = 0x7f020017;
	public static int abs__btn_cab_done_pressed_holo_dark        = 0x7f020018;
	public static int abs__btn_cab_done_pressed_holo_light       = 0x7f020019;
	public static int abs__cab_background_bottom_holo_dark       = 0x7f02001a;
	public static int abs__cab_background_bottom_holo_light      = 0x7f02001b;
	public static int abs__cab_background_top_holo_dark          = 0x7f02001c;
	public static int abs__cab_background_top_holo_light         = 0x7f02001d;
	public static int abs__ic_ab_back_holo_dark                  = 0x7f02001e;
	public static int abs__ic_ab_back_holo_light                 = 0x7f02001f;
	public static int abs__ic_cab_done_holo_dark                 = 0x7f020020;
	public static int abs__ic_cab_done_holo_light                = 0x7f020021;
	public static int abs__ic_clear                              = 0x7f020022;
	public static int abs__ic_clear_disabled                     = 0x7f020023;
	public static int abs__ic_clear_holo_light                   = 0x7f020024;
	public static int abs__ic_clear_normal                       = 0x7f020025;
	public static int abs__ic_clear_search_api_disabled_holo_light = 0x7f020026;
	public static int abs__ic_clear_search_api_holo_light        = 0x7f020027;
	public static int abs__ic_commit_search_api_holo_dark        = 0x7f020028;
	public static int abs__ic_commit_search_api_holo_light       = 0x7f020029;
	public static int abs__ic_go                                 = 0x7f02002a;
	public static int abs__ic_go_search_api_holo_light           = 0x7f02002b;
	public static int abs__ic_menu_moreoverflow_holo_dark        = 0x7f02002c;
	public static int abs__ic_menu_moreoverflow_holo_light       = 0x7f02002d;
	public static int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;
	public static int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;
	public static int abs__ic_menu_share_holo_dark               = 0x7f020030;
	public static int abs__ic_menu_share_holo_light              = 0x7f020031;
	public static int abs__ic_search                             = 0x7f020032;
	public static int abs__ic_search_api_holo_light              = 0x7f020033;
	public static int abs__ic_voice_search                       = 0x7f020034;
	public static int abs__ic_voice_search_api_holo_light        = 0x7f020035;
	public static int abs__item_background_holo_dark             = 0x7f020036;
	public static int abs__item_background_holo_light            = 0x7f020037;
	public static int abs__list_activated_holo                   = 0x7f020038;
	public static int abs__list_divider_holo_dark                = 0x7f020039;
	public static int abs__list_divider_holo_light               = 0x7f02003a;
	public static int abs__list_focused_holo                     = 0x7f02003b;
	public static int abs__list_longpressed_holo                 = 0x7f02003c;
	public static int abs__list_pressed_holo_dark                = 0x7f02003d;
	public static int abs__list_pressed_holo_light               = 0x7f02003e;
	public static int abs__list_selector_background_transition_holo_dark = 0x7f02003f;
	public static int abs__list_selector_background_transition_holo_light = 0x7f020040;
	public static int abs__list_selector_disabled_holo_dark      = 0x7f020041;
	public static int abs__list_selector_disabled_holo_light     = 0x7f020042;
	public static int abs__list_selector_holo_dark               = 0x7f020043;
	public static int abs__list_selector_holo_light              = 0x7f020044;
	public static int abs__menu_dropdown_panel_holo_dark         = 0x7f020045;
	public static int abs__menu_dropdown_panel_holo_light        = 0x7f020046;
	public static int abs__progress_bg_holo_dark                 = 0x7f020047;
	public static int abs__progress_bg_holo_light                = 0x7f020048;
	public static int abs__progress_horizontal_holo_dark         = 0x7f020049;
	public static int abs__progress_horizontal_holo_light        = 0x7f02004a;
	public static int abs__progress_medium_holo                  = 0x7f02004b;
	public static int abs__progress_primary_holo_dark            = 0x7f02004c;
	public static int abs__progress_primary_holo_light           = 0x7f02004d;
	public static int abs__progress_secondary_holo_dark          = 0x7f02004e;
	public static int abs__progress_secondary_holo_light         = 0x7f02004f;
	public static int abs__search_dropdown_dark                  = 0x7f020050;
	public static int abs__search_dropdown_light                 = 0x7f020051;
	public static int abs__spinner_48_inner_holo                 = 0x7f020052;
	public static int abs__spinner_48_outer_holo                 = 0x7f020053;
	public static int abs__spinner_ab_default_holo_dark          = 0x7f020054;
	public static int abs__spinner_ab_default_holo_light         = 0x7f020055;
	public static int abs__spinner_ab_disabled_holo_dark         = 0x7f020056;
	public static int abs__spinner_ab_disabled_holo_light        = 0x7f020057;
	public static int abs__spinner_ab_focused_holo_dark          = 0x7f020058;
	public static int abs__spinner_ab_focused_holo_light         = 0x7f020059;
	public static int abs__spinner_ab_holo_dark                  = 0x7f02005a;
	public static int abs__spinner_ab_holo_light                 = 0x7f02005b;
	public static int abs__spinner_ab_pressed_holo_dark          = 0x7f02005c;
	public static int abs__spinner_ab_pressed_holo_light         = 0x7f02005d;
	public static int abs__tab_indicator_ab_holo                 = 0x7f02005e;
	public static int abs__tab_selected_focused_holo             = 0x7f02005f;
	public static int abs__tab_selected_holo                     = 0x7f020060;
	public static int abs__tab_selected_pressed_holo             = 0x7f020061;
	public static int abs__tab_unselected_pressed_holo           = 0x7f020062;
	public static int abs__textfield_search_default_holo_dark    = 0x7f020063;
	public static int abs__textfield_search_default_holo_light   = 0x7f020064;
	public static int abs__textfield_search_right_default_holo_dark = 0x7f020065;
	public static int abs__textfield_search_right_default_holo_light = 0x7f020066;
	public static int abs__textfield_search_right_selected_holo_dark = 0x7f020067;
	public static int abs__textfield_search_right_selected_holo_light = 0x7f020068;
	public static int abs__textfield_search_selected_holo_dark   = 0x7f020069;
	public static int abs__textfield_search_selected_holo_light  = 0x7f02006a;
	public static int abs__textfield_searchview_holo_dark        = 0x7f02006b;
	public static int abs__textfield_searchview_holo_light       = 0x7f02006c;
	public static int abs__textfield_searchview_right_holo_dark  = 0x7f02006d;
	public static int abs__textfield_searchview_right_holo_light = 0x7f02006e;
	public static int abs__toast_frame                           = 0x7f02006f;
	public static int actionbar_apps_icon                        = 0x7f020070;
	public static int actionbar_apps_icon_prs                    = 0x7f020071;
	public static int actionbar_back_icon_selector               = 0x7f020072;
	public static int actionbar_bg                               = 0x7f020073;
	public static int actionbar_followboth_icon                  = 0x7f020074;
	public static int actionbar_followboth_icon_prs              = 0x7f020075;
	public static int actionbar_followboth_selector              = 0x7f020076;
	public static int actionbar_following_icon                   = 0x7f020077;
	public static int actionbar_following_icon_prs               = 0x7f020078;
	public static int actionbar_following_selector               = 0x7f020079;
	public static int actionbar_game_search_icon_selector        = 0x7f02007a;
	public static int actionbar_item_bg                          = 0x7f02007b;
	public static int actionbar_profile_icon                     = 0x7f02007c;
	public static int actionbar_profile_icon_prs                 = 0x7f02007d;
	public static int actionbar_recommand_icon_selector          = 0x7f02007e;
	public static int actionbar_search_icon                      = 0x7f02007f;
	public static int actionbar_search_icon_prs                  = 0x7f020080;
	public static int actionbar_search_icon_selector             = 0x7f020081;
	public static int actionbar_setting_icon                     = 0x7f020082;
	public static int actionbar_setting_icon_prs                 = 0x7f020083;
	public static int actionbar_share_icon                       = 0x7f020084;
	public static int actionbar_share_icon_prs                   = 0x7f020085;
	public static int actionbar_unfollow_icon                    = 0x7f020086;
	public static int actionbar_unfollow_icon_prs                = 0x7f020087;
	public static int actionbar_unfollow_selector                = 0x7f020088;
	public static int author_avator_border                       = 0x7f020089;
	public static int avatar_source_default_round                = 0x7f02008a;
	public static int avatar_theme_default_circle                = 0x7f02008b;
	public static int avatar_user_default_110                    = 0x7f02008c;
	public static int avatar_user_default_50                     = 0x7f02008d;
	public static int banner_strategy                            = 0x7f02008e;
	public static int bar_news_banner                            = 0x7f02008f;
	public static int bg_aboutguess                              = 0x7f020090;
	public static int bg_action_remind_checkbox                  = 0x7f020091;
	/**
	 * From here the IDs leave name order. bg_actionbar and its two neighbours sit at 0x7f0203e4 to
	 * 0x7f0203e6, while the entries around them are at 0x7f020091 and 0x7f020092. Twenty-three
	 * fields scattered through the list share the top block 0x7f0203d9 to 0x7f0203ef. Sorting by
	 * name therefore does not sort by ID, and a value between two neighbours' IDs need not belong
	 * to a name between them.
	 */
	public static int bg_actionbar                               = 0x7f0203e4;
	public static int bg_actionbar_title                         = 0x7f0203e5;
	public static int bg_actionbar_title_prs                     = 0x7f0203e6;
	/**
	 * The sequence picks up again at 0x7f020092, one past bg_action_remind_checkbox at 0x7f020091,
	 * as if the three entries above were absent.
	 */
	public static int bg_actionbar_title_src                     = 0x7f020092;
	public static int bg_audio                                   = 0x7f020093;
	public static int bg_banner_indicator                        = 0x7f020094;
	public static int bg_button_back_src                         = 0x7f020095;
	public static int bg_classify_search_result_title            = 0x7f020096;
	public static int bg_comment                                 = 0x7f020097;
	public static int bg_comment_tab_divider                     = 0x7f020098;
	public static int bg_comment_tab_indicator                   = 0x7f020099;
	public static int bg_comment_tab_indicator_selected          = 0x7f02009a;
	public static int bg_common_button                           = 0x7f02009b;
	public static int bg_content_dark                            = 0x7f02009c;
	public static int bg_custom_dialog                           = 0x7f02009d;
	public static int bg_dialog_content                          = 0x7f02009e;
	public static int bg_findfriends_tab_divider                 = 0x7f02009f;
	public static int bg_flash_text_label                        = 0x7f0200a0;
	public static int bg_input_src                               = 0x7f0200a1;
	public static int bg_listfooter                              = 0x7f0200a2;
	public static int bg_listsource                              = 0x7f0200a3;
	public static int bg_listsource_prs                          = 0x7f0200a4;
	/**
	 * bg_listview_item and its _prs variant are at 0x7f0203e8 and 0x7f0203e9.
	 * bg_listview_item_src, on the next line, stays in sorted order at 0x7f0200a5.
	 */
	public static int bg_listview_item                           = 0x7f0203e8;
	public static int bg_listview_item_prs                       = 0x7f0203e9;
	public static int bg_listview_item_src                       = 0x7f0200a5;
	public static int bg_main_button_src                         = 0x7f0200a6;
	public static int bg_main_tab                                = 0x7f0200a7;
	public static int bg_main_tab_divider                        = 0x7f0200a8;
	public static int bg_main_tab_on                             = 0x7f0200a9;
	public static int bg_map_src                                 = 0x7f0200aa;
	public static int bg_pgfilter                                = 0x7f0200ab;
	public static int bg_pgfindfriend_list                       = 0x7f0200ac;
	public static int bg_pgmine_count                            = 0x7f0200ad;
	public static int bg_pgmine_popoblue                         = 0x7f0200ae;
	public static int bg_pgmine_popogray                         = 0x7f0200af;
	public static int bg_pgprofile_tab                           = 0x7f0200b0;
	public static int bg_pgprofile_tab_check                     = 0x7f0200b1;
	public static int bg_pgrecomm_hori_scroll_source             = 0x7f0200b2;
	public static int bg_popup_window                            = 0x7f0200b3;
	public static int bg_popup_window_top_bar                    = 0x7f0200b4;
	public static int bg_pqsquare_title                          = 0x7f0200b5;
	public static int bg_pqsquare_title_prs                      = 0x7f0200b6;
	public static int bg_praise                                  = 0x7f0200b7;
	public static int bg_price_container                         = 0x7f0200b8;
	public static int bg_price_label                             = 0x7f0200b9;
	public static int bg_radio_btn_src                           = 0x7f0200ba;
	public static int bg_scrollbar_src                           = 0x7f0200bb;
	public static int bg_search_input                            = 0x7f0200bc;
	public static int bg_search_tab                              = 0x7f0200bd;
	public static int bg_search_tab_selected                     = 0x7f0200be;
	public static int bg_shadow_source_item_bottom               = 0x7f0200bf;
	public static int bg_shadow_source_item_top                  = 0x7f0200c0;
	public static int bg_source_banner_shadow                    = 0x7f0200c1;
	public static int bg_source_detail_title                     = 0x7f0200c2;
	public static int bg_spinner_src                             = 0x7f0200c3;
	public static int bg_spinner_vice_src                        = 0x7f0200c4;
	public static int bg_square_disclaimer                       = 0x7f0200c5;
	public static int bg_square_guessing_overlap                 = 0x7f0200c6;
	public static int bg_square_invitefriends                    = 0x7f0200c7;
	public static int bg_square_invitefriends_select             = 0x7f0200c8;
	public static int bg_strategy                                = 0x7f0200c9;
	public static int bg_sub_menu                                = 0x7f0200ca;
	public static int bg_sub_menu_selected                       = 0x7f0200cb;
	public static int bg_sub_menu_src                            = 0x7f0200cc;
	public static int bg_talent_image                            = 0x7f0200cd;
	public static int bg_text_flash                              = 0x7f0200ce;
	public static int bg_timeline_bottom                         = 0x7f0200cf;
	public static int bg_timeline_top                            = 0x7f0200d0;
	public static int bg_toggle_off                              = 0x7f0200d1;
	public static int bg_toggle_on                               = 0x7f0200d2;
	public static int bg_toggle_selector                         = 0x7f0200d3;
	public static int bg_toggle_src                              = 0x7f0200d4;
	public static int bg_tool_delete_info                        = 0x7f0200d5;
	public static int bg_top_bar                                 = 0x7f0200d6;
	public static int bg_top_dark_line_src                       = 0x7f0200d7;
	public static int bg_topic                                   = 0x7f0200d8;
	/**
	 * bg_transparent is at 0x7f0203e7, in the out-of-order block. It is a different ID from
	 * transparent at 0x7f0203e3.
	 */
	public static int bg_transparent                             = 0x7f0203e7;
	public static int bg_transpopo_main                          = 0x7f0200d9;
	public static int bg_zt_item                                 = 0x7f0200da;
	public static int bg_zt_item_prs                             = 0x7f0200db;
	public static int bg_zt_item_selector                        = 0x7f0200dc;
	public static int border_black_double                        = 0x7f0200dd;
	public static int border_black_double_mask                   = 0x7f0200de;
	public static int border_pgfilter                            = 0x7f0200df;
	public static int border_pgfilter_check                      = 0x7f0200e0;
	public static int border_pgfilter_selector                   = 0x7f0200e1;
	public static int border_pgwrite_photo                       = 0x7f0200e2;
	public static int border_photobook                           = 0x7f0200e3;
	public static int border_theme                               = 0x7f0200e4;
	public static int btn_alert_close                            = 0x7f0200e5;
	public static int btn_alert_close_prs                        = 0x7f0200e6;
	public static int btn_blue                                   = 0x7f0200e7;
	public static int btn_blue_prs                               = 0x7f0200e8;
	public static int btn_blue_selector                          = 0x7f0200e9;
	public static int btn_blue_timeline                          = 0x7f0200ea;
	public static int btn_blue_timeline_prs                      = 0x7f0200eb;
	public static int btn_blue_timeline_selector                 = 0x7f0200ec;
	public static int btn_check_off_dark                         = 0x7f0200ed;
	public static int btn_check_on_dark                          = 0x7f0200ee;
	public static int btn_close_normal                           = 0x7f0200ef;
	public static int btn_close_selected                         = 0x7f0200f0;
	public static int btn_custom_dialog_close_src                = 0x7f0200f1;
	public static int btn_delete                                 = 0x7f0200f2;
	public static int btn_delete_src                             = 0x7f0200f3;
	public static int btn_descrease_src                          = 0x7f0200f4;
	/**
	 * btn_disable and its focus and pressed variants sit in the out-of-order block at 0x7f0203e0
	 * to 0x7f0203e2. btn_disabled, one letter longer, is a separate entry at 0x7f0200f5.
	 */
	public static int btn_disable                                = 0x7f0203e0;
	public static int btn_disable_focus                          = 0x7f0203e1;
	public static int btn_disable_pressed                        = 0x7f0203e2;
	/**
	 * btn_disabled keeps its sorted place at 0x7f0200f5. It has no link to btn_disable at
	 * 0x7f0203e0 even though the names differ by one letter.
	 */
	public static int btn_disabled                               = 0x7f0200f5;
	/**
	 * btn_enable_focus is at 0x7f0203df, in the out-of-order block, not next to its alphabetical
	 * neighbours.
	 */
	public static int btn_enable_focus                           = 0x7f0203df;
	public static int btn_gray                                   = 0x7f0200f6;
	public static int btn_gray_prs                               = 0x7f0200f7;
	public static int btn_gray_selector                          = 0x7f0200f8;
	public static int btn_icon_map_white                         = 0x7f0200f9;
	public static int btn_icon_map_white_prs                     = 0x7f0200fa;
	public static int btn_image                                  = 0x7f0200fb;
	public static int btn_image_prs                              = 0x7f0200fc;
	public static int btn_image_selector                         = 0x7f0200fd;
	public static int btn_increase_src                           = 0x7f0200fe;
	/**
	 * Both btn_index entries are in the out-of-order block, 0x7f0203dd and 0x7f0203de.
	 */
	public static int btn_index_normal                           = 0x7f0203dd;
	public static int btn_index_pressed                          = 0x7f0203de;
	public static int btn_keyboard_del                           = 0x7f0200ff;
	public static int btn_keyboard_del_prs                       = 0x7f020100;
	public static int btn_keyboard_del_selector                  = 0x7f020101;
	public static int btn_link                                   = 0x7f020102;
	public static int btn_link_prs                               = 0x7f020103;
	public static int btn_link_selector                          = 0x7f020104;
	/**
	 * Both btn_negative entries are in the out-of-order block, 0x7f0203db and 0x7f0203dc.
	 */
	public static int btn_negative_normal                        = 0x7f0203db;
	public static int btn_negative_pressed                       = 0x7f0203dc;
	public static int btn_pk_blue                                = 0x7f020105;
	public static int btn_pk_blue_check                          = 0x7f020106;
	public static int btn_pk_blue_prs                            = 0x7f020107;
	public static int btn_pk_blue_selector                       = 0x7f020108;
	public static int btn_pk_red                                 = 0x7f020109;
	public static int btn_pk_red_check                           = 0x7f02010a;
	public static int btn_pk_red_prs                             = 0x7f02010b;
	public static int btn_pk_red_selector                        = 0x7f02010c;
	/**
	 * btn_positive_normal holds 0x7f0203d9, the first value after the sorted run.
	 * btn_positive_pressed holds 0x7f0203da.
	 */
	public static int btn_positive_normal                        = 0x7f0203d9;
	public static int btn_positive_pressed                       = 0x7f0203da;
	public static int btn_radio                                  = 0x7f02010d;
	public static int btn_radio_prs                              = 0x7f02010e;
	public static int btn_recorder_bg                            = 0x7f02010f;
	public static int btn_recorder_highlight                     = 0x7f020110;
	public static int btn_recorder_pattern                       = 0x7f020111;
	public static int btn_recorder_shell                         = 0x7f020112;
	public static int btn_selector_x2_tool_item                  = 0x7f020113;
	public static int btn_shot                                   = 0x7f020114;
	public static int btn_shot_disabled                          = 0x7f020115;
	public static int btn_shot_selected                          = 0x7f020116;
	public static int btn_shot_selector                          = 0x7f020117;
	public static int btn_template_selector                      = 0x7f020118;
	public static int btn_video_play                             = 0x7f020119;
	public static int btu_map                                    = 0x7f02011a;
	public static int btu_map_prs                                = 0x7f02011b;
	public static int button_audio                               = 0x7f02011c;
	public static int button_audio_prs                           = 0x7f02011d;
	public static int button_audio_selector                      = 0x7f02011e;
	public static int button_bet_left                            = 0x7f02011f;
	public static int button_bet_left_disable                    = 0x7f020120;
	public static int button_bet_left_highlighted                = 0x7f020121;
	public static int button_bet_middle                          = 0x7f020122;
	public static int button_bet_middle_disable                  = 0x7f020123;
	/**
	 * button_bet_middle_highlight at 0x7f020124 and button_bet_middle_highlighted at 0x7f020125
	 * are two distinct entries. Choosing one does not select the other.
	 */
	public static int button_bet_middle_highlight                = 0x7f020124;
	public static int button_bet_middle_highlighted              = 0x7f020125;
	public static int button_bet_rigtht                          = 0x7f020126;
	public static int button_bet_rigtht_disable                  = 0x7f020127;
	public static int button_bet_rigtht_highlighted              = 0x7f020128;
	public static int button_white                               = 0x7f020129;
	public static int button_yellow                              = 0x7f02012a;
	public static int camera_crop_height                         = 0x7f02012b;
	public static int camera_crop_width                          = 0x7f02012c;
	public static int card_frame_480                             = 0x7f02012d;
	public static int checkbox                                   = 0x7f02012e;
	public static int checkbox_check                             = 0x7f02012f;
	public static int clock                                      = 0x7f020130;
	public static int data_normal_pic                            = 0x7f020131;
	public static int data_pulldown_left_bg                      = 0x7f020132;
	public static int data_pulldown_right_bg                     = 0x7f020133;
	public static int data_pulldown_selected_bg                  = 0x7f020134;
	public static int data_tab_pulldown_icon                     = 0x7f020135;
	public static int data_tab_up_selected_icon                  = 0x7f020136;
	public static int default_picture                            = 0x7f020137;
	public static int default_ptr_flip                           = 0x7f020138;
	public static int default_ptr_rotate                         = 0x7f020139;
	/**
	 * Numbered emoticons are ordered by name as text, not by number. emoticon10 comes first at
	 * 0x7f02013a, emoticon1 is at 0x7f020144, and emoticon2 is at 0x7f02014f. Adding N to a base
	 * ID does not give emoticonN. The 69 entries fill 0x7f02013a to 0x7f02017e without gaps.
	 */
	public static int emoticon10_t2x                             = 0x7f02013a;
	public static int emoticon11_t2x                             = 0x7f02013b;
	public static int emoticon12_t2x                             = 0x7f02013c;
	public static int emoticon13_t2x                             = 0x7f02013d;
	public static int emoticon14_t2x                             = 0x7f02013e;
	public static int emoticon15_t2x                             = 0x7f02013f;
	public static int emoticon16_t2x                             = 0x7f020140;
	public static int emoticon17_t2x                             = 0x7f020141;
	public static int emoticon18_t2x                             = 0x7f020142;
	public static int emoticon19_t2x                             = 0x7f020143;
	/**
	 * emoticon1 falls between emoticon19 and emoticon20 because "1_" sorts after "19" and before
	 * "20". Its ID is 0x7f020144, not the first in the group.
	 */
	public static int emoticon1_t2x                              = 0x7f020144;
	public static int emoticon20_t2x                             = 0x7f020145;
	public static int emoticon21_t2x                             = 0x7f020146;
	public static int emoticon22_t2x                             = 0x7f020147;
	public static int emoticon23_t2x                             = 0x7f020148;
	public static int emoticon24_t2x                             = 0x7f020149;
	public static int emoticon25_t2x                             = 0x7f02014a;
	public static int emoticon26_t2x                             = 0x7f02014b;
	public static int emoticon27_t2x                             = 0x7f02014c;
	public static int emoticon28_t2x                             = 0x7f02014d;
	public static int emoticon29_t2x                             = 0x7f02014e;
	public static int emoticon2_t2x                              = 0x7f02014f;
	public static int emoticon30_t2x                             = 0x7f020150;
	public static int emoticon31_t2x                             = 0x7f020151;
	public static int emoticon32_t2x                             = 0x7f020152;
	public static int emoticon33_t2x                             = 0x7f020153;
	public static int emoticon34_t2x                             = 0x7f020154;
	public static int emoticon35_t2x                             = 0x7f020155;
	public static int emoticon36_t2x                             = 0x7f020156;
	public static int emoticon37_t2x                             = 0x7f020157;
	public static int emoticon38_t2x                             = 0x7f020158;
	public static int emoticon39_t2x                             = 0x7f020159;
	public static int emoticon3_t2x                              = 0x7f02015a;
	public static int emoticon40_t2x                             = 0x7f02015b;
	public static int emoticon41_t2x                             = 0x7f02015c;
	public static int emoticon42_t2x                             = 0x7f02015d;
	public static int emoticon43_t2x                             = 0x7f02015e;
	public static int emoticon44_t2x                             = 0x7f02015f;
	public static int emoticon45_t2x                             = 0x7f020160;
	public static int emoticon46_t2x                             = 0x7f020161;
	public static int emoticon47_t2x                             = 0x7f020162;
	public static int emoticon48_t2x                             = 0x7f020163;
	public static int emoticon49_t2x                             = 0x7f020164;
	public static int emoticon4_t2x                              = 0x7f020165;
	public static int emoticon50_t2x                             = 0x7f020166;
	public static int emoticon51_t2x                             = 0x7f020167;
	public static int emoticon52_t2x                             = 0x7f020168;
	public static int emoticon53_t2x                             = 0x7f020169;
	public static int emoticon54_t2x                             = 0x7f02016a;
	public static int emoticon55_t2x                             = 0x7f02016b;
	public static int emoticon56_t2x                             = 0x7f02016c;
	public static int emoticon57_t2x                             = 0x7f02016d;
	public static int emoticon58_t2x                             = 0x7f02016e;
	public static int emoticon59_t2x                             = 0x7f02016f;
	public static int emoticon5_t2x                              = 0x7f020170;
	public static int emoticon60_t2x                             = 0x7f020171;
	public static int emoticon61_t2x                             = 0x7f020172;
	public static int emoticon62_t2x                             = 0x7f020173;
	public static int emoticon63_t2x                             = 0x7f020174;
	public static int emoticon64_t2x                             = 0x7f020175;
	public static int emoticon65_t2x                             = 0x7f020176;
	public static int emoticon66_t2x                             = 0x7f020177;
	public static int emoticon67_t2x                             = 0x7f020178;
	public static int emoticon68_t2x                             = 0x7f020179;
	public static int emoticon69_t2x                             = 0x7f02017a;
	public static int emoticon6_t2x                              = 0x7f02017b;
	public static int emoticon7_t2x                              = 0x7f02017c;
	public static int emoticon8_t2x                              = 0x7f02017d;
	public static int emoticon9_t2x                              = 0x7f02017e;
	public static int feature_friend                             = 0x7f02017f;
	public static int feature_guess                              = 0x7f020180;
	public static int feature_im                                 = 0x7f020181;
	public static int feature_info                               = 0x7f020182;
	public static int feature_live                               = 0x7f020183;
	public static int feature_mine                               = 0x7f020184;
	public static int feature_msg                                = 0x7f020185;
	public static int feature_share                              = 0x7f020186;
	public static int feature_star                               = 0x7f020187;
	public static int feature_tool                               = 0x7f020188;
	public static int feature_trans                              = 0x7f020189;
	public static int fg_dialog_negative_btn_src                 = 0x7f02018a;
	public static int fg_dialog_positive_btn_src                 = 0x7f02018b;
	/**
	 * fg_tab_selected holds the highest value in the table, 0x7f0203ef. It is one above
	 * fg_tab_unselected, even though the unselected name comes second here.
	 */
	public static int fg_tab_selected                            = 0x7f0203ef;
	/**
	 * fg_tab_unselected is at 0x7f0203ee, one below fg_tab_selected. Their ID order is the reverse
	 * of their line order.
	 */
	public static int fg_tab_unselected                          = 0x7f0203ee;
	public static int game_bg                                    = 0x7f02018c;
	public static int game_btn_download                          = 0x7f02018d;
	public static int guess_bet_detail_ban_line                  = 0x7f02018e;
	public static int guess_bet_detail_bg                        = 0x7f02018f;
	public static int guess_bet_detail_bg_selected               = 0x7f020190;
	public static int guess_bet_input                            = 0x7f020191;
	public static int guess_btn_bet_add                          = 0x7f020192;
	public static int guess_btn_bet_add_highlighted              = 0x7f020193;
	public static int guess_btn_bet_add_selector                 = 0x7f020194;
	public static int guess_btn_bet_left_selector                = 0x7f020195;
	public static int guess_btn_bet_middle_selector              = 0x7f020196;
	public static int guess_btn_bet_right_selector               = 0x7f020197;
	public static int guess_btn_bet_subtract                     = 0x7f020198;
	public static int guess_btn_bet_subtract_highlighted         = 0x7f020199;
	public static int guess_btn_bet_subtract_selector            = 0x7f02019a;
	public static int guess_btn_hisory_guide_selector            = 0x7f02019b;
	public static int guess_history                              = 0x7f02019c;
	public static int guess_history_btn_down                     = 0x7f02019d;
	public static int guess_history_btn_up                       = 0x7f02019e;
	public static int guess_icon_ban                             = 0x7f02019f;
	public static int guess_icon_video                           = 0x7f0201a0;
	/**
	 * The three ranking icons are consecutive, 0x7f0201a1 to 0x7f0201a3. The value after icon_3
	 * belongs to guess_rankinglist_info_icon, not a fourth rank.
	 */
	public static int guess_rankinglist_icon_1                   = 0x7f0201a1;
	public static int guess_rankinglist_icon_2                   = 0x7f0201a2;
	public static int guess_rankinglist_icon_3                   = 0x7f0201a3;
	public static int guess_rankinglist_info_icon                = 0x7f0201a4;
	public static int guess_rankinglist_tag_award                = 0x7f0201a5;
	public static int guess_share_bg_bottom                      = 0x7f0201a6;
	public static int guess_share_bg_middle                      = 0x7f0201a7;
	public static int guess_share_bg_top                         = 0x7f0201a8;
	public static int guess_share_bg_unbinding_bottom            = 0x7f0201a9;
	public static int guess_share_bg_unbinding_middle            = 0x7f0201aa;
	public static int guess_share_bg_unbinding_top               = 0x7f0201ab;
	public static int guess_share_qqzone                         = 0x7f0201ac;
	public static int guess_share_renren                         = 0x7f0201ad;
	public static int guess_share_txweibo                        = 0x7f0201ae;
	public static int guess_share_xlweibo                        = 0x7f0201af;
	public static int guess_tab                                  = 0x7f0201b0;
	public static int guess_tab_bar_selector                     = 0x7f0201b1;
	public static int guess_tab_guesscenter_icon_selector        = 0x7f0201b2;
	public static int guess_tab_guesscenter_text_selector        = 0x7f0201b3;
	public static int guess_tab_icon_guesscentre                 = 0x7f0201b4;
	public static int guess_tab_icon_guesscentre_selected        = 0x7f0201b5;
	public static int guess_tab_icon_myguess                     = 0x7f0201b6;
	public static int guess_tab_icon_myguess_selected            = 0x7f0201b7;
	public static int guess_tab_icon_rankinglist                 = 0x7f0201b8;
	public static int guess_tab_icon_rankinglist_selected        = 0x7f0201b9;
	public static int guess_tab_myguess_icon_selector            = 0x7f0201ba;
	public static int guess_tab_myguess_select_selector          = 0x7f0201bb;
	public static int guess_tab_myguess_text_selector            = 0x7f0201bc;
	public static int guess_tab_rankinglist_icon_selector        = 0x7f0201bd;
	public static int guess_tab_rankinglist_text_selector        = 0x7f0201be;
	public static int guess_tab_selected                         = 0x7f0201bf;
	public static int guess_tab_txt_guesscentre                  = 0x7f0201c0;
	public static int guess_tab_txt_guesscentre_selected         = 0x7f0201c1;
	public static int guess_tab_txt_myguess                      = 0x7f0201c2;
	public static int guess_tab_txt_myguess_selected             = 0x7f0201c3;
	public static int guess_tab_txt_rankinglist                  = 0x7f0201c4;
	public static int guess_tab_txt_rankinglist_selected         = 0x7f0201c5;
	public static int guess_tag_award                            = 0x7f0201c6;
	public static int guess_tag_hot                              = 0x7f0201c7;
	public static int guess_tag_new                              = 0x7f0201c8;
	public static int head_portrait                              = 0x7f0201c9;
	public static int headline_default                           = 0x7f0201ca;
	public static int home_actionbar_bg_game                      = 0x7f0201cb;
	public static int home_icon_back                             = 0x7f0201cc;
	public static int home_icon_back_highlight                   = 0x7f0201cd;
	public static int home_icon_search                           = 0x7f0201ce;
	public static int home_icon_search_highlight                 = 0x7f0201cf;
	public static int home_search_bg                             = 0x7f0201d0;
	public static int home_tab_bg_game                           = 0x7f0201d1;
	public static int home_tab_bg_highlight_game                 = 0x7f0201d2;
	public static int ic_launcher                                = 0x7f0201d3;
	public static int icn_right_arrow                            = 0x7f0201d4;
	public static int icn_whatsup                                = 0x7f0201d5;
	public static int icon_action_back                           = 0x7f0201d6;
	public static int icon_action_delete                         = 0x7f0201d7;
	public static int icon_action_delete_prs                     = 0x7f0201d8;
	public static int icon_action_delete_selector                = 0x7f0201d9;
	public static int icon_action_done                           = 0x7f0201da;
	public static int icon_action_done_disabled                  = 0x7f0201db;
	public static int icon_action_done_prs                       = 0x7f0201dc;
	public static int icon_action_done_selector                  = 0x7f0201dd;
	public static int icon_action_down                           = 0x7f0201de;
	public static int icon_action_down_prs                       = 0x7f0201df;
	public static int icon_action_down_selector                  = 0x7f0201e0;
	public static int icon_action_refresh                        = 0x7f0201e1;
	public static int icon_action_refresh_prs                    = 0x7f0201e2;
	public static int icon_action_refresh_src                    = 0x7f0201e3;
	public static int icon_action_setting_selector               = 0x7f0201e4;
	public static int icon_action_share_selector                 = 0x7f0201e5;
	public static int icon_action_write                          = 0x7f0201e6;
	public static int icon_action_write_prs                      = 0x7f0201e7;
	public static int icon_action_write_selector                 = 0x7f0201e8;
	public static int icon_action_x2_home_my_selector            = 0x7f0201e9;
	public static int icon_add                                   = 0x7f0201ea;
	public static int icon_app                                   = 0x7f0201eb;
	public static int icon_audio_delete                          = 0x7f0201ec;
	public static int icon_audio_pause                           = 0x7f0201ed;
	public static int icon_audio_play                            = 0x7f0201ee;
	public static int icon_audio_power                           = 0x7f0201ef;
	public static int icon_clock                                 = 0x7f0201f0;
	public static int icon_cloud                                 = 0x7f0201f1;
	public static int icon_cloud_highlight                       = 0x7f0201f2;
	/**
	 * The two icon_cloud_opting entries are adjacent, 0x7f0201f3 and 0x7f0201f4. The one before is
	 * icon_cloud_highlight and the one after is icon_comment.
	 */
	public static int icon_cloud_opting_1                        = 0x7f0201f3;
	public static int icon_cloud_opting_2                        = 0x7f0201f4;
	public static int icon_comment                               = 0x7f0201f5;
	public static int icon_count                                 = 0x7f0201f6;
	public static int icon_exchange                              = 0x7f0201f7;
	/**
	 * The zero-padded suffixes keep text order and number order the same, so frames 01 to 07 run
	 * from 0x7f0201f8 to 0x7f0201fe. Frame k is 0x7f0201f7 + k for k in 1 to 7, and k = 8 lands on
	 * icon_frequency_anim at 0x7f0201ff.
	 */
	public static int icon_frequency_01                          = 0x7f0201f8;
	public static int icon_frequency_02                          = 0x7f0201f9;
	public static int icon_frequency_03                          = 0x7f0201fa;
	public static int icon_frequency_04                          = 0x7f0201fb;
	public static int icon_frequency_05                          = 0x7f0201fc;
	public static int icon_frequency_06                          = 0x7f0201fd;
	public static int icon_frequency_07                          = 0x7f0201fe;
	public static int icon_frequency_anim                        = 0x7f0201ff;
	public static int icon_friendseek_guess                      = 0x7f020200;
	public static int icon_friendseek_guess_active               = 0x7f020201;
	public static int icon_friendseek_hot                        = 0x7f020202;
	public static int icon_friendseek_hot_active                 = 0x7f020203;
	public static int icon_friendseek_knows                      = 0x7f020204;
	public static int icon_friendseek_knows_active               = 0x7f020205;
	public static int icon_friendseek_vip                        = 0x7f020206;
	public static int icon_friendseek_vip_active                 = 0x7f020207;
	public static int icon_game_default                          = 0x7f020208;
	public static int icon_image_fail                            = 0x7f020209;
	public static int icon_invite                                = 0x7f02020a;
	public static int icon_invite_blog                           = 0x7f02020b;
	public static int icon_label_game                            = 0x7f02020c;
	public static int icon_label_other                           = 0x7f02020d;
	public static int icon_like                                  = 0x7f02020e;
	public static int icon_liked                                 = 0x7f02020f;
	public static int icon_live                                  = 0x7f020210;
	public static int icon_live_bg                               = 0x7f020211;
	public static int icon_live_item_bg                          = 0x7f020212;
	public static int icon_map                                   = 0x7f020213;
	public static int icon_map_src                               = 0x7f020214;
	public static int icon_modify                                = 0x7f020215;
	public static int icon_msg_at                                = 0x7f020216;
	public static int icon_msg_comment                           = 0x7f020217;
	public static int icon_msg_fav                               = 0x7f020218;
	public static int icon_msg_friend                            = 0x7f020219;
	public static int icon_msg_pm                                = 0x7f02021a;
	public static int icon_msg_sys                               = 0x7f02021b;
	public static int icon_nav_dot                               = 0x7f02021c;
	public static int icon_nav_me                                = 0x7f02021d;
	public static int icon_nav_me_prs                            = 0x7f02021e;
	public static int icon_nav_news                              = 0x7f02021f;
	public static int icon_nav_news_prs                          = 0x7f020220;
	public static int icon_nav_next                              = 0x7f020221;
	public static int icon_nav_next_disable                      = 0x7f020222;
	public static int icon_nav_next_prs                          = 0x7f020223;
	public static int icon_nav_next_selector                     = 0x7f020224;
	public static int icon_nav_option                            = 0x7f020225;
	public static int icon_nav_option_prs                        = 0x7f020226;
	public static int icon_nav_plaza                             = 0x7f020227;
	public static int icon_nav_plaza_prs                         = 0x7f020228;
	public static int icon_nav_prev                              = 0x7f020229;
	public static int icon_nav_prev_disable                      = 0x7f02022a;
	public static int icon_nav_prev_prs                          = 0x7f02022b;
	public static int icon_nav_prev_selector                     = 0x7f02022c;
	public static int icon_nav_prev_src                          = 0x7f02022d;
	public static int icon_nav_refresh                           = 0x7f02022e;
	public static int icon_nav_refresh_prs                       = 0x7f02022f;
	public static int icon_nav_refresh_selector                  = 0x7f020230;
	public static int icon_nav_subs                              = 0x7f020231;
	public static int icon_nav_subs_prs                          = 0x7f020232;
	public static int icon_nav_tool                              = 0x7f020233;
	public static int icon_nav_tool_prs                          = 0x7f020234;
	public static int icon_next                                  = 0x7f020235;
	public static int icon_opt                                   = 0x7f020236;
	public static int icon_person                                = 0x7f020237;
	public static int icon_pgsquare_cloud                        = 0x7f020238;
	public static int icon_pgsquare_cup                          = 0x7f020239;
	public static int icon_pgsquare_person                       = 0x7f02023a;
	public static int icon_pk_win                                = 0x7f02023b;
	public static int icon_pm_fail                               = 0x7f02023c;
	public static int icon_raiders                               = 0x7f02023d;
	public static int icon_right_arrow_highlight                 = 0x7f02023e;
	public static int icon_search                                = 0x7f02023f;
	public static int icon_search_menu                           = 0x7f020240;
	/**
	 * icon_speaker_1 to icon_speaker_3 are consecutive, 0x7f020241 to 0x7f020243.
	 * icon_speaker_anim follows directly at 0x7f020244.
	 */
	public static int icon_speaker_1                             = 0x7f020241;
	public static int icon_speaker_2                             = 0x7f020242;
	public static int icon_speaker_3                             = 0x7f020243;
	public static int icon_speaker_anim                          = 0x7f020244;
	public static int icon_star                                  = 0x7f020245;
	public static int icon_star_dark                             = 0x7f020246;
	public static int icon_star_half                             = 0x7f020247;
	public static int icon_status_bar                            = 0x7f020248;
	public static int icon_subject_indicator_collapse            = 0x7f020249;
	public static int icon_subject_indicator_expand              = 0x7f02024a;
	public static int icon_template_normal                       = 0x7f02024b;
	public static int icon_template_selected                     = 0x7f02024c;
	public static int icon_toolbar_at                            = 0x7f02024d;
	public static int icon_toolbar_at_prs                        = 0x7f02024e;
	public static int icon_toolbar_at_selector                   = 0x7f02024f;
	public static int icon_toolbar_audio                         = 0x7f020250;
	public static int icon_toolbar_audio_prs                     = 0x7f020251;
	public static int icon_toolbar_audio_selector                = 0x7f020252;
	public static int icon_toolbar_comment                       = 0x7f020253;
	public static int icon_toolbar_comment_prs                   = 0x7f020254;
	public static int icon_toolbar_comment_selector              = 0x7f020255;
	public static int icon_toolbar_download                      = 0x7f020256;
	public static int icon_toolbar_download_prs                  = 0x7f020257;
	public static int icon_toolbar_download_selector             = 0x7f020258;
	public static int icon_toolbar_keyboard                      = 0x7f020259;
	public static int icon_toolbar_keyboard_audio                = 0x7f02025a;
	public static int icon_toolbar_keyboard_prs                  = 0x7f02025b;
	public static int icon_toolbar_keyboard_smile                = 0x7f02025c;
	public static int icon_toolbar_like                          = 0x7f02025d;
	public static int icon_toolbar_like_prs                      = 0x7f02025e;
	public static int icon_toolbar_like_selector                 = 0x7f02025f;
	public static int icon_toolbar_liked                         = 0x7f020260;
	public static int icon_toolbar_liked_prs                     = 0x7f020261;
	public static int icon_toolbar_liked_selector                = 0x7f020262;
	public static int icon_toolbar_more                          = 0x7f020263;
	public static int icon_toolbar_more_prs                      = 0x7f020264;
	public static int icon_toolbar_more_selector                 = 0x7f020265;
	public static int icon_toolbar_photo                         = 0x7f020266;
	public static int icon_toolbar_photo_prs                     = 0x7f020267;
	public static int icon_toolbar_photo_selector                = 0x7f020268;
	public static int icon_toolbar_share                         = 0x7f020269;
	public static int icon_toolbar_share_prs                     = 0x7f02026a;
	public static int icon_toolbar_share_selector                = 0x7f02026b;
	public static int icon_toolbar_smile                         = 0x7f02026c;
	public static int icon_toolbar_smile_prs                     = 0x7f02026d;
	public static int icon_toolbar_smile_selector                = 0x7f02026e;
	public static int icon_toolbar_theme                         = 0x7f02026f;
	public static int icon_toolbar_theme_prs                     = 0x7f020270;
	public static int icon_toolbar_theme_selector                = 0x7f020271;
	public static int icon_toolbar_topic                         = 0x7f020272;
	public static int icon_toolbar_topic_prs                     = 0x7f020273;
	public static int icon_toolbar_topic_selector                = 0x7f020274;
	public static int icon_toolbar_trans                         = 0x7f020275;
	public static int icon_toolbar_trans_prs                     = 0x7f020276;
	public static int icon_toolbar_trans_selector                = 0x7f020277;
	public static int icon_tools_item_choujiang                  = 0x7f020278;
	public static int icon_tools_item_jingcai                    = 0x7f020279;
	public static int icon_tools_item_lushi                      = 0x7f02027a;
	public static int icon_trans                                 = 0x7f02027b;
	public static int icon_vip                                   = 0x7f02027c;
	public static int icon_vip_me                                = 0x7f02027d;
	public static int image_default                              = 0x7f02027e;
	public static int image_default_large                        = 0x7f02027f;
	public static int image_process_aicao                        = 0x7f020280;
	public static int image_process_bb1024                       = 0x7f020281;
	public static int image_process_chenjiang                    = 0x7f020282;
	public static int image_process_hdb                          = 0x7f020283;
	public static int image_process_heibai                       = 0x7f020284;
	public static int image_process_jianghuang                   = 0x7f020285;
	public static int image_process_liuli                        = 0x7f020286;
	public static int image_process_natie                        = 0x7f020287;
	public static int image_process_normal                       = 0x7f020288;
	public static int image_process_ol                           = 0x7f020289;
	public static int image_process_ol2                          = 0x7f02028a;
	public static int image_process_poxiao                       = 0x7f02028b;
	public static int image_process_qingse                       = 0x7f02028c;
	public static int image_process_shentou                      = 0x7f02028d;
	public static int index_toast_bg                             = 0x7f02028e;
	public static int indicator_arrow                            = 0x7f02028f;
	public static int indicator_autocrop                         = 0x7f020290;
	public static int indicator_bg_bottom                        = 0x7f020291;
	public static int indicator_bg_top                           = 0x7f020292;
	public static int info_guess_title_selector                  = 0x7f020293;
	public static int info_nav_color_bg                          = 0x7f020294;
	public static int info_video_play_selector                   = 0x7f020295;
	public static int input                                      = 0x7f020296;
	public static int input_focus                                = 0x7f020297;
	public static int input_toolbar                              = 0x7f020298;
	/**
	 * item_background_holo_dark at 0x7f020299 and abs__item_background_holo_dark at 0x7f020036
	 * share a suffix but are separate entries with separate IDs.
	 */
	public static int item_background_holo_dark                  = 0x7f020299;
	public static int item_background_holo_light                 = 0x7f02029a;
	public static int label_friendfrom_phone                     = 0x7f02029b;
	public static int label_friendfrom_qq                        = 0x7f02029c;
	public static int label_friendfrom_renren                    = 0x7f02029d;
	public static int label_friendfrom_txweibo                   = 0x7f02029e;
	public static int label_friendfrom_weibo                     = 0x7f02029f;
	public static int label_live                                 = 0x7f0202a0;
	/**
	 * light_0 to light_4 are consecutive, 0x7f0202a1 to 0x7f0202a5. The next value, 0x7f0202a6, is
	 * light_line, so an index of 5 reaches that entry instead of a sixth light.
	 */
	public static int light_0                                    = 0x7f0202a1;
	public static int light_1                                    = 0x7f0202a2;
	public static int light_2                                    = 0x7f0202a3;
	public static int light_3                                    = 0x7f0202a4;
	public static int light_4                                    = 0x7f0202a5;
	public static int light_line                                 = 0x7f0202a6;
	public static int line                                       = 0x7f0202a7;
	public static int line_guess                                 = 0x7f0202a8;
	/**
	 * The unprefixed list_* entries from here to 0x7f0202b3 have their own IDs, apart from the
	 * abs__list_* entries of the same suffix. For example, list_focused_holo is 0x7f0202a9 and
	 * abs__list_focused_holo is 0x7f02003b.
	 */
	public static int list_focused_holo                          = 0x7f0202a9;
	public static int list_item_bg                               = 0x7f0202aa;
	public static int list_item_bg_prs                           = 0x7f0202ab;
	public static int list_item_bg_selector                      = 0x7f0202ac;
	public static int list_longpressed_holo                      = 0x7f0202ad;
	public static int list_pressed_holo_dark                     = 0x7f0202ae;
	public static int list_pressed_holo_light                    = 0x7f0202af;
	public static int list_selector_background_transition_holo_dark = 0x7f0202b0;
	public static int list_selector_background_transition_holo_light = 0x7f0202b1;
	public static int list_selector_disabled_holo_dark           = 0x7f0202b2;
	public static int list_selector_disabled_holo_light          = 0x7f0202b3;
	public static int live_close                                 = 0x7f0202b4;
	public static int loading_face_happy                         = 0x7f0202b5;
	public static int loading_face_sad                           = 0x7f0202b6;
	public static int logo                                       = 0x7f0202b7;
	public static int logo_163weibo                              = 0x7f0202b8;
	public static int logo_91zhushou                             = 0x7f0202b9;
	public static int logo_about                                 = 0x7f0202ba;
	public static int logo_androidmarket                         = 0x7f0202bb;
	public static int logo_circle_mobile                         = 0x7f0202bc;
	public static int logo_circle_qqwb                           = 0x7f0202bd;
	public static int logo_circle_renren                         = 0x7f0202be;
	public static int logo_circle_sina                           = 0x7f0202bf;
	public static int logo_mail                                  = 0x7f0202c0;
	public static int logo_mobile                                = 0x7f0202c1;
	public static int logo_qqspace                               = 0x7f0202c2;
	public static int logo_renren                                = 0x7f0202c3;
	public static int logo_sms                                   = 0x7f0202c4;
	public static int logo_start                                 = 0x7f0202c5;
	public static int logo_txweibo                               = 0x7f0202c6;
	public static int logo_wandoujia                             = 0x7f0202c7;
	public static int logo_wechat                                = 0x7f0202c8;
	public static int logo_wechat_circle                         = 0x7f0202c9;
	public static int logo_weibo                                 = 0x7f0202ca;
	public static int lottery_bg                                 = 0x7f0202cb;
	public static int lottery_btn_back_selector                  = 0x7f0202cc;
	public static int lottery_btn_big_selector                   = 0x7f0202cd;
	public static int lottery_btn_big_share_selector             = 0x7f0202ce;
	public static int lottery_btn_joystick_animation             = 0x7f0202cf;
	public static int lottery_btn_prize_selector                 = 0x7f0202d0;
	public static int lottery_btn_rule_selector                  = 0x7f0202d1;
	public static int lottery_button_green                       = 0x7f0202d2;
	public static int lottery_buttonback                         = 0x7f0202d3;
	public static int lottery_buttonbackno                       = 0x7f0202d4;
	public static int lottery_buttonbigdoing                     = 0x7f0202d5;
	public static int lottery_buttonbighoverlight                = 0x7f0202d6;
	public static int lottery_buttonbighovershare                = 0x7f0202d7;
	public static int lottery_buttonbighoverstart                = 0x7f0202d8;
	public static int lottery_buttonbiglight                     = 0x7f0202d9;
	public static int lottery_buttonbigshare                     = 0x7f0202da;
	public static int lottery_buttonbigstart                     = 0x7f0202db;
	public static int lottery_buttonbigtime                      = 0x7f0202dc;
	public static int lottery_buttonprize                        = 0x7f0202dd;
	public static int lottery_buttonprizehover                   = 0x7f0202de;
	public static int lottery_buttonprizeno                      = 0x7f0202df;
	public static int lottery_buttonrule                         = 0x7f0202e0;
	public static int lottery_buttonrulehover                    = 0x7f0202e1;
	public static int lottery_buttonruleno                       = 0x7f0202e2;
	/**
	 * lottery_default1 to lottery_default3 are consecutive, 0x7f0202e3 to 0x7f0202e5.
	 */
	public static int lottery_default1                           = 0x7f0202e3;
	public static int lottery_default2                           = 0x7f0202e4;
	public static int lottery_default3                           = 0x7f0202e5;
	public static int lottery_enterbg                            = 0x7f0202e6;
	public static int lottery_item                               = 0x7f0202e7;
	/**
	 * lottery_joystick1 to lottery_joystick6 are consecutive, 0x7f0202e8 to 0x7f0202ed. One past
	 * the end, 0x7f0202ee, is lottery_lightdark_animation.
	 */
	public static int lottery_joystick1                          = 0x7f0202e8;
	public static int lottery_joystick2                          = 0x7f0202e9;
	public static int lottery_joystick3                          = 0x7f0202ea;
	public static int lottery_joystick4                          = 0x7f0202eb;
	public static int lottery_joystick5                          = 0x7f0202ec;
	public static int lottery_joystick6                          = 0x7f0202ed;
	public static int lottery_lightdark_animation                = 0x7f0202ee;
	public static int lottery_line                               = 0x7f0202ef;
	public static int lottery_textbg                             = 0x7f0202f0;
	public static int main_banner_lowershadow                    = 0x7f0202f1;
	public static int main_banner_uppershadow                    = 0x7f0202f2;
	public static int main_bg                                    = 0x7f0202f3;
	public static int main_bg_bottom                             = 0x7f0202f4;
	public static int main_bg_top                                = 0x7f0202f5;
	public static int main_dot                                   = 0x7f0202f6;
	public static int main_dot_active                            = 0x7f0202f7;
	public static int main_icon_news                             = 0x7f0202f8;
	public static int main_nav_bg                                = 0x7f0202f9;
	public static int main_search_input                          = 0x7f0202fa;
	public static int main_searchlist_icon_history               = 0x7f0202fb;
	public static int main_searchlist_icon_search                = 0x7f0202fc;
	public static int main_tab_bg_selector                       = 0x7f0202fd;
	public static int main_tab_me_selector                       = 0x7f0202fe;
	public static int main_tab_news_selector                     = 0x7f0202ff;
	public static int main_tab_option_selector                   = 0x7f020300;
	public static int main_tab_plaza_selector                    = 0x7f020301;
	public static int main_tab_subs_selector                     = 0x7f020302;
	public static int main_tab_tool_selector                     = 0x7f020303;
	public static int main_tool_icon                             = 0x7f020304;
	public static int main_tool_icon_default                     = 0x7f020305;
	public static int main_tool_icon_prs                         = 0x7f020306;
	public static int main_tool_update                           = 0x7f020307;
	public static int main_tool_update_mask                      = 0x7f020308;
	public static int mark_qqspace                               = 0x7f020309;
	public static int mark_qqspace_disable                       = 0x7f02030a;
	public static int mask_booksource_left                       = 0x7f02030b;
	public static int mask_booksource_right                      = 0x7f02030c;
	public static int mask_fashu                                 = 0x7f02030d;
	public static int mask_suicong                               = 0x7f02030e;
	public static int mask_wuqi                                  = 0x7f02030f;
	public static int mediacontroller_bg                         = 0x7f020310;
	/**
	 * The 01 and 02 variants of pause are at 0x7f020311 and 0x7f020312. The 01 and 02 variants of
	 * play are at 0x7f020314 and 0x7f020315. Each pair is separated from the other by a _button
	 * entry, so the four images do not form one run.
	 */
	public static int mediacontroller_pause01                    = 0x7f020311;
	public static int mediacontroller_pause02                    = 0x7f020312;
	public static int mediacontroller_pause_button               = 0x7f020313;
	public static int mediacontroller_play01                     = 0x7f020314;
	public static int mediacontroller_play02                     = 0x7f020315;
	public static int mediacontroller_play_button                = 0x7f020316;
	public static int mediacontroller_seekbar01                  = 0x7f020317;
	public static int mediacontroller_seekbar02                  = 0x7f020318;
	public static int menu_info_color_bg                         = 0x7f020319;
	public static int menu_info_color_transparent_bg             = 0x7f02031a;
	public static int menu_info_selected                         = 0x7f02031b;
	public static int moren                                      = 0x7f02031c;
	public static int news_author_bg                             = 0x7f02031d;
	public static int news_banner_control                        = 0x7f02031e;
	public static int news_banner_control_active                 = 0x7f02031f;
	public static int news_bg                                    = 0x7f020320;
	public static int news_top_tab_bg                            = 0x7f020321;
	public static int news_top_tab_highlighted_bg                = 0x7f020322;
	public static int news_top_tab_line                          = 0x7f020323;
	public static int np_numberpicker_selection_divider          = 0x7f020324;
	/**
	 * num_0 through num_9 take consecutive IDs in digit order, 0x7f020325 to 0x7f02032e. num_0
	 * plus d gives the digit's drawable only for d from 0 to 9. For example, num_0 + 7 =
	 * 0x7f02032c = num_7, but num_0 + 10 = 0x7f02032f, which is option_icon_arrow. Because the
	 * fields are not final, this offset holds only while the values stay as listed.
	 */
	public static int num_0                                      = 0x7f020325;
	public static int num_1                                      = 0x7f020326;
	public static int num_2                                      = 0x7f020327;
	public static int num_3                                      = 0x7f020328;
	public static int num_4                                      = 0x7f020329;
	public static int num_5                                      = 0x7f02032a;
	public static int num_6                                      = 0x7f02032b;
	public static int num_7                                      = 0x7f02032c;
	public static int num_8                                      = 0x7f02032d;
	public static int num_9                                      = 0x7f02032e;
	public static int option_icon_arrow                          = 0x7f02032f;
	public static int photobook_default                          = 0x7f020330;
	public static int photoset_index                             = 0x7f020331;
	public static int picbook_icon_arrow                         = 0x7f020332;
	public static int picbook_icon_hot_white                     = 0x7f020333;
	public static int picbook_icon_pic                           = 0x7f020334;
	public static int picbook_icon_time                          = 0x7f020335;
	public static int progress_loading_large                     = 0x7f020336;
	public static int progress_loading_large_anim                = 0x7f020337;
	public static int progress_loading_normal                    = 0x7f020338;
	public static int progress_loading_normal_anim               = 0x7f020339;
	public static int progressbar_indicator_src                  = 0x7f02033a;
	public static int pull_to_refresh_header_background          = 0x7f02033b;
	public static int pupop_bg                                   = 0x7f02033c;
	public static int radio_btn_selector                         = 0x7f02033d;
	public static int refresh_icon                               = 0x7f02033e;
	public static int related_news_bg_selector                   = 0x7f02033f;
	public static int scrubber_control_disabled_holo             = 0x7f020340;
	public static int scrubber_control_focused_holo              = 0x7f020341;
	public static int scrubber_control_normal_holo               = 0x7f020342;
	public static int scrubber_control_pressed_holo              = 0x7f020343;
	public static int scrubber_control_selector_holo             = 0x7f020344;
	public static int scrubber_primary_holo                      = 0x7f020345;
	public static int scrubber_progress_horizontal_holo_dark     = 0x7f020346;
	public static int scrubber_secondary_holo                    = 0x7f020347;
	public static int scrubber_track_holo_dark                   = 0x7f020348;
	public static int seekbar                                    = 0x7f020349;
	public static int selector_blue_btn                          = 0x7f02034a;
	public static int selector_checkbox_bg                       = 0x7f02034b;
	public static int selector_comment_tab_indicator             = 0x7f02034c;
	public static int selector_common_edit                       = 0x7f02034d;
	public static int selector_custom_dlg_close                  = 0x7f02034e;
	public static int selector_find_friend_tab_indicator         = 0x7f02034f;
	public static int selector_friend_icon_contact               = 0x7f020350;
	public static int selector_friend_icon_qq                    = 0x7f020351;
	public static int selector_friend_icon_renren                = 0x7f020352;
	public static int selector_friend_icon_txweibo               = 0x7f020353;
	public static int selector_friend_icon_weixin                = 0x7f020354;
	public static int selector_friend_icon_xlweibo               = 0x7f020355;
	public static int selector_friendseek_guess                  = 0x7f020356;
	public static int selector_friendseek_guess_text             = 0x7f020357;
	public static int selector_friendseek_hot                    = 0x7f020358;
	public static int selector_friendseek_hot_text               = 0x7f020359;
	public static int selector_friendseek_knows                  = 0x7f02035a;
	public static int selector_friendseek_knows_text             = 0x7f02035b;
	public static int selector_friendseek_vip                    = 0x7f02035c;
	public static int selector_friendseek_vip_text               = 0x7f02035d;
	public static int selector_gray_btn                          = 0x7f02035e;
	public static int selector_listsource_bg                     = 0x7f02035f;
	public static int selector_login_block                       = 0x7f020360;
	public static int selector_profile_tab_indicator             = 0x7f020361;
	public static int selector_search_tab                        = 0x7f020362;
	public static int selector_square_tab_click                  = 0x7f020363;
	public static int selector_subject_expand_indicator          = 0x7f020364;
	public static int selector_tool_news_tab_indicator           = 0x7f020365;
	public static int selector_tool_news_tab_indicator_game      = 0x7f020366;
	public static int selector_tool_strategy_btn                 = 0x7f020367;
	public static int selector_tool_video_btn                    = 0x7f020368;
	public static int setting_item_selector                      = 0x7f020369;
	public static int shape_banner_indicator                     = 0x7f02036a;
	public static int shape_banner_indicator_on                  = 0x7f02036b;
	public static int sliding_list_selector                      = 0x7f02036c;
	public static int slotmachine                                = 0x7f02036d;
	public static int slotmachinecase                            = 0x7f02036e;
	public static int square_friend_icon_contact                 = 0x7f02036f;
	public static int square_friend_icon_contact_disable         = 0x7f020370;
	public static int square_friend_icon_qq                      = 0x7f020371;
	public static int square_friend_icon_qq_disable              = 0x7f020372;
	public static int square_friend_icon_qqzone                  = 0x7f020373;
	public static int square_friend_icon_qqzone_disable          = 0x7f020374;
	public static int square_friend_icon_renren                  = 0x7f020375;
	public static int square_friend_icon_renren_disable          = 0x7f020376;
	public static int square_friend_icon_txweibo                 = 0x7f020377;
	public static int square_friend_icon_txweibo_disable         = 0x7f020378;
	public static int square_friend_icon_weixin                  = 0x7f020379;
	public static int square_friend_icon_weixin_disable          = 0x7f02037a;
	public static int square_friend_icon_xlweibo                 = 0x7f02037b;
	public static int square_friend_icon_xlweibo_disable         = 0x7f02037c;
	public static int square_icon_qq                             = 0x7f02037d;
	public static int square_icon_renren                         = 0x7f02037e;
	public static int square_icon_txweibo                        = 0x7f02037f;
	public static int square_icon_weixin                         = 0x7f020380;
	public static int square_icon_xlweibo                        = 0x7f020381;
	public static int tab_bg                                     = 0x7f020382;
	public static int tab_selected                               = 0x7f020383;
	/**
	 * tab_selected_focused is at 0x7f0203ec, in the out-of-order block. tab_selected at 0x7f020383
	 * and tab_selected_prs at 0x7f020384 remain in sorted order.
	 */
	public static int tab_selected_focused                       = 0x7f0203ec;
	public static int tab_selected_prs                           = 0x7f020384;
	public static int tab_src                                    = 0x7f020385;
	public static int tab_txt_src                                = 0x7f020386;
	/**
	 * tab_unselected and tab_unselected_focused are at 0x7f0203ea and 0x7f0203eb.
	 * tab_unselected_pressed is at 0x7f0203ed, so 0x7f0203ec between them belongs to
	 * tab_selected_focused.
	 */
	public static int tab_unselected                             = 0x7f0203ea;
	public static int tab_unselected_focused                     = 0x7f0203eb;
	/**
	 * tab_unselected_pressed is at 0x7f0203ed. It is not adjacent to tab_unselected_focused at
	 * 0x7f0203eb.
	 */
	public static int tab_unselected_pressed                     = 0x7f0203ed;
	public static int tag_news_banner                            = 0x7f020387;
	public static int talent_select                              = 0x7f020388;
	public static int template_bg                                = 0x7f020389;
	public static int template_bg_selected                       = 0x7f02038a;
	public static int template_bg_selector                       = 0x7f02038b;
	public static int template_fashu                             = 0x7f02038c;
	public static int template_line                              = 0x7f02038d;
	public static int template_suicong                           = 0x7f02038e;
	public static int template_wuqi                              = 0x7f02038f;
	public static int text_del                                   = 0x7f020390;
	public static int text_friendseek_guess                      = 0x7f020391;
	public static int text_friendseek_guess_active               = 0x7f020392;
	public static int text_friendseek_hot                        = 0x7f020393;
	public static int text_friendseek_hot_active                 = 0x7f020394;
	public static int text_friendseek_knows                      = 0x7f020395;
	public static int text_friendseek_knows_active               = 0x7f020396;
	public static int text_friendseek_vip                        = 0x7f020397;
	public static int text_friendseek_vip_active                 = 0x7f020398;
	public static int tool_border                                = 0x7f020399;
	public static int tool_btn_cut                               = 0x7f02039a;
	public static int tool_btn_cut_disable                       = 0x7f02039b;
	public static int tool_btn_cut_prs                           = 0x7f02039c;
	public static int tool_btn_plus                              = 0x7f02039d;
	public static int tool_btn_plus_disable                      = 0x7f02039e;
	public static int tool_btn_plus_prs                          = 0x7f02039f;
	public static int tool_cal_event_actived                     = 0x7f0203a0;
	public static int tool_cal_event_marker                      = 0x7f0203a1;
	public static int tool_cal_icon_bell                         = 0x7f0203a2;
	public static int tool_cal_icon_null                         = 0x7f0203a3;
	public static int tool_cal_icon_video                        = 0x7f0203a4;
	public static int tool_child_bg                              = 0x7f0203a5;
	public static int tool_child_icon                            = 0x7f0203a6;
	public static int tool_child_icon_mask                       = 0x7f0203a7;
	public static int tool_child_select_bg                       = 0x7f0203a8;
	public static int tool_db_hero_avatar_default                = 0x7f0203a9;
	public static int tool_db_profile_bg                         = 0x7f0203aa;
	public static int tool_db_slider_arrow                       = 0x7f0203ab;
	public static int tool_db_slider_handle                      = 0x7f0203ac;
	public static int tool_db_slider_line_left                   = 0x7f0203ad;
	public static int tool_db_slider_line_right                  = 0x7f0203ae;
	public static int tool_db_slider_pop                         = 0x7f0203af;
	public static int tool_delete_info_close                     = 0x7f0203b0;
	public static int tool_fs_bg                                 = 0x7f0203b1;
	public static int tool_highlighted_select_box                = 0x7f0203b2;
	public static int tool_icon_bgpic                            = 0x7f0203b3;
	public static int tool_icon_frame                            = 0x7f0203b4;
	public static int tool_icon_play                             = 0x7f0203b5;
	public static int tool_input_normal                          = 0x7f0203b6;
	public static int tool_input_normal_prs                      = 0x7f0203b7;
	public static int tool_line                                  = 0x7f0203b8;
	public static int tool_line_about                            = 0x7f0203b9;
	public static int tool_notice_pic                            = 0x7f0203ba;
	public static int tool_select_box                            = 0x7f0203bb;
	public static int tool_selected_back_btn                     = 0x7f0203bc;
	public static int tool_selected_back_btn_prs                 = 0x7f0203bd;
	public static int tool_strategy_default                      = 0x7f0203be;
	public static int tool_strategy_press                        = 0x7f0203bf;
	public static int tool_switch_off                            = 0x7f0203c0;
	public static int tool_switch_on                             = 0x7f0203c1;
	public static int tool_tag_hot                               = 0x7f0203c2;
	public static int tool_tag_new                               = 0x7f0203c3;
	public static int tool_tag_official                          = 0x7f0203c4;
	public static int tool_vice_highlighted_select_box           = 0x7f0203c5;
	public static int tool_vice_select_box                       = 0x7f0203c6;
	public static int tool_vice_select_box_disable               = 0x7f0203c7;
	public static int tool_video_arrow                           = 0x7f0203c8;
	public static int tool_video_bg                              = 0x7f0203c9;
	public static int tool_video_border                          = 0x7f0203ca;
	public static int tool_video_default                         = 0x7f0203cb;
	public static int tool_video_line                            = 0x7f0203cc;
	public static int tool_video_press                           = 0x7f0203cd;
	public static int tool_video_tag_all                         = 0x7f0203ce;
	public static int tool_video_tag_bg                          = 0x7f0203cf;
	public static int tool_video_tag_default                     = 0x7f0203d0;
	public static int tool_xq_bg                                 = 0x7f0203d1;
	public static int tool_zhs_bg                                = 0x7f0203d2;
	public static int toolbar_bg                                 = 0x7f0203d3;
	public static int toolbar_diy                                = 0x7f0203d4;
	public static int trans                                      = 0x7f0203d5;
	/**
	 * transparent is at 0x7f0203e3. It is not the same ID as bg_transparent at 0x7f0203e7 or trans
	 * at 0x7f0203d5.
	 */
	public static int transparent                                = 0x7f0203e3;
	public static int xone__spinner_ab_default_holo_dark         = 0x7f0203d6;
	public static int xone__spinner_ab_disabled_holo_dark        = 0x7f0203d7;
	/**
	 * This is the last entry that follows name order, at 0x7f0203d8. Sorted entries run from
	 * 0x7f020000 to here (985 fields). The out-of-order block starts at the next value,
	 * 0x7f0203d9, with btn_positive_normal.
	 */
	public static int xone__spinner_dark                         = 0x7f0203d8;
}
