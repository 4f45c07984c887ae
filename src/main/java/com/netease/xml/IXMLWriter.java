/*
 * Declares the operations for building XML output step by step: adding tags, child tags,
 * attributes and empty tags, and finally appending whatever tags are still open.
 */
package com.netease.xml;

/**
 * XML writer interface
 *
 */
public interface IXMLWriter
{

    public XMLTag addChildTag(String qname, String value);

    public boolean addChildTag(XMLTag tag);

    public XMLTag addTag(String qname, String value);

    public boolean addAttribute(String qname, String value);

    public boolean addEmptyTag(String qname);

    public boolean addEmptyTag(String qname, String value);

    public boolean addTag(XMLTag tag);

    /**
     * append the remaining tags to the buffer.
     */
    public void closeAllTag();

}
