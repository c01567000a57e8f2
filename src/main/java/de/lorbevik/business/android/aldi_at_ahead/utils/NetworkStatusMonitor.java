/*
 * Turns platform network callbacks and periodic internet probes into one connectivity stream. The
 * constructor registers this object for networks with internet capability. onAvailable and onLost
 * push the active network's capability, and onAvailable also runs a one-off reachability check.
 * observeConnectivity combines these with a probe every 10000 ms and caches each result for
 * isConnected.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkStatusMonitor extends ConnectivityManager.NetworkCallback {

    private final ConnectivityManager connectivityManager;
    /**
     * Both subjects start at true, so the first combined value does not wait for a network
     * callback.
     */
    private final Subject<Boolean> capabilitySubject = BehaviorSubject.createDefault(Boolean.TRUE);
    private final Subject<Boolean> reachabilitySubject = BehaviorSubject.createDefault(Boolean.TRUE);
    /**
     * Stays true until a subscriber to observeConnectivity receives a value, and it updates only
     * while that stream is subscribed.
     */
    private final AtomicBoolean connected = new AtomicBoolean(true);

    @Inject
    public NetworkStatusMonitor(@NonNull final Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                this
        );
    }

    @NonNull
    public Observable<Boolean> observeConnectivity() {
        final InternetObservingSettings checkSettings = InternetObservingSettings.builder()
                .initialInterval(5000)
                .interval(10000)
                .build();
        // Example: capability true, reachability false and probe true give (false || true) && true
        // = true. Without capability, the result is false whatever the checks report. Probe
        // results are also pushed into reachabilitySubject.
        return Observable
                .combineLatest(
                        capabilitySubject.distinctUntilChanged(),
                        reachabilitySubject.distinctUntilChanged(),
                        ReactiveNetwork
                                .observeInternetConnectivity(checkSettings)
                                .distinctUntilChanged()
                                .doOnNext(reachabilitySubject::onNext),
                        (hasCapability, isReachable, hasInternetActive) ->
                                (isReachable || hasInternetActive) && hasCapability
                )
                .doOnNext(connected::set);
    }

    @Override
    public void onAvailable(@NonNull final Network network) {
        super.onAvailable(network);
        capabilitySubject.onNext(hasInternetCapability());
        // Blocks the callback thread during the check, and an error counts as unreachable.
        reachabilitySubject.onNext(ReactiveNetwork.checkInternetConnectivity().onErrorReturnItem(Boolean.FALSE).blockingGet());
    }

    @Override
    public void onLost(@NonNull final Network network) {
        super.onLost(network);
        capabilitySubject.onNext(hasInternetCapability());
    }

    public boolean isConnected() {
        return connected.get();
    }

    /**
     * Queries whichever network is active now, so losing one network still yields true if another
     * active network has internet capability. No active network gives false.
     */
    private boolean hasInternetCapability() {
        final NetworkCapabilities activeNetwork = connectivityManager
                .getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return activeNetwork != null
                ? activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                : false;
    }
}
