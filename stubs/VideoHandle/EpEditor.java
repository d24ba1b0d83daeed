/*
 * Replacement for EpMedia's EpEditor (package VideoHandle, not served by any registry here), the
 * members the project calls. It hands on to Debian's ffmpeg and ffprobe (package ffmpeg, on PATH;
 * H.264 by libx264, sound by aac): each job runs on a thread of its own, writes the output path,
 * reports how far it has got (0 to 1), and ends in the listener's onSuccess, or in onFailure when
 * ffmpeg fails.
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {

    /** Which streams changePTS re-times. */
    public enum PTS {
        ALL
    }

    /** Where and in what size, frame rate and bit rate (Mbit/s) a job writes its output. */
    public static class OutputOption {
        private final String outPath;
        public int frameRate;
        public int bitRate;
        private int width;
        private int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /** The aspect is the width and height's; the pixels stay square. */
        public void setSar(int sar) {
        }

        /** H.264 needs even sides. */
        private String scale() {
            return "scale=" + width / 2 * 2 + ":" + height / 2 * 2 + ",setsar=1";
        }

        private List<String> rates() {
            return Arrays.asList("-r", String.valueOf(frameRate), "-b:v", bitRate + "M");
        }
    }

    /** The videos one after another, each scaled to the option's size; with sound if all have some. */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            boolean sound = true;
            float length = 0;
            for (EpVideo video : videos) {
                sound &= !probe(video.videoPath, "-select_streams", "a", "-show_entries", "stream=index").isEmpty();
                length += seconds(video.videoPath);
            }
            List<String> args = new ArrayList<>();
            StringBuilder filter = new StringBuilder();
            StringBuilder concat = new StringBuilder();
            for (int i = 0; i < videos.size(); i++) {
                args.addAll(Arrays.asList("-i", videos.get(i).videoPath));
                filter.append("[").append(i).append(":v]").append(option.scale()).append("[v").append(i).append("];");
                concat.append("[v").append(i).append("]").append(sound ? "[" + i + ":a]" : "");
            }
            filter.append(concat).append("concat=n=").append(videos.size()).append(":v=1:a=").append(sound ? "1[v][a]" : "0[v]");
            args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]"));
            if (sound) {
                args.addAll(Arrays.asList("-map", "[a]"));
            }
            args.addAll(option.rates());
            run(args, option.outPath, length, listener);
        }).start();
    }

    /** The video re-encoded to the option's size and rates. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("-i", video.videoPath, "-vf", option.scale()));
            args.addAll(option.rates());
            run(args, option.outPath, seconds(video.videoPath), listener);
        }).start();
    }

    /** The video, and its sound if it has some, played at times speed (0.25 to 4). */
    public static void changePTS(String videoIn, String out, float times, PTS pts, OnEditorListener listener) {
        // atempo takes 0.5 to 100 a step
        String tempo = times < 0.5f ? "atempo=0.5,atempo=" + times * 2 : "atempo=" + times;
        new Thread(() -> run(Arrays.asList("-i", videoIn, "-vf", "setpts=PTS/" + times, "-af", tempo),
                out, seconds(videoIn) / times, listener)).start();
    }

    private static float seconds(String path) {
        String duration = probe(path, "-show_entries", "format=duration");
        return duration.matches("[0-9.]+") ? Float.parseFloat(duration) : 0;
    }

    /** What ffprobe prints for the query on path: the bare values, run together. */
    private static String probe(String path, String... query) {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        command.addAll(Arrays.asList(query));
        command.addAll(Arrays.asList("-of", "csv=p=0", path));
        StringBuilder text = new StringBuilder();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line);
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            return "";
        }
        return text.toString().trim();
    }

    /** ffmpeg args, into outPath; lengthS (seconds) is what 1 stands for. */
    private static void run(List<String> args, String outPath, float lengthS, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1"));
        command.addAll(args);
        command.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", outPath));
        new File(outPath).getAbsoluteFile().getParentFile().mkdirs();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                if (lengthS > 0 && line.matches("out_time_us=\\d+")) {
                    listener.onProgress(Math.min(1f, Long.parseLong(line.substring(12)) / 1e6f / lengthS));
                }
            }
            if (process.waitFor() == 0) {
                listener.onSuccess();
                return;
            }
        } catch (IOException | InterruptedException e) {
            // onFailure below
        }
        listener.onFailure();
    }
}
