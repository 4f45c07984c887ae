/*
 * Column names of the tool section table; section and parent ids are stored as text, and the
 * section type may be null.
 */
package com.netease.xone.xy2.calendar.db;

public interface ToolSectionColumns {
	public static final String ID = "_id";

	public static final String TOOL_SECTION_ID = "toolSectionId";

	public static final String NAME = "name";

	public static final String IMAGE_URL = "imageUrl";

	public static final String PARENT_SECTION_ID = "parentSectionId";

	public static final String SECTION_TYPE = "sectionType";
}
