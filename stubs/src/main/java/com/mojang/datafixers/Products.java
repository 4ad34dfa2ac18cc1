// Replacement of DFU's com.mojang.datafixers.Products: the groups of record fields that RecordCodecBuilder.Instance.group returns.
package com.mojang.datafixers;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public interface Products {
    class P<O> {
        public RecordCodecBuilder<O, ?>[] fields;

        <R> RecordCodecBuilder<O, R> ap(Function<Object[], R> function) {
            return new RecordCodecBuilder<>((o, m) -> {
                Object[] values = new Object[fields.length];
                StringJoiner errors = new StringJoiner("; ");
                for (int i = 0; i < values.length; i++) {
                    int j = i;
                    fields[i].decoder().apply(o, m).map(x -> values[j] = x).error().ifPresent(e -> errors.add(e.message()));
                }
                return errors.length() == 0 ? DataResult.success(function.apply(values)) : DataResult.error(errors::toString);
            }, (x, o) -> {
                Map<String, Object> out = new LinkedHashMap<>();
                for (RecordCodecBuilder<O, ?> f : fields) {
                    DataResult<Map<String, Object>> r = f.encoder().apply(x, o);
                    if (r.error().isPresent()) return r;
                    out.putAll(r.result().get());
                }
                return DataResult.success(out);
            });
        }
    }

    /**
     * The Instance argument is never used here, while DFU's real apply combines the fields through
     * that applicative instance.
     */
    final class P1<O,A> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function<A,R> f){return ap(v->f.apply((A)v[0]));}}
    final class P2<O,A,B> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,BiFunction<A,B,R> f){return ap(v->f.apply((A)v[0],(B)v[1]));}}
    final class P3<O,A,B,C> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function3<A,B,C,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2]));}}
    final class P4<O,A,B,C,D> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function4<A,B,C,D,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3]));}}
    final class P5<O,A,B,C,D,E> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function5<A,B,C,D,E,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4]));}}
    final class P6<O,A,B,C,D,E,F> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function6<A,B,C,D,E,F,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5]));}}
    final class P7<O,A,B,C,D,E,F,G> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function7<A,B,C,D,E,F,G,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6]));}}
    final class P8<O,A,B,C,D,E,F,G,H> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function8<A,B,C,D,E,F,G,H,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6],(H)v[7]));}}
    final class P9<O,A,B,C,D,E,F,G,H,I> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function9<A,B,C,D,E,F,G,H,I,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6],(H)v[7],(I)v[8]));}}
    final class P10<O,A,B,C,D,E,F,G,H,I,J> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function10<A,B,C,D,E,F,G,H,I,J,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6],(H)v[7],(I)v[8],(J)v[9]));}}
    final class P11<O,A,B,C,D,E,F,G,H,I,J,K> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function11<A,B,C,D,E,F,G,H,I,J,K,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6],(H)v[7],(I)v[8],(J)v[9],(K)v[10]));}}
    final class P12<O,A,B,C,D,E,F,G,H,I,J,K,L> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function12<A,B,C,D,E,F,G,H,I,J,K,L,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6],(H)v[7],(I)v[8],(J)v[9],(K)v[10],(L)v[11]));}}
    final class P13<O,A,B,C,D,E,F,G,H,I,J,K,L,M> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function13<A,B,C,D,E,F,G,H,I,J,K,L,M,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6],(H)v[7],(I)v[8],(J)v[9],(K)v[10],(L)v[11],(M)v[12]));}}
    final class P14<O,A,B,C,D,E,F,G,H,I,J,K,L,M,N> extends P<O>{public <R> RecordCodecBuilder<O,R> apply(Instance<O> i,Function14<A,B,C,D,E,F,G,H,I,J,K,L,M,N,R> f){return ap(v->f.apply((A)v[0],(B)v[1],(C)v[2],(D)v[3],(E)v[4],(F)v[5],(G)v[6],(H)v[7],(I)v[8],(J)v[9],(K)v[10],(L)v[11],(M)v[12],(N)v[13]));}}
}
