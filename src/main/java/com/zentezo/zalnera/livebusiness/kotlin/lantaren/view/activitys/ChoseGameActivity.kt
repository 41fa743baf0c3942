/*
 * Shows a game-room picker as a three-column grid and saves the room the user confirms. onCreate
 * reads the current game type, sets up the grid and adapter, then calls displayData to fill the
 * shared list. Stored cards come first and a default card is always appended last, with the card
 * whose id equals curType marked selected. On confirm, the first selected card is written to
 * GameRoomStorage. An event is posted only when that card's id differs from the type the page
 * opened with.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.zalnera.livebusiness.kotlin.gameroom.models.PPGameRoomCardStorageModel
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.event.GameRoomChangedEvent
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.adapters.GameChooseRoomAdapter
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.adapters.GameChooseRoomAdapter.GameRoomCardModel
import app.event2.EventBusHelper
import com.dorvinia.cylavik.common.base.models.storage.GameRoomStorage
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.dorvinia.cylavik.livebusiness.R

import kotlinx.android.synthetic.main.activity_chosegame.*

import org.greenrobot.eventbus.EventBus

class ChoseGameActivity : NeedLoginOrRegisterActivity() {
    /**
     * Backs both the adapter and the confirm handler, which reads each item's isSelected flag.
     */
    private var list = arrayListOf< GameRoomCardModel>()
    /**
     * Set once in onCreate and used both for the initial selection and to decide whether to post a
     * change event.
     */
    private var curType = 0
    private var mGameChooseRoomAdapter: GameChooseRoomAdapter? = null

    /**
     * Null entries, and a null result from storage, are skipped. Only the default card is added
     * unconditionally.
     */
    private fun displayData() {
        PPGameRoomCardStorageModel.getGameRoomCards()
                ?.forEach {
                    it?.let {
                        list.add(GameRoomCardModel(it).apply {
                            isSelected = (curType == it.id)
                        })
                    }
                }
        list.add(GameRoomCardModel.createDefault().also {
            it.isSelected = curType == it.gameRoomCard!!.id

        })
    }

    companion object {
        @JvmStatic
        fun  start(context: Context){
            context.startActivity(Intent(context,ChoseGameActivity::class.java))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.enter_dialog_pop)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        overridePendingTransition(R.anim.enter_dialog_push, R.anim.no_anim)
        EventBusHelper.attach(this)
        EventBusHelper.setEnabled(this, true)
        setContentView(R.layout.activity_chosegame, false)
        curType=GameRoomStorage.getCurrentGameType()
        gameRoomlist.layoutManager=GridLayoutManager(this,3)
        mGameChooseRoomAdapter = GameChooseRoomAdapter(list)
        gameRoomlist.addItemDecoration(MyItemDecoration())
        gameRoomlist.adapter=mGameChooseRoomAdapter
        displayData()
        // Example: curType 3 and the user picks a card with id 5. Both storage values are set to 5
        // and a GameRoomChangedEvent(5, name) is posted. If no card is selected, selectType stays
        // -1, so nothing is saved or posted.
        tv_sure.setOnClickListener{
            //获取被选中的房间
            var selectType=-1
            var selectGameName:String?=null
            // break keeps only the first selected card if more than one is flagged.
            for (item in list) {
                if(item.isSelected){
                    selectType=item.gameRoomCard!!.id
                    selectGameName=item.gameRoomCard!!.name
                    GameRoomStorage.setCurrentGameType(selectType)
                    GameRoomStorage.setCurrentGameName(selectGameName)
                    break
                }
            }
            //切换的房间不是当前房间
            if(selectType>=0&&curType!=selectType){
                EventBus.getDefault().post(GameRoomChangedEvent(selectType,selectGameName))
            }
            finish()
        }
        // A tap on the outer root closes the page without saving anything.
        fl_game_root.setOnClickListener { finish() }
        // 拦截内容区域的点击，避免点击内容时关闭页面
        content_container.setOnClickListener { }
    }

    /**
     * Spaces the grid by column, assuming the 3-column layout set in onCreate.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Example: adapter position 4 gives 4 % 3 = 1, the middle column, which gets 5.5dp on
            // both sides. The outer columns get 5.5dp only on their inner side.
            val pos = parent.getChildAdapterPosition(view) % 3
            val margin1 = DensityUtils.dpToPx(5.5f)
            val topMargin = DensityUtils.dpToPx(12f)
            if (pos == 0) {
                outRect.right = margin1
            }
            if (pos == 1) {
                outRect.left = margin1
                outRect.right = margin1
            }
            if (pos == 2) {
                outRect.left = margin1
            }
            // Every cell gets a 12dp bottom gap, whatever its column.
            outRect.bottom = topMargin
        }
    }
}
