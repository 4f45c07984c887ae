package com.netease.xml;

/**
 * Exception in reading or parsing xml document
 *
 */
public class XMLParseException extends Exception
{
    /**
     * A fixed serial version keeps serialized instances compatible while the class stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    public XMLParseException(String message)
    {
        super(message);
    }
    
}
