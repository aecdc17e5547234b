/*
 * Callback that receives the File behind a tapped list row.
 */
package app.ui.list;

import java.io.File;

public interface OnFileClickListener {
    void onFileClick(File file);
}
