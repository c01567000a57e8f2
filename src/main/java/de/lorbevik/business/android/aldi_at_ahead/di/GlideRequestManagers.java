package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * A static helper class that contains utility methods for getting the Glide {@link
 * AppRequestManager}.
 */
public final class GlideRequestManagers {
	private GlideRequestManagers() {
		// Static utils class
	}

	@NonNull
	public static AppRequestManager getRequestManagerForContext(@NonNull Context context) {
		// The cast holds only if Glide is configured to hand out AppRequestManager; otherwise it
		// throws ClassCastException.
		return (AppRequestManager) Glide.with(context);
	}

	@NonNull
	public static AppRequestManager getRequestManagerForView(@NonNull View view) {
		// Glide.with(View) scopes requests to the Fragment or Activity that holds the view.
		return (AppRequestManager) Glide.with(view);
	}
}
