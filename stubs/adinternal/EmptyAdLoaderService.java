// Stand-in for Google Mobile Ads' internal empty loader service, under the name
// adinternal.EmptyAdLoaderService: no listeners, so its loads report nothing.
package adinternal;

public class EmptyAdLoaderService extends AdLoaderBuilderService {
}
