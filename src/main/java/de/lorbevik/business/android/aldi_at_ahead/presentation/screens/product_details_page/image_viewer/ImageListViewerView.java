package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.List;

/**
 * Contract a presenter uses to drive the image-list screen: hide the progress display, and show a
 * list of image strings with one index selected.
 */
public interface ImageListViewerView extends BaseView {
  void hideProgress();

  void showImageList(List<String> imageList, int selectedItem);
}
