/*
 * Backs a drop-down with the videos whose title contains the typed text. items is the full list
 * given to the constructor and is never changed here. filteredItems starts as a copy of it and is
 * replaced by each filter result; getCount, getItem and getView all read it. The Filter computes
 * matches in performFiltering and installs them in publishResults, which then redraws the
 * drop-down.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import models.VideoItem;

/** The search box's drop-down: every video whose title holds the typed text, ignoring case. */
public class SearchAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final ArrayList<VideoItem> items;
    public ArrayList<VideoItem> filteredItems;

    public SearchAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public VideoItem getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current filtered list, so it changes whenever the filter
        // result changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused and a new one is inflated only when none is given. This
            // one-line layout's root is a TextView, which the cast below relies on.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).title);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<VideoItem> found = new ArrayList<>();
                // A null query becomes "", and every string contains "", so an empty or null query
                // keeps every item that has a title. Both sides are lowercased with Locale.ROOT,
                // so "cat" matches "My Cat.mp4".
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                for (VideoItem item : items) {
                    // Items with a null title never match, even for an empty query.
                    if (item.title != null && item.title.toLowerCase(Locale.ROOT).contains(text)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the list reference, rather than editing it, leaves items untouched for
                // the next search.
                filteredItems = (ArrayList<VideoItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This is the text put into the field when the user picks a suggestion.
                return ((VideoItem) resultValue).title;
            }
        };
    }
}
