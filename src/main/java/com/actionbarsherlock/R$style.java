package com.actionbarsherlock;

/**
 * Each field holds the integer id of one style resource, keyed by its name. The fields are static
 * but not final, so javac cannot inline them as compile-time constants. Every read fetches the
 * current field value at run time, and none of them can be used as a switch case label. Nothing
 * here stops an assignment, and a store to any field would change which style every later read
 * resolves to.
 */
public final class R$style {
	/**
	 * Ids follow the Android resource layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
	 * entry index. For example, 0x7f070000 splits into package 0x7f, type 0x07 (the type shared by
	 * every field in this class) and entry 0. A value must match the entry in the packaged
	 * resource table. A hand-edited number would resolve to a different style, or to none.
	 */
	public static int MediaController_SeekBar=0x7f070000;
	public static int MediaController_Text=0x7f070001;
	public static int AppBaseTheme=0x7f070002;
	public static int Widget=0x7f070003;
	/**
	 * The name is used exactly as the resource table spells it. Renaming the field without
	 * renaming the style breaks the link between them.
	 */
	public static int Sherlock___Widget_ActionBar=0x7f070004;
	/**
	 * Field names come from style names with each dot turned into an underscore, so this is the id
	 * of "Widget.Sherlock.ActionBar". Any parent/child relation implied by the dotted name is
	 * resolved in the resource table, not through these ints.
	 */
	public static int Widget_Sherlock_ActionBar=0x7f070005;
	public static int Widget_Sherlock_ActionBar_Solid=0x7f070006;
	public static int Widget_Sherlock_Light_ActionBar=0x7f070007;
	public static int Widget_Sherlock_Light_ActionBar_Solid=0x7f070008;
	public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f070009;
	public static int Widget_Sherlock_ActionBar_TabView=0x7f07000a;
	public static int Widget_Sherlock_Light_ActionBar_TabView=0x7f07000b;
	public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f07000c;
	public static int Widget_Sherlock_ActionBar_TabBar=0x7f07000d;
	public static int Widget_Sherlock_Light_ActionBar_TabBar=0x7f07000e;
	public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f07000f;
	public static int Widget_Sherlock_ActionBar_TabText=0x7f070010;
	public static int Widget_Sherlock_Light_ActionBar_TabText=0x7f070011;
	public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f070012;
	public static int Widget_Sherlock_ActionButton=0x7f070013;
	public static int Widget_Sherlock_Light_ActionButton=0x7f070014;
	public static int Widget_Sherlock_ActionButton_CloseMode=0x7f070015;
	public static int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f070016;
	public static int Widget_Sherlock_ActionButton_Overflow=0x7f070017;
	public static int Widget_Sherlock_Light_ActionButton_Overflow=0x7f070018;
	public static int Sherlock___Widget_ActionMode=0x7f070019;
	public static int Widget_Sherlock_ActionMode=0x7f07001a;
	public static int Widget_Sherlock_Light_ActionMode=0x7f07001b;
	public static int Widget_Sherlock_Light_ActionMode_Inverse=0x7f07001c;
	public static int Widget_Sherlock_ListPopupWindow=0x7f07001d;
	public static int Widget_Sherlock_Light_ListPopupWindow=0x7f07001e;
	public static int Widget_Sherlock_PopupMenu=0x7f07001f;
	public static int Widget_Sherlock_Light_PopupMenu=0x7f070020;
	public static int Sherlock___Widget_ActivityChooserView=0x7f070021;
	public static int Widget_Sherlock_ActivityChooserView=0x7f070022;
	public static int Widget_Sherlock_Light_ActivityChooserView=0x7f070023;
	public static int Widget_Sherlock_Button_Small=0x7f070024;
	public static int Widget_Sherlock_Light_Button_Small=0x7f070025;
	public static int Sherlock___Widget_Holo_Spinner=0x7f070026;
	public static int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f070027;
	public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f070028;
	public static int Sherlock___Widget_Holo_ListView=0x7f070029;
	public static int Widget_Sherlock_ListView_DropDown=0x7f07002a;
	public static int Widget_Sherlock_Light_ListView_DropDown=0x7f07002b;
	public static int Sherlock___Widget_Holo_DropDownItem=0x7f07002c;
	public static int Widget_Sherlock_DropDownItem_Spinner=0x7f07002d;
	public static int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f07002e;
	public static int Widget_Sherlock_PopupWindow_ActionMode=0x7f07002f;
	public static int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f070030;
	public static int Widget_Sherlock_ProgressBar=0x7f070031;
	public static int Widget_Sherlock_Light_ProgressBar=0x7f070032;
	public static int Widget_Sherlock_ProgressBar_Horizontal=0x7f070033;
	public static int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f070034;
	public static int Widget_Sherlock_TextView_SpinnerItem=0x7f070035;
	public static int Sherlock___Widget_SearchAutoCompleteTextView=0x7f070036;
	public static int Widget_Sherlock_SearchAutoCompleteTextView=0x7f070037;
	public static int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f070038;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f070039;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f07003a;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f07003b;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f07003c;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f07003d;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f07003e;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f07003f;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f070040;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f070041;
	public static int TextAppearance_Sherlock_Widget_PopupMenu=0x7f070042;
	public static int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f070043;
	public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f070044;
	public static int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f070045;
	public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f070046;
	public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f070047;
	public static int TextAppearance_Sherlock_Widget_DropDownItem=0x7f070048;
	public static int Sherlock___TextAppearance_Small=0x7f070049;
	public static int TextAppearance_Sherlock_Small=0x7f07004a;
	public static int TextAppearance_Sherlock_Light_Small=0x7f07004b;
	public static int TextAppearance_Sherlock_Widget_DropDownHint=0x7f07004c;
	public static int TextAppearance_Sherlock=0x7f07004d;
	public static int TextAppearance_Sherlock_SearchResult=0x7f07004e;
	public static int TextAppearance_Sherlock_SearchResult_Title=0x7f07004f;
	public static int TextAppearance_Sherlock_SearchResult_Subtitle=0x7f070050;
	public static int TextAppearance_Sherlock_Light_SearchResult=0x7f070051;
	public static int TextAppearance_Sherlock_Light_SearchResult_Title=0x7f070052;
	public static int TextAppearance_Sherlock_Light_SearchResult_Subtitle=0x7f070053;
	public static int Sherlock___Theme=0x7f070054;
	public static int Sherlock___Theme_Light=0x7f070055;
	public static int Sherlock___Theme_DarkActionBar=0x7f070056;
	public static int Theme_Sherlock=0x7f070057;
	public static int Theme_Sherlock_Light=0x7f070058;
	public static int Theme_Sherlock_Light_DarkActionBar=0x7f070059;
	public static int Theme_Sherlock_NoActionBar=0x7f07005a;
	public static int Theme_Sherlock_Light_NoActionBar=0x7f07005b;
	/**
	 * Entry indices rise by one per field with no gaps: 0x5b is followed by 0x5c. Inserting or
	 * removing a style shifts the index of every entry after it, so all following values change
	 * together.
	 */
	public static int window_anim_slide=0x7f07005c;
	public static int CustomDialog=0x7f07005d;
	public static int EditTextBlueUnderline=0x7f07005e;
	public static int BlackShadow=0x7f07005f;
	public static int ListItemName=0x7f070060;
	public static int ListLabel=0x7f070061;
	public static int TableDetails=0x7f070062;
	public static int NewVersionTip=0x7f070063;
	public static int LoginBtn=0x7f070064;
	public static int ContentSmall=0x7f070065;
	public static int Content=0x7f070066;
	public static int loginEditText=0x7f070067;
	public static int window_anim_left_in_right_out=0x7f070068;
	public static int title_table_group=0x7f070069;
	public static int title_main=0x7f07006a;
	public static int title_table=0x7f07006b;
	public static int content_light=0x7f07006c;
	public static int styleName=0x7f07006d;
	public static int CustomActionBarTheme=0x7f07006e;
	public static int MyActionBar=0x7f07006f;
	public static int MyTabBar=0x7f070070;
	public static int MyActionBarTitleText=0x7f070071;
	public static int WeekNameLable=0x7f070072;
	public static int MyCustomDialog=0x7f070073;
	public static int CustomTipsDialog=0x7f070074;
	public static int CustomTipsActivity=0x7f070075;
	public static int ScrollView=0x7f070076;
	public static int CustomDialog_title=0x7f070077;
	public static int CustomDialog_close=0x7f070078;
	public static int CustomDialog_msg=0x7f070079;
	public static int CustomDialog_btn_positive=0x7f07007a;
	public static int CustomDialog_btn_negative=0x7f07007b;
	/**
	 * This id is distinct from CustomDialog (0x7f07005d). Similar names never share an id. Two
	 * fields holding the same value would make both names select one style.
	 */
	public static int Theme_CustomDialog=0x7f07007c;
	public static int Separator=0x7f07007d;
	public static int Separator_thin_h=0x7f07007e;
	/**
	 * discuss
	 */
	public static int discuss_edit_style=0x7f07007f;
	/**
	 * The indices run on unbroken across the grouping comment above: 0x7f, then 0x80.
	 */
	public static int discuss_count_style=0x7f070080;
	public static int discuss_time_style=0x7f070081;
	public static int discuss_list_label_style=0x7f070082;
	public static int discuss_list_item_name_style=0x7f070083;
	public static int discuss_list_item_tip_style=0x7f070084;
	public static int discuss_index_roll_style=0x7f070085;
	public static int discuss_image_process_style=0x7f070086;
	public static int discuss_recorder_tip_style=0x7f070087;
	public static int share_panel_text1=0x7f070088;
	public static int share_panel_text2=0x7f070089;
	public static int share_panel_text3=0x7f07008a;
	public static int share_panel_text4=0x7f07008b;
	public static int share_panel_text5=0x7f07008c;
	public static int info_text_base=0x7f07008d;
	public static int info_text_blue=0x7f07008e;
	public static int info_text_white=0x7f07008f;
	public static int info_text_red=0x7f070090;
	public static int info_text_content=0x7f070091;
	public static int info_text_deepgray=0x7f070092;
	public static int info_text_grayblue=0x7f070093;
	public static int info_text_labelblue=0x7f070094;
	public static int info_text_inputgray=0x7f070095;
	public static int info_text_titlemain=0x7f070096;
	public static int info_foot_nickname_style=0x7f070097;
	public static int info_foot_time_style=0x7f070098;
	public static int info_title_text_style=0x7f070099;
	public static int info_time_text_style=0x7f07009a;
	public static int info_content_text_style=0x7f07009b;
	public static int info_content_no_space_text_style=0x7f07009c;
	public static int info_content_trans_style=0x7f07009d;
	public static int info_foot_text_base=0x7f07009e;
	public static int info_foot_cf_style=0x7f07009f;
	public static int info_foot_praise_style=0x7f0700a0;
	public static int info_foot_draft_style=0x7f0700a1;
	public static int info_audio_style=0x7f0700a2;
	public static int info_pop_style=0x7f0700a3;
	public static int info_zt_style=0x7f0700a4;
	public static int info_vote_style=0x7f0700a5;
	public static int info_vote_item_style=0x7f0700a6;
	public static int info_vote_finish_item_style=0x7f0700a7;
	public static int info_vote_percent_style=0x7f0700a8;
	public static int info_special_style=0x7f0700a9;
	public static int info_pk_blue_title_style=0x7f0700aa;
	public static int info_pk_red_title_style=0x7f0700ab;
	public static int info_pk_content_style=0x7f0700ac;
	public static int info_pk_support_style=0x7f0700ad;
	public static int info_nav_style=0x7f0700ae;
	public static int info_audio_play=0x7f0700af;
	public static int info_pk_num=0x7f0700b0;
	public static int info_pk_num_blue=0x7f0700b1;
	public static int info_pk_num_red=0x7f0700b2;
	public static int info_pk_support_finish_style=0x7f0700b3;
	public static int info_pk_finish_num=0x7f0700b4;
	public static int info_pk_finish_num_blue=0x7f0700b5;
	public static int info_pk_finish_num_red=0x7f0700b6;
	public static int info_forward_title_style=0x7f0700b7;
	public static int info_forward_content_text_style=0x7f0700b8;
	public static int info_forward_small_text_style=0x7f0700b9;
	public static int progress_large=0x7f0700ba;
	public static int progress_normal=0x7f0700bb;
	public static int info_live_style=0x7f0700bc;
	public static int info_live_content_style=0x7f0700bd;
	/**
	 * detail
	 */
	public static int detail_menu_style=0x7f0700be;
	/**
	 * The sequence again continues across the group comment: 0xbe, then 0xbf.
	 */
	public static int detail_edit_style=0x7f0700bf;
	public static int detail_content_text_style=0x7f0700c0;
	public static int detail_gallery_title_style=0x7f0700c1;
	public static int detail_ware_title_style=0x7f0700c2;
	public static int detail_comment_name_style=0x7f0700c3;
	public static int detail_comment_time_style=0x7f0700c4;
	public static int detail_comment_content_style=0x7f0700c5;
	public static int detail_praise_title_style=0x7f0700c6;
	public static int popup_image_text_style=0x7f0700c7;
	public static int image_browser_title_style=0x7f0700c8;
	public static int image_browser_content_style=0x7f0700c9;
	public static int image_gallery_index_style=0x7f0700ca;
	public static int detail_guess_item_title_style=0x7f0700cb;
	public static int detail_guess_item_content_style=0x7f0700cc;
	public static int detail_guess_item_button_style=0x7f0700cd;
	public static int detail_report_feedback_style=0x7f0700ce;
	public static int welcome_base_style=0x7f0700cf;
	public static int welcome_title_style=0x7f0700d0;
	public static int welcome_content_style=0x7f0700d1;
	public static int SuspensionWindowDialog=0x7f0700d2;
	public static int SubMenuPopupWindow=0x7f0700d3;
	public static int MainCalculatorButton=0x7f0700d4;
	public static int MyScrollBarStyle=0x7f0700d5;
	public static int SubMenu=0x7f0700d6;
	public static int BackBtn=0x7f0700d7;
	public static int Form=0x7f0700d8;
	public static int Form_Spinner=0x7f0700d9;
	public static int Form_Spinner_Header=0x7f0700da;
	public static int Form_Input=0x7f0700db;
	public static int Form_Input_PositiveNum=0x7f0700dc;
	public static int Form_Input_Num=0x7f0700dd;
	public static int Form_Input_IntNum=0x7f0700de;
	public static int Form_Input_PositiveIntNum=0x7f0700df;
	public static int Form_Label=0x7f0700e0;
	public static int Form_Value=0x7f0700e1;
	public static int Form_Tip=0x7f0700e2;
	public static int FairySynthesizer=0x7f0700e3;
	public static int FairySynthesizer_DHB=0x7f0700e4;
	public static int Theme_XoneActionBarTheme=0x7f0700e5;
	public static int XoneActionBarStyle=0x7f0700e6;
	public static int myActionBar_DropDownListView=0x7f0700e7;
	public static int XoneActionBar_Title=0x7f0700e8;
	public static int MyActionBarTabs=0x7f0700e9;
	public static int MyActionBarTabText=0x7f0700ea;
	public static int Theme_XoneApp=0x7f0700eb;
	public static int Theme_XoneAppNoActionBar=0x7f0700ec;
	public static int NPWidget=0x7f0700ed;
	public static int NPWidget_NumberPicker=0x7f0700ee;
	public static int NPWidget_Holo_NumberPicker=0x7f0700ef;
	public static int NPWidget_Holo_Light_NumberPicker=0x7f0700f0;
	public static int Theme_PageIndicatorDefaults=0x7f0700f1;
	public static int Widget_TabPageIndicator=0x7f0700f2;
	/**
	 * This is the highest index, 0xf3 = 243, so the table holds 244 style entries numbered 0 to
	 * 243. That count equals the number of fields in this class. The next style added would
	 * receive 0x7f0700f4.
	 */
	public static int Widget_IconPageIndicator=0x7f0700f3;
}
