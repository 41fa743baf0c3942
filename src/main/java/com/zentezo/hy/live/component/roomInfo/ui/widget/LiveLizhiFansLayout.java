/*
 * Shows up to three circular fan avatars, taken from the end of a ranking list backwards, and
 * hides the whole view when the list is null or empty or the room is a carousel room. setFansList
 * resets all three slots, fills them in top, second, third order, sets the view's visibility and
 * records whether any avatar was shown in hasFans. setCarouselRoom stores the flag that
 * setFansList checks before making the view visible. A click listener set on the view is also
 * applied to each avatar.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.zentezo.hy.basic.bean.Photo;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import java.util.List;

public class LiveLizhiFansLayout extends RelativeLayout {

    public boolean hasFans;
    public CircleImageView topAvatar, secondAvatar, thirdAvatar;

    public boolean isHasFans() {
        return hasFans;
    }

    /**
     * When true, setFansList never makes the view visible, so the view stays hidden whatever fans
     * are supplied.
     */
    public boolean carouselRoom = false;

    public int avatarSize = DensityUtils.dpToPx(24f);

    public int layoutWidth = DensityUtils.dpToPx(58f);
    public int borderWidth = DensityUtils.dpToPx(1f);
    public int avatarOverlap = DensityUtils.dpToPx(17f);


    public LiveLizhiFansLayout(Context context) {
        this(context, null);
    }

    public LiveLizhiFansLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLizhiFansLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        MethodTracer.enter(65162);
        inflate(context, R.layout.live_view_lizhi_fan_layout, this);
        // Fixes the view's width at layoutWidth (58dp) while the height wraps the avatars.
        setLayoutParams(new LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // imageview0, imageview1 and imageview2 back the top, second and third slots, filled in
        // that order.
        thirdAvatar = findViewById(R.id.imageview2);
        secondAvatar = findViewById(R.id.imageview1);
        topAvatar = findViewById(R.id.imageview0);
        MethodTracer.exit(65162);
    }

    private void hideAllAvatars() {
        MethodTracer.enter(65167);
        topAvatar.setVisibility(GONE);
        secondAvatar.setVisibility(GONE);
        thirdAvatar.setVisibility(GONE);
        MethodTracer.exit(65167);
    }

    public void setCarouselRoom(boolean carouselRoom) {
        MethodTracer.enter(65168);
        this.carouselRoom = carouselRoom;
        setVisibility(carouselRoom ? View.GONE : View.VISIBLE);
        MethodTracer.exit(65168);
    }

    /**
     * Walks from the last entry backwards and stops once three avatars are filled. Null entries
     * are skipped without using a slot. For example, [a, null, b] puts b in the top slot and a in
     * the second slot, giving a count of 2. With five entries, indices 4, 3 and 2 fill the three
     * slots.
     */
    public void setFansList(List<LZModelsPtlbuf.userPropRank> fansList) {
        MethodTracer.enter(65166);
        hideAllAvatars();
        if (fansList != null && !fansList.isEmpty()) {
            int fansCount = 0, size = fansList.size();
            for (int i = size - 1; i >= 0 && fansCount < 3; i--) {
                LZModelsPtlbuf.userPropRank fans = fansList.get(i);
                if (fans != null) {
                    String coverUrl = Photo.getPbPhotoThumbUrl(fans.getUserCover());
                    CircleImageView imageView = null;
                    if (fansCount == 0) {
                        imageView = topAvatar;
                    } else if (fansCount == 1) {
                        imageView = secondAvatar;
                    } else if (fansCount == 2) {
                        imageView = thirdAvatar;
                    }
                    if (imageView != null) {
                        imageView.setVisibility(VISIBLE);
                        LZImageLoader.getInstance().displayImage(
                                coverUrl, imageView, ImageOptionsModel.SUserConverOptions
                        );
                        fansCount++;
                    }
                }
            }
            // A non-carousel room becomes visible even when every entry was null and no avatar was
            // filled.
            if (!carouselRoom) {
                setVisibility(VISIBLE);
            }
            switch (fansCount) {
                case 0:
                    topAvatar.setVisibility(GONE);
                    secondAvatar.setVisibility(GONE);
                    thirdAvatar.setVisibility(GONE);
                    break;
                case 1:
                    secondAvatar.setVisibility(GONE);
                    thirdAvatar.setVisibility(GONE);
                    break;
                case 2:
                    thirdAvatar.setVisibility(GONE);
                    break;
            }
            // hasFans is true only when at least one avatar was filled, so a list of only null
            // entries gives false even though the view may be visible.
            hasFans = fansCount > 0;
        } else {
            setVisibility(GONE);
            hasFans = false;
        }
        MethodTracer.exit(65166);
    }

    /**
     * Each avatar gets the same listener, so a tap on an avatar or on the surrounding area reaches
     * it. For an avatar tap, the view passed to the listener is the avatar itself.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        MethodTracer.enter(65164);
        super.setOnClickListener(listener);
        topAvatar.setOnClickListener(listener);
        secondAvatar.setOnClickListener(listener);
        thirdAvatar.setOnClickListener(listener);
        MethodTracer.exit(65164);
    }
}
