package tv.danmaku.ijk.media.lib;

/**
 * Raw IDs use type byte 0x05, with entries 0x0000 to 0x000c, so there are 13 of them. channel
 * shares entry 0 with the first layout, but not its ID.
 */
public final class R$raw {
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
