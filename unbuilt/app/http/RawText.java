/*
 * Text wrapper attached as a request tag; toString returns the text.
 */
package app.http;

/**
 * 作为请求tag携带的文本
 */
public class RawText {

    public final String text;

    public RawText(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return text;
    }
}
