package tv.danmaku.ijk.media.lib;

public final class R {
    public static final class anim {
        public static int activity_anim_left_in = 0x7f040000;
        public static int activity_anim_left_out = 0x7f040001;
        public static int activity_anim_right_in = 0x7f040002;
        public static int activity_anim_right_out = 0x7f040003;
        public static int anim_gradually_hide = 0x7f040004;
        public static int anim_gradually_show = 0x7f040005;
        public static int fade_in = 0x7f040006;
        public static int fade_out = 0x7f040007;
        public static int keep_still = 0x7f040008;
        public static int pause_anim = 0x7f040009;
        public static int pop_hide_top_to_bottom = 0x7f04000a;
        public static int pop_in = 0x7f04000b;
        public static int pop_out = 0x7f04000c;
        public static int pop_show_bottom_to_top = 0x7f04000d;
        public static int push_down_in = 0x7f04000e;
        public static int push_left_out = 0x7f04000f;
        public static int push_right_in = 0x7f040010;
        public static int push_up_out = 0x7f040011;
        public static int selector_appear = 0x7f040012;
        public static int selector_disappear = 0x7f040013;
        public static int slide_in_from_bottom = 0x7f040014;
        public static int slide_in_from_top = 0x7f040015;
        public static int slide_left_in = 0x7f040016;
        public static int slide_left_out = 0x7f040017;
        public static int slide_out_to_bottom = 0x7f040018;
        public static int slide_out_to_top = 0x7f040019;
        public static int slide_right_out = 0x7f04001a;
    }

    public static final class array {
        public static int anhui = 0x7f0d0011;
        public static int array_months = 0x7f0d0002;
        public static int beijing = 0x7f0d000d;
        public static int childresult_temp_list = 0x7f0d000b;
        public static int china = 0x7f0d000c;
        public static int chongqing = 0x7f0d000f;
        public static int fujian = 0x7f0d0012;
        public static int gansu = 0x7f0d0013;
        public static int guangdong = 0x7f0d0014;
        public static int guangxi = 0x7f0d0015;
        public static int guess_center_list = 0x7f0d002c;
        public static int guizhou = 0x7f0d0016;
        public static int hainan = 0x7f0d0017;
        public static int hebei = 0x7f0d0018;
        public static int heilongjiang = 0x7f0d001a;
        public static int henan = 0x7f0d0019;
        public static int hubei = 0x7f0d001b;
        public static int hunan = 0x7f0d001c;
        public static int jiangsu = 0x7f0d001e;
        public static int jiangxi = 0x7f0d001f;
        public static int jilin = 0x7f0d001d;
        public static int liaoning = 0x7f0d0020;
        public static int main_custom_title = 0x7f0d0000;
        public static int main_custom_user_title = 0x7f0d0001;
        public static int menu_discuss = 0x7f0d0003;
        public static int menu_discuss_my = 0x7f0d0004;
        public static int menu_office = 0x7f0d0005;
        public static int neimenggu = 0x7f0d0021;
        public static int ningxia = 0x7f0d0022;
        public static int qinghai = 0x7f0d0023;
        public static int shandong = 0x7f0d0024;
        public static int shanghai = 0x7f0d000e;
        public static int shanxi1 = 0x7f0d0025;
        public static int shanxi3 = 0x7f0d0026;
        public static int share_channel = 0x7f0d002e;
        public static int shares = 0x7f0d0007;
        public static int shares_simulator = 0x7f0d0008;
        public static int sichuan = 0x7f0d0027;
        public static int summonbeast_keel_times_dianhua_list = 0x7f0d000a;
        public static int summonbeast_keel_times_list = 0x7f0d0009;
        public static int talent_level = 0x7f0d0006;
        public static int tianjin = 0x7f0d0010;
        public static int tool_video_title = 0x7f0d002d;
        public static int xinjiang = 0x7f0d0029;
        public static int xizang = 0x7f0d0028;
        public static int yunnan = 0x7f0d002a;
        public static int zhejiang = 0x7f0d002b;
    }

