/*
 * Binds a calendar-item layout whose root is a LinearLayoutCompat to the ProductCardBinding
 * parent. The parent receives the card, the inner root container and three text views for day of
 * week, day number and month. The constructor maps the view tree once, clears the root's tag,
 * stores itself as the root's binding and marks everything dirty. With no variables or observed
 * fields, the later calls only set or clear the dirty flag that hasPendingBindings reads.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class CalendarItemBinding extends ProductCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is the slot in the bindings array that the private constructor casts; slot 0 is
    // the root, so these start at 1.
    sViewsWithIds.put(R.id.calendar_item_card, 1);
    sViewsWithIds.put(R.id.calendar_item_root, 2);
    sViewsWithIds.put(R.id.calendar_item_day_of_week, 3);
    sViewsWithIds.put(R.id.calendar_item_day_number, 4);
    sViewsWithIds.put(R.id.calendar_item_month, 5);
  }

  /**
   * -1 sets every bit, so the binding counts as pending from construction until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayoutCompat root;

  public CalendarItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // 6 is the slot count: the root plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CalendarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Slots are passed in the order 4, 3, 5 rather than numeric order, because that is the order
    // the parent's constructor takes them.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (ConstraintLayout) bindings[2]);
    this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
