package com.cytaza.facee.maker;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.ArrayList;

import adapter.SearchAdapter;
import models.AlbumItem;
import models.VideoItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Screens1RulesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void albumsGroupTheMediaStoreByFolderAndSearchFiltersByTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens1Host.installMedia(tmp.getRoot());
        ArrayList<AlbumItem> albums = GetFileList1.loadVideoFolders(app);
        assertEquals(2, albums.size());
        AlbumItem movies = albums.get(0).bucketName.equals("Movies") ? albums.get(0) : albums.get(1);
        assertEquals(tmp.getRoot() + "/Movies", movies.folderPath);
        assertEquals(3, movies.videos.size());
        VideoItem b = movies.videos.get(1);
        assertEquals("b.mp4", b.title);
        assertEquals(tmp.getRoot() + "/Movies/b.mp4", b.path);
        assertEquals(70000, b.duration);
        assertEquals("1024", b.size);
        assertEquals("1280x720", b.resolution);
        assertEquals("Movies", b.bucketName);
        assertEquals(movies.bucketId, b.bucketId);

        ArrayList<VideoItem> all = new ArrayList<>();
        for (AlbumItem album : albums) all.addAll(album.videos);
        SearchAdapter search = new SearchAdapter(app, all);
        search.getFilter().filter("MP4");
        Screens1Host.await(() -> search.getCount() == 2);
        assertEquals("b.mp4", search.filteredItems.get(0).title);
        assertEquals("d.mp4", search.filteredItems.get(1).title);
        search.getFilter().filter("");
        Screens1Host.await(() -> search.getCount() == 4);
    }
}
