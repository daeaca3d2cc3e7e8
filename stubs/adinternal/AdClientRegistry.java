// Stand-in for Google Mobile Ads' internal client registry, under the name adinternal.AdClientRegistry.
package adinternal;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdServiceFactory serviceFactory = new AdServiceFactory();
}
