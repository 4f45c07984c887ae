/*
 * data stays a raw Gson JsonElement, so it must be converted to the expected type separately from
 * this envelope.
 */
package protocol.meta;

import com.google.gson.JsonElement;

/**
 * Reply envelope of every server answer: result code, reason and the raw data member.
 */
public class BaseData {
    public int resCode;
    public String resReason;
    public JsonElement data;
}
