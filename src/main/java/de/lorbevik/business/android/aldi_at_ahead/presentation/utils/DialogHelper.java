/*
 * Builds the app's modal dialogs through static factories. Most methods follow one of two
 * patterns. Some inflate a data-binding layout with an inflater cloned into the app theme, fill
 * its texts, put the root into an AlertDialog and wire each button to dismiss and run a caller's
 * Runnable. The rest are thin presets that feed fixed string resources into one of the general
 * builders. The AlertDialogs returned here are never shown by this class, so the caller must call
 * show(); the InfoDialog path instead adds a DialogFragment to the activity itself and returns its
 * Dialog. No state is kept between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ActionButtonsScrollBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseDialogBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ButtonsScrollBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.DialogBindingBase;
import de.lorbevik.business.android.aldi_at_ahead.databinding.DialogMaintenanceModeBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.DualButtonBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.PromoCardBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ScrollableTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.TwoButtonScrollBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog.BaseMessageDialog;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog.InfoDialog;
import de.lorbevik.business.android.aldi_de.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Stateless holder; every entry point is static and the private constructor below stops
 * instantiation.
 */
public class DialogHelper {

	/**
	 * Single-button preset with no close button and no secondary callback, so onOk runs right
	 * after the button dismisses the dialog; the message is wrapped in a SpannableString, so no
	 * HTML is parsed.
	 */
	public static Dialog createAmendmentAlertDialog(@NonNull Context context, @NonNull Runnable onOk) {
		return DialogHelper.createBaseDialog(context, context.getString(R.string.popup_amendment_alert_title),
				new SpannableString(context.getString(R.string.popup_amendment_alert_message)),
				context.getString(R.string.popup_amendment_alert_Ok), onOk, false, null);
	}

	/**
	 * Same single-button shape as the amendment alert, with the social email error texts and the
	 * shared OK label.
	 */
	public static Dialog createSocialEmailErrorDialog(@NonNull Context context, @NonNull Runnable onOk) {
		return DialogHelper
				.createBaseDialog(context, context.getString(R.string.popup_socialemail_changeerror_title_label),
						new SpannableString(context.getString(R.string.popup_socialemail_changeerror_description_label)),
						context.getString(R.string.label_okbutton), onOk, false, null);
	}

	/**
	 * Identical in shape to the social email error above; only the title and description resources
	 * differ.
	 */
	public static Dialog createSocialPasswordErrorDialog(@NonNull Context context, @NonNull Runnable onOk) {
		return DialogHelper.createBaseDialog(context,
				context.getString(R.string.popup_socialpassword_changeerror_title_label),
				new SpannableString(context.getString(R.string.popup_socialpassword_changeerror_description_label)),
				context.getString(R.string.label_okbutton), onOk, false, null);
	}

	/**
	 * Passes null for onPrimary, so the button only dismisses; the label goes through
	 * fromHtmlSafe, and createBaseDialog turns on LinkMovementMethod so links in it respond to
	 * taps.
	 */
	public static Dialog createDebugInfoDialog(@NonNull Context context) {
		return DialogHelper.createBaseDialog(context,
				context.getString(R.string.debug_information_dialog_title),
				TextFormatUtils.fromHtmlSafe(context.getString(R.string.debug_information_dialog_label)),
				context.getString(R.string.debug_information_dialog_OK_button), null, false, null);
	}

	/**
	 * Uses createShareDialog with the cancel label as secondaryText and a no-op as onSecondary, so
	 * Cancel only dismisses and only the close-account button runs onConfirm.
	 */
	public static Dialog createCloseAccountDialog(@NonNull Context context, @NonNull Runnable onConfirm) {
		return DialogHelper
				.createShareDialog(context, context.getString(R.string.close_account_title),
						TextFormatUtils.fromHtmlSafe(context.getString(R.string.close_account_description)),
						context.getString(R.string.alert_cancel_button), context.getString(R.string.close_account_cta),
						() -> {
						}, onConfirm
				);
	}

