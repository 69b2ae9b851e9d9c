// Stands in for the RongCloud IM SDK's core client: an in-memory IM service in this process that connects a
// token's user, stores messages encoded by type tag, pages conversations, keeps groups, read receipts and delivery.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.listener.OnSubscribeEventListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.GroupMemberRole;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PagingQueryOption;
import io.rong.imlib.model.PagingQueryResult;
import io.rong.imlib.model.QuitGroupConfig;
import io.rong.imlib.model.ReadReceiptResponseV5;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.SubscribeEventRequest;
import io.rong.imlib.model.SubscribeInfoEvent;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class RongCoreClient {
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE = new CopyOnWriteArrayList<>();
    private static final List<IRongCoreListener.ConnectionStatusListener> STATUS = new CopyOnWriteArrayList<>();
    private static RongCoreClient instance;

    static {
        register(Arrays.asList(TextMessage.class, ImageMessage.class, ReferenceMessage.class));
    }

    private static final class Stored {
        int id;
        String uid, target, sender, tag;
        Conversation.ConversationType type;
        byte[] data;
        long sentTime;
        boolean needReceipt;
        final Set<String> owners = new LinkedHashSet<>(), readBy = new HashSet<>();
    }

    private static final class Group {
        String name;
        final Map<String, GroupMemberRole> members = new LinkedHashMap<>();
    }

    private final Handler main;
    private final List<IRongCoreListener.MessageReadReceiptV5Listener> receipts = new CopyOnWriteArrayList<>();
    private final List<OnSubscribeEventListener> subscribers = new CopyOnWriteArrayList<>();
    private final List<Stored> messages = new ArrayList<>();
    private final Map<String, Group> groups = new HashMap<>();
    // per user: messages (Stored) and read receipts (List) waiting until that user connects
    private final Map<String, List<Object>> pending = new HashMap<>();
    private String userId;
    private long lastTime;

    private RongCoreClient(Context context) {
        main = new Handler(context.getMainLooper());
    }

    /** Starts a fresh service: no users, messages or listeners. */
    public static synchronized void init(Context context) {
        instance = new RongCoreClient(context);
        RECEIVE.clear();
        STATUS.clear();
    }

    public static RongCoreClient getInstance() {
        return instance;
    }

    static synchronized void register(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    /** Rebuilds a content from its tag and encoded bytes through the registered type. */
    public static MessageContent decode(String tag, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (RongCoreClient.class) { type = TYPES.get(tag); }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + tag, e);
        }
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) { RECEIVE.add(listener); }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) { RECEIVE.remove(listener); }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) { STATUS.add(listener); }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) { STATUS.remove(listener); }

    public void addMessageReadReceiptV5Listener(IRongCoreListener.MessageReadReceiptV5Listener listener) { receipts.add(listener); }

    public void removeMessageReadReceiptV5Listener(IRongCoreListener.MessageReadReceiptV5Listener listener) { receipts.remove(listener); }

    public void addSubscribeEventListener(OnSubscribeEventListener listener) { subscribers.add(listener); }

    public void removeSubscribeEventListener(OnSubscribeEventListener listener) { subscribers.remove(listener); }

    public synchronized IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return userId == null ? IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
                : IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    void post(Runnable r) {
        main.post(r);
    }

    // ---- connection

    /** Any non-empty token connects; the token is the user's id. Waiting messages and receipts follow. */
    public synchronized void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        // There is no server check here: the SDK has RongCloud's server validate the token and
        // fails on an unknown or expired one, but this stub accepts any non-empty string as the
        // user.
        userId = token;
        post(() -> {
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
        });
        status(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        List<Object> waiting = pending.remove(token);
        if (waiting == null) return;
        int left = 0;
        for (Object o : waiting) if (o instanceof Stored) left++;
        for (Object o : waiting) {
            if (o instanceof Stored) deliver((Stored) o, --left, true);
            else receipts((List<?>) o);
        }
    }

    synchronized void logout() {
        userId = null;
        status(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    private void status(IRongCoreListener.ConnectionStatusListener.ConnectionStatus s) {
        post(() -> { for (IRongCoreListener.ConnectionStatusListener l : STATUS) l.onChanged(s); });
    }

    private void to(String user, Object event) {
        if (user.equals(userId)) {
            if (event instanceof Stored) deliver((Stored) event, 0, false);
            else receipts((List<?>) event);
        } else {
            pending.computeIfAbsent(user, k -> new ArrayList<>()).add(event);
        }
    }

    private void deliver(Stored s, int left, boolean offline) {
        Message m = view(s, userId);
        ReceivedProfile profile = new ReceivedProfile(left, offline);
        post(() -> { for (OnReceiveMessageWrapperListener l : RECEIVE) l.onReceivedMessage(m, profile); });
    }

    @SuppressWarnings("unchecked")
    private void receipts(List<?> responses) {
        List<ReadReceiptResponseV5> list = (List<ReadReceiptResponseV5>) responses;
        post(() -> { for (IRongCoreListener.MessageReadReceiptV5Listener l : receipts) l.onMessageReceiptResponse(list); });
    }

    // ---- messages

    synchronized RongIMClient.ErrorCode send(Message message) {
        MessageContent content = message.getContent();
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (userId == null) return RongIMClient.ErrorCode.NOT_CONNECTED;
        if (tag == null || TYPES.get(tag.value()) != content.getClass()) return RongIMClient.ErrorCode.PARAMETER_ERROR;
        Stored s = new Stored();
        s.id = messages.size() + 1;
        s.uid = UUID.randomUUID().toString();
        s.type = message.getConversationType();
        s.target = message.getTargetId();
        s.sender = userId;
        s.tag = tag.value();
        s.data = content.encode();
        // The sent time comes from this process's clock and is raised to one past the last one
        // when needed, so times strictly increase. In the RongCloud service, the server stamps the
        // sent time.
        s.sentTime = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        s.needReceipt = message.isNeedReceipt();
        s.owners.add(userId);
        if (s.type == Conversation.ConversationType.GROUP) {
            Group g = groups.get(s.target);
            if (g != null) s.owners.addAll(g.members.keySet());
        } else {
            s.owners.add(s.target);
        }
        messages.add(s);
        message.setMessageId(s.id);
        message.setUId(s.uid);
        message.setSentTime(s.sentTime);
        message.setMessageDirection(Message.MessageDirection.SEND);
        for (String user : s.owners) if (!user.equals(userId)) to(user, s);
        return null;
    }

    private static String targetFor(Stored s, String user) {
        return s.type == Conversation.ConversationType.GROUP || s.sender.equals(user) ? s.target : s.sender;
    }

    private static Message view(Stored s, String user) {
        Message m = Message.obtain(targetFor(s, user), s.type, decode(s.tag, s.data));
        m.setMessageId(s.id);
        m.setUId(s.uid);
        m.setSentTime(s.sentTime);
        m.setNeedReceipt(s.needReceipt);
        m.setMessageDirection(s.sender.equals(user) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return m;
    }

    /** Newest first: the conversation's messages that pass [before], at most count; null when unconnected. */
    synchronized List<Message> history(Conversation.ConversationType type, String targetId, Predicate<Stored> before, int count) {
        if (userId == null) return null;
        List<Message> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && out.size() < count; i--) {
            Stored s = messages.get(i);
            if (s.owners.contains(userId) && s.type == type && targetFor(s, userId).equals(targetId) && before.test(s)) {
                out.add(view(s, userId));
            }
        }
        return out;
    }

    List<Message> history(Conversation.ConversationType type, String targetId, long dateTime, int count) {
        return history(type, targetId, s -> dateTime == 0 || s.sentTime < dateTime, count);
    }

    List<Message> history(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        return history(type, targetId, s -> oldestMessageId < 0 || s.id < oldestMessageId, count);
    }

    /** Marks the conversation's received messages up to timestamp read; their senders get read receipts. */
    synchronized boolean markRead(Conversation.ConversationType type, String targetId, long timestamp) {
        if (userId == null) return false;
        Map<String, List<ReadReceiptResponseV5>> bySender = new LinkedHashMap<>();
        for (Stored s : messages) {
            if (s.owners.contains(userId) && !s.sender.equals(userId) && s.type == type && s.sentTime <= timestamp
                    && targetFor(s, userId).equals(targetId) && s.readBy.add(userId) && s.needReceipt) {
                bySender.computeIfAbsent(s.sender, k -> new ArrayList<>()).add(new ReadReceiptResponseV5(s.uid));
            }
        }
        bySender.forEach(this::to);
        return true;
    }

    /**
     * topPriority is ignored, since this stub has no pinned conversations. The SDK lists pinned
     * conversations first when it is true.
     */
    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timeStamp,
                                          int count, boolean topPriority, Conversation.ConversationType... types) {
        List<Conversation> page = new ArrayList<>();
        boolean connected;
        synchronized (this) {
            connected = userId != null;
            Map<String, Stored> latest = new LinkedHashMap<>();
            for (int i = messages.size() - 1; connected && i >= 0; i--) {
                Stored s = messages.get(i);
                if (s.owners.contains(userId)) latest.putIfAbsent(s.type + "/" + targetFor(s, userId), s);
            }
            for (Stored s : latest.values()) {
                if (page.size() < count && Arrays.asList(types).contains(s.type) && (timeStamp == 0 || s.sentTime < timeStamp)) {
                    String target = targetFor(s, userId);
                    int unread = 0;
                    for (Stored m : messages) {
                        if (m.owners.contains(userId) && !m.sender.equals(userId) && m.type == s.type
                                && targetFor(m, userId).equals(target) && !m.readBy.contains(userId)) unread++;
                    }
                    page.add(new Conversation(s.type, target, s.sentTime, decode(s.tag, s.data), unread));
                }
            }
        }
        post(() -> {
            if (connected) callback.onCallback(page);
            else callback.onError(IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
        });
    }

    // ---- groups

    public void createGroup(GroupInfo info, List<String> inviteeUserIds, IRongCoreCallback.ExamineCreateGroupCallback callback) {
        IRongCoreEnum.CoreErrorCode error = null;
        synchronized (this) {
            if (userId == null) error = IRongCoreEnum.CoreErrorCode.NOT_CONNECTED;
            else if (groups.containsKey(info.getGroupId())) error = IRongCoreEnum.CoreErrorCode.RC_GROUP_ID_ALREADY_EXIST;
            else {
                Group g = new Group();
                g.name = info.getGroupName();
                g.members.put(userId, GroupMemberRole.Owner);
                for (String id : inviteeUserIds) g.members.putIfAbsent(id, GroupMemberRole.Normal);
                groups.put(info.getGroupId(), g);
            }
        }
        IRongCoreEnum.CoreErrorCode e = error;
        post(() -> {
            if (e == null) callback.onSuccess(IRongCoreEnum.CoreErrorCode.SUCCESS);
            else callback.onError(e, new ArrayList<>());
        });
    }

    public void transferGroupOwner(String groupId, String newOwnerId, boolean quitGroup, QuitGroupConfig config,
                                   IRongCoreCallback.OperationCallback callback) {
        IRongCoreEnum.CoreErrorCode error;
        synchronized (this) {
            Group g = groups.get(groupId);
            error = ownerCheck(g);
            if (error == null && !g.members.containsKey(newOwnerId)) error = IRongCoreEnum.CoreErrorCode.RC_NOT_GROUP_MEMBER;
            if (error == null) {
                g.members.put(userId, GroupMemberRole.Normal);
                g.members.put(newOwnerId, GroupMemberRole.Owner);
                if (quitGroup) g.members.remove(userId);
            }
        }
        done(callback, error);
    }

    public void dismissGroup(String groupId, IRongCoreCallback.OperationCallback callback) {
        IRongCoreEnum.CoreErrorCode error;
        synchronized (this) {
            error = ownerCheck(groups.get(groupId));
            if (error == null) groups.remove(groupId);
        }
        done(callback, error);
    }

    private IRongCoreEnum.CoreErrorCode ownerCheck(Group g) {
        if (userId == null) return IRongCoreEnum.CoreErrorCode.NOT_CONNECTED;
        if (g == null) return IRongCoreEnum.CoreErrorCode.RC_GROUP_NOT_EXIST;
        return g.members.get(userId) == GroupMemberRole.Owner ? null : IRongCoreEnum.CoreErrorCode.RC_NOT_GROUP_OWNER;
    }

    private void done(IRongCoreCallback.OperationCallback callback, IRongCoreEnum.CoreErrorCode error) {
        post(() -> {
            if (error == null) callback.onSuccess();
            else callback.onError(error);
        });
    }

    public void getGroupsInfo(List<String> groupIds, IRongCoreCallback.ResultCallback<List<GroupInfo>> callback) {
        List<GroupInfo> out = new ArrayList<>();
        synchronized (this) {
            for (String id : groupIds) {
                Group g = groups.get(id);
                if (g == null) continue;
                GroupInfo info = new GroupInfo();
                info.setGroupId(id);
                info.setGroupName(g.name);
                info.setMembersCount(g.members.size());
                out.add(info);
            }
        }
        post(() -> callback.onCallback(out));
    }

    /** Undef asks for every role; order true is join order, false the reverse. */
    public void getGroupMembersByRole(String groupId, GroupMemberRole role, PagingQueryOption option,
                                      IRongCoreCallback.PageResultCallback<GroupMemberInfo> callback) {
        List<GroupMemberInfo> out = new ArrayList<>();
        Group g;
        synchronized (this) {
            g = groups.get(groupId);
            if (g != null) {
                g.members.forEach((id, r) -> { if (role == GroupMemberRole.Undef || role == r) out.add(new GroupMemberInfo(id, r)); });
            }
        }
        if (!option.isOrder()) Collections.reverse(out);
        List<GroupMemberInfo> page = out.subList(0, Math.min(out.size(), option.getCount()));
        post(() -> {
            if (g == null) callback.onError(IRongCoreEnum.CoreErrorCode.RC_GROUP_NOT_EXIST);
            else callback.onSuccess(new PagingQueryResult<>(page));
        });
    }

    // ---- online status

    /** Reports each requested user as online (1) while that user is the connected one, else 0. */
    public void subscribeEvent(SubscribeEventRequest request, IRongCoreCallback.SubscribeEventCallback<List<String>> callback) {
        String me;
        synchronized (this) { me = userId; }
        if (me == null) {
            post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.NOT_CONNECTED.ordinal(), request.getUserIds()));
            return;
        }
        List<SubscribeInfoEvent> events = new ArrayList<>();
        for (String id : request.getUserIds()) {
            // Only the user connected in this process counts as online. The RongCloud service
            // reports other users' status from its server.
            events.add(new SubscribeInfoEvent(id, request.getSubscribeType(), me.equals(id) ? 1 : 0));
        }
        post(() -> {
            callback.onSuccess();
            for (OnSubscribeEventListener l : subscribers) l.onEventChange(events);
        });
    }

    public void unSubscribeEvent(SubscribeEventRequest request, IRongCoreCallback.SubscribeEventCallback<List<String>> callback) {
        // The request is ignored: this stub keeps no subscriptions, so nothing is removed, and
        // success is always reported.
        post(callback::onSuccess);
    }
}
