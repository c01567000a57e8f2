/*
 * PIN entry page of the voucher flow. It forwards each text change, clear request and focus gain
 * to its host activity through LandingScreenAdapterListener, and the host calls back to show an
 * error or enable and disable the field. pendingDisable remembers a disable asked for before the
 * view exists and applies it once in onCreateView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.entry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.databinding.EditTextFieldBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_de.R;

public class DropshipVoucherEntryFragment extends Fragment {

  private EditTextFieldBinding binding;

  /**
   * Set by setInputEnabled(false); for example, when it is called before onCreateView, the flag is
   * true, so the new view starts disabled and the flag resets to false.
   */
  boolean pendingDisable = false;

  private LandingScreenAdapterListener listener;

  public static Fragment newInstance() {
    return new DropshipVoucherEntryFragment();
  }

  /**
   * Despite its name this shows the given text as an error; binding must already exist, so it only
   * works after onCreateView.
   */
  public void setPin(@NonNull String error) {
    binding.editField.showError(error);
    binding.editField.clearFocus();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement the listener; attaching to any other context fails at once
    // with this exception.
    if (!(context instanceof LandingScreenAdapterListener)) {
      throw new IllegalStateException(
          context.toString() + " must implement DropshipVoucherEntryFragment.LandingScreenAdapterListener"
      );
    }

    listener = (LandingScreenAdapterListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    LayoutInflater inflaterWithTheme = inflater
        .cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    binding = DataBindingUtil.inflate(inflaterWithTheme, R.layout.fragment_dropship_voucher_entry, container, false);
    bindListener();

    // The pending flag is used once: a later view recreation starts enabled unless
    // setInputEnabled(false) is called again.
    if (pendingDisable) {
      binding.editField.setEnabled(false);
      pendingDisable = false;
    } else {
      binding.editField.setEnabled(true);
    }

    binding.editField.setHint(getString(R.string.redeemdropship_pin_placeholder));
    binding.editField.setTitle(getString(R.string.redeemdropship_pin_label));
    binding.hintText.setText(getString(R.string.redeemdropship_instructions_label));
    return binding.getRoot();
  }

  /**
   * Works before and after the view exists: the flag covers the not-yet-created case, the direct
   * call covers the live view.
   */
  public void setInputEnabled(boolean inputEnabled) {
    pendingDisable = !inputEnabled;
    if (binding != null && binding.editField != null) {
      binding.editField.setEnabled(inputEnabled);
    }
  }

  private void bindListener() {
    binding.editField.setListener(new EditTextLayout.Listener() {

      @Override
      public void onFocusChange(boolean hasFocus) {
        // Gaining focus removes any shown error and tells the host entry is done; losing focus
        // does nothing.
        if (hasFocus) {
          binding.editField.clearError();
          listener.onEntryComplete();
        }
      }

      @Override
      public void onClearRequested() {
        // Clearing reports an empty PIN first, then entry completion, so the host sees the cleared
        // value before reacting.
        listener.onPinChanged("");
        listener.onEntryComplete();
      }

      @Override
      public void onTextChange(String text) {
        listener.onPinChanged(text);
      }
    });
  }

  public interface LandingScreenAdapterListener {

    void onPinChanged(@NonNull String pin);

    void onEntryComplete();
  }
}
