/*
 * Declares a source that delivers one string asynchronously as an RxJava Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils.provider;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface StringProvider {

    @NonNull
    Single<String> load();
}
