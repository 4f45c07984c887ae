/*
 * Entry screen of the guess feature. It sets up its tabs through GuessTabManager with the support
 * action bar, the fragment manager and an optional id from the intent. Both start overloads set
 * animkey to false, so the base class plays no exit animation.
 */
package com.netease.xone.guess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.xone.xym.R;

public class GuessMainActivity extends GuessShareBaseActivity {
	/**
	 * Static, shared by every instance, and reset to -1 in onCreate.
	 */
	public static long currentId = -1;
	GuessTabManager tabManager;
	private String guessId;
    /**
     * Sends no id, so initTabs passes null to GuessTabManager.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, GuessMainActivity.class);
        intent.putExtra("Guess_content_animkey", false);	
    	if(!(context instanceof Activity)){
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}        
        context.startActivity(intent);
    }
    public static void start(Context context,String id){
        Intent intent = new Intent(context, GuessMainActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("Guess_content_animkey", false);	
    	if(!(context instanceof Activity)){
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}        
        context.startActivity(intent);
    }
	private void initTabs(){
		guessId = getIntent().getStringExtra("id");
		// The id is read from the intent here rather than in onCreate, so this must run after the
		// activity has its intent.
		tabManager = new GuessTabManager(getSupportActionBar(),getSupportFragmentManager(),"guesscenter",this,guessId);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guess_activity_main); 
		// Resets the shared static each time the screen is created.
		currentId = -1;
		initTabs();	       
		setTitle(R.string.guess_title);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
