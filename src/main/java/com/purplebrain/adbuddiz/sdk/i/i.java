package com.purplebrain.adbuddiz.sdk.i;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.purplebrain.adbuddiz.sdk.c.a;
import com.purplebrain.adbuddiz.sdk.e.b;
import com.purplebrain.adbuddiz.sdk.h.s;

public final class i extends CountDownTimer {
	private MediaPlayer player;
	private a listener;
	private b config;
	private Integer lastPosition;
	private Integer lag;
	
	public i(a listener, MediaPlayer player) {
		// Runs for Integer.MAX_VALUE ms with one-second ticks, so onFinish is practically never
		// reached.
		super(Integer.MAX_VALUE, 1000);
		this.listener = listener;
		this.player = player;
		this.config = com.purplebrain.adbuddiz.sdk.d.h.a().b();
	}
	
	public boolean a() {
		return lag!=null && player!=null && player.isPlaying() && lag>config.t;
	}
	
	@Override
	public void onFinish() {
	}

	@Override
	public void onTick(long millisUntilFinished) {		
		try {
			if (lastPosition!=null) {
				if (player.isPlaying()) {
					// How far playback fell behind the expected 1000 ms tick. For example, position
					// 5200 after 4200 gives 0, and a player stuck at 4200 gives 1000.
					lag = lastPosition+1000-player.getCurrentPosition();
					if (a()) {
						listener.a(true);
					}
				}
			}
			// Recorded even when not playing, so the first tick only seeds lastPosition.
			lastPosition = player.getCurrentPosition();			
		} catch (Throwable t) {
			s.a("ABVASTStuckMediaPlayerDetector.onTick()", t);
		}
	}		
}
