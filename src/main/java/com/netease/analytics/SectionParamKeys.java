/*
 * Six string constants, each equal to its field name minus the Key suffix; for example,
 * sectionIdKey is "sectionId".
 */
package com.netease.analytics;

/**
 * Internal section ID/Name/ToolCode reference keys
 */
public interface SectionParamKeys {
    public static final String subjectIdKey = "subjectId";
    public static final String idKey = "id";
    public static final String sectionIdKey = "sectionId";
    public static final String toolCodeKey = "toolCode";
    public static final String sectionNameKey = "sectionName";
    public static final String parentSectionIdKey = "parentSectionId";
}
