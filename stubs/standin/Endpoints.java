/*
 * Part of the stand-in server (see StandInServer): one class per part of the app, named <Part>Endpoints, that
 * registers the requests of that part with StandInServer.on(path, handler).
 */
package standin;

public interface Endpoints {
    void register(StandInServer server);
}
