/*
 * Passive view of a paged walkthrough. onCreate binds the layout, attaches the pager adapter and
 * listeners, and asks the presenter to load the pages. From then on, page changes, link clicks and
 * back presses are forwarded to the presenter. The presenter calls back through the
 * WalkthroughView methods to set the link text, track analytics and leave the screen. The screen
 * ends by finishing with RESULT_OK or RESULT_CANCELED, or by starting MainActivity and finishing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;

import de.lorbevik.business.android.aldi_at_ahead.databinding.OnboardingPagerBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.ViewPagerPageListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PushPermissionTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.adapter.WalkthroughPagerAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Map;

import javax.inject.Inject;

public class WalkthroughActivity extends HiltWalkthroughActivity<WalkthroughPresenter> implements WalkthroughView {

    /**
     * Set by field injection during creation. It is package-private so the members injector in
     * this package can assign it.
     */
    @Inject
    WalkthroughPresenter presenter;

    /**
     * Read once in onCreate. sendNotificationStatus reports this snapshot, not a fresh check.
     */
    private boolean notificationsEnabled;

    /**
     * Created with the activity and shared by the pager and its page transformer.
     */
    @NonNull
    private final WalkthroughPagerAdapter pagerAdapter = new WalkthroughPagerAdapter();

    private OnboardingPagerBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);

        // Adapter and listeners are attached before loading. loadWalkthroughItems calls
        // onPageChanged(0), and through it the view methods, right away, and the loaded options
        // are handed to the adapter.
        setupPager();
        setupViews();
        presenter.loadWalkthroughItems();

        applyStatusBarColor(R.color.white);
        scheduleAccessibilityFocus();
    }

    private void setupViews() {
        // The title view doubles as the skip/start link. Its whole text gets an underline span,
        // and every click on it goes to onSkipClicked, whatever the text reads.
        SpannableString titleString = new SpannableString(binding.titleText.getText().toString());
        titleString.setSpan(new UnderlineSpan(), 0, titleString.length(), 0);
        binding.titleText.setText(titleString);
        AccessibilityUtils.setDescription(binding.titleText, getString(R.string.accessibility_doubletap_label_skip));
        binding.titleText.setOnClickListener(this::onSkipClicked);
        binding.continueButton.setOnClickListener(this::onNextClicked);
        // false keeps the normal drawing order of the pages.
        binding.viewPager.setPageTransformer(false, pagerAdapter::transformPage);
        binding.viewPager.addOnPageChangeListener(new ViewPagerPageListener() {
            @Override
            public void onPageSelected(final int position) {
                // The exit hook is in finally, so it runs even if the presenter throws.
                Callback.onPageSelected_ENTER(position);
                try {
                    super.onPageSelected(position);
                    presenter.onPageChanged(position);
                } finally {
                    Callback.onPageSelected_EXIT();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void trackNotificationStatus(final boolean flag) {
        if (flag) {
            PushPermissionTracker.trackPushEnabled();
        } else {
            PushPermissionTracker.trackPushDisabled();
        }
    }

    @Override
    public void trackPageView(final int currentPage, @NonNull final String pageName, final Boolean isLastPage) {
        // The screen name is 1-based: position 0 is tracked as "Walkthrough_Page_1" and position 2
        // as "Walkthrough_Page_3". The page title is passed separately.
        PageTracker.trackPageView(
                String.format("%s%s", "Walkthrough_Page_", currentPage + 1),
                "", null, null, pageName, isLastPage, "");
    }

    @Override
    public void showSkipButton() {
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWalkthroughItems(@NonNull final ConfigurationOptions options) {
        // An empty options list ends the screen as a success at once, so a walkthrough with no
        // pages is skipped.
        if (CollectionUtils.isNotEmpty(options.getOptions())) {
            pagerAdapter.setConfiguration(options);
            binding.pagerIndicator.setPager(binding.viewPager);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setSkipButtonText() {
        SpannableString skipString = new SpannableString(getString(R.string.walkthrough_skip_button));
        skipString.setSpan(new UnderlineSpan(), 0, skipString.length(), 0);
        binding.titleText.setText(skipString);
    }

    @Override
    public void refreshView() {
        // The local copy and null check let this run before injection has set the field.
        WalkthroughPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.loadItems();
        }
    }

    @Override
    public void setStartButtonText() {
        SpannableString startString = new SpannableString(getString(R.string.walkthrough_start_button));
        startString.setSpan(new UnderlineSpan(), 0, startString.length(), 0);
        binding.titleText.setText(startString);
    }

    @Override
    public void sendNotificationStatus() {
        presenter.onNotificationToggled(notificationsEnabled);
    }

    @Override
    public void navigateToMain() {
        Intent openMain = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish()
        // below removes this screen as well.
        openMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openMain);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        finish();
    }

    @Override
    public void trackSkipClick() {
        Map<String, String> contextData = AnalyticsTracker.createContextData();
        contextData.put("ev_buttonlinkname", "Skip Walkthrough");
        contextData.put("e_button_link_click", String.valueOf(1));
        AnalyticsTracker.trackAction("e_button_link_click", contextData);
    }

    @Override
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void goToPreviousPage() {
        // The presenter calls this only when the position is not 0, so the index never drops below
        // 0 on that path.
        int currentIndex = binding.viewPager.getCurrentItem() - 1;
        binding.viewPager.setCurrentItem(currentIndex, true);
    }

    @Override
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected ViewModelBinding getOfflineBinding() {
        // Gives the header part of the layout to the base activity.
        return binding.header;
    }

    @Override
    @NonNull
    protected WalkthroughPresenter getPresenter() {
        return presenter;
    }

    private void setupPager() {
        binding.viewPager.setAdapter(pagerAdapter);
    }

    private void sendAccessibilityFocus() {
        binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the screen directly. The presenter cancels
        // on the first page and steps back one page on any other.
        presenter.onBackPressedAt(binding.viewPager.getCurrentItem());
    }

    private void scheduleAccessibilityFocus() {
        // Posts a view-focused accessibility event from the root view, to be sent 1000 ms later.
        binding.getRoot().postDelayed(this::sendAccessibilityFocus, 1000);
    }

    private void onNextClicked(final View view) {
        // The enter and exit hooks wrap the presenter call in try/finally, so the exit hook always
        // runs.
        Callback.onClick_ENTER(view);
        try {
            presenter.onStartClicked();
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private void onSkipClicked(final View view) {
        Callback.onClick_ENTER(view);
        try {
            presenter.onSkipClicked();
        } finally {
            Callback.onClick_EXIT();
        }
    }

    /**
     * Explicit intent with no extras.
     */
    public static Intent getStartIntent(@NonNull final Context context) {
        return new Intent(context, WalkthroughActivity.class);
    }
}
