/*
 * Tells ListAdapter's diffing which Songg rows are the same item and whether their contents
 * changed. Both questions are judged only by equal titles, compared null-safely with
 * Objects.equals. A song whose other fields change while its title stays the same is therefore not
 * redrawn.
 */
package app.ui.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sample.voicechanger.model.Songg;

import java.util.Objects;

public final class SongDiffCallback extends DiffUtil.ItemCallback<Songg> {

    public final int kind;

    public SongDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(@NonNull Songg oldItem, @NonNull Songg newItem) {
        return isSameTitle(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Songg oldItem, @NonNull Songg newItem) {
        return isSameTitle(oldItem, newItem);
    }

    /**
     * Both kind branches compare titles the same way, and two null titles count as equal.
     */
    public final boolean isSameTitle(Songg first, Songg second) {
        int kind = this.kind;
        String title = first.title;
        String otherTitle = second.title;
        switch (kind) {
            case 0:
                return Objects.equals(title, otherTitle);
            default:
                return Objects.equals(title, otherTitle);
        }
    }

}
