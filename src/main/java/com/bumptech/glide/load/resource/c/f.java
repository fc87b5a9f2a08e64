/*
 * Runs a frame-loading loop over a Handler. e() starts one request for the decoder's current
 * position with a due time, the target posts message 1 at that time, and a(a) makes that frame
 * current, reports its index to the callback, passes the previous frame to message 2 and calls e()
 * again. Three fields gate the loop: d marks running, e marks a request in flight and h marks
 * cleared. So a() has to come before any loading, and c() ends the loop. Handler work runs on the
 * main looper unless a handler is injected.
 */
package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.b_2;
import com.bumptech.glide.load.resource.a_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

class f {
    /**
     * The frame currently shown; it is replaced in a(a) and read by d().
     */
    private a g;
    private boolean h;
    private final b a_4;
    private final com.bumptech.glide.b.a b;
    private final Handler c;
    private boolean e = false;
    private c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> f_3;
    private boolean d = false;

    public interface b {
        void b(int frameIndex);
    }

    public f(Context context, b callback, com.bumptech.glide.b.a gifDecoder, int targetWidth, int targetHeight) {
        this(callback, gifDecoder, null, a(context, gifDecoder, targetWidth, targetHeight, g_2.a(context).a()));
    }

    f(b callback, com.bumptech.glide.b.a gifDecoder, Handler handler,
            c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> requestBuilder) {
        Handler frameHandler;
        if (handler == null) {
            // With no injected handler, c handles messages on the main looper, so a(a) and the
            // callback run there.
            frameHandler = new Handler(Looper.getMainLooper(), new c());
        } else {
            frameHandler = handler;
        }
        this.a_4 = callback;
        this.b = gifDecoder;
        this.c = frameHandler;
        this.f_3 = requestBuilder;
    }

    public void a(com.bumptech.glide.load.e<Bitmap> frameTransformation) {
        if (frameTransformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // Rebuilds the request chain with this single transformation; every later load started by
        // e() uses the new chain.
        this.f_3 = this.f_3.b(new com.bumptech.glide.load.e[]{frameTransformation});
    }

    public void a() {
        // A second call while running does nothing; it also resets h, so an instance cleared by
        // c() can run again.
        if (!this.d) {
            this.d = true;
            this.h = false;
            e();
        }
    }

    public void b() {
        // Only lowers the running flag. A request already in flight still arrives and becomes
        // current, but the e() call after it then starts nothing.
        this.d = false;
    }

    public void c() {
        b();
        if (this.g != null) {
            // Passes the current target to g_2.a before dropping it. Setting h afterwards makes
            // a(a) send each later arrival to message 2 instead of making it current.
            g_2.a(this.g);
            this.g = null;
        }
        this.h = true;
    }

    public Bitmap d() {
        if (this.g != null) {
            return this.g.a();
        }
        return null;
    }

    private void e() {
        // The e flag keeps at most one request in flight; only a(a) clears it, after a frame
        // becomes current.
        if (this.d && !this.e) {
            this.e = true;
            this.b.a();
            // The delay counts from the start of the load, not its end. With uptime 10000 and
            // b.b() of 100, the frame is due at 10100; if loading takes 60 ms, it still waits 40
            // ms more.
            long targetTime = SystemClock.uptimeMillis() + ((long) this.b.b());
            a target = new a(this.c, this.b.d(), targetTime);
            // Each load gets a new d keyed by a random UUID, so one load's d does not equal
            // another's in practice.
            this.f_3.b(new d()).a(target);
        }
    }

    void a(a target) {
        if (this.h) {
            // After c(), an arriving target is never made current and goes straight to message 2.
            this.c.obtainMessage(2, target).sendToTarget();
            return;
        }
        a oldCurrent = this.g;
        this.g = target;
        // The callback receives the index captured when this load started, not the decoder's index
        // now.
        this.a_4.b(target.b);
        // The old frame goes to message 2 only after the new one is stored, so g never points to
        // it afterwards.
        if (oldCurrent != null) {
            this.c.obtainMessage(2, oldCurrent).sendToTarget();
        }
        // Clearing e before calling e() lets the next load start at once, so the loop keeps going
        // for as long as d stays true.
        this.e = false;
        e();
    }

    private static c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> a(Context context,
            com.bumptech.glide.b.a gifDecoder, int targetFrameWidth, int targetFrameHeight,
            com.bumptech.glide.load.engine.a.c bitmapPool) {
        h unitTransformation = new h(bitmapPool);
        g modelLoader = new g();
        return g_2.b(context).using(modelLoader, com.bumptech.glide.b.a.class).load(gifDecoder).as(Bitmap.class).b(a_2.b()).b(unitTransformation).b(true).b(b_2.NONE).b(targetFrameWidth, targetFrameHeight);
    }

    static class a extends com.bumptech.glide.request.b.g {
        private Bitmap d;
        private final Handler a;
        private final int b;
        private final long c;

        @Override
        public void onResourceReady(Object resource, com.bumptech.glide.request.a.c glideAnimation) {
            a((Bitmap) resource, glideAnimation);
        }

        public a(Handler handler, int targetIndex, long targetTime) {
            this.a = handler;
            this.b = targetIndex;
            this.c = targetTime;
        }

        public Bitmap a() {
            return this.d;
        }

        public void a(Bitmap resource, com.bumptech.glide.request.a.c<? super Bitmap> glideAnimation) {
            this.d = resource;
            // sendMessageAtTime uses the uptime clock, the same one targetTime was built from. A
            // time already past is handled as soon as the looper is free.
            this.a.sendMessageAtTime(this.a.obtainMessage(1, this), this.c);
        }
    }

    static class d implements com.bumptech.glide.load.c {
        private final UUID a;

        public d() {
            this(UUID.randomUUID());
        }

        d(UUID id) {
            this.a = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof d) {
                return ((d) o).a.equals(this.a);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.a.hashCode();
        }

        @Override
        public void a(MessageDigest messageDigest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    // Message 1 delivers a ready frame, message 2 clears a frame that is no longer needed.
    private class c implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                a target = (a) msg.obj;
                f.this.a(target);
                return true;
            }
            if (msg.what == 2) {
                g_2.a((a) msg.obj);
            }
            // Message 2, and any code other than 1, returns false.
            return false;
        }
    }
}
