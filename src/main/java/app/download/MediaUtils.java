/*
 * Stateless static helpers for Base64, hex and MD5 encoding, bitmap compressing, cropping and
 * scaling, small file and asset reads, simple input checks, JSON conversion and window brightness.
 * getFileMd5 reads a file and hands the bytes to getMd5, which formats the digest through
 * bytesToHex, and the stream readers close their streams through closeInputStream and
 * closeOutputStream, which swallow close errors. Most methods catch everything and return a
 * fallback: null for byte results, "" for strings, or the original bitmap for image transforms.
 * Most bodies are wrapped in tracer calls keyed by a per-method number, repeated on every return
 * path.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.dtf.face.log.RecordService;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaUtils {

    public static byte[] decodeBase64(String base64String) {
        MethodTracer.i(137656);
        byte[] raw;
        try {
            // NO_WRAP yields and accepts a single line without line breaks; malformed or null
            // input ends in the catch and returns null.
            raw = Base64.decode(base64String, Base64.NO_WRAP);
        } catch (Throwable throwable) {
            MethodTracer.o(137656);
            return null;
        }
        MethodTracer.o(137656);
        return raw;
    }

    public static String encodeStringToBase64(String text) {
        MethodTracer.i(137654);
        String base64String;
        try {
            // The text is encoded with the platform default charset before Base64; a null text
            // ends in the catch and returns "".
            base64String = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
        } catch (Throwable throwable) {
            MethodTracer.o(137654);
            return "";
        }
        MethodTracer.o(137654);
        return base64String;
    }

    public static String encodeBytesToBase64(byte[] raw) {
        MethodTracer.i(137655);
        String base64String;
        try {
            base64String = Base64.encodeToString(raw, Base64.NO_WRAP);
        } catch (Throwable throwable) {
            MethodTracer.o(137655);
            return "";
        }
        MethodTracer.o(137655);
        return base64String;
    }

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        MethodTracer.i(137658);
        byte[] data = null;
        ByteArrayOutputStream bos = null;
        try {
            if (null != bitmap) {
                bos = new ByteArrayOutputStream();
                // JPEG at quality 80; a null bitmap skips encoding and returns null, and a failure
                // is recorded and also returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
                data = bos.toByteArray();
            }
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
        } finally {
            closeOutputStream(bos);
            MethodTracer.o(137658);
        }
        return data;
    }

    public static String bytesToHex(byte[] bytes) {
        MethodTracer.i(137663);
        StringBuilder builder = new StringBuilder("");
        if (null == bytes) {
            MethodTracer.o(137663);
            return "";
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF treats the byte as unsigned and padding keeps two digits each, so
            // byte -1 gives "ff" and 10 gives "0a".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            builder.append(hex);
        }
        String result = builder.toString().trim();
        MethodTracer.o(137663);
        return result;
    }

    public static Bitmap cropBitmap(Bitmap bitmap, RectF crop) {
        MethodTracer.i(137669);
        Bitmap croppedBitmap = bitmap;
        try {
            final int imageWidth = bitmap.getWidth();
            final int imageHeight = bitmap.getHeight();
            // The crop rectangle is in fractions of the image size; for a 1000x800 bitmap, left
            // 0.1, top 0.2, right 0.6, bottom 0.7 give x=100, y=160, width 500, height 400.
            final int cropX = (int) (crop.left * imageWidth);
            final int cropY = (int) (crop.top * imageHeight);
            final int cropWidth = (int) ((crop.right - crop.left) * imageWidth);
            final int cropHeight = (int) ((crop.bottom - crop.top) * imageHeight);
            croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight, null, false);
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
            MethodTracer.o(137669);
            return bitmap;
        }
        MethodTracer.o(137669);
        return croppedBitmap;
    }

    public static String buildUniqueFileName(String prex, String tag, String extension) {
        MethodTracer.i(137668);
        String uuid = UUID.randomUUID().toString();
        // Only the last four hex digits of a random UUID are used, so ("img", "face", "jpg") gives
        // something like "img_face_3f9a.jpg".
        String fileDirectory = prex + "_" + tag + "_" + uuid.substring(uuid.length() - 4) + "." + extension;
        MethodTracer.o(137668);
        return fileDirectory;
    }

    public static String getFileMd5(String filePath) {
        MethodTracer.i(137665);
        String md5 = "";
        FileInputStream in = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // The whole file is read with a single read call into a buffer sized to the file's
                // length, cast to int.
                int length = (int) file.length();
                byte[] bs = new byte[length];
                in = new FileInputStream(file);
                // The digest is computed only if that one read returned every byte; a short read
                // or a missing file leaves "".
                if (in.read(bs, 0, length) == length) {
                    md5 = getMd5(bs);
                }
            }
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
        } finally {
            closeInputStream(in);
            MethodTracer.o(137665);
        }
        return md5;
    }

    public static String getMd5(byte[] datas) {
        MethodTracer.i(137664);
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(datas);
            // The 16-byte MD5 digest becomes 32 lowercase hex characters; any failure is recorded
            // and leaves "".
            md5 = bytesToHex(digest.digest());
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
        }
        MethodTracer.o(137664);
        return md5;
    }

    public static boolean isValidLength(String text) {
        MethodTracer.i(137672);
        if (TextUtils.isEmpty(text)) {
            MethodTracer.o(137672);
            return false;
        }
        // Accepts 1 to 100 characters; null or empty text is rejected before the length check.
        if (text.length() < 1 || text.length() > 100) {
            MethodTracer.o(137672);
            return false;
        }
        MethodTracer.o(137672);
        return true;
    }

    public static boolean isIdCardNumber(String idNumber) {
        MethodTracer.i(137671);
        if (TextUtils.isEmpty(idNumber)) {
            MethodTracer.o(137671);
            return false;
        }
        // Exactly 18 characters: 17 digits followed by a digit or X in either case.
        String regex = "^[0-9]{17}[0-9Xx]$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(idNumber);
        MethodTracer.o(137671);
        return matcher.matches();
    }

    /**
     * 将对象转成json格式的字符串
     */
    public static String toJsonString(Object object) {
        MethodTracer.i(137662);
        String jsonStr = "";
        try {
            // Any serialization failure returns "" instead of throwing.
            jsonStr = JSON.toJSONString(object);
        } catch (Throwable throwable) {
            MethodTracer.o(137662);
            return "";
        }
        MethodTracer.o(137662);
        return jsonStr;
    }

    public static String readAssetText(Context context, String assetPath) {
        MethodTracer.i(137652);
        String text = "";
        InputStream in = null;
        try {
            StringBuilder sb = new StringBuilder();
            in = context.getResources().getAssets().open(assetPath);
            byte[] buf = new byte[1024];
            int count;
            // Each 1024-byte chunk is decoded separately with the default charset; on any failure
            // the text is never assigned, so the result is "" rather than partial text.
            while (-1 != (count = in.read(buf))) {
                sb.append(new String(buf, 0, count));
            }
            text = sb.toString();
        } catch (Throwable throwable) {

        } finally {
            closeInputStream(in);
        }
        MethodTracer.o(137652);
        return text;
    }

    public static byte[] readFileBytes(String path) {
        MethodTracer.i(137667);
        ByteArrayOutputStream bos = null;
        FileInputStream in = null;
        byte[] frameData = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            in = new FileInputStream(path);
            int count;
            // Reads in 1024-byte chunks until end of stream; any failure, such as a missing file,
            // leaves the result null.
            while (-1 != (count = in.read(buf, 0, buf.length))) {
                bos.write(buf, 0, count);
            }
            frameData = bos.toByteArray();
        } catch (Throwable throwable) {

        } finally {
            closeInputStream(in);
            closeOutputStream(bos);
        }
        MethodTracer.o(137667);
        return frameData;
    }

    /**
     * Close failures are swallowed so callers can use this from finally blocks; null is ignored.
     */
    public static void closeInputStream(InputStream in) {
        MethodTracer.i(137659);
        if (null != in) {
            try {
                in.close();
            } catch (Throwable throwable) {
            }
        }
        MethodTracer.o(137659);
    }

    public static void closeOutputStream(OutputStream out) {
        MethodTracer.i(137660);
        if (null != out) {
            try {
                out.close();
            } catch (Throwable throwable) {
            }
        }
        MethodTracer.o(137660);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int scaleWide) {
        MethodTracer.i(137670);
        Bitmap newBitmap = bitmap;
        if (bitmap == null) {
            MethodTracer.o(137670);
            return bitmap;
        }
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The height-to-width ratio keeps the aspect: 1000x800 scaled to width 500 gives 0.8 *
            // 500 = 400 high, truncated to an int.
            float scaleRatio = (float) h / w;
            int outH = (int) (scaleRatio * scaleWide);

            newBitmap = Bitmap.createScaledBitmap(bitmap, scaleWide, outH, true);
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
            MethodTracer.o(137670);
            return bitmap;
        }
        MethodTracer.o(137670);
        return newBitmap;
    }

    public static void setScreenBrightness(Activity activity, float ratio) {
        MethodTracer.i(137666);
        if (null == activity) {
            MethodTracer.o(137666);
            return;
        }
        Window window = activity.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The value follows the window brightness attribute, where 0 to 1 is dark to full and
            // a negative value defers to the user's setting; it affects only this activity's
            // window.
            layoutParams.screenBrightness = ratio;
            window.setAttributes(layoutParams);
        }
        MethodTracer.o(137666);
    }
}
