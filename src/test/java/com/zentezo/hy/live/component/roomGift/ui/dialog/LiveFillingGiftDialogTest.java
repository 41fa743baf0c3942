/*
 * Drives the filling gift path against the LoggedInHome rule's test server. The server is primed
 * to answer op 4689 with rcode 0, a user logs in and the home opens, a gift presenter is bound to
 * this live, and the normal gift chain is handed the params that params() builds. After the main
 * looper drains, the newest dialog is checked for its prefilled words and button text, the words
 * are edited and confirm is tapped. The request bytes the server captured for the op are then
 * parsed back to check their fields. params() reads the presenter field, so the presenter must be
 * built before params() is called.
 */
package com.zentezo.hy.live.component.roomGift.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel;
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams;
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams;
import com.zentezo.hy.live.component.roomGift.sendGift.chain.LiveRoomGiftSendGiftNormalGiftChain;

import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sending a filling gift (a gift of sub type 1 that carries the sender's words): the gift panel's normal gift chain
 * opens the filling dialog with the gift's suggested words, and its send tap sends the gift to the picked user with
 * the words in the dialog (op 4689, this live, the gift's product, textGiftContent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveFillingGiftDialogTest {

    /**
     * Each id is used twice, once in the params handed to the chain and once in the checks on the
     * sent request, so the checks prove the values pass through unchanged.
     */
    private static final long LIVE_ID = 7007L;
    private static final long USER_ID = 5005L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private LiveGiftShowPresenter presenter;
    private Dialog dialog;

    /** The dialog and the presenter hold the process's event bus: a later test starts without them. */
    @After
    public void closeTheDialogAndThePresenter() {
        // Either field is still null if the test failed before creating it, hence the null checks.
        if (dialog != null) dialog.dismiss();
        if (presenter != null) presenter.release();
    }

    @Test(timeout = 60000)
    public void theFillingDialogSendsTheGiftWithTheWordsInIt() throws Exception {
        // buildPartial skips the check for required fields, so setting only rcode is enough for
        // the server's answer.
        home.server().answerOp(4689, LZLiveBusinessPtlbuf.ResponseLiveGiveGift.newBuilder().setRcode(0)
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // Stored in the field before params() runs, because params() attaches it to the send
        // params.
        presenter = new LiveGiftShowPresenter(nav, nav.getWindow().getDecorView(), 0);
        presenter.setLiveId(LIVE_ID);

        // The chain gets the home activity and null as its second argument; handle() then receives
        // what the gift panel would pass on a send.
        LiveRoomGiftSendGiftNormalGiftChain chain = new LiveRoomGiftSendGiftNormalGiftChain(nav, null);
        // Both the single recommended text "Sleep well" (10 characters) and the replacement "Sweet
        // dreams" (12 characters) fit inside the 20-character text limit.
        chain.handle(params(LZModelsPtlbuf.liveGiftProduct.newBuilder().setProductId(880L).setName("Night Words")
                .setGiftSubType(1).setTextGiftInfo(LZModelsPtlbuf.textGiftInfo.newBuilder().setTextLimit(20)
                        .addRecommendTexts("Sleep well").setSendButtonText("Send my words"))
                .buildPartial()));
        // Runs the main-thread work the chain posted, so the dialog exists and is showing before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // getLatestDialog returns the last dialog shown, so any other dialog opened after the
        // filling one would be picked here instead.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue("the filling dialog", dialog instanceof LiveFillingGiftDialog && dialog.isShowing());
        TextView words = dialog.findViewById(R.id.etContent);
        assertEquals("Sleep well", words.getText().toString());
        assertEquals("Send my words", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // Replacing the prefilled suggestion proves the request carries what the field holds at
        // tap time rather than the suggestion.
        words.setText("Sweet dreams");
        dialog.findViewById(R.id.btnConfirm).performClick();

        // Polls instead of checking once, because the server records the request some time after
        // the tap.
        assertTrue("the gift request", LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(4689)));
        LZLiveBusinessPtlbuf.RequestLiveGiveGift sent =
                LZLiveBusinessPtlbuf.RequestLiveGiveGift.parseFrom(home.server().opRequests.get(4689));
        assertEquals(LIVE_ID, sent.getLiveId());
        assertEquals(USER_ID, sent.getTargetUserId());
        // Reads the first product entry of the request, expected to be the panel product's id,
        // 880.
        assertEquals(880L, sent.getProductIdCountList(0).getProductId());
        assertEquals("Sweet dreams", sent.getTextGiftContent());
    }

    /** What the gift panel hands its send chain when the user picks the gift and one user on a seat and taps send. */
    private LiveRoomGiftSendGiftParams params(LZModelsPtlbuf.liveGiftProduct product) {
        LiveRoomGiftGiftPanelSelectedGiftBean selected = new LiveRoomGiftGiftPanelSelectedGiftBean();
        selected.setGiftType(1);
        selected.setNormalGiftProductBizModel(LiveRoomGiftGiftPanelNormalGiftProductBizModel.Companion.from(product, 0));
        LiveAllGiftUserBean user = new LiveAllGiftUserBean();
        user.userId = USER_ID;
        LiveRoomGiftSendGiftRequestParams request = new LiveRoomGiftSendGiftRequestParams();
        request.setGiftCount(1);
        request.setGiftCountString("");
        request.setESource(7);
        // The receiver is set three ways (single id, id list and user list), each to USER_ID, so
        // whichever one the chain reads gives the same target.
        request.setReceiverUserId(USER_ID);
        request.getReceiverUserIds().add(USER_ID);
        request.getReceiverUserList().add(user);
        LiveRoomGiftSendGiftParams params = new LiveRoomGiftSendGiftParams();
        params.setSelectedGiftItem(selected);
        params.setRequestParams(request);
        // This reads the presenter field, so params() must run after the test has built the
        // presenter.
        params.setPresenter(presenter);
        params.setLiveId(LIVE_ID);
        return params;
    }
}
