package com.zentezo.heiye.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zentezo.heiye.user.R;
import com.zentezo.heiye.mine.bean.PersonaOrTimbreLabel;
import com.zentezo.heiye.mine.mvvm.viewmodel.UserInfoOptionsViewModel;
import com.zentezo.heiye.user.ui.adapter.PersonaTimbreAdapter;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.mvvm.PPViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 标签编辑页
 */
@Metadata(d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\r\u001a\u00020\u000eH\u0002J\b\u0010\u000f\u001a\u00020\u000eH\u0002J\b\u0010\u0010\u001a\u00020\u000eH\u0002J\b\u0010\u0011\u001a\u00020\u000eH\u0002J\u0012\u0010\u0012\u001a\u00020\u000e2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u000eH\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/zentezo/heiye/user/ui/activity/EditPersonaOrTimbreActivity;",
        "Lcom/dorvinia/cylavik/common/base/views/activitys/BaseActivity;", "()V", "mPersonaTimbreAdapter",
        "Lcom/zentezo/heiye/user/ui/adapter/PersonaTimbreAdapter;", "mSelectContent", "", "mTagId", "", "mTitle",
        "mUserId", "mViewModel", "Lcom/zentezo/heiye/user/mvvm/viewmodel/UserInfoOptionsViewModel;", "initData", "",
        "initListener", "initParams", "initView", "onCreate", "bundle", "Landroid/os/Bundle;", "savePersonaOrTimbre",
        "Companion", "user_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EditPersonaOrTimbreActivity extends BaseActivity {
    public long mTagId;
    public long mUserId;
    @Nullable
    public UserInfoOptionsViewModel mViewModel;
    @Nullable
    public PersonaTimbreAdapter mPersonaTimbreAdapter;
    @NotNull
    public String mTitle = "";
    @Nullable
    public String mSelectContent = "";
    public static final int TYPE_EDIT_PERSONA = 1;
    public static final int TYPE_EDIT_TIMBRE = 2;
    @NotNull
    public static final String EXTRA_KEY_PERSONA_TIMBRE = "EXTRA_KEY_PERSONA_TIMBRE";
    @NotNull
    public static final Companion Companion = new Companion(null);

    private final void initData() {
        MethodTracer.enter(33682);
        UserInfoOptionsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            LiveData data = viewModel.getMLabelList();
            if (data != null) {
                data.observe(this, (Observer<ArrayList>) list -> {
                    MethodTracer.enter(33685);
                    PersonaTimbreAdapter adapter = mPersonaTimbreAdapter;
                    if (adapter != null) {
                        adapter.replaceItems(list);
                    }
                    MethodTracer.exit(33685);
                });
            }
        }
        UserInfoOptionsViewModel requestViewModel = mViewModel;
        if (requestViewModel != null) {
            requestViewModel.requestPersonalOrTimbreLabel(mTagId, mSelectContent);
        }
        MethodTracer.exit(33682);
    }

    private final void initParams() {
        MethodTracer.enter(33680);
        mTagId = getIntent().getLongExtra("tagId", 0L);
        mUserId = getIntent().getLongExtra("userId", 0L);
        mUserId = getIntent().getLongExtra("userId", 0L);
        String stringExtra = getIntent().getStringExtra("title");
        mTitle = stringExtra == null ? "" : stringExtra;
        mSelectContent = getIntent().getStringExtra("selectContent");
        MethodTracer.exit(33680);
    }

    private final void initListener() {
        MethodTracer.enter(33683);
        PersonaTimbreAdapter listAdapter = mPersonaTimbreAdapter;
        if (listAdapter != null) {
            listAdapter.setOnItemClickListener((parent, view, position, id) -> {
                MethodTracer.enter(33686);
                PersonaTimbreAdapter adapter = mPersonaTimbreAdapter;
                if (adapter != null) {
                    adapter.onSwitchSelect(position);
                }
                MethodTracer.exit(33686);
            });
        }
        ((Header) findViewById(R.id.header)).setRightButtonOnClickListener(view -> {
            MethodTracer.enter(33687);
            savePersonaOrTimbre();
            MethodTracer.exit(33687);
        });
        ((Header) findViewById(R.id.header)).setLeftButtonOnClickListener(view -> {
            MethodTracer.enter(33688);
            savePersonaOrTimbre();
            MethodTracer.exit(33688);
        });
        MethodTracer.exit(33683);
    }

    private final void initView() {
        MethodTracer.enter(33681);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        // row direction, wrapping, aligned to the start
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(0);
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(manager);
        mPersonaTimbreAdapter = new PersonaTimbreAdapter(new ArrayList<>());
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(mPersonaTimbreAdapter);
        // titles longer than five characters are shortened with an ellipsis
        ((Header) findViewById(R.id.header))
                .setTitle(mTitle.length() > 5 ? getString(R.string.user_profile_detail_edit) + mTitle.subSequence(0, 5) + "..."
                        : getString(R.string.user_profile_detail_edit) + mTitle);
        MethodTracer.exit(33681);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodTracer.enter(33679);
        super.onCreate(bundle);
        setContentView(R.layout.user_activity_edit_persona_timbre);
        mViewModel = PPViewModelProviders.Companion.of(this, UserInfoOptionsViewModel.class);
        initParams();
        initView();
        initData();
        initListener();
        MethodTracer.exit(33679);
    }

    private final void savePersonaOrTimbre() {
        MethodTracer.enter(33684);
        PersonaTimbreAdapter adapter = mPersonaTimbreAdapter;
        List list;
        if (adapter == null) {
            list = null;
        } else {
            list = adapter.mDataList;
        }
        if (list != null && !list.isEmpty()) {
            // the first selected label is returned, or an empty string if none is selected
            String content = "";
            for (int i = 0; i < list.size(); i++) {
                if (((PersonaOrTimbreLabel) list.get(i)).isSelected()) {
                    content = ((PersonaOrTimbreLabel) list.get(i)).getContent();
                    break;
                }
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_KEY_PERSONA_TIMBRE, content);
            setResult(RESULT_OK, intent);
        }
        finish();
        MethodTracer.exit(33684);
    }

    public EditPersonaOrTimbreActivity() {
        super();
    }

    @JvmStatic
    public static final void navToEditPersonaActivityResult(@NotNull Activity context, long userId, long tagId,
            @Nullable String title, @Nullable String selectContent, int requestCode) {
        MethodTracer.enter(33689);
        Companion.navToEditPersonaActivityResult(context, userId, tagId, title, selectContent, requestCode);
        MethodTracer.exit(33689);
    }

    public void _$_clearFindViewByIdCache() {}

    @Override
    public void onBackPressed() {
        MethodTracer.enter(33690);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(33690);
    }

    public static final class Companion {

        @JvmStatic
        public final void navToEditPersonaActivityResult(@NotNull Activity context, long userId, long tagId,
                @Nullable String title, @Nullable String selectContent, int requestCode) {
            MethodTracer.enter(28978);
            Intent intent = new Intent(context, EditPersonaOrTimbreActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("tagId", tagId);
            intent.putExtra("title", title);
            intent.putExtra("selectContent", selectContent);
            context.startActivityForResult(intent, requestCode);
            MethodTracer.exit(28978);
        }

        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
