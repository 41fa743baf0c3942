// Stand-in for the IM SDK's OnReceiveMessageWrapperListener: the receive listener registered
// with the core client; it gets each delivered message with its ReceivedProfile.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
