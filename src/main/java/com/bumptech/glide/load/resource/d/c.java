/*
 * Decodes a source into a result holding either a bitmap or a GIF resource. A stream source is
 * buffered and its header sniffed, and GIF data is tried with the GIF decoder before falling back
 * to the bitmap decoder. A source without a stream goes straight to the bitmap decoder. The public
 * entry borrows a byte array for the buffer and returns it afterwards, and the id joins both
 * decoders' ids.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.bitmap.l;

import java.io.IOException;
import java.io.InputStream;

public class c implements ResourceDecoder {
    /**
     * Shared default header parser and stream factory for the public constructor; the package
     * constructor accepts others in their place.
     */
    private static final b a_4 = new b();
    private static final a b = new a();
    private String h;
    private final ResourceDecoder<com.bumptech.glide.load.model.g, Bitmap> c;
    private final com.bumptech.glide.load.engine.a.c e;
    private final ResourceDecoder<InputStream, com.bumptech.glide.load.resource.c.b> d;
    private final b f;
    private final a g;

    public c(ResourceDecoder<com.bumptech.glide.load.model.g, Bitmap> bitmapDecoder,
            ResourceDecoder<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder,
            com.bumptech.glide.load.engine.a.c bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, a_4, b);
    }

    c(ResourceDecoder<com.bumptech.glide.load.model.g, Bitmap> bitmapDecoder,
            ResourceDecoder<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder,
            com.bumptech.glide.load.engine.a.c bitmapPool, b headerParser, a streamFactory) {
        this.c = bitmapDecoder;
        this.d = gifDecoder;
        this.e = bitmapPool;
        this.f = headerParser;
        this.g = streamFactory;
    }

    @Override
    public Resource decode(Object source, int width, int height) throws IOException {
        return a((com.bumptech.glide.load.model.g) source, width, height);
    }

    public Resource<com.bumptech.glide.load.resource.d.a> a(com.bumptech.glide.load.model.g source, int width, int height)
            throws IOException {
        com.bumptech.glide.load.resource.d.a result;
        com.bumptech.glide.g.a pool = com.bumptech.glide.g.a.a();
        // The borrowed array backs the buffered stream. The finally returns it even when decoding
        // throws, and only a non-null result is wrapped.
        byte[] tempBytes = pool.b();
        try {
            result = a(source, width, height, tempBytes);
        } finally {
            pool.a(tempBytes);
        }
        return result != null ? new com.bumptech.glide.load.resource.d.b(result) : null;
    }

    private com.bumptech.glide.load.resource.d.a a(com.bumptech.glide.load.model.g source, int width, int height,
            byte[] tempBytes) throws IOException {
        // When source.a() is null there is no stream to sniff, so the whole source goes to the
        // bitmap decoder.
        if (source.a() != null) {
            return b(source, width, height, tempBytes);
        }
        return b(source, width, height);
    }

    private com.bumptech.glide.load.resource.d.a b(com.bumptech.glide.load.model.g source, int width, int height,
            byte[] bytes) throws IOException {
        InputStream bis = this.g.a(source.a(), bytes);
        // reset() brings the stream back to its first byte, so the chosen decoder sees the full
        // data. The header parser must read no more than 2048 bytes, or reset() may throw.
        bis.mark(2048);
        l.a type = this.f.a(bis);
        bis.reset();
        com.bumptech.glide.load.resource.d.a result = null;
        if (type == l.a.GIF) {
            result = a(bis, width, height);
        }
        // Reached for non-GIF types and when the GIF decoder returns null. The buffered stream is
        // wrapped in a new model with source.b(), because reads now go through that buffer.
        if (result == null) {
            return b(new com.bumptech.glide.load.model.g(bis, source.b()), width, height);
        }
        return result;
    }

    private com.bumptech.glide.load.resource.d.a a(InputStream bis, int width, int height) throws IOException {
        Resource<com.bumptech.glide.load.resource.c.b> resource = this.d.decode(bis, width, height);
        if (resource == null) {
            return null;
        }
        com.bumptech.glide.load.resource.c.b gifDrawable = resource.get();
        // When e() is above 1, for example 2, the GIF resource is kept. At 1 or less, the bitmap
        // from b() is wrapped with the pool and no GIF resource is kept.
        if (gifDrawable.e() > 1) {
            return new com.bumptech.glide.load.resource.d.a(null, resource);
        }
        return new com.bumptech.glide.load.resource.d.a(
                new com.bumptech.glide.load.resource.bitmap.c(gifDrawable.b(), this.e), null);
    }

    private com.bumptech.glide.load.resource.d.a b(com.bumptech.glide.load.model.g source, int width, int height)
            throws IOException {
        Resource<Bitmap> bitmapResource = this.c.decode(source, width, height);
        if (bitmapResource != null) {
            return new com.bumptech.glide.load.resource.d.a(bitmapResource, null);
        }
        return null;
    }

    @Override
    public String getId() {
        // Built once and cached. The GIF decoder's id comes first, so swapping the two decoders
        // changes the result.
        if (this.h == null) {
            this.h = this.d.getId() + this.c.getId();
        }
        return this.h;
    }

    static class a {
        public InputStream a(InputStream is, byte[] bytes) {
            return new RecyclableBufferedInputStream(is, bytes);
        }
    }

    static class b {
        public l.a a(InputStream source) throws IOException {
            return new l(source).b();
        }
    }
}
