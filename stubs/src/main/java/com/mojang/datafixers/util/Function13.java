// Replacement of DFU's com.mojang.datafixers.util.Function13: a function of 13 arguments.
package com.mojang.datafixers.util;

public interface Function13<A,B,C,D,E,F,G,H,I,J,K,L,M,R> {R apply(A a,B b,C c,D d,E e,F f,G g,H h,I i,J j,K k,L l,M m);}
