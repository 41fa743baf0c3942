package live.anim.effect;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live room's big gift effects: two VAP (mp4) gifts sent one after the other are queued by the room's effect
 * presenter and played one at a time in its full-screen effect layer (LiveLoachLayout, on the walrus effect view);
 * each runs to its end, and its end lets the queue play the next.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVapGiftEffectTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new CopyOnWriteArrayList<>();
    private LiveAnimEffectPresenter presenter;

    @Before
    public void room() {
        presenter = new LiveAnimEffectPresenter() {
            @Override
            public void onStartWithPlayEffect() {
                events.add("start " + curShowAnimEffect.giftName);
                super.onStartWithPlayEffect();
            }

            @Override
            public void onSuccessWithPlayEffect() {
                events.add("end " + curShowAnimEffect.giftName);
                super.onSuccessWithPlayEffect();
            }

            @Override
            public void onFailureWithPlayEffect(String reason) {
                events.add("failed " + reason);
                super.onFailureWithPlayEffect(reason);
            }
        };
        // The room page's effect layers, as its getters hand them to the presenter.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layers = new FrameLayout(page);
        page.setContentView(layers);
        presenter.webView = new LiveAnimWebView(page);
        presenter.svgaLayout = new LiveSvgaLayout(page);
        presenter.svgaLayout.setPresenter(presenter);
        presenter.loachLayout = new LiveLoachLayout(page);
        presenter.loachLayout.setMPresenter(presenter);
        presenter.floatAnimLayout = new LiveFloatAnimLayout(page, null);
        presenter.floatAnimLayout.setPresenter(presenter);
        layers.addView(presenter.webView);
        layers.addView(presenter.svgaLayout);
        layers.addView(presenter.loachLayout);
        layers.addView(presenter.floatAnimLayout);
    }

    @After
    public void leave() {
        presenter.release();
    }

    /** A sent gift whose VAP effect and layout config were fetched into the gift's folder. */
    private LiveWebAnimEffect vapGift(String name) throws Exception {
        File dir = folder.newFolder(name);
        File mp4 = new File(dir, "index.mp4");
        Files.write(mp4.toPath(), ("the VAP effect of " + name).getBytes(StandardCharsets.UTF_8));
        File config = new File(dir, "config.txt");
        Files.write(config.toPath(), "{\"contentMode\":0,\"textPosition\":5,\"imageKeys\":[]}".getBytes(StandardCharsets.UTF_8));
        LiveWebAnimEffect gift = new LiveWebAnimEffect();
        gift.id = System.nanoTime();
        gift.transactionId = gift.id;
        gift.giftResourceType = 4;
        gift.giftName = name;
        gift.url = mp4.getAbsolutePath();
        gift.configUrl = config.getAbsolutePath();
        gift.propBase = 1;
        gift.propStep = 1;
        gift.propCount = 1;
        gift.isLocalSend = true;
        gift.traceId = name;
        return gift;
    }

    @Test(timeout = 60000)
    public void twoVapGiftsPlayOneAfterTheOtherToTheirEnd() throws Exception {
        assertTrue(presenter.addLiveWebAnimEffect(vapGift("rocket")));
        assertTrue(presenter.addLiveWebAnimEffect(vapGift("castle")));

        assertTrue("played: " + events, waitFor(() -> events.size() >= 4 && !presenter.loachLayout.isShowState()));
        // The newest own send plays first.
        assertEquals(List.of("start castle", "end castle", "start rocket", "end rocket"), events);
        assertFalse(presenter.hasPendingEffects());
    }

    /** A web gift's own page, with its query, gets the page bridge; a page it links off to does not. */
    @Test
    public void aWebGiftsOwnPageGetsTheBridgeAndAPageItLinksToDoesNot() {
        LiveWebAnimEffect gift = new LiveWebAnimEffect();
        gift.url = "https://gift.example/rocket/index.html";
        presenter.webView.currentEffect = gift;

        assertTrue(presenter.webView.acceptUrl(gift.url + "?count=2"));
        assertFalse(presenter.webView.acceptUrl("https://elsewhere.example/index.html"));
    }

    /** An svga gift whose effect file is not on the device fails, and the queue goes on to the gift after it. */
    @Test(timeout = 60000)
    public void anSvgaGiftWhoseFileIsMissingFailsAndTheNextGiftStillPlays() throws Exception {
        LiveWebAnimEffect lost = vapGift("lost");
        lost.giftResourceType = 3;
        lost.url = new File(folder.getRoot(), "lost.svga").getAbsolutePath();
        assertTrue(presenter.addLiveWebAnimEffect(lost));
        assertTrue(presenter.addLiveWebAnimEffect(vapGift("castle")));

        assertTrue("played: " + events, waitFor(() -> events.contains("end castle") && !presenter.loachLayout.isShowState()));
        assertEquals("played: " + events, "failed", events.get(1).split(" ")[0]);
        assertFalse(presenter.hasPendingEffects());
    }
}
