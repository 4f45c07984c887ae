package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.netease.http.HttpEngine;
import com.netease.http.filedownload.FileDownloadListener;
import com.netease.http.filedownload.FileDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import protocol.meta.AppInfoDetail;
import protocol.meta.User;
import protocol.request.DiscussMedia;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpTransportTest extends ServerTestBase {
    final List<Object> got = new ArrayList<Object>();

    @Test
    public void getFormPostMultipartAndRedirect() throws Exception {
        listen(new ResponseDispatcher() {
            @Override
            public void onGetInfoDetail(int tid, Object data) {
                got.add(((AppInfoDetail) data).getInfoId());
            }

            @Override
            public void onRequestSuccess(int tid, Object data) {
                got.add("reported");
            }

            @Override
            public void onUploadSuccess(int tid, Object url) {
                got.add(url);
            }

            @Override
            public void onUploadError(int tid, int code, String message) {
                got.add(code + " " + message);
            }
        });
        server.on("info/getInfoDetail.json", r -> StandInServer.redirect(server.baseUrl() + "moved/detail.json?infoId="
                + r.param("infoId")));
        server.on("moved/detail.json", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("infoId", "moved-" + r.param("infoId"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        NetworkService.getInstance().requestAppInfoDetail("i9");
        await(() -> got.size() == 1);
        assertEquals("moved-i9", got.get(0));

        Map<String, Object> reports = server.table("reports");
        server.on("info/report.json", r -> reports.put(r.param("infoId"), r.method + " " + r.param("message")));
        NetworkService.getInstance().requestPost("i1", 3, "广告内容");
        await(() -> got.size() == 2);
        assertEquals("POST 广告内容", reports.get("i1"));

        byte[] bytes = "voice \u0000\u00ff data".getBytes(StandardCharsets.ISO_8859_1);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        Files.write(file.toPath(), bytes);
        server.on("info/upload.json", r -> {
            reports.put("upload", r.files.get("data"));
            JsonObject data = new JsonObject();
            data.addProperty("url", "http://files.example/" + r.param("name") + "." + r.param("ext"));
            return data;
        });
        DiscussMedia media = new DiscussMedia();
        media.path = file.getPath();
        media.mediaType = 2;
        NetworkService.getInstance().requestImageUpload(media);
        await(() -> got.size() == 3);
        assertEquals("http://files.example/voice.amr", got.get(2));
        assertArrayEquals(bytes, (byte[]) reports.get("upload"));
        assertFalse(file.exists());
    }

    @Test
    public void cookiesAreKeptPerTag() throws Exception {
        server.on("test/whoami.json", r -> StandInServer.raw("text/plain", String.valueOf(r.userId())));
        Recorder r = listen(new Recorder());
        int tid = NetworkService.getInstance().requestDefaultLogin();
        await(() -> r.has("login", tid));
        assertTrue(HttpEngine.getHttpCookie(XoneRequestFactory.getInstance().baseUrl).startsWith("XSESSION="));

        // The download manager keeps its own cookies: the server does not see the login there.
        final String[] downloaded = new String[1];
        String url = XoneRequestFactory.getInstance().baseUrl + "test/whoami.json";
        FileDownloadManager.getInstance().downloadFile(url, "", new FileDownloadListener() {
            public void onSuccess(String path) {
                downloaded[0] = path;
            }

            public void onFailed(String address, int resultCode) {
            }

            public void onProgress(long currentBytes, long totalBytes, int percent, int kbPerSecond) {
            }
        });
        await(() -> downloaded[0] != null);
        assertEquals("null", new String(Files.readAllBytes(new File(downloaded[0]).toPath()), StandardCharsets.UTF_8));
        assertTrue(FileDownloadManager.getInstance().checkIsDownloaded(url));
        assertTrue(((User) r.dataOf("login", tid)).userId.length() > 0);
    }
}
