/*
 * Binds a hero tile whose root is a CardView, passing eleven mapped views to the AemTileBinding
 * parent and holding a HeroTileViewModel as its tile item. The constructor clears the tags on the
 * subtitle text and the card container, then calls invalidateAll, which sets dirty bit 0x2.
 * executeBindings takes and clears the dirty bits under the lock, and when 0x2 is set it applies a
 * strikethrough to the subtitle text. Changes reported for observable local 0 set bit 0x1.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_de.R;

public class HeroTileBinding extends AemTileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids start at 2 because slot 0 is the card root and slot 1 is the subtitle view, which is
    // reached through its tag; the constructor clears that tag.
    sViewsWithIds.put(R.id.hero_tile_root, 2);
    sViewsWithIds.put(R.id.hero_tile_image, 3);
    sViewsWithIds.put(R.id.badge_name, 4);
    sViewsWithIds.put(R.id.badge_discount_current_price, 5);
    sViewsWithIds.put(R.id.with_discount_group, 6);
    sViewsWithIds.put(R.id.badge_price, 7);
    sViewsWithIds.put(R.id.bottom_area, 8);
    // This id comes from the androidx.media R class, not the app's own R.
    sViewsWithIds.put(androidx.media.R.id.title, 9);
    sViewsWithIds.put(R.id.hero_tile_button, 10);
  }

  private long mDirtyFlags = -1L;

  public HeroTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // 11 slots: the root, the tagged subtitle and the nine ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private HeroTileBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The 1 is the number of observable locals the parent tracks, and onFieldChange handles that
    // single local id 0.
    super(bindingComponent, root, 1, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.view.View) bindings[8], (PrimaryButton) bindings[10], (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[3], (ConstraintLayout) bindings[2], (android.widget.TextView) bindings[9], (androidx.constraintlayout.widget.Group) bindings[6]);
    this.subtitleText.setTag(null);
    this.cardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit executeBindings acts on, so each invalidation reapplies the
      // strikethrough on the next pass.
      mDirtyFlags = 0x2L;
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
    // 140 is the one variable id this binding takes; any other id returns false, so the caller
    // knows the value was not used.
    if (140 == variableId) {
      setTileItem((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTileItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel tileItem) {
    // Only stores the reference; it sets no dirty bit and requests no rebind.
    this.tileItem = tileItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTile((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTile(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel Tile, int fieldId) {
    // Only field id 0, which stands for the whole object, marks the tile dirty; any other field id
    // returns false.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed under the lock, so a change that arrives during binding
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Example: after construction the flags hold 0x2, and 0x2 & 0x2 is nonzero, so the
    // strikethrough is applied; a lone tile change (0x1) gives 0x1 & 0x2 = 0, so it is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setStrikethrough(this.subtitleText, true);
    }
  }
}
