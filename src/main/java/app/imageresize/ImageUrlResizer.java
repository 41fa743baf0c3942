/*
 * Rewrites CDN image URLs so the server delivers a resized, square copy. resize() passes empty
 * URLs, non-positive sizes and non-CDN hosts through unchanged. For the rest, resizeMode picks a
 * webp threshold, and the size is rounded and capped with ImageLoaderConfig values before
 * buildResizedUrl swaps the _WxH suffix. Any exception is logged and the incoming URL is returned.
 */
package app.imageresize;

import android.text.TextUtils;

import com.dorvinia.cylavik.library.ImageLoaderConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.NetworkUtils;

import app.image.glide3.CostTracker;

import app.picker.log.PickerLogger;

public class ImageUrlResizer implements ImageLoaderConfig.ResizeRule {

    /**
     * 缩放模式, 有以下值:
     * <br>1: 使用较小的尺寸(1/4)；
     * <br>2、3: 使用不同的webp尺寸阈值；
     * <br>-101: 测得的值大于500时，尺寸减半
     */
    public static int resizeMode = NetworkUtils.getNetworkTypeCode();

    public static Pattern cdnUrlPattern = Pattern
            .compile("^\\w+://\\w*cdn\\w*\\.(media\\.example|images\\.example)([/\\?#&].+)?$");

    /**
     * 匹配cdn裁剪图片尺寸后缀的正则规则
     */
    public static Pattern sizeSuffixPattern = Pattern.compile("_(\\d+)x(\\d+)");

    /**
     * 缩放生成新的url
     *
     * @param url       原始url
     * @param width     输出图片宽度
     * @param height    输出图片高度
     * @param screenDpi 宽高最大值不小于该值时使用webp格式
     * @return 新的url
     */
    public String buildResizedUrl(String url, int width, int height, int screenDpi) {
        // The text between the last slash and the last dot is the file stem; if there is no slash,
        // or no dot after it, substring throws and resize() catches it.
        String baseName = url.substring(0, url.lastIndexOf("/"));
        String type = url.substring(url.lastIndexOf("/"), url.lastIndexOf("."));
        Matcher m = sizeSuffixPattern.matcher(type);
        // 如果是没有后缀 (无压缩) 原尺寸直接返回
        if (!m.find()) {
            return url;
        }
        // Strips every _WxH occurrence, e.g. "/b_100x100" becomes "/b".
        type = type.replaceAll("_(\\d+)x(\\d+)", "");
        String ext = url.substring(url.lastIndexOf("."));
        // Switches to webp only when resizing is enabled and the larger side reaches the threshold
        // chosen in resize().
        if (ImageLoaderConfig.getInstance().isResizeEnabled() &&
                Math.max(width, height)
                        >= screenDpi) {

            ext = ".webp";

        }

        // E.g. base ".../a", stem "/b", 200x200, ".jpg" gives ".../a/b_200x200.jpg".
        url = baseName + type + "_" + width + "x" + height + ext;
        return url;
    }

    @Override
    public String resize(String url, int width, int height) {
        try {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            // Returns only when both sides are non-positive; one positive side still goes on.
            if (width <= 0 && height <= 0) {
                return url;
            }

            // 只裁剪符合cdn规则的url
            if (!cdnUrlPattern.matcher(url).matches()) {
                return url;
            }
            int screenDpi;
            // Selects the webp threshold; mode 1 also quarters both sides, and -101 shares the
            // default threshold but enables speed-based halving below.
            switch (resizeMode) {
                case 1:
                    // 图片大小缩小为原有的1/4
                    width /= 4;
                    height /= 4;
                    screenDpi = ImageLoaderConfig.getInstance().getThumbnailSize();
                    break;
                case 2:
                    screenDpi = ImageLoaderConfig.getInstance().getMaxWidth();
                    break;
                case 3:
                    screenDpi = ImageLoaderConfig.getInstance().getMaxHeight();
                    break;
                case -101:
                    screenDpi = ImageLoaderConfig.getInstance().getMinWidth();
                    break;
                default:
                    screenDpi = ImageLoaderConfig.getInstance().getMinWidth();
                    break;
            }
            // 尺寸向上取整为getQuality()的倍数
            if (width % ImageLoaderConfig.getInstance().getQuality() != 0) {
                width = width / ImageLoaderConfig.getInstance().getQuality() + 1;
                width *= ImageLoaderConfig.getInstance().getQuality();
            }
            // The cap is applied after rounding, so a capped width need not stay a multiple of
            // getQuality().
            if (width > ImageLoaderConfig.getInstance().getMinHeight()) {
                width = ImageLoaderConfig.getInstance().getMinHeight();
            }
            if (height % ImageLoaderConfig.getInstance().getQuality() != 0) {
                height = height / ImageLoaderConfig.getInstance().getQuality() + 1;
                height *= ImageLoaderConfig.getInstance().getQuality();
            }
            long adaptWidth = width;
            long adaptHeight = height > ImageLoaderConfig.getInstance().getFallbackSize() ?
                    ImageLoaderConfig.getInstance().getFallbackSize() :
                    height;
            // A cost of 0 skips this step; above 500 both sides become half the larger one, e.g.
            // 300 and 200 give 150.
            if (resizeMode == -101) {
                long speed = CostTracker.getInstance().getCost();
                if (speed != 0) {
                    if (speed > 500) {
                        long half = Math.max(adaptWidth, adaptHeight) / 2;
                        adaptWidth = half;
                        adaptHeight = half;
                    }
                }
            }
            // The larger side is used for both, e.g. 150x300 becomes 300x300.
            width = (int) Math.max(adaptWidth, adaptHeight);
            height = width;

            url = buildResizedUrl(url, width, height, screenDpi);
        } catch (Exception e) {
            // url is reassigned only after buildResizedUrl succeeds, so a failure returns the
            // original URL.
            PickerLogger.logError(e);
        }
        return url;
    }
}
