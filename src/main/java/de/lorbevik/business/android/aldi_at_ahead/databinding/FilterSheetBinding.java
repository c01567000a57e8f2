/*
 * Holds the views of a filter sheet: two buttons, four text views, a range seek bar, a toolbar, a
 * divider and two more labels. It also holds a nested ViewModelBinding object. Two bindable String
 * variables, primaryText and secondaryText, are set through abstract setters that a concrete
 * subclass implements. The constructor stores twelve references in argument order after
 * ViewDataBinding takes the root.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class FilterSheetBinding extends ViewDataBinding {


     @NonNull


    public final PrimaryButton primaryButton;

     @NonNull


    public final SecondaryButton secondaryButton;

     @NonNull


    public final AppCompatTextView titleText;

     @NonNull


    public final AppCompatTextView minValueText;

     @NonNull


    public final AppCompatTextView maxValueText;

     @NonNull


    public final AppCompatTextView applyText;

     /**
      * Despite its name, this field is not a bindable variable; it holds a ViewModelBinding object
      * passed to the constructor.
      */
     @NonNull


    public final ViewModelBinding viewModel;

     /**
      * A range seek bar from the Crystal range seekbar library, offering a lower and an upper
      * thumb on one bar.
      */
     @NonNull


    public final CrystalRangeSeekbar rangeSeekBar;

     @NonNull


    public final AldiToolbar toolbar;

     @NonNull


    public final View divider;

    /**
     * These two labels sit after divider in the constructor, so callers append them last.
     */
    @NonNull
    public final AppCompatTextView minLabel;

    @NonNull
    public final AppCompatTextView maxLabel;

    /**
     * Six of the twelve arguments are AppCompatTextView, in this order: titleText, minValueText,
     * maxValueText, applyText, minLabel, maxLabel. Reordering them compiles but swaps the texts.
     */
    protected FilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount

, PrimaryButton primaryButton, SecondaryButton secondaryButton, AppCompatTextView titleText, AppCompatTextView minValueText, AppCompatTextView maxValueText, AppCompatTextView applyText, ViewModelBinding viewModel, CrystalRangeSeekbar rangeSeekBar, AldiToolbar toolbar, View divider, AppCompatTextView minLabel, AppCompatTextView maxLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.minValueText = minValueText;
        this.maxValueText = maxValueText;
        this.applyText = applyText;
        this.viewModel = viewModel;
        this.rangeSeekBar = rangeSeekBar;
        this.toolbar = toolbar;
        this.divider = divider;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }
    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;
}
