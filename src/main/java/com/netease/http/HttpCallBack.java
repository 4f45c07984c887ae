package com.netease.http;

import java.io.IOException;
import java.util.List;

/**
 * 结束事件
 */
public interface HttpCallBack {
	/**
	 * 预处理接收事件
	 * @param  httpRequest HttpRequest的原始对象
	 * @param  tag 接收的标志
	 * @param  data 接收到的Response
	 * @return 解析后的数据
	 * @throws IOException 将异常向外传递
	 */
	Object onPreReceived(THttpRequest httpRequest, int tag, THttpResponse data) throws IOException;
	
	/**
	 * This is the error counterpart of onPreReceived. It can also throw IOException to pass the
	 * failure outward.
	 */
	Object onPreError(THttpRequest httpRequest, int errorCode, Object data) throws IOException;

	boolean onReceived(THttpRequest httpRequest, int tag, Object data);

    /**
     * The List overloads of onReceived and onError handle a group of requests under one tag or
     * error code.
     */
    boolean onReceived(List<THttpRequest> requests, int tag, Object data);

	boolean onError(THttpRequest httpRequest, int errorCode, Object data);

    boolean onError(List<THttpRequest> requests, int errorCode, Object data);
}
