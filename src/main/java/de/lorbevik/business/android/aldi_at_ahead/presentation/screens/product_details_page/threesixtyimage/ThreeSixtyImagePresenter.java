package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the frames of a 360° image and turns through them as the finger drags across the image:
 * one drag across the full width turns the product once around.
 */
public class ThreeSixtyImagePresenter extends BasePresenter<ThreeSixtyImageView, ConfigurationInteractor3> {

  private final List<String> frames = new ArrayList<>();
  private int frameIndex;
  /**
   * Drag distance not yet turned into a frame step.
   */
  private float pendingDrag;

  @Inject
  ThreeSixtyImagePresenter(@NonNull ThreeSixtyImageView view,
                           @NonNull ConfigurationInteractor3 interactor) {
    super(view, interactor);
  }

  /**
   * Without frames there is nothing to turn and the viewer closes.
   */
  public void loadImages(@Nullable List<String> images) {
    frames.clear();
    if (images != null) {
      frames.addAll(images);
    }
    frameIndex = 0;
    pendingDrag = 0;
    if (frames.isEmpty()) {
      withView(ThreeSixtyImageView::close);
    } else {
      withView(view -> view.showFrame(frames.get(0)));
    }
  }

  /**
   * dx is the horizontal finger movement in pixels; dragging right turns forward, left backward,
   * wrapping around at both ends.
   */
  public void onDragged(float dx, int viewWidth) {
    if (frames.size() < 2 || viewWidth <= 0) {
      return;
    }
    float pixelsPerFrame = (float) viewWidth / frames.size();
    pendingDrag += dx;
    int steps = (int) (pendingDrag / pixelsPerFrame);
    if (steps == 0) {
      return;
    }
    pendingDrag -= steps * pixelsPerFrame;
    frameIndex = Math.floorMod(frameIndex + steps, frames.size());
    String frame = frames.get(frameIndex);
    withView(view -> view.showFrame(frame));
  }

  public void onCloseClicked() {
    withView(ThreeSixtyImageView::close);
  }
}
