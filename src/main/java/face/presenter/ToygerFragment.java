/*
 * Face-capture screen variant built on ToygerFragment2. It adds an audio on/off toggle, an exit
 * button tied to the close callback, and layout tweaks for its own layout and for landscape. The
 * audio setting lives in audioOn and is pushed to dtCallBack on each onStart and on every
 * successful toggle. Turning audio off and pausing both call f_2.b, and destroying releases the
 * SoundPool held in f_2.a when there is one.
 */
package face.presenter;

import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.widget.iOSLoadingView;
import com.dtf.face.verify.R;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import faceverify.f_2;
import util.DeviceUtil2;

public class ToygerFragment extends ToygerFragment2 {
    public static String AUDIO_DIR = "dtf/audio/";
    public static String sAudioDir = "dtf/face-audio/";
    public static String AUDIO_SUFFIX = ".mp3";
    public static String sSigName = "sig";
    public ImageView audioButton;
    public boolean audioOn = true;

    @Override
    public int getLayoutId() {
        return R.layout.dtf_activity_toyger_suitable;
    }

    @Override
    public void initUi() {
        MethodTracer.i(138150);
        super.initUi();
        f_2.a();
        // 0.7400000095367432 is the float 0.74 widened to double.
        this.scanRatio = 0.7400000095367432d;
        bindExitClick();
        this.audioButton = (ImageView) findView(R.id.iv_toyger_audio_icon);
        findView(R.id.btn_toyger_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.i(138166);
                CobraClickReport.startTrace(view);
                ToygerFragment toygerFragment = ToygerFragment.this;
                // audioOn only flips when a callback exists to receive the new value. Without one
                // the setting stays put, though the icon is still redrawn from it.
                if (toygerFragment.dtCallBack != null) {
                    toygerFragment.audioOn = !toygerFragment.audioOn;
                    ToygerFragment fragment = ToygerFragment.this;
                    fragment.dtCallBack.onElderAudioSwitch(fragment.audioOn);
                }
                if (ToygerFragment.this.audioButton != null) {
                    ToygerFragment.this.audioButton.setImageDrawable(ToygerFragment.this.getResources().getDrawable(ToygerFragment.this.audioOn ? R.mipmap.dtf_audio_on : R.mipmap.dtf_audio_off));
                    // Switching off also calls f_2.b, the same call made in onPause.
                    if (!ToygerFragment.this.audioOn) {
                        f_2.b();
                    }
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(138166);
            }
        });
        View loadingView = (iOSLoadingView) findView(R.id.loading_view);
        if (loadingView != null) {
            // The top margin becomes 41 dp, start and end margins are kept, and the bottom is
            // zeroed. The cast assumes a LinearLayout parent.
            ViewGroup.MarginLayoutParams marginLayoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.getMarginStart(), DeviceUtil2.dpToPx(loadingView.getContext(), 41.0f), marginLayoutParams.getMarginEnd(), 0);
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "suitable");
        MethodTracer.o(138150);
    }

    @Override
    public void layoutForLandscape(double width, double height) {
        MethodTracer.i(138155);
        // After the parent's landscape layout, the tips view gets a 30 dp top margin and the exit
        // button is removed from layout (8 is View.GONE).
        super.layoutForLandscape(width, height);
        View faceTipsView = getFaceTipsView();
        if (faceTipsView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) faceTipsView.getLayoutParams();
            layoutParams.setMargins(layoutParams.getMarginStart(), DeviceUtil2.dpToPx(faceTipsView.getContext(), 30.0f), layoutParams.getMarginEnd(), 0);
            faceTipsView.setLayoutParams(layoutParams);
        }
        View exitButton = getExitButton();
        if (exitButton != null) {
            exitButton.setVisibility(8);
        }
        MethodTracer.o(138155);
    }

    @Override
    public void showEyeLoading() {
        MethodTracer.i(138156);
        super.showEyeLoading();
        View exitButton = getExitButton();
        if (exitButton != null) {
            // A disabled exit button receives no clicks, so close cannot be triggered from it
            // while the eye loading state is shown.
            exitButton.setEnabled(false);
        }
        MethodTracer.o(138156);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(138157);
        super.onDestroy();
        SoundPool soundPool = f_2.a;
        if (soundPool != null) {
            soundPool.release();
        }
        MethodTracer.o(138157);
    }

    @Override
    public void onPause() {
        MethodTracer.i(138158);
        super.onPause();
        f_2.b();
        MethodTracer.o(138158);
    }

    @Override
    public void onStart() {
        MethodTracer.i(138151);
        super.onStart();
        IDTFragment.IDTCallBack callBack = this.dtCallBack;
        // Each start reports the current setting. On the first start the callback receives the
        // default true, and after a restart it receives the value last chosen.
        if (callBack != null) {
            callBack.onElderAudioSwitch(this.audioOn);
        }
        MethodTracer.o(138151);
    }

    public View getExitButton() {
        MethodTracer.i(138152);
        View findView = findView(R.id.btn_exit);
        MethodTracer.o(138152);
        return findView;
    }

    public void bindExitClick() {
        MethodTracer.i(138154);
        View exitButton = getExitButton();
        if (exitButton != null) {
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.i(138172);
                    CobraClickReport.startTrace(view);
                    // The close callback field is read at click time, so one assigned after
                    // bindExitClick still takes effect; with none set, the click does nothing.
                    IDTFragment.ICloseCallBack iCloseCallBack = ToygerFragment.this.closeCallBack;
                    if (iCloseCallBack != null) {
                        iCloseCallBack.onClose();
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(138172);
                }
            });
        }
        MethodTracer.o(138154);
    }
}
