package com.melretro.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvent;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Base of the screens of this package. It injects the tracker, sets the layout and the toolbar,
 * builds the options menu and tracks each screen view on resume.
 *
 * Subclasses name the same hooks in several ways (getLayoutId, getLayoutResource, getLayoutResId;
 * getMenuId, getMenuResId; handleOptionsItemSelected, handleOptionsItem, onMenuItemClicked,
 * handleMenuItem; trackScreenView, trackCurrentScreen, trackCurrentView). Each default hands on
 * to the next name, so whichever one a subclass overrides takes effect.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String EXTRA_VIEW_TRACKING = "intent.extra.viewtracking";

    @Inject
    protected Tracker tracker;

    protected Tracker trackingManager;

    /** The activity that results are handed to by ResultHandler. */
    protected final AppCompatActivity resultTarget = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.init(getApplication());
        AppInjector.getComponent().inject(this);
        trackingManager = tracker;
        injectDependencies();

        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
            setupToolbar();
            inflateRightDrawer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreenView();
    }

    private void setupToolbar() {
        int toolbarId = getToolbarResId();
        if (toolbarId <= 0) {
            return;
        }
        View view = findViewById(toolbarId);
        if (!(view instanceof Toolbar)) {
            return;
        }
        setSupportActionBar((Toolbar) view);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && isHomeEnabled()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Injects the fields of the subclass; the fields of this class are injected already. */
    protected void injectDependencies() {
    }

    protected int getLayoutId() {
        return getLayoutResource();
    }

    protected int getLayoutResource() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getToolbarResId() {
        return R.id.toolbar;
    }

    protected boolean isHomeEnabled() {
        return true;
    }

    /** Hook for screens with a drawer on the right; called once the layout is set. */
    protected void inflateRightDrawer() {
    }

    public Context getToolbarContext() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar != null ? actionBar.getThemedContext() : this;
    }

    protected int getMenuId() {
        return getMenuResId();
    }

    protected int getMenuResId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        createOptionsMenu(inflater, menu);
        onMenuCreated(inflater, menu);
        return true;
    }

    protected void createOptionsMenu(MenuInflater inflater, Menu menu) {
        int menuId = getMenuId();
        if (menuId > 0) {
            inflater.inflate(menuId, menu);
        }
    }

    protected void onMenuCreated(MenuInflater inflater, Menu menu) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return handleOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    public boolean handleOptionsItemSelected(MenuItem item) {
        return handleOptionsItem(item);
    }

    public boolean handleOptionsItem(MenuItem item) {
        return onMenuItemClicked(item);
    }

    public boolean onMenuItemClicked(MenuItem item) {
        return handleMenuItem(item);
    }

    /** The Up button closes the screen. */
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    public String getTrackingCategory() {
        return getTrackingName();
    }

    public String getTrackingName() {
        return getClass().getSimpleName();
    }

    public void trackScreenView() {
        trackCurrentScreen();
    }

    public void trackCurrentScreen() {
        trackCurrentView();
    }

    /** Tracks the view event the starting screen put into the intent, or this screen's category. */
    public void trackCurrentView() {
        TrackingEvent event = getIntent() != null ? getIntent().getParcelableExtra(EXTRA_VIEW_TRACKING) : null;
        tracker.trackView(event != null ? event : TrackingEvent.screenView(getTrackingCategory()));
    }

    public void trackAction(String action) {
        trackEvent(getTrackingCategory(), action, null);
    }

    public void trackAction(String action, String label) {
        trackEvent(getTrackingCategory(), action, label);
    }

    public void trackEvent(String action) {
        trackEvent(getTrackingCategory(), action, null);
    }

    public void trackEvent(String action, String label) {
        trackEvent(getTrackingCategory(), action, label);
    }

    public void trackEvent(String category, String action, String label) {
        tracker.trackEvent(category, action, label);
    }
}
