// Replacement of DFU's com.mojang.datafixers.util.Function11: a function of 11 arguments.
package com.mojang.datafixers.util;

public interface Function11<A,B,C,D,E,F,G,H,I,J,K,R> {R apply(A a,B b,C c,D d,E e,F f,G g,H h,I i,J j,K k);}
