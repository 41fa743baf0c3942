package audio.interactive.info;

import android.content.Context;

import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.audio.BaseRoleType;

import java.util.ArrayList;

/**
 * Everything one interactive room request carries: who joins where, what the dispatch servers
 * said, and how the stream is pulled. A fresh one is made for each request; fields are read and
 * written directly.
 */
public class RtcConfig {

    // who and where
    public Context context;
    public String appId;
    public String appKey;
    public String appVersion;
    public long uid;
    public long userId;
    public String roomId;
    public String channelName;
    public BaseRoleType role;
    public BaseRoleType roleType;
    public String token = "";
    public String deviceId;
    public String networkType;
    public String tags;

    // engine
    public int engineType = -1;
    public String engineVersion;
    public String sdkVersion;
    public int sdkType;
    public String doremeVersion;
    public String doreVersion;
    public String rtcParams = "";
    public int audioProfile;
    public boolean audioEnabled;
    public String configJson;
    public boolean useWebSocket;
    public String protocol;
    public boolean switchingChannel;
    public boolean reconnecting;

    // dispatch
    public boolean needDispatch;
    public String dispatchInfo = "";
    public int dispatchMode;
    public ArrayList<String> dispatchUrls = new ArrayList<>();
    public long timeoutMs;
    public int joinTimeout;
    public int requestTimeout;
    public long requestStartTime;
    public String unavailableIpList;
    public String myIp;
    public String cpuInfo;
    public String cpuName;
    public String extraInfo;
    public String extraParams;
    public int pollingIntervalSeconds;

    // stream pulling
    public BasePullAudioStreamType pullStreamType;
    public String streamFirstParam;
    public String streamSecondParam;
    public String streamThirdParam;
    public String streamFourthParam;
    public String streamFifthParam;

    // stats
    public int statsInterval;
    public int reportedNoPubData;
    public int noPubVideoData;
    public long reportedTotalMs;
}
