/*
 * Plain data for one onboarding page: an image resource id with title and description text.
 */
package app.media.ui;

public final class OnboardingItem {
  public int imageRes;
  public String title, description;
}
