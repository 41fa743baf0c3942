package com.zentezo.heiye.user.ui.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.zentezo.heiye.user.R;
import com.zentezo.heiye.mine.ui.view.WheelRecyclerView;

import fm.lizhi.hy.live.protocol.VoiceLine;

import app.text.JsonUtils2;
import common.prefs.CommonPrefs;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\r\u001a\u00020\u000eH\u0014J\u0010\u0010\u000f\u001a\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0007J&\u0010\u0011\u001a\u00020\u000b2\u001e\u0010\u0012\u001a\u001a\u0012\u0006\u0012\u0004\u0018\u00010\u0007\u0012\u0006\u0012\u0004\u0018\u00010\u0007\u0012\u0004\u0012\u00020\u000b\u0018\u00010\u0006RD\u0010\u0005\u001a8\u0012\u0015\u0012\u0013\u0018\u00010\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\n\u0012\u0015\u0012\u0013\u0018\u00010\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\u000b\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\f\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0013"}, d2 = {"Lcom/zentezo/heiye/user/ui/view/dialog/UserEditVoiceLineDialog;", "Lcom/dorvinia/cylavik/common/base/views/dialogs/SimpleBottomDialog;", "activity", "Landroidx/fragment/app/FragmentActivity;", "(Landroidx/fragment/app/FragmentActivity;)V", "mClickListener", "Lkotlin/Function2;", "", "Lkotlin/ParameterName;", "name", "code", "", "mVoiceName", "createContentView", "Landroid/view/View;", "setCurrentVoiceName", "string", "setOnItemClickListener", "listener", "user_release"})
public final class UserEditVoiceLineDialog extends com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog {
    @org.jetbrains.annotations.Nullable()
    public kotlin.jvm.functions.Function2<? super java.lang.String, ? super java.lang.String, kotlin.Unit> clickListener;
    @org.jetbrains.annotations.Nullable()
    public java.lang.String voiceName;
    
    public UserEditVoiceLineDialog(@org.jetbrains.annotations.NotNull()
    androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.view.View createContentView() {
        MethodTracer.d(21450);
        Integer selectedIndex = null;
        View view = View.inflate(this.activity, R.layout.user_dialog_profile_edit_voice_line_view, null);
        Type type = new TypeToken<List<? extends VoiceLine>>() {}.getType();
        String voiceLineJson = CommonPrefs.INSTANCE.getString("KEY_VOICE_LINE_LIST");
        List voiceLineList = (List) JsonUtils2.fromJsonType(voiceLineJson, type);
        if (voiceLineList == null) {
            ToastUtils.showToast(this.activity, this.activity.getString(R.string.network_unconnected));
            MethodTracer.e(21450);
            return view;
        }
        ArrayList voiceNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(voiceLineList, 10));
        Iterator iterator = voiceLineList.iterator();
        while (iterator.hasNext()) {
            String name = ((VoiceLine) iterator.next()).name;
            if (name == null) {
                name = "";
            }
            voiceNames.add(name);
        }
        WheelRecyclerView wheelView = (WheelRecyclerView) view.findViewById(R.id.wheel_view);
        wheelView.setData(voiceNames);
        // Select the current voice name; if it is not in the list, fall back to the QIN_SHU line
        Integer index = CollectionsKt.indexOf(voiceNames, voiceName);
        int intValue = index.intValue();
        int position = 0;
        int selected = -1;
        if (intValue != -1) {
            selectedIndex = index;
        }
        if (selectedIndex == null) {
            for (VoiceLine line : (List<VoiceLine>) voiceLineList) {
                if (Intrinsics.areEqual((Object) line.code, (Object) "QIN_SHU")) {
                    selected = position;
                    break;
                }
                position++;
            }
        } else {
            selected = selectedIndex;
        }
        wheelView.setSelect(selected);
        ((LinearLayout) view.findViewById(R.id.user_voice_right_button))
                .setOnClickListener(it -> createContentView$onConfirmClick(voiceLineList, this, it));
        ((LinearLayout) view.findViewById(R.id.user_voice_left_button))
                .setOnClickListener(it -> createContentView$onCancelClick(this, it));
        MethodTracer.e(21450);
        return view;
    }
    
    public static final void createContentView$onConfirmClick(java.util.List voiceLineList, com.zentezo.heiye.user.ui.view.dialog.UserEditVoiceLineDialog dialog, android.view.View it) {
        MethodTracer.d(21453);
        VoiceLine line = (VoiceLine) voiceLineList.get(((WheelRecyclerView) dialog.findViewById(R.id.wheel_view)).getSelected());
        Function2 listener = dialog.clickListener;
        if (listener != null) {
            listener.invoke(line.code, line.name);
        }
        dialog.dismiss();
        MethodTracer.e(21453);
    }
    
    public static final void createContentView$onCancelClick(com.zentezo.heiye.user.ui.view.dialog.UserEditVoiceLineDialog dialog, android.view.View it) {
        MethodTracer.d(21454);
        dialog.dismiss();
        MethodTracer.e(21454);
    }
    
    public final void setOnItemClickListener(@org.jetbrains.annotations.Nullable()
    kotlin.jvm.functions.Function2<? super java.lang.String, ? super java.lang.String, kotlin.Unit> listener) {
        clickListener = listener;
    }
    
    public final void setCurrentVoiceName(@org.jetbrains.annotations.Nullable()
    java.lang.String string) {
        this.voiceName = string;
    }
}
