// Stand-in for Google Mobile Ads' LoadAdError, under the obfuscated name g6.k_2.
package g6;

public class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
