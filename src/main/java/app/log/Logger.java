package app.log;

import android.util.Log;

import async.TaskWrapper;
import async.ThreadUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger{

    /**
     * Master switch: every level method and writeToFile do nothing while this is false.
     */
    public static boolean enabled = false;

    public static File logFile = null;

    // 日志TAG的前缀
    public static String tag = "empty";

    // 为空时不写日志文件
    public static String prefix = "";

    /**
     * Stamps use dashes and underscores with no colons and run to the millisecond.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS");

    public static void writeToFile(String tag, String msg) {

        // A null or empty prefix turns off file output only; console output still follows enabled.
        if (prefix == null || "".equals(prefix)) {
            return;
        }

        if (!enabled) {
            return;
        }

        // 取调用日志方法的位置
        final StackTraceElement stack = new Throwable().fillInStackTrace().getStackTrace()[2];
        // Frame 0 above is writeToFile, 1 is the level method such as debug, and 2 is its caller.
        // Calling writeToFile directly therefore records the frame one level higher.
        final StringBuffer stacks = new StringBuffer()
                .append(stack.getClassName()).append(".").append(stack.getMethodName())
                .append("(").append(stack.getFileName()).append(": ").append(stack.getLineNumber()).append(")")
                .append(" : ")
                .append(msg);
        StringBuffer str = new StringBuffer();

        Date logtime = new Date();
        String stamp;
        synchronized (timeFormat) {
            stamp = timeFormat.format(logtime);
        }

        // Line layout: timestamp, eight spaces, tag, four spaces, then Class.method(File: line) :
        // message.
        str = str.append(stamp)
                .append("        ")
                .append(tag)
                .append("    ")
                .append(stacks);

        // The disk write runs on the shared executor so the caller never blocks; with no logFile
        // the line is built and dropped.
        if (logFile != null) {
            ThreadUtil.executor.submit(new TaskWrapper(new FileWriteTask(logFile, str.toString())));
        }
    }

    /**
     * Send a VERBOSE log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void verbose(String tag, String msg) {
        if (enabled) {
            // The console tag joins the global tag and the caller's, e.g. "empty" and "Net" give
            // "empty_Net"; the file line carries only the caller's tag.
            String fullTag = new StringBuilder().append(Logger.tag).append("_").append(tag).toString();
            // Must be called straight from here so that writeToFile's frame 2 is this method's
            // caller.
            writeToFile(tag, msg);
            Log.v(fullTag, msg);
        }
    }

    /**
     * Send a DEBUG log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void debug(String tag, String msg) {
        if (enabled) {
            String fullTag = new StringBuilder().append(Logger.tag).append("_").append(tag).toString();
            writeToFile(tag, msg);
            Log.d(fullTag, msg);
        }

    }

    /**
     * Send an INFO log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void info(String tag, String msg) {
        if (enabled) {
            String fullTag = new StringBuilder().append(Logger.tag).append("_").append(tag).toString();

            writeToFile(tag, msg);
            Log.i(fullTag, msg);
        }
    }

    /**
     * Send a WARNING log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void warn(String tag, String msg) {
        if (enabled) {
            String fullTag = new StringBuilder().append(Logger.tag).append("_").append(tag).toString();
            writeToFile(tag, msg);
            Log.w(fullTag, msg);
        }
    }

    /**
     * Send an ERROR log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void error(String tag, String msg) {
        if (enabled) {
            String fullTag = new StringBuilder().append(Logger.tag).append("_").append(tag).toString();
            writeToFile(tag, msg);
            Log.e(fullTag, msg);
        }
    }

}
