package com.cytaza.facee.maker.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import app.media.ui.FileActionListener;
import app.model.VideoItem;
import app.videolist.VideoAdapter;
import app.videolist.VideoItemListener;
import viewmodel.VideoListViewModel;

/**
 * The videos of one folder, started from the folder list with the extras folder_name, folder_path
 * and media_files. A tap plays the video; the more icon offers Open, Rename, Share and Properties.
 */
public class VideoActivity extends AppCompatActivity implements VideoItemListener {
    public VideoListViewModel viewModel;
    public VideoAdapter adapter;
    public String folderName;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video);
        folderName = getIntent().getStringExtra("folder_name");
        setTitle(folderName);
        viewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        if (viewModel.videoList.getValue() == null) {
            ArrayList<VideoItem> files = getIntent().getParcelableArrayListExtra("media_files");
            viewModel.videoList.setValue(files != null ? files : new ArrayList<>());
        }
        adapter = new VideoAdapter(viewModel.videoList.getValue(), this, this, 0);
        RecyclerView recyclerView = findViewById(R.id.videos_rvAABBCC);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        openVideo(position);
    }

    @Override
    public void onMoreClick(int position) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.video_more_bs_layout);
        sheet.findViewById(R.id.bs_openAABBCC).setOnClickListener(new FileActionListener(this, position, sheet, 0));
        sheet.findViewById(R.id.bs_renameAABBCC).setOnClickListener(new FileActionListener(this, position, sheet, 1));
        sheet.findViewById(R.id.bs_shareAABBCC).setOnClickListener(new FileActionListener(this, position, sheet, 2));
        sheet.findViewById(R.id.bs_propertiesAABBCC).setOnClickListener(new FileActionListener(this, position, sheet, 3));
        sheet.show();
    }

    /** Plays the list in the player, from the given video. */
    public void openVideo(int position) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("folder_name", folderName);
        intent.putParcelableArrayListExtra("media_files", viewModel.videoList.getValue());
        startActivity(intent);
    }

    /** After a confirmed change: drops the videos whose file is gone. */
    public static void handleConfirm(VideoActivity activity) {
        activity.viewModel.videoList.getValue().removeIf(item -> !new File(item.path).exists());
    }

    /** After a confirmed change: hands the list on to its observers. */
    public static void updateAfterConfirm(VideoActivity activity) {
        activity.viewModel.videoList.setValue(activity.viewModel.videoList.getValue());
    }

    /** After a confirmed change: redraws the rows. */
    public static void refreshAfterConfirm(VideoActivity activity) {
        activity.adapter.notifyDataSetChanged();
    }
}
