/*
 * Shows a list of feedback categories read from a bundled config and opens the detailed feedback
 * form for whichever category the user taps. onCreate reads the launch extras, then parses
 * categories and their problem lists, then builds the views. That order matters because the
 * adapter is built from the parsed categories, and the click handler forwards the extras and the
 * chosen category's problem list. The form is started for a result, and a success reply closes
 * this screen as well. The official contact text stored in preferences is shown and can be copied
 * to the clipboard.
 */
package com.dorvinia.cylavik.activities.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luojilab.router.facade.annotation.RouteNode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import logan3.LoganFlusher;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.adapters.FeedBackTypeAdapter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.commonbusiness.page.lifecycle.helper.PageLifecycleHelper;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.hy.basic.bean.feedback.FeedbackCategory;
import com.zentezo.hy.basic.bean.feedback.FeedbackProblem;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.IntentBuilder;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;
import com.wbtech.ums.UmsAgent;
import com.zentezo.heiye.mine.ui.activity.FeedBackActivity;
import com.zentezo.hy.common.utils.AppPreferences;
import com.dorvinia.cylavik.util.FeedbackConfigLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@RouteNode(path = "/FeedBackTypeActivity")
public class FeedBackTypeActivity extends BaseActivity implements ITNetSceneEnd, FeedBackTypeAdapter.OnItemClickListener
{
    public final static String EXTRA_KEY_CONTENT = "content";
    public final static String EXTRA_KEY_CONTACT = "contact";
    /**
     * Extra key for the integer source code; readIntentExtras reads it with a default of 0, so the
     * -1 initial value of source is replaced on every onCreate.
     */
    private static String FROM_WHERE = "fromwhere";

    private String content;
    private String contact;

    private TextView contactView;
    private RecyclerView recyclerView;
    private int oneDpPx;
    private List<FeedbackCategory> categories = null;
    private Map<Integer, ArrayList<FeedbackProblem>> problemsByCategory = null;
    private int source = -1;

    /**
     * Source codes that callers pass through intentFor; this class never branches on them and only
     * forwards them to the form intent and the click event.
     */
    public static int SCREENSHOT = 1;
    public static int LOGIN = 6;
    public static int SETTING = 3;
    public static int PAGEACTION = 5;
    public static int MYACTIVITY = 2;
    public static int NO_NETWORK = 4;

    /**
     * Value the form must put in COMMIT_RESULT for this screen to close; any other value, or a
     * missing extra (read as 0), keeps it open.
     */
    public static int SUSSECE = 1;

    public static String COMMIT_RESULT = "commit_result";

    /**
     * Request code given to startActivityForResult in onItemClick and matched again in
     * onActivityResult.
     */
    public static final int FEEDBACK_COMMIT_SUSSECE = 0x1007;


    /**
     * content and contact stay null when the two-argument intentFor was used; they are passed
     * unchanged to the form.
     */
    private void readIntentExtras() {
        content = getIntent().getStringExtra(EXTRA_KEY_CONTENT);
        contact = getIntent().getStringExtra(EXTRA_KEY_CONTACT);
        source = getIntent().getIntExtra(FROM_WHERE, 0);
    }

    private void loadFeedbackData() {
        Gson gson = new Gson();
        // The "category" and "problem" entries hold JSON text that Gson parses into a category
        // list and a map keyed by category id.
        JSONObject json = FeedbackConfigLoader.load(this);
        String categoryList = json.optString("category");
        String problemMap = json.optString("problem");
        categories = gson.fromJson(categoryList, new TypeToken<List<FeedbackCategory>>() {
        }.getType());
        // Keys are category ids, looked up with category.cid when a row is tapped.
        problemsByCategory = gson.fromJson(problemMap, new TypeToken<Map<Integer, List<FeedbackProblem>>>() {
        }.getType());
        oneDpPx = DensityUtils.dpToPx(this, 1.0f);
    }

