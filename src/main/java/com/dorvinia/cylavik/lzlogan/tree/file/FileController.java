/*
 * Manages daily logfiles written through a Logan protocol handler and archives them as numbered
 * copies. The active file sits in logDir, named by today's start millis held in currentDay. Before
 * each write, write rolls that file over at a day change or, with autoSplit, at maxFileSize, and
 * rechecks free space at most once a minute. Rotation copies the file into
 * remoteDir/<day>/<day>_<index>, falling back to a local log directory, then empties it and trims
 * the day to maxFilesPerDay. Cleanup drops records older than retainMillis, cache files retried
 * four or more times, and leftover earlier-day files.
 */
package com.dorvinia.cylavik.lzlogan.tree.file;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.dianping.logan.protocol.LoganProtocol;
import com.dianping.logan.protocol.LoganProtocolHandler;
import com.zentezo.component.basetool.common.TextUtils;
import com.zentezo.component.basetool.io.FileUtils;
import com.zentezo.component.externalscoped.BaseResponse;
import com.zentezo.component.externalscoped.ExternalScopedCompact;
import com.zentezo.component.externalscoped.FileInfo;
import com.zentezo.component.externalscoped.FileRequest;
import com.zentezo.component.externalscoped.UriResponse;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.lzlogan.tree.file.FileController.FileRecord.Record;
import app.util3.DateUtils2;
import logan.LoganManager;
import app.logging.LogFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

import kotlin.Unit;

public class FileController {

  /** Stores the records of copied logfiles, grouped by day and identified by {@link Record#getIndex()} */
  public interface FileRecord {
    /**
     * Records are ordered by getIndex when read back, so the index decides which record is newest
     * and which is trimmed first.
     */
    abstract static class Record {

      public abstract int getIndex();

      public abstract String getName();

      public abstract Uri getUri();

    }

    /**
     * @param day date records in millis
     * @return {@code true} if add record successfully.
     */
    boolean addRecordOnDay(Record record, long day);

    /**
     * query the last record index
     *
     * @param day date records in millis
     * @return last record index
     */
    int getLatestIndexOnDay(long day);

    /**
     * @return Record days.
     */
    @Nullable
    String[] getRecordDays();

    /**
     * Create a file record.
     *
     * @return record instance
     */
    Record makeRecord(int index, String fileName, Uri uri);

    /**
     * read records on date
     *
     * @param day date records in millis
     * @return record list
     */
    @Nullable
    TreeSet<Record> readRecordOnDay(long day);

    /**
     * Remove day record.
     */
    void removeDayRecord(long day);

    /**
     * remove file record
     *
     * @param day date records in millis
     * @param record record instance
     */
    void removeRecordOnDay(Record record, long day);

  }

  /**
   * Keeps no state of its own: every query reads the day folders under the Download collection, so
   * the directory contents are the records and the add and remove calls have nothing to update.
   */
  public static class DirectoryFileRecords implements FileRecord {

    /**
     * Accepts only a whole bucket name of four digits, a dash, two digits, a dash and two digits.
     */
    public final Pattern dayPattern = Pattern.compile("^\\d{4}-{1}\\d{2}-{1}\\d{2}$");
    /**
     * Anchored at the start only, so find() accepts any trailing text after a prefix of the form
     * <digits>-<digits>-<digits>_<digits> with an optional " (<digits>)"; each digit run may be
     * empty.
     */
    public final Pattern namePattern = Pattern.compile("^(\\d)*-(\\d)*-(\\d)*_(\\d)*(\\s\\((\\d)*\\))?");

    public final Context context;

    public final String folder;

    public DirectoryFileRecords(Context context, String folder) {
      this.context = context;
      this.folder = folder;
    }

    @Override
    public boolean addRecordOnDay(Record record, long day) {
      // Always succeeds, so copyToRecords reports success whenever the copy produced a Uri.
      return true;
    }

    @Override
    public int getLatestIndexOnDay(long day) {
      // The set is sorted by index, so last() is the highest index; no records yields 0, making
      // the next copy index 1.
      TreeSet<Record> records = readRecordOnDay(day);
      if (records == null || records.isEmpty()) {
        return 0;
      }

      return records.last().getIndex();
    }

