/*
 * Adapts a CustomMainPanel method to Kotlin's Function2 so it can be passed where a
 * position-and-flag callback, such as SoundFileViewHolder's onPlayClick, is expected.
 */
package app.labeling.swiper.sound;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Bound function reference to CustomMainPanel.onPlayPauseMusicClick(int, boolean).
public final class PlayPauseMusicFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public PlayPauseMusicFunction(CustomMainPanel customMainPanel) {
        // Arity 2 and the JVM signature (IZ)V, an int and a boolean returning void, identify the
        // referenced method.
        super(2, customMainPanel, CustomMainPanel.class, "onPlayPauseMusicClick", "onPlayPauseMusicClick(IZ)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // A null or non-numeric first argument, or a non-Boolean second, throws here.
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        CustomMainPanel customMainPanel = (CustomMainPanel) this.receiver;
        int i = CustomMainPanel.panelMode;
        customMainPanel.onPlayPauseMusicClick(intValue, booleanValue);
        return Unit.INSTANCE;
    }
}
