package com.actionbarsherlock;

/**
 * Raw ids use type byte 0x05, with dense entries 0 to 0xC. Like the layout fields they are
 * non-final and follow name order, so adding a raw file between two names shifts every later
 * value.
 */
public final class R$raw {
	public static int channel = 0x7F050000;
	public static int guess_circle = 0x7F050001;
	public static int guess_game_content_share_bg = 0x7F050002;
	public static int guess_rank_ace = 0x7F050003;
	public static int guess_rank_all = 0x7F050004;
	public static int guess_rank_share_bg = 0x7F050005;
	public static int guess_rank_squander = 0x7F050006;
	public static int icon = 0x7F050007;
	public static int laohuji = 0x7F050008;
	public static int lottery_share_image = 0x7F050009;
	public static int lottery_share_image_weixin = 0x7F05000A;
	public static int tm = 0x7F05000B;
	public static int xy2_calculator = 0x7F05000C;
}
