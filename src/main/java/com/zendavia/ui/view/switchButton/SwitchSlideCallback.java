/*
 * Relays slide gestures to a SwitchButton: start raises its sliding flag, each step moves the
 * thumb and schedules a redraw, and the end commits the checked state from the thumb position.
 */
package com.zendavia.ui.view.switchButton;

class SwitchSlideCallback
  implements SlideListener
{
  final SwitchButton owner;

  SwitchSlideCallback(SwitchButton button)
  {
    this.owner = button;
  }

  @Override
  public boolean isThumbWithinTrack()
  {
    // Strict comparisons, so a thumb touching either track edge counts as outside.
    return (this.owner.thumbRect.right < this.owner.trackRect.right) && (this.owner.thumbRect.left > this.owner.trackRect.left);
  }

  @Override
  public void onSlideEnd()
  {
    this.owner.setCheckedInClass(this.owner.getStatusBasedOnPos());
    this.owner.sliding = false;
  }

  @Override
  public void onSlideProgress(int offset)
  {
    this.owner.moveThumb(offset);
    this.owner.postInvalidate();
  }

  @Override
  public void onSlideStart()
  {
    this.owner.sliding = true;
  }
}
