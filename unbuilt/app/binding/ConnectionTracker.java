/*
 * Provides one lazily created, process-wide tracker that binds and unbinds service connections.
 * getInstance uses double-checked locking on a volatile field and a shared lock object, so
 * concurrent first calls end up with a single instance. bindService refuses to bind to a package
 * flagged as stopped, and otherwise binds through either an executor-based helper or the plain
 * Context call. unbindSafely swallows the exceptions an unbind can throw, so callers can unbind
 * connections that may already be gone.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import common.Preconditions;
import common.TrackedServiceConnection;

import wrappers.ContextHolder;

public class ConnectionTracker {
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees a fully
     * constructed object.
     */
    public static volatile ConnectionTracker instance = null;
    public static final Object lock = new Object();

    private ConnectionTracker() {
        new ConcurrentHashMap<>();
    }

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized(lock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final void unbindSafely(Context context, TrackedServiceConnection connection) {
        try {
            // Unbinding a connection that was never bound, or was already unbound, throws. These
            // exceptions are ignored, so calling this more than once is harmless for the caller.
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            ;
        } catch (IllegalStateException e) {
            ;
        } catch (NoSuchElementException e) {
            ;
        }

    }
    @ResultIgnorabilityUnspecified
    public final boolean bindService(Context context, String clientName, Intent intent, TrackedServiceConnection connection, Executor executor) {
        // Only intents with an explicit component get the stopped-package check. Implicit intents
        // go straight to binding.
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // The result of this comparison is not used; the stopped-package check runs for every package.
            "com.google.android.gms".equals(packageName);
            try {
                PackageManager packageManager = ContextHolder.forContext(context).context.getPackageManager();
                int flags = packageManager.getApplicationInfo(packageName, 0).flags;
                // ApplicationInfo.FLAG_STOPPED
                if ((flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is not installed, the stopped check is skipped and binding is
                // still attempted.
                ;
            }
        }

            Executor bindExecutor;
            if (executor == null) {
                bindExecutor = null;
            } else {
                bindExecutor = executor;
            }
        int sdkInt=Build.VERSION.SDK_INT;
            // The executor path is taken only on API 29 or later with a non-null executor.
            // Otherwise a standard bind with a fixed flag value is used, and either result is
            // returned as is.
            boolean bound = sdkInt >= 29 && bindExecutor != null ? io.rong.push.core.ServiceBindHelper.bindServiceFlags(context, intent, bindExecutor, connection) : context.bindService(intent, connection, 4225);

        return bound;
    }

}
