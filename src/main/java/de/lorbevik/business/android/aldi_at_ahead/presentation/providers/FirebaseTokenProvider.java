/*
 * Wraps the asynchronous Firebase Messaging token request in an RxJava Single. Each subscription
 * runs fetchToken, which starts a getToken task. The task's completion listener then finishes the
 * emitter through emitToken.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.providers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.provider.StringProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import javax.inject.Inject;

/**
 * This class fetches the Firebase messaging token.
 */
public class FirebaseTokenProvider implements StringProvider {

    @NonNull
    private final FirebaseMessaging firebaseMessaging;

    @Inject
    public FirebaseTokenProvider(@NonNull FirebaseMessaging firebaseMessaging) {
        this.firebaseMessaging = firebaseMessaging;
    }

    @NonNull
    @Override
    public Single<String> load() {
        // Single.create defers the request until subscription, so each subscriber triggers its own
        // getToken call.
        return Single.create(this::fetchToken);
    }

    private void fetchToken(final SingleEmitter<String> emitter) throws Exception {
        firebaseMessaging.getToken()
                .addOnCompleteListener(task -> emitToken(emitter, task));
    }

    /**
     * A successful task with a non-null result emits the token. A null result or a failed task
     * emits an error with the same message, and the task's own exception is not passed on.
     */
    private static void emitToken(SingleEmitter<String> observer, @NonNull Task<String> task) {
        if (task.isSuccessful()) {
            String token = task.getResult();
            if (token != null) {
                observer.onSuccess(token);
            } else {
                observer.onError(new Throwable("No Firebase Token available"));
            }
        } else {
            observer.onError(new Throwable("No Firebase Token available"));
        }
    }

}
