/*
 * Builds an ordered list of candidate IPs and hands them out one at a time. Callers set primaryIp
 * and backupIp and add extraIps, then mergeUrlList rebuilds ipList from them and resets cursor.
 * nextIp then returns entries in order until the list is used up, and remainingCount reports how
 * many are left. A single IP can be kept between runs in a file under the app's external "audio"
 * files directory, opened by init and used by readCachedIp and writeCachedIp. firstMerge and
 * localIpFile are static, so all instances share them.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.content.Context;

import app.util.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;

public class MultiUrlManager {
    /**
     * Cleared by the first mergeUrlList that has a primaryIp, for every instance; after that the
     * primary moves from after the extras to the front.
     */
    public static boolean firstMerge = true;
    public static RandomAccessFile localIpFile;
    public int cursor;
    public ArrayList ipList = new ArrayList();
    public String backupIp;
    public ArrayList extraIps = new ArrayList();
    public String primaryIp;

    /**
     * Adds ip only if absent; index 0 or below appends at the end, and a positive index inserts
     * there and must not exceed the list size.
     */
    public final void insertIfAbsent(ArrayList list, int index, String ip) {
        MethodTracer.i(68171);
        if (list.contains(ip)) {
            MethodTracer.o(68171);
            return;
        }
        if (index <= 0) {
            list.add(ip);
        } else {
            list.add(index, ip);
        }
        MethodTracer.o(68171);
    }

    /**
     * True when every ipList entry is in ips, so an empty ipList always gives true.
     */
    public boolean containsAllIps(ArrayList ips) {
        MethodTracer.i(68170);
        boolean containsAll = ips.containsAll(this.ipList);
        MethodTracer.o(68170);
        return containsAll;
    }

    public synchronized String nextIp() {
        try {
            MethodTracer.i(68168);
            // Example: with three entries and cursor 3 this returns null until mergeUrlList resets
            // cursor.
            if (this.ipList.size() > 0 && this.cursor < this.ipList.size()) {
                int index = this.cursor;
                this.cursor = index + 1;
                return (String) this.ipList.get(index);
            }
            return null;
        } finally {
            MethodTracer.o(68168);
        }
    }

    public int remainingCount() {
        try {
            MethodTracer.i(68169);
            return this.ipList.size() >= this.cursor ? this.ipList.size() - this.cursor : 0;
        } finally {
            MethodTracer.o(68169);
        }
    }

    public void init(Context context) {
        MethodTracer.i(68163);
        if (context == null) {
            MethodTracer.o(68163);
            return;
        }
        try {
            // Mode "rw" creates the file if it does not exist; if opening fails, localIpFile is
            // left as it was, and the read and write methods do nothing while it is null.
            localIpFile = new RandomAccessFile(context.getExternalFilesDir("audio") + File.separator + "LiveDnsNodeIp.txt", "rw");
            AudioLogger.logInfo("LiveInteractiveMultiUrlModule", "LiveInteractiveMultiUrlModule initMultiUrl mLocalIPFile = " + localIpFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        MethodTracer.o(68163);
    }

    /**
     * Example with extras [A, B], primary P and backup K: the first merge builds [A, B, P], then
     * inserts K at index 2 giving [A, B, K, P]; a later merge gives [P, A, K, B]. An IP seen twice
     * keeps its first position.
     */
    public void mergeUrlList() {
        MethodTracer.i(68167);
        if (this.ipList.size() > 0) {
            this.ipList.clear();
        }
        if (!firstMerge && this.primaryIp != null) {
            insertIfAbsent(this.ipList, -1, this.primaryIp);
        }
        Iterator it = this.extraIps.iterator();
        while (it.hasNext()) {
            insertIfAbsent(this.ipList, -1, (String) it.next());
        }
        if (firstMerge && this.primaryIp != null) {
            insertIfAbsent(this.ipList, -1, this.primaryIp);
            firstMerge = false;
        }
        if (this.ipList.size() >= 2 && this.backupIp != null) {
            insertIfAbsent(this.ipList, 2, this.backupIp);
        } else if (this.backupIp != null) {
            insertIfAbsent(this.ipList, -1, this.backupIp);
        }
        this.cursor = 0;
        AudioLogger.logInfo("LiveInteractiveMultiUrlModule", "LiveInteractiveMultiUrlModule mergeUrlList mIpList.size = " + this.ipList.size());
        AudioLogger.logInfo("LiveInteractiveMultiUrlModule", "LiveInteractiveMultiUrlModule ipList = " + this.ipList.toString());
        MethodTracer.o(68167);
    }

    public String readCachedIp() {
        MethodTracer.i(68164);
        if (localIpFile == null) {
            MethodTracer.o(68164);
            return null;
        }
        try {
            String line = localIpFile.readLine();
            // Seeking back to the start makes the next call read the same first line again.
            localIpFile.seek(0L);
            AudioLogger.logInfo("LiveInteractiveMultiUrlModule", "LiveInteractiveMultiUrlModule readCachedIP = " + line);
            if (!StringUtils.isEmpty(line)) {
                MethodTracer.o(68164);
                return line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        MethodTracer.o(68164);
        return null;
    }

    public void setPrimaryIp(String ip) {
        this.primaryIp = ip;
    }

    public void addExtraIps(ArrayList ips) {
        MethodTracer.i(68166);
        if (ips.size() > 0) {
            // Adds to earlier additions; mergeUrlList reads extraIps without clearing it.
            this.extraIps.addAll(ips);
        }
        MethodTracer.o(68166);
    }

    public void writeCachedIp(String ip) {
        MethodTracer.i(68165);
        if (localIpFile == null) {
            MethodTracer.o(68165);
            return;
        }
        try {
            // Truncating first leaves no tail from a longer earlier value; writeBytes keeps only
            // the low byte of each char and writes no line end.
            localIpFile.setLength(0L);
            localIpFile.seek(0L);
            localIpFile.writeBytes(ip);
            AudioLogger.logInfo("LiveInteractiveMultiUrlModule", "LiveInteractiveMultiUrlModule writeCachedIp = " + ip);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MethodTracer.o(68165);
    }

    public void setBackupIp(String ip) {
        this.backupIp = ip;
    }
}
