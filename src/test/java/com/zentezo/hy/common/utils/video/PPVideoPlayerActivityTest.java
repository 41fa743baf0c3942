/*
 * Follows a profile's video from the server answer to the player. Scripted answers for op 12338
 * (the user-plus info of user 1001) and op 12404 (a media list with one video) are set before
 * login. Then the home opens and the user-plus screen for 1001 is started through the user module
 * service and built from its intent. The test reads the video entry's "media" field by reflection
 * until it is set, checks the 12404 request named user 1001, clicks the entry's first child,
 * checks the started page's extras, opens PPVideoPlayerActivity, finds its VideoView by
 * depth-first search, and expects a click on the VideoView's parent to finish the player.
 */
package com.zentezo.hy.common.utils.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A profile's video: the user's media the server answers (op 12404) shows the video entry on the profile's head; its
 * tap opens the video page (PPVideoPlayerActivity), which plays that video's url and closes on a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class PPVideoPlayerActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aProfilesVideoOpensTheVideoPageWhichPlaysItAndClosesOnATap() throws Exception {
        // User 1001 appears both as the simple user and in the ex property, matching the id the
        // profile is opened for below.
        home.server().answerOp(12338, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada"))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(1001L)))
                .buildPartial().toByteArray());
        // A single video, id 5, whose url and thumbnail are the values the video page intent must
        // carry.
        home.server().answerOp(12404, ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder().setRcode(0)
                .addVideo(ZalneRaBusiness.structPPPlayerCommonMedia.newBuilder().setId(5L)
                        .setUrl("https://example.com/ada.mp4").setThumbnail("https://example.com/ada.jpg"))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        // Opens the profile of the scripted user 1001, with an empty string as the second
        // argument.
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(1001L, "");
        MineProfileMainUserProfileActivity profile = home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(app));
        View video = profile.findViewById(R.id.videoView);
        // The entry shows once the media answer has reached it (it holds the video to play).
        Field media = video.getClass().getDeclaredField("media");
        // The field is declared on the entry's own class, so it has to be made accessible before
        // get can read it.
        media.setAccessible(true);
        // Polls until the entry's media is non-null, which happens once the 12404 answer has
        // reached it.
        assertTrue(LoggedInHome.waitFor(() -> {
            try {
                return media.get(video) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        assertEquals(View.VISIBLE, video.getVisibility());
        // The recorded request bytes for op 12404 parse as a media-list request for user 1001.
        assertEquals(1001L, ZalneRaBusiness.RequestPPPlayerMediaList.parseFrom(home.server().opRequests.get(12404)).getUserId());

        // Advances the main looper's clock by one second so tasks the entry delayed have run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) video).getChildAt(0).performClick();
        Intent page = Start.nextStarted(app);
        // The url and thumbUrl extras carry the video's url and thumbnail from the 12404 answer.
        assertEquals("https://example.com/ada.mp4", page.getStringExtra("url"));
        assertEquals("https://example.com/ada.jpg", page.getStringExtra("thumbUrl"));
        PPVideoPlayerActivity player = home.open(PPVideoPlayerActivity.class, page);
        VideoView screen = find(player.getWindow().getDecorView(), VideoView.class);
        assertNotNull(screen);
        // The shadow records the URI set on the VideoView, which must be the video's url.
        assertEquals("https://example.com/ada.mp4", shadowOf(screen).getVideoURIString());

        ((View) screen.getParent()).performClick();
        assertTrue(player.isFinishing());
    }

    /**
     * Depth-first in pre-order: returns the view itself if it matches, otherwise the first match
     * among its children in index order, otherwise null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
