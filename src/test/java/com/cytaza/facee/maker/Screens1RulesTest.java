/*
 * Checks that GetFileList1.loadVideoFolders groups Screens1Host's media into one AlbumItem per
 * folder, fills each VideoItem's fields and closes every cursor it opens.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.ArrayList;

import models.AlbumItem;
import models.VideoItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class Screens1RulesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void albumsGroupTheMediaStoreByFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens1Host.installMedia(tmp.getRoot());
        // Errors recorded before the load are counted first, so only new ones from the loader
        // change the total.
        int unclosed = ShadowCloseGuard.getErrors().size();
        ArrayList<AlbumItem> albums = GetFileList1.loadVideoFolders(app);
        assertEquals("every cursor the loader opens is closed", unclosed, ShadowCloseGuard.getErrors().size());
        assertEquals(2, albums.size());
        // The test does not fix album order, so Movies is picked by name.
        AlbumItem movies = albums.get(0).bucketName.equals("Movies") ? albums.get(0) : albums.get(1);
        assertEquals(tmp.getRoot() + "/Movies", movies.folderPath);
        assertEquals(3, movies.videos.size());
        // b.mp4 was created first yet sits at index 1, so the videos come back ordered a, b, c.
        VideoItem b = movies.videos.get(1);
        assertEquals("b.mp4", b.title);
        assertEquals(tmp.getRoot() + "/Movies/b.mp4", b.path);
        assertEquals(70000, b.duration);
        assertEquals("1024", b.size);
        assertEquals("1280x720", b.resolution);
        assertEquals("Movies", b.bucketName);
        assertEquals(movies.bucketId, b.bucketId);
    }
}
