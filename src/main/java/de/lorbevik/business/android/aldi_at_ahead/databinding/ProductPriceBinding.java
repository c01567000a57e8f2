/*
 * Binds a row of a label, three icons and a small secondary button to a ButtonViewModel, using the
 * ThreeIconRowBinding parent. setViewModel registers the model as observable local 0, sets dirty
 * bit 0x1 and requests a rebind. Later property changes on the model arrive through onFieldChange,
 * which gives each known field id its own bit from 0x2 to 0x80. executeBindings takes the bits
 * under the lock, calls only the getters whose bits are set, then pushes those values to the
 * views. Bit 0x100 marks a full invalidation and 0x1 a new model; both reach every view group.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;

public class ProductPriceBinding extends ThreeIconRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because every view in this layout is reached through its tag; the constructor clears each
   * of those tags afterwards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  public ProductPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // Six slots: the root, the label, three icons and the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The 1 tells the parent to track one observable, the view model registered at local id 0.
    super(bindingComponent, root, 1, (ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[1], (SecondaryButtonSmall) bindings[5]);
    this.iconOne.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.iconTwo.setTag(null);
    this.iconThree.setTag(null);
    this.label.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 sits above the eight field bits 0x1 to 0x80, and every mask in executeBindings
      // includes it, so an invalidation refreshes all views.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 140 is the only id handled; any other value is left unused and false is returned.
    if (140 == variableId) {
      setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel viewModel) {
    // Registering before storing routes later changes on this model to onFieldChange under local
    // id 0; a new model replaces the old registration.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // This is the same id setVariable accepts, so anything observing this binding hears of the new
    // model.
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProduct((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProduct(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel Product, int fieldId) {
    // Id 0 means the whole model changed and sets 0x1. The ids below set one bit each: 129 for
    // label text (mask 0x103), 130 for label visibility (0x105), 67 for icon one visibility
    // (0x109), 20 for the badge state (0x111), 91 for icon two visibility (0x121), 95 for icon
    // three visibility (0x141) and 22 for button visibility (0x181).
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 129) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 130) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 67) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 20) {
      // Field 20 also decides which drawable resources icons two and three show, not just their
      // enabled state.
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 91) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 95) {
      synchronized (this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized (this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // Unknown field ids return false and set no bit, so they cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives mid-bind sets bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel viewModel = this.viewModel;
    // These defaults (null, 0, false) stay in place when the model is null, so a null model binds
    // them to the views.
    java.lang.String viewModelGetContentDescription = null;
    int viewModelGetBackgroundColourRes = 0;
    java.lang.String viewModelGetContentDescriptionIconTwo = null;
    java.lang.String viewModelGetContentDescriptionIconThree = null;
    java.lang.String viewModelGetContentDescriptionIconOne = null;
    int viewModelGetIconOneRes = 0;
    boolean viewModelHasAction = false;
    boolean viewModelIsBadge = false;
    java.lang.String viewModelGetActionButtonText = null;
    boolean viewModelGetIconThreeVisible = false;
    int viewModelGetIconTwoRes = 0;
    int viewModelGetIconTwoDisabledRes = 0;
    boolean viewModelGetIconOneVisible = false;
    boolean viewModelGetIconTwoVisible = false;
    boolean viewModelGetLabelVisible = false;
    java.lang.String viewModelGetLabel = null;
    int viewModelGetTextColorRes = 0;
    int viewModelGetIconThreeRes = 0;
    int viewModelGetIconThreeDisabledRes = 0;
    int iconTwoResIconTwoDisabledRes = 0;
    int iconThreeResIconThreeDisabledRes = 0;

    // 0x1ff covers the eight field bits plus 0x100; if none is set, no getter is called.
    if ((dirtyFlags & 0x1ffL) != 0) {
        // These values have no field bit of their own, so they are re-read only for a new model
        // (0x1) or a full invalidation (0x100).
        if ((dirtyFlags & 0x101L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTextColorRes()
                viewModelGetTextColorRes = viewModel.getTextColorRes();
                // read viewModel.getContentDescriptionIconOne()
                viewModelGetContentDescriptionIconOne = viewModel.getLeftIconContentDescription();
                // read viewModel.getActionButtonText()
                viewModelGetActionButtonText = viewModel.getButtonText();
                // read viewModel.getContentDescriptionIconTwo()
                viewModelGetContentDescriptionIconTwo = viewModel.getRightIconContentDescription();
                // read viewModel.getIconOneRes()
                viewModelGetIconOneRes = viewModel.getLeftIconRes();
                // read viewModel.getContentDescriptionIconThree()
                viewModelGetContentDescriptionIconThree = viewModel.getSecondRightIconContentDescription();
                // read viewModel.getContentDescription()
                viewModelGetContentDescription = viewModel.getTitleContentDescription();
                // read viewModel.getBackgroundColourRes()
                viewModelGetBackgroundColourRes = viewModel.getBackgroundColorRes();
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            if (viewModel != null) {
                // read viewModel.getHasAction()
                viewModelHasAction = viewModel.getButtonVisible();
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
                // read viewModel.getIconThreeVisible()
                viewModelGetIconThreeVisible = viewModel.getTrailingIconVisible();
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            if (viewModel != null) {
                // read viewModel.getIconTwoVisible()
                viewModelGetIconTwoVisible = viewModel.getRightIconVisible();
            }
        }
        // The image-visible value serves as the badge flag that enables icons two and three and
        // picks their drawables.
        if ((dirtyFlags & 0x111L) != 0) {
            if (viewModel != null) {
                // read viewModel.isBadge()
                viewModelIsBadge = viewModel.getImageVisible();
            }
        // Example: with flags 0x10 and the badge flag true, the local copy gains 0x400 and 0x1000,
        // so only the trailing-icon and right-icon getters run; if the flag is false it gains
        // 0x200 and 0x800 and the image and badge getters run instead.
        if((dirtyFlags & 0x111L) != 0) {
            // isBadge() decides which icon resources have to be read below
            if(viewModelIsBadge) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
        }
        }
        if ((dirtyFlags & 0x103L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLabel()
                viewModelGetLabel = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLabelVisible()
                viewModelGetLabelVisible = viewModel.getBadgeVisible();
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {
            if (viewModel != null) {
                // read viewModel.getIconOneVisible()
                viewModelGetIconOneVisible = viewModel.getLeftIconVisible();
            }
        }
    }
    // Bits 0x200 to 0x1000 live only in the local copy, set just above, and are never stored in
    // mDirtyFlags.
    if ((dirtyFlags & 0x1000L) != 0) {
        if (viewModel != null) {
            viewModelGetIconTwoRes = viewModel.getRightIconRes();
        }
    }
    if ((dirtyFlags & 0x800L) != 0) {
        if (viewModel != null) {
            viewModelGetIconTwoDisabledRes = viewModel.getBadgeRes();
        }
    }
    if ((dirtyFlags & 0x200L) != 0) {
        if (viewModel != null) {
            viewModelGetIconThreeDisabledRes = viewModel.getImageRes();
        }
    }
    if ((dirtyFlags & 0x400L) != 0) {
        if (viewModel != null) {
            viewModelGetIconThreeRes = viewModel.getTrailingIconRes();
        }
    }
    // The getter for the branch not taken was skipped, so its local is still 0, but the ternary
    // never picks it.
    if ((dirtyFlags & 0x111L) != 0) {
        // read isBadge() ? viewModel.getIconTwoRes() : viewModel.getIconTwoDisabledRes()
        iconTwoResIconTwoDisabledRes = viewModelIsBadge ? viewModelGetIconTwoRes : viewModelGetIconTwoDisabledRes;
        // read isBadge() ? viewModel.getIconThreeRes() : viewModel.getIconThreeDisabledRes()
        iconThreeResIconThreeDisabledRes = viewModelIsBadge ? viewModelGetIconThreeRes : viewModelGetIconThreeDisabledRes;
    }

    if ((dirtyFlags & 0x101L) != 0) {
        // The drawable, background, text colour and button text after this block are bound
        // whatever this check returns.
        if (getBuildSdkInt() >= 4) {
            this.iconOne.setContentDescription(viewModelGetContentDescriptionIconOne);
            this.iconTwo.setContentDescription(viewModelGetContentDescriptionIconTwo);
            this.iconThree.setContentDescription(viewModelGetContentDescriptionIconThree);
            this.label.setContentDescription(viewModelGetContentDescription);
        }
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindDrawableResource(this.iconOne, viewModelGetIconOneRes);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setViewBackgroundRes(this.root, viewModelGetBackgroundColourRes);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setTextColorRes(this.label, viewModelGetTextColorRes);
            this.actionButton.setText(viewModelGetActionButtonText);
    }
    if ((dirtyFlags & 0x109L) != 0) {

        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.iconOne, viewModelGetIconOneVisible);
    }
    // Both icons take their enabled state from the badge flag and their drawables from the
    // resources chosen above.
    if ((dirtyFlags & 0x111L) != 0) {

        this.iconTwo.setEnabled(viewModelIsBadge);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindDrawableResource(this.iconTwo, iconTwoResIconTwoDisabledRes);
        this.iconThree.setEnabled(viewModelIsBadge);
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindDrawableResource(this.iconThree, iconThreeResIconThreeDisabledRes);
    }
    if ((dirtyFlags & 0x121L) != 0) {

        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.iconTwo, viewModelGetIconTwoVisible);
    }
    if ((dirtyFlags & 0x141L) != 0) {

        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.iconThree, viewModelGetIconThreeVisible);
    }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelGetLabel);
        }
    if ((dirtyFlags & 0x105L) != 0) {

        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.label, viewModelGetLabelVisible);
    }
    // Button visibility follows field bit 0x80 (field id 22) as well as the shared bits 0x1 and
    // 0x100.
    if ((dirtyFlags & 0x181L) != 0) {

        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.actionButton, viewModelHasAction);
    }
  }
}
