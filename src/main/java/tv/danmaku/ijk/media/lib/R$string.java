package tv.danmaku.ijk.media.lib;

/**
 * Each field holds the integer ID of one string resource, packed as 0xPPTTEEEE. PP is the package
 * byte, and 0x7f is the application's own package. TT is the resource type byte, which is 0x06 in
 * every field here. EEEE is the entry index. For example, about_copyright = 0x7f06032e splits into
 * package 0x7f, type 0x06 and entry 0x032e = 814. Resources.getString and similar calls take the
 * whole int. An ID that is not in the resource table built with the app makes them throw
 * Resources.NotFoundException. A value that keeps 0x7f but changes the type byte points at a
 * resource of another type. So these numbers must match that table and must never be edited by
 * hand.
 */
public final class R$string {
    /**
     * The fields are static but not final, so Java does not treat them as constant expressions.
     * Every use reads the field at run time instead of having the number copied into the caller.
     * None of them can be a case label in a switch, so code that branches on these IDs has to use
     * if/else comparisons.
     */
    public static int abandon=0x7f06006a;
    public static int about_app_name=0x7f060329;
    public static int about_check_update=0x7f06032a;
    public static int about_clause=0x7f06032f;
    public static int about_copyright=0x7f06032e;
    public static int about_function=0x7f06032c;
    public static int about_manual=0x7f06032d;
    public static int about_new_version=0x7f06032b;
    public static int about_user_agreement=0x7f060398;
    public static int about_user_agreement_checkbox=0x7f060399;
    public static int abs__action_bar_home_description=0x7f060007;
    public static int abs__action_bar_up_description=0x7f060008;
    public static int abs__action_menu_overflow_description=0x7f060009;
    public static int abs__action_mode_done=0x7f06000a;
    public static int abs__activity_chooser_view_see_all=0x7f06000b;
    public static int abs__activitychooserview_choose_application=0x7f06000c;
    /**
     * In value order these run search 0x0f, query 0x10, clear 0x11, submit 0x12, voice 0x13. They
     * follow the share entries 0x0d and 0x0e and the other abs__ fields from 0x07. The
     * alphabetical listing does not match this value order.
     */
    public static int abs__searchview_description_clear=0x7f060011;
    public static int abs__searchview_description_query=0x7f060010;
    public static int abs__searchview_description_search=0x7f06000f;
    public static int abs__searchview_description_submit=0x7f060012;
    public static int abs__searchview_description_voice=0x7f060013;
    public static int abs__shareactionprovider_share_with=0x7f06000d;
    public static int abs__shareactionprovider_share_with_application=0x7f06000e;
    public static int acc_add=0x7f06004d;
    /**
     * In value order the logout and delete messages interleave: logout_dlg_tip 0x50,
     * delete_dlg_tip 0x51, logout_dlg_msg 0x52, delete_dlg_msg 0x53, logout_anomyous_msg 0x54,
     * delete_anomyous_msg 0x55. Then come logining_anomyous_msg 0x56 and logining_msg 0x57.
     */
    public static int acc_delete=0x7f06004f;
    public static int acc_delete_anomyous_msg=0x7f060055;
    public static int acc_delete_dlg_msg=0x7f060053;
    public static int acc_delete_dlg_tip=0x7f060051;
    public static int acc_logining_anomyous_msg=0x7f060056;
    public static int acc_logining_msg=0x7f060057;
    public static int acc_logout=0x7f06004e;
    public static int acc_logout_anomyous_msg=0x7f060054;
    public static int acc_logout_dlg_msg=0x7f060052;
    public static int acc_logout_dlg_tip=0x7f060050;
    public static int acc_manager=0x7f060341;
    public static int acc_type_phone=0x7f06033d;
    public static int acc_type_renren=0x7f060340;
    public static int acc_type_sina=0x7f06033e;
    public static int acc_type_tencent=0x7f06033f;
    public static int acc_type_usr=0x7f06033c;
    public static int action_back=0x7f060142;
    public static int action_refresh=0x7f060143;
    /**
     * The bare actionbar_item is 0x136, and item_0 to item_4 follow at 0x137 to 0x13b. So item_k =
     * actionbar_item + 1 + k; for example, item_3 = 0x7f060136 + 4 = 0x7f06013a.
     */
    public static int actionbar_item=0x7f060136;
    public static int actionbar_item_0=0x7f060137;
    public static int actionbar_item_1=0x7f060138;
    public static int actionbar_item_2=0x7f060139;
    public static int actionbar_item_3=0x7f06013a;
    public static int actionbar_item_4=0x7f06013b;
    public static int add_follow=0x7f0600c5;
    public static int app_name=0x7f06013c;
    public static int app_name_hs=0x7f06001a;
    public static int app_url=0x7f06013e;
    public static int app_url_hs=0x7f060020;
    public static int audio_play_name=0x7f06026b;
    public static int authentication_user=0x7f0600e0;
    public static int authorization_at_once=0x7f0600f9;
    public static int birth=0x7f0600b8;
    public static int birthday=0x7f0600c4;
    public static int btn_child_result=0x7f0603a2;
    public static int btn_del=0x7f0601d8;
    public static int btn_fairy_synthesizer=0x7f0603a4;
    public static int btn_rune_inquiry=0x7f0603a3;
    /**
     * The base label is 0x39d, and the variants follow in the order super 0x39e, advanced 0x39f,
     * special 0x3a0, normal 0x3a1. btn_child_result (0x3a2), btn_rune_inquiry (0x3a3) and
     * btn_fairy_synthesizer (0x3a4) come right after.
     */
    public static int btn_summon_beast=0x7f06039d;
    public static int btn_summon_beast_advanced=0x7f06039f;
    public static int btn_summon_beast_normal=0x7f0603a1;
    public static int btn_summon_beast_special=0x7f0603a0;
    public static int btn_summon_beast_super=0x7f06039e;
    /**
     * The base label is 0x39c, directly before the summon beast base. Its four variants are not
     * next to it: they sit at 0x3a5 to 0x3a8 in the order xian, ren, mo, gui, the reverse of the
     * listing.
     */
    public static int btn_talent_simulator=0x7f06039c;
    public static int btn_talent_simulator_gui=0x7f0603a8;
    public static int btn_talent_simulator_mo=0x7f0603a7;
    public static int btn_talent_simulator_ren=0x7f0603a6;
    public static int btn_talent_simulator_xian=0x7f0603a5;
    public static int cancel=0x7f060084;
    public static int cancel_follow_error=0x7f0600ca;
    public static int cellphoneLogin=0x7f060028;
    public static int cellphoneRegister=0x7f060029;
    public static int chapchaChecking=0x7f060047;
    public static int chinaCode=0x7f06002f;
    public static int city=0x7f0600c2;
    public static int comment=0x7f060060;
    public static int complete=0x7f060044;
    public static int comprehensive=0x7f060097;
    public static int confirm=0x7f060064;
    public static int constellation=0x7f0600c3;
    public static int contact_openning=0x7f0600ee;
    public static int content_notexist=0x7f0602fe;
    public static int delete_tool=0x7f06010b;
    public static int delete_tool_content=0x7f06010a;
    public static int delete_tool_title=0x7f060109;
    public static int des_arrow_back=0x7f0601ef;
    public static int des_comment=0x7f0601f0;
    public static int des_download=0x7f0601f4;
    public static int des_forward=0x7f0601f1;
    public static int des_gallery_item_indicator=0x7f060408;
    public static int des_guide=0x7f060407;
    public static int des_pop_win_indicator=0x7f060406;
    public static int des_praise=0x7f0601f2;
    public static int des_share=0x7f0601f3;
    public static int desc_icn_right_arrow=0x7f06016e;
    public static int desc_loading_data=0x7f06016f;
    public static int detail_delete_cancel=0x7f0602aa;
    public static int detail_delete_comment_title=0x7f0602ab;
    public static int detail_delete_confrim=0x7f0602a9;
    public static int detail_delete_forword_title=0x7f0602ac;
    public static int detail_delete_title=0x7f0602a8;
    public static int detail_delete_toast=0x7f0602ad;
    /**
     * feedback_1 to feedback_4 take 0x2bf to 0x2c2, right after the null, doing, ok and fail
     * messages at 0x2bb to 0x2be. hint_feedback sits before those at 0x2ba.
     */
    public static int detail_feedback_1=0x7f0602bf;
    public static int detail_feedback_2=0x7f0602c0;
    public static int detail_feedback_3=0x7f0602c1;
    public static int detail_feedback_4=0x7f0602c2;
    public static int detail_feedback_doing=0x7f0602bc;
    public static int detail_feedback_fail=0x7f0602be;
    public static int detail_feedback_null=0x7f0602bb;
    public static int detail_feedback_ok=0x7f0602bd;
    public static int detail_info_delete=0x7f0602a7;
    public static int detail_list_menu_del=0x7f0602b1;
    public static int detail_list_menu_discuss=0x7f0602b3;
    public static int detail_list_menu_forward=0x7f0602b0;
    public static int detail_list_menu_info=0x7f0602b2;
    public static int detail_list_menu_reply=0x7f0602af;
    public static int detail_list_menu_title=0x7f0602ae;
    /**
     * report_1 to report_8 take 0x2c8 to 0x2cf, so report_k = report_1 + (k - 1); for example,
     * report_8 = 0x2c8 + 7 = 0x2cf. The doing, ok and fail messages sit just before them at 0x2c5,
     * 0x2c6 and 0x2c7. tip_not_report_type follows right after at 0x2d0.
     */
    public static int detail_report_1=0x7f0602c8;
    public static int detail_report_2=0x7f0602c9;
    public static int detail_report_3=0x7f0602ca;
    public static int detail_report_4=0x7f0602cb;
    public static int detail_report_5=0x7f0602cc;
    public static int detail_report_6=0x7f0602cd;
    public static int detail_report_7=0x7f0602ce;
    public static int detail_report_8=0x7f0602cf;
    public static int detail_report_doing=0x7f0602c5;
    public static int detail_report_fail=0x7f0602c7;
    public static int detail_report_ok=0x7f0602c6;
    public static int detail_share_163weibo=0x7f0602d2;
    public static int detail_share_mail=0x7f0602d8;
    public static int detail_share_qqspace=0x7f0602d7;
    public static int detail_share_renren=0x7f0602d5;
    public static int detail_share_sms=0x7f0602d9;
    public static int detail_share_title=0x7f0602d1;
    public static int detail_share_txweibo=0x7f0602d4;
    public static int detail_share_wechat=0x7f0602d6;
    public static int detail_share_wechat_circle=0x7f0602da;
    public static int detail_share_weibo=0x7f0602d3;
    public static int dialog_button_cancel=0x7f0601c1;
    public static int dialog_button_ok=0x7f0601c0;
    public static int dialog_message_save_comfirm=0x7f0601bf;
    public static int dialog_title_attack=0x7f0601bd;
    public static int dialog_title_blood=0x7f0601bc;
    public static int dialog_title_blue=0x7f0601bb;
    public static int dialog_title_desc=0x7f0601ba;
    public static int dialog_title_name=0x7f0601b9;
    public static int dialog_title_save_comfirm=0x7f0601be;
    public static int discuss_check_comment=0x7f060176;
    public static int discuss_check_forward=0x7f060175;
    public static int discuss_comment_content_err=0x7f06018e;
    public static int discuss_comment_doing=0x7f06018c;
    public static int discuss_comment_fail=0x7f060190;
    public static int discuss_comment_network_err=0x7f06018f;
    public static int discuss_comment_ok=0x7f06018d;
    public static int discuss_del_emote=0x7f06017c;
    public static int discuss_dialog_content=0x7f06017d;
    public static int discuss_dialog_nagetive=0x7f06017e;
    public static int discuss_dialog_positive=0x7f06017f;
    public static int discuss_dialog_title=0x7f060177;
    public static int discuss_forward_content_err=0x7f060189;
    public static int discuss_forward_doing=0x7f060187;
    public static int discuss_forward_fail=0x7f06018b;
    public static int discuss_forward_network_err=0x7f06018a;
    public static int discuss_forward_ok=0x7f060188;
    public static int discuss_help_content_err=0x7f060194;
    public static int discuss_help_doing=0x7f060192;
    public static int discuss_help_fail=0x7f060196;
    public static int discuss_help_network_err=0x7f060195;
    public static int discuss_help_null=0x7f060191;
    public static int discuss_help_ok=0x7f060193;
    public static int discuss_insert_image=0x7f0601af;
    public static int discuss_msg_content_err=0x7f060184;
    public static int discuss_msg_doing=0x7f060180;
    public static int discuss_msg_fail=0x7f060186;
    public static int discuss_msg_network_err=0x7f060185;
    public static int discuss_msg_null=0x7f060182;
    public static int discuss_msg_ok=0x7f060181;
    public static int discuss_msg_toolong=0x7f060183;
    public static int discuss_new_image=0x7f0601b0;
    public static int discuss_old_image=0x7f0601b1;
    public static int discuss_picture_del_title=0x7f0601ad;
    public static int discuss_recom_content=0x7f0601b6;
    public static int discuss_recom_content_hs=0x7f0601b5;
    public static int discuss_remain_end=0x7f060179;
    public static int discuss_remain_normal=0x7f06017a;
    public static int discuss_remain_red=0x7f06017b;
    public static int discuss_remain_start=0x7f060178;
    public static int discuss_send=0x7f0601b2;
    public static int discuss_share_content=0x7f0601b4;
    public static int discuss_share_content_hs=0x7f0601b3;
    public static int discuss_title_image_process=0x7f060198;
    public static int discuss_title_topic=0x7f060197;
    /**
     * In value order these run default 0x171, forward 0x172, comment 0x173, help 0x174.
     * discuss_check_forward (0x175) and discuss_check_comment (0x176) follow directly after.
     */
    public static int discuss_type_comment=0x7f060173;
    public static int discuss_type_default=0x7f060171;
    public static int discuss_type_forward=0x7f060172;
    public static int discuss_type_help=0x7f060174;
    public static int discuss_voice_del=0x7f0601ae;
    public static int discuss_voice_del_title=0x7f0601ac;
    public static int discuss_voice_renew=0x7f0601aa;
    public static int discuss_voice_start=0x7f0601a7;
    public static int discuss_voice_stop=0x7f0601a8;
    public static int discuss_voice_title=0x7f0601a9;
    public static int discuss_voice_too_soon=0x7f0601ab;
    public static int doing_add_follow=0x7f0600c8;
    public static int doing_cancel_follow=0x7f0600c9;
    public static int doing_subscribe=0x7f060098;
    public static int doing_subscribe_all=0x7f060099;
    public static int doing_unsubscribe=0x7f06009a;
    public static int done=0x7f060088;
    public static int download_assisant_tips=0x7f060396;
    public static int download_now=0x7f060395;
    public static int eccexption_acc_pw_error=0x7f060059;
    public static int eccexption_locked=0x7f060058;
    public static int eccexption_switch=0x7f06005a;
    public static int edit=0x7f060087;
    public static int emailInvalid=0x7f060027;
    public static int error_data_failed=0x7f06035a;
    public static int error_data_failed_retry=0x7f06035b;
    public static int error_loading_default=0x7f060355;
    public static int error_nickname_illegal_character=0x7f060368;
    public static int error_nickname_number=0x7f060369;
    public static int error_no_network=0x7f060357;
    public static int error_no_network_retry=0x7f060359;
    public static int error_retry=0x7f060358;
    public static int error_signature_number=0x7f06036a;
    public static int exit_app=0x7f06013d;
    public static int failed=0x7f06008d;
    public static int fans=0x7f060063;
    public static int feature_friend=0x7f06034c;
    public static int feature_guess=0x7f060351;
    public static int feature_im=0x7f06034d;
    public static int feature_info=0x7f060347;
    public static int feature_live=0x7f060350;
    public static int feature_mine=0x7f06034e;
    public static int feature_msg=0x7f060349;
    public static int feature_share=0x7f06034b;
    public static int feature_star=0x7f060348;
    public static int feature_title=0x7f06034f;
    public static int feature_tool=0x7f060352;
    public static int feature_trans=0x7f06034a;
    public static int feedbackpage_email_hint=0x7f060311;
    public static int feedbackpage_err_tip=0x7f060314;
    public static int feedbackpage_ing=0x7f06030f;
    public static int feedbackpage_msg_hint=0x7f060310;
    public static int feedbackpage_no_feedback_message=0x7f060312;
    public static int feedbackpage_success_tip=0x7f060313;
    public static int female=0x7f0600c0;
    public static int filter_condition_unlimited=0x7f0600df;
    public static int filter_int_num=0x7f0603f5;
    public static int filter_name_game=0x7f0600de;
    public static int filter_num=0x7f0603f6;
    public static int filter_positive_int_num=0x7f0603f3;
    public static int filter_positive_num=0x7f0603f4;
    public static int filter_result_authenticated=0x7f0600e2;
    public static int filter_result_unauthenticated=0x7f0600e3;
    public static int findPassword=0x7f06002a;
    public static int find_friends=0x7f0600d4;
    public static int follow=0x7f060062;
    public static int follow_error=0x7f0600cb;
    public static int followed_eachother=0x7f0600c7;
    public static int foot_querying=0x7f06008e;
    public static int forgetPassword=0x7f06003b;
    public static int forward=0x7f06005f;
    public static int friends_list_get_error=0x7f0600f8;
    public static int friends_qqwb=0x7f0600eb;
    public static int friends_renren=0x7f0600ec;
    public static int friends_sina=0x7f0600ea;
    public static int game_filter_hint=0x7f0600dc;
    public static int game_player=0x7f060068;
    public static int gender=0x7f0600b7;
    public static int guess_ad_summary=0x7f060209;
    public static int guess_award_title=0x7f060223;
    public static int guess_bet_share_summery=0x7f060240;
    public static int guess_bet_share_titile=0x7f06023f;
    public static int guess_center_bet_cancel=0x7f060219;
    public static int guess_center_bet_complete=0x7f06021a;
    public static int guess_center_bet_find=0x7f06021c;
    public static int guess_center_bet_loading=0x7f06021b;
    public static int guess_center_content_bet=0x7f060231;
    public static int guess_center_content_bet_number=0x7f060232;
    public static int guess_center_content_number=0x7f06022e;
    public static int guess_center_content_number1=0x7f06022f;
    public static int guess_center_content_number2=0x7f060230;
    public static int guess_center_content_people=0x7f06022d;
    public static int guess_center_count=0x7f060208;
    public static int guess_center_dynamic_odds=0x7f060216;
    public static int guess_center_fix_odds=0x7f060217;
    public static int guess_center_game_number=0x7f06020a;
    /**
     * The seven guess stat labels take 0x20f to 0x215 in suffix order, so stat_k = stat_1 + (k -
     * 1). For example, stat_5 = 0x7f06020f + 4 = 0x7f060213. This holds only while the seven stay
     * contiguous.
     */
    public static int guess_center_guess_stat_1=0x7f06020f;
    public static int guess_center_guess_stat_2=0x7f060210;
    public static int guess_center_guess_stat_3=0x7f060211;
    public static int guess_center_guess_stat_4=0x7f060212;
    public static int guess_center_guess_stat_5=0x7f060213;
    public static int guess_center_guess_stat_6=0x7f060214;
    public static int guess_center_guess_stat_7=0x7f060215;
    public static int guess_center_history_list_notice=0x7f06020e;
    public static int guess_center_history_separated=0x7f06020c;
    public static int guess_center_history_title_notice=0x7f06020d;
    public static int guess_center_no_content=0x7f060222;
    public static int guess_center_odds_separated=0x7f06020b;
    public static int guess_center_remaining_points=0x7f06021e;
    public static int guess_center_title_bar=0x7f060221;
    public static int guess_center_use_bet_info=0x7f06021d;
    public static int guess_center_use_info=0x7f060220;
    public static int guess_center_vs=0x7f060218;
    public static int guess_end_time=0x7f060246;
    public static int guess_game=0x7f06023c;
    public static int guess_game_content_share_content=0x7f060242;
    /**
     * toast1 to toast4 take 0x237 to 0x23a, so toast_k = toast1 + (k - 1). guess_iknow follows at
     * 0x23b.
     */
    public static int guess_givepoint_toast1=0x7f060237;
    public static int guess_givepoint_toast2=0x7f060238;
    public static int guess_givepoint_toast3=0x7f060239;
    public static int guess_givepoint_toast4=0x7f06023a;
    public static int guess_guessecaption=0x7f0601f9;
    public static int guess_iknow=0x7f06023b;
    public static int guess_instructions=0x7f06021f;
    public static int guess_list_empty=0x7f060245;
    public static int guess_live=0x7f060235;
    public static int guess_myguess_allbets=0x7f0601fa;
    public static int guess_myguess_cancel=0x7f060207;
    /**
     * empty_message1 to empty_message3 take 0x248 to 0x24a, one apart in suffix order.
     */
    public static int guess_myguess_empty_message1=0x7f060248;
    public static int guess_myguess_empty_message2=0x7f060249;
    public static int guess_myguess_empty_message3=0x7f06024a;
    public static int guess_myguess_game_name=0x7f06022c;
    public static int guess_myguess_nolottery=0x7f060205;
    public static int guess_myguess_nowin=0x7f060206;
    public static int guess_myguess_point=0x7f060202;
    public static int guess_myguess_tie=0x7f060203;
    public static int guess_myguess_unopenbets=0x7f0601fc;
    public static int guess_myguess_vs=0x7f060201;
    public static int guess_myguess_win=0x7f060204;
    public static int guess_myguess_winbets=0x7f0601fb;
    public static int guess_no_live=0x7f060247;
    public static int guess_point_message1=0x7f060229;
    public static int guess_point_message2=0x7f06022a;
    public static int guess_point_message3=0x7f06022b;
    public static int guess_point_success=0x7f060228;
    public static int guess_rank_allrank=0x7f0601fd;
    public static int guess_rank_empty=0x7f060227;
    public static int guess_rank_friend_index=0x7f060226;
    public static int guess_rank_friend_share_content=0x7f060244;
    public static int guess_rank_friendrank=0x7f060200;
    public static int guess_rank_index=0x7f06023d;
    public static int guess_rank_other_share_content=0x7f060243;
    public static int guess_rank_share_summery=0x7f060241;
    public static int guess_rank_share_titile=0x7f06023e;
    public static int guess_rank_weekrank=0x7f0601fe;
    public static int guess_rank_weekuserank=0x7f0601ff;
    public static int guess_screenshot=0x7f060236;
    public static int guess_share=0x7f060233;
    public static int guess_share_failed=0x7f060225;
    public static int guess_share_rank=0x7f060234;
    public static int guess_share_success=0x7f060224;
    public static int guess_tab_guesscenter=0x7f0601f6;
    public static int guess_tab_myguess=0x7f0601f8;
    public static int guess_tab_rank=0x7f0601f7;
    public static int guess_title=0x7f0601f5;
    public static int guess_you_like=0x7f0600d9;
    public static int has_followed=0x7f0600c6;
    public static int has_subscribe_all=0x7f0600a2;
    public static int hint_feedback=0x7f0602ba;
    public static int hint_report=0x7f0602c4;
    public static int hot_discuss=0x7f0600d5;
    public static int hot_level=0x7f06009d;
    public static int hot_subject=0x7f06009c;
    public static int hot_topic=0x7f0600d6;
    public static int illegal_content=0x7f0602ff;
    public static int image_browser_exist=0x7f0602dd;
    public static int image_browser_save_ok=0x7f0602dc;
    public static int imagepreview_type_amaro=0x7f06024d;
    public static int imagepreview_type_earlybird=0x7f060251;
    public static int imagepreview_type_hudson=0x7f06024e;
    public static int imagepreview_type_inkwell=0x7f060250;
    public static int imagepreview_type_kelvin=0x7f060252;
    public static int imagepreview_type_lomo=0x7f060255;
    public static int imagepreview_type_nashille=0x7f060253;
    /**
     * imagepreview_type_normal is entry 0x24c. The other nine types follow it at 0x24d to 0x255,
     * in the order amaro, hudson, rise, inkwell, earlybird, kelvin, nashille, walden, lomo, which
     * is not the listing order.
     */
    public static int imagepreview_type_normal=0x7f06024c;
    public static int imagepreview_type_rise=0x7f06024f;
    public static int imagepreview_type_walden=0x7f060254;
    public static int info_at_no=0x7f06026d;
    public static int info_banner_type_audio=0x7f06028c;
    public static int info_banner_type_img=0x7f06028b;
    public static int info_banner_type_img_list=0x7f060290;
    public static int info_banner_type_live=0x7f06028f;
    public static int info_banner_type_pk=0x7f060293;
    public static int info_banner_type_radio=0x7f06028d;
    public static int info_banner_type_subject=0x7f060291;
    /**
     * The ten banner types take 0x28a to 0x293 in the order text, img, audio, radio, video, live,
     * img_list, subject, vote, pk. The alphabetical listing does not show that order.
     */
    public static int info_banner_type_text=0x7f06028a;
    public static int info_banner_type_video=0x7f06028e;
    public static int info_banner_type_vote=0x7f060292;
    public static int info_draft_comment=0x7f06026f;
    public static int info_draft_default=0x7f06026e;
    public static int info_draft_forward=0x7f060270;
    public static int info_draft_time=0x7f060271;
    public static int info_game_average=0x7f060294;
    public static int info_game_music=0x7f06029c;
    public static int info_game_open=0x7f060299;
    public static int info_game_operate=0x7f06029d;
    public static int info_game_play=0x7f06029e;
    public static int info_game_price=0x7f060298;
    public static int info_game_price_free=0x7f06029a;
    public static int info_game_price_limitfree=0x7f06029b;
    public static int info_game_size=0x7f060295;
    /**
     * size_type_m (0x296) sits before size_type_g (0x297) by value, the reverse of the listing.
     */
    public static int info_game_size_type_g=0x7f060297;
    public static int info_game_size_type_m=0x7f060296;
    public static int info_guess_bet=0x7f060289;
    public static int info_guess_title=0x7f060288;
    public static int info_live=0x7f06027a;
    public static int info_live_alert=0x7f060280;
    public static int info_live_alert_add=0x7f060282;
    public static int info_live_alert_del=0x7f060283;
    public static int info_live_alert_first_message=0x7f060285;
    public static int info_live_alert_first_title=0x7f060284;
    public static int info_live_alert_title=0x7f060281;
    public static int info_live_finish=0x7f06027d;
    public static int info_live_immediately=0x7f06027b;
    public static int info_live_now=0x7f06027c;
    public static int info_live_push_message=0x7f060287;
    public static int info_live_push_title=0x7f060286;
    public static int info_live_tip=0x7f060279;
    public static int info_live_toast_error=0x7f06027f;
    public static int info_live_update=0x7f06027e;
    public static int info_load_fail=0x7f060259;
    public static int info_pk_fail=0x7f06026a;
    public static int info_pk_msg=0x7f060269;
    public static int info_refresh_time=0x7f060256;
    public static int info_unread_count=0x7f060258;
    public static int info_unread_no=0x7f060257;
    public static int info_video_no_network=0x7f060278;
    public static int info_video_play_cancel=0x7f060276;
    public static int info_video_play_net_title=0x7f060272;
    public static int info_video_play_ok=0x7f060275;
    public static int info_video_play_tip=0x7f060277;
    public static int info_video_play_title=0x7f060273;
    public static int info_video_play_title1=0x7f060274;
    public static int info_vote_fail=0x7f06025f;
    public static int infodetail_comment_null=0x7f0602b4;
    public static int infodetail_forward_null=0x7f0602b5;
    public static int infodetail_menu_del=0x7f0602a6;
    public static int infodetail_menu_feedback=0x7f0602a4;
    public static int infodetail_menu_report=0x7f0602a5;
    public static int infodetail_menu_share=0x7f0602a3;
    public static int infodetail_praise_cancel=0x7f0602b8;
    public static int infodetail_praise_content=0x7f0602b9;
    public static int infodetail_praise_null=0x7f0602b6;
    public static int infodetail_praise_tip=0x7f0602b7;
    public static int infodetail_title=0x7f0602a2;
    public static int infodetail_type_comment=0x7f06029f;
    public static int infodetail_type_forward=0x7f0602a0;
    public static int infodetail_type_praise=0x7f0602a1;
    public static int inputCaptchaDesc1=0x7f060033;
    public static int inputCaptchaDesc2=0x7f060034;
    public static int inputNicknamePrompt=0x7f06003d;
    public static int inputPasswordPrompt=0x7f06003e;
    public static int inputPhoneNumberHint=0x7f060030;
    public static int inputPhoneVerifyCodeTip=0x7f060032;
    public static int inputVerifyCodePrompt=0x7f06003c;
    public static int input_password=0x7f060026;
    public static int input_user_name=0x7f060025;
    public static int into_pk_blue=0x7f060261;
    public static int into_pk_blue_tip=0x7f060267;
    public static int into_pk_red=0x7f060262;
    public static int into_pk_red_tip=0x7f060268;
    public static int into_pk_support_blue=0x7f060263;
    public static int into_pk_support_red=0x7f060264;
    public static int into_pk_supported_blue=0x7f060265;
    public static int into_pk_supported_red=0x7f060266;
    public static int into_special_more=0x7f060260;
    public static int into_vote_finish=0x7f06025b;
    public static int into_vote_prefix=0x7f06025d;
    public static int into_vote_selected=0x7f06025c;
    public static int into_vote_suffix=0x7f06025e;
    public static int into_vote_tip=0x7f06025a;
    public static int invite=0x7f0600ef;
    public static int invite_already_in=0x7f060100;
    public static int invite_already_in_hs=0x7f06001b;
    public static int invite_bind_text1=0x7f0600fc;
    public static int invite_bind_text2=0x7f0600fd;
    public static int invite_blog1=0x7f0600f1;
    public static int invite_blog2=0x7f0600f2;
    public static int invite_blog2_hs=0x7f06001e;
    public static int invite_friends=0x7f0600e5;
    public static int invite_friends_contact=0x7f0600e6;
    public static int invite_friends_qqwb=0x7f0600e8;
    public static int invite_friends_renren=0x7f0600e9;
    public static int invite_friends_sina=0x7f0600e7;
    public static int invite_msg=0x7f0600f0;
    public static int invite_msg_hs=0x7f06001d;
    public static int invite_not_already_in=0x7f060101;
    public static int invite_not_already_in_hs=0x7f06001c;
    public static int invite_qq=0x7f0600fa;
    public static int invite_qq_weixin_msg=0x7f0600ff;
    public static int invite_qq_weixin_msg_hs=0x7f06001f;
    public static int invite_send=0x7f0600fe;
    public static int invite_weixin=0x7f0600fb;
    public static int keep_secrect=0x7f0600c1;
    public static int lbl_actiondetail_alarm=0x7f06014f;
    public static int lbl_actiondetail_alarm_alert_title=0x7f060153;
    public static int lbl_actiondetail_alarm_dialog_cancel=0x7f060157;
    public static int lbl_actiondetail_alarm_dialog_check=0x7f060158;
    public static int lbl_actiondetail_alarm_dialog_sure=0x7f060159;
    public static int lbl_actiondetail_alarm_dialog_title=0x7f060156;
    public static int lbl_actiondetail_alarm_tips_before=0x7f060150;
    public static int lbl_actiondetail_alarm_tips_closed=0x7f060152;
    public static int lbl_actiondetail_alarm_tips_failure=0x7f060155;
    public static int lbl_actiondetail_alarm_tips_ongoing=0x7f060151;
    public static int lbl_actiondetail_alarm_tips_setuping=0x7f060154;
    public static int lbl_actiondetail_detail_url=0x7f06014e;
    public static int lbl_ad=0x7f0601e1;
    public static int lbl_ar=0x7f0601df;
    public static int lbl_as=0x7f0601e2;
    public static int lbl_cal_title=0x7f060145;
    public static int lbl_cal_weekPos=0x7f060146;
    /**
     * In value order these run child_gender 0x3a9, gender_male 0x3aa, gender_female 0x3ab, then
     * first, second and third talent at 0x3ac to 0x3ae. please_select 0x3af and no_result 0x3b0
     * close the run.
     */
    public static int lbl_childresult_child_gender=0x7f0603a9;
    public static int lbl_childresult_first_talent=0x7f0603ac;
    public static int lbl_childresult_gender_female=0x7f0603ab;
    public static int lbl_childresult_gender_male=0x7f0603aa;
    public static int lbl_childresult_no_result=0x7f0603b0;
    public static int lbl_childresult_please_select=0x7f0603af;
    public static int lbl_childresult_second_talent=0x7f0603ad;
    public static int lbl_childresult_third_talent=0x7f0603ae;
    public static int lbl_ep=0x7f0601dd;
    public static int lbl_epr=0x7f0601de;
    public static int lbl_fairy_dhb=0x7f0603c8;
    public static int lbl_fairy_dhb_symbol=0x7f0603ca;
    public static int lbl_fairy_dhb_tip=0x7f0603bb;
    public static int lbl_fairy_dhb_val=0x7f0603cc;
    public static int lbl_fairy_ore_price2=0x7f0603ce;
    public static int lbl_fairy_ore_price3=0x7f0603cf;
    public static int lbl_fairy_ore_price4=0x7f0603d0;
    public static int lbl_fairy_ore_price5=0x7f0603d1;
    public static int lbl_fairy_ore_price6=0x7f0603d2;
    public static int lbl_fairy_rmb=0x7f0603c9;
    public static int lbl_fairy_rmb_symbol=0x7f0603cb;
    public static int lbl_fairy_rmb_val=0x7f0603cd;
    public static int lbl_fairy_separator1=0x7f0603c2;
    public static int lbl_fairy_separator2=0x7f0603c3;
    public static int lbl_fairy_separator3=0x7f0603c4;
    public static int lbl_fairy_separator4=0x7f0603c5;
    public static int lbl_fairy_separator5=0x7f0603c6;
    public static int lbl_fairy_separator6=0x7f0603c7;
    /**
     * title1 to title6 take 0x3bc to 0x3c1 and separator1 to separator6 take 0x3c2 to 0x3c7, so
     * separator_k = title_k + 6; for example, separator3 = 0x3be + 6 = 0x3c4. Next come dhb and
     * rmb interleaved: dhb 0x3c8, rmb 0x3c9, dhb_symbol 0x3ca, rmb_symbol 0x3cb, dhb_val 0x3cc,
     * rmb_val 0x3cd. The ore_price2 to ore_price6 series ends the run at 0x3ce to 0x3d2.
     */
    public static int lbl_fairy_title1=0x7f0603bc;
    public static int lbl_fairy_title2=0x7f0603bd;
    public static int lbl_fairy_title3=0x7f0603be;
    public static int lbl_fairy_title4=0x7f0603bf;
    public static int lbl_fairy_title5=0x7f0603c0;
    public static int lbl_fairy_title6=0x7f0603c1;
    /**
     * In value order these run grade 0x1d9, per_grade_increate 0x1da, hp 0x1db, hpr 0x1dc, ep
     * 0x1dd, epr 0x1de, ar 0x1df, sp 0x1e0, ad 0x1e1, as 0x1e2. That order is unlike the listing.
     */
    public static int lbl_grade=0x7f0601d9;
    public static int lbl_hp=0x7f0601db;
    public static int lbl_hpr=0x7f0601dc;
    public static int lbl_level_required=0x7f0603b2;
    public static int lbl_per=0x7f0601ed;
    public static int lbl_per_grade_increate=0x7f0601da;
    public static int lbl_points_assignable=0x7f0603b1;
    /**
     * In value order these run type 0x3b3, level 0x3b4, effect1 to effect3 at 0x3b5 to 0x3b7, then
     * effect_real 0x3b8, effect_max 0x3b9 and quality 0x3ba.
     */
    public static int lbl_rune_effect1=0x7f0603b5;
    public static int lbl_rune_effect2=0x7f0603b6;
    public static int lbl_rune_effect3=0x7f0603b7;
    public static int lbl_rune_effect_max=0x7f0603b9;
    public static int lbl_rune_effect_real=0x7f0603b8;
    public static int lbl_rune_level=0x7f0603b4;
    public static int lbl_rune_quality=0x7f0603ba;
    public static int lbl_rune_type=0x7f0603b3;
    public static int lbl_sp=0x7f0601e0;
    /**
     * The fifteen stat labels come in three blocks of five, each in the order HP, MP, AP, SP, CD.
     * The suffix-0 block is 0x3db to 0x3df, the suffix-1 block is 0x3e0 to 0x3e4, and the
     * unsuffixed block is 0x3e5 to 0x3e9. So the same stat is five entries from one block to the
     * next: HP0 0x3db + 5 = HP1 0x3e0, and HP1 + 5 = HP 0x3e5. The listing order AP, CD, HP, MP,
     * SP matches none of this.
     */
    public static int lbl_summonbeast_AP=0x7f0603e7;
    public static int lbl_summonbeast_AP0=0x7f0603dd;
    public static int lbl_summonbeast_AP1=0x7f0603e2;
    public static int lbl_summonbeast_CD=0x7f0603e9;
    public static int lbl_summonbeast_CD0=0x7f0603df;
    public static int lbl_summonbeast_CD1=0x7f0603e4;
    public static int lbl_summonbeast_HP=0x7f0603e5;
    public static int lbl_summonbeast_HP0=0x7f0603db;
    public static int lbl_summonbeast_HP1=0x7f0603e0;
    public static int lbl_summonbeast_MP=0x7f0603e6;
    public static int lbl_summonbeast_MP0=0x7f0603dc;
    public static int lbl_summonbeast_MP1=0x7f0603e1;
    public static int lbl_summonbeast_SP=0x7f0603e8;
    public static int lbl_summonbeast_SP0=0x7f0603de;
    public static int lbl_summonbeast_SP1=0x7f0603e3;
    public static int lbl_summonbeast_attributes=0x7f0603ed;
    public static int lbl_summonbeast_distribution_points=0x7f0603f0;
    public static int lbl_summonbeast_dragon_birth=0x7f0603eb;
    public static int lbl_summonbeast_grade=0x7f0603d9;
    public static int lbl_summonbeast_growing=0x7f0603da;
    public static int lbl_summonbeast_high_growth=0x7f0603ec;
    public static int lbl_summonbeast_init_value=0x7f0603ee;
    public static int lbl_summonbeast_keel=0x7f0603d8;
    /**
     * lbl_summonbeast_name (0x3d3) starts a run that goes type_name1 to type_name3 (0x3d4 to
     * 0x3d6), then reincarnation, keel, grade and growing (0x3d7 to 0x3da), and then the stat
     * blocks from 0x3db.
     */
    public static int lbl_summonbeast_name=0x7f0603d3;
    public static int lbl_summonbeast_not_taking=0x7f0603f2;
    public static int lbl_summonbeast_prediction_result=0x7f0603ef;
    public static int lbl_summonbeast_reincarnation=0x7f0603d7;
    public static int lbl_summonbeast_soaring=0x7f0603ea;
    public static int lbl_summonbeast_taking=0x7f0603f1;
    public static int lbl_summonbeast_type_name1=0x7f0603d4;
    public static int lbl_summonbeast_type_name2=0x7f0603d5;
    public static int lbl_summonbeast_type_name3=0x7f0603d6;
    /**
     * The seven weekday labels sit one apart in Monday-to-Sunday order: mon 0x147, tue 0x148, wen
     * 0x149, thu 0x14a, fri 0x14b, sat 0x14c, sun 0x14d. The alphabetical listing hides this.
     * Counting from Monday as 0, day n equals lbl_week_mon + n only while that spacing holds. For
     * example, 0x7f060147 + 3 = 0x7f06014a, which is lbl_week_thu. lbl_cal_title (0x145) and
     * lbl_cal_weekPos (0x146) come just before Monday.
     */
    public static int lbl_week_fri=0x7f06014b;
    public static int lbl_week_mon=0x7f060147;
    public static int lbl_week_sat=0x7f06014c;
    public static int lbl_week_sun=0x7f06014d;
    public static int lbl_week_thu=0x7f06014a;
    public static int lbl_week_tue=0x7f060148;
    public static int lbl_week_wen=0x7f060149;
    public static int list_refreshing_text=0x7f060091;
    public static int loading_default=0x7f060353;
    public static int loading_more_default=0x7f060354;
    public static int login=0x7f060022;
    public static int login_others=0x7f060024;
    public static int logining=0x7f060043;
    public static int lottery_app_url_hs=0x7f0602de;
    public static int lottery_btn_award=0x7f0602e1;
    public static int lottery_content_description=0x7f0602e0;
    public static int lottery_content_title=0x7f0602df;
    public static int lottery_prize_loading=0x7f0602f5;
    public static int lottery_prize_loading_fail=0x7f0602f6;
    public static int lottery_prize_title=0x7f0602e2;
    public static int lottery_result_button1=0x7f0602e7;
    public static int lottery_result_button2=0x7f0602e8;
    public static int lottery_result_button3=0x7f0602e9;
    public static int lottery_result_delimiter=0x7f0602ea;
    public static int lottery_result_integration_content=0x7f0602ec;
    public static int lottery_result_notice1=0x7f0602e5;
    public static int lottery_result_notice2=0x7f0602e6;
    /**
     * post_error0 to post_error4 take 0x2ef to 0x2f3, so error_k = error0 + k, and post_success
     * follows at 0x2f4. The suffix here starts at 0, unlike most numbered series in this class,
     * which start at 1.
     */
    public static int lottery_result_post_error0=0x7f0602ef;
    public static int lottery_result_post_error1=0x7f0602f0;
    public static int lottery_result_post_error2=0x7f0602f1;
    public static int lottery_result_post_error3=0x7f0602f2;
    public static int lottery_result_post_error4=0x7f0602f3;
    public static int lottery_result_post_success=0x7f0602f4;
    public static int lottery_result_sumbit=0x7f0602ed;
    public static int lottery_result_sumbiting=0x7f0602ee;
    public static int lottery_result_title=0x7f0602eb;
    public static int lottery_rule_title=0x7f0602e3;
    public static int lottery_unlucky=0x7f0602e4;
    /**
     * In value order the tabs run news 0x6b, subs 0x6c, plaza 0x6d, me 0x6e, option 0x6f, tools
     * 0x70. The alphabetical order me, news, option, plaza, subs, tools matches none of it.
     */
    public static int main_tab_me=0x7f06006e;
    public static int main_tab_news=0x7f06006b;
    public static int main_tab_option=0x7f06006f;
    public static int main_tab_plaza=0x7f06006d;
    public static int main_tab_subs=0x7f06006c;
    public static int main_tab_tools=0x7f060070;
    public static int male=0x7f0600bf;
    public static int mediacontroller_play_pause=0x7f060006;
    public static int memory_optimize_tips1=0x7f060393;
    public static int memory_optimize_tips2=0x7f060394;
    public static int menu_camera=0x7f0601c5;
    public static int menu_discuss=0x7f060089;
    public static int menu_exit=0x7f06008b;
    public static int menu_gallery=0x7f0601c6;
    public static int menu_go_home=0x7f06008a;
    public static int menu_save=0x7f0601d6;
    public static int menu_share=0x7f0601d7;
    public static int message_bubble=0x7f060093;
    public static int modify_search_condition=0x7f0600da;
    public static int more_app_download=0x7f060342;
    public static int more_app_open=0x7f060343;
    public static int msgbubble_advice=0x7f0600cd;
    public static int msgbubble_at=0x7f0600ce;
    public static int msgbubble_at_me_comment=0x7f0600d3;
    public static int msgbubble_at_me_discuss=0x7f0600d2;
    public static int msgbubble_comment=0x7f0600d0;
    public static int msgbubble_dynamic=0x7f0600cc;
    public static int msgbubble_prise=0x7f0600cf;
    public static int msgbubble_private_message=0x7f0600d1;
    public static int my_fans=0x7f0600b3;
    public static int my_follows=0x7f0600b4;
    public static int my_location=0x7f0600b9;
    public static int my_mainpage=0x7f060094;
    public static int network_error=0x7f0602f9;
    public static int network_error_common=0x7f0602fd;
    public static int newest_source=0x7f06009b;
    public static int nextStep=0x7f060031;
    /**
     * The fields are listed by name in ASCII order, with uppercase before lowercase. That is why
     * nicknamSet comes before nickname and lbl_summonbeast_AP comes before
     * lbl_summonbeast_attributes. The listing is not in value order, so fields that sit next to
     * each other here are often far apart numerically, and the reverse.
     */
    public static int nicknamSet=0x7f060040;
    public static int nickname=0x7f0600b6;
    public static int nicknameConfirm=0x7f060041;
    public static int nicknameContainsSpecialChar=0x7f06004b;
    public static int nicknameEditHint=0x7f060038;
    public static int nicknameLenOverCeiling=0x7f06004a;
    public static int nicknameLenUnreachFour=0x7f060049;
    public static int nikename_exist=0x7f0602fc;
    public static int no=0x7f060066;
    public static int no_friends=0x7f0600f3;
    public static int no_friends_contact=0x7f0600f4;
    public static int null_desc=0x7f0601b8;
    public static int null_name=0x7f0601b7;
    public static int optimize=0x7f060392;
    public static int or=0x7f06002c;
    public static int package_name_hearthstone=0x7f06012f;
    public static int package_name_xone=0x7f06012e;
    public static int parse_err=0x7f0602fb;
    public static int passwordLabel=0x7f06002e;
    public static int passwordLenUnreachSix=0x7f06003f;
    public static int people_has_subscribed=0x7f06009f;
    public static int people_participate_in=0x7f0600d7;
    public static int people_x_participate_in=0x7f0600d8;
    public static int pgeditprofile_birth_hint=0x7f0600bb;
    public static int pgsource_editor=0x7f0600ab;
    public static int pgsource_title=0x7f0600aa;
    public static int pgsubject_discuss_of_this_subject=0x7f0600a7;
    public static int pgsubject_has_x_source=0x7f0600a6;
    public static int phoneNumInvalid=0x7f06002b;
    public static int phoneNumber=0x7f060035;
    public static int picquality_set_check=0x7f06031c;
    public static int picquality_set_high=0x7f060315;
    public static int picquality_set_high_tip=0x7f060316;
    public static int picquality_set_high_tip_hs=0x7f060317;
    public static int picquality_set_low=0x7f060319;
    public static int picquality_set_low_tip=0x7f06031a;
    public static int picquality_set_low_tip_hs=0x7f06031b;
    public static int picquality_set_normal=0x7f060318;
    public static int please_select_one_weibo_account_first=0x7f06038a;
    public static int pop_discuss=0x7f0600e4;
    public static int popup_image_preview=0x7f0602db;
    public static int praise=0x7f060061;
    public static int private_list_unread=0x7f060346;
    public static int private_msg_failed_cancel=0x7f060104;
    public static int private_msg_failed_retry=0x7f060103;
    public static int private_msg_failed_title=0x7f060102;
    public static int profile_detail=0x7f0600b5;
    public static int profile_tab_comment=0x7f0600b0;
    public static int profile_tab_draft=0x7f0600b1;
    public static int profile_tab_live=0x7f0600b2;
    public static int profile_tab_my_discuss=0x7f0600ad;
    public static int profile_tab_praise=0x7f0600af;
    public static int profile_tab_subscribe=0x7f0600ae;
    public static int profile_title=0x7f0600ac;
    public static int pull_refresh_tap_label=0x7f060092;
    public static int pull_to_fresh_text=0x7f060090;
    public static int pull_to_load_more_text=0x7f0601e3;
    /**
     * The top-edge labels are pull 0x14, release 0x15 and refreshing 0x16. The bottom-edge labels
     * repeat that order at 0x17 to 0x19, so each from_bottom label is its top-edge partner + 3.
     * The listing shows pull, refreshing, release instead.
     */
    public static int pull_to_refresh_from_bottom_pull_label=0x7f060017;
    public static int pull_to_refresh_from_bottom_refreshing_label=0x7f060019;
    public static int pull_to_refresh_from_bottom_release_label=0x7f060018;
    public static int pull_to_refresh_pull_label=0x7f060014;
    public static int pull_to_refresh_refreshing_label=0x7f060016;
    public static int pull_to_refresh_release_label=0x7f060015;
    public static int push_action_remind=0x7f060170;
    public static int push_at=0x7f060322;
    public static int push_comment=0x7f060323;
    public static int push_dynamic=0x7f060326;
    public static int push_fans=0x7f060325;
    public static int push_msg=0x7f060324;
    public static int push_new_advice=0x7f060334;
    public static int push_new_atme=0x7f060336;
    public static int push_new_comment=0x7f060337;
    public static int push_new_dynamic=0x7f060339;
    public static int push_new_live=0x7f06033b;
    public static int push_new_newfans=0x7f06033a;
    public static int push_new_praise=0x7f060338;
    public static int push_new_privatemsg=0x7f060335;
    public static int push_praise=0x7f060321;
    public static int push_sound=0x7f060328;
    public static int push_vibrate=0x7f060327;
    public static int raiders=0x7f060391;
    public static int receive_all=0x7f06031d;
    public static int receive_comment_tip=0x7f060320;
    public static int receive_folled=0x7f06031e;
    public static int receive_msg_tip=0x7f06031f;
    public static int recomm_for_you=0x7f0600e1;
    /**
     * This is the highest entry in the class, 0x040a = 1034, and vitamio_name holds the lowest,
     * 0x0000. The span 0x0000 to 0x040a holds 1035 values, exactly the number of fields here. So
     * each entry index is used once only as long as no two fields share a value. If two names did
     * share a value, both would resolve to the same text.
     */
    public static int recommand=0x7f06040a;
    public static int recommdation_subject=0x7f0600a9;
    public static int recommendation=0x7f060095;
    public static int register=0x7f060023;
    public static int registerByCellphone=0x7f06002d;
    public static int registering=0x7f060042;
    public static int release_to_fresh_text=0x7f06008f;
    public static int resend=0x7f060037;
    public static int resetPasswordSuccess=0x7f060048;
    public static int resetPasswording=0x7f060046;
    public static int save=0x7f060069;
    public static int search=0x7f060079;
    public static int search_from_baidu=0x7f060397;
    public static int search_help=0x7f06007f;
    public static int search_help_discuss=0x7f060080;
    public static int search_hint_global=0x7f060078;
    public static int search_hint_square=0x7f060077;
    public static int search_hint_strategy=0x7f06039a;
    public static int search_hint_subscribe=0x7f060076;
    public static int search_no_input=0x7f06007a;
    public static int search_not_found=0x7f06007e;
    public static int search_tab_info=0x7f06007b;
    public static int search_tab_source=0x7f06007d;
    public static int search_tab_user=0x7f06007c;
    public static int searched_x_contains=0x7f060071;
    public static int select_from_album=0x7f0600bd;
    public static int select_picture=0x7f0600bc;
    public static int sendVerifyCodeSuccess=0x7f060045;
    public static int send_now=0x7f06035d;
    public static int sending_blog=0x7f0600f5;
    public static int sending_blog_error=0x7f0600f6;
    public static int sending_blog_sucess=0x7f0600f7;
    public static int setPassworRepeatdHint=0x7f06003a;
    public static int setPasswordHint=0x7f060039;
    public static int setting_cache_done=0x7f060345;
    public static int setting_cache_progress=0x7f060344;
    public static int setting_category_account=0x7f060300;
    public static int setting_category_notify=0x7f060302;
    public static int setting_category_other=0x7f060303;
    public static int setting_category_read=0x7f060301;
    public static int setting_item_about=0x7f06030c;
    public static int setting_item_acc_login=0x7f060304;
    public static int setting_item_cache=0x7f060309;
    public static int setting_item_feedback=0x7f06030b;
    public static int setting_item_msg=0x7f060307;
    public static int setting_item_picquality=0x7f060306;
    public static int setting_item_push=0x7f060308;
    public static int setting_item_readmode=0x7f060305;
    public static int setting_item_recommond=0x7f06030d;
    public static int setting_item_share=0x7f06030a;
    public static int setting_title=0x7f06030e;
    public static int sever_err=0x7f0602fa;
    public static int share_discuss_url=0x7f06013f;
    public static int share_diycard_content=0x7f0601ce;
    public static int share_diycard_url=0x7f0601cd;
    public static int share_diycard_url_hs=0x7f0601cc;
    public static int share_info_url=0x7f060140;
    public static int share_simulator_content=0x7f0601e9;
    public static int share_simulator_title=0x7f0601e8;
    public static int share_simulator_url=0x7f0601ea;
    public static int share_to=0x7f06037e;
    public static int sift=0x7f0600db;
    public static int signature=0x7f0600ba;
    public static int start_game_done=0x7f060132;
    public static int start_game_next=0x7f060131;
    public static int start_game_notice=0x7f060130;
    public static int subject=0x7f0600a5;
    public static int subject_not_exist=0x7f0600a8;
    public static int subscribe=0x7f0600a0;
    public static int subscribe_all=0x7f0600a1;
    public static int subscribe_subject=0x7f0600a4;
    public static int subscribe_x_source_of_all=0x7f06009e;
    public static int subscribed=0x7f0600a3;
    public static int success_advice_no_advice=0x7f06036c;
    public static int success_at_me_no_content=0x7f06036e;
    public static int success_comment_me_no_comment=0x7f060370;
    public static int success_dynamic_no_dynamic=0x7f06036d;
    public static int success_edit_profile=0x7f06036b;
    public static int success_fans_no_fans=0x7f060373;
    public static int success_find_frinends_no_content=0x7f060375;
    public static int success_find_frinends_recommand_friends_no_content=0x7f060376;
    public static int success_follows_no_follows=0x7f060374;
    public static int success_his_discuss_none=0x7f060367;
    public static int success_his_fans_none=0x7f060363;
    public static int success_his_follow_none=0x7f060364;
    public static int success_his_praise_none=0x7f060365;
    public static int success_his_subscribe_none=0x7f060366;
    public static int success_my_comment_none=0x7f060360;
    public static int success_my_discuss_none=0x7f06035c;
    public static int success_my_draft_none=0x7f060361;
    public static int success_my_live_none=0x7f060362;
    public static int success_my_praise_none=0x7f06035f;
    public static int success_my_subscribe_none=0x7f06035e;
    public static int success_no_content_default=0x7f060356;
    public static int success_praise_me_no_praise=0x7f06036f;
    public static int success_private_list_no_private=0x7f060371;
    public static int success_topic_discuss_no_discuss=0x7f060372;
    public static int sucess=0x7f06008c;
    public static int sure=0x7f060083;
    public static int tab_base_info=0x7f0601d2;
    public static int tab_skill=0x7f0601d3;
    public static int tab_strategy=0x7f0601d5;
    public static int tab_talent=0x7f0601d4;
    public static int tab_tip_source=0x7f06019a;
    public static int tab_tip_user=0x7f060199;
    /**
     * View.setTag(int, Object) rejects keys that are not application resource IDs. An ID with the
     * 0x7f top byte, like this one and tag_text_watcher, meets that rule when used as a tag key.
     * The key is compared as an int, so two tag keys with the same value would overwrite each
     * other's tags on the same view.
     */
    public static int tag_gallery_feed_item_position=0x7f0601ee;
    public static int tag_text_watcher=0x7f060409;
    public static int take_photo=0x7f0600be;
    public static int the_info=0x7f060074;
    public static int the_person=0x7f060075;
    public static int the_resource=0x7f060073;
    public static int the_subject=0x7f060072;
    /**
     * In value order these run day 0x5b, hour 0x5c, minutes 0x5d, and time_now 0x5e, from the
     * largest unit to the smallest.
     */
    public static int time_before_day=0x7f06005b;
    public static int time_before_hour=0x7f06005c;
    public static int time_before_minutes=0x7f06005d;
    public static int time_now=0x7f06005e;
    public static int tip=0x7f060085;
    public static int tip_action_remind_action_no_exist=0x7f060163;
    public static int tip_action_remind_cancel_error=0x7f060161;
    public static int tip_action_remind_cancel_scuccess=0x7f060160;
    public static int tip_action_remind_setup_error=0x7f06015f;
    public static int tip_action_remind_setup_scuccess=0x7f06015e;
    public static int tip_action_remind_type_action=0x7f060166;
    public static int tip_action_remind_type_live=0x7f060165;
    public static int tip_action_remind_type_play=0x7f060164;
    public static int tip_action_remind_url_no_exist=0x7f060162;
    public static int tip_childresult_empty=0x7f060401;
    public static int tip_clear_search_history=0x7f060082;
    public static int tip_del_comment_success=0x7f0601a5;
    public static int tip_dhb_beyond_max=0x7f060404;
    public static int tip_fairy_dhb_beyond_max=0x7f060405;
    public static int tip_fairy_dhb_empty=0x7f060402;
    public static int tip_fairy_fairy1_empty=0x7f060403;
    public static int tip_guide_input=0x7f0603fa;
    public static int tip_guide_select=0x7f0603f9;
    public static int tip_input=0x7f0603f8;
    public static int tip_input_card_des=0x7f0601ca;
    public static int tip_loading=0x7f06015b;
    public static int tip_loading_retry=0x7f06015c;
    public static int tip_network_invalidated=0x7f06015d;
    public static int tip_network_no_validated=0x7f060167;
    public static int tip_network_toggle_page_login=0x7f060168;
    public static int tip_no_camera=0x7f0601c8;
    public static int tip_no_hero=0x7f0601e7;
    public static int tip_no_my_talent=0x7f0601e6;
    public static int tip_no_news=0x7f060133;
    public static int tip_no_photo=0x7f0601c7;
    public static int tip_no_strategy=0x7f060134;
    public static int tip_no_video=0x7f060135;
    public static int tip_not_actions=0x7f06015a;
    public static int tip_not_complete=0x7f0601c9;
    public static int tip_not_feedback_type=0x7f0602c3;
    public static int tip_not_more_content=0x7f0601a4;
    public static int tip_not_report_type=0x7f0602d0;
    public static int tip_pick_map=0x7f0601e4;
    public static int tip_save_my_talent_success=0x7f0601e5;
    public static int tip_save_photo_to=0x7f0601cb;
    public static int tip_search_not_relative_info=0x7f060081;
    public static int tip_select=0x7f0603f7;
    public static int tip_sending=0x7f0601a2;
    public static int tip_sending_failed=0x7f0601a3;
    public static int tip_share_failed=0x7f060380;
    public static int tip_share_success=0x7f06037f;
    public static int tip_source=0x7f06019c;
    public static int tip_source_letter=0x7f06019e;
    public static int tip_subject=0x7f0601a0;
    public static int tip_subject_letter=0x7f06019f;
    public static int tip_summonbeast_attr_range=0x7f0603fe;
    public static int tip_summonbeast_attr_range2=0x7f0603ff;
    public static int tip_summonbeast_grade_range=0x7f0603fd;
    public static int tip_summonbeast_growing_range=0x7f060400;
    public static int tip_summonbeast_input_keel=0x7f0603fc;
    public static int tip_summonbeast_input_reincarnation=0x7f0603fb;
    public static int tip_too_long_retry=0x7f0601a6;
    public static int tip_topic=0x7f0601a1;
    public static int tip_user=0x7f06019b;
    public static int tip_user_letter=0x7f06019d;
    public static int title_action_detail=0x7f060144;
    public static int tool_add_success=0x7f06011b;
    public static int tool_adding=0x7f06011a;
    public static int tool_btn_add=0x7f060113;
    public static int tool_btn_download=0x7f060114;
    public static int tool_btn_downloading=0x7f060117;
    public static int tool_btn_open=0x7f060116;
    public static int tool_btn_pausing=0x7f060119;
    public static int tool_btn_update=0x7f060115;
    public static int tool_btn_updating=0x7f060118;
    public static int tool_calendar=0x7f060141;
    public static int tool_diycard_tip=0x7f06012c;
    public static int tool_diycard_title=0x7f06012d;
    public static int tool_download=0x7f060126;
    public static int tool_download_continue=0x7f06011f;
    public static int tool_download_failed_tip=0x7f060125;
    public static int tool_download_tip=0x7f060124;
    public static int tool_download_tip_title=0x7f060123;
    public static int tool_downloading_old_err=0x7f060122;
    public static int tool_fb_simulator_db=0x7f0601cf;
    public static int tool_fb_simulator_my_talent=0x7f0601d1;
    public static int tool_fb_simulator_talent=0x7f0601d0;
    public static int tool_gallery=0x7f0601eb;
    public static int tool_gallery_detail_info=0x7f0601ec;
    public static int tool_hero_strategy=0x7f06024b;
    public static int tool_install_count=0x7f060112;
    public static int tool_list_outdate=0x7f060108;
    public static int tool_manager=0x7f06010c;
    public static int tool_net_tip=0x7f06011e;
    public static int tool_new_version_title=0x7f06012b;
    public static int tool_news=0x7f060110;
    public static int tool_offshelf=0x7f06011d;
    public static int tool_openold_error=0x7f060120;
    public static int tool_size_version=0x7f060111;
    public static int tool_strategy_list=0x7f06010e;
    public static int tool_update=0x7f060129;
    public static int tool_update_tip=0x7f060128;
    public static int tool_update_tip_title=0x7f060127;
    public static int tool_use_old=0x7f06011c;
    public static int tool_version=0x7f060121;
    public static int tool_version_to_low=0x7f06010d;
    public static int tool_video_detail=0x7f06010f;
    /**
     * item_0 and item_1 take 0x377 and 0x378, so item_k = item_0 + k for these two.
     */
    public static int tool_video_item_0=0x7f060377;
    public static int tool_video_item_1=0x7f060378;
    public static int tool_x2_use_old=0x7f06012a;
    public static int tool_xy2_calculator=0x7f06039b;
    public static int toolbar_done=0x7f0601c2;
    public static int toolbar_share=0x7f0601c3;
    public static int toolbar_template=0x7f0601c4;
    public static int topic_footer=0x7f060107;
    public static int topic_sum=0x7f060106;
    public static int topic_title=0x7f060105;
    public static int transaction_fail=0x7f0602f8;
    public static int type_game=0x7f060096;
    public static int unbound_dlg_message_text=0x7f06037b;
    public static int unbound_dlg_positive_btn_text=0x7f06037c;
    public static int unbound_dlg_title_text=0x7f06037a;
    public static int unbound_success=0x7f06037d;
    public static int unkown_err=0x7f0602f7;
    public static int update_app=0x7f060086;
    public static int update_atonce=0x7f060331;
    public static int update_later=0x7f060330;
    public static int update_newest=0x7f060332;
    public static int update_notification=0x7f060333;
    public static int user=0x7f060067;
    public static int user_not_reg=0x7f06004c;
    public static int user_setting_weibo_failture_text=0x7f060389;
    public static int user_setting_weibo_successfully_text=0x7f06038b;
    public static int username_hint=0x7f060021;
    public static int val_actiondetail_default_url=0x7f06016d;
    public static int val_actiondetail_introduction=0x7f06016b;
    public static int val_actiondetail_push_msg=0x7f06016c;
    public static int val_actiondetail_time=0x7f06016a;
    public static int val_actiondetail_title=0x7f060169;
    public static int verifyHit=0x7f060036;
    public static int video_hot_level=0x7f060379;
    public static int video_play_error=0x7f06026c;
    /**
     * These six fields take entries 0x0000 to 0x0005, the very bottom of the range. Read in
     * listing order, their entries run 1, 0, 5, 3, 4, 2, so the numbers give no hint of the
     * listing and the listing gives no hint of the numbers.
     */
    public static int vitamio_init_decoders=0x7f060001;
    public static int vitamio_name=0x7f060000;
    public static int vitamio_videoview_error_button=0x7f060005;
    public static int vitamio_videoview_error_text_invalid_progressive_playback=0x7f060003;
    public static int vitamio_videoview_error_text_unknown=0x7f060004;
    public static int vitamio_videoview_error_title=0x7f060002;
    public static int watting=0x7f0600ed;
    public static int weather_authentication=0x7f0600dd;
    public static int weibo_bound_text=0x7f060386;
    public static int weibo_login_error=0x7f06038c;
    public static int weibo_type_netease_name_text=0x7f060381;
    public static int weibo_type_qzone_name_text=0x7f060385;
    public static int weibo_type_renren_name_text=0x7f060384;
    public static int weibo_type_sina_name_text=0x7f060382;
    public static int weibo_type_tencent_name_text=0x7f060383;
    public static int weibo_un_setting_text=0x7f060388;
    public static int weibo_unbound_text=0x7f060387;
    public static int welcome_first_nonet=0x7f06038f;
    public static int welcome_light=0x7f06038e;
    public static int welcome_ok=0x7f060390;
    public static int welcome_slide=0x7f06038d;
    public static int yes=0x7f060065;
}
