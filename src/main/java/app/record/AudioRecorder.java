package app.record;

import java.io.ByteArrayOutputStream;

/**
 * Collects the answer's PCM (16 bit) in memory and makes the WAV header put in front of it.
 */
public class AudioRecorder {
    public final boolean writeHeader;
    public final RecordConfig config;
    public ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    public AudioRecorder(boolean writeHeader, RecordConfig config) {
        this.writeHeader = writeHeader;
        this.config = config;
    }

    /**
     * The 44-byte RIFF/WAVE header of a 16-bit PCM file.
     *
     * @param pcmLength  bytes of PCM data
     * @param fileLength bytes of the whole file, header included
     */
    public byte[] getWavHeader(long pcmLength, long fileLength, long sampleRate, int channels, long byteRate) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, fileLength - 8);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (2 * channels); // block align
        h[34] = 16; // bits per sample
        put(h, 36, "data");
        putInt(h, 40, pcmLength);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) (v >> (8 * i));
        }
    }
}
