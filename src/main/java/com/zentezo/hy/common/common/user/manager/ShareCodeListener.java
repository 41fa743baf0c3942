/*
 * A clipboard listener that finds a share code between two ♪ marks, strips the marks and pushes a
 * verification scene for it to the core service. It keeps no flag, never unregisters itself and
 * leaves the clipboard unchanged, so each matching item passed to it triggers a new request.
 */
package com.zentezo.hy.common.common.user.manager;

import android.content.ClipData;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.manager.LizhiClipboardManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AppCore;

import app.common.Logger2;

import common.StringUtils;

import app.network2.VerifyShareCodeScene;

public class ShareCodeListener implements LizhiClipboardManager.ClipboardListener {

    public final String tag = "ShareCodeListener";
    public static final ShareCodeListener INSTANCE = new ShareCodeListener();

    @Override
    public boolean isMatch(ClipData.Item item) {
        MethodTracer.i(44664);
        Logger2.log("%s isMatch item=%s", tag, item);
        if (item == null || item.getText() == null) {
            MethodTracer.o(44664);
            return false;
        }
        String message = String.valueOf(item.getText());
        if (!StringUtils.isBlank(message)) { //非空
            String t = "♪";
            // The lazy \S+? matches the shortest non-whitespace run between two ♪ marks. A single
            // mark, or marks with only spaces between them, fails.
            Pattern pattern = Pattern.compile(t + "\\S+?" + t);
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                MethodTracer.o(44664);
                return true;
            }
        }
        MethodTracer.o(44664);
        return false;
    }

    @Override
    public void onMatch(ClipData.Item item) {
        MethodTracer.i(44663);
        Logger2.log("%s onMatch item=%s", tag, item);
        String shareCode = extractShareCode(item);
        // extractShareCode returns "" when nothing matches, and this guard then skips the request.
        if (!StringUtils.isBlank(shareCode)) {
            requestShareCode(shareCode);
        }
        MethodTracer.o(44663);
    }

    /*
        从剪切板的字符串中获取分享口令
     */
    private String extractShareCode(ClipData.Item item) {
        MethodTracer.i(44665);
        Logger2.log("%s getShareCode item=%s", tag, item);
        if (item == null || item.getText() == null) {
            MethodTracer.o(44665);
            return "";
        }
        String message = String.valueOf(item.getText());
        String t = "♪";
        Pattern pattern = Pattern.compile(t + "\\S+?" + t);
        Matcher matcher = pattern.matcher(message);
        String shareCode = "";
        if (matcher.find()) {
            shareCode = matcher.group();
            //去除填充的♪符号
            if (shareCode.length() > 2) {
                shareCode = shareCode.substring(1, shareCode.length() - 1);
            }
        }
        MethodTracer.o(44665);
        return shareCode;
    }

    /**
     * 请求口令
     */
    public final void requestShareCode(String shareCode) {
        MethodTracer.i(44666);
        Logger2.log("%s requestShareCode code=%s", tag, shareCode);
        VerifyShareCodeScene scene = new VerifyShareCodeScene(shareCode);
        AppCore.getService().pushScene(scene);
        MethodTracer.o(44666);
    }

}
