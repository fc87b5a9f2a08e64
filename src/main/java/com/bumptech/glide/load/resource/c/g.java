/*
 * Model loader whose fetcher returns the decoder object it was given, unchanged, so the request
 * built in f gets the decoder itself as its data.
 */
package com.bumptech.glide.load.resource.c;

import com.bumptech.glide.load.model.l;

class g implements l {
    @Override
    public com.bumptech.glide.load.a.c getResourceFetcher(Object model, int width, int height) {
        return a((com.bumptech.glide.b.a) model, width, height);
    }

    public com.bumptech.glide.load.a.c<com.bumptech.glide.b.a> a(com.bumptech.glide.b.a model, int width, int height) {
        return new a(model);
    }

    private static class a implements com.bumptech.glide.load.a.c {
        private final com.bumptech.glide.b.a a;

        @Override
        public Object a(com.bumptech.glide.i priority) throws Exception {
            return b(priority);
        }

        public a(com.bumptech.glide.b.a model) {
            this.a = model;
        }

        public com.bumptech.glide.b.a b(com.bumptech.glide.i priority) {
            // No loading happens here: the priority is ignored and the same model is returned each
            // time.
            return this.a;
        }

        @Override
        public void a() {
        }

        @Override
        public void c() {
        }

        @Override
        public String b() {
            // The id is String.valueOf(model.d()), the value f also uses as the frame index, so
            // loads of one decoder get different ids whenever d() differs.
            return String.valueOf(this.a.d());
        }
    }
}
