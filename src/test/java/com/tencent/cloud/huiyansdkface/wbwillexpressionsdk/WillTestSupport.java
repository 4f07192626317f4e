/*
 * Shared helpers for the will tests: device() gives every player clip a 500 ms length and a
 * microphone whose reads are paced to real time and return a tone only while speakingUntil lies
 * ahead. pumpUntil alternates real sleeps with advancing the main looper's clock, so worker
 * threads and main-thread callbacks move forward together. Outcome records one callback's result
 * or error, and Outcome.of issues the request, then pumps until it is done or 10 s pass. device()
 * must run before the code under test opens its player or recorder.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import api.WbFaceCallback;

/** What the will tests share: the phone's player and microphone, and running the main thread. */
final class WillTestSupport {
    /** real time until which the microphone hears a voice */
    static volatile long speakingUntil;

    private WillTestSupport() {
    }

    static void device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowAudioRecord.setSourceProvider(recorder -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    // Blocks size/32 ms, treating input as 32 bytes per millisecond (16-bit
                    // samples at 16 kHz), so a 3200-byte read takes 100 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    // An interrupted read reports 0 bytes and leaves the buffer untouched.
                    return 0;
                }
                boolean speaking = System.currentTimeMillis() < speakingUntil;
                for (int i = 0; i + 1 < size; i += 2) {
                    // The phase comes from the byte index, so every read restarts the wave at
                    // zero; 0.1 per byte is 0.2 radians per sample, about 31 samples per cycle.
                    short v = speaking ? (short) (6000 * Math.sin(i * 0.1)) : 0;
                    // Little-endian 16-bit PCM, low byte first: 6000 becomes 0x70 then 0x17; an
                    // odd trailing byte is left as it was but still counted in size.
                    buffer[offset + i] = (byte) v;
                    buffer[offset + i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
    }

    /** Runs real time and the main thread together until done, at most timeoutMs. */
    static void pumpUntil(BooleanSupplier done, long timeoutMs, Runnable eachStep) {
        // At most timeoutMs/40 steps, 250 for 10000 ms; done is checked before each step, so a
        // finished request costs no sleep.
        for (long t = 0; t < timeoutMs && !done.getAsBoolean(); t += 40) {
            if (eachStep != null) {
                eachStep.run();
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Advancing the looper by the same 40 ms that really elapsed keeps posted delays in
            // step with the worker threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }

    /** The outcome of one plug-in request: the result or the error. */
    static final class Outcome<T> implements WbFaceCallback<T> {
        T result;
        WbFaceInnerError error;
        boolean done;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T r) {
            result = r;
            done = true;
        }

        @Override
        public void onError(WbFaceInnerError e) {
            error = e;
            done = true;
        }

        /**
         * Callbacks posted to the main looper arrive while pumping; if neither arrives within 10 s
         * the outcome returns with done false and both fields null.
         */
        static <T> Outcome<T> of(Consumer<WbFaceCallback<T>> call) {
            Outcome<T> outcome = new Outcome<>();
            call.accept(outcome);
            pumpUntil(() -> outcome.done, 10000, null);
            return outcome;
        }
    }
}
