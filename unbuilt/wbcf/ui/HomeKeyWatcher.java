/*
 * Watches the system CLOSE_SYSTEM_DIALOGS broadcast and turns its "reason" extra into home-key or
 * recent-apps callbacks. The caller assigns receiver, as an inner instance bound to this watcher,
 * and listener, then calls startWatching; the receiver reads listener on each broadcast, so it may
 * be set or replaced later.
 */
package wbcf.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import compat.ReceiverCompat;
import app.log.Logger;

public class HomeKeyWatcher {
    public final Context context;
    public final IntentFilter filter;
    public HomeKeyReceiver receiver;
    public HomeKeyListener listener;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public final void startWatching() {
        // Does nothing when no receiver has been assigned; on API 33 and above registration goes
        // through ReceiverCompat.
        if (receiver != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverCompat.registerReceiver(context, receiver, filter);
            } else {
                context.registerReceiver(receiver, filter, null, null);
            }
        }
    }

    public interface HomeKeyListener {
        void onHomePressed();

        void onRecentApps();
    }

    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason are ignored; any reason other than "homekey" or
                // "recentapps" is logged but triggers no callback.
                if (reason != null) {
                    Logger.info("HomeWatcher", "action: " + action + ",reason: " + reason);
                    if (listener != null) {
                        if (reason.equals("homekey")) {
                            listener.onHomePressed();
                        } else if (reason.equals("recentapps")) {
                            listener.onRecentApps();
                        }
                    }
                }
            }
        }
    }
}
