/*
 * Drives group chat through the real screens under Robolectric. The LoggedInHome rule supplies a
 * signed-in home and a fake server whose answers the tests set and whose recorded calls they read.
 * Most tests go through openGroupChat, which signs in, stores an IM token off the main thread,
 * sets up the IM client with the boot task, stores one group conversation, opens the home, taps
 * that row on the message tab, and opens the chat from the started intent. From there the tests
 * act through views such as the input bar, the more panel, the settings page and the dialogs, and
 * they feed incoming group messages to the dispatch provider's receive listener. They check the
 * results in the IM client's newest message, the conversation storage, the shown list and the next
 * started intent. Work that runs off the main thread is polled with waitFor.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.db.ConversationStorage;

import com.dorvinia.cylavik.Start;
import app.ui.widget.ImagePickerHelper;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.plugin.imagepicker.view.ImagePreviewActivity;
import com.dorvinia.cylavik.boot.task.RootInitRongPushTask;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import com.zentezo.heiye.hychat.chat.dispatch.HYChatMessageDispatchProvider;
import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage;
import com.zentezo.heiye.hychat.chat.model.message.rc.RCGroupStatusChangeMessage;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ImageMessage;

import fm.lizhi.hy.asset.protocol.GroupMember;
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupBaseInfo;
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupBizInfo;
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupMemberIdentity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group chat as the user reaches it: the message tab's group conversation opens the group's chat, whose input bar sends through the IM client. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SocialGroupChatActivityTest {

    /**
     * The group's id: used as a long for the stored conversation, and in its string form as the IM
     * target id and the chat's group id extra.
     */
    private static final long GROUP = 7007L;

    /**
     * Gives each test the home opener, the activity opener and the fake server used throughout.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void stopIm() {
        // Disconnects and clears the IM manager so the next test's init starts fresh.
        RongYunManager.getInstance().logoutAndReset();
        // The picker's process-wide helpers hold the last pick's listener (the chat screen).
        ImagePickerManager.getInstance().reset();
        // Both the manager and the helper are cleared; leaving either would keep a finished test's
        // chat screen as the pick listener.
        ImagePickerHelper.getInstance().clearSelectListener();
    }

    /** Signed in with the IM client connected (as PrivateChatTest), a group conversation listed, the home open. */
    private NavBarActivity openHomeWithGroup() throws Exception {
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        // Written on a thread and joined, as in PrivateChatTest's storeImToken, so the session
        // stores the token at once, before init reads it.
        Thread writer = new Thread(() -> SessionManager.getSessionHelper().setRongYunToken("1001"));
        writer.start();
        writer.join();
        // The IM client is set up only after the token is stored, so it connects with that token.
        new RootInitRongPushTask().initRongIm(RuntimeEnvironment.getApplication());
        Conversation group = new Conversation();
        group.id = GROUP;
        group.conversationType = 1;
        group.messageType = Conversation.MESSAGE_TYPE_FOR_QUN_MESSAGE;
        group.title = "Book club";
        // The content is what the message tab row shows and what openGroupChat looks for before
        // tapping.
        group.content = "welcome";
        // Epoch seconds fitted into an int: the stored time is in seconds, not milliseconds.
        group.time = (int) (System.currentTimeMillis() / 1000);
        // A conversation another test class stored would take the list's first row.
        ConversationStorage.getInstance().deleteAll();
        // Stored before the home opens so the message tab's list loads it.
        ConversationStorage.getInstance().replaceConversation(group);
        return home.openHome();
    }

    /** Signed in with the IM client connected (as PrivateChatTest), a group conversation listed, the group's chat opened from the message tab. */
    private SocialGroupChatActivity openGroupChat() throws Exception {
        NavBarActivity nav = openHomeWithGroup();

        // Switches to the message tab and reads its conversation list view.
        Fragment messages = LoggedInHome.clickTab(nav, LoggedInHome.MESSAGE_TAB);
        View list = messages.getView().findViewById(R.id.rvConversationList);
        // The row shows the group's last message; a tap on it opens the chat.
        assertTrue(LoggedInHome.showsText(list, "welcome"));
        // Row 0 is the list's header; the conversation row's main view takes the tap.
        ((RecyclerView) list).getChildAt(1).findViewById(R.id.main_view).performClick();

        // The tap starts the chat through the application; nextStarted returns that intent, which
        // must carry the group id as a string.
        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(String.valueOf(GROUP), chat.getStringExtra(SocialGroupChatActivity.KEY_GROUP_ID));
        // Opens the activity from the very intent the tap built, so the screen reads the same
        // extras.
        return home.open(SocialGroupChatActivity.class, chat);
    }

    @Test
    public void aGroupConversationOpensTheGroupChatWhereASentTextReachesTheGroup() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();

        RecyclerView shown = chat.findViewById(R.id.ryChatList);
        // Counted before sending, so the check below proves exactly one new row.
        int before = shown.getAdapter().getItemCount();
        ChatMsgEditorView editor = chat.findViewById(R.id.chatRoomInputLayout);
        editor.editText.setText("see you all at nine");
        editor.sendButton.performClick();

        assertTrue(LoggedInHome.showsText(shown, "see you all at nine"));
        // Listed once: by the send's own callbacks, not a second time as if received.
        assertEquals(before + 1, shown.getAdapter().getItemCount());
        // The IM client's newest group message is the sent one, marked SENT and from 1001, the id
        // openHomeWithGroup stored as the token.
        List<Message> latest = latestOfGroup();
        assertEquals(1, latest.size());
        assertEquals(Message.SentStatus.SENT, latest.get(0).getSentStatus());
        assertEquals("1001", latest.get(0).getSenderUserId());
    }

    @Test
    public void anEmojiPickedInTheGroupChatGoesToTheGroupAsAnEmojiMessage() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();
        // Only the name and the resource icon are checked below; the other fields complete the
        // emoji's data.
        DynamicEmojiInfo smile = new DynamicEmojiInfo();
        smile.setId(42L);
        smile.setName("smile");
        smile.setIconType(2);
        smile.setPreviewIcon("https://emoji.example/smile.png");
        smile.setResourceIcon("https://emoji.example/smile.webp");

        RecyclerView shown = chat.findViewById(R.id.ryChatList);
        int before = shown.getAdapter().getItemCount();

        // What the input bar's emoji panel runs for an emoji the user may send.
        ((ChatMsgEditorView) chat.findViewById(R.id.chatRoomInputLayout)).sendEmojiMessage(smile);
        // The send's callbacks are posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        List<Message> latest = latestOfGroup();
        assertEquals(1, latest.size());
        // The emoji travels as JSON inside a DynamicImageMessage; its remoteUrl is the emoji's
        // resource icon, not its preview icon.
        JSONObject emoji = new JSONObject(((DynamicImageMessage) latest.get(0).getContent()).getJsonContent());
        assertEquals("smile", emoji.getString("name"));
        assertEquals("https://emoji.example/smile.webp", emoji.getString("remoteUrl"));
        assertEquals(1, emoji.getInt("type")); // a dynamic emoji
        assertEquals(before + 1, shown.getAdapter().getItemCount());
        // Its row holds the emoji's image body.
        assertTrue(LoggedInHome.waitFor(() -> shown.findViewById(R.id.ivDynamicImage) != null));
    }

    @Test
    public void aPhotoPickedFromTheMorePanelGoesToTheGroupAsAnImage() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();
        // Granted up front so the picture option can go on to open the album picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picnic.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 400x300 PNG, so the image send has a decodable file.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView shown = chat.findViewById(R.id.ryChatList);
        int before = shown.getAdapter().getItemCount();

        ChatMsgEditorView editor = chat.findViewById(R.id.chatRoomInputLayout);
        editor.moreButton.performClick();
        // Idling lets the panel's grid lay out before the label is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // findText may return the label itself; the loop after it climbs to the nearest ancestor
        // that has a click listener.
        View picture = LoggedInHome.findText(editor.moreOptionsGrid, chat.getString(R.string.picture));
        while (!picture.hasOnClickListeners()) picture = (View) picture.getParent();
        picture.performClick();
        // The album, not the camera.
        assertEquals(SelectMode.SELECT_MODE_MULTIPLE.getValue(), shadowOf(chat).getNextStartedActivity().getIntExtra("SelectMode", -1));

        BaseMedia media = new BaseMedia();
        media.originPath = photo.getAbsolutePath();
        // Calls the listener the chat registered with ImagePickerManager, with one picked file, as
        // the picker does when the user confirms a pick.
        ImagePickerManager.getInstance().getSelectListener().onImageSelected(List.of(media));
        shadowOf(Looper.getMainLooper()).idle();

        // Polled, since the image send finishes after the idle above; the newest group message
        // must become an ImageMessage.
        assertTrue(LoggedInHome.waitFor(() -> latestOfGroup().size() == 1 && latestOfGroup().get(0).getContent() instanceof ImageMessage));
        assertEquals(Message.SentStatus.SENT, latestOfGroup().get(0).getSentStatus());
        assertEquals(before + 1, shown.getAdapter().getItemCount());
        // The new row holds an image body.
        assertNotNull(shown.findViewById(R.id.imgMessage));
    }

    @Test
    public void aPhotoOfTheChatTappedOpensThePreviewAtThatPhoto() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<BaseMedia> picked = new ArrayList<>();
        // Two photos, so that tapping the second one must open the preview at index 1.
        for (String name : new String[] {"picnic.png", "lake.png"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BaseMedia media = new BaseMedia();
            media.originPath = photo.getAbsolutePath();
            picked.add(media);
        }
        ChatMsgEditorView editor = chat.findViewById(R.id.chatRoomInputLayout);
        editor.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picture = LoggedInHome.findText(editor.moreOptionsGrid, chat.getString(R.string.picture));
        while (!picture.hasOnClickListeners()) picture = (View) picture.getParent();
        picture.performClick();
        // Consumes the picker's start intent so that the next started activity read below is the
        // preview's.
        shadowOf(chat).getNextStartedActivity();
        ImagePickerManager.getInstance().getSelectListener().onImageSelected(picked);
        RecyclerView shown = chat.findViewById(R.id.ryChatList);
        View[] photos = new View[2];
        // Waits until two of the list's children hold an image body; photos keeps them in list
        // order.
        assertTrue(LoggedInHome.waitFor(() -> {
            int found = 0;
            for (int i = 0; i < shown.getChildCount() && found < 2; i++) {
                if (shown.getChildAt(i).findViewById(R.id.imgMessage) != null) photos[found++] = shown.getChildAt(i);
            }
            return found == 2;
        }));

        // The tap goes to the second photo's body view.
        photos[1].findViewById(R.id.flChatItemBody).performClick();

        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity previewer = home.open(ImagePreviewActivity.class, preview);
        // The pager opens at the tapped photo, index 1, and its title counts from 1, giving 2/2.
        assertEquals(1, previewer.mPreviewViewPager.getCurrentItem());
        assertEquals("2/2", previewer.mTitleView.getText().toString());
    }

    @Test
    public void aDisbandNoticeForTheOpenGroupRemovesItsConversationAndTellsTheUser() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();

        receive(statusChange(2)); // 2: disbanded

        // Waits for the stored conversation to go; the assert that follows fails the test if it
        // never went.
        LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(GROUP) == null);
        assertNull(ConversationStorage.getInstance().getConversation(GROUP));
        // The notice is looked up among the chat's dialog fragments.
        View notice = notice(chat);
        assertTrue(LoggedInHome.showsText(notice, chat.getString(R.string.social_group_disband)));

        // Its one button closes the chat.
        LoggedInHome.findText(notice, chat.getString(R.string.social_confirm)).performClick();
        // Runs the click's posted work before checking that the chat is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aGroupMessageOnTheHomeShowsInTheTopBannerWhoseButtonOpensTheGroupChat() throws Exception {
        // Only the home is opened here, not the chat, so the incoming message shows as a banner.
        NavBarActivity nav = openHomeWithGroup();
        io.rong.message.TextMessage text = io.rong.message.TextMessage.obtain("quiz at nine");
        // The sender's name is what the banner's message line shows before the text.
        text.setUserInfo(new io.rong.imlib.model.UserInfo("2002", "Bea", android.net.Uri.parse("https://img.example/bea.png")));
        // The extra carries the group's title and cover as JSON; the banner shows that title.
        text.setExtra("{\"group\":{\"title\":\"Book club\",\"coverUrl\":\"https://img.example/club.png\"}}");

        receive(text);

        // The banner's message box over the home holds the group's name and the message.
        View[] box = new View[1];
        // Searched on the home's window and polled until it holds both texts; the message line
        // joins the sender's name and the text with ': '.
        assertTrue(LoggedInHome.waitFor(() -> (box[0] = nav.getWindow().getDecorView().findViewById(R.id.mMessageLayout)) != null
                && LoggedInHome.holdsText(box[0], "Book club") && LoggedInHome.holdsText(box[0], "Bea: quiz at nine")));
        box[0].findViewById(R.id.msgSeeButton).performClick();
        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(SocialGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opened from the banner targets the group the message came from.
        assertEquals(String.valueOf(GROUP), chat.getStringExtra(SocialGroupChatActivity.KEY_GROUP_ID));
    }

    @Test
    public void aStatusChangeThatIsNoDisbandLeavesTheGroupAndItsChat() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();

        receive(statusChange(1));

        // Nothing marks that nothing happened, so a fixed wait gives any background work time to
        // run before the checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ConversationStorage.getInstance().getConversation(GROUP));
        assertNull(notice(chat));
        // The chat stays open and the stored conversation remains.
        assertFalse(chat.isFinishing());
    }

    @Test
    public void theGroupsSettingsLeaveTheGroupAndDropItsConversation() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();

        // The title bar's settings icon routes to the group's settings.
        chat.findViewById(R.id.icRoomSetting).performClick();
        // The route's extra key is written here as a literal string rather than read from the
        // chat's constant.
        Intent route = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(String.valueOf(GROUP), route.getStringExtra("KEY_GROUP_ID"));
        SocialGroupChatInfoSettingActivity settings = home.open(SocialGroupChatInfoSettingActivity.class, route);

        // A member leaves: the exit button asks first, and its confirm sends the leave.
        settings.findViewById(R.id.tvExit).performClick();
        // Lets the confirm dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View ask = notice(settings);
        assertTrue(LoggedInHome.showsText(ask, settings.getString(R.string.social_group_chat_member_exit_tips)));
        LoggedInHome.findText(ask, settings.getString(R.string.social_confirm)).performClick();

        // The page and the chat behind it close.
        assertTrue(LoggedInHome.waitFor(settings::isFinishing));
        assertTrue(chat.isFinishing());
        // Keeps the arguments of the last groupMemberOperate call; if no such call was made it
        // stays null, which the assert's message then shows.
        Map<?, ?> leave = null;
        for (Map.Entry<String, Map<?, ?>> call : home.server().calls) {
            if (call.getKey().equals("groupMemberOperate")) leave = call.getValue();
        }
        // Checks only that the group id appears somewhere in the call's arguments.
        assertTrue(String.valueOf(leave), String.valueOf(leave).contains(String.valueOf(GROUP)));
        // The conversation is dropped off the main thread, so it is polled.
        assertTrue(LoggedInHome.waitFor(() -> ConversationStorage.getInstance().getConversation(GROUP) == null));
    }

    @Test
    public void theGroupsSettingsReportRowTellsHowToReport() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();
        chat.findViewById(R.id.icRoomSetting).performClick();
        SocialGroupChatInfoSettingActivity settings = home.open(SocialGroupChatInfoSettingActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication()));
        // Clears earlier toasts, so the latest one must come from the report row.
        ShadowToast.reset();

        // The row's inner settings_btn takes the tap, not the row view itself.
        settings.findViewById(R.id.sbGroupChatReport).findViewById(R.id.settings_btn).performClick();

        assertTrue(LoggedInHome.waitFor(() -> ShadowToast.getLatestToast() != null));
        // The toast uses its own layout, so its text is read from that view's tvToastMsg.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg);
        assertEquals(settings.getString(R.string.social_group_chat_report_tips), shown.getText().toString());
        // The tip is shown for the long duration.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void theGroupsSettingsMuteAndPinTheGroupsConversation() throws Exception {
        SocialGroupChatActivity chat = openGroupChat();
        chat.findViewById(R.id.icRoomSetting).performClick();
        SocialGroupChatInfoSettingActivity settings = home.open(SocialGroupChatInfoSettingActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication()));
        com.zentezo.hy.basic.ui.widget.SettingsButton mute = settings.findViewById(R.id.sbMessageNotDisturb);
        com.zentezo.hy.basic.ui.widget.SettingsButton pin = settings.findViewById(R.id.sbGroupPinTop);
        // Both switches start off for a freshly stored conversation.
        assertFalse(mute.isSwitchChecked());
        assertFalse(pin.isSwitchChecked());

        // Muted: the IM client and the stored conversation notify on mentions alone.
        mute.findViewById(R.id.settings_btn).performClick();
        assertTrue(LoggedInHome.waitFor(() -> mute.isSwitchChecked()
                && ConversationStorage.getInstance().getConversation(GROUP).notificationLevel
                == com.zentezo.heiye.hychat.conversation.HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION.getValue()));

        pin.findViewById(R.id.settings_btn).performClick();
        // Pinning sets isTopped on the stored conversation; it is polled because the write runs
        // off the main thread.
        assertTrue(LoggedInHome.waitFor(() -> pin.isSwitchChecked() && ConversationStorage.getInstance().getConversation(GROUP).isTopped));
    }

    @Test
    public void theOwnerRenamesTheGroupFromItsSettings() throws Exception {
        // Answers set before the chat opens: the user is the owner, and the base info names the
        // group Book club.
        home.server().answer("getGroupMemberIdentity", new ResponseGetGroupMemberIdentity(1)) // 1: owner
                .answer("getGroupBaseInfo", new ResponseGetGroupBaseInfo(null, String.valueOf(GROUP), "Book club", null, "1001", null, 3, 1, 0))
                .answer("getGroupBizInfo", new ResponseGetGroupBizInfo(null, String.valueOf(GROUP), 20, null, List.of(), null, 100));
        SocialGroupChatActivity chat = openGroupChat();
        chat.findViewById(R.id.icRoomSetting).performClick();
        SocialGroupChatInfoSettingActivity settings = home.open(SocialGroupChatInfoSettingActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication()));
        View name = settings.findViewById(R.id.sbGroupNickname);
        // Waits for both the shown name and at least one biz info call.
        assertTrue(LoggedInHome.waitFor(() -> LoggedInHome.holdsText(name, "Book club") && home.server().callsOf("getGroupBizInfo") > 0));
        // Flushes anything the answers posted before the first tap.
        shadowOf(Looper.getMainLooper()).idle();

        // The name row opens the editor, holding the name, once the group's biz info (its name length) has come too: a tap
        // before that does nothing, so the row is tapped again past its 800 ms repeat window until the editor shows.
        String editorTag = com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment.SocialGroupChatInfoSettingSecondFragment.class.getName();
        assertTrue(LoggedInHome.waitFor(() -> {
            // 900 ms is past the 800 ms repeat window, so each poll's tap counts as a fresh one.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900));
            name.findViewById(R.id.settings_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return settings.getSupportFragmentManager().findFragmentByTag(editorTag) != null;
        }));
        Fragment editor = settings.getSupportFragmentManager().findFragmentByTag(editorTag);
        // The editor opens holding the current name.
        EditText field = editor.getView().findViewById(R.id.etEditContent);
        assertEquals("Book club", field.getText().toString());
        field.setText("Poetry club");
        editor.getView().findViewById(R.id.tvSave).performClick();

        // On the server's yes the editor closes, the row and the group's conversation take the name.
        assertTrue(LoggedInHome.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(editor.getTag()) == null));
        // Keeps the arguments of the last editGroupInfo call, or null if none was made.
        Map<?, ?> edit = null;
        for (Map.Entry<String, Map<?, ?>> call : home.server().calls) {
            if (call.getKey().equals("editGroupInfo")) edit = call.getValue();
        }
        // Checks only that the new name appears somewhere in the call's arguments.
        assertTrue(String.valueOf(edit), String.valueOf(edit).contains("Poetry club"));
        assertTrue(LoggedInHome.showsText(name, "Poetry club"));
        // The stored conversation's title takes the new name off the main thread, so it is polled.
        assertTrue(LoggedInHome.waitFor(() -> "Poetry club".equals(ConversationStorage.getInstance().getConversation(GROUP).title)));
    }

    @Test
    public void aMemberEntersTheGroupChatFromTheGroupsDetailSheet() throws Exception {
        // The identity is answered as a member; only the home is opened, and no group conversation
        // is stored.
        home.server().answer("getGroupMemberIdentity", new ResponseGetGroupMemberIdentity(3)) // 3: member
                .answer("getGroupBizInfo", new ResponseGetGroupBizInfo(null, String.valueOf(GROUP), 20, null, List.of(), null, 100));
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        NavBarActivity nav = home.openHome();

        // What a live room's group entrance runs.
        ModuleServiceUtil.SocialService.socialModuleService.startGroupDetailInfoDialog(nav, 0L, 0L, String.valueOf(GROUP), "room", false);
        // The detail sheet is a plain dialog, so it is read from ShadowDialog rather than from the
        // fragments.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(LoggedInHome.showsText(sheet.getWindow().getDecorView(), nav.getString(R.string.social_group_chat)));
        // The join row's tap lets the member into the chat.
        sheet.findViewById(R.id.clGroupChatJoin).performClick();

        // The member goes in: the group's chat opens (half screen over the room) and the sheet closes.
        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(SocialGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(GROUP), chat.getStringExtra(SocialGroupChatActivity.KEY_GROUP_ID));
        assertTrue(chat.getBooleanExtra(SocialGroupChatActivity.KEY_IS_HALF, false));
        assertTrue(LoggedInHome.waitFor(() -> !sheet.isShowing()));
        // The join path queried the member's identity at least once.
        assertTrue(home.server().callsOf("getGroupMemberIdentity") > 0);
    }

    @Test
    public void theGroupsMemberIconShowsTheServersMembers() throws Exception {
        // The biz info lists one member named Bea; the member sheet must show that name.
        home.server().answer("getGroupBizInfo", new ResponseGetGroupBizInfo(null, String.valueOf(GROUP), 20, null,
                List.of(new GroupMember("8882002", "2002", null, 3, "Bea", 2, null, 0)), null, 100));
        SocialGroupChatActivity chat = openGroupChat();

        chat.findViewById(R.id.icRoomMember).performClick();

        // The member sheet is the latest dialog shown.
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(shown, "Bea"));
    }

    /**
     * Builds a status change notice addressed to GROUP with the given type.
     */
    private static RCGroupStatusChangeMessage statusChange(int type) {
        RCGroupStatusChangeMessage change = new RCGroupStatusChangeMessage();
        change.setGroupId(String.valueOf(GROUP));
        change.setType(type);
        return change;
    }

    /** Hands a message of the group to the receive listener the app registered with the IM SDK, as the SDK does. */
    private static void receive(MessageContent content) throws Exception {
        // Wraps content as a received group message from user 2002 and hands it to the dispatch
        // provider's private receive listener through reflection, then idles the main looper. The
        // nanoTime in the uid keeps each call's id distinct.
        Message message = Message.obtain(String.valueOf(GROUP), ConversationType.GROUP, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId("2002");
        message.setSentTime(System.currentTimeMillis());
        message.setUId("group-notice-" + System.nanoTime());
        Field field = HYChatMessageDispatchProvider.class.getDeclaredField("receiveListener");
        field.setAccessible(true);
        ((OnReceiveMessageWrapperListener) field.get(HYChatMessageDispatchProvider.get()))
                .onReceivedMessage(message, new ReceivedProfile(0, false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notice dialog the screen shows, if any. */
    private static View notice(FragmentActivity chat) {
        // Returns the decor view of the first DialogFragment that has a dialog, or null; only the
        // activity's support fragments are searched, not plain dialogs.
        for (Fragment shown : chat.getSupportFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null) {
                return ((DialogFragment) shown).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The group's newest message as the IM client keeps it. */
    private static List<Message> latestOfGroup() {
        List<Message> latest = new ArrayList<>();
        // A count of 1 asks for the group's newest message; an error leaves the list empty.
        RongYunManager.getInstance().getLatestMessages2(ConversationType.GROUP, String.valueOf(GROUP), 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                latest.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The callback fills the list only once the looper is idled, so this runs before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
        return latest;
    }
}
