/*
 * Backs a RecyclerView with one of two row kinds, chosen once by mode: mode 0 shows folders, and
 * any other value shows player icons. In mode 0 the items are Map.Entry pairs of a folder path and
 * its list of videos; otherwise they are IconItem objects. The host object is only stored here;
 * the view holders cast it to their own listener types when a row is clicked.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.R;

import java.util.ArrayList;
import java.util.Map;

import app.model.IconItem;

public final class FolderIconAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final Object host;
    /**
     * Fixed at construction, and both onCreateViewHolder and onBindViewHolder switch on it, so the
     * holder type and the item type cast in binding always match.
     */
    public final int mode;

    public FolderIconAdapter(ArrayList items, Object host, int mode) {
        this.mode = mode;
        this.items = items;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                return new FolderViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_folder_item, parent, false));
            default:
                return new IconViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.icon_item, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                String path = (String) ((Map.Entry) items.get(position)).getKey();
                // Keeps the text after the last slash, so "/sdcard/Movies" gives "Movies"; a path
                // with no slash is shown whole, because lastIndexOf returns -1 and the substring
                // starts at 0.
                String folderName = path.substring(path.lastIndexOf("/") + 1);
                folderViewHolder.folderName.setText(folderName);
                // Only a count of exactly one uses the singular, so an empty list shows "0
                // videos".
                if (((ArrayList) ((Map.Entry) items.get(position)).getValue()).size() == 1) {
                    folderViewHolder.videoCount.setText(((ArrayList) ((Map.Entry) items.get(position))
                            .getValue()).size() + " video");
                } else
                    folderViewHolder.videoCount.setText(((ArrayList) ((Map.Entry) items.get(position))
                            .getValue()).size() + " videos");
                break;
            default:
                IconViewHolder iconHolder = (IconViewHolder) holder;
                IconItem item = (IconItem) items.get(position);
                iconHolder.icon.setImageResource(item.iconRes);
                iconHolder.title.setText(item.title);
                break;
        }
    }
}
