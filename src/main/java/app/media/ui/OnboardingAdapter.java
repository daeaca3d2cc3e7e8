/*
 * Feeds a RecyclerView of onboarding pages from a list of OnboardingItem objects. Each holder's
 * layout is inflated once, and its title, description and image views are found and stored on the
 * holder. Binding then copies one item's fields into those views.
 */
package app.media.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.R;

import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter {
  /**
   * Must be set before the adapter is used. getItemCount calls size on it, and binding casts each
   * element to OnboardingItem.
   */
  public List items;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.activity_item_container_onboarding, parent, false);
    OnboardingViewHolder holder = new OnboardingViewHolder(view);
    // The views are found once here, so binding needs no lookups.
    holder.titleView = (TextView) view.findViewById(R.id.textTitleAABBCC);
    holder.descriptionView = (TextView) view.findViewById(R.id.textDescriptionAABBCC);
    holder.imageView = (ImageView) view.findViewById(R.id.imageOnboardingAABBCC);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OnboardingViewHolder viewHolder = (OnboardingViewHolder) holder;
    OnboardingItem item = (OnboardingItem) items.get(position);
    viewHolder.titleView.setText(item.title);
    viewHolder.descriptionView.setText(item.description);
    viewHolder.imageView.setImageResource(item.imageRes);
  }

  @Override
  public int getItemCount() {
    return (items.size());
  }
}
