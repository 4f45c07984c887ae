/*
 * Plain public fields of one guessing: its id, its game, its title and the two teams.
 */
package protocol.meta;

/**
 * A guessing match.
 */
public class GuessVO {
    public String guessingId;
    public String gameName;
    public String title;
    public String teamA;
    public String teamB;
}
