package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.AppCore;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.WheelRecyclerView;
import com.zentezo.heiye.mine.ui.view.dialog.UserEditVoiceLineDialog;
import com.zentezo.hy.rome.upload.provider.BasicRomeUploadProvider;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo;

import common.prefs.CommonPrefs;

import com.zentezo.heiye.mine.profile.edit.ui.activity.MineProfileEditTalentsActivity;
import com.zentezo.hy.common.common.user.bean.UserTalent;

import org.greenrobot.eventbus.EventBus;

import user.media.UserTalentResult;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing one's own profile: the mine tab's edit button opens the edit page, where a new name is saved (op 12336),
 * and a picture picked as the new portrait is uploaded to the file host and its path there saved (op 12336).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ChangeUserInfoActivityTest {

    private static final int CHANGE_USER_INFO_OP = 12336;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The stored user outlives the test (the app's database is the process's): what a test set is cleared. */
    @After
    public void clearTheStoredEdits() {
        User user = AppCore.getAccountStorage().getUserStorage().getUser(1001L);
        if (user == null) return;
        user.signature = null;
        user.birthday = 0L;
        user.age = 0;
        user.constellation = null;
        user.country = null;
        user.province = null;
        user.city = null;
        user.voiceLine = null;
        user.voiceLineCode = null;
        user.talents = null;
        user.talentsId = null;
        user.gender = 0;
        AppCore.getAccountStorage().getUserStorage().addUser(user);
        CommonPrefs.instance.putString("KEY_VOICE_LINE_LIST", null);
        CommonPrefs.instance.putString("KEY_TALENT_LIST", null);
    }

    @Test
    public void aNewNameTypedOnTheEditPageIsShownKeptAndSentToTheServer() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        View mine = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MINE_TAB).getView();
        assertTrue(LoggedInHome.showsText(mine, "Ada"));

        mine.findViewById(R.id.ifEditView).performClick();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));
        // The rows after the name are filled too: no signature yet.
        assertTrue(LoggedInHome.showsText(edit.signatureItem, edit.getString(R.string.not_setted)));
        edit.nameItem.performClick();
        ShadowActivity.IntentForResult editor = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(EditContentActivity.class.getName(), editor.intent.getComponent().getClassName());
        shadowOf(edit).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra("content", "Bea"));

        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        // The change request carries the new name (in the slot the app's scene maps it to).
        String sent = ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP))
                .toByteString().toStringUtf8();
        assertTrue(sent, sent.contains("Bea"));
        assertTrue(LoggedInHome.holdsText(edit.nameItem, "Bea"));
        // The page stores the name from the main thread, which only queues the write.
        assertTrue(LoggedInHome.waitFor(() -> "Bea".equals(AppCore.getAccountStorage().getSessionDbHelper().getValue(2))));
        assertEquals("Bea", AppCore.getAccountStorage().getUserStorage().getUser(1001L).name);
    }

    @Test
    public void aPictureTakenAsTheNewPortraitIsUploadedAndItsPathThereSentToTheServer() throws Exception {
        // The file host (the rome upload domain the server's app config names), taking each file PUT to it.
        Map<String, byte[]> stored = new ConcurrentHashMap<>();
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            stored.put(exchange.getRequestURI().getPath(), exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        files.start();
        try {
            BasicRomeUploadProvider.get().updateHosts(new ArrayList<>(List.of("http://127.0.0.1:" + files.getAddress().getPort())), true);
            home.server().answerOp(CHANGE_USER_INFO_OP,
                    ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
            LoggedInHome.logIn();
            LoggedInHome.storeProfile();
            View mine = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MINE_TAB).getView();
            mine.findViewById(R.id.ifEditView).performClick();
            ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

            // The portrait sheet's second option (change it) opens the picker, which hands back the picture taken.
            edit.onAvatarOptionSelected("", 1);
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
            Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
            BaseMedia media = new BaseMedia();
            media.originPath = picture.getAbsolutePath();
            ImagePickerManager.getInstance().getSelectListener().onImageSelected(Collections.singletonList(media));

            LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
            assertEquals(1, stored.size());
            String path = stored.keySet().iterator().next();
            assertTrue(path, path.matches("/user/\\d{4}/\\d{2}/\\d{2}/\\w+\\.jpg"));
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(picture.toPath()), stored.get(path)));
            // The change request carries the portrait's path on the file host (in the slot the app's scene maps it to).
            String sent = ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP))
                    .toByteString().toStringUtf8();
            assertTrue(sent, sent.contains(path.substring(1)));
        } finally {
            files.stop(0);
            ImagePickerManager.getInstance().reset();
            // The upload client is made once, with the hosts of then: the next test's upload makes its own.
            Field upload = BasicRomeUploadProvider.class.getDeclaredField("upload");
            upload.setAccessible(true);
            upload.set(BasicRomeUploadProvider.get(), null);
            ITNet.Companion.get("57333013", "").getProperties().remove("upload");
        }
    }

    @Test
    public void aBirthdayPickedOnTheBirthdayPageIsShownKeptAndSentToTheServer() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        View mine = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MINE_TAB).getView();
        assertTrue(LoggedInHome.showsText(mine, "Ada"));
        mine.findViewById(R.id.ifEditView).performClick();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));

        edit.findViewById(R.id.user_birth).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        BirthdayActivity birthday = home.open(BirthdayActivity.class, picker.intent);
        // The wheels come to rest on 15 June 1995 (years from 1900, months and days from 1), as a scroll ends.
        birthday.datePicker.selectYear(95);
        birthday.datePicker.selectMonth(5);
        birthday.datePicker.selectDay(14);
        birthday.datePicker.notifyDatePicked();
        int age = birthday.age(1995, 6, 15);
        assertTrue(LoggedInHome.holdsText(birthday.ageButton, String.valueOf(age)));
        birthday.header.findViewById(R.id.header_right_button).performClick();
        assertTrue(birthday.isFinishing());
        Intent picked = shadowOf(birthday).getResultIntent();
        shadowOf(edit).receiveResult(picker.intent, shadowOf(birthday).getResultCode(), picked);

        // The birthday row shows the age and the sign of 15 June (the sign of 21 May to 21 June, the array's fifth).
        String sign = edit.getResources().getStringArray(R.array.constellations)[4];
        assertTrue(LoggedInHome.holdsText(edit.ageView, age + edit.getString(R.string.user_profile_detail_age) + "\u3001" + sign));
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(1995, Calendar.JUNE, 15, 8, 0, 0);
        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        // The scene sends the birthday in the slot it maps its user id to (updateTime).
        assertEquals(day.getTimeInMillis(),
                ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP)).getUpdateTime());
        // The page stores both values from the main thread, which only queues the writes.
        assertTrue(LoggedInHome.waitFor(() -> Long.valueOf(day.getTimeInMillis()).equals(AppCore.getAccountStorage().getSessionDbHelper().getValue(37))
                && Integer.valueOf(age).equals(AppCore.getAccountStorage().getSessionDbHelper().getValue(38))));
        assertEquals(day.getTimeInMillis(), AppCore.getAccountStorage().getUserStorage().getUser(1001L).birthday);
    }

    @Test
    public void anAreaPickedOnTheAreaPagesIsShownKeptAndSentToTheServer() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        View mine = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MINE_TAB).getView();
        mine.findViewById(R.id.ifEditView).performClick();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));

        // The area row opens the province list (the provinces of location.xml and the abroad row); a province opens its cities.
        edit.locationItem.performClick();
        ShadowActivity.IntentForResult provincePage = shadowOf(edit).getNextStartedActivityForResult();
        LocationActivity provinces = home.open(LocationActivity.class, provincePage.intent);
        assertTrue(LoggedInHome.showsText(provinces.listView, "Guangdong"));
        provinces.listView.setSelection(provinces.items.size() - 1);
        assertTrue(LoggedInHome.showsText(provinces.listView, provinces.getString(R.string.abroad)));
        provinces.listView.setSelection(provinces.items.indexOf("Guangdong"));
        assertTrue(LoggedInHome.showsText(provinces.listView, "Guangdong"));
        View province = LoggedInHome.findText(provinces.listView, "Guangdong");
        provinces.listView.performItemClick(province, provinces.listView.getPositionForView(province), 0L);
        ShadowActivity.IntentForResult cityPage = shadowOf(provinces).getNextStartedActivityForResult();
        LocationActivity cities = home.open(LocationActivity.class, cityPage.intent);
        assertTrue(LoggedInHome.showsText(cities.listView, "Shenzhen"));
        assertTrue(LoggedInHome.holdsText(cities.listView, "Guangzhou"));
        View city = LoggedInHome.findText(cities.listView, "Shenzhen");
        cities.listView.performItemClick(city, cities.listView.getPositionForView(city), 0L);
        assertTrue(cities.isFinishing());
        // The city page's answer goes up through the province page to the edit page.
        shadowOf(provinces).receiveResult(cityPage.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(provinces.isFinishing());
        shadowOf(edit).receiveResult(provincePage.intent, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        assertTrue(LoggedInHome.holdsText(edit.locationItem, "Guangdong Shenzhen"));

        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        // The change request carries the province and the city (in the slots the app's scene maps them to).
        String sent = ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP))
                .toByteString().toStringUtf8();
        assertTrue(sent, sent.contains("Guangdong") && sent.contains("Shenzhen"));
        // The page stores the area from the main thread, which only queues the writes.
        assertTrue(LoggedInHome.waitFor(() -> "Guangdong".equals(AppCore.getAccountStorage().getSessionDbHelper().getValue(41))
                && "Shenzhen".equals(AppCore.getAccountStorage().getSessionDbHelper().getValue(42))));
        User kept = AppCore.getAccountStorage().getUserStorage().getUser(1001L);
        assertEquals(edit.getString(R.string.china), kept.country);
        assertEquals("Shenzhen", kept.city);
    }

    @Test
    public void aVoiceLinePickedOnItsWheelIsSentAndShownOnceTheServerAgrees() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();
        // The voice lines as the mine page keeps them from the server (a JSON list of name, color, code).
        CommonPrefs.instance.putString("KEY_VOICE_LINE_LIST",
                "[{\"name\":\"Warm\",\"color\":\"#ff0000\",\"code\":\"WARM\"},{\"name\":\"Clear\",\"color\":\"#00ff00\",\"code\":\"CLEAR\"}]");
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class,
                ChangeUserInfoActivity.intentFor(RuntimeEnvironment.getApplication(), null));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));

        edit.voiceLineItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserEditVoiceLineDialog dialog = (UserEditVoiceLineDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The wheel comes to rest on the second line, as a scroll ends.
        ((WheelRecyclerView) dialog.findViewById(R.id.wheel_view)).setSelect(1);
        dialog.findViewById(R.id.user_voice_right_button).performClick();
        assertFalse(dialog.isShowing());

        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        // The scene sends the line's code in the slot it maps it to (description).
        String sent = ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP))
                .toByteString().toStringUtf8();
        assertTrue(sent, sent.contains("CLEAR"));
        assertTrue(LoggedInHome.showsText(edit.voiceLineItem, "Clear"));
        assertEquals("Clear", edit.user.voiceLine);
    }

    @Test
    public void aProfileTagEditedOnItsPageIsShownAndSentToTheServer() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();
        // The profile's tags, as the own profile's edit button hands them on.
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class, ChangeUserInfoActivity.intentFor(
                RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(new UserConfigInfo(7L, "Persona", "")))));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));
        RecyclerView tags = edit.findViewById(R.id.recyclerView);
        assertTrue(LoggedInHome.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the frames that lay the list out
            return LoggedInHome.holdsText(tags, "Persona") && LoggedInHome.holdsText(tags, edit.getString(R.string.not_setted));
        }));

        tags.getChildAt(0).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(EditPersonaOrTimbreActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(7L, editor.intent.getLongExtra("tagId", 0L));
        shadowOf(edit).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra(EditPersonaOrTimbreActivity.EXTRA_KEY_PERSONA_TIMBRE, "Calm"));

        assertTrue(LoggedInHome.showsText(tags, "Calm"));
        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        ZalneRaBusiness.structPPUserTag sent =
                ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP)).getUserTag();
        assertEquals(7L, sent.getTagId());
        assertEquals("Calm", sent.getTagValue());
    }

    @Test
    public void aSignatureTypedOnTheEditorIsShownKeptAndSentToTheServer() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class,
                ChangeUserInfoActivity.intentFor(RuntimeEnvironment.getApplication(), null));
        assertTrue(LoggedInHome.showsText(edit.signatureItem, edit.getString(R.string.not_setted)));

        edit.signatureItem.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        EditContentActivity editor = home.open(EditContentActivity.class, opened.intent);
        ((android.widget.EditText) editor.findViewById(R.id.content_edit)).setText("Sings at dawn");
        editor.header.findViewById(R.id.header_right_button).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(edit).receiveResult(opened.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        assertTrue(LoggedInHome.holdsText(edit.signatureItem, "Sings at dawn"));
        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        // The scene sends the signature in the slot it maps it to (background).
        assertEquals("Sings at dawn",
                ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP)).getBackground());
        // The page stores the signature from the main thread, which only queues the write.
        assertTrue(LoggedInHome.waitFor(() -> "Sings at dawn".equals(AppCore.getAccountStorage().getSessionDbHelper().getValue(43))));
        assertEquals("Sings at dawn", AppCore.getAccountStorage().getUserStorage().getUser(1001L).signature);
    }

    @Test
    public void talentsChosenOnTheirSheetAreSentAndShownOnceTheServerAgrees() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();
        // The talents as the mine page keeps them from the server (a JSON list of id and name).
        String talents = "[{\"talentId\":3,\"talentName\":\"Sing\"},{\"talentId\":7,\"talentName\":\"Dance\"}]";
        CommonPrefs.instance.putString("KEY_TALENT_LIST", talents);
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class,
                ChangeUserInfoActivity.intentFor(RuntimeEnvironment.getApplication(), null));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));

        // The talents row opens the talents sheet with the talents to choose from and none chosen.
        edit.talentsItem.performClick();
        Intent sheet = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(MineProfileEditTalentsActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(talents, sheet.getStringExtra("KEY_TALENT"));
        assertEquals("", sheet.getStringExtra("KEY_SELECT_TALENT"));
        // The sheet's confirm posts the talents chosen, as a list and as JSON.
        List<UserTalent> chosen = List.of(new UserTalent(3L, "Sing"), new UserTalent(7L, "Dance"));
        EventBus.getDefault().post(new UserTalentResult(chosen, new com.google.gson.Gson().toJson(chosen)));

        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        // The scene sends the talents' ids in the slot it maps them to (tags).
        assertEquals(List.of("3", "7"),
                ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP)).getTagsList());
        assertTrue(LoggedInHome.showsText(edit.talentsItem, "Sing\u3001Dance"));
    }

    @Test
    public void aGenderChosenWhileUnsetIsSentAndShownOnceTheServerAgrees() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        // A user whose gender is not set yet (neither 0, male, nor 1, female).
        User stored = AppCore.getAccountStorage().getUserStorage().getUser(1001L);
        stored.gender = 2;
        AppCore.getAccountStorage().getUserStorage().addUser(stored);
        home.openHome();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class,
                ChangeUserInfoActivity.intentFor(RuntimeEnvironment.getApplication(), null));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));
        assertTrue(LoggedInHome.holdsText(edit.genderItem, edit.getString(R.string.not_setted)));

        edit.genderItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView genders = dialog.findViewById(R.id.dialog_list);
        shadowOf(genders).performItemClick(1);

        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        assertEquals(1, ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP)).getGender());
        assertTrue(LoggedInHome.showsText(edit.genderItem, edit.getString(R.string.female)));
        assertEquals(1, edit.user.gender);
        assertTrue(LoggedInHome.waitFor(() -> AppCore.getAccountStorage().getUserStorage().getUser(1001L).gender == 1));
    }

    @Test
    public void talentsClearedFromTheirRowAreSentAsNoneAndTheRowSaysNotSet() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        // A user whose talents are set (kept as JSON in the user's record).
        User stored = AppCore.getAccountStorage().getUserStorage().getUser(1001L);
        stored.talents = "[{\"talentId\":3,\"talentName\":\"Sing\"}]";
        AppCore.getAccountStorage().getUserStorage().addUser(stored);
        home.openHome();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class,
                ChangeUserInfoActivity.intentFor(RuntimeEnvironment.getApplication(), null));
        assertTrue(LoggedInHome.showsText(edit.talentsItem, "Sing"));

        // The label's delete button asks first; confirmed, the talents are cleared.
        edit.talentsItem.findViewById(R.id.iftvDlete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment confirm = null;
        for (androidx.fragment.app.Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) confirm = (androidx.fragment.app.DialogFragment) f;
        }
        confirm.getDialog().findViewById(com.dorvinia.cylavik.common.R.id.dialog_ok).performClick();

        LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(CHANGE_USER_INFO_OP));
        // No talents go out as the single id -1.
        assertEquals(List.of("-1"),
                ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(CHANGE_USER_INFO_OP)).getTagsList());
        assertTrue(LoggedInHome.showsText(edit.talentsItem, edit.getString(R.string.not_setted)));
        assertTrue(edit.user.talents.isEmpty());
    }

    @Test
    public void anAreaClearedFromItsRowIsKeptClearedForTheNextVisit() throws Exception {
        home.server().answerOp(CHANGE_USER_INFO_OP,
                ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        // A user whose area is set.
        User stored = AppCore.getAccountStorage().getUserStorage().getUser(1001L);
        stored.province = "Guangdong";
        stored.city = "Shenzhen";
        AppCore.getAccountStorage().getUserStorage().addUser(stored);
        home.openHome();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class,
                ChangeUserInfoActivity.intentFor(RuntimeEnvironment.getApplication(), null));
        assertTrue(LoggedInHome.showsText(edit.nameItem, "Ada"));

        edit.clearArea();

        // The user record the page loads on the next visit holds the cleared area.
        assertTrue(LoggedInHome.waitFor(() -> "".equals(AppCore.getAccountStorage().getUserStorage().getUser(1001L).city)));
        assertEquals("", AppCore.getAccountStorage().getUserStorage().getUser(1001L).province);
    }
}
