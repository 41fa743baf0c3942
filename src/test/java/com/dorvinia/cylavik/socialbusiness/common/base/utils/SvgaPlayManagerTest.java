/*
 * Checks that SvgaPlayManager's drawable cache weighs each cached animation by its bitmaps' size
 * in kilobytes rather than counting entries.
 */
package com.dorvinia.cylavik.socialbusiness.common.base.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SvgaPlayManagerTest {
    @Test
    @SuppressWarnings("unchecked")
    public void aCachedAnimationTakesItsBitmapsKilobytesOfTheKilobyteBudget() throws Exception {
        SvgaPlayManager manager = new SvgaPlayManager(RuntimeEnvironment.getApplication());
        // drawableCache is private, so reflection reads the manager's own cache instance.
        Field field = SvgaPlayManager.class.getDeclaredField("drawableCache");
        field.setAccessible(true);
        LruCache<String, SVGADrawable> cache = (LruCache<String, SVGADrawable>) field.get(manager);
        SVGAVideoEntity entity = new SVGAVideoEntity();
        // 256 x 256 ARGB_8888 is 262144 bytes, 256 KB.
        entity.getImageMap().put("frame", Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888));

        // Putting straight into the LruCache skips any loading, so only the sizing rule is
        // exercised.
        cache.put("https://example.com/gift.svga", new SVGADrawable(entity));

        // LruCache.size() returns the sum of the sizeOf values, so 256 means the one entry was
        // weighed as 262144 bytes / 1024.
        assertEquals(256, cache.size());
    }
}
