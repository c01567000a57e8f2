/*
 * Simpler compound text input configured from the same AppStyleables.EditTextLayout attributes,
 * with no password toggle and no suppression of text events. The constructor creates a clear
 * listener and then calls initFromAttributes, which inflates the layout, applies the attributes
 * and attaches a single watcher. That watcher reports every change to an optional Listener and
 * keeps the character counter current. Error state is kept in hasError: applyErrorStyle sets it,
 * and the watcher calls clearError on the next text change, so an error lasts only until the text
 * is edited.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.MultiTextFormBinding;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.TextWatcherAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Locale;

public class EditTextNormalLayout extends ConstraintLayout {

    /**
     * Assigned in initFromAttributes during construction; nothing may touch it before that.
     */
    private MultiTextFormBinding binding;

    /**
     * Set by applyErrorStyle; the watcher checks it on each change and calls clearError, so any
     * edit resets the error look.
     */
    private boolean hasError = false;

    public EditTextNormalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextNormalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clickListener = view -> onClearClick(this, view);
        initFromAttributes(attrs);
    }

    /**
     * For the same edit, TextWatcher calls onTextChanged before afterTextChanged. The listener
     * therefore first gets the raw change, the counter and error are then updated, and
     * onTextEdited follows with the full text. For example, typing a fifth character sets the
     * counter to 5.
     */
    private void setupTextWatcher(boolean showCounter) {
        binding.input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (listener != null) {
                    listener.onTextEdited(editable.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                if (showCounter) {
                    binding.counter.setText(
                        String.valueOf(charSequence.length())
                    );
                }
                if (listener != null) {
                    listener.onTextChanged(charSequence, start, before, count);
                }
                // Clears only when an error is showing, so ordinary typing does not reset the
                // colours and label on every keystroke.
                if (hasError) {
                    clearError();
                }
            }
        });

        binding.input.setOnFocusChangeListener(
            (view, hasFocus) -> notifyFocusChanged(view, hasFocus)
        );
    }

    /**
     * Reads attributes by index, and each index must match its position in
     * AppStyleables.EditTextLayout; a null string or -1 means the attribute was not set. Every
     * value is copied out before recycle, since the TypedArray must not be read afterwards.
     */
    private void initFromAttributes(AttributeSet attributeSet) {
        LayoutInflater inflater =
                LayoutInflater
                        .from(getContext())
                        .cloneInContext(
                                new ContextThemeWrapper(
                                        getContext(),
                                        R.style.AppTheme
                                )
                        );

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_edit_text_normal_layout,
                EditTextNormalLayout.this,
                true
        );

        final TypedArray typedArray =
                getContext()
                        .getTheme()
                        .obtainStyledAttributes(
                                attributeSet,
                                AppStyleables.EditTextLayout,
                                0, 0
                        );

        final String hintText = typedArray.getString(
                5
        );
        final String errorHintText = typedArray.getString(
                10
        );
        final String actionTitle = typedArray.getString(
                0
        );

        final boolean showCounter = typedArray.getBoolean(
                4,
                false
        );
        final int maxLength = typedArray.getInt(
                6,
                -1
        );
        final boolean useImeActionDone = typedArray.getBoolean(
                9,
                false
        );
        final int maxHeight = typedArray.getDimensionPixelSize(
                3,
                -1
        );
        final boolean emailTypeCheck = typedArray.getBoolean(
                2,
                false
        );
        final boolean numberTypeCheck = typedArray.getBoolean(
                7,
                false
        );

        typedArray.recycle();

        if (hintText != null) {
            binding.input.setHint(hintText);
        }

        if (errorHintText != null) {
            binding.title.setText(errorHintText);
        }

        if (actionTitle != null) {
            binding.action.setText(actionTitle);
            binding.action.setVisibility(VISIBLE);
        }

        if (useImeActionDone) {
            binding.input.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.input.setSingleLine(true);
            binding.input.setMaxLines(1);
        }

        if (maxLength != -1) {
            binding.input.setFilters(
                    new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
            );
        }

        // The counter shows the length in counter and " / max" in error, for example "3" and " /
        // 20"; with no maxLength attribute the suffix reads " / -1".
        if (showCounter) {
            binding.error.setText(
                    String.format(
                            Locale.getDefault(),
                            " / %d",
                            maxLength
                    )
            );
            binding.error.setVisibility(VISIBLE);
            binding.counter.setText(String.valueOf(0));
            binding.counter.setVisibility(VISIBLE);
        }

        // Attached after the counter starts at 0, so the first edit replaces that starting value.
        setupTextWatcher(showCounter);

        // Height becomes maxHeight plus vertical padding, for example 40 + 8 + 8 = 56 px.
        if (maxHeight != -1) {
            binding.input.getLayoutParams().height =
                    maxHeight
                            + binding.input.getPaddingBottom()
                            + binding.input.getPaddingTop();
            binding.input.requestLayout();
        }

        if (emailTypeCheck) {
            binding.input.setInputType(
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            | InputType.TYPE_CLASS_TEXT
            );
        }

        // Set after the email type, so when both flags are present the number type wins.
        if (numberTypeCheck) {
            binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        binding.input.setHintTextColor(
                ResourcesCompat.getColor(
                        getResources(),
                        R.color.midLightGrey,
                        null
                )
        );
    }

    @Nullable
    private Listener listener;

    private View.OnClickListener clickListener;

    private void notifyFocusChanged(View view, boolean b) {
        if (listener != null) {
            listener.onFocusChange(b);
        }
    }

    /**
     * Clearing fires the watcher, so the listener receives an empty string and any error is
     * cleared.
     */
    private void clearText(View view) {
        if (binding.input.getText() != null) {
            binding.input.getText().clear();
        }
    }

    public void clearError() {
        hasError = false;
        binding.input.setBackgroundResource(
                R.drawable.bg_rounded_outline
        );
        binding.input.setTextColor(
                ResourcesCompat.getColor(
                        getResources(),
                        R.color.darkGrey,
                        null
                )
        );
        binding.label.setText(null);
        binding.label.setVisibility(GONE);
    }

    public String getText() {
        return binding.input.getText() != null
            ? binding.input.getText().toString()
            : "";
    }

    /**
     * Removes only ASCII spaces, for example "a b" becomes "ab" with the cursor at 2. Text and
     * cursor are written back only when something changed. If this is called from a text callback,
     * the setText re-enters that callback once, and the second pass finds no spaces and returns.
     */
    public void stripSpaces(String inputText) {
        String strippedText = inputText.replace(" ", "");
        if (!inputText.equals(strippedText)) {
            binding.input.setText(strippedText);
            binding.input.setSelection(strippedText.length());
        }
    }

    public void setHint(String hint) {
        binding.input.setHint(hint);
    }

    public void setImeOptions(int imeOptions) {
        binding.input.setImeOptions(imeOptions);
    }

    /**
     * A null or empty hint leaves label unchanged; the style is applied either way.
     */
    public void showError(@Nullable String hint) {
        if (TextFormatUtils.isNotEmpty(hint)) {
            TextFormatUtils.setHtmlText(binding.label, hint);
            binding.label.setVisibility(VISIBLE);
        }
        applyErrorStyle();
    }

    /**
     * No watcher bookkeeping is needed here, because the watcher attached at inflation checks
     * hasError on every change.
     */
    public void applyErrorStyle() {
        hasError = true;
        binding.input.setBackgroundResource(
                R.drawable.bg_rounded_outline_error
        );
        binding.input.setTextColor(
            ResourcesCompat.getColor(getResources(), R.color.red, null)
        );
    }

    public void setOnEditorActionListener(@NonNull TextView.OnEditorActionListener editorActionListener) {
        binding.input.setOnEditorActionListener(editorActionListener);
    }

    /**
     * setText fires the watcher, so listeners also hear text set from code and any error is
     * cleared; the cursor then moves to the end.
     */
    public void setText(@NonNull String text) {
        binding.input.setText(text);
        binding.input.setSelection(binding.input.getText().length());
    }

    public void setTitle(CharSequence message) {
        binding.title.setText(message);
    }

    public void setAdvice(String advice) {
        binding.action.setText(advice);
        binding.action.setVisibility(
            TextFormatUtils.isNullOrEmpty(advice) ? GONE : VISIBLE
        );
    }

    /**
     * Only the inner input changes state; super.setEnabled is not called.
     */
    @Override
    public void setEnabled(boolean enabled) {
        binding.input.setEnabled(enabled);
        binding.input.setFocusable(enabled);
        if(enabled)
            binding.input.setFocusableInTouchMode(true);
    }

    /**
     * EXIT runs whether clearText returns or throws, keeping ENTER and EXIT paired.
     */
    private static void onClearClick(EditTextNormalLayout editTextNormalLayout, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            editTextNormalLayout.clearText(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw throwable;
        }
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    /**
     * onTextChanged mirrors TextWatcher.onTextChanged for each edit, and onTextEdited follows with
     * the whole text; onFocusChange forwards the input's focus changes.
     */
    public interface Listener {
        void onFocusChange(boolean hasFocused);

        void onTextEdited(String inputText);

        void onTextChanged(
                CharSequence charSequence,
                int start,
                int before,
                int count
        );
    }
}
