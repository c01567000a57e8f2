/*
 * Callbacks a presenter uses to drive the store settings screen: showing store details, notes and
 * dialogs, updating the favourite, phone and share controls, and starting maps navigation,
 * dialling, sharing or store search.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel;

/**
 * Because it extends MainBaseView, every implementer also carries that interface's members.
 */
public interface StoreSettingsView extends MainBaseView {

    void showStore(StoreDetailViewModel storeModel);

    void openMapsNavigation(double latitude, double longitude, String orderString, String storeAddress);

    void showServerErrorMessage();

    void dialPhoneNumber(String url);

    void showFavouriteUpdatedMessage(boolean addedToFavorites);

    void updateFavouriteButton(boolean isAddFavour, boolean favourites);

    void updatePhoneVisibility(boolean isVisible, String phoneNumber);

    void shareStore(String storeName, String storeAddress);

    void setToolbarShareVisible(boolean isVisible);

    void showConfirmDialog();

    void showAddressNote(String addressNote);

    void rotateExpandArrow(boolean isLabelVisible);

    void showDescriptionNote(String descriptionNote);

    void openSearchStore();
    
    void showSetStoreDialog();
}
