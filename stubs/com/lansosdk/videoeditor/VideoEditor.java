/*
 * Replacement for LanSong's VideoEditor (com.lansosdk.videoeditor, not served by any registry
 * here), the members the project calls. It hands on to Debian's ffmpeg (package ffmpeg, on PATH;
 * H.264 by libx264, sound by aac): each execute method runs ffmpeg on the input, on the calling
 * thread, and answers the path of the file written in the editor's temp folder
 * (LanSongFileUtil.setTempDIR), or null when ffmpeg fails. The progress listener gets, on the main
 * thread, the percent of the length written so far. make16Next is plain arithmetic.
 */
package com.lansosdk.videoeditor;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoEditor {

    public interface OnProgessListener {
        void onProgess(VideoEditor editor, int percent);
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private OnProgessListener listener;

    public void setOnProgessListener(OnProgessListener listener) {
        this.listener = listener;
    }

    /** The next multiple of 16 at or above value, e.g. 1080 gives 1088. */
    public static int make16Next(int value) {
        return (value + 15) / 16 * 16;
    }

    /** A part of the video, from startS for durationS seconds. */
    public String executeCutVideo(String srcPath, float startS, float durationS) {
        return run(srcPath, durationS, "-ss", String.valueOf(startS), "-t", String.valueOf(durationS));
    }

    /** The video on a width x height frame, its top left corner at padX, padY. */
    public String executePadVideo(String srcPath, int width, int height, int padX, int padY) {
        return run(srcPath, length(srcPath), "-vf", "pad=" + width + ":" + height + ":" + padX + ":" + padY);
    }

    /** The video re-encoded as H.264, at bitrate bits a second (0: the encoder's own choice). */
    public String executeVideoCompress(String srcPath, float bitrate) {
        return run(srcPath, length(srcPath), bitrate > 0 ? new String[]{"-b:v", String.valueOf((long) bitrate)} : new String[0]);
    }

    /** The picture played backwards, without the sound. */
    public String executeVideoReverse(String srcPath) {
        return run(srcPath, length(srcPath), "-vf", "reverse", "-an");
    }

    /** Picture and sound played backwards. */
    public String executeAVReverse(String srcPath) {
        return run(srcPath, length(srcPath), "-vf", "reverse", "-af", "areverse");
    }

    private static float length(String path) {
        MediaInfo info = new MediaInfo(path);
        return info.prepare() ? info.vDuration : 0;
    }

    /** ffmpeg -i srcPath options, into a new file; lengthS (seconds) is what 100% stands for. */
    private String run(String srcPath, float lengthS, String... options) {
        OnProgessListener progress = listener;
        File out = null;
        try {
            File dir = new File(LanSongFileUtil.tempDir);
            dir.mkdirs();
            out = File.createTempFile("video_", ".mp4", dir);
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-nostats",
                    "-progress", "pipe:1", "-i", srcPath));
            command.addAll(Arrays.asList(options));
            command.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out.getPath()));
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                if (progress != null && lengthS > 0 && line.matches("out_time_us=\\d+")) {
                    int percent = (int) Math.min(100, Long.parseLong(line.substring(12)) / 10000 / lengthS);
                    mainThread.post(() -> progress.onProgess(this, percent));
                }
            }
            if (process.waitFor() == 0) {
                return out.getPath();
            }
        } catch (IOException | InterruptedException e) {
            // no file: null below
        }
        if (out != null) {
            out.delete();
        }
        return null;
    }
}
