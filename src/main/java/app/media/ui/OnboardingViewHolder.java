/*
 * Holds one onboarding page's view references. The adapter assigns all three fields right after
 * construction, so they are null until then.
 */
package app.media.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
  public TextView titleView, descriptionView;
  public ImageView imageView;

  public OnboardingViewHolder(View itemView) {
    super(itemView);
  }
}
