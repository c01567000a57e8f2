/*
 * Runs SaveProductToMyListUseCase under Robolectric as a guest unticks a typed entry, and checks
 * the list that is written back. The repository proxy serves a stored offline list of two
 * free-text entries from getWishlists and records each MyListManager passed to
 * addProductToWishlist. Collaborators the path should not reach are proxies from unused that fail
 * on any call. The same repository proxy backs both the use case and AddWishlistOfflineUseCase, so
 * a write through either of them ends up in saved.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A guest ticks entries on and off in the my list search; the stored list is written back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveProductToMyListUseCaseTest {

    /**
     * Every MyListManager handed to addProductToWishlist is stored here in call order.
     */
    private final List<MyListManager> saved = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Any method call on the returned proxy throws AssertionError, so a dependency the test
        // does not expect to be touched fails loudly.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> { throw new AssertionError("unexpected call " + method.getName()); });
    }

    @Test
    public void untickingATypedTextRemovesOnlyThatText() {
        // The stored offline list has the codes milk and bread at positions 0 and 1, both of type
        // FREETEXT.
        List<MyListItemOfflineModel> stored = Arrays.asList(
                new MyListItemOfflineModel("milk", 0, null, false, "t0", "FREETEXT"),
                new MyListItemOfflineModel("bread", 1, null, false, "t1", "FREETEXT"));
        WishlistRepository repository = (WishlistRepository) Proxy.newProxyInstance(
                WishlistRepository.class.getClassLoader(), new Class<?>[]{WishlistRepository.class},
                (proxy, method, args) -> {
                    // The stored list is read only through getWishlists; addProductToWishlist is
                    // the only other method allowed.
                    if ("getWishlists".equals(method.getName())) return Single.just(stored);
                    if (!"addProductToWishlist".equals(method.getName())) throw new AssertionError("unexpected call " + method.getName());
                    saved.add((MyListManager) args[0]);
                    return Completable.complete();
                });
        Application context = RuntimeEnvironment.getApplication();
        // One failing configuration proxy is shared by AppConfigurationUseCase and
        // ProductViewModelMapper, so neither may query configuration on this path.
        ConfigurationRepository configuration = unused(ConfigurationRepository.class);
        SaveProductToMyListUseCase useCase = new SaveProductToMyListUseCase(repository,
                new AppConfigurationUseCase(configuration), unused(AemRepository.class),
                new ProductViewModelMapper(new RatingMapper(), configuration, context),
                new AddWishlistOfflineUseCase(repository), new NetworkStatusMonitor(context));

        // Passes the bread entry in its unticked state, with false and -1 as given, and waits for
        // the write to finish before the saved list is read.
        useCase.executeWith(new MyListItem("0", "bread", "", "FREETEXT", false, -1)).blockingAwait();

        // Reads the entries of the first written manager; one entry fewer than stored means
        // exactly one entry was removed.
        List<MyListItemOfflineModel> entries = saved.get(0).sortEntries();
        assertEquals(1, entries.size());
        // Milk survives, so only the entry whose text matches the unticked item was taken out.
        assertEquals("milk", entries.get(0).getCode());
    }
}
