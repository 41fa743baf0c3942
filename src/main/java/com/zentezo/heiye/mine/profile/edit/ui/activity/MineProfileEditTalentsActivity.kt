/*
 * Shows a bottom-sheet screen where the user picks at most two talents from a list passed in as
 * JSON, then broadcasts the picks. start() puts the full talent list and the current selection
 * into the intent as JSON strings. getBundleData parses them into the two fields that the layout
 * reads, and onCreate reports a view event and sets the Compose content. TalentsEditLayout keeps
 * the picks in a state list seeded from the parsed selection. Confirm serializes that list off the
 * main thread and posts a UserTalentResult on EventBus, while the screen finishes straight away.
 */
package com.zentezo.heiye.mine.profile.edit.ui.activity

import android.annotation.SuppressLint
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.reflect.TypeToken
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.edit.ui.composable.MineProfileEditTalentsLayout
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.common.user.bean.UserTalent
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.spider.toast.manager.toastShort
import app.text.JsonUtils2 as JsonUtils
import user.media.UserTalentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MineProfileEditTalentsActivity : BaseActivity() {

    /**
     * Every talent the user can choose from, parsed from KEY_TALENT; it stays empty when the extra
     * is missing, is JSON null or fails to parse.
     */
    private var talents: List<UserTalent> = emptyList()
    /**
     * Selection passed in by the caller; it is read only once, to seed the composable's state
     * list, so later picks live in that list and never flow back here.
     */
    private var selectedTalents: List<UserTalent> = emptyList()
    /**
     * Each subclass captures the generic List<UserTalent> type so Gson keeps the element type at
     * runtime; both tokens describe the same type.
     */
    private class TalentListToken : TypeToken<List<UserTalent>>()
    private class SelectedTalentListToken : TypeToken<List<UserTalent>>()

    companion object {

        const val TAG = "MineProfileEditTalentsActivity"

        // Both arguments are JSON arrays of UserTalent, not lists. An Application or Service
        // context has no task to launch into, so NEW_TASK is set only for those.
        fun start(context: Context, talents: String, selected: String) {
            val intent = Intent(context, MineProfileEditTalentsActivity::class.java)
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("KEY_TALENT", talents)
            intent.putExtra("KEY_SELECT_TALENT", selected)
            context.startActivity(intent)
        }
    }

    /**
     * The exit animation is set after super.finish() so the sheet slides out, matching the enter
     * animation in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        // runCatching swallows parse errors: if the first parse throws, the second is skipped and
        // both fields keep their previous values, empty by default.
        runCatching {
            talents = JsonUtils.fromJsonList(
                bundle?.getString("KEY_TALENT"),
                TalentListToken().type
            ) ?: emptyList()

            selectedTalents = JsonUtils.fromJsonList(
                bundle?.getString("KEY_SELECT_TALENT"),
                SelectedTalentListToken().type
            ) ?: emptyList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        window.navigationBarColor = Color.BLACK
        // The view event is reported on every onCreate, including when the activity is recreated.
        MineProfileMainLanvoTixService.get()
            .reportMineProfileEditTalentViewScreen()
        setContent {
            TalentsEditLayout()
        }
    }

    @SuppressLint("MutableCollectionMutableState")
    @Composable
    fun TalentsEditLayout() {
        val coroutineScope = rememberCoroutineScope()
        // remember has no keys, so the list is seeded from selectedTalents once and keeps the
        // user's picks across recompositions; for example, if the caller passed [A], the list
        // starts as [A].
        val currentSelectTalentList = remember {
            mutableStateListOf<UserTalent>().apply { addAll(selectedTalents) }
        }

        // The dimmed full-screen backdrop acts as a dismiss area: tapping outside the sheet closes
        // the screen without posting any result.
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(getGetColor(R.color.black_40))
                .noIndicationClickable {
                    finish()
                }
        ) {
            // The empty click handler on the sheet consumes taps, so touches inside the sheet
            // never reach the backdrop's dismiss handler.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .background(
                        getGetColor(R.color.white),
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .noIndicationClickable { }
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                ) {
                    Text(
                        text = getGetString(R.string.mine_profile_edit_choice_talent),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = getGetColor(R.color.black_90)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = getGetString(R.string.mine_profile_edit_most_choice_twice),
                        fontSize = 14.sp,
                        color = getGetColor(R.color.black_40)
                    )
                    // isSelect is the talent's state before the tap. A selected talent is removed;
                    // an unselected one is added only while fewer than two are picked. With [A, B]
                    // picked, tapping C shows the limit toast and changes nothing; tapping A
                    // leaves [B], after which C can be added.
                    MineProfileEditTalentsLayout(talents, currentSelectTalentList) { isSelect, talent ->
                        if (isSelect) {
                            currentSelectTalentList.remove(talent)
                        } else {
                            if (currentSelectTalentList.size == 2) {
                                toastShort(com.zentezo.hy.basic.ext.getString(R.string.mine_profile_edit_most_choice_twice_tip))
                            } else {
                                currentSelectTalentList.add(talent)
                            }
                        }
                    }
                    BottomButtonLayout {
                        // Serialization runs on Dispatchers.Default. The posted list is a toList()
                        // copy, so receivers get a plain snapshot rather than the live Compose
                        // state list.
                        coroutineScope.launch(Dispatchers.Default) {
                            val jsonString = JsonUtils.toJson(currentSelectTalentList)
                            val talentList = currentSelectTalentList.toList()
                            // The post is switched back to Main, so subscribers receive the event
                            // on the main thread.
                            withContext(Dispatchers.Main) {
                                EventBus.getDefault().post(
                                    UserTalentResult(
                                        talentList,
                                        jsonString
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * BottomButtonLayout 底部按钮
     */
    @Composable
    fun BottomButtonLayout(onConfirm: () -> Unit) {
        // The cancel and confirm buttons split the row's width 1:2 by weight, with a 10dp gap
        // between them.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 28.dp)
        ) {
            Box(
                modifier = Modifier
                    .background(
                        getGetColor(R.color.color_08000000),
                        RoundedCornerShape(24.dp)
                    )
                    .height(48.dp)
                    .weight(1f)
                    .fillMaxHeight()
                    .noIndicationClickable {
                        // Cancel closes the sheet without posting, so subscribers never hear about
                        // the edits made here.
                        finish()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = getGetString(R.string.cancel),
                    modifier = Modifier.align(Alignment.Center),
                    color = getGetColor(R.color.color_80000000),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            }

            Spacer(modifier = Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .background(
                        getGetColor(R.color.color_875aff),
                        RoundedCornerShape(24.dp)
                    )
                    .weight(2f)
                    .height(48.dp)
                    .noIndicationClickable {
                        // onConfirm only launches the coroutine and returns, so finish() runs at
                        // once without waiting for the event to be posted.
                        onConfirm.invoke()
                        finish()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = getGetString(R.string.confirm_another),
                    modifier = Modifier.align(Alignment.Center),
                    color = getGetColor(R.color.white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            }
        }
    }
}
