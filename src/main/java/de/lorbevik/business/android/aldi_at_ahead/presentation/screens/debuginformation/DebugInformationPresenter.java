/*
 * Builds and keeps the ordered label/value rows behind the debug screen and carries out its
 * actions. showAppInfo has to run first: it adds ten device and build rows, shows the environments
 * and rows, and then appends the health row. The token row is added whenever the token arrives, so
 * its position depends on timing. toggleHybrisHealth flips the stored flag and rewrites the
 * matching rows in place. changeEnvironment starts the switch use case, resets the sync timestamp,
 * saves the chosen debug config and asks the view to show loading. Every change to the rows is
 * followed by showDebugInfoItems with the same list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.CampaignTopicSubscriber;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.DebugConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyStore;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.LabelPair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugInformationPresenter extends BasePresenter<DebugInformationView, EnvironmentSwitchInteractor> {

    /**
     * Rows are only appended or edited in this class, never removed, so calling showAppInfo again
     * adds a second set.
     */
    @NonNull
    private final List<LabelPair> infoItems = new ArrayList<>();
    @NonNull
    private final DebugConfigDataSource debugDataSource;
    @NonNull
    private final CampaignTopicSubscriber appConfig;

    @NonNull
    private final HybrisHealthyStore hybrisHealthSource;
    @Inject
    DebugInformationPresenter(@NonNull DebugInformationView view,
                              @NonNull EnvironmentSwitchInteractor interactor,
                              @NonNull DebugConfigDataSource debugDataSource,
                              @NonNull CampaignTopicSubscriber appConfig,
                              @NonNull HybrisHealthyStore hybrisHealthSource) {
        super(view, interactor);
        this.debugDataSource = debugDataSource;
        this.appConfig = appConfig;
        this.hybrisHealthSource = hybrisHealthSource;
    }

    public void copyDebugInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("STORE APP DEBUG INFO:\n\n");
        for (LabelPair info : infoItems) {
            // Each row becomes one "LABEL: value" line, for example "APP NAME: Foo", under a fixed
            // header.
            builder.append(info.getFirst()).append(": ").append(info.getSecond()).append("\n");
        }
        withView(v -> copyToClipboard(builder,v));
    }

    public void addFirebaseToken(String token) {
        infoItems.add(new LabelPair("FIREBASE TOKEN", token));
        withView(this::renderAfterToken);
    }

    public void toggleHybrisHealth() {
        // The decision follows the interactor's reading, not the row text: true stores false, and
        // any other result stores true.
        if (Boolean.TRUE.equals(interactor.isLocalHybrisHealthy())) {
            hybrisHealthSource.setHybrisHealthy(false);
            // Every row is visited, but only those labelled HYBRIS HEALTHY get their value
            // rewritten.
            Stream.of(infoItems).forEachIndexed(this::clearHybrisHealthy);
            withView(this::renderAfterHealthOff);
        } else {
            hybrisHealthSource.setHybrisHealthy(true);
            Stream.of(infoItems).forEachIndexed(this::markHybrisHealthy);
            withView(this::renderAfterHealthOn);
        }
    }

    private void clearHybrisHealthy(int index, LabelPair value) {
        // The label match ignores case, and the row is looked up by index from the live list.
        if (infoItems.get(index).getFirst().equalsIgnoreCase("HYBRIS HEALTHY")) {
            infoItems.get(index).setSecond(String.valueOf(false));
        }
    }

    private void markHybrisHealthy(int index, LabelPair value) {
        if (infoItems.get(index).getFirst().equalsIgnoreCase("HYBRIS HEALTHY")) {
            infoItems.get(index).setSecond(String.valueOf(true));
        }
    }

    public void changeEnvironment(String newEnvironment) {
        // Starts the switch use case first; its completion later calls hideProgress on the view.
        runEnvironmentSwitch();

        appConfig.resetSyncTimestamp();

        // DebugEnvironment.getConfig turns the spinner name, for example "QA1", into the config
        // that is saved.
        debugDataSource.saveConfig(DebugEnvironment.getConfig(newEnvironment));

        withView(DebugInformationView::showLoading);
    }

    private void runEnvironmentSwitch() {
        // Completion runs clearOtsData, errors go to Timber.e, and the finally action does
        // nothing.
        interactor.execute3(this::clearOtsData, timber.log.Timber::e, DebugInformationPresenter::doNothing);
    }

    private static void copyToClipboard(StringBuilder builder, DebugInformationView view) {
        view.showMessage(builder.toString());
    }

    private static void showContent(DebugInformationView view) {
        view.showLoadingState(BasePresenter.LoadingState.CONTENT);
    }

    private void renderAfterToken(DebugInformationView view) {
        view.showDebugInfoItems(infoItems);
    }

    private void renderAfterHealthOff(DebugInformationView view) {
        view.showDebugInfoItems(infoItems);
    }

    private void renderAfterHealthOn(DebugInformationView view) {
        view.showDebugInfoItems(infoItems);
    }

    private void clearOtsData() throws Exception {
        // Completion of the environment switch reaches the fragment's hideProgress, which clears
        // the consent SDK's data.
        withView(DebugInformationView::hideProgress);
    }

    private static void doNothing() throws Exception {
    }

    public void showAppInfo(String appName, String packageName, String versionName, int versionCode, String compiled,
                            String apiUrl, String deviceManufacture, String deviceModel, int androidVersion,
                            String userLocale, String[] environments) {
        // The view is switched to CONTENT before any rows exist.
        withView(DebugInformationPresenter::showContent);
        // The ten rows are added in this fixed order, and copyDebugInfo keeps it.
        infoItems.add(new LabelPair("APP NAME", appName));
        infoItems.add(new LabelPair("PACKAGE NAME", packageName));
        infoItems.add(new LabelPair("APP VERSION", versionName));
        infoItems.add(new LabelPair("BUILD VERSION", String.valueOf(versionCode)));
        infoItems.add(new LabelPair("COMPILE DATE", compiled));
        infoItems.add(new LabelPair("BACKEND ENDPOINT", apiUrl));
        infoItems.add(new LabelPair("MANUFACTURER", deviceManufacture));
        infoItems.add(new LabelPair("DEVICE MODEL", deviceModel));
        infoItems.add(new LabelPair("OS VERSION", String.valueOf(androidVersion)));
        infoItems.add(new LabelPair("DEVICE LANGUAGE", userLocale));
        withView(v -> showEnvironments(environments, v));
        withView(this::renderAfterAppInfo);
        // Added after the rows are already shown, so the list is rendered once without the health
        // row and then again with it.
        addHybrisHealthItem();
    }

    private static void showEnvironments(String[] environments, DebugInformationView view) {
        view.showEnvironments(environments);
    }

    private void renderAfterAppInfo(DebugInformationView view) {
        view.showDebugInfoItems(infoItems);
    }

    public void addHybrisHealthItem() {
        // Each call appends another HYBRIS HEALTHY row; toggling then rewrites all of them because
        // it matches by label.
        boolean isHealthy = interactor.isLocalHybrisHealthy();
        infoItems.add(new LabelPair("HYBRIS HEALTHY", String.valueOf(isHealthy)));
        withView(this::renderAfterHealthItem);
    }

    private void renderAfterHealthItem(DebugInformationView view) {
        view.showDebugInfoItems(infoItems);
    }
}
