/*
 * Runs a feedback form in which the user may pick a problem from a list carried in the launching
 * Intent, types comments and a contact, and may attach an image, either one picked with the image
 * picker or a cached screenshot loaded at start. A tap on the submit button checks the form
 * against the selected problem's prompt flags and builds a JSON request. It sends that request as
 * a FeedbackNetScene through NetSceneQueue, and the reply comes back in end(). When end() gets
 * error type 3, and on a long press of submit, the scene is serialized and posted over HTTP in an
 * AsyncTask instead. The fields media, imageData and selectedIndex are shared by validation, the
 * request builders and the picker callbacks. onCreate must read the extras before building the
 * views and list, and must build the views before the screenshot preview is loaded.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.adapter.FeedBackAdapter;
import com.zentezo.hy.basic.bean.feedback.FeedbackCategory;
import com.zentezo.hy.basic.bean.feedback.FeedbackProblem;
import com.zentezo.hy.basic.bean.feedback.FeedbackPrompt;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.base.utils.CameraController;
import com.zentezo.hy.common.bean.ScreenShotBitmapInfo;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import analytics.CobubTracker;
import com.dorvinia.cylavik.itnet.util.Const;
import common.StringUtils;
import app.common.IntentBuilder;
import app.common.Logger2;
import app.netbase.NetScene;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import shared.app.module.common.network.io.ByteStringUtils;
import ui.loading.SimpleTextWatcher;
import app.common.StreamUtils;
import shared.app.module.common.feedback.scene.FeedbackNetScene;
import shared.app.module.common.feedback.response.NetSceneResponse;
import app.info2.TrackerFacade;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.activities.settings.FeedBackTypeActivity;
import shared.app.module.engine.screenshot.ScreenShotCache;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own NetSceneQueue listener, registered under key 8 in onCreate and removed
 * in onDestroy, and it also handles row clicks from the problem list adapter.
 */
public class FeedBackActivity extends BaseActivity implements ITNetSceneEnd, FeedBackAdapter.OnItemClickListener {
    public static final String EXTRA_KEY_CATEGORY = "category";
    public static final String EXTRA_KEY_PROBLEMS = "problems";

    public Header header;
    public ScrollView scroller;
    public TextView defaultTxt;
    public TextView selectedTxt;
    public TextView promptTxt;
    public EditText commentsInput;
    public EditText contactInput;
    public Button deleteButton;
    public RecyclerView recyclerView;

    public ImageView uploadImage;
    public FeedbackCategory category;
    public List<FeedbackProblem> problems;
    /**
     * Static, so every instance shares it: the constructor resets it to false and end() sets it to
     * true when the queued submit returns rcode 0; the HTTP upload path leaves it alone.
     */
    public static boolean isFeedBackUploaded;
    /**
     * The attachment source, set by loadScreenShot or showSelectedImage and cleared by the
     * picker's remove action or by a failed screenshot load; checkSubmit reads the file at its
     * path into imageData.
     */
    public BaseMedia media;
    /**
     * Index into problems, where -1 means nothing is selected; it is set from the proid extra or
     * from a row click.
     */
    public int selectedIndex = -1;
    /**
     * Filled from media's file by checkSubmit and cleared after each tap on submit, so it is
     * rebuilt for every validation.
     */
    public ByteString imageData = null;
    public static final String EXTRA_KEY_CONTENT = "content";
    public static final String EXTRA_KEY_CONTACT = "contact";
    public static final String EXTRA_KEY_PROID = "proid";
    public String content;
    public String contact;
    public static final String FROM_WHERE = "from_where";
    public static String fromWhereKey = "fromwhere";
    public static final int FROM_TYPE_ONE = 1;
    public static final int FROM_TYPE_TWO = 2;
    public static final int FROM_TYPE_THREE = 3;
    /**
     * Overwritten in readIntentExtras with a default of FROM_NORMAL_ENTER (0), so -1 holds only
     * until the extras are read; it becomes the source label in reportSubcategoryClick.
     */
    public int source = -1;

    public static final int FROM_NORMAL_ENTER = 0;
    public static final int FROM_SCREEN_SHOT = 1;

    /**
     * Resets the shared upload flag every time a new instance is created, so the flag describes
     * only the latest screen.
     */
    public FeedBackActivity() {
        isFeedBackUploaded = false;
    }

    /**
     * Delegates with proid -1, so no problem is preselected unless one of them has proId -1.
     */
    public static Intent intentFor(Context context, FeedbackCategory category, ArrayList<FeedbackProblem> problems,
                                   String content, String contact, int fromWhere) {
        MethodTracer.enter(79378);
        Intent intent = intentFor(context, category, problems, content, contact, -1, fromWhere);
        MethodTracer.exit(79378);
        return intent;
    }

