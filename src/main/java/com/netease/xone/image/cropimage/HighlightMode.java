/*
 * CropImageView sets Move or Grow on touch down and None when the drag ends.
 */
package com.netease.xone.image.cropimage;

/**
 * What a drag on the crop frame is doing.
 */
public enum HighlightMode {
    None, Move, Grow
}
