/*
 * Wraps the encode task so the finish step can reach its page.
 */
package app.faceverify.page;

public class VideoEncodeHolder {

    public final VideoEncodeTask encodeTask;

    public VideoEncodeHolder(final VideoEncodeTask encodeTask) {
        this.encodeTask = encodeTask;
    }
}
