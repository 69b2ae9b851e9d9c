// Stands in for the RongCloud IM SDK's RongIMClient: message types, send, history, read status and logout,
// done by the in-memory RongCoreClient; its callback classes and error enums.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        RongCoreClient.register(types);
    }

    /**
     * pushContent and pushData are ignored here, while the SDK uses them for the push notification
     * shown to offline receivers.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongCoreClient core = RongCoreClient.getInstance();
        ErrorCode error = core.send(message);
        core.post(() -> {
            if (error != null) {
                callback.onError(message, error);
                return;
            }
            callback.onAttached(message);
            callback.onSuccess(message);
        });
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        result(RongCoreClient.getInstance().history(type, targetId, dateTime, count), callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        result(RongCoreClient.getInstance().history(type, targetId, oldestMessageId, count), callback);
    }

    private static void result(List<Message> messages, ResultCallback<List<Message>> callback) {
        RongCoreClient.getInstance().post(() -> {
            if (messages == null) callback.onError(ErrorCode.NOT_CONNECTED);
            else callback.onCallback(messages);
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                          OperationCallback callback) {
        RongCoreClient core = RongCoreClient.getInstance();
        boolean done = core.markRead(type, targetId, timestamp);
        core.post(() -> {
            if (done) callback.onSuccess();
            else callback.onError(ErrorCode.NOT_CONNECTED);
        });
    }

    public void logout() {
        RongCoreClient.getInstance().logout();
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** Results arrive through onCallback, which hands them to onSuccess. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);

        /**
         * Here the int picks an ErrorCode by ordinal, so only 0 and 1 map to a value, whereas the
         * SDK looks the error up by its numeric code.
         */
        public void onFail(int errorCode) {
            onError(ErrorCode.values()[errorCode]);
        }

        public void onCallback(T t) {
            onSuccess(t);
        }
    }

    /**
     * Only two error values exist here, each with a text message; the SDK's ErrorCode has many
     * more, each with a numeric code.
     */
    public enum ErrorCode {
        NOT_CONNECTED("not connected"),
        PARAMETER_ERROR("message type not registered");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_CONNECT_TIMEOUT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }
}
