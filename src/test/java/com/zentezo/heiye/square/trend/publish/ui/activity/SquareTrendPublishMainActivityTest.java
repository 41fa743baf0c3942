/*
 * Robolectric tests that drive the trend publish page from launch to the server request, using the
 * server of the LoggedInHome rule. Each test queues canned answers by method name, takes the
 * page's launch intent with Start.nextStarted, opens it with home.open, types text and clicks the
 * right-hand button. It then reads back the request the server recorded. The second test reaches
 * the page through a topic card on the home screen's square tab. The third runs a local HTTP file
 * host and feeds two pictures to the image picker's listener, then checks what the host stored and
 * which paths the trend carried.
 */
package com.zentezo.heiye.square.trend.publish.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailActivity;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBaseCardItemView;
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishTopicChooseItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.rome.upload.provider.BasicRomeTrendSquareUploadProvider;

import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardDetailItem;
import fm.lizhi.hy.social.protocol.service.GetSquareTrendListResponse;
import fm.lizhi.hy.social.protocol.service.GetTopicListResponse;
import fm.lizhi.hy.social.protocol.service.PublishTrendResponse;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Publishing a trend: the text typed on the publish page goes to the server, and its new trend opens; pictures
 * picked for it are uploaded first and the trend carries their paths on the file host, in the order picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendPublishMainActivityTest {

    /**
     * The rule gives each test the home harness and its server: answer(name, reply) sets the reply
     * for a method, and calls records each request together with its method name.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aPublishedTextReachesTheServerAndItsNewTrendOpensInPlaceOfThePage() throws Exception {
        LoggedInHome.logIn();
        // The third argument, 9009, is the new trend's id; the page is expected to pass it on
        // under KEY_TREND_ID, which is checked below.
        home.server().answer("publishTrend", new PublishTrendResponse(0, null, 9009L, null));
        Application app = RuntimeEnvironment.getApplication();
        // What a trend card's publish button does.
        SquareTrendPublishMainActivity.Companion.startActivity(app, 0L);
        // Under Robolectric the start is only recorded, so nextStarted takes that intent off the
        // application and home.open builds the page from it with the same extras.
        SquareTrendPublishMainActivity page = home.open(SquareTrendPublishMainActivity.class, Start.nextStarted(app));

        ((EditText) page.findViewById(R.id.etContent)).setText("first light on the hills");
        // tvRightButton is the publish button, and clicking it sends publishTrend.
        page.findViewById(R.id.tvRightButton).performClick();

        // The next intent recorded after the click is the detail page, which carries the id from
        // the answer.
        Intent detail = Start.nextStarted(app);
        assertEquals(SquareTrendDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9009L, detail.getLongExtra("KEY_TREND_ID", 0L));
        // The page finishes as the detail opens, so the detail takes its place rather than
        // stacking on it.
        assertTrue(page.isFinishing());
        // Each recorded call is an entry keyed by method name, whose value map holds the request
        // under "request"; the first publishTrend entry is the one read.
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("publishTrend")).findFirst().get().getValue().get("request");
        assertEquals("first light on the hills", request.get("contentTxt"));
    }

    @Test
    public void aTopicCardsPublishButtonOpensThePageWithThatTopicChosenAndTheTrendCarriesIt() throws Exception {
        // Topic 4004, "Tides", goes both on the feed card and into the topic list answer, so the
        // chooser can find the card's topic and mark it.
        SquareTrendFeedTopicCardDetailItem topic = new SquareTrendFeedTopicCardDetailItem(4004L, "", "", "Tides", "", "", 1);
        home.server().answer("getSquareTrendList", new GetSquareTrendListResponse(0, null, "p1", 2, null, new SquareTrendFeedCardGroup(
                new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, 5101L, null, System.currentTimeMillis(), null, "low tide walk", topic,
                        0, 0, 0, null, null, null, null, null, null, null))))));
        // Topic 3003 comes first, so the check below must find the card's topic among the rows
        // instead of taking the first one.
        home.server().answer("getTopicList", new GetTopicListResponse(null, null, List.of(
                new SquareTrendFeedTopicCardDetailItem(3003L, "", "", "Night songs", "", "", 1), topic)));
        home.server().answer("publishTrend", new PublishTrendResponse(0, null, 9011L, null));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // Tab index 2 is the square tab, named SQUARE_TAB in the topic feed test.
        View feed = LoggedInHome.clickTab(nav, 2).getView();
        // The feed loads asynchronously, so each poll moves the main looper on by 100 ms, letting
        // posted and delayed work run before it looks for the card's text.
        assertTrue(LoggedInHome.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(feed, "low tide walk");
        }));
        // findText returns the view holding the text, and climbing its parents reaches the card
        // view, so tvPublishTrend is the button of that card.
        View card = LoggedInHome.findText(feed, "low tide walk");
        while (!(card instanceof SquareTrendFeedBaseCardItemView)) card = (View) card.getParent();
        card.findViewById(R.id.tvPublishTrend).performClick();

        Application app = RuntimeEnvironment.getApplication();
        SquareTrendPublishMainActivity page = home.open(SquareTrendPublishMainActivity.class, Start.nextStarted(app));
        // The topic chooser lists the server's topics with the card's topic chosen.
        LzMultipleItemAdapter<?> topics = (LzMultipleItemAdapter<?>) ((RecyclerView) page.findViewById(R.id.recyclerViewTopicSelect)).getAdapter();
        // The topic list arrives after the page opens, so the test waits until the row with id
        // 4004 is both present and selected.
        assertTrue(LoggedInHome.waitFor(() -> topics.getData().stream()
                .anyMatch(t -> ((SquareTrendPublishTopicChooseItemBean) t).getTopicId() == 4004L && ((SquareTrendPublishTopicChooseItemBean) t).isSelected())));
        ((EditText) page.findViewById(R.id.etContent)).setText("neap tide at noon");
        page.findViewById(R.id.tvRightButton).performClick();

        // It waits for exactly one publishTrend call, so a doubled send would not pass.
        assertTrue(LoggedInHome.waitFor(() -> home.server().callsOf("publishTrend") == 1));
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("publishTrend")).findFirst().get().getValue().get("request");
        // The recorded map can hold any Number type for topicID, so it is compared as a long.
        assertEquals(4004L, ((Number) request.get("topicID")).longValue());
    }

    @Test
    public void picturesPickedForATrendAreUploadedAndTheTrendCarriesTheirPathsInTheOrderPicked() throws Exception {
        // The trend square's file host (the server's app config names it), taking each file PUT to it.
        List<String> stored = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which getAddress() returns when the host URL
        // is built.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            // Each entry is "path body", for example "/trend/image/.../x.jpg hills.jpg", because
            // each picture's bytes are its own file name.
            stored.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes()));
            // A length of -1 sends a reply with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        files.start();
        try {
            // The upload provider is pointed at the local host before anything is uploaded,
            // because its client keeps whatever hosts it had when it was made.
            BasicRomeTrendSquareUploadProvider.get().updateHosts(new ArrayList<>(List.of("http://127.0.0.1:" + files.getAddress().getPort())), true);
            LoggedInHome.logIn();
            home.server().answer("publishTrend", new PublishTrendResponse(0, null, 9010L, null));
            Application app = RuntimeEnvironment.getApplication();
            // Storage read permission is granted up front, so the click on the picture button goes
            // through to the picker.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            SquareTrendPublishMainActivity.Companion.startActivity(app, 0L);
            SquareTrendPublishMainActivity page = home.open(SquareTrendPublishMainActivity.class, Start.nextStarted(app));

            // The picture button opens the picker, which hands back the two pictures taken.
            ImagePickerManager.getInstance().reset();
            // The reset above clears any listener left from an earlier test; after the click, a
            // non-null select listener shows that the page opened the picker.
            page.findViewById(R.id.iftvImage).performClick();
            LoggedInHome.waitFor(() -> ImagePickerManager.getInstance().getSelectListener() != null);
            List<BaseMedia> picked = new ArrayList<>();
            // Each file's content is its own name, so a stored body shows which picture it came
            // from.
            for (String name : new String[] {"hills.jpg", "lake.jpg"}) {
                File picture = new File(app.getCacheDir(), name);
                Files.write(picture.toPath(), name.getBytes());
                BaseMedia media = new BaseMedia();
                media.originPath = picture.getAbsolutePath();
                picked.add(media);
            }
            // Calling the listener directly plays back the picker's result, and idling the main
            // looper lets the page take in both pictures before publishing.
            ImagePickerManager.getInstance().getSelectListener().onImageSelected(picked);
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.tvRightButton).performClick();

            // Once publishTrend is recorded, both uploads are expected to be done, so the store is
            // counted right away.
            assertTrue(LoggedInHome.waitFor(() -> home.server().calls.stream().anyMatch(c -> c.getKey().equals("publishTrend"))));
            assertEquals(2, stored.size());
            Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                    .filter(c -> c.getKey().equals("publishTrend")).findFirst().get().getValue().get("request");
            List<?> images = (List<?>) request.get("imageList");
            assertEquals(2, images.size());
            // Each image is the path its picture was stored under, in the order picked.
            String[] sent = {"hills.jpg", "lake.jpg"};
            for (int i = 0; i < 2; i++) {
                String path = (String) images.get(i);
                // Each path must be trend/image/ followed by groups of four, two and two digits
                // and then a word-character name ending in .jpg.
                assertTrue(path, path.matches("trend/image/\\d{4}/\\d{2}/\\d{2}/\\w+\\.jpg"));
                // Entry i must pair path i with the body of picture i, which proves the paths keep
                // the order in which the pictures were picked.
                assertTrue(stored.toString(), stored.contains("/" + path + " " + sent[i]));
            }
        } finally {
            // stop(0) closes the host without waiting for open exchanges.
            files.stop(0);
            ImagePickerManager.getInstance().reset();
            // The upload client is made once, with the hosts of then: the next test's upload makes its own.
            Field upload = BasicRomeTrendSquareUploadProvider.class.getDeclaredField("upload");
            upload.setAccessible(true);
            upload.set(BasicRomeTrendSquareUploadProvider.get(), null);
            ITNet.Companion.get("57333013", "video").getProperties().remove("upload");
        }
    }
}
