package tracks;

import java.io.File;

import app.ui.list.OnRecordingFileClickListener;

/**
 * A tapped recording row (onFileClick) selects that track.
 */
public interface TrackSelectListener extends OnRecordingFileClickListener {
    void onTrackSelected(File file);

    @Override
    default void onFileClick(File file) {
        onTrackSelected(file);
    }
}
