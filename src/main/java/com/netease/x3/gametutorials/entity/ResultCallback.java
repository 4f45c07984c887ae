/*
 * Single-method callback that receives a result of type T once it is ready.
 */
package com.netease.x3.gametutorials.entity;

public interface ResultCallback<T> {
	void onResult(T data);
}
