/*
 * Two public fields. mData is typed Object, so a receiver casts it by its mType.
 */
package protocol.meta;

/**
 * A local message handed to every dispatcher by NetworkService.requestMessage: a type and its data.
 */
public class LoopBack {
    public int mType;
    public Object mData;
}
