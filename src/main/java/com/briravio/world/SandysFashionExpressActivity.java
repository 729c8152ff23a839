/*
 * Shows a portrait start screen whose single button plays a click sound and then opens whatever
 * activity answers the com.briravio.world.SANDYSMENU action.
 */
package com.briravio.world;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SandysFashionExpressActivity extends Activity {
	/** Called when the activity is first created. */
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        
        
        

        Button nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener(){
        	

            public void onClick(View view){
            	// A fresh player is created on every tap, and the completion listener releases it
            	// when the sound ends, so each player frees itself.
            	MediaPlayer buttonSound = MediaPlayer.create(SandysFashionExpressActivity.this,  
                        R.raw.click);
                buttonSound.setOnCompletionListener(MediaPlayer::release);
                buttonSound.start();
            	
        	// start() does not block, so the click keeps playing while the menu opens.
        	startActivity(new Intent("com.briravio.world.SANDYSMENU"));
        	
            }
        });
    }
    @Override
	protected void onPause() 
	{
		
		super.onPause();
	
	}
    
}
