/*
 * Appends log lines to a file and trims it by deleting the file once it grows past a byte limit.
 * The path lives in a static field, so every instance and the static reader share whatever path
 * the most recent constructor set. writeLog acts on just two priority values, and readLogFile
 * returns the whole file as text.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.utils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

public class FileLogger {

    static String logFilePath;

    public FileLogger(String path) {
        logFilePath = path;
    }

    public void writeLog(int priority, String message) {
        File file = new File(logFilePath);
        if (logFilePath != null) {
            // Priority 256 appends the message and a newline, and the writer opens in append mode
            // so earlier lines stay.
            if (priority == 256) {
                try (Writer writer = new FileWriter(file, true)) {
                    writer.append(message)
                            .append("\n");
                    writer.flush();
                } catch (IOException e) {
                    timber.log.Timber.d(e);
                }
            }
            // Priority 512 deletes the whole file once it exceeds 100 bytes; a missing file has
            // length 0 and is left alone.
            if (priority == 512 && isFileSizeOverLimit(logFilePath)) {
                file.delete();
            }
        }
    }

    public static String readLogFile() {
        StringBuilder logs = new StringBuilder();
        try (FileInputStream fis = new FileInputStream(logFilePath);
             BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
            String line;
            while ((line = br.readLine()) != null) {
                logs.append(line).append("\n");
            }
        } catch (IOException e) {
            timber.log.Timber.d(e);
            // Any read failure, including a missing file, yields an empty string rather than
            // partial text.
            return "";
        }
        return logs.toString();
    }

    // Checks whether the file is larger than 100 bytes
    private static boolean isFileSizeOverLimit(@NonNull String logFilePath) {
        boolean isFileSizeOverLimit = false;
        try {
            File file = new File(logFilePath);
            long fileSize = file.length();
            if (fileSize > 100) {  // File size in bytes
                isFileSizeOverLimit = true;
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
        return isFileSizeOverLimit;
    }
}
