/*
 * Global layout callback that works out the soft keyboard's height from how much of the screen the
 * anchor view's window no longer shows, then sizes the emoji popup to match. It writes
 * keyboardHeight and keyboardShown on the popup. When pendingShow is set, it shows the popup at
 * the bottom of the anchor and clears the flag.
 */
package app.emojicon;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final EmojiconsPopup popup;

	public KeyboardLayoutListener(EmojiconsPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onGlobalLayout()
	{
		
		Rect r = new Rect();

	    // r will be populated with the coordinates of the
	    // area of the anchor view's window that is still visible.
	   popup.anchorView.getWindowVisibleDisplayFrame(r);
	    
		// Screen height not covered by the visible frame, minus the status bar
		DisplayMetrics dm = new DisplayMetrics();
		@SuppressWarnings("deprecation")
		WindowManager windowManager = (WindowManager) popup.context.getSystemService(Context.WINDOW_SERVICE);
				Display  display = windowManager.getDefaultDisplay();
				display.getMetrics(dm);
		
		// For example, a 2000 px display whose visible frame runs from 0 to 1200 gives 800.
		// Subtracting a 60 px status bar then leaves 740 as the keyboard height.
		int heightDifference = dm.heightPixels - (r.bottom - r.top);


		int resourceId = popup.context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			heightDifference -= popup.context.getResources().getDimensionPixelSize(resourceId);
		}

		// A difference of 100 px or less counts as the keyboard being hidden and leaves the
		// popup's size unchanged.
		if (heightDifference > 100)
		{
			popup.keyboardHeight = heightDifference;
			popup.setWidth(LayoutParams.MATCH_PARENT);
			popup.setHeight(popup.keyboardHeight);

			popup.keyboardShown = true;
			
		    // A deferred show happens only here, so the popup opens after its height has been set
		    // from the measured keyboard.
		    if (popup.pendingShow)
		    {
		        popup.showAtLocation(popup.anchorView, Gravity.BOTTOM, 0, 0);
		        popup.pendingShow = false;
		    }
		}
		else
		{
			popup.keyboardShown = false;
		}
	}

}
