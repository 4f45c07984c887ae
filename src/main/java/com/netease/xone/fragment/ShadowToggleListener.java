/*
 * Toggles the source strip's edge shadows from its scroll callbacks. Reaching the end hides the
 * right shadow and reaching the start hides the left one; leaving either edge shows that shadow
 * again.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.view.SourceScrollListener;

class ShadowToggleListener implements SourceScrollListener {
	final RecommSubjectFragment outer;

	ShadowToggleListener(RecommSubjectFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onEndChanged(boolean arrivedEnd) {
		if(arrivedEnd) {
			outer.rightShadow.setVisibility(View.GONE);
		}else {
			outer.rightShadow.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onStartChanged(boolean arrivedStart) {
		if(arrivedStart) {
			outer.leftShadow.setVisibility(View.GONE);
		}else {
			outer.leftShadow.setVisibility(View.VISIBLE);
		}

	}

}
