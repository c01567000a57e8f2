/*
 * Fills and toggles a store-details bottom sheet inside the hosting activity. The constructor
 * binds views, injects screen metrics, the event bus and the market, requires the activity to
 * implement StoreDetailsListener, and starts with the sheet locked. showStore saves the route
 * intent and posts a StoreSelectedEvent. It then rebuilds each section (header and phone,
 * features, credit cards, company info, hours, comments, legend), wires the contact and routing
 * buttons, and reveals the sheet. hide reverses this: it clears the route intent and click
 * listeners and collapses the sheet. The sheet's lock is shared state: locked while hidden, and
 * unlocked only after a visible sheet reaches its first draw.
 */
package com.melretro.app.storefinder.clean.presentation.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.storefinder.events.StoreSelectedEvent;
import com.melretro.app.storefinder.clean.presentation.LockableBottomSheetBehavior;
import com.melretro.app.storefinder.clean.presentation.StoreFeatureLegendController;
import com.melretro.app.storefinder.clean.presentation.StoreFeaturesController;
import com.melretro.app.storefinder.clean.presentation.model.payment.CreditCardInfo;
import com.melretro.app.storefinder.clean.presentation.model.store.OpeningHours;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;
import com.melretro.app.utils.phone.IntentResolver;
import com.melretro.app.utils.phone.PhoneDialogFragment;
import com.c.a.a.a_2;

import de.lorbevik.business.android.aldi_de.R;

import de.greenrobot.event.EventBus;

public class StoreDetailsViewManager {

	private final BaseActivity activity;

	/**
	 * Set by showStore and reset to null by hide, so getRouteIntent returns null whenever no store
	 * is being shown.
	 */
	private Intent                      routeIntent;
	/**
	 * Obtained by casting the behavior of bottom_sheet_details, so the layout must attach a
	 * LockableBottomSheetBehavior to that view or construction throws ClassCastException.
	 */
	private LockableBottomSheetBehavior bottomSheetBehavior;

	@Inject
	ScreenMetrics  dimensions;
	@Inject
	EventBus            eventBus;
	@Inject
	MarketProvider market;

	@BindView(R.id.bottom_sheet_details)
	View bottomSheetDetails;
	@BindView(R.id.routing)
	FloatingActionButton routingFab;
	@BindView(R.id.add_to_addressbook)
	Button               addToAddressBook;
	@BindView(R.id.credit_card_container)
	ViewGroup  creditCardContainer;
	@BindView(R.id.company_header)
	View       companyHeader;
	@BindView(R.id.company_name)
	TextView   txtCompanyName;
	@BindView(R.id.company_address)
	TextView   txtCompanyStreet;
	private StoreDetailsListener listener;

	public StoreDetailsViewManager(BaseActivity activity) {

		// Binding and injection come first because the behavior lookup and peek height below read
		// bottomSheetDetails and dimensions.
		ButterKnife.bind(this, activity);
		AppInjector.getComponent().inject(this);
		this.activity = activity;
		try {
			// A host that does not implement StoreDetailsListener fails here, with its own name in
			// the message, rather than later on the first visibility change.
			listener = (StoreDetailsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement storeDetailsView");
		}

		bottomSheetBehavior = (LockableBottomSheetBehavior) BottomSheetBehavior.from(bottomSheetDetails);
		bottomSheetBehavior.setPeekHeight((int) dimensions.getBottomSheetPeekHeight());

		setupRoutingFab();
		ViewUtils.adjustToScreen(activity, (ViewGroup) activity.findViewById(R.id.details_presenter), dimensions);
		// Nothing is shown yet, so the sheet starts locked; it is unlocked only by the pre-draw
		// check when the sheet becomes visible.
		setSheetLocked(true);
	}

	private ImageView createPaymentIcon(ViewGroup parent, @DrawableRes int icon) {
		// Inflated with attachToRoot false so the parent's layout params apply while the caller
		// adds the view exactly once.
		ImageView imgView = (ImageView) LayoutInflater.from(this.activity).inflate(R.layout.storefinder_payment_item, parent, false);
		imgView.setImageResource(icon);
		return imgView;
	}

	private void addOpeningHours(ViewGroup parent, OpeningHours openingHours) {

		if (openingHours == null) {
			return;
		}
		ViewGroup openingHoursView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.store_open_hours_item, parent, false);

		String day = openingHours.getDay();
		TextView dayLabel = (TextView) openingHoursView.findViewById(R.id.day_textview);
		if (!TextUtils.isEmpty(day)) {
			dayLabel.setVisibility(View.VISIBLE);
			dayLabel.setText(day);
		} else {
			// INVISIBLE keeps the label's space in the row, whereas GONE would remove it.
			dayLabel.setVisibility(View.INVISIBLE);
		}

		TextView time = (TextView) openingHoursView.findViewById(R.id.time_textview);

		time.setText(openingHours.getTime());
		// Appending at the current child count keeps the rows in the same order as the
		// opening-hours list.
		parent.addView(openingHoursView, parent.getChildCount());
	}

