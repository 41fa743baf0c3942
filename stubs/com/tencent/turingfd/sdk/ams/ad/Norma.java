// Stand-in for the Tencent Turing SDK's tagged-struct base (served by no registry): a struct that
// Lyra writes as a nested value writes its own fields through a(Lyra).
package com.tencent.turingfd.sdk.ams.ad;

public abstract class Norma {
    public abstract void a(Lyra out);
}
