/*
 * Applies one bitmap transform to a decoded result, whether that result holds a still bitmap or an
 * animated GIF. The wrapped transform is used directly for bitmaps and, wrapped in a
 * GifFrameTransform with the recycler, for GIF frames. transform passes the held resource through
 * the matching transform. Only when a different resource comes back does it build a new
 * ResourceWrapper around it; otherwise the input wrapper is returned unchanged.
 */
package app.image.decode;

import android.graphics.Bitmap;

import decoder.Transform;

import gif.GifFrameTransform;
import gif.GifImage;

import recycle.BitmapRecycler;

import resource.PooledResource;

public class ResourceTransformer implements Transform<DecodedResource> {

    public final Transform<Bitmap> bitmapTransformation;
    public final Transform<GifImage> gifTransformation;

    public ResourceTransformer(BitmapRecycler bitmapPool, Transform<Bitmap> wrapped) {
        GifFrameTransform gifTransform = new GifFrameTransform(wrapped, bitmapPool);
        this.bitmapTransformation = wrapped;
        this.gifTransformation = gifTransform;
    }

    @Override
    public PooledResource<DecodedResource> transform(PooledResource<DecodedResource> resource, int width, int height) {
        PooledResource<Bitmap> bitmapResource = resource.get().bitmapResource;
        PooledResource<GifImage> gifResource =
                resource.get().gifResource;

        if (bitmapResource != null && bitmapTransformation != null) {
            PooledResource<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, width, height);
            // The equals check decides whether a new wrapper is needed. Because a DecodedResource
            // holds only one kind, just one of the two branches finds a non-null resource.
            if (!bitmapResource.equals(transformed)) {
                DecodedResource decodedResource =
                        new DecodedResource(transformed, resource.get().gifResource);
                resource = new ResourceWrapper(decodedResource);
            }
        }

        if (gifResource != null && gifTransformation != null) {
            PooledResource<GifImage> gifTransformed = gifTransformation.transform(gifResource, width, height);
            if (!gifResource.equals(gifTransformed)) {
                DecodedResource decodedResource =
                        new DecodedResource(resource.get().bitmapResource, gifTransformed);
                resource = new ResourceWrapper(decodedResource);
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes from the bitmap transform alone, which is the same transform that also
        // drives the GIF frames.
        return bitmapTransformation.getId();
    }
}
