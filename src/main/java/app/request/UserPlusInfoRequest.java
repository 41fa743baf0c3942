/*
 * Fetches the extended profile of one user and spreads the reply over several stores. onDoScene
 * puts the user id in the packet body and dispatches it. When the error code is 0, onResponse
 * saves the profile in a database transaction and, through RxDB.query, copies levels, counts,
 * portrait URLs, name and band into the session store, but only if the profile belongs to the
 * signed-in user. It then adds the user to the user store, posts "my_userinfo_update" for the
 * signed-in user, saves any relation, lets ResponseCodeHelper handle the rcode, and always ends
 * the scene.
 */
package app.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.rds.RDSAgent;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import common.StringUtils;
import app.netbase.NetScene;
import app.netpacket.Op12338Packet;
import app.notification.NotificationCenter;
import app.requestbody.UserPlusInfoNetScene;
import app.storage.DbProvider;
import app.storage2.RelatedUsersStore;
import app.storage2.UserPlusKeys;
import app.storage2.UserPlusStorage;
import app.storage2.UserStorage;

public class UserPlusInfoRequest extends NetScene implements ResponseHandle {

    public long userId;
    //接口的数据包体
    public Op12338Packet request;

    public UserPlusInfoRequest(long userId) {
        request = new Op12338Packet();
        this.userId = userId;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(48381);
        //构建接口的体，设置请求数据，perform 分发
        UserPlusInfoNetScene body = (UserPlusInfoNetScene) request.getRequest();
        body.userId = userId;
        int result = dispatch(request, this);
        MethodTracer.o(48381);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(48383);
        int op = request.getOP();
        MethodTracer.o(48383);
        return op;
    }

