/*
 * A league's id as a long and its name, read through the getters or the public fields.
 */
package protocol.meta;

/**
 * A league of a game's guessings.
 */
public class LeagueVO {
    public long leagueId;
    public String leagueName;

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }
}
