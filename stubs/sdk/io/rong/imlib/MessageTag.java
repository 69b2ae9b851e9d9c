// Stands in for the RongCloud IM SDK's MessageTag: names a message content type for registration and storage.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int ISCOUNTED = 3;

    String value();

    int flag();
}
