package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base

import androidx.databinding.ViewDataBinding

/**
 * A screen fragment with a typed binding of its content layout.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment<T>()
