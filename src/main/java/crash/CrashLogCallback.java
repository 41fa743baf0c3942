/*
 * On each crash, tags the crash log with a fresh UUID. In debuggable builds only, it also writes a
 * parsed JSON tombstone and logs the log path and emergency text. Subclasses supply the process
 * name used in the file name and log line.
 */
package crash;

import cn.rongcloud.xcrash.ICrashCallback;
import cn.rongcloud.xcrash.TombstoneParser;
import cn.rongcloud.xcrash.g_2;
import cn.rongcloud.xcrash.j_2;

import app.config3.CrashSdk;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.UUID;

import org.json.JSONObject;

import app.common.Logger2;

public abstract class CrashLogCallback  implements ICrashCallback {

  public abstract String getProcessName();

  @Override
  public void onCrash(String logPath, String emergency) {
    String crashUuid = UUID.randomUUID().toString();
    // The same UUID links the log entry to the debug tombstone file name.
    g_2.a(logPath, "crash_uuid", crashUuid);

    if (CrashSdk.getInstance().isDebuggable()) {
      writeTombstoneFile(logPath, emergency, crashUuid);
      Logger2.log(getProcessName() + " <<<>>> log path: " + (logPath == null ? "(null)" : logPath) + ", emergency: " + (emergency == null ? "(null)" : emergency));
    }
  }

  public final void writeTombstoneFile(String logPath, String emergency, String crashUuid) {
    Writer writer = null;
    try {
      // The file name is uuid_process_debug.json, placed under the directory path returned by
      // j_2.c(). An existing file is overwritten because append is false.
      String filename = String.format("%s_%s_%s.json", crashUuid,
          getProcessName(), "debug");
      String fullName = j_2.c() + "/" + filename;
      File tombstoneFile = new File(fullName);
      tombstoneFile.createNewFile();
      writer = new FileWriter(tombstoneFile, false);

      final JSONObject tombstoneObject =
          new JSONObject(TombstoneParser.c(logPath, emergency));
      writer.write(tombstoneObject.toString());
    } catch (Exception e) {
      // A failure is logged and not rethrown, so the crash callback returns normally. The writer
      // is still closed in finally.
      Logger2.errorWithFormat(e, "debug failed");
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (Exception e) {
        }
      }
    }
  }
}
