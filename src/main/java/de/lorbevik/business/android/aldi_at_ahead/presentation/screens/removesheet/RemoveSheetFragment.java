/*
 * Bottom sheet with remove-selected, remove-all and cancel buttons. Each tap goes to a
 * RemoveSheetPresenter, which calls back into this fragment's notify methods, and those forward to
 * the Listener. The binding and presenter are created in onCreateView, and a boolean argument set
 * by newInstance decides whether the remove-selected button is visible.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.removesheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentRemoveSheetBinding;
import de.lorbevik.business.android.aldi_de.R;

public class RemoveSheetFragment extends BottomSheetDialogFragment implements RemoveSheetView {

	private RemoveSheetPresenter presenter;
	private FragmentRemoveSheetBinding binding;
	/**
	 * Must be set before any button is tapped; the notify methods call it without a null check.
	 * newInstance sets it; a sheet the system recreates takes it from its parent fragment in
	 * onCreateView.
	 */
	@NonNull
	private Listener listener;

	/**
	 * The flag goes into the arguments so it survives recreation, while the listener is only a
	 * field and is lost with the instance.
	 */
	public static RemoveSheetFragment newInstance(@NonNull final Listener listener,
												  final boolean shouldShowRemoveSelectedButton) {
		final RemoveSheetFragment fragment = new RemoveSheetFragment();
		final Bundle arguments = new Bundle();
		arguments.putBoolean("ARGUMENT_SHOW_REMOVE_SELECTED_BUTTON", shouldShowRemoveSelectedButton);
		fragment.setArguments(arguments);
		fragment.setListener(listener);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater,
							 @Nullable final ViewGroup container,
							 @Nullable final Bundle savedInstanceState) {

		// Inflate with the AppTheme applied
		final Context contextWithTheme = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
		final LayoutInflater cloneInflater = inflater.cloneInContext(contextWithTheme);
		binding = DataBindingUtil.inflate(cloneInflater, R.layout.fragment_remove_sheet, container, false);

		super.onCreateView(inflater, container, savedInstanceState);
		// A new presenter is made on each view creation; it must exist before
		// setRemoveSelectedVisible runs and before any click handler can fire.
		presenter = new RemoveSheetPresenter(this);
		// The list that shows the sheet in its child fragment manager is its listener.
		if (listener == null && getParentFragment() instanceof Listener) {
			listener = (Listener) getParentFragment();
		}

		// Without arguments the presenter is never told, so the button keeps its layout
		// visibility; if the arguments lack the key, the default false hides it.
		if (getArguments() != null) {
			final boolean showRemoveSelectedButton = getArguments()
					.getBoolean("ARGUMENT_SHOW_REMOVE_SELECTED_BUTTON", false);
			presenter.setRemoveSelectedVisible(showRemoveSelectedButton);
		}

		// Bound after the presenter exists, since each handler calls into it.
		bindClickListeners();
		// Labels come from string resources in code and replace any text set in the layout.
		binding.btnRemoveAlertRemoveSelected.setText(getString(R.string.shoppinglist_removeselected_label));
		binding.btnRemoveAlertRemoveAll.setText(getString(R.string.shoppinglist_removeall_label));
		binding.tvRemoveAlertTitle.setText(getString(R.string.shoppinglist_removealerttitle_label));
		binding.btnRemoveAlertCancel.setText(getString(R.string.shoppinglist_cancel_button));
		return binding.getRoot();
	}

	private void bindClickListeners() {
		binding.btnRemoveAlertCancel.setOnClickListener(this::handleCancel);
		binding.btnRemoveAlertRemoveAll.setOnClickListener(this::handleRemoveAll);
		binding.btnRemoveAlertRemoveSelected.setOnClickListener(this::handleRemoveSelected);
	}

	private void handleCancel(final View view) {
		presenter.handleCancel();
	}

	private void handleRemoveAll(final View view) {
		presenter.handleRemoveAll();
	}

	private void handleRemoveSelected(final View view) {
		presenter.handleRemoveSelected();
	}

	@Override
	public void notifyRemoveAll() {
		listener.onRemoveAll();
	}

	@Override
	public void notifyRemoveSelected() {
		listener.onRemoveSelected();
	}

	/**
	 * newInstance uses this; a caller may also set it on a recreated sheet before onCreateView,
	 * which then keeps it and skips the parent-fragment lookup.
	 */
	public void setListener(@NonNull final Listener listener) {
		this.listener = listener;
	}

	@Override
	public void showRemoveSelectedButton() {
		// Reached through presenter.setRemoveSelectedVisible, which runs only after the binding is
		// inflated.
		binding.btnRemoveAlertRemoveSelected.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideRemoveSelectedButton() {
		binding.btnRemoveAlertRemoveSelected.setVisibility(View.GONE);
	}

	@Override
	public void notifyCancel() {
		listener.onCancel();
	}

	/**
	 * Implemented by the owner of the sheet; each method matches one button.
	 */
	public interface Listener {

		void onRemoveSelected();

		void onCancel();

		void onRemoveAll();
	}
}
