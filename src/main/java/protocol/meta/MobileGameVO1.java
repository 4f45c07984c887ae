/*
 * Holds assistant information for one mobile app: its name, package name, signature, a scheme, a
 * link, and a flag that says whether a dedicated assistant exists. It is a plain bean except for
 * the link getter, which adds a scheme prefix when the link is read.
 */
package protocol.meta;

/**
 * 手游相关的助手信息
 * 
 */
public class MobileGameVO1 {
    private String appName;// 应用名称
    private String assistantScheme;
    private String assistantUrl;// 专用助手链接
    private boolean hasAssistant;//该app是否有专属助手, true有。false没有
    private String packageName;
    private String signature;

    public String getAppName() {
		return appName;
	}

	public String getAssistantScheme() {
		return assistantScheme;
	}

	public String getAssistantUrl() {
        if (assistantUrl != null && !assistantUrl.startsWith("http://") && !assistantUrl.startsWith("https://"))
            assistantUrl = "http://" + assistantUrl;
		return assistantUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getSignature() {
		return signature;
	}

	public boolean isHasAssistant() {
		return hasAssistant;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAssistantScheme(String assistantScheme) {
		this.assistantScheme = assistantScheme;
	}

	public void setAssistantUrl(String assistantUrl) {
		this.assistantUrl = assistantUrl;
	}

	public void setHasAssistant(boolean hasAssistant) {
		this.hasAssistant = hasAssistant;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
