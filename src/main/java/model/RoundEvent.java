package model;

import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.login.compoents.LoginRegisterUserInfoComponent;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;

import app.session2.RequestHeaderBuilder;
import io.reactivex.Observable;
import scheduler.SchedulerProvider;

/**
 * Model of the registration profile step: registers the account with RequestPPRegisterUser, from
 * the login token and either the profile the user filled in or the third-party account's data.
 */
public class RoundEvent extends BaseModel implements LoginRegisterUserInfoComponent.IModel {

    // op code not given in the tree
    public static final int OP_REGISTER_USER = 0;

    /**
     * userPlus and thirdPartyAuth may be null; a null one is left out of the request. Emits the
     * built ResponsePPRegisterUser on the main thread.
     */
    @Override
    public Observable<ZalneRaBusiness.ResponsePPRegisterUser> requestPPNewRegister(String token, ZalneRaBusiness.ppUserPlus userPlus, ZalneRaBusiness.structThirdPartyAuth thirdPartyAuth) {
        ZalneRaBusiness.RequestPPRegisterUser.Builder builder = ZalneRaBusiness.RequestPPRegisterUser.newBuilder();
        ZalneRaBusiness.ResponsePPRegisterUser.Builder responseBuilder = ZalneRaBusiness.ResponsePPRegisterUser.newBuilder();
        builder.setHead(RequestHeaderBuilder.buildHead());
        if (token != null) {
            builder.setToken(token);
        }
        if (userPlus != null) {
            builder.setUserPlus(userPlus);
        }
        if (thirdPartyAuth != null) {
            builder.setThirdPartyAuth(thirdPartyAuth);
        }
        PBRxTask task = new PBRxTask(builder, responseBuilder);
        task.setOP(OP_REGISTER_USER);
        return task.observe()
                .map(pbBuilder -> ((ZalneRaBusiness.ResponsePPRegisterUser.Builder) pbBuilder).build())
                .observeOn(SchedulerProvider.mainThread());
    }
}
