/*
 * A single-field text editor. It gets a title, the initial text and its limits through intent
 * extras, and returns the edited text under EXTRA_KEY_CONTENT with RESULT_OK. It has two counting
 * modes. When maxBytesLimited is true, FixBytesEditText is given maxBytes, and the counter and
 * save check use its words-left count against maxBytes / 3. Otherwise plain character length is
 * checked against maxLength. The save handler also enforces the empty rule. When the title equals
 * the user_signature string, it rejects blank or space-only text. Back exits directly when the
 * text is unchanged or empty, and otherwise asks for confirmation.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import ui.util.NetworkErrorUtils;

import kotlin.Unit;

import app.common.IntentBuilder;
import common.StringUtils;

import app.netbase.NetScene;

@RouteNode(path = "/EditContentActivity")
public class EditContentActivity extends BaseActivity implements ITNetSceneEnd {

    /**
     * The key is used both for the incoming initial text and for the returned result.
     */
    public static final String EXTRA_KEY_CONTENT = "content";

    public Header header;
    public FixBytesEditText contentEdit;
    public TextView wordCountView;
    public String title;
    public String content;
    public int maxBytes;
    public int maxLength;
    public boolean allowEmpty;
    public boolean singleLine;
    public boolean maxBytesLimited = true;

    /**
     * The content extra is left out when empty, so onCreate then reads null. The other key
     * literals must match the ones read in onCreate.
     */
    public static Intent intentFor(Context context, String title, String content, int maxBytes, int maxLength, boolean allowEmpty, boolean singleLine, boolean maxBytesLimited) {
        MethodTracer.i(29768);
        IntentBuilder builder = new IntentBuilder(context, EditContentActivity.class);
        builder.putString("title", title);
        if (!StringUtils.isEmpty(content)) {
            builder.putString(EXTRA_KEY_CONTENT, content);
        }
        builder.putInt("max_bytes", maxBytes);
        builder.putInt("max_length", maxLength);
        builder.putBoolean("allow_empty", allowEmpty);
        builder.putBoolean("is_single_line", singleLine);
        builder.putBoolean("is_max_bytes", maxBytesLimited);
        Intent intent = builder.getIntent();
        MethodTracer.o(29768);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29769);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_edit_content, true);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra(EXTRA_KEY_CONTENT);
        // These defaults apply only when the activity is started without the extras. For example,
        // maxBytes 90 gives a counter limit of 90 / 3 = 30.
        maxBytes = getIntent().getIntExtra("max_bytes", 90);
        maxLength = getIntent().getIntExtra("max_length", 20);
        allowEmpty = getIntent().getBooleanExtra("allow_empty", true);
        singleLine = getIntent().getBooleanExtra("is_single_line", false);
        maxBytesLimited = getIntent().getBooleanExtra("is_max_bytes", true);
        initView();
        bindContent();
        MethodTracer.o(29769);
    }

    private void initView() {
        MethodTracer.i(29770);
        header = (Header) findViewById(R.id.header);
        contentEdit = (FixBytesEditText) findViewById(R.id.content_edit);
        wordCountView = (TextView) findViewById(R.id.txv_word_count);
        // The watcher is added here, before bindContent calls setText, so the initial text already
        // fires afterTextChanged once.
        contentEdit.setSingleLine(singleLine);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.i(29765);
                // Byte mode example with the default maxBytes 90: the limit is 30. If
                // getLeftWordsCount returns 5, the counter shows 25 against 30. If it returns -2,
                // the current count is 32, which exceeds 30 and switches the color to
                // color_fe5353.
                int leftLength = maxBytes / 3;
                int currentLength = leftLength - contentEdit.getLeftWordsCount();
                // Character mode replaces both numbers. With maxLength 20, text of 21 characters
                // shows 21 against 20 in the over-limit color.
                if (!maxBytesLimited) {
                    leftLength = maxLength;
                    currentLength = s == null ? 0 : s.toString().length();
                }
                wordCountView.setTextColor(getResources().getColor(currentLength > leftLength ? R.color.color_fe5353 : R.color.color_4c000000));
                wordCountView.setText(String.format(getString(R.string.word_count_mmm_nnn), currentLength, leftLength));
                MethodTracer.o(29765);
            }
        });
        contentEdit.setShowLeftWords(false);
        contentEdit.setMarginRight(20);
        // Focus and the keyboard are deferred by 100 ms on the main thread. focusEditText
        // re-checks contentEdit because it runs after the delay.
        TaskExecutor.INSTANCE.postDelayedToMain(this::focusEditText, 100L);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29766);
                CobraClickReport.startTrace(v);
                onBackPressed();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29766);
            }
        });
        header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29767);
                CobraClickReport.startTrace(v);
                final Editable content = contentEdit.getText();
                // On save, character mode allows at most maxLength characters. Byte mode blocks saving
                // while the words-left count is negative.
                if (!maxBytesLimited) {
                    if (content.toString().length() > maxLength) {
                        NetworkErrorUtils.showLongToastMessage(EditContentActivity.this, getString(R.string.input_content_to_long));
                        CobraClickReport.reportSafely(0);
                        MethodTracer.o(29767);
                        return;
                    }
                } else if (contentEdit.getLeftWordsCount() < 0) {
                    NetworkErrorUtils.showLongToastMessage(EditContentActivity.this, getString(R.string.input_content_to_long));
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(29767);
                    return;
                }
                // When allowEmpty is false, text that is empty after trimming falls to the final
                // else branch and the screen stays open.
                if (allowEmpty || content.toString().trim().length() > 0) {
                    // The branch is chosen by comparing the header title with the user_name and
                    // user_signature resource strings, so a caller must pass exactly those strings
                    // to get these branches.
                    if (getString(R.string.user_name).equals(title)) {
                        // Updating the field keeps onBackPressed's unchanged-text comparison in
                        // line with what was just saved.
                        EditContentActivity.this.content = content.toString();
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_KEY_CONTENT, contentEdit.getText().toString());
                        setResult(RESULT_OK, intent);
                        EditContentActivity.this.finish();
                    } else if (getString(R.string.user_signature).equals(title)) {
                        String input = content.toString();
                        // This check runs even when allowEmpty is true. A signature can never be
                        // saved blank.
                        if (StringUtils.isBlank(input)) {
                            SpiderToastManagerKt.toastShort(R.string.input_content_empty);
                            CobraClickReport.reportSafely(0);
                            MethodTracer.o(29767);
                            return;
                        } else if (StringUtils.isBlank(input.replace(" ", ""))) {
                            SpiderToastManagerKt.toastShort(R.string.user_input_content_only_space);
                            CobraClickReport.reportSafely(0);
                            MethodTracer.o(29767);
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_KEY_CONTENT, content.toString());
                            setResult(RESULT_OK, intent);
                            EditContentActivity.this.finish();
                        }
                    } else {
                        // Any other title returns the text as typed, with no further checks.
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_KEY_CONTENT, content.toString());
                        setResult(RESULT_OK, intent);
                        EditContentActivity.this.finish();
                    }
                } else {
                    NetworkErrorUtils.showLongToastMessage(EditContentActivity.this, getString(R.string.input_content_empty));
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(29767);
                    return;
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29767);
            }
        });
        MethodTracer.o(29770);
    }

    /**
     * Moves the cursor to the end. It runs after bindContent's select-all, so it replaces that
     * selection.
     */
    public final void focusEditText() {
        MethodTracer.i(29775);
        if (contentEdit != null && contentEdit.getText() != null) {
            ViewExtKt.showKeyboard(contentEdit);
            contentEdit.setSelection(contentEdit.getText().length());
        }
        MethodTracer.o(29775);
    }

    /**
     * 初始化数据显示
     */
    private void bindContent() {
        MethodTracer.i(29773);
        // setMaxBytes is called before setText, so the initial text is held to the same byte
        // limit.
        header.setTitle(title);
        contentEdit.setMaxBytes(maxBytes);
        if (!StringUtils.isEmpty(content)) {
            contentEdit.setText(content);
            // For the name and signature titles, this overwrites the counter that the watcher set
            // during setText. It shows the byte length of the default charset (UTF-8 on Android)
            // divided by 3 against maxBytes / 3. For example, a 4-character CJK name is 12 bytes,
            // so it shows 4/30.
            if (getString(R.string.user_name).equals(title)) {
                wordCountView.setTextColor(getResources().getColor(R.color.color_4c000000));
                wordCountView.setText(content.getBytes().length / 3 + "/" + maxBytes / 3);
            } else if (getString(R.string.user_signature).equals(title)) {
                wordCountView.setTextColor(getResources().getColor(R.color.color_4c000000));
                wordCountView.setText(content.getBytes().length / 3 + "/" + maxBytes / 3); //个性签名统计字的个数
            }
        }
        Editable text = contentEdit.getText();
        // Selects the whole text. The delayed focusEditText later collapses the selection to the
        // end.
        contentEdit.setSelection(0, text.length());
        MethodTracer.o(29773);
    }

    /**
     * 退出Activity
     */
    public final Unit finishActivity() {
        // Returns Unit so it can be passed as the Function0 confirm callback in onBackPressed.
        MethodTracer.i(29774);
        finish();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29774);
        return unit;
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(29771);
        hideSoftKeyboard();
        String content = contentEdit.getText().toString();
        // The content field is null when no initial text was given. In that case only an empty
        // field exits without the dialog.
        if (StringUtils.isEmpty(content) || content.equals(this.content)) {
            finish();
        } else {
            // The first callback finishes the activity and the second does nothing, which keeps
            // the editor open.
            DialogExtKt.showDoubleButtonDialog(
                    EditContentActivity.this,
                    getResources().getString(R.string.exit_edit_content_title),
                    getResources().getString(R.string.exit_pub_program_content),
                    this::finishActivity,
                    () -> {
                        return Unit.INSTANCE;
                    }
            );
        }
        MethodTracer.o(29771);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29772);
        super.onDestroy();
        MethodTracer.o(29772);
    }
}
