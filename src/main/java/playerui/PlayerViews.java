package playerui;

import android.view.View;
import android.view.ViewGroup;

/** Views that ResizeSurfaceView1's pinch listener hides and resizes; nothing sets them. */
public class PlayerViews {
    public static View edit1, imgvolupbtn, imgvoldownbtn, imgvolmutebtn, myScrollViewnext, surface;
    public static ViewGroup.LayoutParams relParams;
}
