package tv.danmaku.ijk.media.lib;

/**
 * Each field holds an Android resource ID for a dimension, not a size. To get the actual size,
 * resolve the ID through Resources, for example with getDimensionPixelSize. The fields are static
 * but not final, so they are not compile-time constants. They cannot be used as switch case
 * labels, and every read sees whatever the field holds at that moment.
 */
public final class R$dimen {
    /**
     * IDs follow the platform's 0xPPTTEEEE layout: package byte, then type byte, then a 16-bit
     * entry index. Here 2131427329 is 0x7F0B0001, which is package 0x7F, type 0x0B and entry 1.
     * Every dimension in this class shares the 0x7F0B prefix.
     */
    public static int abs__action_bar_default_height = 2131427329;
    public static int abs__action_bar_icon_vertical_padding = 2131427330;
    public static int abs__action_bar_subtitle_bottom_margin = 2131427334;
    public static int abs__action_bar_subtitle_text_size = 2131427332;
    public static int abs__action_bar_subtitle_top_margin = 2131427333;
    public static int abs__action_bar_title_text_size = 2131427331;
    public static int abs__action_button_min_width = 2131427335;
    /**
     * 2131427328 is 0x7F0B0000, the lowest ID in this class (entry 0). Fields are listed
     * alphabetically, but IDs are not given out in that order, so a field's position says nothing
     * about its ID.
     */
    public static int abs__config_prefDialogWidth = 2131427328;
    public static int abs__dialog_min_width_major = 2131427341;
    public static int abs__dialog_min_width_minor = 2131427342;
    public static int abs__dropdownitem_icon_width = 2131427338;
    public static int abs__dropdownitem_text_padding_left = 2131427336;
    public static int abs__dropdownitem_text_padding_right = 2131427337;
    public static int abs__search_view_preferred_width = 2131427340;
    public static int abs__search_view_text_min_width = 2131427339;
    public static int action_bar_size_height = 2131427343;
    public static int actionbar_button_padding = 2131427398;
    public static int activity_horizontal_margin = 2131427401;
    public static int activity_vertical_margin = 2131427402;
    public static int calendar_month_height = 2131427405;
    public static int calendar_week_height = 2131427404;
    public static int calendar_week_name_bar_height = 2131427403;
    public static int calendar_week_with_name_bar_height = 2131427406;
    public static int common_avatar_rounder = 2131427368;
    public static int common_avatar_size = 2131427366;
    public static int common_avatar_size_50 = 2131427367;
    public static int common_btn_height = 2131427400;
    public static int common_btn_width = 2131427399;
    public static int common_tool_avatar_height = 2131427370;
    public static int common_tool_avatar_width = 2131427369;
    public static int custom_dialog_width = 2131427407;
    public static int default_circle_indicator_radius = 2131427593;
    public static int default_circle_indicator_stroke_width = 2131427594;
    /**
     * A numeric suffix is part of the name, not the value. Reading detail_size_1 gives 2131427502,
     * and the real dimension comes only from resolving that ID. Adjacent suffixes need not have
     * adjacent IDs: detail_size_10 is 2131427506, while detail_size_6 is 2131427503.
     */
    public static int detail_size_1 = 2131427502;
    public static int detail_size_10 = 2131427506;
    public static int detail_size_15 = 2131427507;
    public static int detail_size_170 = 2131427518;
    public static int detail_size_18 = 2131427508;
    public static int detail_size_180 = 2131427519;
    public static int detail_size_20 = 2131427509;
    public static int detail_size_24 = 2131427510;
    public static int detail_size_276 = 2131427520;
    public static int detail_size_30 = 2131427511;
    public static int detail_size_36 = 2131427512;
    public static int detail_size_360 = 2131427521;
    public static int detail_size_40 = 2131427513;
    public static int detail_size_42 = 2131427514;
    public static int detail_size_44 = 2131427515;
    public static int detail_size_440 = 2131427522;
    public static int detail_size_480 = 2131427523;
    public static int detail_size_50 = 2131427516;
    public static int detail_size_6 = 2131427503;
    public static int detail_size_60 = 2131427517;
    public static int detail_size_8 = 2131427504;
    public static int detail_size_9 = 2131427505;
    public static int detail_text_16 = 2131427524;
    public static int detail_text_18 = 2131427525;
    public static int detail_text_20 = 2131427526;
    public static int detail_text_24 = 2131427527;
    public static int detail_text_28 = 2131427528;
    public static int discuss_circle_dx = 2131427408;
    /**
     * As with the other families, a name that looks like a size, such as discuss_size_10, holds an
     * ID (2131427413 here). It does not hold the number 10.
     */
    public static int discuss_size_10 = 2131427413;
    public static int discuss_size_15 = 2131427414;
    public static int discuss_size_16 = 2131427415;
    public static int discuss_size_20 = 2131427416;
    public static int discuss_size_225 = 2131427426;
    public static int discuss_size_24 = 2131427417;
    public static int discuss_size_30 = 2131427418;
    public static int discuss_size_35 = 2131427419;
    public static int discuss_size_40 = 2131427420;
    public static int discuss_size_46 = 2131427421;
    public static int discuss_size_5 = 2131427411;
    public static int discuss_size_50 = 2131427422;
    public static int discuss_size_56 = 2131427423;
    public static int discuss_size_6 = 2131427412;
    public static int discuss_size_80 = 2131427424;
    public static int discuss_size_84 = 2131427425;
    public static int discuss_text_18 = 2131427427;
    public static int discuss_text_20 = 2131427428;
    public static int discuss_text_28 = 2131427429;
    public static int discuss_wave_height = 2131427410;
    public static int discuss_wave_top = 2131427409;
    public static int editor_list_horizontal_spacing = 2131427351;
    public static int editor_list_vertical_spacing = 2131427352;
    public static int gallery_detail_tipbar_height = 2131427453;
    public static int gallery_feed_height = 2131427440;
    public static int gallery_feed_item_des_ic_padiing = 2131427447;
    public static int gallery_feed_item_des_size = 2131427446;
    public static int gallery_feed_item_first_margin_l = 2131427445;
    public static int gallery_feed_item_height = 2131427442;
    public static int gallery_feed_item_margin_l = 2131427444;
    public static int gallery_feed_item_width = 2131427443;
    public static int gallery_feed_margin_b = 2131427441;
    public static int gallery_feed_title_padding_b = 2131427452;
    public static int gallery_feed_title_padding_l = 2131427450;
    public static int gallery_feed_title_padding_r = 2131427451;
    public static int gallery_feed_title_padding_t = 2131427449;
    public static int gallery_feed_title_size = 2131427448;
    public static int group_indicator_right = 2131427454;
    public static int guess_height = 2131427584;
    public static int guess_list_divider = 2131427394;
    public static int guess_list_item_element_padding = 2131427383;
    public static int guess_list_padding_left = 2131427382;
    public static int guess_list_padding_top = 2131427381;
    public static int guess_padding = 2131427585;
    public static int guess_share_btn_height = 2131427395;
    public static int guess_tab_bar_min_padding = 2131427387;
    public static int guess_tab_bar_szie = 2131427385;
    public static int guess_tab_guid_szie = 2131427386;
    public static int guess_text_size_hight = 2131427390;
    public static int guess_text_size_larger = 2131427391;
    public static int guess_text_size_middle = 2131427389;
    public static int guess_text_size_small = 2131427388;
    public static int guess_vs_left_right = 2131427392;
    public static int guess_vs_top_bottom = 2131427393;
    public static int header_footer_left_right_padding = 2131427458;
    public static int header_footer_top_bottom_padding = 2131427459;
    public static int home_banner_height = 2131427377;
    public static int hot_topic_brief = 2131427376;
    public static int indicator_corner_radius = 2131427456;
    public static int indicator_internal_padding = 2131427457;
    public static int indicator_right_padding = 2131427455;
    /**
     * The info_size and info_text fields run from 2131427460 to 2131427501 as one contiguous block
     * of entries. They are still not ordered by the number in their names.
     */
    public static int info_size_1 = 2131427460;
    public static int info_size_10 = 2131427467;
    public static int info_size_100 = 2131427486;
    public static int info_size_12 = 2131427468;
    public static int info_size_120 = 2131427487;
    public static int info_size_130 = 2131427488;
    public static int info_size_14 = 2131427469;
    public static int info_size_16 = 2131427470;
    public static int info_size_160 = 2131427489;
    public static int info_size_18 = 2131427471;
    public static int info_size_2 = 2131427461;
    public static int info_size_20 = 2131427472;
    public static int info_size_210 = 2131427490;
    public static int info_size_3 = 2131427462;
    public static int info_size_30 = 2131427473;
    public static int info_size_32 = 2131427474;
    public static int info_size_345 = 2131427491;
    public static int info_size_36 = 2131427475;
    public static int info_size_4 = 2131427463;
    public static int info_size_40 = 2131427476;
    public static int info_size_435 = 2131427492;
    public static int info_size_46 = 2131427477;
    public static int info_size_48 = 2131427478;
    public static int info_size_5 = 2131427464;
    public static int info_size_50 = 2131427479;
    public static int info_size_6 = 2131427465;
    public static int info_size_60 = 2131427480;
    public static int info_size_69 = 2131427481;
    public static int info_size_8 = 2131427466;
    public static int info_size_80 = 2131427482;
    public static int info_size_82 = 2131427483;
    public static int info_size_85 = 2131427484;
    public static int info_size_90 = 2131427485;
    public static int info_text_16 = 2131427493;
    public static int info_text_18 = 2131427494;
    public static int info_text_20 = 2131427495;
    public static int info_text_22 = 2131427496;
    public static int info_text_24 = 2131427497;
    public static int info_text_27 = 2131427498;
    public static int info_text_28 = 2131427499;
    public static int info_text_30 = 2131427500;
    public static int info_text_32 = 2131427501;
    public static int item_tool_height = 2131427378;
    public static int lottery_back_but_height = 2131427554;
    public static int lottery_back_but_hour_pading_left = 2131427556;
    public static int lottery_back_but_minute_pading_left = 2131427557;
    public static int lottery_back_but_padding_left = 2131427552;
    public static int lottery_back_but_padding_top = 2131427551;
    public static int lottery_back_but_second_pading_left = 2131427558;
    public static int lottery_back_but_text_pading_bottom = 2131427555;
    public static int lottery_back_but_width = 2131427553;
    public static int lottery_big_but_height = 2131427561;
    public static int lottery_big_but_marginbottom = 2131427562;
    public static int lottery_big_but_marginright = 2131427563;
    public static int lottery_big_but_textsize = 2131427559;
    public static int lottery_big_but_width = 2131427560;
    public static int lottery_btn_height = 2131427576;
    public static int lottery_btn_joystick_height = 2131427565;
    public static int lottery_btn_joystick_marginbottom = 2131427566;
    public static int lottery_btn_joystick_marginright = 2131427567;
    public static int lottery_btn_joystick_width = 2131427564;
    public static int lottery_btn_prize_height = 2131427573;
    public static int lottery_btn_prize_marginbottom = 2131427574;
    public static int lottery_btn_prize_marginright = 2131427575;
    public static int lottery_btn_prize_width = 2131427572;
    public static int lottery_btn_rule_height = 2131427569;
    public static int lottery_btn_rule_marginbottom = 2131427570;
    public static int lottery_btn_rule_marginleft = 2131427571;
    public static int lottery_btn_rule_width = 2131427568;
    public static int lottery_btn_width = 2131427577;
    public static int lottery_lightdark_height_layout = 2131427540;
    public static int lottery_lightdark_layout_margintop = 2131427541;
    public static int lottery_lightdark_marginleft = 2131427542;
    public static int lottery_lightdark_width_layout = 2131427539;
    public static int lottery_slotmachine_back_height = 2131427530;
    public static int lottery_slotmachine_back_marginleft = 2131427531;
    public static int lottery_slotmachine_back_margintop = 2131427532;
    public static int lottery_slotmachine_back_width = 2131427529;
    public static int lottery_slotmachine_height = 2131427538;
    public static int lottery_slotmachine_item_height = 2131427536;
    public static int lottery_slotmachine_item_left_width = 2131427533;
    public static int lottery_slotmachine_item_middle_width = 2131427534;
    public static int lottery_slotmachine_item_right_width = 2131427535;
    public static int lottery_slotmachine_padding = 2131427547;
    public static int lottery_slotmachine_width = 2131427537;
    public static int lottery_slotmachinecase_height = 2131427544;
    public static int lottery_slotmachinecase_marginleft = 2131427545;
    public static int lottery_slotmachinecase_margintop = 2131427546;
    public static int lottery_slotmachinecase_width = 2131427543;
    public static int lottery_slotmachinelayout_padding = 2131427548;
    public static int lottery_slotmachinelayout_padding_bottom = 2131427550;
    public static int lottery_slotmachinelayout_padding_top = 2131427549;
    public static int lottery_text_size_1 = 2131427578;
    public static int lottery_text_size_2 = 2131427579;
    public static int lottery_text_size_3 = 2131427580;
    public static int lottery_text_size_4 = 2131427581;
    public static int lottery_text_size_5 = 2131427582;
    public static int lottery_text_size_6 = 2131427583;
    public static int my_talent_delete_width = 2131427438;
    public static int my_talent_item_height = 2131427437;
    public static int my_talent_swipe_offset_left = 2131427436;
    public static int myguess_tab_indicator_size = 2131427384;
    /**
     * These IDs fall as the suffix rises, from padding_10 at 2131427365 down to padding_60 at
     * 2131427358. Code must never derive one padding ID from another by arithmetic.
     */
    public static int padding_10 = 2131427365;
    public static int padding_15 = 2131427364;
    public static int padding_20 = 2131427363;
    public static int padding_25 = 2131427362;
    public static int padding_30 = 2131427361;
    public static int padding_35 = 2131427360;
    public static int padding_40 = 2131427359;
    public static int padding_60 = 2131427358;
    public static int profile_avatar_container_size = 2131427356;
    public static int profile_avatar_size = 2131427355;
    public static int profile_detail_item_margin_top = 2131427357;
    public static int profile_game_avatar_padding = 2131427375;
    public static int profile_game_avatar_size = 2131427374;
    public static int rank_icon_size = 2131427380;
    public static int recommdation_banner_height = 2131427344;
    public static int recommdation_block_title_height = 2131427346;
    public static int recommdation_hori_source_height = 2131427345;
    public static int setting_cate_height = 2131427354;
    public static int setting_item_height = 2131427353;
    public static int simulator_db_base_grade_tip_padding_t = 2131427439;
    public static int simulator_divider_height = 2131427432;
    public static int simulator_talent_menu_tab_margin_l = 2131427434;
    public static int simulator_talent_menu_tab_margin_r = 2131427435;
    public static int simulator_talent_menu_tab_width = 2131427433;
    public static int source_banner_height = 2131427350;
    public static int source_child_item_avatar_left = 2131427348;
    public static int subject_avatar_dimen = 2131427349;
    public static int subject_item_group_indicator_right = 2131427347;
    public static int talent_img_container_padding = 2131427431;
    public static int talent_img_padding = 2131427430;
    /**
     * The text_ fields hold IDs too. text_28 has a lower ID than text_21, so sorting by name does
     * not sort by ID.
     */
    public static int text_21 = 2131427372;
    public static int text_22 = 2131427373;
    public static int text_28 = 2131427371;
    public static int topic_icon_size = 2131427586;
    public static int topic_margin_12 = 2131427587;
    public static int topic_margin_8 = 2131427588;
    public static int toutiao_flash_text_margin_bottom = 2131427396;
    public static int toutiao_flash_text_margin_right = 2131427397;
    public static int welcome_size_10 = 2131427589;
    public static int welcome_size_15 = 2131427590;
    public static int welcome_size_20 = 2131427591;
    public static int welcome_size_50 = 2131427592;
    /**
     * This is the highest x2_ entry and sits between rank_icon_size and the guess_ block in ID
     * order, not next to home_banner_height.
     */
    public static int x2_home_banner_height = 2131427379;

    public R$dimen() {
    }
}
