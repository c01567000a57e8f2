/*
 * Screen that lists languages and lets the user pick one, acting as the view of LanguagePresenter.
 * Loading runs as a chain of callbacks: onViewsBound asks for the languages, showSelectedLanguages
 * stores them and asks for the saved language, showLanguages builds the adapter and asks the
 * presenter to mark the current language, and showLanguageSelected sets the button and toolbar
 * text. Row taps go to the presenter through onLanguageClick, and the primary button calls
 * confirmSelection. The presenter's outcome then arrives in hideLoading, showError, showEmptyState
 * or showNoNetwork.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.CampaignTopicSubscriber
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.databinding.ListButtonBinding
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.adapters.LanguageSelectionAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.AppInfoUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager
import de.lorbevik.business.android.aldi_de.R
import io.reactivex.Single
import javax.inject.Inject

class LanguageFragment : LanguageBaseFragment<ListButtonBinding>(), LanguageView, LanguageSelectionAdapter.OnLanguageClickListener {

    @Inject
    lateinit var languageSelectionPresenter: LanguagePresenter

    @Inject
    lateinit var authDataSource: AuthCredentialsDataSource

    @Inject
    lateinit var retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase

    /**
     * Assigned by setBinding; every other method here reads it, so they must run after setBinding.
     */
    private lateinit var binding: ListButtonBinding
    /**
     * Created only in showLanguages; showLanguageList reaches this adapter, so calling it earlier
     * throws because the property is still uninitialised.
     */
    lateinit var languageAdapter: LanguageSelectionAdapter
    /**
     * Filled by showSelectedLanguages and read only as the label fallback in showLanguageSelected.
     */
    private var languageList: MutableList<MultiLanguageListViewModel> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.fragment_language_selection

    override fun setBinding(binding: ListButtonBinding) {
        this.binding = binding
    }

    override fun getPresenter(): BasePresenter<*, *> {
        return languageSelectionPresenter
    }

    /**
     * The button listener is attached before loading starts, so the button is already wired when
     * the presenter calls back.
     */
    override fun onViewsBound() {
        super.onViewsBound()
        binding.primaryButton.setOnClickListener { onBackClicked(it) }
        languageSelectionPresenter.loadLanguages()
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * A new adapter is built on every call. markCurrentLanguage runs after the adapter holds the
     * list, so the current-language flag and labels apply to the rows now shown.
     */
    override fun showLanguages(languageViewModels: MutableList<MultiLanguageListViewModel>, preSelectedValue: String) {
        languageAdapter = LanguageSelectionAdapter(this)
        binding.recyclerView.adapter = languageAdapter
        languageAdapter.updateLanguages(languageViewModels, preSelectedValue)
        languageSelectionPresenter.markCurrentLanguage()
    }

    /**
     * Passes the presenter's list, with isModified flags already updated, to the adapter's partial
     * update.
     */
    override fun showLanguageList(updatedList: MutableList<MultiLanguageListViewModel>) {
        languageAdapter.updateLanguagesPartially(updatedList)
    }

    /**
     * Keeps the list for the fallback labels, then continues the chain; the presenter answers with
     * showLanguages once it knows the saved language.
     */
    override fun showSelectedLanguages(multiLanguageListViewModels: MutableList<MultiLanguageListViewModel>) {
        languageList = multiLanguageListViewModels
        languageSelectionPresenter.loadSelectedLanguage()
    }

    override fun onLanguageClick(position: Int) {
        languageSelectionPresenter.selectLanguage(position)
    }

    /**
     * Reached after a changed language has been saved and the localizable configuration has been
     * updated. Saving the app version ends, on success or failure, in hideLoading and so in
     * restartApp.
     */
    override fun showEmptyState() {
        val versionName = AppInfoUtils.getVersionName(requireContext())
        languageSelectionPresenter.saveAppVersion(versionName)

        // blockingGet holds the calling thread until the use case's Single emits the stored
        // language.
        val selectedLanguage = retrieveSelectedLanguageUseCase.execute().blockingGet()

        // If stored credentials exist, the campaign event is sent with the user id and the
        // language; otherwise only the language is sent.
        val authCredentials: AuthToken? = authDataSource.authCredentials
        if (null != authCredentials) {
            CampaignTopicSubscriber.sendCampaignEventForTopic(authCredentials.userId, selectedLanguage)
        } else {
            CampaignTopicSubscriber.sendCampaignEventForLanguage(selectedLanguage)
        }
    }

    /**
     * The presenter calls this when the language is unchanged, when the save goes the runOrOffline
     * alternative path, and after the delivery-and-returns reload; each of these continues into
     * restartApp.
     */
    override fun hideLoading() {
        restartApp()
    }

    /**
     * Starts the consent SDK with the language picked on this screen, then asks the presenter to
     * finish, which calls back into showNoNetwork.
     */
    private fun restartApp() {
        val selectedLanguage = languageSelectionPresenter.pendingLanguage
        ConsentManager.startSdk(requireContext().applicationContext, Single.just(selectedLanguage))
        languageSelectionPresenter.saveLanguageSelection()
    }

    /**
     * Reached through saveLanguageSelection. It opens MainActivity with the isMultiLanguage extra
     * only when hosted in SettingsActivity; in any other activity nothing happens here.
     */
    override fun showNoNetwork() {
        if (requireActivity() is SettingsActivity) {
            hideOverlay()
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("isMultiLanguage", true)
            startActivity(intent)
        }
    }

    /**
     * By the time this runs, the presenter has already hidden the overlay; the flow still goes on
     * to restartApp.
     */
    override fun showError() {
        restartApp()
    }

    /**
     * confirmSelection decides between finishing at once and saving, by comparing the pending
     * language with the current one.
     */
    private fun onBackClicked(view: View) {
        languageSelectionPresenter.confirmSelection()
    }

    /**
     * If the model has an empty language code, the labels come from the first stored entry, so
     * languageList must not be empty at that point.
     */
    override fun showLanguageSelected(multiLanguageListModel: MultiLanguageListViewModel) {
        if (TextFormatUtils.isNotEmpty(multiLanguageListModel.languageCode)) {
            binding.primaryButton.setText(multiLanguageListModel.saveCtaLabel)
            setupToolbar(multiLanguageListModel.titleLabel)
        } else {
            binding.primaryButton.setText(languageList[0].saveCtaLabel)
            setupToolbar(languageList[0].titleLabel)
        }
    }

    /**
     * The back arrow is shown only inside SettingsActivity.
     */
    private fun setupToolbar(title: String) {
        val isSettings = requireActivity() is SettingsActivity
        showToolbar(
            ButtonViewModel
                .createBuilder()
                .setText(title)
                .setLeftIconWithVisibility(
                    R.drawable.ic_arrow_left,
                    getString(R.string.accessibility_back_button),
                    isSettings
                ).build()
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(): LanguageFragment = LanguageFragment()
    }
}
