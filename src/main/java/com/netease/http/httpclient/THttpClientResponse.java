/*
 * Adapts an Apache request/response pair to THttpResponse, reading headers from the response and
 * decompressing gzip bodies; close aborts the request so its connection is released.
 */
package com.netease.http.httpclient;

import com.netease.http.THttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class THttpClientResponse implements THttpResponse
{
    HttpRequestBase request;
    HttpResponse response;

    public THttpClientResponse(HttpRequestBase request, HttpResponse response)
    {
        this.request = request;
        this.response = response;
    }

    @Override
    public long getContentLength()
    {
        // -1 means the length is unknown: either no Content-Length header or a value that isn't a
        // number.
        long length = -1;
        Header header = this.response.getFirstHeader(THttp.CONTENT_LENGTH);
        if (header != null)
        {
            try
            {
                length = Long.parseLong(header.getValue());
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
        return length;
    }

    @Override
    public String getContentType()
    {
        return getFirstHeader("Content-Type");
    }

    @Override
    public int getResponseCode() throws IOException
    {
        return this.response.getStatusLine().getStatusCode();
    }

    @Override
    public String getFirstHeader(String key)
    {
        String value = null;
        Header header = this.response.getFirstHeader(key);
        if (header != null)
        {
            value = header.getValue();
        }
        return value;
    }

    @Override
    public InputStream getResponseStream() throws IOException
    {
        InputStream in = this.response.getEntity().getContent();

        // Only a Content-Encoding of gzip, in any letter case, is unwrapped; any other encoding is
        // returned as received.
        if (in != null
                && "gzip".equalsIgnoreCase(getFirstHeader(THttp.CONTENT_ENCODING)))
        {
            in = new GZIPInputStream(in);
        }
        return in;
    }

    @Override
    public void close()
    {
        // Aborting drops the connection even when the body was not fully read, and clearing both
        // fields makes a second close do nothing.
        response = null;
        if (request != null)
        {
            request.abort();
        }
        request = null;
    }
}
