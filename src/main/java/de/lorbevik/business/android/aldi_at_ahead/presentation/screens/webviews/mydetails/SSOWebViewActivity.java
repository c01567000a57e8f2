package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Shows a page of the web front end on its own screen (for example the warranty portal) in an
 * EmbeddedWebViewFragment, which brings the consent and the domain checks. The activity is a Hilt
 * host, so the fragment gets its injections from this activity's component.
 */
public class SSOWebViewActivity extends AppCompatActivity implements SSOWebViewView, BaseFragment.Listener,
        MoreFragment.EmbeddedWebViewListener, GeneratedComponentManagerHolder {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_REFRESH_TOKEN = "extra_refresh_token";

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * shouldRefreshToken goes to the fragment: true logs out and loads the profile before the page.
     */
    public static Intent newIntent(@NonNull Activity activity, @NonNull String url, boolean shouldRefreshToken) {
        return new Intent(activity, SSOWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_REFRESH_TOKEN, shouldRefreshToken);
    }

    public SSOWebViewActivity() {
        // Injected as soon as a context exists, before onCreate restores any fragment.
        addOnContextAvailableListener(context ->
                ((MyDetailsWebViewInjector) generatedComponent()).inject(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra(EXTRA_URL);
            WebViewConfig config = new WebViewConfig(WebViewType.STANDARD.getWebViewType(), "", url, false, true);
            showFragment(EmbeddedWebViewFragment.newInstance(url, config,
                    getIntent().getBooleanExtra(EXTRA_REFRESH_TOKEN, false)), null);
        }
    }

    @Override
    public ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void showFragment(@NonNull Fragment fragment, @Nullable String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }

    /**
     * The page's close and back buttons end this screen.
     */
    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void onCloseRequested() {
        // Nothing to restore: this screen shows no other content.
    }

    @Override
    public void onDismissRequested() {
        // Nothing to hide: this screen shows no other content.
    }
}
