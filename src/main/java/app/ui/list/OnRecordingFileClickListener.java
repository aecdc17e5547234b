package app.ui.list;

import java.io.File;

/**
 * Callback for a tapped row in the array-backed recording adapter; tracks.TrackSelectListener
 * joins it to onTrackSelected.
 */
public interface OnRecordingFileClickListener {
    void onFileClick(File file);
}