	/**
	 * Single OK-style button over HTML-parsed text; onOk runs after the dialog is dismissed.
	 */
	public static Dialog createDeactivateAccountDialog(@NonNull Context context, @NonNull Runnable onOk) {
		return DialogHelper.createBaseDialog(context,
				context.getString(R.string.popup_deactivateaccounttitle_label),
				TextFormatUtils.fromHtmlSafe(context.getString(R.string.popup_deactivateaccounttext_label)),
				context.getString(R.string.popup_deactivateaccountok_button), onOk, false, null
		);
	}

	/**
	 * Disagree sits on the secondary button wired to a no-op, so it only dismisses; agree
	 * dismisses and then runs onAgree.
	 */
	public static Dialog createSharingDialog(@NonNull Context context, @NonNull Runnable onAgree) {
		return DialogHelper
				.createShareDialog(context, context.getString(R.string.sharing_popuptitle_label),
						TextFormatUtils.fromHtmlSafe(context.getString(R.string.sharing_popupdescription_label)),
						context.getString(R.string.sharing_popupdisagree_label),
						context.getString(R.string.sharing_popupagree_label), () -> {
						}, onAgree
				);
	}

	/**
	 * createButtonsScrollDialog crosses its labels, so here the cancel label lands on
	 * secondaryButton wired to the no-op and the yes label on primaryButton wired to onYes.
	 */
	public static Dialog createWebpageAlertDialog(@NonNull Context context, @NonNull Runnable onYes) {
		return DialogHelper
				.createButtonsScrollDialog(context, context.getString(R.string.popup_webpage_alert_title),
						new SpannableString(context.getString(R.string.popup_webpage_alert_label)),
						context.getString(R.string.label_cancelbutton), context.getString(R.string.label_yesbutton), () -> {
						}, onYes
				);
	}

	public static Dialog createRatingReviewDialog(@NonNull Context context,
	                                              @NonNull String title,
	                                              @NonNull Spanned message,
	                                              @NonNull String buttonText,
	                                              @NonNull Runnable onButton) {
		// Cloning the caller's inflater into an AppTheme wrapper makes the layout resolve the app
		// theme's attributes whatever theme the caller's context carries.
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		// Inflated with no parent and not attached, so the root view is free to be handed to
		// AlertDialog.setView.
		ScrollableTextBinding binding = DataBindingUtil.inflate(themedInflater, R.layout.dialog_rating_review,
				null, false);
		// The title is written into bodyText and the message into titleText; only titleText gets
		// LinkMovementMethod, so links in the Spanned message can be tapped.
		binding.bodyText.setText(title);
		binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.titleText.setText(message);
		binding.button.setText(buttonText);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		// Not cancelable: back press and outside taps are ignored, so the user can leave only
		// through the button, which always runs onButton.
		dialog.setCancelable(false);
		// Dismisses first, so onButton runs after this dialog is gone and may open another one.
		binding.button.setOnClickListener(view -> {
			dialog.dismiss();
			onButton.run();
		});
		return dialog;
	}

	/**
	 * createBaseDialog with the close button shown; its tap dismisses and runs onSecondary, the
	 * primary button dismisses and runs onPrimary.
	 */
	public static Dialog createOfflineDialogWithSecondary(@NonNull Context context,@NonNull String title,
	                                                      @NonNull String message,
	                                                      @NonNull String primaryText,
	                                                      @NonNull Runnable onPrimary,
	                                                      @NonNull Runnable onSecondary) {
		return createBaseDialog(context, title, new SpannableString(message), primaryText, onPrimary, true, onSecondary);
	}
	/**
	 * The subtitle argument comes before the title. The button has no callback and only dismisses,
	 * and since the dialog is not cancelable, that tap is the only way to close it.
	 */
	public static Dialog createOfflineErrorDialog(@NonNull Context context, @NonNull String subtitle,
			@NonNull String title, @NonNull String buttonText) {
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		DualButtonBinding binding = DataBindingUtil.inflate(
				themedInflater, R.layout.view_offline_error_skeleton, null,false);
		binding.subtitleText.setText(subtitle);
		binding.titleText.setText(title);
		binding.primaryButton.setText(buttonText);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		// A transparent window background leaves only the inflated layout's own drawn shape
		// visible instead of the default dialog frame.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(false);
		binding.primaryButton.setOnClickListener(view -> dialog.dismiss());
		return dialog;
	}

