package loginmodel;

import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.login.compoents.LoginPhoneBindComponent;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;

import app.session2.RequestHeaderBuilder;
import io.reactivex.Observable;
import scheduler.SchedulerProvider;

/**
 * Binds a phone number to the current account: the auth code that the auth SDK gave for the phone
 * (SMS code or one-login token) is sent with RequestPPSaveBinding.
 */
public class PhoneBindModel extends BaseModel implements LoginPhoneBindComponent.IMode {

    // op code not given in the tree
    public static final int OP_SAVE_BINDING = 0;

    /**
     * Emits the built ResponsePPSaveBinding on the main thread.
     */
    @Override
    public Observable<ZalneRaBusiness.ResponsePPSaveBinding> requestPPBind(String authCode) {
        ZalneRaBusiness.RequestPPSaveBinding.Builder builder = ZalneRaBusiness.RequestPPSaveBinding.newBuilder();
        ZalneRaBusiness.ResponsePPSaveBinding.Builder responseBuilder = ZalneRaBusiness.ResponsePPSaveBinding.newBuilder();
        builder.setHead(RequestHeaderBuilder.buildHead());
        builder.setAuthCode(authCode);
        PBRxTask task = new PBRxTask(builder, responseBuilder);
        task.setOP(OP_SAVE_BINDING);
        return task.observe()
                .map(pbBuilder -> ((ZalneRaBusiness.ResponsePPSaveBinding.Builder) pbBuilder).build())
                .observeOn(SchedulerProvider.mainThread());
    }
}
