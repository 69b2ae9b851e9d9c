/*
 * Adapts a label and a content Function2 into a three-argument Function3. On invoke it casts its
 * arguments and passes them, with the stored pair, to one of five field or section builders chosen
 * by id.
 */
package com.selvalin.pages;

import i1.Composer;

import zd.Function2;
import zd.Function3;

public final class AuthFieldContent implements Function3 {
    public final int id;
    public final String label;
    public final Function2 content;

    public AuthFieldContent(String label, Function2 content, int id) {
        this.id = id;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (id) {
            case 0: {
                Function2 inner = (Function2) o;
                Composer composer = (Composer) o2;
                // The third argument must be a non-null Integer, because unboxing a null throws
                // NullPointerException before any builder runs.
                int changed = (Integer) o3;
                return AuthenticationKt.fieldContent(label, content, inner, composer, changed);
            }
            case 1: {
                Function2 inner = (Function2) o;
                Composer composer = (Composer) o2;
                int changed = (Integer) o3;
                return FilterKt.fieldContent(label, content, inner, composer, changed);
            }
            // Only id 2 treats the first argument as a c0.w_2 value instead of a Function2 and
            // sends it to HelpKt.sectionContent. Passing the wrong type throws ClassCastException.
            case 2: {
                c0.w_2 scope = (c0.w_2) o;
                Composer composer = (Composer) o2;
                int changed = (Integer) o3;
                return HelpKt.sectionContent(label, content, scope, composer, changed);
            }
            case 3: {
                Function2 inner = (Function2) o;
                Composer composer = (Composer) o2;
                int changed = (Integer) o3;
                return LoginKt.fieldContent(label, content, inner, composer, changed);
            }
            // Any id other than 0 to 3 lands here and uses VerifyKt.fieldContent.
            default: {
                Function2 inner = (Function2) o;
                Composer composer = (Composer) o2;
                int changed = (Integer) o3;
                return VerifyKt.fieldContent(label, content, inner, composer, changed);
            }
        }
    }
}
