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
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  }
)
public abstract class ViewModelComponent implements
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

  /** A builder of {@link ViewModelComponent}. */
  @Subcomponent.Builder
  interface ViewModelBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * The handle must be set before build; Dagger rejects null for it. (hilt-android 2.40.5's
     * builder has no view-model lifecycle setter.)
     */
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);
  }
}
