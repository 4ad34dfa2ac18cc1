// Replacement of DFU's com.mojang.datafixers.util.Function12: a function of 12 arguments.
package com.mojang.datafixers.util;

public interface Function12<A,B,C,D,E,F,G,H,I,J,K,L,R> {R apply(A a,B b,C c,D d,E e,F f,G g,H h,I i,J j,K k,L l);}
