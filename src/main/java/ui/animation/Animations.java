package ui.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 *  Animations for application. Supported effects:
 *    - fade in/fade out
 *    - zoom in/zoom out
 */
public class Animations {
	private final static int DEFAULT_DURATION = 300;
	private final static int FALLBACK_DURATION = 300;
	
	/**
	 * Returns fade in animation
	 * 
	 * @param duration duration in milliseconds; non-positive values use the fallback duration
	 * @return animation set that fades from transparent to opaque
	 */
	public static Animation fadeIn(Context context, int duration) {
		Animation animation;
		AnimationSet anim = new AnimationSet(context, null);
		// Fill-after leaves the view at full opacity when the fade ends instead of reverting it.
		anim.setFillAfter(true);
		
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		// Zero or negative durations fall back to FALLBACK_DURATION, e.g. fadeIn(ctx, 0) runs 300
		// ms.
		if (duration > 0) {
			// explicit duration
			alpha.setDuration(duration);    
		} else {
			alpha.setDuration(FALLBACK_DURATION);
		}
    	anim.addAnimation(alpha);
    	
    	animation = anim;
		return animation;
	}
	
	/**
	 * Returns fade out animation
	 * 
	 * @param duration duration in milliseconds; non-positive values use the fallback duration
	 * @return animation set that fades from opaque to transparent
	 */
	public static Animation fadeOut(Context context, int duration) {
		Animation animation;
		AnimationSet anim = new AnimationSet(context, null);
		// Fill-after leaves the view transparent after the fade, so it stays hidden until
		// something resets it.
		anim.setFillAfter(true);
		
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		if (duration > 0) {
			// explicit duration
			alpha.setDuration(duration); 
		} else {
			alpha.setDuration(FALLBACK_DURATION);
		}
    	anim.addAnimation(alpha);
    	
    	animation = anim;
		return animation;
	}
	
	/**
	 * Returns zoom in animation
	 * @param animationListener listener attached to the animation set
	 * @return animation set that scales up from the center
	 */
	public static Animation zoomIn(Context context, 
			Animation.AnimationListener animationListener) {	
		Animation animation;
		AnimationSet anim = new AnimationSet(context, null);
		anim.setFillAfter(true);
		
		// A pivot of 0.5 relative to self grows the view from its center, not its top-left corner.
		ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1,
	    		Animation.RELATIVE_TO_SELF, 0.5f,
	    		Animation.RELATIVE_TO_SELF, 0.5f);
	    scale.setDuration(DEFAULT_DURATION);    
		// The listener sits on the set, so its callbacks cover the whole set.
		anim.setAnimationListener(animationListener);
    	anim.addAnimation(scale);
    	
    	animation = anim;
		return animation;
	}
	
	/**
	 * Shrinks to zero around the center; fill-after keeps the view at zero size afterwards.
	 */
	public static Animation zoomOut(Context context, 
			Animation.AnimationListener animationListener) {
		Animation animation;
		AnimationSet anim = new AnimationSet(context, null);
		anim.setFillAfter(true);
		anim.setAnimationListener(animationListener);
		ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0,
	    		Animation.RELATIVE_TO_SELF, 0.5f,
	    		Animation.RELATIVE_TO_SELF, 0.5f);
	    scale.setDuration(DEFAULT_DURATION);   
    	anim.addAnimation(scale);
    	
    	animation = anim;
		return animation;
	}
}
