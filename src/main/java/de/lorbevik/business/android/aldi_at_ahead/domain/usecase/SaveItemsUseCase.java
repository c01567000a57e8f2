/*
 * Gathers four values synchronously: the authentication flag, the profile's middle name, a boolean
 * configuration value and the language selection. It hands them, with the given codes, to
 * TargetHelper.loadOrderConfirmation. All work happens inside executeWith; the returned
 * Completable is already complete and does nothing on subscription.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TargetHelper;

import java.util.List;

import javax.inject.Inject;

public class SaveItemsUseCase implements ParamCompletableUseCase<List<String>> {

    private final UserFetchUseCase profileUseCase;
    private final IsAuthenticatedUseCase ratingsEnabledUseCase;

    @NonNull
    private final BooleanConfigUseCase loginStatusUseCase;

    @NonNull
    private final GetLanguageSelectionUseCase countryCodeUseCase;


    @Inject
    public SaveItemsUseCase(final UserFetchUseCase profileUseCase,
                            final IsAuthenticatedUseCase ratingsEnabledUseCase,
                            @NonNull final BooleanConfigUseCase loginStatusUseCase,
                            @NonNull final GetLanguageSelectionUseCase countryCodeUseCase) {
        this.profileUseCase = profileUseCase;
        this.ratingsEnabledUseCase = ratingsEnabledUseCase;
        this.loginStatusUseCase = loginStatusUseCase;
        this.countryCodeUseCase = countryCodeUseCase;
    }

    @NonNull
    @Override
    public io.reactivex.Completable executeWith(@NonNull final List<String> ratingOriginalTargetCode) {

        // Each blockingGet waits on the calling thread, in this order: authentication, profile,
        // then the two arguments evaluated left to right in the call below. Any error is thrown
        // from executeWith instead of reaching the Completable.
        Boolean ratingEnabled = ratingsEnabledUseCase.execute().blockingGet();
        String middleName = profileUseCase.execute().blockingGet().getMiddleName();

        TargetHelper.loadOrderConfirmation(ratingOriginalTargetCode, ratingEnabled, middleName, loginStatusUseCase.execute().blockingGet(), countryCodeUseCase.execute().blockingGet());

        return io.reactivex.Completable.complete();
    }
}
