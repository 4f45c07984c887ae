/*
 * Three public fields, count, maxTime and sinceTime, with no logic or accessors.
 */
package protocol.meta;

/**
 * Paging state of one list tab.
 */
public class PageParam {
    public int count;
    public long maxTime;
    public long sinceTime;
}
