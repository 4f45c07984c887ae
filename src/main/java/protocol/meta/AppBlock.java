/*
 * Holds one content block: plain text, a hierarchy level, a resType code, and one nullable field
 * per embedded kind (audio, gallery, image, live, pk, radio, video, vote, special, mobile game).
 * It also has public guessSet and isRich fields that have no accessors. There is no logic beyond
 * getHierarchy's null default.
 */
package protocol.meta;

import java.util.List;

public class AppBlock {
    private AppAudio audio;
    private List<AppImage> gallery;
    /**
     * Nullable, and getHierarchy turns null into 0, so a block without a level reads as 0.
     * setHierarchy(null) is still stored as null.
     */
    private Integer hierarchy;
    private AppImage image;
    private AppLive live;
    private AppPk pk;
    private AppRadio radio;
    /**
     * Has no default, so getResType returns null when unset, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer resType;
    private String text;
    private AppVideo video;
    private AppVote vote;
    private AppSpecial special;
    private AppGame mobileGame;
    public List<GuessVO> guessSet;

    /**
     * A Boolean, so it may be null as well as true or false.
     */
    public Boolean isRich;

    public AppAudio getAudio(){
        return audio;
    }

    public List<AppImage> getGallery(){
        return gallery;
    }

    public Integer getHierarchy() {
        return hierarchy == null ? 0 : hierarchy;
    }

    public AppImage getImage(){
        return image;
    }

    public AppLive getLive(){
        return live;
    }

    public AppGame getMobileGame() {
        return mobileGame;
    }

    public AppPk getPk() {
        return pk;
    }

    public AppRadio getRadio(){
        return radio;
    }

    public Integer getResType() {
        return resType;
    }

    public AppSpecial getSpecial() {
        return special;
    }

    public String getText(){
        return text;
    }

    public AppVideo getVideo(){
        return video;
    }

    public AppVote getVote(){
        return vote;
    }

    public void setAudio(AppAudio audio){
        this.audio = audio;
    }

    public void setGallery(List<AppImage> gallery){
        this.gallery = gallery;
    }

    public void setHierarchy(Integer hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void setImage(AppImage image){
        this.image = image;
    }

    public void setLive(AppLive live){
        this.live = live;
    }

    public void setMobileGame(AppGame mobileGame) {
        this.mobileGame = mobileGame;
    }

    public void setPk(AppPk pk) {
        this.pk = pk;
    }

    public void setRadio(AppRadio radio){
        this.radio = radio;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public void setSpecial(AppSpecial special) {
        this.special = special;
    }

    public void setText(String text){
        this.text = text;
    }

    public void setVideo(AppVideo video){
        this.video = video;
    }

    public void setVote(AppVote vote){
        this.vote = vote;
    }

    /**
     * Falls back to Object's class-name-and-hash text, not the field contents.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
