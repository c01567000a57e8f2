/*
 * Binds a login screen's views to string values and a set of entry flags, tracking which inputs
 * changed in a bit mask so each pass updates only the affected views. Setters and setVariable
 * store a value, set its bit under the object lock and schedule a rebind. executeBindings later
 * takes and clears the mask and calls binding adapters for each dirty group. An included layout
 * binding is observed as local field 0; its lifecycle owner, invalidation and pending state are
 * forwarded, and its own bindings run at the end of every pass.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * The view fields and the value fields written here (email, label, entryFlags and the rest) come
 * from ActivityEntryBinding.
 */
public class LoginScreenBinding extends ActivityEntryBinding {
  @Nullable
  private static final IncludedLayouts INCLUDED_LAYOUTS;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // Declares 18 binding slots and registers one include: the view_offline_online_bar layout,
    // placed inside the view in slot 1, is bound into slot 13.
    INCLUDED_LAYOUTS = new IncludedLayouts(18);
    INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"view_offline_online_bar"},
            new int[] {13},
            new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_offline_online_bar});
    // Maps these view ids to slots 14 to 17 so mapBindings places those views in the array as
    // well.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.aldi_logo, 14);
    VIEW_IDS.put(androidx.media.R.id.title, 15);
    VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.overlay_background, 16);
    VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.overlay_logo, 17);
  }
  /**
   * Bits of inputs awaiting a bind: 0x1 included binding, 0x2 email, 0x4 label, 0x8 buttonText,
   * 0x10 password, 0x20 hint, 0x40 errorText, 0x80 headline, 0x100 entryFlags, 0x200 full
   * invalidation. Guarded by synchronized(this); the constructor's invalidateAll replaces the
   * initial all-ones value with 0x200.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ScrollView scrollView;
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * mapBindings walks the root hierarchy and fills the 18-slot array, which the private
   * constructor then unpacks.
   */
  public LoginScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, VIEW_IDS));
  }
  /**
   * Casts each slot to its view type and passes 1 as the number of observed local fields, which is
   * the included binding handled by onFieldChange case 0.
   */
  private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.AppleButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[12]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[11]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.FacebookButton) bindings[5]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.GoogleSignInButton) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding) bindings[13]
        , (android.view.View) bindings[16]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[17]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[10]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.TwitterButton) bindings[7]
        );
    // Clears the tags on the bound views now that they are held in fields.
    this.appleButton.setTag(null);
    this.imageView.setTag(null);
    this.aldiLink.setTag(null);
    this.primaryButton.setTag(null);
    this.facebookButton.setTag(null);
    this.googleSignInButton.setTag(null);
    // Slots 0 and 1 are kept privately here, as the superclass constructor takes no parameters for
    // them.
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Makes this binding the container of the included binding.
    setContainedBinding(this.includedBinding);
    this.primaryActionButton.setTag(null);
    this.linkView.setTag(null);
    this.secondaryButton.setTag(null);
    this.helperText.setTag(null);
    this.twitterButton.setTag(null);
    // Tags the root view with this binding so it can be retrieved from the view later.
    setRootTag(root);
    // Schedules the first full bind; without it no view would receive values until a setter ran.
    invalidateAll();
  }

  /**
   * Sets only bit 0x200; because every mask tested in executeBindings includes 0x200, the next
   * pass refreshes all views. The included binding is invalidated as well before the rebind is
   * requested.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 512L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work when any bit of the mask is set or the included binding has pending
   * bindings; the lock is held only while reading the mask.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Routes a numeric variable id to its setter and returns true, or returns false for an unknown
   * id without changing anything. The value is cast to the setter's type, so a mismatched object
   * throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (40 == variableId) {
      setEmail((String) variable);
    }
    else if (134 == variableId) {
      setLabel((String) variable);
    }
    else if (27 == variableId) {
      setButtonText((String) variable);
    }
    else if (48 == variableId) {
      setPassword((String) variable);
    }
    else if (113 == variableId) {
      setHint((String) variable);
    }
    else if (51 == variableId) {
      setErrorText((String) variable);
    }
    else if (11 == variableId) {
      setHeadline((String) variable);
    }
    else if (140 == variableId) {
      setEntryViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter follows one order: store the value, set its bit under the lock, notify observers
   * of the property id, then request a rebind. Storing before the locked update means a pass that
   * sees the bit also sees the new value. Setting the same value again still marks the bit and
   * triggers a rebind.
   */
  @Override
  public void setEmail(@Nullable String Email) {
    this.email = Email;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String Label) {
    this.label = Label;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }
  @Override
  public void setButtonText(@Nullable String ButtonText) {
    this.buttonText = ButtonText;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setPassword(@Nullable String Password) {
    this.password = Password;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable String Hint) {
    this.hint = Hint;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  @Override
  public void setErrorText(@Nullable String ErrorText) {
    this.errorText = ErrorText;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setHeadline(@Nullable String Headline) {
    this.headline = Headline;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  /**
   * Stores into entryFlags and sets bit 0x100; together with 0x200 this forms mask 0x300, which
   * gates all eleven visibility updates.
   */
  @Override
  public void setEntryViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags EntryViewModel) {
    this.entryFlags = EntryViewModel;
    synchronized(this) {
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  /**
   * Forwards the owner to the included binding so both observe under the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the included binding, is observed; any other id returns false and no
   * rebind follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to field id 0 by setting bit 0x1 and returning true, which lets the base class
   * schedule a rebind; other field ids are ignored.
   */
  private boolean onStateChanged(ViewModelBinding State, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  /**
   * Copies the mask and clears it in one locked step, so a setter running during this pass sets
   * its bit for the next pass instead of being wiped. The value fields are then read into locals
   * once.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String Email = this.email;
    java.lang.String Label = this.label;
    java.lang.String ButtonText = this.buttonText;
    java.lang.String Password = this.password;
    java.lang.String Hint = this.hint;
    java.lang.String ErrorText = this.errorText;
    java.lang.String Headline = this.headline;
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags entryFlags = this.entryFlags;

    // All flags default to false, so a null entryFlags makes every view below receive false.
    boolean multiSelect = false;
    boolean sortable = false;
    boolean readOnly = false;
    boolean searchable = false;
    boolean sticky = false;
    boolean visible = false;
    boolean expanded = false;
    boolean required = false;
    boolean clearable = false;
    boolean editable = false;
    boolean filterable = false;
    // 0x300 is bit 0x100 or bit 0x200, so the flags are read only when entryFlags changed or
    // everything was invalidated.
    if ((dirtyFlags & 0x300L) != 0) {

        if (entryFlags != null) {
            // read entryFlags.multiSelect
            multiSelect = entryFlags.isMultiSelect();
            // read entryFlags.sortable
            sortable = entryFlags.isSortable();
            // read entryFlags.readOnly
            readOnly = entryFlags.isReadOnly();
            // read entryFlags.searchable
            searchable = entryFlags.isSearchable();
            // read entryFlags.sticky
            sticky = entryFlags.isSticky();
            // read entryFlags.visible
            visible = entryFlags.isVisible();
            // read entryFlags.expanded
            expanded = entryFlags.isExpanded();
            // read entryFlags.required
            required = entryFlags.isRequired();
            // read entryFlags.clearable
            clearable = entryFlags.isClearable();
            // read entryFlags.editable
            editable = entryFlags.isEditable();
            // read entryFlags.filterable
            filterable = entryFlags.isFilterable();
        }
    }
    // Each flag drives the visibility of one view; for example, sortable goes to imageView,
    // searchable to linkView and multiSelect to helperText.
    if ((dirtyFlags & 0x300L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.appleButton, expanded);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.imageView, sortable);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.aldiLink, filterable);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.primaryButton, clearable);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.facebookButton, visible);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.googleSignInButton, readOnly);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.primaryActionButton, sticky);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.linkView, searchable);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.secondaryButton, editable);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.helperText, multiSelect);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.twitterButton, required);
    }
    // Each block tests its value's bit together with 0x200. After setHeadline alone the mask is
    // 0x80, and 0x80 & 0x280 is non-zero while every other mask gives zero, so only this block
    // runs.
    if ((dirtyFlags & 0x280L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindAppleButtonText(this.appleButton, Headline);
    }
    if ((dirtyFlags & 0x240L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindAldiLinkText(this.aldiLink, ErrorText);
    }
    if ((dirtyFlags & 0x208L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindPrimaryButtonText(this.primaryButton, ButtonText);
    }
    if ((dirtyFlags & 0x202L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindFacebookButtonText(this.facebookButton, Email);
    }
    if ((dirtyFlags & 0x210L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindGoogleSignInButtonText(this.googleSignInButton, Password);
    }
    // Hint is the one value feeding three views, so changing it alone updates primaryActionButton,
    // linkView and secondaryButton together.
    if ((dirtyFlags & 0x220L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindPrimaryButtonText(this.primaryActionButton, Hint);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindAldiLinkText(this.linkView, Hint);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindSecondaryButtonText(this.secondaryButton, Hint);
    }
    if ((dirtyFlags & 0x204L) != 0) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindTwitterButtonText(this.twitterButton, Label);
    }
    // Lets the included binding run its pending bindings at the end of every pass.
    executeBindingsOn(includedBinding);
  }
}
