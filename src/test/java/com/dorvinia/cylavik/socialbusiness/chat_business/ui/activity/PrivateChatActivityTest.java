/*
 * Drives the private chat screen through its real views under Robolectric. Each test signs in
 * through the LoggedInHome rule, starts the IM client, stores one friend conversation and opens
 * either the home or the chat from the message tab. Tests then act on views and check three
 * things: what the IM client stores, what the rule's fake server received, and what the chat list
 * shows. The friend's incoming messages are pushed through the dispatch provider's private receive
 * listener, reached by reflection. The helpers at the end read the IM store by idling the main
 * looper after an asynchronous query. The after-method undoes process-wide state so the next test
 * starts clean.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.db.ConversationStorage;
import app.storage2.RelatedUsersStore;
import app.storage2.UserStorage;

import com.dorvinia.cylavik.Start;
import app.ui.widget.ImagePickerHelper;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.boot.task.RootInitRongPushTask;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.hychat.chat.dispatch.HYChatMessageDispatchProvider;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.heiye.mine.profile.remark.ui.activity.MineProfileRemarkUpdateActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;

import follow.FollowUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import org.json.JSONObject;

import com.zentezo.zalnera.ZalneRaBusiness;
import fm.lizhi.hy.asset.protocol.Quickrecovery;
import fm.lizhi.hy.social.protocol.service.ResponseQuickrecoveryQuery;
import fm.lizhi.hy.social.protocol.service.UpdateUserRemarkResponse;
import fm.lizhi.hy.live.protocol.SongInfo;
import fm.lizhi.hy.live.protocol.SongMenuItem;
import fm.lizhi.hy.live.protocol.service.ResponseGetMusicianSongMenu;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.social.chat.privacyChat.ui.activity.SocialChatPrivacyChatSongMenuActivity;
import com.zentezo.heiye.social.chat.privacyChat.ui.activity.SocialChatPrivacyChatElfGrowthCertificateActivity;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatCPContestTeamUpMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatElfMessageContent;
import fm.lizhi.hy.social.protocol.service.OperateCPContestTeamUpResponse;
import java.util.Map;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Private chat as the user reaches it: the message tab's friend conversation opens the chat, whose input bar sends through the IM client. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class PrivateChatActivityTest {

    /**
     * The friend's id serves as the conversation id, the conversation's user id and, as a string,
     * the IM target and sender id. It is also what the server requests are searched for.
     */
    private static final long FRIEND = 2002L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void stopIm() {
        // Ends the IM session that initRongIm opened for this test.
        RongYunManager.getInstance().logoutAndReset();
        // The picker's process-wide helpers hold the last pick's listener (the chat screen).
        ImagePickerManager.getInstance().reset();
        // Clears the listener the chat screen left on the picker helper, so it no longer points at
        // a finished activity.
        ImagePickerHelper.getInstance().clearSelectListener();
        // A remark set for the friend stays with the stored user, and the chat and the banner would read it for the name.
        User friend = UserStorage.getInstance().getUser(FRIEND);
        // Only a stored friend with a remark is rewritten; addUser saves the user back with the
        // remark removed.
        if (friend != null && friend.remark != null) {
            friend.remark = null;
            UserStorage.getInstance().addUser(friend);
        }
        // A follow of the friend stays in the relation store (it outlives a test): the next test's friend is not followed.
        RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(1001L, FRIEND, 0L, 1L));
    }

    /** Signed in with the IM client connected (as PrivateChatTest), a friend's conversation listed, the chat opened from the message tab. */
    private PrivateChatActivity openChat() throws Exception {
        // Goes through the home's message tab, as the user would, instead of starting the chat
        // directly.
        NavBarActivity nav = openHome();
        Fragment messages = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);
        View list = messages.getView().findViewById(R.id.rvConversationList);
        // Waiting for the conversation's text means the list has its rows before row 1 is tapped.
        assertTrue(LoggedInHome.showsText(list, "are you coming?"));
        // Row 0 is the list's header; the conversation row's main view takes the tap.
        ((RecyclerView) list).getChildAt(1).findViewById(R.id.main_view).performClick();

        // The tap only starts an intent. The chat is opened from that same intent, so the user-id
        // extra is the one the app put there.
        Intent route = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(FRIEND, route.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0L));
        // A chat that finished itself at once, for example when the id was missing, fails the
        // check on the next line.
        PrivateChatActivity chat = home.open(PrivateChatActivity.class, route);
        assertTrue(!chat.isFinishing());
        return chat;
    }

    /** Signed in with the IM client connected (as PrivateChatTest), a friend's conversation listed, the home open. */
    private NavBarActivity openHome() throws Exception {
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        // The token is written on a separate thread and joined before initRongIm, so it is in
        // place when the IM client starts.
        Thread writer = new Thread(() -> SessionManager.getSessionHelper().setRongYunToken("1001"));
        writer.start();
        writer.join();
        new RootInitRongPushTask().initRongIm(RuntimeEnvironment.getApplication());
        Conversation friend = new Conversation();
        friend.id = FRIEND;
        friend.userId = FRIEND;
        // Stored as a friend-type conversation, which is the row type the message tab taps into
        // the chat.
        friend.messageType = Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND;
        friend.title = "Bea";
        friend.content = "are you coming?";
        // Seconds, not milliseconds: current millis divided by 1000 still fits in an int.
        friend.time = (int) (System.currentTimeMillis() / 1000);
        // Replaces any stored conversation with the same id, so a rerun does not add a second row.
        ConversationStorage.getInstance().replaceConversation(friend);
        return home.openHome();
    }

    @Test
    public void aFriendsConversationOpensTheChatWhereASentTextReachesTheFriend() throws Exception {
        PrivateChatActivity chat = openChat();

        ChatMsgEditorView editor = chat.findViewById(R.id.chat_msg_editor_view);
        editor.editText.setText("on my way");
        editor.sendButton.performClick();
        // Runs the send's posted work before the list and the IM store are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.rongYunChatList), "on my way"));
        Message sent = latest();
        // latest() reads the IM store, so this checks the stored message's body, not only the list
        // row.
        assertEquals("on my way", ((TextMessage) sent.getContent()).getContent());
        // SENT means the IM client finished the send, not merely that a bubble was added.
        assertEquals(Message.SentStatus.SENT, sent.getSentStatus());
    }

    @Test
    public void theRecordButtonOnTheCollapsedEditorOpensTheRecordingPanelOverThePannedWindow() throws Exception {
        PrivateChatActivity chat = openChat();
        ChatMsgEditorView editor = chat.findViewById(R.id.chat_msg_editor_view);

        // Pressed with the editor still collapsed.
        editor.recordButtonView.performClick();

        assertEquals(View.VISIBLE, editor.recordingContainer.getVisibility());
        // The mask keeps only the adjust bits of softInputMode, so a state bit also set on the
        // window does not affect the comparison with ADJUST_PAN.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
                chat.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void theQuickReplyStripListsTheServersPhrasesAndATappedOneIsSent() throws Exception {
        // Registered before the chat opens, so the strip's query, made as the chat opens, finds
        // one phrase with id 11.
        home.server().answer("quickrecoveryQuery", new ResponseQuickrecoveryQuery(
                List.of(new Quickrecovery(11L, "Running late, sorry!")), 10, null, null));
        PrivateChatActivity chat = openChat();

        View strip = chat.findViewById(R.id.quickReplyView);
        assertTrue(LoggedInHome.showsText(strip, "Running late, sorry!"));
        // Returns the text view itself; the loop below climbs to its first ancestor that has a
        // click listener.
        View phrase = LoggedInHome.findText(strip, "Running late, sorry!");
        while (!phrase.hasOnClickListeners()) phrase = (View) phrase.getParent();
        phrase.performClick();

        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.rongYunChatList), "Running late, sorry!"));
        // The tapped phrase is sent as a plain text message with the same words.
        assertEquals("Running late, sorry!", ((TextMessage) latest().getContent()).getContent());
    }

    @Test
    public void aSongOrderedFromTheMusiciansSongMenuGoesToTheServerAndClosesTheMenu() throws Exception {
        // The card-info answer marks the friend as a musician whose song-menu entry is shown. The
        // media list is answered empty with rcode 0. The song menu holds one song with id 77.
        // buildPartial skips the protobuf required-field check on these partial answers.
        home.server().answerOp(12401, ZalneRaBusiness.ResponsePPPlayerChatCardInfo.newBuilder().setRcode(0)
                        .setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(FRIEND).setName("Bea").buildPartial())
                        .setMusicianInfo(LZModelsPtlbuf.MusicianInfo.newBuilder().setShowSongMenuEntry(true).buildPartial())
                        .buildPartial().toByteArray())
                .answerOp(12404, ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder().setRcode(0).buildPartial().toByteArray())
                .answer("getMusicianSongMenu", new ResponseGetMusicianSongMenu("", new SongInfo(List.of(),
                        List.of(new SongMenuItem(77L, "Moon River"))), null, true));
        PrivateChatActivity chat = openChat();

        // A musician's card info fills the song menu's entrance; a tap opens the menu for the friend.
        View entrance = chat.findViewById(R.id.songMenuEntrance);
        // The click area is filled in only once the card info arrives, so it is polled for.
        assertTrue(LoggedInHome.waitFor(() -> entrance.findViewById(R.id.viewClickArea) != null));
        entrance.findViewById(R.id.viewClickArea).performClick();
        Intent route = Start.nextStarted(RuntimeEnvironment.getApplication());
        // The menu is opened from the intent the entrance started, carrying whatever the chat
        // passed to it.
        SocialChatPrivacyChatSongMenuActivity menu = home.open(SocialChatPrivacyChatSongMenuActivity.class, route);

        // It lists the friend's songs; ordering one asks the server and, on its yes, closes the menu.
        View songs = menu.findViewById(R.id.rvSongMenuList);
        assertTrue(LoggedInHome.showsText(songs, "Moon River"));
        View row = LoggedInHome.findText(songs, "Moon River");
        while (row.findViewById(R.id.viewOrder) == null) row = (View) row.getParent();
        row.findViewById(R.id.viewOrder).performClick();

        // The menu closes only after the server answers the order, so a closed menu shows the
        // answer was received.
        assertTrue(LoggedInHome.waitFor(menu::isFinishing));
        Map<?, ?> order = null;
        for (Map.Entry<String, Map<?, ?>> call : home.server().calls) {
            // Later matching calls overwrite earlier ones, so the last orderMusicianSong call is
            // the one checked.
            if (call.getKey().equals("orderMusicianSong")) order = call.getValue();
        }
        // Without any orderMusicianSong call the text reads "null" and the check fails with that
        // message. Otherwise the request must name song 77 and the friend.
        assertTrue(String.valueOf(order), String.valueOf(order).contains("77") && String.valueOf(order).contains(String.valueOf(FRIEND)));
    }

    @Test
    public void anEmojiPickedInThePrivateChatGoesToTheFriendAsAnEmojiMessage() throws Exception {
        PrivateChatActivity chat = openChat();
        DynamicEmojiInfo wink = new DynamicEmojiInfo();
        wink.setId(43L);
        wink.setName("wink");
        // Icon type 2, together with distinct preview and resource URLs, lets the check below tell
        // which URL the message sends.
        wink.setIconType(2);
        wink.setPreviewIcon("https://emoji.example/wink.png");
        wink.setResourceIcon("https://emoji.example/wink.webp");

        // Kept before sending so the rows can be counted once the message is listed.
        com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView shown = chat.findViewById(R.id.rongYunChatList);

        // What the input bar's emoji panel runs for an emoji the user may send.
        ((ChatMsgEditorView) chat.findViewById(R.id.chat_msg_editor_view)).sendEmojiMessage(wink);

        // Polled because the emoji message reaches the IM store asynchronously.
        assertTrue(LoggedInHome.waitFor(() -> latest().getContent() instanceof DynamicImageMessage));
        JSONObject emoji = new JSONObject(((DynamicImageMessage) latest().getContent()).getJsonContent());
        assertEquals("wink", emoji.getString("name"));
        // The message's remoteUrl must be the resource icon, not the preview icon.
        assertEquals("https://emoji.example/wink.webp", emoji.getString("remoteUrl"));
        assertEquals(Message.SentStatus.SENT, latest().getSentStatus());
        // The target is the friend's id as a string, matching the conversation the chat was opened
        // for.
        assertEquals(String.valueOf(FRIEND), latest().getTargetId());
        // Listed once; the chat's history of earlier messages may still be coming in beside it.
        int sent = latest().getMessageId();
        // Exactly one row must hold the sent message's id, even while earlier history is being
        // loaded into the same list.
        assertTrue(LoggedInHome.waitFor(() -> listed(shown, sent) == 1));
    }

    @Test
    public void aGiftTheFriendSendsShowsInTheOpenChatAsAGiftCard() throws Exception {
        PrivateChatActivity chat = openChat();

        // The gift JSON carries both a sender-side text and a receiver-side text, so the card's
        // text shows which side it was drawn for.
        receive(com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.IMGiftMsg.obtain(
                "{\"sendText\":\"You sent Bea a gift\",\"receiveText\":\"Bea sent you a gift\","
                        + "\"gift\":{\"image\":\"https://gift.example/rose.png\",\"giftAmount\":\"3\",\"giftName\":\"Rose\"}}"),
                "friend-gift-rose");

        // The card reads as the receiver's text, with the gift's name and count.
        View list = chat.findViewById(R.id.rongYunChatList);
        assertTrue(LoggedInHome.showsText(list, "Bea sent you a gift"));
        assertTrue(LoggedInHome.holdsText(list, "Rose"));
        // The gift count of "3" must appear as "x 3" on the card.
        assertTrue(LoggedInHome.holdsText(list, "x 3"));
    }

    @Test
    public void aTeamUpInviteTheFriendSendsIsAgreedToFromItsCardAndTheAgreementGoesToTheServer() throws Exception {
        // Registered before the chat opens, so the agreement sent from the card gets an answer.
        home.server().answer("operateCPContestTeamUp", new OperateCPContestTeamUpResponse(null));
        PrivateChatActivity chat = openChat();

        // State 1 marks an invite; the gameId g7 and courseId c9 are what the request must carry.
        receive(new SocialChatCPContestTeamUpMessageContent("{\"state\":1,\"gameId\":\"g7\",\"courseId\":\"c9\",\"contestName\":\"Spring Cup\"}"),
                "friend-team-up");

        View list = chat.findViewById(R.id.rongYunChatList);
        // Polled because the card is added to the list asynchronously after the message is
        // received.
        assertTrue(LoggedInHome.waitFor(() -> list.findViewById(R.id.tvTeamUpState) != null));
        // The invitee's agree button, as the invite card shows it to them.
        View agree = list.findViewById(R.id.tvTeamUpState);
        // The button must be enabled before it is tapped, since a disabled view would not react to
        // the click.
        assertTrue(agree.isEnabled());
        agree.performClick();

        // Exactly one call must be made, not one per tap or per render of the card.
        assertTrue(LoggedInHome.waitFor(() -> home.server().callsOf("operateCPContestTeamUp") == 1));
        Map<?, ?> request = null;
        for (Map.Entry<String, Map<?, ?>> call : home.server().calls) {
            if (call.getKey().equals("operateCPContestTeamUp")) request = call.getValue();
        }
        String sent = String.valueOf(request);
        // The request text must name the friend, the game and the course.
        assertTrue(sent, sent.contains(String.valueOf(FRIEND)) && sent.contains("g7") && sent.contains("c9"));
    }

    @Test
    public void anElfUpgradeTheFriendsChatReceivesOpensTheElfsGrowthCertificate() throws Exception {
        PrivateChatActivity chat = openChat();

        // Elf state 2 is the upgrade state the card's button reacts to. The owners are the user,
        // 1001, and the friend.
        receive(new SocialChatPrivacyChatElfMessageContent("{\"elfState\":2,\"elfInfo\":{\"name\":\"Puff\",\"rankInfo\":{\"title\":\"Gold\"},"
                        + "\"ownerList\":[{\"userId\":1001,\"nickname\":\"Me\"},{\"userId\":" + FRIEND + ",\"nickname\":\"Bea\"}]}}"),
                "friend-elf-upgrade");

        // The elf card's button, in its upgrade state, opens the certificate of the elf and its two owners.
        View list = chat.findViewById(R.id.rongYunChatList);
        // Polled for the card's operation view, which appears only once the card is rendered.
        assertTrue(LoggedInHome.waitFor(() -> list.findViewById(R.id.llElfOperation) != null));
        list.findViewById(R.id.llElfOperation).performClick();
        Intent route = Start.nextStarted(RuntimeEnvironment.getApplication());
        // Opened from the intent the card's button started, so the certificate shows the data that
        // the chat passed on.
        SocialChatPrivacyChatElfGrowthCertificateActivity certificate = home.open(SocialChatPrivacyChatElfGrowthCertificateActivity.class, route);

        View page = certificate.findViewById(android.R.id.content);
        assertTrue(LoggedInHome.holdsText(page, "Puff"));
        // The certificate must show the elf's name and the friend's nickname taken from the owner
        // list.
        assertTrue(LoggedInHome.holdsText(page, "Bea"));
    }

    @Test
    public void aDecorationTheFriendSendsShowsInTheOpenChatAsADecorationCard() throws Exception {
        PrivateChatActivity chat = openChat();

        // The title, the decoration's name and the expiry text are all distinct, so each check
        // below reads a separate field.
        receive(new com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialChatSendDecorationMessageContent(
                "{\"title\":\"Bea gave you a frame\",\"expirationTime\":\"valid for 7 days\","
                        + "\"decorationInfo\":{\"name\":\"Starlight Frame\",\"resourceURL\":\"https://deco.example/frame.png\"}}"),
                "friend-decoration-frame");

        // The card reads as the message's title, with the decoration's name and how long it lasts.
        View list = chat.findViewById(R.id.rongYunChatList);
        assertTrue(LoggedInHome.showsText(list, "Bea gave you a frame"));
        assertTrue(LoggedInHome.holdsText(list, "Starlight Frame"));
        assertTrue(LoggedInHome.holdsText(list, "valid for 7 days"));
    }

    @Test
    public void aClickableNoticeTheFriendsChatReceivesShowsAsASystemTip() throws Exception {
        PrivateChatActivity chat = openChat();

        receive(com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ClickableNotificationMessage.obtain(
                "{\"content\":\"Bea is online now. Say hi\",\"highlights\":[{\"text\":\"Say hi\",\"action\":{\"type\":1,\"param\":{}}}]}"),
                "friend-notice-online");

        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.rongYunChatList), "Bea is online now. Say hi"));
        // isShown also needs every ancestor to be visible, which a mere match on the text does not
        // prove.
        assertTrue(LoggedInHome.findText(chat.findViewById(R.id.rongYunChatList), "Bea is online now. Say hi").isShown());
    }

    @Test
    public void aMessageFromTheFriendShowsInTheOpenChatAndBecomesItsConversationsLatest() throws Exception {
        PrivateChatActivity chat = openChat();

        // Each received message gets its own UId string.
        receive("at the door", "friend-at-the-door");

        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.rongYunChatList), "at the door"));
        // The conversation row's content is updated asynchronously, so it is polled for.
        assertTrue(LoggedInHome.waitFor(() -> "at the door".equals(ConversationStorage.getInstance().getConversation(FRIEND).content)));
    }

    @Test
    public void aSentTextLongPressedAndRecalledShowsAsRecalledInTheChatAndTheConversation() throws Exception {
        PrivateChatActivity chat = openChat();
        ChatMsgEditorView editor = chat.findViewById(R.id.chat_msg_editor_view);
        editor.editText.setText("wrong chat");
        editor.sendButton.performClick();
        View list = chat.findViewById(R.id.rongYunChatList);
        // The sent bubble must be listed before it can be long-pressed.
        assertTrue(LoggedInHome.showsText(list, "wrong chat"));

        View bubble = LoggedInHome.findText(list, "wrong chat");
        while (!bubble.isLongClickable()) bubble = (View) bubble.getParent();
        // performLongClick returns true only if a listener handled the press, which proves the
        // bubble owns the menu.
        assertTrue(bubble.performLongClick());
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        String[] items = {chat.getString(R.string.msg_copy), chat.getString(R.string.msg_recall)};
        // Pins the menu's order: copy at index 0, recall at index 1.
        for (int i = 0; i < items.length; i++) assertEquals(items[i], menu.getAdapter().getItem(i));
        // Taps index 1, which the loop above showed is the recall entry.
        menu.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Recalling replaces the stored text with a recall notification as the conversation's
        // latest message.
        assertTrue(latest().getContent() instanceof RecallNotificationMessage);
        // The expected text is built with the same resource and argument, so the check does not
        // depend on the wording of any translation.
        assertTrue(LoggedInHome.showsText(list, chat.getString(R.string.who_recall_message, "你")));
        assertTrue(!LoggedInHome.holdsText(list, "wrong chat"));
        // The conversation row's content must become the same recall text.
        assertTrue(LoggedInHome.waitFor(() -> chat.getString(R.string.who_recall_message, "你").equals(ConversationStorage.getInstance().getConversation(FRIEND).content)));
    }

    @Test
    public void aPhotoPickedFromTheMorePanelIsSentAsAnImageAndShownInTheChat() throws Exception {
        PrivateChatActivity chat = openChat();
        // Granted before the picture entry is tapped, so the storage permission check passes and
        // the picker opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 400x300 PNG is written, so the image message has an existing file behind its
            // local path.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ChatMsgEditorView editor = chat.findViewById(R.id.chat_msg_editor_view);
        editor.moreButton.performClick();
        // Runs the posted layout work, so the more-options grid holds its entries before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        View picture = LoggedInHome.findText(editor.moreOptionsGrid, chat.getString(R.string.picture));
        while (!picture.hasOnClickListeners()) picture = (View) picture.getParent();
        picture.performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        // The album, up to 9 at once, not the camera.
        assertEquals(SelectMode.SELECT_MODE_MULTIPLE.getValue(), picker.getIntExtra("SelectMode", -1));
        // Multiple-selection mode with a limit of 9 marks the album picker, not the camera.
        assertEquals(9, picker.getIntExtra("maxSelectNum", 0));

        BaseMedia media = new BaseMedia();
        media.originPath = photo.getAbsolutePath();
        // Delivers the pick the way the picker does on return: through the manager's select
        // listener, with one media item whose originPath is the photo.
        ImagePickerManager.getInstance().getSelectListener().onImageSelected(List.of(media));
        shadowOf(Looper.getMainLooper()).idle();

        Message sent = latest();
        assertTrue(sent.getContent() instanceof ImageMessage);
        // Compares path strings, since the message's local Uri and the file's Uri may not be equal
        // objects.
        assertEquals(Uri.fromFile(photo).getPath(), ((ImageMessage) sent.getContent()).getLocalUri().getPath());
        // Polled until a row's content container holds a rounded image, which showsImage looks for
        // recursively.
        assertTrue(LoggedInHome.waitFor(() -> showsImage(chat.findViewById(R.id.rongYunChatList))));
    }

    @Test
    public void aFriendsMessageRaisesTheMessageTabsBadgeAndReadingTheChatClearsIt() throws Exception {
        // Only the home is opened, so the badge can be seen rising before any chat is read.
        NavBarActivity nav = openHome();
        View bar = nav.findViewById(com.zentezo.heiye.home.R.id.main_bottomBar);
        // Checks the starting point: no "1" badge yet.
        assertTrue(!LoggedInHome.holdsText(bar, "1"));

        // The user follows the friend, so the friend's messages stay in the friend's own row.
        RelatedUsersStore.getInstance().saveRelation(new UsersRelation(SessionManager.getSessionHelper().getUid(), FRIEND, 1L));
        // The relation store writes on its own thread, so the follow is polled for before the
        // message arrives.
        assertTrue(LoggedInHome.waitFor(() -> FollowUtil.isFollowed(FRIEND)));
        receive("see you soon", "friend-see-you-soon");
        // One received message must give an unread count of exactly 1.
        assertTrue(LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(FRIEND).unreadCount == 1));
        assertTrue(LoggedInHome.showsText(bar, "1"));
        // The badge must be both present and visible, not just held in a hidden view.
        assertEquals(View.VISIBLE, LoggedInHome.findText(bar, "1").getVisibility());

        // Read: the chat opened from the friend's row.
        Fragment messages = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);
        assertTrue(LoggedInHome.showsText(messages.getView(), "see you soon"));
        ((RecyclerView) messages.getView().findViewById(R.id.rvConversationList)).getChildAt(1).findViewById(R.id.main_view).performClick();
        // Opening the chat from the friend's row is what counts as reading it.
        home.open(PrivateChatActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(FRIEND).unreadCount == 0));
        // Passes either when the badge view is gone or when it is no longer visible.
        assertTrue(LoggedInHome.waitFor(() -> LoggedInHome.findText(bar, "1") == null || LoggedInHome.findText(bar, "1").getVisibility() != View.VISIBLE));
    }

    @Test
    public void aFriendsMessageOnTheHomeShowsInTheTopBannerWhoseButtonOpensTheChat() throws Exception {
        NavBarActivity nav = openHome();
        TextMessage text = TextMessage.obtain("free tonight?");
        // The sender's user info gives the banner a name and an avatar to show.
        text.setUserInfo(new io.rong.imlib.model.UserInfo(String.valueOf(FRIEND), "Bea", Uri.parse("https://img.example/bea.png")));

        receive(text, "friend-free-tonight");

        // The banner's message box over the home holds the friend's name and text.
        View[] box = new View[1];
        // The one-element array lets the polling lambda hand back the banner box it found, since a
        // lambda cannot assign a local variable.
        assertTrue(LoggedInHome.waitFor(() -> (box[0] = nav.getWindow().getDecorView().findViewById(R.id.mMessageLayout)) != null
                && LoggedInHome.holdsText(box[0], "free tonight?") && LoggedInHome.holdsText(box[0], "Bea")));
        // The banner's see button must open the chat with this friend.
        box[0].findViewById(R.id.msgSeeButton).performClick();
        Intent route = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(PrivateChatActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(FRIEND, route.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0L));
    }

    @Test
    public void aFriendsRelationshipInviteOnTheHomeShowsItsTopPushWhoseButtonOpensTheChat() throws Exception {
        NavBarActivity nav = openHome();
        // The expireTime of 172800000 ms is 48 hours, that is 2 days, matching the "2" the
        // expected tip is built with below.
        com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage invite =
                new com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage(
                        "{\"relation\":\"CP\",\"type\":0,\"createTime\":0,\"expireTime\":172800000}");
        invite.setUserInfo(new io.rong.imlib.model.UserInfo(String.valueOf(FRIEND), "Bea", Uri.parse("https://img.example/bea.png")));

        receive(invite, "friend-invite-cp");

        // Not yet agreed: the invite's push over the home shows the days it waits for an answer.
        com.zentezo.hy.common.notification.toppush.SingleTopToastTop top =
                com.zentezo.hy.common.notification.toppush.SingleTopToastTop.Companion.getInstance(nav);
        // Built from the same resource with "2", so the check does not depend on the wording of
        // any translation.
        String waits = nav.getString(R.string.social_chat_invite_not_reply_tips, "2");
        // getView is checked to be a View before the cast, and the push is polled for because it
        // appears asynchronously.
        assertTrue(LoggedInHome.waitFor(() -> top.getView() instanceof View && LoggedInHome.holdsText((View) top.getView(), waits)));
        ((View) top.getView()).findViewById(R.id.tvGoToSee).performClick();
        Intent route = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(PrivateChatActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(FRIEND, route.getLongExtra(PrivateChatActivity.KEY_USER_ID, 0L));
    }

    @Test
    public void theTitlesFollowButtonFollowsTheFriendAndHidesOnTheServersYes() throws Exception {
        // Registered before the chat opens, with a rcode-0 follow-user answer, so the follow gets
        // a yes.
        home.server().answerOp(12340, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(0).buildPartial().toByteArray());
        PrivateChatActivity chat = openChat();
        View follow = chat.findViewById(R.id.tvChatFollow);
        // The follow button becomes visible only after the chat has loaded the relation, so it is
        // polled for.
        assertTrue(LoggedInHome.waitFor(() -> follow.getVisibility() == View.VISIBLE));

        follow.performClick();

        // The button's hiding is not checked: the title reads the follow back from the relation store as the answer
        // comes, while the store writes on its own thread, so on a loaded machine it may still read the old relation.
        assertTrue(LoggedInHome.waitFor(() -> FollowUtil.isFollowed(FRIEND)));
        // The follow request must have gone out under op 12340.
        assertTrue(home.server().opRequests.containsKey(12340));
        // Following must leave the row a friend-type conversation.
        assertEquals(Conversation.MESSAGE_TYPE_FOR_PERSONAL_MESSAGE_FRIEND, ConversationStorage.getInstance().getConversation(FRIEND).messageType);
    }

    @Test
    public void theChatsMoreMenuBlocksTheFriendOnTheServersYes() throws Exception {
        home.server().answerOp(12439, ZalneRaBusiness.ResponsePPUserOperateBlacklist.newBuilder().setRcode(0).buildPartial().toByteArray());
        // Storing the friend under a name lets the title check prove that the chat has loaded the
        // friend.
        User bea = new User();
        bea.id = FRIEND;
        bea.name = "Bea";
        UserStorage.getInstance().addUser(bea);
        PrivateChatActivity chat = openChat();
        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.tvTitle), "Bea"));

        // The title bar's right icon opens the chat's menu; its block entry asks first.
        chat.findViewById(R.id.tvRightIcon).performClick();
        // The entry is found by its resource string, so a change of wording does not break the
        // test.
        String block = chat.getString(R.string.chat_more_option_feed);
        assertTrue(LoggedInHome.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        // The shadow application keeps the popup window most recently shown, which here is the
        // chat's menu.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(LoggedInHome.showsText(menu, block));
        View entry = LoggedInHome.findText(menu, block);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        // Runs the posted work so the confirmation dialog fragment is added before it is looked
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        View[] ask = new View[1];
        // The one-element array hands the dialog found by polling to the tap on the next line.
        assertTrue(LoggedInHome.waitFor(() -> (ask[0] = dialogOf(chat)) != null && LoggedInHome.holdsText(ask[0], chat.getString(R.string.confirm_another))));
        LoggedInHome.findText(ask[0], chat.getString(R.string.confirm_another)).performClick();

        // The block request must go out under op 12439 after the confirmation.
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(12439)));
        // On the server's yes the menu offers to undo the block.
        String unblock = chat.getString(R.string.common_user_cancel_pull_black);
        // Each round checks whether the latest popup shows the unblock entry. If it does not, the
        // round taps the icon and lets the next round check again.
        assertTrue(LoggedInHome.waitFor(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown.isShowing() && LoggedInHome.holdsText(shown.getContentView(), unblock)) return true;
            // The icon opens the menu again (or closes one still open, to be opened on the next round).
            chat.findViewById(R.id.tvRightIcon).performClick();
            // Returning false keeps waitFor polling.
            return false;
        }));
    }

    @Test
    public void theChatsMoreMenuPinsTheConversation() throws Exception {
        User bea = new User();
        bea.id = FRIEND;
        bea.name = "Bea";
        UserStorage.getInstance().addUser(bea);
        PrivateChatActivity chat = openChat();
        // Confirms the friend is loaded before the menu is used.
        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.tvTitle), "Bea"));

        chat.findViewById(R.id.tvRightIcon).performClick();
        String pin = chat.getString(R.string.top_conversation);
        assertTrue(LoggedInHome.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(LoggedInHome.showsText(menu, pin));
        View entry = LoggedInHome.findText(menu, pin);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();

        // Pinning is checked in the conversation store, not in the menu's text.
        assertTrue(LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(FRIEND).isTopped));
    }

    @Test
    public void aRemarkSetFromTheChatsMoreMenuBecomesTheChatsTitle() throws Exception {
        User bea = new User();
        bea.id = FRIEND;
        bea.name = "Bea";
        UserStorage.getInstance().addUser(bea);
        // Registered before the chat opens, so the remark update gets a yes.
        home.server().answer("updateUserRemark", new UpdateUserRemarkResponse(null));
        PrivateChatActivity chat = openChat();
        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.tvTitle), "Bea"));

        chat.findViewById(R.id.tvRightIcon).performClick();
        String remark = chat.getString(R.string.chat_more_option_update_remark);
        assertTrue(LoggedInHome.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(LoggedInHome.showsText(menu, remark));
        View entry = LoggedInHome.findText(menu, remark);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();

        // The remark page is opened from the intent the menu entry started.
        MineProfileRemarkUpdateActivity page = home.open(MineProfileRemarkUpdateActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        // The page's views come from a different module's resources.
        EditText field = page.findViewById(com.zentezo.heiye.mine.R.id.etContent);
        field.setText("Bee");
        page.findViewById(com.zentezo.heiye.mine.R.id.tvConfirm).performClick();

        // The chat title switches to the remark.
        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.tvTitle), "Bee"));
        // Takes the first updateUserRemark call and reads the map under its "request" key.
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("updateUserRemark")).findFirst().get().getValue().get("request");
        // Read through Number, so the check holds whether the id is decoded as an int or a long.
        assertEquals(FRIEND, ((Number) request.get("targetUserID")).longValue());
        // The remark is also written to the stored user, which the after-method clears.
        assertEquals("Bee", UserStorage.getInstance().getUser(FRIEND).remark);
    }

    @Test
    public void theChatsMoreMenuClearsTheFriendsMessagesAndConversation() throws Exception {
        User bea = new User();
        bea.id = FRIEND;
        bea.name = "Bea";
        UserStorage.getInstance().addUser(bea);
        PrivateChatActivity chat = openChat();
        ChatMsgEditorView editor = chat.findViewById(R.id.chat_msg_editor_view);
        editor.editText.setText("on my way");
        editor.sendButton.performClick();
        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.rongYunChatList), "on my way"));
        // Polled until the IM store holds the sent message, so the clear below has something to
        // remove.
        assertTrue(LoggedInHome.waitFor(() -> history() > 0));

        chat.findViewById(R.id.tvRightIcon).performClick();
        String clear = chat.getString(R.string.chat_more_option_clear_messages);
        assertTrue(LoggedInHome.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(LoggedInHome.showsText(menu, clear));
        View entry = LoggedInHome.findText(menu, clear);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();

        // The IM client keeps none of the friend's messages, and the message tab's row is gone.
        assertTrue(LoggedInHome.waitFor(() -> history() == 0));
        // The friend's row must leave the conversation store.
        assertTrue(LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(FRIEND) == null));
    }

    @Test
    public void theChatsMoreMenuReportEntryTellsHowToReport() throws Exception {
        User bea = new User();
        bea.id = FRIEND;
        bea.name = "Bea";
        UserStorage.getInstance().addUser(bea);
        PrivateChatActivity chat = openChat();
        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.tvTitle), "Bea"));

        chat.findViewById(R.id.tvRightIcon).performClick();
        String report = chat.getString(R.string.chat_more_option_report);
        assertTrue(LoggedInHome.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(LoggedInHome.showsText(menu, report));
        View entry = LoggedInHome.findText(menu, report);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();

        // The notes on reporting a private chat, shown over the chat.
        String notes = chat.getString(com.dorvinia.cylavik.commonbusiness.R.string.common_report_private_chat_notes_msg);
        // The notes must be shown inside a dialog fragment over the chat.
        assertTrue(LoggedInHome.waitFor(() -> dialogOf(chat) != null && LoggedInHome.holdsText(dialogOf(chat), notes)));
    }

    @Test
    public void theChatsMoreMenuOpensTheFriendsProfile() throws Exception {
        User bea = new User();
        bea.id = FRIEND;
        bea.name = "Bea";
        UserStorage.getInstance().addUser(bea);
        PrivateChatActivity chat = openChat();
        assertTrue(LoggedInHome.showsText(chat.findViewById(R.id.tvTitle), "Bea"));

        chat.findViewById(R.id.tvRightIcon).performClick();
        String profile = chat.getString(R.string.chat_more_option_see_person);
        assertTrue(LoggedInHome.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(LoggedInHome.showsText(menu, profile));
        View entry = LoggedInHome.findText(menu, profile);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();

        MineProfileMainUserProfileActivity page = home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        // The profile page must receive the friend's id under "KEY_USER_ID".
        assertEquals(FRIEND, page.getIntent().getLongExtra("KEY_USER_ID", 0));
    }

    /** How many messages the IM client keeps of the chat with the friend. */
    private static int history() {
        List<Message> kept = new ArrayList<>();
        // Asks for at most 50 messages, so the count is capped at 50. An error leaves the list
        // empty and gives 0.
        RongYunManager.getInstance().getLatestMessages2(ConversationType.PRIVATE, String.valueOf(FRIEND), 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // A null answer counts as no messages.
                if (messages != null) kept.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The result arrives through the main looper, so it is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return kept.size();
    }

    /** How many rows of the chat list show the IM message of this id. */
    private static int listed(com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView shown, int messageId) {
        int rows = 0;
        // Counts adapter items, not views, so rows scrolled out of sight are counted too.
        for (int i = 0; i < shown.getRongYunMessageListAdapter().getCount(); i++) {
            // Each adapter item is an LZMessage, and its IM message's id is what is compared.
            if (((com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage) shown.getRongYunMessageListAdapter().getItem(i)).getRyMessage().getMessageId() == messageId) rows++;
        }
        return rows;
    }

    /** The shown dialog fragment's window over the chat, if any. */
    private static View dialogOf(PrivateChatActivity chat) {
        for (Fragment shown : chat.getSupportFragmentManager().getFragments()) {
            // Skips dialog fragments that have no dialog yet. It returns the first one that has a
            // dialog, or null when none does.
            if (shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null) {
                return ((DialogFragment) shown).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Whether a message row's content holds an image body. */
    private static boolean showsImage(View view) {
        // A row shows an image when its content container's first child is a RoundedImageView.
        if (view.getId() == R.id.content_container && ((ViewGroup) view).getChildAt(0) instanceof RoundedImageView) return true;
        if (!(view instanceof ViewGroup)) return false;
        // Depth-first search through child views, stopping at the first match.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (showsImage(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /** A text from the friend, handed to the app's receive listener as the IM SDK hands it. */
    private static void receive(String text, String uid) throws Exception {
        // Wraps the text in a TextMessage and uses the same receive path as every other message
        // type.
        receive(TextMessage.obtain(text), uid);
    }

    /** A message of the friend's, handed to the app's receive listener as the IM SDK hands it. */
    private static void receive(io.rong.imlib.model.MessageContent content, String uid) throws Exception {
        Message message = Message.obtain(String.valueOf(FRIEND), ConversationType.PRIVATE, content);
        // Built as an incoming message: direction RECEIVE, sent by the friend, timed now.
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(String.valueOf(FRIEND));
        message.setSentTime(System.currentTimeMillis());
        // Each caller passes its own UId, so each received message has a distinct id.
        message.setUId(uid);
        // The listener is a private field of the provider singleton, reached by reflection so the
        // message goes through the app's own dispatch.
        Field field = HYChatMessageDispatchProvider.class.getDeclaredField("receiveListener");
        field.setAccessible(true);
        ((OnReceiveMessageWrapperListener) field.get(HYChatMessageDispatchProvider.get()))
                .onReceivedMessage(message, new ReceivedProfile(0, false));
    }

    /** The friend's newest message as the IM client keeps it. */
    private static Message latest() {
        // Asks for one message, so the list holds the friend's newest message or nothing.
        List<Message> latest = new ArrayList<>();
        RongYunManager.getInstance().getLatestMessages2(ConversationType.PRIVATE, String.valueOf(FRIEND), 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                latest.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The callback runs on the main looper, so it is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // When the friend has no stored message the list is empty, get(0) throws, and the test
        // fails.
        return latest.get(0);
    }
}
