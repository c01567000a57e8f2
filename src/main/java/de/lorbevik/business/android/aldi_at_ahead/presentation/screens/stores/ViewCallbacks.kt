/*
 * Forwards the toolbar's primary and secondary action clicks to the matching handler on the
 * fragment's presenter, one presenter call per action, with no state kept here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores

import de.lorbevik.business.android.aldi_at_ahead.databinding.SortFilterListBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment

class ViewCallbacks(private val fragment: StoreLocatorFragment) : BaseFragment<SortFilterListBinding>.ToolbarListener() {
    override fun onPrimaryAction() {
        fragment.presenter.onToolbarPrimaryActionClicked()
    }

    override fun onSecondaryAction() {
        fragment.presenter.onToolbarSecondaryActionClicked()
    }
}
