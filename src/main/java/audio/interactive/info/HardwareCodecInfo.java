package audio.interactive.info;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the device offers for hardware video coding, for the device report: the hardware H.264
 * encoder's name, every hardware codec's name, and the CPU model.
 */
public final class HardwareCodecInfo {

    private static final String AVC = "video/avc";

    private HardwareCodecInfo() {
    }

    /**
     * Name of the first hardware H.264 encoder, or "" when there is none.
     */
    public static String getHWEncodeType() {
        for (MediaCodecInfo info : codecInfos()) {
            if (!info.isEncoder() || isSoftware(info.getName())) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (AVC.equalsIgnoreCase(type)) {
                    return info.getName();
                }
            }
        }
        return "";
    }

    /**
     * Names of the hardware codecs, comma separated; "" when there is none.
     */
    public static String getSupportHWCodecList() {
        Set<String> names = new LinkedHashSet<>();
        for (MediaCodecInfo info : codecInfos()) {
            if (!isSoftware(info.getName())) {
                names.add(info.getName());
            }
        }
        return String.join(",", names);
    }

    public static String getCpuModel() {
        return Build.HARDWARE;
    }

    private static MediaCodecInfo[] codecInfos() {
        try {
            return new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        } catch (RuntimeException e) {
            return new MediaCodecInfo[0];
        }
    }

    private static boolean isSoftware(String name) {
        String lower = name.toLowerCase();
        return lower.startsWith("omx.google.") || lower.startsWith("c2.android.") || lower.contains(".sw.");
    }
}
