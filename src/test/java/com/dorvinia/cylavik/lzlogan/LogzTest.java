package com.dorvinia.cylavik.lzlogan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.dorvinia.cylavik.lzlogan.base.Logger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import logan.LoganManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import startup.logging.LogInitializer;

/** Once logging is set up (the boot's log task, after the user agrees), a Logz line is written to the day's log file. */
@RunWith(RobolectricTestRunner.class)
public class LogzTest {

    private File logDir;

    @Before
    public void setUpLogging() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LogInitializer().initialize(app);
        for (int i = 0; i < 100 && LoganManager.controller == null; i++) Thread.sleep(50);
        Thread.sleep(300);
        // the log writer is set up once a process: its folder is that of the first test's app
        logDir = new File(LoganManager.controller.writer.fileController.logDir);
        // a phone has free space where the logs go; Robolectric's disk has none unless told
        ShadowStatFs.registerStats(logDir, 100000, 100000, 100000);
        // the writer looks at the free space at most once a minute: have it look again now that there is some
        LoganManager.controller.writer.fileController.lastCheckMillis = 0;
    }

    /** All the log files' text, once it holds the given line (or after 5 s). */
    private String logsOnceThereIs(String line) throws Exception {
        String text = "";
        for (int i = 0; i < 50 && !text.contains(line); i++) {
            LoganManager.flushLogs();
            Thread.sleep(100);
            StringBuilder all = new StringBuilder();
            File[] files = logDir.listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.isFile()) all.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            text = all.toString();
        }
        return text;
    }

    @Test
    public void aLineIsWrittenToTheLogFileWithItsTagAndArguments() throws Exception {
        Logz.tag("LogzTest").i("user %s entered room %d", "ann", 31);

        String logs = logsOnceThereIs("user ann entered room 31");

        assertTrue(logs, logs.contains("\"g\":\"LogzTest\",\"c\":\"user ann entered room 31\""));
    }

    @Test
    public void aLineBelowTheLogLevelIsNotWritten() throws Exception {
        Logz.tag("LogzTest").d("debug detail");
        Logz.tag("LogzTest").i("info marker");

        String logs = logsOnceThereIs("info marker");

        assertTrue(logs.contains("info marker"));
        assertFalse(logs.contains("debug detail"));
    }

    @Test
    public void aTreeWithItsOwnPriorityPrintsItsDebugLineToTheFileAndTheConsole() throws Exception {
        Logger.LogTree tree = new Logger.LogTree();
        tree.setPriority(Log.DEBUG);
        tree.setTag("LogzTree").d("tree debug line");

        String logs = logsOnceThereIs("tree debug line");

        assertTrue(logs, logs.contains("\"g\":\"LogzTree\",\"c\":\"tree debug line\""));
        // the config's console switch is on by default
        boolean onConsole = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogzTree")) {
            onConsole |= item.msg.contains("tree debug line");
        }
        assertTrue(onConsole);
    }

    @Test
    public void theLogWriterStartsWithTheDiskConfigsEncryption() {
        // encryption is on in the default disk config, and no remote config turns it off
        assertTrue(LoganManager.controller.encryptEnabled);
    }
}
