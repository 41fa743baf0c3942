/*
 * Date helpers built on two shared yyyy-MM-dd formatters, plus a reflective native library loader.
 * Formatting and parsing use the US-locale formatter, except formatDate, which uses the
 * default-locale one. Parse failures return 0 rather than throwing. loadNativeLibrary calls
 * whichever non-public Runtime loader method matches the platform level, passing the class loader
 * of the given class.
 */
package app.util3;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    /**
     * Both formatters are static and shared by every caller of these methods.
     */
    public static SimpleDateFormat localeDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Uses the JVM default locale, unlike the fixed US locale above.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     *
     * format "yyyy-MM-dd" specified time
     *
     */
    public static String formatDate(long specifiedTime) {
        return dateFormat.format(new Date(specifiedTime));
    }

    /**
     *
     * get today time mills
     *
     */
    public static long getTodayMillis(){
        long ret = 0;
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the result is
            // the start of today in the default time zone; any failure returns 0.
            long now = System.currentTimeMillis();
            String today = localeDateFormat.format(new Date(now));//format "yyyy-MM-dd" Local
            Date specifiedDay = localeDateFormat.parse(today);//format "yyyy-MM-dd" Local
            return specifiedDay.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static long parseDateMillis(String date) {
        long ret = 0;
        try {
            // Parses with the US-locale formatter; text that does not start with a yyyy-MM-dd
            // match yields 0.
            Date value = localeDateFormat.parse(date);
            return value.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String formatDateLocale(long specifiedTime) {
        return localeDateFormat.format(new Date(specifiedTime));
    }

    /**
     * 通过反射加载so库
     *
     * @return true so库加载成功，false不成功
     */
    public static boolean loadNativeLibrary(String libName, Class clazz) {
        try {
            ClassLoader classLoader = clazz.getClassLoader();
            Method loadLibraryMethod = null;
            Class<?> runtimeClazz = Runtime.getRuntime().getClass();
            // Above API level N the loader is loadLibrary0, taking (ClassLoader, String);
            // otherwise it is loadLibrary, taking (String, ClassLoader), so the argument order
            // follows the chosen method.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                //适配Android 7.1及以后版本
                loadLibraryMethod = runtimeClazz.getDeclaredMethod("loadLibrary0", ClassLoader.class, String.class);
                loadLibraryMethod.setAccessible(true);
                loadLibraryMethod.invoke(Runtime.getRuntime(), classLoader, libName);
            } else {
                loadLibraryMethod = runtimeClazz.getDeclaredMethod("loadLibrary", String.class, ClassLoader.class);
                loadLibraryMethod.setAccessible(true);
                loadLibraryMethod.invoke(Runtime.getRuntime(), libName, classLoader);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
