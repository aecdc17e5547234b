/*
 * Lists Songg items through ListAdapter, which diffs each new list by title using
 * SongDiffCallback. kind selects both the holder type and the click target. A kind of 0 binds
 * SongViewHolder rows that open the play screen, and any other value binds SongRevViewHolder rows
 * that open the reversed play screen. Each row shows the song's duration, title, author and a
 * one-based position number.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sample.voicechanger.model.Songg;

import app.databinding.SongItemBinding;

public final class SongAdapter extends ListAdapter<Songg, RecyclerView.ViewHolder> {

    // 0 binds SongViewHolder rows, any other value SongRevViewHolder rows
    public final int kind;

    public SongAdapter(int kind) {
        // The diff callback gets 1 only when kind is 1 and gets 0 otherwise, so kind 2 gives 0.
        // Either value compares songs by title.
        super(new SongDiffCallback(kind != 1 ? 0 : 1));
        this.kind = kind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                return new SongViewHolder(SongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            default:
                return new SongRevViewHolder(SongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                SongViewHolder songViewHolder = (SongViewHolder) holder;
                Songg songg = getItem(position);
                SongItemBinding binding = songViewHolder.binding;
                binding.detailText.setText(songg.duration);
                binding.titleText.setText(songg.title);
                binding.subtitleText.setText(songg.author);
                // Row numbers are one-based, so position 0 shows 1.
                binding.numberText.setText(String.valueOf(position + 1));
                // A new listener is set on every bind, so a recycled row opens the song now bound
                // to it rather than the one it showed before.
                SongClickListener listener = new SongClickListener(songg, 0);
                songViewHolder.itemView.setOnClickListener(listener);
                return;
            }
            default: {
                SongRevViewHolder songRevViewHolder = (SongRevViewHolder) holder;
                Songg songg = getItem(position);
                SongItemBinding binding = songRevViewHolder.binding;
                binding.detailText.setText(songg.duration);
                binding.titleText.setText(songg.title);
                binding.subtitleText.setText(songg.author);
                binding.numberText.setText(String.valueOf(position + 1));
                SongClickListener listener = new SongClickListener(songg, 1);
                songRevViewHolder.itemView.setOnClickListener(listener);
                return;
            }
        }
    }
}
