package app.ui.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SongItemBinding;

/**
 * Holder for reversed-list song rows, with the same binding and root cast as SongViewHolder.
 */
public final class SongRevViewHolder extends RecyclerView.ViewHolder {
    public final SongItemBinding binding;

    public SongRevViewHolder(SongItemBinding binding) {

        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
