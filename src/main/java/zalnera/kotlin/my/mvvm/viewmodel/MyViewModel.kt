/*
 * Fetches the personal-page menu from the repository, converts each returned group and its items
 * into UserInfoMenuGroup and MenuItem beans, publishes the list through menuGroupData and caches
 * it as JSON in preferences. The performance id stored in preferences goes out with each request
 * and is replaced by the id in each successful response, so consecutive requests pass that value
 * along.
 */
package zalnera.kotlin.my.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import app.text.JsonUtils2
import com.zentezo.hy.common.utils.AppPreferences
import zalnera.kotlin.my.bean.UserInfoMenuGroup
import zalnera.kotlin.my.bean.MenuItem
import zalnera.kotlin.my.mvvm.component.IMyComponent
import zalnera.kotlin.my.mvvm.respository.MyRespository

class MyViewModel :BaseViewModel<MyRespository>(),IMyComponent.IMyViewModel{

    /**
     * Gets a new list only when a response has an rcode equal to 0; other codes leave the previous
     * value in place.
     */
    var menuGroupData: MutableLiveData<ArrayList<UserInfoMenuGroup>> = MutableLiveData()

    override fun requestMyPageMenuList(type: Int) {
        // A missing preference falls back to an empty string, so the repository never receives
        // null here.
        val pid = AppPreferences.getString(
                "key_performance_id"
        ) ?: ""
        respository?.festMyPageMenuList(type, pid,object : NetResultCallback<ZalneRaBusiness.ResponsePPMenuList>(){
            override fun onSuccess(resp: ZalneRaBusiness.ResponsePPMenuList) {
                // This is saved before the rcode check, so the returned id is kept even when the
                // response reports an error code.
                AppPreferences.putString(
                        "key_performance_id",
                        resp.performanceId
                )
                if (resp.hasRcode()){
                    if (resp.rcode == 0){
                        // Groups and items keep the server's order, and each item copies its click
                        // event id and raw action JSON for later dispatch.
                        val groupList = ArrayList<UserInfoMenuGroup>()
                        resp.menusList.forEach {
                            var menuGroup = UserInfoMenuGroup(it.name,it.icon,it.layout)
                            val itemList = ArrayList<MenuItem>()
                            it.itemsList.forEach { item ->
                                itemList.add(MenuItem(item.name,item.icon,item.clickCobub,item.action,item.background,item.introduce))
                            }
                            menuGroup.items  = itemList
                            groupList.add(menuGroup)
                        }
                        // setValue, unlike postValue, must run on the main thread, so this relies
                        // on the callback being delivered there.
                        menuGroupData.setValue(groupList)
                        AppPreferences.putString(
                                "key_menu_list",
                            JsonUtils2.toJson(groupList)
                        )
                    }else if (resp.hasRcode()){
                        resp.rcode
                    }
                }
            }

        })
    }

    override fun getRespository(): MyRespository {
        return MyRespository()
    }

}
