/*
 * Holds three strings, two share texts and a rule link, and passes them through Android's Parcel.
 * The class has no JSON helpers of its own; Gson fills it by field name when it appears as the
 * rule of LotteryMainResult.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryAwardRuleVO implements Parcelable {

	private String shareAward;
	private String shareUnaward;
	private String ruleUrl;
	
	
	public static final Creator<LotteryAwardRuleVO> CREATOR = new Creator<LotteryAwardRuleVO>() {
        @Override
        public LotteryAwardRuleVO createFromParcel(Parcel realSource) {
            return new LotteryAwardRuleVO(realSource);
        }

        @Override
        public LotteryAwardRuleVO[] newArray(int size) {
            return new LotteryAwardRuleVO[size];
        }
    };
    
    public LotteryAwardRuleVO() {
    	
	}
    
    /**
     * Reads shareAward, shareUnaward and ruleUrl in the order writeToParcel writes them. A new
     * field must be added at the same position in both methods.
     */
    LotteryAwardRuleVO(Parcel realSource) {
        this.shareAward = realSource.readString();
        this.shareUnaward = realSource.readString();
        this.ruleUrl = realSource.readString();
    }
	
	public String getRuleUrl() {
		return ruleUrl;
	}
	
	public String getShareAward() {
		return shareAward;
	}
	
	public String getShareUnaward() {
		return shareUnaward;
	}

	public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}

	public void setShareAward(String shareAward) {
		this.shareAward = shareAward;
	}
	
	public void setShareUnaward(String shareUnaward) {
		this.shareUnaward = shareUnaward;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareAward);
        dest.writeString(this.shareUnaward);
        dest.writeString(this.ruleUrl);
	}

}
