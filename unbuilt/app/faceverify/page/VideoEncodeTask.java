/*
 * Feeds the page's captured frames through its VideoEncoder one by one. Each frame is wrapped at
 * the rotated size and queued, then polled, converted from BGR to YUV and pushed into the
 * MediaCodec; any ready output chunk is written to the encoder's stream. Width and height come
 * from the page's preview size, swapped for the rotate tags 5 to 8 set by CameraStateCallback.
 * encodedFrameCount on the page is reset at the start and rises once per frame. After the last
 * frame an EncodeTimeoutTask with timeout false is posted to finish the verification.
 */
package app.faceverify.page;

import android.media.MediaCodec;
import android.util.Log;

import app.log.Logger;
import com.tencent.youtu.sdkkitframework.liveness.common.YTImageData;
import com.tencent.youtu.sdkkitframework.liveness.framework.YtSDKKitFrameworkTool;
import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;
import common.CameraConfig;
import media.VideoEncoder;
import threading.ThreadUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public class VideoEncodeTask implements Runnable {

    public final FaceVerifyActivity verifyPage;

    public VideoEncodeTask(final FaceVerifyActivity verifyPage) {
        super();
        this.verifyPage = verifyPage;
    }

    @Override
    public final void run() {
        Logger.debug("b", "start encode");
        final FaceVerifyActivity verifyPage = this.verifyPage;
        final VideoEncodeHolder holder = new VideoEncodeHolder(this);

        final int rotateTag = CameraConfig.rotateTag;
        Logger.info("b", "encodeVideo:" + rotateTag);
        int width = verifyPage.previewWidth;
        int height = verifyPage.previewHeight;
        // With a 640x480 preview and tag 7, each frame is treated as 480 wide and 640 high.
        if (rotateTag == 5 || rotateTag == 6 || rotateTag == 7 || rotateTag == 8) {
            final int temp = height;
            height = width;
            width = temp;
        }
        Logger.debug("b", "\u6536\u5230\u89c6\u9891\u4e0a\u4f20\u901a\u77e5\uff0c\u6bcf\u5e27width\uff1a" + width
                + " \u6bcf\u5e27height: " + height);

        final int colorFormat = verifyPage.videoEncoder.colorFormat;
        // Pose detection is told "21" when the color format is 21, 39 or 2130706688, and "19" for
        // any other format.
        YTPoseDetectJNIInterface.updateParam("video_color_format_type",
                colorFormat != 21 && colorFormat != 39 && colorFormat != 2130706688 ? "19" : "21");

        // The count rises for every frame this loop passes, even when encoding that frame failed
        // or was skipped. EncodeTimeoutTask checks this count.
        verifyPage.encodedFrameCount = 0;
        int frameIndex = 0;
        while (true) {
            // frameData is read again on each pass, so the loop ends when the index reaches the
            // length of whatever array the page holds at that moment.
            final byte[][] frames = verifyPage.frameData;
            if (frameIndex >= frames.length) {
                break;
            }
            final YTImageData imageData = new YTImageData(frames[frameIndex], width, height);

            // 帧入队，并唤醒等待中的编码
            final VideoEncoder queueEncoder = verifyPage.videoEncoder;
            // When the encoder is disabled nothing is queued; without a codec the frame is dropped
            // with a log line.
            if (queueEncoder.enabled) {
                if (queueEncoder.codec != null) {
                    queueEncoder.frameQueue.add(imageData);
                    // The latch is only read or replaced under encoder.lock. Counting it down
                    // wakes an encode step that is waiting for a frame.
                    synchronized (queueEncoder.lock) {
                        final CountDownLatch latch = queueEncoder.frameLatch;
                        if (latch != null && latch.getCount() > 0L) {
                            queueEncoder.frameLatch.countDown();
                        }
                    }
                } else {
                    Log.d("VideoEncoder", "Failed to queue frame. Encoding not started");
                }
            }

            final VideoEncoder encoder = verifyPage.videoEncoder;
            encodeFrame: {
                // A frame is encoded only while the encoder is enabled and running, and either no
                // stop was requested or frames are still queued.
                if (encoder.enabled && encoder.running
                        && (!encoder.stopRequested || encoder.frameQueue.size() != 0)) {
                    YTImageData frame = encoder.frameQueue.poll();
                    // On an empty queue a new latch of count 1 is installed under the lock and
                    // awaited, then the queue is polled once more. An interruption is only
                    // printed.
                    if (frame == null) {
                        CountDownLatch latch;
                        synchronized (encoder.lock) {
                            latch = encoder.frameLatch = new CountDownLatch(1);
                        }
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        frame = encoder.frameQueue.poll();
                    }
                    if (frame != null) {
                        try {
                            final int frameWidth = frame.width;
                            final int frameHeight = frame.height;
                            // The YUV buffer is 1.5 bytes per pixel: 640x480 gives 307200 * 3 / 2
                            // = 460800 bytes.
                            final int yuvSize = frameWidth * frameHeight * 3 / 2;
                            final byte[] yuv = new byte[yuvSize];
                            YtSDKKitFrameworkTool.bgr2YUV(frame.imgData, frameWidth, frameHeight, yuv);
                            // This waits up to 200000 microseconds for an input buffer. A negative
                            // index skips the input and leaves frameIndex unchanged, but output
                            // draining below still runs.
                            final int inputIndex = encoder.codec.dequeueInputBuffer(200000L);
                            // The timestamp is in microseconds at 30 frames per second plus 132.
                            // For example, frameIndex 3 gives 3 * 1000000 / 30 + 132 = 100132.
                            final long presentationTime = encoder.frameIndex * 1000000L / 30 + 132L;
                            if (inputIndex >= 0) {
                                final ByteBuffer inputBuffer = encoder.codec.getInputBuffer(inputIndex);
                                ((Buffer) inputBuffer).clear();
                                inputBuffer.put(yuv);
                                encoder.codec.queueInputBuffer(inputIndex, 0, yuvSize, presentationTime, 0);
                                encoder.frameIndex++;
                            }

                            final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                            // One output buffer is dequeued per input frame, with the same 200 ms
                            // wait. In MediaCodec, -1 means none is ready yet and -2 means the
                            // output format changed. Any other negative value is logged as
                            // unexpected.
                            final int outputIndex = encoder.codec.dequeueOutputBuffer(info, 200000L);
                            final String message;
                            if (outputIndex == -1) {
                                message = "No output from encoder available";
                            } else {
                                if (outputIndex == -2) {
                                    Logger.debug("VideoEncoder", "start output");
                                    break encodeFrame;
                                }
                                if (outputIndex >= 0) {
                                    if (info.size != 0) {
                                        // The chunk is copied out in full before the buffer goes
                                        // back to the codec with releaseOutputBuffer.
                                        final ByteBuffer outputBuffer = encoder.codec.getOutputBuffer(outputIndex);
                                        final int size = info.size;
                                        byte[] data = new byte[size];
                                        outputBuffer.get(data);
                                        // 103 为 SPS 数据，保存后拼接到 101 的 IDR 帧之前
                                        final byte first = data[0];
                                        // The check reads bytes 0 to 4, so each chunk needs at
                                        // least five bytes. An IDR chunk needs configData saved
                                        // earlier; for example, 20 saved bytes plus a 1000-byte
                                        // chunk make 1020 bytes.
                                        if (first == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1 && data[4] == 103) {
                                            encoder.configData = data;
                                        } else if (first == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1
                                                && data[4] == 101) {
                                            final byte[] header = encoder.configData;
                                            final byte[] merged = new byte[header.length + size];
                                            System.arraycopy(header, 0, merged, 0, header.length);
                                            System.arraycopy(data, 0, merged, encoder.configData.length, size);
                                            data = merged;
                                        }
                                        // Every non-empty chunk is written, including the saved
                                        // configuration chunk itself.
                                        encoder.outputStream.write(data);
                                        encoder.codec.releaseOutputBuffer(outputIndex, false);
                                    }
                                    break encodeFrame;
                                }
                                message = "unexpected result from encoder.dequeueOutputBuffer: " + outputIndex;
                            }
                            Logger.error("VideoEncoder", message);
                        } catch (Exception e) {
                            final StringWriter writer = new StringWriter();
                            final PrintWriter printWriter = new PrintWriter(writer);
                            e.printStackTrace(printWriter);
                            final String trace = writer.toString();
                            try {
                                writer.close();
                                printWriter.close();
                            } catch (Exception closeError) {
                                closeError.printStackTrace();
                            }
                            Logger.error("VideoEncoder", trace);
                            e.printStackTrace();
                        }
                    }
                }
            }
            verifyPage.encodedFrameCount++;
            frameIndex++;
        }
        Logger.debug("b", "encode finish");

        Logger.debug("b", "onEncodeFinish");
        final FaceVerifyActivity finishedPage = holder.encodeTask.verifyPage;
        Logger.debug("b", "checkEncodeFinished");
        // Timeout false means EncodeTimeoutTask completes with success, provided verifyDone is
        // false and the status is 6.
        ThreadUtil.post(new EncodeTimeoutTask(finishedPage, false));
    }

}
