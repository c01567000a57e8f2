package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.databinding.ActivityMainLanguageSelectionBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.LanguageFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class LanguageActivity : LanguageActivityBase<LanguagePresenter>(), LanguageActivityView, BaseFragment.Listener{

    companion object{
        fun createIntent(context: Context) : Intent {
            return Intent(context, LanguageActivity::class.java)
        }
    }

    @Inject
    lateinit var languagePresenter : LanguagePresenter

    lateinit var binding: ActivityMainLanguageSelectionBinding

    private fun setupBanner() {
        if(ConsentManager.getSdk(applicationContext).shouldShowBanner()) {
            ConsentManager.getSdk(applicationContext).setupUI(this, 0)
        } else {
            // No banner is due (the consent was given before), so no consent update will report
            // the view ready: the choice is confirmed at once, as the splash goes on without one.
            onViewReady()
        }
    }

    override val presenter: LanguagePresenter
        get() = languagePresenter

    override fun getOfflineBinding(): ViewModelBinding? = null

    override fun onViewReady() {
        // The caller receives OK when the view reports ready.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Finishes the screen when only the first fragment is left, otherwise steps back one fragment
    override fun showProgress() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            // CANCELED tells the caller the screen was left with back, unlike the OK result from
            // onViewReady.
            setResult(Activity.RESULT_CANCELED)
            finish()
            // This is called right after finish so the exit uses the slide-down animation.
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down_out)
        } else {
            super<LanguageActivityBase>.onBackPressed()
        }
    }

    override fun onBackPressed() {
        super<LanguageActivityBase>.onBackPressed()
        languagePresenter.closeSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before openSelection, because showErrorMessage reads
        // binding.container.id and the lateinit property would throw if it were still unset. A
        // restored activity already holds its fragments.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_language_selection)
        if (savedInstanceState == null) languagePresenter.openSelection()
    }

    /**
     * The fragment is added to the back stack, so the first screen makes backStackEntryCount 1.
     * showProgress relies on that count to finish instead of popping.
     */
    override fun showErrorMessage() {
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(binding.container.id, LanguageFragment.newInstance(), "language_selection")
            .commit()
    }

    override fun onRetry() {
        setupBanner()
    }

    override fun showFragment(fragment: Fragment, tag: String?) {

    }

    override fun goBack() {

    }
}
