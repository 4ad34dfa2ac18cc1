// Replacement of DFU's com.mojang.serialization.codecs.RecordCodecBuilder: builds record codecs from fields and a constructor, written from the mod's calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products.*;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.function.*;

/**
 * Here it is a plain pair of map decoder and encoder fixed to Object values, whereas DFU's
 * RecordCodecBuilder is an App over a MapDecoder and MapEncoder and works with any DynamicOps
 * format.
 */
public record RecordCodecBuilder<O, F>(BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<F>> decoder, BiFunction<O, DynamicOps<Object>, DataResult<Map<String, Object>>> encoder) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> r = builder.apply(new Instance<>());
        return new MapCodec<>(r.decoder, r.encoder).codec();
    }

    public static final class Instance<O> {
        /**
         * The fields are set on the product afterwards as one array, while DFU's group passes each
         * builder to the product's constructor.
         */
        @SafeVarargs private <X extends P<O>> X g(X p, RecordCodecBuilder<O, ?>... fields) { p.fields = fields; return p; }
        public <A> P1<O,A> group(RecordCodecBuilder<O,A> a){return g(new P1<>(),a);}
        public <A,B> P2<O,A,B> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b){return g(new P2<>(),a,b);}
        public <A,B,C> P3<O,A,B,C> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c){return g(new P3<>(),a,b,c);}
        public <A,B,C,D> P4<O,A,B,C,D> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d){return g(new P4<>(),a,b,c,d);}
        public <A,B,C,D,E> P5<O,A,B,C,D,E> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e){return g(new P5<>(),a,b,c,d,e);}
        public <A,B,C,D,E,F> P6<O,A,B,C,D,E,F> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f){return g(new P6<>(),a,b,c,d,e,f);}
        public <A,B,C,D,E,F,G> P7<O,A,B,C,D,E,F,G> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g){return g(new P7<>(),a,b,c,d,e,f,g);}
        public <A,B,C,D,E,F,G,H> P8<O,A,B,C,D,E,F,G,H> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g,RecordCodecBuilder<O,H> h){return g(new P8<>(),a,b,c,d,e,f,g,h);}
        public <A,B,C,D,E,F,G,H,I> P9<O,A,B,C,D,E,F,G,H,I> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g,RecordCodecBuilder<O,H> h,RecordCodecBuilder<O,I> i){return g(new P9<>(),a,b,c,d,e,f,g,h,i);}
        public <A,B,C,D,E,F,G,H,I,J> P10<O,A,B,C,D,E,F,G,H,I,J> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g,RecordCodecBuilder<O,H> h,RecordCodecBuilder<O,I> i,RecordCodecBuilder<O,J> j){return g(new P10<>(),a,b,c,d,e,f,g,h,i,j);}
        public <A,B,C,D,E,F,G,H,I,J,K> P11<O,A,B,C,D,E,F,G,H,I,J,K> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g,RecordCodecBuilder<O,H> h,RecordCodecBuilder<O,I> i,RecordCodecBuilder<O,J> j,RecordCodecBuilder<O,K> k){return g(new P11<>(),a,b,c,d,e,f,g,h,i,j,k);}
        public <A,B,C,D,E,F,G,H,I,J,K,L> P12<O,A,B,C,D,E,F,G,H,I,J,K,L> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g,RecordCodecBuilder<O,H> h,RecordCodecBuilder<O,I> i,RecordCodecBuilder<O,J> j,RecordCodecBuilder<O,K> k,RecordCodecBuilder<O,L> l){return g(new P12<>(),a,b,c,d,e,f,g,h,i,j,k,l);}
        public <A,B,C,D,E,F,G,H,I,J,K,L,M> P13<O,A,B,C,D,E,F,G,H,I,J,K,L,M> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g,RecordCodecBuilder<O,H> h,RecordCodecBuilder<O,I> i,RecordCodecBuilder<O,J> j,RecordCodecBuilder<O,K> k,RecordCodecBuilder<O,L> l,RecordCodecBuilder<O,M> m){return g(new P13<>(),a,b,c,d,e,f,g,h,i,j,k,l,m);}
        public <A,B,C,D,E,F,G,H,I,J,K,L,M,N> P14<O,A,B,C,D,E,F,G,H,I,J,K,L,M,N> group(RecordCodecBuilder<O,A> a,RecordCodecBuilder<O,B> b,RecordCodecBuilder<O,C> c,RecordCodecBuilder<O,D> d,RecordCodecBuilder<O,E> e,RecordCodecBuilder<O,F> f,RecordCodecBuilder<O,G> g,RecordCodecBuilder<O,H> h,RecordCodecBuilder<O,I> i,RecordCodecBuilder<O,J> j,RecordCodecBuilder<O,K> k,RecordCodecBuilder<O,L> l,RecordCodecBuilder<O,M> m,RecordCodecBuilder<O,N> n){return g(new P14<>(),a,b,c,d,e,f,g,h,i,j,k,l,m,n);}
    }
}
