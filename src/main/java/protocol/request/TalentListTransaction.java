/*
 * Fetches the talent list as transaction type 86, replaces the locally stored talents with it, and
 * passes the parsed SimulatorTalentVO list to the listener. A null or non-JSON result reports
 * error -58880 with this transaction's type and code 86.
 */
package protocol.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import com.netease.analytics.ErrorMessages;
import app.data.account.SimulatorTalentDao;
import protocol.XoneRequestFactory;
import protocol.meta.SimulatorTalentVO;

/**
 * 获取天赋列表Transaction
 */
public class TalentListTransaction extends ProtocolTransaction {


    public TalentListTransaction() {
        super(86);

    }

    @Override
    protected void handleSuccess(int transactionId, final Object result) {
        if (result != null && result instanceof JsonElement) {
            ArrayList<SimulatorTalentVO> talentVOs = new ArrayList<SimulatorTalentVO>();
            // The cast needs the result to be a JsonObject, not just any JsonElement, and the
            // talentList field must be present.
            JsonObject jobObject = (JsonObject) result;
            JsonArray jsonArray = jobObject.get("talentList").getAsJsonArray();
            // Stored talents are deleted before the size check, so an empty list from the server
            // clears the local copy and the listener receives an empty list.
            SimulatorTalentDao.deleteByAccount();
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int i = 0, length = jsonArray.size(); i < length; i++) {
                    JsonObject tmpJobObject = jsonArray.get(i).getAsJsonObject();
                    SimulatorTalentVO tmptalentVO = new SimulatorTalentVO(tmpJobObject);
                    talentVOs.add(tmptalentVO);
                }
                // All entries are parsed first and then saved in a single call.
                SimulatorTalentDao.saveAll(talentVOs);
            }
            notifyMessage(4097, talentVOs);
        } else {
            notifyError(-58880, this.getType(), 86, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createGetTalentsRequest());

    }

}
