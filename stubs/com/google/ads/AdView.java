package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the old AdMob SDK's banner, which is not served: a plain View that shows no ad.
 */
public class AdView extends View {

	public AdView(Activity activity) {
		super(activity);
	}
}
