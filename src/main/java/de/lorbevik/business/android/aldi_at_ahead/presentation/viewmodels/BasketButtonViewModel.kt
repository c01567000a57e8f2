/*
 * Describes a BasketButton transition from one ButtonState to another. Either end may be null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton

data class BasketButtonViewModel(var fromState: BasketButton.ButtonState?, var toState: BasketButton.ButtonState?)
