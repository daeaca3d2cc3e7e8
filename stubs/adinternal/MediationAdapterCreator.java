// Stand-in for Google Mobile Ads' internal mediation adapter creator, under the name
// adinternal.MediationAdapterCreator.
package adinternal;

public class MediationAdapterCreator {
}
