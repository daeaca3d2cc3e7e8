/*
 * Click handler that resumes the last played video: with no videos in AppState it shows a toast;
 * otherwise, if either stored position string is non-empty, it starts Video_Play_Act for a result
 * with request code 200. The extras carry the stored position parsed as an integer, the stored
 * group string, type "lastplay" and a loadad flag set to true.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cytaza.facee.maker.Activity.Main_Act;
import com.cytaza.facee.maker.Activity.Video_Play_Act;

import utils.AppState;
import utils.Prefs;

public class ResumeLastClickListener implements View.OnClickListener {
    public final Main_Act activity;

    public ResumeLastClickListener(Main_Act activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		if(AppState.videos.size() <= 0) {
			Toast.makeText(activity.getApplicationContext(), "No any VideoPlayer available for playback", Toast.LENGTH_SHORT).show();
			return;
		}
		// The check passes when either key holds a value, and it also passes when only the group
		// key is set.
		if(!Prefs.getString(activity.context,
				"LAST_POSITON1").isEmpty() || !Prefs.getString(activity.context,
						"LAST_GROUP_POSITON1").isEmpty()){
			Intent intent = new Intent(activity.context, Video_Play_Act.class);
			Integer p = Integer.valueOf(Prefs.getString(activity.context, "LAST_POSITON1"));
			intent.putExtra("position", p);
			intent.putExtra("group", Prefs.getString(activity.context, "LAST_GROUP_POSITON1"));
			intent.putExtra("type", "lastplay");
			intent.putExtra("loadad", true);
			activity.startActivityForResult(intent, 200);
		}
		
	}
    
}
