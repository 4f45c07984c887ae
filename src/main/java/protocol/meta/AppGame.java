/*
 * Carries one game's catalogue record: id and name, two icon URLs, a launch scheme, a type, a
 * download URL with size, version strings, update time, download count, several ratings and price
 * fields. It is a pure getter/setter bean with no checks or conversions, so every value comes back
 * exactly as it was set.
 */
package protocol.meta;

public class AppGame {
    private String id;
    private String name;
    private String smallIconUrl;
    private String bigIconUrl;
    private String scheme;
    private String type;
    private String downloadUrl;
    /**
     * Primitive, so an unset size reads as 0 and cannot be told apart from a real 0. The same
     * holds for updateTime, downloadNum, the ratings and the prices.
     */
    private long size;
    private String version;
    /**
     * A separate string from version; nothing here compares or parses either one.
     */
    private String sysVersion;
    private long updateTime;
    private int downloadNum;
    /**
     * rating is an int while the three ratings below are floats, and no conversion links them.
     */
    private int rating;
    private float operateRating;
    private float playableRating;
    private float soundPicRating;
    /**
     * An int code stored as given, and no constant set for it is defined here.
     */
    private int priceStatus;
    private int fullPrice;
    /**
     * Kept independently of fullPrice; nothing here checks that one is lower than the other.
     */
    private int promotionPrice;

    public String getBigIconUrl() {
        return bigIconUrl;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getFullPrice() {
        return fullPrice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getOperateRating() {
        return operateRating;
    }

    public float getPlayableRating() {
        return playableRating;
    }

    public int getPriceStatus() {
        return priceStatus;
    }

    public int getPromotionPrice() {
        return promotionPrice;
    }

    public int getRating() {
        return rating;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * Returned as stored, with no unit conversion in this class.
     */
    public long getSize() {
        return size;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }

    public float getSoundPicRating() {
        return soundPicRating;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public String getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setBigIconUrl(String bigIconUrl) {
        this.bigIconUrl = bigIconUrl;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFullPrice(int fullPrice) {
        this.fullPrice = fullPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateRating(float operateRating) {
        this.operateRating = operateRating;
    }

    public void setPlayableRating(float playableRating) {
        this.playableRating = playableRating;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    public void setPromotionPrice(int promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSmallIconUrl(String smallIconUrl) {
        this.smallIconUrl = smallIconUrl;
    }

    public void setSoundPicRating(float soundPicRating) {
        this.soundPicRating = soundPicRating;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
