/*
 * Saves a timer's state in the app preferences file: saveTimer writes the last time, the remaining
 * time and the position through one editor and one commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;

public class TimerPrefs {
    
    public static SharedPreferences getPrefs() {
        MethodTracer.i(48120);
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE);
        MethodTracer.o(48120);
        return prefs;
    }

    public static void saveTimer(long lastTime, long time, int position) {
        MethodTracer.i(48121);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("timer_last_time", lastTime);
        editor.putInt("timer_last_position", position);
        editor.putLong("timer_left_time", time);
        // One commit writes all three keys together and blocks until stored, so they are not saved
        // one by one.
        editor.commit();
        MethodTracer.o(48121);
    }
}
