package com.netease.image;

/**
 * On which connections ImageManager may download an image.
 */
public enum ImageNetControl {
    /** Any connection. */
    All
}
