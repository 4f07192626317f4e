/*
 * Prepares recording output on a worker thread, and does so only when e on the recorder's encoder
 * returns true. It then deletes any old file at videoPath and opens an MPEG-4 MediaMuxer there. If
 * t is set, it goes on to build an H.264 MediaCodec encoder from the recorder's config: it
 * searches for an encoder, picks a YUV420 color format, configures and starts the codec, and
 * finally sets A to true. A failure in that setup breaks out of the prepare block, leaving A
 * unset. The returned Boolean is always the result of e, whatever happens afterwards.
 */
package app.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c;

import java.io.File;
import java.util.concurrent.Callable;

import kyc.DeviceParams;

import logging.WillLogger;

import app.record.RecordConfig;

public class VideoEncodeTask implements Callable {
	public final WillRecorder recorder;

	public VideoEncodeTask(WillRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public Object call() throws Exception {
		boolean ok = recorder.encoder.e(true, 16000, 16000, recorder.config.rotation);
		if (ok) {
			c encoder = recorder.encoder;
			RecordConfig config = recorder.config;
			File file = new File(recorder.videoPath);
			int width = config.width;
			int height = config.height;
			int orientation = config.orientation;
			int bitrate = config.bitrate;
			try {
				// Removes any existing file at videoPath before the muxer is opened on its
				// canonical path.
				file.delete();
				String canonicalPath = file.getCanonicalPath();
				if (encoder.h == null) {
					encoder.h = new MediaMuxer(canonicalPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A muxer failure returns ok, which is true here, and skips all codec setup.
				return Boolean.valueOf(ok);
			}
			WillLogger.debug("WillVideoEncoder", "startEncoding:" + width + "," + height + ",bitrate=" + bitrate);
			if (encoder.t) {
				prepare:
				{
					c.H = width;
					c.I = height;
					encoder.o = orientation;
					// Bytes in one YUV 4:2:0 frame, a full luma plane plus two quarter-size chroma
					// planes: 640x480 gives 307200 * 3 / 2 = 460800 bytes per buffer.
					int frameSize = width * height * 3 / 2;
					encoder.q = new byte[frameSize];
					encoder.r = new byte[frameSize];
					encoder.s = new byte[frameSize];
					encoder.c_3 = file;
					try {
						String canonicalPath = file.getCanonicalPath();
						WillLogger.debug("WillVideoEncoder", "new MediaMuxer");
						// When the first muxer was created above, this check keeps that instance
						// instead of opening a second one on the same file.
						if (encoder.h == null) {
							encoder.h = new MediaMuxer(canonicalPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
						}
					} catch (Exception e) {
						e.printStackTrace();
						WillLogger.warn("WillVideoEncoder", "Unable to get path for " + file + "," + e.toString());
						break prepare;
					}
					WillLogger.debug("WillVideoEncoder", "selectCodec");
					MediaCodecInfo codecInfo = null;
					int codecCount = MediaCodecList.getCodecCount();
					// Takes the first encoder in MediaCodecList order that lists video/avc,
					// matched case-insensitively; the labelled break leaves both loops at once.
					search:
					for (int i = 0; i < codecCount; i++) {
						MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
						if (!info.isEncoder()) {
							continue;
						}
						String[] supportedTypes = info.getSupportedTypes();
						for (String type : supportedTypes) {
							if (type.equalsIgnoreCase("video/avc")) {
								codecInfo = info;
								break search;
							}
						}
					}
					if (codecInfo == null) {
						WillLogger.error("WillVideoEncoder", "Unable to find an appropriate codec for video/avc");
						break prepare;
					}
					WillLogger.info("WillVideoEncoder", "found codec: " + codecInfo.getName());
					encoder.D = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
					try {
						MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");
						int colorFormat = 0;
						// The first listed YUV420 layout found, in the codec's own order, is the
						// one used.
						for (int format : capabilities.colorFormats) {
							WillLogger.debug("WillVideoEncoder", "found colorformat: " + format);
							// YUV420 planar / semi-planar formats the encoder can be fed with
							if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
									|| format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar
									|| format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
									|| format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
									|| format == MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar) {
								colorFormat = format;
								break;
							}
						}
						encoder.D = colorFormat;
					} catch (Exception e) {
						e.printStackTrace();
						WillLogger.error("WillVideoEncoder", "Unable to find color format use default");
						// If the capabilities cannot be read, semi-planar YUV420 is used.
						encoder.D = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
					}
					try {
						encoder.f = MediaCodec.createByCodecName(codecInfo.getName());
						WillLogger.debug("WillVideoEncoder", "Create videoEncoder createByCodecName");
					} catch (Exception e) {
						e.printStackTrace();
						WillLogger.warn("WillVideoEncoder", "Unable to create MediaCodec " + e.toString());
						break prepare;
					}
					try {
						int rotation = DeviceParams.getRotation();
						int formatWidth = c.H;
						int formatHeight = c.I;
						// these rotations record in portrait, so width and height swap
						if (rotation == 5 || rotation == 6 || rotation == 7 || rotation == 8) {
							int swap = formatHeight;
							formatHeight = formatWidth;
							formatWidth = swap;
						}
						MediaFormat format = MediaFormat.createVideoFormat("video/avc", formatWidth, formatHeight);
						format.setInteger("bitrate", bitrate);
						format.setInteger("frame-rate", 25);
						format.setInteger("color-format", encoder.D);
						format.setInteger("i-frame-interval", 1);
						encoder.f.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
						encoder.f.start();
					} catch (Exception e) {
						e.printStackTrace();
						WillLogger.error("WillVideoEncoder", "encoder configure failed:" + e.toString());
						break prepare;
					}
					WillLogger.info("WillVideoEncoder",
							"Initialization complete. Starting encoder..."
							+ Thread.currentThread().getName());
					// Reached only when every setup step above succeeded.
					encoder.A = true;
				}
			}
			try {
				Thread.sleep(0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return Boolean.valueOf(ok);
	}
}
