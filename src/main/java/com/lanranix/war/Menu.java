/*
 * Runs the game's main menu screen. On creation it goes fullscreen, fills three layout containers
 * with banner ads, starts loading an interstitial, caches AdBuddiz ads and starts the looping menu
 * music. The button handlers juego and online show an AdBuddiz ad and open Carga with a "tipo"
 * extra naming the mode. The mensaje handler shows the interstitial and an information dialog. The
 * lifecycle overrides pause, resume and release the player and banners, and posicion carries the
 * playback position from onPause to onResume.
 */
package com.lanranix.war;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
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

public class Menu extends Activity {
	/**
	 * One Intent is reused by juego and online, and each call overwrites the "tipo" extra before
	 * starting, so only the value put by the pressed button is sent.
	 */
	private Intent carga;
	private MediaPlayer player;
	private AlertDialog.Builder alerta;
	private InterstitialAd interstitial;
	private Activity activity;
	private AdView adView,adViewMenu,adViewMenu3;
	/**
	 * Playback position in milliseconds, saved in onPause and used by onResume to seek back; it
	 * starts at 0.
	 */
	private int posicion;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before any content is set, which is why this runs
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		       WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.menu);
		//Anuncio pequeno
		this.adView = new com.google.android.gms.ads.AdView(this);
		this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_1");
		this.adView.setAdSize(AdSize.BANNER);
		LinearLayout layout= (LinearLayout) findViewById(R.id.anuncio2); 
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();  
		adView.loadAd(adRequest);  
		
		//Anuncio menu
		this.adViewMenu = new com.google.android.gms.ads.AdView(this);
		this.adViewMenu.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_2");
		this.adViewMenu.setAdSize(AdSize.BANNER);
		LinearLayout layoutMenu= (LinearLayout) findViewById(R.id.anuncio_menu); 
		layoutMenu.addView(adViewMenu);
		AdRequest adRequestMenu = new AdRequest.Builder().build();  
		adViewMenu.loadAd(adRequestMenu);
		
		//Anuncio menu
		this.adViewMenu3 = new com.google.android.gms.ads.AdView(this);
		this.adViewMenu3.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_3");
		this.adViewMenu3.setAdSize(AdSize.BANNER);
		LinearLayout layoutMenu3= (LinearLayout) findViewById(R.id.anuncio_menu3); 
		layoutMenu3.addView(adViewMenu3);
		AdRequest adRequestMenu3 = new AdRequest.Builder().build();  
		adViewMenu3.loadAd(adRequestMenu3);
		
		//Anuncio de instersticial
		this.interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest2 = new AdRequest.Builder().build();  
		interstitial.loadAd(adRequest2);
		
		//Activity
		activity = this;
		
		//publisher adbuddiz
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(activity); 
		
		//Intent
		this.carga = new Intent(this, Carga.class);
		//Alerta
		this.alerta = new AlertDialog.Builder(Menu.this);
		//Reproductor
		this.player = MediaPlayer.create(this, R.raw.bso_menu);
		this.posicion=0;
		player.start();
		player.setLooping(true);
	}
	
	public void juego(View v){
		AdBuddiz.showAd(activity);
		carga.putExtra("tipo","juego");
		startActivity(carga);
	}
	
	public void online(View v){
		AdBuddiz.showAd(activity);
		carga.putExtra("tipo","online");
		startActivity(carga);
	}
	
	/**
	 * Shows the interstitial only if it has finished loading, then loads the next one; the dialog
	 * is built every time on the shared builder.
	 */
	public void mensaje(View v){
		interstitial.show();
		// A new request follows each show so that another interstitial is loading for the next
		// press.
		interstitial.loadAd(new AdRequest.Builder().build());
		//Mensaje
		alerta.setTitle(R.string.mensaje_titulo);
		alerta.setMessage(R.string.mensaje_text);
		alerta.setPositiveButton(R.string.ok_boton, null);
		alerta.create();
		alerta.show();
	}
	
	@Override
	public void onDestroy(){
		// MediaPlayer.create returns null when the resource cannot be prepared, hence the check;
		// the banners are always assigned in onCreate.
		if(this.player!=null){this.player.release();}
		this.adView.destroy();
		this.adViewMenu.destroy();
		this.adViewMenu3.destroy();
		AdBuddiz.onDestroy();
		super.onDestroy();
	};
	
	@Override
	public void onPause(){
		if((player!=null)&&(player.isPlaying()==true)){
			// The position is read before pausing so onResume can resume the track where it
			// stopped.
			this.posicion=player.getCurrentPosition();
			this.player.pause();
		}
		this.adView.pause();
		this.adViewMenu.pause();
		this.adViewMenu3.pause();
		super.onPause();
	}
	
	@Override 
	public void onResume(){
		super.onResume();
		// The guard skips the seek when the player is already playing, as it is on the first
		// resume right after onCreate started it.
		if((player!=null)&&(player.isPlaying()==false)){
				this.player.seekTo(this.posicion);
				this.player.start();
		}
		this.adView.resume();
		this.adViewMenu.resume();
		this.adViewMenu3.resume();
	}	
}
