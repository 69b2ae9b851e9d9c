package app.codec;

public interface FrameTypes {
    static class Frame {

        public final int code;
        public final byte[] data;

        public Frame(int code, byte[] data) {
            // Only 0 and codes in -9999..-1000 are kept; any other code becomes -9999.
            this.code = code == 0 || (code <= -1000 && code >= -9999) ? code : -9999;
            // The array is stored as given, not copied, and may be null.
            this.data = data;
        }
    }
}
