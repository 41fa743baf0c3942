/*
 * Requests a live room's control menu for a given type through the repository, turns the returned
 * groups into a flat list of display items, and publishes that list on one of three LiveData
 * streams chosen by the type. The view calls requestLiveControlMoreMenu, and the response arrives
 * in an anonymous subscriber. The subscriber first records any performance id the server sends for
 * that type. Then, only when the result code is 0, it runs revertData and publishes the list. The
 * stored id is sent back on the next request of the same type, so successive calls for one type
 * share state through fetchCardPerformanceIdMap.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.mvvm.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.livebusiness.live_operation.mvvm.contract.ControlMoreMenuContract;
import com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.respository.LiveControlMoreMenuRepository;

import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveControlMoreTitleItemBean;
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.subscribe.SafeSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ControlMoreMenuViewModel extends BaseViewModel<LiveControlMoreMenuRepository> implements ControlMoreMenuContract.IViewModel {

    /**
     * Holds the converted items for menu type 4 and is exposed read-only through
     * getMenuGroupLiveData.
     */
    @NotNull
    public final MutableLiveData<List<ItemBean>> menuGroupMutableLiveData = new MutableLiveData<>();

    /**
     * Holds the converted items for menu type 2.
     */
    @NotNull
    public final MutableLiveData<List<ItemBean>> mSendPublicScreenMutableLiveData = new MutableLiveData<>();

    /**
     * Holds the converted items for menu type 3.
     */
    @NotNull
    public final MutableLiveData<List<ItemBean>> roomManagementMutableLiveData = new MutableLiveData<>();

    /**
     * Maps a menu type to the last performance id the server returned for it; an entry is replaced
     * by each response carrying an id and is never removed here.
     */
    @NotNull
    public final Map<Integer, String> fetchCardPerformanceIdMap = new LinkedHashMap();

    /**
     * These static accessors let the anonymous subscriber in requestLiveControlMoreMenu reach this
     * object's fields and its private revertData.
     */
    public static final Map access$getFetchCardPerformanceIdMap(ControlMoreMenuViewModel controlMoreMenuViewModel) {
        return controlMoreMenuViewModel.fetchCardPerformanceIdMap;
    }

    public static final MutableLiveData access$getMenuGroupMutableLiveData(ControlMoreMenuViewModel controlMoreMenuViewModel) {
        return controlMoreMenuViewModel.menuGroupMutableLiveData;
    }

    public static final MutableLiveData access$getMSendPublicScreenMutableLiveData(ControlMoreMenuViewModel controlMoreMenuViewModel) {
        return controlMoreMenuViewModel.mSendPublicScreenMutableLiveData;
    }

    public static final MutableLiveData access$getRoomManagementMutableLiveData(ControlMoreMenuViewModel controlMoreMenuViewModel) {
        return controlMoreMenuViewModel.roomManagementMutableLiveData;
    }

    public static final ArrayList access$revertData(ControlMoreMenuViewModel controlMoreMenuViewModel, List<ZalneRaBusiness.structPPMenuGroup> menus) {
        MethodTracer.enter(108685);
        ArrayList<ItemBean> items = controlMoreMenuViewModel.revertData(menus);
        MethodTracer.exit(108685);
        return items;
    }

    @NotNull
    public final LiveData<List<ItemBean>> getMSendPublicScreenLiveData() {
        return this.mSendPublicScreenMutableLiveData;
    }

    @Override // com.dorvinia.cylavik.livebusiness.live_operation.mvvm.contract.ControlMoreMenuContract.IViewModel
    public void requestLiveControlMoreMenu(final int type, final long liveId) {
        MethodTracer.enter(108681);
        LiveControlMoreMenuRepository controlMoreMenuRepository = getRepo();
        // When getRepo yields null, nothing is fetched and no LiveData changes.
        if (controlMoreMenuRepository != null) {
            // A type with no stored id sends an empty string, because the repository declares this
            // parameter not-null.
            String performanceId = this.fetchCardPerformanceIdMap.get(Integer.valueOf(type));
            if (performanceId == null) {
                performanceId = "";
            }
            controlMoreMenuRepository.fetchLiveControlMoreMenu(type, liveId, performanceId, new SafeSubscriber<ZalneRaBusiness.ResponsePPMenuList>() {

                @Override
                public void onNext(@NotNull ZalneRaBusiness.ResponsePPMenuList data) {
                    MethodTracer.enter(34534);
                    // The id is stored before the result code is checked, so even a failed
                    // response updates the id used by the next request of this type.
                    if (data.hasPerformanceId()) {
                        Map map = ControlMoreMenuViewModel.access$getFetchCardPerformanceIdMap(ControlMoreMenuViewModel.this);
                        Integer typeKey = Integer.valueOf(type);
                        String performanceId = data.getPerformanceId();
                        map.put(typeKey, performanceId);
                    }
                    // A list is published only when a result code is present and equals 0;
                    // otherwise observers keep their previous value.
                    if (data.hasRcode() && data.getRcode() == 0) {
                        List<ZalneRaBusiness.structPPMenuGroup> menusList = data.getMenusList();
                        ArrayList itemBeans = ControlMoreMenuViewModel.access$revertData(ControlMoreMenuViewModel.this, menusList);
                        // Type 2 goes to the public-screen stream, 3 to room management and 4 to
                        // the menu group stream; any other type is converted but published
                        // nowhere.
                        int menuType = type;
                        if (menuType == 2) {
                            ControlMoreMenuViewModel.access$getMSendPublicScreenMutableLiveData(ControlMoreMenuViewModel.this).setValue(itemBeans);
                        } else if (menuType == 3) {
                            ControlMoreMenuViewModel.access$getRoomManagementMutableLiveData(ControlMoreMenuViewModel.this).setValue(itemBeans);
                        } else if (menuType == 4) {
                            ControlMoreMenuViewModel.access$getMenuGroupMutableLiveData(ControlMoreMenuViewModel.this).setValue(itemBeans);
                        }
                    }
                    MethodTracer.exit(34534);
                }
            });
        }
        MethodTracer.exit(108681);
    }

    @NotNull
    public final LiveData<List<ItemBean>> getMenuGroupLiveData() {
        return this.menuGroupMutableLiveData;
    }

    @NotNull
    public final LiveData<List<ItemBean>> getRoomManagementLiveData() {
        return this.roomManagementMutableLiveData;
    }

    @Override
    @NotNull
    public LiveControlMoreMenuRepository getRepository() {
        MethodTracer.enter(108682);
        LiveControlMoreMenuRepository controlMoreMenuRepository = new LiveControlMoreMenuRepository();
        MethodTracer.exit(108682);
        return controlMoreMenuRepository;
    }

    /**
     * Flattens the groups in order: each group adds a title item when its name is non-empty, then
     * one item per menu entry. For example, groups ["A" with 2 items, "" with 1 item] give [title
     * A, item, item, item], four entries, while a null group at index 1 would leave only the first
     * three.
     */
    private final ArrayList<ItemBean> revertData(List<ZalneRaBusiness.structPPMenuGroup> menus) {
        MethodTracer.enter(108683);
        ArrayList<ItemBean> itemBeans = new ArrayList<>();
        // An empty list gives lastIndex -1, which skips the loop and returns an empty list.
        int lastIndex = menus.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int nextIndex = i + 1;
                ZalneRaBusiness.structPPMenuGroup menuGroup = menus.get(i);
                // a missing group ends the conversion
                if (menuGroup == null) {
                    break;
                }
                // A null or empty name adds no title, so that group's items follow the previous
                // group's items directly.
                if (!(menuGroup.getName() == null || menuGroup.getName().length() == 0)) {
                    itemBeans.add(new LiveControlMoreTitleItemBean(menuGroup.getName()));
                }
                // A null item list adds nothing for this group, but the loop still moves on to the
                // next group.
                Iterable<ZalneRaBusiness.structPPMenuItem> itemsList = menuGroup.getItemsList();
                if (itemsList != null) {
                    for (ZalneRaBusiness.structPPMenuItem menuItem : itemsList) {
                        itemBeans.add(LiveMenuItemBean.Companion.from(menuItem));
                    }
                }
                // The loop stops once nextIndex passes lastIndex, after the last group.
                if (nextIndex > lastIndex) {
                    break;
                }
                i = nextIndex;
            }
        }
        MethodTracer.exit(108683);
        return itemBeans;
    }
}