    /**
     * Carries no category or problems, so checkSubmit takes the branch that needs either comments
     * or an image.
     */
    public static Intent intentFor(Context context, String content, String contact) {
        MethodTracer.enter(79380);
        IntentBuilder builder = new IntentBuilder(context, FeedBackActivity.class);
        builder.put(EXTRA_KEY_CONTENT, content);
        builder.put(EXTRA_KEY_CONTACT, contact);
        Intent intent = builder.build();
        MethodTracer.exit(79380);
        return intent;
    }

    /**
     * The category and the problem list must be Serializable, because readIntentExtras reads them
     * back with getSerializableExtra.
     */
    public static Intent intentFor(Context context, FeedbackCategory category, ArrayList<FeedbackProblem> problems,
                                   String content, String contact, int proid, int fromWhere) {
        MethodTracer.enter(79379);
        IntentBuilder builder = new IntentBuilder(context, FeedBackActivity.class);
        builder.put(EXTRA_KEY_CATEGORY, category);
        builder.put(EXTRA_KEY_PROBLEMS, problems);
        builder.put(EXTRA_KEY_CONTENT, content);
        builder.put(EXTRA_KEY_CONTACT, contact);
        builder.put(fromWhereKey, fromWhere);
        builder.put(EXTRA_KEY_PROID, proid);
        Intent intent = builder.build();
        MethodTracer.exit(79379);
        return intent;
    }


    public static Intent intentFor(Context context, int fromWhere) {
        MethodTracer.enter(79377);
        IntentBuilder builder = new IntentBuilder(context, FeedBackActivity.class);
        builder.put(fromWhereKey, fromWhere);
        Intent intent = builder.build();
        MethodTracer.exit(79377);
        return intent;
    }

