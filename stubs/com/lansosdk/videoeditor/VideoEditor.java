/*
 * Stand-in for LanSong's VideoEditor (com.lansosdk.videoeditor, not served by any registry here).
 * The real one cuts, pads, compresses and reverses videos with its native ffmpeg build, which no
 * registry serves and which can't be rebuilt here. This stand-in edits nothing: every execute
 * method answers null, the callers' own "no output file" result, and reports no progress.
 * make16Next is plain arithmetic and is real.
 */
package com.lansosdk.videoeditor;

public class VideoEditor {

    public interface OnProgessListener {
        void onProgess(VideoEditor editor, int percent);
    }

    /** Nothing is ever worked on here, so the listener is never called. */
    public void setOnProgessListener(OnProgessListener listener) {
    }

    /** The next multiple of 16 at or above value, e.g. 1080 gives 1088. */
    public static int make16Next(int value) {
        return (value + 15) / 16 * 16;
    }

    /** A part of the video, from startS for durationS seconds: null here. */
    public String executeCutVideo(String srcPath, float startS, float durationS) {
        return null;
    }

    /** The video on a width x height frame at padX, padY: null here. */
    public String executePadVideo(String srcPath, int width, int height, int padX, int padY) {
        return null;
    }

    /** The video re-encoded as H.264 at bitrate (0: the source's): null here. */
    public String executeVideoCompress(String srcPath, float bitrate) {
        return null;
    }

    /** The picture played backwards: null here. */
    public String executeVideoReverse(String srcPath) {
        return null;
    }

    /** Picture and sound played backwards: null here. */
    public String executeAVReverse(String srcPath) {
        return null;
    }
}
