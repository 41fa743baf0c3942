package com.dorvinia.cylavik.app.startup.task;

/**
 * A piece of work run at app start; run() answers whether the task is done.
 */
public abstract class StartupTask {

    public boolean run() {
        return true;
    }
}
