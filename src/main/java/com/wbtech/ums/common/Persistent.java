/*
 * Stores and reads small agent settings in Android SharedPreferences: the upload host, an
 * identifier, a report policy, the session save time, the last report time, a cached client-data
 * string, a "check apps" count and the day data was last posted. Each accessor opens its own named
 * preferences file in private mode and writes with a synchronous commit, so a value is readable as
 * soon as the write returns. Most methods catch any exception and return a fallback instead of
 * throwing. isPostedToday and markPostedToday share the "year/dayOfYear" string from
 * getDayAndYear, and an in-memory counter hands out sequence numbers.
 */
package com.wbtech.ums.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppContextHolder;
import app.stats.agent.core.SettingsSync;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

public class Persistent {
	/**
	 * Kept only in memory, so it starts again at 0 in each process, and the first
	 * nextSequenceNumber call returns 1.
	 */
	public static AtomicInteger sequenceNumber = new AtomicInteger(0);

	public static String saveHost(Context mContext, String hostPath) {
		MethodTracer.begin(17728);
		SharedPreferences host_settings = mContext.getSharedPreferences(
				"ums_cobub_agent_online_setting", Context.MODE_PRIVATE);
		// commit writes synchronously, so the read-back below sees the new value. Putting a null
		// value removes the key, so saveHost(ctx, null) returns the default host.
		host_settings.edit().putString("host", hostPath).commit();
		String re = host_settings.getString("host", "https://stats.example");
		MethodTracer.end(17728);
		return re;
	}

	public static String saveIdentifier(Context mContext, String id) {
		MethodTracer.begin(17733);
		String re;
		try {
			SharedPreferences online_settings = mContext
					.getSharedPreferences(
							"ums_agent_online_setting",
							Context.MODE_PRIVATE);

			// Shares a file with the report policy. The read-back returns the stored value, and
			// returns "" if id was null or any step throws.
			online_settings.edit().putString("identifier", id).commit();
			re = online_settings.getString("identifier", "");
		} catch (Exception e) {
			MethodTracer.end(17733);
			return "";
		}
		MethodTracer.end(17733);
		return re;
	}

	public static int getReportPolicy(Context mContext) {
		MethodTracer.begin(17735);
		// A null context gives policy 0, the same value returned when no policy was ever stored.
		if (null == mContext) {
			MethodTracer.end(17735);
			return 0;
		}

		SharedPreferences online_settings = mContext.getSharedPreferences(
				"ums_agent_online_setting",
				Context.MODE_PRIVATE);

		if (null == online_settings) {
			MethodTracer.end(17735);
			return 0;
		}
		int re = online_settings.getInt("ums_local_report_policy", 0);
		MethodTracer.end(17735);
		return re;
	}

	public static void setReportPolicy(Context mContext, int policy) {
		MethodTracer.begin(17736);
		try {
			SharedPreferences online_settings = mContext
					.getSharedPreferences(
							"ums_agent_online_setting",
							Context.MODE_PRIVATE);

			// The write holds SettingsSync.LOCK, which serialises it with other code locking that
			// object. getReportPolicy reads without the lock.
			synchronized (SettingsSync.LOCK) {
				try {
					online_settings.edit()
							.putInt("ums_local_report_policy", policy).commit();
				} finally {
					MethodTracer.end(17736);
				}
			}
		} catch (Exception e) {
			MethodTracer.end(17736);
		}
	}

	public static boolean isPostedToday(Context mContext) {
		MethodTracer.begin(17739);
		boolean re;
		try {
			SharedPreferences config = mContext
					.getSharedPreferences(
							"ums_agent_online_setting_client_data",
							Context.MODE_PRIVATE);

			String dayAndYear = getDayAndYear();

			// A stored value of "" never matches, because getDayAndYear always contains a "/".
			// Since the year is part of the string, a mark made on day 45 stops matching on day 46
			// and also in a later year.
			String pDayAndYear = config.getString("post_day_and_year", "");
			re = dayAndYear.equals(pDayAndYear);
		} catch (Exception e) {
			MethodTracer.end(17739);
			return false;
		}
		MethodTracer.end(17739);
		return re;
	}

	public static boolean markPostedToday(Context mContext) {
		MethodTracer.begin(17740);
		boolean re;
		try {
			SharedPreferences config = mContext
					.getSharedPreferences(
							"ums_agent_online_setting_client_data",
							Context.MODE_PRIVATE);

			String dayAndYear = getDayAndYear();
			// Returns commit's result, so false means the date was not persisted and isPostedToday
			// will keep returning false.
			re = config.edit().putString("post_day_and_year", dayAndYear)
					.commit();
		} catch (Exception e) {
			MethodTracer.end(17740);
			return false;
		}
		MethodTracer.end(17740);
		return re;
	}

	public static String getIdentifier(Context mContext) {
		MethodTracer.begin(17734);
		String re;
		try {
			SharedPreferences online_settings = mContext
					.getSharedPreferences(
							"ums_agent_online_setting",
							Context.MODE_PRIVATE);

			re = online_settings.getString("identifier", "");
		} catch (Exception e) {
			MethodTracer.end(17734);
			return "";
		}
		MethodTracer.end(17734);
		return re;
	}

