/*
 * Callbacks a video row raises with its adapter position, for a more-menu tap or a row tap.
 */
package app.videolist;

public interface VideoItemListener {
    void onMoreClick(int position);
    void onItemClick(int position);
}
