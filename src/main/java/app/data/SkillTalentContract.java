/*
 * Names the simulator skill-talent table, its id, name, desc and flag columns, and the content URI
 * that reaches it through the resolver.
 */
package app.data;

import android.net.Uri;

public interface SkillTalentContract {
    String TABLE_NAME = "simulatorskilltalent";
    String COLUMN_ID = "id";
    String COLUMN_NAME = "name";
    String COLUMN_DESC = "desc";
    String COLUMN_FLAG = "flag";

    Uri CONTENT_URI = Uri.parse("content://com.netease.xone.xym/simulatorskilltalent");
}
