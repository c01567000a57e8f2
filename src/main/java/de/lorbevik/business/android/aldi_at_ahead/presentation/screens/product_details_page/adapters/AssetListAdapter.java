/*
 * Shows a list of media assets in a RecyclerView and reports taps on a row to an
 * AssetClickListener. setAssets replaces the whole list and redraws every row. Each view holder
 * attaches its click action once, when it is created, and rebinds a new asset on each reuse; bind
 * hides the separator under the last row unless showLastDivider is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.MabeItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class AssetListAdapter extends RecyclerView.Adapter<AssetListAdapter.AssetViewHolder> {
    @Nullable private List<MediaAsset> assets = new ArrayList<>();
    private AssetClickListener listener;
    private boolean showLastDivider;

    /**
     * Constructor.
     *
     * @param listener AssetClickListener.
     */
    public AssetListAdapter(AssetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AssetListAdapter.AssetViewHolder assetViewHolder, int position) {
        if(assets != null) {
            assetViewHolder.bind(assets.get(position), position);
        }
    }

    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Applies the app theme over the parent's context, so rows get AppTheme attributes
        // whatever theme the parent carries.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        return new AssetViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_pdp_asset_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return assets != null ? assets.size() : 0;
    }

    /**
     * Sets list of assets.
     *
     * @param assets the assets to show.
     */
    public void setAssets(@NonNull List<MediaAsset> assets, boolean showLastDivider) {
        this.assets = assets;
        this.showLastDivider = showLastDivider;
        // A full rebind is needed because a change to showLastDivider can alter which row hides
        // its separator, not only the rows whose data changed.
        notifyDataSetChanged();
    }

    /**
     * ViewHolder used to show the asset.
     */
    public class AssetViewHolder extends RecyclerView.ViewHolder {
        private MabeItemBinding binding;
        @Nullable private MediaAsset asset;

        /**
         * Constructor.
         *
         * @param binding ViewDataBinding used by the view holder.
         */
        AssetViewHolder(@NonNull MabeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder; handleClick reads whichever asset was bound last, so
            // recycling a row needs no new listener.
            WindowUtils.setClickAction(binding.container, this::handleClick);
        }

        /**
         * Handle click action.
         */
        private void handleClick() {
            if (asset != null) {
                // The position is read at tap time, so it can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed; the asset's description, mime and URL are passed
                // in that order.
                listener.onAssetClicked(getBindingAdapterPosition(),asset.getDescription(), asset.getMime(), asset.getUrl());
            }
        }

        /**
         * Updates the item with the passed data.
         *
         * @param item Asset.
         * @param position its position in the list.
         */
        public void bind(MediaAsset item, int position) {
            this.asset = item;
            binding.setMabeItem(item);
            // Example: with 3 assets and showLastDivider false, position 2 hides the separator and
            // positions 0 and 1 show it; the else branch resets visibility because a recycled view
            // may still be GONE from having been the last row before.
            if(assets != null && assets.size()-1 == position && !showLastDivider) {
                binding.separator.setVisibility(View.GONE);
            } else {
                binding.separator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callback to notify the presenter that the the interaction with the list has occurred.
     */
    public interface AssetClickListener {
        void onAssetClicked(int position, @NonNull String text, @NonNull String webLink, @NonNull String video);
    }
}
