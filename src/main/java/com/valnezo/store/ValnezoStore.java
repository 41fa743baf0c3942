/*
 * Exposes the store's public operations as static methods that hand each request to StoreManager,
 * ValnezoCore, ValnezoSdk, EmojiManager or UnicodeEmojiSets. Setup goes through initConfig, and
 * user details go through setUserInfo, which also starts a load. UI hooks such as the keyboard,
 * edit text, send listener and emoji providers are registered on the shared managers. Apart from
 * its constant, the class keeps no state; everything is held by the classes it calls. Collection
 * checks and changes come as sticker and GIF pairs that differ only in the StoreTypes.MediaType
 * value passed down.
 */
package com.valnezo.store;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valnezo.sdk.ValnezoCore;
import com.valnezo.sdk.ValnezoSdk;
import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.data.StoreTypes;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.config.DTStoreCollectionManagerConfigProvider;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.ui.DTStoreUnicodeEmojiDrawableProvider;
import com.valnezo.store.visible.ui.DTStoreUnicodeEmojiTabIconProvider;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.bqmmsdk.emoji.unicode.UnicodeEmojiSets;
import com.melink.bqmmsdk.manager.EmojiManager;

import org.json.JSONObject;

/**
 * Static entry point of the store. Each method forwards to one call on StoreManager, ValnezoCore,
 * ValnezoSdk, EmojiManager or UnicodeEmojiSets, between a tracer begin and end.
 */
public class ValnezoStore {

    /**
     * A static final String is a compile-time constant, so code compiled against this class copies
     * the value in and sees a new one only after it is recompiled.
     */
    public static final String VERSION = "3.2.5";  //版本号

    /**
     * 用于配置使用东图的环境
     *
     * @param context   Application Context
     * @param appKey    分配的key
     * @param appSecret secret
     */
    public static void initConfig(Context context, String appKey, String appSecret) {
        // Each method opens and closes MethodTracer with the same id around its work; with no
        // try/finally, an exception from the forwarded call skips the matching end call.
        MethodTracer.begin(89024);
        StoreManager.initConfig(context, appKey, appSecret);
        MethodTracer.end(89024);
    }

    /**
     * 设置用户信息，之后重新加载
     *
     * @param userId    用户ID
     * @param userName  用户名
     * @param gender    用户性别
     * @param avatar    头像
     * @param feature   feature
     * @param country   国家
     * @param extraData 其他用户数据
     */
    public static void setUserInfo(String userId, String userName, DTGender gender, String avatar, String feature, String country, JSONObject extraData) {
        MethodTracer.begin(89025);
        // The user details are set first and the load comes after, so any user data the load reads
        // is already the new one; swapping the two calls would load before the change.
        ValnezoCore.setUserInfo(userId, userName, gender, avatar, feature, country, extraData);
        StoreManager.load();
        MethodTracer.end(89025);
    }


    /**
     * 加载
     */
    public static void load() {
        MethodTracer.begin(89026);
        StoreManager.load();
        MethodTracer.end(89026);
    }

    public static void destroy() {
        MethodTracer.begin(89027);
        StoreManager.destroy();
        MethodTracer.end(89027);
    }

    /**
     * @param sendMessageListener 用户点击发送表情后，需要如何处理
     */
    public static void setSendMessageListener(DTStoreSendMessageListener sendMessageListener) {
        MethodTracer.begin(89028);
        StoreManager.setSendMessageListener(sendMessageListener);
        MethodTracer.end(89028);
    }


    /**
     * 加载图片
     *
     * @param view 加载到哪个View上面
     * @param type 类型
     * @param url  地址
     * @param w    width
     * @param h    height
     */
    public static void loadImageInto(DTImageView view, String type, String url, int w, int h) {
        MethodTracer.begin(89029);
        // ValnezoCore takes the arguments in a different order, with the view in third place, and
        // its final argument is passed as null.
        ValnezoCore.loadImageInto(type, url, view, w, h, null);
        MethodTracer.end(89029);
    }

    /**
     * 显示东图弹窗，并让当前输入框失去焦点
     *
     * @param act 展示弹窗的 Activity
     */
    public static void showValnezoPopup(Activity act) {
        MethodTracer.begin(89030);
        // The popup is shown first, and focus is then taken from the input view that EmojiManager
        // holds.
        ValnezoCore.showPopup(act);
        {
            View inputView = EmojiManager.getInstance().getInputView();
            // EmojiManager may have no input view registered yet, so the null check turns the
            // focus step into a no-op rather than a failure.
            if (inputView != null) inputView.clearFocus();
        }
        MethodTracer.end(89030);
    }


    /**
     * 让弹窗出现在指定 View 之上
     *
     * @param anchorView 参考 View
     * @param inputEditText 输入框
     */
    public static void setupSearchPopupAboveView(View anchorView,
                                                 DTStoreEditView inputEditText) {
        MethodTracer.begin(89032);
        ValnezoCore.setupSearchPopupAboveView(anchorView, inputEditText);
        MethodTracer.end(89032);
    }

