/*
 * Stand-in for EpMedia's EpVideo (package VideoHandle, not served by any registry here): one
 * input video of an EpEditor job.
 */
package VideoHandle;

/**
 * Holds only the path, without EpMedia's clip, crop or filter settings.
 */
public class EpVideo {
    final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }
}
