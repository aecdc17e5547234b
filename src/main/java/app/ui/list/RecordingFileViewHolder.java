/*
 * Holds the name and date views of one row in an array-backed RecordingAdapter. When the row is
 * tapped, it passes the file at the holder's current adapter position to the adapter's listener.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordingFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public final TextView nameText;
    public final TextView dateText;
    public final View itemView;
    public final RecordingAdapter adapter;
    public RecordingFileViewHolder(RecordingAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        nameText = itemView.findViewById(R.id.tvRecordName);
        dateText = itemView.findViewById(R.id.last_modified_txt);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        OnRecordingFileClickListener listener = (OnRecordingFileClickListener) adapter.listener;
        // This holder needs the adapter to be in array mode, because in list mode these casts
        // throw ClassCastException. A NO_POSITION result of -1 indexes out of bounds.
        File file = ((File[]) adapter.items)[getBindingAdapterPosition()];
        listener.onFileClick(file);
    }
}
