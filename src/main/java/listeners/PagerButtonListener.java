/*
 * Moves the ViewPager2 forward one page per click until lastPage. From then on it sends the click
 * to the activity's own onClick as if the grant-access view had been clicked, so the final step
 * runs the activity's grant handling.
 */
package listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.AllowAccessActivity;

/** The onboarding's Next/Start button: the next page, or on the last page the grant path. */
public final class PagerButtonListener implements View.OnClickListener {
    public final AllowAccessActivity activity;
    public final ViewPager2 pager;
    public final int lastPage;

    public PagerButtonListener(AllowAccessActivity activity, ViewPager2 pager, int lastPage) {
        this.activity = activity;
        this.pager = pager;
        this.lastPage = lastPage;
    }

    @Override
    public void onClick(View view) {
        // With lastPage 2 (three pages), clicks on pages 0 and 1 move forward. On page 2 or later,
        // the grant path runs.
        if (pager.getCurrentItem() < lastPage) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            activity.onClick(activity.findViewById(R.id.grant_accessAABBCC));
        }
    }
}
