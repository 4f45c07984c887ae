/*
 * Links one info item to a related item by id and title.
 */
package protocol.meta;

public class AppInfoRelate {

    public String relateId;
	
	/** 图文ID **/
	public String refInfoId;
    
    /** 图文标题 **/
	public String refInfoTitle;
	
	public String infoId;

	public String slug;
	
}
