/*
 * Provides a screen for editing one text value and returning it to the caller. intentFor packs the
 * title, initial text, limits and flags into extras, and onCreate reads them back with defaults.
 * initView then wires the editor, the live counter and both header buttons, and bindData fills in
 * the initial text. Saving checks length, then emptiness. On success it returns the text under
 * "content" with RESULT_OK. Back asks for confirmation only when the edited text differs from the
 * original. The network end callback is empty.
 */
package com.dorvinia.cylavik.activities.fm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.luojilab.router.facade.annotation.RouteNode;

import com.zentezo.heiye.R;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.Header;
import app.request.NetSceneSync;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import common.StringUtils;
import app.common.IntentBuilder;

/**
 * 修改昵称&签名.
 * Edit content activity.
 */
@RouteNode(path = "/EditContentActivity")
public class EditContentActivity extends BaseActivity implements ITNetSceneEnd {
    /**
     * The result intent uses the literal "content", which equals this key, so callers can read the
     * result with this constant.
     */
    public static final String EXTRA_KEY_CONTENT = "content";
    private static final String TITLE_KEY = "title";
    private static final String MAX_BYTES_KEY = "max_bytes";
    private static final String MAX_LENGTH_KEY = "max_length";
    private static final String ALLOW_EMPTY_KEY = "allow_empty";
    private static final String IS_SINGLE_LINE_KEY = "is_single_line";
    private static final String IS_MAX_BYTES_KEY = "is_max_bytes";

    //顶部header
    private Header header;
    //输入内容的编辑框
    private FixBytesEditText contentEdit;
    //输入的个数
    private TextView wordCountView;
    //header展示title
    private String title;
    //用户设置过的内容
    private String content;
    //最大字节数
    private int maxBytes;
    //最大字数
    private int maxLength;
    //能否输入为空
    private boolean allowEmpty;
    //是否是单行
    private boolean isSingleLine;
    //请求接口
    private NetSceneSync netSceneRequest;
    /**
     * onCreate always overwrites this, with the same default of true when the extra is absent.
     */
    private boolean isMaxBytes = true;

