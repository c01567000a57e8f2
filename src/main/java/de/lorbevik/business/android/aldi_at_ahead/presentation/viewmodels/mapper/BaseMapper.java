package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for data mappers. D is source type and V is target type.
 */
public abstract class BaseMapper<D, V> {

  /**
   * Implementations get a non-null source and must return a non-null result.
   */
  @NonNull
  public abstract V map(@NonNull D d);

  /**
   * The same as map, under the name the data layer's mappers use.
   */
  @NonNull
  public V transform(@NonNull D d) {
    return map(d);
  }

  /**
   * @param domainList List of source objects, to be mapped.
   * @return a List of the mapped objects.
   */
  @NonNull
  public List<V> mapList(@Nullable List<D> domainList) {
    // A null list gives an immutable empty list, so callers must not add to it. A non-null list
    // gives a new mutable ArrayList in the same order, and each element is passed to map as it is.
    if (domainList == null) {
      return Collections.emptyList();
    } else {
      ArrayList<V> viewModelList = new ArrayList<>();
      for (D d : domainList) {
        viewModelList.add(map(d));
      }
      return viewModelList;
    }
  }
}
