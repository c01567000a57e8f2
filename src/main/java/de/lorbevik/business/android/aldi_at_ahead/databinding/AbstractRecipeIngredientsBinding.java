/*
 * Holds direct references to the views of a recipe ingredients layout and declares one bindable
 * string, description, that a subclass must accept through setDescription. The constructor
 * receives every view already resolved, stores each in a final field, and hands the binding
 * component, root and observable slot count to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecipeIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ingredientsList;

  @NonNull
  public final androidx.constraintlayout.widget.Group kitchenEquipment;

  @NonNull
  public final android.widget.TextView kitchenEquipmentHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView kitchenEquipmentList;

  @NonNull
  public final android.view.View kitchenEquipmentSeparator;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.Space separator;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @Bindable
  protected java.lang.String description;

  /**
   * Two parameters share the RecyclerView type and two share Guideline. Swapping ingredientsList
   * with kitchenEquipmentList, or startGuideline with endGuideline, still compiles, so the
   * caller's argument order alone decides which field gets which view.
   */
  protected AbstractRecipeIngredientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.recyclerview.widget.RecyclerView ingredientsList,
      androidx.constraintlayout.widget.Group kitchenEquipment,
      android.widget.TextView kitchenEquipmentHeader,
      androidx.recyclerview.widget.RecyclerView kitchenEquipmentList,
      android.view.View kitchenEquipmentSeparator,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.Space separator,
      androidx.constraintlayout.widget.Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.endGuideline = endGuideline;
    this.ingredientsList = ingredientsList;
    this.kitchenEquipment = kitchenEquipment;
    this.kitchenEquipmentHeader = kitchenEquipmentHeader;
    this.kitchenEquipmentList = kitchenEquipmentList;
    this.kitchenEquipmentSeparator = kitchenEquipmentSeparator;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.startGuideline = startGuideline;
  }

  /**
   * Accepts null; what a null description shows is up to the implementing subclass.
   */
  public abstract void setDescription(@Nullable java.lang.String description);
}
