package com.purplebrain.adbuddiz.sdk.i;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.purplebrain.adbuddiz.sdk.c.a;
import com.purplebrain.adbuddiz.sdk.e.b;
import com.purplebrain.adbuddiz.sdk.h.s;

public final class i extends CountDownTimer {
	private MediaPlayer b;
	private a a;
	private b c;
	private Integer d;
	private Integer e;
	
	public i(a listener, MediaPlayer player) {
		// Runs for Integer.MAX_VALUE ms with one-second ticks, so onFinish is practically never
		// reached.
		super(Integer.MAX_VALUE, 1000);
		this.a = listener;
		this.b = player;
		this.c = com.purplebrain.adbuddiz.sdk.d.h.a().b();
	}
	
	public boolean a() {
		return e!=null && b!=null && b.isPlaying() && e>c.t;
	}
	
	@Override
	public void onFinish() {
	}

	@Override
	public void onTick(long millisUntilFinished) {		
		try {
			if (d!=null) {
				if (b.isPlaying()) {
					// How far playback fell behind the expected 1000 ms tick. For example, position
					// 5200 after 4200 gives 0, and a player stuck at 4200 gives 1000.
					e = d+1000-b.getCurrentPosition();
					if (a()) {
						(new Object[1])[0] = e;
						a.a(true);
					}
				}
			}
			// Recorded even when not playing, so the first tick only seeds d.
			d = b.getCurrentPosition();			
		} catch (Throwable t) {
			s.a("ABVASTStuckMediaPlayerDetector.onTick()", t);
		}
	}		
}
