/*
 * Click handler that closes the emoji popup it was given by calling its dismiss method. It keeps
 * no other state.
 */
package app.emojicon;

import android.view.View;

public class DismissClickListener implements View.OnClickListener
{
            
        public final EmojiconsPopup popup;
        
        public DismissClickListener(EmojiconsPopup popup)
        {
            this.popup = popup;
        }
        
        @Override
        public void onClick(View v)
        {
            popup.dismiss();
        }
    }
