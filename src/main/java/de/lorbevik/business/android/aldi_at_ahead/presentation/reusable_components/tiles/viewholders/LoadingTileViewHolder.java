package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerLayoutPlpBinding;

/**
 * Placeholder tile whose shimmer views are driven as a group through setLoading.
 */
public class LoadingTileViewHolder extends RecyclerView.ViewHolder {

    private final ShimmerLayoutPlpBinding binding;

    public LoadingTileViewHolder(ShimmerLayoutPlpBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public void setLoading(boolean loading) {
        // The container is made visible before the six o() calls. On false, the six p() calls run
        // before the container is hidden.
        if (loading) {
            binding.shimmerContainer.setVisibility(View.VISIBLE);
            binding.shimmerFirst.o();
            binding.shimmerSecond.o();
            binding.shimmerFourth.o();
            binding.shimmerThird.o();
            binding.shimmerFifth.o();
            binding.shimmerSixth.o();
        } else {
            binding.shimmerFirst.p();
            binding.shimmerSecond.p();
            binding.shimmerFourth.p();
            binding.shimmerThird.p();
            binding.shimmerFifth.p();
            binding.shimmerSixth.p();

            binding.shimmerContainer.setVisibility(View.GONE);
        }
    }
}
