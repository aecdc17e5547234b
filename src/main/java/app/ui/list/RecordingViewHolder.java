/*
 * Holds the name and date views of one row in a list-backed RecordingAdapter. On tap, it hands the
 * file at the holder's current adapter position to the adapter's OnFileClickListener.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import java.io.File;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public final TextView nameText;
    public final TextView dateText;
    public final View itemView;
    public final RecordingAdapter adapter;
    public RecordingViewHolder(RecordingAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        nameText = itemView.findViewById(R.id.tvRecordName);
        dateText = itemView.findViewById(R.id.last_modified_txt);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        OnFileClickListener listener = (OnFileClickListener) adapter.listener;
        // This holder needs the adapter to have been built with a List. A position of NO_POSITION
        // (-1) makes get throw IndexOutOfBoundsException.
        File file = ((List<File>) adapter.items).get(getBindingAdapterPosition());
        listener.onFileClick(file);
    }
}
