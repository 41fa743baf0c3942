/*
 * Clickable egg entrance view for a live room. It inflates its own layout and wires the egg
 * image's click handler in the constructor. setData supplies an action JSON and live id, which are
 * read only when a click happens. A click parses the JSON into an Action, opens the Activity the
 * host action service resolves for it, logs a tracking event with the live id, and always reports
 * the click duration.
 */
package com.dorvinia.cylavik.livebusiness.live.view.widget;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.json.JSONObject;

public class EggActivityEntranceView extends ConstraintLayout {
    public View eggImageView;
    public long liveId;
    public String actionJson;

    public EggActivityEntranceView(Context context) {
        this(context, null);
    }

    public EggActivityEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EggActivityEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so the layout is inflated and the listener bound exactly
        // once per instance.
        inflate(context, R.layout.live_view_egg_activitys, this);
        initClickListener();
    }

    /**
     * Only stores the values. A later click uses whatever was set last, and calling it is not
     * required before a click.
     */
    public void setData(String json, long liveId) {
        this.actionJson = json;
        this.liveId = liveId;
    }

    private void initClickListener() {
        MethodTracer.enter(83692);
        eggImageView = findViewById(R.id.eggImage);
        eggImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(98301);
                // Start time for the click report. For example, a start at 5000 ms and an end at
                // 5012 ms reports 12 ms.
                long id = SystemClock.elapsedRealtime();
                // With no action JSON the click does nothing but report its duration.
                if (!TextUtils.isEmpty(actionJson)){
                    try {
                        Action parseJson = Action.parseJson(new JSONObject(actionJson),"");
                        if (parseJson != null) {
                            Intent actionIntent = ModuleServiceUtil.HostService.actionService.getActionIntent(parseJson, getContext(), "", 0, 0);
                            if (actionIntent != null) {
                                getContext().startActivity(actionIntent);
                            }
                        }
                        // The tracking event is sent even when parsing returns null or no intent
                        // is found. It is skipped only if parsing or starting the Activity threw.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("liveId", liveId);
                            SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_LIVEHOME_EGG_ENTRANCE_CLICK", jsonObject, false);
                        } catch (Exception e) {
                            Logz.e(e);

                        }
                    } catch (Exception e) {
                        // Catches JSON parse errors and failures to start the Activity, so a bad
                        // action never crashes the click.
                        Logz.e(e);
                    }
                }
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - id, 0);
                MethodTracer.exit(98301);
            }
        });
        MethodTracer.exit(83692);
    }
}
