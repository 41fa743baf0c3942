/*
 * Gates album access on storage permission. A null activity yields false. A refused permission
 * request shows a two-button confirm dialog and yields false. Otherwise the method returns true.
 */
package com.zentezo.hy.common.common.user.utils;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.utils.StoragePermissionHelper;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.dorvinia.cylavik.commonbusiness.R;

import app.common.ResourceStrings;

public class AlbumPermissionUtil {

    /**
     * 检查并请求相册读写权限
     *
     * @param activity Activity实例
     * @return true 表示有读写权限，false表示没有
     */
    public static Boolean checkAlbumPermission(FragmentActivity activity, Runnable runnable) {
        MethodTracer.i(44677);
        if (activity == null) {
            MethodTracer.o(44677);
            return false;
        }
        // When the request returns false, the dialog's confirm button gets the caller's runnable
        // and cancel gets null, so false means the caller's work continues only through that
        // runnable.
        if (!StoragePermissionHelper.INSTANCE.requestStoragePermission(activity)) {
            CommonDialog.showTwoButtonConfirmDialog(activity,
                            ResourceStrings.getString(R.string.common_permission_album_tips),
                            ResourceStrings.getString(R.string.common_permission_album_tips_content),
                            ResourceStrings.getString(R.string.cancel),
                            null,
                            ResourceStrings.getString(R.string.confirm),
                            runnable)
                    .show(activity.getSupportFragmentManager(),
                            SpiderDialogUtil.INSTANCE.formatNow());
            MethodTracer.o(44677);
            return false;
        }
        MethodTracer.o(44677);
        return true;
    }

}
