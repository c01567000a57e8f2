/*
 * A compound input view that inflates an edit text and a clear button into itself and applies an
 * optional hint and left drawable from XML attributes. Every text change reports the new length to
 * a ClearButtonController, which receives this view as its Clearable. It can call back
 * setClearButton to show or hide the button and clear to empty the field. Views are inflated
 * before attributes and listeners are applied, since both use the binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.resettableedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.Styleables;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ResettableEditTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.utils.text.TextWatcherAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.EditorActionListener;
import de.lorbevik.business.android.aldi_de.R;

public class ResettableEditText extends ConstraintLayout implements Clearable {

    private ResettableEditTextBinding binding;
    private ClearButtonController clearController;

    public ResettableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResettableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
        if (attrs != null) {
            // Passing 0 for default style attribute and resource means only values from the XML
            // tag and theme are read.
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.ResettableEditText, 0, 0);
            // index 1: left drawable, index 0: hint
            int leftDrawableRes = attributes.getResourceId(1, -1);
            // -1 marks an unset attribute, so the edit text keeps its own drawables.
            if (leftDrawableRes != -1) {
                Drawable leftDrawable = AppCompatResources.getDrawable(getContext(), leftDrawableRes);
                binding.editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            }
            String hint = attributes.getString(0);
            binding.editText.setHint(hint);
            // Recycle only after both values are read; the array cannot be used afterwards.
            attributes.recycle();
        }
        setListeners();
    }

    private void inflateViews() {
        // Wrapping in AppTheme makes the inflated children use that theme whatever the host's
        // theme is.
        Context context = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(context);
        // attachToRoot is true, so the layout's views are added directly into this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_resettable_edittext, this, true);
        clearController = new ClearButtonController(this);
    }

    private void setListeners() {
        binding.editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable text) {
                // clear() also lands here, reporting length 0.
                clearController.onTextLengthChanged(text.toString().length());
            }
        });
    }

    @Override
    public void clear() {
        binding.editText.setText(null);
    }

    public Editable getText() {
        return binding.editText.getText();
    }

    @Override
    public void setClearButton(boolean shouldClearButtonBeDisplayed) {
        // INVISIBLE keeps the button's layout space, so the edit text does not shift when it
        // toggles.
        binding.clearButton.setVisibility(shouldClearButtonBeDisplayed ? VISIBLE : INVISIBLE);
        if (shouldClearButtonBeDisplayed) {
            binding.clearButton.setOnClickListener(view -> clearController.onClearButtonClicked());
        } else {
            // A hidden button must not stay clickable, so its listener is dropped.
            binding.clearButton.setOnClickListener(null);
        }
    }

    public void setHint(String hint) {
        if (binding.editText != null) {
            binding.editText.setHint(hint);
        }
    }

    public void setOnEditorActionListener(EditorActionListener EditorActionListener) {
        binding.editText.setOnEditorActionListener(EditorActionListener);
    }
}
