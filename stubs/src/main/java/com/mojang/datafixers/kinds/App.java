// Stand-in for Mojang DataFixerUpper com.mojang.datafixers.kinds.App: a value of kind F.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {}