	/**
	 * Like createOfflineErrorDialog but with a second button; each button dismisses and then runs
	 * its own Runnable.
	 */
	public static Dialog createOfflineErrorSecondaryDialog(@NonNull Context context, @NonNull String subtitle,
			@NonNull String title, @NonNull String buttonText, @NonNull Runnable onButton,
			@NonNull String secondaryButtonText, @NonNull Runnable onSecondary) {
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		DualButtonBinding binding = DataBindingUtil.inflate(
				themedInflater, R.layout.view_offline_error_skeleton, null,false);
		binding.subtitleText.setText(subtitle);
		binding.titleText.setText(title);
		binding.primaryButton.setText(buttonText);
		// The secondary button is made visible here explicitly; the other offline variants leave
		// it at whatever visibility the layout declares.
		binding.secondaryButton.setVisibility(View.VISIBLE);
		binding.secondaryButton.setText(secondaryButtonText);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(false);
		binding.primaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onButton.run();
		});
		binding.secondaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onSecondary.run();
		});
		return dialog;
	}

	/**
	 * Single-button offline variant whose button dismisses and then runs onButton; showRetryDialog
	 * below builds on it.
	 */
	public static Dialog createOfflineErrorRunnableDialog(@NonNull Context context, @NonNull String subtitle,
			@NonNull String title, @NonNull String buttonText,
			@NonNull Runnable onButton) {
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		DualButtonBinding binding = DataBindingUtil.inflate(
				themedInflater, R.layout.view_offline_error_skeleton, null,false);
		binding.subtitleText.setText(subtitle);
		binding.titleText.setText(title);
		binding.primaryButton.setText(buttonText);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(false);
		binding.primaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onButton.run();
		});
		return dialog;
	}

	/**
	 * The body is the fixed rating subheader parsed as HTML. The caller's title is placed by
	 * createRatingReviewDialog into the layout's bodyText.
	 */
	public static Dialog createRatingPromptDialog(@NonNull Context context, @NonNull Runnable onYes, @NonNull String title) {
		return DialogHelper
				.createRatingReviewDialog(context, title,
						TextFormatUtils.fromHtmlSafe(context.getString(R.string.label_ratingreview_dialog_subheader)),
						context.getString(R.string.label_yesbutton), onYes);
	}
	/**
	 * Cancel and settings labels come from fixed resources; the body is set as a plain String, so
	 * no markup is parsed even though messageText gets LinkMovementMethod.
	 */
	public static Dialog createPermissionDeniedDialog(@NonNull Context context, @NonNull Runnable onSettings,
			@NonNull String title, @NonNull String body) {

		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		DialogBindingBase binding = DataBindingUtil.inflate(themedInflater, R.layout.dialog_permission_denied, null,
				false);
		binding.titleText.setText(title);
		binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.messageText.setText(body);
		binding.secondaryButton.setText(context.getString(R.string.search_cancel_button));
		binding.primaryButton.setText(context.getString(R.string.search_nearsettings_label));
		binding.primaryButton.setVisibility(View.VISIBLE);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		binding.secondaryButton.setOnClickListener(view -> dialog.dismiss());
		// Unlike most builders here, the settings button runs onSettings before dismissing, and
		// the dialog keeps the default cancelable state, so back press closes it without calling
		// onSettings.
		binding.primaryButton.setOnClickListener(view -> {
			onSettings.run();
			dialog.dismiss();
		});
		return dialog;
	}
	public static Dialog createMaintenanceDialog(@NonNull Context context,
	                                             @Nullable Drawable image,
	                                             @NonNull String title,
	                                             @NonNull String message,
	                                             @NonNull String buttonText,
	                                             @NonNull Runnable onButton) {
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		DialogMaintenanceModeBinding binding = DataBindingUtil.inflate(themedInflater,
				R.layout.dialog_maintenance_mode, null, false);
		binding.titleText.setText(title);
		binding.messageText.setText(message);
		binding.primaryButton.setText(buttonText);
		binding.primaryButton.setVisibility(View.VISIBLE);
		// Loads the bundled maintenance drawable through Glide, rounding only the top corners with
		// radius 60 and margin 0; the placeholder shows while loading and also replaces the image
		// if loading fails.
		Glide.with(binding.imageView.getContext())
				.load(R.drawable.maintenance)
				.transform(new RoundedCornersTransformation(60, 0, RoundedCornersTransformation.CornerType.TOP))
				.apply(new RequestOptions()
						.placeholder(R.drawable.ic_placeholder_no_image)
						.error(R.drawable.ic_placeholder_no_image))
				.into(binding.imageView);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		// The dialog is left cancelable, so back press or an outside tap closes it without running
		// onButton.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		binding.primaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onButton.run();
		});
		return dialog;
	}
	/**
	 * No callback is passed, so OK only dismisses.
	 */
	public static Dialog createLocationUnavailableDialog(@NonNull Context context) {
		return DialogHelper
				.createBaseDialog(context, context.getString(R.string.location_unavailable_dialog_title),
						new SpannableString(context.getString(R.string.location_unavailable_dialog_text)),
						context.getString(R.string.label_okbutton), null, false, null);
	}

	/**
	 * createGdprDialog with the consent button as primary running onButton and Cancel as secondary
	 * running a no-op, so Cancel only dismisses.
	 */
	public static Dialog createYouTubePermissionDialog(@NonNull Context context, @NonNull Runnable onButton) {
		return createGdprDialog(context, context.getString(R.string.youtubepermission_OneTrust_title),
				TextFormatUtils.fromHtmlSafe(context.getString(R.string.youtubepermission_OneTrust_text)),
				context.getString(R.string.youtubepermission_OneTrust_button), context.getString(R.string.label_cancelbutton),
				onButton, () -> {});
	}

	/**
	 * Same wiring as the YouTube consent preset, with the review consent texts.
	 */
	public static Dialog createOneTrustPermissionDialog(@NonNull Context context, @NonNull Runnable onButton) {
		return createGdprDialog(context, context.getString(R.string.reviewpermission_OneTrust_title),
				TextFormatUtils.fromHtmlSafe(context.getString(R.string.reviewpermission_OneTrust_text)),
				context.getString(R.string.reviewpermission_OneTrust_button), context.getString(R.string.label_cancelbutton),
				onButton, () -> {});
	}

	/**
	 * showSecondary is true but onSecondary is null, so the close button only dismisses and only
	 * the primary runs onConfirm; the button label is the literal "OK" instead of a string
	 * resource.
	 */
	public static Dialog createEmailConfirmationDialog(@NonNull Context context, @NonNull Runnable onConfirm) {
		return DialogHelper
				.createBaseDialog(context, context.getString(R.string.label_emailconfirmation_title), new SpannableString(context.getString(R.string.label_emailconfirmation_description)), "OK", onConfirm, true, null);
	}
	/**
	 * A null title makes createBaseDialog hide the title view, leaving the HTML-parsed message and
	 * an OK button that dismisses and then runs onOk.
	 */
	public static Dialog createOkDialog(@NonNull Context context, @NonNull Runnable onOk, @NonNull String message) {
		return DialogHelper
			.createBaseDialog(context, null, TextFormatUtils.fromHtmlSafe(message), context.getString(R.string.label_okbutton), onOk, false, null);
	}
	/**
	 * primaryText is used as the dialog title, not as a button label; if it is null, the title is
	 * hidden, and the button only dismisses.
	 */
	public static Dialog createSimpleDialog(@NonNull Context context, String primaryText, String message) {
		return DialogHelper
				.createBaseDialog(context, primaryText, TextFormatUtils.fromHtmlSafe(message),
						context.getString(R.string.debug_information_dialog_OK_button), null, false,
						null);
	}

	/**
	 * Unlike the AlertDialog builders, this one adds an InfoDialog fragment to the activity at
	 * once and returns its Dialog; no secondary listener is passed, so a secondary click only
	 * dismisses.
	 */
	public static Dialog createMessageDialog(@NonNull FragmentActivity activity, @NonNull String title,
	                                         @NonNull String labelText, @NonNull String okButtonText,
											 @Nullable View.OnClickListener onButtonClick) {
		final InfoDialog infoDialog = (InfoDialog) new BaseMessageDialog.MessageDialogBuilder(0, labelText, okButtonText)
				.setTitle(title)
				.build();
		return showInfoDialog(activity, infoDialog, onButtonClick, null);
	}
	/**
	 * General single-or-two-button builder that most presets here delegate to; the Runnables may
	 * be null, and a null one makes its button a plain close.
	 */
	public static Dialog createBaseDialog(@NonNull Context context,
			@Nullable String title,
			@NonNull Spanned message,
			@NonNull String primaryText,
			@Nullable Runnable onPrimary,
			boolean showSecondary,
			@Nullable Runnable onSecondary) {

		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		BaseDialogBinding binding = DataBindingUtil.inflate(themedInflater, R.layout.dialog_offline, null, false);
		// LinkMovementMethod lets link spans in the Spanned message respond to taps; callers that
		// need links pass text parsed by fromHtmlSafe, while a plain SpannableString has none.
		binding.description.setMovementMethod(LinkMovementMethod.getInstance());
		binding.title.setText(title);
		binding.description.setText(message);
		binding.button2.setText(primaryText);
		binding.button2.setVisibility(View.VISIBLE);
		// The close button appears only when showSecondary is true; a null title hides the title
		// view instead of leaving an empty line.
		binding.closeButton.setVisibility(showSecondary ? View.VISIBLE : View.GONE);
		binding.title.setVisibility(title == null ? View.GONE : View.VISIBLE);
		// The dialog stays cancelable by default, so back press or an outside tap closes it
		// without running either Runnable.
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());

		// Dismisses first and then runs the optional callback; with a null onPrimary the button
		// just closes the dialog.
		binding.button2.setOnClickListener(view -> {
			dialog.dismiss();

			if (onPrimary != null) {
				onPrimary.run();
			}
		});
		binding.closeButton.setOnClickListener(view -> {
			dialog.dismiss();
			if (onSecondary != null) {
				onSecondary.run();
			}
		});
		return dialog;
	}

	/**
	 * Two-button consent layout. Neither Runnable is null-checked, so callers pass no-op lambdas
	 * for buttons that should only close the dialog.
	 */
	public static Dialog createGdprDialog(
			@NonNull Context context,
			@NonNull String title,
			@NonNull Spanned message,
			@NonNull String primaryText,
			@NonNull String secondaryText,
			@NonNull Runnable onPrimary,
			@NonNull Runnable onSecondary) {

		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		PromoCardBinding binding = DataBindingUtil.inflate(
				themedInflater, R.layout.view_onetrust_gdpr_dialog, null, false);
		binding.titleText.setText(title);
		binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.descriptionText.setText(message);
		binding.primaryButton.setText(primaryText);
		binding.secondaryButton.setText(secondaryText);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		// Transparent window so the consent card's own background shapes the dialog; it is left
		// cancelable, so back press runs neither callback.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		binding.primaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onPrimary.run();
		});
		binding.secondaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onSecondary.run();
		});
		return dialog;
	}
	/**
	 * Texts and Runnables both come secondary first, then primary; each button shows its matching
	 * text, dismisses and then runs its matching Runnable.
	 */
	public static Dialog createShareDialog(@NonNull Context context,
										   @NonNull String title,
										   @NonNull Spanned message,
										   @NonNull String secondaryText,
										   @NonNull String primaryText,
										   @NonNull Runnable onSecondary,
										   @NonNull Runnable onPrimary) {
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		TwoButtonScrollBinding binding = DataBindingUtil.inflate(
				themedInflater, R.layout.dialog_share, null, false);
		binding.title.setText(title);
		binding.subtitle.setMovementMethod(LinkMovementMethod.getInstance());
		binding.subtitle.setText(message);
		binding.secondaryButton.setText(secondaryText);
		binding.primaryButton.setText(primaryText);
		// The primary button is forced visible, so both buttons show whatever the layout's default
		// visibility is.
		binding.primaryButton.setVisibility(View.VISIBLE);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		binding.secondaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onSecondary.run();
		});
		binding.primaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onPrimary.run();
		});
		return dialog;
	}
	/**
	 * Unlike createShareDialog, the button texts and callbacks here cross over between the two
	 * buttons, as traced in the comments below.
	 */
	public static Dialog createButtonsScrollDialog(@NonNull Context context,
	                              @NonNull String title,
	                              @NonNull Spanned message,
	                              @NonNull String primaryText,
	                              @NonNull String secondaryText,
	                              @NonNull Runnable onPrimary,
	                              @NonNull Runnable onSecondary) {

		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		ButtonsScrollBinding binding = DataBindingUtil.inflate(themedInflater, R.layout.dialog_liefert, null, false);
		// The title is written into footerText and the message into titleText, which gets link
		// handling.
		binding.footerText.setText(title);
		binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.titleText.setText(message);
		// Labels cross over. secondaryButton shows primaryText and runs onPrimary, while
		// primaryButton shows secondaryText and runs onSecondary, so each label stays paired with
		// its own Runnable.
		binding.secondaryButton.setText(primaryText);
		binding.primaryButton.setText(secondaryText);
		binding.primaryButton.setVisibility(View.VISIBLE);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		binding.secondaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onPrimary.run();
		});
		binding.primaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onSecondary.run();
		});
		return dialog;
	}

	public static Dialog createLongTextDialog(@NonNull Context context,
											  @NonNull String title,
											  @NonNull String message,
											  @NonNull String buttonText,
											  @NonNull Runnable onButton) {
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
		LayoutInflater themedInflater = LayoutInflater.from(context).cloneInContext(themedContext);
		ActionButtonsScrollBinding binding = DataBindingUtil.inflate(
				themedInflater, R.layout.dialog_long_text, null, false);
		// The title fills messageText and the message fills titleText, both as plain Strings
		// without link handling.
		binding.messageText.setText(title);
		binding.titleText.setText(message);
		binding.primaryButton.setText(buttonText);
		// The secondary button is hidden, leaving one button. The dialog stays cancelable, so back
		// press closes it without running onButton.
		binding.secondaryButton.setVisibility(View.GONE);
		binding.primaryButton.setVisibility(View.VISIBLE);
		// Create and use the AlertDialog instance
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme)).create();
		dialog.setView(binding.getRoot());
		binding.primaryButton.setOnClickListener(view -> {
			dialog.dismiss();
			onButton.run();
		});
		return dialog;
	}

	private static Dialog showInfoDialog(@NonNull FragmentActivity activity, @NonNull InfoDialog infoDialog,
	                                    @Nullable View.OnClickListener onPrimaryClick,
										@Nullable View.OnClickListener onSecondaryClick) {
		// Each wrapper runs the caller's listener first and then dismisses the fragment; a null
		// listener leaves only the dismiss.
		infoDialog.setPrimaryClickListener(v -> {
			if(onPrimaryClick != null){
				onPrimaryClick.onClick(v);
			}
			infoDialog.dismiss();
		});
		infoDialog.setSecondaryClickListener(v -> {
			if(onSecondaryClick != null){
				onSecondaryClick.onClick(v);
			}
			infoDialog.dismiss();
		});
		// commitNowAllowingStateLoss runs the add at once, so getDialog() below returns the
		// created dialog, and it lets the add go through even after the activity has saved its
		// state, where commit() would throw IllegalStateException. The catch is that the dialog
		// fragment is not restored if the activity is recreated. The fragment is added under the
		// tag "dialog".
		activity.getSupportFragmentManager().beginTransaction().add(infoDialog, "dialog").commitNowAllowingStateLoss();
		return infoDialog.getDialog();
	}
	public static void hideTitleDivider(@NonNull Context context, @NonNull Dialog dialog) {
		// Looks up the platform titleDivider id by its full name through the dialog's own
		// resources; getIdentifier returns 0 when no such resource exists.
		View titleDividerView = dialog.findViewById(dialog.getContext().getResources()
				.getIdentifier("android:id/titleDivider", null, null));
		// When the divider view isn't found, nothing changes; otherwise its background is set to
		// the app's transparent color, read through the caller context's resources.
		if (titleDividerView != null) {
			titleDividerView.setBackgroundColor(
					ResourcesCompat.getColor(context.getResources(), R.color.transparent, null));
		}
	}

	/**
	 * Private so the class cannot be instantiated.
	 */
	private DialogHelper() {
	}

	// The product details page asks for its dialogs under these names.

	public static Dialog showAlertDialog(@NonNull FragmentActivity activity, @NonNull String title, @NonNull String message,
	                                     @NonNull String buttonText, @Nullable View.OnClickListener onButtonClick) {
		// Goes through the InfoDialog path, so the fragment is added at once and its Dialog is
		// returned.
		return createMessageDialog(activity, title, message, buttonText, onButtonClick);
	}

	/**
	 * Ratings and reviews need the review consent; the button opens the preference center.
	 */
	public static Dialog showPreferenceDialog(@NonNull Context context, @NonNull Runnable onButton) {
		// Cancel only dismisses; the consent button dismisses and then runs onButton.
		return createOneTrustPermissionDialog(context, onButton);
	}

	/**
	 * YouTube videos need the video consent; the button opens the preference center.
	 */
	public static Dialog showConsentDialog(@NonNull Context context, @NonNull Runnable onButton) {
		// Same wiring as showPreferenceDialog, with the video consent texts.
		return createYouTubePermissionDialog(context, onButton);
	}

	/**
	 * An additional service's name as the title and its description, which may carry HTML.
	 */
	public static Dialog showAdditionalServicesDialog(@NonNull Context context, @NonNull String title,
	                                                  @NonNull String description, @NonNull String buttonText,
	                                                  @NonNull Runnable onButton) {
		// The description is parsed by fromHtmlSafe and its links can be tapped; there is no close
		// button, and the button dismisses and then runs onButton.
		return createBaseDialog(context, title, TextFormatUtils.fromHtmlSafe(description), buttonText, onButton, false, null);
	}

	/**
	 * A load that failed; the button tries again.
	 */
	public static Dialog showRetryDialog(@NonNull Context context, @NonNull Runnable onRetry) {
		// The description resource goes in as the subtitle and the title resource as the title.
		// The dialog is not cancelable, so it closes only through the retry button, which
		// dismisses and then runs onRetry.
		return createOfflineErrorRunnableDialog(context, context.getString(R.string.servererror_description_label),
				context.getString(R.string.servererror_title_label), context.getString(R.string.servererror_tryagain_button), onRetry);
	}
}
