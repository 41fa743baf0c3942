/*
 * Builds a Robolectric activity that holds a walrus effect view, records every callback the view
 * raises in a shared event list, then hands the treasure unpack provider a treasure made of two
 * VAP items (a box and one opened gift). It then waits until the view reports an end or an error.
 * The before method must run first so both listeners are in place before playback begins. The
 * event list is the only state the listeners and the test share, and the final check needs it to
 * hold exactly a start and an end.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.provider;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceItem;
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult;
import com.zentezo.walrus.widget.WalrusAnimView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A treasure gift of the live room, once its resources are fetched, plays on the walrus effect view as the gift
 * effect layer plays it (LiveTreasureUnpackEffectContractProvider.effectPlay): the box's own effect, then the effect of
 * the gift it opened to, the whole treasure heard to start and end, no item failing.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTreasureEffectTest {

    /**
     * Gives each test a fresh directory for the fake effect files; JUnit deletes it after the
     * test, so the paths vapItem builds are valid only while the test runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Copy-on-write because the callbacks may append while the test thread polls and streams over
     * the list. Each callback appends one tag, so the list keeps the order the callbacks came in.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private WalrusAnimView effectView;

    @Before
    public void page() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        effectView = new WalrusAnimView(page);
        // Attaches the view to the activity's content at a fixed 200 by 200 size, so playback runs
        // on a view that sits in a window.
        page.setContentView(effectView, new ViewGroup.LayoutParams(200, 200));
        effectView.setAnimListener(new WalrusAnimListener() {
            @Override
            public void onAnimationStart() {
                events.add("start");
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }

            @Override
            public void onAnimationCancel() {
                events.add("cancel");
            }

            @Override
            public void onError(String error) {
                events.add("error " + error);
            }
        });
        // Per-item failures come through a separate listener. Tagging them "item failed" makes any
        // failed item an extra entry, which then fails the exact-list check at the end.
        effectView.setTreasureErrorListener(error -> events.add("item failed " + error.getEffectId()));
    }

    /** A gift's VAP effect as the treasure download leaves it: unpacked into the gift's folder. */
    private WalrusTreasureResourceItem vapItem(String giftId) throws Exception {
        // newFolder throws if a folder of that name already exists, so each gift id can be used
        // only once per test.
        File mp4 = new File(folder.newFolder(giftId), "index.mp4");
        // The file holds a short UTF-8 text rather than real video data; the test only needs a
        // file at the path the item names.
        Files.write(mp4.toPath(), ("the VAP effect of " + giftId).getBytes(StandardCharsets.UTF_8));
        WalrusTreasureResourceItem item = new WalrusTreasureResourceItem();
        item.setGiftId(giftId);
        item.setEffectId("effect-" + giftId);
        item.setEffectType("vap");
        item.setEffectFilePath(mp4.getAbsolutePath());
        return item;
    }

    @Test(timeout = 60000)
    public void aTreasureGiftPlaysItsBoxAndItsGiftToTheEnd() throws Exception {
        WalrusTreasureResourceResult treasure = new WalrusTreasureResourceResult();
        treasure.setBaseGift(vapItem("box"));
        List<WalrusTreasureResourceItem> opened = new ArrayList<>();
        opened.add(vapItem("crown"));
        treasure.setTargetGifts(opened);
        LiveWebAnimEffect effect = new LiveWebAnimEffect();
        effect.giftResourceType = 7;
        effect.traceId = "treasure";

        new LiveTreasureUnpackEffectContractProvider().effectPlay(effectView, treasure, effect);

        // Stops waiting at the end callback or at any error. The message prints the recorded
        // events, so a failed wait shows how far playback got.
        assertTrue("played: " + events, waitFor(() -> events.contains("end") || events.stream().anyMatch(e -> e.startsWith("error"))));
        // Exactly one start then one end: a second start, a cancel, an error or a failed item
        // would each make the list differ.
        assertEquals(List.of("start", "end"), events);
    }
}
