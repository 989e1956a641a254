// Stand-in for Mojang DataFixerUpper com.mojang.datafixers.kinds.Applicative: combines two values of kind F.
package com.mojang.datafixers.kinds;

import java.util.function.BiFunction;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu {}

    <A, B, R> App<F, R> ap2(BiFunction<A, B, R> function, App<F, A> a, App<F, B> b);
}
