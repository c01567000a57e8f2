package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.shoppinglist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SyncRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase;

import javax.inject.Inject;

public class SaveShoppingListUseCase implements CompletableUseCase {

    private final SyncRepository shoppingListRepository;

    @Inject
    public SaveShoppingListUseCase(@NonNull SyncRepository shoppingListRepository) {
        this.shoppingListRepository = shoppingListRepository;
    }

    @NonNull
    @Override
    public io.reactivex.Completable execute() {
        // Saving is done entirely by the repository's sync. Completion and errors come straight
        // from it.
        return shoppingListRepository.sync();
    }
}
