// Replacement of DFU's com.mojang.datafixers.util.Function9: a function of 9 arguments.
package com.mojang.datafixers.util;

public interface Function9<A,B,C,D,E,F,G,H,I,R> {R apply(A a,B b,C c,D d,E e,F f,G g,H h,I i);}
