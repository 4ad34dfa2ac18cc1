// Replacement of DFU's com.mojang.datafixers.util.Function3: a function of 3 arguments.
package com.mojang.datafixers.util;

public interface Function3<A,B,C,R> {R apply(A a,B b,C c);}
