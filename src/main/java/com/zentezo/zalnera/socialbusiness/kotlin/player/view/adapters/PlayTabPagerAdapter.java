package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments.PlayerListCardFragmentV3;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B1\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\b0\u0005\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u000e0\u0005J\b\u0010\u0012\u001a\u00020\nH\u0016J\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\u0014\u001a\u00020\nJ\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\nH\u0016J\u0006\u0010\u0018\u001a\u00020\u0019J\b\u0010\u001a\u001a\u00020\u0019H\u0002J*\u0010\u001b\u001a\u00020\u00192\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\b0\u00052\u0006\u0010\u001c\u001a\u00020\nR\u0010\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000e0\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\b0\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/view/adapters/PlayTabPagerAdapter;", "Landroidx/fragment/app/FragmentPagerAdapter;", "fm", "Landroidx/fragment/app/FragmentManager;", "list", "", "", "titles", "", "mGender", "", "(Landroidx/fragment/app/FragmentManager;Ljava/util/List;Ljava/util/List;I)V", "mFragments", "", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/view/fragments/PlayerListCardFragmentV3;", "mTitles", "tabInfoList", "getAllFragment", "getCount", "getCurrentFragment", "index", "getItem", "Landroidx/fragment/app/Fragment;", "position", "onDestory", "", "onFragmentDestory", "updateData", "gender", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class PlayTabPagerAdapter extends FragmentPagerAdapter {

    @Nullable
    public FragmentManager fm;
    public int mGender;

    @NotNull
    public final List<PlayerListCardFragmentV3> mFragments;

    @NotNull
    public List<Long> tabInfoList;

    @NotNull
    public List<String> mTitles;

    public PlayTabPagerAdapter(@NotNull FragmentManager fm, @NotNull List<Long> list, @NotNull List<String> titles, int mGender) {
        super(fm);
        this.tabInfoList = CollectionsKt.emptyList();
        this.mTitles = CollectionsKt.emptyList();
        this.mGender = -1;
        this.mFragments = new ArrayList();
        this.tabInfoList = list;
        this.mGender = mGender;
        this.mTitles = titles;
        this.fm = fm;
        int size = this.tabInfoList.size() - 1;
        if (size < 0) {
            return;
        }
        int index = 0;
        while (true) {
            int next = index + 1;
            this.mFragments.add(PlayerListCardFragmentV3.Companion.newInstance(this.tabInfoList.get(index).longValue(), this.mTitles.get(index), mGender));
            if (next > size) {
                return;
            } else {
                index = next;
            }
        }
    }

    private final void onFragmentDestory() {
        MethodTracer.enter(115672);
        FragmentManager fragmentManager = this.fm;
        FragmentTransaction beginTransaction = fragmentManager == null ? null : fragmentManager.beginTransaction();
        int size = this.mFragments.size() - 1;
        if (size >= 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                if (beginTransaction != null) {
                    beginTransaction.remove(this.mFragments.get(index));
                }
                if (next > size) {
                    break;
                } else {
                    index = next;
                }
            }
        }
        if (beginTransaction != null) {
            beginTransaction.commitAllowingStateLoss();
        }
        FragmentManager manager = this.fm;
        if (manager != null) {
            manager.executePendingTransactions();
        }
        this.mFragments.clear();
        MethodTracer.exit(115672);
    }

    @Nullable
    public final PlayerListCardFragmentV3 getCurrentFragment(int index) {
        MethodTracer.enter(115673);
        PlayerListCardFragmentV3 playerListCardFragmentV3 = index < this.mFragments.size() ? this.mFragments.get(index) : null;
        MethodTracer.exit(115673);
        return playerListCardFragmentV3;
    }

    @Override
    public int getCount() {
        MethodTracer.enter(115670);
        int size = this.tabInfoList.size();
        MethodTracer.exit(115670);
        return size;
    }

    @NotNull
    public final List<PlayerListCardFragmentV3> getAllFragment() {
        return this.mFragments;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        MethodTracer.enter(115669);
        PlayerListCardFragmentV3 playerListCardFragmentV3 = this.mFragments.get(position);
        MethodTracer.exit(115669);
        return playerListCardFragmentV3;
    }

    public final void onDestory() {
        MethodTracer.enter(115674);
        this.mFragments.clear();
        MethodTracer.exit(115674);
    }

    public final void updateData(@NotNull List<Long> list, @NotNull List<String> titles, int gender) {
        MethodTracer.enter(115671);
        this.tabInfoList = list;
        this.mGender = gender;
        this.mTitles = titles;
        // Create fragments for tabs that have none yet
        if (this.mFragments.size() < titles.size() && this.mFragments.size() < titles.size()) {
            int size = this.mFragments.size();
            int titleCount = titles.size();
            while (true) {
                int next = size + 1;
                this.mFragments.add(PlayerListCardFragmentV3.Companion.newInstance(this.tabInfoList.get(size).longValue(), this.mTitles.get(size), gender));
                if (next >= titleCount) {
                    break;
                } else {
                    size = next;
                }
            }
        }
        Logz.Companion.tag("PlayTabPagerAdapter").i("mFragments = " + this.mFragments.size() + ", titles.size = " + titles.size());
        // Refresh the existing fragments with the new data
        if (!titles.isEmpty()) {
            int last = titles.size() - 1;
            if (last >= 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    if (index < this.mFragments.size() && this.mFragments.get(index) != null) {
                        this.mFragments.get(index).resetValue(this.tabInfoList.get(index).longValue(), this.mTitles.get(index), gender);
                    }
                    if (next > last) {
                        break;
                    } else {
                        index = next;
                    }
                }
            }
        }
        notifyDataSetChanged();
        MethodTracer.exit(115671);
    }
}
