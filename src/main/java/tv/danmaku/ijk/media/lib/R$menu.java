package tv.danmaku.ijk.media.lib;

/**
 * Menu IDs use type byte 0x0e, so activity_image_process (0x7f0e0000) differs from the layout
 * 0x7f03001a.
 */
public final class R$menu {
  public static int activity_image_process=0x7f0e0000;
  public static int calendar_main=0x7f0e0001;
  public static int select_photo=0x7f0e0002;
}
