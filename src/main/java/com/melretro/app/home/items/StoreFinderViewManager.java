/*
 * A home list row that shows a text teaser and opens the store finder overview when tapped.
 * createViewHolder inflates the text item layout into a StorefinderViewHolder. bind fills its
 * message through SliderItemUtils.bindText, using the store-locator title, and sets a click
 * listener. The lifecycle and release hooks of HomeItemManager do nothing here.
 */
package com.melretro.app.home.items;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.home.HomeAdapter;
import com.melretro.app.navigation.HomeTeaser;
import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import de.lorbevik.business.android.aldi_de.R;

public class StoreFinderViewManager implements HomeItemManager {

    public static class StorefinderViewHolder extends HomeItemViewHolder {
        @BindView(R.id.txt_msg)
        public TextView message;

        StorefinderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final Activity activity;
    private final String title;

    public StoreFinderViewManager(Activity activity) {
        this.activity = activity;
        // Read once at construction and passed to bindText on every bind.
        this.title = activity.getString(R.string.STORELOCATOR_TITLE);
    }

    private void openStoreFinder() {
        Intent storeFinderIntent = new Intent(activity, StorefinderOverviewActivity.class);
        activity.startActivity(storeFinderIntent);
    }

    @Override
    public HomeItemViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.home_text_item, parent, false);
        return new StorefinderViewHolder(view);
    }

    @Override
    public void release() {

    }

    @Override
    public void onViewRecycled(HomeItemViewHolder holder) {

    }

    @Override
    public void bind(HomeItemViewHolder holder, HomeTeaser teaser, HomeAdapter.HomeItemClickListener clickListener) {
        // A null holder or teaser leaves the row as it was, including any click listener from an
        // earlier bind.
        if (holder == null || teaser == null) {
            return;
        }

        StorefinderViewHolder storefinderHolder = (StorefinderViewHolder) holder;
        SliderItemUtils.bindText(storefinderHolder.message, teaser, title);

        // Taps always open the store finder; the adapter's clickListener and the teaser's link are
        // not used here.
        storefinderHolder.itemView.setOnClickListener(v -> {
            openStoreFinder();
        });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