    @Nullable
    @Override
    public String[] getRecordDays() {
      // Collects the distinct bucket names of files with nonzero length; deleteExpiredRecords
      // parses each name back into day millis. A failed query or null data gives null rather than
      // an empty array.
      BaseResponse<List<FileInfo>> response = ExternalScopedCompact.queryFolder(context, folder, "Download", true);
      if (response.isSuccess()) {
        List<FileInfo> data = response.getData();
        if (data == null) {
          return null;
        }

        HashSet<String> days = new HashSet<>();
        for (FileInfo file : data) {
          if (file.getBucketName() != null && file.getLength() > 0) {
            days.add(file.getBucketName());
          }
        }

        return days.toArray(new String[0]);
      }

      return null;
    }

    @Override
    public Record makeRecord(int index, String fileName, Uri uri) {
      return new LoganFileRecord(index, fileName, uri);
    }

    @Nullable
    @Override
    public TreeSet<Record> readRecordOnDay(long day) {
      // Both the locale and the default date spelling of the day are queried so that folders named
      // either way are found; copyToRecords names new folders with the locale form.
      String path = DateUtils2.formatDateLocale(day);
      String defaultPath = DateUtils2.formatDate(day);

      BaseResponse<List<FileInfo>> response = ExternalScopedCompact.queryFolder(context, folder + "/" + path, "Download");
      List<FileInfo> files = new ArrayList<>();

      if (response.isSuccess()) {
        List<FileInfo> filesLocale = response.getData();
        if (filesLocale != null) {
          files.addAll(filesLocale);
        }
      }

      // The second query runs only when the two spellings differ, which keeps the same folder from
      // being listed twice.
      if (!path.equals(defaultPath)) {
        response = ExternalScopedCompact.queryFolder(context, folder + "/" + defaultPath, "Download");
        if (response.isSuccess()) {
          List<FileInfo> filesDefault = response.getData();
          if (filesDefault != null) {
            files.addAll(filesDefault);
          }
        }
      }

      // Callers treat null as "no records", so an empty result is reported as null rather than as
      // an empty set.
      if (files.isEmpty()) {
        return null;
      }

      // The comparator treats equal indices as equal elements, so when two files parse to the same
      // index, for example <day>_3 in both folders, only the first one added is kept.
      TreeSet<Record> records = new TreeSet<>(DirectoryFileRecords::compareRecords);
      for (FileInfo file : files) {
        String bucketName = file.getBucketName();
        String name = file.getName();

        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(name)) {
          continue;
        }

        // The index comes from parsing the file name, not from any stored value.
        if (dayPattern.matcher(bucketName).find() && namePattern.matcher(name).find()) {
          records.add(new LoganFileRecord(name, file.getUri()));
        }
      }

      return records;
    }

    @Override
    public void removeDayRecord(long day) {
      // nothing to do
    }

    @Override
    public void removeRecordOnDay(Record record, long day) {
      // nothing to do
    }