    private void initView() {
        header = findViewById(R.id.header);
        contentEdit = findViewById(com.dorvinia.cylavik.R.id.content_edit);
        wordCountView = findViewById(com.dorvinia.cylavik.R.id.txv_word_count);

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
                // In byte mode the cap shown is maxBytes / 3, and the count is that cap minus the
                // editor's left-words count. For example, maxBytes 90 and a left count of 10 show
                // 20 of 30.
                int mostCount = maxBytes / 3;
                int leftWordsCount = mostCount - contentEdit.getLeftWordsCount();
                // In character mode the count is the raw text length against maxLength, and a null
                // Editable counts as 0.
                if (!isMaxBytes) {
                    mostCount = maxLength;
                    leftWordsCount = s == null ? 0 : s.toString().length();
                }
                // The counter turns red only when the count is strictly above the cap. Exactly
                // reaching it keeps the normal color.
                wordCountView.setTextColor(getResources().getColor(leftWordsCount > mostCount ? com.dorvinia.cylavik.R.color.color_fe5353 : com.dorvinia.cylavik.R.color.color_4c000000));
                wordCountView.setText(String.format(getString(com.dorvinia.cylavik.R.string.word_count_mmm_nnn),
                        leftWordsCount, mostCount));
            }
        });
        contentEdit.setShowLeftWords(false);
        contentEdit.setMarginRight(20);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditContentActivity.this.onBackPressed();
            }
        });
        header.setRightButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 保存内容
                Editable jabber = contentEdit.getText();

                // Length is checked before emptiness. Byte mode rejects only when the editor's
                // left count goes negative, and character mode rejects when the length is over
                // maxLength.
                if (!isMaxBytes) {
                    if (jabber.toString().length() > maxLength) {
                        ToastUtils.showToast(EditContentActivity.this, getString(com.dorvinia.cylavik.R.string.input_content_to_long));
                        return;
                    }
                } else if (contentEdit.getLeftWordsCount() < 0) {
                    ToastUtils.showToast(EditContentActivity.this, getString(com.dorvinia.cylavik.R.string.input_content_to_long));
                    return;
                }
                // Trimming means whitespace-only input counts as empty, but only when allowEmpty
                // is false.
                if (!allowEmpty && jabber.toString().trim().length() <= 0) {
                    ToastUtils.showToast(EditContentActivity.this, getString(com.dorvinia.cylavik.R.string.input_content_empty));
                    return;
                }
                // The branch is chosen by comparing the title with localized strings, so a title
                // passed with different text falls to the generic else branch. Only this branch
                // updates the content field before finishing.
                if (getString(com.dorvinia.cylavik.R.string.user_name).equals(title)) {
                    content = jabber.toString();
                    Intent intent = new Intent();
                    intent.putExtra("content", contentEdit.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (getString(com.dorvinia.cylavik.R.string.user_signature).equals(title)) {
                    String contentSignature = jabber.toString();
                    // The signature branch rejects empty input even when allowEmpty is true. Its
                    // second check uses a copy with ASCII spaces removed and shows a different
                    // message, but the returned extra is still the unmodified text.
                    if (StringUtils.isBlank(contentSignature)) {
                        Toast.makeText(EditContentActivity.this, getString(com.dorvinia.cylavik.R.string.input_content_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    contentSignature = contentSignature.replace(" ", "");
                    if (StringUtils.isBlank(contentSignature)) {
                        Toast.makeText(EditContentActivity.this, getString(com.dorvinia.cylavik.R.string.input_content_only_space), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("content", jabber.toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", jabber.toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
    }

    /**
     * Builds the launch intent with keys matching those read in onCreate. Empty content is not
     * stored, so onCreate receives null for it.
     */
    public static Intent intentFor(Context context, String title, String content, int maxBytes, int maxLength, boolean allowEmpty, boolean isSingleLine, boolean isMaxBytes) {
        IntentBuilder intent = new IntentBuilder(context, EditContentActivity.class);
        intent.put(TITLE_KEY, title);
        if (!StringUtils.isEmpty(content)) {
            intent.put(EXTRA_KEY_CONTENT, content);
        }
        intent.put(MAX_BYTES_KEY, maxBytes);
        intent.put(MAX_LENGTH_KEY, maxLength);
        intent.put(ALLOW_EMPTY_KEY, allowEmpty);
        intent.put(IS_SINGLE_LINE_KEY, isSingleLine);
        intent.put(IS_MAX_BYTES_KEY, isMaxBytes);
        return intent.build();
    }

    /**
     * 重写物理返回键盘
     */
    @Override
    public void onBackPressed() {
        //这里应该隐藏键盘
        hideSoftKeyboard();
        // An empty editor finishes without asking, even if the original content was non-empty.
        // Otherwise any difference from content, including a null content, shows the confirmation
        // dialog, which finishes only from its runnable.
        String lastContent = contentEdit.getText().toString();
        if (!StringUtils.isEmpty(lastContent)) {
            if (!lastContent.equals(content)) {//当前编辑框中的内容和原有的内容不一样弹确认对话框
                showPosiNaviDialog(getResources().getString(com.dorvinia.cylavik.R.string.exit_edit_content_title),
                        getResources().getString(com.dorvinia.cylavik.R.string.exit_pub_program_content),
                        new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
            } else {//一样则直接关闭Activity就可以了
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(com.dorvinia.cylavik.R.layout.activity_edit_content, false);
        title = getIntent().getStringExtra(TITLE_KEY);
        content = getIntent().getStringExtra(EXTRA_KEY_CONTENT);
        // When extras are missing the defaults are 90 bytes, 20 characters, empty allowed,
        // multi-line and byte mode.
        maxBytes = getIntent().getIntExtra(MAX_BYTES_KEY, 90);
        maxLength = getIntent().getIntExtra(MAX_LENGTH_KEY, 20);
        allowEmpty = getIntent().getBooleanExtra(ALLOW_EMPTY_KEY, true);
        isSingleLine = getIntent().getBooleanExtra(IS_SINGLE_LINE_KEY, false);
        isMaxBytes = getIntent().getBooleanExtra(IS_MAX_BYTES_KEY, true);
        // initView must run first because bindData uses the views. The watcher it registers also
        // fires when bindData calls setText.
        initView();
        bindData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void bindData() {
        header.setTitle(title);
        // The byte limit is applied only here, after the watcher is attached. In initView the
        // watcher reads maxBytes directly for its own cap.
        contentEdit.setMaxBytes(maxBytes);
        if (!StringUtils.isEmpty(content)) {
            contentEdit.setText(content);
            if (getString(com.dorvinia.cylavik.R.string.user_name).equals(title)) {
                wordCountView.setTextColor(getResources().getColor(com.dorvinia.cylavik.R.color.color_4c000000));
                // This overwrites the counter the watcher just drew. It shows the raw character
                // count against maxBytes / 3 in the neutral color, so "abcd" with 90 bytes shows
                // "4/30" even in character mode.
                wordCountView.setText(content.length() + "/" + maxBytes / 3);
            } else if (getString(com.dorvinia.cylavik.R.string.user_signature).equals(title)) {
                wordCountView.setTextColor(getResources().getColor(com.dorvinia.cylavik.R.color.color_4c000000));
                wordCountView.setText(content.length() + "/" + maxBytes / 3);
            }
        }
        Editable editable = contentEdit.getText();
        // Selecting all the text lets the first keystroke replace it. With no content this selects
        // the empty range 0 to 0.
        contentEdit.setSelection(0, editable.length());
    }


}
