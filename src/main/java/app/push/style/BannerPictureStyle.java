/*
 * Builds banner-picture push notifications as custom RemoteViews. applyBannerStyle downloads the
 * banner image into the collapsed view. For the expandable-picture inner style, it also downloads
 * a second image into an expanded view and may show an install button wired to the given
 * PendingIntent. Both views inflate the same picture layout and differ only in which image view is
 * visible.
 */
package app.push.style;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import pushresource.NotificationResourceIds;
import pushstyle.BaseNotificationStyle;

public class BannerPictureStyle extends BaseNotificationStyle {

    public BannerPictureStyle(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyBannerStyle(Notification notification, MessageV3 message, PendingIntent pendingIntent) {
        MethodTracer.i(100992);
        // When this check fails, the notification is left untouched.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Bitmap bitmapHead = getBitmapFromUrl(message.getNotificationStyle().getBannerImageUrl());
            // An aborted load or a missing banner image returns before any view is set.
            if (isLoadAborted() || bitmapHead==null){
                MethodTracer.o(100992);
                return;
            }
            RemoteViews contentView = new RemoteViews(context.getPackageName(), NotificationResourceIds.getPictureLayoutId(context));
            contentView.setImageViewBitmap(NotificationResourceIds.getBannerImageId(context), bitmapHead);
            // The layout holds both image views, so hiding the expandable one leaves only the
            // banner visible.
            contentView.setViewVisibility(NotificationResourceIds.getExpandableImageId(context), View.GONE);
            contentView.setViewVisibility(NotificationResourceIds.getBannerImageId(context), View.VISIBLE);
            notification.contentView = contentView;
            if (message.getNotificationStyle().getInnerStyle() == InnerStyleLayout.EXPANDABLE_PIC.getCode()){
                Bitmap bitmapBg = getBitmapFromUrl(message.getNotificationStyle().getExpandableImageUrl());
                // If the second image fails, contentView is already set: the notification keeps
                // the banner but gets no expanded view.
                if (isLoadAborted() || bitmapBg==null) {
                    MethodTracer.o(100992);
                    return;
                }
                RemoteViews bigContentView = new RemoteViews(context.getPackageName(), NotificationResourceIds.getPictureLayoutId(context));
                bigContentView.setImageViewBitmap(NotificationResourceIds.getExpandableImageId(context), bitmapBg);
                bigContentView.setViewVisibility(NotificationResourceIds.getExpandableImageId(context), View.VISIBLE);
                bigContentView.setViewVisibility(NotificationResourceIds.getBannerImageId(context), View.GONE);
                notification.bigContentView = bigContentView;
                // The install button appears only for an advertisement with a non-empty install
                // package, and it reuses the notification's PendingIntent.
                if(message.getAdvertisementOption() != null && !TextUtils.isEmpty(message.getAdvertisementOption().getAdInstallPackage()))
                {
                    bigContentView.setViewVisibility(NotificationResourceIds.getAdInstallButtonId(context), View.VISIBLE);
                    bigContentView.setOnClickPendingIntent(NotificationResourceIds.getAdInstallButtonId(context), pendingIntent);
                }
            }
        }
        MethodTracer.o(100992);
    }
}