	public static long getSessionTime(Context mContext, long defaults) {
		MethodTracer.begin(17743);
		long re;
		try {
			SharedPreferences config = mContext
					.getSharedPreferences(
							"UMS_session_ID_savetime",
							Context.MODE_PRIVATE);

			// The caller's defaults comes back both when no time was saved and when the read
			// throws.
			re = config.getLong("session_save_time", defaults);
		} catch (Exception e) {
			MethodTracer.end(17743);
			return defaults;
		}
		MethodTracer.end(17743);
		return re;
	}

	public static void saveSessionTime(Context mContext) {
		MethodTracer.begin(17744);
		try {
			SharedPreferences config = mContext
					.getSharedPreferences(
							"UMS_session_ID_savetime",
							Context.MODE_PRIVATE);

			// Stores the current wall-clock time in milliseconds, not a caller value, and any
			// failure is silently ignored.
			config.edit()
					.putLong("session_save_time", System.currentTimeMillis())
					.commit();
		} catch (Exception e) {
		}
		MethodTracer.end(17744);
	}

	public static String getHost(Context mContext) {
		MethodTracer.begin(17730);
		String re;
		try {
			SharedPreferences settings = mContext.getSharedPreferences(
					"ums_cobub_agent_online_setting", Context.MODE_PRIVATE);
			// Reads the same file and key that saveHost writes, with the same default host on a
			// missing key or an error.
			re = settings.getString("host", "https://stats.example");
		} catch (Exception e) {
			MethodTracer.end(17730);
			return "https://stats.example";
		}

		MethodTracer.end(17730);
		return re;
	}

	public static int nextSequenceNumber() {
		MethodTracer.begin(17748);
		// incrementAndGet is atomic, so concurrent callers get distinct values. It wraps to a
		// negative number after Integer.MAX_VALUE.
		int i = sequenceNumber.incrementAndGet();
		MethodTracer.end(17748);
		return i;
	}

	public static long getLastReportTime(Context mContext) {
		MethodTracer.begin(17737);
		long re;
		try {
			SharedPreferences config = mContext
					.getSharedPreferences(
							"ums_agent_last_report_time",
							Context.MODE_PRIVATE);

			// Returns 0 both when nothing was saved and when the read fails, so callers cannot
			// tell these cases apart.
			re = config.getLong("last_time", 0L);
		} catch (Exception e) {
			MethodTracer.end(17737);
			return 0L;
		}
		MethodTracer.end(17737);
		return re;
	}

	public static void saveLastReportTime(Context mContext, long lastTime) {
		MethodTracer.begin(17738);
		try {
			SharedPreferences config = mContext
					.getSharedPreferences(
							"ums_agent_last_report_time",
							Context.MODE_PRIVATE);

			config.edit().putLong("last_time", lastTime).commit();
		} catch (Exception e) {
		}
		MethodTracer.end(17738);
	}

	public static String getClientData() {
		MethodTracer.begin(17742);
		String re;
		try {
			// Uses the global context from AppContextHolder rather than a parameter, so it depends
			// on that holder being set.
			SharedPreferences config = AppContextHolder
					.getContext()
					.getSharedPreferences(
							"ums_agent_cache_client_data",
							Context.MODE_PRIVATE);
			re = config.getString("client_data", "");
		} catch (Exception e) {
			MethodTracer.end(17742);
			return "";
		}
		MethodTracer.end(17742);
		return re;
	}

	public static boolean saveClientData(String data) {
		MethodTracer.begin(17741);
		// Null is rejected up front and returns false, which leaves any cached value in place.
		if (data == null) {
			MethodTracer.end(17741);
			return false;
		}
		boolean re;
		try {
			SharedPreferences config = AppContextHolder
					.getContext()
					.getSharedPreferences(
							"ums_agent_cache_client_data",
							Context.MODE_PRIVATE);
			re = config.edit().putString("client_data", data).commit();
		} catch (Exception e) {
			MethodTracer.end(17741);
			return false;
		}
		MethodTracer.end(17741);
		return re;
	}

	public static int getCheckApps() {
		MethodTracer.begin(17745);
		int re;
		try {
			// Without an application context the default of 1000 is used
			if (AppContextHolder.getContext() == null) {
				MethodTracer.end(17745);
				return 1000;
			}
			// The fallbacks differ: 1000 with no context, -1 when nothing is stored, and -1 on an
			// exception.
			re = AppContextHolder.getContext().getSharedPreferences("UMS_check_apps",
					Context.MODE_PRIVATE).getInt("check_apps", -1);
		} catch (Exception e) {
			MethodTracer.end(17745);
			return -1;
		}

		MethodTracer.end(17745);
		return re;
	}

	public static void setCheckApps(int apps) {
		MethodTracer.begin(17746);
		try {
			// Without an application context the value is dropped without any signal to the
			// caller.
			if (AppContextHolder.getContext() == null) {
				MethodTracer.end(17746);
				return;
			}
			AppContextHolder.getContext()
					.getSharedPreferences("UMS_check_apps",
							Context.MODE_PRIVATE).edit()
					.putInt("check_apps", apps).commit();
		} catch (Exception e) {
		}

		MethodTracer.end(17746);
	}

	/**
	 * Returns the current date as "year/dayOfYear".
	 */
	public static String getDayAndYear() {
		MethodTracer.begin(17747);
		Calendar now = Calendar.getInstance();
		// Calendar field 1 is YEAR and 6 is DAY_OF_YEAR. For example, the first of February is day
		// 32, giving "year/32" with no zero padding, so the string only supports equality checks,
		// not ordering.
		String dayAndYear = now.get(1) + "/" + now.get(6);
		MethodTracer.end(17747);
		return dayAndYear;
	}
}
