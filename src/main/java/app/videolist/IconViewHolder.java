package app.videolist;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import c1.k0_2;
import c1.q_2;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.VideoPlayerActivity;
import com.google.android.gms.internal.ads.m00;

import h5.i0_2;

import i.j_2;

import java.io.File;

import app.media.ui.BrightnessDialogFragment;
import app.media.ui.DialogActionListener;
import app.media.ui.MediaDialogFragment;
import app.media.ui.PlatformUtils;
import app.media.ui.SubtitleFileListener;

/**
 * Button in the player's control strip. Only the adapter position selects the action, so the order
 * of the icon items must match the cases below.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView title;
    public final FolderIconAdapter adapter;


    public IconViewHolder(FolderIconAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = view.findViewById(R.id.playback_iconAABBCC);
        title = view.findViewById(R.id.icon_titleAABBCC);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PlayerIconListener iconListener = (PlayerIconListener) adapter.host;
        int adapterPosition = getAbsoluteAdapterPosition();
        VideoPlayerActivity host = (VideoPlayerActivity) iconListener;
        m00 fa = host.u;
        // Positions above 9 do nothing.
        switch (adapterPosition) {
            case 0:
                b0_2 isLockedVM = host.viewModel.isLocked;
                // isLocked must already hold a value, because unboxing null here throws.
                isLockedVM.f(!(Boolean) isLockedVM.d());
                break;
            case 1:
                b0_2 areControlsHiddenVM = host.viewModel.areControlsHidden;
                // Null counts as not hidden, so the first tap hides the controls.
                if (areControlsHiddenVM.d() == null) areControlsHiddenVM.f(true);
                else
                    areControlsHiddenVM.f(!(Boolean) areControlsHiddenVM.d());
                break;
            case 2:
                // Picture-in-picture needs API 26. Older versions only log. The window ratio is
                // fixed at 16:9.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PlatformUtils.setPipAspectRatio(host.pipParamsBuilder, new Rational(16, 9));
                    PlatformUtils.enterPipMode(host, host.pipParamsBuilder.build());
                } else Log.wtf("Not Oreo", "Yes");
                break;
            case 3:
                // Toggles only between GONE and VISIBLE; an INVISIBLE frame is left as it is.
                if (host.eqFrame.getVisibility() == View.GONE) {
                    host.eqFrame.setVisibility(View.VISIBLE);
                } else if (host.eqFrame.getVisibility() == View.VISIBLE) {
                    host.eqFrame.setVisibility(View.GONE);
                }
                i0_2 player = host.player;
                player.Z();
                k0_2 childFragmentManager = fa.f();
                c1.a_2 fragmentManager = new c1.a_2(childFragmentManager);
                // This static field is written before the fragment is built.
                d3.d_2.n0 = Color.parseColor("#FFBB86FC");
                Bundle arguments = new Bundle();
                arguments.putInt("audio_session_id", player.Z);

                q_2 equalizerFragment = new d3.d_2();
                equalizerFragment.P(arguments);
                fragmentManager.e(R.id.eq_frameAABBCC, equalizerFragment, null, 2);
                fragmentManager.d(false);
                break;
            case 4:
                // Flips between portrait and landscape. Any other reported orientation leaves the
                // request unchanged.
                if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case 5:
                b0_2 isRotationLockedVM = host.viewModel.isRotationLocked;
                // Null counts as unlocked, so the first tap locks rotation.
                if (isRotationLockedVM.d() == null) isRotationLockedVM.f(true);
                else
                    isRotationLockedVM.f(!(Boolean) isRotationLockedVM.d());
                break;
            case 6:
                // Each dialog is shown under its own tag, "dialog" or "Brightness".
                new MediaDialogFragment().T(fa.f(), "dialog");
                break;
            case 7:
                new BrightnessDialogFragment().T(fa.f(), "Brightness");
                break;
            case 8:
                // The chosen index is reported to DialogActionListener with code 3, so these
                // labels must keep their order.
                String[] speeds = {"0.5x", "1x Normal Speed", "1.25x", "1.5x", "2x"};
                j_2 b = new j_2(host);
                b.setTitle("Select Playback Speed").a("Ok", null);
                DialogActionListener listener = new DialogActionListener(host, 3);
                i.f_2 ab2 = b.a;
                ab2.m = speeds;
                ab2.o = listener;
                ab2.r = -1;
                ab2.q = true;
                Dialog dialog1 = b.create();
                dialog1.show();
                break;
            case 9:
                k4.b_2 dialogProperties = new k4.b_2(host);
                dialogProperties.setTitle("Select a Subtitle File");
                dialogProperties.o = "OK";
                dialogProperties.p = "Cancel";
                i4.a_2 properties = new i4.a_2();
                properties.d = new String[]{".srt"};
                properties.a = new File("/storage/emulated/0");
                dialogProperties.h = properties;
                dialogProperties.k = new j4.a_2(properties);
                dialogProperties.i = new SubtitleFileListener(host);
                (dialogProperties).show();
                break;
        }
    }
}
