// Stands in for the RongCloud IM SDK's IRongCoreListener: connection status and read receipt listeners.
package io.rong.imlib;

import io.rong.imlib.model.ReadReceiptResponseV5;
import java.util.List;

public interface IRongCoreListener {

    interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus { CONNECTED, UNCONNECTED }
    }

    interface MessageReadReceiptV5Listener {
        void onMessageReceiptResponse(List<ReadReceiptResponseV5> responses);
    }
}
