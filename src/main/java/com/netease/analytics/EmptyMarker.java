/*
 * Declares no members, so implementing it adds only a type.
 */
package com.netease.analytics;

public interface EmptyMarker {
}