    public static final class attr {
        public static int actionBarDivider = 0x7f01000e;
        public static int actionBarItemBackground = 0x7f01000f;
        public static int actionBarSize = 0x7f01000d;
        public static int actionBarSplitStyle = 0x7f01000b;
        public static int actionBarStyle = 0x7f01000a;
        public static int actionBarTabBarStyle = 0x7f010007;
        public static int actionBarTabStyle = 0x7f010006;
        public static int actionBarTabTextStyle = 0x7f010008;
        public static int actionBarWidgetTheme = 0x7f01000c;
        public static int actionButtonStyle = 0x7f01003a;
        public static int actionDropDownStyle = 0x7f010039;
        public static int actionMenuTextAppearance = 0x7f010010;
        public static int actionMenuTextColor = 0x7f010011;
        public static int actionModeBackground = 0x7f010014;
        public static int actionModeCloseButtonStyle = 0x7f010013;
        public static int actionModeCloseDrawable = 0x7f010016;
        public static int actionModePopupWindowStyle = 0x7f010018;
        public static int actionModeShareDrawable = 0x7f010017;
        public static int actionModeSplitBackground = 0x7f010015;
        public static int actionModeStyle = 0x7f010012;
        public static int actionOverflowButtonStyle = 0x7f010009;
        public static int actionSpinnerItemStyle = 0x7f01003f;
        public static int activatedBackgroundIndicator = 0x7f010047;
        public static int activityChooserViewStyle = 0x7f010046;
        public static int background = 0x7f010002;
        public static int backgroundSplit = 0x7f010003;
        public static int backgroundStacked = 0x7f01004f;
        public static int borderColor = 0x7f010068;
        public static int borderWidth = 0x7f010069;
        public static int buttonStyleSmall = 0x7f010019;
        public static int centered = 0x7f0100a3;
        public static int clipPadding = 0x7f0100ae;
        public static int customNavigationLayout = 0x7f010050;
        public static int debugDraw = 0x7f01006e;
        public static int displayOptions = 0x7f01004a;
        public static int divider = 0x7f010005;
        public static int dividerVertical = 0x7f010038;
        public static int dropDownHintAppearance = 0x7f010048;
        public static int dropDownListViewStyle = 0x7f01003c;
        public static int dropdownListPreferredItemHeight = 0x7f01003e;
        public static int expandActivityOverflowButtonDrawable = 0x7f01005f;
        public static int fadeDelay = 0x7f0100ba;
        public static int fadeLength = 0x7f0100bb;
        public static int fades = 0x7f0100b9;
        public static int fillColor = 0x7f0100a7;
        public static int fontFamily = 0x7f010065;
        public static int footerColor = 0x7f0100af;
        public static int footerIndicatorHeight = 0x7f0100b2;
        public static int footerIndicatorStyle = 0x7f0100b1;
        public static int footerIndicatorUnderlinePadding = 0x7f0100b3;
        public static int footerLineHeight = 0x7f0100b0;
        public static int footerPadding = 0x7f0100b4;
        public static int gapWidth = 0x7f0100ad;
        public static int headerBackground = 0x7f010059;
        public static int height = 0x7f010004;
        public static int homeAsUpIndicator = 0x7f01003b;
        public static int homeLayout = 0x7f010051;
        public static int horizontalDivider = 0x7f010057;
        public static int horizontalSpacing = 0x7f01006b;
        public static int icon = 0x7f01004d;
        public static int iconifiedByDefault = 0x7f010060;
        public static int indeterminateProgressStyle = 0x7f010053;
        public static int initialActivityCount = 0x7f01005e;
        public static int internalLayout = 0x7f01009b;
        public static int internalMaxHeight = 0x7f010098;
        public static int internalMaxWidth = 0x7f01009a;
        public static int internalMinHeight = 0x7f010097;
        public static int internalMinWidth = 0x7f010099;
        public static int itemBackground = 0x7f01005a;
        public static int itemIconDisabledAlpha = 0x7f01005c;
        public static int itemPadding = 0x7f010055;
        public static int itemTextAppearance = 0x7f010056;
        public static int layout_horizontalSpacing = 0x7f010070;
        public static int layout_newLine = 0x7f01006f;
        public static int layout_verticalSpacing = 0x7f010071;
        public static int linePosition = 0x7f0100b5;
        public static int lineWidth = 0x7f0100ac;
        public static int listPopupWindowStyle = 0x7f010045;
        public static int listPreferredItemHeightSmall = 0x7f010032;
        public static int listPreferredItemPaddingLeft = 0x7f010033;
        public static int listPreferredItemPaddingRight = 0x7f010034;
        public static int logo = 0x7f01004e;
        public static int maxNum = 0x7f010091;
        public static int navigationMode = 0x7f010049;
        public static int numberPickerStyle = 0x7f010092;
        public static int orientation = 0x7f01006d;
        public static int pageColor = 0x7f0100a8;
        public static int path = 0x7f01006a;
        public static int popupMenuStyle = 0x7f01003d;
        public static int preserveIconSpacing = 0x7f01005d;
        public static int progressBarPadding = 0x7f010054;
        public static int progressBarStyle = 0x7f010052;
        public static int ptrAdapterViewBackground = 0x7f010082;
        public static int ptrAnimationStyle = 0x7f01007e;
        public static int ptrDrawable = 0x7f010078;
        public static int ptrDrawableBottom = 0x7f010084;
        public static int ptrDrawableEnd = 0x7f01007a;
        public static int ptrDrawableStart = 0x7f010079;
        public static int ptrDrawableTop = 0x7f010083;
        public static int ptrHeaderBackground = 0x7f010073;
        public static int ptrHeaderSubTextColor = 0x7f010075;
        public static int ptrHeaderTextAppearance = 0x7f01007c;
        public static int ptrHeaderTextColor = 0x7f010074;
        public static int ptrListViewExtrasEnabled = 0x7f010080;
        public static int ptrMode = 0x7f010076;
        public static int ptrOverScroll = 0x7f01007b;
        public static int ptrRefreshableViewBackground = 0x7f010072;
        public static int ptrRotateDrawableWhilePulling = 0x7f010081;
        public static int ptrScrollingWhileRefreshingEnabled = 0x7f01007f;
        public static int ptrShowIndicator = 0x7f010077;
        public static int ptrSubHeaderTextAppearance = 0x7f01007d;
        public static int queryHint = 0x7f010061;
        public static int radius = 0x7f0100a9;
        public static int searchAutoCompleteTextView = 0x7f010024;
        public static int searchDropdownBackground = 0x7f010025;
        public static int searchResultListItemHeight = 0x7f01002f;
        public static int searchViewCloseIcon = 0x7f010026;
        public static int searchViewEditQuery = 0x7f01002a;
        public static int searchViewEditQueryBackground = 0x7f01002b;
        public static int searchViewGoIcon = 0x7f010027;
        public static int searchViewSearchIcon = 0x7f010028;
        public static int searchViewTextField = 0x7f01002c;
        public static int searchViewTextFieldRight = 0x7f01002d;
        public static int searchViewVoiceIcon = 0x7f010029;
        public static int selectableItemBackground = 0x7f01001a;
        public static int selectedBold = 0x7f0100b6;
        public static int selectedColor = 0x7f0100a4;
        public static int selectionDivider = 0x7f010094;
        public static int selectionDividerHeight = 0x7f010095;
        public static int selectionDividersDistance = 0x7f010096;
        public static int snap = 0x7f0100aa;
        public static int solidColor = 0x7f010093;
        public static int spinnerDropDownItemStyle = 0x7f010023;
        public static int spinnerItemStyle = 0x7f010022;
        public static int strokeColor = 0x7f0100ab;
        public static int strokeWidth = 0x7f0100a5;
        public static int subtitle = 0x7f01004c;
        public static int subtitleTextStyle = 0x7f010001;
        public static int swipeActionLeft = 0x7f01008d;
        public static int swipeActionRight = 0x7f01008e;
        public static int swipeAnimationTime = 0x7f010086;
        public static int swipeBackView = 0x7f01008b;
        public static int swipeCloseAllItemsWhenMoveList = 0x7f010089;
        public static int swipeDrawableChecked = 0x7f01008f;
        public static int swipeDrawableUnchecked = 0x7f010090;
        public static int swipeFrontView = 0x7f01008a;
        public static int swipeMode = 0x7f01008c;
        public static int swipeOffsetLeft = 0x7f010087;
        public static int swipeOffsetRight = 0x7f010088;
        public static int swipeOpenOnLongPress = 0x7f010085;
        public static int text = 0x7f010062;
        public static int textAppearanceLargePopupMenu = 0x7f01001c;
        public static int textAppearanceListItemSmall = 0x7f010035;
        public static int textAppearanceSearchResultSubtitle = 0x7f010031;
        public static int textAppearanceSearchResultTitle = 0x7f010030;
        public static int textAppearanceSmall = 0x7f01001e;
        public static int textAppearanceSmallPopupMenu = 0x7f01001d;
        public static int textColor = 0x7f010063;
        public static int textColorPrimary = 0x7f01001f;
        public static int textColorPrimaryDisableOnly = 0x7f010020;
        public static int textColorPrimaryInverse = 0x7f010021;
        public static int textColorSearchUrl = 0x7f01002e;
        public static int textSize = 0x7f010064;
        public static int textStyle = 0x7f010067;
        public static int title = 0x7f01004b;
        public static int titlePadding = 0x7f0100b7;
        public static int titleTextStyle = 0x7f010000;
        public static int topPadding = 0x7f0100b8;
        public static int typeface = 0x7f010066;
        public static int unselectedColor = 0x7f0100a6;
        public static int verticalDivider = 0x7f010058;
        public static int verticalSpacing = 0x7f01006c;
        public static int virtualButtonPressedDrawable = 0x7f01009c;
        public static int vpiCirclePageIndicatorStyle = 0x7f01009d;
        public static int vpiIconPageIndicatorStyle = 0x7f01009e;
        public static int vpiLinePageIndicatorStyle = 0x7f01009f;
        public static int vpiTabPageIndicatorStyle = 0x7f0100a1;
        public static int vpiTitlePageIndicatorStyle = 0x7f0100a0;
        public static int vpiUnderlinePageIndicatorStyle = 0x7f0100a2;
        public static int windowActionBar = 0x7f010041;
        public static int windowActionBarOverlay = 0x7f010042;
        public static int windowActionModeOverlay = 0x7f010043;
        public static int windowAnimationStyle = 0x7f01005b;
        public static int windowContentOverlay = 0x7f01001b;
        public static int windowMinWidthMajor = 0x7f010036;
        public static int windowMinWidthMinor = 0x7f010037;
        public static int windowNoTitle = 0x7f010040;
        public static int windowSplitActionBar = 0x7f010044;
    }