    private void setupContactView() {
        final String contactText = AppPreferences.getString(AppPreferences.KEY_PP_OFFICIAL_CONTACT);
        if (TextUtils.isEmpty(contactText)) {
            contactView.setVisibility(View.GONE);
            return;
        }
        contactView.setVisibility(View.VISIBLE);
        contactView.setText(contactText);

        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clipText = null;
                // Example: "Label:value" splits into ["Label", "value"] and "value" is copied;
                // "a:b:c" copies only "b"; text without a colon, or "abc:" (the trailing empty
                // part is dropped), falls back to copying the whole text.
                String[] extracontext = contactText.split(":");
                if (extracontext != null && extracontext.length >= 2) {
                    clipText = extracontext[1];
                }
                if (TextUtils.isEmpty(clipText)) {
                    clipText = contactText;
                }
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setPrimaryClip(ClipData.newPlainText("Label", clipText));
                Toast.makeText(FeedBackTypeActivity.this, getResources().getString(R.string.clip_success), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void reportStartupLog() {
        // Runs on the worker runner so flushing and sending logs stay off the UI thread; any
        // exception is logged instead of propagating.
        TaskRunnerHolder.execute(new TriggerExecutor() {
            @Override
            public boolean execute() {
                try {
                    LoganFlusher.flush();
                    Logz.send(System.currentTimeMillis(), 16, false, false);
                } catch (Exception e) {
                    Logz.e(e);
                }
                return false;
            }
        }, PlatformTaskRunner.worker());
    }

    private void initView() {
        contactView = (TextView) findViewById(R.id.feeback_contact);
        recyclerView = findViewById(R.id.feedback_type_recyclerview);
        ((Header) findViewById(com.zentezo.heiye.R.id.header)).setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                finish();
            }
        });
        // Relies on loadFeedbackData having run first, otherwise the adapter would receive a null
        // list.
        FeedBackTypeAdapter adapter = new FeedBackTypeAdapter(categories);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //反馈入口显示反馈联系人
        setupContactView();

        reportStartupLog();
    }

    /**
     * Full variant that carries draft content and contact through to the form; the shorter variant
     * below sets only the source.
     */
    public static Intent intentFor(Context context, String content, String contact, int source) {
        IntentBuilder builder = new IntentBuilder(context, FeedBackTypeActivity.class);
        builder.put(EXTRA_KEY_CONTENT, content);
        builder.put(EXTRA_KEY_CONTACT, contact);
        builder.put(FROM_WHERE, source);
        return builder.build();
    }


    public static Intent intentFor(Context context, int source) {
        IntentBuilder builder = new IntentBuilder(context, FeedBackTypeActivity.class);
        builder.put(FROM_WHERE, source);
        return builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success result closes this list; a cancelled form (data null) leaves it shown so
        // another category can be picked.
        if (requestCode == FEEDBACK_COMMIT_SUSSECE) {
            if (data != null) {
                int result = data.getIntExtra(COMMIT_RESULT, 0);
                if (result == SUSSECE) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.activity_feedback_type, false);
        readIntentExtras();
        loadFeedbackData();
        initView();
    }



    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {

    }


    /**
     * Reports the page destruction to the lifecycle helper after the base class cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PageLifecycleHelper.onPageDestroy(this, 0);
    }


    @Override
    public void onItemClick(View view, int position, FeedbackCategory category) {
        // A null category skips opening the form, but the click event below is still recorded.
        if (category != null) {
            Intent intent = FeedBackActivity.intentFor(this, category, problemsByCategory.get(category.cid), content, contact, source);
            startActivityForResult(intent, FEEDBACK_COMMIT_SUSSECE);
        }
        try {
            JSONObject json = new JSONObject();
            json.put("source", source);
            // The event payload is a JSON object holding only the source code, for example
            // {"source":3} when opened from settings.
            UmsAgent.onEvent(this, "EVENT_PUBLIC_FEEDBACK_CLICK_CATEGORY", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(View view, int position, FeedbackCategory category) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
