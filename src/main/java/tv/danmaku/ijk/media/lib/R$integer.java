package tv.danmaku.ijk.media.lib;

/**
 * Each field holds an Android resource ID for an integer resource, to be resolved with
 * Resources.getInteger. As in R$dimen, the fields are non-final, so they are not compile-time
 * constants and cannot be used as switch case labels.
 */
public final class R$integer {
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

    public R$integer() {
    }
}
