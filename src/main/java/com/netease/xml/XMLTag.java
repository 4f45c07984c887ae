/*
 * Immutable pair of an element's qualified name and its text value, both fixed at construction.
 */
package com.netease.xml;

/**
 * One element for an IXMLWriter: its qualified name and text value.
 */
public class XMLTag {
    public final String qname;
    public final String value;

    public XMLTag(String qname, String value) {
        this.qname = qname;
        this.value = value;
    }
}
