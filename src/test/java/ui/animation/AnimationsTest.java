/*
 * Checks the Animations factories under Robolectric by sampling each animation's Transformation at
 * chosen milliseconds: fades are judged by alpha, zooms by where the matrix draws a 100x100 view's
 * corner and centre, and both by fill-after and listener callbacks.
 */
package ui.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** What the animation does to a 100x100 view at the given ms. */
	private static Transformation at(Animation animation, long time) {
		Transformation transformation = new Transformation();
		// Sizes the view 100x100 inside a 200x200 parent so that size-relative pivots resolve
		// before any sampling.
		animation.initialize(100, 100, 200, 200);
		// A start time of zero makes the time argument equal the elapsed milliseconds.
		animation.setStartTime(0);
		animation.getTransformation(time, transformation);
		return transformation;
	}

	/** Where the view's corner (0,0) and centre (50,50) are drawn. */
	private static float[] points(Animation animation, long time) {
		// Stored as x,y pairs; mapPoints overwrites them in place.
		float[] points = {0, 0, 50, 50};
		at(animation, time).getMatrix().mapPoints(points);
		return points;
	}

	@Test
	public void fadeInGoesOpaqueAndStays() {
		Animation animation = Animations.fadeIn(context, 400);
		// At 200 of 400 ms, alpha 0.5 means the fade is linear; at 1000 ms, past the end,
		// fill-after keeps the final alpha.
		assertEquals(0.5f, at(animation, 200).getAlpha(), 0.01f);
		assertEquals(1f, at(animation, 1000).getAlpha(), 0.01f);
		assertTrue(animation.getFillAfter());
	}

	@Test
	public void fadeOutGoesTransparentAndStays() {
		Animation animation = Animations.fadeOut(context, 400);
		assertEquals(0.5f, at(animation, 200).getAlpha(), 0.01f);
		assertEquals(0f, at(animation, 1000).getAlpha(), 0.01f);
		assertTrue(animation.getFillAfter());
	}

	@Test
	public void fadesWithoutPositiveDurationTake300Ms() {
		// Zero and negative durations both give half alpha at 150 ms, which matches a 300 ms fade.
		assertEquals(0.5f, at(Animations.fadeIn(context, 0), 150).getAlpha(), 0.01f);
		assertEquals(0.5f, at(Animations.fadeOut(context, -1), 150).getAlpha(), 0.01f);
	}

	@Test
	public void zoomInGrowsFromCentre() {
		Animation animation = Animations.zoomIn(context, null);
		// The corner drawn at (25,25) while the centre stays at (50,50) means a scale of 0.5 about
		// the centre.
		assertArrayEquals(new float[] {25, 25, 50, 50}, points(animation, 150), 0.01f);
		assertArrayEquals(new float[] {0, 0, 50, 50}, points(animation, 1000), 0.01f);
		assertTrue(animation.getFillAfter());
	}

	@Test
	public void zoomOutShrinksToCentre() {
		Animation animation = Animations.zoomOut(context, null);
		assertArrayEquals(new float[] {25, 25, 50, 50}, points(animation, 150), 0.01f);
		// The corner reaching the centre means the view has shrunk to scale 0.
		assertArrayEquals(new float[] {50, 50, 50, 50}, points(animation, 1000), 0.01f);
		assertTrue(animation.getFillAfter());
	}

	@Test
	public void zoomListenersHearStartAndEnd() {
		StringBuilder heard = new StringBuilder();
		Animation.AnimationListener listener = new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) { heard.append("start "); }
			public void onAnimationEnd(Animation animation) { heard.append("end "); }
			public void onAnimationRepeat(Animation animation) {}
		};
		View view = new View(context);
		view.startAnimation(Animations.zoomIn(context, listener));
		// Advancing the main looper 400 ms runs the zoom past its end, so its end callback fires
		// before the next zoom starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		view.startAnimation(Animations.zoomOut(context, listener));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals("start end start end ", heard.toString());
	}
}