    /**
     * 初始化 FeedbackCategory,FeedbackProblem 所传参数
     */
    private void readIntentExtras() {
        // Copies the extras into fields and finds the row whose proId matches the proid extra; for
        // example, proid 7 with problem ids [3, 7, 9] gives selectedIndex 1, while no match leaves
        // it at -1.
        MethodTracer.enter(79381);
        content = getIntent().getStringExtra(EXTRA_KEY_CONTENT);
        contact = getIntent().getStringExtra(EXTRA_KEY_CONTACT);
        category = (FeedbackCategory) getIntent().getSerializableExtra(EXTRA_KEY_CATEGORY);
        problems = (List<FeedbackProblem>) getIntent().getSerializableExtra(EXTRA_KEY_PROBLEMS);
        source = getIntent().getIntExtra(fromWhereKey, FROM_NORMAL_ENTER);
        int proId = getIntent().getIntExtra(EXTRA_KEY_PROID, -1);
        // problems is null when the launcher passed no list; the rest of the class checks for that
        // before indexing.
        if (problems != null) {
            for (int i = 0; i < problems.size(); i++) {
                if (problems.get(i).proId == proId) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        MethodTracer.exit(79381);
    }

    /**
     * Hands the adapter the same list and starting selection, so the highlighted row and
     * selectedIndex agree on open.
     */
    private void initRecyclerView() {
        MethodTracer.enter(79395);
        FeedBackAdapter mFeedBackAdapter = new FeedBackAdapter(this, problems);
        mFeedBackAdapter.setSelectedPosition(selectedIndex);
        mFeedBackAdapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mFeedBackAdapter);
        MethodTracer.exit(79395);
    }


    /**
     * Finds every view and wires the header buttons, the text watchers, the contact clear button
     * and the image tile.
     */
    private void initViews() {
        MethodTracer.enter(79394);
        header = (Header) findViewById(R.id.header);
        // Styles the header's right button as a small 42x22 dp submit button.
        header.setBackgroundResource(R.drawable.user_check_in_btn);
        header.setRightTextColor(R.color.color_ffffff);
        header.setRightTextSize(12);
        header.setRightButtonSize(DensityUtils.dpToPx(this, 42.0F), DensityUtils.dpToPx(this, 22.0F));
        header.setRightTextString(R.string.user_moyin_report_submit);
        header.setRightTextVisibility(View.VISIBLE);
        scroller = (ScrollView) findViewById(R.id.scroller);
        defaultTxt = (TextView) findViewById(R.id.feedback_default_txt);
        selectedTxt = (TextView) findViewById(R.id.feedback_selected_txt);
        promptTxt = (TextView) findViewById(R.id.feedback_prompt_txt);
        commentsInput = (EditText) findViewById(R.id.feedback_input_comments);
        contactInput = (EditText) findViewById(R.id.feedback_input_contact);
        deleteButton = (Button) findViewById(R.id.feedback_btn_del);
        uploadImage = (ImageView) findViewById(R.id.feedback_img_upload);
        recyclerView = (RecyclerView) findViewById(R.id.feedback_recyclerview);
        /**
         * 返回
         */
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(74958);
                long beginTime = SystemClock.elapsedRealtime();
                hideSoftKeyboard();
                finish();
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(74958);
            }
        });
        /**
         * 点击事件触发反馈信息请求
         */
        header.setRightButtonOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                MethodTracer.enter(62739);
                long beginTime = SystemClock.elapsedRealtime();
                CobubTracker.trackEvent(FeedBackActivity.this, "EVENT_PUBLIC_FEEDBACK_SUBMIT");
                // Validation also loads imageData from media, so getImageData() below sees the
                // current attachment.
                if (isSubmitValid(FeedBackActivity.this)) {
                    hideSoftKeyboard();
                    String contactStr = getContactInput().getText().toString();
                    String comments = getCommentsInput().getText().toString();
                    // 发送反馈信息
                    try {
                        JSONObject jRequest = new JSONObject();
                        // The request has the shape {"type":1,"content":<encoded
                        // text>,"category":{"cid":..,"questionId":..}}; category stays an empty
                        // object when no category was passed.
                        jRequest.put("type", 1);
                        jRequest.put("content", StringUtils.encode(comments));

                        // 问题和分类
                        JSONObject jCategory = new JSONObject();
                        if (getCategory() != null) {
                            jCategory.put("cid", getCategory().cid);

                            // 传递问题及预案的ID
                            if (getProblems() != null && getProblems().size() > 0) {
                                // When the list is non-empty, checkSubmit has already refused a
                                // selectedIndex of -1, so this index is in range.
                                FeedbackProblem problem = getProblems().get(getSelectedIndex());
                                jCategory.put("questionId", problem.proId);
                            }
                        }
                        jRequest.put("category", jCategory);

                        Logger2.log("request:" + jRequest.toString());

                        FeedbackNetScene netScene = new FeedbackNetScene(StringUtils.encode(contactStr), jRequest.toString(), getImageData());
                        // The timeout is 5000 ms without an image and 10000 ms with one, to allow
                        // for the larger upload.
                        netScene.timeout = getImageData() == null ? 5000L : 10000L;
                        NetSceneQueue.getInstance().send(netScene);
                        // If the user cancels the progress dialog, the runnable removes the
                        // pending scene from the queue.
                        showProgressDialog("", true, new Runnable() {

                            @Override
                            public void run() {
                                MethodTracer.enter(69678);
                                if (netScene != null) {
                                    NetSceneQueue.getInstance().cancel(netScene);
                                }
                                MethodTracer.exit(69678);
                            }
                        });
                        // Analytics and logs are flushed right after sending, so they are pushed
                        // along with the submission.
                        TrackerFacade.INSTANCE.flush();
                        Logz.send(System.currentTimeMillis(), 16, false, false);

                    } catch (JSONException e) {
                        Logger2.log(e);
                    }
                }
                // Runs whether or not validation passed, which clears the bytes read for this
                // attempt; the next tap reads them again from media.
                setImageData(null);
                CobraClickReport.reportSafely(pView, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(62739);
            }
        });

        // Long press sends the same form by the HTTP route instead of the queue.
        header.setRightButtonOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                MethodTracer.enter(80901);
                long beginTime = SystemClock.elapsedRealtime();
                // The image is read from media here before validation, and checkSubmit reads it
                // again into imageData.
                ByteString bytes = null;
                if (getMedia() != null) {
                    bytes = ByteStringUtils.fromFile(getMedia().getPath());
                }
                if (isSubmitValid(FeedBackActivity.this)) {
                    hideSoftKeyboard();
                    String contactStr = getContactInput().getText().toString();
                    String comments = getCommentsInput().getText().toString();
                    // 发送反馈信息
                    try {
                        JSONObject jRequest = new JSONObject();
                        jRequest.put("type", 1);
                        jRequest.put("content", StringUtils.encode(comments));

                        // 问题和分类
                        JSONObject jCategory = new JSONObject();
                        if (getCategory() != null) {
                            jCategory.put("cid", getCategory().cid);

                            // 传递问题及预案的ID
                            if (getProblems() != null && getProblems().size() > 0) {
                                FeedbackProblem problem = getProblems().get(getSelectedIndex());
                                jCategory.put("questionId", problem.proId);
                            }
                        }
                        jRequest.put("category", jCategory);

                        Logger2.log("request:" + jRequest.toString());

                        // The long press builds the same request as a tap but skips
                        // NetSceneQueue. It serializes the scene itself and posts the bytes over
                        // HTTP, reading the image straight from media rather than from imageData.
                        FeedbackNetScene netScene = new FeedbackNetScene(StringUtils.encode(contactStr), jRequest.toString(), bytes);
                        // sendRequest() serializes the scene to bytes, which submitBytes passes on
                        // to uploadScreenshot for the HTTP post.
                        byte[] bytes1 = netScene.sendRequest();
                        submitBytes(FeedBackActivity.this, bytes1);
                    } catch (JSONException e) {
                        Logger2.log(e);
                    }
                }
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - beginTime, 1);
                MethodTracer.exit(80901);
                // Returning true consumes the long press, so the view's normal click handling
                // does not also run on release.
                return true;
            }

        });

        // Warns past 10000 characters but does not trim the text, so each further keystroke toasts
        // again.
        commentsInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodTracer.enter(68421);
                super.onTextChanged(s, start, before, count);
                if (s.length() > 10000) {
                    toastShortError(getString(R.string.feedback_toast_comments));
                }
                MethodTracer.exit(68421);
            }
        });

        // With focus, the clear button shows only if the contact field already holds text; losing
        // focus always hides it.
        contactInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                MethodTracer.enter(81646);
                if (arg1 && !StringUtils.isEmpty(getContactInput().getText().toString())) {
                    getDeleteButton().setVisibility(View.VISIBLE);
                } else {
                    getDeleteButton().setVisibility(View.GONE);
                }
                MethodTracer.exit(81646);
            }
        });
        // Shows the clear button whenever the text is non-empty, whatever the focus, and warns
        // past 100 characters without trimming.
        contactInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodTracer.enter(83112);
                super.onTextChanged(s, start, before, count);
                if (s != null && s.length() > 0) {
                    getDeleteButton().setVisibility(View.VISIBLE);
                } else {
                    getDeleteButton().setVisibility(View.GONE);
                }

                if (s.length() > 100) {
                    toastShortError(getString(R.string.feedback_toast_contact));
                }
                MethodTracer.exit(83112);
            }
        });

        // Setting the text to "" fires the contact watcher above, which hides the clear button.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(70098);
                long beginTime = SystemClock.elapsedRealtime();
                getContactInput().setText("");
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(70098);
            }
        });

        // With an image attached, a chooser with a remove action is shown; without one, plain
        // picker options are shown. Both pass 640 to the picker.
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(77924);
                long beginTime = SystemClock.elapsedRealtime();
                hideSoftKeyboard();
                if (getMedia() != null) {
                    CameraController.showImagePickerChooser(FeedBackActivity.this, getString(R.string.choose_photo_title), 640, new ImagePickerSelectListener() {
                        @Override
                        public void onImageSelected(List<BaseMedia> mediaList) {
                            MethodTracer.enter(70536);
                            applyMediaList(FeedBackActivity.this, mediaList);
                            // Replacing an attached image clears slot 0 of the screenshot cache,
                            // the same slot loadScreenShot reads.
                            ScreenShotCache.clear(FeedBackActivity.this, 0);
                            MethodTracer.exit(70536);
                        }

                    }, new Runnable() {
                        @Override
                        public void run() {
                            // Remove action: puts the camera placeholder back and drops media, so
                            // the next validation reads no image.
                            MethodTracer.enter(72039);
                            getUploadImage().setImageResource(R.drawable.user_feedback_camera);
                            setMedia(null);
                            MethodTracer.exit(72039);
                        }
                    });
                } else {
                    CameraController.showImagePickerOptions(FeedBackActivity.this, getString(R.string.choose_photo_title), 640, new ImagePickerSelectListener() {
                        @Override
                        public void onImageSelected(List<BaseMedia> mediaList) {
                            MethodTracer.enter(64751);
                            applyMediaList(FeedBackActivity.this, mediaList);
                            MethodTracer.exit(64751);
                        }
                    });
                }
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(77924);
            }
        });
        MethodTracer.exit(79394);
    }

    /**
     * Called from onDestroy; only the click listener is dropped, and the long-press listener is
     * left in place.
     */
    private void releaseRightListener() {
        MethodTracer.enter(79393);
        if (header != null && header.getmRightBtn() != null) {
            header.getmRightBtn().setOnClickListener(null);
        }
        MethodTracer.exit(79393);
    }

    /**
     * Static entry used by the header listeners; all the work is in checkSubmit.
     */
    private static boolean isSubmitValid(FeedBackActivity activity) {
        MethodTracer.enter(79408);
        boolean valid = activity.checkSubmit();
        MethodTracer.exit(79408);
        return valid;
    }

    /**
     * Checks in a fixed order: it loads imageData, then the required and optional prompt rules of
     * the selected problem, then whether a row is selected, and for the last row or for no list at
     * all it needs comments or an image. For example, with four problems and row 3 selected, blank
     * comments and no image fail with the no-message toast, while row 1 can submit with both empty
     * if its prompt allows it.
     */
    private boolean checkSubmit() {
        MethodTracer.enter(79401);
        // A side effect the submit path relies on: imageData is left holding the attachment for
        // the request.
        if (getMedia() != null) {
            imageData = ByteStringUtils.fromFile(getMedia().getPath());
        }
        // 检查是否有满足要求
        if (getProblems() != null && getSelectedIndex() != -1) {
            FeedbackProblem problem = getProblems().get(getSelectedIndex());
            if (problem.prompt != null) {
                if (!checkRequiredPrompt(problem.prompt, imageData)) {
                    MethodTracer.exit(79401);
                    return false;
                }

                if (!checkOptionalPrompt(problem.prompt, imageData)) {
                    MethodTracer.exit(79401);
                    return false;
                }
            }
        }

        // 检查问题是否有该选择
        if (getProblems() != null && getProblems().size() > 0) {

            if (getSelectedIndex() == -1) {
                toastError(getString(R.string.user_feedback_unselect));
                MethodTracer.exit(79401);
                return false;
            } else if (getSelectedIndex() == getProblems().size() - 1) {
                if (StringUtils.isBlank(commentsInput.getText().toString()) && imageData == null) {
                    toastError(getString(R.string.user_feedback_no_msg));
                    MethodTracer.exit(79401);
                    return false;
                }
            }

        } else {
            if (StringUtils.isBlank(commentsInput.getText().toString()) && imageData == null) {
                toastError(getString(R.string.user_feedback_no_msg));
                MethodTracer.exit(79401);
                return false;
            }
        }

        MethodTracer.exit(79401);
        return true;
    }

    /**
     * Sends the entry source as a JSON label such as {"source":1} with the subcategory click
     * event.
     */
    private void reportSubcategoryClick() {
        MethodTracer.enter(79389);
        try {
            JSONObject jSource = new JSONObject();
            jSource.put("source", source);
            CobubTracker.trackEventWithLabel(this, "EVENT_PUBLIC_FEEDBACK_CLICK_SUBCATEGORY", jSource.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.exit(79389);
    }

    /**
     * Order matters: the extras feed initViews and initRecyclerView, loadScreenShot needs
     * uploadImage from initViews, and prefilling comes last so the text watchers are already
     * attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(79382);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_feedback, true);
        // Registers for queue key 8 so end() receives the feedback scene's result; onDestroy
        // removes the listener.
        NetSceneQueue.getInstance().addListener(8, this);

        setScreenShotRespond(false);
        readIntentExtras();
        initViews();
        initRecyclerView();
        loadScreenShot();
        initIntentBundleExtra();
        MethodTracer.exit(79382);
    }

    /**
     * 初始化默认值,自动补全输入框
     */
    public void initIntentBundleExtra() {
        MethodTracer.enter(79387);
        if (content != null && !content.equals("")) {
            commentsInput.setText(content);
        }
        if (contact != null && !contact.equals("")) {
            contactInput.setText(contact);
        }
        MethodTracer.exit(79387);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(79391);
        NetSceneQueue.getInstance().removeListener(8, this);
        this.releaseRightListener();
        super.onDestroy();
        MethodTracer.exit(79391);
    }

    @Override
    public void end(int pErrType, int pErrCode, String pErrMsg, NetScene pScene) {
        MethodTracer.enter(79399);
        dismissProgressDialog();

        if (ResponseCodeHelper.isResponseSuccess(pErrType, pErrCode)) {
            FeedbackNetScene scene = (FeedbackNetScene) pScene;
            NetSceneResponse response = (NetSceneResponse) scene.request.getResponse();
            LZUserCommonPtlbuf.ResponseFeedBack responseFeedBack = response.responseFeedBack;

            if (responseFeedBack == null) {
                MethodTracer.exit(79399);
                return;
            }

            int rcode = responseFeedBack.getRcode();

            if (rcode == 0) {
                toastError(getString(R.string.feedback_toast_done));
                isFeedBackUploaded = true;

                ScreenShotCache.clear(FeedBackActivity.this, 0);

                Intent intent = new Intent();
                intent.putExtra(FeedBackTypeActivity.COMMIT_RESULT, FeedBackTypeActivity.SUSSECE);
                setResult(RESULT_OK, intent);
                finish();
            } else if (rcode == 1) {
                toastShortError("上传失败");
            }

        } else if (pErrType == 3) {
            // 改为通过 HTTP 接口提交
            FeedbackNetScene scene = (FeedbackNetScene) pScene;
            byte[] bytes = scene.sendRequest();
            uploadScreenshot(bytes);
        } else {
            // Any other error is left to the base activity's default handling.
            defaultEnd(pErrType, pErrCode, pErrMsg, pScene);
        }
        MethodTracer.exit(79399);
    }


    /**
     * 上传图片
     */
    private void uploadScreenshot(final byte[] pScreenshotBytes) {
        MethodTracer.enter(79397);
        if (pScreenshotBytes == null || pScreenshotBytes.length == 0) {
            MethodTracer.exit(79397);
            return;
        }
        showProgressDialog("", true, null);
        // The bytes travel as a Base64 string parameter into the AsyncTask, and doRequest decodes
        // them back to the same bytes.
        final String base64_screenshot = Base64.encodeToString(pScreenshotBytes, Base64.NO_WRAP);
        new AsyncTask<String, Integer, JSONObject>() {
            // The listener fills responseJsonObject while the connection is open: respCode is
            // always set, and respContent only on HTTP 200.
            private JSONObject doRequest(String... params) {
                MethodTracer.enter(72611);
                final JSONObject responseJsonObject;
                try {
                    byte[] postData;
                    if (params.length > 0) {
                        postData = Base64.decode(params[0], Base64.DEFAULT);
                    } else {
                        postData = Base64.decode("", Base64.DEFAULT);
                    }

                    String urlStr = "https://feedback.example/feedback";

                    responseJsonObject = new JSONObject();

                    Map<String, String> headers = new HashMap<>();
                    // Sends the raw bytes as application/octet-stream with the app's user agent.
                    headers.put("User-Agent", Const.INSTANCE.getUserAgentAfx());
                    headers.put("Content-Type", "application/octet-stream");
                    PlatformHttpUtils.post(urlStr, "", headers, postData,
                            new PlatformHttpUtils.OnUrlConnectionOpenListener() {
                                @Override
                                public void onUrlConnnectionOpen(HttpURLConnection connection) throws Exception {
                                    MethodTracer.enter(69547);
                                    int code = connection.getResponseCode();
                                    responseJsonObject.put("respCode", code);

                                    if (code == 200) {
                                        String respContent = StreamUtils.readString(connection.getInputStream());
                                        responseJsonObject.put("respContent", respContent);
                                    }
                                    MethodTracer.exit(69547);
                                }
                            });

                } catch (Exception e) {

                    Logger2.log(e);
                    MethodTracer.exit(72611);
                    return null;
                }

                MethodTracer.exit(72611);
                return responseJsonObject;
            }

            @Override
            protected JSONObject doInBackground(String... params) {
                MethodTracer.enter(72614);
                JSONObject result = doRequest(params);
                MethodTracer.exit(72614);
                return result;
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                MethodTracer.enter(72613);
                handleResponse(result);
                MethodTracer.exit(72613);
            }

            // A missing respContent, as on a non-200 reply, or a missing rcode gives the network
            // toast. rcode 0 toasts the server msg or the default done text, clears the cached
            // screenshot and finishes without setting a result. For example {"rcode":2,"msg":"x"}
            // toasts "x"; unparseable content is logged with no toast.
            protected void handleResponse(JSONObject responseJsonObject) {
                MethodTracer.enter(72612);
                try {
                    dismissProgressDialog();
                    if (responseJsonObject == null || !responseJsonObject.has("respContent")) {
                        toastError("反馈失败,请检查网络");
                        MethodTracer.exit(72612);
                        return;
                    }

                    String respContent = responseJsonObject.getString("respContent");

                    JSONObject respJsonObject = new JSONObject(respContent);

                    if (respJsonObject.has("rcode")) {

                        String msg = "";
                        if (respJsonObject.has("msg")) {
                            msg = respJsonObject.getString("msg");
                        }

                        int rcode = respJsonObject.getInt("rcode");
                        if (rcode == 0) {
                            if (StringUtils.isEmpty(msg)) {
                                toastError(getString(R.string.feedback_toast_done));
                            } else {
                                toastError(msg);
                            }

                            ScreenShotCache.clear(FeedBackActivity.this, 0);
                            finish();
                        } else {
                            if (StringUtils.isEmpty(msg)) {
                                toastShortError("上传失败");
                            } else {
                                toastShortError(msg);
                            }
                        }
                    } else {
                        toastError("反馈失败,请检查网络");
                    }
                } catch (Exception e) {
                    Logger2.log(e);
                }
                MethodTracer.exit(72612);
            }

        }.execute(base64_screenshot);
        MethodTracer.exit(79397);
    }

    /**
     * Updates the selection and prompt at once, so the next validation uses the newly tapped row's
     * rules.
     */
    @Override
    public void onItemClick(View itemView, int pos, FeedbackProblem problem) {
        MethodTracer.enter(79405);
        // 切换的时候也直接更改Prompt数据
        selectedIndex = pos;
        showPrompt(problem);
        // A delay of 0 still posts the scroll, so it runs after the prompt views have changed.
        scrollToBottom(0);
        reportSubcategoryClick();
        MethodTracer.exit(79405);
    }

    @Override
    public void onItemLongClick(View itemView, int pos, FeedbackProblem problem) {

    }

    /**
     * Runs on every resume: it keeps the keyboard hidden and, with a preselected row, shows its
     * prompt, focuses comments and scrolls after 100 ms; problems is non-null here because
     * selectedIndex is only set from that list.
     */
    @Override
    public void onResume() {
        MethodTracer.enter(79383);
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (selectedIndex >= 0) {
            FeedbackProblem problem = problems.get(selectedIndex);
            showPrompt(problem);
            commentsInput.setFocusable(true);
            commentsInput.setFocusableInTouchMode(true);
            commentsInput.requestFocus();
            scrollToBottom(100);
        }
        MethodTracer.exit(79383);
    }

    private EditText getContactInput() {
        return contactInput;
    }

    private ImageView getUploadImage() {
        return uploadImage;
    }

    private ScrollView getScroller() {
        return scroller;
    }

    private EditText getCommentsInput() {
        return commentsInput;
    }

    private FeedbackCategory getCategory() {
        return category;
    }

    private List<FeedbackProblem> getProblems() {
        return problems;
    }

    private int getSelectedIndex() {
        return selectedIndex;
    }

    private ByteString getImageData() {
        return imageData;
    }

    private BaseMedia getMedia() {
        return media;
    }

    private Button getDeleteButton() {
        return deleteButton;
    }

    /**
     * The setters return the stored value, and the callers ignore it.
     */
    private ByteString setImageData(ByteString pImageData) {
        imageData = pImageData;
        return imageData;
    }

    private BaseMedia setMedia(BaseMedia pMedia) {
        media = pMedia;
        return media;
    }

    /**
     * Takes a square from the left edge, centred vertically, with a side of at most 640. For
     * example, 1080x1920 gives size 640 at y 640, and 500x900 gives size 500 at y 200.
     */
    private Bitmap cropSquare(Bitmap pSrcBitmap) {
        MethodTracer.enter(79386);
        int w = pSrcBitmap.getWidth();
        int h = pSrcBitmap.getHeight();
        int size = w < 640 ? w : 640;
        int x = 0;
        int y = (h - size) / 2;
        Bitmap cropped = Bitmap.createBitmap(pSrcBitmap, x, y, size, size, null, false);
        MethodTracer.exit(79386);
        return cropped;
    }

    // 显示我们选取的相册图片
    private void showSelectedImage(List<BaseMedia> mediaList) {
        MethodTracer.enter(79396);
        if (mediaList == null || mediaList.size() <= 0 || uploadImage == null) {
            toastError(getString(R.string.take_photo_fail_promt));
            MethodTracer.exit(79396);
            return;
        }
        media = mediaList.get(0);
        if (media != null && !StringUtils.isEmpty(media.getPath())) {
            ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                    .setOverrideSize(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .build();
            LZImageLoader.getInstance().displayImage(media.getPath(), uploadImage, options);
        }
        MethodTracer.exit(79396);
    }

    /**
     * Static bridge used by the picker callbacks to reach showSelectedImage.
     */
    private static void applyMediaList(FeedBackActivity feedBackActivity, List<BaseMedia> mediaList) {
        MethodTracer.enter(79410);
        feedBackActivity.showSelectedImage(mediaList);
        MethodTracer.exit(79410);
    }

    /**
     * Reads the cached screenshot JSON from slot 0, copies its fields into a new BaseMedia and
     * shows a cropped preview. Any exception, such as malformed JSON or a file that decodeFile
     * cannot read (it then returns null and the crop throws), sets media back to null, so no
     * attachment is kept.
     */
    private void loadScreenShot() throws NullPointerException, IllegalArgumentException {
        MethodTracer.enter(79384);
        try {
            String screenShotJsonstring = ScreenShotCache.getScreenShot(this, 0);
            if (!TextUtils.isEmpty(screenShotJsonstring)) {
                Gson gson = new Gson();
                ScreenShotBitmapInfo screenShotGson = gson.fromJson(screenShotJsonstring, new TypeToken<ScreenShotBitmapInfo>() {
                }.getType());
                media = new BaseMedia();
                media.ratio = screenShotGson.aspect;
                media.format = screenShotGson.format;
                media.width = screenShotGson.width;
                media.height = screenShotGson.height;
                media.thumbPath = screenShotGson.thumbPath;
                media.isDeleted = screenShotGson.isDelete;
                media.isOrigin = screenShotGson.isOrigin;
                media.size = screenShotGson.size;
                media.originPath = screenShotGson.originPath;

                BitmapFactory.Options opts = new BitmapFactory.Options();
                Bitmap bp = BitmapFactory.decodeFile(screenShotGson.originPath, opts);
                Bitmap newbp = cropSquare(bp);
                uploadImage.setImageBitmap(newbp);
            }
        } catch (Exception e) {
            Logger2.log("Catch Exception : %s", e.toString());
            media = null;
        }
        MethodTracer.exit(79384);
    }

    /**
     * Static bridge from the long-press listener to uploadScreenshot.
     */
    private static void submitBytes(FeedBackActivity activity, byte[] bytes) {
        MethodTracer.enter(79409);
        activity.uploadScreenshot(bytes);
        MethodTracer.exit(79409);
    }

    // 检查必须字段是否填写
    private boolean checkRequiredPrompt(FeedbackPrompt prompt, ByteString imageData) {
        MethodTracer.enter(79403);
        boolean pass = true;
        switch (prompt.requiredFlag) {
            case 1:
                if (StringUtils.isBlank(getContactInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;

            case 2:
                if (StringUtils.isBlank(getCommentsInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;

            case 3:
                if (StringUtils.isBlank(getContactInput().getText().toString()) || StringUtils.isBlank(getCommentsInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;

            case 4:
                if (imageData == null) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;

            case 5:
                if (imageData == null || StringUtils.isBlank(getContactInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;

            case 6:
                if (imageData == null || StringUtils.isBlank(getCommentsInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;

            case 7:
                if (imageData == null || StringUtils.isBlank(getCommentsInput().getText().toString())
                        || StringUtils.isBlank(getContactInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;
            default:
                break;
        }

        MethodTracer.exit(79403);
        return pass;
    }

    // 检查选填字段是否填写
    private boolean checkOptionalPrompt(FeedbackPrompt prompt, ByteString imageData) {
        MethodTracer.enter(79404);
        boolean pass = true;
        switch (prompt.optionalFlag) {
            case 1:
                if (StringUtils.isBlank(getContactInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;

            case 2:
                if (StringUtils.isBlank(getCommentsInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;
            case 3:
                if (StringUtils.isBlank(getContactInput().getText().toString()) && StringUtils.isBlank(getCommentsInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;
            case 4:
                if (imageData == null) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;
            case 5:
                if (imageData == null && StringUtils.isBlank(getContactInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;
            case 6:
                if (imageData == null && StringUtils.isBlank(getCommentsInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;
            case 7:
                if (imageData == null && StringUtils.isBlank(getCommentsInput().getText().toString()) && StringUtils.isBlank(getContactInput().getText().toString())) {
                    pass = false;
                    if (!StringUtils.isBlank(prompt.toast)) {
                        toastError(prompt.toast);
                    }
                }
                break;
            default:
                break;
        }

        MethodTracer.exit(79404);
        return pass;
    }

    // 延迟滚动
    private void scrollToBottom(int delay) {
        MethodTracer.enter(79406);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(70271);
                getScroller().fullScroll(View.FOCUS_DOWN);
                MethodTracer.exit(70271);
            }
        }, delay);
        MethodTracer.exit(79406);
    }

    /**
     * 显示所选问题的提示信息
     */
    private void showPrompt(FeedbackProblem problem) {
        MethodTracer.enter(79407);
        if (problem != null && problem.prompt != null && !StringUtils.isBlank(problem.prompt.msg)) {
            defaultTxt.setVisibility(View.GONE);
            selectedTxt.setText(problem.desc + ":");
            selectedTxt.setVisibility(View.VISIBLE);
            promptTxt.setText(problem.prompt.msg);
            promptTxt.setVisibility(View.VISIBLE);
        } else {
            defaultTxt.setVisibility(View.VISIBLE);
            selectedTxt.setVisibility(View.GONE);
            promptTxt.setVisibility(View.GONE);
        }
        MethodTracer.exit(79407);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(79411);
        // The superclass call finishes the activity, and the back press is reported after that.
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(79411);
    }

}
