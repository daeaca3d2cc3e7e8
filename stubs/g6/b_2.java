// Stand-in for Google Mobile Ads' AdListener, under the obfuscated name g6.b_2 (c = onAdFailedToLoad).
package g6;

public abstract class b_2 {
    public void c(k_2 loadAdError) {
    }
}
