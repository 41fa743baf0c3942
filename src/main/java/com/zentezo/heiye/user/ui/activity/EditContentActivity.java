/*
 * Hosts a single text editor screen that callers open for a result: intentFor packs the title,
 * starting text and limits into extras, onCreate reads them back with defaults, then initView
 * wires the views and listeners and populateViews fills them. A text watcher keeps a
 * current/maximum counter in step with the edit box. It counts either in the byte-based mode of
 * the edit widget or in plain characters, as isMaxBytes chooses. The header's right button checks
 * length and emptiness, then returns the text under EXTRA_KEY_CONTENT with RESULT_OK and finishes.
 * Leaving by back or the left button asks for confirmation only when the text is not empty and
 * differs from the starting content.
 */
package com.zentezo.heiye.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.zentezo.heiye.user.R;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.base.ext.DialogExtKt;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import com.luojilab.router.facade.annotation.RouteNode;
import lib.common.core.base.models.helpers.DataHelper;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.netbase.NetScene;
import common.StringUtils;
import app.common.IntentBuilder;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Unit;

@RouteNode(path = "/EditContentActivity")
public class EditContentActivity extends BaseActivity implements ITNetSceneEnd {
    /**
     * The same keys are written by intentFor and read in onCreate; the content key also carries
     * the edited text back in the result intent.
     */
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_CONTENT = "content";
    public static final String EXTRA_KEY_MAX_BYTES = "max_bytes";
    public static final String EXTRA_KEY_MAX_LENGTH = "max_length";
    public static final String EXTRA_KEY_ALLOW_EMPTY = "allow_empty";
    public static final String EXTRA_KEY_IS_SINGLE_LINE = "is_single_line";
    public static final String EXTRA_KEY_IS_MAX_BYTES = "is_max_bytes";
    public String title;
    public String content;
    /**
     * Byte budget passed to the edit widget; divided by three it gives the maximum shown in byte
     * mode, so the default of 90 shows 30.
     */
    public int maxBytes;
    /**
     * Character limit used only when isMaxBytes is false, both for the counter and for the save
     * check.
     */
    public int maxLength;
    public boolean allowEmpty;
    public boolean isSingleLine;
    public DataHelper dataHelper;
    public Header header;
    public FixBytesEditText contentEdit;
    public TextView wordCountView;

    /**
     * Overwritten in onCreate from its extra, which also defaults to true.
     */
    public boolean isMaxBytes = true;

    public static Intent intentFor(Context context, String title, String content,
                                   int maxBytes, int maxLength, boolean allowEmpty,
                                   boolean isSigleLine, boolean isMaxBytes) {
        MethodTracer.enter(73195);
        IntentBuilder builder = new IntentBuilder(context, EditContentActivity.class);
        builder.put(EXTRA_KEY_TITLE, title);
        // Empty content is left out, so onCreate then reads null for content, and onBackPressed
        // compares the edited text against null.
        if (!StringUtils.isEmpty(content))
            builder.put(EXTRA_KEY_CONTENT, content);
        builder.put(EXTRA_KEY_MAX_BYTES, maxBytes);
        builder.put(EXTRA_KEY_MAX_LENGTH, maxLength);
        builder.put(EXTRA_KEY_ALLOW_EMPTY, allowEmpty);
        builder.put(EXTRA_KEY_IS_SINGLE_LINE, isSigleLine);
        builder.put(EXTRA_KEY_IS_MAX_BYTES, isMaxBytes);
        Intent intent = builder.build();
        MethodTracer.exit(73195);
        return intent;
    }

