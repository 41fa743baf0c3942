package scenecallback;

import com.dorvinia.cylavik.common.base.SceneFailError;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.common.network.callback.SceneCallback;

import app.netbase.NetScene;
import io.reactivex.ObservableEmitter;

/**
 * Scene callback for LiveUtils.sendScene: the caller gives onSuccess; a scene that ends with an
 * invalid type or code reaches the emitter as a SceneFailError.
 */
public abstract class SyncLivesCallback<ProtocolResponse, T extends NetScene> implements SceneCallback<T, ProtocolResponse> {

    @Override
    public void onBegin(ObservableEmitter<ProtocolResponse> emitter, T scene) {
    }

    @Override
    public void onFail(ObservableEmitter<ProtocolResponse> emitter, int type, int code, String msg, T scene) {
        emitter.onError(new SceneFailError(type, code, msg, scene));
    }

    @Override
    public void onEnd(ObservableEmitter<ProtocolResponse> emitter, int type, int code, String msg, T scene) {
    }

    @Override
    public boolean isSceneSuccess(int type, int code, String msg, T scene) {
        return MediaTypeChecker.INSTANCE.isValid(type, code);
    }
}
