/*
 * Shows a fixed-size drop-down window holding a RecyclerView of album folders, fed by the adapter
 * passed in. It slides the list in on show and slides it out before closing. The constructor
 * inflates the layout, sizes and configures the window, then wires the list. Any touch that
 * reaches the content view starts the animated close. Two flags carry state between calls:
 * dismissing blocks a second close animation while one runs, and shown is set by showAsDropDown
 * and cleared 200 ms after dismiss, which is what isFolderShowing reports.
 */
package app.imagepicker.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.ALbumFolderAdapter;

import java.lang.reflect.Method;

import od.DensityUtils2;

/**
 * 弹窗
 *
 */
public class AlbumFolderPopup extends PopupWindow {
    /**
     * Converted from dp to pixels once, when the class loads, so the window is 216 by 288 dp at
     * any screen density.
     */
    public static final int POPUP_WIDTH = DensityUtils2.dpToPx(216.0F);
    public static final int POPUP_HEIGHT = DensityUtils2.dpToPx(288.0F);
    public RecyclerView albumList;
    public ALbumFolderAdapter adapter;
    public Context context;
    public View contentView;
    public boolean dismissing = false;
    public boolean shown = false;

    public AlbumFolderPopup(Context context, ALbumFolderAdapter adapter) {
        this.context = context;
        //加载view
        this.contentView = LayoutInflater.from(context).inflate(R.layout.window_folder, null);
        setContentView(this.contentView);
        //设置宽高
        setWidth(POPUP_WIDTH);
        setHeight(POPUP_HEIGHT);
        //设置可以点击
        setFocusable(true);
        //设置触摸外面时消失
        setOutsideTouchable(true);
        update();
        // The adapter must be stored before initList, which attaches it to the list.
        this.adapter = adapter;
        initList();
        // Turns off the window's touch-modal mode through the reflective helper below.
        setTouchModal(this, false);
        // Returns false so the touch is not consumed. The close starts only while the content view
        // is on screen, and the dismissing guard absorbs repeated touches during the animation.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodTracer.i(95688);
                if (contentView != null && contentView.isShown()) {
                    dismissWithAnimation();
                }
                MethodTracer.o(95688);
                return false;
            }
        });
    }


    /**
     * Calls PopupWindow's non-public setTouchModal by reflection. A null window is ignored, and
     * any reflection failure, such as the method being absent, is only printed and leaves the
     * window unchanged.
     */
    public static void setTouchModal(PopupWindow popupWindow, boolean touchModal) {
        MethodTracer.i(95698);
        if (popupWindow == null) {
            MethodTracer.o(95698);
            return;
        }

        Method method = null;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(95698);
    }

    public void dismissWithAnimation() {
        MethodTracer.i(95696);
        // A close animation is already running; starting another would restart it and post a
        // second dismiss.
        if (dismissing) {
            MethodTracer.o(95696);
            return;
        }
        dismissing = true;
        Animation up_out = AnimationUtils.loadAnimation(context, R.anim.anim_up_out);
        albumList.startAnimation(up_out);
        // Setting the listener after startAnimation still works because the animation only begins
        // on the next drawn frame.
        up_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodTracer.i(95690);
                // Cleared before the deferred dismiss so the popup can be animated closed again
                // after it is next shown.
                dismissing = false;
                // The dismiss runs as a later message on this thread's looper, outside the
                // animation callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(95689);
                        AlbumFolderPopup.this.dismiss();
                        MethodTracer.o(95689);
                    }
                });
                MethodTracer.o(95690);
            }
        });
        MethodTracer.o(95696);
    }

    @Override
    public void dismiss() {
        MethodTracer.i(95697);
        super.dismiss();
        // shown stays true for 200 ms after the window closes, so isFolderShowing still returns
        // true during that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(95691);
                shown = false;
                MethodTracer.o(95691);
            }
        }, 200);
        MethodTracer.o(95697);
    }

    public void initList() {
        MethodTracer.i(95692);
        // Needs contentView and adapter already set; the list gets a vertical linear layout.
        albumList = (RecyclerView) contentView.findViewById(R.id.album_list);
        albumList.setLayoutManager(new LinearLayoutManager(context));
        albumList.setAdapter(adapter);
        MethodTracer.o(95692);
    }


    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        MethodTracer.i(95694);
        // The window is shown first so the list is attached when its slide-in animation starts.
        super.showAsDropDown(anchor, xOffset, yOffset);
        Animation down_in = AnimationUtils.loadAnimation(context, R.anim.anim_down_in);
        albumList.startAnimation(down_in);
        shown = true;
        MethodTracer.o(95694);
    }

    /**
     * Reports the shown flag, not PopupWindow.isShowing, so it lags the real state by 200 ms after
     * a dismiss.
     */
    public boolean isFolderShowing() {
        return shown;
    }


    /**
     * Forwards to the adapter, so the listener receives item clicks in the folder list.
     */
    public void setOnItemClickListener(ALbumFolderAdapter.OnItemClickListener listener) {
        MethodTracer.i(95695);
        adapter.setOnItemClickListener(listener);
        MethodTracer.o(95695);
    }
}
