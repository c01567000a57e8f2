/*
 * Hosts the 360° viewer. createIntent packs the image URLs into the intent, and onCreate hands
 * them to the injected presenter. Drags on the closeIcon view are reported to the presenter as
 * pixel deltas, and the presenter answers with showFrame or close. ThreeSixtyImageBaseActivity
 * fills the presenter field during creation, so it can be used right after super.onCreate.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import de.lorbevik.business.android.aldi_at_ahead.databinding.LoaderBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the 360° image set of a product; dragging across the image turns the product.
 */
public class ThreeSixtyImageActivity extends ThreeSixtyImageBaseActivity<ThreeSixtyImagePresenter>
    implements ThreeSixtyImageView {

  /**
   * Key under which createIntent stores the URL list and onCreate reads it back.
   */
  private static final String EXTRA_IMAGES = "EXTRA_360_IMAGES";

  @Inject
  ThreeSixtyImagePresenter presenter;

  private LoaderBinding binding;
  private float lastTouchX;

  @NonNull
  public static Intent createIntent(@NonNull Context context, @NonNull List<String> images) {
    Intent intent = new Intent(context, ThreeSixtyImageActivity.class);
    // The list is copied into an ArrayList because putStringArrayListExtra takes only that type,
    // so later changes to the caller's list do not reach the intent.
    intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images));
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_three_sixty_image);
    applyStatusBarColor(R.color.white);
    binding.messageView.setText(R.string.productdetail_360_button);
    binding.iconView.setContentDescription(getString(R.string.accessibility_close_button));
    binding.iconView.setOnClickListener(view -> presenter.onCloseClicked());
    setupDrag();
    // The extra is null when the activity is started without this key; loadImages then closes the
    // viewer, as it does for an empty list.
    presenter.loadImages(getIntent().getStringArrayListExtra(EXTRA_IMAGES));
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupDrag() {
    binding.closeIcon.setOnTouchListener((view, event) -> {
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
        // The touch-down position is only a starting point: it turns no frame.
        lastTouchX = event.getX();
      } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        // lastTouchX is moved on after each report, so each call carries only the movement since
        // the previous event. Example: 36 frames on a 360-pixel-wide view give 10 pixels per
        // frame, so a 25-pixel move turns 2 frames and leaves 5 pixels pending in the presenter.
        presenter.onDragged(event.getX() - lastTouchX, view.getWidth());
        lastTouchX = event.getX();
      }
      // Consuming ACTION_DOWN is what makes the view receive the later ACTION_MOVE events.
      return true;
    });
  }

  @Override
  public void showFrame(@NonNull String imageUrl) {
    // The shown frame stays as placeholder, so turning does not flash an empty image.
    Glide.with(this)
        .load(imageUrl)
        .placeholder(binding.closeIcon.getDrawable())
        .dontAnimate()
        .into(binding.closeIcon);
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  protected ViewModelBinding getOfflineBinding() {
    return binding.footerBar;
  }

  @Override
  @NonNull
  protected ThreeSixtyImagePresenter getPresenter() {
    return presenter;
  }
}
