/*
 * Plain holder for one stored account row. UserAccountManager fills it from cursors and writes it
 * back, and password holds plaintext or encrypted text depending on the step.
 */
package app.data.account;

public class UserInfo {
    /**
     * 用户账号id
     */
    public String account;

    /**
     * 用户密码
     */
    public String password;

    /**
     * 用户唯一id
     */
    public String userId;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户类型
     */
    public int type;

    /**
     * 用户头像
     */
    public String avatar;

    /**
     * 是否已经登录 boolean值
     */
    public boolean loggedIn;

    /**
     * 用户特殊属性
     */
    public int attr;
}
