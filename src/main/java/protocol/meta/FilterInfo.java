package protocol.meta;

import java.util.List;

/**
 * Filter of the find-friends list.
 */
public class FilterInfo {
    public int gender;
    public String province;
    public String city;
    public int userAttr;
    public List<Integer> subjectIdList;
    public String gameFilter;
}
