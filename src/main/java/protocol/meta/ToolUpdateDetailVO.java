/*
 * Public-field holder for one tool's version, update description and update time.
 */
package protocol.meta;

/**
 * Update notes of a tool.
 */
public class ToolUpdateDetailVO {
    public String toolId;
    public String version;
    public String updateDesc;
    public long updateTime;
}
