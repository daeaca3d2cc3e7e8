// Stand-in for Google Mobile Ads' internal client service factory, under the name
// adinternal.AdServiceFactory.
package adinternal;

public class AdServiceFactory {
}
