package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config: the return code FFmpeg.execute gives on success.
 */
public final class Config {
    public static final int RETURN_CODE_SUCCESS = 0;

    private Config() {
    }
}
