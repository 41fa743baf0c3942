/*
 * Keeps the app's activities in a static copy-on-write list in push order, with the last element
 * as the top, plus a weak reference to a current activity that callers set separately. push and
 * pop edit the list, while lookups and finish helpers walk it, some from the bottom and some from
 * the top. finishTopActivities and isPreviousIgnored test class names against ignoredNames, which
 * the constructor fills from the host module service. One shared instance comes from Holder2.
 */
package app.manager;

import android.app.Activity;
import android.app.ActivityManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityStack {
    public static ActivityStack getInstance() {
        return Holder2.get();
    }

    public void push(Activity activity) {
        MethodTracer.i(48187);
        // Duplicates are allowed, so pushing the same activity twice lists it twice.
        activityStack.add(activity);
        MethodTracer.o(48187);
    }

    public void pop(Activity activity) {
        MethodTracer.i(48188);
        // remove drops only the first equal entry and ignores an activity that was never pushed.
        activityStack.remove(activity);
        MethodTracer.o(48188);
    }

    public static abstract class Holder2 {
        /**
         * Created when Holder2 is first initialized, which getInstance triggers; building it also
         * runs the constructor that resets the static list.
         */
        public static ActivityStack instance = new ActivityStack();

        public static ActivityStack get() {
            return Holder2.instance;
        }
    }

    public List<Activity> getActivities(Class clz) {
        MethodTracer.i(48189);
        String classname = clz.getName();
        List lst = this.findActivities(classname);
        MethodTracer.o(48189);
        return lst;
    }

    public final List findActivities(String classname) {
        MethodTracer.i(48197);
        List lst = new LinkedList();

        // Matches come out in list order, bottom to top, in a new list that is empty when nothing
        // matches.
        for (Object anActivityStack : this.activityStack) {
            Activity item = (Activity) anActivityStack;
            String name = item.getClass().getName();
            if (name.equals(classname)) {
                lst.add(item);
            }
        }

        MethodTracer.o(48197);
        return lst;
    }

    public void finishAll(Class clz) {
        MethodTracer.i(48202);

        for (Object anActivityStack : this.activityStack) {
            Activity item = (Activity) anActivityStack;
            // Exact class equality, so subclasses of clz are not finished; finish() here leaves
            // the list untouched, which changes only through pop.
            if (item.getClass().equals(clz)) {
                item.finish();
            }
        }

        MethodTracer.o(48202);
    }

    public void finishAbove(String classname) {
        MethodTracer.i(48201);
        boolean reachFound = false;

        // Walking from the bottom, every non-matching activity after the first match is finished
        // while matches themselves stay; e.g. [A, B, C, B, D] with B finishes C and D, and a name
        // never found finishes nothing.
        for (Object anActivityStack : this.activityStack) {
            Activity item = (Activity) anActivityStack;
            if (item.getClass().getName().equals(classname)) {
                reachFound = true;
            } else if (reachFound) {
                item.finish();
            }
        }

        MethodTracer.o(48201);
    }

    /**
     * Static, so every instance shares it, and the constructor replaces it with an empty list.
     */
    public static CopyOnWriteArrayList activityStack = new CopyOnWriteArrayList();
    /**
     * Weak so the activity can still be collected, after which getCurrentActivity returns null.
     */
    public WeakReference<Activity> currentRef;

    /**
     * Reads the last element in push order (the top); empty string when the list is empty.
     */
    public String getTopActivityName() {
        MethodTracer.i(48200);
        String clsName = "";
        if (activityStack != null && !activityStack.isEmpty()) {
            // The copy-on-write iterator walks a snapshot, so a concurrent push or pop cannot
            // break the walk.
            Iterator itr = activityStack.iterator();
            if (itr != null) {
                Activity act = null;
                while (itr.hasNext()) {
                    act = (Activity) itr.next();
                }
                if (act != null) {
                    clsName = act.getClass().getName();
                }
            }
        }

        MethodTracer.o(48200);
        return clsName;
    }

    public Activity getCurrentActivity() {
        MethodTracer.i(48198);
        Activity currActivity = currentRef != null ? currentRef.get() : null;
        MethodTracer.o(48198);
        return currActivity;
    }

    /**
     * The activity on top of the app, which is the current one.
     */
    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public void setCurrentActivity(Activity activity) {
        MethodTracer.i(48199);
        if (activity != null) {
            // A null argument keeps the previous reference rather than clearing it.
            currentRef = new WeakReference<>(activity);
        }

        MethodTracer.o(48199);
    }

    public Activity getPreviousActivity() {
        MethodTracer.i(48191);
        Activity preActivity = null;
        if (!activityStack.isEmpty() && activityStack.size() >= 2) {
            // Index size-2 is the entry just below the top; e.g. with 3 entries it reads index 1,
            // and fewer than 2 entries gives null.
            preActivity = (Activity) activityStack.get(activityStack.size() - 2);
            MethodTracer.o(48191);
            return preActivity;
        } else {
            MethodTracer.o(48191);
            return null;
        }
    }

    public Activity getActiveActivity() {
        MethodTracer.i(48192);
        Activity activityRef = getCurrentActivity();
        MethodTracer.o(48192);
        return activityRef;
    }

    public void finishTopActivities() {
        MethodTracer.i(48193);

        try {
            if (!activityStack.isEmpty()) {
                // Walks down from the top, finishing activities whose names match ignoredNames and
                // stopping at the first that does not; null entries are skipped. E.g. [A, B, C]
                // where B and C match finishes C, then B, and keeps A.
                for (int position = activityStack.size() - 1; position >= 0; --position) {
                    Activity prevActivity = (Activity) activityStack.get(position);
                    if (prevActivity != null) {
                        if (this.isIgnored(prevActivity.getClass().getName())) {
                            prevActivity.finish();
                        } else {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If the list shrinks during the walk, get can throw; the exception is logged instead
            // of propagating.
            Logz.tag("ActivityTaskManager").e(e);
        }

        MethodTracer.o(48193);
    }

    public String getRunningTopClassName() {
        MethodTracer.i(48196);
        String topClassName = "";

        try {
            // Asks the system for at most one running task and reads its top activity; the result
            // stays empty when there is no task or any step throws, since the catch discards the
            // exception.
            ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService("activity");
            List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(1);
            if (rt != null && rt.size() > 0 && rt.get(0) != null && rt.get(0).topActivity != null) {
                topClassName = rt.get(0).topActivity.getClassName();
            }
        } catch (Exception e) {
            ;
        }

        MethodTracer.o(48196);
        return topClassName;
    }

    public final boolean isIgnored(String name) {
        MethodTracer.i(48195);

        for (Object ignoredName : this.ignoredNames) {
            String item = (String) ignoredName;
            // Substring match, so any class name containing an ignored entry counts as ignored.
            if (name.contains(item)) {
                MethodTracer.o(48195);
                return true;
            }
        }

        MethodTracer.o(48195);
        return false;
    }

    public boolean isPreviousIgnored() {
        boolean ret = false;
        MethodTracer.i(48194);

        try {
            // Same index as getPreviousActivity; fewer than two entries, a null entry or a logged
            // exception all give false.
            if (!activityStack.isEmpty() && activityStack.size() >= 2) {
                Activity prevActivity = null;
                prevActivity = (Activity) activityStack.get(activityStack.size() - 2);
                if (prevActivity != null) {
                    ret = this.isIgnored(prevActivity.getClass().getName());
                } else {
                    ret = false;
                }
            } else {
                ret = false;
            }
        } catch (Exception e) {
            Logz.tag("ActivityTaskManager").e(e);
        }

        MethodTracer.o(48194);
        return ret;
    }

    public List ignoredNames;

    public ActivityStack() {
        this.ignoredNames = new ArrayList();
        IHostModuleService hostService = ModuleServiceUtil.HostService.service;
        // The host module service is read here, so it has to be reachable when the first instance
        // is built.
        this.ignoredNames.add(hostService.getWebViewActivityClazzName());
        this.ignoredNames.add(hostService.getH5DialogWebViewActivityClazzName());
        // Reassigning the static list discards every activity pushed before this instance was
        // built.
        activityStack = new CopyOnWriteArrayList();
    }
}
