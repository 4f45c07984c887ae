/*
 * Extends THttpRequest to collect name-value parameters and place them by method. For POST and PUT
 * they go into a UTF-8 form body; for every other method they are appended to the address. getUrl
 * and getHttpEntity both consult inBody, so the parameters go to at most one of the two places.
 * After a redirect of a non-body request the list is cleared, so the new address does not get the
 * parameters a second time.
 */
package protocol;

import com.netease.http.THttpMethod;
import com.netease.http.THttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * A request to the app's server. Parameters go into the address of a GET and into a form body
 * (UTF-8) of a POST that has no body of its own.
 */
public class XoneHttpRequest extends THttpRequest {
    /** The User-Agent the app announces. */
    public static String userAgent = "NETS_Android";

    /**
     * The list keeps insertion order, so parameters are sent in the order they were added, and
     * duplicate names are all kept.
     */
    private final List<NameValuePair> params = new LinkedList<NameValuePair>();

    public XoneHttpRequest(String url, THttpMethod method) {
        super(url, method);
    }

    public void addParameter(String name, String value) {
        params.add(new BasicNameValuePair(name, value));
    }

    private boolean inBody() {
        return getMethod() == THttpMethod.POST || getMethod() == THttpMethod.PUT;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (inBody() || params.isEmpty()) {
            return url;
        }
        // It joins with '&' when the address already has a query. For example, "a?x=1" plus b=2
        // gives "a?x=1&b=2".
        return url + (url.indexOf('?') < 0 ? "?" : "&") + URLEncodedUtils.format(params, "UTF-8");
    }

    @Override
    public HttpEntity getHttpEntity() {
        HttpEntity entity = super.getHttpEntity();
        // A body already set on the base request wins, and the parameters are then not sent at
        // all.
        if (entity == null && inBody() && !params.isEmpty()) {
            try {
                entity = new UrlEncodedFormEntity(params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                throw new IllegalStateException(e);
            }
        }
        return entity;
    }

    /** The address the server redirects to already holds the parameters. */
    @Override
    public String onRedirectUrl(String redirect, THttpRequest request) {
        if (!inBody()) {
            params.clear();
        }
        return super.onRedirectUrl(redirect, request);
    }
}
