package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ToggleOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;

import javax.inject.Inject;

/**
 * Responsible for mapping {@link ToggleOption} object to {@link MabeChoice}.
 */
public class MabeChoiceMapper extends BaseMapper<ToggleOption, MabeChoice> {

  @Inject
  public MabeChoiceMapper() {
  }

  /**
   * @param toggleOption a ToggleOption coming from domain layer.
   * @return a {@link MabeChoice} object.
   */
  @NonNull
  @Override
  public MabeChoice map(@NonNull ToggleOption toggleOption) {
    // Copies code, label and selected state one-to-one with no defaults, so a null code or label
    // reaches the view model as null.
    return new MabeChoice(
        toggleOption.getCode(),
        toggleOption.getLabel(),
        toggleOption.isSelected()
    );
  }
}
