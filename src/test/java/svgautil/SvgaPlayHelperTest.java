/*
 * Runs SvgaPlayHelper.loadSvga under Robolectric with an asset path the app does not ship, then
 * checks that the failure callback received the very view that was passed in and that the success
 * callback never stored an entity.
 */
package svgautil;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An effect whose asset is not in the app reports a failed load to its listener and plays nothing. */
@RunWith(RobolectricTestRunner.class)
public class SvgaPlayHelperTest {

    @Test
    public void aMissingAssetReportsAFailedLoad() {
        SVGAImageView view = new SVGAImageView(RuntimeEnvironment.getApplication());
        AtomicReference<SVGAImageView> failed = new AtomicReference<>();
        AtomicReference<SVGAVideoEntity> loaded = new AtomicReference<>();

        SvgaPlayHelper.INSTANCE.loadSvga(view, "svga/no_such_effect.svga", new OnSvgaAnimationLoadListener() {
            @Override public void onLoadSuccess(SVGAImageView imageView, SVGAVideoEntity entity) { loaded.set(entity); }
            @Override public void onLoadFailed(SVGAImageView imageView) { failed.set(imageView); }
        });

        // Both assertions run right after loadSvga returns, so they pass only if the failure
        // callback fires before that call returns; a callback posted for later would leave failed
        // empty and fail this check.
        assertSame(view, failed.get());
        assertNull(loaded.get());
    }
}
