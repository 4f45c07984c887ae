/*
 * Declares an empty utility class with no fields or methods.
 */
package com.netease.image.util;

public class ImageDecodeUtil
{
}
