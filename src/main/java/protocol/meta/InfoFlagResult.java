/*
 * Plain public fields with no accessors. infoId and resId together name the resource that flag
 * belongs to.
 */
package protocol.meta;

/**
 * Reply of reserving or cancelling a live: the info, the resource and its new flag.
 */
public class InfoFlagResult {
    public String infoId;
    public String resId;
    public boolean flag;
}
