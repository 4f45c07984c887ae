/*
 * Describes an ending by rank, gender, up to three talents and up to five conditions, and tests
 * whether given conditions can be met. isAchievable gathers filled talents and conditions into
 * fresh lists and hands them to consumeAll. For each condition, consumeAll finds a matching talent
 * through indexOfMatch and matchesCondition and removes it, so no talent serves twice. The build*
 * methods assemble HTML and return it through Html.fromHtml for display.
 */
package com.netease.xone.dataMgr;

import android.text.Html;

import app.util.TextValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ending extends LeveledEntry implements Serializable {

	private static final long serialVersionUID = 3642519722893589225L;
	
	public static final String GENDER_MALE = "男";
	public static final String GENDER_FEMALE = "女";
	
	public static final String LEVEL_LOW = "低级";
	public static final String LEVEL_MID = "中级";
	public static final String LEVEL_HIGH = "高级";
	
	public static final String HIDDEN = "隐藏";
	public static final String TRUE_ENDING = "神结局";
	
	private String rank;
	private String gender;
	
	private String talent1;
	private String talent2;
	private String talent3;
	
	private String condition1;
	private String condition2;
	private String condition3;
	private String condition4;
	private String condition5;
	
	private String birthday;
	
	/**
	 * Index of the first talent that matches the condition, or -1 if none does.
	 */
	private int indexOfMatch(List<String> talents, String condition) {
		int position = -1;
		String talent = null;
		for (int i = 0; i < talents.size(); i ++) {
			talent = talents.get(i);
			if (matchesCondition(talent, condition)) {
				position = i;
				break;
			}
		}
		return position;
	}
	
	/**
	 * Blank data adds nothing, so unfilled conditions leave no empty line; each kept line is
	 * preceded by a break tag.
	 */
	private StringBuffer appendLine(StringBuffer buffer, String data) {
		if (!TextValidator.isBlank(data)) {
			buffer.append("<br />");
			buffer.append(data);
		}
		return buffer;
	}
	
	// a talent ending in "全部" matches any condition that shares its first two characters
	private boolean matchesCondition(String talent, String condition) {
		// Two blank values count as a match, and one blank against a filled value does not; a
		// talent of exactly 全部 matches any filled condition.
		boolean matched = true;
		if (!(TextValidator.isBlank(talent) && TextValidator.isBlank(condition))) {
			if ((TextValidator.isBlank(talent) || TextValidator.isBlank(condition))) {
				matched = false;
			} else {
				if (!talent.equals("全部")) {
					if (talent.endsWith("全部")) {
						// The condition needs at least two characters for this prefix comparison.
						String rawTalent = talent.substring(0, 2);
						String rawCondition = condition.substring(0, 2);
						matched = rawTalent.equals(rawCondition);
					} else {
						matched = talent.equals(condition);
					}
				}
			}
		}
		return matched;
	}
	
	// every condition must consume a distinct matching talent
	private boolean consumeAll(List<String> talents, List<String> conditions) {
		// Starts false, so null or empty lists, including an empty condition list, yield false.
		boolean consumed = false;
		if (talents != null && conditions != null) {
			if (talents.size() != 0 && conditions.size() != 0) {
				int index = -1;
				// Matching is greedy and in order. With talents [XY全部, XYZ] and conditions [XYZ,
				// XYW], the first condition takes the wildcard at index 0, and the second then
				// fails against XYZ.
				for (int i = 0; i < conditions.size(); i ++) {
					index = indexOfMatch(talents, conditions.get(i));
					if (index != -1) {
						// Removal changes the passed list, which is why isAchievable builds new
						// lists each call.
						talents.remove(index);
					} else {
						return consumed;
					}
				}
				consumed = true;
			}
		}
		return consumed;
	}
	
	private int countFilled(String talent1, String talent2, String talent3) {
		int count = 0;
		count += TextValidator.isBlank(talent1) ? 0 : 1;
		count += TextValidator.isBlank(talent2) ? 0 : 1;
		count += TextValidator.isBlank(talent3) ? 0 : 1;
		return count;
	}
	
	public boolean isAchievable(String condition1,
								String condition2,
								String condition3) {
		boolean achievable = true;
		int talentCount = countFilled(talent1, talent2, talent3);
		int conditionCount = countFilled(condition1, condition2, condition3);
		// A count check rejects early when fewer talents than conditions are filled.
		if (talentCount < conditionCount) {
			achievable = false;
		} else {
			List<String> talents = new ArrayList<String>();
			List<String> conditions = new ArrayList<String>();
			// Cases fall through: a count of 3 adds talent3, talent2 and talent1 in that order, 2
			// adds talent2 and talent1, and 1 adds only talent1.
			switch (talentCount) {
				case 3: {
					talents.add(talent3);
				}
				case 2: {
					talents.add(talent2);
				}
				case 1: {
					talents.add(talent1);
				}
				default:
					break;
			}
			if (!TextValidator.isBlank(condition1)) {
				conditions.add(condition1);
			}
			if (!TextValidator.isBlank(condition2)) {
				conditions.add(condition2);
			}
			if (!TextValidator.isBlank(condition3)) {
				conditions.add(condition3);
			}
			achievable = consumeAll(talents, conditions);
		}
		return achievable;
	}
	
	public void setRank(String rank) {
		this.rank = rank;
	}
	
	public String getRank() {
		return rank;
	}
	
	public void setGender(String gender) {
		this.gender = gender;
	}
	
	public String getGender() {
		return gender;
	}
	
	public void setTalent1(String talent1) {
		this.talent1 = talent1;
	}
	
	public String getTalent1() {
		return talent1;
	}
	
	public void setTalent2(String talent2) {
		this.talent2 = talent2;
	}
	
	public String getTalent2() {
		return talent2;
	}
	
	public void setTalent3(String talent3) {
		this.talent3 = talent3;
	}
	
	public String getTalent3() {
		return talent3;
	}
	
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	
	public String getBirthday() {
		return birthday;
	}
	
	public void setCondition1(String condition1) {
		this.condition1 = condition1;
	}
	
	public String getCondition1() {
		return condition1;
	}
	
	public void setCondition2(String condition2) {
		this.condition2 = condition2;
	}
	
	public String getCondition2() {
		return condition2;
	}
	
	public void setCondition3(String condition3) {
		this.condition3 = condition3;
	}
	
	public String getCondition3() {
		return condition3;
	}
	
	public void setCondition4(String condition4) {
		this.condition4 = condition4;
	}
	
	public String getCondition4() {
		return condition4;
	}
	
	public void setCondition5(String condition5) {
		this.condition5 = condition5;
	}
	
	public String getCondition5() {
		return condition5;
	}
	
	public boolean hasBirthday() {
		return !TextValidator.isBlank(birthday);
	}
	
	public CharSequence buildConditionTitle() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<font color=\"#000000\">结局达成条件</font>");
		return Html.fromHtml(buffer.toString());
	}
	
	/**
	 * The five conditions follow a fixed prefix only when birthday is blank; with a birthday set,
	 * the result is empty.
	 */
	public CharSequence buildBirthdayDetail() {
		StringBuffer buffer = new StringBuffer();
		if (TextValidator.isBlank(birthday)) {
			buffer.append("18岁生日时： ");
			appendLine(buffer, condition1);
			appendLine(buffer, condition2);
			appendLine(buffer, condition3);
			appendLine(buffer, condition4);
			appendLine(buffer, condition5);
		}
		return Html.fromHtml(buffer.toString());
	}
	
	public CharSequence getBirthdayText() {
		return birthday;
	}
	
	/**
	 * The talent2 and talent3 blocks start with a break tag and talent1's does not; each block has
	 * a heading and a small grey line.
	 */
	public CharSequence buildTalentDetail() {
		StringBuffer buffer = new StringBuffer();
		if (!TextValidator.isBlank(talent1)) {
			buffer.append("强化技能一");
			buffer.append("<br />");
			buffer.append("<font color=\"#666666\"><small>可强化" + talent1 + "天资</small></font>");
		}
		if (!TextValidator.isBlank(talent2)) {
			buffer.append("<br />");
			buffer.append("强化技能二");
			buffer.append("<br />");
			buffer.append("<font color=\"#666666\"><small>可强化" + talent2 + "天资</small></font>");
		}
		if (!TextValidator.isBlank(talent3)) {
			buffer.append("<br />");
			buffer.append("强化技能三");
			buffer.append("<br />");
			buffer.append("<font color=\"#666666\"><small>可强化" + talent3 + "天资</small></font>");
		}
		return Html.fromHtml(buffer.toString());
	}
	
	/**
	 * Concatenation turns the Spanned from buildBirthdayDetail into plain text, so its markup is
	 * lost here.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("【结局】");
		buffer.append("\n级别：" + rank);
		buffer.append("\n名称：" + super.toString());
		buffer.append("\n性别：" + gender);
		
		buffer.append("\n天资1：" + talent1);
		buffer.append("\n天资2：" + talent2);
		buffer.append("\n天资3：" + talent3);
		
		buffer.append("\n达成条件：\n"
						+ buildBirthdayDetail());
		return buffer.toString();
	}
}
