/*
 * Shows a list of stores in a RecyclerView, one store_item row each with distance, name, address
 * and a feature strip. The adapter keeps the list it is given and redraws every row when setStores
 * replaces it, and row clicks go to an optional StoreClickListener. The last position has its own
 * view type, so only that row gets a bottom margin taken from ScreenMetrics.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.storefinder.clean.presentation.StoreFeaturesController;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.common.ui.presenter.StoreItemPresenter;
import com.melretro.app.utils.ScreenMetrics;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

public class StoreAdapter extends RecyclerView.Adapter
{
    /************************************************************************************
     * PUBLIC METHODS
     ************************************************************************************/

    StoreAdapter(List<Store> stores)
    {
        // Injection runs first so that dimensions is set before any row is created; a null list is
        // shown as empty.
        AppInjector.getComponent().inject(this);
        this.stores = stores;
    }

    void setClickListener(StoreClickListener listener)
    {
        this.clickListener = listener;
    }


    public void setStores(List<Store> stores)
    {
        this.stores = stores;
        // notifyDataSetChanged rebinds every row and recomputes view types, so the bottom-margin
        // row follows the new last position.
        notifyDataSetChanged();
    }

    public int getItemCount()
    {
        if (stores == null)
        {
            return 0;
        }
        return stores.size();
    }

    // View type 1 marks the last item, which gets an extra bottom margin.
    @Override
    public int getItemViewType(int position)
    {
        // For example, with 3 stores position 2 returns 1 and positions 0 and 1 return 0; a single
        // store is both first and last, so it gets type 1.
        if (position == getItemCount() - 1)
        {
            return 1;
        }
        return 0;
    }

    public void bindViewHolder(ViewHolder holder, int position)
    {
        final Store store = stores.get(position);

        holder.storeDistance.setText(store.getDistance());
        holder.storeName.setText(store.getName());
        holder.storeAddress.setText(store.getAddress());
        holder.itemView.setOnClickListener(v ->
        {
            // The position is read when the click happens rather than at bind time, so the store
            // matches the row after moves. A click is ignored when there is no listener or the
            // position is NO_POSITION.
            int adapterPosition = holder.getAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION)
            {
                clickListener.onStoreClick(stores.get(adapterPosition));
            }
        });

        // Each holder owns its feature controller, so updating it on every bind keeps a recycled
        // row from showing the previous store's features.
        holder.features.updateFeatures(store);
    }

    public ViewHolder onCreateItemView(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item, parent, false);
        if (viewType == 1)
        {
            // RecyclerView keeps a separate recycled pool for each view type, so a holder given
            // this margin is only reused for the last position.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = (int) dimensions.getBottomOffset();
            view.setLayoutParams(layoutParams);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return onCreateItemView(parent, viewType);
    }

    /************************************************************************************
     * INNER CLASSES
     ************************************************************************************/

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(View itemView)
        {
            super(itemView);
            // Binding must come before bindView, since filterContainer stays null until Butter
            // Knife fills it.
            ButterKnife.bind(this, itemView);
            features = new StoreFeaturesController();
            features.bindView(filterContainer);
        }

        final StoreFeaturesController features;

        @BindView(R.id.B1_distance)
        TextView storeDistance;

        @BindView(R.id.B1_storeAddress)
        TextView storeAddress;

        @BindView(R.id.B1_storeName)
        TextView storeName;

        @BindView(R.id.B1_filterInfo)
        View filterContainer;
    }

    interface StoreClickListener
    {
        void onStoreClick(Store store);
    }

    private List<Store> stores;

    private StoreClickListener clickListener;

    @Inject

    StoreItemPresenter presenter;

    @Inject

    ScreenMetrics dimensions;
}
