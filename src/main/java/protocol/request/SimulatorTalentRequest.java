/*
 * Updates a simulator's talent on a map and reports the server's id, talent and mapId as a
 * SimulatorTalentVO with message 4097.
 */
package protocol.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.SimulatorTalentVO;

//模拟器职业设置
public class SimulatorTalentRequest extends ProtocolTransaction{ 
	private long simulatorId;
	private String talentName;
	private long mapId ;
	
	public SimulatorTalentRequest(long simuId,String talentName,long mapId) {
		super(84);
		this.simulatorId = simuId;
		this.talentName = talentName;
		this.mapId = mapId;
	}
	
	@Override
	protected void handleSuccess(int savedType, Object result) {
		if (result != null && result instanceof JsonElement) {
			SimulatorTalentVO simulatorTalent =new SimulatorTalentVO();
			
			// The direct cast means a non-object result throws ClassCastException here, and a
			// missing id, talent or mapId key throws NullPointerException; neither is caught in
			// this method.
			JsonObject jsonObject = (JsonObject)result;
			simulatorTalent.setId(jsonObject.get("id").getAsLong());
			simulatorTalent.setTalent(jsonObject.get("talent").getAsString());
			simulatorTalent.setMapId(jsonObject.get("mapId").getAsLong());
			
			notifyMessage(4097, simulatorTalent);
		} else {
			// This error uses the overload that also passes getType() and the constant 84.
			notifyError(-58880, getType(),
					84, com.netease.analytics.ErrorMessages
							.getErrorMessage(-58880));
		}
	} 

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createUpdateTalentRequest(simulatorId, talentName, mapId));
	}
	
}
