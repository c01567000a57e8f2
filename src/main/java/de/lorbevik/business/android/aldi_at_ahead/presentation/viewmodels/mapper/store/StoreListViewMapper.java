/*
 * Builds store list items from store models. createStoreItems sorts the models with
 * StoreDistanceComparator, numbers them from one in that order, and turns each into a
 * StoreItemViewModel. The open state, deliverability and availability message come from DateUtils
 * applied to the store's opening hours. Stock details come from StoreStockViewMapper through
 * ValueUtils.mapNullableViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StoreStockViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Mapper used to map StoreModels to page specific StoreItemViewModels
 */
public class StoreListViewMapper {

    @NonNull
    private StoreMapper storeMapper;
    @NonNull
    private final StoreStockViewMapper storeStockViewMapper;

    @Inject
    public StoreListViewMapper(@NonNull StoreMapper storeMapper, @NonNull StoreStockViewMapper storeStockViewMapper) {
        this.storeMapper = storeMapper;
        this.storeStockViewMapper = storeStockViewMapper;
    }

    @NonNull
    public StoreItemViewModel createStoreItem(int index, @NonNull StoreModel storeModel) {
        // All three DateUtils calls read the same opening hours. isDeliverable is the result of
        // isFirstSlotClosed.
        boolean isOpen = DateUtils.isOpenWithinHours(storeModel.getOpeningHours());
        boolean isDeliverable = DateUtils.isFirstSlotClosed(storeModel.getOpeningHours());
        String availabilityMessage = DateUtils.getAvailabilityMessage(storeModel.getOpeningHours());
        // The position label is the index plus one, and a null ISO code becomes an empty string.
        // The stock model, which may be null, is handed with the stock mapper to
        // mapNullableViewModel.
        return new StoreItemViewModel(storeModel.getId(), storeModel.isSelected(), storeModel.getName(), storeModel.getAddress(),
                storeModel.getDistance(), isOpen, availabilityMessage, String.valueOf(index + 1), ValueUtils.firstNonNull(storeModel.getIsocode(), ""),
                storeModel.getClosingDate(), storeModel.isDisplayAfterClosingMessage(), storeModel.isDisplayBeforeClosingMessage(), storeModel.getStoreType(), storeModel.getBlockingReason(), isDeliverable, ValueUtils.mapNullableViewModel(storeStockViewMapper, storeModel.getStoreStockModel()), storeModel.isShowStock(),storeModel.getStoreIdName(),storeModel.getStoreAddress());
    }

    @NonNull
    public List<StoreItemViewModel> createStoreItems(@Nullable List<StoreModel> storeModels) {
        if (storeModels != null) {
            // The sort reorders the caller's list in place and must run before numbering, so that
            // label "1" goes to the first store in comparator order. A null list yields an empty
            // list.
            Collections.sort(storeModels, new StoreDistanceComparator());
            return Stream.of(storeModels)
                    .mapIndexed(this::createStoreItem)
                    .toList();
        }

        return Collections.emptyList();
    }
}
