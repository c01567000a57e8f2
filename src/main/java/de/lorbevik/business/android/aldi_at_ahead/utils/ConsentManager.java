/*
 * Keeps one instance of the headless consent SDK and forwards its broadcast events to a
 * UiStateListener. startSdk first hands the SDK offline data from an asset and then starts it. On
 * success and on failure alike, it reads the first-party cookie SDK ids from the domain group data
 * into a static list and calls initialize. initialize creates the receivers and registers one for
 * each stored id that equals a known filter constant, plus one for "OTConsentUpdated". Each
 * receiver looks up the singleton's callback when an event arrives, so a listener set later with
 * setCallback still receives events.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.UiStateListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ConsentManager {
	/*********************** Broadcast Filter IDs Start *************************/

	private static final String CONSENT_CHANGE = "da3599c4-aba6-4779-b496-0318c7ac05a5";

	/**
	 * Each of these constants does two jobs. It is an SDK id that may appear in the cookie id
	 * list, and it is the broadcast action its receiver is registered for.
	 */
	private static final String BANNER_LOAD = "da15697e-8494-4a80-9f4f-032fe0247f4d";

	private static final String BANNER_SHOW = "9fc5ce3c-7da1-4c39-9142-09b215635f1a";

	private static final String PREFERENCE_CENTER = "80f29ec5-1a8e-4e69-af7e-230c927977cf";

	private static final String SDK_LIST = "d788dcbc-1ccf-488f-be2d-50cc1b30dcb5";

	private static final String VENDOR_LIST = "d1b1aa4e-9803-4b00-9a16-ac080932650e";

	private static final String EXPANDED_PURPOSE = "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6";

	private static final String SELECT_CONSENT_DIALOG = "7dee7bfe-4b8d-4819-837a-fc7a3205fbfa";

	/*********************** Broadcast Filter IDs End *************************/
	private static final String PERMISSION = "de.lorbevik.business.android.aldi_at_ahead.PERMISSION";

	// Offline Storage
	static final String PROD_DATA_FILE = "otsdk_offline_data_prod_";

	static final String NON_PROD_DATA_FILE = "otsdk_offline_data_test_";

	/**
	 * Created lazily by getInstance. Every static helper reaches the SDK and the callback through
	 * it.
	 */
	private static ConsentManager instance;

	/**
	 * Shared by all callers and replaced, not merged, by setCookieSdkIds. It stays empty until
	 * startSdk's callback fills it, so an earlier initialize registers only the consent-updated
	 * receiver.
	 */
	private static List<String> cookieSdkIds = new ArrayList<>();

	private final OTPublishersHeadlessSDK sdk;
	/**
	 * Null until setCallback is called. Every receiver checks for null before using it.
	 */
	private UiStateListener consentCallback;

	//BroadcastReceiver instances
	private BroadcastReceiver consentChangeReceiver;
	private BroadcastReceiver cookieReceiver;
	private BroadcastReceiver bannerReceiver;
	private BroadcastReceiver preferenceCenterReceiver;
	private BroadcastReceiver sdkLoadReceiver;
	private BroadcastReceiver vendorListReceiver;
	private BroadcastReceiver purposeReceiver;
	private BroadcastReceiver consentDialogReceiver;
	private BroadcastReceiver consentUpdateReceiver;


	private ConsentManager(Context context) {
		this.sdk = new OTPublishersHeadlessSDK(context);
	}

	/**
	 * Synchronized, so concurrent first calls build only one instance. The SDK is built with the
	 * first caller's context, and later contexts are ignored.
	 */
	public static synchronized ConsentManager getInstance(Context context) {
		if (instance == null) {
			instance = new ConsentManager(context);
		}
		return instance;
	}


	// fetch offline data file name
	private static String getOfflineDataFileName() {
		// The prefix depends on whether BooleanConstants.TRUE equals Boolean.TRUE. Equal gives
		// "otsdk_offline_data_prod_de.json", and anything else gives
		// "otsdk_offline_data_test_de.json".
		return Boolean.TRUE.equals(BooleanConstants.TRUE) ? String.format(PROD_DATA_FILE + "%s%s", "de".toLowerCase(Locale.ROOT), ".json") : String.format(NON_PROD_DATA_FILE + "%s%s", "de".toLowerCase(Locale.ROOT), ".json");
	}

	// read an asset file
	@Nullable
	static String readAssetFile(@NonNull final Context context, @NonNull final String fileName) {
		// Returns null when the asset cannot be opened or read. The buffer is sized from
		// available() and filled by one read call, and the bytes are decoded with the platform
		// default charset.
		String content = null;
		try (InputStream in = context.getAssets().open(fileName)) {
			final byte[] buffer = new byte[in.available()];
			Timber.d("bytes read for Asset file : " + in.read(buffer));
			in.close();
			content = new String(buffer);
		} catch (IOException e) {
			Timber.e("File read error = " + e.getMessage());
		}
		return content;
	}

	private static void setOfflineData(final Context context) throws JSONException {
		final JSONObject offlineJson = new JSONObject();
		final String offlineContent = readAssetFile(context, getOfflineDataFileName());
		// A missing or empty asset still passes an empty object, without "otData", to the SDK.
		// Malformed content throws JSONException before setOTOfflineData runs. startSdk then logs
		// the error and starts the SDK without offline data.
		if (offlineContent != null && !TextUtils.isEmpty(offlineContent)) {
			offlineJson.put("otData", new JSONObject(offlineContent));
		}
		getSdk(context).setOTOfflineData(offlineJson);
	}

	public static void startSdk(final Context context, io.reactivex.Single<String> languageSource) {
		try {
			setOfflineData(context);
		} catch (JSONException e) {
			Timber.e(e.getMessage());
		}
		// blockingGet holds the calling thread until languageSource emits, and it rethrows that
		// source's error out of startSdk.
		getInstance(context).sdk.startSDK(
			"cdn.cookielaw.org",
			AppBuildConfig.getInstance().getOnetrustAppId(),
			languageSource.blockingGet(),
			null,
			new OTCallback() {
				@Override
				public void onSuccess(@NonNull OTResponse otResponse) {
					Timber.d("ONE TRUST SUCCESS :: " + otResponse.getResponseData());
					// To react to cookie consent changes when BroadcastReceivers are used.
					setCookieSdkIds(getCookieSdkIds(context));
					getInstance(context).setCallback(getCallback(getInstance(context)));
					getInstance(context).initialize(context);
					if (getCallback(getInstance(context)) != null) {
						getCallback(getInstance(context)).onRetry();
					}
				}

				@Override
				public void onFailure(@NonNull OTResponse otResponse) {
					Timber.d("ONE TRUST ERROR :: " + otResponse);
					// The failure path repeats the success steps, so receivers are registered and
					// the listener is notified even when the start failed.
					setCookieSdkIds(getCookieSdkIds(context));
					getInstance(context).setCallback(getCallback(getInstance(context)));
					getInstance(context).initialize(context);
					if (getCallback(getInstance(context)) != null) {
						getCallback(getInstance(context)).onRetry();
					}
				}
			}
		);
	}

	// Fetch the first party cookie SDK ids from the domain group data.
	private static List<String> readFirstPartyCookieIds(Context context) {
		// Walks Groups[i].FirstPartyCookies[j].SdkId in order and keeps duplicates. A missing key
		// or wrong type throws JSONException, which drops the ids collected so far and returns an
		// empty list.
		try {
			final List<String> cookieIds = new ArrayList<>();
			final JSONObject otsdkData = ConsentManager.getSdk(context).getDomainGroupData();
			final JSONArray groupsArray = otsdkData.getJSONArray("Groups");
			for (int i = 0; i < groupsArray.length(); i++) {
				final JSONArray firstPartyCookiesArray = groupsArray
					.getJSONObject(i)
					.getJSONArray("FirstPartyCookies");
				for (int j = 0; j < firstPartyCookiesArray.length(); j++) {
					cookieIds.add(firstPartyCookiesArray.getJSONObject(j).getString("SdkId"));
				}
			}
			return cookieIds;
		} catch (final JSONException e) {
			Timber.e(e.getMessage());
			return Collections.emptyList();
		}
	}

	/**
	 * Each receiver maps the "OTT_EVENT_STATUS" int extra to a boolean. A value of 1 gives true,
	 * and any other value or a missing extra (default -1) gives false. Calling this again replaces
	 * the fields, so earlier receiver instances can no longer be unregistered through this class.
	 */
	private void createReceivers() {
		consentChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onProgressChanged(response);
				}
			}
		};

		cookieReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onLoadingChanged(response);
				}
			}
		};

		bannerReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onCheckedChanged(response);
				}
			}
		};

		preferenceCenterReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onVisibilityChanged(response);
				}
			}
		};

		sdkLoadReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onEnabledChanged(response);
				}
			}
		};

		vendorListReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onDismissChanged(response);
				}
			}
		};

		purposeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onExpandedChanged(response);
				}
			}
		};

		consentDialogReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent != null) {
					boolean response = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
					if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onSelectedChanged(response);
				}
			}
		};

		// Ignores the intent and its extras, so any consent update only triggers onCancel.
		consentUpdateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Notified when the consent has been updated
				if (getCallback(getInstance(context)) != null) getCallback(getInstance(context)).onCancel();
			}
		};
	}

	/**
	 * Registers the receiver whose constant equals filterName, using that same string as the
	 * action. Ids with no matching constant are skipped. Receivers are not exported and accept
	 * only broadcasts from senders holding the given permission.
	 */
	private void registerReceiver(Context context, String permission, String filterName) {
		switch (filterName) {
			case CONSENT_CHANGE:
				ContextCompat.registerReceiver(context, consentChangeReceiver,
					new IntentFilter(CONSENT_CHANGE), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;

			case BANNER_LOAD:
				ContextCompat.registerReceiver(context, cookieReceiver,
					new IntentFilter(BANNER_LOAD), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;

			case BANNER_SHOW:
				ContextCompat.registerReceiver(context, bannerReceiver,
					new IntentFilter(BANNER_SHOW), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;

			case PREFERENCE_CENTER:
				ContextCompat.registerReceiver(context, preferenceCenterReceiver,
					new IntentFilter(PREFERENCE_CENTER), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;

			case SDK_LIST:
				ContextCompat.registerReceiver(context, sdkLoadReceiver,
					new IntentFilter(SDK_LIST), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;

			case VENDOR_LIST:
				ContextCompat.registerReceiver(context, vendorListReceiver,
					new IntentFilter(VENDOR_LIST), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;

			case EXPANDED_PURPOSE:
				ContextCompat.registerReceiver(context, purposeReceiver,
					new IntentFilter(EXPANDED_PURPOSE), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;

			case SELECT_CONSENT_DIALOG:
				ContextCompat.registerReceiver(context, consentDialogReceiver,
					new IntentFilter(SELECT_CONSENT_DIALOG), permission, null,
					ContextCompat.RECEIVER_NOT_EXPORTED);
				break;
		}
	}

	public void initialize(Context context) {
		// Must run first, because registerReceiver passes the receiver fields, which stay null
		// until created.
		createReceivers();
		// Register BroadcastReceivers for the first party cookie SDK ids
		Stream.of(cookieSdkIds).forEach((String sdkId) -> registerReceiver(context, PERMISSION, sdkId));
		// Register the consent updated listener.
		ContextCompat.registerReceiver(context, consentUpdateReceiver,
			new IntentFilter("OTConsentUpdated"), PERMISSION, null,
			ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * A receiver is unregistered only when it exists and its isOrderedBroadcast() returns true.
	 * All others stay registered.
	 */
	public void unregisterReceivers(Context context) {
		//Unregister Broadcast Receivers
		if(consentChangeReceiver != null && consentChangeReceiver.isOrderedBroadcast()) context.unregisterReceiver(consentChangeReceiver);
		if(cookieReceiver != null && cookieReceiver.isOrderedBroadcast()) context.unregisterReceiver(cookieReceiver);
		if(bannerReceiver != null && bannerReceiver.isOrderedBroadcast()) context.unregisterReceiver(bannerReceiver);
		if(preferenceCenterReceiver != null && preferenceCenterReceiver.isOrderedBroadcast()) context.unregisterReceiver(preferenceCenterReceiver);
		if(sdkLoadReceiver != null && sdkLoadReceiver.isOrderedBroadcast()) context.unregisterReceiver(sdkLoadReceiver);
		if(vendorListReceiver != null && vendorListReceiver.isOrderedBroadcast()) context.unregisterReceiver(vendorListReceiver);
		if(purposeReceiver != null && purposeReceiver.isOrderedBroadcast()) context.unregisterReceiver(purposeReceiver);
		if(consentDialogReceiver != null && consentDialogReceiver.isOrderedBroadcast()) context.unregisterReceiver(consentDialogReceiver);
		if(consentUpdateReceiver != null && consentUpdateReceiver.isOrderedBroadcast()) context.unregisterReceiver(consentUpdateReceiver);
	}

	public static OTPublishersHeadlessSDK getSdk(Context context) {
		return getInstance(context).sdk;
	}

	/**
	 * Parses the SDK's domain group data again on every call instead of returning the stored list.
	 */
	static List<String> getCookieSdkIds(Context context) {
		return readFirstPartyCookieIds(context);
	}

	static void setCookieSdkIds(List<String> cookieSdkIds) {
		ConsentManager.cookieSdkIds = cookieSdkIds;
	}

	public void setCallback(UiStateListener uiStateListener) {
		this.consentCallback = uiStateListener;
	}

	/**
	 * Static so that the anonymous receivers and SDK callbacks can reach the listener through the
	 * singleton.
	 */
	static UiStateListener getCallback(ConsentManager manager) {
		return manager.consentCallback;
	}
}
