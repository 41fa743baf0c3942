package com.dorvinia.cylavik.boot.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.CylaVikApplication;
import com.dorvinia.cylavik.boot.config.MainBootConfig;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The boot: a config's tasks wait on events and on the names of the tasks before them; the manager
 * runs each once all of them have come, and the agreement event releases the tasks of the
 * permission block.
 */
@RunWith(RobolectricTestRunner.class)
public class BootTaskManagerTest {
    private final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    private BootTaskManager manager;

    /** A task of a config that notes its name when it runs. */
    private class Noted extends BootTask {
        private final String name;

        Noted(String name, String... predecessors) {
            super(predecessors);
            this.name = name;
        }

        @Override
        public Object execute(Continuation<? super kotlin.Unit> continuation) {
            ran.add(name);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public boolean isImmediate() {
            return false;
        }

        @Override
        public String getTaskName() {
            return name;
        }
    }

    @Before
    public void newManager() throws Exception {
        // The app's own manager has already run the real boot of this process; these tests boot a
        // second one of the same class.
        Constructor<BootTaskManager> c = BootTaskManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        manager = c.newInstance();
    }

    private void boot(BootTask... tasks) {
        manager.initialize(new IBootTaskConfig() {
            @Override
            public String getName() {
                return "TestBootConfig";
            }

            @Override
            public List<BootTask> getTasks() {
                return Arrays.asList(tasks);
            }
        }, CylaVikApplication::addStartTasks);
    }

    private void awaitRan(int count) throws InterruptedException {
        for (int i = 0; i < 200 && ran.size() < count; i++) Thread.sleep(25);
        Thread.sleep(200);
    }

    @Test
    public void tasksRunAfterTheirPredecessorsAndTheAgreementReleasesThePermissionBlock() throws Exception {
        boot(new Noted("BootBaseInitTask", "BOOT_BLOCK"),
                new Noted("BootLzCoreInitTask", "BOOT_BLOCK"),
                new Noted(" BootInitAppConfigTask", "BOOT_BLOCK"),
                new Noted("BootOneLoginTask", "BOOT_START"),
                new Noted("Agreed", MainBootConfig.getPermissionBlock()),
                new Noted("AfterLoginAndCore", "BootOneLoginTask", "BootLzCoreInitTask"),
                new Noted("Never", "NO_SUCH_EVENT"));
        awaitRan(5);

        // The BOOT_BLOCK tasks run at once, on the caller's thread, in the config's order.
        assertEquals(Arrays.asList("BootBaseInitTask", "BootLzCoreInitTask", " BootInitAppConfigTask"), ran.subList(0, 3));
        assertTrue(ran.indexOf("AfterLoginAndCore") > ran.indexOf("BootOneLoginTask"));
        assertEquals(5, ran.size());
        assertTrue(!ran.contains("Agreed") && !manager.hasDispatchActivityEvents());

        // The user agrees (EntryPointActivity sends this, and the next start's addStartTasks too).
        manager.sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        manager.sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        awaitRan(6);

        assertEquals("Agreed", ran.get(5));
        assertEquals(6, ran.size());
        assertTrue(manager.hasDispatchActivityEvents());
    }
}
