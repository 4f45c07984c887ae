package com.actionbarsherlock;

/**
 * Menu ids use type byte 0x0e. activity_image_process is 0x7f0e0000 here but 0x7F03001A among the
 * layouts, so the same name in the two classes is never interchangeable.
 */
public final class R$menu {
	public static int activity_image_process = 0x7f0e0000;
	public static int calendar_main = 0x7f0e0001;
	public static int select_photo = 0x7f0e0002;
}
