/*
 * Retrofit call-adapter factory that wraps the RxJava2 adapter and rewrites HTTP failures into
 * ServerException. For each service method, get obtains the RxJava2 adapter and wraps it in
 * ErrorMappingAdapter. adapt lets that adapter build the Completable, Single or Observable, then
 * attaches onErrorResumeNext so that every error passes through mapError before it reaches
 * subscribers. Any other reactive type, such as Flowable or Maybe, is rejected with a
 * ClassCastException.
 */
package de.lorbevik.business.android.aldi_at_ahead.data;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ErrorMappingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory rxJava2Factory;

    public ErrorMappingCallAdapterFactory() {
        this.rxJava2Factory = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new ErrorMappingCallAdapterFactory();
    }

    @Override
    public @Nullable
    CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return new ErrorMappingAdapter(retrofit, rxJava2Factory.get(returnType, annotations, retrofit));
    }

    private static class ErrorMappingAdapter implements CallAdapter {

        private final Retrofit retrofit;
        private final CallAdapter delegate;

        private ErrorMappingAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        /**
         * Only an HttpException that has a non-null error body becomes a ServerException, built
         * from the status code, the body, the server's Date header and the request URL. Network
         * errors, other throwables and HTTP errors without a body are returned unchanged.
         */
        private Throwable mapError(Throwable throwable) {
            if (throwable instanceof HttpException) {
                final Response<?> response = ((HttpException) throwable).response();
                // OkHttp's getDate returns null when the Date header is absent or unparseable, so
                // the timestamp passed on can be null.
                Date errorTimeStamp = response.headers().getDate("Date");
                String urlFailed;
                // priorResponse is set after a redirect or a retried request, and in that case the
                // URL of the preceding request is reported instead of the final one.
                if (response.raw().priorResponse() != null) {
                    urlFailed = String.valueOf(response.raw().priorResponse().request().url());
                } else {
                    urlFailed = String.valueOf(response.raw().request().url());
                }
                if (response.errorBody() != null) {
                    throwable = ServerException.fromResponse(retrofit, response.code(), response.errorBody(), errorTimeStamp, urlFailed);
                }
            }
            return throwable;
        }

        @Override
        public Object adapt(Call call) {
            Object o = delegate.adapt(call);
            if (o instanceof io.reactivex.Completable) {
                return ((io.reactivex.Completable) o).onErrorResumeNext(this::mapErrorToCompletable);
            }
            if (o instanceof Single) {
                return ((Single) o).onErrorResumeNext((Function) this::mapErrorToSingle);
            }
            if (o instanceof Observable) {
                return ((Observable) o).onErrorResumeNext((Function<Throwable, ObservableSource>) this::mapErrorToObservable);
            }
            throw new ClassCastException("Observable Type not supported");
        }

        private io.reactivex.CompletableSource mapErrorToCompletable(Throwable throwable) throws Exception {
            return io.reactivex.Completable.error(mapError(throwable));
        }

        private Object mapErrorToSingle(Object e) throws Exception {
            return Single.error(mapError((Throwable) e));
        }

        private ObservableSource mapErrorToObservable(Throwable throwable) throws Exception {
            return Observable.error(mapError(throwable));
        }

        /**
         * Delegating keeps Retrofit's body conversion tied to the type that the RxJava2 adapter
         * extracted from the method's return type.
         */
        @Override
        public Type responseType() {
            return delegate.responseType();
        }
    }
}
