/*
 * Opens a single GuessContentFragment for a bet id passed in the intent and fills the whole screen
 * with it through a FrameLayout created in code. Two start overloads differ in their extras: one
 * sets the action-bar title, and the other sets the flag the base class reads to decide on the
 * exit animation.
 */
package com.netease.xone.guess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.guess.center.GuessContentFragment;
import com.netease.xone.xym.R;

public class GuessCenterContentActivity extends GuessShareBaseActivity {
	
	/**
	 * The default is replaced by the intent extra on a fresh start.
	 */
	private String betId = "1088";
	private String title =null;
	
	/**
	 * Sends no animkey extra, so the base class falls back to its default of true and the screen
	 * plays its exit animation.
	 */
	public static void start(Context context,String gameId,String title) {
    	Intent intent = new Intent(context, GuessCenterContentActivity.class);	
    	if(!(context instanceof Activity)){
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}
    	intent.putExtra("Guess_content_betId", gameId);
    	intent.putExtra("Guess_content_title", title);
        context.startActivity(intent);	
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.activity_anim_right_in, R.anim.activity_anim_left_out);
        }
	}
	/**
	 * Sends no title, so setTitle in onCreate receives null; animkey decides whether finishGuess
	 * in the base class plays the exit animation.
	 */
	public static void start(Context context,String gameId,boolean animkey) {
    	Intent intent = new Intent(context, GuessCenterContentActivity.class);	
    	if(!(context instanceof Activity)){
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}
    	intent.putExtra("Guess_content_betId", gameId);
    	intent.putExtra("Guess_content_animkey", animkey);
        context.startActivity(intent);	
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.activity_anim_right_in, R.anim.activity_anim_left_out);
        }
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);       
		FrameLayout layout = new FrameLayout(this);
		layout.setId(R.id.activity_container_container_id);
		setContentView(layout);
		// On recreation the fragment manager restores the existing fragment, and skipping this
		// block keeps a second copy from being added. As a result, the extras are read only on a
		// fresh start.
		if (findViewById(R.id.activity_container_container_id) != null && savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            betId = getIntent().getStringExtra("Guess_content_betId");
            title = getIntent().getStringExtra("Guess_content_title");
            setTitle(title);
            GuessContentFragment contentFragment = GuessContentFragment.newInstance(betId);
            // replace, rather than add, clears anything already in the container before inserting
            // the content fragment.
            ft.replace(R.id.activity_container_container_id, contentFragment);
            ft.commitAllowingStateLoss();
		}
	}
}
