/*
 * Ends the session by chaining local cleanup steps into one Completable. The steps are: clear the
 * login session, the wishlist items and the reminders, make a registerUser call with seven empty
 * strings, clear the cart, run the user logout, and finally clear the wishlist itself. concatWith
 * subscribes each step only after the previous one completes, so the order is fixed. An error in
 * any step keeps every later step from being subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders.ReminderRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Use case to perform the clean up upon session end.
 * Clears all the local user data like cart, wishlists, reminders etc.
 */
public class LogoutUseCase implements CompletableUseCase {

  @NonNull private final LoginRepository authRepository;
  @NonNull private final CartRepository sessionRepository;
  @NonNull private final WishlistRepository favouriteRepository;
  @NonNull private final ReminderRepository reminderRepository;
  /**
   * registerUser is the only call made on this repository here, with every argument an empty
   * string.
   */
  @NonNull private final UserRegistrationRepository favouriteSyncRepository;
  @NonNull private final UserRepository userRepository;

  @Inject
  public LogoutUseCase(
      @NonNull LoginRepository authRepository,
      @NonNull CartRepository sessionRepository,
      @NonNull WishlistRepository favouriteRepository,
      @NonNull ReminderRepository reminderRepository,
      @NonNull UserRegistrationRepository favouriteSyncRepository,
      @NonNull UserRepository userRepository) {
    this.authRepository = authRepository;
    this.sessionRepository = sessionRepository;
    this.favouriteRepository = favouriteRepository;
    this.reminderRepository = reminderRepository;
    this.favouriteSyncRepository = favouriteSyncRepository;
    this.userRepository = userRepository;
  }

  @NonNull
  @Override
  public Completable execute() {
    // All repository methods are invoked while execute builds the chain, so any work they do
    // outside their returned Completables happens at once, before subscription. logout and
    // clearWishlist are joined into one step first, which keeps clearWishlist last and after
    // logout completes.
    return authRepository.clearSession()
        .concatWith(favouriteRepository.clearWishlistItems())
        .concatWith(reminderRepository.clearReminders())
        .concatWith(favouriteSyncRepository.registerUser("", "", "", "", "", "", ""))
        .concatWith(sessionRepository.clearCart())
        .concatWith(userRepository.logout()
            .concatWith(favouriteRepository.clearWishlist()));
  }
}
