package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Child of ActivityRetainedComponent through ViewModelComponentModule, so it cannot reach
 * ActivityComponent or FragmentComponent bindings.
 */
@Subcomponent(
  modules = {
    dagger.hilt.android.internal.lifecycle.f.class
  }
)
public abstract class ViewModelComponent implements
    dagger.hilt.android.components.e,
    dagger.hilt.android.internal.lifecycle.d.b,
    dagger.hilt.internal.a {

  /** A builder of {@link ViewModelComponent}. */
  @Subcomponent.Builder
  interface ViewModelBuilder extends dagger.hilt.android.internal.builders.f {
    /**
     * Both this handle and the object given to b must be set before build; Dagger rejects null for
     * either.
     */
    @Override
    dagger.hilt.android.internal.builders.f a(@BindsInstance SavedStateHandle savedStateHandle);

    @Override
    dagger.hilt.android.internal.builders.f b(@BindsInstance dagger.hilt.android.c viewModelLifecycle);
  }
}
