/*
 * Decodes a source into a DecodedResource, choosing between an animated GIF and a still bitmap.
 * decode borrows a shared scratch buffer, hands it down through decodeResource, and returns it in
 * a finally block, so the buffer goes back even when decoding throws. A source with a stream is
 * buffered and its header sniffed: GIFs go to the GIF decoder. Anything else, or a GIF that yields
 * nothing, goes to the bitmap decoder on the same rewound stream. A source without a stream goes
 * straight to the bitmap decoder.
 */
package app.image.decode;

import android.graphics.Bitmap;

import bitmap.BitmapHolder;
import bitmap.BufferedSourceStream;
import bitmap.HeaderParser;

import buffer.ByteBufferPool;

import decoder.Decoder;

import gif.GifImage;

import java.io.IOException;
import java.io.InputStream;

import recycle.BitmapRecycler;

import resource.PooledResource;

import source.SourceWrapper;

public class StreamResourceDecoder implements Decoder<SourceWrapper, DecodedResource> {

    public static final SentinelWrapper EMPTY_WRAPPER = new SentinelWrapper();
    public static final SentinelHolder EMPTY_HOLDER = new SentinelHolder();

    public final Decoder<SourceWrapper, Bitmap> bitmapDecoder;
    public final Decoder<InputStream, GifImage> gifDecoder;
    public final BitmapRecycler bitmapPool;
    /**
     * Filled lazily by getId and null until its first call.
     */
    public String id;


    public StreamResourceDecoder(Decoder<SourceWrapper, Bitmap> bitmapDecoder,
                                 Decoder<InputStream, GifImage> gifDecoder, BitmapRecycler bitmapPool) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public PooledResource<DecodedResource> decode(SourceWrapper source, int width, int height) throws IOException {
        ByteBufferPool bufferPool = ByteBufferPool.INSTANCE;
        byte[] tempBytes = bufferPool.acquire();

        DecodedResource result;
        try {
            result = decodeResource(source, width, height, tempBytes);
        } finally {
            bufferPool.release(tempBytes);
        }
        // A null result from any decode path is returned as null rather than wrapped.
        return result != null ? new ResourceWrapper(result) : null;
    }

    private DecodedResource decodeResource(SourceWrapper source, int width, int height, byte[] tempBytes)
            throws IOException {
        if (source.stream != null) {
            return decodeStream(source, width, height, tempBytes);
        } else {
            return decodeBitmapWrapper(source, width, height);
        }
    }

    private DecodedResource decodeStream(SourceWrapper source, int width, int height, byte[] tempBytes)
            throws IOException {
        InputStream is = source.stream;
        DecodedResource gifResource = null;
        DecodedResource decoded;
        // The buffered stream reuses the scratch bytes and supports mark and reset, which lets the
        // header be read and then replayed. The mark limit set next must cover every byte
        // HeaderParser consumes.
        BufferedSourceStream bis = new BufferedSourceStream(is, tempBytes);
        // Peek at the header to detect GIFs, then rewind for the actual decode.
        bis.mark(2048);
        HeaderParser.ImageKind type = new HeaderParser(bis).parseKind();
        bis.reset();
        if (type == HeaderParser.ImageKind.GIF) {
            gifResource = decodeGifWrapper(bis, width, height);
        }
        if (gifResource != null) {
            decoded = gifResource;
        } else {
            // The bitmap decoder gets the buffered stream, not the raw one, so the bytes consumed
            // by the header check are read again. The file descriptor is carried over unchanged.
            SourceWrapper bitmapWrapper =
                    new SourceWrapper(bis, source.fileDescriptor);
            decoded = decodeBitmapWrapper(bitmapWrapper, width, height);
        }
        return decoded;
    }

    private DecodedResource decodeGifWrapper(BufferedSourceStream bis, int width, int height) throws IOException {
        DecodedResource decodedResource = null;
        PooledResource<GifImage> gifResource = gifDecoder.decode(bis, width, height);
        if (gifResource != null) {
            GifImage drawable = gifResource.get();
            // A single-frame GIF is handled as a plain bitmap.
            if (drawable.decoder.header.frameCount > 1) {
                // For example, 3 frames give a GIF-only result, while 1 frame gives a bitmap-only
                // result.
                decodedResource = new DecodedResource(null, gifResource);
            } else {
                // The first frame is paired with the recycler in a BitmapHolder, so it can be
                // released like any decoded bitmap.
                BitmapHolder bitmapResource =
                        new BitmapHolder(drawable.state.firstFrame, bitmapPool);
                decodedResource = new DecodedResource(bitmapResource, null);
            }
        }
        return decodedResource;
    }

    private DecodedResource decodeBitmapWrapper(SourceWrapper bitmapWrapper, int width, int height)
            throws IOException {
        PooledResource<Bitmap> bitmapResource = bitmapDecoder.decode(bitmapWrapper, width, height);
        return bitmapResource != null ? new DecodedResource(bitmapResource, null) : null;
    }

    @Override
    public String getId() {
        if (id == null) {
            // Joins the GIF decoder id and then the bitmap decoder id, and does so only once. For
            // example, ids "G" and "B" give "GB".
            id = gifDecoder.getId() + bitmapDecoder.getId();
        }
        return id;
    }

    public static class SentinelWrapper {
    }

    public static class SentinelHolder {
    }
}
