/*
 * Holds the outcome of one decode as exactly one of two pooled resources, a bitmap or an animated
 * GIF. The constructor rejects both-null and both-set, so a reader can test one field for null to
 * learn which kind it has.
 */
package app.image.decode;

import android.graphics.Bitmap;

import gif.GifImage;
import resource.PooledResource;

public class DecodedResource {
    public final PooledResource<GifImage> gifResource;
    public final PooledResource<Bitmap> bitmapResource;

    public DecodedResource(PooledResource<Bitmap> bitmapResource, PooledResource<GifImage> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }
}
