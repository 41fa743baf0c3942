package oaidcert;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The device-id SDK certificate, read from the named file in the app's assets.
 */
public final class CertConfig {
    private final Context context;
    private final String fileName;

    public CertConfig(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * The certificate text, or null when the file can't be read.
     */
    public String getCert() {
        if (context == null || fileName == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
