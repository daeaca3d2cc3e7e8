/*
 * Reads the device media store on a background thread to build lists of photo paths, image folders
 * and video folders. onStartCommand reads the "action" extra and dispatches "photo", "tools" or
 * "album" to loadPhotoPaths, loadVideoFolders or loadImageFolders. Both folder loaders group
 * cursor rows by bucket id and, for each new bucket, call getVideosInFolder, which queries the
 * videos in that bucket, looks up a micro thumbnail for each and returns VideoItems sorted by
 * name. loadVideoFolders is static and returns its list, so it can be called with any Context.
 */
package com.cytaza.facee.maker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Thumbnails;
import android.text.format.DateFormat;
import android.util.Log;

import models.AlbumItem;
import models.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * A started, unbound service. Its queries run on a thread that onStartCommand starts, off the main
 * thread.
 */
public class GetFileList1 extends Service {

    /**
     * Orders items by title ignoring case; getVideosInFolder fills title from DISPLAY_NAME, so the
     * final order follows file display names.
     */
    public static Comparator<VideoItem> nameComparator = new Comparator<VideoItem>() {
        public int compare(VideoItem one, VideoItem other) {
            return one.title.compareToIgnoreCase(other.title);
        }
    };
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If intent is null, as when the system restarts the service without one, the exception is
        // swallowed and action stays null; the call on command in the thread then throws and is
        // swallowed too, so nothing loads.
        String action = null;
        try {
            action = intent.getStringExtra("action");
        }catch(Exception e){}


