/*
 * Stand-in for LanSong's MediaInfo (com.lansosdk.videoeditor, not served by any registry here),
 * the fields the project reads: prepare() reads a video file's picture size, rotation and length
 * through the platform's MediaMetadataRetriever, and its video codec through MediaExtractor,
 * named as ffmpeg names it ("h264" for video/avc).
 */
package com.lansosdk.videoeditor;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

public class MediaInfo {
    private static final int AVC_PROFILE_HIGH10 = 0x10;
    private static final int HEVC_PROFILE_MAIN10 = 0x2;

    private final String filePath;

    public String fileName;
    public int vWidth;
    public int vHeight;
    /** Seconds. */
    public float vDuration;
    public int vRotateAngle;
    /** ffmpeg's name of the video codec, e.g. "h264", "hevc", "mpeg4". */
    public String vCodecName;
    /** The decoded picture's pixel format: "yuv420p", or "yuv420p10le" for a 10-bit profile. */
    public String vPixelFmt;

    public MediaInfo(String filePath) {
        this.filePath = filePath;
    }

    /** False when the file is missing, unreadable or has no video track. */
    public boolean prepare() {
        if (filePath == null || !new File(filePath).isFile()) {
            return false;
        }
        fileName = new File(filePath).getName();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            if (!"yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                return false;
            }
            vWidth = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            vHeight = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            vRotateAngle = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            vDuration = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION) / 1000f;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // nothing is left open
            }
        }
        return readVideoTrack();
    }

    private boolean readVideoTrack() {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(filePath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    vCodecName = codecName(mime);
                    int profile = format.containsKey("profile") ? format.getInteger("profile") : 0;
                    boolean tenBit = ("h264".equals(vCodecName) && profile == AVC_PROFILE_HIGH10)
                            || ("hevc".equals(vCodecName) && profile == HEVC_PROFILE_MAIN10);
                    vPixelFmt = tenBit ? "yuv420p10le" : "yuv420p";
                    return true;
                }
            }
            return false;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            extractor.release();
        }
    }

    private static int number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    private static String codecName(String mime) {
        switch (mime) {
            case MediaFormat.MIMETYPE_VIDEO_AVC:
                return "h264";
            case MediaFormat.MIMETYPE_VIDEO_HEVC:
                return "hevc";
            case MediaFormat.MIMETYPE_VIDEO_MPEG4:
                return "mpeg4";
            case MediaFormat.MIMETYPE_VIDEO_H263:
                return "h263";
            case MediaFormat.MIMETYPE_VIDEO_VP8:
                return "vp8";
            case MediaFormat.MIMETYPE_VIDEO_VP9:
                return "vp9";
            default:
                return mime.substring("video/".length());
        }
    }
}