    /**
     * Orders by ascending index; if reading either index throws, the pair compares as equal and
     * the TreeSet keeps only one of them.
     */
    public static int compareRecords(Record record1, Record record2) {
      try {
        return record1.getIndex() - record2.getIndex();
      } catch (Exception e) {
        return 0;
      }
    }

  }

  public static class LoganFileRecord extends Record {

    public final String fileName;

    public final Uri uri;

    public int index;

    /**
     * Takes the index from the text after the first underscore, so "<day>_7" gives 7. For "<day>_7
     * (2)" that parse fails; splitting on the space gives "7" and "(2)", so the index becomes 7 +
     * 2 = 9. Any other shape gives 0. A name with no underscore leaves the field at its default of
     * 0. Every name that is not a plain integer after the underscore logs a warning, including the
     * "(n)" form that still parses.
     */
    public LoganFileRecord(String fileName, Uri uri) {
      this.fileName = fileName;
      this.uri = uri;
      try {
        index = Integer.parseInt(fileName.split("_")[1]);
      } catch (Exception e) {
        try {
          // <index> (<+index>)
          String[] suffix = fileName.split("_")[1].split(" ");
          if (suffix.length == 2) {
            int index = Integer.parseInt(suffix[0]) + Integer.parseInt(suffix[1].replace("(", "").replace(")", ""));
            this.index = index;
          } else {
            this.index = 0;
          }
        } catch (Exception e2) {
          // nothing to do
        }
        Logz.tag("LoganTask").w("illegal file name " + fileName);
      }
    }

    /**
     * Used by makeRecord when the index is already known from copyToRecords, so no name parsing
     * happens.
     */
    public LoganFileRecord(int index, String fileName, Uri uri) {
      this.index = index;
      this.fileName = fileName;
      this.uri = uri;
    }

    @Override
    public int getIndex() {
      return index;
    }

    @Override
    public String getName() {
      return fileName;
    }

    @Override
    public Uri getUri() {
      return uri;
    }

  }

  public final Context context;

  /**
   * Whole-name digits only; cleanOldFiles uses it to pick logfiles named by a day's millis.
   */
  public final Pattern numericNamePattern = Pattern.compile("^\\d+$");

  public final LoganProtocolHandler loganHandler;

  /** Today's millis */
  public long currentDay;

  public final int maxFilesPerDay;

  public final long retainMillis;

  public final FileRecord recordStore;

  /**
   * Starts false, and lastCheckMillis starts at 0, so the first write always runs the free-space
   * check before anything is written.
   */
  public boolean enabled;

  public long lastCheckMillis;

  public final long maxFileSize;

  public final String logDir;

  public final String remoteDir;

  public final long quota;

  public final String cacheDir;

  public final boolean autoSplit;

  /**
   * @param maxFilesPerDay max records kept per day.
   * @param retainMillis millis to retain logfile at most.
   * @param maxFileSize Rotate logfile if reach this size.
   */
  public FileController(Context context, boolean autoSplit, int maxFilesPerDay,
                        long retainMillis, long maxFileSize, String logDir, String remoteDir,
                        long quota, String cacheDir, FileRecord recordStore, LoganProtocol protocol) {
    this.context = context;
    this.maxFilesPerDay = maxFilesPerDay;
    this.retainMillis = retainMillis;
    this.recordStore = recordStore;
    this.loganHandler = protocol;
    this.maxFileSize = maxFileSize;
    this.logDir = logDir;
    this.remoteDir = remoteDir;
    this.quota = quota;
    this.cacheDir = cacheDir;
    this.autoSplit = autoSplit;

    // The same millis string names the file that write and rotateIfExists look for under logDir.
    currentDay = DateUtils2.getTodayMillis();
    loganHandler.logan_open(String.valueOf(currentDay));
  }

  /**
   * Flushes the log, then cleans up old records and leftover logfiles.
   */
  public void flushAndCleanup() {
    // Flushing first puts buffered entries on disk before cleanOldFiles copies leftover files.
    loganHandler.logan_flush();
    cleanCacheDir();

    cleanOldFiles();
  }

  /**
   * Delete expired records out of {@link #retainMillis}
   */
  public final void deleteExpiredRecords() {
    String[] days = recordStore.getRecordDays();
    if (days == null || days.length == 0) {
      return;
    }

    for (String day : days) {
      if (day != null) {
        long dayInMillis = DateUtils2.parseDateMillis(day);
        // A day is expired when its start lies more than retainMillis before today. For example,
        // with a seven-day retainMillis of 604800000, a day eight days back falls below the limit
        // and each of its record Uris is deleted.
        if (dayInMillis < currentDay - retainMillis) {
          TreeSet<Record> records = recordStore.readRecordOnDay(dayInMillis);
          if (records != null) {
            for (Record rec : records) {
              // The delete is handed a callback that ignores the response, so the outcome is not
              // checked before the sync notification is sent.
              ExternalScopedCompact.delete(context, rec.getUri(), FileController::onDeleteDay);
              LoganManager.notifySyncFileDelete(rec.getName(), rec.getUri().toString());
            }
            recordStore.removeDayRecord(dayInMillis);
          }
        }
      }
    }
  }

  public final void deleteFile(File file) {
    String fileName = file.getName();
    String filePath = file.getAbsolutePath();
    file.delete();
    // Local files are reported by absolute path, whereas records are reported by their Uri string.
    LoganManager.notifySyncFileDelete(fileName, filePath);
  }

  /**
   * Deletes expired records and the cached files whose retry count reached 4.
   */
  public final void cleanCacheDir() {
    deleteExpiredRecords();
    File cacheDir = new File(this.cacheDir);
    if (!cacheDir.exists() || !cacheDir.isDirectory()) {
      return;
    }

    File[] files = cacheDir.listFiles();
    if (files != null && files.length > 0) {
      for (File file : files) {
        // Files whose retry count, as reported by LoganManager, has reached 4 or more are deleted
        // and reported.
        if (LoganManager.queryFileRetryTime(file.getName(), file.getAbsolutePath()) >= 4) {
          deleteFile(file);
          file.delete();
        }
      }
    }
  }

  public void flush() {
    loganHandler.logan_flush();
  }

  public String[] listRecordDays() {
    return recordStore.getRecordDays();
  }

  public TreeSet<Record> listRecordsOnDay(long date) {
    return recordStore.readRecordOnDay(date);
  }

  public final boolean isWithinCurrentDay() {
    long now = System.currentTimeMillis();
    // The bounds are strict: a time exactly at currentDay, 86400000 ms (24 hours) after it, or
    // before it because the clock went back, all count as outside and cause a rollover.
    return currentDay < now && currentDay + 86400000L > now;
  }

  /**
   * Kotlin completion callbacks for the deletes; each ignores the response and returns Unit, as
   * the Kotlin function type requires.
   */
  public static Unit onDeleteDay(UriResponse uriResponse) {
    return Unit.INSTANCE;
  }

  public static Unit onDeleteRecord(UriResponse uriResponse) {
    return Unit.INSTANCE;
  }

  /**
   * Copies the logfile into the records and empties it.
   */
  public final void rotateFile(File srcFile) {
    // Flushing first makes the file length include buffered entries, so a file with only buffered
    // data is not taken as empty.
    loganHandler.logan_flush();
    // An empty file is deleted without creating a record.
    if (srcFile.length() == 0) {
      srcFile.delete();
      return;
    }
    if (copyToRecords(srcFile, currentDay)) {
      // Opening a FileWriter without append truncates the file, so the logfile is emptied only
      // after a successful copy; if the copy fails, the file keeps its data and is retried at the
      // next rotation.
      try (FileWriter fw = new FileWriter(srcFile)) {
        fw.write("");
        fw.flush();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // delete old record
      trimCurrentDay();
    } else {
      Logz.tag("LoganTask").w("日志切片失败");
    }
  }

  /**
   * Copies the logfiles of earlier days into the records and deletes them.
   */
  public final void cleanOldFiles() {
    File dir = new File(logDir);
    // A missing directory is created, and the method returns because there is nothing to copy.
    if (!dir.exists()) {
      dir.mkdirs();
      return;
    }
    File[] files = dir.listFiles();
    recordStore.getRecordDays();
    if (files != null) {
      for (File file : files) {
        // Today's active file and subdirectories are skipped; an empty file is deleted and never
        // copied.
        if (!file.isDirectory() && !file.getName().equals(String.valueOf(currentDay))) {
          if (file.length() == 0) {
            file.delete();
            continue;
          }

          boolean isNumeric = numericNamePattern.matcher(file.getName()).find();
          if (isNumeric) {
            // The numeric name is the day's millis, so the copy lands under that day, and the
            // source is deleted only after the copy succeeds. Non-numeric files that are not empty
            // are left in place.
            if (copyToRecords(file, Long.parseLong(file.getName()))) {
              file.delete();
            }
          }
        }
      }
    }
  }

  /**
   * Rotates today's logfile if it exists.
   *
   * @return true if the logfile existed.
   */
  public boolean rotateIfExists() {
    // Uses the current date rather than currentDay; the two differ after midnight until the next
    // write advances currentDay.
    File who = new File(logDir + File.separator + DateUtils2.getTodayMillis());
    if (who.exists()) {
      rotateFile(who);
      return true;
    }
    return false;
  }

  /**
   * Delete oldest record if there are more than {@link #maxFilesPerDay}
   */
  public void trimCurrentDay() {
    trimOldestRecord(currentDay);
  }

  /**
   * Delete oldest record if there are more than {@link #maxFilesPerDay}
   *
   * @param day old records in millis
   */
  public void trimOldestRecord(long day) {
    TreeSet<Record> records = recordStore.readRecordOnDay(day);
    if (records == null) {
      return;
    }

    // Removes at most one record per call, the one with the lowest index; for example, with
    // maxFilesPerDay 5 and indices 1 to 6, only index 1 is deleted.
    if (records.size() > maxFilesPerDay) {
      Record oldestRecord = records.pollFirst();
      ExternalScopedCompact.delete(context, oldestRecord.getUri(), FileController::onDeleteRecord);
      LoganManager.notifySyncFileDelete(oldestRecord.getName(), oldestRecord.getUri().toString());
      recordStore.removeRecordOnDay(oldestRecord, day);
    }
  }

  /**
   * Copy file to external storage, falling back to the app's log directory, and create a record
   */
  public boolean copyToRecords(File file, long date) {
    // The next index follows the highest one on record, so with a latest index of 3 the name
    // becomes <day>_4 in folder remoteDir/<day>.
    int index = recordStore.getLatestIndexOnDay(date) + 1;
    String fileDate = DateUtils2.formatDateLocale(date);
    String name = fileDate + "_" + index;
    FileRequest request = new FileRequest(remoteDir + File.separator + fileDate, name);

    BaseResponse<Uri> response = ExternalScopedCompact.copy(context, Uri.fromFile(file), request);

    Uri remoteFileUri = null;
    if (response.isSuccess()) {
      remoteFileUri = response.getData();
    } else {
      // On copy failure the file goes to the app's external "log" directory, or to filesDir/log
      // when getExternalFilesDir returns null because external storage is unavailable.
      File externalFilesDir = context.getExternalFilesDir("log");
      if (externalFilesDir == null) {
        externalFilesDir = new File(context.getFilesDir(), "log");
        externalFilesDir.mkdirs();
      }
      File localFile = new File(externalFilesDir + File.separator + fileDate, name);
      // Bumps the index until the name is unused, so if <day>_4 and <day>_5 already exist locally,
      // the copy becomes <day>_6.
      while (localFile.exists()) {
        index++;
        name = fileDate + "_" + index;
        localFile = new File(externalFilesDir + File.separator + fileDate, name);
      }
      localFile.getParentFile().mkdirs();
      try (FileInputStream src = new FileInputStream(file);
           FileOutputStream dest = new FileOutputStream(localFile)) {
        localFile.createNewFile();
        FileUtils.copyFile(src, dest);
        remoteFileUri = Uri.fromFile(localFile);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    if (remoteFileUri == null) {
      return false;
    }

    Record record = recordStore.makeRecord(index, name, remoteFileUri);
    return recordStore.addRecordOnDay(record, date);
  }

  /**
   * Write log to underlying storage
   */
  public void write(String log) {

    // At a day change, the previous day's file is rotated under its old name before currentDay
    // advances and the handler is reopened for the new day.
    if (!isWithinCurrentDay()) {
      File lastLogfile = new File(logDir + File.separator + currentDay);
      loganHandler.logan_flush();
      rotateFile(lastLogfile);

      currentDay = DateUtils2.getTodayMillis();

      Logz.tag("LoganTask").i("logz new day : " + currentDay);

      loganHandler.logan_open(String.valueOf(currentDay));
    }

    File who = new File(logDir + File.separator + currentDay);
    // Size-based rotation happens only with autoSplit on, and its exceptions are swallowed so the
    // entry is still written.
    if (who.length() >= maxFileSize && autoSplit) {
      try {
        rotateFile(who);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // checks free space at most once a minute; logs are only written while enough space is left
    if (System.currentTimeMillis() - lastCheckMillis > 1 * 60 * 1000L) {
      enabled = LogFileUtils.hasFreeSpace(logDir, quota);
      lastCheckMillis = System.currentTimeMillis();
    }

    // While space is short, entries are dropped silently until a later check succeeds.
    if (!enabled) {
      return;
    }
    loganHandler.logan_write(log);
  }

}
