// Stands in for the RongCloud IM SDK's ImageMessage: an image address, encoded as {"imageUri": uri}.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private final String imageUri;

    private ImageMessage(String imageUri) {
        this.imageUri = imageUri;
    }

    public ImageMessage(byte[] data) throws JSONException {
        this(new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("imageUri"));
    }

    public static ImageMessage obtain(Uri imageUri) {
        return new ImageMessage(imageUri.toString());
    }

    public Uri getImageUri() { return Uri.parse(imageUri); }

    /**
     * Only the image address is encoded, while the SDK's ImageMessage also carries a thumbnail and
     * other image fields.
     */
    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("imageUri", imageUri).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
