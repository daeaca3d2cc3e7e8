package app.listeners;

import g6.b_2;
import g6.k_2;

/**
 * Overrides c with an empty body, so events passed to it are ignored.
 */
public class NoopAdCallback extends b_2 {
    @Override
    public void c(k_2 event) {}
}
