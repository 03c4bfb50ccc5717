/*
 * Writes app log lines to logcat and, when system properties enable it, batches them into hourly
 * log files on a background looper thread, and can also record crashes into hourly trace files. A
 * static initializer reads the enable flags and the storage budget once, and init sets the log
 * directory and may install the crash handler. Each level method logs to logcat if allowed, then
 * appends a timestamped line to a shared buffer. Once the buffer holds enough characters, its text
 * is taken out and posted to the handler thread, which prunes the directory through checkSpace
 * before appending. The at and ate methods also collect HTML-coloured lines for a report when
 * recording is switched on.
 */
package com.talrarex.unf.client;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class PlatformLogUtil {

    public static final String XBH_SDK = "XBH-SDK-";
    private static final String TAG = XBH_SDK + "PlatformLogUtil";
    /**
     * Level codes accepted by log(tag, msg, level); any other number matches no case and the
     * message is dropped.
     */
    private static final int ERROR = 1;
    private static final int WARN = 2;
    private static final int INFO = 3;
    private static final int DEBUG = 4;
    private static final int VERBOSE = 5;

    private static final String LOG_FILE_SUFFIX = ".log";
    /**
     * Buffer threshold counted in characters of LOGBUFF: once the buffered text reaches 5 * 1024 =
     * 5120 characters it is handed to the writer thread.
     */
    private static final int MAX_OUTPUT_FILE_SIZE = 5 * 1024;   //bytes
    /**
     * Limit in KB on bytes counted since the last directory check; after 1024 * 1024 bytes,
     * isNeedToDetect forces a new check even inside the one-minute interval.
     */
    private static final long MAX_WRITE_FILE_LOG_DATA_TOTAL = 1024;   //Kb
    private static final long LAST_TIME_LOG_OUTTIME_CHECK_SPACE = 60 * 1000;    //两次磁盘空间检查的最小间隔
    private static final String PERSIST_XBH_APP_LOGENABLE = "persist.xbh.app_log.enable";
    private static final String PERSIST_XBH_APP_CATCHENABLE = "persist.xbh.app_catch.enable";
    private static final String PERSIST_XBH_APP_LOGFILEENABLE = "persist.xbh.app_logfile.enable";
    /**
     * System property holding the directory budget in KB; the static block accepts values from 5
     * to 100 * 1024 and otherwise uses 5 * 1024.
     */
    private static final String PERSIST_LOGFILE_CACHE_SIZE = "persist.xbh.logfile_cache.size";       //Kb
    /**
     * A single file at or above 20 * 1024 KB, that is 20 MiB, is deleted by
     * delExceedMaxLogSizeFile.
     */
    private static final long MAX_LOG_FILE_SIZE = 20 * 1024;   //Kb
    /**
     * Once the directory lists this many entries, the oldest are deleted until half remain.
     */
    private static final int MAX_LOG_FILE_TOTAL = 100;
    /**
     * Lower bound of the storage budget in KB; 1024 times it is the fallback budget.
     */
    private static final long MAX_WRITE_FILE_LOG_CACHE_DATA_SIZE = 5;

    /**
     * Checked with String.matches, which anchors at both ends, so after the suffix is removed the
     * whole name must be exactly four digits followed by three dash-separated pairs of digits, the
     * shape MY_LOG_SDF produces.
     */
    private static final String MATCH_FORMAT = "^\\d{4}-\\d{2}-\\d{2}-\\d{2}";      //正则表达式 用来匹配 日志文件格式

    private static CrashHandlerUtil crashHandlerUtil;
    /**
     * Created during class initialization, so the writer thread and its looper start as soon as
     * the class loads.
     */
    private static final HandlerThread HANDLER_THREAD = new HandlerThread();
    /**
     * Pending file output, shared by all calling threads; its monitor also guards
     * MY_LOGPRINT_TIME_SDF.
     */
    private static final StringBuffer LOGBUFF = new StringBuffer();
    /**
     * When true, at and ate also build the HTML report in mStr and the result maps.
     */
    private static boolean isRecordMsg = false;

    private static StringBuilder mStr=new StringBuilder();//用来装自动化log的
    /**
     * Keyed by function name in first-insertion order; a later put for the same name replaces the
     * text but keeps its place.
     */
    public static HashMap<String,String> mTotalResult = new LinkedHashMap<String,String>();
    public static HashMap<String,String> mTotalManualResult = new LinkedHashMap<String,String>();

    /**
     * Read once from system properties; anything but the exact string "true", including a missing
     * property or a failed lookup, leaves the feature off.
     */
    private static final boolean isLogOpen;
    private static final boolean isOutputFileOpen;
    private static final boolean isCatchOpen;
    private static String logSavePath;
    /**
     * Time of the last full directory check in ms; zero forces the first check.
     */
    private static long lastStorageSizeCheckTime;
    /**
     * Bytes counted since the last full check, added by both the writer thread and crash dumps.
     */
    private static long writeLogFileSize;
    /**
     * Directory budget in KB; checkSpace compares it times 1024 against the summed file sizes in
     * bytes.
     */
    private static long logStorageSize;
    private static final long MAX_SAVE_TIME = 1000L * 60 * 60 * 24 * 7; //7 day

    /**
     * The pattern yyyy-MM-dd-HH gives one file name per clock hour, so all appends within the same
     * hour go to the same file.
     */
    private static final SimpleDateFormat MY_LOG_SDF;
    private static final SimpleDateFormat MY_LOGPRINT_TIME_SDF;

    static {
        isLogOpen = "true".equals(get(PERSIST_XBH_APP_LOGENABLE));
        isOutputFileOpen = "true".equals(get(PERSIST_XBH_APP_LOGFILEENABLE));
        isCatchOpen = "true".equals(get(PERSIST_XBH_APP_CATCHENABLE));

        long logStorageL;
        String logCacheSizeStr = get(PERSIST_LOGFILE_CACHE_SIZE);
        // An empty or missing property selects 5 * 1024 KB; a value that is not a decimal number
        // makes parseLong throw while the class initializes.
        if (TextUtils.isEmpty(logCacheSizeStr)) {
            logStorageL = 5 * 1024;
        } else {
            logStorageL = Long.parseLong(logCacheSizeStr);
        }

        // Out-of-range values fall back: for example, a property of 3 is below 5, so the budget
        // becomes 5 * 1024 = 5120 KB, the same as the default.
        if (logStorageL < MAX_WRITE_FILE_LOG_CACHE_DATA_SIZE || logStorageL > MAX_LOG_FILE_TOTAL * 1024L) {
            logStorageL = MAX_WRITE_FILE_LOG_CACHE_DATA_SIZE * 1024;
        }
        logStorageSize = logStorageL;

        MY_LOG_SDF = new SimpleDateFormat("yyyy-MM-dd-HH");
        MY_LOGPRINT_TIME_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    /**
     * Uses the app's external files subdirectory named log, then delegates so that crash handler
     * setup happens in one place.
     */
    public static synchronized void init(Application application) {
        if(application!=null){
            logSavePath = application.getExternalFilesDir("log").getAbsolutePath();
            init(application, logSavePath);
        }
    }

    /**
     * A null application leaves any earlier path in place; the crash handler is created at most
     * once, and only when crash catching is enabled and a path is known, because trace files need
     * a directory.
     */
    public static synchronized void init(Application application, String logPath) {
        if(application!=null){
            logSavePath = logPath;
        }
        Log.i(TAG, "init: logSavePath:" + logSavePath);
        if (isCatchOpen && !TextUtils.isEmpty(logSavePath)) {
            if (crashHandlerUtil == null) {
                synchronized (PlatformLogUtil.class) {
                    if (crashHandlerUtil == null) {
                        // Its constructor installs it as the process default handler, chaining the
                        // previous one.
                        crashHandlerUtil = new CrashHandlerUtil();
                    }
                }
            }
        }
    }

    /**
     * Looks up android.os.SystemProperties by reflection because it is not in the public SDK; any
     * failure is printed and yields null, which callers treat as unset.
     */
    private static String get(String key) {
        String getStr = null;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class);
            getStr = (String) get.invoke(null, key);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return getStr;
    }

    /**
     * With a crash handler present, the throwable is posted to the writer thread and appended to
     * the hourly trace file, and level is ignored; otherwise its stack trace text goes through the
     * level dispatch like a normal message.
     */
    public static void log(String tag, Throwable throwable, int level) {
        if(crashHandlerUtil != null)
            crashHandlerUtil.sendExceptionMsg(throwable);
        else
            log(tag, exToString(throwable), level);
    }

    /**
     * Maps the numeric level to v, d, i, w or e; numbers outside 1 to 5 are ignored, producing
     * neither logcat nor file output.
     */
    public static void log(String tag, String msg, int level) {
        switch (level) {
            case ERROR:
                e(tag, msg);
                break;
            case WARN:
                w(tag, msg);
                break;
            case INFO:
                i(tag, msg);
                break;
            case DEBUG:
                d(tag, msg);
                break;
            case VERBOSE:
                v(tag, msg);
                break;
        }
    }

    /**
     * Logcat output and file output are switched independently: the file path runs whenever file
     * output is enabled, even with logcat off.
     */
    public static void v(String tag, String msg) {
        if (isLogOpen) {
            Log.v(tag, msg);
        }
        logOutputToFile(tag, msg);
    }

    public static void d(String tag, String msg) {

        if (isLogOpen) {
            Log.d(tag, msg);
        }
        logOutputToFile(tag, msg);
    }

    public static void i(String tag, String msg) {

        if (isLogOpen) {
            Log.i(tag, msg);
        }
        logOutputToFile(tag, msg);
    }

    public static void w(String tag, String msg) {

        if (isLogOpen) {
            Log.w(tag, msg);
        }
        logOutputToFile(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isLogOpen) {
            Log.w(tag, msg);
        }
        logOutputToFile(tag, msg);
    }
    /**
     * These overloads pass an empty function name and isManual false, so such calls add to mStr
     * but never to either result map.
     */
    public static void at(String tag, String msg) {
        at(tag,"", msg);
    }
    public static void at(String tag, String functionName, String msg) {
        at(tag,functionName,false, msg);
    }
    /**
     * While recording, black HTML lines go into mStr. A line is also stored per function unless
     * the name is empty or the message begins with ===, which keeps separator lines out of the
     * maps. isManual selects mTotalManualResult over mTotalResult.
     */
    public static void at(String tag, String functionName,boolean isManual, String msg) {
        if (isLogOpen) {
            Log.w(tag, msg);
        }
        logOutputToFile(tag, msg);
        if(isRecordMsg) {
            mStr.append("<font color='#000000'>"+msg + "</font><br />");
            if(functionName!=null&&!functionName.isEmpty() && !msg.startsWith("===")) {
                if(isManual) {
                    mTotalManualResult.put(functionName, "<font color='#000000'>"+msg + "</font><br />");
                }else {
                    mTotalResult.put(functionName, "<font color='#000000'>"+msg + "</font><br />");
                }
            }
        }
    }

    public static void ate(String tag, String msg) {
        ate(tag,"", msg);
    }

    public static void ate(String tag, String functionName, String msg) {
        ate(tag,functionName,false, msg);
    }
    /**
     * Same as at but in red, and without the name and === filter, so every recorded call writes a
     * map entry, including one under an empty key from the shorter overloads.
     */
    public static void ate(String tag, String functionName,boolean isManual, String msg) {
        if (isLogOpen) {
            Log.w(tag, msg);
        }
        logOutputToFile(tag, msg);
        if(isRecordMsg) {
            mStr.append("<font color='#FF0000'>"+msg + "</font><br />");
            if(isManual) {
                mTotalManualResult.put(functionName, "<font color='#FF0000'>"+msg + "</font><br />");
            }else {
                mTotalResult.put(functionName,"<font color='#FF0000'>"+ msg + "</font><br />");
            }
        }

    }

    /**
     * Renders the full stack trace, including causes, into a string through an in-memory writer.
     */
    private static String exToString(Throwable ex) {
        Writer printWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(printWriter);
        ex.printStackTrace(pw);
        pw.close();
        return printWriter.toString();
    }

    /**
     * Only a call whose append leaves the buffer at 5120 characters or more empties it, and the
     * disk write happens on the writer thread rather than the caller's. Text below the threshold
     * stays buffered until later calls push it over.
     */
    private static void logOutputToFile(String tag, String msg) {
        if (isOutputFileOpen) {
            addLogBuff(tag, msg);
            if (isCanWriteLogToFileFromBuffState()) {
                // Reading and clearing the buffer hold its lock, so no append from another thread
                // falls in between.
                String logMsg;
                synchronized (LOGBUFF) {
                    logMsg = LOGBUFF.toString();
                    LOGBUFF.delete(0, LOGBUFF.length());
                }
                // The snapshot travels in a Bundle under the key that handleMessage reads.
                Bundle mBundle = new Bundle();
                mBundle.putString(HandlerThread.MSG_WRITE_LOG_MSG_KEY, logMsg);
                HANDLER_THREAD.sendMessage(HandlerThread.MSG_WRITE_LOG_FILE_CODE, mBundle);
            }
        }
    }
    /**
     * Turning recording on clears the accumulated report text; the two result maps are not cleared
     * here.
     */
    public static void setRecordMsg(boolean bool){
        if(bool){mStr.delete(0, mStr.length());}
        isRecordMsg=bool;
    }
    public static String getRecordMsg(){
        return mStr.toString();
    }

    /**
     * Compares the length in characters, not bytes, against 5120.
     */
    private static boolean isCanWriteLogToFileFromBuffState() {
        //检查输出缓存流是否已经达到一定的数量
        return LOGBUFF.length() >= MAX_OUTPUT_FILE_SIZE;
    }

    /**
     * 将要输出的Log追加到缓冲流中
     */
    private static void addLogBuff(String tag, String logMsg) {
        // The shared date format is used under the buffer's lock only.
        synchronized (LOGBUFF) {
            String logDate = MY_LOGPRINT_TIME_SDF.format(new Date());
            // Each entry is one line: time to the second, tag, then the message.
            LOGBUFF.append(logDate).append(" ").append(tag).append(": ").append(logMsg).append("\n");
        }
    }

    /**
     * 打印文件信息到文件中
     *
     * @param logMsg log message
     */
    private static void writeLogToFile(String logMsg) {
        // Runs on the writer thread. The bytes are counted before the check, so a large batch can
        // make isNeedToDetect trigger pruning on this very write.
        calcPrintLogSize(logMsg);

        if (checkSpace()) {
            BufferedWriter mBufWriter = null;
            if (!TextUtils.isEmpty(logSavePath)) {
                try {
                    File dir = new File(logSavePath);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // The hour is taken at write time, not when the lines were buffered, so lines
                    // logged near an hour boundary can land in the next hour's file.
                    String logFileName = MY_LOG_SDF.format(new Date()) + LOG_FILE_SUFFIX;
                    File file = new File(logSavePath + File.separator + logFileName);
                    mBufWriter = new BufferedWriter(new FileWriter(file, true));
                    mBufWriter.write(logMsg);
                    mBufWriter.newLine();
                    mBufWriter.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (mBufWriter != null) {
                        try {
                            mBufWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            Log.i(TAG, "writeLogToFile: No Space!!!");
        }
    }

    private static boolean checkSpace() {
        // Between checks this returns true without touching the disk; a check runs at most once
        // per minute unless a megabyte or more has been counted.
        if (isNeedToDetect()) {
            File dir = new File(logSavePath);
            // A missing directory counts as having room; the writers create it with mkdir.
            if (!dir.exists()) {
                return true;
            }
            try {
                // The steps run in order and re-list the directory after each one, because every
                // step may delete entries that the next would otherwise see.
                if (!dir.isFile()) {
                    // 1. 删除 日志目录中的子目录
                    File[] files = dir.listFiles();
                    delLogChildDirectory(files);

                    // 2. 删除 非log文件
                    files = dir.listFiles();
                    delMismatchFormLogFile(files);

                    // 3. 删除超过大小的log
                    files = dir.listFiles();
                    delExceedMaxLogSizeFile(files);

                    // 4. 删除超过个数的log
                    files = dir.listFiles();
                    delExceedMaxLogTotalFile(files);

                    // 5. 删除 过期的 log
                    files = dir.listFiles();
                    delExpiredLogFile(files);

                    // 6. 删除 占用空间 过大的 log
                    files = dir.listFiles();
                    // The list is newest first, so removeLast deletes the file whose modification
                    // time is farthest from now. With the default budget, deletion continues until
                    // the entries total at most 5120 * 1024 = 5,242,880 bytes. A size is
                    // subtracted only when its delete succeeds.
                    LinkedList<File> fileLinkedList = getSortedLogFileList(files);
                    long dirSize = getFileSizes(dir);
                    Log.d(TAG, "[checkSpace]: logStorageSize:" + logStorageSize + "KB" + "  getFileSizes:" + dirSize + "B");
                    while (dirSize > logStorageSize * 1024) {
                        if (fileLinkedList.isEmpty()) {
                            Log.i(TAG, "[checkSpace]: LogFileList is Empty...");
                            break;
                        }
                        File lastFile = fileLinkedList.removeLast();
                        if (lastFile != null && lastFile.exists()) {
                            long lastFileSize = lastFile.length();
                            if (lastFile.delete()) {
                                dirSize -= lastFileSize;
                                Log.d(TAG, "[checkSpace]: dirSize:" + dirSize);
                            }
                        }
                    }

                    // 7. 最后判断指定空间容量是否充足
                    double freeSpaceMB = getDirectoryFreeSpaceMB(logSavePath);
                    // Below 200 MB free, every file is removed and false is returned; at exactly
                    // 200 MB nothing is deleted but false is still returned, so only more than 200
                    // MB allows the write.
                    if (freeSpaceMB < 200) {
                        Log.d(TAG, "[checkSpace]: crash dir size directoryFreeSpaceMB: " + freeSpaceMB);
                        delAllLogFile();
                    }

                    return freeSpaceMB > 200;
                } else {
                    // A regular file occupying the log path is removed so the directory can be
                    // created in its place.
                    dir.delete();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Removes each subdirectory with all of its contents, leaving only plain files for the later
     * steps.
     */
    private static void delLogChildDirectory(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file != null && file.exists() && file.isDirectory()) {
                    delFiles(file);
                }
            }
        }
    }

    /**
     * Compares bytes against 20 * 1024 * 1024 = 20,971,520; a file of exactly that size is deleted
     * too.
     */
    private static void delExceedMaxLogSizeFile(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file != null && file.exists()) {
                    if (file.length() >= MAX_LOG_FILE_SIZE * 1024) {
                        delFiles(file);
                    }
                }
            }
        }
    }

    /**
     * Keeps only names ending in .log or the trace suffix whose remaining stem fits MATCH_FORMAT;
     * anything else, including an empty name, is deleted.
     */
    private static void delMismatchFormLogFile(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file != null && file.exists()) {
                    String fileName = file.getName();
                    if (TextUtils.isEmpty(fileName)) {
                        delFiles(file);
                        continue;
                    }

                    if (!fileName.endsWith(LOG_FILE_SUFFIX) && !fileName.endsWith(CrashHandlerUtil.ERROR_LOG_FILE_NAME_SUFFIX)) {
                        delFiles(file);
                        continue;
                    }
                    if (fileName.endsWith(LOG_FILE_SUFFIX)) {
                        fileName = fileName.replaceAll(LOG_FILE_SUFFIX, "");
                    } else {
                        fileName = fileName.replaceAll(CrashHandlerUtil.ERROR_LOG_FILE_NAME_SUFFIX, "");
                    }
                    Log.i(TAG, "delMismatchFormLogFile: name:" + fileName + " matches:" + fileName.matches(MATCH_FORMAT));
                    if (!fileName.matches(MATCH_FORMAT)) {
                        delFiles(file);
                    }
                }
            }
        }
    }

    /**
     * Applies when there are 100 or more entries and trims them to 50 by modification time: for
     * 120 entries, 120 - 100 / 2 = 70 of the oldest are deleted. Trace files count toward the
     * total along with .log files.
     */
    private static void delExceedMaxLogTotalFile(File[] files) {
        if (files != null && files.length >= MAX_LOG_FILE_TOTAL) {
            LinkedList<File> fileLinkedList = getSortedLogFileList(files);
            if (fileLinkedList != null) {
                int delCount = fileLinkedList.size() - MAX_LOG_FILE_TOTAL / 2;
                int delNumber = delCount;
                while (delNumber > 0) {
                    File file = fileLinkedList.removeLast();
                    delFiles(file);
                    delNumber--;
                }
            }
        }
    }

    /**
     * A check is skipped only when the previous one happened within the last 60,000 ms and fewer
     * than 1024 * 1024 bytes have been counted since. Otherwise the counter and timestamp are
     * reset and a check is allowed. For example, 30 s after a check with 2 MB counted, a check
     * runs. Math.abs makes a clock set back by more than a minute also trigger a check.
     */
    private static boolean isNeedToDetect() {
        long currentTime = System.currentTimeMillis();
        if (lastStorageSizeCheckTime > 0 && (Math.abs(currentTime - lastStorageSizeCheckTime) < LAST_TIME_LOG_OUTTIME_CHECK_SPACE) && writeLogFileSize < MAX_WRITE_FILE_LOG_DATA_TOTAL * 1024) {
            return false;
        }
        writeLogFileSize = 0L;
        lastStorageSizeCheckTime = currentTime;
        return true;
    }

    /**
     * Insertion sort by the distance of lastModified from the current time, nearest first. A file
     * is placed before the first entry farther from now, so equal distances keep listing order.
     * The cost is quadratic in the number of files, and the current time is re-read for each file.
     */
    private static LinkedList<File> getSortedLogFileList(File[] files) {
        LinkedList<File> fileLinkedList = new LinkedList<>();
        if (files != null) {
            for (File file : files) {
                if (!fileLinkedList.isEmpty()) {
                    long currentTime = System.currentTimeMillis();
                    long lastModified = file.lastModified();
                    int index = 0;
                    boolean isAdded = false;
                    Iterator<File> fileIterator = fileLinkedList.iterator();
                    while (fileIterator.hasNext()) {
                        File tempFile = fileIterator.next();
                        long tempLastModified = tempFile.lastModified();
                        if (Math.abs(currentTime - lastModified) < Math.abs(currentTime - tempLastModified)) {
                            fileLinkedList.add(index, file);
                            isAdded = true;
                            break;
                        } else {
                            index++;
                            isAdded = false;
                        }
                    }
                    if (!isAdded) {
                        fileLinkedList.addLast(file);
                    }
                } else {
                    fileLinkedList.addLast(file);
                }
            }
        }
        return fileLinkedList;
    }

    /**
     * Depth-first: children are deleted before their directory, since a non-empty directory cannot
     * be removed.
     */
    private static void delFiles(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File tempFile : files) {
                        delFiles(tempFile);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Deletes direct entries only; a directory that still has contents is left, as File.delete
     * fails on it.
     */
    private static void delAllLogFile() {
        Log.i(TAG, "delAllLogFile: delete all Log File!");
        File dir = new File(logSavePath);
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Deletes files whose modification time differs from now by more than seven days in either
     * direction. A lastModified of 0, which File returns when the time cannot be read, is kept.
     * Deletion happens only after the whole scan.
     */
    private static void delExpiredLogFile(File[] files) {
        if (files != null) {
            ArrayList<File> delfList = new ArrayList<>();
            for (File file : files) {
                if (file != null && file.exists() && file.isFile()) {
                    long lastModified = file.lastModified();
                    if (lastModified != 0) {
                        long diff = Math.abs(System.currentTimeMillis() - lastModified);
                        if (diff > MAX_SAVE_TIME) {
                            delfList.add(file);
                        }
                    }
                }
            }
            for (File file : delfList) {
                file.delete();
            }
        }
    }

    /**
     * 获取指定路径文件夹下可用空间，返回单位为 MB，路径无效时返回 -1
     */
    private static double getDirectoryFreeSpaceMB(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        File root = new File(path);
        if (!root.exists()) {
            return -1;
        }

        // The long division truncates before conversion to double, so the result is in whole
        // megabytes: 209,715,199 free bytes gives 199, which checkSpace treats as too little.
        return root.getFreeSpace() / 1024 / 1024;
    }

    /**
     * 取得文件夹或者文件的大小，单位为 byte
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        if (f == null) {
            return size;
        }

        // Sums only the lengths of direct children; a subdirectory contributes its own entry
        // length, not its contents.
        if (f.isDirectory()) {
            File flist[] = f.listFiles();
            for (File file:flist) {
                if ((file != null) && file.exists()) size += file.length();
            }
        } else {
            size = f.length();
        }
        return size;
    }

    /**
     * Counts the message's bytes in the platform default charset toward the pruning trigger; an
     * empty or null message adds nothing.
     */
    private static long calcPrintLogSize(String logMsg) {
        if (!TextUtils.isEmpty(logMsg)) {
            byte[] mBytes = logMsg.getBytes();
            if (mBytes != null) {
                writeLogFileSize += mBytes.length;
            }
        }
        return writeLogFileSize;
    }

    /**
     * A Runnable that owns its thread: the constructor starts it, and run creates a Looper and the
     * Handler on that thread, then blocks in Looper.loop, so posted writes run there one at a time
     * in posting order.
     */
    private static class HandlerThread implements Runnable {
        private static final int MSG_WRITE_LOG_FILE_CODE = 0x1;
        private static final String MSG_WRITE_LOG_MSG_KEY = "msg";
        private static final int MSG_WRITE_CRASH_LOG_FILE_CODE = 0x2;
        private static final String MSG_WRITE_EXCEPTION_LOG_MSG_KEY = "throwableMsg";
        private Handler mHandler;
        private Thread thread = new Thread(this);

        private HandlerThread() {
            thread.start();
        }

        public void removeMessages(int whatCode) {
            mHandler.removeMessages(whatCode);
        }

        /**
         * Returns false for a null bundle without posting; otherwise returns the result of
         * Handler.sendMessage.
         */
        private boolean sendMessage(int whatCode, Bundle bundle) {
            if (bundle == null) {
                return false;
            }
            Message mMessage = mHandler.obtainMessage();
            mMessage.what = whatCode;
            mMessage.setData(bundle);
            return mHandler.sendMessage(mMessage);
        }

        @Override
        public void run() {
            Log.i(TAG, "HandlerThread run: =======start=====");
            Looper.prepare();
            if (mHandler == null) {
                // Code 1 carries buffered log text and code 2 a serialized Throwable; code 2 is
                // ignored when no crash handler exists.
                mHandler = new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        Bundle bundle = msg.getData();
                        switch (msg.what) {
                            case MSG_WRITE_LOG_FILE_CODE:
                                writeLogToFile(bundle.getString(MSG_WRITE_LOG_MSG_KEY, ""));
                                break;
                            case MSG_WRITE_CRASH_LOG_FILE_CODE:
                                if (crashHandlerUtil != null) {
                                    Bundle mBundle = msg.getData();
                                    if (mBundle != null) {
                                        // sendExceptionMsg stored the Throwable with
                                        // putSerializable under this key.
                                        Throwable mThrowable = (Throwable) mBundle.getSerializable(MSG_WRITE_EXCEPTION_LOG_MSG_KEY);
                                        crashHandlerUtil.dumpExceptionToSDCard(mThrowable);
                                    }
                                }
                                break;
                        }
                    }
                };
            }
            Looper.loop();
            Log.i(TAG, "HandlerThread run: =======end=====");
        }
    }

    /**
     * Installed as the process default uncaught-exception handler; it writes traces both for
     * uncaught exceptions and for throwables passed to log(tag, throwable, level).
     */
    private static class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {
        private static final String ERROR_LOG_FILE_NAME_SUFFIX = "_exception.trace";
        private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

        /**
         * Saves the previous default handler before replacing it, so uncaughtException can pass
         * the exception on.
         */
        private CrashHandlerUtil() {
            mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Written on this thread, so the trace reaches disk before the default handler ends
            // the process.
            dumpExceptionToSDCard(e);
            e.printStackTrace();
            if (mDefaultUncaughtExceptionHandler != null) {
                mDefaultUncaughtExceptionHandler.uncaughtException(t, e);
            }
        }

        /**
         * Used for caught throwables: the write is deferred to the writer thread, so the caller
         * continues at once.
         */
        private void sendExceptionMsg(Throwable e) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(HandlerThread.MSG_WRITE_EXCEPTION_LOG_MSG_KEY, e);
            HANDLER_THREAD.sendMessage(HandlerThread.MSG_WRITE_CRASH_LOG_FILE_CODE, mBundle);
        }

        /**
         * Shares the pruning check and byte counter with writeLogToFile, but only the exception
         * message's bytes are counted, not the full trace. The trace is appended, after a
         * timestamp line, to the current hour's _exception.trace file.
         */
        private void dumpExceptionToSDCard(Throwable e) {
            if (e == null) {
                Log.i(TAG, "dumpExceptionToSDCard: Throwable is null!!");
                return;
            }
            calcPrintLogSize(e.getMessage());

            if (checkSpace()) {
                // 日志路径为空时无法写入异常信息
                if (!TextUtils.isEmpty(logSavePath)) {
                    File dir = new File(logSavePath);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    String logFileName = MY_LOG_SDF.format(new Date()) + ERROR_LOG_FILE_NAME_SUFFIX;
                    File file = new File(logSavePath + File.separator + logFileName);

                    PrintWriter pw = null;
                    try {
                        pw = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                        // Takes the same lock as addLogBuff, because the time format instance is
                        // shared across threads.
                        synchronized (LOGBUFF) {
                            pw.println(MY_LOGPRINT_TIME_SDF.format(new Date()));
                        }
                        e.printStackTrace(pw);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    } finally {
                        if (pw != null) {
                            pw.close();
                        }
                    }
                }
            } else {
                Log.i(TAG, "uncaughtException: No Space!!!");
            }
        }
    }
}
