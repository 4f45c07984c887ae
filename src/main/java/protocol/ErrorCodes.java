/*
 * A pure static mapping with no state; positive codes, codes at or above -57600, and PARSE come
 * back unchanged.
 */
package protocol;

/**
 * Folds the transport's error codes into the app's: the three network failures of HttpEngine become
 * 8193, any other transport code (below -57600, parse errors aside) becomes 12291 (server error).
 */
public class ErrorCodes {
    public static final int NETWORK = 8193;
    public static final int SERVER = 12291;
    public static final int PARSE = -58880;

    public static int normalize(int code) {
        if (code == -61408 || code == -61409 || code == -61410) {
            return NETWORK;
        }
        // Example: -60000 gives SERVER, while -58880 (PARSE) and -57600 itself are returned as is.
        if (code != PARSE && code < -57600) {
            return SERVER;
        }
        return code;
    }
}
