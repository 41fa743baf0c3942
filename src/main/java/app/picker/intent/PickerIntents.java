/*
 * Builds explicit intents that open the image picker's preview and selector screens. Each target
 * activity is named by a class-name string against the application context, and every option is
 * packed into intent extras. The two methods are independent and only return the intent, so the
 * caller must start it. Both share the "maxSelectNum", "extra_enable_gif" and
 * "extra_enable_anim_webp" keys.
 */
package app.picker.intent;

import android.content.ComponentName;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;

/**
 * 照片选择的意图启动类
 */
public class PickerIntents {

    /**
     * 预览Activity的意图
     *
     * @param previewModel           预览模式
     * @param maxSelectNum           最大选择数
     * @param position               进入预览时停靠的position
     * @param enableGif              是否启用gif
     * @param enableAnimWebp         是否启用动画webP
     * @param enableShowSelectNum    是否显示选中序号
     * @return 意图
     */
    public static Intent previewIntent(int previewModel, int maxSelectNum, int position, boolean enableGif, boolean enableAnimWebp,
                                boolean enableShowSelectNum) {
        MethodTracer.i(138749);
        Intent intent = new Intent();
        // The target is given as a plain class-name string, so the compiler does not check it.
        // AppContextHolder must return a non-null context here, or building the ComponentName
        // fails.
        intent.setComponent(new ComponentName(AppContextHolder.getContext(), "com.dorvinia.cylavik.plugin.imagepicker.view.ImagePreviewActivity"));
        // These key strings must match what the preview screen reads. "position" is the item the
        // preview opens on.
        intent.putExtra("position", position);
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("preview_model", previewModel);
        intent.putExtra("extra_enable_gif", enableGif);
        intent.putExtra("extra_enable_anim_webp", enableAnimWebp);
        intent.putExtra("extra_enable_show_select_num", enableShowSelectNum);
        MethodTracer.o(138749);
        return intent;
    }

    /**
     * 选择Activity的意图
     *
     * @param maxSelectNum           最大选择数
     * @param selectMode             选择模式
     * @param enableShowCamera       是否显示拍照按钮
     * @param enablePreview          是否启用预览
     * @param enableCrop             是否启用裁剪
     * @param enableSelectOrigin     是否启用选择原图
     * @param defaultSelectOrigin    是否默认勾选原图
     * @param enableGif              是否启用gif
     * @param enableAnimWebp         是否启用动画webP
     * @return 意图
     */
    public static Intent selectorIntent(int maxSelectNum, int selectMode, boolean enableShowCamera, boolean enablePreview, boolean enableCrop,
                                        boolean enableSelectOrigin, boolean defaultSelectOrigin, boolean enableGif, boolean enableAnimWebp) {
        MethodTracer.i(138748);
        Intent intent = new Intent();
        // Like the preview intent, this resolves the selector screen by a string name against the
        // context held in AppContextHolder.
        intent.setComponent(new ComponentName(AppContextHolder.getContext(), "com.dorvinia.cylavik.plugin.imagepicker.view.ImageSelectorActivity"));
        intent.putExtra("maxSelectNum", maxSelectNum);
        // The keys here mix capitalised names ("SelectMode", "ShowCamera", "EnablePreview",
        // "EnableCrop") with "extra_"-prefixed ones. Any new option must use the exact spelling
        // the selector reads.
        intent.putExtra("SelectMode", selectMode);
        intent.putExtra("ShowCamera", enableShowCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        intent.putExtra("extra_enable_select_origin", enableSelectOrigin);
        intent.putExtra("extra_default_select_origin", defaultSelectOrigin);
        intent.putExtra("extra_enable_gif", enableGif);
        intent.putExtra("extra_enable_anim_webp", enableAnimWebp);
        MethodTracer.o(138748);
        return intent;
    }
}
