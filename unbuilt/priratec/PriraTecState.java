/*
 * Mutable state holder; TuringTimeoutTask reads and sets its timedOut flag.
 */
package priratec;

import com.tencent.turingcam.view.TuringPreviewDisplay;

public class PriraTecState {
    public long startTime;
    public boolean started;
    public TuringPreviewDisplay preview;
    public boolean timedOut;
}
