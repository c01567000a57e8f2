/*
 * Checks which user id MergeMyListUseCase puts on the request it passes to
 * WishlistRepository.updateWishlist. Both collaborators are JDK dynamic proxies. The repository
 * proxy records each request in sent and completes, and it fails on any other method. The
 * credentials proxy answers every call with an AuthToken built for the given user. The test runs
 * the use case twice against the same sent list, so index 0 holds the first run's request and
 * index 1 holds the second's.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import static org.junit.Assert.assertEquals;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The guest's list merged into the signed-in user's lists on login: a merge request without a user
 * goes to the signed-in user, one that names its user keeps it.
 */
public class MergeMyListUseCaseTest {

    /**
     * JUnit 4 creates a new instance for each test method, so this list is shared only by the two
     * runs inside one test.
     */
    private final List<MassiveMyListRequest> sent = new ArrayList<>();

    private MergeMyListUseCase useCase(String signedInUser) {
        WishlistRepository repository = (WishlistRepository) Proxy.newProxyInstance(
                WishlistRepository.class.getClassLoader(), new Class<?>[]{WishlistRepository.class},
                (proxy, method, args) -> {
                    // Any other repository call fails the test, so the merge has to go through
                    // updateWishlist alone.
                    if (!"updateWishlist".equals(method.getName())) {
                        throw new AssertionError("unexpected call " + method.getName());
                    }
                    sent.add((MassiveMyListRequest) args[0]);
                    return Completable.complete();
                });
        // Every method returns the same token whichever accessor the use case calls; its first
        // argument is the signed-in user that the assertions compare against.
        AuthCredentialsDataSource credentials = (AuthCredentialsDataSource) Proxy.newProxyInstance(
                AuthCredentialsDataSource.class.getClassLoader(), new Class<?>[]{AuthCredentialsDataSource.class},
                (proxy, method, args) -> new AuthToken(signedInUser, "access", "bearer", "refresh", "login", "handshake", false));
        return new MergeMyListUseCase(repository, credentials);
    }

    @Test
    public void requestWithoutUserGoesToTheSignedInUserAndANamedUserStays() {
        MassiveMyListRequest guestList = new MassiveMyListRequest(Collections.emptyList(), Collections.emptyList());
        // blockingAwait waits for the Completable to finish, so sent already holds the request
        // when the assertion reads it.
        useCase("anna@example.test").executeWith(guestList).blockingAwait();
        assertEquals("anna@example.test", sent.get(0).getUserId());

        MassiveMyListRequest named = new MassiveMyListRequest(Collections.emptyList(), Collections.emptyList());
        named.setUserId("ben@example.test");
        // The signed-in user is still the first address, so finding the second address at index 1
        // shows that an explicit user id is not overwritten.
        useCase("anna@example.test").executeWith(named).blockingAwait();
        assertEquals("ben@example.test", sent.get(1).getUserId());
    }
}
