package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

/** Hands touches on the player's main layout to the activity's gesture code, which consumes them. */
public class LayoutTouchListener implements View.OnTouchListener {
    public final Video_Play_Act activity;

    public LayoutTouchListener(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouchEvent(event);
    }
}
