/*
 * Base activity for MVP screens, where a subclass supplies the presenter and onStop and onDestroy
 * are forwarded to it after the framework's own handling. It replaces the AppCompat delegate so
 * that view inflation goes through a context wrapped by Restring. It also sets a default status
 * bar color in onCreate and logs each lifecycle step with Timber, while onPause and onResume also
 * call into MobileCore.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.core.content.ContextCompat

import com.adobe.marketing.mobile.MobileCore

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils

import de.lorbevik.business.android.aldi_de.R

import dev.b3nedikt.restring.Restring

import timber.log.Timber

/**
 * Because P is declared out, an activity typed with a concrete presenter can be used where
 * MvpActivity<BasePresenter<*, *>> is expected.
 */
abstract class MvpActivity<out P : BasePresenter<*, *>> : AppCompatActivity() {

    companion object

    protected abstract val presenter: P

    // Wraps the default delegate so that Restring can wrap the context used for inflation
    private val lazyDelegate: AppCompatDelegate by lazy { ViewPumpAppCompatDelegate(super.getDelegate(), this, Restring::wrapContext) }

    /**
     * Every call returns the same wrapper, which is built on first use around the superclass
     * delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        return lazyDelegate
    }

    open fun applyStatusBarColor(@ColorRes colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        WindowUtils.applyStatusBarStyle(colorRes, this)
    }

    @CallSuper
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs right after super.onCreate, so a subclass that calls applyStatusBarColor later
        // in its own onCreate replaces this color.
        window.statusBarColor = ContextCompat.getColor(this, R.color.midBlue)
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onDestroy")
        presenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onPause")
        MobileCore.l()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onResume")
        // The application is handed to MobileCore again on every resume, before the call that
        // follows.
        MobileCore.setApplication(application)
        MobileCore.m(null)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onStop")
        presenter.onStop()
    }
}
