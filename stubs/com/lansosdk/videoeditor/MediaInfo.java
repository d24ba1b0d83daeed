/*
 * Replacement for LanSong's MediaInfo (com.lansosdk.videoeditor, not served by any registry
 * here), the fields the project reads. It hands on to Debian's ffprobe (package ffmpeg, on PATH):
 * prepare() reads the first video stream's size, rotation, length, codec name ("h264", "mpeg4"…)
 * and pixel format.
 */
package com.lansosdk.videoeditor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class MediaInfo {
    private final String filePath;

    public String fileName;
    public int vWidth;
    public int vHeight;
    /** Seconds. */
    public float vDuration;
    /** Degrees, 0 to 359. */
    public int vRotateAngle;
    /** ffprobe's name of the video codec, e.g. "h264", "hevc", "mpeg4". */
    public String vCodecName;
    /** ffprobe's name of the pixel format, e.g. "yuv420p". */
    public String vPixelFmt;

    public MediaInfo(String filePath) {
        this.filePath = filePath;
    }

    /** False when the file is missing or unreadable or has no video stream. */
    public boolean prepare() {
        if (filePath == null || !new File(filePath).isFile()) {
            return false;
        }
        // "streams.stream.0.width=320" is kept as width; the stream's duration comes before the file's.
        Map<String, String> values = new HashMap<>();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=codec_name,width,height,pix_fmt,duration:stream_side_data=rotation:format=duration",
                    "-of", "flat", filePath).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                int equals = line.indexOf('=');
                String value = line.substring(equals + 1).replace("\"", "");
                if (equals > 0 && !value.equals("N/A")) {
                    values.putIfAbsent(line.substring(line.lastIndexOf('.', equals) + 1, equals), value);
                }
            }
            if (process.waitFor() != 0 || !values.containsKey("codec_name")) {
                return false;
            }
        } catch (IOException | InterruptedException e) {
            return false;
        }
        fileName = new File(filePath).getName();
        vCodecName = values.get("codec_name");
        vPixelFmt = values.get("pix_fmt");
        vWidth = Integer.parseInt(values.get("width"));
        vHeight = Integer.parseInt(values.get("height"));
        vDuration = Float.parseFloat(values.getOrDefault("duration", "0"));
        vRotateAngle = (Integer.parseInt(values.getOrDefault("rotation", "0")) % 360 + 360) % 360;
        return true;
    }
}
