/*
 * Test helper that sets up a fake device media library. install keeps one in-memory SQLite
 * database per Robolectric application, registers MediaProvider over it under
 * MediaStore.AUTHORITY, and inserts one row per video file. It also registers duration, size and
 * mime type with the MediaPlayer and MediaMetadataRetriever shadows. createVideos and
 * createPlayableVideos write the files that install then reads; MediaProvider answers content
 * queries from the same shared db.
 */
package com.cytaza.facee.maker.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The host's media parts, which Robolectric lacks: makes the video files of a folder known to the
 * device's media store (the Video table, and an empty thumbnails table), to MediaPlayer (it can
 * prepare and play them) and to MediaMetadataRetriever (duration, size, mime type). Each video's
 * duration is 60 s plus 10 s per place in its folder's sorted list; each is 1280x720.
 */
public final class DeviceMedia {
    private static final List<String> EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "avi", "webm", "mov");
    /**
     * Shared with MediaProvider, whose static methods read it; both are null until the first
     * install.
     */
    private static SQLiteDatabase db;
    /**
     * The application db was made for; a different one means a fresh database.
     */
    private static Context application;

    private DeviceMedia() {
    }

    /** Writes small files of the given names into the folder (made if missing) and returns them. */
    public static List<File> createVideos(File folder, String... names) throws IOException {
        folder.mkdirs();
        List<File> files = new ArrayList<>();
        for (String name : names) {
            File file = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Sizes grow by position: the first file is 1 KB, the second 2 KB, and so on, so
                // their _size values differ.
                out.write(new byte[1024 * (files.size() + 1)]);
            }
            files.add(file);
        }
        return files;
    }

    /**
     * Like createVideos, but each file holds the given seconds of silence (a WAV stream, 4 kHz 8-bit
     * mono) that ExoPlayer can load and play under Robolectric: known duration, READY, isPlaying.
     */
    public static List<File> createPlayableVideos(File folder, int seconds, String... names) throws IOException {
        List<File> files = createVideos(folder, names);
        // One byte per sample at 4000 samples per second: 2 seconds gives 8000 data bytes, a
        // buffer of 8044 and a RIFF size of 8036.
        int rate = 4000, size = rate * seconds;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Standard WAV header: fmt chunk of 16 bytes, PCM format 1, one channel, byte rate equal
        // to the sample rate, block align 1, 8 bits.
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(size);
        while (wav.hasRemaining()) wav.put((byte) 128);
        // Every file gets the same bytes, replacing the sizes createVideos wrote.
        for (File file : files) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(wav.array());
            }
        }
        return files;
    }

    /** Makes the video files of each folder known to the device; returns them in media-store order. */
    public static List<File> install(File... folders) {
        Context context = RuntimeEnvironment.getApplication();
        // Rebuilt when the application changes, so rows from an earlier test's application are not
        // seen. Repeated calls in one application add rows to the same tables.
        if (db == null || application != context) {
            application = context;
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT, duration INTEGER, _size INTEGER, mime_type TEXT,"
                    + " datetaken INTEGER, date_added INTEGER, date_modified INTEGER, resolution TEXT,"
                    + " width INTEGER, height INTEGER, relative_path TEXT)");
            db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER, kind INTEGER)");
            // Makes content-resolver calls to MediaStore URIs reach MediaProvider.
            Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        }
        List<File> added = new ArrayList<>();
        for (File folder : folders) {
            File[] files = folder.listFiles();
            // listFiles returns null for a missing folder or a plain file; those are skipped.
            if (files == null) continue;
            Arrays.sort(files);
            int place = 0;
            for (File file : files) {
                String name = file.getName();
                // A name with no dot gives the whole name here, which matches no extension and is
                // skipped before the title substring below could fail.
                String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (!file.isFile() || !EXTENSIONS.contains(ext)) continue;
                // place counts only accepted videos, in sorted order: the first is 60000 ms, the
                // third 80000 ms.
                int duration = 60_000 + 10_000 * place++;
                // 3gp maps to video/3gpp, mkv to video/x-matroska, and any other extension to
                // video/ plus itself, such as video/mp4.
                String mime = ext.equals("3gp") ? "video/3gpp" : "video/" + (ext.equals("mkv") ? "x-matroska" : ext);
                ContentValues v = new ContentValues();
                v.put("_data", file.getAbsolutePath());
                v.put("_display_name", name);
                v.put("title", name.substring(0, name.lastIndexOf('.')));
                // Videos of one folder share this id, the hash of its lower-cased absolute path.
                v.put("bucket_id", String.valueOf(folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
                v.put("bucket_display_name", folder.getName());
                v.put("duration", duration);
                v.put("_size", file.length());
                v.put("mime_type", mime);
                // datetaken is in milliseconds; the two date columns are in seconds.
                v.put("datetaken", file.lastModified());
                v.put("date_added", file.lastModified() / 1000);
                v.put("date_modified", file.lastModified() / 1000);
                v.put("resolution", "1280x720");
                v.put("width", 1280);
                v.put("height", 720);
                v.put("relative_path", folder.getName() + "/");
                long id = db.insert("video", null, v);
                String path = file.getAbsolutePath();
                Uri contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                // The shadows look media up by data source, so the same info goes under the plain
                // path, the file URI and the content URI with the new row id. Whichever form the
                // app passes then finds it; MediaInfo's second argument is a preparation delay of
                // 0.
                for (DataSource source : Arrays.asList(DataSource.toDataSource(path),
                        DataSource.toDataSource(context, Uri.fromFile(file)), DataSource.toDataSource(context, contentUri))) {
                    ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(duration, 0));
                    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
                    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
                    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
                    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mime);
                }
                added.add(file);
            }
        }
        return added;
    }

    /** The media store: MediaStore's Video table and its thumbnails, over the files made known. */
    public static class MediaProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        private static String table(Uri uri) {
            // Any URI whose path contains thumbnails uses that table; every other URI uses video.
            return uri.getPath().contains("thumbnails") ? "thumbnails" : "video";
        }

        private static String byId(Uri uri, String selection) {
            String last = uri.getLastPathSegment();
            // Only a numeric last segment narrows to one row: .../media/5 with selection "title =
            // ?" becomes "(title = ?) AND _id = 5".
            if (last == null || !last.matches("\\d+")) return selection;
            String id = "_id = " + last;
            return selection == null ? id : "(" + selection + ") AND " + id;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(table(uri), projection, byId(uri, selection), args, null, null, sortOrder);
        }

        public String getType(Uri uri) {
            return "vnd.android.cursor.dir/video";
        }

        public Uri insert(Uri uri, ContentValues values) {
            // Appends the id that db.insert returns, -1 if the insert failed.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
        }

        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), byId(uri, selection), args);
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, byId(uri, selection), args);
        }

        /** Opens the file behind a video's uri, as a device's media store does. */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A URI ending in an id reads that row's _data; without one, the first row of the
            // table is opened. No row gives FileNotFoundException.
            try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
                return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }
}
