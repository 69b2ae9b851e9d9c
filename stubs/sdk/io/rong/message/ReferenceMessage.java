// Stands in for the RongCloud IM SDK's ReferenceMessage: a text that quotes an earlier message, carrying that
// message's uid and its content (tag and encoded bytes, rebuilt through the registered type).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private final String editSendText, referMsgUid;
    private final MessageContent referMsg;

    private ReferenceMessage(String editSendText, String referMsgUid, MessageContent referMsg) {
        this.editSendText = editSendText;
        this.referMsgUid = referMsgUid;
        this.referMsg = referMsg;
    }

    public ReferenceMessage(byte[] data) throws JSONException {
        this(new JSONObject(new String(data, StandardCharsets.UTF_8)));
    }

    private ReferenceMessage(JSONObject o) throws JSONException {
        this(o.optString("content"), o.optString("referMsgUid"),
                RongCoreClient.decode(o.getString("objName"), Base64.getDecoder().decode(o.getString("referMsg"))));
    }

    public static ReferenceMessage obtain(Message referMsg, String editSendText) {
        return new ReferenceMessage(editSendText, referMsg.getUId(), referMsg.getContent());
    }

    public String getEditSendText() { return editSendText; }

    public String getReferMsgUid() { return referMsgUid; }

    public MessageContent getReferMsg() { return referMsg; }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("content", editSendText).put("referMsgUid", referMsgUid)
                    .put("objName", referMsg.getClass().getAnnotation(MessageTag.class).value())
                    .put("referMsg", Base64.getEncoder().encodeToString(referMsg.encode()))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
