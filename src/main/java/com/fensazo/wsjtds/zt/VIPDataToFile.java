package com.fensazo.wsjtds.zt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The VIP file on the phone's storage: it holds the time, in milliseconds, up to which VIP was
 * granted. Nothing in the app writes it; a missing or unreadable file reads as 0, that is expired.
 */
public class VIPDataToFile {

    private final String filePath;

    public VIPDataToFile(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The time stored in the file at path.
     */
    public long readTZsj(String path) {
        // Only the first line counts, trimmed. An empty file, a missing one, or a line that is not
        // a number gives 0.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
