/*
 * Rewrites image URLs on the recognised CDN hosts so they ask the server for a square copy sized
 * to the view, stepped to fixed increments and capped by ImageLoaderConfig values. resize picks
 * the target size from the request and from the network type read when the class loads, and
 * buildResizedUrl writes that size into the file name. Other URLs, empty URLs and requests with no
 * positive dimension come back unchanged, as does any URL when an exception is caught.
 */
package image.loader;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.ImageLoaderConfig;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.NetworkUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.image.glide3.CostTracker;

public class ImageResizeRule implements ImageLoaderConfig.ResizeRule {
    public static int resizeMode = NetworkUtils.getNetworkTypeCode();
    public static Pattern cdnUrlPattern = Pattern.compile("^\\w+://(cdn\\w*|download-video)\\.(alpha-media\\.example|beta-media\\.example|gamma-media\\.example|delta-media\\.example)([/\\?#&].+)?$");
    public static Pattern sizeSuffixPattern = Pattern.compile("_(\\d+)x(\\d+)");

    public ImageResizeRule() {
    }

    @Override
    public String resize(String imageUrl, int requiredWidth, int requiredHeight) {
        MethodTracer.i(51262);

        try {
            if (TextUtils.isEmpty(imageUrl)) {
                MethodTracer.o(51262);
                return imageUrl;
            }

            if (requiredWidth <= 0 && requiredHeight <= 0) {
                MethodTracer.o(51262);
                return imageUrl;
            }

            if (cdnUrlPattern.matcher(imageUrl).matches()) {
                // maxValue is the size from which buildResizedUrl may switch to webp. Mode 1 also
                // quarters the request; for example 400x300 becomes 100x75.
                int maxValue = ImageLoaderConfig.getInstance().getMinWidth();
                if (resizeMode == 1) {
                    requiredWidth /= 4;
                    requiredHeight /= 4;
                    maxValue = ImageLoaderConfig.getInstance().getThumbnailSize();
                } else if (resizeMode == 2) {
                    maxValue = ImageLoaderConfig.getInstance().getMaxWidth();
                } else if (resizeMode == 3) {
                    maxValue = ImageLoaderConfig.getInstance().getMaxHeight();
                } else if (resizeMode == -101) {
                    maxValue = ImageLoaderConfig.getInstance().getMinWidth();
                }

                // Round the size down to a multiple of the configured step
                if (requiredWidth % ImageLoaderConfig.getInstance().getQuality() != 0) {
                    int multiple = requiredWidth / ImageLoaderConfig.getInstance().getQuality();
                    // With a step of 50, width 130 becomes 100, and width 30, whose multiple is 0,
                    // is raised to 50.
                    if (multiple > 0) {
                        requiredWidth = multiple * ImageLoaderConfig.getInstance().getQuality();
                    } else {
                        requiredWidth = ImageLoaderConfig.getInstance().getQuality();
                    }
                }

                // Width is capped by getMinHeight() here, and height is capped by
                // getFallbackSize() below.
                int targetWidth = Math.min(requiredWidth, ImageLoaderConfig.getInstance().getMinHeight());
                if (requiredHeight % ImageLoaderConfig.getInstance().getQuality() != 0) {
                    int multiple = requiredHeight / ImageLoaderConfig.getInstance().getQuality();
                    if (multiple > 0) {
                        requiredHeight = multiple * ImageLoaderConfig.getInstance().getQuality();
                    } else {
                        requiredHeight = ImageLoaderConfig.getInstance().getQuality();
                    }
                }

                int targetHeight = Math.min(requiredHeight, ImageLoaderConfig.getInstance().getFallbackSize());
                // Both sides take the larger capped side, so the request is always square; for
                // example 100 and 50 give 100x100.
                targetWidth = Math.max(targetWidth, targetHeight);
                targetHeight = targetWidth;
                // In mode -101, a CostTracker cost above 500 halves the square; for example
                // 100x100 becomes 50x50.
                if (resizeMode == -101 && CostTracker.getInstance().getCost() > 500L) {
                    targetWidth /= 2;
                    targetHeight /= 2;
                }

                imageUrl = this.buildResizedUrl(imageUrl, targetWidth, targetHeight, maxValue);
            }
        } catch (Exception e) {
            Logz.e(e);
        }

        MethodTracer.o(51262);
        return imageUrl;
    }

    /**
     * Replaces any _WxH marker in the file name with the new size and keeps the extension; for
     * example .../a_200x200.jpg with 100x100 gives .../a_100x100.jpg. A URL already ending in webp
     * is returned as given. So is one that would switch to webp because resizing is enabled and
     * the larger side reaches sizeRestriction. If no '.' follows the last '/', substring throws
     * and the input URL is returned.
     */
    public String buildResizedUrl(String imageUrl, int width, int height, int sizeRestriction) {
        MethodTracer.i(51263);

        try {
            String urlPrefix = imageUrl.substring(0, imageUrl.lastIndexOf("/"));
            String urlSuffix = imageUrl.substring(imageUrl.lastIndexOf("/"), imageUrl.lastIndexOf("."));
            Matcher matcher = sizeSuffixPattern.matcher(urlSuffix);
            String extension = imageUrl.substring(imageUrl.lastIndexOf("."));
            if (ImageLoaderConfig.getInstance().isResizeEnabled() && Math.max(width, height) >= sizeRestriction) {
                extension = ".webp";
            }

            if (extension.contains("webp")) {
                MethodTracer.o(51263);
                return imageUrl;
            }

            String newSizeSuffix;
            if (matcher.find()) {
                newSizeSuffix = urlSuffix.replaceAll("_(\\d+)x(\\d+)", "");
            } else {
                newSizeSuffix = urlSuffix;
            }

            imageUrl = urlPrefix + newSizeSuffix + "_" + width + "x" + height + extension;
        } catch (Exception e) {
            String tag = "BasicImageLoaderCommonResizeRuleTAG";
            Logz.tag(tag).i(e.getMessage());
        }

        MethodTracer.o(51263);
        return imageUrl;
    }
}
