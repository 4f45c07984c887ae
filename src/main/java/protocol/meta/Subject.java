/*
 * Holds a subject and its source list. The JSONObject constructor turns the org.json object back
 * into text and lets Gson build a separate Subject from it. It then copies that object's fields
 * into this one, one by one.
 */
package protocol.meta;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * A subject (channel) and its sources.
 */
public class Subject {
    public Subject() {
    }

    /**
     * Reads the subject from its JSON form.
     */
    public Subject(JSONObject json) {
        // clickTime is not among the copied fields, so it stays 0 whatever the JSON holds.
        Subject s = new Gson().fromJson(json.toString(), Subject.class);
        subjectId = s.subjectId;
        subjectName = s.subjectName;
        subjectDesc = s.subjectDesc;
        avatar = s.avatar;
        bannerUrl = s.bannerUrl;
        headImageUrl = s.headImageUrl;
        isSubscribed = s.isSubscribed;
        subscribeCount = s.subscribeCount;
        mySubCount = s.mySubCount;
        sourceList = s.sourceList;
    }

    public int subjectId;
    public String subjectName;
    public String subjectDesc;
    public String avatar;
    public String bannerUrl;
    public String headImageUrl;
    public boolean isSubscribed;
    public int subscribeCount;
    public int mySubCount;
    public long clickTime;
    public List<Source> sourceList;
}
