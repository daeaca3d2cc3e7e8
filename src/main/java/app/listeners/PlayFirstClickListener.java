/*
 * Click handler that opens Video_Play_Act at the first entry of the activity's files, passing
 * position 0, the activity's groupPos and type "lastplay" as extras, and starting it for a result
 * with request code 200. With an empty file list the click does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cytaza.facee.maker.Activity.Video_List_Act;
import com.cytaza.facee.maker.Activity.Video_Play_Act;

import common.LogBuilder;
import utils.Prefs;

public class PlayFirstClickListener implements View.OnClickListener {
    public final Video_List_Act activity;

    public PlayFirstClickListener(Video_List_Act activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Log.e("TAG", LogBuilder.of("onBindViewHolder: ").append(activity.files.size()).toString());
		if(activity.files.size()<=0){
			return;
		}
		Intent intent;
		// Both branches build the same Intent; the comparison of the stored string for the first
		// file's bucketName against its title only changes what is logged.
		if(Prefs.getString(activity.appContext,activity.files.get(0).bucketName).equals(activity.files.get(0).title)){
			intent = new Intent(activity.appContext, Video_Play_Act.class);
		}else{
			Log.e("TAG", "onClick:------ 0000000000");
			intent = new Intent(activity.appContext, Video_Play_Act.class);
		}
		intent.putExtra("position",0);
		intent.putExtra("group", activity.groupPos);
		intent.putExtra("type", "lastplay");
		activity.startActivityForResult(intent, 200);
		
	}
    
}
