/*
 * Routes the camera module's log calls either to a pluggable CameraLogger or, when none is
 * installed, to android.util.Log filtered by the static logLevel. Each public method prefixes the
 * tag with "WeCamera-", then hands the tag, optional exception, format and arguments to the
 * logger, or formats them itself. Installing a logger bypasses logLevel entirely, so filtering is
 * then up to the logger.
 */
package camera.log;

import android.util.Log;

public final class CameraLog {
    /**
     * Minimum android.util.Log priority that the fallback path prints; each method compares with
     * <=, so a message passes when its own level is at or above this value.
     */
    public static int logLevel = Log.ERROR;
    /**
     * When non-null, this receives every message regardless of logLevel.
     */
    public static CameraLogger logger = null;

    static {
        new Object() {
        };
        new CameraLogHelper();
        // Above every android.util.Log level, so the fallback logging stays silent by default
        logLevel = 10;
    }

    /**
     * Takes no tag parameter; the tag is always "WeCamera-CameraSurfaceView".
     */
    public static void warn(String format, Object... args) {
        var tag = "WeCamera-".concat("CameraSurfaceView");
        final var logger = CameraLog.logger;
        if (null != logger) {
            logger.log(Log.WARN, tag, null, format, args);
        } else if (logLevel <= Log.WARN) {
            // String.format runs only when arguments are given, so a format with no args is logged
            // verbatim and a literal "%" in it is not treated as a specifier.
            if (args.length > 0) {
                Log.w(tag, String.format(format, args), null);
            } else {
                Log.w(tag, format, null);
            }
        }
    }

    public static void info(String tag, String format, Object... args) {
        tag = "WeCamera-".concat(tag);
        final var logger = CameraLog.logger;
        if (null != logger) {
            // The logger's first parameter receives the prefixed tag here, not a message.
            logger.info(tag, null, format, args);
        } else if (logLevel <= Log.INFO) {
            Log.i(tag, (args.length > 0 ? String.format(format, args) : format), null);
        }
    }

    public static void debug(String tag, String format, Object... args) {
        tag = "WeCamera-".concat(tag);
        final var logger = CameraLog.logger;
        if (null != logger) {
            logger.debug(tag, null, format, args);
        } else if (logLevel <= Log.DEBUG) {
            Log.d(tag, (args.length > 0 ? String.format(format, args) : format), null);
        }
    }

    public static void error(String tag, Exception throwable, String format, Object... args) {
        tag = "WeCamera-".concat(tag);
        final var logger = CameraLog.logger;
        if (null != logger) {
            logger.log(Log.ERROR, tag, throwable, format, args);
        } else if (logLevel <= Log.ERROR) {
            if (args.length > 0) {
                Log.e(tag, String.format(format, args), throwable);
            } else {
                Log.e(tag, format, throwable);
            }
        }
    }

    public static final class CameraLogHelper {
        private CameraLogHelper() {
        }
    }

    public static abstract class CameraLogger {

        public abstract void warn(String msg, Throwable error, String format, Object... args);

        public abstract void info(String msg, Throwable error, String format, Object... args);

        public abstract void error(String msg, Throwable error, String format, Object... args);

        public abstract void debug(String msg, Throwable error, String format, Object... args);

        public abstract void verbose(String msg, Throwable error, String format, Object... args);

        /**
         * Dispatches by android.util.Log priority to the matching abstract method; any other
         * value, such as Log.ASSERT, is dropped without output.
         */
        public final void log(int level, String msg, Exception error, String format, Object... args) {
            switch (level) {
                case Log.DEBUG:
                    debug(msg, error, format, args);
                    break;
                case Log.INFO:
                    info(msg, error, format, args);
                    break;
                case Log.WARN:
                    warn(msg, error, format, args);
                    break;
                case Log.ERROR:
                    error(msg, error, format, args);
                    break;
                case Log.VERBOSE:
                    verbose(msg, error, format, args);
                    break;
                default:
            }
        }
    }
}
