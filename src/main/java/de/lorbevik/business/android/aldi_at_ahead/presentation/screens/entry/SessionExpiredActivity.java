/*
 * Non-cancellable session-expired dialog. It fills its title, message and button from string
 * resources and asks the presenter to refresh the session. Dismissing it opens the entry screen
 * flagged as a token-expiry entry with the guest option shown, then finishes. Back presses and
 * touches outside the window are ignored, so the button is the only way out.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_de.R;

import dev.b3nedikt.restring.Restring;
import dev.b3nedikt.reword.Reword;

import javax.inject.Inject;

public class SessionExpiredActivity extends SessionExpiredActivityBase<SessionExpiredPresenter> implements SessionExpiredView {

	@Inject
	SessionExpiredPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_session_expired);
		// Reword swaps in the Restring texts on views that are already inflated, so it must run
		// after setContentView.
		Reword.reword(getWindow().getDecorView().findViewById(android.R.id.content));

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		((TextView) findViewById(androidx.media.R.id.title)).setText(getString(R.string.sessionerror_title_label));
		((TextView) findViewById(com.google.android.material.R.id.message)).setText(getString(R.string.sessionerror_message_label));
		((PrimaryButton) findViewById(R.id.primary_button)).setText(getString(R.string.alert_dismiss_button));

		setFinishOnTouchOutside(false);
		presenter.refreshSession();
		findViewById(R.id.primary_button).setOnClickListener(this::onDismissClicked);
	}

	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen.
	}

	private void onDismissClicked(View view) {
		navigateToEntry(view);
	}

	@Override
	protected ViewModelBinding getOfflineBinding() {
		return null;
	}

	@NonNull
	@Override
	protected SessionExpiredPresenter getPresenter() {
		return presenter;
	}

	private void navigateToEntry(View view) {
		// Flags: guest shown, close hidden, not from checkout, from token expiry, so EntryActivity
		// shows the session-expired helper text.
		startActivity(EntryActivity.createIntent(this, true, false, false, true));
		finish();
	}

	@Override
	public Resources getResources() {
		return Restring.wrapContext(getBaseContext()).getResources();
	}
}
