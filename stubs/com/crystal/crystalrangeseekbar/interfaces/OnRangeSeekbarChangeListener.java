// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar, not served by Maven Central):
// told the two thumbs' values whenever they change.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
