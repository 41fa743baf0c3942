/*
 * Forwards an image picked for the registration screen back to that screen so it can show it as
 * the head image. The create method wraps a given activity in this listener, and each selected
 * file path is passed to a static method on the activity class.
 */
package app.picker.callback;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.RegisterUserActivity;
import com.dorvinia.lizhi.lzauthorize.view.ImagePickManger;

/**
 * 照片选择的回调监听
 */
public final class ImagePickCallback implements ImagePickManger.PickerListener {
    public final RegisterUserActivity activity;

    public ImagePickCallback(RegisterUserActivity activity) {
        this.activity = activity;
    }

    public static ImagePickManger.PickerListener create(RegisterUserActivity activity) {
        MethodTracer.i(95092);
        ImagePickCallback callback = new ImagePickCallback(activity);
        MethodTracer.o(95092);
        return callback;
    }

    @Override
    public void onImageSelected(String filePath) {
        MethodTracer.i(95091);
        // The path is handed over unchanged, along with the activity held since construction.
        RegisterUserActivity.showHeadImage(activity, filePath);
        MethodTracer.o(95091);
    }
}
