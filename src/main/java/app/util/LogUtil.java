package app.util;

/**
 * Where a log line comes from, for the start of its message.
 */
public class LogUtil {

    /**
     * "Class.method(line)" of the method that calls this one.
     */
    public static String getMethodName() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 2) {
            return "";
        }
        // Index 0 is this method itself, so index 1 is its caller; a trace shorter than two gives
        // the empty string.
        StackTraceElement e = trace[1];
        String cls = e.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName() + "(" + e.getLineNumber() + ")";
    }
}
