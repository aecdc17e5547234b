package com.arthenica.mobileffmpeg;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg class (the FFmpeg Android library, a native library that
 * is not served here): execute runs Debian's ffmpeg with the same arguments in a child process
 * and returns its exit code, as the library returns FFmpeg's return code.
 */
public final class FFmpeg {
    private FFmpeg() {
    }

    public static int execute(String[] arguments) {
        ArrayList<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        try {
            // Output goes to the null device so a full pipe never blocks ffmpeg.
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.to(new File("/dev/null")))
                    .start();
            return process.waitFor();
        } catch (Exception e) {
            return 1;
        }
    }
}
