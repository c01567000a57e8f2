/*
 * Presenter that loads delivery-and-returns entries through the interactor and picks those named
 * by a semicolon-separated tag string. loadItemsForTag stores the tags, then starts the load with
 * success, error and mapping callbacks. On success, a non-empty result is matched against the
 * tags, and the view gets the selected entries in tag order. onMessage forwards non-blank
 * footnotes to the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryAndReturnsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductDeliveryAndReturnsMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DeliveryReturnsNoDropshipPresenter extends
        BasePresenter<DeliveryReturnsNoDropshipView, DeliveryAndReturnsInteractor> {

    @NonNull
    private final ProductDeliveryAndReturnsMapper mapper;

    /**
     * Written by loadItemsForTag before the load starts and read only when results arrive in
     * mapTagsToItems.
     */
    private String tags;

    @Inject
    public DeliveryReturnsNoDropshipPresenter(
            @NonNull DeliveryReturnsNoDropshipView view,
            @NonNull DeliveryAndReturnsInteractor interactor,
            @NonNull ProductDeliveryAndReturnsMapper mapper) {
        super(view, interactor);
        this.mapper = mapper;
    }

    private static boolean matchesTag(String tag, DeliveryAndReturnsInfo x) {
        // The comparison ignores case, and a null link never matches because
        // equalsIgnoreCase(null) is false.
        return tag.equalsIgnoreCase(x.getLink());
    }

    // Picks one item per semicolon-separated tag, in the order of the tags.
    private List<DeliveryAndReturnsInfo> mapTagsToItems(List<DeliveryAndReturnsInfo> items) {
        // For example, tags "a;B" and item links "b", "A", "c" give [item "A", item "b"]. "c" is
        // dropped, and a repeated tag such as "a;a" adds item "A" twice.
        List<String> tagsItems = Arrays.asList(tags.split(";"));
        List<DeliveryAndReturnsInfo> result = new ArrayList<>();
        for (String tag : tagsItems) {
            DeliveryAndReturnsInfo item = Stream.of(items)
                    .filter(x -> matchesTag(tag, x))
                    .findFirst()
                    .orElse(null);

            if (item != null) {
                result.add(item);
            }
        }

        return result;
    }

    private void onItemsLoaded(List<DeliveryAndReturnsInfo> items) {
        // An empty result sends nothing, so the view keeps whatever rows it already shows.
        if (!items.isEmpty()) {
            ifViewAttached(view -> sendItems(items, view));
        }
    }

    private void onError(Throwable throwable) {
        // The failure is only logged, and the view is not told about it.
        Timber.e(throwable.getMessage());
    }

    public void loadItemsForTag(String tagsToSet) {
        // Must be assigned before the load starts, because onItemsLoaded later reads tags through
        // mapTagsToItems.
        tags = tagsToSet;
        interactor.loadDeliveryAndReturns(this::onItemsLoaded, this::onError, mapper::map);
    }

    private static void sendMessage(String footnote, DeliveryReturnsNoDropshipView view) {
        view.showMessage(footnote);
    }

    public void onMessage(String footnote) {
        // Whitespace-only footnotes such as "  " trim to length 0 and are ignored, like null.
        if (footnote != null && footnote.trim().length() != 0) {
            ifViewAttached(view -> sendMessage(footnote, view));
        }
    }


    private void sendItems(List<DeliveryAndReturnsInfo> items, DeliveryReturnsNoDropshipView view) {
        view.showItems(mapTagsToItems(items));
    }
}
