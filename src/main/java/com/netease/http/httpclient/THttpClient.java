/*
 * Executes THttpRequests through a lazily built Apache HttpClient whose cookies live in a static
 * store per cookie tag, so clients created with the same tag share cookies; static helpers expose
 * the "default" store's cookies by URL. executeRequest builds the native request with
 * createRequest, runs it, and follows up to three 302 redirects itself because automatic redirects
 * are turned off. The final request and response are wrapped in a THttpClientResponse. close marks
 * the instance closed and shuts down its connection manager, after which executeRequest returns
 * null.
 */
package com.netease.http.httpclient;

import android.text.TextUtils;

import com.netease.http.ApnReference;
import com.netease.http.THttpHeader;
import com.netease.http.THttpMethod;
import com.netease.http.THttpRequest;
import com.netease.http.THttpResponse;
import com.netease.service.BaseService;
import com.netease.util.Util;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class THttpClient implements THttp
{
    /**
     * Shared by every instance's connection manager: plain sockets on port 80 for http and SSL
     * sockets on port 443 for https.
     */
    static SchemeRegistry schemeRegistry = new SchemeRegistry();
    static
    {
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
        cookieStores = new HashMap<String, CookieStore>();
    }

    /**
     * Set only by close; executeRequest checks it before and after getting the client, so once
     * true no further request is sent.
     */
    boolean closed;
    HttpClient httpClient;
    String cookieTag;
    
    /**
     * Keyed by cookie tag; an entry is added the first time a client with that tag builds its
     * HttpClient, and no code in this class removes one.
     */
    static private Map<String, CookieStore> cookieStores;  

    public THttpClient(String cookieTag)
    {
        this.cookieTag = cookieTag;
    }

    /**
     * Builds the client with a 20 s connect timeout, a 60 s read timeout, an 8 KB socket buffer
     * and no Expect: 100-continue, over a thread-safe connection manager so one client can serve
     * concurrent requests.
     */
    private HttpClient createHttpClient()
    {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpConnectionParams.setSoTimeout(params, 60000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpProtocolParams.setUseExpectContinue(params, false);

        ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
                params, schemeRegistry);

        DefaultHttpClient httpClient = new DefaultHttpClient(conMgr, params);
        
        // Redirects are disabled so executeRequest can pass each Location through the request's
        // onRedirectUrl and stop when the request is cancelled.
        httpClient.getParams().setParameter(
				ClientPNames.HANDLE_REDIRECTS, false);
        
        // Reuses the store for this tag or creates and registers one, so cookies set through one
        // client are sent by later clients with the same tag.
        CookieStore cookieStore = (CookieStore) cookieStores.get(this.cookieTag);
        if (cookieStore == null) {  
            cookieStore = new BasicCookieStore();  
            cookieStores.put(this.cookieTag, cookieStore);  
        }  
        httpClient.setCookieStore(cookieStore);  
        
        // Routes traffic through the current APN's proxy when it names one; any failure while
        // looking up the APN is swallowed and the client connects directly.
        try
        {
            ApnReference.ApnWrapper apn = ApnReference.getInstance(
                    BaseService.getServiceContext()).getCurrApn();
            if (apn != null && !Util.isStringEmpty(apn.proxy))
            {
                HttpHost apnProxy = new HttpHost(apn.proxy, apn.port);
                httpClient.getParams().setParameter(
                        ConnRoutePNames.DEFAULT_PROXY, apnProxy);
            }
        }
        catch (Exception e)
        {
            
        }

        return httpClient;
    }

    /**
     * Creates the client on first use; synchronized so concurrent first calls on one instance
     * don't build two clients.
     */
    private synchronized HttpClient getHttpClient()
    {
        if (httpClient == null)
        {
            httpClient = createHttpClient();
        }
        return httpClient;
    }

    /**
     * Ignores the request and only pins the protocol version to HTTP/1.1; createRequest sets these
     * params on every native request.
     */
    HttpParams createParams(THttpRequest request)
    {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1); // 1.1
        return params;
    }

    /**
     * Maps the request's method to the matching Apache request class; only POST and PUT carry the
     * request's entity, and only when it is non-null. An unsupported method fails the JUnit
     * assertion, which throws AssertionFailedError.
     */
    HttpRequestBase createRequest(String url, THttpRequest request)
    {
        HttpRequestBase nRequest = null;
        if (request.getMethod() == THttpMethod.GET)
        {
            nRequest = new HttpGet();
        }
        else if (request.getMethod() == THttpMethod.HEAD)
        {
            nRequest = new HttpHead();
        }
        else if (request.getMethod() == THttpMethod.POST)
        {
            HttpPost r = new HttpPost();
            HttpEntity entity = request.getHttpEntity();
            if (entity != null)
            {
                r.setEntity(entity);
            }
            nRequest = r;
        }
        else if (request.getMethod() == THttpMethod.PUT)
        {
            HttpPut r = new HttpPut();
            HttpEntity entity = request.getHttpEntity();
            if (entity != null)
            {
                r.setEntity(entity);
            }
            nRequest = r;
        }
        else if (request.getMethod() == THttpMethod.OPTIONS)
        {
            nRequest = new HttpOptions();
        }
        else if (request.getMethod() == THttpMethod.DELETE)
        {
        	nRequest = new HttpDelete();
        }
        else
        {
            Assert.assertTrue(false);
        }

        // URI.create throws IllegalArgumentException for a malformed string, so a bad redirect
        // target also fails here.
        URI uuri = URI.create(url);
        nRequest.setURI(uuri);
        nRequest.setParams(this.createParams(request));
        List<THttpHeader> headers = request.getRequestHeaders();
        if (headers != null)
        {
            for (THttpHeader header : headers)
            {
                // addHeader appends, so repeated keys in the list are all sent.
                nRequest.addHeader(header.getKey(), header.getValue());
            }
        }

        // A divided request asks for a byte range; start 0 and end 1023 give "bytes=0-1023".
        if (request.isDivided() == true)
        {
            nRequest.addHeader("Range", "bytes=" + request.getRangeStart()
                    + "-" + request.getRangeEnd());
        }
        return nRequest;
    }

    @Override
    public THttpResponse executeRequest(THttpRequest request)
            throws IOException
    {
        THttpClientResponse response = null;
        if (!this.closed)
        {
            HttpClient hClient = this.getHttpClient();
            // Checked again because close may run while the client is being obtained; failing
            // either check returns null.
            if (!this.closed)
            {
                HttpRequestBase hReq = createRequest(request.getUrl(), request);
                HttpResponse hResp = hClient.execute(hReq);

                // --count >= 0 passes for count 2, 1 and 0, so at most three redirects are
                // followed and a fourth 302 is returned as is.
                int count = 3;
                int resposneCode = hResp.getStatusLine().getStatusCode();
                // Only 302 is followed; any other 3xx status is returned to the caller unchanged.
                while (resposneCode == 302 && --count >= 0) {
                	Header locationHeader = hResp.getLastHeader("Location");
                	String redirect = null;
                	if (locationHeader != null) {
						redirect = locationHeader.getValue();
					}
                	// A missing or empty Location ends the loop and the 302 response itself is
                	// returned.
                	if (TextUtils.isEmpty(redirect)) {
                		break;
					} else {
						// The request may rewrite the target; an empty result or a cancelled
						// request also stops here with the 302 response.
						redirect = request.onRedirectUrl(redirect, request);
						if (TextUtils.isEmpty(redirect) || request.isCancel()) {
							break;
						} else {
							// The previous body is consumed so its pooled connection is released
							// before the next execute on the same client.
							HttpEntity prevEntity = hResp.getEntity();
							if (prevEntity != null) {
								prevEntity.consumeContent();
							}
							// The redirect is rebuilt from the same THttpRequest, so it keeps the
							// original method, entity, headers and Range.
							hReq = createRequest(redirect, request);
	                		hResp = hClient.execute(hReq);
						}
					}
                	resposneCode = hResp.getStatusLine().getStatusCode();
                }
                
                // The wrapper holds the last request sent, so closing it aborts that request.
                response = new THttpClientResponse(hReq, hResp);
            }
        }
        return response;
    }

    @Override
    public void close()
    {
        // closed is set before shutdown so executeRequest calls that read it afterwards return
        // null instead of using a stopped manager.
        this.closed = true;
        HttpClient hClient = this.httpClient;
        this.httpClient = null;
        if (hClient != null)
        {
            hClient.getConnectionManager().shutdown();
        }
    }
    
    public static List<Cookie> getHttpCookies(String url) {
    	boolean isEmpty = TextUtils.isEmpty(url);
    	List<Cookie> cookieList = null;
    	if (!isEmpty) {
    		cookieList = new LinkedList<Cookie>();
			try {
				// A malformed url leaves the list empty instead of throwing.
				URI uuri = new URI(url);
				String host = uuri.getHost();
				if (host.startsWith("www.")) {
					host = host.substring(4);
				}
				
				CookieStore cookieStore = cookieStores.get("default");
				if (cookieStore != null) {
					List<Cookie> cookies = cookieStore.getCookies();
					if (cookies != null) {
						for (Cookie cookie : cookies) {
							String domain = cookie.getDomain();
							if (!TextUtils.isEmpty(domain)) {
								// A dotted domain matches the host and its subdomains: host
								// a.example.com with domain .example.com gives .a.example.com,
								// which ends with .example.com; an undotted domain must equal the
								// host.
								if (domain.charAt(0) == '.') {
									if (("." + host).endsWith(domain)) {
										cookieList.add(cookie);
									}
								} else {
									if (host.equals(domain)) {
										cookieList.add(cookie);
									}
								}
							}
						}
					}
				}
			} catch (URISyntaxException e) {}
		}
    	return cookieList;
	}
    
    /**
     * Matches cookies like getHttpCookies but joins them as name=value pairs, each followed by
     * '&', so a=1 and b=2 give "a=1&b=2&".
     */
    public static String getHttpCookie(String url) {
    	boolean isEmpty = TextUtils.isEmpty(url);
    	String cookieString = null;
    	if (!isEmpty) {
			try {
				URI uuri = new URI(url);
				String host = uuri.getHost();
				if (host.startsWith("www.")) {
					host = host.substring(4);
				}
				
				CookieStore cookieStore = cookieStores.get("default");
				if (cookieStore != null) {
					List<Cookie> cookies = cookieStore.getCookies();
					if (cookies != null) {
						StringBuffer cookieStringBuffer = new StringBuffer();
						for (Cookie cookie : cookies) {
							String domain = cookie.getDomain();
							if (!TextUtils.isEmpty(domain)) {
								if (domain.charAt(0) == '.') {
									if (("." + host).endsWith(domain)) {
										cookieStringBuffer.append(cookie.getName()+"="+cookie.getValue()+"&");
									}
								} else {
									if (host.equals(domain)) {
										cookieStringBuffer.append(cookie.getName()+"="+cookie.getValue()+"&");
									}
								}
							}
						}
						
						// Null, not an empty string, is returned when nothing matches, as it is
						// for an empty or malformed url or a missing store.
						if (cookieStringBuffer.length() > 0) {
							cookieString = cookieStringBuffer.toString();
						}
					}
				}
			} catch (URISyntaxException e) {}
		}
    	return cookieString;
	}
}
