/*
 * Copies the message text and quantity of a proposition message into its view model with no other
 * change; it needs no dependencies, so its injected constructor is empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.domain.model.PropositionMessageModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.PropositionMessageViewModel
import javax.inject.Inject

class PropositionMessageViewMapper @Inject constructor() :
    BaseMapper<PropositionMessageModel, PropositionMessageViewModel>() {

    override fun map(propositionMessageModel: PropositionMessageModel): PropositionMessageViewModel {
        return PropositionMessageViewModel(
            propositionMessageModel.message, propositionMessageModel.quantity
        )
    }
}
