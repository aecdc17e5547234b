/*
 * Shows recording files in a RecyclerView in one of two modes, chosen by the constructor. One mode
 * takes a List with an OnFileClickListener, and the other takes an array with an
 * OnRecordingFileClickListener. Every method switches on kind to cast items and listener, and each
 * row shows the file's name and last-modified time. When a row is tapped, its view holder reads
 * items and listener back from this adapter, so clicks resolve against the same collection the
 * rows were bound from.
 */
package app.ui.list;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import java.io.File;
import java.util.Date;
import java.util.List;

public final class RecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: items is a List<File> and listener an OnFileClickListener;
    // 1: items is a File[] and listener an OnRecordingFileClickListener
    public final int kind;
    public final Object items;
    public final Object listener;

    public RecordingAdapter(List<File> items, OnFileClickListener onTrackClickListener) {
        this.kind = 0;
        this.items = items;
        this.listener = onTrackClickListener;
    }

    public RecordingAdapter(File[] files, OnRecordingFileClickListener listener) {
        this.kind = 1;
        // A null array is replaced with an empty one, so getItemCount and binding never
        // dereference null.
        this.items = files == null ? new File[0] : files;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false);
                // Both modes inflate the same row layout and differ only in the holder class,
                // which decides how clicks are routed and cast.
                return new RecordingViewHolder(this,view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false);
                return new RecordingFileViewHolder(this, view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                RecordingViewHolder recordingHolder = (RecordingViewHolder) holder;
                List<File> files = (List<File>) items;
                String name = files.get(position).getName();
                recordingHolder.nameText.setText(name);
                // The pattern puts day/month/year on the first line and the 24-hour time on the
                // second, taken from the file's last-modified milliseconds.
                String lastModified = DateFormat.format("dd/MM/yyyy\nHH:mm", new Date(files.get(position).lastModified())).toString();
                recordingHolder.dateText.setText(lastModified);
                return;
            }
            default: {
                RecordingFileViewHolder fileHolder = (RecordingFileViewHolder) holder;
                File[] files = (File[]) items;
                // A position past the array's end leaves the row's text as it was.
                if (position < files.length) {
                    String name = files[position].getName();
                    fileHolder.nameText.setText(name);
                    String lastModified = DateFormat.format("dd/MM/yyyy\nHH:mm", new Date(((File[]) items)[position].lastModified())).toString();
                    fileHolder.dateText.setText(lastModified);
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return ((List<File>) items).size();
            default:
                return ((File[]) items).length;
        }
    }
}
