/*
 * Splash screen that shows three banner ads and checks for a network connection before going on.
 * When connected, a background thread moves a progress bar through 100 steps of 700 ms, about 70
 * s, and then opens Menu and finishes. When offline, it shows a dialog whose OK button closes the
 * activity, and hilo stays null. The worker and the main thread share progresoEstado and control.
 * onDestroy clears control and interrupts the worker so no navigation happens after the screen is
 * gone.
 */
package com.lanranix.war;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	
	/**
	 * Progress from 0 to 100. It is incremented by the worker and read in the runnables posted to
	 * the main thread.
	 */
	private int progresoEstado;
	private Handler progresoHandler = new Handler();
	private ProgressBar progreso;
	private AdView adView;
	private AdView adViewMain;
	private AdView adViewMain3;	
	private Intent menu;
	private  boolean control;
	/**
	 * Null when there was no connection at start, which is why onDestroy checks it.
	 */
	private Thread hilo;
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			         			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        //Anuncio principal anuncio
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_MAIN_AD_UNIT_ID_1");
        adView.setAdSize(AdSize.BANNER);
        
        LinearLayout layout = (LinearLayout) findViewById(R.id.anuncio);
        layout.addView(adView);
      
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //Anuncio principal anuncio_main
        adViewMain=new AdView(this);
        adViewMain.setAdUnitId("YOUR_MAIN_AD_UNIT_ID_2");
        adViewMain.setAdSize(AdSize.BANNER);
        LinearLayout layoutMain = (LinearLayout) findViewById(R.id.anuncio_main);
        layoutMain.addView(adViewMain);
        AdRequest adRequestMain= new AdRequest.Builder().build();
        adViewMain.loadAd(adRequestMain);
      //Anuncio principal anuncio_main3
        adViewMain3=new AdView(this);
        adViewMain3.setAdUnitId("YOUR_MAIN_AD_UNIT_ID_3");
        adViewMain3.setAdSize(AdSize.BANNER);
        LinearLayout layoutMain3 = (LinearLayout) findViewById(R.id.anuncio_main3);
        layoutMain3.addView(adViewMain3);
        AdRequest adRequestMain3= new AdRequest.Builder().build();
        adViewMain3.loadAd(adRequestMain3);
        
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // False when there is no active network, or when it is neither connected nor connecting.
        // In that case the worker is never started.
        boolean conection = activeNetwork != null &&
                             activeNetwork.isConnectedOrConnecting();  
        progresoEstado = 0;
        control = true;
        progreso = (ProgressBar) findViewById(R.id.progreso);
        // Built up front and only started by the worker once all 100 steps have run.
        menu = new Intent(MainActivity.this, Menu.class);
        if(conection){
	        hilo  = new Thread(new Runnable() {
	
	            @Override
	
	            public void run() {
	
	            	while (progresoEstado < 100) {
	
	                    progresoEstado++;
	
	                    try {
	
	
	                     // 700 ms times 100 steps is about 70 s before Menu opens.
	                     Thread.sleep(700);
	
	                    } catch (InterruptedException e) {
	
	                        e.printStackTrace();
	                        // Leaving run() here skips startActivity, so an interrupted splash
	                        // does not open Menu.
	                        return;
	
	                    }
	
	                  // ProgressBar updates go through the handler, which was created on the main
	                  // thread, because views may only be changed on that thread.
	                  progresoHandler.post(new Runnable() {  
	
	                            @Override
	
	                            public void run() {
	
	                                progreso.setProgress(progresoEstado);
	
	                            }
	
	                        });
	
	                  
	                }
	                // False after onDestroy, which also interrupts the thread, so a closed activity
	                // does not start Menu.
	                if(control){
	                startActivity(menu);
	                finish();   
	                }
	
	
	
	            }
	
	        });
	
	        hilo.start();
        }
        else{
        	// Offline path: the dialog's only button finishes the activity, so without a network
        	// the app never reaches Menu.
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle(R.string.conexion_titulo);
        	builder.setMessage(R.string.conexion_text);
        	builder.setPositiveButton(R.string.ok_boton, new  DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
        	builder.create();
        	builder.show();
        }
    }
 
    @Override
    public void onDestroy() {
        control = false;
        // hilo is null on the offline path, hence the check before interrupting.
        if(hilo!=null){hilo.interrupt();}

        // Destroy the AdView.
        adView.destroy();
        adViewMain.destroy();
        adViewMain3.destroy();
        super.onDestroy();
    }

@Override
    public void onPause() {
        // Banners are paused before the activity's own pause.
        adView.pause();
        adViewMain.pause();
        adViewMain3.pause();
        super.onPause();
    }

  @Override
    public void onResume() {
        // The activity resumes first, then the banners restart.
        super.onResume();
        adView.resume();
        adViewMain.resume();
        adViewMain3.resume();
    }
}
