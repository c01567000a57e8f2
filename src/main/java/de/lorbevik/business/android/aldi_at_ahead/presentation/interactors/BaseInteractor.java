/*
 * Contract extended by AsyncMapInteractor, ConfigurationInteractor, ListingInteractor and
 * MyListInteractor, covering flag and setting updates, tile loading, scheduling helpers and cache
 * and session clearing. Asynchronous members report through RxJava types: an Action where there is
 * no result value, a typed Consumer for values, and a Consumer<Throwable> for failures. The
 * interface itself fixes no call order, so any ordering rules come from the implementations.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxData;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public interface BaseInteractor {
  void updateFlagAsync(boolean enabled, io.reactivex.functions.Action onComplete,
                       Consumer<Throwable> onError);
  void setFlag(boolean enabled);
  void updateFlagWithCallbacks(boolean enabled, io.reactivex.functions.Action onComplete,
                               Consumer<Throwable> onError);
  void loadStatus(Consumer<Boolean> onSuccess);
  void setEnabledThen(boolean enabled, Runnable onComplete);
  void runOnReady(Runnable runnable);
  /**
   * Takes two Runnables so the caller supplies both branches; the implementation decides which one
   * runs.
   */
  void runOnResult(Runnable onFound, Runnable onNotFound);
  String getStatusText();
  boolean isSynced();
  void updateSettingAsync(boolean updatePushEnabledToMobile, io.reactivex.functions.Action onComplete,
                          Consumer<Throwable> onError);
  void runDelayed(int delayMs, io.reactivex.functions.Action task,
                  Consumer<Throwable> onError);
  void refresh(io.reactivex.functions.Action onComplete,
               Consumer<Throwable> onError);
  void saveRequest(TileRequest tile);
  TileViewModel buildTile(MboxData tileResponse);
  void setVisible(boolean visible);
  /**
   * Pairs with buildTile. buildTile maps one MboxData straight to a TileViewModel, while this
   * method delivers TileViewModels for a ContentTile through onSuccess.
   */
  void loadTiles(ContentTile tile, Consumer<TileViewModel> onSuccess,
                 Consumer<Throwable> onError);
  boolean hasPendingWork();
  boolean isEnabled();
  void setNotificationsEnabled(boolean b);
  void updateOptionAsync(boolean b, io.reactivex.functions.Action aVoid, Consumer<Throwable> throwableConsumer);
  void clearCache();
  boolean isConnected();
  void clearSession();
  void saveItemIds(List<String> updatedItemIDs);
}
