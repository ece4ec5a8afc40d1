/*
 * Click listener that swipes a CustomMainPanel in a fixed direction: direction 0 swipes Right, 1
 * swipes Left and 2 swipes Top. The panel is stored as Object and cast on each click, so a panel
 * of the wrong type fails only when clicked.
 */
package com.dradavia.labeling.presentation.widgets.swiper;

import android.view.View;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;
import com.hyfe.android.cardstackview.Direction;

public final class SwiperClickListener implements View.OnClickListener {




    @Override
    public final void onClick(View v) {
        switch(direction) {
            case 0:
                CustomMainPanel.swipe((CustomMainPanel) panel, Direction.Right);
                break;
            case 1:
                CustomMainPanel.swipe((CustomMainPanel) panel, Direction.Left);
                break;
            case 2:
                CustomMainPanel.swipe((CustomMainPanel) panel, Direction.Top);
                break;
            default:
                // The constructor accepts any direction value, so an unsupported one fails here
                // with NullPointerException on click.
                throw null;
        }
    }	
	public final int direction;
	public final Object panel;
	
	public SwiperClickListener(int direction, Object panel)
	{
		this.direction=direction;
		this.panel=panel;
	}
}
