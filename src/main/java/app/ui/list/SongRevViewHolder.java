package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SongItemBinding;

/**
 * Holder for reversed-list song rows, with the same binding as SongViewHolder.
 */
public final class SongRevViewHolder extends RecyclerView.ViewHolder {
    public final SongItemBinding binding;

    public SongRevViewHolder(SongItemBinding binding) {

        super(binding.root);
        this.binding = binding;
    }
}