    public static final class bool {
        public static int abs__action_bar_embed_tabs = 0x7f090000;
        public static int abs__action_bar_expanded_action_views_exclusive = 0x7f090002;
        public static int abs__config_actionMenuItemAllCaps = 0x7f090004;
        public static int abs__config_allowActionMenuItemTextWithIcon = 0x7f090005;
        public static int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f090003;
        public static int abs__split_action_bar_is_narrow = 0x7f090001;
        public static int default_circle_indicator_centered = 0x7f090006;
        public static int default_circle_indicator_snap = 0x7f090007;
    }

/**
 * Each field holds an Android resource ID for a dimension, not a size. To get the actual size,
 * resolve the ID through Resources, for example with getDimensionPixelSize. The fields are static
 * but not final, so they are not compile-time constants. They cannot be used as switch case
 * labels, and every read sees whatever the field holds at that moment.
 */
public static final class dimen {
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

    public dimen() {
    }
}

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
public static final class drawable{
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

/**
 * Each field holds an Android resource ID for an integer resource, to be resolved with
 * Resources.getInteger. As in R$dimen, the fields are non-final, so they are not compile-time
 * constants and cannot be used as switch case labels.
 */
public static final class integer {
    /**
     * 2131492864 is 0x7F0C0000, which is package 0x7F, type 0x0C, entry 0.
     */
    public static int abs__max_action_buttons = 2131492864;
    public static int content_max = 2131492869;
    public static int default_circle_indicator_orientation = 2131492876;
    public static int fragment_sourcedetail_head_type = 2131492875;
    public static int horiscroll_sourceview_type = 2131492872;
    /**
     * Both nickname fields hold IDs, not lengths. Any bound check must resolve them first, and
     * comparing against 2131492865 directly would be meaningless.
     */
    public static int nicknameMaxLen = 2131492865;
    public static int nicknameMinLen = 2131492866;
    public static int pgrecomm_horiscroll_source_num = 2131492867;
    public static int pgsquare_find_friends_view_count = 2131492868;
    public static int profile_max_game_container_count = 2131492870;
    public static int profile_type = 2131492871;
    public static int render_sourceview_type = 2131492874;
    public static int render_subjectview_type = 2131492873;

