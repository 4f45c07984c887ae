/*
 * Public-field holder for the single update URL of that reply.
 */
package protocol.meta;

/**
 * Data member of a 12292 (forced update) reply.
 */
public class UpdateData {
    public String updateUrl;
}
