/*
 * Builds a private-chat video message by hand, binds it to its message view on the home activity,
 * and clicks the video's cover. The intent that click starts must carry the privacy-chat-video
 * preview source. Opening that same intent must give a preview screen showing the sender name
 * given to bind and the message's text.
 */
package com.zentezo.heiye.square.trend.detail.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.socialbusiness.R;
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatVideoMessage;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatVideoMessageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A private chat's video message: its cover tapped opens the trend preview on the video, from the chat, with its sender's name and its text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendDetailPreviewPrivacyChatVideoTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aChatVideosCoverTappedOpensThePreviewOfTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        SocialChatPrivacyChatVideoMessage message = new SocialChatPrivacyChatVideoMessage();
        message.setVideoURL("https://example.com/clip.mp4");
        message.setVideoCoverURL("https://example.com/clip.png");
        message.setVideoWidth(720);
        message.setVideoHeight(1280);
        message.setContent("Look at this");
        SocialChatPrivacyChatVideoMessageView video = new SocialChatPrivacyChatVideoMessageView(home.openHome());
        // Besides the message, bind receives an avatar URL, the name "Ada" and a time in
        // milliseconds. That name, not a field of the message, is what the preview must show.
        video.bind(message, "https://example.com/ada.png", "Ada", 1_700_000_000_000L);

        video.findViewById(R.id.ivVideoCover).performClick();

        Intent preview = Start.nextStarted(app);
        // The default of -1 makes a missing extra fail this equality rather than match a source
        // constant that might be 0.
        assertEquals(SquareTrendDetailPreviewActivity.SOURCE_PRIVACY_CHAT_VIDEO,
                preview.getIntExtra(SquareTrendDetailPreviewActivity.KEY_PREVIEW_SOURCE, -1));
        // The preview is opened from the intent the click produced, so it sees exactly the extras
        // the message view set.
        View screen = home.open(SquareTrendDetailPreviewActivity.class, preview).getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(screen, "Ada"));
        assertTrue(LoggedInHome.showsText(screen, "Look at this"));
    }
}
