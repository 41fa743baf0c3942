/*
 * Sends one JSON event as an HTTP POST to a fixed endpoint and returns nothing. Any failure is
 * only printed, and each call opens, uses and disconnects its own connection.
 */
package analytics2;

import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class EventUploader {
    public static void postEvent(JSONObject event, String tag) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL("https://analytics.oceanengine.com/sdk/app/");
            conn = (HttpURLConnection) TekiUrlConnection.openConnection(url);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            // Connecting and waiting for the response each give up after 3000 ms, which bounds how
            // long the calling thread blocks on them.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            // ppeEnabled is a static final false, so these two headers are never sent as the code
            // stands.
            if (ppeEnabled) {
                conn.setRequestProperty("X-USE-PPE", "1");
                conn.setRequestProperty("X-TT-ENV", "ppe_ysa_unique_id");
            }
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();

            OutputStream out = conn.getOutputStream();
            // The request body is the event's JSON text, encoded with the platform default
            // charset.
            out.write(event.toString().getBytes());
            out.close();

            int responseCode = conn.getResponseCode();
            new StringBuilder().append("post: response: ").append(responseCode).append("\t").append(conn.getHeaderField("X-Tt-Logid"));
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("request error").append(e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static final Boolean ppeEnabled = false;
}
