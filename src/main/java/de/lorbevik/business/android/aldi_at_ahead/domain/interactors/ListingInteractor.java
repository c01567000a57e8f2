/*
 * Serves listing screens with four reads built on AppSettingsInteractor's run helpers. These are a
 * synchronous aem flag check, a shop tile fetch, a category fetch and an app configuration fetch.
 * The shop and category fetches each pass through a caller-supplied mapper. Because the mapper
 * alone turns ShopTiles or CategoryModel into what onSuccess receives, the generic methods let the
 * caller choose the emitted type. Only isAemEnabled returns a value directly; the other methods
 * report through their callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.shop.ShopTiles;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AemShopUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetAemConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class ListingInteractor extends AppSettingsInteractor {

    @NonNull
    private final AemShopUseCase aemShopsUseCase;

    @NonNull
    private final GetCategoryUseCase mabeUseCase;

    @NonNull
    private final GetAemConfigFlagUseCase aemBooleanUseCase;

    @NonNull
    private final LoadConfigurationUseCase configurationUseCase;

    @Inject
    public ListingInteractor(@NonNull SchedulerProvider schedulerProvider,
                             @NonNull io.reactivex.disposables.CompositeDisposable disposable,
                             @NonNull AemShopUseCase aemShopsUseCase,
                             @NonNull GetCategoryUseCase mabeUseCase,
                             @NonNull GetAemConfigFlagUseCase aemBooleanUseCase,
                             @NonNull LoadConfigurationUseCase configurationUseCase) {
        super(schedulerProvider, disposable);
        this.aemShopsUseCase = aemShopsUseCase;
        this.mabeUseCase = mabeUseCase;
        this.aemBooleanUseCase = aemBooleanUseCase;
        this.configurationUseCase = configurationUseCase;
    }

    /**
     * Calls blockingGet on the use case's Single, so the calling thread waits until the flag is
     * emitted. An error from the Single is thrown here rather than delivered to a callback. The
     * Boolean is unboxed to the primitive result.
     */
    public boolean isAemEnabled() {
        return aemBooleanUseCase.execute().blockingGet();
    }

    /**
     * Runs the shop use case without input. The mapper converts the ShopTiles result into a
     * List<T> before onSuccess sees it.
     */
    public <T> void fetchShops(@NonNull Consumer<List<T>> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<ShopTiles, List<T>> mapper) {
        runSingleMapped(aemShopsUseCase, onSuccess, onError, mapper);
    }

    /**
     * Same category flow as MabeInteractor.fetchMabe: the request is the use case input, and the
     * mapper decides T.
     */
    public <T> void fetchMabeItems(@NonNull CategoryRequest request, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<CategoryModel, T> mapper) {
        runSingleWithInputMapped(mabeUseCase, request, onSuccess, onError, mapper);
    }

    /**
     * Supplies an empty string as the configuration use case input, unlike
     * UserProfileInteractor.fetchConfiguration, which takes the key from its caller.
     */
    public void fetchConfiguration(@NonNull Consumer<AppConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingleWithInput(configurationUseCase, "", onSuccess, onError);
    }
}
