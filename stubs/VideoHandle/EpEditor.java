/*
 * Stand-in for EpMedia's EpEditor (package VideoHandle, not served by any registry here). The
 * real one scales, joins and re-times videos with its native ffmpeg build, which no registry
 * serves and which can't be rebuilt here. This stand-in does none of it: every job ends at once,
 * on the calling thread, in the listener's onFailure, and writes no file.
 */
package VideoHandle;

import java.util.List;

public class EpEditor {

    /** Which streams changePTS re-times. */
    public enum PTS {
        ALL
    }

    /** Where and in what size, frame rate, bit rate (Mbit/s) and aspect a job writes its output. */
    public static class OutputOption {
        private final String outPath;
        public int frameRate;
        public int bitRate;
        private int width;
        private int height;
        private int sar;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSar(int sar) {
            this.sar = sar;
        }
    }

    /** The videos joined one after another. */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        listener.onFailure();
    }

    /** The video re-encoded to the option's size and rates. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        listener.onFailure();
    }

    /** The video played at times speed (0.25 to 4). */
    public static void changePTS(String videoIn, String out, float times, PTS pts, OnEditorListener listener) {
        listener.onFailure();
    }
}
