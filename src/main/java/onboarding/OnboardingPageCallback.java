package onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.cytaza.facee.maker.view.AllowAccessActivity;

/** Moves the onboarding dots and the button label with the selected page. */
public final class OnboardingPageCallback extends ViewPager2.OnPageChangeCallback {
    public final AllowAccessActivity activity;

    public OnboardingPageCallback(AllowAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicators(position);
    }
}
