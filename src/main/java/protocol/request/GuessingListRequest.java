/*
 * Sends the guessing-list query with all its filter and paging arguments unchanged, the times
 * passed as strings. Any successful reply goes to listeners without being parsed or stored.
 */
package protocol.request;

import protocol.XoneRequestFactory;

/**
 * The guessings of a game (guessing/getGuessingList.json); listeners get the reply's data as it is,
 * to read as a GuessingListResult.
 */
public class GuessingListRequest extends ProtocolTransaction {
    private final long gameId;
    private final int type;
    private final long leagueId;
    private final boolean needLeague;
    private final String sinceTime;
    private final String maxTime;
    private final int count;

    public GuessingListRequest(long gameId, int type, long leagueId, boolean needLeague, String sinceTime,
            String maxTime, int count) {
        super(259);
        this.gameId = gameId;
        this.type = type;
        this.leagueId = leagueId;
        this.needLeague = needLeague;
        this.sinceTime = sinceTime;
        this.maxTime = maxTime;
        this.count = count;
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        // No type check is made here, so a null or non-object reply also reaches listeners, and
        // they must check it before reading it.
        notifyMessage(4097, data);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createGuessingListRequest(gameId, type, leagueId, needLeague,
                sinceTime, maxTime, count));
    }
}
