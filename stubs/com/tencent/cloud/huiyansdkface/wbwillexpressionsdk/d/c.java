/*
 * Stand-in for the face-verify SDK's will recorder (the SDK is closed and not served). It reads the
 * microphone with AudioRecord and hands the PCM to its listener, and encodes the preview frames the
 * plug-in queues through the MediaCodec/MediaMuxer pair the plug-in set up, into the video file.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import api.RecordCallback;

public class c {
    /** video width and height */
    public static int H = 640;
    public static int I = 480;

    /** gets the microphone's PCM while set */
    public AudioDataListener a;
    /** told when the video file is written */
    public RecordCallback b;
    /** stops the microphone */
    public volatile boolean B;
    /** codec and muxer are ready: queued frames are encoded */
    public volatile boolean A;
    public MediaCodec f;
    public MediaMuxer h;
    /** a video track is wanted */
    public boolean t;
    /** frame buffers, one frame each */
    public byte[] q, r, s;
    /** the video file */
    public File c_3;
    /** the codec's colour format */
    public int D;
    /** orientation hint of the video */
    public int o;

    public final Queue<Frame> frameQueue = new ConcurrentLinkedQueue<>();
    public final Object lock = new Object();
    public CountDownLatch frameLatch;

    private final boolean audio;
    private Thread audioThread;
    private Thread videoThread;
    private volatile boolean videoStopped;

    public c(boolean audio) {
        this(null, audio);
    }

    public c(RecordCallback callback, boolean audio) {
        b = callback;
        this.audio = audio;
    }

    /**
     * Starts the microphone (once) and, for video, the encoding thread.
     *
     * @param bufferSize bytes of the microphone's buffer
     * @param source     MediaRecorder.AudioSource of the microphone
     * @return false when the microphone cannot be opened
     */
    public synchronized boolean e(boolean video, int sampleRate, int bufferSize, int source) {
        if (audio && audioThread == null) {
            int size = Math.max(bufferSize, AudioRecord.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
            final AudioRecord record;
            try {
                record = new AudioRecord(source, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size);
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    record.release();
                    return false;
                }
                record.startRecording();
            } catch (Exception e) {
                return false;
            }
            // a tenth of a second per read
            final byte[] buffer = new byte[sampleRate / 10 * 2];
            audioThread = new Thread("wbcfWillAudio") {
                @Override
                public void run() {
                    while (!B) {
                        int n = record.read(buffer, 0, buffer.length);
                        AudioDataListener listener = a;
                        if (n > 0 && listener != null) {
                            listener.onAudioData(buffer.clone(), n);
                        }
                    }
                    record.stop();
                    record.release();
                }
            };
            audioThread.setDaemon(true);
            audioThread.start();
        }
        if (video && videoThread == null) {
            t = true;
            videoThread = new Thread("wbcfWillVideo") {
                @Override
                public void run() {
                    encodeFrames();
                }
            };
            videoThread.setDaemon(true);
            videoThread.start();
        }
        return true;
    }

    /**
     * Ends the video: the frames queued so far are encoded, the file is closed and b is told.
     */
    public void stopVideo() {
        videoStopped = true;
        synchronized (lock) {
            if (frameLatch != null) {
                frameLatch.countDown();
            }
        }
    }

    private void encodeFrames() {
        long firstFrame = -1;
        int[] track = {-1};
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (true) {
                CountDownLatch latch;
                synchronized (lock) {
                    latch = frameLatch = new CountDownLatch(1);
                }
                Frame frame;
                while ((frame = frameQueue.poll()) != null) {
                    if (A && frame.data.length >= H * I * 3 / 2) {
                        if (firstFrame < 0) {
                            firstFrame = frame.timestamp;
                        }
                        toCodecFormat(frame.data);
                        int in = f.dequeueInputBuffer(10000);
                        if (in >= 0) {
                            ByteBuffer buffer = f.getInputBuffer(in);
                            buffer.clear();
                            buffer.put(q, 0, H * I * 3 / 2);
                            f.queueInputBuffer(in, 0, H * I * 3 / 2, (frame.timestamp - firstFrame) / 1000, 0);
                        }
                        drain(info, track, false);
                    }
                }
                if (videoStopped) {
                    break;
                }
                latch.await(100, TimeUnit.MILLISECONDS);
            }
            if (A) {
                int in = f.dequeueInputBuffer(10000);
                if (in >= 0) {
                    f.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
                drain(info, track, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            A = false;
            try {
                if (f != null) {
                    f.stop();
                    f.release();
                }
                if (h != null && track[0] >= 0) {
                    h.stop();
                }
                if (h != null) {
                    h.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            f = null;
            h = null;
        }
        RecordCallback callback = b;
        if (callback != null && c_3 != null) {
            callback.onRecordComplete(c_3.getAbsolutePath());
        }
    }

    private void drain(MediaCodec.BufferInfo info, int[] track, boolean endOfStream) {
        for (int tries = 0; tries < 100; tries++) {
            int out = f.dequeueOutputBuffer(info, 10000);
            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track[0] = h.addTrack(f.getOutputFormat());
                h.setOrientationHint(o);
                h.start();
            } else if (out >= 0) {
                ByteBuffer data = f.getOutputBuffer(out);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    info.size = 0;
                }
                if (info.size > 0 && track[0] >= 0) {
                    h.writeSampleData(track[0], data, info);
                }
                f.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /** NV21 preview frame into q, in the codec's planar (19) or semi-planar layout. */
    private void toCodecFormat(byte[] nv21) {
        int ySize = H * I;
        System.arraycopy(nv21, 0, q, 0, ySize);
        int quarter = ySize / 4;
        for (int i = 0; i < quarter; i++) {
            byte v = nv21[ySize + 2 * i];
            byte u = nv21[ySize + 2 * i + 1];
            if (D == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                q[ySize + i] = u;
                q[ySize + quarter + i] = v;
            } else {
                q[ySize + 2 * i] = u;
                q[ySize + 2 * i + 1] = v;
            }
        }
    }

    public interface AudioDataListener {
        void onAudioData(byte[] pcm, int length);
    }

    public class Frame {
        public final long timestamp;
        public final byte[] data;

        public Frame(long timestamp, byte[] data) {
            this.timestamp = timestamp;
            this.data = data;
        }
    }
}
