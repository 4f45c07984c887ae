/*
 * A test dispatcher that logs each account callback as a "name tid" key, with its payload kept in
 * a parallel list at the same index. Tests can then ask whether a given reply arrived for a given
 * transaction and fetch what it carried.
 */
package protocol;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.User;

/** Records the replies of the account requests: "name tid data". */
class Recorder extends ResponseDispatcher {
    final List<String> got = new ArrayList<String>();
    final List<Object> data = new ArrayList<Object>();

    /**
     * The two lists always grow together, so index i of got describes entry i of data.
     */
    void add(String name, int tid, Object value) {
        got.add(name + " " + tid);
        data.add(value);
    }

    boolean has(String name, int tid) {
        return got.contains(name + " " + tid);
    }

    Object dataOf(String name, int tid) {
        // Returns the earliest match for duplicate keys. If the key is absent, indexOf gives -1
        // and get throws, so call has first.
        return data.get(got.indexOf(name + " " + tid));
    }

    @Override
    public void onLogin(int tid, User user) {
        add("login", tid, user);
    }

    @Override
    public void onLoginError(int tid, int code, String message) {
        // Stores the code and message as one string; for example, code 5 with message "bad" is
        // stored as "5 bad".
        add("loginError", tid, code + " " + message);
    }

    @Override
    public void onSendVerifyCodeSuccess(int tid, String code) {
        add("code", tid, code);
    }

    @Override
    public void onSendVerifyCodeError(int tid, int code, String message) {
        // Only the numeric code is kept for this error; the message is dropped.
        add("codeError", tid, code);
    }

    @Override
    public void onCheckVerifyCodeSuccess(int tid, Object result) {
        add("checked", tid, result);
    }

    @Override
    public void onCheckVerifyCodeError(int tid, int code, String message) {
        add("checkError", tid, code);
    }

    @Override
    public void onResetPasswordSuccess(int tid) {
        // Success carries no payload, so null is recorded to keep the two lists aligned.
        add("reset", tid, null);
    }

    @Override
    public void onUserInfo(int tid, User user) {
        add("user", tid, user);
    }

    @Override
    public void onUserInfoError(int tid, int code, String message) {
        add("userError", tid, code + " " + message);
    }
}
