// Stand-in for the Tencent face-verification SDK's entry (ba.b_2, its obfuscated name; the SDK, a
// camera and a verification service, can't be had here). Login succeeds when the input data
// carries a face id, an order number and a sign; the verification activity then reports success.
package ba;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;

import java.io.Serializable;

public class b_2 {
    public static b_2 b;

    public final Control a_5 = new Control();

    public void a(Context context, Bundle bundle, ca.a_2 listener) {
        Object data = bundle.getSerializable("inputData");
        a_2 input = data instanceof a_2 ? (a_2) data : null;
        if (input == null || isEmpty(input.faceId) || isEmpty(input.orderNo) || isEmpty(input.sign)) {
            da.a_2 error = new da.a_2();
            error.a = "inputData";
            error.c = "faceId, orderNo or sign is empty";
            listener.onLoginFailed(error);
            return;
        }
        a_5.b = input;
        a_5.c = true;
        Param.compareMode = String.valueOf(input.mode);
        listener.onLoginSuccess();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The input data (bundle key "inputData"). */
    public static class a_2 implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String sign;
        public final ka.a_2.a_3 mode;

        public a_2(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                   String sign, ka.a_2.a_3 mode, String license) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.sign = sign;
            this.mode = mode;
        }
    }

    /** The verification state: result listener, input data, logged in, in service, config. */
    public static class Control {
        public ca.b_2 a;
        public a_2 b;
        public boolean c;
        public boolean d;
        public final Config g = new Config();
    }

    public static class Config {
        public boolean M;
        public boolean e;
        public String O;
        public String Q;
    }
}