	private void showPhoneDialog(String phone) {

		DialogFragment dialog = PhoneDialogFragment.newInstance(phone);
		dialog.show(activity.getSupportFragmentManager(), PhoneDialogFragment.TAG);
	}

	private void addComment(String comment, ViewGroup parent) {

		// Null or empty comments add no row.
		if (TextUtils.isEmpty(comment)) {
			return;
		}

		TextView commentView = (TextView) activity.getLayoutInflater().inflate(R.layout.store_comments_item, parent, false);

		commentView.setText(comment);
		parent.addView(commentView, parent.getChildCount());
	}

	private void setCompanyHeaderVisible(boolean visible) {

		int visibility = visible ? View.VISIBLE : View.GONE;
		companyHeader.setVisibility(visibility);
		txtCompanyName.setVisibility(visibility);
		txtCompanyStreet.setVisibility(visibility);
	}

	/**
	 * If no installed app accepts the add-contact intent, the exception is passed to a_2.a with
	 * the message and a short toast is shown instead of crashing.
	 */
	private void startAddToContacts(Store store) {
		try {
			Intent intent = StoreDetailsIntents.createAddContactIntent(activity, store);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			String message = activity.getString(R.string.ERROR_NO_CONTACTS_APP);
			a_2.a(this, message, e);
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}

	private void setSheetLocked(boolean locked) {
		bottomSheetBehavior.setLocked(locked);
	}

	@Nullable
	public Intent getRouteIntent() {
		return routeIntent;
	}

	private void setupAddToContacts(Store store) {

		// Replaced on every showStore so the click always uses the store currently shown; hide
		// removes it.
		addToAddressBook.setOnClickListener(v -> {
			activity.trackAction(activity.getString(R.string.tracking_action_add_to_contacts));
			startAddToContacts(store);
		});
	}

	private void setBottomSheetVisible(boolean visible) {
		if (bottomSheetDetails == null) {
			return;
		}

		if (visible) {
			// control locked state only when sheet is placed
			bottomSheetDetails.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

				@Override
				public boolean onPreDraw() {

					// The listener removes itself so the lock check runs once per show, and
					// returning true lets that draw proceed.
					bottomSheetDetails.getViewTreeObserver().removeOnPreDrawListener(this);
					// If the sheet was hidden again before its first draw, it stays locked.
					if (bottomSheetDetails.getVisibility() == View.VISIBLE) {
						setSheetLocked(false);
					}

					return true;
				}
			});

			bottomSheetDetails.setVisibility(View.VISIBLE);
			routingFab.setVisibility(View.VISIBLE);
			listener.onBottomSheetVisibilityChanged(true);
		} else {
			bottomSheetDetails.setVisibility(View.GONE);
			routingFab.setVisibility(View.GONE);
			listener.onBottomSheetVisibilityChanged(false);
			// Re-locking on hide keeps the sheet from being dragged while it shows no store.
			setSheetLocked(true);
		}
	}

	private void showComments(Store model) {

		if (model == null) {
			return;
		}

		ViewGroup commentsParent = (ViewGroup) activity.findViewById(R.id.comment);
		// The previous store's comments are removed before refilling; with no comments the
		// container is also hidden.
		commentsParent.removeAllViews();

		if (!model.hasComments()) {
			commentsParent.setVisibility(View.GONE);
		} else {
			commentsParent.setVisibility(View.VISIBLE);
			List<String> comments = model.getComments();
			for (String comment : comments) {
				addComment(comment, commentsParent);
			}
		}
	}

	private void setupRoutingFab() {
		FloatingActionButton fab = routingFab;
		CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
		FloatingActionButton.Behavior fabBehavior = new FloatingActionButton.Behavior();
		fabBehavior.setAutoHideEnabled(false);
		fabParams.setBehavior(fabBehavior);
		fab.setLayoutParams(fabParams);
	}

	private void showCompanyInfo(Store model) {

		// The company block is shown only when the current market id equals the marketid_germany
		// string; every other market hides it.
		boolean germanMarket = activity.getString(R.string.marketid_germany).equals(market.getMarketId());
		if (!germanMarket) {
			setCompanyHeaderVisible(false);
			return;
		}

		String company = model.getCompanyName();
		String street = model.getCompanyStreet();

		// The street line is shown only beside a non-empty company name, and is hidden on its own
		// when the street is empty.
		if (TextUtils.isEmpty(company)) {
			setCompanyHeaderVisible(false);
		} else {
			setCompanyHeaderVisible(true);
			txtCompanyName.setText(company);
			if (TextUtils.isEmpty(street)) {
				txtCompanyStreet.setVisibility(View.GONE);
			} else {
				txtCompanyStreet.setVisibility(View.VISIBLE);
				txtCompanyStreet.setText(street);
			}
		}
	}

	private void trackPhoneStore() {
		activity.trackAction(activity.getString(R.string.tracking_action_phone_store));
	}

	private void showLegend(Store model) {
		View legendView = activity.findViewById(R.id.legend);
		StoreFeatureLegendController legendController = new StoreFeatureLegendController();
		legendController.bindLegend(legendView, model);
	}

	private void showOpeningHours(Store model) {

		ViewGroup hoursParent = (ViewGroup) activity.findViewById(R.id.store_hours);
		// Cleared before the null and empty checks, so a store without hours never keeps the
		// previous store's rows.
		hoursParent.removeAllViews();

		if (model == null || model.getOpeningHours() == null) {
			return;
		}

		List<OpeningHours> openingHours = model.getOpeningHours();
		if (openingHours.isEmpty()) {
			return;
		}

		for (OpeningHours item : openingHours) {
			addOpeningHours(hoursParent, item);
		}
	}

	private void showPhone(Store model) {
		TextView phoneView = (TextView) activity.findViewById(R.id.store_phone);
		if (model.hasPhone()) {
			phoneView.setVisibility(View.VISIBLE);
			String phoneString = model.getPhone();
			phoneView.setText(phoneString);

			// When no app can place the call, the number stays visible but is disabled.
			if (IntentResolver.canHandleCall(activity, phoneString)) {
				phoneView.setEnabled(true);
				phoneView.setOnClickListener(v -> {
					trackPhoneStore();
					showPhoneDialog(phoneString);
				});
			} else {
				phoneView.setEnabled(false);
			}
		} else {
			phoneView.setVisibility(View.GONE);
		}
	}

	private void setupRouting(Store store) {
		routingFab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The intent is built at click time from the store's route URL, not from the
				// routeIntent field.
				Intent routingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(store.getRouteUrl()));

				try {
					activity.trackAction(activity.getString(R.string.tracking_action_show_route));
					activity.startActivity(routingIntent);
				} catch (ActivityNotFoundException e) {
					a_2.a(this, "startActivity failed", e);
					Toast.makeText(activity, R.string.STORELOCATOR_NO_ROUTE_INTENT_FOUND, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void showStoreHeader(Store model) {

		TextView storeName = (TextView) activity.findViewById(R.id.store_name);
		storeName.setText(model.getName());

		TextView storeDescription = (TextView) activity.findViewById(R.id.store_address);
		storeDescription.setText(model.getAddress());

		showPhone(model);
	}

	private void showCreditCards(Store store) {

		// A null image set hides the container; otherwise it is emptied and refilled with one icon
		// per resource id, in array order.
		CreditCardInfo.CreditCardImages creditCardImages = store.getCreditCardImages();
		if (creditCardImages == null) {
			creditCardContainer.setVisibility(View.GONE);
		} else {
			creditCardContainer.removeAllViews();
			creditCardContainer.setVisibility(View.VISIBLE);
			int[] creditCardIcons = creditCardImages.getIconResources();
			for (int icon : creditCardIcons) {
				creditCardContainer.addView(createPaymentIcon(creditCardContainer, icon));
			}
		}
	}

	private void showFilters(Store model) {
		View filterContainer = activity.findViewById(R.id.filter_container);

		StoreFeaturesController featuresVisibilityController = new StoreFeaturesController();
		featuresVisibilityController.bindView(filterContainer);
		// The boolean from updateFeatures alone decides whether the whole filter container is
		// shown.
		boolean isFilterContainerVisible = featuresVisibilityController.updateFeatures(model);
		filterContainer.setVisibility(isFilterContainerVisible ? View.VISIBLE : View.GONE);
	}

	public void showStore(Store store) {

		routeIntent = store.getRouteIntent();

		// The event is posted before any view is filled in.
		eventBus.post(new StoreSelectedEvent(store));

		showStoreHeader(store);
		showFilters(store);
		showCreditCards(store);
		showCompanyInfo(store);
		showOpeningHours(store);
		showComments(store);
		showLegend(store);

		setupAddToContacts(store);
		setupRouting(store);

		// scroll the bottom sheet and redraw it
		bottomSheetDetails.scrollTo(bottomSheetBehavior.getPeekHeight(), 0);
		bottomSheetDetails.invalidate();
		// Revealing the sheet comes last, after every section and button has been set up for this
		// store.
		setBottomSheetVisible(true);
	}

	public boolean isStoreShowing() {
		// Same result as isBottomSheetVisible: true only while the sheet's visibility is VISIBLE.
		return isBottomSheetVisible();
	}

	public boolean isBottomSheetVisible() {
		return bottomSheetDetails.getVisibility() == View.VISIBLE;
	}

	public void hide() {
		// Hiding first also re-locks the sheet and tells the listener before the state is cleared.
		setBottomSheetVisible(false);
		routeIntent = null;
		routingFab.setOnClickListener(null);
		addToAddressBook.setOnClickListener(null);
		// Collapsing here makes the next showStore start from the peek position.
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}

	public interface StoreDetailsListener {

		/**
		 * Called with true when showStore reveals the sheet and with false when hide removes it,
		 * each time after the visibility has been changed.
		 */
		void onBottomSheetVisibilityChanged(boolean visible);
	}
}
