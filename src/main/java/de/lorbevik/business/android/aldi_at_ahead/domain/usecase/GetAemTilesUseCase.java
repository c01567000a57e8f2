/*
 * Builds the tile-loading Single for a tile request. It treats the user as signed in when the auth
 * credentials data source currently holds credentials, then hands the request and that flag to
 * TargetHelper.loadTiles.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TargetHelper;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Use case to fetch tiles based on the user authentication.
 */
public class GetAemTilesUseCase implements ParamSingleUseCase<TileRequest, Tile> {

  @NonNull private final AuthCredentialsDataSource dataSource;

  @Inject
  public GetAemTilesUseCase(@NonNull AuthCredentialsDataSource dataSource) {
    this.dataSource = dataSource;
  }

  @NonNull
  @Override
  public Single<Tile> executeWith(@NonNull TileRequest tileRequest) {
    // Credentials are checked when executeWith is called, not when the returned Single is
    // subscribed. A sign-in or sign-out in between is not seen by this request.
    boolean isAuthenticated = dataSource.getAuthCredentials() != null;
    return TargetHelper.loadTiles(tileRequest, isAuthenticated, null);
  }
}
