package com.actionbarsherlock;

/** Wrapper for resources from this library. */
public final class R {
	public static final class anim {
		public static int activity_anim_left_in=0x7f040000;
		public static int activity_anim_left_out=0x7f040001;
		public static int activity_anim_right_in=0x7f040002;
		public static int activity_anim_right_out=0x7f040003;
		public static int anim_gradually_hide=0x7f040004;
		public static int anim_gradually_show=0x7f040005;
		public static int fade_in=0x7f040006;
		public static int fade_out=0x7f040007;
		public static int keep_still=0x7f040008;
		public static int pause_anim=0x7f040009;
		public static int pop_hide_top_to_bottom=0x7f04000a;
		public static int pop_in=0x7f04000b;
		public static int pop_out=0x7f04000c;
		public static int pop_show_bottom_to_top=0x7f04000d;
		public static int push_down_in=0x7f04000e;
		public static int push_left_out=0x7f04000f;
		public static int push_right_in=0x7f040010;
		public static int push_up_out=0x7f040011;
		public static int selector_appear=0x7f040012;
		public static int selector_disappear=0x7f040013;
		public static int slide_in_from_bottom=0x7f040014;
		public static int slide_in_from_top=0x7f040015;
		public static int slide_left_in=0x7f040016;
		public static int slide_left_out=0x7f040017;
		public static int slide_out_to_bottom=0x7f040018;
		public static int slide_out_to_top=0x7f040019;
		public static int slide_right_out=0x7f04001a;
	}
	public static final class array {
		public static int main_custom_title=0x7f0d0000;
		public static int main_custom_user_title=0x7f0d0001;
		public static int menu_discuss=0x7f0d0003;
		public static int menu_discuss_my=0x7f0d0004;
		public static int menu_office=0x7f0d0005;
		public static int array_months=0x7f0d0002;
		public static int talent_level=0x7f0d0006;
		public static int shares=0x7f0d0007;
		public static int shares_simulator=0x7f0d0008;
		public static int summonbeast_keel_times_list=0x7f0d0009;
		public static int summonbeast_keel_times_dianhua_list=0x7f0d000a;
		public static int childresult_temp_list=0x7f0d000b;
		public static int china=0x7f0d000c;
		public static int beijing=0x7f0d000d;
		public static int shanghai=0x7f0d000e;
		public static int chongqing=0x7f0d000f;
		public static int tianjin=0x7f0d0010;
		public static int anhui=0x7f0d0011;
		public static int fujian=0x7f0d0012;
		public static int gansu=0x7f0d0013;
		public static int guangdong=0x7f0d0014;
		public static int guangxi=0x7f0d0015;
		public static int guizhou=0x7f0d0016;
		public static int hainan=0x7f0d0017;
		public static int hebei=0x7f0d0018;
		public static int henan=0x7f0d0019;
		public static int heilongjiang=0x7f0d001a;
		public static int hubei=0x7f0d001b;
		public static int hunan=0x7f0d001c;
		public static int jilin=0x7f0d001d;
		public static int jiangsu=0x7f0d001e;
		public static int jiangxi=0x7f0d001f;
		public static int liaoning=0x7f0d0020;
		public static int neimenggu=0x7f0d0021;
		public static int ningxia=0x7f0d0022;
		public static int qinghai=0x7f0d0023;
		public static int shandong=0x7f0d0024;
		public static int shanxi1=0x7f0d0025;
		public static int shanxi3=0x7f0d0026;
		public static int sichuan=0x7f0d0027;
		public static int xizang=0x7f0d0028;
		public static int xinjiang=0x7f0d0029;
		public static int yunnan=0x7f0d002a;
		public static int zhejiang=0x7f0d002b;
		public static int guess_center_list=0x7f0d002c;
		public static int tool_video_title=0x7f0d002d;
		public static int share_channel=0x7f0d002e;
	}
	public static final class attr {
		/** 属性引用 actionBarTabStyle.

		 */
		public static int actionBarTabStyle=0x7f010006;
		public static int actionBarTabBarStyle=0x7f010007;
		public static int actionBarTabTextStyle=0x7f010008;
		public static int actionOverflowButtonStyle=0x7f010009;
		public static int titleTextStyle=0x7f010000;
		public static int subtitleTextStyle=0x7f010001;
		public static int textColorPrimary=0x7f01001f;
		public static int textColorPrimaryDisableOnly=0x7f010020;
		public static int textColorPrimaryInverse=0x7f010021;
		public static int spinnerItemStyle=0x7f010022;
		public static int spinnerDropDownItemStyle=0x7f010023;
		public static int searchAutoCompleteTextView=0x7f010024;
		public static int searchDropdownBackground=0x7f010025;
		public static int searchViewCloseIcon=0x7f010026;
		public static int searchViewGoIcon=0x7f010027;
		public static int searchViewSearchIcon=0x7f010028;
		public static int searchViewVoiceIcon=0x7f010029;
		public static int searchViewEditQuery=0x7f01002a;
		public static int searchViewEditQueryBackground=0x7f01002b;
		public static int searchViewTextField=0x7f01002c;
		public static int searchViewTextFieldRight=0x7f01002d;
		public static int textColorSearchUrl=0x7f01002e;
		public static int searchResultListItemHeight=0x7f01002f;
		public static int textAppearanceSearchResultTitle=0x7f010030;
		public static int textAppearanceSearchResultSubtitle=0x7f010031;
		public static int listPreferredItemHeightSmall=0x7f010032;
		public static int listPreferredItemPaddingLeft=0x7f010033;
		public static int listPreferredItemPaddingRight=0x7f010034;
		public static int textAppearanceListItemSmall=0x7f010035;
		public static int windowMinWidthMajor=0x7f010036;
		public static int windowMinWidthMinor=0x7f010037;
		public static int dividerVertical=0x7f010038;
		public static int actionDropDownStyle=0x7f010039;
		public static int dropdownListPreferredItemHeight=0x7f01003e;
		public static int homeAsUpIndicator=0x7f01003b;
		public static int dropDownListViewStyle=0x7f01003c;
		public static int popupMenuStyle=0x7f01003d;
		public static int listPopupWindowStyle=0x7f010045;
		public static int textAppearanceSmallPopupMenu=0x7f01001d;
		public static int textAppearanceLargePopupMenu=0x7f01001c;
		public static int windowContentOverlay=0x7f01001b;
		public static int selectableItemBackground=0x7f01001a;
		public static int buttonStyleSmall=0x7f010019;
		public static int actionModePopupWindowStyle=0x7f010018;
		public static int actionModeShareDrawable=0x7f010017;
		public static int actionModeCloseDrawable=0x7f010016;
		public static int actionModeCloseButtonStyle=0x7f010013;
		public static int textAppearanceSmall=0x7f01001e;
		/** 属性引用 height.

		 */
		public static int height=0x7f010004;
		/** 属性引用 divider.

		 */
		public static int divider=0x7f010005;
		/** 属性引用 background.

		 */
		public static int background=0x7f010002;
		/** 属性引用 backgroundSplit.

		 */
		public static int backgroundSplit=0x7f010003;
		/** 属性引用 actionBarStyle.

		 */
		public static int actionBarStyle=0x7f01000a;
		/** 属性引用 actionBarSplitStyle.

		 */
		public static int actionBarSplitStyle=0x7f01000b;
		/** 属性引用 actionBarWidgetTheme.

		 */
		public static int actionBarWidgetTheme=0x7f01000c;
		/** 属性引用 actionBarSize.

		 */
		public static int actionBarSize=0x7f01000d;
		/** 属性引用 actionBarDivider.

		 */
		public static int actionBarDivider=0x7f01000e;
		/** 属性引用 actionBarItemBackground.

		 */
		public static int actionBarItemBackground=0x7f01000f;
		/** 属性引用 actionMenuTextAppearance.

		 */
		public static int actionMenuTextAppearance=0x7f010010;
		/** 属性引用 actionMenuTextColor.

		 */
		public static int actionMenuTextColor=0x7f010011;
		/** 属性引用 actionModeStyle.

		 */
		public static int actionModeStyle=0x7f010012;
		/** 属性引用 actionModeBackground.

		 */
		public static int actionModeBackground=0x7f010014;
		/** 属性引用 actionModeSplitBackground.

		 */
		public static int actionModeSplitBackground=0x7f010015;
		/** 属性引用 actionSpinnerItemStyle.

		 */
		public static int actionSpinnerItemStyle=0x7f01003f;
		/** 属性引用 actionButtonStyle.

		 */
		public static int actionButtonStyle=0x7f01003a;
		/** 属性引用 activatedBackgroundIndicator.

		 */
		public static int activatedBackgroundIndicator=0x7f010047;
		/** 属性引用 dropDownHintAppearance.

		 */
		public static int dropDownHintAppearance=0x7f010048;
		public static int verticalDivider=0x7f010058;
		public static int horizontalDivider=0x7f010057;
		public static int activityChooserViewStyle=0x7f010046;
		public static int iconifiedByDefault=0x7f010060;
		public static int queryHint=0x7f010061;
		public static int itemPadding=0x7f010055;
		public static int itemTextAppearance=0x7f010056;
		public static int headerBackground=0x7f010059;
		public static int itemBackground=0x7f01005a;
		public static int windowAnimationStyle=0x7f01005b;
		public static int itemIconDisabledAlpha=0x7f01005c;
		public static int preserveIconSpacing=0x7f01005d;
		public static int initialActivityCount=0x7f01005e;
		public static int expandActivityOverflowButtonDrawable=0x7f01005f;
		public static int fontFamily=0x7f010065;
		public static int textSize=0x7f010064;
		public static int textColor=0x7f010063;
		public static int text=0x7f010062;
		public static int indeterminateProgressStyle=0x7f010053;
		public static int progressBarPadding=0x7f010054;
		public static int progressBarStyle=0x7f010052;
		public static int homeLayout=0x7f010051;
		public static int customNavigationLayout=0x7f010050;
		public static int subtitle=0x7f01004c;
		public static int title=0x7f01004b;
		public static int displayOptions=0x7f01004a;
		public static int navigationMode=0x7f010049;
		public static int backgroundStacked=0x7f01004f;
		public static int windowSplitActionBar=0x7f010044;
		public static int windowActionModeOverlay=0x7f010043;
		public static int windowActionBarOverlay=0x7f010042;
		public static int windowActionBar=0x7f010041;
		public static int windowNoTitle=0x7f010040;
		public static int icon=0x7f01004d;
		public static int logo=0x7f01004e;
		public static int typeface=0x7f010066;
		public static int textStyle=0x7f010067;
		public static int borderColor=0x7f010068;
		public static int borderWidth=0x7f010069;
		public static int path=0x7f01006a;
		public static int orientation=0x7f01006d;
		public static int debugDraw=0x7f01006e;
		public static int centered=0x7f0100a3;
		public static int strokeWidth=0x7f0100a5;
		public static int fillColor=0x7f0100a7;
		public static int pageColor=0x7f0100a8;
		public static int radius=0x7f0100a9;
		public static int snap=0x7f0100aa;
		public static int strokeColor=0x7f0100ab;
		public static int lineWidth=0x7f0100ac;
		public static int gapWidth=0x7f0100ad;
		public static int clipPadding=0x7f0100ae;
		public static int footerColor=0x7f0100af;
		public static int footerLineHeight=0x7f0100b0;
		public static int footerIndicatorStyle=0x7f0100b1;
		public static int footerIndicatorHeight=0x7f0100b2;
		public static int footerIndicatorUnderlinePadding=0x7f0100b3;
		public static int footerPadding=0x7f0100b4;
		public static int linePosition=0x7f0100b5;
		public static int selectedBold=0x7f0100b6;
		public static int selectedColor=0x7f0100a4;
		public static int unselectedColor=0x7f0100a6;
		public static int titlePadding=0x7f0100b7;
		public static int topPadding=0x7f0100b8;
		public static int fades=0x7f0100b9;
		public static int fadeDelay=0x7f0100ba;
		public static int fadeLength=0x7f0100bb;
		public static int horizontalSpacing=0x7f01006b;
		public static int verticalSpacing=0x7f01006c;
		public static int layout_newLine=0x7f01006f;
		public static int layout_horizontalSpacing=0x7f010070;
		public static int layout_verticalSpacing=0x7f010071;
		public static int ptrRefreshableViewBackground=0x7f010072;
		public static int ptrHeaderBackground=0x7f010073;
		public static int ptrHeaderTextColor=0x7f010074;
		public static int ptrHeaderSubTextColor=0x7f010075;
		public static int ptrMode=0x7f010076;
		public static int ptrShowIndicator=0x7f010077;
		public static int ptrDrawable=0x7f010078;
		public static int ptrDrawableStart=0x7f010079;
		public static int ptrDrawableEnd=0x7f01007a;
		public static int ptrOverScroll=0x7f01007b;
		public static int ptrHeaderTextAppearance=0x7f01007c;
		public static int ptrSubHeaderTextAppearance=0x7f01007d;
		public static int ptrAnimationStyle=0x7f01007e;
		public static int ptrScrollingWhileRefreshingEnabled=0x7f01007f;
		public static int ptrListViewExtrasEnabled=0x7f010080;
		public static int ptrRotateDrawableWhilePulling=0x7f010081;
		public static int ptrAdapterViewBackground=0x7f010082;
		public static int ptrDrawableTop=0x7f010083;
		public static int ptrDrawableBottom=0x7f010084;
		public static int swipeOpenOnLongPress=0x7f010085;
		public static int swipeAnimationTime=0x7f010086;
		public static int swipeOffsetLeft=0x7f010087;
		public static int swipeOffsetRight=0x7f010088;
		public static int swipeCloseAllItemsWhenMoveList=0x7f010089;
		public static int swipeFrontView=0x7f01008a;
		public static int swipeBackView=0x7f01008b;
		public static int swipeMode=0x7f01008c;
		public static int swipeActionLeft=0x7f01008d;
		public static int swipeActionRight=0x7f01008e;
		public static int swipeDrawableChecked=0x7f01008f;
		public static int swipeDrawableUnchecked=0x7f010090;
		public static int maxNum=0x7f010091;
		public static int numberPickerStyle=0x7f010092;
		public static int solidColor=0x7f010093;
		public static int selectionDivider=0x7f010094;
		public static int selectionDividerHeight=0x7f010095;
		public static int selectionDividersDistance=0x7f010096;
		public static int internalMinHeight=0x7f010097;
		public static int internalMaxHeight=0x7f010098;
		public static int internalMinWidth=0x7f010099;
		public static int internalMaxWidth=0x7f01009a;
		public static int internalLayout=0x7f01009b;
		public static int virtualButtonPressedDrawable=0x7f01009c;
		public static int vpiCirclePageIndicatorStyle=0x7f01009d;
		public static int vpiIconPageIndicatorStyle=0x7f01009e;
		public static int vpiLinePageIndicatorStyle=0x7f01009f;
		public static int vpiTitlePageIndicatorStyle=0x7f0100a0;
		public static int vpiTabPageIndicatorStyle=0x7f0100a1;
		public static int vpiUnderlinePageIndicatorStyle=0x7f0100a2;
	}

	public static final class bool {
		public static int abs__action_bar_embed_tabs=0x7f090000;
		public static int abs__action_bar_expanded_action_views_exclusive=0x7f090002;
		public static int abs__config_actionMenuItemAllCaps=0x7f090004;
		public static int abs__config_allowActionMenuItemTextWithIcon=0x7f090005;
		public static int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f090003;
		public static int abs__split_action_bar_is_narrow=0x7f090001;
		public static int default_circle_indicator_centered=0x7f090006;
		public static int default_circle_indicator_snap=0x7f090007;
	}
}
