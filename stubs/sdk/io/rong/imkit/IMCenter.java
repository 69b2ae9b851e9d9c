// Stands in for the RongCloud IM kit's IMCenter: starts the in-memory IM service and connects a token.
package io.rong.imkit;

import android.content.Context;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongCoreClient.init(context);
    }

    /** Connects at once, so the time limit is never reached. */
    public void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongCoreClient.getInstance().connect(token, callback);
    }
}
