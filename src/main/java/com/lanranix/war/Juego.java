/*
 * Shows the game screen with three banner ads, an interstitial and AdBuddiz ads, and counts calls
 * to ansia to decide which full-screen ad to show. onCreate loads the banners and the
 * interstitial, registers the AdBuddiz key and caches its ads. After that, each ansia call (it
 * takes a View, as click handlers do) raises contador. The lifecycle methods pass pause, resume
 * and destroy on to the banners and AdBuddiz.
 */
package com.lanranix.war;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class Juego extends Activity {

	private  AdView adView;
	private  AdView adViewJuego;
	private  AdView adViewJuego3;
	private Activity activity;
	/**
	 * Number of ansia calls since the last reset. It goes from 0 to 15 and is reset to 0 when the
	 * AdBuddiz ad is shown.
	 */
	private  int contador ;
	  private InterstitialAd interstitial;
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				         			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.juego);
	        adView=new AdView(this);
	        adView.setAdUnitId("YOUR_JUEGO_AD_UNIT_ID_1");
	        adView.setAdSize(AdSize.BANNER);
	        
	        LinearLayout layout = (LinearLayout) findViewById(R.id.anuncio4);
	        layout.addView(adView);
	      
	        AdRequest adRequest= new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	        
	        adViewJuego = new AdView(this);
	        adViewJuego.setAdUnitId("YOUR_JUEGO_AD_UNIT_ID_2");
	        adViewJuego.setAdSize(AdSize.BANNER);
	        LinearLayout layoutJuego = (LinearLayout) findViewById(R.id.anuncio_juego);
	        layoutJuego.addView(adViewJuego);
	        AdRequest adRequestJuego= new AdRequest.Builder().build();
	        adViewJuego.loadAd(adRequestJuego);

	        adViewJuego3 = new AdView(this);
	        adViewJuego3.setAdUnitId("YOUR_JUEGO_AD_UNIT_ID_3");
	        adViewJuego3.setAdSize(AdSize.BANNER);
	        LinearLayout layoutJuego3 = (LinearLayout) findViewById(R.id.anuncio_juego3);
	        layoutJuego3.addView(adViewJuego3);
	        AdRequest adRequestJuego3= new AdRequest.Builder().build();
	        adViewJuego3.loadAd(adRequestJuego3);
	        
	        // Loaded here and again after each show. ansia shows it when contador reaches 5.
	        interstitial = new InterstitialAd(this);
	        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	        
			AdRequest adRequest2 = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest2);
			
			// Kept so that ansia can pass the activity to AdBuddiz.showAd.
			activity = this;
			// The publisher key is set before cacheAds so the cache request uses it.
			AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
			AdBuddiz.cacheAds(activity);
			contador = 0;
	    }
	  
	  @Override
	    public void onDestroy() {
	        // Destroy the AdView.
	        adView.destroy();
	        adViewJuego.destroy();
	        adViewJuego3.destroy();
	        // AdBuddiz is told about the destroy along with the banners, before super.onDestroy().
	        AdBuddiz.onDestroy();
	        super.onDestroy();
	    }
	  
	  @Override
	    public void onPause() {
	        adView.pause();
	        adViewJuego.pause();
	        adViewJuego3.pause();
	        super.onPause();
	    }

	  @Override
	    public void onResume() {
	        super.onResume();
	        adView.resume();
	        adViewJuego.resume();
	        adViewJuego3.resume();
	    }
	  
	  /**
	   * Trace of one cycle: calls 1 to 4 do nothing, call 5 shows the interstitial, calls 6 to 14
	   * do nothing, and call 15 shows AdBuddiz and resets to 0. So each 15 calls give one of each
	   * ad.
	   */
	  public void ansia(View view) {
		  contador++;
		  if(contador == 5){
			  interstitial.show();
			  interstitial.loadAd(new AdRequest.Builder().build());
		  }
		  else
		  if(contador >= 15){
		    	AdBuddiz.showAd(activity);
		    	contador = 0;
		    }
	  }
	  
}
