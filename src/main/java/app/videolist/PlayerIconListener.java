package app.videolist;

/** Implemented by the screen that hosts the player's icon strip (FolderIconAdapter mode 1). */
public interface PlayerIconListener {
}