    @Override
    public void onResponse(int reqResp, int errType, int errorCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.i(48382);
        // Only errorCode and a non-null reply are checked here; errType is not.
        if ((errorCode == 0)
                && itReqResp != null) {
//存储用户资料
            ZalneRaBusiness.ResponsePPUserPlusInfo response = request.typedResponse().response;
            // Everything in this block needs the profile; the relation below is saved even when
            // there is no profile.
            if (response.hasUserPlus()) {
                int commonTransaction = DbProvider.getInstance().beginTransaction();
                try {
                    UserPlusStorage.getInstance().savePlus(response.getUserPlus());
                    // If savePlus throws, this mark is skipped, and the finally block still ends
                    // the transaction.
                    DbProvider.getInstance().setTransactionSuccessful(commonTransaction);
                } finally {
                    DbProvider.getInstance().endTransaction(commonTransaction);
                }

                //更新Session数据库中的数据
                RxDB.query(new RxDB.DbQuery<Boolean>() {
                    @Override
                    public Boolean queryData() {
                        MethodTracer.i(48379);
                        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
                        // Session values are overwritten only when this profile is the signed-in
                        // user's own; other users' profiles leave the session untouched.
                        if(sessionDBHelper.getUid()==response.getUserPlus().getUser().getUserId()) {

                            LZModelsPtlbuf.simpleUser user = response.getUserPlus().getUser();

                            if( response.getUserPlus().hasExProperty()) {
                                ZalneRaBusiness.ppUserPlusExProperty exProperty = response.getUserPlus().getExProperty();
                                //更新用户等级
                                if(response.hasUserLevels()) {
                                    if (response.getUserLevels().getLevelsList() != null) {
                                        for (LZModelsPtlbuf.userLevel userLevel : response.getUserLevels().getLevelsList()) {
                                            if (userLevel.getType() == 1) {
                                                // A level of 0 or less is skipped, so the previously
                                                // stored level and cover for that type stay in
                                                // place.
                                                if(userLevel.getLevel()>0){
                                                    sessionDBHelper.storeValue(UserPlusKeys.LEVEL_TYPE1, userLevel.getLevel());
                                                    sessionDBHelper.storeValue(UserPlusKeys.LEVEL_TYPE1_COVER, userLevel.getCover());
                                                }
                                            }
                                            if (userLevel.getType() == 3) {
                                                if(userLevel.getLevel()>0){
                                                    sessionDBHelper.storeValue(UserPlusKeys.LEVEL_TYPE3, userLevel.getLevel());
                                                    sessionDBHelper.storeValue(UserPlusKeys.LEVEL_TYPE3_COVER, userLevel.getCover());
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reward, fans and follow counts are always written from the
                                // extended properties; the four values below are written only when
                                // present, so a missing field keeps its older stored value.
                                sessionDBHelper.storeValue(UserPlusKeys.REWARD_COUNT,exProperty.getRewardCount() );
                                sessionDBHelper.storeValue(68, exProperty.getFansCount());
                                sessionDBHelper.storeValue(69, exProperty.getFollowCount());
                                if (exProperty.hasCrossCount()) {
                                    sessionDBHelper.storeValue(1000, exProperty.getCrossCount());
                                }
                                if (exProperty.hasBizRole()) {
                                    sessionDBHelper.storeValue(1001, exProperty.getBizRole());
                                }

                                if (exProperty.hasRegisterDays()) {
                                    sessionDBHelper.storeValue(1003, exProperty.getRegisterDays());
                                }
                                if (exProperty.hasCustomCount()) {
                                    sessionDBHelper.storeValue(1004, exProperty.getCustomCount());
                                }
                            }
                            //更新头像
                            String siteurl = user.getPortrait().getUrl();
                            String portraitthumb = user.getPortrait().getThumb().getFile();
                            String portraitBigAvatar = user.getPortrait().getOriginal().getFile();
                            if (!StringUtils.isEmpty(siteurl)&&!StringUtils.isEmpty(portraitthumb)) {
                                sessionDBHelper.storeValue(4,
                                        String.format("%s%s", siteurl,portraitthumb));
                            }
                            if (!StringUtils.isEmpty(siteurl)&&!StringUtils.isEmpty(portraitBigAvatar)) {
                                sessionDBHelper.storeValue(7,
                                        String.format("%s%s", siteurl,portraitBigAvatar));
                            }
                            sessionDBHelper.storeValue(70, response.getUserPlus().getBand());
                            sessionDBHelper.storeValue(2, response.getUserPlus().getUser().getName());
                            // When the profile has no band, the log and RDS business ids are set
                            // to an empty string.
                            Logz.setBizld(response.getUserPlus().hasBand()?response.getUserPlus().getBand():"");
                            RDSAgent.setBizId(response.getUserPlus().hasBand()?response.getUserPlus().getBand():"");
                        }

                        MethodTracer.o(48379);
                        return true;
                    }
                });

                // Runs for every profile in the reply, whether or not it is the signed-in user's.
                UserStorage.getInstance().addUserFromPlus(response.getUserPlus());

                //是本人则发出通知
                if (response.getUserPlus().hasUser()
                        && SessionManager.getSessionHelper().getUid() == response.getUserPlus().getUser().getUserId()) {
                    NotificationCenter.getInstance().post("my_userinfo_update");

                }
            }
            //用户关系信息
            if (response.hasRelation()) {
                // Saves a copy made from the reply's relation.
                RelatedUsersStore.getInstance().saveRelation(UsersRelation.copyFrom(response.getRelation()));
            }


        }
        // The rcode is handled only when ResponseCodeHelper reports success and the reply has one;
        // any exception is logged so that the scene end below still runs.
        try {
            if(ResponseCodeHelper.isResponseSuccess(errType,errorCode)&&request.typedResponse().response.hasRcode()){
                ResponseCodeHelper.handleRcode(request.typedResponse().response.getRcode());
            }
        }catch (Exception e){
            Logz.e(e);
        }
        // Reached on every path, so the caller is always told the scene has finished.
        super.sceneEnd.end(errType, errorCode, errMsg, this);
        MethodTracer.o(48382);
    }



}
