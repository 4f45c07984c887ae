/*
 * Plain public fields for a radio, namely resource id, address and title, with no accessors.
 */
package protocol.meta;

/**
 * A radio attached to an info.
 */
public class AppRadio {
    public String resId;
    public String url;
    public String title;
}
