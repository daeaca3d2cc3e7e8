/*
 * Adapts a DecodedResource to the pooled-resource interface, so the decode pipeline can size and
 * release it like any single resource.
 */
package app.image.decode;

import resource.PooledResource;

public class ResourceWrapper implements PooledResource<DecodedResource> {

    public final DecodedResource decodedResource;

    @Override
    public int getSize() {
        // Size is that of whichever inner resource is set. The DecodedResource constructor
        // guarantees that one of them is non-null.
        return decodedResource.bitmapResource != null
                ? decodedResource.bitmapResource.getSize()
                : decodedResource.gifResource.getSize();
    }

    public ResourceWrapper(DecodedResource decodedResource) {
        this.decodedResource = decodedResource;
    }

    @Override
    public void recycle() {
        // Recycles whichever inner resource is present.
        if (decodedResource.bitmapResource != null) {
            decodedResource.bitmapResource.recycle();
        }
        if (decodedResource.gifResource != null) {
            decodedResource.gifResource.recycle();
        }
    }

    @Override public DecodedResource get() {
        return decodedResource;
    }
}
