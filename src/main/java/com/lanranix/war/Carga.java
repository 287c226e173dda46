/*
 * Runs a full-screen loading screen with three banner ads while a background thread fills a
 * progress bar, then opens Juego for the "juego" type. onCreate reads the "tipo" extra, which sets
 * the delay per step and whether the screen navigates when the bar fills. The worker thread owns
 * progresoEstado and posts each new value through progresoHandler, so the bar is only touched on
 * the main thread. onPause, onResume and onDestroy forward the lifecycle to the banners, and
 * onDestroy also stops the worker.
 */
package com.lanranix.war;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Carga extends Activity {
		/**
		 * Step counter from 0 to 100. It is written by the worker thread and read by the runnables
		 * it posts to the main thread.
		 */
		private int progresoEstado=0;
		/**
		 * Built when the activity object is constructed on the main thread, so posted runnables
		 * run there and may update the views.
		 */
		private Handler progresoHandler = new Handler();
		private ProgressBar progreso;
		private AdView adView;
		private AdView adViewCarga;
		private AdView adViewCarga3;
		private Intent ventana;
		/**
		 * Boxed flag for whether the worker opens ventana after the last step. It starts true; the
		 * "online" type and onDestroy set it false.
		 */
		private Boolean control;
		/**
		 * Milliseconds slept per step; the bar has 100 steps. With "juego" (1200) the bar fills in
		 * about 120 s, and with "online" (2000) in about 200 s. For any other type it stays 0.
		 */
		private int tiempo;
		private Thread hilo;
		
		  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	// requestWindowFeature has to run before setContentView, so the title bar is removed
	    	// before the layout is inflated.
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				         			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.carga);
	        
	        //Anuncio
	        adView=new AdView(this);
	        adView.setAdUnitId("YOUR_CARGA_AD_UNIT_ID_1");
	        adView.setAdSize(AdSize.BANNER);
	        
	        LinearLayout layout = (LinearLayout) findViewById(R.id.anuncio3);
	        layout.addView(adView);
	        
	        AdRequest adRequest= new AdRequest.Builder().build();
	        adView.loadAd(adRequest);

	        adViewCarga=new AdView(this);
	        adViewCarga.setAdUnitId("YOUR_CARGA_AD_UNIT_ID_2");
	        adViewCarga.setAdSize(AdSize.BANNER);
	        LinearLayout layoutCarga = (LinearLayout) findViewById(R.id.anuncio_carga);
	        layoutCarga.addView(adViewCarga);
	        AdRequest adRequestCarga= new AdRequest.Builder().build();
	        adViewCarga.loadAd(adRequestCarga);

	        adViewCarga3=new AdView(this);
	        adViewCarga3.setAdUnitId("YOUR_CARGA_AD_UNIT_ID_3");
	        adViewCarga3.setAdSize(AdSize.BANNER);
	        LinearLayout layoutCarga3 = (LinearLayout) findViewById(R.id.anuncio_carga3);
	        layoutCarga3.addView(adViewCarga3);
	        AdRequest adRequestCarga3= new AdRequest.Builder().build();
	        adViewCarga3.loadAd(adRequestCarga3);
	        
	        progreso = (ProgressBar) findViewById(R.id.progreso2);
	        
	        // getExtras() and the "tipo" value are used without checks, so the starting intent
	        // must carry a "tipo" string.
	        String tipo = getIntent().getExtras().getString("tipo");
	      
	        TextView textViewCarga = (TextView) findViewById(R.id.textViewCarga);
	        control=true;
	        // "juego" sets a target and keeps control true. "online" leaves ventana null but sets
	        // control false, so the null intent is never started.
	        if(tipo.equals("juego")){

	            ventana = new Intent(Carga.this, Juego.class);
	            tiempo = 1200;
	            control = true;
	            
	        }
	        else
	        if(tipo.equals("online")){
	        	tiempo = 2000;
	            control = false;
				textViewCarga.setText(R.string.cargando_text_online);
			}
	        hilo  = new Thread(new Runnable() {

	            @Override

	            public void run() {

	                while (progresoEstado < 100) {

	                    progresoEstado++;

	                    try {

	                    // Simulamos un trabajo que ocupa mucho tiempo y por lo tanto
	                    // será ejecutado dentro de un thread.

	                     Thread.sleep(tiempo);

	                    } catch (InterruptedException e) {

	                        e.printStackTrace();
	                        // Returning on interrupt skips the navigation check below, so an
	                        // interrupted worker never opens Juego.
	                        return;

	                    }

	                  progresoHandler.post(new Runnable() {  

	                            @Override

	                            public void run() {

	                                // Reads progresoEstado when the runnable runs, not when it was
	                                // posted, so the bar may show a later value than the step that
	                                // posted it.
	                                progreso.setProgress(progresoEstado);

	                            }

	                        });

	                  
	                }
	                // Checked only after all 100 steps. onDestroy clears it and interrupts the
	                // thread so a closed screen does not open Juego.
	                if(control){
	                startActivity(ventana);
	                finish();
	                }

	            }

	        });

	        hilo.start();
	    }
		  
		  /**
		   * control is cleared and the loader thread interrupted before the banners are destroyed,
		   * so the loader thread stops and does not navigate.
		   */
		  @Override
		    public void onDestroy() {

			  //para que no salte el siguiente enlace
			  control=false;
			  hilo.interrupt();
			  
		        // Destroy the AdView.
		        adView.destroy();
		        adViewCarga.destroy();
		        adViewCarga3.destroy();
		        super.onDestroy();
		    }
		  
		  /**
		   * Banners are paused before super.onPause(), while the views are still live.
		   */
		  @Override
		    public void onPause() {
		        adView.pause();
		        adViewCarga.pause();
		        adViewCarga3.pause();
		        super.onPause();
		    }

		  @Override
		    public void onResume() {
		        // super.onResume() runs first, then the banners resume.
		        super.onResume();
		        adView.resume();
		        adViewCarga.resume();
		        adViewCarga3.resume();
		    }
		  
}
