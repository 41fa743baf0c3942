package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.livebusiness.kotlin.common.enums.MyLiveCoverState;
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel.StartLiveProfileViewModel;
import com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments.StartLiveProfileFragment;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Starting one's own live: the open-live action opens the start page, whose start button (once a title is typed)
 * publishes the live, opens it and enters the host's room. The page's requests all go out under op 0 (the tree gives
 * no op for them), so the server's answer is switched once the publish request has come in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class StartLiveProfileActivityTest {

    private static final long LIVE_ID = 5005L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theOpenLiveActionsStartPagePublishesTheTitledLiveAndEntersTheHostsRoom() throws Exception {
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPPubLive.newBuilder().setRcode(0)
                .setLive(ZalneRaBusiness.structPPSlideRecommendLive.newBuilder().setId(LIVE_ID)).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        StartLiveProfileActivity page = home.open(StartLiveProfileActivity.class, Start.nextStarted(app));

        EditText title = page.findViewById(R.id.edit_zalnera_edit_title_input);
        title.setText("Night Show");
        LoggedInHome.waitFor(() -> page.findViewById(R.id.stv_zalnera_start_live).isEnabled());
        page.findViewById(R.id.stv_zalnera_start_live).performClick();

        // The publish answer reaches the page only through the main looper, which is not run until the open answer is set.
        for (int i = 0; i < 600 && published() == null; i++) Thread.sleep(50);
        assertEquals("Night Show", published().getTitle());
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPOpenLive.newBuilder()
                .setMyLive(ZalneRaBusiness.structPPMyLive.newBuilder().setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID)))
                .buildPartial().toByteArray());

        assertTrue(LoggedInHome.waitFor(page::isFinishing));
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(MyLiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(LIVE_ID, room.getLongExtra("key_live_id", 0));
        assertEquals(LIVE_ID, opened());
    }

    /** A live id beyond the int range (its low 32 bits all zero) is opened and entered under that very id. */
    @Test
    public void aLiveIdBeyondTheIntRangeIsOpenedAndEntered() throws Exception {
        long bigId = 1L << 32;
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPPubLive.newBuilder().setRcode(0)
                .setLive(ZalneRaBusiness.structPPSlideRecommendLive.newBuilder().setId(bigId)).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        StartLiveProfileActivity page = home.open(StartLiveProfileActivity.class, Start.nextStarted(app));

        ((EditText) page.findViewById(R.id.edit_zalnera_edit_title_input)).setText("Night Show");
        assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.stv_zalnera_start_live).isEnabled()));
        page.findViewById(R.id.stv_zalnera_start_live).performClick();

        // As above: the main looper is not run until the open answer is set.
        for (int i = 0; i < 600 && published() == null; i++) Thread.sleep(50);
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPOpenLive.newBuilder()
                .setMyLive(ZalneRaBusiness.structPPMyLive.newBuilder().setLive(LZModelsPtlbuf.live.newBuilder().setId(bigId)))
                .buildPartial().toByteArray());

        assertTrue(LoggedInHome.waitFor(page::isFinishing));
        assertEquals(bigId, opened());
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(MyLiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(bigId, room.getLongExtra("key_live_id", 0));
    }

    @Test
    public void theStartPageShowsTheCoverAuditStateOfTheHostWhoHasLivedBefore() throws Exception {
        home.server().answerOp(4645, LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.newBuilder().setRcode(0)
                .setStatus(MyLiveCoverState.AUDITING.getCode()).buildPartial().toByteArray());
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPMyLivesInfo.newBuilder().setRcode(0)
                .addMyLives(ZalneRaBusiness.structPPMyLive.newBuilder().setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID)))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        StartLiveProfileActivity page = home.open(StartLiveProfileActivity.class, Start.nextStarted(app));

        TextView auditState = page.findViewById(R.id.iv_zalnera_audit_state);
        // The view shows before the state comes (the layout's default), so the wait is for the state's text.
        String auditing = page.getString(R.string.live_audit_state_auditing);
        LoggedInHome.waitFor(() -> auditing.contentEquals(auditState.getText()));
        assertEquals(auditing, auditState.getText().toString());
        assertEquals(View.VISIBLE, auditState.getVisibility());
    }

    /** A host who has never lived: the page shows no cover audit state, whatever state the server reports. */
    @Test
    public void theStartPageShowsNoCoverAuditStateToAHostWhoHasNeverLived() throws Exception {
        home.server().answerOp(4645, LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.newBuilder().setRcode(0)
                .setStatus(MyLiveCoverState.AUDITING.getCode()).buildPartial().toByteArray());
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPMyLivesInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        StartLiveProfileActivity page = home.open(StartLiveProfileActivity.class, Start.nextStarted(app));
        StartLiveProfileViewModel model = new ViewModelProvider(page.getSupportFragmentManager()
                .findFragmentByTag(StartLiveProfileFragment.class.getSimpleName())).get(StartLiveProfileViewModel.class);

        assertTrue(LoggedInHome.waitFor(() -> model.getMMyLiveCoverState().getValue() != null
                && model.getMMyLiveRecentlyInfo().getValue() != null));
        assertEquals(View.GONE, page.findViewById(R.id.iv_zalnera_audit_state).getVisibility());
    }

    /**
     * The server refuses the publish with a prompt: the page shows the prompt's message and stays, and no live is
     * opened or entered.
     */
    @Test
    public void aRefusedPublishShowsTheServersMessageAndOpensNoLive() throws Exception {
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPPubLive.newBuilder().setRcode(1)
                .setPrompt(LZModelsPtlbuf.Prompt.newBuilder().setMsg("Title not allowed")).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        StartLiveProfileActivity page = home.open(StartLiveProfileActivity.class, Start.nextStarted(app));

        ((EditText) page.findViewById(R.id.edit_zalnera_edit_title_input)).setText("Night Show");
        assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.stv_zalnera_start_live).isEnabled()));
        page.findViewById(R.id.stv_zalnera_start_live).performClick();

        assertTrue(LoggedInHome.waitFor(() -> "Title not allowed".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(page.isFinishing());
        assertEquals(0, opened());
    }

    /**
     * A host whose live is still running opens the start page again: the page asks the server for the host's running
     * lives (status 1), and the start publishes that live again, under its id, rather than a new one.
     */
    @Test
    public void aHostWhoseLiveStillRunsPublishesThatLiveAgain() throws Exception {
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPMyLivesInfo.newBuilder().setRcode(0)
                .addMyLives(ZalneRaBusiness.structPPMyLive.newBuilder().setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID)))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        StartLiveProfileActivity page = home.open(StartLiveProfileActivity.class, Start.nextStarted(app));
        StartLiveProfileViewModel model = new ViewModelProvider(page.getSupportFragmentManager()
                .findFragmentByTag(StartLiveProfileFragment.class.getSimpleName())).get(StartLiveProfileViewModel.class);
        assertTrue(LoggedInHome.waitFor(() -> model.getMMyLiveingInfo().getValue() != null));

        ((EditText) page.findViewById(R.id.edit_zalnera_edit_title_input)).setText("Night Show");
        assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.stv_zalnera_start_live).isEnabled()));
        page.findViewById(R.id.stv_zalnera_start_live).performClick();

        assertTrue(LoggedInHome.waitFor(() -> published() != null));
        assertTrue(published().hasLiveId());
        assertEquals(LIVE_ID, published().getLiveId());
    }

    /**
     * A host who ticks the share row: the start publishes and opens the live, asks the server for the opened live's
     * share info (op 4621) to share it, and enters the room only when the page is back from the share.
     */
    @Test
    public void aTickedShareSharesTheOpenedLiveAndEntersTheRoomWhenThePageIsBack() throws Exception {
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPPubLive.newBuilder().setRcode(0)
                .setLive(ZalneRaBusiness.structPPSlideRecommendLive.newBuilder().setId(LIVE_ID)).buildPartial().toByteArray());
        home.server().answerOp(4621, LZLiveBusinessPtlbuf.ResponseLiveShareInfo.newBuilder().setRcode(0)
                .setShareInfo(LZModelsPtlbuf.liveShareInfo.newBuilder().setTitle("Night Show")).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        ActivityController<StartLiveProfileActivity> screen = Robolectric.buildActivity(StartLiveProfileActivity.class, Start.nextStarted(app)).setup();
        try {
            StartLiveProfileActivity page = screen.get();
            ((EditText) page.findViewById(R.id.edit_zalnera_edit_title_input)).setText("Night Show");
            page.findViewById(R.id.share_qzone_layout).performClick();
            assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.stv_zalnera_start_live).isEnabled()));
            page.findViewById(R.id.stv_zalnera_start_live).performClick();
            // As above: the main looper is not run until the open answer is set.
            for (int i = 0; i < 600 && published() == null; i++) Thread.sleep(50);
            home.server().answerOp(0, ZalneRaBusiness.ResponsePPOpenLive.newBuilder()
                    .setMyLive(ZalneRaBusiness.structPPMyLive.newBuilder().setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID)))
                    .buildPartial().toByteArray());

            assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(4621)));
            assertEquals(LIVE_ID, LZLiveBusinessPtlbuf.RequestLiveShareInfo.parseFrom(home.server().opRequests.get(4621)).getLiveId());
            assertEquals(LIVE_ID, opened());
            assertFalse("the room waits for the share", page.isFinishing());
            // Back from the share: the page resumes (again until the share has been handed its answer).
            assertTrue(LoggedInHome.waitFor(() -> {
                if (!page.isFinishing()) screen.pause().resume();
                return page.isFinishing();
            }));
            Intent room;
            do room = shadowOf(app).getNextStartedActivity();
            while (room != null && !MyLiveStudioActivity.class.getName().equals(room.getComponent().getClassName()));
            assertEquals(LIVE_ID, room.getLongExtra("key_live_id", 0));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /**
     * A host picks a cover from the page's picture: the audit state
     * reads that the new cover is not yet sent for review, and the start publishes the picture's bytes as the cover.
     */
    @Test
    public void aPickedCoverIsMarkedNotYetSentForReviewAndIsPublishedWithTheLive() throws Exception {
        home.server().answerOp(0, ZalneRaBusiness.ResponsePPPubLive.newBuilder().setRcode(1).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2688}"), ""), nav, "");
        StartLiveProfileActivity page = home.open(StartLiveProfileActivity.class, Start.nextStarted(app));
        File picture = new File(app.getCacheDir(), "cover.jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 7, 8, 9};
        Files.write(picture.toPath(), bytes);
        try {
            page.findViewById(R.id.fl_zalnera_edit_info_pic_layout).performClick();
            BaseMedia media = new BaseMedia();
            media.originPath = picture.getAbsolutePath();
            ImagePickerManager.getInstance().getSelectListener().onImageSelected(Collections.singletonList(media));

            TextView auditState = page.findViewById(R.id.iv_zalnera_audit_state);
            String noCommit = page.getString(R.string.live_audit_state_no_commit);
            assertTrue(LoggedInHome.waitFor(() -> noCommit.contentEquals(auditState.getText())));
            assertEquals(View.VISIBLE, auditState.getVisibility());
            ((EditText) page.findViewById(R.id.edit_zalnera_edit_title_input)).setText("Night Show");
            assertTrue(LoggedInHome.waitFor(() -> page.findViewById(R.id.stv_zalnera_start_live).isEnabled()));
            page.findViewById(R.id.stv_zalnera_start_live).performClick();
            assertTrue(LoggedInHome.waitFor(() -> published() != null));
            assertArrayEquals(bytes, published().getCoverImage().toByteArray());
        } finally {
            ImagePickerManager.getInstance().reset();
            picture.delete();
        }
    }

    /**
     * The live id of the open request, the first op 0 request after the publish request that names a live (other
     * requests of op 0, carrying only their head, may come in before or after it); 0 if none has come in.
     */
    private long opened() {
        boolean afterPublish = false;
        for (Map.Entry<Integer, byte[]> call : home.server().opCalls) {
            if (call.getKey() != 0) continue;
            try {
                ZalneRaBusiness.RequestPPOpenLive open = ZalneRaBusiness.RequestPPOpenLive.parseFrom(call.getValue());
                if (afterPublish && open.hasLiveId()) return open.getLiveId();
                afterPublish |= ZalneRaBusiness.RequestPPPubLive.parseFrom(call.getValue()).hasTitle();
            } catch (InvalidProtocolBufferException notThisRequest) {
                // another of the page's requests
            }
        }
        return 0;
    }

    /** The publish request the page sent (the op 0 request with a title), if it has come in. */
    private ZalneRaBusiness.RequestPPPubLive published() {
        for (Map.Entry<Integer, byte[]> call : home.server().opCalls) {
            try {
                ZalneRaBusiness.RequestPPPubLive request = ZalneRaBusiness.RequestPPPubLive.parseFrom(call.getValue());
                if (call.getKey() == 0 && request.hasTitle()) return request;
            } catch (InvalidProtocolBufferException notThisRequest) {
                // another of the page's requests
            }
        }
        return null;
    }
}
