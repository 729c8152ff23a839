/*
 * Runs a full-screen portrait dress-up screen with two image layers that change independently.
 * Tapping one of the twelve IVL2image thumbnails shows the matching outfit drawable in display2,
 * and tapping one of the twelve IVimage thumbnails shows the matching base drawable in display.
 * All 24 thumbnails share this activity as their click listener, and onClick picks the drawable
 * from the clicked view's id. A separate button plays the click sound and opens a store search
 * through a market URI. onCreate must fill both display fields before any tap reaches onClick.
 */
package com.briravio.world;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class SandysMenu extends Activity implements OnClickListener{

	
	/**
	 * Layer that receives the base drawables; it is set in onCreate and written on each base
	 * thumbnail tap.
	 */
	ImageView display;
	/**
	 * Layer that receives the outfit drawables, set the same way as display.
	 */
	ImageView display2;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Removes title bar */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		/*Makes topbar of layout go away*/
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// This has to come after requestWindowFeature, because requesting a window feature once
		// content is set throws.
		setContentView(R.layout.wallpaperlayout); 
		
		
		/* More Games Button Code */
		Button moreGamesButton = findViewById(R.id.moregamesbutton);
        moreGamesButton.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
            	MediaPlayer buttonSound2 = MediaPlayer.create(SandysMenu.this,  
                        R.raw.click);
                buttonSound2.setOnCompletionListener(MediaPlayer::release);
                buttonSound2.start();
            	
                // The market: URI goes to whichever installed app handles that scheme, and it
                // searches apps for the query term.
                startActivity(new Intent(Intent.ACTION_VIEW,
                		Uri.parse("market://search?q=examplestudio&c=apps")));
                
            }
             });
		
	
		 // These two views are kept in fields because onClick writes to them on every tap, while
		 // the thumbnails below stay local since only their listener registration is needed.
		 display = findViewById(R.id.IVdisplay);
		 display2=findViewById(R.id.IVdisplay2);
		
		 // Outfit thumbnails; in onClick each IVL2imageN maps to outfitN on display2.
		 ImageView L2image1 =findViewById(R.id.IVL2image1);
		 ImageView L2image2 =findViewById(R.id.IVL2image2);
		 ImageView L2image3 =findViewById(R.id.IVL2image3);
		 ImageView L2image4 =findViewById(R.id.IVL2image4);
		 ImageView L2image5 =findViewById(R.id.IVL2image5);
		 ImageView L2image6 =findViewById(R.id.IVL2image6);
		 ImageView L2image7 =findViewById(R.id.IVL2image7);
		 ImageView L2image8 =findViewById(R.id.IVL2image8);
		 ImageView L2image9 =findViewById(R.id.IVL2image9);
		 ImageView L2image10 =findViewById(R.id.IVL2image10);
		 ImageView L2image11 =findViewById(R.id.IVL2image11);
		 ImageView L2image12 =findViewById(R.id.IVL2image12);
		 
		 // Base thumbnails; in onClick each IVimageN maps to baseN on display.
		 ImageView image1 =findViewById(R.id.IVimage1);
		 ImageView image2 =findViewById(R.id.IVimage2);
		 ImageView image3 =findViewById(R.id.IVimage3);
		 ImageView image4 =findViewById(R.id.IVimage4);
		 ImageView image5 =findViewById(R.id.IVimage5);
		 ImageView image6 =findViewById(R.id.IVimage6);
		 ImageView image7 =findViewById(R.id.IVimage7);
		 ImageView image8 =findViewById(R.id.IVimage8);
		 ImageView image9 =findViewById(R.id.IVimage9);
		 ImageView image10 =findViewById(R.id.IVimage10);
		 ImageView image11 =findViewById(R.id.IVimage11);
		 ImageView image12 =findViewById(R.id.IVimage12);
		 
		 
		 
	

		 
		 // Registering the activity itself sends every thumbnail tap to the one onClick below
		 // instead of 24 separate listeners.
		 L2image1.setOnClickListener(this);
		
		 L2image2.setOnClickListener(this);
		
		 L2image3.setOnClickListener(this);
		
		 L2image4.setOnClickListener(this);
		
		 L2image5.setOnClickListener(this);
		
		 L2image6.setOnClickListener(this);
		
		 L2image7.setOnClickListener(this);
		
		 L2image8.setOnClickListener(this);
		
		 L2image9.setOnClickListener(this);
		
		 L2image10.setOnClickListener(this);
		
		 L2image11.setOnClickListener(this);
		
		 L2image12.setOnClickListener(this);
		 
		 
		 
		 
		 
		 
		 // The base set uses the same shared listener, so both groups arrive at onClick and are
		 // told apart only by view id.
		 image1.setOnClickListener(this);
			
		 image2.setOnClickListener(this);
			
		 image3.setOnClickListener(this);
			
		 image4.setOnClickListener(this);
			
		 image5.setOnClickListener(this);
			
		 image6.setOnClickListener(this);
			
		 image7.setOnClickListener(this);
			
		 image8.setOnClickListener(this);
			
		 image9.setOnClickListener(this);
			
		 image10.setOnClickListener(this);
			
		 image11.setOnClickListener(this);
			
		 image12.setOnClickListener(this);
		 
    }
    
	/**
	 * Plays the click sound, then runs two switches on the same view id: the first handles outfit
	 * thumbnails and the second handles base thumbnails.
	 */
	@Override
	public void onClick(View v) {
		
		
		// Each tap gets its own player that releases itself on completion, so quick repeated taps
		// play separate sounds rather than restarting one.
		MediaPlayer buttonSound = MediaPlayer.create(SandysMenu.this,  
                R.raw.click);
        buttonSound.setOnCompletionListener(MediaPlayer::release);
        buttonSound.start();
    	
	// Each id matches at most one case across both switches, so a tap changes exactly one layer;
	// for example, tapping IVL2image3 sets display2 to outfit3 and leaves display as it was.
	switch(v.getId()){
	
	case R.id.IVL2image1:
		display2.setImageResource(R.drawable.outfit1);
		break;
		
	case R.id.IVL2image2:
		display2.setImageResource(R.drawable.outfit2);
		break;
		
	case R.id.IVL2image3:
		display2.setImageResource(R.drawable.outfit3);
		break;
	case R.id.IVL2image4:
		display2.setImageResource(R.drawable.outfit4);
		break;
		
	case R.id.IVL2image5:
		display2.setImageResource(R.drawable.outfit5);
		break;
	case R.id.IVL2image6:
		display2.setImageResource(R.drawable.outfit6);
		break;
	case R.id.IVL2image7:
		display2.setImageResource(R.drawable.outfit7);
		break;
	case R.id.IVL2image8:
		display2.setImageResource(R.drawable.outfit8);
		break;
	case R.id.IVL2image9:
		display2.setImageResource(R.drawable.outfit9);
		break;
		
	case R.id.IVL2image10:
		display2.setImageResource(R.drawable.outfit10);
		break;
		
	case R.id.IVL2image11:
		display2.setImageResource(R.drawable.outfit11);
		break;
	
	case R.id.IVL2image12:
		display2.setImageResource(R.drawable.outfit12);
		break;
	
	
	}
	// Outfit ids fall through this switch with no match, so only base thumbnail ids such as
	// IVimage7 change display, here to base7.
	switch(v.getId()){
	
	case R.id.IVimage1:
		display.setImageResource(R.drawable.base1);
		break;
		
	case R.id.IVimage2:
		display.setImageResource(R.drawable.base2);
		break;
	
	case R.id.IVimage3:
		display.setImageResource(R.drawable.base3);
		break;
		
	case R.id.IVimage4:
		display.setImageResource(R.drawable.base4);
		break;
		
	case R.id.IVimage5:
		display.setImageResource(R.drawable.base5);
		break;
		
	case R.id.IVimage6:
		display.setImageResource(R.drawable.base6);
		break;
		
		
	case R.id.IVimage7:
		display.setImageResource(R.drawable.base7);
		break;
		
	case R.id.IVimage8:
		display.setImageResource(R.drawable.base8);
		break;
		
		
	case R.id.IVimage9:
		display.setImageResource(R.drawable.base9);
		break;
		
	case R.id.IVimage10:
		display.setImageResource(R.drawable.base10);
		break;
		
	case R.id.IVimage11:
		display.setImageResource(R.drawable.base11);
		break;
		
	case R.id.IVimage12:
		display.setImageResource(R.drawable.base12);
		break;
		
		
	
	}
}
	
}
