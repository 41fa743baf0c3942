package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments.StartLiveProfileFragment;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.livebusiness.R;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u0007"},
        d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/startlive/view/activitys/StartLiveProfileActivity;", "Lcom/dorvinia/cylavik/common/base/views/activitys/BaseActivity;", "()V", "onCreate", "", "bundle", "Landroid/os/Bundle;", "live_release"},
        k = 1,
        mv = {1, 1, 16}
)
public final class StartLiveProfileActivity extends BaseActivity {
    private HashMap viewCache;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_base);
        String fragmentTag = StartLiveProfileFragment.class.getSimpleName();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager != null) {
            Fragment existingFragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (existingFragment == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment fragment = StartLiveProfileFragment.newInstance();
                transaction.replace(R.id.main_content, fragment, fragmentTag).commit();
            }
        }

    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