    /**
     * 设置键盘
     *
     * @param keyboard 参考Keyboard
     */
    public static void setKeyboard(DTStoreKeyboard keyboard) {
        MethodTracer.begin(89033);
        StoreManager.setKeyboard(keyboard);
        MethodTracer.end(89033);
    }

    /**
     * 设置输入框
     *
     * @param editText 目标输入框
     */
    public static void setEditText(DTStoreEditView editText) {
        MethodTracer.begin(89034);
        StoreManager.setEditText(editText);
        MethodTracer.end(89034);
    }


    /**
     * 替换SDK中使用的Emoji图片
     *
     * @param provider 提供Emoji图片
     */
    public static void setUnicodeEmojiDrawableProvider(DTStoreUnicodeEmojiDrawableProvider provider) {
        MethodTracer.begin(89035);
        // The store-level provider is wrapped in a new UnicodeEmojiDrawableAdapter on every call,
        // so EmojiManager receives the type it accepts.
        EmojiManager.getInstance().setUnicodeEmojiDrawableProvider(new UnicodeEmojiDrawableAdapter(provider));
        MethodTracer.end(89035);
    }

    /**
     * 设置使用的Unicode Emoji集合
     *
     * @param values Object[]
     */
    public static void setUnicodeEmojiSet(Object[] values) {
        MethodTracer.begin(89036);
        // The array goes straight to UnicodeEmojiSets without any check here, so its contents must
        // already be in the form that class expects.
        UnicodeEmojiSets.setEmojiSet(values);
        MethodTracer.end(89036);
    }

    /**
     * 替换SDK中Emoji标签的Icon
     *
     * @param provider 提供标签Icon
     */
    public static void setUnicodeEmojiTabIconProvider(DTStoreUnicodeEmojiTabIconProvider provider) {
        MethodTracer.begin(89037);
        // This uses the same wrapping as the drawable provider, here with
        // UnicodeEmojiTabIconAdapter.
        EmojiManager.getInstance().setUnicodeEmojiTabIconProvider(new UnicodeEmojiTabIconAdapter(provider));
        MethodTracer.end(89037);
    }

    public static void setGifKeyboardConfigProvider(DTGifKeyboardConfigProvider provider) {
        MethodTracer.begin(89038);
        // Both config providers are handed to StoreManager unchanged, and this class keeps no
        // reference to them.
        StoreManager.setGifKeyboardConfigProvider(provider);
        MethodTracer.end(89038);
    }

    public static void setCollectionManagerConfigProvider(DTStoreCollectionManagerConfigProvider provider) {
        MethodTracer.begin(89039);
        StoreManager.setCollectionManagerConfigProvider(provider);
        MethodTracer.end(89039);
    }

    public static void setEnableLightStatusBar(boolean enableLightStatusBar) {
        MethodTracer.begin(89040);
        // This is the only call in the class routed to ValnezoSdk rather than to ValnezoCore or
        // StoreManager.
        ValnezoSdk.setEnableLightStatusBar(enableLightStatusBar);
        MethodTracer.end(89040);
    }

    public static void collectionHasSticker(String guid, CollectionExistsCallback callback) {
        MethodTracer.begin(89041);
        // Existence checks pass the media type together with the guid, and the answer comes back
        // through the callback rather than as a return value.
        StoreManager.checkCollected(StoreTypes.MediaType.STICKER, guid, callback);
        MethodTracer.end(89041);
    }


    public static void collectionHasGif(String guid, CollectionExistsCallback callback) {
        MethodTracer.begin(89043);
        StoreManager.checkCollected(StoreTypes.MediaType.GIF, guid, callback);
        MethodTracer.end(89043);
    }

    public static void collectSticker(String guid, DTOutcomeListener callback) {
        MethodTracer.begin(89042);
        // Adding and removing collected items follow the same pattern, with the result reported to
        // the DTOutcomeListener.
        StoreManager.collect(StoreTypes.MediaType.STICKER, guid, callback);
        MethodTracer.end(89042);
    }


    public static void collectGif(String guid, DTOutcomeListener callback) {
        MethodTracer.begin(89044);
        StoreManager.collect(StoreTypes.MediaType.GIF, guid, callback);
        MethodTracer.end(89044);
    }

    public static void removeCollectedSticker(String guid, DTOutcomeListener callback) {
        MethodTracer.begin(89045);
        StoreManager.removeCollected(StoreTypes.MediaType.STICKER, guid, callback);
        MethodTracer.end(89045);
    }

    public static void removeCollectedGif(String guid, DTOutcomeListener callback) {
        MethodTracer.begin(89046);
        StoreManager.removeCollected(StoreTypes.MediaType.GIF, guid, callback);
        MethodTracer.end(89046);
    }
}
