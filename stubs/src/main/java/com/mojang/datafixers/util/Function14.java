// Replacement of DFU's com.mojang.datafixers.util.Function14: a function of 14 arguments.
package com.mojang.datafixers.util;

public interface Function14<A,B,C,D,E,F,G,H,I,J,K,L,M,N,R> {R apply(A a,B b,C c,D d,E e,F f,G g,H h,I i,J j,K k,L l,M m,N n);}
