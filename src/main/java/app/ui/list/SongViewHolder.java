/*
 * Holds a song row's binding, whose root view becomes the holder's item view, for SongAdapter to
 * fill in.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SongItemBinding;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final SongItemBinding binding;

    public SongViewHolder(SongItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
