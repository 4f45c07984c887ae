package com.netease.xml;

import java.util.Map;

import org.xml.sax.Attributes;

/**
 * XML parser interface
 *
 */
public interface IXMLReader
{
    /**
     * These callbacks follow the SAX events for document start/end, element start/end and
     * character runs, plus the namespace prefix map.
     */
    public void startDocumentHandler() ;

    public void endDocumentHandler() ;

    public boolean startElementHandler(String uri, String localName, String qName,
            Attributes attributes) ;

    public boolean endElementHandler(String uri, String localName, String qName) ;
    /**
     * @param c  character data
     * @param right  offset
     * @param size    number of characters being processed
     */
    public void characterDataHandler(char[] c, int right, int size) ;
    /** set name space prefix:value **/
    public void setPrefixMap(Map<String, String> prefixMap) ;
}
