/*
 * Builds a 250-millisecond AutoTransition carrying the caller's listener, through a static factory
 * on a class with only a private constructor.
 */
package com.belteno.android.app.transition;

import android.transition.AutoTransition;
import android.transition.Transition;

public class FadeOutTransition extends AutoTransition {
	private static final int FADE_OUT_DURATION = 250;

	private FadeOutTransition() {

	}

	public static Transition withAction(
			Transition.TransitionListener listener) {
		// A plain AutoTransition is returned, not this subclass, so no FadeOutTransition instance
		// is ever created.
		AutoTransition transition = new AutoTransition();
		transition.setDuration(FADE_OUT_DURATION);
		transition.addListener(listener);
		return transition;
	}
}
