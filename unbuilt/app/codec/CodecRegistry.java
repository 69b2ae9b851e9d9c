/*
 * Holds one shared registry created when the class loads, with a label computed at the same time
 * and two public slots that start out null.
 */
package app.codec;

import com.tencent.turingcam.LwgsO;
import com.tencent.turingcam.WOMZP;
import com.tencent.turingcam.fBfpd;

public class CodecRegistry {

    public static final String label = LwgsO.a(LwgsO.E0);
    public static final CodecRegistry INSTANCE;


    public WOMZP session;
    public fBfpd handler;

    static {
        new FrameTypes.Frame(-10, null);
        INSTANCE = new CodecRegistry();
    }

    public CodecRegistry(){
        session = null;
    }

}
