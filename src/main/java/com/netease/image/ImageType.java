/*
 * Tells ImageManager whether a loaded image goes to the memory cache and how shape reshapes it.
 */
package com.netease.image;

/**
 * How ImageManager keeps and shapes a loaded image.
 */
public enum ImageType {
    /** Kept in the memory cache. */
    MemCache,
    /** Loaded each time. */
    NoCache,
    /** Rounded corners, kept in the memory cache. */
    RoundMemCache,
    /** Rounded corners, loaded each time. */
    RoundNoCache,
    /** Cut to a circle, kept in the memory cache. */
    CircleMemCache;

    /**
     * True for the kinds that ImageManager looks up in its memory cache and adds to it.
     */
    boolean isCached() {
        return this == MemCache || this == RoundMemCache || this == CircleMemCache;
    }
}
