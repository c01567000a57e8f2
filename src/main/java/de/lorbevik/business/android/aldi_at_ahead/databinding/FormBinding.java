/*
 * Gives typed access to a large form layout. It holds country and state spinners, several text
 * fields (email, first and last name, zip), many labels, two checkboxes, three separators, a save
 * button, and a nested binding for an included block. One bindable string, errorMessage, is the
 * only value that can change after construction. Every view reference is final and filled once
 * through the constructor, and errorMessage is set only through its abstract setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final AldiSpinner countrySpinner;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * There are three separator views, top, middle and bottom. Each is a plain View with no specific
   * widget type.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AldiSpinner stateSpinner;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * The form has two checkboxes, this one and newsletterCheckBox. Each is its own view, so
   * checking one has no effect on the other.
   */
  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final EditTextNormalLayout emailLayout;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * This is a binding, not a view: the included block's own views are reached through it, and it
   * keeps its own binding state.
   */
  @NonNull
  public final RatingStarsBinding infoBlock;

  /**
   * Despite its name, this is a text view reference, not a string.
   */
  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView helperText;

  /**
   * The first-name, last-name and zip fields share the same input-layout type as emailLayout.
   */
  @NonNull
  public final EditTextNormalLayout firstNameLayout;

  @NonNull
  public final EditTextNormalLayout lastNameLayout;

  @NonNull
  public final EditTextNormalLayout zipLayout;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final PrimaryButton saveButton;

  @NonNull
  public final AppCompatCheckBox newsletterCheckBox;

  /**
   * This is the only bindable value in this class. It can change only through setErrorMessage, and
   * it is null until that is called.
   */
  @Bindable
  protected String errorMessage;

  /**
   * The constructor takes the three base arguments, then twenty-six components stored by position.
   * Adding or reordering a view means changing this signature and every caller together.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AldiSpinner countrySpinner, AppCompatTextView labelText, ConstraintLayout formLayout,
      View separatorTop, View separatorBottom, View separatorMiddle, AppCompatTextView infoText,
      AldiSpinner stateSpinner, AppCompatTextView priceText, AppCompatTextView dateText,
      AppCompatTextView timeText, AppCompatCheckBox termsCheckBox,
      EditTextNormalLayout emailLayout, AppCompatTextView phoneText, AppCompatTextView nameText,
      AppCompatTextView addressText, RatingStarsBinding infoBlock, AppCompatTextView hintText,
      AppCompatTextView helperText, EditTextNormalLayout firstNameLayout,
      EditTextNormalLayout lastNameLayout, EditTextNormalLayout zipLayout,
      AppCompatTextView cancelText, AppCompatTextView confirmText, PrimaryButton saveButton,
      AppCompatCheckBox newsletterCheckBox) {
    // The base binding is set up before any field is assigned, so nothing here reads a view during
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.countrySpinner = countrySpinner;
    this.labelText = labelText;
    this.formLayout = formLayout;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.separatorMiddle = separatorMiddle;
    this.infoText = infoText;
    this.stateSpinner = stateSpinner;
    this.priceText = priceText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.termsCheckBox = termsCheckBox;
    this.emailLayout = emailLayout;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.infoBlock = infoBlock;
    this.hintText = hintText;
    this.helperText = helperText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.zipLayout = zipLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.saveButton = saveButton;
    this.newsletterCheckBox = newsletterCheckBox;
  }

  /**
   * Null is allowed. The subclass decides how the message reaches the views.
   */
  public abstract void setErrorMessage(@Nullable String errorMessage);
}
