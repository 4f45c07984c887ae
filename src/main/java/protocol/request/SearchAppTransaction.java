/*
 * Requests one page of app search results for a package name as transaction type 37. The results
 * are cached in InfoTable, and the listener gets the total and whether more pages may exist.
 * Loading page 1 or lower first clears the cache, so a fresh search restarts the stored list.
 * Later pages are saved without clearing. The listener's payload holds only the two counts, not
 * the app list.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;

public class SearchAppTransaction extends ProtocolTransaction {

    private String apkName;
    private boolean needNet;
    private int page;
    private int pageSize;

    public SearchAppTransaction(String apkName, int page, int pageSize, boolean requestNet) {
        super(37);
        this.apkName = apkName;
        this.page = page;
        this.pageSize = pageSize;
        this.needNet = requestNet;
    }

    @Override
    protected void handleSuccess(int transactionId, Object result) {
        if (result == null || !(result instanceof JsonElement)) {
            return;
        }
        JsonObject data = ((JsonElement) result).getAsJsonObject();
        // Both searchResult and its total field must be present, because get returns null for a
        // missing key.
        JsonObject listObj = data.get("searchResult").getAsJsonObject();
        int total = listObj.get("total").getAsInt();
        JsonElement element = listObj.get("list");
        Gson json = new Gson();
        List<AppInfo> resultList = json.fromJson(element, new AppInfoListToken(this).getType());
        // 满页说明可能还有更多
        boolean hasMore = resultList != null && resultList.size() == pageSize;
        //刷新首页，更新数据库
        if (page <= 1) {
            // Clearing uses the same two keys as the save below, so a first page replaces whatever
            // earlier searches stored under them.
            InfoTable.clearInfos(12L, 0L);
        }
        // A null or empty page leaves the cache as it is, which after a first-page clear means the
        // cache stays empty.
        if (resultList != null && resultList.size() > 0) {
            InfoTable.saveInfos(12L, 0L, resultList);
        }

        // hasMore example: with pageSize 20, a page of 20 items gives true and 13 gives false; a
        // last page of exactly 20 also gives true.
        notifyMessage(4097, new Object[] {total, hasMore});
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createSquareInfoListRequest(apkName, page, pageSize, needNet));

    }

    /**
     * Errors are forwarded with their original code and data.
     */
    @Override
    protected void handleError(int err, Object attach) {
        notifyError(err, attach);
    }

}
