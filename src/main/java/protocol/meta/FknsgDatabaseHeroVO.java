/*
 * Holds one hero's record as public fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the int id followed by seventeen strings in a fixed order. The
 * package-private Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

public class FknsgDatabaseHeroVO implements Parcelable {
    /**
     * Android finds this field by name when rebuilding instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<FknsgDatabaseHeroVO> CREATOR = new FknsgDatabaseHeroVOCreator();

    public int HID;						// 武将ID
    public String Name;					// 武将名字
    public String Camp;					// 阵营 xxx.png
    public String Color;				// 色别 xxx.png
    public String Star;					// 星级 xxx星
    public String Type;					// 职业 xxx.png
    public String Lv;					// 等级 xxx级
    public String Lead;					// 统率 xxx
    public String Force;				// 武力 xxx
    public String Wisdom;				// 智力 xxx
    public String HP;					// 生命 xxx
    public String Attack;				// 攻击 xxx
    public String PP;					// PP xxx
    public String SP;					// SP xxx
    public String Desc;					// 武将简介
    public String Skill;				// 技能
    public String Fetters;				// 羁绊
    public String Talent;				// 特性

    public FknsgDatabaseHeroVO() {
    }

    public FknsgDatabaseHeroVO(int hero, String name) {
        HID = hero;
        Name = name;
    }

    /**
     * Reads must mirror writeToParcel field for field. Adding, removing or reordering a field in
     * only one of the two places shifts every later value.
     */
    FknsgDatabaseHeroVO(Parcel in) {
        HID = in.readInt();
        Name = in.readString();
        Camp = in.readString();
        Color = in.readString();
        Star = in.readString();
        Type = in.readString();
        Lv = in.readString();
        Lead = in.readString();
        Force = in.readString();
        Wisdom = in.readString();
        HP = in.readString();
        Attack = in.readString();
        PP = in.readString();
        SP = in.readString();
        Desc = in.readString();
        Skill = in.readString();
        Fetters = in.readString();
        Talent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives the name then the id in brackets; for example, Name "A" with HID 3 gives "A[3]", and a
     * null Name gives "null[3]".
     */
    @Override
    public String toString() {
        return Name + "[" + HID + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(HID);
        dest.writeString(Name);
        dest.writeString(Camp);
        dest.writeString(Color);
        dest.writeString(Star);
        dest.writeString(Type);
        dest.writeString(Lv);
        dest.writeString(Lead);
        dest.writeString(Force);
        dest.writeString(Wisdom);
        dest.writeString(HP);
        dest.writeString(Attack);
        dest.writeString(PP);
        dest.writeString(SP);
        dest.writeString(Desc);
        dest.writeString(Skill);
        dest.writeString(Fetters);
        dest.writeString(Talent);
    }
}
