/*
 * A plain pair of an int index and a name, with no accessors.
 */
package protocol.meta;

/**
 * One index entry of the guessing rank list.
 */
public class IndexVO {
    public int index;
    public String name;
}
