/*
 * Enumerates the payload kinds a discuss upload can report: image, audio or content.
 */
package com.netease.xone.dataMgr;

public enum DataType {IMAGE, AUDIO, CONTENT}
