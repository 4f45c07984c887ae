/*
 * Adapts an HttpURLConnection to THttpResponse, delegating headers and status to the connection,
 * choosing the body or error stream by status and unwrapping gzip; close disconnects.
 */
package com.netease.http.httpclient;

import com.netease.http.THttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public class THttpConnectionResponse implements THttpResponse
{
    HttpURLConnection connection;

    public THttpConnectionResponse(HttpURLConnection connection)
    {
        this.connection = connection;
    }

    @Override
    public long getContentLength()
    {
        // HttpURLConnection reports -1 when the length is unknown, the same convention as
        // THttpClientResponse.
        return connection.getContentLength();
    }

    @Override
    public String getContentType()
    {
        return connection.getContentType();
    }

    @Override
    public int getResponseCode() throws IOException
    {
        // Sends the request first if it hasn't been sent yet, so this can block on the network or
        // throw IOException.
        return connection.getResponseCode();
    }

    @Override
    public String getFirstHeader(String key)
    {
        return connection.getHeaderField(key);
    }

    @Override
    public InputStream getResponseStream() throws IOException
    {
        InputStream in = null;
        // Only 200 and 206 read the input stream. Any other code reads the error stream,
        // which can be null.
        int code = getResponseCode();
        if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL)
        {
            in = connection.getInputStream();
        }
        else
        {
            in = connection.getErrorStream();
        }

        // Gzip is unwrapped for error bodies as well, but only when a stream exists.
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
        // disconnect may close the underlying socket rather than keep it for reuse; the field is
        // cleared so a second close does nothing.
        if (connection != null)
        {
            connection.disconnect();
        }
        connection = null;
    }
}
