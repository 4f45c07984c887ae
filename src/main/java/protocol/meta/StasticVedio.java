/*
 * Public-field holder pairing an info with its live and video statistics.
 */
package protocol.meta;

/**
 * Video play statistics of one info.
 */
public class StasticVedio {
    public String infoId;
    public String infoName;
    public AppLive live;
    public AppVideo video;
}
