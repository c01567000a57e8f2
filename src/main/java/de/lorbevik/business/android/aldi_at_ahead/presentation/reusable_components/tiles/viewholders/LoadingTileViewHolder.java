/*
 * Holds a RecyclerView row of six shimmer placeholders inside one container and switches them as a
 * group: setLoading(true) shows the container and starts all six animations, and setLoading(false)
 * stops them and removes the container from layout.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerLayoutPlpBinding;

public class LoadingTileViewHolder extends RecyclerView.ViewHolder {

    private final ShimmerLayoutPlpBinding binding;

    public LoadingTileViewHolder(ShimmerLayoutPlpBinding binding) {
        super(binding.getRoot());

        // Kept so setLoading can reach the shimmer views after construction.
        this.binding = binding;
    }

    public void setLoading(boolean loading) {
        // The container is made visible before the six startShimmer() calls. On false, the six stopShimmer() calls run
        // before the container is hidden.
        if (loading) {
            binding.shimmerContainer.setVisibility(View.VISIBLE);
            binding.shimmerFirst.startShimmer();
            binding.shimmerSecond.startShimmer();
            binding.shimmerFourth.startShimmer();
            binding.shimmerThird.startShimmer();
            binding.shimmerFifth.startShimmer();
            binding.shimmerSixth.startShimmer();
        } else {
            binding.shimmerFirst.stopShimmer();
            binding.shimmerSecond.stopShimmer();
            binding.shimmerFourth.stopShimmer();
            binding.shimmerThird.stopShimmer();
            binding.shimmerFifth.stopShimmer();
            binding.shimmerSixth.stopShimmer();

            // GONE rather than INVISIBLE, so the hidden placeholder takes no space in the row.
            binding.shimmerContainer.setVisibility(View.GONE);
        }
    }
}
