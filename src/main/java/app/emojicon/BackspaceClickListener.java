/*
 * Click handler for the emoji popup's backspace key: when the popup has a backspace listener, it
 * casts it to the keyboard's BackspaceHandler and deletes text. A null listener makes the click do
 * nothing.
 */
package app.emojicon;

import android.view.View;

import com.velrilia.afghanpashtkeybrd_inam.InaiMainKeybardKy.BackspaceHandler;

public class BackspaceClickListener implements View.OnClickListener {
	public final EmojiconsPopup popup;
	
	public BackspaceClickListener(EmojiconsPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v)
	{
		if (popup.backspaceListener != null)
		{
            ((BackspaceHandler)popup.backspaceListener).deleteText();
        }
	}
}