        // Copied into a final local so the lambda can capture it.
        final String command = action;
        new Thread(() -> {
            try {
                // Matching ignores case, and any action other than the three names does nothing.
                if (command.equalsIgnoreCase("photo")){


                    loadPhotoPaths();
                }else if (command.equalsIgnoreCase("tools")){
                    // Inside the lambda this is still the service, which serves as the Context;
                    // the returned list is discarded.
                    loadVideoFolders(this);
                }else if (command.equalsIgnoreCase("album")){


                    loadImageFolders();
                }
            }catch(Exception e){}
        }).start();
        // Returns at once while the thread works; the default Service result decides restart
        // behavior.
        return super.onStartCommand(intent, flags, startId);
    }


    public void loadImageFolders() {
        try {
            ArrayList<AlbumItem> imageFolders = new ArrayList<>();
            Cursor internalCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "_data"},
                    null, null, null);

            // Holds bucket ids already turned into folders, so only the first row of each bucket
            // creates an AlbumItem; rows in buckets A, A, B give two folders, with A named and
            // placed from its first row.
            ArrayList<String> filterList = new ArrayList<String>();
            Log.e("array size", "" + filterList.size() + "===" + internalCursor.getCount());
            while (internalCursor.moveToNext()) {
                AlbumItem imageFolder = new AlbumItem();
                imageFolder.bucketId = internalCursor.getString(internalCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                if (!filterList.contains(imageFolder.bucketId)) {
                    imageFolder.bucketName = internalCursor.getString(internalCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String filePath = internalCursor.getString(internalCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    // The folder path is the parent directory of that first file, so dir/photo.jpg
                    // gives dir.
                    imageFolder.folderPath = new File(filePath).getAbsoluteFile().getParent();
                    String image_id = internalCursor.getString(internalCursor.getColumnIndex(MediaStore.Images.Media._ID));

                    // Although the rows come from the image table, this fills the folder with
                    // videos from the video table that share its bucket id; concatenating "" turns
                    // a null id into "null".
                    imageFolder.videos = getVideosInFolder(getApplicationContext(), imageFolder.bucketId + "");

                    imageFolders.add(imageFolder);
                    filterList.add(imageFolder.bucketId);
                }
            }
            internalCursor.close();
            // the message is built but not delivered anywhere
            Message message=new Message();
            message.what =21;

            message.obj = imageFolders;


            Log.e("array size folder", "" + imageFolders.size());

        } catch (Exception e) {

        }
    }



    /**
     * Same grouping as loadImageFolders but over the video table, reusing the Images column
     * constants, which name the same shared columns. Any exception yields an empty list, so
     * callers cannot tell a failure from a device with no videos.
     */
    public static ArrayList<AlbumItem> loadVideoFolders(Context c) {
        try {
            ArrayList<AlbumItem> videoFolders = new ArrayList<>();
            Cursor internalCursor = c.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "_data"},
                    null, null, null);

            ArrayList<String> filterList = new ArrayList<String>();
            Log.e("array size", "" + filterList.size() + "===" + internalCursor.getCount());
            while (internalCursor.moveToNext()) {
                AlbumItem imageFolder = new AlbumItem();
                imageFolder.bucketId = internalCursor.getString(internalCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                if (!filterList.contains(imageFolder.bucketId)) {
                    imageFolder.bucketName = internalCursor.getString(internalCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String filePath = internalCursor.getString(internalCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    imageFolder.folderPath = new File(filePath).getAbsoluteFile().getParent();
                    String image_id = internalCursor.getString(internalCursor.getColumnIndex(MediaStore.Images.Media._ID));

                    imageFolder.videos = getVideosInFolder(c, imageFolder.bucketId + "");

                    videoFolders.add(imageFolder);
                    filterList.add(imageFolder.bucketId);
                }
            }
            internalCursor.close();
            Message message=new Message();
            message.what =21;

            message.obj = videoFolders;
            return videoFolders;
        } catch (Exception e) {

        }
        return new ArrayList<>();
    }


    public void loadPhotoPaths() {
        try {
            String[] FILE_PATH_PROJECTION = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.DATA};

            // Rows come newest first by DATE_TAKEN, and only each row's DATA path is kept.
            Cursor internalCursor =getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FILE_PATH_PROJECTION,
                    null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            ArrayList<String> result = new ArrayList<String>();
            // moveToFirst is false for an empty result, which leaves result empty and goes
            // straight to close.
            if (internalCursor.moveToFirst()) {
                String album;
                int nameColumnIndex = internalCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dateColumnIndex1 = internalCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

                int dataColumnIndex = internalCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                do {
                    album = internalCursor.getString(nameColumnIndex);
                    result.add(internalCursor.getString(dataColumnIndex));

                } while (internalCursor.moveToNext());
                Message message=new Message();
                message.what =21;

                message.obj = result;


            }
            internalCursor.close();

        } catch (Exception e) {

        }
    }



    /**
     * Returns the videos whose BUCKET_ID equals folder_id, bound as a selection argument rather
     * than spliced into the SQL; the query sorts by date, but the final Collections.sort reorders
     * by name.
     */
    public static ArrayList<VideoItem> getVideosInFolder(Context c, String folder_id) {
        ArrayList<VideoItem> result = new ArrayList<VideoItem>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE, MediaStore.Video.VideoColumns.DATE_TAKEN,
                MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DISPLAY_NAME};
        String selection = MediaStore.Video.Media.BUCKET_ID + " = ?";
        String selectionArgs = folder_id;
        String sortby = MediaStore.Video.VideoColumns.DATE_TAKEN + " ASC";
        Cursor mCursor = c.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{selectionArgs}, sortby);

        if (mCursor.moveToFirst()) {
            do {
                String pathidx1 = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String thumbidx1 = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                int durationidx1 = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                String folderid_idx1 = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                String idx2 = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                String mime_type = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                String title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String id = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                String size = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                // _ID is parsed as a long for the thumbnail calls; a parse failure propagates to
                // the caller, where the folder loaders swallow it.
                long idx4 = Long.parseLong(id);

                // generates the thumbnail so that its path can be looked up below
                Thumbnails.getThumbnail(c.getContentResolver(), idx4, Thumbnails.MICRO_KIND, null);


                String[] projection2 = {Thumbnails.DATA};

                String thumbPath = null;
                Cursor thumbCursor = null;
                try {
                    // Looks up the thumbnail row for this video id; thumbPath stays null when none
                    // exists.
                    thumbCursor = c.getContentResolver().query(Thumbnails.EXTERNAL_CONTENT_URI, projection2, Thumbnails.VIDEO_ID + " = " + idx4, null, null);

                    if (thumbCursor.moveToFirst()) {
                        thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(Thumbnails.DATA));
                    } else thumbCursor.close();
                } finally {
                    thumbCursor.close();
                }
                // DATE_TAKEN is milliseconds since the epoch, formatted below as "MMM dd", for
                // example "Mar 07", so the year is dropped.
                long idx6 = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN));
                String resolution = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION));

                VideoItem item = new VideoItem();
                Log.e("TAG", "getVideoData:>>> " + folder_id);
                Log.e("size", size);
                item.path = pathidx1;
                item.title = title;

                item.duration = durationidx1;
                // bucketId comes from the argument rather than the cursor column, so it always
                // equals the query filter.
                item.bucketId = folder_id;
                item.thumbnailPath = thumbPath;
                item.id = id;
                item.size = size;
                item.mimeType = mime_type;
                item.bucketName = idx2;
                item.resolution = resolution;
                item.date = DateFormat.format("MMM dd", new java.util.Date(idx6)).toString();
                result.add(item);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        Collections.sort(result, nameComparator);
        return result;
    }
}
