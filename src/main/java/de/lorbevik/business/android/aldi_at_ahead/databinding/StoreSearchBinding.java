/*
 * Binds a store search screen whose root is a NestedScrollView holding a ViewFlipper, with two
 * included layouts kept as child bindings in the toolbar and filterBar fields. It holds an
 * AlertBanner view model and a search term: setViewModel registers the model and sets bit 0x1,
 * while setSearchTerm sets 0x8. executeBindings hands the view model to the toolbar binding and
 * the search term to the secondary action button, then runs both children's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each act on the two children as well as
 * on this binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_de.R;

public class StoreSearchBinding extends CatalogPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 18 slots: the root, the flipper, the button, the two includes and the thirteen ids below in
    // slots 5 to 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Both layouts are included inside the view at slot 1, the flipper, and land in slots 3 and 4,
    // which the constructor casts to the two child binding types.
    sIncludes.setIncludes(1, new String[]{"layout_empty_state", "view_google_service_disabled_error"}, new int[]{3, 4}, new int[]{R.layout.layout_empty_state, R.layout.view_google_service_disabled_error});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.powered_google, 5);
    sViewsWithIds.put(R.id.view_empty_state, 6);
    sViewsWithIds.put(R.id.recent_search_state, 7);
    sViewsWithIds.put(R.id.favourite_store_title, 8);
    sViewsWithIds.put(R.id.favourite_mark, 9);
    sViewsWithIds.put(R.id.favourite_store_text, 10);
    sViewsWithIds.put(R.id.favourite_separator, 11);
    sViewsWithIds.put(R.id.favourite_store_group, 12);
    sViewsWithIds.put(R.id.recent_search_title, 13);
    sViewsWithIds.put(R.id.recent_search_list, 14);
    sViewsWithIds.put(R.id.recent_search_group, 15);
    sViewsWithIds.put(R.id.searching_text, 16);
    sViewsWithIds.put(R.id.suggestions_list, 17);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final NestedScrollView scrollView;

  public StoreSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private StoreSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The 3 is the number of observable locals: the view model at 0 and the two included bindings
    // at 1 and 2, as handled in onFieldChange.
    super(bindingComponent, root, 3, (EmptyStateButtonsBinding) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (android.view.View) bindings[11], (androidx.constraintlayout.widget.Group) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (SecondaryButton) bindings[2], (ImageView) bindings[5], (androidx.constraintlayout.widget.Group) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (LogoActionBinding) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[17], (android.view.View) bindings[6], (ViewFlipper) bindings[1]);
    // Links the included binding to this one as a child, in the same way as filterBar below.
    setContainedBinding(this.toolbar);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.actionButton.setTag(null);
    setContainedBinding(this.filterBar);
    this.viewFlipper.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 sits above the four change bits 0x1 to 0x8 and is in both masks in executeBindings,
      // so a full invalidation rebinds both the toolbar and the button.
      mDirtyFlags = 0x10L;
    }
    // The children keep their own dirty flags, so they must be invalidated separately.
    toolbar.invalidateAll();
    filterBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child makes this binding pending too, so a caller waiting on this binding also
    // waits for the included layouts.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (filterBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 39 carries the view model and 71 the search term; any other id returns false.
    if (39 == variableId) {
      setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) variable);
    } else if (71 == variableId) {
      setSearchTerm((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner viewModel) {
    // Registers the model under local id 0, so its changes come back through onChangeViewModel.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setSearchTerm(@Nullable java.lang.String searchTerm) {
    // The term is a plain string with no registration, so only this setter marks bit 0x8.
    this.searchTerm = searchTerm;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layouts observe lifecycle-aware data with the same owner as this
    // binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
    filterBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) object, fieldId);
      case 1 :
        return onChangeEmptyState((EmptyStateButtonsBinding) object, fieldId);
      case 2 :
        return onChangeGoogleError((LogoActionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner ViewModel, int fieldId) {
    // Only field id 0, a change to the whole object, sets a bit; the two methods below follow the
    // same rule for the included bindings.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyState(EmptyStateButtonsBinding emptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGoogleError(LogoActionBinding googleError, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The bits are taken and cleared under the lock, so a setter call during this pass marks the
      // next one.
      mDirtyFlags = 0;
    }
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner viewModel = this.viewModel;
    java.lang.String searchTerm = this.searchTerm;

    // Example: after only setViewModel the flags hold 0x1, so 0x1 & 0x11 is nonzero and the
    // toolbar gets the model, while 0x1 & 0x18 is zero and the button text is left as it was.
    if ((dirtyFlags & 0x11L) != 0) {

        this.toolbar.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindSecondaryButtonText(this.actionButton, searchTerm);
    }
    // The children run after this binding's own updates, so the toolbar binds with the view model
    // just passed to it.
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(filterBar);
  }
}
