/*
 * Drives the upgrade dialog end to end against a local HTTP server that serves a fixed byte
 * payload as the package. The test starts the server on a free loopback port, logs in through the
 * LoggedInHome rule, scripts the getAppUpgrade answer and seeds the upgrade cache with the same
 * apkUrl. It then opens the dialog, waits for its single getAppUpgrade call, clicks the update
 * button, polls started activities for an ACTION_VIEW intent typed as an Android package, and
 * compares the cached file for version 9.9.9 with the served bytes. The @After method undoes the
 * server, both upgrade caches and that file, so later tests start without a pending upgrade.
 */
package com.zentezo.hy.common.component.upgradeDialog.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.commonbusiness.R;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.fdogsdk.utils.CachePathUtils;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradeBean;
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager;

import fm.lizhi.hy.rank.protocol.AppUpgradeInfo;
import fm.lizhi.hy.rank.protocol.service.ResponseGetAppUpgrade;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The upgrade dialog's update button: the dialog asks the server for the upgrade (getAppUpgrade), and the button
 * downloads the package at the server's apkUrl into the apk cache and hands it to the system's installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class UpgradeDownloadTest {

    /**
     * The server sends these bytes and the downloaded file must equal them byte for byte; only
     * equality is checked, so the content itself does not matter.
     */
    private static final byte[] APK = "the new version's package".getBytes();

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Created inside the test, so it stays null if the test fails before the server is made, which
     * is why teardown checks for null.
     */
    private HttpServer files;

    @After
    public void forgetTheUpgrade() {
        // stop(0) closes the server at once without waiting for open exchanges.
        if (files != null) files.stop(0);
        CommonUpgradeCacheManager.get().setUpgradeBean(null);
        CommonUpgradeInfoManager.get().clearUpgradeCache();
        // The path is derived from the version name "9.9.9" used in both the answer and the bean,
        // so this removes the file the test downloaded; a false result from delete when nothing
        // was written is ignored.
        new File(CachePathUtils.INSTANCE.apkCachePath(RuntimeEnvironment.getApplication(), "9.9.9")).delete();
    }

    @Test
    public void theUpdateButtonDownloadsTheServersPackageAndOpensTheInstaller() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/app.apk", exchange -> {
            // The length is given up front as APK.length, so the client receives a fixed-length
            // body rather than a chunked one.
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK);
            exchange.close();
        });
        files.start();
        String apkUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk";
        LoggedInHome.logIn();
        // The answer carries the same apkUrl and version 9.9.9 as the cached bean below, so the
        // fetched info and the cached bean agree.
        home.server().answer("getAppUpgrade", new ResponseGetAppUpgrade(null,
                new AppUpgradeInfo(1L, apkUrl, "Faster rooms", null, "New version", 0, "999999", "9.9.9"), null));
        Application app = RuntimeEnvironment.getApplication();
        CommonUpgradeCacheManager.get().setUpgradeBean(
                new CommonUpgradeBean(0, null, "New version", "9.9.9", "Faster rooms", apkUrl, "999999"));

        CommonUpgradeDialogActivity.Companion.startActivity(app, false);
        // Start.nextStarted takes the intent that startActivity queued, and home.open builds the
        // dialog activity from it.
        CommonUpgradeDialogActivity dialog = home.open(CommonUpgradeDialogActivity.class, Start.nextStarted(app));
        // Waits until the dialog's request reached the scripted server exactly once before
        // clicking, so the click acts on the answered upgrade.
        assertTrue(waitFor(() -> home.server().callsOf("getAppUpgrade") == 1));
        dialog.findViewById(R.id.tvUpdate).performClick();

        AtomicReference<Intent> install = new AtomicReference<>();
        // Each poll drains one started intent; any intent that is not ACTION_VIEW is dropped, and
        // the first view intent is kept in the reference so the lambda can report it and the
        // assertions below can read it.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install.set(next);
            return install.get() != null;
        }));
        // This MIME type marks the intent as an install request for a package archive.
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        File apk = new File(CachePathUtils.INSTANCE.apkCachePath(app, "9.9.9"));
        // Reading the file at apkCachePath(app, "9.9.9") shows the download was written to that
        // exact path.
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }
}
