package audio.interactive.info;

import android.content.Context;

import com.dorvinia.cylavik.audio.AudioConfig;
import com.dorvinia.cylavik.audio.BaseAgoraAudioProfilePar;
import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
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
    /** JSON setup strings handed to the vendor engine at init; null when the join gives none. */
    public String serverConfig;
    public String extraConfig;
    public String deviceConfig;
    public String featureConfig;
    public int audioProfile;
    /** Channel profile, audio profile and scenario from the last join config. */
    public BaseAgoraAudioProfilePar audioProfileConfig = new BaseAgoraAudioProfilePar();
    /** The room's 3A settings; null until the join sets them. */
    public AudioProcessingConfig processing;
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
    // join and dispatch results
    public int clientType;
    public BaseRtcMode rtcMode;
    public AudioConfig audioConfig;
    public String interactiveJson;
    public String callId;
    public String requestId;
    public int requestMode;
    public String flowType;
    public String extraKey;
    public String extraValue;
    public String baseUrlInfo;
    public BasePullAudioStreamType pullType = BasePullAudioStreamType.invalid;
    public BasePullAudioStreamType realPullType;
    public int protocolInterval;
    public int tcpPullInterval;
    public String cdnFirm;
    public String rtcKey;
    public int volIndicateType;
    public int heartbeatInterval;
    public int mediaDelay;
    public int commDelay;
    public String speedUpThres;
    public String speedNormalThres;
    public String speedStatisticsDuration;
    public String speedDataDelay;
    public String speedUpRate;
    public int captureInterval;
    public int captureWidth;
    public int captureHeight;
    public long joinTimestamp;
    public long wsConnectStartMs;
    public boolean webSocketConnected;
    public boolean switching;
    public long switchStartMs;
    public int subscribeState;
    public long subscribeStartTime;
    public int noPubDataFlag;
    public int noPubDataInRoom;
}