    private void initView() {
        MethodTracer.enter(73197);
        header = (Header) findViewById(R.id.header);
        contentEdit = (FixBytesEditText) findViewById(R.id.content_edit);
        wordCountView = (TextView) findViewById(R.id.txv_word_count);
        // Must run after onCreate has read the extras, since isSingleLine is still false before
        // that.
        contentEdit.setSingleLine(isSingleLine);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.enter(43221);
                // byte limit is shown as a character count of three bytes each
                int maxCount = maxBytes / 3;
                // Byte mode: the count shown is the maximum minus what the widget reports as left.
                // With maxBytes 90 and 12 left this gives 18 of 30; a left value of -2 gives 32,
                // which exceeds the maximum.
                int currentCount = maxCount - contentEdit.getLeftWordsCount();
                // Character mode replaces both numbers: with maxLength 20, 21 typed characters
                // show 21 against 20.
                if (!isMaxBytes) {
                    maxCount = maxLength;
                    if (s == null) {
                        currentCount = 0;
                    } else {
                        currentCount = s.toString().length();
                    }
                }
                // The first colour resource marks a count above the maximum, the second any count
                // within it.
                wordCountView.setTextColor(getResources().getColor(currentCount > maxCount ? R.color.color_fe5353 : R.color.color_4c000000));
                wordCountView.setText(String.format(getString(R.string.word_count_mmm_nnn), currentCount, maxCount));
                MethodTracer.exit(43221);
            }
        });
        contentEdit.setShowLeftWords(false);
        contentEdit.setMarginRight(20);
        // Back in the header goes through onBackPressed, so it gets the same unsaved-change dialog
        // as the system back key.
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(75527);
                // Elapsed time from here is sent with the click report; every early return below
                // also reports and exits the tracer, so each enter has its exit.
                long startTime = SystemClock.elapsedRealtime();
                onBackPressed();
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.exit(75527);
            }
        });
        header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(64416);
                long startTime = SystemClock.elapsedRealtime();

                Editable editable = contentEdit.getText();
                if (!isMaxBytes) {
                    // Character mode refuses to save above maxLength characters, the limit the
                    // counter shows.
                    if (editable.toString().length() > maxLength) {
                        ToastUtils.showToast(EditContentActivity.this, getString(R.string.input_content_to_long));
                        CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                        MethodTracer.exit(64416);
                        return;
                    }
                } else {
                    // Byte mode refuses the save once the widget reports fewer than zero left, the
                    // same point at which the counter passes its maximum.
                    if (contentEdit.getLeftWordsCount() < 0) {
                        ToastUtils.showToast(EditContentActivity.this, getString(R.string.input_content_to_long));
                        CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                        MethodTracer.exit(64416);
                        return;
                    }
                }
                // Trimming means text of only whitespace counts as empty when allowEmpty is false.
                if (!allowEmpty && editable.toString().trim().length() <= 0) {
                    ToastUtils.showToast(EditContentActivity.this, getString(R.string.input_content_empty));
                    CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                    MethodTracer.exit(64416);
                    return;
                }

                // The title string picks the branch, so callers get the name or signature rules by
                // passing the matching resource text as the title.
                if (getString(R.string.user_name).equals(title)) {
                    // Stores the accepted text in the content field before the result is sent.
                    setContent(editable.toString());
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_KEY_CONTENT, contentEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // 个性签名的时候要校验字符串是否为空或者只有空格
                else if (getString(R.string.user_signature).equals(title)) {
                    String contentStr = editable.toString();
                    // This branch does not consult allowEmpty: an empty signature is refused even
                    // under the default of true, which let it pass the check above.
                    if (StringUtils.isNullOrEmpty(contentStr)) {
                        SpiderToastManagerKt.showToast(R.string.input_content_empty);
                        CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                        MethodTracer.exit(64416);
                        return;
                    }
                    // Only plain space characters are removed, so a signature made of spaces alone
                    // is refused here.
                    String trimStr = contentStr.replace(" ", "");
                    if (StringUtils.isNullOrEmpty(trimStr)) {
                        SpiderToastManagerKt.showToast(R.string.user_input_content_only_space);
                        CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                        MethodTracer.exit(64416);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_KEY_CONTENT, editable.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Any other title returns the text as entered, after only the shared length
                    // and emptiness checks.
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_KEY_CONTENT, editable.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.exit(64416);
            }
        });
        MethodTracer.exit(73197);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(73196);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_edit_content, true);
        title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        content = getIntent().getStringExtra(EXTRA_KEY_CONTENT);
        // Defaults when an extra is absent: 90 bytes, 20 characters, empty allowed, multi-line,
        // byte mode.
        maxBytes = getIntent().getIntExtra(EXTRA_KEY_MAX_BYTES, 90);
        maxLength = getIntent().getIntExtra(EXTRA_KEY_MAX_LENGTH, 20);
        allowEmpty = getIntent().getBooleanExtra(EXTRA_KEY_ALLOW_EMPTY, true);
        isSingleLine = getIntent().getBooleanExtra(EXTRA_KEY_IS_SINGLE_LINE, false);
        isMaxBytes = getIntent().getBooleanExtra(EXTRA_KEY_IS_MAX_BYTES, true);
        // Extras must be read first because initView and the watcher it installs read these
        // fields; populateViews then needs the views initView looked up.
        initView();
        populateViews();
        MethodTracer.exit(73196);
    }

    private void populateViews() {
        MethodTracer.enter(73200);
        header.setTitle(title);
        // The byte limit reaches the widget before the starting text is set.
        contentEdit.setMaxBytes(maxBytes);
        if (!StringUtils.isEmpty(content)) {
            // Setting text fires the watcher installed in initView, which draws the counter once.
            contentEdit.setText(content);
            if (getString(R.string.user_name).equals(title)) {
                wordCountView.setTextColor(getResources().getColor(R.color.color_4c000000));
                // For the name and signature titles the counter is then redrawn as raw character
                // length over maxBytes / 3, whatever the mode; "hello" with the default 90 shows
                // 5/30.
                wordCountView.setText(content.length() + "/" + maxBytes / 3);
            } else if (getString(R.string.user_signature).equals(title)) {
                wordCountView.setTextColor(getResources().getColor(R.color.color_4c000000));
                wordCountView.setText(content.length() + "/" + maxBytes / 3);
            }
        }
        Editable editable = contentEdit.getText();
        // Selects the whole text so typing replaces it; with no text this is the empty range 0 to
        // 0.
        contentEdit.setSelection(0, editable.length());
        MethodTracer.exit(73200);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(73198);
        CobraClickReport.reportOnBackPressed();
        hideSoftKeyboard();
        String content = contentEdit.getText().toString();
        // The local content is the box's text; this.content is the starting text, or the accepted
        // text after a name save. Empty or unchanged text closes at once.
        if (StringUtils.isEmpty(content) || content.equals(this.content)) {
            finish();
        } else {
            DialogExtKt.showDoubleButtonDialog(
                    this,
                    getResources().getString(R.string.exit_edit_content_title),
                    getResources().getString(R.string.exit_pub_program_content),
                    () -> {
                        MethodTracer.enter(73201);
                        finish();
                        Unit unit = Unit.INSTANCE;
                        MethodTracer.exit(73201);
                        return unit;
                    },
                    () -> Unit.INSTANCE
            );
        }
        MethodTracer.exit(73198);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(73199);
        super.onDestroy();

        MethodTracer.exit(73199);
    }

    /**
     * Required by ITNetSceneEnd; network scene endings are ignored here.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {

    }

    /**
     * Assigns the content field and hands the same string back; the name save ignores the return
     * value.
     */
    private String setContent(String content) {
        EditContentActivity localActivity = this;
        localActivity.content = content;
        return content;
    }
}
