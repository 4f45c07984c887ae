/*
 * Part of the stand-in server (see StandInServer): the files the shared views fetch by URL.
 * - files/<name> (GET): the bytes kept in the table "files" under <name> (pictures, tool packages),
 *   typed by the name's extension; 404 when none is kept.
 * fileUrl(name) is the address the server gives out for a kept file.
 */
package standin;

/**
 * Serves the bytes kept under the text after "files/". Extensions are matched case-insensitively,
 * so "A.PNG" is sent as image/png.
 */
public class UiEndpoints implements Endpoints {

    public void register(final StandInServer s) {
        s.on("files/", r -> {
            String name = r.path.substring("files/".length());
            byte[] body = (byte[]) s.table("files").get(name);
            if (body == null) {
                StandInServer.Reply missing = StandInServer.bytes("text/plain", new byte[0]);
                missing.status = 404;
                return missing;
            }
            return StandInServer.bytes(contentType(name), body);
        });
    }

    public static String fileUrl(String name) {
        return StandInServer.get().baseUrl() + "files/" + name;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }
}
