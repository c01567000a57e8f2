/*
 * Compound text input that inflates its own layout, reads its configuration from
 * AppStyleables.EditTextLayout attributes, and reports focus changes, text changes and clear
 * requests to one optional Listener. The constructor must build clearClickListener before
 * initFromAttributes runs, because setupTextWatcher attaches it; the attribute values then pass
 * through applyAttributes into applyInputConfig, which also creates the error watcher. Error state
 * lives in hasError: applyErrorStyle attaches that watcher so that the next edit calls clearError,
 * and clearError detaches it again. In password mode a toggle icon swaps the input type and
 * transformation between masked and plain, setting textChangeSuppressed so that
 * listener.onTextChange is skipped until a posted callback ends the suppression.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.EditSearchFieldBinding;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.TextWatcherAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Locale;

public class EditTextLayout extends ConstraintLayout {

    /**
     * Assigned in initFromAttributes during construction; every method dereferences it, so nothing
     * may run before inflation.
     */
    private EditSearchFieldBinding binding;

    /**
     * Read from the attributes; when true, afterTextChanged hides leadingIcon for empty text and
     * shows it otherwise, and clearText will not clear a disabled input.
     */
    private boolean showClearButton = false;
    private boolean passwordVisible = false;
    /**
     * Read from the attributes before setupPasswordToggle and applyAttributes, both of which
     * depend on it.
     */
    private boolean passwordMode = false;

    /**
     * True while a password toggle is in progress, and afterTextChanged then skips
     * listener.onTextChange; it is reset by the posted endSuppression, by clearSuppression, and by
     * textWatcher's onTextChanged.
     */
    private boolean textChangeSuppressed = false;
    /**
     * Set by applyErrorStyle and cleared by clearError; togglePasswordVisibility reads it to
     * detach and reattach textWatcher and to reapply the red text colour.
     */
    private boolean hasError = false;
    /**
     * Created in applyInputConfig but attached only by applyErrorStyle, so it listens only while
     * an error is shown and clears that error on the first text change.
     */
    private TextWatcherAdapter textWatcher;

    public EditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearClickListener = view -> onClearClick(this, view);
        initFromAttributes(attrs);
    }

    /**
     * Each later setInputType call replaces the earlier one, so when several flags are set the
     * last one wins: password over number, and number over email. A maxHeight of -1 means the
     * attribute was not set; otherwise the height is the given value plus vertical padding, for
     * example 40 px with 8 px top and 8 px bottom gives 56 px.
     */
    private void applyInputConfig(int maxHeight, boolean emailMode, boolean numberMode) {
        if (maxHeight != -1) {
            binding.searchInput.getLayoutParams().height =
                    maxHeight
                            + binding.searchInput.getPaddingBottom()
                            + binding.searchInput.getPaddingTop();
            binding.searchInput.requestLayout();
        }

        if (emailMode) {
            binding.searchInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        }

        if (numberMode) {
            binding.searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (passwordMode) {
            binding.searchInput.setInputType(
                    InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            );

            binding.searchInput.setTextAppearance(getContext(), R.style.BoldFont);
            binding.searchInput.setHintTextColor(
                    ResourcesCompat.getColor(getResources(), R.color.midLightGrey, null)
            );
            binding.searchInput.setTransformationMethod(new PasswordTransformationMethod());
            binding.searchIcon.setVisibility(VISIBLE);
        }
        textWatcher = new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearError();
                textChangeSuppressed = false;
            }
        };

        // Set for every mode, so the hint colour is the same whether or not the password branch
        // ran.
        binding.searchInput.setHintTextColor(
                ResourcesCompat.getColor(getResources(), R.color.midLightGrey, null)
        );
    }

    /**
     * The caller passes the email flag, so UnderlineSpans are stripped from the text only in email
     * fields.
     */
    private void setupTextWatcher(boolean removeUnderlines) {
        // The leading icon gets the clear action by default; setClearButtonVisible can later
        // remove or restore it.
        binding.leadingIcon.setOnClickListener(clearClickListener);

        binding.searchInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {

                if (removeUnderlines) {
                    for (UnderlineSpan span :
                            editable.getSpans(0, editable.length(), UnderlineSpan.class)) {
                        editable.removeSpan(span);
                    }
                }
                super.afterTextChanged(editable);
                // Skipped during a password toggle, so text events caused by swapping the input
                // type are not reported as typing.
                if (listener != null
                        && !textChangeSuppressed
                ) {
                    listener.onTextChange(editable.toString());
                }
                // Visibility follows the length: 0 characters hides the icon, and 1 or more shows
                // it.
                if (showClearButton) {
                    binding.leadingIcon.setVisibility(editable.length() == 0 ? GONE : VISIBLE);
                }
            }
        });

        binding.searchInput.setOnFocusChangeListener(
                (v, hasFocus) -> notifyFocusChanged(v, hasFocus)
        );
    }

    /**
     * Inflates the layout through an inflater themed with AppTheme and attaches it to this view,
     * then reads attributes by index; each index must match its position in
     * AppStyleables.EditTextLayout. Every value is copied into a local before the TypedArray is
     * recycled, since a recycled TypedArray must not be read.
     */
    private void initFromAttributes(AttributeSet attributeSet) {
        final Context themedContext =
                new ContextThemeWrapper(getContext(), R.style.AppTheme);

        final LayoutInflater inflater =
                LayoutInflater.from(getContext()).cloneInContext(themedContext);

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_edit_text_layout,
                EditTextLayout.this,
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

        final String hintText =
                typedArray.getString(5);
        final String errorHintText =
                typedArray.getString(10);
        final String actionTitle =
                typedArray.getString(0);
        final boolean showCounter =
                typedArray.getBoolean(4, false);
        final int maxLength =
                typedArray.getInt(6, -1);
        final boolean useImeActionDone =
                typedArray.getBoolean(9, false);

        showClearButton =
                typedArray.getBoolean(1, false);

        final int maxHeight =
                typedArray.getDimensionPixelSize(3, -1);
        final boolean emailTypeCheck =
                typedArray.getBoolean(2, false);

        final boolean numberTypeCheck =
                typedArray.getBoolean(7, false);
        passwordMode =
                typedArray.getBoolean(8, false);

        // Sets up the watcher and the password toggle before applyAttributes changes input types,
        // hints and filters.
        setupTextWatcher(emailTypeCheck);
        if (passwordMode) {
            setupPasswordToggle();
        }
        typedArray.recycle();

        applyAttributes(
                hintText,
                errorHintText,
                actionTitle,
                showCounter,
                maxLength,
                useImeActionDone,
                maxHeight,
                emailTypeCheck,
                numberTypeCheck
        );
    }

    private void notifyFocusChanged(View view, boolean hasFocus) {
        if (listener != null) {
            listener.onFocusChange(hasFocus);
        }
    }

    /**
     * Flips passwordVisible, then swaps the input type, the icon (show or hide) and the
     * transformation method together so that they stay consistent. It then moves the cursor to the
     * end of the text, or to 0 when the text is null.
     */
    private void togglePasswordVisibility(View view) {
        textChangeSuppressed = true;
        passwordVisible = !passwordVisible;
        // While an error is shown, the error watcher is detached first, so text events fired by
        // the swap do not run clearError and drop the error.
        if (hasError) {
            binding.searchInput.removeTextChangedListener(textWatcher);
        }
        binding.searchInput.setInputType(
                passwordVisible
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        );

        binding.searchIcon.setImageDrawable(
                ContextCompat.getDrawable(
                        getContext(),
                        passwordVisible ? R.drawable.ic_show : R.drawable.ic_hide
                )
        );
        ViewAnimations.popIn(binding.searchIcon);

        binding.searchInput.setTransformationMethod(
                passwordVisible
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance()
        );

        binding.searchInput.setSelection(
                binding.searchInput.getText() != null
                        ? binding.searchInput.getText().length()
                        : 0
        );

        // Reapplied on every toggle, together with the hint colour, matching what applyInputConfig
        // set for password mode.
        binding.searchInput.setTextAppearance(getContext(), R.style.BoldFont);

        binding.searchInput.setHintTextColor(
                ResourcesCompat.getColor(
                        getResources(), R.color.midLightGrey, null
                )
        );

        // setTextAppearance can replace the text colour, so the error red is applied again after
        // it, and the error watcher is attached again once the swap is done.
        if (hasError) {
            binding.searchInput.setTextColor(
                    ResourcesCompat.getColor(getResources(), R.color.red, null)
            );
            binding.searchInput.addTextChangedListener(textWatcher);
        }

        // Suppression ends in a posted callback rather than immediately, so it stays on until the
        // current message has finished; clearSuppression can end it sooner.
        binding.searchInput.post(this::endSuppression);
    }

    /**
     * If the clear button is enabled and the input is disabled, the tap only disables the icon and
     * keeps the text. Otherwise the listener hears onClearRequested before the text is cleared.
     * Clearing then reaches afterTextChanged, which reports an empty string unless suppression is
     * on.
     */
    private void clearText(View view) {
        if (binding.searchInput != null
                && showClearButton
                && !binding.searchInput.isEnabled()) {
            binding.leadingIcon.setEnabled(false);
        } else {
            if (listener != null) {
                listener.onClearRequested();
            }
            if (binding.searchInput.getText() != null) {
                binding.searchInput.getText().clear();
            }
        }
    }

    private void focusAndShowKeyboard(boolean showInputMethod) {
        binding.searchInput.requestFocus();
        showKeyboard(showInputMethod);
    }

    /**
     * A null string or a -1 number means the attribute was absent and leaves the layout default in
     * place.
     */
    private void applyAttributes(
        String hintText,
        String errorHintText,
        String actionTitle,
        boolean showCounter,
        int maxLength,
        boolean useImeActionDone,
        int maxHeight,
        boolean emailTypeCheck,
        boolean numberTypeCheck
    ) {

        if (hintText != null) {
            binding.searchInput.setHint(hintText);
        }

        if (errorHintText != null) {
            binding.errorText.setText(errorHintText);
        }

        if (actionTitle != null) {
            binding.actionText.setText(actionTitle);
            binding.actionText.setVisibility(VISIBLE);
        }

        if (useImeActionDone) {
            binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.searchInput.setSingleLine(true);
            binding.searchInput.setMaxLines(1);
        }

        if (maxLength != -1) {
            binding.searchInput.setFilters(
                    new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
            );
        }

        // The counter reads as the live length in hintText followed by " / max" in countText, for
        // example "12" and " / 50"; without a maxLength attribute it shows " / -1". This watcher
        // is attached permanently, unlike textWatcher.
        if (showCounter) {
            binding.countText.setText(
                    String.format(
                            Locale.getDefault(),
                            " / %d",
                            maxLength
                    )
            );
            binding.countText.setVisibility(VISIBLE);
            binding.hintText.setText(String.valueOf(0));
            binding.hintText.setVisibility(VISIBLE);

            binding.searchInput.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
                ) {
                    binding.hintText.setText(
                            String.valueOf(s.length())
                    );
                }
            });
        }
        // Runs last, after the filters and the counter watcher are in place; it also creates
        // textWatcher.
        applyInputConfig(maxHeight, emailTypeCheck, numberTypeCheck);
    }

    @Nullable
    private Listener listener;

    /**
     * Built in the constructor and shared by setupTextWatcher and setClearButtonVisible, so
     * detaching and reattaching reuses the same instance.
     */
    private final View.OnClickListener clearClickListener;

    public void setHint(String text) {
        binding.searchInput.setHint(text);
    }

    public void setImeOptions(int imeOptions) {
        binding.searchInput.setImeOptions(imeOptions);
    }

    /**
     * Returns an empty string rather than null when the input has no editable.
     */
    public String getText() {
        return binding.searchInput.getText() != null
                ? binding.searchInput.getText().toString()
                : "";
    }

    /**
     * A null or empty hint keeps the current title; the error style is applied either way.
     */
    public void showError(@Nullable String hint) {
        if (TextFormatUtils.isNotEmpty(hint)) {
            TextFormatUtils.setHtmlText(
                    binding.titleText, hint
            );
            binding.titleText.setVisibility(VISIBLE);
        }
        applyErrorStyle();
    }

    /**
     * Removing the watcher before adding it keeps exactly one copy attached when this is called
     * repeatedly.
     */
    public void applyErrorStyle() {
        hasError = true;

        binding.searchInput.setBackgroundResource(
                R.drawable.bg_rounded_outline_error
        );

        binding.searchInput.setTextColor(
                ResourcesCompat.getColor(
                        getResources(),
                        R.color.red,
                        null
                )
        );

        binding.searchInput.removeTextChangedListener(textWatcher);
        binding.searchInput.addTextChangedListener(textWatcher);
    }

    /**
     * Passes SHOW_IMPLICIT when showInputMethod is true and 0 otherwise; it does not request focus
     * itself.
     */
    public void showKeyboard(boolean showInputMethod) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(
                    binding.searchInput,
                    showInputMethod ? InputMethodManager.SHOW_IMPLICIT : 0
            );
        }
    }

    public boolean isTextChangeSuppressed() {
        return textChangeSuppressed;
    }

    /**
     * true shows clearIcon and removes the leading icon's click listener; false hides clearIcon
     * and puts clearClickListener back on the leading icon.
     */
    public void setClearButtonVisible(boolean isVisible) {
        binding.leadingIcon.setOnClickListener(
                isVisible ? null : clearClickListener
        );

        binding.clearIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Resets the flag, background, text colour and title, and detaches textWatcher; textWatcher
     * itself calls this on the first edit after an error.
     */
    public void clearError() {
        hasError = false;

        binding.searchInput.setBackgroundResource(
                R.drawable.bg_rounded_outline
        );

        binding.searchInput.setTextColor(
                ResourcesCompat.getColor(
                        getResources(),
                        R.color.darkGrey,
                        null
                )
        );

        binding.titleText.setText(null);
        binding.titleText.setVisibility(GONE);
        binding.searchInput.removeTextChangedListener(textWatcher);
    }

    public void setOnEditorActionListener(@NonNull TextView.OnEditorActionListener editorActionListener) {
        binding.searchInput.setOnEditorActionListener(editorActionListener);
    }

    public void setText(@NonNull String text) {
        binding.searchInput.setText(text);
    }

    public void setTitle(String message) {
        binding.errorText.setText(message);
    }

    public void setAdvice(String advice) {
        binding.actionText.setText(advice);
        binding.actionText.setVisibility(
                TextFormatUtils.isNullOrEmpty(advice) ? GONE : VISIBLE
        );
    }

    private void setupPasswordToggle() {
        binding.searchIcon.setOnClickListener(view -> onPasswordToggleClick(this, view));
    }

    /**
     * Only the inner input changes state; super.setEnabled is not called, so this layout's own
     * enabled flag stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        binding.searchInput.setEnabled(enabled);
        binding.searchInput.setFocusable(enabled);
        if (enabled)
            binding.searchInput.setFocusableInTouchMode(true);
    }

    /**
     * Waits 500 ms on the main looper and then focuses the input and shows the keyboard.
     */
    public void requestFocusDelayed(boolean showInputMethod) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            focusAndShowKeyboard(showInputMethod);
        }, 500);
    }

    private void endSuppression() {
        textChangeSuppressed = false;
    }

    /**
     * Public counterpart of endSuppression for callers that need suppression to end at once.
     */
    public void clearSuppression() {
        textChangeSuppressed = false;
    }

    /**
     * Uses the same ENTER/EXIT pairing as onClearClick: EXIT runs on both a normal return and an
     * exception, before the exception is rethrown.
     */
    private static void onPasswordToggleClick(EditTextLayout editTextLayout, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            editTextLayout.togglePasswordVisibility(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw throwable;
        }
    }

    private static void onClearClick(EditTextLayout editTextLayout, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            editTextLayout.clearText(view);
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
     * onFocusChange comes from the input's focus listener, onTextChange from afterTextChanged
     * (skipped while suppressed), and onClearRequested from a clear tap, before the text is
     * emptied.
     */
    public interface Listener {
        void onFocusChange(boolean hasFocused);

        void onTextChange(String inputText);

        void onClearRequested();
    }
}
