/*
 * Checks that UserNetworkServiceProvider.getUserVoice sends op 12404 for the user it is given. The
 * rule's server is told to answer that op with an empty list before login. The test then idles the
 * main looper until the request is recorded and parses the recorded bytes back to read the user
 * id.
 */
package com.zentezo.heiye.mine.network.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.zalnera.ZalneRaBusiness;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserNetworkServiceProviderTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aUsersVoiceIsAskedForThatUser() throws Exception {
        home.server().answerOp(12404, ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();

        // The callback only returns Unit.INSTANCE, because this test checks the request, not the
        // answer.
        new UserNetworkServiceProvider().getUserVoice(new CompositeDisposable(), 2002L, voice -> Unit.INSTANCE);

        // Each poll idles the main looper so work posted there can run, until the server has a
        // request for op 12404.
        assertTrue(LoggedInHome.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return home.server().opRequests.containsKey(12404);
        }));
        // The recorded request bytes are parsed as RequestPPPlayerMediaList; they must carry the
        // asked user 2002, not the logged-in user.
        assertEquals(2002L, ZalneRaBusiness.RequestPPPlayerMediaList.parseFrom(home.server().opRequests.get(12404)).getUserId());
    }
}