    public integer() {
    }
}

/**
 * Layout resource IDs, one public static int per layout name. Each value packs three parts as
 * 0xPPTTEEEE: the package byte 0x7f, the type byte 0x03 shared by every layout here, and a 16-bit
 * entry index. The fields are not final, so javac does not fold them into callers as constants.
 * Every use reads the field at run time, and none of them can serve as a case label in a switch,
 * which needs a constant expression. Code that branches on a layout ID has to compare with if/else
 * instead. An assignment to one of these fields changes the ID seen by every later reader in the
 * same class loader.
 */
public static final class layout {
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

/**
 * Menu IDs use type byte 0x0e, so activity_image_process (0x7f0e0000) differs from the layout
 * 0x7f03001a.
 */
public static final class menu {
  public static int activity_image_process=0x7f0e0000;
  public static int calendar_main=0x7f0e0001;
  public static int select_photo=0x7f0e0002;
}

/**
 * Raw IDs use type byte 0x05, with entries 0x0000 to 0x000c, so there are 13 of them. channel
 * shares entry 0 with the first layout, but not its ID.
 */
public static final class raw {
  public static int channel=0x7f050000;
  public static int guess_circle=0x7f050001;
  public static int guess_game_content_share_bg=0x7f050002;
  public static int guess_rank_ace=0x7f050003;
  public static int guess_rank_all=0x7f050004;
  public static int guess_rank_share_bg=0x7f050005;
  public static int guess_rank_squander=0x7f050006;
  public static int icon=0x7f050007;
  public static int laohuji=0x7f050008;
  public static int lottery_share_image=0x7f050009;
  public static int lottery_share_image_weixin=0x7f05000a;
  public static int tm=0x7f05000b;
  public static int xy2_calculator=0x7f05000c;
}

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
public static final class string {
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

/**
 * Holds one int per style resource, each a resource ID that the resource APIs accept, such as
 * setTheme or obtainStyledAttributes. Every value has to match the compiled resource table, so
 * editing a number by hand makes lookups hit a different style or none at all.
 */
public static final class style {
/**
 * These fields are not final, so they are not compile-time constants. Callers read them at runtime
 * instead of inlining them, and they cannot be used as switch case labels. Assigning to one at
 * runtime would redirect every later lookup that reads it.
 */
public static int AppBaseTheme = 0x7f070002;
public static int BackBtn = 0x7f0700d7;
public static int BlackShadow = 0x7f07005f;
public static int Content = 0x7f070066;
public static int ContentSmall = 0x7f070065;
public static int CustomActionBarTheme = 0x7f07006e;
public static int CustomDialog = 0x7f07005d;
/**
 * The suffixed CustomDialog entries have their own entry indices, 0x7b down to 0x77. They are not
 * numbered next to CustomDialog at 0x5d, so field order says nothing about ID order.
 */
public static int CustomDialog_btn_negative = 0x7f07007b;
public static int CustomDialog_btn_positive = 0x7f07007a;
public static int CustomDialog_close = 0x7f070078;
public static int CustomDialog_msg = 0x7f070079;
public static int CustomDialog_title = 0x7f070077;
public static int CustomTipsActivity = 0x7f070075;
public static int CustomTipsDialog = 0x7f070074;
public static int EditTextBlueUnderline = 0x7f07005e;
public static int FairySynthesizer = 0x7f0700e3;
public static int FairySynthesizer_DHB = 0x7f0700e4;
public static int Form = 0x7f0700d8;
/**
 * Underscores stand for the dots of the XML style name, so this is Form.Input. In style XML the
 * dotted prefix makes Form the parent unless a parent is named explicitly. Renaming the prefix
 * therefore changes what the style inherits, not just its name.
 */
public static int Form_Input = 0x7f0700db;
/**
 * Each extra segment adds another inheritance level. For example, Form_Input_IntNum is
 * Form.Input.IntNum, which inherits from Form.Input, which inherits from Form.
 */
public static int Form_Input_IntNum = 0x7f0700de;
public static int Form_Input_Num = 0x7f0700dd;
public static int Form_Input_PositiveIntNum = 0x7f0700df;
public static int Form_Input_PositiveNum = 0x7f0700dc;
public static int Form_Label = 0x7f0700e0;
public static int Form_Spinner = 0x7f0700d9;
public static int Form_Spinner_Header = 0x7f0700da;
public static int Form_Tip = 0x7f0700e2;
public static int Form_Value = 0x7f0700e1;
public static int ListItemName = 0x7f070060;
public static int ListLabel = 0x7f070061;
public static int LoginBtn = 0x7f070064;
public static int MainCalculatorButton = 0x7f0700d4;
/**
 * Entry index 0 is a valid style. The whole ID is still nonzero, and 0 is the value that means no
 * resource, so a zero check never confuses this with an unset ID.
 */
public static int MediaController_SeekBar = 0x7f070000;
public static int MediaController_Text = 0x7f070001;
public static int MyActionBar = 0x7f07006f;
public static int MyActionBarTabText = 0x7f0700ea;
public static int MyActionBarTabs = 0x7f0700e9;
public static int MyActionBarTitleText = 0x7f070071;
public static int MyCustomDialog = 0x7f070073;
public static int MyScrollBarStyle = 0x7f0700d5;
public static int MyTabBar = 0x7f070070;
public static int NPWidget = 0x7f0700ed;
public static int NPWidget_Holo_Light_NumberPicker = 0x7f0700f0;
public static int NPWidget_Holo_NumberPicker = 0x7f0700ef;
public static int NPWidget_NumberPicker = 0x7f0700ee;
public static int NewVersionTip = 0x7f070063;
public static int ScrollView = 0x7f070076;
public static int Separator = 0x7f07007d;
public static int Separator_thin_h = 0x7f07007e;
/**
 * The triple underscore cannot be mapped back to one XML name, because any of the underscores
 * might have been a dot. Look up the defining XML rather than reconstructing the name from this
 * field.
 */
public static int Sherlock___TextAppearance_Small = 0x7f070049;
public static int Sherlock___Theme = 0x7f070054;
public static int Sherlock___Theme_DarkActionBar = 0x7f070056;
public static int Sherlock___Theme_Light = 0x7f070055;
/**
 * Field order is alphabetical and has no effect on values. Reordering or inserting fields changes
 * no ID, but removing one leaves a gap that the resource table still contains.
 */
public static int Sherlock___Widget_ActionBar = 0x7f070004;
public static int Sherlock___Widget_ActionMode = 0x7f070019;
public static int Sherlock___Widget_ActivityChooserView = 0x7f070021;
public static int Sherlock___Widget_Holo_DropDownItem = 0x7f07002c;
public static int Sherlock___Widget_Holo_ListView = 0x7f070029;
public static int Sherlock___Widget_Holo_Spinner = 0x7f070026;
public static int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f070036;
public static int SubMenu = 0x7f0700d6;
public static int SubMenuPopupWindow = 0x7f0700d3;
public static int SuspensionWindowDialog = 0x7f0700d2;
public static int TableDetails = 0x7f070062;
public static int TextAppearance_Sherlock = 0x7f07004d;
public static int TextAppearance_Sherlock_Light_SearchResult = 0x7f070051;
public static int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f070053;
public static int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f070052;
public static int TextAppearance_Sherlock_Light_Small = 0x7f07004b;
public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f070044;
public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f070046;
public static int TextAppearance_Sherlock_SearchResult = 0x7f07004e;
public static int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f070050;
public static int TextAppearance_Sherlock_SearchResult_Title = 0x7f07004f;
public static int TextAppearance_Sherlock_Small = 0x7f07004a;
public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f070039;
public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f07003c;
public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f07003d;
public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f07003a;
public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f07003b;
public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f070040;
public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f070041;
public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f07003e;
public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f07003f;
public static int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f07004c;
public static int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f070048;
public static int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f070042;
public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f070043;
public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f070045;
public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f070047;
/**
 * Despite the similar wording, this ID is distinct from CustomDialog and MyCustomDialog. Each of
 * the three names resolves to its own entry.
 */
public static int Theme_CustomDialog = 0x7f07007c;
public static int Theme_PageIndicatorDefaults = 0x7f0700f1;
public static int Theme_Sherlock = 0x7f070057;
public static int Theme_Sherlock_Light = 0x7f070058;
public static int Theme_Sherlock_Light_DarkActionBar = 0x7f070059;
public static int Theme_Sherlock_Light_NoActionBar = 0x7f07005b;
public static int Theme_Sherlock_NoActionBar = 0x7f07005a;
public static int Theme_XoneActionBarTheme = 0x7f0700e5;
public static int Theme_XoneApp = 0x7f0700eb;
public static int Theme_XoneAppNoActionBar = 0x7f0700ec;
public static int WeekNameLable = 0x7f070072;
public static int Widget = 0x7f070003;
/**
 * This holds the highest entry, 0xf3, which is 243. The file declares 244 fields and the indices
 * run from 0 to 243, so each index is used exactly once. A duplicate value would make two names
 * resolve to the same style.
 */
public static int Widget_IconPageIndicator = 0x7f0700f3;
public static int Widget_Sherlock_ActionBar = 0x7f070005;
public static int Widget_Sherlock_ActionBar_Solid = 0x7f070006;
public static int Widget_Sherlock_ActionBar_TabBar = 0x7f07000d;
public static int Widget_Sherlock_ActionBar_TabText = 0x7f070010;
public static int Widget_Sherlock_ActionBar_TabView = 0x7f07000a;
public static int Widget_Sherlock_ActionButton = 0x7f070013;
public static int Widget_Sherlock_ActionButton_CloseMode = 0x7f070015;
public static int Widget_Sherlock_ActionButton_Overflow = 0x7f070017;
public static int Widget_Sherlock_ActionMode = 0x7f07001a;
public static int Widget_Sherlock_ActivityChooserView = 0x7f070022;
public static int Widget_Sherlock_Button_Small = 0x7f070024;
public static int Widget_Sherlock_DropDownItem_Spinner = 0x7f07002d;
public static int Widget_Sherlock_Light_ActionBar = 0x7f070007;
public static int Widget_Sherlock_Light_ActionBar_Solid = 0x7f070008;
public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f070009;
public static int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f07000e;
public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f07000f;
public static int Widget_Sherlock_Light_ActionBar_TabText = 0x7f070011;
public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f070012;
public static int Widget_Sherlock_Light_ActionBar_TabView = 0x7f07000b;
public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f07000c;
public static int Widget_Sherlock_Light_ActionButton = 0x7f070014;
public static int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f070016;
public static int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f070018;
public static int Widget_Sherlock_Light_ActionMode = 0x7f07001b;
public static int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f07001c;
public static int Widget_Sherlock_Light_ActivityChooserView = 0x7f070023;
public static int Widget_Sherlock_Light_Button_Small = 0x7f070025;
public static int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f07002e;
public static int Widget_Sherlock_Light_ListPopupWindow = 0x7f07001e;
public static int Widget_Sherlock_Light_ListView_DropDown = 0x7f07002b;
public static int Widget_Sherlock_Light_PopupMenu = 0x7f070020;
public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f070030;
public static int Widget_Sherlock_Light_ProgressBar = 0x7f070032;
public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f070034;
public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f070038;
public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f070028;
public static int Widget_Sherlock_ListPopupWindow = 0x7f07001d;
public static int Widget_Sherlock_ListView_DropDown = 0x7f07002a;
public static int Widget_Sherlock_PopupMenu = 0x7f07001f;
public static int Widget_Sherlock_PopupWindow_ActionMode = 0x7f07002f;
public static int Widget_Sherlock_ProgressBar = 0x7f070031;
public static int Widget_Sherlock_ProgressBar_Horizontal = 0x7f070033;
public static int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f070037;
public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f070027;
public static int Widget_Sherlock_TextView_SpinnerItem = 0x7f070035;
public static int Widget_TabPageIndicator = 0x7f0700f2;
public static int XoneActionBar_Title = 0x7f0700e8;
public static int XoneActionBarStyle = 0x7f0700e6;
/**
 * Lowercase names are just as valid as style names. The field name must stay a legal Java
 * identifier, which is why any dots or hyphens appear as underscores.
 */
public static int content_light = 0x7f07006c;
public static int detail_comment_content_style = 0x7f0700c5;
public static int detail_comment_name_style = 0x7f0700c3;
public static int detail_comment_time_style = 0x7f0700c4;
public static int detail_content_text_style = 0x7f0700c0;
public static int detail_edit_style = 0x7f0700bf;
public static int detail_gallery_title_style = 0x7f0700c1;
public static int detail_guess_item_button_style = 0x7f0700cd;
public static int detail_guess_item_content_style = 0x7f0700cc;
public static int detail_guess_item_title_style = 0x7f0700cb;
public static int detail_menu_style = 0x7f0700be;
public static int detail_praise_title_style = 0x7f0700c6;
public static int detail_report_feedback_style = 0x7f0700ce;
public static int detail_ware_title_style = 0x7f0700c2;
public static int discuss_count_style = 0x7f070080;
public static int discuss_edit_style = 0x7f07007f;
public static int discuss_image_process_style = 0x7f070086;
public static int discuss_index_roll_style = 0x7f070085;
public static int discuss_list_item_name_style = 0x7f070083;
public static int discuss_list_item_tip_style = 0x7f070084;
public static int discuss_list_label_style = 0x7f070082;
public static int discuss_recorder_tip_style = 0x7f070087;
public static int discuss_time_style = 0x7f070081;
public static int image_browser_content_style = 0x7f0700c9;
public static int image_browser_title_style = 0x7f0700c8;
public static int image_gallery_index_style = 0x7f0700ca;
public static int info_audio_play = 0x7f0700af;
public static int info_audio_style = 0x7f0700a2;
public static int info_content_no_space_text_style = 0x7f07009c;
public static int info_content_text_style = 0x7f07009b;
public static int info_content_trans_style = 0x7f07009d;
public static int info_foot_cf_style = 0x7f07009f;
public static int info_foot_draft_style = 0x7f0700a1;
public static int info_foot_nickname_style = 0x7f070097;
public static int info_foot_praise_style = 0x7f0700a0;
public static int info_foot_text_base = 0x7f07009e;
public static int info_foot_time_style = 0x7f070098;
public static int info_forward_content_text_style = 0x7f0700b8;
public static int info_forward_small_text_style = 0x7f0700b9;
public static int info_forward_title_style = 0x7f0700b7;
public static int info_live_content_style = 0x7f0700bd;
public static int info_live_style = 0x7f0700bc;
public static int info_nav_style = 0x7f0700ae;
public static int info_pk_blue_title_style = 0x7f0700aa;
public static int info_pk_content_style = 0x7f0700ac;
public static int info_pk_finish_num = 0x7f0700b4;
public static int info_pk_finish_num_blue = 0x7f0700b5;
public static int info_pk_finish_num_red = 0x7f0700b6;
public static int info_pk_num = 0x7f0700b0;
public static int info_pk_num_blue = 0x7f0700b1;
public static int info_pk_num_red = 0x7f0700b2;
public static int info_pk_red_title_style = 0x7f0700ab;
public static int info_pk_support_finish_style = 0x7f0700b3;
public static int info_pk_support_style = 0x7f0700ad;
public static int info_pop_style = 0x7f0700a3;
public static int info_special_style = 0x7f0700a9;
public static int info_text_base = 0x7f07008d;
public static int info_text_blue = 0x7f07008e;
public static int info_text_content = 0x7f070091;
public static int info_text_deepgray = 0x7f070092;
public static int info_text_grayblue = 0x7f070093;
public static int info_text_inputgray = 0x7f070095;
public static int info_text_labelblue = 0x7f070094;
public static int info_text_red = 0x7f070090;
public static int info_text_titlemain = 0x7f070096;
public static int info_text_white = 0x7f07008f;
public static int info_time_text_style = 0x7f07009a;
public static int info_title_text_style = 0x7f070099;
public static int info_vote_finish_item_style = 0x7f0700a7;
public static int info_vote_item_style = 0x7f0700a6;
public static int info_vote_percent_style = 0x7f0700a8;
public static int info_vote_style = 0x7f0700a5;
public static int info_zt_style = 0x7f0700a4;
public static int loginEditText = 0x7f070067;
public static int myActionBar_DropDownListView = 0x7f0700e7;
public static int popup_image_text_style = 0x7f0700c7;
public static int progress_large = 0x7f0700ba;
public static int progress_normal = 0x7f0700bb;
public static int share_panel_text1 = 0x7f070088;
public static int share_panel_text2 = 0x7f070089;
public static int share_panel_text3 = 0x7f07008a;
public static int share_panel_text4 = 0x7f07008b;
public static int share_panel_text5 = 0x7f07008c;
public static int styleName = 0x7f07006d;
public static int title_main = 0x7f07006a;
public static int title_table = 0x7f07006b;
public static int title_table_group = 0x7f070069;
public static int welcome_base_style = 0x7f0700cf;
public static int welcome_content_style = 0x7f0700d1;
public static int welcome_title_style = 0x7f0700d0;
public static int window_anim_left_in_right_out = 0x7f070068;
public static int window_anim_slide = 0x7f07005c;
}
}
